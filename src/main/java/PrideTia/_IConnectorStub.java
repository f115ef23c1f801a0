/*
 * Client-side proxy for the IConnector interface, letting a caller drive a connector: activation,
 * start, stop and pause, property get, set and delete, statistics, resources and queue
 * enumeration. Each operation method runs the same retry loop. When the object is remote, it
 * writes the operation name and arguments into a request, invokes it, reads the reply and maps a
 * returned user exception by its repository id. When the object is colocated, it takes the servant
 * from _servant_preinvoke, calls it directly and releases it in a finally. The only shared state
 * is the static operations class resolved once at class initialization and the repository id
 * array.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

/**
 *	Generated from IDL interface "IConnector"
 */

public  class _IConnectorStub
	extends ObjectImpl
	implements IConnector
{
	/**
	 * Resolves IConnectorOperations once while the class initializes. Static initializers run in
	 * text order and this one comes before the opsClassCache declaration below, so the cache is
	 * still null here; classForName is therefore called and its result stored in both fields. The
	 * value is later passed to every _servant_preinvoke as the type a colocated servant must
	 * implement.
	 */
	public static final Class _opsClass = _IConnectorStub.opsClassCache == null ? _IConnectorStub.opsClassCache = _IConnectorStub.classForName("PrideTia.IConnectorOperations") : _IConnectorStub.opsClassCache;
	/**
	 * Reports the repository ids this stub stands for; the list below has exactly one entry.
	 */
	public String[] _ids() { return __ids; }
	/**
	 * The one readable entry names module PrideTia, interface IConnector and version 1.0.
	 */
	private static String[] __ids = {
		"IDL:PrideTia/IConnector:1.0"};

	/**
	 * Activates the connector. ICxServerError raised by a remote server arrives as a user
	 * exception and is rebuilt here from the reply stream.
	 */
	public void Iactivate() throws ICxServerError 
	{
		// The loop repeats only on a RemarshalException or when no colocated servant is available.
		// Every other path returns, throws or reaches the break at the end.
		while(true) {
			// Locality is checked again on each pass, so a retry can switch between the remote and
			// the colocated branch.
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					// The true flag asks for a reply, so _invoke waits for the server's answer.
					// Only the operation name is sent because this operation takes no arguments.
					out = _request("Iactivate", true);
					// A void operation has no result to read, so the stream is kept only so
					// finally can release it.
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					// The repository id the server put on the reply decides which Java exception
					// is thrown.
					String id = e.getId();
					// ICxServerError is the only declared exception, and its helper rebuilds it
					// from the reply stream. Any other id becomes CORBA UNKNOWN with the id
					// appended, so an id X gives the message Unexpected User Exception: X.
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					// The ORB signals that the request must be built and sent again, so the whole
					// call restarts from the locality check.
					continue;
				} finally {
					// Runs on every exit from the try, after any result has already been read.
					// This includes the case where _invoke threw and incoming is still null.
					_releaseReply(incoming);
				}
			} else {
				// Asks the ORB for the colocated servant under this operation's name, with
				// _opsClass as the type it must implement.
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("Iactivate", _opsClass);
				// A null servant cannot be used directly right now, so the loop retries, possibly
				// through the remote branch.
				if(so == null) continue;
				// The cast relies on the servant having been matched against _opsClass in the call
				// above.
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					// Exceptions from the servant, ICxServerError included, reach the caller
					// unchanged, with no repository-id mapping.
					self.Iactivate();
				} finally {
					// Pairs with the successful _servant_preinvoke above and runs even if the
					// servant threw.
					_servant_postinvoke(so);
				}
			}
			// Reached only after the local call returns normally; the remote branch has already
			// left through return.
			break;
		}
	}

	/**
	 * Same shape as Iactivate, but no user exception is declared. Any user exception from the
	 * server therefore surfaces as CORBA UNKNOWN.
	 */
	public void Ideactivate() 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("Ideactivate", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					// With no declared user exception to match, the id only goes into the UNKNOWN
					// message.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("Ideactivate", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.Ideactivate();
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Returns a reference to the connector's agent, decoded from the remote reply by
	 * IConnectorAgentHelper.
	 */
	public IConnectorAgent IgetConnectorAgent() throws ICxServerError 
	{
		// No break follows this loop because both branches return or throw. The only ways back to
		// the top are the continue on RemarshalException and the continue on a null servant.
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetConnectorAgent", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					// The result must be read before return, since finally releases the reply
					// stream as the method leaves the try.
					IConnectorAgent _result = IConnectorAgentHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetConnectorAgent", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					// The servant's result is returned directly, and _servant_postinvoke still
					// runs before the caller receives it.
					return self.IgetConnectorAgent();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Fetches the connector's status, decoded by IConnStatusHelper. ICxServerError is the one user
	 * exception mapped.
	 */
	public IConnStatus IgetStatus() throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetStatus", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IConnStatus _result = IConnStatusHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetStatus", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetStatus();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Fetches connector-wide statistics; both branches mirror IgetStatus apart from the helper
	 * that decodes the reply.
	 */
	public IConnStatistics IgetStatistics() throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetStatistics", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IConnStatistics _result = IConnStatisticsHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetStatistics", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetStatistics();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Fetches statistics for one business object, chosen by its name and version strings.
	 */
	public IConnBOStatistics IgetBOStatistics(String BOName, String BOVer) throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetBOStatistics", true);
					// Arguments are written in signature order, BOName and then BOVer. A call with
					// "Order" and "1.0" therefore sends the operation name, then Order, then 1.0.
					out.write_string (BOName);
					out.write_string (BOVer);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IConnBOStatistics _result = IConnBOStatisticsHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetBOStatistics", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					// On the local path the two strings go straight to the servant without any
					// marshalling.
					return self.IgetBOStatistics(BOName, BOVer);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns the application session reference. Like Ideactivate it declares no user exception,
	 * so any from the server becomes UNKNOWN.
	 */
	public IConnControllerApplicationSession IgetApplicationSession() 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetApplicationSession", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IConnControllerApplicationSession _result = IConnControllerApplicationSessionHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetApplicationSession", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetApplicationSession();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sets one named property, and can fail with INoRuntimeUpdateException or ICxServerError.
	 */
	public void IsetProperty(String name, String value) throws INoRuntimeUpdateException, ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IsetProperty", true);
					// The name goes out as a narrow string but the value as a wide string,
					// matching IgetProperty, which reads values back with read_wstring.
					out.write_string (name);
					out.write_wstring (value);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					// The two declared exceptions are tested in turn, and the first matching id is
					// thrown. An id matching neither falls through to UNKNOWN.
					if (id.equals(INoRuntimeUpdateExceptionHelper.id())) {
						throw INoRuntimeUpdateExceptionHelper.read(e.getInputStream());
					}
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IsetProperty", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IsetProperty(name, value);
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Works like IsetProperty but adds an integer type code after the value.
	 */
	public void IsetPropertyValueAndType(String name, String value, int type) throws INoRuntimeUpdateException, ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IsetPropertyValueAndType", true);
					out.write_string (name);
					out.write_wstring (value);
					// The int is written last, as a 32-bit CORBA long. Arguments "X", "5" and 2 go
					// out as string X, wide string 5, long 2.
					out.write_long (type);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					// Same mapping order as in IsetProperty: INoRuntimeUpdateException first, then
					// ICxServerError, then UNKNOWN for any other id.
					if (id.equals(INoRuntimeUpdateExceptionHelper.id())) {
						throw INoRuntimeUpdateExceptionHelper.read(e.getInputStream());
					}
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IsetPropertyValueAndType", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IsetPropertyValueAndType(name, value, type);
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Reads one property value by name. The value comes back as a wide string, the counterpart of
	 * the write_wstring in the setters.
	 */
	public String IgetProperty(String name) throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetProperty", true);
					out.write_string (name);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					// Reading with read_wstring rather than read_string keeps this side in step
					// with how the value was written.
					String _result = incoming.read_wstring();
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetProperty", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetProperty(name);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Removes one named property; only ICxServerError is mapped, and the local path breaks out
	 * after the servant returns.
	 */
	public void IdeleteProperty(String name) throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IdeleteProperty", true);
					out.write_string (name);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IdeleteProperty", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IdeleteProperty(name);
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Returns an IInstanceQueueEnumeration reference, decoded by its helper; ICxServerError is the
	 * only mapped exception.
	 */
	public IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetInstanceQueueEnum", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IInstanceQueueEnumeration _result = IInstanceQueueEnumerationHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetInstanceQueueEnum", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetInstanceQueueEnum();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Returns every property definition as an array. The getOrdered flag travels as a CORBA
	 * boolean and reaches the servant unchanged on the local path.
	 */
	public ConnectorPropsDef[] IgetAllProperties(boolean getOrdered) throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetAllProperties", true);
					out.write_boolean (getOrdered);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					// The whole array is decoded by ConnectorPropsDefArrayHelper before finally
					// releases the stream.
					ConnectorPropsDef[] _result = ConnectorPropsDefArrayHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetAllProperties", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetAllProperties(getOrdered);
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Start, stop and pause declare ICwServerException instead of ICxServerError, so only that id
	 * is mapped. Every other id becomes UNKNOWN.
	 */
	public void IStart() throws ICwServerException 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IStart", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IStart", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IStart();
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Stops the connector; the error handling and retry behave exactly as in IStart.
	 */
	public void IStop() throws ICwServerException 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IStop", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IStop", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IStop();
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Pauses the connector; the error handling and retry behave exactly as in IStart.
	 */
	public void IPause() throws ICwServerException 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IPause", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IPause", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IPause();
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Returns all resources as an array decoded by IResourceArrayHelper, with ICwServerException
	 * as the mapped exception.
	 */
	public IResource[] IgetAllResources() throws ICwServerException 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IgetAllResources", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					IResource[] _result = IResourceArrayHelper.read(incoming);
					return _result;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IgetAllResources", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					return self.IgetAllResources();
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Sends the whole resource array in one request. On the local path the same array reference is
	 * handed to the servant, so the servant sees the caller's array object itself.
	 */
	public void IupdateResources(IResource[] resourceArray) throws ICwServerException 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IupdateResources", true);
					// The array is marshalled through its helper because it is a structured type,
					// not a primitive the stream writes directly.
					IResourceArrayHelper.write(out, resourceArray);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICwServerExceptionHelper.id())) {
						throw ICwServerExceptionHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IupdateResources", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IupdateResources(resourceArray);
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}

	/**
	 * Refreshes the connector. It declares ICxServerError, unlike the start, stop and pause group,
	 * and otherwise follows the void-operation pattern.
	 */
	public void IrefreshConnector() throws ICxServerError 
	{
		while(true) {
			if(!this._is_local()) {
				org.omg.CORBA.portable.OutputStream out = null;
				org.omg.CORBA.portable.InputStream incoming = null;
				try {
					out = _request("IrefreshConnector", true);
					incoming = (org.omg.CORBA.portable.InputStream)_invoke(out);
					return;
				} catch(org.omg.CORBA.portable.ApplicationException e) {
					e.getInputStream();
					String id = e.getId();
					if (id.equals(ICxServerErrorHelper.id())) {
						throw ICxServerErrorHelper.read(e.getInputStream());
					}
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + id);
				} catch(org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} finally {
					_releaseReply(incoming);
				}
			} else {
				org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("IrefreshConnector", _opsClass);
				if(so == null) continue;
				IConnectorOperations self = (IConnectorOperations)(so.servant);
				try {
					self.IrefreshConnector();
				} finally {
					_servant_postinvoke(so);
				}
			}
			break;
		}
	}
  /**
   * Holds the resolved operations class. It has no initializer, so the value assigned while
   * _opsClass was set up is not reset.
   */
  static Class opsClassCache;

  /**
   * Wraps Class.forName so that a missing class becomes NoClassDefFoundError, an unchecked error
   * that a static field initializer may throw, with the original message kept.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
