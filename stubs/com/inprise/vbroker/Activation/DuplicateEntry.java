// Stand-in for the VisiBroker activation user exception com.inprise.vbroker.Activation.DuplicateEntry,
// not served on Maven Central.
package com.inprise.vbroker.Activation;

public final class DuplicateEntry extends org.omg.CORBA.UserException
{
    public DuplicateEntry()
    {
        super("IDL:vbroker/Activation/DuplicateEntry:1.0");
    }

    public DuplicateEntry(String reason)
    {
        super("IDL:vbroker/Activation/DuplicateEntry:1.0 " + reason);
    }
}
