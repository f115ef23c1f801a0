/*
 * Client-side proxy for a remote IReposBusObjSpecAttr object. Each public method forwards one read
 * or write of an attribute, or the single IisSimpleType query, to the object it stands for and
 * returns the result. Every method runs the same retry loop. When _is_local() reports a collocated
 * servant, the method calls the servant's operations interface directly, between
 * _servant_preinvoke and _servant_postinvoke. Otherwise it marshals the arguments into a request
 * stream, invokes it, unmarshals the reply and releases it. A RemarshalException or a null
 * ServantObject restarts the loop, and any user exception reply becomes a CORBA UNKNOWN; the only
 * shared state is the static repository ID list and the cached operations class, both fixed at
 * class initialization.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposBusObjSpecAttrStub extends ObjectImpl implements PrideTia.IReposBusObjSpecAttr {
    
    /**
     * Holds the loaded operations class. It has package access and no initializer, so during class
     * initialization it is null and the ternary below takes the loading branch, storing the result
     * here as a side effect of the assignment expression.
     */
    static Class opsClassCache;
    
    /**
     * Class object of the operations interface, passed to every _servant_preinvoke call so the
     * collocated path can be checked against the servant's type. If the named class cannot be
     * loaded, classForName throws NoClassDefFoundError here and this stub class fails to
     * initialize, so none of its methods can run.
     */
    public static final Class _opsClass = 
        (opsClassCache == null) ? opsClassCache = 
        classForName("PrideTia.IReposBusObjSpecAttrOperations") : opsClassCache;
    
    /**
     * The single repository ID this stub reports through _ids(). The array has one entry, so the
     * stub presents exactly one interface type to the ORB.
     */
    private static String[] __ids = {"IDL:PrideTia/IReposBusObjSpecAttr:1.0"};
    
    /**
     * Returns the shared static array itself rather than a copy, so every instance of this stub
     * reports the same list.
     */
    public String[] _ids() {
        return __ids;
    }
    
    /**
     * Reads the name attribute. It has no matching setter in this stub, which fits a read-only IDL
     * attribute. The remote form sends the _get_Iname operation with no arguments and reads one
     * IDL string from the reply.
     */
    public java.lang.String Iname() {
        // The loop exists only for retries. Every successful path leaves through return or a
        // thrown exception, and the two continue statements below re-enter the loop when the call
        // has to be attempted again.
        while (true) {
            // Re-evaluated on each pass. If a servant stops being collocated between attempts, the
            // next iteration switches to the marshalled path instead of failing.
            if (!_is_local()) {
                // Starts as null so the finally block can pass it to _releaseReply even when
                // _request or _invoke throws before any reply stream exists.
                InputStream _in = null;
                try {
                    // The true argument marks the request as expecting a response, which is needed
                    // because the caller waits for the attribute value. The order request, invoke,
                    // read matters because the reply stream only exists after _invoke returns.
                    OutputStream _out = _request("_get_Iname", true);
                    _in = _invoke(_out);
                    // The read call must match the attribute's IDL type. This is a narrow string;
                    // the wide-string attributes further down use read_wstring instead.
                    String _result = _in.read_string();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Collocated branch. The operation name is the same one the remote branch would
                // send, and _opsClass lets the ORB match the servant against the operations
                // interface before the cast below.
                ServantObject _so = _servant_preinvoke("_get_Iname", _opsClass);
                // A null result means the direct call cannot go ahead now. The loop goes round
                // again and re-checks _is_local(), possibly taking the remote branch instead. No
                // postinvoke is owed here, because no preinvoke succeeded.
                if (_so == null) {
                    continue;
                }
                // The cast relies on the servant having been matched against _opsClass. The
                // servant is called as a plain Java object with no marshalling, so the String it
                // returns reaches the caller as that same object.
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    // The return value is computed before finally runs, so _servant_postinvoke
                    // pairs with the successful preinvoke even if the servant throws. Such an
                    // exception reaches the caller unchanged; it is not converted into UNKNOWN.
                    return _self.Iname();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Reads the ordinal position attribute, which, like Iname, has no setter here. The reply
     * carries an IDL long, the 32-bit signed type that maps onto Java int, so values from
     * -2147483648 to 2147483647 pass through without conversion.
     */
    public int IordinalPosition() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IordinalPosition", true);
                    _in = _invoke(_out);
                    int _result = _in.read_long();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IordinalPosition", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IordinalPosition();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Getter for the attribute type. Together with the overload below it forms a read-write
     * attribute, sent as _get_IattrType and _set_IattrType, with the value carried as a narrow IDL
     * string.
     */
    public java.lang.String IattrType() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IattrType", true);
                    _in = _invoke(_out);
                    String _result = _in.read_string();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IattrType", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IattrType();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the attribute type. The argument is marshalled before _invoke, so after a
     * RemarshalException the whole request, argument included, is rebuilt and written again on the
     * next pass.
     */
    public void IattrType(java.lang.String IattrType) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IattrType", true);
                    _out.write_string(IattrType);
                    // The reply stream is taken only so the finally block can release it; a void
                    // setter reads nothing from it. Returning straight after _invoke means the
                    // call is complete as soon as the server has answered.
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IattrType", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    // Unlike the getters, the collocated setter returns after the finally block,
                    // so postinvoke runs first and the method then leaves the loop. An exception
                    // from the servant skips that return and propagates after postinvoke.
                    _self.IattrType(IattrType);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Getter for the business object reference version string. It follows the same remote and
     * collocated paths as Iname, using _get_IbusObjRefVersion as the operation name.
     */
    public java.lang.String IbusObjRefVersion() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IbusObjRefVersion", true);
                    _in = _invoke(_out);
                    String _result = _in.read_string();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IbusObjRefVersion", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IbusObjRefVersion();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Setter half of IbusObjRefVersion. The parameter shadows the method name, which Java permits
     * because methods and local variables live in separate namespaces.
     */
    public void IbusObjRefVersion(java.lang.String IbusObjRefVersion) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IbusObjRefVersion", true);
                    _out.write_string(IbusObjRefVersion);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IbusObjRefVersion", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IbusObjRefVersion(IbusObjRefVersion);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the cardinality as a narrow IDL string. Nothing in the stub parses or checks its
     * content, so any format rules are applied by the servant or server.
     */
    public java.lang.String Icardinality() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_Icardinality", true);
                    _in = _invoke(_out);
                    String _result = _in.read_string();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_Icardinality", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.Icardinality();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Sends the new cardinality string unchanged. The only error paths here are the ORB's system
     * exceptions and the UNKNOWN built from a user exception reply.
     */
    public void Icardinality(java.lang.String Icardinality) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_Icardinality", true);
                    _out.write_string(Icardinality);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_Icardinality", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.Icardinality(Icardinality);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the relationship type as a narrow IDL string through _get_IrelationshipType, with the
     * same retry and release handling as the other getters.
     */
    public java.lang.String IrelationshipType() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IrelationshipType", true);
                    _in = _invoke(_out);
                    String _result = _in.read_string();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IrelationshipType", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IrelationshipType();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the relationship type. As with every setter, the value is written into the request
     * before _invoke, and nothing is read back from the reply.
     */
    public void IrelationshipType(java.lang.String IrelationshipType) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IrelationshipType", true);
                    _out.write_string(IrelationshipType);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IrelationshipType", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IrelationshipType(IrelationshipType);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the maximum length as an IDL long, so a value such as 255 arrives as the Java int 255
     * with no widening or range check.
     */
    public int ImaxLength() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_ImaxLength", true);
                    _in = _invoke(_out);
                    int _result = _in.read_long();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_ImaxLength", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.ImaxLength();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the maximum length with write_long. Negative or very large values are marshalled as
     * they are, because the stub applies no range check before sending.
     */
    public void ImaxLength(int ImaxLength) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_ImaxLength", true);
                    _out.write_long(ImaxLength);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_ImaxLength", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.ImaxLength(ImaxLength);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the key flag. An IDL boolean maps directly to a Java boolean, so read_boolean yields
     * the result with no further conversion.
     */
    public boolean IisKey() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IisKey", true);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IisKey", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IisKey();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the key flag through _set_IisKey. Like the other boolean setters, it sends one value
     * and expects an empty reply.
     */
    public void IisKey(boolean IisKey) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IisKey", true);
                    _out.write_boolean(IisKey);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IisKey", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IisKey(IisKey);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the foreign-key flag. It uses the same boolean unmarshalling and retry rules as
     * IisKey, under its own operation name.
     */
    public boolean IisForeignKey() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IisForeignKey", true);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IisForeignKey", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IisForeignKey();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the foreign-key flag. In the collocated case the servant sees the Java boolean
     * directly, with no marshalling step.
     */
    public void IisForeignKey(boolean IisForeignKey) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IisForeignKey", true);
                    _out.write_boolean(IisForeignKey);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IisForeignKey", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IisForeignKey(IisForeignKey);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the required flag through _get_IisRequired. A user exception reply here becomes
     * UNKNOWN, just as it does for the other attributes.
     */
    public boolean IisRequired() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IisRequired", true);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IisRequired", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IisRequired();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the required flag. The finally block releases the reply on both the return path and
     * the remarshal path.
     */
    public void IisRequired(boolean IisRequired) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IisRequired", true);
                    _out.write_boolean(IisRequired);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IisRequired", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IisRequired(IisRequired);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads application-specific information as an IDL wstring rather than a string, so the reply
     * must be unmarshalled with read_wstring to match the wide-character encoding the attribute is
     * declared with.
     */
    public java.lang.String IappSpecificInfo() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IappSpecificInfo", true);
                    _in = _invoke(_out);
                    // The wide read is required here. Swapping it for read_string would
                    // desynchronise the stub from the server's reply format for this attribute.
                    String _result = _in.read_wstring();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IappSpecificInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IappSpecificInfo();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * The setter mirrors the getter's wide type. Writing with write_wstring keeps the request in
     * the encoding the server expects for this attribute.
     */
    public void IappSpecificInfo(java.lang.String IappSpecificInfo) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IappSpecificInfo", true);
                    _out.write_wstring(IappSpecificInfo);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IappSpecificInfo", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IappSpecificInfo(IappSpecificInfo);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * The default value is another wide-string attribute, so both directions use the wstring read
     * and write calls, as IappSpecificInfo and Icomments do.
     */
    public java.lang.String IdefaultValue() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IdefaultValue", true);
                    _in = _invoke(_out);
                    String _result = _in.read_wstring();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IdefaultValue", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IdefaultValue();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the default value as a wstring. On the collocated path the same String is handed to
     * the servant without any encoding step.
     */
    public void IdefaultValue(java.lang.String IdefaultValue) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IdefaultValue", true);
                    _out.write_wstring(IdefaultValue);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IdefaultValue", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IdefaultValue(IdefaultValue);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads a boolean flag under the operation _get_IisRequiredServerBound. The name must match
     * the server's accessor exactly, because it is the only thing in the request that selects what
     * is read.
     */
    public boolean IisRequiredServerBound() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_IisRequiredServerBound", true);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_IisRequiredServerBound", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IisRequiredServerBound();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes that flag. The collocated branch calls the servant setter of the same name and
     * returns only after postinvoke.
     */
    public void IisRequiredServerBound(boolean IisRequiredServerBound) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_IisRequiredServerBound", true);
                    _out.write_boolean(IisRequiredServerBound);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_IisRequiredServerBound", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.IisRequiredServerBound(IisRequiredServerBound);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Reads the comments attribute as a wide string, using read_wstring like the other free-text
     * attributes in this stub.
     */
    public java.lang.String Icomments() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_Icomments", true);
                    _in = _invoke(_out);
                    String _result = _in.read_wstring();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_Icomments", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.Icomments();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Writes the comments attribute with write_wstring. The method retries on RemarshalException
     * and on a null ServantObject, exactly like the other setters.
     */
    public void Icomments(java.lang.String Icomments) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_set_Icomments", true);
                    _out.write_wstring(Icomments);
                    _in = _invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_set_Icomments", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    _self.Icomments(Icomments);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
    
    /**
     * Unlike every other method here, this one sends the bare name IisSimpleType with no _get_
     * prefix, which is how an IDL operation rather than an attribute is addressed. It takes no
     * arguments and returns one boolean.
     */
    public boolean IisSimpleType() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("IisSimpleType", true);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch (ApplicationException _ex) {
                    _ex.getInputStream();
                    String _id = _ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch (RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // The collocated path uses the same bare operation name, so both branches identify
                // the call in the same way.
                ServantObject _so = _servant_preinvoke("IisSimpleType", _opsClass);
                if (_so == null) {
                    continue;
                }
                IReposBusObjSpecAttrOperations _self = (IReposBusObjSpecAttrOperations) _so.servant;
                try {
                    return _self.IisSimpleType();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /**
     * Loads a class by name with Class.forName, which uses this class's own loader. It turns the
     * checked ClassNotFoundException into NoClassDefFoundError so it can be called from the static
     * field initializer above, where checked exceptions are not allowed.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // The new error keeps only the original exception's message; the
            // ClassNotFoundException itself is not attached as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
}
