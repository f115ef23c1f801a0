/*
 * Sets up a client runtime against a running server, then runs one map on a generated business
 * object and prints the outcome. loadBOSpecs must run first: it installs configuration, the spec
 * directory, messaging, logging and tracing in CxContext, blocks until the named server answers,
 * and loads connector configuration into AppEndConfig. testMap asks generateAttrValues for a
 * source object filled from its spec, runs the named map through DtpMapService with a map context,
 * and dumps the first result. generateAttrValues reads the spec directory set by loadBOSpecs,
 * recurses into child objects, and draws key values from the static id counter that every call
 * shares.
 */
package Quanorio.idl;

import JalvoDor.AppEndConfig;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxObjectAttr;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.NoNeedToCleanUpXrefOnConsumeFailException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientTransportManager;
import PrineVel.Messaging.MetaDataProxy;
import PrineVel.StringMessage;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;

import java.util.Random;

import org.omg.CORBA.SystemException;

public class DtpMapServiceTest
{
    public static final String copyrights1 =
        "Licensed Material - Property of Example Corp Example Corp(R) Example Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights =
        "Licensed Material - Property of Example Corp Example Corp(R) Example Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Shared by every generateAttrValues call, recursive ones included, and incremented once per
     * key attribute, so key values differ within one run; it starts again at 0 each time the
     * program starts.
     */
    private static int id = 0;

    /**
     * Keeps no state; all other members are static and need no instance.
     */
    public DtpMapServiceTest (String fileName)
    {
    }

    /**
     * Ends the process with status -1 on a configuration failure or a server startup error;
     * otherwise it returns only once the server named by iServerName has been bound.
     */
    public static void loadBOSpecs (String iServerName, String [] connNames)
    {
        AppEndConfig.getConfig().setConfigProp("LogAtInterchangeEnd", "false");
        AppEndConfig.getConfig().setConfigProp("LogFileName", "STDOUT");
        // The path is <home>/InterchangeSystem.cfg; it is stored as the ConfigFile property and
        // later passed to setGlobalConfig.
        String configFile = new StringBuffer().append(System.getProperty("user.home")).append(System.getProperty("file.separator")).append("InterchangeSystem.cfg").toString();
        AppEndConfig.getConfig().setConfigProp("ConfigFile", configFile);
        CxContext.setSpecDir(new BusObjSpecDirectory ());
        String dirSeparator = System.getProperty("file.separator");
        // Message texts come from <home>/messages/InterchangeSystem.txt, registered under the name
        // DtpMapServiceTest.
        CxContext.setGlobalMessaging(new StringBuffer().append(System.getProperty("user.home")).append(dirSeparator).append("messages").append(dirSeparator).append("InterchangeSystem.txt").toString(), "DtpMapServiceTest");
        try {
            CxContext.setGlobalConfig(configFile, CxContext.getInfrastructureVersion());
        } catch (CxConfigException cfg_e) {
            System.out.println(cfg_e.getMessage());
            // A configuration error is fatal, so nothing below runs without a loaded
            // configuration.
            System.exit(-1);
        }

        CxContext.setGlobalLogging("STDOUT",false);
        CxContext.setGlobalTracing();

        IReposSession reposSession = null;
        IEngine serverEngine = null;
        boolean GotServer = false;
        // Retries with no limit: each CORBA SystemException costs a 15-second sleep before the
        // next bind attempt.
        while (!GotServer)
        {
            try
            {
                String [] args = null;
                // The ORB is set up again on every attempt, with no command-line arguments.
                CxCorbaConfig.setOrb(null, args);
                serverEngine = (IEngine) CxCorbaConfig.cxBind(iServerName, IEngineHelper.class);
                // GotServer turns true only after both the bind and the repository-session call
                // succeed, so a failure in either repeats the whole attempt.
                reposSession = ((IEngineOperations) serverEngine).IgetRepositorySession("admin", "null");
                GotServer = true;
            }
            catch (SystemException corba_e)
            {
                System.err.println("No reponse from server " + iServerName + ".  It is probably not running yet.  Retrying...");
                try
                {
                    // An interrupted sleep is ignored and the next attempt starts at once.
                    Thread.sleep(15000);
                }
                catch (InterruptedException ie)
                {
                }
            }
            catch (ICxServerError cxServerError_e)
            {
                // if the server itself couldn't start up, then forget about trying
                System.out.println("Server error: " + cxServerError_e.IerrorMessage);
                System.exit(-1);
            }
        }

        // One pass per entry in connNames; each pass connects a new MetaDataProxy, copies its
        // configuration into AppEndConfig, then disconnects. A TransportException skips only that
        // pass.
        for (int i = 0; i < connNames.length; i++)
        {
            try
            {
                ClientTransportManager clientTransportMngr = new ClientTransportManager (null, 1, false, false);
                MetaDataProxy connectorController = clientTransportMngr.getMetaDataProxy();
                connectorController.connect();
                AppEndConfig.getConfig().setupConfig(connectorController);
                connectorController.disconnect();
            }
            catch (TransportException tr_e)
            {
                // if can't find connector, just keep going
            }
        }
    }

