/*
 * Gives a caller access to a possibly remote sequence of strings, one call per query or element.
 * Both operations share one loop. A remote call marshals a request expecting a reply and
 * unmarshals a boolean or a wide string. A local call fetches the servant through
 * _servant_preinvoke and releases it with _servant_postinvoke. A RemarshalException or a null
 * servant makes the loop try again. InextElement alone turns a matching user exception into
 * ICxServerError; any other user exception becomes CORBA UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IStringEnumerationStub extends ObjectImpl implements IStringEnumeration {

    /**
     * Evaluated before _opsClassCache gets any value, so loadClass always runs here once and
     * stores the operations interface for later local type checks.
     */
    public static final Class _opsClass = (_IStringEnumerationStub._opsClassCache == null) ? (_IStringEnumerationStub._opsClassCache = loadClass("PrideTia.IStringEnumerationOperations")) : _IStringEnumerationStub._opsClassCache;
    /**
     * Repository ID reported by _ids, used by the ORB to identify this interface.
     */
    private static String __ids [] = {"IDL:PrideTia/IStringEnumeration:1.0"};
    static Class _opsClassCache;

    public String[] _ids() {
        return __ids;
    }

    /**
     * Neither path declares a user exception, so remote failures arrive only as system exceptions
     * such as UNKNOWN.
     */
    public boolean IhasMoreElements()
    {
        while(true)
        {
                if (false == this._is_local() )
                {
                    org.omg.CORBA.portable.OutputStream _output = null;
                    org.omg.CORBA.portable.InputStream _input = null;

                    try
                    {
                            _output = this._request("IhasMoreElements", true);
                            _input = this._invoke(_output);
                            boolean _result;
                            // The reply body holds just the boolean result.
                            _result = _input.read_boolean();
                            return _result;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _exception)
                    {
                            _exception.getInputStream();
                            String _exception_id = _exception.getId();
                            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException remarshalEx)
                    {
                           // Resend request; the next iteration rechecks _is_local, so the call
                           // may switch between remote and local.
                           continue; //while
                    }
                    finally
                    {
                           // Runs before the return value leaves the method and on every
                           // exception; _input stays null if the request never produced a reply.
                           this._releaseReply(_input);
                    }
                }
                else
                {
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
                    if (null == _so)
                    {
                           // No usable local servant this time, so the loop tries again.
                           continue;
                    }
                    IStringEnumerationOperations _self = (IStringEnumerationOperations)_so.servant;
                    try
                    {
                        return _self.IhasMoreElements();
                    }
                    finally
                    {
                       this._servant_postinvoke(_so);
                    }
                }
         }
    }

    /**
     * Each call fetches one element; a server-side ICxServerError is rebuilt and rethrown to the
     * caller.
     */
    public String InextElement() throws ICxServerError
    {
        while(true)
        {
                if (false == this._is_local() )
                {
                    org.omg.CORBA.portable.OutputStream _output = null;
                    org.omg.CORBA.portable.InputStream _input = null;

                    try
                    {
                        _output = this._request("InextElement", true);
                        _input = this._invoke(_output);

                        String _result;
                        // read_wstring decodes the result as a wide string, matching an IDL
                        // wstring return.
                        _result = _input.read_wstring();
                        return _result;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _exception)
                    {
                        _exception.getInputStream();
                        String _exception_id = _exception.getId();

                        // The exception id picks the mapping; only an ICxServerError id is
                        // unmarshalled into a typed exception.
                        if (_exception_id.equals(ICxServerErrorHelper.id()))
                        {
                                // The helper reads the exception's fields from the reply stream;
                                // the earlier getInputStream result was discarded.
                                throw ICxServerErrorHelper.read(_exception.getInputStream());
                        }
                        else
                        {
                               // Any other user exception id, such as one this client does not
                               // know, appears only in the UNKNOWN message.
                               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                        }
                    }
                    catch (org.omg.CORBA.portable.RemarshalException remarshalEx)
                    {
                           continue;
                    }
                    finally
                    {
                           this._releaseReply(_input);
                    }
                }
                else
                {
                    // Passing _opsClass lets the ORB check that the local servant implements
                    // IStringEnumerationOperations before the cast below.
                    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("InextElement", _opsClass);
                    if (null == _so)
                    {
                            continue;
                    }
                    IStringEnumerationOperations _self = (IStringEnumerationOperations)_so.servant;
                    try
                    {
                            // A local servant's ICxServerError passes straight through; postinvoke
                            // still runs first.
                            return _self.InextElement();
                    }
                    finally
                    {
                            this._servant_postinvoke(_so);
                    }
                }
            }// while
     }// InextElement

    //--------------------------------------------------------
    // class loader accesser:
    //--------------------------------------------------------
    static Class loadClass( String name )
    {
        try
        {
            // Called only from the _opsClass initializer in this file.
            return Class.forName( name );
        }
        catch(ClassNotFoundException ex)
        {
            // Converts the checked exception into an Error, so a missing operations interface
            // fails stub class initialization.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
