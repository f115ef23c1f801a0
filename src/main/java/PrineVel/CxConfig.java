package PrineVel;

import PrineVel.Connectors.ConnUpgradeTemplate;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;
import PrineVel.XMLServices.CxConfigXMLDocHandler;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Element;

import PrideTia.ICwServerException;
import PrideTia.IconfigAttr;

import com.ibm.btools.entity.ConfigFile.ContainerConfig;
import com.ibm.btools.orion.XmlSerializer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.dom.CoreDOMImplementationImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Util class CxConfig provides internal methods to process configuration (config.cfg) file.
 */
public class CxConfig {
	/**
	 * Contains the copyright header information.
	 */
	private static final String copyright =
		"(C) Copyright Example Co. 1997, 2003.";

	private String fileName;

	/**
	 * Contains the singleton CxConfig instance
	 */
	private static CxConfig theInstance;

	/**
	 * Configuration file secion names and attribute names
	 */

	public static final String CONFIG_FILE_SUBSYTEM_NAME =
		"CONFIGURATION_FILE";

	public static final String CONFIG_FILE_ATTR_VERSION = "Version";

	public static final String CONFIG_FILE_DEFAULT_VERSION = "1.0.0";

	public static final String CONFIG_FILE_CURRENT_VERSION = "4.2.0";

	/**
	 * Old name of the install id attribute.
	 */
	public static final String CONFIG_FILE_FILEKEY_OLD = "INSTALLID";

	/*
	 * Name of the install id attribute.
	 */
	public static final String CONFIG_FILE_FILEKEY = "installID";

	public static String DBInstallID;

	public static String NEWLINE =
		System.getProperty(
			"line.separator"); /* platform independent way of getting 
	line separator */

	public static String INSTALL_ID = null;

	private static String copyrightString =
		"# Example Vendor" 
			+ CxConfig.NEWLINE 
				+ "# InterChange Server Configuration File";

	private static String CONTAINER_CONFIG = "ContainerConfig" ;
	public static String SERVER_CONFIG     = "ServerConfig" ;
	public static String CONNECTOR_CONFIG = "ConnectorConfig";
	public static String CONFIG_INFO       = "ConfigurationInfo" ;
	public static String CW_HEADER         = "header" ;
	public static String CW_NAME		   = "name";
	public static String REPOS_NAME		   = "name";
	public static String CW_VERSION		   = "version";
	
	public static String CONNECTORAGENT_SPACE = "ConnectorAgent ";
	public static String JVM_SPACE = "JVM ";
	
	/**
	 * Constants for configuration file sub-system names and attribute names
	 */
	public static String MESSAGING_SECTION = "MESSAGING";

	private static final String MESSAGING = MESSAGING_SECTION;
	
	public static String MESSAGING_TYPE = "MESSAGING_TYPE";
	public static String QUEUE_MANAGER = "QUEUE_MANAGER";
	public static String HOST_NAME = "HOST_NAME";
	public static String CLIENT_CHANNEL = "CLIENT_CHANNEL";
	public static String PORT = "PORT";
	
	private static final String PERSISTENT_MONITORING_SERVICE = "PERSISTENT_MONITORING_SERVICE";
	
	private static final String FLOWCONTROL = "FLOWCONTROL";


	public static String LOGGING_SECTION = "LOGGING";

	private static final String LOGGING = LOGGING_SECTION;

	public static String LOG_FILE_NAME = "LOG_FILE";

	private static String LOG_FILE = LOG_FILE_NAME;

	private static final String MIRROR_LOG = "MIRROR_LOG_TO_STDOUT";

	public static String DEF_LOG_FILE_NAME = "STDOUT";

	public static String TRACING_SECTION = "TRACING";

	private static final String TRACING = TRACING_SECTION;

	public static String TRACE_FILE_NAME = "TRACE_FILE";

	private static String TRACE_FILE = TRACE_FILE_NAME;

	private static final String MIRROR_TRACE = "MIRROR_TRACE_TO_STDOUT";

	public static String DEF_TRACE_FILE_NAME = "STDOUT";

	private static final String MQSERIES_TRACE_LEVEL = "MQSERIES_TRACE_LEVEL";

	private static final String DOMAIN_STATE_SERVICE = "DOMAIN_STATE_SERVICE";

	private static final String DB_CONNECTIVITY = "DB_CONNECTIVITY";

	private static final String EVENT_MANAGEMENT = "EVENT_MANAGEMENT";

	private static final String REPOSITORY = "REPOSITORY";

	public static String SUPPORTED_BOS = "supportedBusinessObjects";
	public static String ASSOCIATED_MAPS = "associatedMaps";
	public static String RESOURCE = "resource";

	public static String DATA_HANDLER = "DATAHANDLERS";

	private static String DATAHANDLERS = DATA_HANDLER;

	private static final String USER_DB_CONNECTION = "USER_DB_CONNECTION";

	/**
	 * Contains the sections whose change requires a reboot of the server.
	 */
	public static String[] RebootableSection =
		{ DB_CONNECTIVITY, "TRANSACTIONS", EVENT_MANAGEMENT, REPOSITORY };

	/**
	 * Contains the LOGGING subsystem name.
	 */
	private String logSubSystemName = LOGGING;

	/**
	 * Contains the TRACING subsystem name.
	 */
	private String traceSubSystemName = TRACING;

	/*
	 * A boolean that signals that an upagrade is required
	 */
	private boolean upgrading;
	
	/**
	 * A boolean that signals that the InstallID is changed
	 */
	 public  boolean newInstallID = false;
	 
	 /**
	 * A boolean that signals that the Config file  is to be changed
	 */
	public  boolean updateConfigFile = false;
	
	/**
	  * A boolean that signals that we're reading server props....
	 */
	public boolean mReadingServer = true;
	
	/**
	 * Path of this configuration file....
  	 */
	protected String mConfigFilePath = "";
	
	/*
	 * A boolean used in the constructor to make sure we have a version specified in the
	 * configuration file header.  If not, this is not a truly valid configuration file.
	 */
	private boolean haveVersionNumber = false;

	/*
	 * The old configuration filename - used in case we ever update the configuration file
	 */
	private String oldConfigFileName;


	/*
	 * Contains the name of this Server, written into the header of the configuration file
	 */
	protected String myName = null;

	/* 
	 * Contains the name of this Connector read from the config file
	 */
	protected String myConnName = null;
	
	
	/*
	 * contains the filename provided after the LOG_FILE attribute within the configuration file
	 */
	protected String logFileName = null;

	/*
	 * contains the filename provided after the TRACE_FILE attribute within the configuration file
	 */
	protected String traceFileName = null;

	/*
	 * Set when running through the installer; suppresses the upgrade message.
     */
	protected boolean mUsingThruInstaller = false;

	/**
	 * Contains the name of the classes which update their configuration settings when the
	 * configuration file is upgraded. Each class listed in this array must implement the
	 * Configurable interface. These classes will be called in the order listed in this array.
	 * Use the fully-qualified Java class name for each entry.
	 */
	private static String[] configurables =
		{
			"PrineVel.Messaging.MsgDriver",
			"PrineVel.PersistentServices.ConnectionCache",
			"PrineVel.WIPServices.WIPHelper",
			"Server.TransactionServices.TransactionContext",
			"Server.RepositoryServices.RepositoryEntity",
			"PrineVel.CxLogging",
			"PrineVel.Tracing.Trace",
			"Server.MemoryServices.MemoryCheckThread",
			"PrineVel.CorbaServices.CxCorbaConfig",
			"Collaboration.CollaborationManager"};
			
	/**
	 * Contains the name of the classes which are to have the passwords / key file contents
	 * found in their configuration information encrypted. Each class listed in this array must
	 * implement the EncryptInterface interface. These classes will be called in the order
	 * listed in this array. Use the fully-qualified Java class name for each entry.
	 */
	private static String[] secureConfigurables =
		{
			"PrineVel.WIPServices.WIPHelper",
			"Server.TransactionServices.TransactionContext",
			"Server.RepositoryServices.RepositoryEntity"
		};

	private static int deadlockRetryCount;
	private static int deadlockRetryInterval;

	/**
	 * Maps each section name to its CxConfigObject. The header and ConfigurationInfo sections are
	 * held here as well, but are written separately.
	 */
	private CxHashMap configDir = new CxHashMap();

	/**
	 * Constructor: Read the configuration file and put it in the hash map configDir
	 */
	public CxConfig(String configFileName, String targetVersion)
								throws CxConfigException {
		/*
		 * Get the Path of the config file
		 */
		String tmpPath;
		// When the name has no directory part, mConfigFilePath stays "" and the per-connector cfg
		// files are written relative to the working directory. For example,
		// "/opt/cw/InterchangeSystem.cfg" gives "/opt/cw/".
		tmpPath = (new File(configFileName)).getParent();
		if(tmpPath != null)
		{
			mConfigFilePath = tmpPath + System.getProperty("file.separator");
		}
		
		boolean isXML = true;
		try
		{
			// The file is tried as XML first. Only a SAXException means it is an old-style cfg
			// file, so all other errors from the XML reader propagate.
			readXMLConfigFile(configFileName, targetVersion);
		} catch( org.xml.sax.SAXException e)
		{
			isXML = false;
		}
		
		if( false == isXML)
		{
			readConfigFile(configFileName, targetVersion); // will assume an old-style cfg-file
		}
		
		// Only a server configuration has a TRANSACTIONS section. This flag picks the server or
		// connector layout for every later write.
		mReadingServer = configDir.containsKey("TRANSACTIONS");
		
		// An old-style connector file keeps its properties in "ConnectorAgent <name>" and "JVM
		// <name>" sections. They are converted into std_properties and user_properties here. The
		// install id has to exist first, because the conversion encrypts with it.
		if( false == mReadingServer && false == isXML) // connector-side...
		{
			getFileKey(true);
			findAndAddAllProps();
		}
		
	}

	/**
	 * Return the attribute value for the specified subsystem and attribute name
	 * Return null if attribute value is null.
	 */
	public String getAttrValue(String subsystemName, String attrName)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		String value = configObject.getAttrValue(attrName);

