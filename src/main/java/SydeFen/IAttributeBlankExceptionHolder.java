/*
 * Streamable wrapper around one IAttributeBlankException. It is used when inserting the exception
 * into an Any, and it delegates reading, writing and the TypeCode to
 * IAttributeBlankExceptionHelper.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "IAttributeBlankException"
*/
public final class IAttributeBlankExceptionHolder implements Streamable {
  public IAttributeBlankException value;

  public IAttributeBlankExceptionHolder() { }

  public IAttributeBlankExceptionHolder(IAttributeBlankException value) {
    this.value = value;
  }

  /**
   * Replaces value with a newly read exception, so the stream must be positioned at the repository
   * id string.
   */
  public void _read(InputStream input) {
    value = IAttributeBlankExceptionHelper.read(input);
  }

  public void _write(OutputStream output) {
    IAttributeBlankExceptionHelper.write(output, value);
  }

  public TypeCode _type() {
    return IAttributeBlankExceptionHelper.type();
  }
}
