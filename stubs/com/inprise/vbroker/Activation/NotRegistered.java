// Stand-in for the VisiBroker activation user exception com.inprise.vbroker.Activation.NotRegistered,
// not served on Maven Central.
package com.inprise.vbroker.Activation;

public final class NotRegistered extends org.omg.CORBA.UserException
{
    public NotRegistered()
    {
        super("IDL:vbroker/Activation/NotRegistered:1.0");
    }

    public NotRegistered(String reason)
    {
        super("IDL:vbroker/Activation/NotRegistered:1.0 " + reason);
    }
}
