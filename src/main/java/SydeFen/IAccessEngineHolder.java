package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "IAccessEngine"
*/
public final class IAccessEngineHolder implements Streamable {
  /**
   * Internal IAccessEngine value
   */
  public IAccessEngine value;

  /**
   * Default constructor
   */
  public IAccessEngineHolder() { }

  /**
   * Constructor with value initialisation
   * @param value the initial value
   */
  public IAccessEngineHolder(IAccessEngine value) {
    // The value may be null, which is written as a nil reference.
    this.value = value;
  }

  /**
   * Read from input stream
   * @param input the CDR input stream to read from
   */
  public void _read(InputStream input) {
    // Reading replaces any earlier value with the reference from the stream.
    value = IAccessEngineHelper.read(input);
  }

  /**
   * Write to output stream
   * @param output the CDR output stream to write to
   */
  public void _write(OutputStream output) {
    // The helper's stream checks apply here, so a non-CORBA 2.3 stream throws BAD_PARAM.
    IAccessEngineHelper.write(output, value);
  }

  /**
   * TypeCode
   */
  public TypeCode _type() {
    return IAccessEngineHelper.type();
  }
}