		return value;
	}

	/**
	 * Return the attribute value for the specified subsystem and attribute name
	 * Return null if attribute value is null.
	 */
	public CxProperty getAttrValueAsCxProperty(
		String subsystemName,
		String attrName)
		throws CxConfigException {

		CxProperty returnValue = null;

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		returnValue = configObject.getAttrValueAsCxProperty(attrName);	

		return returnValue;
	}

	/**
	 * Return whether the specified attribute of the subsystem is stored encrypted.
	 */
	public boolean isEncrypted(String subsystemName, String attrName)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		boolean encrypted = configObject.isEncrypted(attrName);

		return encrypted;
	}

	/**
	 * Return the attribute value for the specified subsystem and attribute name.
	 * A missing subsystem or attribute is created with the value "0".
	 */
	public String getAttrValueFromUI(String subsystemName, String attrName)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			CxConfigObject newConfig = null;

			/* put the new CxConfigObject to configuration dir */
			try {
				newConfig = new CxConfigObject(subsystemName);
				configDir.put(subsystemName, newConfig);
				// A subsystem the UI asks for that does not exist yet is created with the
				// attribute set to "0".
				setAttrValue(subsystemName, attrName, "0");
				configObject = (CxConfigObject) configDir.get(subsystemName);
			} catch (CxConfigException e) {
				throw new CxConfigException(
					CxContext.msgs.generateMsg(10, 7, subsystemName));
			}
		}


		String value = "0";

		try {
			value = configObject.getAttrValue(attrName);
		} catch (Exception e) {
			// If the attribute cannot be read, it is set to "0" and read again.
			setAttrValue(subsystemName, attrName, "0");
			configObject = (CxConfigObject) configDir.get(subsystemName);
			value = configObject.getAttrValue(attrName);
		}

		return value;
	}

	/**
	 * add a subsystem wrapper
	 */
	protected void addSubsystem(String subsystemName)
		throws CxConfigException {
		CxConfigObject newConfig = null;

		/* put the new CxConfigObject to configuration dir */
		newConfig = new CxConfigObject(subsystemName);
		configDir.put(subsystemName, newConfig);
	}

	/**
	 * Set the attribute value for the specified subsystem and attribute name.
	 * The subsystem must already exist.
	 */
	public void setAttrValue(
		String subsystemName,
		String attrName,
		String value)
		throws CxConfigException {

		/* force is false so that unknown subsystem names are not added
		 * to the configuration dir
		 */
		setAttrValue(subsystemName, attrName, value, false);
	}

	/**
	 * Set the attribute value for the specified subsystem and attribute name, add
	 * subsystemName if it does not exist and force is set
	 */
	public void setAttrValue(
		String subsystemName,
		String attrName,
		String value,
		boolean force)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			// Without force, an unknown subsystem is an error rather than a new section.
			if (!force) {
				throw new CxConfigException(
					CxContext.msgs.generateMsg(10, 7, subsystemName));
			}

			configObject = new CxConfigObject(subsystemName);
			configDir.put(subsystemName, configObject);
		}

		configObject.setAttrNameValue(attrName, value);
	}


   	/**
    * Set the attribute value for the specified subsystem and attribute name, by encrypting the same
    */
   	public void setEncryptedAttrValue(
		String subsystemName,
		String attrName,
		String value)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);
			
			if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}
			configObject.setEncryptAttrNameValue(attrName, value, true);
   }


	/**
	 * Set the attribute value for the specified subsystem and attribute name; an empty value
	 * removes the attribute.
	 */
	public void setAttrValueFromUI(
		String subsystemName,
		String attrName,
		String value) throws CxConfigException
	{

		/*
		 * calls setAttrValueFromUI(...., false)
		 */
		setAttrValueFromUI(subsystemName, attrName, value, false);
		 
	}
	
	public void setAttrValueFromUI(
		String subsystemName,
		String attrName,
		String value,
	  	boolean encryptFlag) throws CxConfigException
	{

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		  if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		/*
		 * If there is no assigned value, remove the attribute from the subsystem and return
		 * from this method.
		 */
		if (value.equals("")) {
			removeAttrValue(subsystemName, attrName);
			return;
		}

		/*
		 * Just update the attribute value in the subsystem and return from this method.
		 */
		 if( encryptFlag == true)
		 {
			configObject.setEncryptAttrNameValue(attrName,value,encryptFlag);
		 }
		 else
		 {
			configObject.setAttrNameValue(attrName, value);
		 }
		return;

	}


	/**
	 * Remove the specify attribute from this subsystem
	 */
	public void removeAttrValue(String subsystemName, String attrName)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		configObject.removeAttrNameValue(attrName);
	}

	/**
	 * Loads the values for the runtime attributes whose values can be empty in their
	 * configuration file section. Their defaults will be assigned in this method.
	 */
	private void loadDefaults() {
		try {
			// Only LOCALE gets a default. When it is missing, the JVM default locale is used, for
			// example "en_US".
			getAttrValue("LOCALIZATION", "LOCALE");
		}
		catch (CxConfigException cfe) {
			try {
				setAttrValue(
					"LOCALIZATION",
					"LOCALE",
					Locale.getDefault().toString(),
					true);
			}
			catch (CxConfigException scfe) {
			}
		}
	}

	/**
	 * Read the configuration file and create the hash map configDir
	 */
	private void readConfigFile(String configFileName, String targetVersion)
		throws CxConfigException {
		String line = null;
		StringTokenizer st;
		String token;
		String subsystemName = null;
		CxConfigObject newConfig = null;
		int lineNumber = 1;
		FileInputStream fs = null;
		boolean firstTokenInFile = true;
		File tempOldCfgFileCopy = null;

		try {
			String fileToOpen =
				FormatFileName.getLocalFileName(configFileName);
			fileName = fileToOpen;
			fs = new FileInputStream(fileToOpen);
			BufferedReader session =
				new BufferedReader(new InputStreamReader(fs, "UTF8"));

			// Create a temporary configuration file so that it can be later renamed to the name
			// of the current configuration file and the current configuration file can be
			// overwritten with the new upgraded configuration file. 
			//
			try {
				tempOldCfgFileCopy = makeCfgFileCopy(fileToOpen);
			} catch (IOException e) {
				throw new CxConfigException(
					CxContext.msgs.generateMsg(
						94,
						6,
						fileToOpen,
						e.toString()));
			}

			/* put the default header and configuration info
			 * sections in configuration dir
			 */
			configDir.put(
				CW_HEADER,
				new CxConfigObject(CW_HEADER));
			configDir.put( CONFIG_INFO,
				new CxConfigObject(CONFIG_INFO));

			try {
				while (null != (line = session.readLine())) {
					// The delimiter is returned as a token, so a section header is recognised only
					// when '[' is the very first character of the line. A line that starts with
					// whitespace and then '[' is treated as an attribute line.
					st = new StringTokenizer(line, "[", true);
					if (st.hasMoreTokens()) {
						token = st.nextToken();
						if (token.compareTo("[") == 0) {
							subsystemName =
								getSubsystemName(getToken(st));

							// A file whose first section is not CONFIGURATION_FILE is taken to be
							// the oldest format. It gets version "1.0.0" so that needUpgrade has a
							// version to start from.
							if (firstTokenInFile) {
								firstTokenInFile = false;
								if (subsystemName.compareTo(
									CONFIG_FILE_SUBSYTEM_NAME) != 0) {
									newConfig =
										new CxConfigObject(CW_HEADER);
									configDir.put(CW_HEADER, newConfig);
									newConfig.setAttrNameValue(
										CW_VERSION,
										CONFIG_FILE_DEFAULT_VERSION);
									haveVersionNumber = true;
								}
							}

							newConfig =
								new CxConfigObject(subsystemName);
							configDir.put(subsystemName, newConfig);

						} else {
							if (!line.startsWith("#")) {
								// An attribute line before any section header has no section to go
								// into, so the file is rejected.
								if (null == newConfig) {
									CxVector params = new CxVector(3);
									params.addElement("configFileName");
									Integer lineNum =
										new Integer(lineNumber);
									params.addElement(lineNum.toString());
									params.addElement(line);
									throw new CxConfigException(
										CxContext.msgs.generateMsg(
											11,
											7,
											params));
								}

								StringTokenizer comment =
									new StringTokenizer(line);
								if (comment.hasMoreTokens()) {
									if (!comment
										.nextToken()
										.equals("#")) {
										setAttributes(line, newConfig);
									}
								}
							}
						}
					}
					lineNumber++;
				}
			} catch (CxConfigException cfe) {
				// Every parse error inside the loop is reported again with the current line number
				// and the raw line text.
				CxVector params = new CxVector(3);
				params.addElement("configFileName");
				Integer lineNum = new Integer(lineNumber);
				params.addElement(lineNum.toString());
				params.addElement(line);
				throw new CxConfigException(
					CxContext.msgs.generateMsg(11, 7, params));
			}
			fs.close();

			loadDefaults();
		} catch (IOException e) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					12,
					7,
					configFileName,
					e.toString()));
		}

		// Without a version there is nothing to compare, so upgrading stays false and the copy is
		// deleted below.
		if (haveVersionNumber) {
			upgrading = needUpgrade(targetVersion);
		}

		/* When upgrading, the copy of the current configuration file 
		 * is renamed to configFileName_currentVersionNumber so that it 
		 * is retained when the configuration file itself is overwritten 
		 * later. Otherwise the copy is deleted.
		 */
		try {
			// Rename configFile to configFile<currentVersionNumber>
			if (upgrading) {
				String oldConfig = fileName + '_';
				oldConfig += getAttrValue(CW_HEADER, CW_VERSION);
				oldConfigFileName =FormatFileName.getLocalFileName(oldConfig);
				File target = new File(oldConfigFileName);
				target.delete();

				if (!tempOldCfgFileCopy.renameTo(target)) {
					throw new CxConfigException(
						CxContext.msgs.generateMsg(
							95,
							6,
							oldConfigFileName));
				}

			} else {
				tempOldCfgFileCopy.delete();
			}
		} catch (SecurityException e) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(96, 6, e.toString()));
		}
	}

	private String getSubsystemName(String line) throws CxConfigException {
		StringTokenizer st;
		String subsystemName, token;

		// For example, "[ LOGGING ]" gives "LOGGING". A missing ']' or anything other than
		// whitespace after it is an error.
		st = new StringTokenizer(line, "]", true);
		subsystemName = getToken(st);
		subsystemName = subsystemName.trim();

		token = getToken(st);
		if (token.compareTo("]") != 0) {
			throw new CxConfigException();
		}
		if (st.hasMoreTokens()) {
			token = st.nextToken().trim();
			if (token.length() > 0) {
				throw new CxConfigException();
			}
		}

		return subsystemName;
	}

	private void setAttributes(String line, CxConfigObject configObject)
		throws CxConfigException {
		StringTokenizer st;
		String name, value;
		int strind;

		st = new StringTokenizer(line, "=", true);

		String tempName = getToken(st);
		String tokenEqual = getToken(st);

		// By default, this property is unencrypted.
		//
		boolean encryptedFlag = false;
		boolean encryptFlag = false;
		//we wanna know if *= something is found.
		//
		int tempNameIndex = tempName.length() - 1;
		// A name ending in "*" marks a value that is already encrypted. A name ending in "&" marks
		// a plain value that must be encrypted now and saved back to the file. The one character
		// before the marker is dropped along with it, so "PASSWORD *" gives "PASSWORD".
		if (tempNameIndex == tempName.indexOf("*") ){
			encryptedFlag = true;
			tempName = tempName.substring(0, tempNameIndex - 1);
		}
		else	if (tempNameIndex == tempName.indexOf("&"))	// we wanna know if &= something is found
		{
			// Forces needUpgrade to return true, so the file is rewritten with this value
			// encrypted.
			updateConfigFile = true;
			encryptFlag = true;
			tempName = tempName.substring(0, tempNameIndex - 1);
		}
		name = tempName.trim();

		if (tokenEqual.compareTo("=") != 0) {
			throw new CxConfigException();
		}

		// The value is everything after the first '=', so it may itself contain '='. For example,
		// "URL = a=b" gives the name "URL" and the value "a=b".
		strind = line.indexOf("=");
		value = line.substring(strind+1);
		value = value.trim();

		/*
		 * If we find a Version attribute, make note of it so we can determine whether or not this
		 * configuration file needs to be upgraded or not.
		 */
		if (name.equals(CONFIG_FILE_ATTR_VERSION)) {
			haveVersionNumber = true;
			setAttrValue(CW_HEADER,CW_VERSION,value);
		}

		// The match ignores case, so the old "INSTALLID" name is accepted too. The key is always
		// copied into the ConfigurationInfo section, which is where getFileKey looks for it.
		if (name.equalsIgnoreCase(CONFIG_FILE_FILEKEY)) 
		{
			// Generate an encryption key.
			if( value == null || value.trim().equals(""))
			{
				CxEncryptJavaInterface encryptHelper = new CxEncryptJavaInterface();
				try 
				{
					// An empty install id gets a new key. newInstallID later makes upgrade()
					// re-encrypt the passwords with this key.
					value = encryptHelper.genkey();
					newInstallID = true;
				} 
				catch (EncryptionException xc) 
				{
					if (CxContext.log != null)
					{
						CxLogging.logStdOut(xc.getMessage());
					}
					// If the key cannot be generated, the process ends, because no encrypted value
					// in the file could be used without it.
					System.exit(1);
				}
			}
			setAttrValue(CONFIG_INFO, CONFIG_FILE_FILEKEY, value);
		}
		
		/**
		 * When reading from file, save the encrypted attribute, no unencrypting is
		 * ever done on startup time.
		 */
		if (encryptedFlag) {
			configObject.setEncryptedAttrNameValue(name, value, encryptedFlag);
		}
		else if (encryptFlag){
			encryptAndSetAttrNameValue (name, value, configObject);
		}
		else {
			configObject.setAttrNameValue(name, value);
		}
	}

	/*
	* Get next token with compile check
	*/
	private String getToken(StringTokenizer st) throws CxConfigException {
		String token;

		if (st.hasMoreTokens()) {
			token = st.nextToken();
		} else {
			throw new CxConfigException();
		}
		return token;
	}

	/**
	 * Return a CxEnumeration containing all the attribute names for the specified subsystem name
	 */
	public Enumeration getAttrs(String subsystemName)
		throws CxConfigException {

		CxConfigObject configObject =
			(CxConfigObject) configDir.get(subsystemName);

		if (configObject == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(10, 7, subsystemName));
		}

		return configObject.getAttrs();
	}

	/**
	 * Return number of attributes of the given subsystem name
	 */
	 public int getSizeOfSubSystem(String subSystemName)
	 throws CxConfigException
	 {
	     CxConfigObject configObject = (CxConfigObject)
	     configDir.get(subSystemName);
	     if (configObject == null)
	     {
	        throw new CxConfigException(
	                CxContext.msgs.generateMsg(10, 7, subSystemName));
	        }
	     return configObject.getSize();
	 }

	/**
	 * Return a CxEnumeration containing all the subsystem names
	 */
	public Enumeration getSubSystems() {
		return configDir.keys();
	}

	/**
	 * Return true if the subsystem name in question is defined in the configuration file
	 */
	public boolean isSubSystemDefined(String name) {
		return configDir.containsKey(name);
	}

	/**
	 * Has each secure configurable class encrypt the passwords and keys of its configuration.
	 */
	public void encryptConfigPasswords() throws CxConfigException {
		try {
			// The classes run in the order listed in secureConfigurables. Failures other than
			// interchange exceptions are dropped without a message.
			for (int i = 0; i < secureConfigurables.length; i++) {
				Class configClass =
					Class.forName(secureConfigurables[i]);
				EncryptInterface secureConfigurableEntity =
					(EncryptInterface) configClass.newInstance();
				secureConfigurableEntity.encryptAttribute();
			}
		} catch (Exception e) {
			if (e instanceof InterchangeExceptions) {
				throw new CxConfigException(
					((InterchangeExceptions) e).getExceptionObject());
			}
		}
	}

	/**
	 * Upgrades the configuration file to the target version when needed and returns whether
	 * an upgrade was done.
	 * 
	 * The upgrade process will be handled by each CxConfig-aware class which needs to update its
	 * data values or data formats during the upgrade process.
	 */
	public boolean upgrade(String targetVersion)
		throws CxConfigException {
	    // make sure there is an installID
	    try 
	    {
	    	// getFileKey(true) creates the install id itself when it is missing, so the code in
	    	// this catch runs only if that attempt throws.
	    	getFileKey(true);
	    }
	    catch (Exception ce) 
	    {
	    // no installID, add one.
        	CxEncryptJavaInterface encryptHelper = new CxEncryptJavaInterface();
      			try 
      			{
      				try 
      				{
	    				String lInstallID = encryptHelper.genkey();
	    				// The new key is written under both the old and the new attribute name in
	    				// the CONFIGURATION_FILE section.
	    				setAttrValue(CONFIG_FILE_SUBSYTEM_NAME, CONFIG_FILE_FILEKEY_OLD, lInstallID,  true);
	    				setAttrValue(CONFIG_FILE_SUBSYTEM_NAME, CONFIG_FILE_FILEKEY, lInstallID,  true);
	    				newInstallID = true;
	    			}
	    			catch (EncryptionException xc) 
	    			{
	    				CxLogging.logStdOut(xc.getMessage());
	    			}
      			}
      			catch (CxConfigException xce) 
      			{
	    			CxLogging.logStdOut(xce.getMessage());
	    		}
        }

		if (!needUpgrade(targetVersion)) {
			return false;
		}

		/*
		 * We are upgrading now, inform the user by placing messages into the standard output stream.
		 */
		if (! isInstallerUsing())
		{
       		CxLogging.logStdOut(
	       		CxContext.msgs.generateMsg(
		       		92,
			       	5,
				     	fileName,
				     	getAttrValue(CW_HEADER, CW_VERSION),
				     	targetVersion,
				     	oldConfigFileName).getMsg());
		}

		try {
			// The classes are called in the order they are listed in configurables. Each one gets
			// the file's version and the target version.
			for (int i = 0; i < configurables.length; i++) {
				Class configClass =
					Class.forName(configurables[i]);
				Configurable configurableEntity =
					(Configurable) configClass.newInstance();
				configurableEntity.upgradeConfig(
					new CxVersion (
						getAttrValue(CW_HEADER, CW_VERSION)),
						new CxVersion (targetVersion));
			}

			// Passwords are encrypted again only when a new install id was created during this
			// run.
			if (newInstallID) 
			{
				encryptConfigPasswords();
				newInstallID = false;
			}
			 
			// The connector files must be written before the main file. On the server this removes
			// the ConnectorAgent and JVM sections that the main file must not contain.
			writeConnectorConfigFiles();
			// Update the configuration file to the current version
			writeXMLConfigFileWithDOM(fileName );

		} catch (Exception e) {
			if (e instanceof InterchangeExceptions) {
				throw new CxConfigException(
					((InterchangeExceptions) e).getExceptionObject());
			}
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					91,
					7,
					getAttrValue(CW_HEADER, CW_VERSION),
					targetVersion,
					e.toString()));
		}

		return true;
	}

	public boolean needUpgrade(String targetVersion)
		throws CxConfigException
	{
		// An attribute written with "&=" in a cfg file, or a section that asks for encryption in
		// an XML file, forces a rewrite whatever the version is.
		if( updateConfigFile)
			return true;
		
		String configFileVersion =
			getAttrValue(CW_HEADER, CW_VERSION);
		if (configFileVersion.equals(CONFIG_FILE_CURRENT_VERSION)) {
			return false;
		}
		if (configFileVersion.equals(targetVersion)) {
			// don't need to upgrade
			return false;
		}
		// Versions compare as plain strings, character by character, so each clause marks one
		// upgrade step. For example, a file at "4.1.0" with target "4.2.0" matches the last clause
		// and needs an upgrade. A file at "4.2.0" has already returned false above.
		if( (configFileVersion.equals("1.0.0") && targetVersion.equals("1.1.0"))
		|| configFileVersion.compareTo("3.1.2") < 0 && targetVersion.compareTo("3.1.1" ) >= 0 
		|| configFileVersion.compareTo("4.0.1") < 0 && targetVersion.compareTo("4.0.1") >= 0
		|| configFileVersion.compareTo("4.1.2") < 0 && targetVersion.compareTo("4.1.1") >= 0
		|| configFileVersion.compareTo("4.2.0") < 0 && targetVersion.compareTo("4.2.0") >= 0
		)
		{
			return true;
		}
		// Reached when no listed step applies, for example when the target is older than the file.
		// This throws rather than returning false, so the caller stops instead of running on a
		// file it cannot convert.
		throw new CxConfigException(
			CxContext.msgs.generateMsg(
				90,
				7,
				fileName,
				getAttrValue(CW_HEADER, CW_VERSION),
				targetVersion));
	}
	
	public void update()
		throws CxConfigException
	{
		// Copy the current Configuration file to a file called 'config_file_name_bak'
		            
		String oldConfig = fileName + '_'+ "bak";
		oldConfigFileName =FormatFileName.getLocalFileName(oldConfig);
		CxContext.log.logMsg(
			CxContext.msgs.generateMsg(
				165,
				5,
				fileName,
				oldConfigFileName));
		try 
		{
			File target = new File(oldConfigFileName);
	        target.delete();
			try 
			{
               // An existing backup was deleted first, so the copy below is always a fresh one.
               target = makeCfgFileCopy(fileName, oldConfigFileName);
            } 
			catch (IOException e) 
            {
               // Couldn't make a copy of the current configuration file, so stop processing and ouput this error message.
				throw new CxConfigException(CxContext.msgs.generateMsg(166,	6,fileName, e.toString()));
            }
			writeXMLConfigFileWithDOM(fileName);
		}
		catch (Exception e) 
		{
			if (e instanceof InterchangeExceptions) 
			{
				throw new CxConfigException(((InterchangeExceptions) e).getExceptionObject());
			}
			throw new CxConfigException(CxContext.msgs.generateMsg(167,	7, getAttrValue(CW_VERSION, CW_VERSION), "updating Configuration file",  e.toString()));
		}
	}
	
	public void updateConfigFile(String aVersion)
	throws CxConfigException
	{
		// Copy the current Configuration file to a file to called 'config_file_name.bak'
            
		String oldConfig = fileName + '.'+ "bak";
		oldConfigFileName =FormatFileName.getLocalFileName(oldConfig);
		if( CxContext.log != null)	// logging may not be set up yet
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					165,
					5,
					fileName,
					oldConfigFileName));
		try 
		{
			// The backup and rewrite happen only when needUpgrade says so. needUpgrade can also
			// throw for a version it cannot handle.
			if (! needUpgrade(aVersion))
			       return;
			File target = new File(oldConfigFileName);
	        target.delete();
	        
			try 
			{
               target = makeCfgFileCopy(fileName, oldConfigFileName);
            } 
			catch (IOException e) 
            {
               // Couldn't make a copy of the current configuration file, so stop processing and ouput this error message.
				throw new CxConfigException(
					CxContext.msgs.generateMsg(
						166,
						6,
						fileName,
						e.toString()));
            }
			
			writeXMLConfigFileWithDOM(fileName);
		}
		catch (Exception e) 
		{
			if (e instanceof InterchangeExceptions) 
			{
				throw new CxConfigException(((InterchangeExceptions) e).getExceptionObject());
			}
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					167,
					7,
					getAttrValue(CW_VERSION, CW_VERSION),
					"updating Configuration file", 
					e.toString()));
		}
	}

   /**
    * This method will make a copy of the given file - typically the 
    * current Configuration file .. It will also add the current thread name 
    * as an extension to the copy
    */
   private File makeCfgFileCopy(String currCfgFile) throws IOException 
   {
   
       char []  fileChunk = new char[512];
       int numBytesRead = 512;
       
       // The temporary name is the configuration file name followed by the current thread name,
       // for example "InterchangeSystem.cfgmain". Threads with different names therefore do not
       // share a copy.
       String tmpFile = fileName+Thread.currentThread().getName();
	   	tmpFile = FormatFileName.getLocalFileName(tmpFile);
		
       InputStreamReader inStream = new InputStreamReader(new FileInputStream(currCfgFile), "UTF8");
       File oldCfg = new File(tmpFile);
       OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(oldCfg), "UTF8");

       // The copy is read and written as UTF-8 text, so the file has to be valid UTF-8.
       while ((numBytesRead = inStream.read(fileChunk)) != -1)
           outStream.write(fileChunk, 0, numBytesRead);
                        
       outStream.close();
       inStream.close();
       return oldCfg;
   }

   /**
	 * This method will make a copy of the given file onto the given target file.
	 */
	private File makeCfgFileCopy(String currCfgFile, String oldConfigFileName)
		throws IOException {
		char[] fileChunk = new char[512];
		int numBytesRead;

		String tmpFile = oldConfigFileName;
		tmpFile = FormatFileName.getLocalFileName(tmpFile);

		InputStreamReader inStream = new InputStreamReader(new FileInputStream(currCfgFile), "UTF8");
		File oldCfg = new File(tmpFile);
		OutputStreamWriter outStream =
			new OutputStreamWriter(new FileOutputStream(oldCfg), "UTF8");

		// The target is created or overwritten.
		while ((numBytesRead = inStream.read(fileChunk)) != -1) {
			outStream.write(fileChunk, 0, numBytesRead);
		}

		outStream.close();
		inStream.close();

		return oldCfg;	
	}
	
	
    public void encryptAndSetAttrNameValue (String name, String value, CxConfigObject configObject) {
        
        /**
	 	* If there's no "installID" attribute under the "CONFIG_INFO" subsystem, 
	 	* generate the key locally, set this key as the value of the attribute, then 
	 	* encrypt the password using this key.  
	 	*/

        String fileKey = null;
	 
	try {
	    // A configuration that only has the old CONFIGURATION_FILE section is renamed to
	    // ConfigurationInfo, so that the key lookup below finds the install id there.
	    if ((configDir.containsKey (CONFIG_FILE_SUBSYTEM_NAME)) && 
	    	(false == configDir.containsKey(CONFIG_INFO))) {
	    	CxConfigObject cfg = (CxConfigObject) configDir.remove (CONFIG_FILE_SUBSYTEM_NAME);
	    	cfg.setName (CONFIG_INFO);
	    	configDir.put(cfg.getName(), cfg);
	    }
	    if ( true != configDir.containsKey(CW_HEADER)) {
	    	configDir.put(CW_HEADER, new CxConfigObject(CW_HEADER));
	    }
	    fileKey = getAttrValue (CONFIG_INFO, CONFIG_FILE_FILEKEY);
	} 
	catch (CxConfigException cx) {
	    fileKey = null;
	}
		 
	String plaintext = value;
		 
	// With no install id yet, a key is generated, stored as the install id, and used for this
	// value. Later values reuse it.
	if (fileKey == null) {
			
	    // need to generate an encryption key
	    try {
                    CxEncryptJavaInterface encryptHelper = new CxEncryptJavaInterface();
                    String cipherValue = encryptHelper.genkey();
		    fileKey = cipherValue;
                    setAttrValue (CONFIG_INFO, CONFIG_FILE_FILEKEY, fileKey);
		    value = encryptHelper.encrypt (plaintext, fileKey);
	    } 
	    catch (EncryptionException e2) {
	    	CxContext.log.logMsg(e2.getMessage());
	    }
	    catch (CxConfigException e3) {
	    	CxContext.log.logMsg(e3.getMessage());
	    }
	}
	else {
	    // simply encrypt the password
	    try {
			CxEncryptJavaInterface encryptHelper = new CxEncryptJavaInterface();
			value = encryptHelper.encrypt (plaintext, fileKey);
	    }
	    catch (EncryptionException e2) {
	    	CxContext.log.logMsg (e2.getMessage());
	    }
	 }
		 
	// The value is stored with its encrypted flag set.
	configObject.setEncryptedAttrNameValue (name, value, true);
  }

	/**
	 * return the configuration file name
	 */
	public String getFileName() {
		return fileName;
	}

   /**
    * This method converts a Weblogic type 4 SQL Server JDBC URL into a URL which conforms to the
    * Merant JDBC protocol and sub-protocol.
    * 
    * A Weblogic JDBC URL which points to a SQL Server database looks like this:
	 * <code><pre>
	 * jdbc:weblogic:mssqlserver4:&lt;serverName&gt;:&lt;serverPort&gt;
	 * jdbc:weblogic:mssqlserver4:&lt;databaseName&gt;@&lt;serverName&gt;:&lt;serverPort&gt;
	 * </pre></code>
	 *
	 * and is converted to: <code><pre>
	 * jdbc:ibm-valredor:sqlserver://&lt;serverName&gt;:&lt;serverPort&gt;
	 * jdbc:ibm-valredor:sqlserver://&lt;serverName&gt;:&lt;serverPort&gt;;DatabaseName=&lt;databaseName&gt;
	 * </pre></code>
	 *
	 * @param fromUrl - The String containing the original Weblogic URL which is to be converted to a 
	 * Merant MS SQL Server URL.
	 * @return a String containing the converted Weblogic JDBC URL to a URL which conforms to the 
	 * Merant naming convention.
	 * @exception CxConfigException Thrown if the URL is malformed.
	 */

	public static final String convertWeblogicToMerantSQLServerURL(String fromUrl) throws CxConfigException {
		// Any tokens beyond the port are ignored.
		StringTokenizer st = new StringTokenizer(fromUrl, ":");
		String protocol = null;
		String provider = null;
		String dbms = null;
		String serverName = null;
		String port = null;

		try {
			protocol = st.nextToken();
			provider = st.nextToken();
			dbms = st.nextToken();
			serverName = st.nextToken();
			port = st.nextToken();
		} catch (NoSuchElementException nsee) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic SQL Server Type 4 JDBC URL: " + fromUrl));
		}

		if (!protocol.equals("jdbc")
			|| !provider.equals("weblogic")
			|| !dbms.equals("mssqlserver4")
			|| (serverName == null)
			|| (port == null)) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic SQL Server Type 4 JDBC URL: " + fromUrl));
		}

		String dbName = null;
		int dbNamePosLast = serverName.indexOf("@") - 1;

		if (dbNamePosLast > 0) {
			dbName = serverName.substring(0, dbNamePosLast + 1);
			serverName = serverName.substring(dbNamePosLast + 2, serverName.length());
		}

		StringBuffer toUrl = new StringBuffer(fromUrl.length() + 10);

		toUrl.append(protocol);
		toUrl.append(":ibm-valredor:sqlserver://"); // Default name.
		toUrl.append(serverName);
		toUrl.append(":");
		toUrl.append(port);

		if (dbName != null) {
			// Database name was found.
			toUrl.append(";");
			toUrl.append("DatabaseName=");
			toUrl.append(dbName);
		}

		return toUrl.toString();
	}

   /**
	* This method converts a Weblogic type 2 JDBC URL for Oracle into an Oracle Thin URL.
	* 
	* Weblogic JDBC URLs for Oracle resemble the following format: <code><pre>
	* jdbc:weblogic:oracle:&lt;databaseAlias&gt; </pre></code>
	*
	* which is converted to a URL resembling the following format: <code><pre>
	* jdbc:oracle:thin:@&lt;host&gt;:&lt;port&gt;:&lt;SID|serviceName&gt; </pre></code>
	*
	* This method reads the tnsnames.ora file below the directory given by the 
	* ORACLE_HOME system property to look up the database alias.
	*
	* @param fromUrl - the JDBC URL for Oracle that conforms to the Weblogic driver URL
	* @return the converted JDBC URL, or null if no SID or service name was found.
	* @exception CxConfigException - thrown if an error occurred during URL conversion
	*/
	public static final String convertWeblogicToOracleThinURL(String fromUrl) throws CxConfigException {
		StringTokenizer st = new StringTokenizer(fromUrl, ":");
		String protocol = null;
		String provider = null;
		String dbms = null;
		String aliasName = null;

		try {
			protocol = st.nextToken();
			provider = st.nextToken();
			dbms = st.nextToken();
			aliasName = st.nextToken();
		}
		catch (NoSuchElementException nsee) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic Oracle Type 2 JDBC URL: " + fromUrl));
		}

		if (!protocol.equals("jdbc")
			|| !provider.equals("weblogic")
			|| !dbms.equals("oracle")
			|| (aliasName == null)) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic Oracle Type 2 JDBC URL: " + fromUrl));
		}

		String[] tnsInfo = new String[3];

		// getOraTnsInfo returns exactly three entries: host, port, and SID or service name.
		System.arraycopy(getOraTnsInfo(aliasName), 0, tnsInfo, 0, 3);

		// A missing host or port falls back to "localhost" and "1521".
		String hostName = (tnsInfo[0] != null ? tnsInfo[0] : "localhost");
		String portNumber = (tnsInfo[1] != null ? tnsInfo[1] : "1521");
		String sidOrServiceName = tnsInfo[2];

		if (sidOrServiceName == null) {
			return null;
		}

		StringBuffer toUrl = new StringBuffer(fromUrl.length() + 30);

		toUrl.append(protocol);
		toUrl.append(":oracle:thin:@");
		toUrl.append(hostName);
		toUrl.append(":");
		toUrl.append(portNumber);
		toUrl.append(":");
		toUrl.append(sidOrServiceName);

		return toUrl.toString();
	}

   /**
	* This method converts an Oracle Thin JDBC URL into a URL which conforms to the 
	* Merant driver URL for Oracle as shown below.
	*
	* Oracle Thin JDBC URLs resemble the following format: <code><pre>
	* jdbc:oracle:thin:@&lt;host&gt;:&lt;port&gt;:&lt;SID&gt; </pre></code>
	*
	* which is converted to a URL resembling the following format: <code><pre>
	* jdbc:ibm-valredor:oracle://&lt;host&gt;:&lt;port&gt;;SID=&lt;SID&gt; </pre></code>
	*
	* @param fromUrl the Oracle Thin JDBC URL
	* @return the JDBC URL which has been converted to a Merant URL for Oracle.
	* @exception CxConfigException thrown if an error occurred during URL conversion.
	*/

	public static final String convertOracleThinToMerantOracleURL(String fromUrl) throws CxConfigException {
		StringTokenizer st = new StringTokenizer(fromUrl, ":");
		String protocol = null;
		String provider = null;
		String type = null;
		String host = null;
		String port = null;
		String sid = null;

		try {
			protocol = st.nextToken();
			provider = st.nextToken();
			type = st.nextToken();
			host = st.nextToken();
			port = st.nextToken();
			sid = st.nextToken();
		}
		catch (NoSuchElementException nsee) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Oracle Thin JDBC URL: " + fromUrl));
		}

		if( !protocol.equals("jdbc") 
				|| !provider.equals("oracle") 
				|| !type.equals("thin") 
				|| (host == null) 
				|| !host.startsWith("@")) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Oracle Thin JDBC URL: " + fromUrl));
		}

		StringBuffer toUrl = new StringBuffer(fromUrl.length() + 30);

		toUrl.append(protocol);
		toUrl.append(":ibm-valredor:oracle://");
		toUrl.append(host.substring(1));
		toUrl.append(":");
		toUrl.append(port);
		toUrl.append(";SID=");
		toUrl.append(sid);

		return toUrl.toString();
	}

   /**
	* This method converts a Weblogic type 2 JDBC URL for Oracle into a URL which conforms to the 
	* Merant driver URL for Oracle as shown below.
	*
	* Weblogic JDBC URLs for Oracle resemble the following format: <code><pre>
	* jdbc:weblogic:oracle:&lt;databaseAlias&gt; </pre></code>
	*
	* which is converted to a URL resembling the following format: <code><pre>
	* jdbc:ibm-valredor:oracle://&lt;host&gt;:&lt;port&gt;;SID=&lt;SID&gt; </pre></code>
	*
	* This method reads the tnsnames.ora file below the directory given by the 
	* ORACLE_HOME system property to look up the database alias.
	*
	* @param fromUrl - the JDBC URL for Oracle that conforms to the Weblogic driver URL
	* @return the converted JDBC URL, or null if no SID or service name was found.
	* @exception CxConfigException - thrown if an error occurred during URL conversion
	*/
	public static final String convertWeblogicToMerantOracleURL(String fromUrl) throws CxConfigException {
		StringTokenizer st = new StringTokenizer(fromUrl, ":");
		String protocol = null;
		String provider = null;
		String dbms = null;
		String aliasName = null;

		try	{
			protocol = st.nextToken();
			provider = st.nextToken();
			dbms = st.nextToken();
			aliasName = st.nextToken();
		}
		catch(NoSuchElementException nsee) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic Oracle Type 2 JDBC URL: " + fromUrl));
		}

		if( !protocol.equals("jdbc")
				|| !provider.equals("weblogic")
				|| !dbms.equals("oracle")
				|| (aliasName == null)) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Malformed Weblogic Oracle Type 2 JDBC URL: " + fromUrl));
		}

		String[] tnsInfo = new String[3];

		System.arraycopy(getOraTnsInfo(aliasName), 0, tnsInfo, 0, 3);

		String hostName = (tnsInfo[0] != null ? tnsInfo[0] : "localhost");
		String portNumber = (tnsInfo[1] != null ? tnsInfo[1] : "1521");
		String sidOrServiceName = tnsInfo[2];

		if (sidOrServiceName == null) {
			return null;
		}

		StringBuffer toUrl = new StringBuffer(fromUrl.length() + 30);

		toUrl.append(protocol);
		toUrl.append(":ibm-valredor:oracle://");
		toUrl.append(hostName);
		toUrl.append(":");
		toUrl.append(portNumber);
		toUrl.append(";SID=");
		toUrl.append(sidOrServiceName);

		return toUrl.toString();
	}

	/*
	 * Opens the tnsnames.ora configuration file and searches for the provided Oracle database
	 * alias name string, then extracts the Host and port that the database running under the
	 * database alias is listening for connections
	 */
	private static final String[] getOraTnsInfo(String aliasName) throws CxConfigException {
		String ps = System.getProperty("file.separator"); // filename separator: /home/x/yy.txt
		boolean aliasFound = false;
		boolean hostFound  = false;
		boolean portFound  = false;
		boolean sidFound   = false;
		String hostName = null;
		String portNumber = null;
		String sidOrServiceName = null;

		// ORACLE_HOME is read as a Java system property, so it has to be passed to the JVM.
		String oraHome = System.getProperty("ORACLE_HOME");
		if (oraHome == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"The ORACLE_HOME environment variable is not set."));
		}

		String tnsFileName =
			(oraHome + ps + "network" + ps + "admin" + ps + "tnsnames.ora");

		try {
			FileInputStream fs = new FileInputStream(tnsFileName);
			BufferedReader tnsBuffReader = new BufferedReader(new InputStreamReader(fs));
			StreamTokenizer st = new StreamTokenizer(tnsBuffReader);
			String currWord = null;

			st.commentChar('#');
			st.ordinaryChar('=');
			// Characters from 'A' to '_' become word characters, so names such as SERVICE_NAME
			// stay one token. Digits are still parsed as numbers.
			st.wordChars('A', '_');
			st.eolIsSignificant(false);

			// The scan stops at the first SID or service name after the alias.
			while (((st.nextToken()) != StreamTokenizer.TT_EOF)
				&& !sidFound) {
				switch (st.ttype) {
					case StreamTokenizer.TT_WORD :
						currWord = st.sval;
						break;
                      case StreamTokenizer.TT_NUMBER:
						st.sval = Double.toString(st.nval);
						currWord = st.sval;
						break;
					case '=' : 
						// An alias matches exactly, or as a prefix followed by '.', ignoring case.
						// For example, alias "ORCL" matches "orcl.world". HOST, PORT and SID are
						// taken only after the alias has matched, and only the first of each is
						// kept.
						if (currWord.equalsIgnoreCase(aliasName)
							|| currWord.regionMatches(
								true,
								0,
								aliasName + ".",
								0,
								aliasName.length() + 1)) {
							aliasFound = true;
						} 
							else if (
								!hostFound
									&& currWord.equalsIgnoreCase("HOST")
									&& aliasFound) {
							skipWhiteSpaces(st);
							// A numeric host is not returned as a word, so it is rebuilt from
							// number tokens.
							if (st.sval == null) {
								StringBuffer sb = new StringBuffer();
								sb.append(Double.toString(st.nval));
								sb.append(".");
								st.nextToken();
								sb.append(Double.toString(st.nval));
								st.sval = sb.toString();
							}

							hostName = st.sval;
							hostFound = true;
						}
						else if (!portFound
							&& currWord.equalsIgnoreCase("Port")
							&& aliasFound) {
							skipWhiteSpaces(st);
							// The port comes back as a double and is cut to an integer, so 1521.0
							// becomes "1521".
							st.sval = Integer.toString((int) st.nval);
							portNumber = st.sval;
							portFound = true;
						} else if (
							!sidFound
								&& (currWord.equalsIgnoreCase("Service_Name")
									|| currWord.equalsIgnoreCase("SID"))
								&& aliasFound) {
							skipWhiteSpaces(st);
							sidOrServiceName = st.sval;
							sidFound = true;
						}
						break;
					default :
						break;
				}
			}
			fs.close();
		} catch (IOException e) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Error occurred while attempting to read file "
						+ tnsFileName));
		}

		// An alias without a SID or service name is an error, even if a host and port were found.
		if (sidOrServiceName == null) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					8,
					7,
					"Could not find a valid entry for alias "
						+ aliasName
						+ " in file "
						+ tnsFileName));
		}

		return new String[] { hostName, portNumber, sidOrServiceName };
	}

	private static final void skipWhiteSpaces(StreamTokenizer st) throws IOException {
		// Reads the token after '=' into st, where the caller reads st.sval or st.nval.
		int currToken = (st.nextToken());
		while ((currToken == ' ')
			|| (currToken == '\t')
			|| (currToken == '\n')
			|| (currToken == '\r')) {
			currToken = (st.nextToken());
		}
	}
	


