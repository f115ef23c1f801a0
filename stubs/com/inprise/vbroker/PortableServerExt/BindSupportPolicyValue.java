// Stand-in for the VisiBroker POA bind-support policy value
// (com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue), not served on Maven Central.
package com.inprise.vbroker.PortableServerExt;

public final class BindSupportPolicyValue implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _BY_INSTANCE = 0;
    public static final int _BY_POA = 1;
    public static final int _NONE = 2;

    public static final BindSupportPolicyValue BY_INSTANCE = new BindSupportPolicyValue(_BY_INSTANCE);
    public static final BindSupportPolicyValue BY_POA = new BindSupportPolicyValue(_BY_POA);
    public static final BindSupportPolicyValue NONE = new BindSupportPolicyValue(_NONE);

    private final int _value;

    private BindSupportPolicyValue(int value)
    {
        _value = value;
    }

    public int value()
    {
        return _value;
    }

    public static BindSupportPolicyValue from_int(int value)
    {
        switch (value)
        {
            case _BY_INSTANCE: return BY_INSTANCE;
            case _BY_POA: return BY_POA;
            case _NONE: return NONE;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }
}
