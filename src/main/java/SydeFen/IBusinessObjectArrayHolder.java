package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "IBusinessObjectArray"
*/
public final class IBusinessObjectArrayHolder implements Streamable {
  /**
   * Internal IBusinessObjectArray value
   */
  public IBusinessObjectArray value;

  /**
   * Default constructor
   */
  public IBusinessObjectArrayHolder() { }

  /**
   * Constructor with value initialisation
   * @param value the initial value
   */
  public IBusinessObjectArrayHolder(IBusinessObjectArray value) {
    // The value may be null, which is written as a nil reference.
    this.value = value;
  }

  /**
   * Read from input stream
   * @param input the CDR input stream to read from
   */
  public void _read(InputStream input) {
    // Reading replaces any earlier value with the reference from the stream.
    value = IBusinessObjectArrayHelper.read(input);
  }

  /**
   * Write to output stream
   * @param output the CDR output stream to write to
   */
  public void _write(OutputStream output) {
    // The helper's checks apply here: a non-CORBA 2.3 stream, or a non-ObjectImpl value, throws
    // BAD_PARAM.
    IBusinessObjectArrayHelper.write(output, value);
  }

  /**
   * TypeCode
   */
  public TypeCode _type() {
    return IBusinessObjectArrayHelper.type();
  }
}