/**
  * Read the XML configuration file and create the hash map configDir
  */
private void readXMLConfigFile (String configFileName, String targetVersion) throws CxConfigException, org.xml.sax.SAXException
{
        FileInputStream fs = null;
        File tempOldCfgFileCopy = null;

		String fileToOpen = FormatFileName.getLocalFileName(configFileName);
		fileName = fileToOpen;
		BufferedReader session = null;
		try 
		{
			fs = new FileInputStream(fileToOpen);
			session = new BufferedReader(new InputStreamReader(fs, "UTF8"));
		} catch (IOException e) 	
		{
				throw new CxConfigException(
					CxContext.msgs.generateMsg(
						12,
						7,
						configFileName,
						e.toString()));
		}
		
		// Create a temporary configuration file so that it can be later renamed to the name
		// of the current configuration file and the current configuration file can be
		// overwritten with the new upgraded configuration file. 
		//
		try {
			tempOldCfgFileCopy = makeCfgFileCopy(fileToOpen);
		} catch (IOException e) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(
					94,
					6,
					fileToOpen,
					e.toString()));
		}
        
        try
        {
			CxConfigXMLDocHandler dH = new CxConfigXMLDocHandler(fileName);
			Element configElem    = dH.getConnectorTag();
			// The connector tag is looked for first. A file with neither tag is rejected before
			// any section is read.
			if( configElem == null)
			{
				configElem    = dH.getServerTag() ;
				if( configElem == null)
				{
					CxVector params = new CxVector(3);
					params.addElement("configFileName");
					Integer lineNum = new Integer(1); // because cfg config is bad from the first line
					params.addElement("ServerConfig");
					params.addElement(mReadingServer?SERVER_CONFIG:CONNECTOR_CONFIG);  
			    	throw new CxConfigException(CxContext.msgs.generateMsg(11, 7, params));
				}
				mReadingServer = true;
			}
			else
			{
				mReadingServer = false;
			}

			if(configElem == null )
			{
				CxVector params = new CxVector(3);
                	params.addElement("configFileName");
                	Integer lineNum = new Integer(1);
                	params.addElement("ServerConfig / ConnectorConfig");
                	params.addElement(mReadingServer?SERVER_CONFIG:CONNECTOR_CONFIG);  
                	throw new CxConfigException(CxContext.msgs.generateMsg(11, 7, params));
				
			}

			
			List lPropList = dH.getChildren(configElem, null);  // all children of ServerConnfig
			if(null == lPropList || lPropList.isEmpty())
			{
				CxVector params = new CxVector(3);
                params.addElement("configFileName");
                Integer lineNum = new Integer(1);
                params.addElement("properties");
                params.addElement("No Properties specified");
                throw new CxConfigException(CxContext.msgs.generateMsg(11, 7, params));
			}
			
			int lConfigItemsCount = lPropList.size();

			// the configuration info section is read first so that the install id is known
			for( int j = 0; j < lConfigItemsCount; j++)
			{
				Element lSubsElement = (Element) lPropList.get(j);
				if( lSubsElement.getName().equalsIgnoreCase(CONFIG_INFO))
				{
					CxConfigObject lObj = new CxConfigObject( lSubsElement, this, true);
					
					if( lObj.isEncriptionRequired())
					{
						updateConfigFile = true;
					}	
					configDir.put(lObj.getName(), lObj);
				}
			}
			
			for( int i = 0; i<lConfigItemsCount; i++)
			{
				Element lSubsElement = (Element) lPropList.get(i);

				if( lSubsElement.getName().equals("property"))
				{
					addSubSystemToDirectoryWithDOM (dH , lSubsElement);
				}
				else if( lSubsElement.getName().equals("properties"))
				{
					/* Add StdProp/UserProps subsystems */
					handleStdAndUserProp( dH, lSubsElement );
					}
				// ConfigurationInfo was already stored by the first pass and is skipped here. A
				// later element with the same name replaces an earlier entry in configDir.
				if( false == lSubsElement.getName().equalsIgnoreCase(CONFIG_INFO))
				{
					CxConfigObject  lObj = new CxConfigObject (lSubsElement, this);
				
					if( lObj.isEncriptionRequired())
					{
						updateConfigFile = true;
					}	
					configDir.put(lObj.getName(), lObj);	
				}
			}

			// An XML file with no CONFIGURATION_FILE section starts from version "1.0.0", the same
			// as an old-style file.
			if ( false == configDir.containsKey(CONFIG_FILE_SUBSYTEM_NAME))
			{
				CxConfigObject lNewConfig = new CxConfigObject (CONFIG_FILE_SUBSYTEM_NAME);
				configDir.put (CONFIG_FILE_SUBSYTEM_NAME, lNewConfig);
				lNewConfig.setAttrNameValue(CONFIG_FILE_ATTR_VERSION, CONFIG_FILE_DEFAULT_VERSION);
				haveVersionNumber = true;
			}
            fs.close();

			loadDefaults();

        }
        catch (IOException e)
        {
                throw new CxConfigException(CxContext.msgs.generateMsg(12, 7, configFileName, e.toString()));
        }
		catch(ParserConfigurationException pcex)
		{
			throw new CxConfigException(CxContext.msgs.generateMsg(12, 7, configFileName, pcex.getMessage()));
		}

		String lTempVersion = null;
		
		 try {
			lTempVersion = getAttrValue(CW_HEADER, CW_VERSION);
		 } catch( Exception e) {
			haveVersionNumber = false;
		 }
		 
		// The version is taken from the header section. If the header or its version is missing,
		// no upgrade check is made.
		haveVersionNumber = (null != lTempVersion);
		
        if (haveVersionNumber)
        {
                upgrading = needUpgrade(targetVersion);
        }

        /* When upgrading, the copy of the current configuration file 
		 * is renamed to configFileName_currentVersionNumber so that it 
		 * is retained when the configuration file itself is overwritten 
		 * later. Otherwise the copy is deleted.
		 */
		try {
			// Rename configFile to configFile<currentVersionNumber>
			if (upgrading) {
				String oldConfig = fileName + '_';
				oldConfig += getAttrValue(CW_HEADER, CW_VERSION);
				oldConfigFileName =FormatFileName.getLocalFileName(oldConfig);
				File target = new File(oldConfigFileName);
				target.delete();

				if (!tempOldCfgFileCopy.renameTo(target)) {
					throw new CxConfigException(
						CxContext.msgs.generateMsg(
							95,
							6,
							oldConfigFileName));
				}

			} else {
				tempOldCfgFileCopy.delete();
			}
		} catch (SecurityException e) {
			throw new CxConfigException(
				CxContext.msgs.generateMsg(96, 6, e.toString()));
		}
}

