/*
 * Streamable wrapper around one IAttributeNotSetException. insert uses it to place the exception
 * in an Any, and every stream and TypeCode call goes through IAttributeNotSetExceptionHelper.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "IAttributeNotSetException"
*/
public final class IAttributeNotSetExceptionHolder implements Streamable {
  public IAttributeNotSetException value;

  public IAttributeNotSetExceptionHolder() { }

  public IAttributeNotSetExceptionHolder(IAttributeNotSetException value) {
    this.value = value;
  }

  /**
   * Overwrites value with a new exception read from the stream, so the stream must start at the
   * repository id.
   */
  public void _read(InputStream input) {
    value = IAttributeNotSetExceptionHelper.read(input);
  }

  public void _write(OutputStream output) {
    IAttributeNotSetExceptionHelper.write(output, value);
  }

  public TypeCode _type() {
    return IAttributeNotSetExceptionHelper.type();
  }
}
