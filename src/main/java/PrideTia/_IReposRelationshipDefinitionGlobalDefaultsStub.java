/*
 * A client-side proxy that forwards database connection defaults (a URL, a login name, a password
 * and an integer type), an existence check and a save request to an object that may live in
 * another process or in this one. Each method first asks whether the target is collocated. If it
 * is not, the method marshals its argument into a named request, invokes it and unmarshals the
 * reply. If it is, the method calls the in-process servant directly between a preinvoke/postinvoke
 * pair. The static repository id and operations class are shared by all instances, and the stub
 * keeps no per-call state between methods.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.portable.ServantObject;

public class _IReposRelationshipDefinitionGlobalDefaultsStub
	extends ObjectImpl
	implements IReposRelationshipDefinitionGlobalDefaults
{
	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the ids reported by every instance of this stub.
	 */
	public String[] _ids()
	{
		return __ids;  
	}

	/**
	 * Holds a single repository id, the only type this stub claims to implement.
	 */
	private static String[] __ids = 
	{
    	"IDL:PrideTia/IReposRelationshipDefinitionGlobalDefaults:1.0"
	};

	/**
	 * Retries until a call completes, either remotely or through a local servant; only a remarshal
	 * or a refused local dispatch causes another pass.
	 */
	public void IsetDbmsURL(String url)
		throws ICxServerError
	{
		// Collocation can change between passes, so `_is_local()` is asked afresh on each
		// iteration rather than once before the loop.
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					// The `true` flag asks for a reply, so `_invoke` waits for the server and can
					// deliver its declared exception even though nothing is returned.
					_output = _request("IsetDbmsURL", true);
					_output.write_string(url);
					// The reply stream is kept only so the `finally` block can release it, because
					// a void operation has no result to read.
					_input = _invoke(_output);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					// Only the one declared exception type is unmarshalled and rethrown; any other
					// user exception id is wrapped in a system `UNKNOWN` carrying that id.
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    // A remarshal means the request must be rebuilt, for example after the target
                    // moved, so the loop starts over and creates a new output stream.
                    continue;
				}
				finally {
					// Runs on success, on exceptions and on remarshal; `_input` is still null if
					// `_invoke` threw before returning.
					_releaseReply(_input);
				}
			} else {
                // A null result means the servant cannot serve this call in-process, so the loop
                // goes round and re-checks locality.
                ServantObject so =
                    _servant_preinvoke("IsetDbmsURL", _opsClass);
				if( so == null )
                    continue;
                PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                    (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    // Exceptions thrown by a local servant propagate as they are, without the
                    // repository-id matching used on the remote path.
                    servant.IsetDbmsURL( url);
				}
				finally {
					// Every successful preinvoke is paired with this postinvoke, including when
					// the servant throws.
					_servant_postinvoke(so);
				}
				return;
			}
        }
    }

	/**
	 * Declares no user exception, so any application exception from the server becomes `UNKNOWN`
	 * with the server's id in its message.
	 */
	public String IgetDbmsURL()
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IgetDbmsURL", true);
					_input = _invoke(_output);
                    // The result is read before `finally` releases the reply stream, so reordering
                    // these steps would read from a released stream.
                    String _result = _input.read_string();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IgetDbmsURL", _opsClass);
				if( so == null )
                            continue;
                        PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                            (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    // Returning from inside the `try` still runs the `finally`, so postinvoke
                    // happens after the servant's value is computed.
                    return servant.IgetDbmsURL();
				}
				finally {
					_servant_postinvoke(so);
				}
			}
        }
    }

	/**
	 * Same flow as the URL setter, with the login name sent as the only string argument.
	 */
	public void IsetDbmsLoginName(String loginName)
		throws ICxServerError
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IsetDbmsLoginName", true);
					_output.write_string(loginName);
					_input = _invoke(_output);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IsetDbmsLoginName", _opsClass);
				if( so == null )
                    continue;
                PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                    (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    servant.IsetDbmsLoginName( loginName);
				}
				finally {
					_servant_postinvoke(so);
				}
				return;
			}
        }
    }

	/**
	 * Mirrors the URL getter, reading one string from the reply.
	 */
	public String IgetDbmsLoginName()
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IgetDbmsLoginName", true);
					_input = _invoke(_output);
                    String _result = _input.read_string();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IgetDbmsLoginName", _opsClass);
				if( so == null )
                            continue;
                        PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                            (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    return servant.IgetDbmsLoginName();
				}
				finally {
					_servant_postinvoke(so);
				}
			}
        }
    }

	/**
	 * The password is written as an ordinary string argument, marshalled exactly like the URL and
	 * login name.
	 */
	public void IsetDbmsPassword(String password)
		throws ICxServerError
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IsetDbmsPassword", true);
					_output.write_string(password);
					_input = _invoke(_output);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IsetDbmsPassword", _opsClass);
				if( so == null )
                    continue;
                PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                    (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    servant.IsetDbmsPassword( password);
				}
				finally {
					_servant_postinvoke(so);
				}
				return;
			}
        }
    }

	/**
	 * Reads the stored password back as a plain string in the reply.
	 */
	public String IgetDbmsPassword()
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IgetDbmsPassword", true);
					_input = _invoke(_output);
                    String _result = _input.read_string();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IgetDbmsPassword", _opsClass);
				if( so == null )
                            continue;
                        PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                            (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    return servant.IgetDbmsPassword();
				}
				finally {
					_servant_postinvoke(so);
				}
			}
        }
    }

	/**
	 * Sends the type as an IDL long, a 32-bit integer, so every Java int value round-trips
	 * unchanged; for example, 3 goes out as a four-byte value 3.
	 */
	public void IsetDbmsType(int type)
		throws ICxServerError
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IsetDbmsType", true);
					_output.write_long(type);
					_input = _invoke(_output);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IsetDbmsType", _opsClass);
				if( so == null )
                    continue;
                PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                    (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    servant.IsetDbmsType( type);
				}
				finally {
					_servant_postinvoke(so);
				}
				return;
			}
        }
    }

	/**
	 * Unlike the string getters, this getter declares the server error, so it maps that id to a
	 * thrown exception instead of `UNKNOWN`.
	 */
	public int IgetDbmsType()
		throws ICxServerError
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IgetDbmsType", true);
					_input = _invoke(_output);
                    // `read_long` must match the `write_long` used by the setter, since both sides
                    // agree on a 32-bit value.
                    int _result = _input.read_long();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IgetDbmsType", _opsClass);
				if( so == null )
                            continue;
                        PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                            (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    return servant.IgetDbmsType();
				}
				finally {
					_servant_postinvoke(so);
				}
			}
        }
    }

	/**
	 * Has no arguments and declares no user exception; the reply holds one boolean.
	 */
	public boolean IcheckGlobalDefaultExists()
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					_output = _request("IcheckGlobalDefaultExists", true);
					_input = _invoke(_output);
                    // Reads a single boolean from the reply.
                    boolean _result = _input.read_boolean();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("IcheckGlobalDefaultExists", _opsClass);
				if( so == null )
                            continue;
                        PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                            (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    return servant.IcheckGlobalDefaultExists();
				}
				finally {
					_servant_postinvoke(so);
				}
			}
        }
    }

	/**
	 * The request carries no arguments, so the output stream holds only the header built by
	 * `_request`.
	 */
	public void Isave()
		throws ICxServerError
	{
		while(true) {
			if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
				try {
					// A reply is still requested, which lets a failure during the save surface as
					// the declared exception.
					_output = _request("Isave", true);
					_input = _invoke(_output);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(ex.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+ id);
					}
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
				}
				finally {
					_releaseReply(_input);
				}
			} else {
                ServantObject so =
                    _servant_preinvoke("Isave", _opsClass);
				if( so == null )
                    continue;
                PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations servant =
                    (PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations) so.servant;
				try {
                    servant.Isave();
				}
				finally {
					_servant_postinvoke(so);
				}
				return;
			}
        }
    }


	/**
	 * Passed to every `_servant_preinvoke` so the ORB can check that a collocated servant
	 * implements the operations interface, which the casts after each preinvoke rely on.
	 */
	public final static Class _opsClass = PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations.class;
}