//// create new empty XML Doc
protected Document createConfigFileDocument()
{
	CoreDOMImplementationImpl di = new CoreDOMImplementationImpl();
	return di.createDocument(null, CONTAINER_CONFIG, null);
	
}

protected org.w3c.dom.Element appendServerConfigElement(Document aDoc)
{
	if( null == aDoc)
	{
		return null;
	}

	org.w3c.dom.Element lSc= aDoc.createElement(SERVER_CONFIG);
	aDoc.getDocumentElement().appendChild(lSc);
	return lSc;
	
}

/**
  * Appends a ServerConfig element holding all configuration data to the given node.
  */
protected void getAllConfigInfo(Node n) throws CxConfigException
{
	if( null == n || null == n.getOwnerDocument())
		return;
	Node n2 = n.getOwnerDocument().createElement(SERVER_CONFIG);
	appendAllServerChildren((org.w3c.dom.Element) n2);
	n.appendChild(n2);

}
protected org.w3c.dom.Element appendConnectorConfigElement(Document aDoc)
{
	if( null == aDoc)
	{
		return null;
	}

	org.w3c.dom.Element lSc = aDoc.createElement(CONNECTOR_CONFIG);
	aDoc.getDocumentElement().appendChild(lSc);
	return lSc;
	
}

//// handle all children

protected void appendAllServerChildren(org.w3c.dom.Element aServerConfig) throws CxConfigException
{
	if(null == aServerConfig)
	{
		return;
	}
	
	Document lDoc = aServerConfig.getOwnerDocument();

	if( null == lDoc)
	{
		return;
	}
	
	appendConfigFileInfo(aServerConfig, myName);
	
	Enumeration enumeration = configDir.elements();
	while( enumeration.hasMoreElements())
	{
		CxConfigObject configObject = (CxConfigObject) enumeration.nextElement();

		if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME) || 
		configObject.getName().equals(CONFIG_INFO) || configObject.getName().equals(CW_HEADER) )
		{
			// We don't wont any sub-section <CONFIGURATION_FILE> added into config.xml
			// Also do not want to add /ConfigurationInfo/name and /ConfigurationInfo/version
			continue;
		}
		appendConfigObject( aServerConfig, configObject);
	}

}

protected void appendAllConnectorChildren(org.w3c.dom.Element aConnConfig) throws CxConfigException
{
	if(null == aConnConfig)
	{
		return;
	}
	
	Document lDoc = aConnConfig.getOwnerDocument();

	if( null == lDoc)
	{
		return;
	}
	
	appendConfigFileInfo(aConnConfig, myName);
	
	Enumeration enumeration = configDir.elements();
	CxConfigObject lStdProps = null;
	CxConfigObject lUserPropos = null;
	
	// Empty std_properties and user_properties elements are used only when no such section exists.
	org.w3c.dom.Element props = lDoc.createElement( "properties");
	org.w3c.dom.Element std_props = lDoc.createElement( "std_properties");
	org.w3c.dom.Element user_props = lDoc.createElement( "user_properties");

	boolean appendedSupportedBO = false;
	
	boolean appendedAssocMaps = false;
	boolean appendedResource = false;
	boolean appendedStdProps = false;
	boolean appendedUserProps = false;
	
	while( enumeration.hasMoreElements())
	{
		CxConfigObject configObject = (CxConfigObject) enumeration.nextElement();

		if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME) ||
		    configObject.getName().equals(CONFIG_INFO) || 
		    configObject.getName().equals(CW_HEADER) ||
		    configObject.getName().equals(LOGGING_SECTION) ||
		    configObject.getName().equals(MESSAGING_SECTION) || 
		    configObject.getName().equals(DATA_HANDLER) ||
		    configObject.getName().equals(TRACING_SECTION))
		{
			// We don't wont any sub-section <CONFIGURATION_FILE> added into config.xml
			// Also do not want to add /ConfigurationInfo/name and /ConfigurationInfo/version
			// don't want the following already added as part of the Config..Info/logging/messaging/dataHandlers/tracing
			// sections
			continue;
		}

		if( configObject.getName().equals("std_properties"))
		{
			lStdProps = configObject;
			appendedStdProps = true;
		}
		else if( configObject.getName().equals("user_properties"))
		{
		  	lUserPropos = configObject;
		 	appendedUserProps = true;
		}
		else if( configObject.getName().equals(SUPPORTED_BOS))
		{
			// The supported business objects are appended to the ConnectorConfig element itself.
			Element e1 = new Element ( aConnConfig );
			e1.addNamespaceDeclaration( CxConfigXMLDocHandler.m_c );

			CxConfigSupportedBusObj[] boArray = configObject.getAllSupportedBOs();

			for (int i = 0; i < boArray.length; i++)
			{
				boArray[i].appendTo(e1);
			}
			
			appendedSupportedBO = true;
		}
		else if( configObject.getName().equals(ASSOCIATED_MAPS))
		{
			org.w3c.dom.Element e = configObject.getPropertyElement(configObject.getName());
			aConnConfig.appendChild(lDoc.importNode( e, true ));
			appendedAssocMaps = true;
		}
		else if( configObject.getName().equals(RESOURCE))
		{
			org.w3c.dom.Element e = configObject.getPropertyElement(configObject.getName());
			aConnConfig.appendChild(lDoc.importNode( e, true ));
			appendedResource = true;
		}
		
	}
	
	// Checks if something got appended for the different sections. If something was not already appended, then
	// appends an empty section.
	if (! appendedStdProps)
	{
		// nothing was appendend...
		props.appendChild( std_props);
	}
	if( ! appendedUserProps)
	{
		props.appendChild( user_props);
	}
	aConnConfig.appendChild(props);
	if (! appendedSupportedBO)
	{
		aConnConfig.appendChild(lDoc.createElement(SUPPORTED_BOS));
	}
	
	if( !appendedAssocMaps)
	{
		aConnConfig.appendChild(lDoc.createElement(ASSOCIATED_MAPS));
    }
    if( !appendedResource)
    {
	    aConnConfig.appendChild(lDoc.createElement(RESOURCE));
    }
	
	
}

