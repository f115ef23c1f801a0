/*
 * Holds the connector agent's configuration for the process through one shared instance returned
 * by getConfig(). It stores properties by name, delta support and flow tracing per business
 * object, message set ids, resource info, and cached spec and subscription data. Configuration
 * comes either from local XSD files and the config file via setupConfig() or from the controller
 * via setupConfig(MetaDataProxy), and both insert specs into the CxContext spec directory. Each
 * property write goes through a setConfigProp overload, which keeps configPropsSet,
 * allAgentProperties and the poll-frequency and trace-level side effects in step, while
 * updateConfigProp applies runtime changes. setManager must run before the methods that use
 * agentBom, and AgentRole must be stored before any role query.
 */
package JalvoDor;

import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusObjVerb;
import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxConfigSupportedBusObj;
import PrineVel.CxContext;
import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.Exceptions.BusObjDuplicateSpecNameException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.XMLException;
import PrineVel.IdlBusObjSpecSession;
import PrineVel.Messaging.ClientTransportManager;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.MetaDataProxy;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.StringMessage;
import PrineVel.Tracing.TraceLevelChecker;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;
import PrineVel.dom.DOMException;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.BusObjSpecDefinitionNotFoundException;
import PrineVel.xbom.bx.BusObjSpecXMLReader;
import PrineVel.xbom.model.BusObjSpecDefinition;

import PrideTia.BenchProperty;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.SystemException;

/**
 * Implements TraceLevelChecker through the two isTraceEnabled methods, which compare against the
 * static traceLevel.
 */
public class AppEndConfig implements TraceLevelChecker {

  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

  /**
   * Current agent trace level, shared by all instances. The setConfigProp overloads set it when
   * AgentTraceLevel parses as an integer. getOneConfigProp traces reads at level 5 and above, and
   * the single-name setConfigProp traces writes at level 2 and above.
   */
  public static int traceLevel = 0;
  /**
   * Mirror of the first value of PollFrequency, refreshed whenever either setConfigProp overload
   * stores a property under exactly that name.
   */
  public static String pollFreq = null;
  /**
   * Section name passed to CxContext.config.isEncrypted when deciding whether a traced value must
   * be hidden. The trailing space matters, because setConfigProp compares against the same literal
   * to decide whether to log a CxConfigException.
   */
  public static String subsystemName = "ConnectorAgent ";

  /**
   * Property names that get special handling. Side effects in setConfigProp and updateConfigProp
   * match them with case-sensitive equals, while getOneConfigProp matches them ignoring case.
   */
  public static final String TRACELEVEL        = "AgentTraceLevel";
  public static final String POLLFREQ          = "PollFrequency";
  public static final String CONNECTOR_NAME    = "ConnectorName";
  /**
   * Name of the property whose changes register or unregister the agent's activation through the
   * AgentBusinessObjectManager.
   */
  public static final String OAD_AUTO_RESTART_AGENT = "OADAutoRestartAgent";

  /**
   * Manager that serves subscriptions, logging, the native interface and the agent master. It
   * stays null until setManager is called; logMsg falls back to CxContext.log while it is null.
   */
  private AgentBusinessObjectManager agentBom = null;
  /**
   * Created on the first call to getConfig and returned by every later call.
   */
  private static AppEndConfig theConfig;
  /**
   * Degree read from the ParallelProcessDegree resource. A value above 1 makes the agent parallel;
   * the default 0 makes it serial.
   */
  private static int parallelProcessDegree;
  /**
   * In remote mode these names come from the header of the controller's spec array. In local mode
   * they come from the config file's supported business objects.
   */
  private static String[] supportedBusObjNames = null;

  /**
   * Name under which setupConfig(MetaDataProxy) asks the controller for the full property XML.
   */
  private static final String propName = "AppEndConfInfo";
  private static final String deltaPropName = "DeltaSupport";

  /**
   * Last applied OADAutoRestartAgent value, starting as "false". Activation is registered or
   * unregistered only when a new value differs from it.
   */
  private String autoRestartAgent = "false";

  // Hashtable of Delta Support for each business Object
  private Hashtable deltaSupport;
  /**
   * Maps a business object name to an Integer flow trace level. Only non-zero levels are ever
   * stored here.
   */
  private Hashtable flowTracing;

  /**
   * Authoritative store from property name to CxProperty, which every getConfigProp lookup reads.
   * Keys are case-sensitive, as in any Hashtable.
   */
  private Hashtable configPropsSet;
  /**
   * Raw property XML received from the controller. It stays null until setupConfig(MetaDataProxy)
   * has fetched it.
   */
  private String xmlStringOfAllProps;

  /**
   * Full ResourceInfo of the last ParallelProcessDegree resource seen, kept alongside the integer
   * degree.
   */
  private ResourceInfo parallelProcessDegreeResource;

  // local cache
  private static String[] busobjSpecs;
  /**
   * Controller data cached by setupConfig(MetaDataProxy). These arrays survive setup only when
   * this agent is a master with slaves; otherwise they are cleared at the end of setup.
   */
  private static CwProperty[] deltaProp;
  private static ResourceInfo[] resInfoArray;
  /**
   * Subscription array handed over through saveSubs and read back unchanged by restoreSubs.
   */
  private static CwConnectorSubInfo[] allSubs;

  // to track update prop from Controller
  private boolean appConfigPropCacheInvalid = false;

  // to save all properties
  private Hashtable allAgentProperties;

  /**
   * Maps a supported business object name to its message set id. It is filled by
   * getSuppBusObjFromConfigFile and setupSupportedBOFromConfigFile.
   */
  private Hashtable messageIdMap;

  // Agent's reference to the AppPolling object
  private AppPolling mAppPollingObject;

  /**
   * Standard and user property arrays. The three-argument setConfigProp fills them from the first
   * null slot onward, so they may end in unused null entries that callers of the getters can see.
   */
  private static CxProperty[] stdConfigProps;
  private static CxProperty[] userConfigProps;

  /**
   * Builds empty tables only. No configuration is loaded until one of the setupConfig methods or
   * updateConfigProperties runs.
   */
  public AppEndConfig() {
    configPropsSet          = new Hashtable();
    deltaSupport            = new Hashtable();
    flowTracing             = new Hashtable();
    allAgentProperties      = new Hashtable();
    messageIdMap = new Hashtable();

    mAppPollingObject       = null;
  }

  /**
   * Returns the XML fetched in remote setup, or null if that fetch never ran or failed.
   */
  public String getAppConfigInfo() {
    return xmlStringOfAllProps;
  }

  public String[] getSupportedBusObjNames() {
      return supportedBusObjNames;
  }

  /**
   * Adds a spec to the shared CxContext spec directory. A duplicate-name exception is only logged,
   * so setup carries on with the remaining specs.
   */
  private void insertBOSpec(BusObjSpec deserialisedSpec) {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();
    try {
      theDir.insert(deserialisedSpec);
    } catch (BusObjDuplicateSpecNameException e) {
      // Tracing only
      CxContext.log.logMsg(e);
    }

  }

  /**
   * Looks a spec up by name in the shared directory. setupSubscriptions treats a null result as a
   * missing business object.
   */
  private BusObjSpec findBOSpec(String SpecName) {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();
    return theDir.find(SpecName);
  }


    /**
     * Parses a value such as "Customer=10;Order=20" into the Vector [Customer, Order] and records
     * Customer->"10" and Order->"20" in messageIdMap. StringTokenizer skips empty tokens, so
     * "A=1;;B=2" still yields two names. A token without '=' makes indexOf return -1, and
     * substring then throws StringIndexOutOfBoundsException.
     */
    public Vector getSuppBusObjFromConfigFile(String value)
    {
        StringTokenizer strToken = new StringTokenizer(value, ";");
        int numTokens = strToken.countTokens();
        Vector v = new Vector(numTokens);
        while (strToken.hasMoreTokens()) {
            String name = strToken.nextToken();
            // The name is everything before the first '='. The message set id is everything after
            // it, so "A=x=y" gives name "A" and id "x=y".
            String aSuppBO = name.substring(0, name.indexOf('='));
            String msgSetId = name.substring(name.indexOf('=') + 1, name.length());
            // A repeated name overwrites its id in the map but appears twice in the returned
            // Vector.
            messageIdMap.put(aSuppBO, msgSetId);
            v.add(aSuppBO);
         }
        return v;
    }

    /**
     * Returns null for a name that no parsing step recorded.
     */
    public String getMessageSetId(String suppBOName)
    {
        return (String)messageIdMap.get(suppBOName);
    }

