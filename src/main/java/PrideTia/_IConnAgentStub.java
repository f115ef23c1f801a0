/*
 * Acts as the client-side proxy for the IConnAgent interface: each public method turns a call into
 * either a request to a remote object or a direct call on a servant in the same process. On the
 * remote path a method opens a request named after the operation, writes its arguments in
 * parameter order, invokes it, then reads the return value followed by any holder values from the
 * reply. On the local path it asks the ORB for the servant, calls the matching
 * IConnAgentOperations method, and returns the servant in a finally block. Each method loops until
 * one path completes, starting over when the ORB signals a remarshal or grants no servant.
 */
package PrideTia;

import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverHelper;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the ORB's ObjectImpl, which supplies _request, _invoke, _is_local, _releaseReply and the
 * servant hooks used below, and implements IConnAgent so callers can use it anywhere that
 * interface is expected. It declares no instance fields, only the static id list and operations
 * class.
 */
public class	_IConnAgentStub
	extends	ObjectImpl
	implements	IConnAgent
{

	/**
	 * Passed to _servant_preinvoke as the type the colocated servant is expected to have; every
	 * local branch casts the granted servant to this interface.
	 */
	public static final java.lang.Class _opsClass = IConnAgentOperations.class;
	/**
	 * Repository id list for this interface, in the IDL:module/name:version form the ORB compares
	 * against when it checks a reference's type.
	 */
	private static java.lang.String[] __ids = { 
	  "IDL:PrideTia/IConnAgent:1.0"
	};
	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the ids for
	 * every instance.
	 */
	public java.lang.String[] _ids ()
	{
		return __ids;
	}
	/**
	 * No arguments and no result; because the request is opened with a response expected, a normal
	 * return means the server's reply arrived.
	 */
	public void
		testAlive()
	{
				// The loop ends only through a return or a throw; a remarshal on the remote path
				// or a refused servant on the local path starts another attempt, which checks
				// _is_local again and so may take the other branch.
				while (true) {
		// When the ORB reports the target as not colocated, the call is marshalled and sent;
		// otherwise the servant is called directly with no marshalling.
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			// The second argument true asks for a reply, so _invoke waits until the server answers
			// or the call fails.
			_output = _request("testAlive", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			// testAlive declares no user exceptions, so any user exception that comes back is
			// reported as the unchecked system exception UNKNOWN, whose message carries the
			// received repository id.
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			// Runs on every exit from the try, including when _request or _invoke threw before a
			// reply existed, in which case _input is still null; after a RemarshalException
			// control leaves the catch, reaches the end of the loop body and tries again.
			_releaseReply(_input);
		    }
		} else {
		    // Asks the ORB for the colocated servant for this operation; a null result means the
		    // direct call cannot be made now, so the loop starts over instead of failing.
		    ServantObject _so = _servant_preinvoke("testAlive", _opsClass);
		    if (_so == null)
			continue ;
		    // The cast relies on the servant implementing the class passed to preinvoke; a servant
		    // of another type would fail here with a ClassCastException.
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			// Any exception the servant throws propagates to the caller unchanged; the mapping to
			// UNKNOWN exists only on the remote path.
			_self.testAlive();
			return;
		    } finally {
			// Runs whether the servant returned or threw, so each servant granted by preinvoke is
			// handed back exactly once.
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * The int goes out as an IDL long, a 32-bit value, so every Java int, negative ones included,
	 * is sent unchanged; the local path passes the same int to the servant.
	 */
	public void
		IinitDone( int _in0)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IinitDone", true);

			_output.write_long( _in0 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IinitDone", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IinitDone( _in0);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Same no-argument, no-result pattern as testAlive; the server dispatches on the operation
	 * name string, so it must match the server's operation name exactly.
	 */
	public void
		Isuspend()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			// Only the operation name distinguishes this request from the other no-argument calls;
			// an empty request body follows.
			_output = _request("Isuspend", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("Isuspend", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.Isuspend();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Same no-argument, no-result pattern as Isuspend, under the name Iresume.
	 */
	public void
		Iresume()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("Iresume", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("Iresume", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.Iresume();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Same no-argument, no-result pattern, under the name Ideactivate; it declares no user
	 * exceptions.
	 */
	public void
		Ideactivate()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("Ideactivate", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("Ideactivate", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.Ideactivate();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Same no-argument, no-result pattern, under the name Iactivate.
	 */
	public void
		Iactivate()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("Iactivate", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("Iactivate", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.Iactivate();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Same no-argument, no-result pattern, under the name IshutdownImmediate; returning only means
	 * the server replied.
	 */
	public void
		IshutdownImmediate()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IshutdownImmediate", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IshutdownImmediate", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IshutdownImmediate();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Unlike the operations above, this one declares ICwServerException, so a user exception with
	 * that repository id is decoded from the exception's stream and rethrown as the typed
	 * exception; any other id still becomes UNKNOWN.
	 */
	public void
		Iterminate()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("Iterminate", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			// The match is an exact comparison of repository id strings, so the exception is
			// recognised only when the server sends exactly the id the helper reports.
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("Iterminate", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.Iterminate();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * The string is written with write_string, the narrow IDL string form, so it is encoded with
	 * the connection's narrow code set.
	 */
	public void
		IpostNewSubBOSpec( java.lang.String _in0)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IpostNewSubBOSpec", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IpostNewSubBOSpec", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IpostNewSubBOSpec( _in0);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Arguments go on the wire in parameter order, string, string, long; the server reads them in
	 * that same order, so reordering these writes would shift every field.
	 */
	public void
		IpostNewSub( java.lang.String _in0, java.lang.String _in1, int _in2)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IpostNewSub", true);

			_output.write_string( _in0 );

			_output.write_string( _in1 );

			_output.write_long( _in2 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IpostNewSub", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IpostNewSub( _in0, _in1, _in2);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Writes two narrow strings and then two 32-bit longs, in parameter order, and expects no
	 * reply data.
	 */
	public void
		IpostUpdateSub( java.lang.String _in0, java.lang.String _in1, int _in2, int _in3)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IpostUpdateSub", true);

			_output.write_string( _in0 );

			_output.write_string( _in1 );

			_output.write_long( _in2 );

			_output.write_long( _in3 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IpostUpdateSub", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IpostUpdateSub( _in0, _in1, _in2, _in3);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Writes three narrow strings in parameter order; no reply data is read.
	 */
	public void
		IcancelSub( java.lang.String _in0, java.lang.String _in1, java.lang.String _in2)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IcancelSub", true);

			_output.write_string( _in0 );

			_output.write_string( _in1 );

			_output.write_string( _in2 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IcancelSub", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IcancelSub( _in0, _in1, _in2);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Both holders are inout: their current values are sent with the request and then replaced
	 * with the values from the reply, so callers set _in0.value and _in4.value before the call and
	 * read them afterwards.
	 */
	public int
		IpostBusObj( byteArrayHolder _in0, java.lang.String _in1, boolean _in2, java.lang.String _in3, StringHolder _in4)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IpostBusObj", true);
			// The byte sequence is encoded by byteArrayHelper from the holder's current value; it
			// goes first because _in0 is the first parameter.
			byteArrayHelper.write((OutputStream) _output,_in0.value );

			_output.write_string( _in1 );

			_output.write_boolean( _in2 );

			_output.write_string( _in3 );

			// _in4 travels as a wide string while _in1 and _in3 travel as narrow strings, so the
			// server must expect the same kind at each position.
			_output.write_wstring( _in4.value );

			_input = _invoke(_output);
			// The 0 is always overwritten by the read below; if that read throws, the method
			// leaves without returning it.
			int __result = (int)0;
			// The reply holds the return value first, then inout and out values in parameter
			// order, so the long is read before the byte array and the wide string.
			__result = _input.read_long();
			// The holder now refers to the array decoded from the reply, which is where the caller
			// finds the server's updated bytes.
			_in0.value = (byte[])byteArrayHelper.read((InputStream) _input);

			_in4.value = (String)_input.read_wstring();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// Here the remarshal case restarts with an explicit continue, which has the same
			// effect as the fall-through in the void operations.
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IpostBusObj", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			// Passes the caller's own holder objects, so the servant sets their values directly
			// and nothing is marshalled.
			return _self.IpostBusObj( _in0, _in1, _in2, _in3, _in4);
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Both IntHolders are out parameters: nothing is sent for them, and after the reply the first
	 * long read goes to _in0 and the second to _in1, matching parameter order.
	 */
	public void
		IgetStatus( IntHolder _in0, IntHolder _in1)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetStatus", true);
			_input = _invoke(_output);
			_in0.value = (int)_input.read_long();

			_in1.value = (int)_input.read_long();

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetStatus", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			// On the local path the servant receives the same holders and must set their values
			// itself; the stub does not touch them.
			_self.IgetStatus( _in0, _in1);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Returns an object reference decoded by IConnAgentApplicationSessionHelper; on the local path
	 * the servant's return value is passed back as is.
	 */
	public IConnAgentApplicationSession
		IgetApplicationSession()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetApplicationSession", true);
			_input = _invoke(_output);
			IConnAgentApplicationSession __result;
			__result = IConnAgentApplicationSessionHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetApplicationSession", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetApplicationSession();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Both strings travel as narrow strings; IupdateConfigProperty, below, takes the same two
	 * strings but sends the second one as a wide string.
	 */
	public void
		IupdateConfigProp( java.lang.String _in0, java.lang.String _in1)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IupdateConfigProp", true);

			_output.write_string( _in0 );

			_output.write_string( _in1 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IupdateConfigProp", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IupdateConfigProp( _in0, _in1);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	public void
		IupdateConfigProperty( java.lang.String _in0, java.lang.String _in1)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IupdateConfigProperty", true);

			_output.write_string( _in0 );

			// The second argument is written with write_wstring, so the server must read a wide
			// string at this position, unlike IupdateConfigProp where both values are narrow.
			_output.write_wstring( _in1 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IupdateConfigProperty", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IupdateConfigProperty( _in0, _in1);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * The key is sent as a narrow string but the result is read as a wide string, so the two
	 * directions of this call use different string encodings.
	 */
	public java.lang.String
		IgetConfigProp( java.lang.String _in0)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetConfigProp", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);
			// The empty string is always replaced by the result of read_wstring before it is
			// returned.
			java.lang.String __result = (java.lang.String)"";
			__result = _input.read_wstring();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetConfigProp", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetConfigProp( _in0);
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Sends one narrow string with no reply data; no user exceptions are declared, so any that
	 * arrives is reported as UNKNOWN.
	 */
	public void
		IdeleteConfigProp( java.lang.String _in0)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IdeleteConfigProp", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IdeleteConfigProp", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IdeleteConfigProp( _in0);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * No arguments and no result, but ICwServerException is declared, so the remote path decodes
	 * and rethrows it as Iterminate does.
	 */
	public void
		ImaintainAgentConnection()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("ImaintainAgentConnection", true);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("ImaintainAgentConnection", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.ImaintainAgentConnection();
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * The whole AgentSubInfo sequence is decoded by AgentSubInfoArrayHelper in one call; the
	 * element count comes from the reply itself.
	 */
	public AgentSubInfo[]
		IgetAllSubscriptions()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetAllSubscriptions", true);
			_input = _invoke(_output);
			AgentSubInfo[] __result;
			__result = PrideTia.AgentSubInfoArrayHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetAllSubscriptions", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetAllSubscriptions();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Sends no arguments and reads a single 32-bit long as the result.
	 */
	public int
		IPoll()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IPoll", true);
			_input = _invoke(_output);
			int __result = (int)0;
			__result = _input.read_long();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IPoll", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IPoll();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Sends one narrow string and returns an IControllerWrapper reference decoded by its helper;
	 * the server may instead raise ICwServerException, which is rethrown as that type.
	 */
	public IControllerWrapper
		IgetSlaveController( java.lang.String _in0)
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetSlaveController", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);
			IControllerWrapper __result;
			__result = IControllerWrapperHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetSlaveController", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetSlaveController( _in0);
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * The char goes out with write_char as an IDL char, a single narrow character, while a Java
	 * char is 16 bits, so the value must be one that the narrow code set can hold.
	 */
	public void
		IsendPollKey( char _in0)
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IsendPollKey", true);

			_output.write_char( _in0 );

			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IsendPollKey", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IsendPollKey( _in0);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Returns the raw bytes as decoded by IByteArrayHelper; this stub does not interpret them.
	 */
	public byte[]
		IgetSerializedAgentMonitors()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetSerializedAgentMonitors", true);
			_input = _invoke(_output);
			byte[] __result;
			__result = IByteArrayHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetSerializedAgentMonitors", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			// The servant's array is returned to the caller directly, so both refer to the same
			// array object.
			return _self.IgetSerializedAgentMonitors();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * The reply is decoded by AgentSubMonitorInfoArrayHelper into perfMonitorInfo elements; the
	 * helper and the element type must agree with how the server writes the sequence.
	 */
	public perfMonitorInfo[]
		IgetSerializedAgentPerfMonitors()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetSerializedAgentPerfMonitors", true);
			_input = _invoke(_output);
			perfMonitorInfo[] __result;
			__result = PrideTia.AgentSubMonitorInfoArrayHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetSerializedAgentPerfMonitors", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetSerializedAgentPerfMonitors();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Writes the caller's bytes with IByteArrayHelper, the helper that IgetSerializedAgentMonitors
	 * reads with; on the local path the servant receives the same array object.
	 */
	public void
		IupdateResources( byte[] _in0)
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IupdateResources", true);
			IByteArrayHelper.write((OutputStream) _output,_in0);
			_input = _invoke(_output);

			return;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			// continue after local exception processing
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IupdateResources", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			_self.IupdateResources( _in0);
			return;
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
				}
	/**
	 * Sends no arguments and returns a reference of a type from another package; no user
	 * exceptions are declared, so any that arrives becomes UNKNOWN.
	 */
	public ItIProcessTestDriver
		ItIgetProcessTestDriver()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("ItIgetProcessTestDriver", true);
			_input = _invoke(_output);
			ItIProcessTestDriver __result;
			// The result is an object reference from GalnoBex, read by that package's helper.
			// The call therefore needs those classes on the classpath.
			__result = ItIProcessTestDriverHelper.read((InputStream) _input);
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("ItIgetProcessTestDriver", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.ItIgetProcessTestDriver();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Reads the name with read_string, the narrow form, unlike IgetConfigProp, which reads a wide
	 * string.
	 */
	public java.lang.String
		IgetAgentSlaveName()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetAgentSlaveName", true);
			_input = _invoke(_output);
			java.lang.String __result = (java.lang.String)"";
			__result = _input.read_string();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetAgentSlaveName", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetAgentSlaveName();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Sends a narrow string and reads a narrow string back; a reported ICwServerException is
	 * rethrown as that type.
	 */
	public java.lang.String
		IgetResourceClassName( java.lang.String _in0)
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetResourceClassName", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);
			java.lang.String __result = (java.lang.String)"";
			__result = _input.read_string();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetResourceClassName", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetResourceClassName( _in0);
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Sends a narrow string and reads the count as a 32-bit long; the initial 0 is always replaced
	 * by that read.
	 */
	public int
		IgetCurrentRestartRetryNumber( java.lang.String _in0)
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IgetCurrentRestartRetryNumber", true);

			_output.write_string( _in0 );

			_input = _invoke(_output);
			int __result = (int)0;
			__result = _input.read_long();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IgetCurrentRestartRetryNumber", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IgetCurrentRestartRetryNumber( _in0);
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * The reply holds one IDL boolean; the initial true is always overwritten by read_boolean, so
	 * it never reaches the caller.
	 */
	public boolean
		IcheckIfAnySubscriptionsWereObtained()
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IcheckIfAnySubscriptionsWereObtained", true);
			_input = _invoke(_output);
			boolean __result = (boolean)true;
			__result = _input.read_boolean();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IcheckIfAnySubscriptionsWereObtained", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IcheckIfAnySubscriptionsWereObtained();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
	/**
	 * Returns the same kind of boolean reply as the previous check, but this operation declares
	 * ICwServerException, so that exception is rethrown as its own type rather than as UNKNOWN.
	 */
	public boolean
		IcheckIfRequestProcessedDuringMetadataSync()
	throws
		ICwServerException
	{
				while (true) {
		if (!_is_local()) {
		    OutputStream _output = null;
		    InputStream _input = null;
		    try {
			_output = _request("IcheckIfRequestProcessedDuringMetadataSync", true);
			_input = _invoke(_output);
			boolean __result = (boolean)true;
			__result = _input.read_boolean();
			return __result;

		    } catch (ApplicationException _exception) {
			String _exception_id = _exception.getId();
			if (_exception_id.equals(ICwServerExceptionHelper.id()))
			    throw ICwServerExceptionHelper.read(_exception.getInputStream());
			throw new UNKNOWN(
			    "Unexpected User Exception: " + _exception_id);
		    } catch (RemarshalException _exception) {
			continue ;
		    } finally {
			_releaseReply(_input);
		    }
		} else {
		    ServantObject _so = _servant_preinvoke("IcheckIfRequestProcessedDuringMetadataSync", _opsClass);
		    if (_so == null)
			continue ;
		    IConnAgentOperations _self = (IConnAgentOperations) _so.servant;
		    try {
			return _self.IcheckIfRequestProcessedDuringMetadataSync();
		    } finally {
			_servant_postinvoke(_so);
		    }
		}
	    }
	    }
}
