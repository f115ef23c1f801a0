package PrineVel.Activation;

import JalvoDor.AppEnd;
import JalvoDor.AppEndConfig;

import Connector.BusObjManager;
import Connector.ControllerEndConfig;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CorbaServices.IOadTriggerImpl;
import PrineVel.CwJVMConfig;
import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.EngineGlobals;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.Engine;
import Server.InterchangeServerMain;

import com.inprise.vbroker.Activation.DuplicateEntry;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 *
 *  OADAgentActivation registers the connector agent with the OAD and
 *  unregisters it again. On the controller side it runs a thread that
 *  asks the OAD, through the agent's trigger, to restart the connector
 *  agent while the controller is not connected to it.
 *
 *   The process of activating the connector agent is:
 *      1. the connector agent registers itself to the OAD and exports
 *         its trigger
 *      2. the controller invokes the trigger to restart the connector
 *         agent, retrying until it is connected again or the retry
 *         limit is reached
 *
 */

public class OADAgentActivation extends ActivationBase implements ActivationService {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    // CORBA name
    private String agentCorbaName = null;
    //connector name
    String connectorName =null;
    String oadAgentCorbaName = null;
    Engine engine;
    BusObjManager theBusObjMgr;
	ControllerEndConfig connEndConfig = null;
    private Object activationSemaphore = new Object();

    public static final String AGENT_STR = "Agent";
    public static final String ICSNAME_STR = "InterchangeName";
    public static final String OAD_STR = "OAD";
    /** Flags to indicate if it has a activation threads running */
    boolean activationThreadStarted = false;
    /**
     * Activate the connector agent
     *
     *@param serviceName String  the service to be started
     *@exception ActivationException generic exceptions for activation failure
     */
    public void activate(String serviceName)
               throws ActivationException {

        // Only one retry thread runs at a time. The flag is cleared when that thread ends.
        if (activationThreadStarted) {
            return;
        }

        connectorName = serviceName;
        // Built only on the first call; later calls keep the first name even with another service
        // name. For example, server "ICS" and connector "SAP" give "ICSSAPAgent" and
        // "OADICSSAPAgent". The agent side builds the same name from its InterchangeName property,
        // and the two must agree for the trigger to be found.
        if (agentCorbaName == null) {
            agentCorbaName = InterchangeServerMain.getServerName() + connectorName + "Agent";
            oadAgentCorbaName = OAD_STR + agentCorbaName;
        }

        try
		{
        engine = EngineGlobals.getEngine();
        theBusObjMgr = (BusObjManager) engine.getInterchangeObject(connectorName);
        // No thread is started when the agent is already connected or auto restart is off. If the
        // lookup fails, the thread runs with default settings and retries the lookup after each
        // attempt.
        if (theBusObjMgr != null) {
           connEndConfig = theBusObjMgr.getControllerEndConfig();
           if (theBusObjMgr.getConnectedToAgent()) {
               return;
           }
           else if (!theBusObjMgr.getAutoRestartAgent()) {
              return;
           }

        }
		}catch(InterchangeExceptions ee) {theBusObjMgr = null;}
        Thread oadStartThread =
              new Thread("OAD Activation Thread of - " + agentCorbaName) {
            public void run() {
                try {
					int oadMaxNumRetry = 10; //default value
					int oadRetryTimeInterval = 1; //default value is 1 minute
					int retryCount = 0;
					//get the parameters
                    if (theBusObjMgr != null) {
						try {
	                  		// A missing or non-numeric property throws NumberFormatException and
	                  		// falls back to the connector default. Any other failure keeps the
	                  		// values set above.
	                  		oadMaxNumRetry = Integer.parseInt(connEndConfig.getProperty("OADMaxNumRetry"));
						} catch (NumberFormatException e) {
							oadMaxNumRetry = Integer.parseInt(
								ConnectorConstants.getDefaultValue("OADMaxNumRetry"));
						}catch (Exception er) {}
						try {
							oadRetryTimeInterval = Integer.parseInt(connEndConfig.getProperty("OADRetryTimeInterval"));
						} catch (NumberFormatException e) {
                        oadRetryTimeInterval = Integer.parseInt(
                            ConnectorConstants.getDefaultValue("OADRetryTimeInterval"));
						}catch (Exception er) {}
                    }
					//retry the activation service
					while (retryCount < oadMaxNumRetry) {
                        retryCount++;
                        if (connEndConfig != null && connEndConfig.isTraceEnabled()){
							theBusObjMgr.trace("Activation Service: restart connector agent, retry count = "+retryCount);
						}
						try {
							// A failed start is logged and counted as an attempt; the loop goes
							// on.
							oadActivate(oadAgentCorbaName);
						}catch(ActivationException er) {
							CxContext.log.logMsg(CxContext.msgs.generateMsg(24103, 6));
						}
                        //wait for some time before checking connection with ICS
                        try{
                            // The interval is in minutes, so 1 gives 60000 ms between attempts.
                            Thread.currentThread().sleep(oadRetryTimeInterval*60000);}
                             catch(InterruptedException er) {
                                 CxContext.log.logMsg(er.getMessage());
                            }

                        try {
                            // Once the manager is found, the retry limit and interval are read
                            // again. retryCount is kept, so a smaller new limit can end the loop
                            // sooner.
                            if (theBusObjMgr == null) {
                                engine = EngineGlobals.getEngine();
                                theBusObjMgr = (BusObjManager) engine.getInterchangeObject(connectorName);
								connEndConfig = theBusObjMgr.getControllerEndConfig();
								try {
	                  				oadMaxNumRetry = Integer.parseInt(connEndConfig.getProperty("OADMaxNumRetry"));
								} catch (NumberFormatException e) {
									oadMaxNumRetry = Integer.parseInt(
										ConnectorConstants.getDefaultValue("OADMaxNumRetry"));
								}
								try {
									oadRetryTimeInterval = Integer.parseInt(connEndConfig.getProperty("OADRetryTimeInterval"));
								} catch (NumberFormatException e) {
                        			oadRetryTimeInterval = Integer.parseInt(
                            			ConnectorConstants.getDefaultValue("OADRetryTimeInterval"));
								}
                            }
                            // Another attempt is made only while the agent is disconnected and
                            // auto restart is still on.
                            if (!theBusObjMgr.getConnectedToAgent() && theBusObjMgr.getAutoRestartAgent()) {
                                continue;
                            }
                            else {
                                break;
                            }
						}catch(InterchangeExceptions ee) {theBusObjMgr=null;}
					} //end while loop
					// Logged whether the agent reconnected or the retry limit was reached.
					CxContext.log.logMsg(CxContext.msgs.generateMsg(24104, 5));
				}catch(OutOfMemoryError oomr1) {
					// Clears the flag first, makes one attempt to log, then ends the JVM.
					activationThreadStarted = false;
					try{	CxContext.log.logMsg(oomr1);
						}catch(OutOfMemoryError oomr2) {}
					while(true) System.exit(-1);
				}catch(Throwable t) {
					CxContext.log.logMsg(t);
                }
                activationThreadStarted = false;
            }
        }; // end of activation thread

        // A thread object is built on every call that gets this far, but it is only started when
        // no retry thread is running.
        if (!activationThreadStarted) {
            activationThreadStarted = true;
            oadStartThread.start();
        }

    }

