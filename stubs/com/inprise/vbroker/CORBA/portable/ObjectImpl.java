// Stand-in for the VisiBroker stub base class (com.inprise.vbroker.CORBA.portable.ObjectImpl), not
// served on Maven Central. The generated stubs use only the standard ObjectImpl methods, so this
// class adds nothing to org.omg.CORBA.portable.ObjectImpl.
package com.inprise.vbroker.CORBA.portable;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
{
}