//// write-out top-section (<Name><Version>)

protected void appendConfigFileInfo(org.w3c.dom.Element aServerConfig, String aName) throws CxConfigException
{
	if(null == aServerConfig )
	{
		return;
	
	}
	Document lDoc = aServerConfig.getOwnerDocument();

	if( null == lDoc)
	{
		return;
	}

	CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
	lH.setKey(getFileKey(true));

	org.w3c.dom.Element lCfgFileElement  = lDoc.createElement(CONFIG_INFO );

	org.w3c.dom.Element lName  = lDoc.createElement( CW_NAME );

	// The name element holds the configuration file name.
	lName.appendChild(lDoc.createTextNode(fileName));
	lCfgFileElement.appendChild(lName); 

	//// the install id is looked up in the configuration info section first
	org.w3c.dom.Element lInstallId  = lDoc.createElement( CONFIG_FILE_FILEKEY );
	boolean installIdfound = true;
	// The install id is read from ConfigurationInfo first, then from CONFIGURATION_FILE. If
	// neither has it, the element is written empty.
	try 
	{ 
		lInstallId.appendChild(lDoc.createTextNode(getAttrValue(CONFIG_INFO, CONFIG_FILE_FILEKEY)));
	} 
	catch (CxConfigException e) 
	{
		installIdfound = false;
	}
	
	if( ! installIdfound)
	{
		try 
		{
			lInstallId.appendChild(lDoc.createTextNode(getAttrValue(CONFIG_FILE_SUBSYTEM_NAME, CONFIG_FILE_FILEKEY)));
		} 
		catch (CxConfigException e) 
		{
			installIdfound = false;
		}
	}
	
	lCfgFileElement.appendChild(lInstallId); 
	aServerConfig.appendChild(lCfgFileElement);

	/* and now create the <name><version> stuff */
	org.w3c.dom.Element lHeaderElement = lDoc.createElement( CW_HEADER);	
	org.w3c.dom.Element lReposName = lDoc.createElement(REPOS_NAME);	

	String lName2 = null;
	try
	{
		lName2 = getAttrValue(CW_HEADER, REPOS_NAME);
	}
	catch(Exception exce)
	 {}
	
	// The header name is the name passed in, then the stored header name, then the file name.
	if( aName == null)
	{
		if(	lName2 == null)
			lName2 = fileName;
	}
	else
		lName2 = aName;
	lReposName.appendChild(lDoc.createTextNode(lName2));
	lHeaderElement.appendChild(lReposName);

    org.w3c.dom.Element lReposVersion = lDoc.createElement(CW_VERSION);	
	lReposVersion.appendChild(lDoc.createTextNode(CONFIG_FILE_CURRENT_VERSION));
	lHeaderElement.appendChild(lReposVersion);

	aServerConfig.appendChild(lHeaderElement);

}

/**
  * add new CxConfigObject props via DOM
  */
protected void appendConfigObject(org.w3c.dom.Element aServerConfig, CxConfigObject aConfigObj) throws CxConfigException
{
	if(null == aServerConfig )
	{
		return;
	
	}
	Document lDoc = aServerConfig.getOwnerDocument();
	if( null == lDoc)
	{
		return;
	}
	
	if(null == aConfigObj)
	{
		return;
	}
	
	org.w3c.dom.Element lCfgObjElement  = appendPropertyTagWithName(aServerConfig, aConfigObj.getName());
	// Every section is marked as not encrypted at section level. Encryption is recorded per
	// attribute.
	org.w3c.dom.Element i = lDoc.createElement("isEncrypted");	
	i.appendChild(lDoc.createTextNode("false"));
	lCfgObjElement.appendChild(i);

	Enumeration attrs = aConfigObj.getAttrs();
	CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
	lH.setKey(getFileKey(true));

	while( attrs.hasMoreElements())
	{
		String attrName = (String) attrs.nextElement();
		if( aConfigObj.getName().equals(DATA_HANDLER))
		{
			try
			{
				lH.addPropElement(lCfgObjElement, attrName, aConfigObj.getCxProperty(attrName));
			} catch( XMLException ex)
			{
				if(CxContext.log != null)	// console we want to do this without a log 
					CxLogging.logStdOut(1, "Config", ex.getLocalizedMessage());
			}
			continue;
		}
		try
		{
			String attrValue = aConfigObj.getAttrValue(attrName, true); // get un-encrypted value for XML config file
			// Type 8 marks an encrypted attribute and type 5 a plain one.
			int aType = 5;
			if( aConfigObj.isEncrypted(attrName))
				aType = 8;
			CxProperty pr = new CxProperty(attrName, attrValue);
			if( aType == 8)
			{
				pr.setEncryptionFlag(true);
			}
			lH.addPropElement(lCfgObjElement, attrName, pr);
		} catch(XMLException ex)
		{
			if(CxContext.log != null)	// console we want to do this without a log
				CxLogging.logStdOut(1, "Config", ex.getLocalizedMessage());
		}
	}

	aServerConfig.appendChild(lCfgObjElement);
}

/**
  * add new CxConfigObject props via DOM
  */
protected void appendConfigObjectForConnector(CxConfigXMLDocHandler dH, Element aServerConfig, 
 								CxConfigObject aConfigObj) throws CxConfigException
 {
	if(null == aServerConfig || null == aConfigObj)
	{
		return;
	}
	Element lCfgObjElement = dH.appendElementTagWithName(aServerConfig, aConfigObj.getName(), false );

	if( aConfigObj.getName().equals("property"))
	{
		Element i=  dH.appendElementTagWithName(lCfgObjElement, "isEncrypted", true);
		i.setText("false");
	}

	Enumeration attrs = aConfigObj.getAttrs();

	while( attrs.hasMoreElements())
	{
		String attrName = (String) attrs.nextElement();

		if( aConfigObj.getName().equals(DATA_HANDLER) || aConfigObj.getName().equals("std_properties") || aConfigObj.getName().equals("user_properties"))
		{
			dH.addPropElement(lCfgObjElement, attrName, aConfigObj.getCxProperty(attrName));
			continue;
		}

		String attrValue = aConfigObj.getAttrValue(attrName, true);
		Element nameNode =  dH.appendElementTagWithName(lCfgObjElement, attrName, true);
		nameNode.setText(attrValue);
	}
}

/**
  * Populate a CxConfigObject from Subsystem name and property Element
  * Property Element must contain <property> <isEncrypted><name><value>
  */
protected void populateConfigObjectFromPropertyElementWithDOM(CxConfigObject aConfigObject
									,Element e)
{
	if( null == aConfigObject || null == e)
	{
		return;
	}	

	CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
	pH.setKey(getFileKey(true));

	// false here, whereas the std and user property path passes true so that values are decrypted.
	CxProperty lP = pH.Element2Property(e.getDOMElement(), false);
	aConfigObject.setAttrNameValueFromProperty(lP);
}

/**
  * create new "property" Element, set "name" but do not append value
  *
  */
protected org.w3c.dom.Element appendPropertyTagWithName(org.w3c.dom.Element aServerConfig, String aName)
{
	if(null == aServerConfig)
	{
		return null;
	}

	Document lDoc = aServerConfig.getOwnerDocument();
	if(null == lDoc)
	{
		return null;
	}
	org.w3c.dom.Element lPropElement;

	lPropElement        = lDoc.createElement("property"); 
	org.w3c.dom.Element lPropNameElement = lDoc.createElement("name");
	Text lPropNameText       = lDoc.createTextNode(aName);
	lPropNameElement.appendChild(lPropNameText);
	lPropElement.appendChild(lPropNameElement);
	return lPropElement;
}


/**
  * Add CxObjectSection
  */
protected void addSubSystemToDirectoryWithDOM (CxConfigXMLDocHandler dH , Element e)
{
	CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
	pH.setKey(getFileKey(true));

	// The section is registered before its nested property elements are applied. A later element
	// with the same name replaces it.
	CxProperty lSubsObj = pH.Element2Property(e.getDOMElement(), false);
	CxConfigObject lConfigObject = new CxConfigObject(lSubsObj, this);
	configDir.put(lConfigObject.getName(), lConfigObject);

	// assign all properties
	List lList = dH.getChildren( e, "property" );
	
	for( int j = 0; j < lList.size(); j++)
	{
		populateConfigObjectFromPropertyElementWithDOM( lConfigObject, (Element) lList.get(j));
	}
	
}


public Element createMessagingForConnector(CxConfigXMLDocHandler dH, 
								Element parent, CxConfigObject aMesgSection, boolean mqTransport)
{
	if(null == parent)
	{
		return null;
	}

	Element lMesg = dH.appendElementTagWithName(parent, MESSAGING_SECTION, false);
	// A connector that uses no MQ transport and has no MESSAGING section gets an empty MESSAGING
	// element.
	if( ! mReadingServer  &&  !mqTransport  && aMesgSection == null)
	{
	   return lMesg;
	}
	Element lMesgType = dH.appendElementTagWithName(lMesg, MESSAGING_TYPE, false );
	Element lMesgHostName = dH.appendElementTagWithName(lMesg, HOST_NAME, false );
	Element lMesgQueueManager = dH.appendElementTagWithName(lMesg, QUEUE_MANAGER, false );
	Element lMesgClientChannel = dH.appendElementTagWithName(lMesg, CLIENT_CHANNEL, false );
	Element lMesgPort = dH.appendElementTagWithName(lMesg, PORT, false );
	String localHostName = "localhost";
	String lMsgType = "MQSERIES";
	String lPort = "1414";
	String lQueue = "valredor.queue.manager";
	String lChannel = "CHANNEL1";

	try
	{
		// The local host name replaces the "localhost" default when it can be looked up.
		InetAddress iA = InetAddress.getLocalHost();
		localHostName = iA.getHostName();
	} catch (Exception e)
	{;}

	if( null == aMesgSection)
	{
		// For a connector using MQ with no MESSAGING section, the defaults are written and also
		// stored as a new section, so later writes find it.
		if( ! mReadingServer && mqTransport )
		{
			lMesgType.setText(lMsgType);
			lMesgHostName.setText(localHostName);
			lMesgQueueManager.setText(lQueue);
			lMesgClientChannel.setText(lChannel);
			lMesgPort.setText(lPort);	
			CxConfigObject aSection = new CxConfigObject(MESSAGING_SECTION);
			aSection.setAttrNameValue(MESSAGING_TYPE, lMsgType);
			aSection.setAttrNameValue(HOST_NAME, localHostName);
			aSection.setAttrNameValue(QUEUE_MANAGER, lQueue);
			aSection.setAttrNameValue(CLIENT_CHANNEL, lChannel);
			aSection.setAttrNameValue(PORT, lPort);	
			configDir.put(aSection.getName(), aSection);
		}
		return lMesg;
	}

	// Each missing attribute falls back to its default on its own.
	try 
	{
		lMesgType.setText(aMesgSection.getAttrValue(MESSAGING_TYPE));
	} 
	catch (CxConfigException e)
	{
		lMesgType.setText(lMsgType);
	}

	try
	{
		lMesgHostName.setText(aMesgSection.getAttrValue(HOST_NAME));
	} 
	catch (CxConfigException e)
	{
		lMesgHostName.setText(localHostName);
	}
	
	try
	{
		lMesgQueueManager.setText(aMesgSection.getAttrValue(QUEUE_MANAGER));
	} 
	catch (CxConfigException e)
	{
		lMesgQueueManager.setText(lQueue);
	}

	try
	{
		lMesgClientChannel.setText(aMesgSection.getAttrValue(CLIENT_CHANNEL));
	}
	catch (CxConfigException e)
	{
		lMesgClientChannel.setText(lChannel);
	}
	
	try
	{
		lMesgPort.setText(aMesgSection.getAttrValue(PORT));
	} 
	catch (CxConfigException e)
	{
		lMesgPort.setText(lPort);
	}
	
	return lMesg;

}

public Element createDataHandlerForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aDhSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lDh = dH.appendElementTagWithName(parent, DATA_HANDLER, false);
	if(null == aDhSection)
	{
		return lDh;
	}
	
	Enumeration e = aDhSection.getAttrs();
	CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
	lH.setKey(getFileKey(true));

	while( e.hasMoreElements())
	{
		String attr = (String) e.nextElement();
		try
		{
			dH.addPropElement(lDh, attr, aDhSection.getCxProperty(attr));
		} catch( Exception ex)
		{
			;
		}
	}

	return lDh;

}

public Element createSupportedBusObjsForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aBoSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lBo = dH.appendElementTagWithName(parent, SUPPORTED_BOS, false);
	if(null == aBoSection)
	{
		return lBo;
	}
	
	Enumeration e = aBoSection.getAttrs();
	CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
	lH.setKey(getFileKey(true));

	while( e.hasMoreElements())
	{
		String attr = (String) e.nextElement();
		try
		{
			CxConfigSupportedBusObj newBo = aBoSection.getSupportedBO(attr);
			newBo.appendTo(lBo);
		} catch( Exception ex)
		{
			;
		}
	}

	return lBo;

}

public Element createSuportedBOForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aBOSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lBO = dH.appendElementTagWithName(parent, SUPPORTED_BOS, false);
	if(null == aBOSection)
	{
		return lBO;
	}
	
	Enumeration e = aBOSection.getAttrs();
	while( e.hasMoreElements())
	{
		String attr = (String) e.nextElement();
		org.w3c.dom.Element e1 = aBOSection.getPropertyElement(attr);
		Element e2 = dH.appendElementTagWithName(lBO, attr, false);	
		e2.addContent(new Element ((org.w3c.dom.Element) e2.getDOMElement().getOwnerDocument().importNode(e1, true)));
	}

	return lBO;

}


public Element createAssocMapsForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aAMSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lAm = dH.appendElementTagWithName(parent, ASSOCIATED_MAPS, false);
	if(null == aAMSection)
	{
		return lAm;
	}
	
	Enumeration e = aAMSection.getAttrs();
	while( e.hasMoreElements())
	{
		String attr = (String) e.nextElement();
		org.w3c.dom.Element e1 = aAMSection.getPropertyElement(attr);
		Element e2 = dH.appendElementTagWithName(lAm, attr, false);
		e2.addContent(new Element ((org.w3c.dom.Element) e2.getDOMElement().getOwnerDocument().importNode(e1, true)));
	}

	return lAm;

}

public Element createResourceForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aAMSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lAm = dH.appendElementTagWithName(parent, RESOURCE, false);
	if(null == aAMSection)
	{
		return lAm;
	}
	
	Enumeration e = aAMSection.getAttrs();
	while( e.hasMoreElements())
	{
		String attr = (String) e.nextElement();
		org.w3c.dom.Element e1 = aAMSection.getPropertyElement(attr);
		Element e2 = dH.appendElementTagWithName(lAm, attr, false);
		e2.addContent(new Element ((org.w3c.dom.Element) e2.getDOMElement().getOwnerDocument().importNode(e1, true)));
	}

	return lAm;

}

