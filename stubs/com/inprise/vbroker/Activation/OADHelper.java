// Stand-in for the VisiBroker OAD helper (com.inprise.vbroker.Activation.OADHelper), not served on
// Maven Central. Binding to the OAD needs the vendor ORB and its smart agent, which are not
// rebuilt: on any other ORB bind answers BAD_PARAM, the same as the generated helpers, and
// CxORBVisiBroker.getOAD turns that into null.
package com.inprise.vbroker.Activation;

public final class OADHelper
{
    public static String id()
    {
        return "IDL:vbroker/Activation/OAD:1.0";
    }

    public static OAD bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null);
    }

    public static OAD bind(org.omg.CORBA.ORB orb, String host)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), (String) null, host, null);
        if (!(obj instanceof OAD))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return (OAD) obj;
    }
}
