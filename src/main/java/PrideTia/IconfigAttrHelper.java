/*
 * Marshals one IconfigAttr by writing subsystemName, attrName, attrValue and then attrType, and
 * reads them back in that same order, which the peer must match. insert and extract go through
 * IconfigAttrHolder; extract uses the holder when the Any is the com.inprise.vbroker subclass and
 * otherwise reads from the Any's input stream. type() lazily builds a struct TypeCode whose four
 * members follow the same field order and caches it.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
*    Generated from IDL struct "IconfigAttr"
*/

public final class IconfigAttrHelper
{
    private static ORB _orb()
    {
        return ORB.init();
    }

    public static IconfigAttr read(InputStream _istream)
    {
        // Starts from the no-argument constructor and overwrites each field as it is read, so a
        // failing stream throws before the result is returned.
        IconfigAttr _result = new IconfigAttr();
        _result.subsystemName = _istream.read_string();
        _result.attrName = _istream.read_string();
        _result.attrValue = _istream.read_string();
        _result.attrType = _istream.read_boolean();
        return _result;
    }

    public static void write(OutputStream _ostream, IconfigAttr _value)
    {
        _ostream.write_string(_value.subsystemName);
        _ostream.write_string(_value.attrName);
        _ostream.write_string(_value.attrValue);
        _ostream.write_boolean(_value.attrType);
    }

    public static void insert(Any _any, IconfigAttr _value)
    {
        // Stores a holder that refers to the given struct; the struct is not copied, so later
        // changes to _value are seen through the holder.
        _any.insert_Streamable(new IconfigAttrHolder(_value));
    }

    public static IconfigAttr extract(Any _any)
    {
        IconfigAttr _value;
        if (_any instanceof com.inprise.vbroker.CORBA.Any)
		{
            IconfigAttrHolder _h = new IconfigAttrHolder();
            ((com.inprise.vbroker.CORBA.Any) _any).extract_Streamable( _h );
            _value = _h.value;
        }
		else
		{
            _value = read(_any.create_input_stream());
        }
        return _value;
    }

    private static boolean _inited = false;
    private static boolean _initing = false;
    private static TypeCode _type;
    private static boolean _initializing = false;
    public static TypeCode type()
    {
        if (_type == null) {
            synchronized (_OB_getCorbaClass("org.omg.CORBA.TypeCode")) {
                if(_type == null)
                {
                    // Because the lock is reentrant, a nested type() call on the same thread while
                    // the members are being built would get a recursive TypeCode for this id
                    // instead of looping. The four members here are all primitive TypeCodes, so
                    // that nested call does not happen.
                    if (_initializing)
                        return _orb().create_recursive_tc(id());
                    _initializing = true;
                    // Member order and names must match read and write: for example, member 3 is
                    // the boolean attrType.
                    StructMember[] _members = new StructMember[4];
                    _members[0] = new StructMember("subsystemName", _orb().get_primitive_tc(TCKind.tk_string), null);
                    _members[1] = new StructMember("attrName", _orb().get_primitive_tc(TCKind.tk_string), null);
                    _members[2] = new StructMember("attrValue", _orb().get_primitive_tc(TCKind.tk_string), null);
                    _members[3] = new StructMember("attrType", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                    _type = _orb().create_struct_tc(id(), "IconfigAttr", _members);
                // Clears the flag so that later calls take the cached _type path.
                _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IconfigAttr:1.0";
    }

    static Class _OB_getCorbaClass(String _OB_class)
    {
        try
        {
            return Class.forName(_OB_class);
        } catch( ClassNotFoundException _OB_ex )
        {
            throw new NoClassDefFoundError(_OB_ex.getMessage());
        }
    }
}