public Element createLoggingForConnector(CxConfigXMLDocHandler dH, 
								Element parent, CxConfigObject aLgSection)
{

	if( null == parent)
	{
		return null;
	}

	Element lLg = dH.appendElementTagWithName(parent, LOGGING_SECTION, false );
	
	// A missing or empty LOGGING section is written with the log file set to STDOUT.
	if( null == aLgSection || ! aLgSection.getAttrs().hasMoreElements())
	{
		Element attrElement;
		attrElement = dH.appendElementTagWithName(lLg, LOG_FILE_NAME, false );
		attrElement.setText(DEF_LOG_FILE_NAME);
	}
	else	// add what exists..
	{
		Enumeration e = aLgSection.getAttrs();
		while( e.hasMoreElements())
		{
			String attr = (String) e.nextElement();
			try
			{
				String value = aLgSection.getAttrValue(attr);
				Element attrElement = dH.appendElementTagWithName(lLg, attr, false);
				attrElement.setText(value);
			}catch(CxConfigException ex)
			{
				;
			}	
		}
	}

	return lLg;

}


public Element createTracingForConnector(CxConfigXMLDocHandler dH, 
							Element parent, CxConfigObject aTrSection)
{
	if( null == parent)
	{
		return null;
	}

	Element lTr = dH.appendElementTagWithName(parent, TRACING_SECTION, false);
	Element attrElement;
	
	// A missing or empty TRACING section is written with the trace file set to STDOUT.
	if( null == aTrSection || ! aTrSection.getAttrs().hasMoreElements())
	{
	 	attrElement = dH.appendElementTagWithName(lTr, TRACE_FILE_NAME, false);
		attrElement.setText(DEF_TRACE_FILE_NAME);
	}
	else
	{
		Enumeration e = aTrSection.getAttrs();
		while( e.hasMoreElements())
		{
			String attr = (String) e.nextElement();
			try
			{
				String value = aTrSection.getAttrValue(attr);
				attrElement = dH.appendElementTagWithName(lTr, attr, false);
				attrElement.setText(value);
			}catch(CxConfigException ex)
			{
				;
			}	
		}
	}

	return lTr;
}

/**
  * Writes the "ConnectorAgent " and "JVM " sections out into separate per-connector *.cfg files.
  * On the server side these sections are removed from the configuration afterwards.
  */
protected void writeConnectorConfigFiles()
{
	CxHashMap localHashMap = new CxHashMap() ; 
	Enumeration localKeys = configDir.keys();
	
	Vector toBeRemoved = new Vector();
	
	String sectionName = null;
	
	// Sections named "ConnectorAgent X" and "JVM X" are merged into one set of attributes for
	// connector X. For example, "ConnectorAgent SAP" and "JVM SAP" together produce SAP.cfg.
	while( localKeys.hasMoreElements())
	{
		sectionName = (String) localKeys.nextElement();
		if( ! sectionName.startsWith(CONNECTORAGENT_SPACE) && ! sectionName.startsWith(JVM_SPACE))
		{
			continue;
		}
		// Sections are removed only after the enumeration ends, so configDir does not change while
		// it is being iterated.
		toBeRemoved.add(sectionName);  // remove that subsystem after iteration is over
		String lSubSystemName = null;
		if( sectionName.startsWith(CONNECTORAGENT_SPACE))
		{
			lSubSystemName = sectionName.substring(new String(CONNECTORAGENT_SPACE).length());
		}
		else
		{
			lSubSystemName = sectionName.substring(new String(JVM_SPACE).length());
		}
		CxConfigObject lCfg = (CxConfigObject) localHashMap.get(lSubSystemName);
		if( null == lCfg)
		{
			lCfg = new CxConfigObject(lSubSystemName);
		}
		CxConfigObject fromParent = (CxConfigObject) configDir.get(sectionName);
		Enumeration allParentAttrs = fromParent.getAttrs();
		while(allParentAttrs.hasMoreElements())
		{
			String k = (String) allParentAttrs.nextElement();
			try
			{
				lCfg.setAttrNameValue(k, fromParent.getAttrValue(k));
			}catch( CxConfigException ex)
			{;}
			localHashMap.put(lSubSystemName,lCfg);
		}
	}
	
	// Only the server drops these sections. upgrade() then writes the main file without them.
	if( mReadingServer)
	{
		Enumeration tbr = toBeRemoved.elements();
		while( tbr.hasMoreElements())
		{
			configDir.remove(tbr.nextElement());
		}
	}

	Enumeration e = localHashMap.keys();
	while( e.hasMoreElements())
	{
		String connName = (String) e.nextElement();
		writeNewConnectorConfigFile(connName, (CxConfigObject) localHashMap.get(connName));
	}

}


public void writeNewConnectorConfigFile(String connName, CxConfigObject oldProps )
{
	// Connector files go into the same directory as the main configuration file.
	String newFileName = mConfigFilePath + new String(FormatFileName.getLocalFileName(connName+".cfg"));
	
	try
	{
		File f = new File(newFileName);
		// An existing connector file is copied to "<name>.cfg.bak" before it is overwritten.
		if( f.exists() == true)
		{
			// keep a .bak copy and remove the original one that
			// we're going to re-populate with the converted connector file....
			makeCfgFileCopy(newFileName, newFileName + ".bak");
			f.delete();
		}
		
		CxConfigXMLDocHandler dH = new CxConfigXMLDocHandler(false);
		Element aConnConfig = dH.getRelaventTag(false);
		appendConfigFileInfoWithDOM(dH, aConnConfig, connName , true, newFileName);

		createLoggingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(LOGGING_SECTION));
		boolean mqTransport = false;
		try
		{
			String xPort = oldProps.getAttrValue("DeliveryTransport");
			if( xPort != null && xPort.equalsIgnoreCase("MQ"))
			{
				mqTransport = true;
			}
		}
		catch(CxConfigException cce)
		{;}
		createMessagingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(MESSAGING_SECTION), mqTransport);
		createTracingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get( TRACING_SECTION));
		createDataHandlerForConnector(dH, aConnConfig, (CxConfigObject) configDir.get( DATA_HANDLER));
		createSuportedBOForConnector(dH, aConnConfig, (CxConfigObject) configDir.get( SUPPORTED_BOS));
		createAssocMapsForConnector(dH, aConnConfig, (CxConfigObject) configDir.get( ASSOCIATED_MAPS));
		createResourceForConnector(dH, aConnConfig, (CxConfigObject) configDir.get (RESOURCE));
		
		Element props = dH.appendElementTagWithName(aConnConfig, "properties", false );		
		Element std_props = dH.appendElementTagWithName(props, "std_properties", false );		
		Element user_props = dH.appendElementTagWithName(props, "user_properties", false );		
		CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
		lH.setKey(getFileKey(true));
		Enumeration allParentAttrs = oldProps.getAttrs();
	
		String[] names = new String[oldProps.getSize()];
		String[] values = new String[oldProps.getSize()];
		Integer[] types = new Integer[oldProps.getSize()];
		int attrCount = 0;
		while( allParentAttrs.hasMoreElements())
		{
			String attrName = (String) allParentAttrs.nextElement();
			names[attrCount] = new String(attrName);
			String value = null;
			if( oldProps.isEncrypted(attrName))
				value = new String(oldProps.getAttrValue(attrName, true));
			else
				value = oldProps.getAttrValue(attrName);	
			values[attrCount] = new String(value);

			// the supported business objects value is kept in its own section
			if (attrName.equalsIgnoreCase(SUPPORTED_BOS))
			{
				CxConfigObject co = (CxConfigObject) configDir.get(SUPPORTED_BOS);
				if( co == null)
				{
					co = new CxConfigObject(SUPPORTED_BOS);
					configDir.put(SUPPORTED_BOS, co);
				}
				co.setSupportedBOs(value);
			}
			
			CxProperty p1 = new CxProperty(attrName, value);
			p1.setEncryptionFlag(oldProps.isEncrypted(attrName));
			// Type 8 marks an encrypted attribute and type 0 a plain one for the upgrade template.
			// Encrypted values are passed in decrypted form.
			types[attrCount] = new Integer((oldProps.isEncrypted(attrName)? 8 : 0));
			attrCount++;
		}
		CxProperty[] allProps = ConnUpgradeTemplate.upgradeToCxPropertyObject(connName, names, values, types);
		if (allProps != null)
		{
			Element myProp = null;
			for( int j = 0; j < allProps.length; j++)
			{
				if( ConnUpgradeTemplate.isStandardProperty(allProps[j].getName()) == true)
				{
					myProp = dH.addPropElement( std_props, allProps[j].getName(), allProps[j]);
				}
				else
				{
					myProp = dH.addPropElement( user_props, allProps[j].getName(), allProps[j]);
				}
			}
		}
		
		dH.writeToFile(newFileName);
	}
	catch( Exception e2)
	{
		throw new RuntimeException(e2.toString());
	}
}

public CxProperty getProperty( String aSubs, String aPropName)
{
		CxConfigObject lCfgObject = (CxConfigObject) configDir.get(aSubs);
		if( null == lCfgObject)
		{
			return null;
		}

		return lCfgObject.getCxProperty(aPropName);
}

public void setProperty( String aSubs, CxProperty aProp)
{
	CxConfigObject lCfgObject = (CxConfigObject) configDir.get(aSubs);
	
	if( null == lCfgObject)
	{
		lCfgObject = new CxConfigObject(aSubs);
		configDir.put(aSubs, lCfgObject);
	}
	lCfgObject.setCxProperty(aProp);
}

protected void handleStdAndUserProp( CxConfigXMLDocHandler dH, Element lSubsElement  )
{
	handlePropsSectionTag(dH, "std_properties", lSubsElement);
	handlePropsSectionTag(dH, "user_properties", lSubsElement );
}

protected void handlePropsSectionTag(CxConfigXMLDocHandler dH, String sectionName, Element lSubsElement  )
{
	if( true != lSubsElement.getName().equals( "properties"))
		return;	// not applicable for this handler....
	// A missing std_properties or user_properties section is created, so the properties that
	// follow always have a section to go into.
	CxConfigObject lStdProp = (CxConfigObject) configDir.get(sectionName);
			
	if( null == lStdProp)
	{
			// inexistant....
			lStdProp = new CxConfigObject(sectionName);
			configDir.put(sectionName, lStdProp);
	}
	
	Element lStdPropElement = dH.getChild(lSubsElement, sectionName );
	
	List lList = dH.getChildren(lStdPropElement, "property");
	
	CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
	pH.setKey(getFileKey(true));
	
	for( int j = 0; j < lList.size(); j++)
	{
		lStdProp.setCxProperty(
			pH.Element2Property(((Element) 
					lList.get(j)).getDOMElement(),true));	// always try to decrypt property values
	}
}

public CxProperty[] getAllCxProperties(String sectionName)
{
	CxConfigObject lC = (CxConfigObject) configDir.get( sectionName);
	if( lC == null)
	{
		return null;	
	}
	
	Enumeration e = lC.getAttrs();
	
	// The attributes are counted first so that the array is exactly their size.
	int l = 0;
	while( e.hasMoreElements())
	{
		l++;
		e.nextElement();
	}
	
	CxProperty[] retArray = new CxProperty[l];
	Enumeration f = lC.getAttrs();
	int i = 0;
	while( f.hasMoreElements())
	{
		String s = (String) f.nextElement();
		retArray[i] = lC.getCxProperty(s);
		i++;
	}
	return retArray;
	 
}

/**
  * Go through connectorAgent / jvm sections & assemble upgraded cxproperties
  *
  */
protected void findAndAddAllProps()
{
	Enumeration e = configDir.keys();
	CxConfigObject agent  = null;
	CxConfigObject jvm  = null;
	String agentSectionName = null;
	String jvmSectionName = null;
	// If several ConnectorAgent or JVM sections exist, only the last one of each found by the
	// enumeration is converted.
	while( e.hasMoreElements())
	{
		String s = (String) e.nextElement();
		if( s.startsWith(CONNECTORAGENT_SPACE))
		{
			agentSectionName = new String(s);
			agent = (CxConfigObject) configDir.get(s);
		}
		if( s.startsWith(JVM_SPACE))
		{
			jvmSectionName = new String(s);
			jvm  = (CxConfigObject) configDir.get(s);
		}
	}
	// create structure to fill up with cx properties!!!
	CxConfigObject std1 = new CxConfigObject("std_properties" );
	CxConfigObject user1 = new CxConfigObject("user_properties" );
	configDir.put(std1.getName(), std1);
	configDir.put(user1.getName(), user1);
	// The arrays hold the attributes of both sections: the agent's first, then the JVM's.
	int n = ((agent == null) ? 0: agent.getSize()) + ((jvm == null) ? 0 : jvm.getSize());

	String[] names = new String[n];
	String[] values = new String[n];
	Integer[] types = new Integer[n];
	
	int attrCount = 0;
	if( null != agentSectionName)
	{
		configDir.remove(agentSectionName);
		if( agent != null)
		{
			Enumeration a1 = agent.getAttrs();
		while( a1.hasMoreElements())
		{ // propName & val
				String propName = (String) a1.nextElement();
			
			names[attrCount] = propName;
			String value = null;
			boolean enc = false;
			try{
			enc = agent.isEncrypted(propName);
			} catch( CxConfigException cce)
			{}
			
			try{
			value = new String((enc)?agent.getAttrValue(propName, true):agent.getAttrValue(propName));
			} catch(CxConfigException cce)
			{
				value = new String("");
			}
			
			values[attrCount] = new String(value);

			// the supported business objects value is kept in its own section
			if (propName.equalsIgnoreCase(SUPPORTED_BOS))
			{
				CxConfigObject co = (CxConfigObject) 
									configDir.get(SUPPORTED_BOS);
				if( co == null)
				{
					co = new CxConfigObject(SUPPORTED_BOS);
					configDir.put(SUPPORTED_BOS, co);
				}
				co.setSupportedBOs(value);
			}
			CxProperty p1 = new CxProperty(propName, value);
			p1.setEncryptionFlag(enc);
			types[attrCount] = new Integer((enc? 8 : 0));
			attrCount++;
		}
	}
	}
	if (null != jvmSectionName)
	{
		configDir.remove(jvmSectionName);
		if( jvm != null)
		{
			Enumeration j1 = jvm.getAttrs();
			while( j1.hasMoreElements())
			{ // propName & val
				String propName = (String) j1.nextElement();

				names[attrCount] = propName;
				String value = null;
				boolean enc = false;
				try
				{
					enc = jvm.isEncrypted(propName);
				}
				catch( CxConfigException ccex)
				{}
			
				try
				{
					value = new String((enc)?jvm.getAttrValue(propName, true):jvm.getAttrValue(propName));
				}
				catch(CxConfigException ccex2)
				{
					value = new String("");
				}
			
				values[attrCount] = new String(value);
			
				CxProperty p1 = new CxProperty(propName, value);
				p1.setEncryptionFlag(enc);
				types[attrCount] = new Integer((enc? 8 : 0));
				attrCount++;
			}
		}
	}
			
	String connName = "";

	// The connector name comes from the agent section when there is one, otherwise from the JVM
	// section. "ConnectorAgent SAP" gives "SAP".
	if (agentSectionName != null)
	{
		connName = agentSectionName.substring(CONNECTORAGENT_SPACE.length());
	}
	else
	if( jvmSectionName != null)
	{
		connName = jvmSectionName.substring(JVM_SPACE.length());
	}

	
	CxProperty[] allProps = ConnUpgradeTemplate.upgradeToCxPropertyObject(connName, names, values, types);
	
	// On the connector side, this name becomes the header name when the file is written.
	if( mReadingServer == false)
		myConnName = connName;
	
	if( allProps != null)
	{
		for( int j = 0; j < allProps.length; j++)
		{
			if( ConnUpgradeTemplate.isStandardProperty(allProps[j].getName())==true)
				std1.setCxProperty(allProps[j]);
			else
				user1.setCxProperty(allProps[j]);

		}
	}
}

/**
  * Returns the install id; when missing and create is set, a new one is generated and stored.
  */
