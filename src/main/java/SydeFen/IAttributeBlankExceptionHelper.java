/*
 * Marshals IAttributeBlankException on ORB streams and in Any values. On the wire it is the
 * repository id as a string followed by IerrorMessage as a wide string. read checks that id before
 * building the exception, and write emits the same two fields. insert wraps the value in
 * IAttributeBlankExceptionHolder, and type builds a one-member exception TypeCode on first use.
 */
package SydeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL definition of exception "IAttributeBlankException"
*/
public final class IAttributeBlankExceptionHelper {
  private static TypeCode typeCode;
  private static boolean initializing;
  static Class typeCodeClass;

  //ORB access
  private static ORB _orb() {
    return ORB.init();
  }

  // Read method
  public static IAttributeBlankException read(InputStream _input) { 
    // If the first string is any other id, MARSHAL is thrown with "Mismatched repository id" and
    // nothing more is read.
    if (!_input.read_string().equals(id()))
      throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
    IAttributeBlankException _result = 
      new IAttributeBlankException();      
    _result.IerrorMessage = _input.read_wstring();
    return _result;
  }

  // Write method
  public static void write(OutputStream _output, 
                           IAttributeBlankException value) { 
    _output.write_string(id());
    _output.write_wstring(value.IerrorMessage);
  }

  // Helper method to insert 
  public static void insert(Any any, IAttributeBlankException value) {
    any.insert_Streamable(new IAttributeBlankExceptionHolder(value));
  }
  
  // Helper method to extract
  public static IAttributeBlankException extract(Any any) { 
    // A com.inprise.vbroker.CORBA.Any hands the value back through a holder. Any other Any is read
    // as a stream, which passes through the same id check.
    if ((java.lang.Object)any 
        instanceof com.inprise.vbroker.CORBA.Any) {
      /* VisiBroker Any: extract through a holder */
      IAttributeBlankExceptionHolder h = 
        new IAttributeBlankExceptionHolder();
      ((com.inprise.vbroker.CORBA.Any)(java.lang.Object)any).extract_Streamable(h);
      return h.value;
    }
    else {
      /* fall back to using a stream */
      return read(any.create_input_stream());
    }
  }

  // Type code
  public static TypeCode type() {
    if (typeCode == null) {
      synchronized (typeCodeClass == null 
          ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))
          : typeCodeClass) {
        if (typeCode == null) {
          // The single member is IerrorMessage of wide-string kind, matching the field that write
          // puts on the wire.
          StructMember[] members = new StructMember[1];
          members[0] = new StructMember(
            "IerrorMessage",
            _orb().get_primitive_tc(TCKind.tk_wstring),
            null
          );
          typeCode = _orb().create_exception_tc(id(),"IAttributeBlankException",members);
        }
      }
    }
    return typeCode;
  }

  // Repository ID
  public static String id() {
    return "IDL:SydeFen/IAttributeBlankException:1.0";
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