    public void setupSubscriptions()
    {
        // Subscribes using the names from the config file rather than supportedBusObjNames, and
        // needs agentBom to be set beforehand.
        String[] supportedBOs = getSupportedBONamesFromConfig();
        BusObjSpec boSpec;
        String aSupportedBO;

        // subscribe to supported Business Objects
        for(int i=0; i < supportedBOs.length; i++) {
            aSupportedBO = supportedBOs[i];
            // Specs must already be in the directory, so a setupConfig variant has to run before
            // this method.
            boSpec = findBOSpec(aSupportedBO);
            if (boSpec ==null) {
                // the business object does not exist, the agent shuts down
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17318, 7, aSupportedBO));
                // Any listed business object without a spec stops the whole agent with exit code
                // -1.
                System.exit(-1);
            } // if boSpec == null
            BusObjVerb[]  verbs = boSpec.getVerbList();
            // Subscribes once per verb of the spec, always passing 0 as the third argument.
            for (int verbCntr=0; verbCntr< verbs.length; verbCntr++) {
                agentBom.SubscribeTo(boSpec.getName(), verbs[verbCntr].getVerb(), 0);
            } // for verbCntr
        } // for i
    } // setupSubscriptions()


  public void setupConfig(){
    // initialize the static member variables to be null
    busobjSpecs = null;
    deltaProp = null;
    resInfoArray = null;

    IdlBusObjSpecSession session = null;
    StringMessage specStringMessage = null;
        String filename = null;
      BusObjSpecDefinition specDef;
      BusObjSpec boSpec;
      BusObjSpecXMLReader xmlReader;
    int specNum = 0;
        Vector supportedBusObjs = new Vector();

        String repositoryDir = null;
        // A null SupportedBusinessObjects property means the list is read from the config file's
        // supported-objects section. An empty string means no objects at all, and any other value
        // is parsed as name=id pairs.
        String value = getConfigProp("SupportedBusinessObjects");
        Vector v=null;

        if( value == null) {
            v = setupSupportedBOFromConfigFile();
        } else if (!value.equals("")) {
            v = getSuppBusObjFromConfigFile(value);
        }
        if (v == null)
            v = new Vector();

        // check repository directory from config Property
        repositoryDir = getConfigProp("RepositoryDirectory");
        // One reader accumulates every file read. Every definition name it collects across all
        // files afterwards becomes a spec, not only the listed names.
        xmlReader = new BusObjSpecXMLReader();
        try {
      for(int i=0; i< v.size(); i++) {
                // For example, RepositoryDirectory "/repo" and element "Customer" produce "/repo"
                // + FILE_SEPERATOR + "Customer.xsd".
                filename = repositoryDir + AppEndConstants.FILE_SEPERATOR + v.elementAt(i) +".xsd";
        xmlReader.read(filename);
      }

      Collection c = xmlReader.getBusObjSpecDefinitionNames();
            String specName ;
      int j = 0;
      for (Iterator it = c.iterator(); it.hasNext();) {
        specName = (String)it.next();
        supportedBusObjs.add(specName);
                specDef = xmlReader.getBusObjSpecDefinition(specName);
        boSpec = new BusObjSpec(specDef);
        // Add the spec to the repository
                insertBOSpec(boSpec);
                j++;
            }
            // The supported names are taken from the config file, not from the definitions the
            // reader found.
            supportedBusObjNames = getSupportedBONamesFromConfig();
        }
        catch (java.io.FileNotFoundException e) {
            // Each read or parse failure below logs the message together with the last file name
            // tried and ends the process with -1.
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage() + " " +filename);
            System.exit(-1);
        }
        catch (java.io.IOException e) {
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage() + " " +filename);
            System.exit(-1);
    }
    catch (DOMException e) {
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage() + " " +filename);
            System.exit(-1);
    }
    catch (BusObjSpecDefinitionNotFoundException e) {
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage() + " " +filename);
            System.exit(-1);
    }
        catch (BusObjDocumentException e) {
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage() + " " +filename);
            System.exit(-1);
    }
  }

  /**
   * Remote setup loads specs, properties, delta support, resources and, on a master, benchmark
   * properties, each from the controller proxy. Only a spec failure stops the process; property
   * and later fetch failures are logged and skipped.
   */
  public void setupConfig(MetaDataProxy controllerProxy){
    // initialize the static member variables to be null
      busobjSpecs = null;
      deltaProp = null;
      resInfoArray = null;

      IdlBusObjSpecSession session = null;
      StringMessage specStringMessage = null;

      int specNum = 0;

    try {
      // The array is laid out as [count, name1..nameN, spec1..specM]. For example,
      // ["2","A","B","s1","s2","s3"] yields the names A and B and specNum = 6 - (2+1) = 3
      // serialized specs.
      busobjSpecs = controllerProxy.getAllBusObjSpecs();
      //  first the number of supported Bobjects
      int busobjSpecsIndex = 0;
      int numBusObjNames  = (Integer.valueOf(busobjSpecs[busobjSpecsIndex++])).intValue();
      supportedBusObjNames = new String[numBusObjNames];
      for(int i=0; i < numBusObjNames; i++)
        supportedBusObjNames[i] = busobjSpecs[busobjSpecsIndex++];

      specNum = busobjSpecs.length -(numBusObjNames+1);
      for(int i=0; i < specNum; i++) {
        specStringMessage = new StringMessage(busobjSpecs[busobjSpecsIndex++]);
        BusObjSpec deserialisedSpec;
        try {
          deserialisedSpec = new BusObjSpec(specStringMessage);
        } catch (SerializationVersionFormatException se) {
          // Rewraps a version format problem as a TransportException, so the single catch below
          // logs it and exits.
          throw new TransportException(se.getExceptionObject());
        }
        // Add the spec to the repository
        insertBOSpec(deserialisedSpec);
      }
    } catch(TransportException e) {
      CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage());
      System.exit(-1);
    
    }

    // get Property information for the connector from repository
    try {
      // Failures while fetching or parsing properties are only logged, and setup continues with
      // delta support and resources.
      xmlStringOfAllProps = controllerProxy.getAllProperties(propName);
      initCxPropertyArrays(xmlStringOfAllProps);
      if (stdConfigProps != null) {
        for (int i = 0; i < stdConfigProps.length; i++) {
          String name = stdConfigProps[i].getName();
          String value = stdConfigProps[i].getFirstValue();
          // DeliveryTransport is checked against the agent's actual transport before it is stored.
          // A slave always uses IDL and overwrites the local value and the first element returned
          // by getValues with "IDL". Otherwise the transport is JMS only if an already stored
          // DeliveryTransport says so.
          if ("DeliveryTransport".equalsIgnoreCase(name)) {
            Enumeration transports = null;
            String transport = null;
            // isThisASlave reads AgentRole, so that property must already be in configPropsSet at
            // this point.
            if (getConfig().isThisASlave()) {
              transport = "IDL";
              Object[] values = stdConfigProps[i].getValues();
              value = "IDL";
              values[0] = "IDL";
            } else {
              String configProp = getConfigProp("DeliveryTransport");
              if (configProp != null && configProp.equalsIgnoreCase("JMS"))
                transport = "JMS";
              else
                transport = "IDL";
            }

            //find out the type of the configuration
            //match with the transport type

            if ("IDL".equalsIgnoreCase(value)) {
              if (!transport.equalsIgnoreCase("IDL")){
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17317, 7, value, transport));
                System.exit(-1);
              }
            } else if ("MQ".equalsIgnoreCase(value)) {
              if (!transport.equalsIgnoreCase("IDL")){
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17317, 7, value, transport));
                System.exit(-1);
              }
            } else if ("JMS".equalsIgnoreCase(value)) {
              if (!transport.equalsIgnoreCase("JMS")){
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17317, 7, value, transport));
                System.exit(-1);
              }
            }
            else {//somehow we don't understand these values
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17317, 7, value, transport));
                System.exit(-1);
            }
          }
          // Every standard property is tagged as coming from the repository and stored through
          // setConfigProp(name, p), so poll-frequency and trace-level side effects apply.
          CxProperty p = stdConfigProps[i];
          CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
          pAccessor.setValueFromWhere(" from Repository.");
          setConfigProp(name, p);
              }
            }

      if (userConfigProps != null) {
        // User properties are stored the same way, without the transport check.
        for (int i = 0; i < userConfigProps.length;i++) {
          CxProperty p = userConfigProps[i];
          CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
          pAccessor.setValueFromWhere(" from Repository.");
          setConfigProp(p.getName(), p);
        }
      }

    } catch(org.omg.CORBA.SystemException e) {
      CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(17001, 1, AppEnd.getTheEnd().getInterchangeName(), e.toString()));
    } catch(TransportException ex) {
      CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), ex.getMessage());
    }

    try {
      // get the Delta Support information for each business object from the repository
      deltaProp = controllerProxy.getDeltaSupportForAgentBOs();

      // Delta support entries with a null value are skipped, which leaves getDeltaSupport at its
      // default "false" for those objects.
      if (deltaProp != null) {
        for (int i = 0; i < deltaProp.length; i++)
          if (deltaProp[i].value != null)
            setDeltaSupport(deltaProp[i].name, deltaProp[i].value);
      }

    
      // get resource information
      resInfoArray = controllerProxy.getAllResourceInfo();

      // When several resources are named ParallelProcessDegree, ignoring case, the last one wins.
      if(resInfoArray != null) {
        int numOfRes = resInfoArray.length;
        for (int i = 0; i < numOfRes; i++) {
          if (resInfoArray[i].resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
            parallelProcessDegreeResource = resInfoArray[i];
            setParallelProcessDegree(resInfoArray[i].resourceValue);
          }
        }
      }

      // The controller caches are kept only for a master with slaves; every other role clears them
      // here.
      if (!isThisAMasterWithSlaves()) {
        busobjSpecs = null;
        deltaProp = null;
        resInfoArray = null;
      }
      // The proxy is cast to BenchAdminProxy. If that cast fails, the ClassCastException is logged
      // under "BenchMark" below.
      if (isAMaster()) {
        BenchProperty[] benchProps = null;
        BenchAdminProxy benchCommandProxy = (BenchAdminProxy) controllerProxy;
        benchProps = benchCommandProxy.getBenchProperties();
        Vector originalProperties = new Vector();

        // For a master with slaves, originalProperties starts with the standard properties and
        // gains each benchmark property. It then replaces stdConfigProps, so
        // getAllStandardProperties includes them.
        if (isThisAMasterWithSlaves() && stdConfigProps != null) {
          for (int p = 0; p < stdConfigProps.length; p++) {
            CxProperty thisproperty = stdConfigProps[p];
            originalProperties.add(thisproperty);
          }
        }

        if(benchProps == null)
          benchProps = new BenchProperty[0];

        int b = 0;
        boolean addNewProperty = false;
        for (b = 0; b < benchProps.length; b++) {
          // A NullPointerException while storing one benchmark property is swallowed, and a
          // message is logged only when that property is BenchMarkType.
          try {
            CxProperty benchCxProperty = new CxProperty(benchProps[b].propertyName, benchProps[b].value);
            getConfig().setConfigProp(benchProps[b].propertyName, benchCxProperty);

            originalProperties.add(benchCxProperty);

            if ("AgentThroughputBenchMark".equalsIgnoreCase(benchProps[b].value)){
              addNewProperty = true;
            }
            // A benchmark PollFrequency is also stored under AgentThroughputRequestFrequency with
            // the same value.
            if (POLLFREQ.equalsIgnoreCase(benchProps[b].propertyName)) {
              String propertyName = new String("AgentThroughputRequestFrequency");
              String propertyValue = benchProps[b].value;

              benchCxProperty = new CxProperty(propertyName, propertyValue);

              getConfig().setConfigProp(propertyName, benchCxProperty);
            }
          } catch (NullPointerException npe) {
            if (benchProps[b].propertyName.equalsIgnoreCase("BenchMarkType")) {
              CxContext.log.logMsg(CxContext.msgs.generateMsg(80006,6));
            }
          }
        }

        if (isThisAMasterWithSlaves())
          stdConfigProps = (CxProperty[]) originalProperties.toArray(new CxProperty[0]);

        
        return;
      }
    } catch (TransportException e) {
      CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.toString());
    } catch (ClassCastException cce) {
      CxContext.log.logMsg("BenchMark", AppEnd.getTheEnd().getConnectorName() + cce.getMessage());
    }
  }

  /**
   * Parses the controller's property XML into the two static arrays. The decoding key starts as
   * the config file key and is replaced by the install id in the document when that id is
   * non-empty. On an XMLException the method returns early, leaving the arrays as they were.
   */
  private void initCxPropertyArrays(String xmlDoc) {
    ArrayList names = new ArrayList();
    CxPropertyXMLDocHandler docHandler = new CxPropertyXMLDocHandler();
    if (CxContext.config != null) {
      docHandler.setKey(CxContext.config.getFileKey(false));
    }
    try {
      docHandler.setXMLDoc(xmlDoc);
      String newId = docHandler.getInstallIdFromDoc();
      if (newId != null && true != newId.equals("")) {
        docHandler.setKey(newId);
      }
    } catch (XMLException e) {
      return;
    }

    stdConfigProps = docHandler.getStdProps();
    userConfigProps = docHandler.getUserProps();
  }

  /**
   * Returns the first value of the named property, or null when the property is absent.
   */
  public String getConfigProp(String name){
    CxProperty p = getOneConfigProp(name);
    return p == null ? null : p.getFirstValue();
  }



    /**
     * Looks a property up by its exact name. At trace level 5 and above each read is traced,
     * except for ConnectorName, AgentRole, AgentTraceLevel and the two pass phrases, and encrypted
     * values are reported without their content. Any NullPointerException inside the lookup or the
     * tracing makes the method return null.
     */
    public CxProperty getOneConfigProp(String name)
    {
        CxProperty p;

        try {
            p = (CxProperty) configPropsSet.get(name);
            if (p == null)
                return null;

            // The identity test on the constant short-circuits before the case-insensitive
            // comparisons.
            if (name == CONNECTOR_NAME || CONNECTOR_NAME.equalsIgnoreCase(name) ||
                "AgentRole".equalsIgnoreCase(name) || TRACELEVEL.equalsIgnoreCase(name) ) {
            return p;
            }

            String vfw;
            CxPropertyAccessor pAccessor;

            // pass phrases are never written to the trace
            if (traceLevel >= 5 && !"PassPhrase".equalsIgnoreCase(name)
                && !"ControllerPassPhrase".equalsIgnoreCase(name)) {
                pAccessor = new CxPropertyAccessor(p);
                vfw = pAccessor.getValueFromWhere();

                try {
                    // A CxConfigException from the encryption check is ignored, and the property
                    // is still returned.
                    if (CxContext.config.isEncrypted(subsystemName, name)) {
                        CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
                            "ConnectorAgent", "   ",
                            "Property = " + name + " and Value is encrypted. The Property value is" + vfw);
                    } else {
                        CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
                            "ConnectorAgent", "   ",
                            "Property = " + name + ", Value = " + p.getFirstValue() + " and the Property value is" + vfw);
                    }
                }  catch (CxConfigException e) {
                }
            }
        } catch(java.lang.NullPointerException e) {
            p = null;
        } // try...catch
    return p;
  }

  /**
   * @param name The name of the configuration property which is to be deleted
   */

  public void deleteConfigProp(String name){
    // Removes the property from configPropsSet only. allAgentProperties and the std/user arrays
    // still hold it afterwards.
    configPropsSet.remove(name);
    appConfigPropCacheInvalid = true;
   }


  /**
   * @param name The name of the configuration property which is to be set
   * @param value The value used to set the configuration property
   */

  public void setConfigProp(String name, String value){
    // Properties set without a source are recorded as coming from " default value.".
    setConfigProp(name, value, " default value.");
   }

  /**
   * @param name The name of the configuration property which is to be set
   * @param value The value used to set the configuration property
   * @param valueFromWhere Describes where the value of the configuration property is being retrieved from
   */

  public void setConfigProp(String name, String value, String valueFromWhere){
    // Wraps the string in a new CxProperty tagged with the given source before storing it.
    CxProperty p = new CxProperty(name, value);
    CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
    pAccessor.setValueFromWhere(valueFromWhere);
    setConfigProp(name, p);
  }

  /**
   * @param name The name of the configuration property which is to be set
   * @param p The CxProperty which contains the name and value of the configuration property, along
   * with the source.
   */

  public void setConfigProp(String name, CxProperty p){

    // The old property is kept to trace the change of the value
    CxProperty oldProperty = (CxProperty) configPropsSet.remove(name);

    // Replaces the stored property. allAgentProperties keeps the string of the first value, and a
    // null first value removes the name from that table.
    configPropsSet.put(name, p);
    allAgentProperties.remove(name);
    String propValue = p.getFirstValue();
    if (propValue != null)
      allAgentProperties.put(name, propValue);

    String vfw;

    // Pass phrases are stored but return here, before any trace output or side effect.
    if ("PassPhrase".equalsIgnoreCase(name) || "ControllerPassPhrase".equalsIgnoreCase(name)){
      return;
    }

    CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
    vfw = pAccessor.getValueFromWhere();
    String firstValue = p.getFirstValue();

    // At trace level 2 or above, a non-empty old value produces a "Changing" trace line and
    // anything else produces a "Setting" line. Values flagged as encrypted are never written out.
    if (traceLevel >= 2) {
    try {
      if (oldProperty != null && oldProperty.getFirstValue() != null && ! oldProperty.getFirstValue().equals(""))
      {
       if ((CxContext.config.isEncrypted(subsystemName, name)))
        CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
          "ConnectorAgent", "   ",
          "Changing property = " + name + " and value is encrypted. Property value is" + vfw);
       else
       CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
          "ConnectorAgent", "   ",
          "Changing property = " + name + " from " + oldProperty.getFirstValue() + " to " +
          firstValue + " and the property value is" + vfw);
      }
      else {
       if ((CxContext.config.isEncrypted(subsystemName, name)))
        CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
          "ConnectorAgent", "   ",
          "Setting property = " + name + " and value is encrypted. Property value is" + vfw);
        else
          CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
          "ConnectorAgent", "   ",
          "Setting property = " + name + " to " + firstValue + " and the property value is" + vfw);
      }
    }
    catch (CxConfigException e) {
      // The config exception is logged only when setSubsystemName has changed subsystemName from
      // its default "ConnectorAgent " with the trailing space.
      if (! subsystemName.equalsIgnoreCase("ConnectorAgent "))
        CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.toString());
    }
    }
    // The following are properties that need immediate processing
    if (name.equals(POLLFREQ)) {
      pollFreq = p.getFirstValue();
    }
    // A non-integer trace level logs a message and returns. The property stays in configPropsSet
    // while traceLevel keeps its previous value.
    if (name.equals(TRACELEVEL)) {
      int intValue = 0;
      try {
        intValue =  (Integer.valueOf(p.getFirstValue())).intValue();
      }catch(java.lang.NumberFormatException e){
        CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14207, 6));
        return;
      }
      traceLevel = intValue;

      String connName = null;
      // The new level reaches CxContext.trace only once ConnectorName is stored and a trace object
      // exists.
      if( (connName = getConfigProp(CONNECTOR_NAME)) != null) {
        if (CxContext.trace != null)
          CxContext.trace.setTraceFor(connName, "ConnectorAgent", intValue);
      }
    }
  }


    // To set the config prop std_prop and user_prop
    public void updateConfigProperties(String configFileName)
    {
    // Copies every attribute of the std_properties and user_properties config sections into the
    // arrays and configPropsSet, tagged with the config file name. It skips the supported business
    // object, resource and associated map sections. The local subsystemName hides the static field
    // here, and a CxConfigException prints its stack trace and ends the walk.
    CxProperty cxPropertyValue = null;
        try {
            Enumeration subsystems = CxContext.config.getSubSystems();
            while (subsystems.hasMoreElements()) {
                String subsystemName = (String)subsystems.nextElement();
                int sizeOfSubSystem = CxContext.config.getSizeOfSubSystem(subsystemName);
                Enumeration attrs = CxContext.config.getAttrs(subsystemName);

                if (!(subsystemName.equalsIgnoreCase(CxConfig.SUPPORTED_BOS) ||
                    subsystemName.equalsIgnoreCase(CxConfig.RESOURCE) ||
                    subsystemName.equalsIgnoreCase(CxConfig.ASSOCIATED_MAPS))) {

                    if (subsystemName.equalsIgnoreCase("std_properties"))
                    {
                        // A missing array is sized to the section. An existing array longer than
                        // the section grows by the section size, for example from 10 to 14 for a
                        // section of 4, and is otherwise left for the three-argument setConfigProp
                        // to grow one slot at a time.
                        if (stdConfigProps == null)
                            stdConfigProps = new CxProperty[sizeOfSubSystem];
                        else if (stdConfigProps.length > sizeOfSubSystem) {
                             CxProperty[] grownStdConfigProps = new CxProperty[stdConfigProps.length+sizeOfSubSystem];
                             System.arraycopy(stdConfigProps, 0, grownStdConfigProps, 0, stdConfigProps.length);
                             stdConfigProps = grownStdConfigProps;
                        }
                        while (attrs.hasMoreElements()) {
                            String attrName = (String)attrs.nextElement();
              // Controller-only settings in the agent's config file are logged and ignored.
              if ("ControllerTraceLevel".equalsIgnoreCase(attrName)) {
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14212, 1, "ControllerTraceLevel"));
                continue;
              } else if ("ControllerStoreAndForwardMode".equalsIgnoreCase(attrName)) {
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14212, 2, "ControllerStoreAndForwardMode"));
                continue;
              }
                            cxPropertyValue = CxContext.config.getAttrValueAsCxProperty(subsystemName, attrName);
                            cxPropertyValue.setValueFromWhere(" from Config file "+ configFileName);
                            setConfigProp(subsystemName, attrName, cxPropertyValue);
                        }
                    }// if (subsystemName.equalsIgnoreCase("std_properties"))

                    if (subsystemName.equalsIgnoreCase("user_properties"))
                    {
                        if (userConfigProps == null)
                            userConfigProps = new CxProperty[sizeOfSubSystem];
                        else if (userConfigProps.length > sizeOfSubSystem) {
                             CxProperty[] grownUserConfigProps = new CxProperty[userConfigProps.length+sizeOfSubSystem];
                             System.arraycopy(userConfigProps, 0, grownUserConfigProps, 0, userConfigProps.length);
                             userConfigProps = grownUserConfigProps;
                        }

                        while (attrs.hasMoreElements()) {
                            String attrName = (String)attrs.nextElement();
                            cxPropertyValue = CxContext.config.getAttrValueAsCxProperty(subsystemName, attrName);
                            cxPropertyValue.setValueFromWhere(" from Config file "+ configFileName);
                            setConfigProp(subsystemName, attrName, cxPropertyValue);
                        }
                    }// if (subsystemName.equalsIgnoreCase("user_properties"))

                } // if
            } // while
        } catch (CxConfigException e) {
            e.printStackTrace();
        } // try ... catch

    }



    public void setConfigProp(String subSystemName, String attributeName, CxProperty cxProperty)
    {
        // Updates the std or user array and then configPropsSet. In the array it replaces an entry
        // with the same name (compared case-sensitively), fills the first null slot, or grows the
        // array by one. For example, [a,b,null] plus c becomes [a,b,c], and adding d then gives
        // length 4. The search stops at the first null, and the array must already exist.
        boolean propertyExisted = false;
        int counter = 0;

        // Checking if the coonfig property is std_property
        if("std_properties".equalsIgnoreCase(subSystemName))
        {
            int numberOfStdProperties = stdConfigProps.length;

            for(counter=0; counter<numberOfStdProperties; counter++)
            {
                if(stdConfigProps[counter] == null)
                {
                    break;
                }
                else
                {
                    if (stdConfigProps[counter].getName().compareTo(attributeName) == 0)
                    {
                        stdConfigProps[counter] = cxProperty;
                        propertyExisted = true;
                        break;
                    }
                }
            }// for loop

            if(!propertyExisted)
            {
                if(counter < numberOfStdProperties)
                {
                    stdConfigProps[counter] = cxProperty;
                }
                else
                {
                    CxProperty[] newStdConfigProps = new CxProperty[counter+1];

                    for (int j=0; j<stdConfigProps.length; j++)
                    {
                        newStdConfigProps[j] = stdConfigProps[j];
                    }

                    newStdConfigProps[counter] = cxProperty;
                    stdConfigProps = newStdConfigProps;
                }
            }
        }// end of if std_property

        // checking if the config property is user_property
        if ("user_properties".equalsIgnoreCase(subSystemName))
        {
            int numberOfUserProperties = userConfigProps.length;

            for (counter=0; counter<numberOfUserProperties; counter++)
            {
                if (userConfigProps[counter] == null)
                {
                    break;
                }
                else
                {
                    if(userConfigProps[counter].getName().compareTo(attributeName) == 0)
                    {
                        userConfigProps[counter] = cxProperty;
                        propertyExisted = true;
                        break;
                    }
                }
            }//for loop

            if (!propertyExisted)
            {
                if(counter < numberOfUserProperties)
                {
                    userConfigProps[counter] = cxProperty;
                }
                else
                {
                    CxProperty[] newUserConfigProps = new CxProperty[counter+1];

                    for(int j=0; j<userConfigProps.length; j++)
                    {
                        newUserConfigProps[j] = userConfigProps[j];
                    }

                    newUserConfigProps[counter] = cxProperty;
                    userConfigProps = newUserConfigProps;
                }
                userConfigProps[counter] = cxProperty;
            }
        }//end of if user_properties

        // After the array update, configPropsSet and allAgentProperties are kept in step as in the
        // other overload, but without trace output.
        CxProperty configProperty = (CxProperty) configPropsSet.get(attributeName);

        if (configProperty != null)
        {
            configPropsSet.remove(attributeName);
            configPropsSet.put(attributeName, cxProperty);
        }
        else
            configPropsSet.put(attributeName, cxProperty);


        allAgentProperties.remove(attributeName);
        String propValue = cxProperty.getFirstValue();
        if (propValue != null)
            allAgentProperties.put(attributeName, propValue);

        if (attributeName.equals(POLLFREQ)) {
            pollFreq = cxProperty.getFirstValue();
        }

        // CharacterEncoding and Locale take effect on CxContext immediately.
        if(attributeName.equals("CharacterEncoding")) {
            CxContext.setEncoding(cxProperty.getFirstValue());
          }

          if(attributeName.equals("Locale")){
            // A value such as "en_US" gives language "en" (first two characters) and country "US"
            // (from the fourth character on). Values shorter than 5 characters fall back to the
            // default locale.
            String val = cxProperty.getFirstValue();
            if(val.length() >= 5)
            CxContext.setLocale(new Locale(val.substring(0,2), val.substring(3)));
            else
              CxContext.setLocale(CxContext.getDefaultLocale() );
        }
        // Trace level handling matches the single-name overload: a non-integer value is logged and
        // skipped, otherwise the new level is applied and pushed to CxContext.trace.
        if (attributeName.equals(TRACELEVEL)) {
            int intValue = 0;
            try {
                intValue =  (Integer.valueOf(cxProperty.getFirstValue())).intValue();
            } catch(java.lang.NumberFormatException e) {
                CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14207, 6));
                return;
            }

            traceLevel = intValue;

            String connName = null;
            if( (connName = getConfigProp(CONNECTOR_NAME)) != null) {
                if (CxContext.trace != null)
                    CxContext.trace.setTraceFor(connName, "ConnectorAgent", intValue);
        }
      }
    }// end of setConfigProp(String subSystemName, String attributeName, CxProperty cxProperty


  /**
   * @param name
   * @return the new name
   *
   * Map deprecated Config Properties to new Config Properties
   */

  private String mapDeprecatedPropertyNames(String name) {

    // Only the exact name "TraceLevel" is mapped to AgentTraceLevel; every other name comes back
    // unchanged.
    if (name.equals("TraceLevel"))
            return TRACELEVEL;

    return name;
  }


  /**
   * @return AppEndConfig The only instance of AppEndConfig
   */

  public static AppEndConfig getConfig() {
    // Lazily creates the shared instance on the first call.
    if (theConfig == null)
      theConfig = new AppEndConfig();
    return theConfig;
  }



  /**
   *
   * @param busObjName
   * @param deltaSupported
   */
  private void setDeltaSupport(String busObjName, String deltaSupported) {
    // Null names or values are ignored, so a business object without an entry reads as "false".
    if(busObjName == null || deltaSupported == null)
      return;
    deltaSupport.put(busObjName,deltaSupported);
  }

  /**
   * @param busObjName
   */
  public String getDeltaSupport(String busObjName) {
    // Returns the stored string, or "false" for a null or unknown business object.
    String defaultDelta = "false";
    if(busObjName == null)
      return defaultDelta;
    String deltaProperty = (String)deltaSupport.get(busObjName);
    if(deltaProperty != null)
      return deltaProperty;
    return defaultDelta;
  }


  /**
   *
   * @param busObjName
   * @param flowTraceLevel
   */
  private void setFlowTracing(String busObjName, int flowTraceLevel) {
    // A level of 0 is not stored, because getFlowTracing returns 0 for absent entries anyway.
    if(busObjName == null || flowTraceLevel == 0 )
      return;
    flowTracing.put(busObjName,Integer.valueOf(flowTraceLevel));

  }
  /**
   *
   * @param busObjName
   */
  public int  getFlowTracing(String busObjName) {
      // Returns 0 for a null or unknown name, otherwise the stored level.
      int flowTraceLevel = 0;

    if(busObjName == null)
      return flowTraceLevel;
    try {
      Integer level = (Integer)flowTracing.get(busObjName);
      if (level != null)
        flowTraceLevel = level.intValue();
    } catch(NumberFormatException e) {
      flowTraceLevel = 0;
    }
    return flowTraceLevel;
  }

  /**
   *
   * @param name
   * @param newProp
   */
  public void updateConfigProp(String name, CxProperty newProp) {

    // Applies a property change from the controller. A master with slaves forwards it to the agent
    // master first, even before the null check. Poll frequency, trace level, log and trace files,
    // message file and auto restart each get special handling, and any other name is simply
    // stored. Early returns skip setting the cache-invalid flag.
    if (isThisAMasterWithSlaves()) {
      agentBom.getAgentMaster().updateConfigProp(name, newProp);
    }

    if ((name == null) || (newProp == null))
      return;

    String newValue = newProp.getFirstValue();
    CxPropertyAccessor newAccessor = new CxPropertyAccessor(newProp);
    // The new property is tagged as coming from the repository. vfw is the source of the current
    // value, or of the new property when nothing is stored yet.
    newAccessor.setValueFromWhere(" from Repository.");

    CxProperty oldProp = getConfig().getOneConfigProp(name);
    String oldValue = (oldProp == null) ? null : oldProp.getFirstValue();

    CxPropertyAccessor oldAccessor = new CxPropertyAccessor(oldProp == null ? newProp : oldProp);
    String vfw = oldAccessor.getValueFromWhere();

    // the following code is to handle Config properties that must be change immediately
    if (name.equals(POLLFREQ)) {

      // An invalid frequency is logged, with the old value shown as "null" when missing, and
      // nothing changes.
      if (false == AppPolling.isPollFreqValid(newValue)) {
        if (oldValue == null || oldValue == "")
          oldValue = "null";
        logMsg(CxContext.msgs.generateMsg(14208, 1, newValue, oldValue).getFormattedMsg(), 1);
      }
      else {
        // After storing, a registered poller is told its data changed and is restarted. A poller
        // polling on key is additionally set to running and its semaphore triggered, so a thread
        // waiting on it wakes up.
        setConfigProp(POLLFREQ, newProp);

        // If the agent has a poller the new pollfreq value must be updated as
        // soon as possible.
        if (null != mAppPollingObject)
        {
          //If the poller polls data on key (POLLING_KEY), the polling thread may be
          //  waiting on the semaphore and has to be woken up.
          boolean isWaitingOnKey = (mAppPollingObject.getPollType() == AppPolling.POLLING_KEY);

          //Tell the polling object that polling configuration data has to be read and thus
          //  it has been updated
          mAppPollingObject.pollDataIsUpdated();

          //Now restart the polling thread of the AppPolling Object. If required
          //  reawaken the polling thread.
          mAppPollingObject.startPoll();
          if (true == isWaitingOnKey)
          {
            mAppPollingObject.setPollState(AppPolling.STATE_RUNNING);
            mAppPollingObject.triggerPollingSemaphore();
          }
        }
      }
    } // if config prop "PollFrequency"
    else if (name.equals(TRACELEVEL)) {
      int intValue = 0;
      try {
        intValue =  (Integer.valueOf(newValue)).intValue();
      }catch(java.lang.NumberFormatException e){
        logMsg(CxContext.msgs.generateMsg(14207, 6).getFormattedMsg(), 6);
        return;
      }

      // A changed trace level is refused when the current value came from the config file or the
      // command line. Otherwise the native interface gets the new level first, then the value is
      // stored and logged.
      if (!newValue.equals(oldValue)){
        if (vfw.startsWith(" from Config file ")){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, TRACELEVEL));
          return;
        }
        if (" from Command Line.".equalsIgnoreCase(vfw)){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14329, 1, TRACELEVEL));
          return;
        }

        AppSideOperations theRealNativeInterface = agentBom.getTheSingleThreadedNativeInterface();

        if (theRealNativeInterface instanceof BusObjNativeInterface) {
          ((BusObjNativeInterface)theRealNativeInterface).setTraceLevel(newValue);
        }
        setConfigProp(name, newProp);

        logMsg(CxContext.msgs.generateMsg(14244, 5, newValue).getFormattedMsg(), 1);
      }
    }//if (name.equals(TRACELEVEL)) {

    else if (name.equals("LOG_FILE")) {

      // The log file changes only when its current value came from the repository. The log is
      // reset before the new value is stored.
      if (!newValue.equalsIgnoreCase(oldValue)){
        if (!" from Repository.".equalsIgnoreCase(vfw)){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, "LOG_FILE"));
          return;
        }
        CxContext.log.resetLogFile(newValue);
        setConfigProp(name, newProp);
      }
    } else if (name.equals("TRACE_FILE")) {
      // Unlike LOG_FILE, the new value is stored before the trace file is reset.
      if (!newValue.equalsIgnoreCase(oldValue)){
        if (!" from Repository.".equalsIgnoreCase(vfw)){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, "TRACE_FILE"));
          return;
        }
        setConfigProp("TRACE_FILE", newProp);
        CxContext.trace.resetTraceFile(newValue);
      }

    } else if (name.equals("MessageFileName")) {

      String messageFile = newValue;
      if (!newValue.equalsIgnoreCase(oldValue)){
        String homeDir = System.getProperty("user.home");
        String fileSeparator = System.getProperty("file.separator");

        // A bare file name with no separator is resolved under user.home, for example "/home/app"
        // + "/connectors/messages/" + "conn.txt". Before it is accepted, the file is tested by
        // opening it, and a missing file is logged and rejected.
        if (newValue.indexOf(fileSeparator,0) == -1){
          messageFile = homeDir + fileSeparator + "connectors" +fileSeparator+
          "messages" + fileSeparator + newValue;
        }
        try {
          new FileInputStream(messageFile);
        } catch (FileNotFoundException e) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(14312, 1, newValue, oldValue));
          return;
        }
      }

      // The resolved path replaces the new property's values before storing, then the native
      // interface is told to reload its messaging file. An unchanged value skips the file check
      // but is still stored and reloaded.
      Object[] v = new Object[1];
      v[0] = messageFile;
      newAccessor.setValues(v);
      setConfigProp("MessageFileName", newProp);
      AppSideOperations theRealNativeInterface = agentBom.getTheSingleThreadedNativeInterface();
      if (theRealNativeInterface instanceof BusObjJavaInterface)
        ((BusObjJavaInterface)theRealNativeInterface).setMessagingFile();
      else
        ((BusObjNativeInterface)theRealNativeInterface).setMessagingFile();
    }
    else if (OAD_AUTO_RESTART_AGENT.equals(name)) {

      // Activation registers only for the exact value "true"; any other new value unregisters it.
      if (!newValue.equals(autoRestartAgent)) {
        setConfigProp(name, newProp);
        autoRestartAgent = newValue;
        AgentBusinessObjectManager theAgentBOM =
        AppEnd.getTheEnd().getTheAgentBOM();

        // Get a handle to the AgentBusinessObjectManager instance.
        // Use this handle to register or unregister the activation feature.
        if (theAgentBOM != null) {
          if (newValue.equals("true"))
            theAgentBOM.activationRegister();
          else
            theAgentBOM.activationUnregister();
        }
      }
    }
    else {
      // Names without special handling are stored as received.
      setConfigProp(name, newProp);
    }

    // mark the configuration property cache as invalid
    appConfigPropCacheInvalid = true;
  }


  /**
   *
   * @param name
   * @param newValue
   */
  public void updateConfigProp(String name, String newValue) {

    // String form of the same update. It likewise forwards to the agent master first and ignores a
    // null name, a null value and the empty literal.
    if (isThisAMasterWithSlaves()) {
      agentBom.getAgentMaster().updateConfigProp(name, newValue);
    }

    if ((name == null)||(newValue == null)||(newValue == ""))
      return;

    // the following code is to handle Config properties that must be change immediately

    if (name.equals(POLLFREQ)) {

      if (false == AppPolling.isPollFreqValid(newValue)) {
        String oldValue = getConfig().getConfigProp(POLLFREQ);
        if ((oldValue == null)||(oldValue == ""))
          oldValue = "null";
        logMsg(CxContext.msgs.generateMsg(14208, 1, newValue, oldValue).getFormattedMsg(), 1);
      }
      else {
        // Unlike the CxProperty form, a successful poll frequency change is also logged.
        setConfigProp(POLLFREQ, newValue, " from Repository.");
        logMsg(CxContext.msgs.generateMsg(14243, 5, newValue).getFormattedMsg(), 1);

        // If the agent has a poller the new pollfreq value must be updated as
        // soon as possible.
        if (null != mAppPollingObject) {
          //If the poller polls data on key (POLLING_KEY), the polling thread may be
          //  waiting on the semaphore and has to be woken up.
          boolean isWaitingOnKey = (mAppPollingObject.getPollType() == AppPolling.POLLING_KEY);

          //Tell the polling object that polling configuration data has to be read and thus
          //  it has been updated
          mAppPollingObject.pollDataIsUpdated();

          //Now restart the polling thread of the AppPolling Object. If required
          //  reawaken the polling thread.
          mAppPollingObject.startPoll();
          if (true == isWaitingOnKey) {
            mAppPollingObject.setPollState(AppPolling.STATE_RUNNING);
            mAppPollingObject.triggerPollingSemaphore();
          }
        }
      }
    } // if config prop "PollFrequency"
    else if (name.equals(TRACELEVEL)) {
      int intValue = 0;
      try {
        intValue =  (Integer.valueOf(newValue)).intValue();
      }catch(java.lang.NumberFormatException e){
        logMsg(CxContext.msgs.generateMsg(14207, 6).getFormattedMsg(), 6);
        return;
      }

      // With no stored trace level, the source is treated as the repository, so the change is
      // allowed.
      CxProperty old = getConfig().getOneConfigProp(TRACELEVEL);
      if(old == null || !newValue.equals(old.getFirstValue())){
        String vfw = (old == null) ? " from Repository." : new CxPropertyAccessor(old).getValueFromWhere();
        if (vfw.startsWith(" from Config file ")){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, TRACELEVEL));
          return;
        }
        if (" from Command Line.".equalsIgnoreCase(vfw)){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14329, 1, TRACELEVEL));
          return;
        }

        AppSideOperations theRealNativeInterface = agentBom.getTheSingleThreadedNativeInterface();

        if (theRealNativeInterface instanceof BusObjNativeInterface) {
          ((BusObjNativeInterface)theRealNativeInterface).setTraceLevel(newValue);
        }
        setConfigProp(name, newValue, " from Repository.");

        logMsg(CxContext.msgs.generateMsg(14244, 5, newValue).getFormattedMsg(), 1);
      }
    }//if (name.equals(TRACELEVEL)) {

    else if (name.equals("LOG_FILE")) {
      // LOG_FILE and TRACE_FILE follow the same rule: they change only when absent or when their
      // current value came from the repository.
      CxProperty old = getConfig().getOneConfigProp("LOG_FILE");
      if (old == null || !newValue.equalsIgnoreCase(old.getFirstValue())){
        String vfw = (old == null) ? " from Repository." : new CxPropertyAccessor(old).getValueFromWhere();
        if (!" from Repository.".equalsIgnoreCase(vfw)){
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, "LOG_FILE"));
          return;
        }
        CxContext.log.resetLogFile(newValue);
        setConfigProp(name, newValue, " from Repository.");
      }
      } else if (name.equals("TRACE_FILE"))  {
        CxProperty old = getConfig().getOneConfigProp("TRACE_FILE");
        if (old == null || !newValue.equalsIgnoreCase(old.getFirstValue())){
          String vfw = (old == null) ? " from Repository." : new CxPropertyAccessor(old).getValueFromWhere();
          if (!" from Repository.".equalsIgnoreCase(vfw)){
            CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), CxContext.msgs.generateMsg(14211, 1, "TRACE_FILE"));
            return;
          }
          setConfigProp("TRACE_FILE", newValue, " from Repository.");
          CxContext.trace.resetTraceFile(newValue);
        }

      } else if( name.equals("MessageFileName"))  {
        CxProperty old = getConfig().getOneConfigProp("MessageFileName");
        // An unchanged message file name is stored again and reloaded without any file check. A
        // new name is resolved and checked as in the CxProperty form, and the resolved path is
        // what gets stored.
        if (old != null && newValue.equalsIgnoreCase(old.getFirstValue())) {
          setConfigProp("MessageFileName", newValue, " from Repository.");
          AppSideOperations theRealNativeInterface = agentBom.getTheSingleThreadedNativeInterface();
          if (theRealNativeInterface instanceof BusObjJavaInterface)
            ((BusObjJavaInterface)theRealNativeInterface).setMessagingFile();
          else
            ((BusObjNativeInterface)theRealNativeInterface).setMessagingFile();
        } else {
          String messageFile = null;
          String homeDir = System.getProperty("user.home");
          String fileSeparator = System.getProperty("file.separator");

          if (newValue.indexOf(fileSeparator,0) == -1){
            messageFile = homeDir + fileSeparator + "connectors" +fileSeparator+
            "messages" + fileSeparator + newValue;
          }
          else
            messageFile = newValue;
          try {
            new FileInputStream(messageFile);
          } catch (FileNotFoundException e) {
             CxContext.log.logMsg(CxContext.msgs.generateMsg(14312, 1, newValue, old == null ? null : old.getFirstValue()));
             return;
          }
          setConfigProp("MessageFileName", messageFile, " from Repository.");
          AppSideOperations theRealNativeInterface = agentBom.getTheSingleThreadedNativeInterface();
          if (theRealNativeInterface instanceof BusObjJavaInterface)
            ((BusObjJavaInterface)theRealNativeInterface).setMessagingFile();
          else
            ((BusObjNativeInterface)theRealNativeInterface).setMessagingFile();
        }
      } else if (OAD_AUTO_RESTART_AGENT.equals(name)) {
        if (!newValue.equals(autoRestartAgent)) {
          // This stores through the two-argument overload, so the source is recorded as " default
          // value." rather than the repository.
          setConfigProp(name, newValue);
          autoRestartAgent = newValue;
          AgentBusinessObjectManager theAgentBOM =
          AppEnd.getTheEnd().getTheAgentBOM();


          if (theAgentBOM != null) {
            if (newValue.equals("true"))
              theAgentBOM.activationRegister();
            else
              theAgentBOM.activationUnregister();
          }
        }
      } else {
        setConfigProp(name, newValue, " from Repository.");
      }

    // mark the configuration property cache as invalid
    appConfigPropCacheInvalid = true;
  }

  /**
   * Routes messages through the manager when one is set; otherwise it writes to CxContext.log
   * under the connector name at the given level.
   */
  private void logMsg(String msg, int lvl) {
    if (agentBom != null)
      agentBom.logMsg(msg, lvl);
    else
      CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), lvl, msg);
  }

  /**
   * @param theMngr
   */

  public void setManager(AgentBusinessObjectManager theMngr){
    agentBom = theMngr;
  }

  public AgentBusinessObjectManager getManager()
  {
    return this.agentBom;
  }

  /**
   * @return String The pass phrase for the Controller
   */

  public String getControllerPassPhrase() {
    // ControllerPassPhrase must be stored beforehand, because the result of getOneConfigProp is
    // dereferenced without a null check.
    CxProperty p = getOneConfigProp("ControllerPassPhrase");
    return p.getFirstValue();
  }



  /**
   * @param _parallelProcessDegree
   */
  private void setParallelProcessDegree(int _parallelProcessDegree) {
    parallelProcessDegree = _parallelProcessDegree;
  }
  /**
   * @return int
   */
  public int getParallelProcessDegree() {
    return parallelProcessDegree;
  }

  /**
   *
   * @return boolean
   */
  public boolean isAMaster() {
    // AgentRole must be stored beforehand for the same reason; the role is compared ignoring case.
    CxProperty p = getOneConfigProp("AgentRole");

    return "Master".equalsIgnoreCase(p.getFirstValue());
  }

  /**
   *
   * @return boolean
   */
  public boolean isThisAPollingSlave() {
    CxProperty p = getOneConfigProp("AgentRole");

    return "PollingSlave".equalsIgnoreCase(p.getFirstValue());
  }

  /**
   *
   * @return boolean
   */
  public boolean isThisARequestSlave() {
    CxProperty p = getOneConfigProp("AgentRole");

    return "RequestSlave".equalsIgnoreCase(p.getFirstValue());
  }

  /**
   *
   * @return boolean
   */
  public boolean isThisASlave() {
    // A slave is either a polling slave or a request slave.
    return isThisAPollingSlave() || isThisARequestSlave();
  }

  /**
   *
   * @return boolean
   */
  public boolean isParallel() {
    // Parallel means a degree above 1, so the default 0 or a degree of 1 is serial.
    return (parallelProcessDegree > 1);
  }

  /**
   *
   * @return boolean
   */
  public boolean isSerial() {
    return !isParallel();
  }

  /**
   *
   * @return boolean
   */
  public boolean isThisAMasterWithSlaves() {
    // Being a master with slaves needs both the Master role and a degree above 1.
    return isAMaster() && isParallel();
  }

  /**
   *
   * @return boolean
   */
  public boolean isThisAMasterWithoutSlaves() {
    // Depends only on the degree, so it returns true for any serial agent whatever its role.
    return isSerial();
  }

  /**
   * @return ResourceInfo object for parallel process
   */
  public ResourceInfo getParallelProcessDegreeResource() {
    return parallelProcessDegreeResource;
  }


  /**
   * To determine whether the Connector is running in the standAlone or Integrated mode.
   * This is based on the config Properties that we are determining at this Point.
   *
   * @return boolean TRUE if the Connector is running in standAlone mode
   *                 FALSE if the Connector is running in integrated mode
   */
  public boolean isStandAlone(){
    // Standalone means RepositoryDirectory is set to anything other than "<REMOTE>", compared
    // ignoring case.
    String reposDir = getConfigProp("RepositoryDirectory");
    if (reposDir != null && !reposDir.equalsIgnoreCase("<REMOTE>"))
      return true;
    else
      return false;
  }

  /**
   *
   * @return boolean
   */
  public boolean isTraceEnabled() {
    if (this.traceLevel > 0)
      return true;
    else
      return false;
  }

  /**
   * Compares the shared level with the desired one. For example, level 5 with desired 6 gives
   * false.
   */
  public boolean isTraceEnabled(int desiredTraceLevel)
  {
    if (this.traceLevel >= desiredTraceLevel)
      return true;
    else
      return false;
  }

  /**
   * Safe local cache of business object specs
   *
   * synchronization of the busobjSpecs variable is required since the
   * method is being accessed by multiple threads of the agent
   */
  public synchronized String[] getBusObjSpecArray() {
    // get the MetaDataProxy using the ClientTransportManager
    if(agentBom.getBusObjSpecsCacheInvalid()) {
      // Refetches the spec array only when the manager flags the cache as invalid; the method
      // synchronizes on this instance. On a TransportException the cache stays null and the flag
      // stays set, the agent is shut down, and null is returned.
      try {
   ClientTransportManager clntTranMgr = (ClientTransportManager)getManager().getTransportManager();
   busobjSpecs = null;
   busobjSpecs = clntTranMgr.getMetaDataProxy().getAllBusObjSpecs();
   // reset the boolean flag to false
   agentBom.setBusObjSpecsCacheInvalid(false);
      } catch(TransportException e) {
          CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), e.getMessage());
          try {
            agentBom.shutDown();
          } catch ( ActionFailedException afe ) {
            afe.printStackTrace();
          }
      }
    }
    return busobjSpecs;
  }

  /**
   * Returns the cached delta support array, which is null unless setup kept it for a master with
   * slaves.
   */
  public CwProperty[] getDeltaPropArray() {
    return deltaProp;
  }

  /**
   * Same retention rule as the delta support array.
   */
  public ResourceInfo[] getResourceInfoArray() {
    return resInfoArray;
  }

  public void saveSubs(CwConnectorSubInfo[] subs) {
    allSubs = subs;
  }

  public CwConnectorSubInfo[] restoreSubs() {
    return allSubs;
  }

  /**
   * Reads a serialized ResourceInfo array through the restricted stream and applies any
   * ParallelProcessDegree entry. The local array hides the static cache, so the cache is not
   * replaced. The master check runs before the new degree is stored, so it uses the old degree;
   * moving from 1 to 3, for example, does not notify the agent master.
   */
  public void updateResources(byte[] serializedResources)
    throws
      IOException,
      ClassNotFoundException,
      AgentMasterException {

    // de-serialize the array of ResourceInfo objects
    ByteArrayInputStream bis = new ByteArrayInputStream(serializedResources);
    ObjectInputStream ois = resourceInputStream(bis);
    ResourceInfo[] resInfoArray = (ResourceInfo[]) ois.readObject();

    ois.close();
    bis.close();

    int numOfRes = resInfoArray.length;
    for (int i = 0; i < numOfRes; i++) {
      if (resInfoArray[i].resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
        // MASTER - the master has to adapt to the new parallel process degree
        if (isThisAMasterWithSlaves())
          agentBom.getAgentMaster().adaptToNewParallelProcessDegree(
            resInfoArray[i]);
        parallelProcessDegreeResource = resInfoArray[i];
        setParallelProcessDegree(resInfoArray[i].resourceValue);
      }
    }
  }

  public void setSubsystemName(String name) {
    subsystemName = name;
  }

  /**
   * Opens a stream that only resolves the resource information classes
   * and strings, including arrays of them.
   */
  private static ObjectInputStream resourceInputStream(ByteArrayInputStream bis) throws IOException {
    // The allowed prefix is ResourceInfo's package name with its trailing dot, so every class in
    // that package passes.
    final String resName = ResourceInfo.class.getName();
    final String resPackage = resName.substring(0, resName.lastIndexOf('.') + 1);
    return new ObjectInputStream(bis) {
      protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        // Counts leading '[' to unwrap array types. For example, "[Lpkg.X;" gives 1 dimension and
        // element "pkg.X", which is then checked. Primitive arrays such as "[I" resolve directly.
        int dims = 0;
        while (dims < name.length() && name.charAt(dims) == '[')
          dims++;
        String elem = name.substring(dims);
        if (dims > 0) {
          if (elem.startsWith("L") && elem.endsWith(";"))
            elem = elem.substring(1, elem.length() - 1);
          else
            return super.resolveClass(desc);
        }
        // Only classes under the allowed prefix and java.lang.String resolve; any other class
        // stops deserialization with an InvalidClassException.
        if (elem.startsWith(resPackage) || "java.lang.String".equals(elem))
          return super.resolveClass(desc);
        throw new InvalidClassException(name, "Unexpected class in resource data");
      }
    };
  }


  /**
   *
   *@return a copy of all the connector agent properties.
   */

  public Hashtable getAllConnectorAgentProperties(){

    // Returns a shallow copy of the name-to-first-value table, so callers can change the copy
    // without touching the agent's table.
    Hashtable retHash = (Hashtable)allAgentProperties.clone();
    return retHash;
  }

  /**
   * Concatenates the standard then the user array into a new array, including any trailing null
   * slots. The property objects themselves are shared with the originals.
   */
  public CxProperty[] getAllConfigProperties() {

    int numOfProperties = 0;
    int numOfStdProperties = 0;
    int numOfUserProperties = 0;
    int position = 0;
    int counter = 0;
    CxProperty[] allProperties = new CxProperty[0];

    if (stdConfigProps != null) {
      numOfStdProperties = stdConfigProps.length;
    }

    if (userConfigProps != null) {
      numOfUserProperties = userConfigProps.length;
    }

    // populating all the configuration properties into the object
    numOfProperties = numOfStdProperties + numOfUserProperties;
    allProperties = new CxProperty[numOfProperties];
    
    if(stdConfigProps != null) {
      for (counter=0; counter<stdConfigProps.length; counter++) {
        allProperties[position++] = stdConfigProps[counter];
      }
    }
    
    if (userConfigProps != null) {
      for(counter=0; counter<userConfigProps.length; counter++) {
        allProperties[position++] = userConfigProps[counter];
      }
    return allProperties;
    }
    
    return allProperties;
  }

  public CxProperty[] getAllUserProperties() {
    // Returns a shallow copy of the array, or an empty array when none exists.
    return userConfigProps == null ? new CxProperty[0] : userConfigProps
      .clone();
  }

  /**
   * Same copying rule for the standard properties.
   */
  public CxProperty[] getAllStandardProperties() {
    return stdConfigProps == null ? new CxProperty[0] : stdConfigProps
      .clone();
  }

  /**
   * Traces every stored property with its source and value. Properties with children show a fixed
   * note instead of a value, encrypted ones show asterisks, and the XML content is added only at
   * trace level 6 or above. Any exception other than a NullPointerException is logged and ends the
   * method before the closing line and the resource trace.
   */
  public void traceAllPropertiesAndResources() {
    String name = null;
    String vfw = null;
    String xmlp = null;
    CxProperty p = null;

    String propValue = null;
    boolean isEncryptedProperty = false;

    String connectorName = AppEnd.getTheEnd().getConnectorName();

    Enumeration props;
    props = configPropsSet.keys();

    CxContext.trace.write(connectorName, "ConnectorAgent", "   ", " ******* Tracing all property values *******");

    CxPropertyAccessor pA;

        while (props.hasMoreElements()) {
      name = (String) props.nextElement();
      try {
        p = (CxProperty) configPropsSet.get(name);

        CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();

        // The XML is produced with the config file key when a config exists.
        if (CxContext.config != null)
          xmlHandler.setKey(CxContext.config.getFileKey(false));

        xmlp = xmlHandler.prop2XMLstring(p,false);

        pA = new CxPropertyAccessor(p);
        vfw = pA.getValueFromWhere();

        if (p.hasChildren())
          propValue = "not applicable, has child properties";
        else
          propValue = p.getFirstValue();

        isEncryptedProperty = pA.getEncryptionFlag();
        if (isEncryptedProperty)
          propValue = "********";
      } catch (java.lang.NullPointerException e) {
              p = null;
      } catch (java.lang.Exception xe) {  // Unknown exceptions
        CxContext.log.logMsg(xe.getMessage());
        return;
      }

      CxContext.trace.write(connectorName, "ConnectorAgent", "   ",
            "PROPERTY NAME  " + name + "   PROPERTY IS " +
            vfw + "   PROPERTY VALUE IS " + propValue +
            (isTraceEnabled(6)?("   PROPERTY CONTENT  " + xmlp):""));
        }

    CxContext.trace.write(connectorName, "ConnectorAgent", "   ", " ******* Finished tracing all property values *******");

    // Resources are traced only when the cache is retained, each with the name, class and
    // minimum/maximum values of every allocation.
    if (resInfoArray != null) {
      CxContext.trace.write(connectorName, "ConnectorAgent", "   ", " ******* Tracing all resource values *******");

      for (int i=0; i<resInfoArray.length; i++) {
        CxContext.trace.write(connectorName, "ConnectorAgent", "   ",
          "Resource Name ='" + resInfoArray[i].resourceName +
          "', Value = " + resInfoArray[i].resourceValue);

        CxContext.trace.write(connectorName, "ConnectorAgent", "   ", "Allocations:");
        for (int j = 0; j < resInfoArray[i].resAllocInfo.length; j++) {
          CxContext.trace.write(connectorName, "ConnectorAgent", "   ",
            "\tResource Class Name ='" +
            resInfoArray[i].resAllocInfo[j].resourceClassName +
            "', Minimum Value = " +
            resInfoArray[i].resAllocInfo[j].resourceMinAllocValue +
            ", Maximum Value = " +
            resInfoArray[i].resAllocInfo[j].resourceMaxAllocValue);
        }
      }
      CxContext.trace.write(connectorName, "ConnectorAgent", "   ", " ******* Finished tracing all resource values *******");
      }
    }

  /**
   * @param aAppPollingObject
   */

  public void setAppPollingObject( AppPolling aAppPollingObject)
  {
    // Once set, poll frequency updates restart this poller immediately.
    mAppPollingObject = aAppPollingObject;
  }


  /**
   * Gets the supported business objects from the config file
   * and records their message set ids.
   */
  public Vector setupSupportedBOFromConfigFile() {
      // Returns null when no config is loaded. Otherwise it records each object's message set id
      // and returns the CxConfigSupportedBusObj objects themselves, not their names.
      if (CxContext.config == null) return null;

      CxConfigSupportedBusObj[] bos = CxContext.config.getSuppBOs();
      Vector v = new Vector();
      for (int i=0; i < bos.length; i++) {
          messageIdMap.put(bos[i].getName(), bos[i].getMsgId());
          v.add(bos[i]);
      }
      return v;
  }

  public String[] getSupportedBONamesFromConfig() {
      // Returns null when no config is loaded, otherwise the names in config file order.
      if (CxContext.config == null) return null;

      CxConfigSupportedBusObj[] bos = CxContext.config.getSuppBOs();
      String[] supportedBOs = new String[bos.length];
      for (int i=0; i < bos.length; i++) {
          supportedBOs[i] = bos[i].getName();
      }
      return supportedBOs;
  }

} // end of class
