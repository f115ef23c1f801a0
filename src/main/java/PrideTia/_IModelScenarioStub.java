/*
 * Acts as the client-side proxy for the IModelScenario CORBA interface. Each operation either
 * marshals its arguments into an ORB request and unmarshals the reply, or, when the target object
 * is in the same process, calls the servant directly through its IModelScenarioOperations view.
 * Every method runs the same loop: check _is_local, take the remote or the colocated path, and go
 * round again when the ORB raises RemarshalException or hands out no servant. Every remote path
 * releases its reply in a finally block, and every colocated path closes with _servant_postinvoke.
 * The only shared state is the static repository id list and the cached operations class used to
 * find a local servant.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

// stub implementation of IModelScenario interface

public class _IModelScenarioStub extends ObjectImpl  
    implements IModelScenario
{
    /**
     * Creates a stub with no delegate. ObjectImpl routes _is_local, _request, _invoke and
     * _servant_preinvoke through its delegate, so one must be attached with _set_delegate before
     * any operation below is called.
     */
    public _IModelScenarioStub()
    {
        super();
    }
    
    /**
     * Expected servant type passed to every _servant_preinvoke. At class initialization the cache
     * field declared below still holds its default null, so classForName loads the class and the
     * assignment also stores it in iModelScenarioOperationsClass. The other branch of the
     * conditional only returns that cached value.
     */
    public static final Class _opsClass = 
    _IModelScenarioStub.iModelScenarioOperationsClass == null
    ? (_IModelScenarioStub.iModelScenarioOperationsClass = 
	classForName("PrideTia.IModelScenarioOperations"))
    : _IModelScenarioStub.iModelScenarioOperationsClass;
    
    /**
     * Returns the repository ids this stub reports; ObjectImpl's type checks such as _is_a consult
     * this array.
     */
    public String[] _ids() {
        return __ids;
    }
    
    /**
     * Holds one repository id in IDL:module/interface:version form; it must match the id the
     * server side uses for this interface for type checks on a reference to succeed.
     */
    private static String[] __ids = 
    { 
        "IDL:PrideTia/IModelScenario:1.0"
    };
    
    /**
     * Cache for the operations class; it is filled while _opsClass is initialized, even though it
     * is declared after it.
     */
    static Class iModelScenarioOperationsClass;
    
    /**
     * Sends one int and returns the boolean in the reply. This operation declares no user
     * exception, so every ApplicationException, whatever its id, ends as an UNKNOWN system
     * exception.
     */
    public boolean IisUniqueId(int id)
    {
    // Leaves only by return or by an exception. A RemarshalException or a null servant from
    // _servant_preinvoke starts another pass, and each pass asks _is_local again.
    while (true)
        {
        // Remote path: the reference is not served in this process, so arguments and result cross
        // the ORB as marshalled data.
        if (!_is_local())
            {
                // Declared outside the try so the finally block can see them; if _request or
                // _invoke throws first, _input stays null and null is what gets released.
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // true asks for a reply. The operation name must match the server's name
                        // character for character, because it selects the method called on the
                        // other side.
                        _output = _request("IisUniqueId", true);
                        
                        // write_long puts the Java int on the wire as a 32-bit IDL long.
                        _output.write_long(id);
                        
                        // Sends the request and blocks for the reply. A user exception from the
                        // server arrives as ApplicationException, and a request the ORB wants sent
                        // again arrives as RemarshalException.
                        _input = _invoke(_output);
                        
                    boolean _result;
                    
                    // The reply body is exactly one boolean; reading any other type would misread
                    // the stream.
                    _result = _input.read_boolean();
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    // The stream returned here is discarded; only the exception id decides what is
                    // thrown.
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // The id is kept only in the message text, so a caller sees the same UNKNOWN
                    // type for every user exception this operation returns.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                catch (RemarshalException _exception)
                    {
                    // Before the next pass the finally block still runs, releasing this reply; the
                    // next pass builds a completely new request.
                    continue;
                    }
                finally
                    {
                    // Runs on return, throw and continue alike, so no reply is held across a retry
                    // or after an exception.
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated path: asks the ORB for the servant behind this reference, declaring
                // _opsClass as the type it must have.
                ServantObject _so = _servant_preinvoke("IisUniqueId", _opsClass);
                
                // A null result means the servant cannot be used directly for this call. Looping
                // back re-runs _is_local, which may now send the call down the remote path.
                if (_so == null)
                    continue;
                    
                    // The cast relies on the ORB having honoured the expected type given to
                    // _servant_preinvoke.
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Plain Java call with no marshalling: the argument goes in as is, and
                            // any exception the servant throws propagates unchanged.
                            return _self.IisUniqueId(id);
                        }
                    finally
                        {
                            // Must pair with each non-null _servant_preinvoke, including when the
                            // servant throws, so the ORB can end its local-call bookkeeping.
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends a narrow string and returns an int. Because this operation declares ICxServerError, a
     * user exception with that id is rebuilt from the reply and rethrown; any other user exception
     * id becomes UNKNOWN.
     */
    public int IgetGraphicsIdFromUid(final String uid)
    throws ICxServerError
    {
    // Same retry loop: only RemarshalException or a null colocated servant brings control back
    // here.
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // The name string is the selector on the server; a typo yields a
                        // server-side error, not a compile error.
                        _output = _request("IgetGraphicsIdFromUid", true);
                        
                        // write_string encodes an IDL string; the server reads it with the same
                        // type, so switching to write_wstring here would break the wire format.
                        _output.write_string(uid);
                        
                        // For this operation, _invoke can throw ApplicationException carrying
                        // ICxServerError.
                        _input = _invoke(_output);
                        
                    int _result;
                    
                    // The reply is one IDL long, returned as a Java int.
                    _result = _input.read_long();
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    // The result is not kept; the rethrow below asks the exception for its stream
                    // again.
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // ICxServerErrorHelper.id() is the repository id of the only user exception
                    // this operation declares, so only that id is decoded.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        // The helper reads the exception body from the reply stream, and the
                        // decoded ICxServerError is thrown to the caller.
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        // Any other id cannot be decoded here, so it becomes a system exception
                        // that names the id.
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // Rebuilds the request on the next pass; the reply is released first by the
                    // finally block.
                    continue;
                    }
                finally
                    {
                    // Releases the reply on every exit, including the ICxServerError rethrow.
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Asks for a colocated servant that must be an IModelScenarioOperations.
                ServantObject _so = _servant_preinvoke("IgetGraphicsIdFromUid", _opsClass);
                
                // With no servant the loop runs again rather than failing the call.
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // A direct call; here an ICxServerError thrown by the servant reaches
                            // the caller without the helper reading anything.
                            return _self.IgetGraphicsIdFromUid(uid);
                        }
                    finally
                        {
                            // Ends the local invocation even when the servant throws.
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and returns a narrow string: the opposite argument and result types of
     * IgetGraphicsIdFromUid, with the same exception handling.
     */
    public String IgetUidFromGraphicsId(final int graphicsId)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // The operation name picks the server method; arguments follow in
                        // declaration order.
                        _output = _request("IgetUidFromGraphicsId", true);
                        
                        // The int is written as an IDL long.
                        _output.write_long(graphicsId);
                        
                        _input = _invoke(_output);
                        
                    String _result;
                    
                    // read_string matches the narrow IDL string result; read_wstring here would
                    // desynchronise the reply.
                    _result = _input.read_string();
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only the declared ICxServerError id is rebuilt; everything else falls to
                    // UNKNOWN.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        // Decodes the exception body from the reply and throws it.
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // Starts a fresh pass after the reply has been released.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Local lookup uses the same expected type as every other operation.
                ServantObject _so = _servant_preinvoke("IgetUidFromGraphicsId", _opsClass);
                
                // No servant: try again, which may end on the remote path.
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Returns the servant's string directly; nothing is copied through a
                            // stream.
                            return _self.IgetUidFromGraphicsId(graphicsId);
                        }
                    finally
                        {
                            // Paired with the preinvoke above on every path out of the try.
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and returns an IModelNode. The reply carries an object reference, which
     * IModelNodeHelper reads, so the result is a reference to another object, not a copy of node
     * data.
     */
    public IModelNode IgetNode(final int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name must match the server's name for this method.
                        _output = _request("IgetNode", true);
                        
                        // The single argument is an IDL long.
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                    IModelNode _result;
                    
                    // Reading goes through the helper because the result is an interface type, not
                    // a primitive.
                    _result = IModelNodeHelper.read(_input);
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Matching the id against ICxServerError decides between the declared
                    // exception and UNKNOWN.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        // The rebuilt ICxServerError reaches the caller as a checked exception.
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // The request is rebuilt on the next pass.
                    continue;
                    }
                finally
                    {
                    // Released on every exit, including a failure inside IModelNodeHelper.read.
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup with the shared expected type.
                ServantObject _so = _servant_preinvoke("IgetNode", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // A colocated call returns whatever IModelNode object the servant
                            // returns, with no reference marshalling.
                            return _self.IgetNode(id);
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Same shape as IgetNode but returns an IModelLink read through IModelLinkHelper.
     */
    public IModelLink IgetLink(final int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // The operation name string is the only thing on the wire that tells this
                        // call apart from IgetNode.
                        _output = _request("IgetLink", true);
                        
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                    IModelLink _result;
                    
                    // The reply carries an object reference, which the helper turns into an
                    // IModelLink.
                    _result = IModelLinkHelper.read(_input);
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only the ICxServerError id is decoded; other ids become UNKNOWN.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Local path uses the same servant type for every operation.
                ServantObject _so = _servant_preinvoke("IgetLink", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // The servant's result is returned directly.
                            return _self.IgetLink(id);
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends two ints and returns nothing. A void call still waits for the reply, so success means
     * the server finished without an exception, and failures arrive the same way as in the
     * value-returning methods.
     */
    public void IaddNode(final int nodeType,
						 final int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // true still asks for a reply even though nothing comes back, so server
                        // errors can be reported.
                        _output = _request("IaddNode", true);
                        
                        // nodeType goes first, then id; the server reads them in this order, so
                        // swapping these writes would swap the values it sees.
                        _output.write_long(nodeType);
                        
                        _output.write_long(id);
                        
                        // _input is assigned only so the finally block can release the reply; its
                        // body is empty.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // The same ICxServerError check as the other operations that declare it.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // A retry re-sends both arguments from the start.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated path for the void operation.
                ServantObject _so = _servant_preinvoke("IaddNode", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Arguments are passed in the same order as they are written on the
                            // remote path.
                            _self.IaddNode(nodeType,
										   id);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }

    /**
     * Like IaddNode with a third int, parentId. The three values go on the wire as nodeType, id,
     * parentId; for example IaddNodeUnder(2, 7, 1) writes 2, then 7, then 1.
     */
    public void IaddNodeUnder(final int nodeType,
		    				 final int id, final int parentId)
		throws ICxServerError
	{
		while (true)
		{
			if (!_is_local())
			{
				OutputStream _output = null;
				InputStream  _input  = null;

				try
				{
					// Reply expected, so errors from the server come back.
					_output = _request("IaddNodeUnder", true);

					// The first of three longs; the order must match the server's read order.
					_output.write_long(nodeType);

					_output.write_long(id);

					// parentId goes last, after the node's own id.
					_output.write_long(parentId);

					// The reply has no body; _input exists so finally can release it.
					_input = _invoke(_output);

					return;
				}
				catch (ApplicationException _exception)
				{
					_exception.getInputStream();

					String _exception_id = _exception.getId();

					// Only the declared ICxServerError id is rebuilt and rethrown.
					if  (_exception_id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(_exception.getInputStream());
					}
					else
					{
						throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
					}
				}
				catch (RemarshalException _exception)
				{
					// The next pass writes all three arguments again.
					continue;
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				// Local lookup with the shared expected type.
				ServantObject _so = _servant_preinvoke("IaddNodeUnder", _opsClass);

				// No servant: go round again.
				if (_so == null)
					continue;

				IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;

				try
				{
					// Direct call with the same argument order as the remote path.
					_self.IaddNodeUnder(nodeType,
							id, parentId);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

    /**
     * Sends one int and returns nothing.
     */
    public void IremoveNode(final int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // The operation name must match the server's exactly.
                        _output = _request("IremoveNode", true);
                        
                        _output.write_long(id);
                        
                        // The void reply is taken only so it can be released.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Decodes ICxServerError; other user exception ids become UNKNOWN.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IremoveNode", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // A servant exception propagates; postinvoke still runs.
                            _self.IremoveNode(id);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends five ints and returns nothing. They go on the wire strictly as linkType, id, parentId,
     * fromId, toId; for example IaddLink(3, 10, 1, 4, 5) writes 3, 10, 1, 4, 5, and swapping
     * fromId and toId here would hand the server a link in the opposite direction.
     */
    public void IaddLink(final int linkType,
						 final int id,
						 final int parentId,
						 final int fromId,
						 final int toId)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Reply expected so that server errors come back.
                        _output = _request("IaddLink", true);
                        
                        // First of five longs; each write_long is 32 bits, so the request body is
                        // a fixed-length run of five ints.
                        _output.write_long(linkType);
                        
                        _output.write_long(id);
                        
                        _output.write_long(parentId);
                        
                        _output.write_long(fromId);
                        
                        // toId is written last; keep it after fromId.
                        _output.write_long(toId);
                        
                        // Empty reply body, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Same ICxServerError handling as the other declared operations.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // A retry re-marshals all five values.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IaddLink", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Argument order here mirrors the write order above.
                            _self.IaddLink(linkType,
										   id,
										   parentId,
										   fromId,
										   toId);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends one int and returns nothing; it has the same wire shape as IremoveNode and differs
     * only by operation name.
     */
    public void IremoveLink(int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Because the arguments look identical to IremoveNode's, this name string
                        // alone decides which server method runs.
                        _output = _request("IremoveLink", true);
                        
                        _output.write_long(id);
                        
                        // Empty reply, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only the declared ICxServerError id is decoded.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IremoveLink", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call; postinvoke follows.
                            _self.IremoveLink(id);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends id then linkId and returns nothing. IsetIncomingLink has the same two-int request, so
     * the operation name is the only thing that tells the two apart on the wire.
     */
    public void IsetOutgoingLink(int id,
								 int linkId)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Keep this name distinct from IsetIncomingLink's; a copy-paste slip would
                        // silently call the other method.
                        _output = _request("IsetOutgoingLink", true);
                        
                        // The target id goes first, then the link id.
                        _output.write_long(id);
                        
                        _output.write_long(linkId);
                        
                        // Empty reply, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // The ICxServerError id check as elsewhere.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IsetOutgoingLink", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Same argument order as on the wire.
                            _self.IsetOutgoingLink(id,
												   linkId);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Mirror of IsetOutgoingLink: the same two-int request, sent under a different operation name.
     */
    public void IsetIncomingLink(int id,
								 int linkId)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // This name string is what distinguishes the call from IsetOutgoingLink.
                        _output = _request("IsetIncomingLink", true);
                        
                        // id first, then linkId, the same order as IsetOutgoingLink.
                        _output.write_long(id);
                        
                        _output.write_long(linkId);
                        
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only ICxServerError is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IsetIncomingLink", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call with matching argument order.
                            _self.IsetIncomingLink(id,
												   linkId);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and a byte array and returns nothing. On the remote path the array's contents
     * are written into the request; on the colocated path the servant receives the caller's own
     * array object, so later changes by either side can be seen by the other there.
     */
    public void IsetClientData(final int id,
							   final byte[] data)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Reply expected for error reporting.
                        _output = _request("IsetClientData", true);
                        
                        // The id comes first, before the byte data.
                        _output.write_long(id);
                        
                        // IByteArrayHelper writes the array in the IDL type's encoding; the server
                        // reads it with the matching helper.
                        IByteArrayHelper.write(_output, data);
                        
                        // Empty reply, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Same ICxServerError handling.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // A retry writes the array again from the start.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IsetClientData", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // The array reference is passed straight to the servant with no
                            // marshalling.
                            _self.IsetClientData(id,
												 data);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and returns a byte array that IByteArrayHelper reads from the reply.
     */
    public byte[] IgetClientData(int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IgetClientData", true);
                        
                        // The id is sent as an IDL long.
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                    byte[] _result;
                    
                    // The helper builds a new Java array from the reply data.
                    _result = IByteArrayHelper.read(_input);
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only the declared id is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IgetClientData", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Returns the servant's array directly, with no new array built from a
                            // stream.
                            return _self.IgetClientData(id);
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and returns one boolean; unlike IisUniqueId it declares ICxServerError.
     */
    public boolean IClientDataExists(int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IClientDataExists", true);
                        
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                    boolean _result;
                    
                    // The reply is one boolean.
                    _result = _input.read_boolean();
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // ICxServerError is rebuilt; other user exception ids become UNKNOWN.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IClientDataExists", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call returning the servant's boolean.
                            return _self.IClientDataExists(id);
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends an int and returns an IStringEnumeration, read as an object reference through its
     * helper.
     */
    public IStringEnumeration IgetComposites(int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IgetComposites", true);
                        
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                    IStringEnumeration _result;
                    
                    // The helper reads a reference, so the caller gets a proxy or a local object
                    // for the enumeration, not the strings themselves.
                    _result = IStringEnumerationHelper.read(_input);
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only ICxServerError is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IgetComposites", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // The servant's enumeration object is returned directly.
                            return _self.IgetComposites(id);
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends one wide string and returns nothing. No user exception is declared, so every
     * ApplicationException becomes UNKNOWN.
     */
    public void IsetDeclarationBlock(String block)
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IsetDeclarationBlock", true);
                        
                        // write_wstring encodes an IDL wstring, unlike the narrow write_string
                        // used for uids; it must stay wide to match IgetDeclarationBlock's
                        // read_wstring and the server's type.
                        _output.write_wstring(block);
                        
                        // Empty reply, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Any user exception id ends up here, because none is declared.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                catch (RemarshalException _exception)
                    {
                    // A retry sends the string again.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IsetDeclarationBlock", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call; the string is passed as is.
                            _self.IsetDeclarationBlock(block);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Takes no arguments and returns a wide string; every ApplicationException becomes UNKNOWN.
     */
    public String IgetDeclarationBlock()
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // The request holds only the operation header; no argument is written
                        // before _invoke.
                        _output = _request("IgetDeclarationBlock", true);
                        
                        _input = _invoke(_output);
                        
                    String _result;
                    
                    // read_wstring matches the wide type sent by IsetDeclarationBlock.
                    _result = _input.read_wstring();
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // No user exception is declared, so any id becomes UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IgetDeclarationBlock", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call returning the servant's string.
                            return _self.IgetDeclarationBlock();
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Takes no arguments and returns the byte array the server sends back, read through
     * IByteArrayHelper.
     */
    public byte[] IserializeToByteArray()
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Nothing follows the header; the request body is empty.
                        _output = _request("IserializeToByteArray", true);
                        
                        _input = _invoke(_output);
                        
                    byte[] _result;
                    
                    // The reply holds the whole byte array; for a large state this one read builds
                    // all of it in memory.
                    _result = IByteArrayHelper.read(_input);
                    
                    return _result;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only ICxServerError is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IserializeToByteArray", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Returns the servant's array directly.
                            return _self.IserializeToByteArray();
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends a byte array and returns nothing; the other side of IserializeToByteArray on the wire,
     * using the same IByteArrayHelper encoding.
     */
    public void IdeserializeFromByteArray(final byte[] bytes)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IdeserializeFromByteArray", true);
                        
                        // The same helper that reads IserializeToByteArray's result writes this
                        // argument, so one call's output can be passed unchanged to the other.
                        IByteArrayHelper.write(_output, bytes);
                        
                        // Empty reply, held only for release.
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only ICxServerError is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    // A retry writes the whole array again.
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IdeserializeFromByteArray", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // The caller's array reference goes straight to the servant.
                            _self.IdeserializeFromByteArray(bytes);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Sends one int and returns nothing, with the same exception handling as the other void
     * operations that declare ICxServerError.
     */
    public void IclearDiagram(final int id)
    throws ICxServerError
    {
    while (true)
        {
        if (!_is_local())
            {
                OutputStream _output = null;
                InputStream  _input  = null;
                
                try
                    {
                        // Operation name as the server knows it.
                        _output = _request("IclearDiagram", true);
                        
                        // The id is sent as an IDL long.
                        _output.write_long(id);
                        
                        _input = _invoke(_output);
                        
                            return;
                    }
                catch (ApplicationException _exception)
                    {
                    _exception.getInputStream();
                    
                    String _exception_id = _exception.getId();
                    
                    // Only ICxServerError is rebuilt.
                    if  (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                    else
                        {
                        throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
                        }
                    }
                catch (RemarshalException _exception)
                    {
                    continue;
                    }
                finally
                    {
                    _releaseReply(_input);
                    }
                }
            else
                {
                // Colocated lookup.
                ServantObject _so = _servant_preinvoke("IclearDiagram", _opsClass);
                
                if (_so == null)
                    continue;
                    
                    IModelScenarioOperations _self = (IModelScenarioOperations) _so.servant;
                    
                    try
                        {
                            // Direct call; postinvoke follows on every exit.
                            _self.IclearDiagram(id);
                            return;
                        }
                    finally
                        {
                            _servant_postinvoke(_so);
                        }
                    }
                }
    }
    
    /**
     * Loads a class by name for the _opsClass initializer and turns the checked
     * ClassNotFoundException into an unchecked NoClassDefFoundError, so a missing operations class
     * fails stub class initialization with the class name in the message.
     */
    static Class classForName(String className)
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
