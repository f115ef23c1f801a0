package Server;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.Exceptions.CorbaActiveObjException;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

/**
* This class provides object activator functionality.  The "registerObject" method
* registers the peer objects with the root POA within the Interchange Server.  References to
* the CORBA stub are then capable of reaching the Interchange Server.
*/

public class OrbObjActivator 
{

    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    
    /**
     * This  method makes this object known/findable by others within the ORB.
     * @param  objImpl  a reference to the corba servant being registered
     * @return org.omg.CORBA.Object a reference to the CORBA ORB object implementation
     * @exception CorbaActiveObjException thrown when the servant
     * cannot be turned into a reference by the root POA
     */
    public static org.omg.CORBA.Object registerObject(Servant objImpl)
                                                    throws CorbaActiveObjException 
    {
        org.omg.CORBA.Object obj = null;

        // Uses the root POA, not the named POA that main uses for the access engine. All three
        // CORBA failures become CorbaActiveObjException with only the message text, so the
        // original exception type and stack are not kept.
        try {
            obj = 
                CxCorbaConfig.getRootPOA().
                    servant_to_reference(objImpl);
        } 
        catch (ServantNotActive ona)
        {
            throw new CorbaActiveObjException(ona.getMessage());
        }
        catch (WrongPolicy wp) 
        {
            throw new CorbaActiveObjException(wp.getMessage());
        }
        catch (SystemException e) 
        {
            throw new CorbaActiveObjException(e.getMessage());
        }

        return(obj);
    }
}
