// Stand-in for the VisiBroker OAD activation policy enumeration
// (com.inprise.vbroker.extension.Policy), not served on Maven Central.
package com.inprise.vbroker.extension;

public final class Policy implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _SHARED_SERVER = 0;
    public static final int _UNSHARED_SERVER = 1;
    public static final int _SERVER_PER_METHOD = 2;

    public static final Policy SHARED_SERVER = new Policy(_SHARED_SERVER);
    public static final Policy UNSHARED_SERVER = new Policy(_UNSHARED_SERVER);
    public static final Policy SERVER_PER_METHOD = new Policy(_SERVER_PER_METHOD);

    private final int _value;

    private Policy(int value)
    {
        _value = value;
    }

    public int value()
    {
        return _value;
    }
}
