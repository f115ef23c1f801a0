// Stand-in for the VisiBroker Object Activation Daemon reference type
// (com.inprise.vbroker.Activation.OAD), not served on Maven Central. The OAD is not rebuilt.
package com.inprise.vbroker.Activation;

public interface OAD extends org.omg.CORBA.Object, OADOperations, org.omg.CORBA.portable.IDLEntity
{
}
