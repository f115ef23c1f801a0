/*
 * Client-side CORBA stub for the IInterchangeTraceInfo interface: each operation either marshals a
 * request through the ORB to a remote object or, when the object lives in the same process, calls
 * the servant directly. Every method follows one pattern: check `_is_local()`, then take the
 * remote path (`_request`, write arguments, `_invoke`, read result, `_releaseReply`) or the local
 * path (`_servant_preinvoke`, call, `_servant_postinvoke`). The enclosing loop repeats the whole
 * decision after a remarshal or a failed local lookup. The only shared state is the static
 * operations class and repository ID array, both fixed at class initialisation.
 */
package PrideTia;

public class _IInterchangeTraceInfoStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements PrideTia.IInterchangeTraceInfo
{

	/**
	 * Cache for the operations interface class; it is filled as a side effect of initialising
	 * `_opsClass` below.
	 */
	static Class IInterchangeTraceInfoOperationsClass;

	/**
	 * Resolved once when the class is initialised; if the operations interface cannot be loaded,
	 * `classForName` raises `NoClassDefFoundError`, so this stub class fails to initialise.
	 */
	public static final Class _opsClass = (IInterchangeTraceInfoOperationsClass == null ? (IInterchangeTraceInfoOperationsClass = classForName("PrideTia.IInterchangeTraceInfoOperations")): IInterchangeTraceInfoOperationsClass);
	/**
	 * Gives the ORB the repository IDs this stub supports, used for type checks such as narrowing;
	 * it returns the shared static array itself.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Exactly one repository ID, naming version 1.0 of the interface.
	 */
	private static String[] __ids = {"IDL:PrideTia/IInterchangeTraceInfo:1.0"};

	public void IsetTraceFor(int levels)
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		// Retried after a remarshal or when no local servant is available
		while (true)
		{
			// True only when the target servant is colocated in this process, which lets the call
			// skip marshalling entirely.
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					// The `true` flag requests a two-way call, so `_invoke` waits for a reply even
					// though this operation returns nothing.
					_output = _request("IsetTraceFor", true);
					// An IDL long is 32 bits, matching the Java int parameter exactly.
					_output.write_long(levels);
					// Sends the request and blocks for the reply; for a void operation the
					// returned stream carries no data but is still kept so it can be released.
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					// The operation declares no user exceptions, so any user-exception reply is
					// reported as a CORBA UNKNOWN system exception whose message carries the
					// reply's repository ID.
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					// Runs on every remote path, including the normal return; `_input` is still
					// null here if `_request` or `_invoke` failed before a reply arrived.
					_releaseReply(_input);
				}
			}
			else
			{
				// Asks the ORB for the local servant, checked against the operations class; null
				// means it cannot be used in-process, so the loop starts over and re-evaluates
				// `_is_local()`.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetTraceFor", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					// Invokes the servant directly with the caller's argument objects, with no
					// marshalling in between.
					_self.IsetTraceFor(levels);
				}
				finally {
					// Kept in `finally` so every successful preinvoke is matched by a postinvoke,
					// even when the servant throws.
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	public void IsetFilter(String filterName)
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IsetFilter", true);
					// The filter name is sent as an IDL string.
					_output.write_string(filterName);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsetFilter", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					_self.IsetFilter(filterName);
				}
				finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	public void IremoveFilter(String filterName)
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IremoveFilter", true);
					// Same encoding as `IsetFilter`; only the operation name in the request
					// differs.
					_output.write_string(filterName);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveFilter", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					_self.IremoveFilter(filterName);
				}
				finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	public boolean IisEnabled()
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IisEnabled", true);
					_input = _invoke(_output);
					// The reply body holds a single IDL boolean and nothing else.
					boolean _result = _input.read_boolean();
					return (boolean)_result;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IisEnabled", _opsClass);
				if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					// Returning inside `try` still runs the `finally` postinvoke before the value
					// reaches the caller.
					return _self.IisEnabled();
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public String IgetName()
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IgetName", true);
					_input = _invoke(_output);
					// Reads the single IDL string result from the reply.
					String _result = _input.read_string();
					return _result;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
				if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					return _self.IgetName();
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public String IgetType()
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IgetType", true);
					_input = _invoke(_output);
					// Decoded the same way as `IgetName`, differing only in the operation name.
					String _result = _input.read_string();
					return _result;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetType", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					return _self.IgetType();
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public int IgetLevel()
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("IgetLevel", true);
					_input = _invoke(_output);
					// Reads a 32-bit IDL long, which fits a Java int without loss, so the cast
					// below has no effect.
					int _result = _input.read_long();
					return (int) _result;
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_exception.getInputStream();
					String ex_id = _exception.getId();
					throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
				}
				finally {
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetLevel", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
				_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
				try
				{
					return _self.IgetLevel();
				}
				finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public ITracingFilterEnum IgetAllFilters()
	{
		PrideTia.IInterchangeTraceInfoOperations _self = null;
		while (true)
		{
	        if (!_is_local())
	        {
	    	    org.omg.CORBA.portable.OutputStream _output = null;
	    	    org.omg.CORBA.portable.InputStream _input = null;
	    	    try
	    	    {
	    	        _output = _request("IgetAllFilters", true);
	    	        _input = _invoke(_output);
	                // The generated helper unmarshals the returned value from the reply stream;
	                // its wire layout is defined by the helper, not by this stub.
	                ITracingFilterEnum _result = ITracingFilterEnumHelper.read(_input);
	    	        return _result;
	    	    }
	    	    catch (org.omg.CORBA.portable.ApplicationException _exception)
	    	    {
	    	        _exception.getInputStream();
	    	        String ex_id = _exception.getId();
	    	        throw (org.omg.CORBA.UNKNOWN) new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + ex_id);
	            }
	    	    catch (org.omg.CORBA.portable.RemarshalException _exception)
	    	    {
	    	    }
	    	    finally
	    	    {
	    	        _releaseReply(_input);
	    	    }
	        }
	        else
	        {
	        	org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllFilters", _opsClass);
	            if (_so == null)
	            {
	                continue;
	            }
	        	_self = (PrideTia.IInterchangeTraceInfoOperations) _so.servant;
	        	try
	        	{
	        	    // The local path returns the servant's own result without going through the
	        	    // helper.
	        	    return _self.IgetAllFilters();
	        	}
	        	finally
	        	{
	        	    _servant_postinvoke(_so);
	        	}
	        }
		}
	}

	/**
	 * Turns a checked `ClassNotFoundException` into an unchecked error so it can be used in the
	 * static field initialiser above.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			// Only the message of the original exception is kept; the cause is not attached to the
			// new error.
			throw new NoClassDefFoundError(cnfe.getMessage()); }
	}
}
