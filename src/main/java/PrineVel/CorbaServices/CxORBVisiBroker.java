package PrineVel.CorbaServices;

import PrineVel.CxContext;

import com.inprise.vbroker.Activation.OAD;
import com.inprise.vbroker.Activation.OADHelper;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValueHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
* VisiBroker specific implementation for ORB/POA manager.
*
*/
public class CxORBVisiBroker extends CxORBBase {

	/**
	 * Each post-3.x key below is paired with its 3.x key in setOrb; both names go to
	 * setConfigORBProperty together.
	 */
	private final static String copyright = "(C) Copyright Example Holdings 1997, 2003.";

	// VisiBroker specific configuration parameters
	// Post 3.x value
	public final static String VISIBROKER_OAIPADDR = "vbroker.se.iiop_tp.host";
	public final static String VISIBROKER_OAPORT = "vbroker.se.iiop_tp.scm.iiop_tp.listener.port";
	public final static String VISIBROKER_OATHREADMAXIDLE = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMaxIdle";
	public final static String VISIBROKER_OATHREADMAX = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMax";
	public final static String VISIBROKER_ORBAGENTADDR = "vbroker.agent.addr";
	public final static String VISIBROKER_ORBAGENTPORT = "vbroker.agent.port";
	public final static String VISIBROKER_ORBNULLSTRING = "vbroker.orb.enableNullString";

	// 3.x keys
	public final static String VISIBROKER_OAIPADDR_3 = "OAipAddr";
	public final static String VISIBROKER_OAPORT_3 = "OAport";
	public final static String VISIBROKER_OATHREADMAX_3 = "OAthreadMax";
	public final static String VISIBROKER_OATHREADMAXIDLE_3 = "OAthreadMaxIdle";
	public final static String VISIBROKER_ORBAGENTADDR_3 = "ORBagentAddr";
	public final static String VISIBROKER_ORBAGENTPORT_3 = "ORBagentPort";

	public final static String VISIBROKER_ORBSYNCGC = "ORBsyncGC";

	/**
	 * Cached after the first successful bind and then returned whatever useLocalHost is; a failed
	 * bind leaves it null so the next call tries again.
	 */
	private static OAD oad = null;