    /**
     *   it used only by connector agents to invoke to let the OAD know
     *   the connector agent information upon the start of the connector agent.
     */
    public void register() throws ActivationException{

		// auto restart has not been set
		if( !AppEndConfig.getConfig().getConfigProp( "OADAutoRestartAgent" ).equalsIgnoreCase("true") ) {
    	   // Without auto restart the agent is not registered with the OAD and its trigger is not
    	   // exported.
    	   return; //if the agent has not set automatic restart agent
		}
        try {
            oadAgentRegister();
        }catch( DuplicateEntry e ) {
            //ignore, agent already registered
        }
        catch(Exception ex ) {
           ex.printStackTrace();
           throw new ActivationException(ex.getMessage());
        }
        // Reached only if registration succeeded or the entry already existed. Other failures
        // throw before the trigger is exported.
        exportTrigger();
    }

    /**
     * registers the connector agent information to the OAD for
     * post executable restart.
     *
     * @throws ActivationException generic exceptions
     */
    private void oadAgentRegister()
            throws DuplicateEntry, ActivationException{

        String[] cmdArgs = null;
        AppEnd appEnd = AppEnd.getTheEnd();

        if (connectorName == null) {
            connectorName = appEnd.getConnectorName();
        }

        if (agentCorbaName == null) {
            agentCorbaName = AppEndConfig.getConfig().getConfigProp(ICSNAME_STR) + connectorName + AGENT_STR;
            oadAgentCorbaName = OAD_STR + agentCorbaName;
        }
		// Main class "AppEndWrapper" follows the JVM options, and the saved agent arguments come
		// after it.
		String jvmArgs[] = new String[]{
			CwJVMConfig.getMinHeapSizeParmStr(connectorName),
			CwJVMConfig.getMaxHeapSizeParmStr(connectorName),
			CwJVMConfig.getMaxJavaStackSizeParmStr(connectorName),
			CwJVMConfig.getMaxNativeStackSizeParmStr(connectorName),
			"-Xnoclassgc",
			"AppEndWrapper"
		};
        String cmdArgs0[] = null;

		String appEndArgs[] = appEnd.getsavedAppEndArgs();

		// Sized for every argument, then trimmed to j after null and empty ones are dropped. For
		// example, an empty heap-size option is left out.
		cmdArgs0 = new String[jvmArgs.length + appEndArgs.length];
        int j = 0;
        for (int i=0; i<jvmArgs.length;i++){
			if ( jvmArgs[ i ] != null && !jvmArgs[ i ].equals("") ) {
                cmdArgs0[j] = jvmArgs[i];
                j++;
			}
		}
        for (int i=0; i<appEndArgs.length;i++){
			if ( appEndArgs[ i ] != null && !appEndArgs[ i ].equals("") ) {
                cmdArgs0[j] = appEndArgs[i];
                j++;
			}
		}

        cmdArgs = new String[j];
        System.arraycopy(cmdArgs0, 0, cmdArgs, 0, cmdArgs.length);

        // release...
        cmdArgs0 = null;
        appEndArgs = null;
        jvmArgs = null;

        Properties prop = System.getProperties();
        Enumeration keys = prop.keys();
        // Every system property with a non-empty value is passed to the restarted agent as
        // "name=value".
        String[] envArgs0 = new String[ prop.size() ];
        String name = null;
        String value = null;

        int i = 0;
        while ( keys.hasMoreElements() ) {
             name = (String)keys.nextElement();
             value = prop.getProperty( name );
             if ( name != null && value != null && !value.equals("") ) {
				 envArgs0[ i ] = name + "=" + prop.getProperty( name );
				 i++;
             }
        }

		//trim for the empty elements
		String[] envArgs = new String[i];
		System.arraycopy( envArgs0, 0, envArgs, 0, envArgs.length );
		// release
		envArgs0 = null;
		CxHashMap registerArgs = new CxHashMap(3);
        registerArgs.put( ACT_OBJ_NAME, oadAgentCorbaName );
        registerArgs.put( ACT_ARGS, cmdArgs );
        registerArgs.put( ACT_ENV, envArgs);

        try{
            oadRegister(registerArgs);}catch(ActivationException e) {
            throw new ActivationException(e.getMessage());
        }

        cmdArgs = null;
		envArgs = null;
		registerArgs = null;
    }