    /**
     * cwBO, when not null, is parsed into the generic object carried by the map context. Each
     * listed failure is printed to standard output and swallowed, so the caller learns nothing
     * from the return.
     */
    public static void testMap(String mapName, String mapType, String srcName, String verb, String pattern, String initiator, String cwBO)
    {
        BusinessObject inbo = generateAttrValues(srcName, verb, pattern);
        BusObj [] destBOs;
        try
        {
            BusObj [] srcBOs = new BusObj[1];
            // runMap takes an array of sources, so the single generated object becomes element 0.
            srcBOs[0] = new BusObj(inbo);
            CxExecutionContext ctx = new CxExecutionContext();
            MapExeContext mapctx = new MapExeContext();
            // mapctx is registered under MAPCONTEXT here and filled in below, before runMap is
            // called.
            ctx.setContext("MAPCONTEXT", mapctx);
            if (cwBO != null)
            {
                StringMessage msgBO = new StringMessage(cwBO);
                BusinessObject genBO = new BusinessObject(msgBO);
                mapctx.setGenericBO(genBO);
            }
            mapctx.setInitiator(initiator);
            destBOs = DtpMapService.runMap(mapName, mapType, srcBOs, ctx);
            // Only the first destination object is dumped; any further results are not printed.
            BusinessObject destbo = destBOs[0].getContent();
            destbo.dump();
        }
        catch (MapNotFoundException noMaps_e)
        {
            System.out.println(noMaps_e.getMessage());
        }
        catch (MapFailureException mapFail_e)
        {
            System.out.println(mapFail_e.getMessage());
        }
        catch (NoNeedToCleanUpXrefOnConsumeFailException noConsumeFail_e)
        {
            System.out.println(noConsumeFail_e.getMessage());
        }
        catch (CollaborationException bo_e)
        {
            System.out.println(bo_e.getMessage());
        }
        catch (CxMissingIDException missingId_e)
        {
            System.out.println(missingId_e.getMessage());
        }
        catch (BusObjSpecNameNotFoundException badSpec_e)
        {
            System.out.println(badSpec_e.getMessage());
        }
        catch (CxObjectInvalidAttrException badAttr_e)
        {
            System.out.println(badAttr_e.getMessage());
        }
        catch (SerializationVersionFormatException badSer_e)
        {
            System.out.println(badSer_e.getMessage());
        }
    }

    /**
     * Attributes are filled by type number, and a child attribute gets a recursive call that uses
     * the attribute's type name as the spec name; verb and pattern pass down unchanged. On a spec,
     * verb or attribute exception the stack trace is printed and whatever was built is returned,
     * which is null if the constructor failed.
     */
    public static BusinessObject generateAttrValues(String objspec, String verb, String pattern)
    {
        BusinessObject newbo = null;
        BusObjSpec newbospec;
        Random randomNumber = new Random();
        Object attrval;
        CxObjectAttr boattr;
        int attrcnt;
        // A multi-valued child attribute gets this many generated children in total.
        int occurrence_number = 10;
        int occur_num = 0;

        System.out.println("Creating test business object " + objspec);
        try
        {
            newbo = new BusinessObject (objspec);
            attrcnt = newbo.getAttrCount();

            newbospec = CxContext.getSpecDir().find(objspec);
            // Post-decrement walks indices from the last down to 0: with 3 attributes the body
            // sees 2, 1, 0.
            while (attrcnt-- > 0)
            {
                attrval = null;
                boattr = newbospec.getAttribute(attrcnt);
                switch (boattr.getTypeNum())
                {
                    case 0:
                    {
                        attrval = generateAttrValues(boattr.getTypeName(), verb, pattern);
                        if (!boattr.getCardinality().equals("1"))
                        {
                            occur_num = 1;
                            // occur_num is tested at 1 through 9 against 10, so nine passes each
                            // store the current child and generate a new one; the last is stored
                            // after the switch, giving ten setAttrValue calls for the attribute.
                            while (occur_num++ < occurrence_number)
                            {
                                // save the value in the array first
                                newbo.setAttrValue(attrcnt, attrval);
                                // generate the NEXT array object
                                attrval = generateAttrValues(boattr.getTypeName(), verb, pattern);
                            }
                        }
                        break;
                    }
                    case 1:
                    {
                        // Alternates by index: attribute 4 gets 0, attribute 3 gets 1.
                        attrval = new Integer(attrcnt % 2);
                        break;
                    }
                    case 2:
                    {
                        attrval = new Integer(randomNumber.nextInt());
                        break;
                    }
                    case 3:
                    {
                        attrval = new Float(randomNumber.nextFloat());
                        break;
                    }
                    case 4:
                    {
                        attrval = new Double(randomNumber.nextDouble());
                        break;
                    }
                    case 5:
                    {
                        // Object ID must be unique
                        if (boattr.isKeyAttr())
                        {
                            // The next key attribute generated gets the next number, e.g. OrderId0
                            // then OrderId1, so repeated objects do not share a key.
                            attrval = new StringBuffer().append(boattr.getName()).append(id++).toString();
                        }
                        else
                        {
                            // Non-key strings are the name plus pattern, e.g. Name with pattern _t
                            // gives Name_t, the same in every object built with that pattern.
                            attrval = new StringBuffer().append(boattr.getName()).append(pattern).toString();
                        }
                        break;
                    }
                }
                // A type number outside 0 to 5 leaves attrval null, and null is stored.
                newbo.setAttrValue(attrcnt, attrval);
            }
            newbo.setVerb(verb);
        }
        catch (BusObjSpecNameNotFoundException bospec_e)
        {
            bospec_e.printStackTrace();
        }
        catch (BusObjInvalidVerbException bobadverb_e)
        {
            bobadverb_e.printStackTrace();
        }
        catch (CxObjectNoSuchAttributeException noattr_e)
        {
            noattr_e.printStackTrace();
        }
        catch (CxObjectInvalidAttrException badattr_e)
        {
            badattr_e.printStackTrace();
        }
        return newbo;
    }

    /**
     * Always returns 0 without checking anything.
     */
    public static int veryfy()
    {
        return 0;
    }
}