public String getFileKey(boolean create)
{
	String fileKey = null;
		try 
		{
			 fileKey = getAttrValue(CONFIG_INFO, CONFIG_FILE_FILEKEY);
		}
		catch (CxConfigException ce) 
		{
			// With create false, a missing install id gives null and nothing is changed.
			if( ! create)
			{
				return fileKey;
			}
			CxEncryptJavaInterface encryptHelper = new CxEncryptJavaInterface();
			try 
			{
				try 
				{
	    				// A new key is stored in ConfigurationInfo, and the section is created if
	    				// needed. newInstallID makes upgrade() re-encrypt the configured
	    				// passwords. If generation fails, the method returns null.
	    				fileKey = encryptHelper.genkey();
	    				setAttrValue(CONFIG_INFO, CONFIG_FILE_FILEKEY, fileKey,  true);
	    				newInstallID = true;
				}
	    			catch (EncryptionException xc) 
	    			{
				     	if (CxContext.log != null)
				    	{
	    					CxLogging.logStdOut(xc.getMessage());
	    				}
	    			}
      			}
      			catch (CxConfigException xce) 
      			{
	    			if (CxContext.log != null)
	    			{
	    				CxLogging.logStdOut(xce.getMessage());
	    			}
	    		}
        }
        return fileKey;
}

	public void getAllConfigDataAsNode(Node n) throws CxConfigException
	{
			if( null == n) return;
			Document aDoc = n.getOwnerDocument();
		if( null == aDoc)
		{
			return;
		}	
		org.w3c.dom.Element lServ = mReadingServer?aDoc.createElement(SERVER_CONFIG):aDoc.createElement(CONNECTOR_CONFIG);

		if(mReadingServer)
		{
			appendAllServerChildren( lServ );
		}
		else
		{
			appendAllConnectorChildren( lServ );
		}

		n.appendChild(lServ);	
	}
	/** 
		Writes the whole configuration as XML to the given file.
	*/
	protected void writeXMLConfigFileWithDOM(String aCompleteFileName) throws IOException, CxConfigException
	{
		CxConfigXMLDocHandler dH = new CxConfigXMLDocHandler(mReadingServer);
		Element lServ = dH.getRelaventTag(mReadingServer);

		if(mReadingServer)
		{
			appendAllServerChildrenWithDOM(dH, lServ);
		}
		else
		{
			appendAllConnectorChildrenWithDOM(dH, lServ);
		}
		dH.writeToFile(aCompleteFileName);
		
	}

	protected void appendConfigFileInfoWithDOM (CxConfigXMLDocHandler dH, Element aServerConfig, String aName, boolean forConnector, String fName) throws CxConfigException
	{
		if(null == aServerConfig )
		{
			return;
		}

		CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
		lH.setKey(getFileKey(true));

		// A connector file always gets the connector tag, whichever side is reading.
		Element lCfgFileElement = dH.appendElementTagWithName(dH.getRelaventTag(forConnector?false:mReadingServer), CONFIG_INFO, false );
		Element lName = dH.appendElementTagWithName(lCfgFileElement, CW_NAME, false);
		lName.setText(fName == null ? fileName : fName );

		//// the install id is looked up in the configuration info section first
		Element lInstallId  = dH.appendElementTagWithName(lCfgFileElement, CONFIG_FILE_FILEKEY, false);
		boolean installIdfound = true;
		try 
		{ 
			lInstallId.setText(getAttrValue(CONFIG_INFO, CONFIG_FILE_FILEKEY));
		} 
		catch (CxConfigException e) 
		{
			installIdfound = false;
		}
		if( ! installIdfound)
		{
			try 
			{ 
				lInstallId.setText(getAttrValue(CONFIG_FILE_SUBSYTEM_NAME, CONFIG_FILE_FILEKEY));
			} 
			catch (CxConfigException e) 
			{
				installIdfound = false;
			}
		}

		// And add the <header>
		Element lHeaderElement = dH.appendElementTagWithName(dH.getRelaventTag(forConnector?false:mReadingServer), CW_HEADER, false );
		Element lReposName = dH.appendElementTagWithName(lHeaderElement, REPOS_NAME, false );

		String lName2 = null;
		try
		{
			lName2 = getAttrValue(CW_HEADER, REPOS_NAME);
		}
		catch(Exception exce)
		 { }
		
		// The header name is chosen in this order: the name passed in; then, on the connector
		// side, the connector name; then the stored header name; then the file name.
		if( aName == null)
		{
			if( false == mReadingServer && myConnName != null)
				lName2 = myConnName;
			if(	lName2 == null)
				lName2 = fileName;
		}
		else
			lName2 = aName;


		lReposName.setText(lName2);

		Element lReposVersion = dH.appendElementTagWithName(lHeaderElement, CW_VERSION, false );
		// The written version is always the current version, whatever was read.
		lReposVersion.setText(CONFIG_FILE_CURRENT_VERSION);
		
	}
	protected void appendAllServerChildrenWithDOM(CxConfigXMLDocHandler dH, Element aServerConfig) throws CxConfigException
	{
		appendConfigFileInfoWithDOM (dH, aServerConfig, myName, false, null);
		Enumeration enumeration = configDir.elements();
		while( enumeration.hasMoreElements())
		{
			CxConfigObject configObject = (CxConfigObject) enumeration.nextElement();

			if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME) ||
			    configObject.getName().equals(CONFIG_INFO) ||
			    configObject.getName().equals(CW_HEADER) )
			{
				// We don't wont any sub-section <CONFIGURATION_FILE> added into config.xml
				// Also do not want to add /ConfigurationInfo/name and /ConfigurationInfo/version
				continue;
			}
			appendConfigObjectWithDOM( dH, aServerConfig, configObject);
		}
	}
	
	protected Element getPopulatedPropTag(CxConfigXMLDocHandler dH, Element e, String pName, boolean isEncrypted)
	{
		Element e2 = dH.appendPropertyTagWithName(e, pName);
		Element i = dH.appendElementTagWithName(e2, "isEncrypted", true);
		i.setText((isEncrypted)?"true":"false");
		// Every section written this way is marked for update by system restart and as held in
		// local configuration only.
		Element j = dH.appendElementTagWithName(e2, "updateMethod", true);
		j.setText("system restart");
		Element location = dH.appendElementTagWithName(e2, "location", true);
		Element reposCont = dH.appendElementTagWithName(location, "reposController", true);
		reposCont.setText("false");
		Element agent = dH.appendElementTagWithName(location, "reposAgent", true);
		agent.setText("false");
		Element localConfig = dH.appendElementTagWithName(location, "localConfig", true);
		localConfig.setText("true");
		return e2;		
	}
	protected void appendConfigObjectWithDOM(CxConfigXMLDocHandler dH, Element aServerConfig, 
												CxConfigObject aConfigObj) throws CxConfigException
	{
		if( null == aConfigObj) return;
		Element lCfgObjElement = null;
		lCfgObjElement = getPopulatedPropTag(dH, aServerConfig, aConfigObj.getName(), false);	
		Enumeration attrs = aConfigObj.getAttrs();
		CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
		lH.setKey(getFileKey(true));
		while( attrs.hasMoreElements())
		{
			String attrName = (String) attrs.nextElement();
			// DATAHANDLERS entries are written as whole properties. Other attributes are written
			// decrypted, with type 8 if encrypted and type 5 if not.
			if( aConfigObj.getName().equals(DATA_HANDLER))
			{
				dH.addPropElement(lCfgObjElement, attrName, aConfigObj.getCxProperty(attrName));
				continue;
			}
			String attrValue = aConfigObj.getAttrValue(attrName, true);
			int aType = 5;
			if( aConfigObj.isEncrypted(attrName))
				aType = 8;
			dH.addPropElement(lCfgObjElement, attrName, attrValue, aType);

		}
	}	

	protected void appendAllConnectorChildrenWithDOM(CxConfigXMLDocHandler dH, Element aConnConfig) throws CxConfigException
	{
		if(null == aConnConfig)
		{
			return;
		}
	
		appendConfigFileInfoWithDOM(dH, aConnConfig, myName, false, null);
	
		createLoggingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(LOGGING_SECTION));
		boolean mqTransport = false;
		try
		{
			// The MQ choice comes from the DeliveryTransport standard property. Without it,
			// mqTransport stays false.
			String xPort = getAttrValue("std_properties", "DeliveryTransport");
			if( xPort != null && xPort.equalsIgnoreCase("MQ"))
			{
				mqTransport = true;
			}
		}
		catch(CxConfigException cce)
		{;}
		createMessagingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(MESSAGING_SECTION), mqTransport);


		createTracingForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(TRACING_SECTION));
		createDataHandlerForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(DATA_HANDLER));
		createSupportedBusObjsForConnector(dH, aConnConfig, (CxConfigObject) configDir.get(SUPPORTED_BOS));


		Element props = dH.appendElementTagWithName(aConnConfig, "properties", false );

		boolean appendedAssocMaps = false;
		boolean appendedResource = false;
		boolean appendedStdProps = false;
		boolean appendedUserProps = false;

		Enumeration enumeration = configDir.elements();
		while( enumeration.hasMoreElements())
		{
			CxConfigObject configObject = (CxConfigObject) enumeration.nextElement();
		
			// These sections were already written by the create...ForConnector calls above, or are
			// rebuilt by appendConfigFileInfoWithDOM.
			if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME) ||
				configObject.getName().equals(CONFIG_INFO) ||
				configObject.getName().equals(CW_HEADER) ||
				configObject.getName().equals(LOGGING_SECTION) ||
				configObject.getName().equals(MESSAGING_SECTION) || 
				configObject.getName().equals(DATA_HANDLER) ||
				configObject.getName().equals(TRACING_SECTION) ||
				configObject.getName().equals(SUPPORTED_BOS))
			{
				// We don't wont any sub-section <CONFIGURATION_FILE> added into connectorConfig
				// Also do not want to add /ConfigurationInfo/name and /ConfigurationInfo/version
				// don't want the following already added as part of the Config..Info/logging/messaging/dataHandlers/tracing
				// sections
					continue;
			}
			
			if( configObject.getName().equals("std_properties"))
			{
				appendConfigObjectForConnector(dH, props, configObject);
				appendedStdProps = true;
			}
			else if( configObject.getName().equals("user_properties"))
			{
			  	 appendConfigObjectForConnector(dH, props, configObject);
			  	 appendedUserProps = true;
	
			}
			else if( configObject.getName().equals(ASSOCIATED_MAPS))
			{
				org.w3c.dom.Element e = configObject.getPropertyElement( configObject.getName());
				Element e2 = dH.appendElementTagWithName(aConnConfig, configObject.getName(),
																				 false );
				e2.addContent(new Element ((org.w3c.dom.Element) e2.getDOMElement().getOwnerDocument().importNode(e, true)));
				appendedAssocMaps = true;
			}
			else if( configObject.getName().equals(RESOURCE))
			{
				org.w3c.dom.Element e = configObject.getPropertyElement(configObject.getName());
				Element e2 = dH.appendElementTagWithName(aConnConfig, configObject.getName(),
																			 false );
				e2.addContent(new Element ((org.w3c.dom.Element) e2.getDOMElement().getOwnerDocument().importNode(e, true)));
				appendedResource = true;
			}
		
			else
			{
				if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME))
				{
					// skip.... we can build this ourselves
				}
				else
				{
					// Any others get all names values, note this could also be an embedded property with an attribute name
					appendConfigObjectForConnector(dH, aConnConfig, configObject);
				}
			}
		}
		
		// even without properties the std_properties / user_properties sections are written
		if( ! appendedStdProps)
		{
			dH.appendElementTagWithName(props, "std_properties", false );
		}
		
		if (! appendedUserProps)
		{
			dH.appendElementTagWithName(props, "user_properties", false );
		}

		if (! appendedAssocMaps)
		{
			dH.appendElementTagWithName(aConnConfig, ASSOCIATED_MAPS, false );
		}
		if( ! appendedResource)
		{
			dH.appendElementTagWithName(aConnConfig, RESOURCE, false );
		}
		
	
	}

	
	public CxConfigSupportedBusObj[] getSuppBOs()
	{
		CxConfigObject o = (CxConfigObject) configDir.get(SUPPORTED_BOS);
		// Returns an empty array, not null, when the configuration has no supported business
		// objects.
		return ( ( o == null) ? new CxConfigSupportedBusObj[0] : o.getAllSupportedBOs()) ;
	}

    /** 
    	returns only the repository configuration data (used to save the current repository configuratiuon and hold it locally)
    */
    public String toXml()
    {
		CxConfigXMLDocHandler dH = new CxConfigXMLDocHandler(mReadingServer);
		Element lServ = dH.getRelaventTag(mReadingServer);

		try
		{
			// Only the server side appends its sections. On the connector side the result holds
			// only the root tag.
			if(mReadingServer)
				appendConfigObjectWithDOMWithNoEncrypt( dH, lServ);
		
			return dH.writeToString();
		}
		catch( Exception e)
		{
			CxContext.log.logFormattedMsg(e.getLocalizedMessage());
			return null;
		}
	
		
		
    }
    
    public void initFromXml( ContainerConfig aConf) throws RepositoryException
    {
    	if ( aConf != null)
    	{
    		// we init from current config
    		XmlSerializer s = new XmlSerializer();
    		StringWriter w = new StringWriter();
    		// The container configuration is serialized to XML text and loaded like any other tool
    		// update. The passwords are then encrypted and the file rewritten through update().
    		s.serialize(aConf, w);
    		initFromXML(w.toString());
    		try
    		{
    			encryptConfigPasswords ();
    			update();
    		} catch( CxConfigException cce)
    		{
    			throw new RepositoryException( cce.getExceptionObject() );
    		}
    	}
    }

    public void initFromXML( String xmlData) throws RepositoryException
    {
    	if ( xmlData != null)
    	{
    		ByteArrayInputStream bs = null;
    		BufferedReader session = null;
    		try
    		{
				// The text is encoded as UTF-8 and read back as UTF-8 for the DOM builder.
				bs = new ByteArrayInputStream( xmlData.getBytes("UTF8"));
				session =
					new BufferedReader(
					new InputStreamReader(bs, "UTF8"));
    		} catch( UnsupportedEncodingException uee)
    		{
    			CxLogging.logStdOut("Encoding Exception: " + uee.getMessage());
    		}
    		try {
    			PrineVel.dom.Document myDoc = DOMBuilder.newInstance().build( session );
				// setNewConfig looks for ServerConfig among the children of the root element.
				setNewConfig( myDoc.getRootElement().getDOMElement());
    		} 
    		catch ( CxConfigException cce)
			{
					throw new RepositoryException(cce.getExceptionObject());
    		}
    		catch( ICwServerException ise)
			{
					throw new RepositoryException(new CxExceptionObject(ise.IerrorMessage, ise.IerrorNumber, ise.Istatus, ise.toString()));
    		}
    		catch( DOMException dex)
			{
					throw new RepositoryException(dex.getExceptionObject());
    		}
    		catch( Exception e)
    		{
				CxLogging.logStdOut("Exception: " + e.getMessage());
    		}
		}

    }
    
    protected void appendConfigObjectWithDOMWithNoEncrypt (CxConfigXMLDocHandler dH, 
    		Element aServerConfig) throws CxConfigException
	{
		appendConfigFileInfoWithDOM(dH, aServerConfig, myName, false, null);
		Enumeration enumeration = configDir.elements();
		while( enumeration.hasMoreElements())
		{
			CxConfigObject configObject = (CxConfigObject) enumeration.nextElement();

			if( configObject.getName().equals(CONFIG_FILE_SUBSYTEM_NAME) ||
			    configObject.getName().equals(CONFIG_INFO) ||
			    configObject.getName().equals(CW_HEADER))
			{
				// We don't wont any sub-section <CONFIGURATION_FILE> added into config.xml
				// Also do not want to add /ConfigurationInfo/name and /ConfigurationInfo/version
				continue;
			}
			appendConfigObjectWithDOMWithNoEncrypt( dH, aServerConfig, configObject);
		}

	}
    
    protected void appendConfigObjectWithDOMWithNoEncrypt(CxConfigXMLDocHandler dH, 
    		Element aServerConfig, CxConfigObject aConfigObj) throws CxConfigException
	{
		if( null == aConfigObj) 
			return;
			
		Element lCfgObjElement = getPopulatedPropTag(dH, aServerConfig, aConfigObj.getName(), false);	
		Enumeration attrs = aConfigObj.getAttrs();
		CxPropertyXMLDocHandler lH = new CxPropertyXMLDocHandler();
		lH.setKey(getFileKey(true));
		while( attrs.hasMoreElements())
		{
			String attrName = (String) attrs.nextElement();
			if( aConfigObj.getName().equals(DATA_HANDLER))
			{
				dH.addPropElement(lCfgObjElement, attrName, aConfigObj.getCxProperty(attrName));
				continue;
			}
			// Unlike appendConfigObjectWithDOM, this writes the value without the decrypt flag,
			// and uses type 5 for every attribute.
			String attrValue = aConfigObj.getAttrValue(attrName);
			int aType = 5;
			dH.addPropElement(lCfgObjElement, attrName, attrValue, aType);

		}
	}	


  /**
   * Replaces the configuration with the ServerConfig element found below myBody.
   * @param myBody - node whose children contain the new ServerConfig element
   * @return true if a changed section requires a reboot of the server
   */
  boolean setNewConfig(Node myBody) throws CxConfigException, ICwServerException
{
	//// Check to make sure we get the proper structure to work with
	NodeList l1 = myBody.getChildNodes();
	// An empty body, or one without a ServerConfig element, clears the whole configuration and
	// reports that a reboot is needed.
	if( l1 == null || l1.getLength() < 1)
	{
		// nothing provided: remove everything
		removeAllConfig();
		return true;
	}

	org.w3c.dom.Element myServerConfig = null;
	for( int i = 0; i < l1.getLength(); i++)
	{
		if( l1.item(i).getNodeType() == Node.ELEMENT_NODE && 
			l1.item(i).getLocalName().equals(SERVER_CONFIG))
			myServerConfig = (org.w3c.dom.Element) l1.item(i);
	}
	if( null == myServerConfig)
	{
		removeAllConfig();
		return true;
	}
	
	// Both keys come from the current configuration and are read without creating one, so either
	// may be null. They decrypt the incoming sections and the sections already held, so that the
	// two can be compared.
	String newKey = getFileKey(false);
	if( null == newKey)
	{
		newKey = getFileKey(false);
	}
	String oldKey = getFileKey(false);

	CxHashMap newDir = new CxHashMap();
	NodeList l3 = myServerConfig.getChildNodes();
	for( int j = 0; j < l3.getLength(); j++)
	{
		addConfigObjectWithNewKey(newDir, l3.item(j), newKey );
			
	}
	
	CxHashMap removedSections = new CxHashMap();
	CxHashMap addedSections = new CxHashMap();
	CxHashMap changedSections = new CxHashMap();
	
	boolean answer = false;
	// Detect differences
	Enumeration e1 = newDir.keys();
	
	while( e1.hasMoreElements())
	{
		String s1 = (String) e1.nextElement();
		
		CxConfigObject cNew = (CxConfigObject)(newDir.get(s1));
		CxConfigObject cOld = (CxConfigObject)(configDir.get(s1));

		if( null == cOld)
		{
			addedSections.put( s1, cNew);
			continue;
		}
		
		if(false == cNew.compare(cOld, newKey, oldKey))
		{
			changedSections.put(s1, cNew);
		}
		// Else everything is OK - no change....
	}
	
	//Look for removed sections
	Enumeration e2 = configDir.keys();

	while( e2.hasMoreElements())
	{
		String s2 = (String) e2.nextElement();
		
		CxConfigObject cOld = (CxConfigObject)(configDir.get(s2));
		CxConfigObject cNew = (CxConfigObject)(newDir.get(s2));
		
		// The header and ConfigurationInfo sections are built by this class and never come from
		// the tool, so their absence does not count as a removal.
		if( null == cNew && s2.equalsIgnoreCase(CW_HEADER) == false && s2.equalsIgnoreCase(CONFIG_INFO) == false)
		{
			removedSections.put(s2, cOld);
		}
	}

	// The reboot check covers added, changed and removed sections, and it runs before any of them
	// is applied.
	if( checkSectionsForReboot(addedSections))
	{
		answer = true;
	}
	if( checkSectionsForReboot(changedSections))
	{
		answer = true;
	}
	if( checkSectionsForReboot(removedSections))
	{
		answer = true;
	}
	
	
	
	// Removals go first, then additions, then updates. The updates go through setAttrValueFromCSM,
	// which needs each changed section to exist already.
	removeSections(removedSections);
	addSections( addedSections);
	updateChangedSectionsFromTool(changedSections );
	
	return answer;
}


