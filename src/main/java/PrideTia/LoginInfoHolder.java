/*
 * Wraps one LoginInfo as a CORBA Streamable, so an ORB can read, write and type it; each call is
 * handed to LoginInfoHelper, and value stays null until set or read.
 */
package PrideTia;

public final class LoginInfoHolder implements org.omg.CORBA.portable.Streamable {
    public LoginInfo value;

    public LoginInfoHolder() {
    }

    public LoginInfoHolder(LoginInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is) {
        value = LoginInfoHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os) {
        LoginInfoHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return LoginInfoHelper.type();
    }
}
