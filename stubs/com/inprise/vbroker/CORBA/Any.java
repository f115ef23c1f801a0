// Stand-in for the VisiBroker Any (com.inprise.vbroker.CORBA.Any), not served on Maven Central.
// The generated helpers test for it and otherwise read the value from the standard Any's stream,
// which is the path the standard ORB takes.
package com.inprise.vbroker.CORBA;

public abstract class Any extends org.omg.CORBA.Any
{
    /** Copies the held value into the given holder. */
    public abstract void extract_Streamable(org.omg.CORBA.portable.Streamable holder);
}
