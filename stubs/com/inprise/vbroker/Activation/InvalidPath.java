// Stand-in for the VisiBroker activation user exception com.inprise.vbroker.Activation.InvalidPath,
// not served on Maven Central.
package com.inprise.vbroker.Activation;

public final class InvalidPath extends org.omg.CORBA.UserException
{
    public InvalidPath()
    {
        super("IDL:vbroker/Activation/InvalidPath:1.0");
    }

    public InvalidPath(String reason)
    {
        super("IDL:vbroker/Activation/InvalidPath:1.0 " + reason);
    }
}
