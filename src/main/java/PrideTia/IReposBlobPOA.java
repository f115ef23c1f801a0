/*
 * Server-side dispatch for the IReposBlob remote interface. An ORB hands each incoming request to
 * the instance _invoke by operation name. The static _methods table turns that name into a numeric
 * id. The static _invoke then reads the arguments from the request stream, calls the matching
 * abstract operation and writes either the result or an ICwServerException into the reply.
 * Concrete servants subclass it, as IReposBlobPOATie does, and the _this methods hand back a typed
 * reference through IReposBlobHelper.narrow.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBlob"
 *
 */

public abstract class IReposBlobPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler
    ,	PrideTia.IReposBlobOperations
{

	/**
	 * Takes the base Servant's object reference for this servant and narrows it to IReposBlob
	 * through the helper.
	 */
	public IReposBlob _this() {
		return IReposBlobHelper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), but the reference is obtained against the given ORB.
	 */
	public IReposBlob _this(org.omg.CORBA.ORB orb) {
		return IReposBlobHelper.narrow(super._this_object(orb));
	}

	/**
	 * Returns the one repository id this servant supports, whatever POA or object id is passed in.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	private static String[] __ids = {
		"IDL:PrideTia/IReposBlob:1.0"
	};

	/**
	 * Filled once in the static block: each wire operation name maps to {group, method id}. Group
	 * is 0 for every entry, and the method id picks the case in the static _invoke, so ids 0 to 15
	 * must stay in step with those cases.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();

	static {
		_methods.put("IsetBlob", new int[] { 0, 0 });
		_methods.put("IsetText", new int[] { 0, 1 });
		_methods.put("IsetComponentType", new int[] { 0, 2 });
		_methods.put("IgetComponentType", new int[] { 0, 3 });
		_methods.put("IsetId", new int[] { 0, 4 });
		_methods.put("IgetId", new int[] { 0, 5 });
		_methods.put("IsetDataType", new int[] { 0, 6 });
		_methods.put("IgetDataType", new int[] { 0, 7 });
		_methods.put("IsetFlags", new int[] { 0, 8 });
		_methods.put("IgetFlags", new int[] { 0, 9 });
		_methods.put("Isave", new int[] { 0, 10 });
		_methods.put("Iupdate", new int[] { 0, 11 });
		_methods.put("Idelete", new int[] { 0, 12 });
		_methods.put("Iretrieve", new int[] { 0, 13 });
		_methods.put("IgetText", new int[] { 0, 14 });
		_methods.put("IgetBlob", new int[] { 0, 15 });

	}

	/**
	 * An unknown name gets no table entry and raises BAD_OPERATION. A known one such as "Isave"
	 * maps to {0, 10}, passes the group switch and lands in case 10 of the static _invoke with
	 * this servant as _self.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh) {
		int[] method = (int[])_methods.get(opName);
		if (method == null) throw new org.omg.CORBA.BAD_OPERATION();

		switch (method[0]) {
			case 0:
				return _invoke(this, method[1], _is, _rh);
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	/**
	 * Static and typed on the Operations interface, so any implementation can be dispatched. Each
	 * case reads its arguments in IDL order before calling _self and creates the reply only after
	 * the call returns. Only ICwServerException is turned into an exception reply, and only for
	 * the operations that declare it; anything else thrown by _self leaves this method.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IReposBlobOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output;
		switch (_method_id) {
			case 0: {	// IsetBlob
				// The octet sequence is read with byteArrayHelper. There is no return value, so
				// createReply alone completes the reply.
				byte data[] = byteArrayHelper.read(_input);
				_self.IsetBlob(data);
                _output = _handler.createReply();
                return _output;
				}
			case 1: {	// IsetText
				// Text is carried as a wide string, unlike the id and component type, which use
				// narrow strings; IgetText writes with write_wstring to match.
				String data = _input.read_wstring();
				_self.IsetText(data);
                _output = _handler.createReply();
                return _output;
				}
			case 2: {	// IsetComponentType
				// The argument read is inside the try, but only ICwServerException is caught, so a
				// stream failure still escapes as a system exception.
				try {
    				String compType = _input.read_string();
    				_self.IsetComponentType(compType);
                    _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	// The exception reply replaces the normal one, and the helper marshals the
				 	// exception so the client side can raise it again.
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 3: {	// IgetComponentType
				String _result = _self.IgetComponentType();
				_output = _handler.createReply();
				_output.write_string(_result);
                return _output;
				}
			case 4: {	// IsetId
				String Id = _input.read_string();
				_self.IsetId(Id);
                _output = _handler.createReply();
                return _output;
				}
			case 5: {	// IgetId
				String _result = _self.IgetId();
				_output = _handler.createReply();
				_output.write_string(_result);
                return _output;
				}
			case 6: {	// IsetDataType
				try {
				// An IDL long is a 32-bit Java int, hence read_long and write_long for the data
				// type and the flags.
				int dataType = _input.read_long();
				_self.IsetDataType(dataType);
                _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 7: {	// IgetDataType
				int _result = _self.IgetDataType();
				_output = _handler.createReply();
				_output.write_long(_result);
                return _output;
				}
			case 8: {	// IsetFlags
				int flags = _input.read_long();
				_self.IsetFlags(flags);
                _output = _handler.createReply();
                return _output;
				}
			case 9: {	// IgetFlags
				int _result = _self.IgetFlags();
				_output = _handler.createReply();
				_output.write_long(_result);
                return _output;
				}
			case 10: {	// Isave
				// Isave, Iupdate, Idelete and Iretrieve take no arguments and return nothing, so
				// their reply is empty unless ICwServerException is raised.
				try {
				_self.Isave();
                _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 11: {	// Iupdate
				try {
				_self.Iupdate();
                _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 12: {	// Idelete
				try {
				_self.Idelete();
                _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 13: {	// Iretrieve
				try {
				_self.Iretrieve();
                _output = _handler.createReply();
				 } catch (PrideTia.ICwServerException _exception) {
				 	_output = _handler.createExceptionReply();
				 	PrideTia.ICwServerExceptionHelper.write(_output, _exception);
                }
                return _output;
				} 
			case 14: {	// IgetText
				String _result = _self.IgetText();
				_output = _handler.createReply();
				_output.write_wstring(_result);
                return _output;
				}
			case 15: {	// IgetBlob
				// The returned bytes go through byteArrayHelper, the same helper that reads the
				// IsetBlob argument.
				byte _result[] = _self.IgetBlob();
				_output = _handler.createReply();
				byteArrayHelper.write(_output, _result);
                return _output;
				}
			default:
				// Reached only if _methods holds an id with no case here.
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * These are the operations the dispatcher calls. Their throws clauses must match the catch
	 * blocks above for a thrown ICwServerException to reach the client as a user exception.
	 */
	public abstract void IsetText (String data);
	public abstract void IsetBlob( byte data[]);
	public abstract String IgetText();
	
 
	 public abstract void IsetComponentType( String data) throws ICwServerException;
	
	 public abstract String IgetComponentType();
	
	 public abstract void IsetId(String data);
	
	 public abstract String IgetId();
	
	 public abstract void IsetDataType( int data) throws ICwServerException;
	
	 public abstract int IgetDataType();
	
	 public abstract void IsetFlags( int data);
	
	 public abstract int IgetFlags();
	
	 public abstract void Isave() throws ICwServerException;
	
	 public abstract void Iupdate() throws ICwServerException;
	
	 public abstract void Idelete() throws ICwServerException;
	 
	 public abstract void Iretrieve() throws ICwServerException;
	 
	 public abstract byte[] IgetBlob();
	 
	
	

}
