/*
 * Client-side proxy for the IReposBlob CORBA interface. It forwards getters and setters for a
 * repository object's blob bytes, wide text, component type, id, data type and flags, plus the
 * save, update, delete and retrieve actions, to either a remote or a co-located servant. Every
 * method runs the same retry loop: for a remote reference it marshals the arguments into a
 * request, invokes it and unmarshals any result. For a local reference it obtains the servant
 * through _servant_preinvoke, casts it to IReposBlobOperations and calls it directly. The static
 * _opsClass, resolved once at class load, is the type handed to _servant_preinvoke, and __ids
 * supplies the repository id that _ids reports.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposBlobStub extends ObjectImpl implements IReposBlob
{

	/**
	 * Returns the shared static array, so every caller gets the same instance; its single entry is
	 * the repository id of the interface this reference supports.
	 */
	public String[] _ids() { return __ids; }


	/**
	 * Sends the whole byte array as one request argument through byteArrayHelper, and returns only
	 * after the server has replied.
	 */
	public void IsetBlob(byte[] data)
	{

		// The loop exists only to retry: a RemarshalException on the remote path or a null servant
		// on the local path sends control back here, while success leaves by return and failure by
		// throw.
		while(true)
		{
			// _is_local is checked again on each pass, so a retry can switch between the
			// marshalled request and the direct servant call.
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					// The true argument asks for a response, making this a two-way call that waits
					// for the server and lets the server report exceptions.
					_output = this._request("IsetBlob",true);
					byteArrayHelper.write(_output,data);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					// IsetBlob declares no user exception, so any application exception from the
					// server is reported as CORBA UNKNOWN carrying the exception's repository id
					// in its message.
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					// Runs on return and on throw alike; _input is still null here if the failure
					// happened before _invoke produced a reply.
					this._releaseReply(_input);
				}
			}
			// For a co-located object the servant is looked up by operation name and checked
			// against _opsClass; a null result means the direct call cannot go ahead on this pass,
			// and the loop starts over.
			ServantObject _so=_servant_preinvoke("IsetBlob", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			// The _servant_postinvoke in the finally below pairs with the preinvoke above, so the
			// servant is released whether the call returns or throws.
			try
			{
				// On this path no marshalling happens; the caller's arguments and the servant's
				// result or exception pass through as ordinary Java values.
				_self.IsetBlob(data);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Text is marshalled as a CORBA wide string, unlike the component type and id, which use
	 * narrow strings; IgetText reads it back with read_wstring, so both ends use the wide form.
	 */
	public void IsetText(String data)
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IsetText",true);
					_output.write_wstring(data);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IsetText", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.IsetText(data);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * One of the operations that declares ICwServerException: the remote path rebuilds that
	 * exception from the reply, and the local path lets the servant's own throw propagate
	 * unchanged.
	 */
	public void IsetComponentType(String compType)
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IsetComponentType",true);
					_output.write_string(compType);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					// Only a reply whose exception id exactly matches the helper's id is decoded
					// as ICwServerException, read from the exception's input stream; any other id
					// still becomes UNKNOWN.
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IsetComponentType", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.IsetComponentType(compType);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Sends a request with no arguments and reads a single narrow string from the reply; the value
	 * is fully unmarshalled before the finally block releases the reply stream.
	 */
	public String IgetComponentType()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetComponentType",true);
					_input = this._invoke(_output);
					String _result=_input.read_string();
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetComponentType", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetComponentType();
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Writes the id as a narrow string; like the other plain setters, it has no declared user
	 * exception, so server-side failures reach the caller as UNKNOWN.
	 */
	public void IsetId(String Id)
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IsetId",true);
					_output.write_string(Id);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IsetId", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.IsetId(Id);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Mirrors IgetComponentType: an empty request and one narrow string read from the reply.
	 */
	public String IgetId()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetId",true);
					_input = this._invoke(_output);
					String _result=_input.read_string();
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetId", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetId();
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * The int is marshalled with write_long because a CORBA long is 32 bits, the same width as a
	 * Java int, so every int value round-trips unchanged; IgetDataType reads it back with
	 * read_long.
	 */
	public void IsetDataType(int dataType)
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IsetDataType",true);
					_output.write_long(dataType);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					// Same id check as in IsetComponentType: only a matching ICwServerException is
					// passed to the caller as that type.
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IsetDataType", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.IsetDataType(dataType);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Reads one 32-bit CORBA long from the reply and returns it as the int data type.
	 */
	public int IgetDataType()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetDataType",true);
					_input = this._invoke(_output);
					int _result=_input.read_long();
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetDataType", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetDataType();
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Flags travel as one 32-bit CORBA long, like the data type, but unlike IsetDataType this
	 * operation declares no user exception.
	 */
	public void IsetFlags(int flags)
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IsetFlags",true);
					_output.write_long(flags);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IsetFlags", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.IsetFlags(flags);
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Reads the flags back as one 32-bit CORBA long; the remote path is the same as IgetDataType's
	 * except for the operation name.
	 */
	public int IgetFlags()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetFlags",true);
					_input = this._invoke(_output);
					int _result=_input.read_long();
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetFlags", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetFlags();
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Takes no arguments and returns nothing, so the reply only confirms completion or carries an
	 * ICwServerException; Iupdate, Idelete and Iretrieve follow the same pattern under their own
	 * operation names.
	 */
	public void Isave()
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("Isave",true);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("Isave", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.Isave();
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Same argument-free pattern as Isave, sent under the operation name Iupdate.
	 */
	public void Iupdate()
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("Iupdate",true);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("Iupdate", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.Iupdate();
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Same argument-free pattern as Isave, sent under the operation name Idelete.
	 */
	public void Idelete()
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("Idelete",true);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("Idelete", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.Idelete();
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Same argument-free pattern as Isave; any data it affects is read afterwards through the
	 * getters, since this call itself returns nothing.
	 */
	public void Iretrieve()
	throws ICwServerException{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("Iretrieve",true);
					_input = this._invoke(_output);
					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					if(_exception_id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(_exception.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("Iretrieve", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				_self.Iretrieve();
				return;
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * Reads the reply with read_wstring, matching the wide-string encoding that IsetText writes.
	 */
	public String IgetText()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetText",true);
					_input = this._invoke(_output);
					String _result=_input.read_wstring();
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetText", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetText();
			}
			finally { _servant_postinvoke(_so); }
		}
	}

	/**
	 * byteArrayHelper.read rebuilds the array from the reply on the remote path; on the local path
	 * the servant's own return value is passed back.
	 */
	public byte[] IgetBlob()
	{

		while(true)
		{
			if(!_is_local())
			{
				OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = this._request("IgetBlob",true);
					_input = this._invoke(_output);
					byte[] _result=byteArrayHelper.read(_input);
					return _result;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();
					String _exception_id=_exception.getId();
					throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
				}
				catch (RemarshalException _exception) { continue; }
				finally
				{
					this._releaseReply(_input);
				}
			}
			ServantObject _so=_servant_preinvoke("IgetBlob", _opsClass);
			if(_so==null) continue;
			IReposBlobOperations _self=(IReposBlobOperations) _so.servant;
			try
			{
				return _self.IgetBlob();
			}
			finally { _servant_postinvoke(_so); }
		}
	}
	/**
	 * The Class object for IReposBlobOperations, passed to every _servant_preinvoke call so a
	 * co-located servant is checked against the operations type before the cast.
	 */
	public static final Class _opsClass;
	static
	{
		// opsClassCache is null when this class initializes, so the first branch loads the class
		// by name and also stores it in the cache; the other branch applies only if the cache was
		// already set.
		_opsClass = (_IReposBlobStub.opsClassCache==null)?
				(opsClassCache=loadClass("PrideTia.IReposBlobOperations")):
					_IReposBlobStub.opsClassCache;
	}

	/**
	 * Holds the repository id in the standard IDL:module/interface:version form that _ids returns.
	 */
	private static String __ids[] = {
		"IDL:PrideTia/IReposBlob:1.0"
	};

	/**
	 * Package-visible cache written by the static initializer above through the assignment inside
	 * its conditional.
	 */
	static Class opsClassCache;
	/**
	 * Converts a checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error that
	 * may be thrown from the static initializer; if the operations class is absent, the first use
	 * of this stub class fails with that error.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
