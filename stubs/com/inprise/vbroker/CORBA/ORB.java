// Stand-in for the VisiBroker ORB class (com.inprise.vbroker.CORBA.ORB), which is not served on
// Maven Central. Only the two bind methods that the generated helpers call are declared. No ORB in
// use here is an instance of this class, so the helpers' bind path answers BAD_PARAM and every
// lookup goes through the standard ORB (CosNaming, see PrineVel.CorbaServices.CxORBCosNaming).
package com.inprise.vbroker.CORBA;

public abstract class ORB extends org.omg.CORBA_2_3.ORB
{
    /** Binds to an object by repository id and name through the vendor smart agent. */
    public abstract org.omg.CORBA.Object bind(String repId, String objectName, String host, BindOptions options);

    /** Binds to an object by POA name and object id through the vendor smart agent. */
    public abstract org.omg.CORBA.Object bind(String poaName, byte[] oid, String host, BindOptions options);
}