	 /**
	 * Creates the ORB for the calling application process with CORBA
	 * specific arguments supplied by the caller
	 * 
	 * @param corbaName a unique name for this application process
	 * @param args a String array with CORBA specific arguments
	 */
	 protected void setOrb(String corbaName,String [] args) {
		// return if already set.
		if (CxORBBase.orb != null) {
			// Once an ORB exists, later calls are no-ops, so their corbaName and args are ignored.
			return;
		}
		String subsystemName = null;
		if(corbaName != null){
			// Subsystem name used for the configuration lookups, e.g. "CORBA Server1" for
			// corbaName "Server1", or plain "CORBA" when no name is given.
			subsystemName = new StringBuffer().append("CORBA ").append(corbaName).toString();
		}else{
			subsystemName = "CORBA";		
		}
		Properties orbProps = System.getProperties();
		// work on a copy so the system properties stay unmodified
		orbProps = (Properties)orbProps.clone();
		
		// Only the port entry passes false as the last argument; the other entries pass true.
		CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_OAIPADDR,VISIBROKER_OAIPADDR_3,subsystemName,corbaName,true);
		CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_OAPORT,VISIBROKER_OAPORT_3,subsystemName,corbaName,false);
		CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_OATHREADMAX,VISIBROKER_OATHREADMAX_3,subsystemName,corbaName,true);
		CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_OATHREADMAXIDLE,VISIBROKER_OATHREADMAXIDLE_3,subsystemName,corbaName,true);
	    CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_ORBAGENTADDR, VISIBROKER_ORBAGENTADDR_3,subsystemName,corbaName,true);
	    CxORBBase.setConfigORBProperty(orbProps, VISIBROKER_ORBAGENTPORT, VISIBROKER_ORBAGENTPORT_3,subsystemName,corbaName,true);

		// Force VisiBroker ORB to be used.
		orbProps.put("org.omg.CORBA.ORBClass","com.inprise.vbroker.orb.ORB");
		orbProps.put("org.omg.CORBA.ORBSingletonClass","com.inprise.vbroker.orb.ORBSingleton");

		// Set after the configured values, so this entry is always "true" whatever the
		// configuration holds.
		orbProps.put(VISIBROKER_ORBNULLSTRING,"true");
		// ORB.init reads the properties now, so every entry must be in place before this call.
		CxORBBase.orb = ORB.init(args,orbProps);
	}

	/**
	 * Set the POA to be used in this JVM
	 */
	protected void setPOA() {
		// return if already set.
		if (CxORBBase.rootPOA != null) {
			return;
		}
		try {
			// get reference to rootpoa & activate POAManager
			CxORBBase.rootPOA = POAHelper.narrow(
			CxORBBase.orb.resolve_initial_references("RootPOA"));
			// The named POA shares the root POA manager, so activating that manager once also
			// starts the named POA.
			CxORBBase.namedPOA = getNamedPOA(CxORBBase.rootPOA,CxORBBase.orb);
			CxORBBase.rootPOA.the_POAManager().activate();
		}
		catch (Exception e) {
		// Any failure ends the JVM with status -1, so no caller ever runs on without a POA.
		if(CxContext.log != null)	
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24003,7));
		else
				System.out.println("ERROR: A fatal error was encountered while initializing POA. Shutting down the process. Make sure no process is running with the same CORBA name or with same port number.");
			e.printStackTrace();
			System.exit(-1);
		}
	}

	/**
	 * Returns the underlying ORB instance. This method should be called
	 * only after orb has been set using setOrb(). If orb is not set until
	 * this request comes a default Orb will be created using a null corbaName.
	 * @return ORB
	 */
	protected ORB getOrb() {
		// return if already set.
		if (CxORBBase.orb != null) {
			return CxORBBase.orb;
		}
		String[] args = null;
		// Default ORB: subsystem name "CORBA" and no command-line arguments.
		setOrb(null,args);
		if(CxContext.log != null)
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24005,2));
		else
			System.out.println("Warning: The orb is not initialized yet. Using the default value to initialize it.");
		return CxORBBase.orb;
	}


	/**
	 * get the NamedPOA  that is created and activated.
	 */
	protected POA getNamedPOA() {
		// return if already set.
		if (CxORBBase.namedPOA != null) {
			return CxORBBase.namedPOA;
		}
			// setPOA uses CxORBBase.orb directly, so the ORB must be set first; if it is not, the
			// failure is caught there and the process exits.
			setPOA();
		return CxORBBase.namedPOA;
	}

	//returns an instance of NamedPOA
	protected static POA getNamedPOA(POA rPOA,ORB orb)
	{
	    POA namedPOA = null;
		try {
			// USER_ID and PERSISTENT let an object keep the id given in cxExport across process
			// restarts; the extra policy asks for bind support per instance.
			Any anyPolicy = orb.create_any();
			BindSupportPolicyValueHelper.insert(anyPolicy,
			BindSupportPolicyValue.BY_INSTANCE);
			// VisiBroker bind support policy type
			org.omg.CORBA.Policy bsPolicy = orb.create_policy(
			1447645953,anyPolicy);
			org.omg.CORBA.Policy[] policies = {
			rPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
			rPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
			bsPolicy};
			// The name must be unique under the root POA; a second creation with it fails and ends
			// the process.
			namedPOA = rPOA.create_POA("Cx_named_poa", rPOA.the_POAManager(), policies);
		}
		catch (Exception e) {
			if(CxContext.log != null)
				CxContext.log.logMsg(CxContext.msgs.generateMsg(24004,7));
		else
			System.out.println("ERROR: A fatal error was encountered while creating the named POA. Shutting down the process.");
			e.printStackTrace();
			System.exit(-1);
		}
		
	    return namedPOA;
	}

	/*
	 * this method gets the VisiBroker OAD, binding on the local host first
	 * 
	 * @param must be VisiBroker ORB. 
	 */
	public static OAD getOAD(ORB orb)
	{
		return getOAD(orb, true);
	}
    /*
	 * this method gets the VisiBroker OAD
	 * 
	 * if useLocalHost is true then it binds to the OAD on the local host address,
	 * otherwise it uses the default bind of OADHelper. On any error null is returned.
	 * 
	 * @param must be VisiBroker ORB. 
	 * @param useLocalHost if true bind on the local host
	 */
	public static OAD getOAD(ORB orb, boolean useLocalHost)
	{
	    // A cached OAD is returned even when useLocalHost differs from the first call.
	    if (oad != null) return oad;
		try {
		    if (useLocalHost) {
				try {
					// Binds to the OAD at the numeric address of the local host.
					String localHOstIP = java.net.InetAddress.getLocalHost().getHostAddress();
					oad = OADHelper.bind(orb, localHOstIP);
				} catch (java.net.UnknownHostException e) {
					System.err.println ("############## unknown local locahost for OAD");
					oad = null;
				}

		    } else {
		
				oad = OADHelper.bind(orb);
		    }
		} catch (SystemException ec) {
		    // A CORBA system exception yields null here instead of propagating.
		    oad = null;
		}
		
		return oad;
	}
	
	/**
	* Bind method used to get reference to an object with supplied name
	* @param  orbName String name of the referenced object
	* @param orbHelperClass The Helper class for the interface to the object we want
	* @return  object reference( already or re-created )
	*/
	protected org.omg.CORBA.Object cxBind(String orbName,Class orbHelperClass) throws SystemException 
	{
        org.omg.CORBA.Object iorRef = null;
        Method method = null;
        try
        {
            // The helper must declare a public static bind(ORB, String); if it does not, the
            // caller gets OBJECT_NOT_EXIST.
            method = orbHelperClass.getMethod("bind", 
                new Class[]{
                    ORB.class
                    ,
                    String.class
                });
            
            // The static method ignores its target; CxORBBase.orb is read directly, so the ORB
            // must already be set.
            iorRef = (org.omg.CORBA.Object)method.invoke(orbHelperClass,
                new Object[]{ CxORBBase.orb,orbName });
            
            if(iorRef == null)
                throw new OBJECT_NOT_EXIST();

        	Class iorRefClass;

            iorRefClass = iorRef.getClass();
            
            // A reference is returned only if testAlive succeeds; a failure in bind or testAlive
            // comes back wrapped and is reported as OBJECT_NOT_EXIST.
            method = iorRefClass.getMethod("testAlive", null);

            method.invoke(iorRef, null);

                            
            return iorRef;
        }catch(NoSuchMethodException e)
        {
            throw new OBJECT_NOT_EXIST();
        }
        catch(IllegalAccessException e)
        {
            throw new OBJECT_NOT_EXIST();
        }
        catch(InvocationTargetException e)
        {
            throw new OBJECT_NOT_EXIST();
        }
	}

	/**
	 * Activates the CORBA object in the named POA under the given name.
	 * An object or servant that is already active is left as it is.
	 *
	 * @param CORBA name (for the object)
	 * @param Servant (implementation of corba object to be exported)
	 */
	protected void cxExport( String orbName,org.omg.PortableServer.Servant orbObject)
	{
		// The object id is the name encoded in the platform default charset; lookups must use the
		// same name to reach this object.
		byte[] objectId = orbName.getBytes();
	    try
		{
			// Exporting the same name or servant again is a no-op; a policy mismatch is only
			// printed.
			getNamedPOA().activate_object_with_id(objectId,orbObject);
		}
		catch(org.omg.PortableServer.POAPackage.ObjectAlreadyActive e) {
		}
		catch(org.omg.PortableServer.POAPackage.ServantAlreadyActive e) {
		}
		catch(org.omg.PortableServer.POAPackage.WrongPolicy e) {
			System.err.println(e.getMessage());
		}
	}

}