    /**
     *   While the connector agent stops, it should invoke to let the OAD know
     *   to remove the information.
     */
    public void unregister() throws ActivationException {

		// if the agent has set automatic restart.
		if ( AppEndConfig.getConfig().getConfigProp( "OADAutoRestartAgent" ).equalsIgnoreCase("true") ) {
    		// With auto restart on, the OAD entry is kept so the OAD can start the agent again.
    		return;
		}

        if (connectorName == null) {
            AppEnd appEnd = AppEnd.getTheEnd();
            connectorName = appEnd.getConnectorName();
        }

        if (agentCorbaName == null) {
            agentCorbaName = AppEndConfig.getConfig().getConfigProp(ICSNAME_STR) + connectorName + AGENT_STR;
            oadAgentCorbaName = OAD_STR + agentCorbaName;
        }
        try {
            oadUnregister(oadAgentCorbaName);
        }catch(ActivationException e) {
            throw new ActivationException(e.getMessage());
        }

		try {
        	// The trigger was exported under this same name, so its bytes serve as the object id
        	// here. Policy and not-active errors are only logged.
        	CxCorbaConfig.getNamedPOA().deactivate_object( oadAgentCorbaName.getBytes() );
		} catch ( WrongPolicy e1 ) {
            CxContext.log.logMsg( e1.getMessage() );
        } catch ( ObjectNotActive e2 ) {
            CxContext.log.logMsg( e2.getMessage() );
        }
    }

    public void exportTrigger() {

        if (connectorName == null) {
           //retrieve connector from the End
           AppEnd appEnd = AppEnd.getTheEnd();
           connectorName = appEnd.getConnectorName();
        }

        if (agentCorbaName == null) {
           agentCorbaName = AppEndConfig.getConfig().getConfigProp(ICSNAME_STR) + connectorName + AGENT_STR;
           oadAgentCorbaName = OAD_STR + agentCorbaName;
        }
        IOadTriggerImpl trigger = new IOadTriggerImpl();
        // Exported under the same OAD name that oadActivate binds to on the controller side.
        CxCorbaConfig.cxExport(oadAgentCorbaName, trigger);
    }


}