protected void updateChangedSectionsFromTool(CxHashMap cS ) throws CxConfigException, ICwServerException
{
	new IdlCxConfig ( this );
	Enumeration e = cS.keys();
	
	while( e.hasMoreElements())
	{
		CxConfigObject c1 = (CxConfigObject) cS.get (e.nextElement());
		if( null == c1)
			continue;
		// need to set each attribute individually
		Enumeration e3 = c1.getAttrs();
		
		int nAttr = c1.getSize();
		IconfigAttr[] aConfig = new IconfigAttr[nAttr];
		int i = 0;
		while( e3.hasMoreElements())
		{
			String attrName = (String) e3.nextElement();
			
			String orig = c1.getAttrValue(attrName, true);
			boolean type = false;
			// removed old * if any...
			if( orig.startsWith("*= "))
			{
				orig = orig.substring(3);
			}
			
			if( orig.startsWith("&= ") || orig.startsWith("%="))
			{
				orig = orig.substring(3);
				type = true;
			}
			
			aConfig[i] = new IconfigAttr(c1.getName(), attrName, orig, type);   
			i++;
		}
		
		setAttrValueFromCSM(aConfig);

		// Once its attributes are applied, the section object from the tool replaces the old one.
		configDir.remove(c1.getName());
		configDir.put(c1.getName(),c1);
	}
}

protected boolean checkSectionsForReboot(CxHashMap secDir)
{
	// A set needs a reboot when it holds any section listed in RebootableSection, matched by exact
	// key.
	for(int i = 0; i < RebootableSection.length; i++)
	{
		if(secDir.containsKey(RebootableSection[i]))
		{
			return true;
		}
	}
	return false;
}

protected void removeSections( CxHashMap tbr)
{
	if( null == tbr)
		return;

	Enumeration e = tbr.keys();
	while( e.hasMoreElements())
		configDir.remove( e.nextElement());
}

protected void addSections( CxHashMap tba)
{
	if( null == tba)
		return;

	Enumeration e = tba.keys();
	while( e.hasMoreElements())
	{
		Object o1 = e.nextElement();
		Object o2 = tba.get(o1);
		if( null != o2)
			configDir.put(o1, o2);
	}
}
protected void removeAllConfig()
{
	configDir.clear();
}

protected void addConfigObjectWithNewKey( CxHashMap newDir, org.w3c.dom.Node propNode, String newKey)
{
	// Only property elements with a name child become sections. Anything else is skipped.
	if( propNode.getNodeType() != Node.ELEMENT_NODE
	|| false == propNode.getLocalName().equals("property"))
	{
		return;	// tag was _not_ a <property>
	}
	NodeList l4 = propNode.getChildNodes();
	CxConfigObject co = null;
	// Add new CxConfigObject()
	for( int i = 0; i < l4.getLength(); i++)
	{
		if( l4.item(i).getNodeType() == Node.ELEMENT_NODE && l4.item(i).getLocalName().equals("name"))
		{ // get at <name>
			// The section is named after the text of its first name element.
			co = new CxConfigObject(l4.item(i).getFirstChild().getNodeValue());
			break;
		}
	}
	if( null == co)
	{
		return;
	}
	newDir.put(co.getName() , co);
	/// Update in the properties from all the tags
	for( int j = 0; j < l4.getLength(); j++)
	{
		CxPropertyXMLDocHandler pH = new CxPropertyXMLDocHandler();
		// Each nested property is read without decryption and stored through the new key.
		pH.setKey(getFileKey(true));

		if( l4.item(j).getNodeType() == Node.ELEMENT_NODE && l4.item(j).getLocalName().equals("property"))
		{
			CxProperty lP = pH.Element2Property((org.w3c.dom.Element)l4.item(j), false);
			co.setAttrNameValueFromPropertyWitNewKey(lP, newKey);
		}
		
	}
}

/**
  * Applies the given attribute values; log and trace file settings are applied after all
  * attributes have been processed.
  */
public void setAttrValueFromCSM(IconfigAttr[] configAttrArray) throws ICwServerException
{
	int numAttrs = configAttrArray.length;
	boolean logToConsole = false;
	boolean mirrorLogChanged = false;
	boolean traceToConsole = false;
	boolean mirrorTraceChanged = false;

	// The log and trace file settings are only collected in this loop. They are applied after it,
	// so that a file name and a mirror flag sent in the same batch are both known by then.
	for( int i = 0; i < numAttrs; i++)
	{
		int traceLevel = 0;
		String attrName = configAttrArray[i].attrName;
		boolean attrType = configAttrArray[i].attrType;
		try
		{
			if( attrName.equals(LOG_FILE))
			{
				logFileName = configAttrArray[i].attrValue;
			}
			else if( attrName.equals(MIRROR_LOG))
			{
				// Boolean.valueOf ignores case and gives false for anything other than "true".
				logToConsole = Boolean.valueOf(configAttrArray[i].attrValue).booleanValue();
				mirrorLogChanged = true;
			}
			else if( attrName.equals(TRACE_FILE))
			{
				traceFileName = configAttrArray[i].attrValue;
			}
			else if( attrName.equalsIgnoreCase(MIRROR_TRACE))
			{
				traceToConsole = Boolean.valueOf(configAttrArray[i].attrValue).booleanValue();
				mirrorTraceChanged = true;
			}
			else if( attrName.equals(MQSERIES_TRACE_LEVEL) || attrName.equals(DOMAIN_STATE_SERVICE)
				|| attrName.equals(DB_CONNECTIVITY) || attrName.equals(EVENT_MANAGEMENT)
				|| attrName.equals(REPOSITORY) || attrName.equals(DATAHANDLERS)
				|| attrName.equals(USER_DB_CONNECTION) || attrName.equals(MESSAGING)
				|| attrName.equals(PERSISTENT_MONITORING_SERVICE) || attrName.equals(FLOWCONTROL))
			{
				// these attributes carry a trace level
				String attrValue = configAttrArray[i].attrValue;
				if( ! attrValue.equals(""))
				{
					// These attributes hold a trace level. The new level is given to the tracer
					// before it is stored, and an empty value is stored without changing the
					// tracer.
					traceLevel = Integer.parseInt(attrValue);
					CxContext.trace.setTraceFor(attrName, traceLevel);
				}
				setAttrValueFromUI(configAttrArray[i].subsystemName, attrName, attrValue, attrType);
			}
			else
			{
				setAttrValueFromUI(configAttrArray[i].subsystemName, attrName, configAttrArray[i].attrValue, attrType);
			}
		}
		catch( InterchangeExceptions e)
		{
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		}
	}

	if( mirrorLogChanged)
	{
		try
		{
			// The mirror flag is stored in upper case, as "TRUE" or "FALSE".
			setAttrValueFromUI(logSubSystemName, MIRROR_LOG, String.valueOf(logToConsole).toUpperCase());
			// makes sure the log file attribute exists
			String currentLogFileName = CxContext.config.getAttrValueFromUI(logSubSystemName, LOG_FILE);
			if( logFileName == null)
			{
				logFileName = currentLogFileName;
			}
			CxContext.log.resetLogFile(logFileName);
			setAttrValueFromUI(logSubSystemName, LOG_FILE, logFileName);
		}
		catch( InterchangeExceptions e)
		{
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		}
	}
	else if( logFileName != null)
	{
		try
		{
			String oldLogFileName = CxContext.config.getAttrValueFromUI(logSubSystemName, LOG_FILE);
			if( ! logFileName.equalsIgnoreCase(oldLogFileName))
			{
				CxContext.log.resetLogFile(logFileName);
			}
			setAttrValueFromUI(logSubSystemName, LOG_FILE, logFileName);
		}
		catch( InterchangeExceptions e)
		{
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		}
	}

	// Trace settings are applied only when the configuration has a TRACING section.
	if( mirrorTraceChanged && configDir.containsKey(traceSubSystemName))
	{
		try
		{
			setAttrValueFromUI(traceSubSystemName, MIRROR_TRACE, String.valueOf(traceToConsole).toUpperCase());
			if( traceFileName == null)
			{
				traceFileName = getAttrValueFromUI(traceSubSystemName, TRACE_FILE);
			}
			setAttrValueFromUI(traceSubSystemName, TRACE_FILE, traceFileName);
			CxContext.trace.resetTraceFile(traceFileName);
		}
		catch( InterchangeExceptions e)
		{
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		}
	}
	else if( traceFileName != null && configDir.containsKey(traceSubSystemName))
	{
		try
		{
			setAttrValueFromUI(traceSubSystemName, TRACE_FILE, traceFileName);
			CxContext.trace.resetTraceFile(traceFileName);
		}
		catch( InterchangeExceptions e)
		{
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		}
	}
}

/**
  * Converts a Weblogic or Oracle Thin JDBC URL into the matching Merant URL; returns null
  * for a null or unknown URL.
  */
public static final String upgradeJdbcURL(String dbmsURL) throws CxConfigException
{
	// Returns null for a null URL, or for a URL of any other kind. Callers keep the old value in
	// that case.
	if( dbmsURL == null)
		return null;
	if( dbmsURL.startsWith("jdbc:weblogic:mssqlserver4"))
		return convertWeblogicToMerantSQLServerURL(dbmsURL);
	if( dbmsURL.startsWith("jdbc:weblogic:oracle"))
		return convertWeblogicToMerantOracleURL(dbmsURL);
	if( dbmsURL.startsWith("jdbc:oracle:thin"))
		return convertOracleThinToMerantOracleURL(dbmsURL);
	return null;
}

public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion, String subSystem, String componentName,
		String componentDbms, String componentNumConnections) throws CxUpgradeFailureException
{
	// Going from 1.0.0 to 1.1.0, the DBMS and connection count attributes are removed. A file at
	// 4.1.1 or earlier has its JDBC URL converted instead.
	if( fromVersion.toString().equals("1.0.0") && toVersion.toString().equals("1.1.0"))
	{
		try
		{
			removeAttrValue(subSystem, componentDbms);
			removeAttrValue(subSystem, componentNumConnections);
		}
		catch( InterchangeExceptions e)
		{
			throw new CxUpgradeFailureException(CxContext.msgs.generateMsg(91, 6, fromVersion.toString(),
					toVersion.toString(), e.getMessage()));
		}
	}
	else if( fromVersion.toString().compareTo("4.1.1") <= 0)
	{
		try
		{
			String currentURL = getAttrValue(subSystem, componentName);
			String upgradedURL = upgradeJdbcURL(currentURL);
			// A URL that upgradeJdbcURL does not recognise is left as it is.
			if( upgradedURL != null)
			{
				setAttrValue(subSystem, componentName, upgradedURL);
			}
		}
		catch( CxConfigException cfe)
		{
			throw new CxUpgradeFailureException(CxContext.msgs.generateMsg(91, 6, fromVersion.toString(),
					toVersion.toString(), cfe.toString()));
		}
	}
}

public boolean isInstallerUsing() {
	return mUsingThruInstaller;
}

public void setInstallerUse(boolean aInstallerUsing) {
	mUsingThruInstaller = aInstallerUsing;
}

public static void setDeadlockRetryCount(int retryCount) {
	// Process-wide, so setting it affects every instance.
	deadlockRetryCount = retryCount;
}

public static int getDeadlockRetryCount() {
	return deadlockRetryCount;
}

public static void setDeadlockRetryInterval(int retryInterval) {
	deadlockRetryInterval = retryInterval;
}

public static int getDeadlockRetryInterval() {
	return deadlockRetryInterval;
}
}
