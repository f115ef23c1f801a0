/*
 * Client-side proxy for the connection-cache interface: each public method forwards one named
 * operation either over the ORB or straight to a collocated servant, and hands back its result.
 * Every method runs the same retry loop. When the object is remote, it marshals the arguments into
 * a request, invokes it and unmarshals the reply. When the object is local, it gets the servant
 * through _servant_preinvoke, casts it to the operations interface and calls it directly. A
 * finally block releases the reply or ends the local call, whichever was begun. Declared
 * IConnCacheException user exceptions are rebuilt from the reply, any other user exception becomes
 * CORBA UNKNOWN, and remarshal requests restart the loop.
 */
package GalnoBex;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the ORB's ObjectImpl to inherit _request, _invoke, _is_local, _releaseReply and the
 * servant pre- and post-invoke hooks that every method below depends on.
 */
public class _IconnectionCacheStub extends ObjectImpl implements IconnectionCache {
    /**
     * The single repository id this stub reports, written in IDL form; it identifies the interface
     * type of the object reference.
     */
    private static String[] ids = { "IDL:GalnoBex/IconnectionCache:1.0" };

    /**
     * Returns the static array itself rather than a copy, so every stub instance shares the same
     * array.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Sends the pool name as an IDL string and reads back an Iconnection object reference through
     * IconnectionHelper. IConnCacheException is the one user exception it passes on to the caller.
     */
    public Iconnection IgetConnection(String poolName) throws IConnCacheException {
        final String opName = "IgetConnection";
        // Loops until a branch returns or throws. Only the null-servant case and
        // RemarshalException go round again, and each pass starts with fresh locals, so nothing
        // from a failed attempt is reused.
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                // The remote branch is taken when the reference is not collocated with its servant
                // in this process.
                if (!_is_local()) {

                    // Set before _request, so the finally block takes the reply-release branch
                    // rather than the servant branch even if marshalling or invocation throws part
                    // way.
                    usingJdkStream = true;

                    // The true argument asks for a response. The operation name must match the IDL
                    // operation exactly, because the server dispatches on it.
                    jdkRequest = _request(opName, true);
                    // Arguments must be written in IDL parameter order; here the pool name is the
                    // only one.
                    jdkRequest.write_string(poolName);
                    // _invoke sends the request and blocks for the reply. A user exception arrives
                    // as ApplicationException and a request to resend arrives as
                    // RemarshalException; both are handled below.
                    jdkResponse = _invoke(jdkRequest);

                    // The return expression decodes the reply before the finally block runs, so
                    // the stream is still open while it is read.
                    return IconnectionHelper.read(jdkResponse);
                }

                // Local branch: asks the ORB for the servant, passing the operations interface
                // class so the returned servant can be cast to it.
                so = _servant_preinvoke(opName, _opsClass);

                // Null means the servant cannot be used locally for this attempt, so the loop
                // starts over. Because so stays null, the finally block has nothing to end.
                if (so == null)
                    continue;
                // This cast relies on _opsClass naming IconnectionCacheOperations. The servant is
                // then called directly, with no marshalling.
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                // An IConnCacheException thrown by the servant propagates unchanged, because only
                // ApplicationException and RemarshalException are caught.
                return so_op.IgetConnection(poolName);

            } catch (ApplicationException rt) {
                rt.getInputStream();
                // The repository id of the user exception; it decides which helper can decode the
                // reply body.
                String id = rt.getId();
                // A matching id is decoded from the exception's stream into a typed
                // IConnCacheException. Any other id cannot be mapped to a declared exception and
                // ends in UNKNOWN.
                if (id.equals(IConnCacheExceptionHelper.id()))
                    throw IConnCacheExceptionHelper.read(rt.getInputStream());
                // The message carries the repository id, so the caller can still tell which
                // exception the server raised.
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                // Retries the whole call, marshalling the arguments again from scratch.
                continue;
            } finally {
                // Runs on every exit, including return and continue. A remote attempt releases its
                // reply, and a local attempt that got a servant ends the call; an attempt that got
                // neither does nothing here.
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    // Pairs with the _servant_preinvoke above. Testing so for null avoids ending a
                    // call that never began.
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Takes no arguments and returns a 32-bit IDL long as a Java int. It declares no user
     * exception, so any ApplicationException becomes UNKNOWN.
     */
    public int IgetOpenConnections() {
        final String opName = "IgetOpenConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    // With no arguments, the request body is empty and is sent as soon as it is
                    // created.
                    jdkResponse = _invoke(jdkRequest);

                    // read_long decodes the IDL long, which maps to a Java int.
                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetOpenConnections();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                // No user exception is declared for this operation, so every id ends here. UNKNOWN
                // is an unchecked CORBA system exception and needs no throws clause.
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Same shape as IgetOpenConnections: no arguments, one IDL long result, and every user
     * exception mapped to UNKNOWN.
     */
    public int IgetAvailConnections() {
        final String opName = "IgetAvailConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    // The reader must match the type the server writes, here a 32-bit IDL long.
                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetAvailConnections();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * The same no-argument, int-returning pattern; only the operation name sent to the server
     * differs.
     */
    public int IgetInUseConnections() {
        final String opName = "IgetInUseConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    // Decoded as an IDL long, like the other connection counts.
                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetInUseConnections();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Another no-argument count getter; its dispatch and error handling are identical to
     * IgetOpenConnections.
     */
    public int IgetScavengedConnections() {
        final String opName = "IgetScavengedConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    // The reply holds a single IDL long and nothing else.
                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetScavengedConnections();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Returns a 64-bit value. The reply is decoded with read_longlong, because IDL long long maps
     * to a Java long.
     */
    public long IgetIdleTimeOut() {
        final String opName = "IgetIdleTimeOut";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    // Reading this with read_long would take only four bytes, so the reader has to
                    // stay matched to the long long the operation returns.
                    return jdkResponse.read_longlong();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetIdleTimeOut();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Returns an IDL double, decoded with read_double; there are no arguments.
     */
    public double IgetScavengeRate() {
        final String opName = "IgetScavengeRate";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    // The double is read before the finally block releases the reply.
                    return jdkResponse.read_double();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetScavengeRate();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Void operation with one 64-bit argument, written with write_longlong. The remote branch
     * reads nothing back, but because a response was requested it still waits in _invoke for the
     * server to finish.
     */
    public void IsetIdleTimeOut(long newTimeout) {
        final String opName = "IsetIdleTimeOut";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkRequest.write_longlong(newTimeout);
                    jdkResponse = _invoke(jdkRequest);

                    // The reply carries no result, yet it is still released in the finally block.
                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                // The value is passed straight through; the stub itself checks no range.
                so_op.IsetIdleTimeOut(newTimeout);

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Sends one IDL double; otherwise it follows the same void pattern as IsetIdleTimeOut.
     */
    public void IsetScavengeRate(double newRate) {
        final String opName = "IsetScavengeRate";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    // write_double marshals the rate as an IDL double, matching the type
                    // IgetScavengeRate reads back.
                    jdkRequest.write_double(newRate);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IsetScavengeRate(newRate);

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * No-argument getter that returns an IDL long as a Java int; user exceptions become UNKNOWN.
     */
    public int IgetMaxConnections() {
        final String opName = "IgetMaxConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetMaxConnections();

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Sends the new maximum as a 32-bit IDL long. No result is read, and user exceptions become
     * UNKNOWN.
     */
    public void IsetMaxConnections(int newMaxConns) {
        final String opName = "IsetMaxConnections";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    // The int is written as an IDL long, four bytes on the wire.
                    jdkRequest.write_long(newMaxConns);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IsetMaxConnections(newMaxConns);

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Per-pool lookup: sends the pool name and reads an IDL long. Like IgetConnection, it rebuilds
     * IConnCacheException from the reply, and any other user exception id becomes UNKNOWN.
     */
    public int IgetMinConnsOnPool(String poolName) throws IConnCacheException {
        final String opName = "IgetMinConnsOnPool";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    // The pool name is the only argument and is written as an IDL string.
                    jdkRequest.write_string(poolName);
                    jdkResponse = _invoke(jdkRequest);

                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetMinConnsOnPool(poolName);

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();
                if (id.equals(IConnCacheExceptionHelper.id()))
                    throw IConnCacheExceptionHelper.read(rt.getInputStream());
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Mirrors IgetMinConnsOnPool under a different operation name, with the same argument, result
     * type and exception mapping.
     */
    public int IgetMaxConnsOnPool(String poolName) throws IConnCacheException {
        final String opName = "IgetMaxConnsOnPool";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    // The pool name is marshalled exactly as in IgetMinConnsOnPool.
                    jdkRequest.write_string(poolName);
                    jdkResponse = _invoke(jdkRequest);

                    return jdkResponse.read_long();
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                return so_op.IgetMaxConnsOnPool(poolName);

            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();
                if (id.equals(IConnCacheExceptionHelper.id()))
                    throw IConnCacheExceptionHelper.read(rt.getInputStream());
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Takes two arguments, written name first and count second. This order must match the IDL
     * parameter order the server reads in, or the server would decode the string bytes as the
     * count.
     */
    public void IsetMinConnsOnPool(String poolname, int newMin) throws IConnCacheException {
        final String opName = "IsetMinConnsOnPool";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkRequest.write_string(poolname);
                    // The count follows the string on the wire as a 32-bit IDL long.
                    jdkRequest.write_long(newMin);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IsetMinConnsOnPool(poolname, newMin);

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();
                if (id.equals(IConnCacheExceptionHelper.id()))
                    throw IConnCacheExceptionHelper.read(rt.getInputStream());
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Same as IsetMinConnsOnPool but for the pool's upper bound. The stub does not compare the
     * value with the current minimum.
     */
    public void IsetMaxConnsOnPool(String poolname, int newMax) throws IConnCacheException {
        final String opName = "IsetMaxConnsOnPool";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkRequest.write_string(poolname);
                    // Written after the pool name, in the same order the local call passes them.
                    jdkRequest.write_long(newMax);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IsetMaxConnsOnPool(poolname, newMax);

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();
                if (id.equals(IConnCacheExceptionHelper.id()))
                    throw IConnCacheExceptionHelper.read(rt.getInputStream());
                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * No arguments and no result: the call only triggers the operation and waits for the server's
     * reply.
     */
    public void IstartTests() {
        final String opName = "IstartTests";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IstartTests();

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    /**
     * Counterpart of IstartTests, with the same empty request and reply. The stub enforces no
     * order between the two calls.
     */
    public void IendTests() {
        final String opName = "IendTests";
        while (true) {
            InputStream jdkResponse = null;
            OutputStream jdkRequest = null;
            ServantObject so = null;
            boolean usingJdkStream = false; // true when the call goes through a remote request
            try {
                if (!_is_local()) {

                    usingJdkStream = true;

                    jdkRequest = _request(opName, true);
                    jdkResponse = _invoke(jdkRequest);

                    return;
                }

                so = _servant_preinvoke(opName, _opsClass);

                if (so == null)
                    continue;
                IconnectionCacheOperations so_op = (IconnectionCacheOperations)so.servant;

                so_op.IendTests();

                return;
            } catch (ApplicationException rt) {
                rt.getInputStream();
                String id = rt.getId();

                throw new UNKNOWN("Unexpected User Exception: " + id);
            } catch (RemarshalException rm) {
                continue;
            } finally {
                if (usingJdkStream) {
                    _releaseReply(jdkResponse);
                } else if (so != null) {
                    _servant_postinvoke(so);
                }
            }

        }
    }


    // Operations interface used for local (collocated) dispatch, looked up once and cached.
    public static final Class _opsClass = _IconnectionCacheStub.opsClassCache == null
            ? (_IconnectionCacheStub.opsClassCache = classForName("GalnoBex.IconnectionCacheOperations"))
            : _IconnectionCacheStub.opsClassCache;
    /**
     * Static fields initialise in source order. When _opsClass is set, this field still holds its
     * default null, so the class is loaded once and stored here, and both fields then refer to the
     * same Class.
     */
    static Class opsClassCache;

    /**
     * Loads the class with Class.forName, which uses this stub's defining loader. A
     * ClassNotFoundException becomes NoClassDefFoundError, so a missing operations interface
     * surfaces as an Error during class initialisation instead of a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the original exception is carried over into the Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
