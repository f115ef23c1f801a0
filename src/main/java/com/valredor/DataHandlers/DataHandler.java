package com.valredor.DataHandlers;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Tracing.Trace;

import com.valredor.DataHandlers.Exceptions.ConfigurationException;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;
import com.valredor.DataHandlers.Exceptions.NotImplementedException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
* Base Data Handler class for adapters.
* Defines interface and common methods.
*
* <p>A DataHandler converts among business objects and their serialized
* form (for example, XML or a text message). Subclasses supply the parsing
* of serialized data into business objects and the generation of serialized
* data from business objects; the base class provides handler creation,
* configuration through a configuration MO, options, tracing, locale and
* character encoding handling.</p>
*
* <p>Option values read by this class</p>
*
* <p>ClassName		Values:	any valid class descriptor</p>
* <p>Default:		ie, xx.yy.zz.NewDataHandler</p>
*
* <p>NameHandlerClass Values: any valid class descriptor</p>
* <p>Default: ie, xx.yy.zz.NewNameHandler </p>
*
* <p>BOPrefix, TracingSubSystem</p>
*
*/
public abstract class DataHandler
{
	private static final String copyright =
	"(C) Copyright Sample Vendor 1997, 2003.";
	
	private java.util.Locale 		locale = null;
	private String 					encoding = null;
	/**
	 * Static, so one configuration MO is shared by every handler in the process; setConfigMOName
	 * changes it for all of them.
	 */
	private static BusinessObjectInterface	mimeConfig = null;
	private static String			packagePath = "com.valredor.DataHandlers";
	/**
	 * Created per instance in the constructor; getOption maps a missing entry to an empty string.
	 */
	protected Hashtable	options = null;
	private static String				myTrace = null;
	private static String version = "Unknown";
	protected String brokerName = null;
	
	/**
	 * Construct a new instance. 
	 */
	protected DataHandler( )
	{
		options = new Hashtable();
	}
	
	/** 
	  * Set the name of the Configuration MO
	  * 
	  * @param	name 	the name of the MO holding the DataHandler config information
	  */
	public static void setConfigMOName(String name) throws Exception
	{
		// Cleared before the null check, so a null name or a failed creation leaves no
		// configuration MO and getConfigBO then throws.
		mimeConfig = null;
		if (name == null)
			throw new ConfigurationException("setConfigMOName: No MO name specified");
		mimeConfig = JavaConnectorUtil.createBusinessObject(name);	
	}
	
	/** 
	  * Retrieve the configuration parameters for this MIME type, if any.
	  * If MIMEType AND BOPrefix are specified, look first for MIMEType+_+BOPrefix.
	  * If that is not found, look for MIMEType, then give up.
	  * 
	  * @param	mime the MIME type of the current data
	  * @param	boPrefix the prefix applied to business object names in this data
	  * @return BusinessObject with settings for the current MIME type
	  */	
	protected static BusinessObjectInterface getConfigBO(String mime, String boPrefix) throws Exception
	{
		// Key examples: mime "text_xml" with prefix "Foo" gives "text_xml_Foo"; prefix alone gives
		// "_Foo"; mime alone gives "text_xml".
		String key = "";
		if ((mime == null) && (boPrefix == null)) throw new ConfigurationException("setupOptions: No MIME or BOPrefix specified");
		if (mime != null) key = key + mime;
		if (boPrefix != null) key = key + "_" + boPrefix;

		BusinessObjectInterface config = null;
		if (mimeConfig == null) throw new ConfigurationException("No configuration MO specified");
		CxObjectAttr attrSpec = null;
		int index = -1;
		try
		{
			index = mimeConfig.getAttributeIndex(key);
		}
		catch(CxObjectNoSuchAttributeException e)
		{
			// look for key == mime
			if ((boPrefix != null) && (mime == null)) throw e;
			// With both values given, fall back to the MIME-only attribute. A missing MIME-only
			// attribute yields null rather than an exception.
			key = mime;
			try
			{
				index = mimeConfig.getAttributeIndex(key);
			}
			catch(CxObjectNoSuchAttributeException f)
			{
				return null;
			}
		}

		attrSpec = mimeConfig.getAttrDesc(index);
		// Only object-typed attributes can hold a MIME configuration; any other type is a
		// configuration error.
		if (attrSpec.isObjectType())
		{
			config = (BusinessObjectInterface)mimeConfig.getAttrValue(index);
			// An unset child object is replaced by a new one of the attribute's type, so
			// setupOptions still sees its default values.
			if (config == null)
			{
				config = JavaConnectorUtil.createBusinessObject(attrSpec.getTypeName());
			}
		}
		else
		{
			throw new ConfigurationException("Invalid Configuration for " + key + ".");
		}

		return config;
	}
	
	/**
	 * setup the options Hashtable according to the configuration MO
	 * 
	 * @param config the 'MIME type' MO
	 */
	protected void setupOptions(BusinessObjectInterface config) throws Exception
	{
		if (config == null) 
		{
			return;
		}
		
		CxObjectAttr attrSpec = null;
		
		// Defaults are applied first so attributes without a value still produce options.
		config.setDefaultAttrValues();
		// The loop stops before the last attribute, so that attribute is never copied into the
		// options.
		for (int i=0; i < config.getAttrCount()-1; i++)
		{
			attrSpec = config.getAttrDesc(i);
			String name = attrSpec.getName();
			// Attributes are read as strings; null values are dropped by setOption.
			String val = (String) config.getAttrValue(i);
			setOption(name, val);
		}
		
		return;
	}
	
	/**
	 * Write tracing information.
	 * 
	 * @param  message		the message to write to output 
	 * @param  level		higher numbers mean more details (verbose) 
	 */
	public void traceWrite(String message, int level)
	{
		if (message == null) return;
		// the tracing subsystem option is read again on every call
		String myTrace = null;
		if(myTrace == null||myTrace.length()==0)myTrace = this.getOption( "TracingSubSystem");
		// getOption returns an empty string, never null, for an unset option, so only an exact
		// "DATAHANDLERS" value sends output to the CxContext tracing subsystem; anything else goes
		// to the connector trace below.
		if (myTrace!= null&&myTrace.compareTo("DATAHANDLERS") == 0)
		{
			// The global trace switch is checked only on this branch; the connector branch relies
			// on JavaConnectorUtil.isTraceEnabled alone.
			if (Trace.globalTraceOff) return;
			
			if (CxContext.trace.getMyTraceObject(myTrace).isEnabled(level))	
			{
				CxContext.trace.write(myTrace, "", this.getClass() + " :" + message);
			}
			return; 
		}
	    else if (JavaConnectorUtil.isTraceEnabled(level))
	    {
	    	JavaConnectorUtil.traceWrite(level, this.getClass() + " :" + message);
	    }
	    
		return;
	}
	
	/**
	 * Set an option.
	 * 
	 * @param name 	name for this option.
	 * @param value	value to which you want to set this option.
	 */	
	public void setOption(String name, String value)
	{
		// Hashtable rejects null keys and values, so these are ignored rather than stored.
		if ((name == null) || (value == null)) return;
		traceWrite("Setting option '" + name + "' to '" + value + "'.",5);
		options.put(name, value);
	}
	
	/**
	 * Return an option value. 
	 * 
	 * @param  name the name of the option to retrieve.
	 */
	public String getOption(String name)
	{
		String s = (String) options.get(name);
		if (s == null) s = "";
		return s;
	} 
	
	/**
	 * Return a boolean "option" value.
	 * 
	 * @param name the name of the option to retrieve.
	 */
	public boolean getBooleanOption(String name)
	{
		try
		{
			// Boolean.valueOf is true only for "true" in any case; a missing option ("") gives
			// false.
			return Boolean.valueOf(getOption(name)).booleanValue();
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Create and return a handler suitable for use in the specified situation.
	 * 
	 * @param  className		the class name (set in settings, configurations) 
	 * @param  mimeType		the data type for this handler
	 * @param  boPrefix		the prefix applied to business object names
	 */
	 public static DataHandler createHandler(String className, String mimeType, String boPrefix) throws Exception
		{
		return createHandler(className, mimeType, boPrefix, null);
		}
		
	/**
	 * Create and return a handler suitable for use in the specified situation.
	 * 
	 * @param  className		the class name (set in settings, configurations) 
	 * @param  mimeType		the data type for this handler
	 * @param  boPrefix		the prefix applied to business object names
	 * @param  brokerName		the name of the adapter or md process using this
	 *                          (null if called from within an adapter)
	 */
	public static DataHandler createHandler(String className, String mimeType, String boPrefix, String brokerName) throws Exception
	{
		DataHandler dh = null;
		try
		{
			// An explicit class name takes priority over the class named in the configuration MO.
			if ((className != null) && (className.length() > 0))
			{
				dh = (DataHandler)Class.forName(className).newInstance();
				if ((boPrefix != null) && (boPrefix.length() > 0)) dh.setOption("BOPrefix", boPrefix);
				// With no MIME type there is no configuration to look up, so the handler is
				// returned with only BOPrefix set.
				if ((mimeType == null) || (mimeType.length() == 0))
				{
					dh.brokerName = brokerName;
					return dh;
				}
			}
		}
		catch (Exception e)
		{
			// Any failure to load, instantiate or cast the class is reported as a plain Exception
			// carrying the class name.
			throw new Exception("Invalid class name passed to createHandler: " + className + "\nError: " + e.toString());	
		}
		
		// Past this point mimeType is non-null: when a handler exists, an empty MIME type has
		// already returned.
		if ((dh == null) && ((mimeType == null) || (mimeType.length() == 0))) throw new ClassNotFoundException("MIME type is NULL. Class not found!");
		
		int first = 0;
		int len = mimeType.length();
		char nm[] = new char[len];
		mimeType.getChars(0,len,nm,0);
		// Slashes become dots and every other non-alphanumeric character becomes an underscore,
		// e.g. "application/x-foo" gives "application.x_foo".
		for (int i = 0; i < len; i++)
		{
			char c = nm[i];
		    if (c == '/')
			{
		    	nm[i] = '.';
			}
		    else if (('A' <= c) && (c <= 'Z') ||
		    		('a' <= c) && (c <= 'z') ||
					('0' <= c) && (c <= '9'))
			{						
		    	// do nothing
			}
			else
			{
				nm[i] = '_';
				if (first == 0) first = i + 1;
			}
		}					

		String fixedType = new String(nm);
		BusinessObjectInterface config = null;
		try
		{
			// The dotted form is tried first, then the same name with all dots as underscores,
			// e.g. "text.xml" then "text_xml".
			config = getConfigBO(fixedType, boPrefix);
			String newMimeType = null;
			if (config == null)
			{
				newMimeType = fixedType.replace('.','_');
				config = getConfigBO(newMimeType, boPrefix);
			}
			// This exception and those from getConfigBO are caught below, so a missing
			// configuration only leaves config null.
			if (config == null)	throw new ConfigurationException("MO Configuration Error: No such attribute : " + newMimeType);
			// The configured class name is used only when no handler was created from the
			// className argument.
			className = config.getDefaultAttrValue("ClassName");
		}
		catch(CxObjectNoSuchAttributeException e)
		{
			// well, go on...
		}
		catch(ConfigurationException c)
		{ 
			// configuration is optional; go on without it
		}

		/*
		 * a handler was already created from the given class name
		 */
		if (dh != null)
		{
			// apply the configuration options, then the boPrefix if in use
			dh.setupOptions(config);
			// Set again after setupOptions because a BOPrefix attribute in the configuration would
			// otherwise replace the caller's value.
			if ((boPrefix != null) && (boPrefix.length() > 0)) dh.setOption("BOPrefix", boPrefix);	
			dh.brokerName = brokerName;			
			return dh;	
		}
		/*
		 * Get the name of the appropriate DataHandler class
		 * a) Instantiate DataHandler class name from the configuration
		 * b) Otherwise derive the class name from the MIME type
		 */ 
		if ((className == null) || (className.length() == 0))
		{
			// Derived name example: "text/xml" gives "com.valredor.DataHandlers.text.xml".
			className = packagePath + "." + fixedType;
		}
		
		try
		{
			dh = (DataHandler)Class.forName(className).newInstance();			
			dh.setupOptions(config); // MUST be done first. setOption will override defaults
		
			if ((boPrefix != null) && (boPrefix.length() > 0)) dh.setOption("BOPrefix", boPrefix);
			dh.brokerName = brokerName;	
			return dh;
		}
		catch(Exception e)
		{
		    // Failures in setupOptions are also reported here as ClassNotFoundException.
		    throw new ClassNotFoundException("could not load data handler for mime type " + mimeType + ": " + e.getMessage());
		}
	}
	

/**
 * Return a BusinessObjectInterface representation of the data passed in.
 * This version accepts a 'dataHandlerOptions' that allows the caller to pass
 * along options it wants to set on the business object.
 *
 * Accepts a String, a Reader or an InputStream; other types cause a
 * NotImplementedException.
 *
 * @param serializedData 			the data 
 * @param dataHandlerOptions 	options to set on the business object
 */

public BusinessObjectInterface getBO(Object serializedData, Object dataHandlerOptions) throws Exception, NotImplementedException
{
	BusinessObjectInterface result = null;

	if (serializedData instanceof String)
	{
		String sData = (String) serializedData;
		// The cast selects the String overload at compile time; passing the Object unchanged would
		// call this method again.
		result = this.getBO(sData, dataHandlerOptions);
	}
	else if (serializedData instanceof Reader)
	{
		Reader reader = (Reader) serializedData;
		result = this.getBO(reader, dataHandlerOptions);
	}
	else if (serializedData instanceof InputStream)
	{
		InputStream iStream = (InputStream) serializedData;
		result = this.getBO(iStream, dataHandlerOptions);
	}
	else
		throw new NotImplementedException("The instance of serializedData is not supported!");
	
	// Needed for the Reader branch, whose abstract overload does not set the locale.
	if (this.locale != null && result != null)
		result.setLocale(this.locale);
	
	return result;		
}

/**
 * The parse implementation of the DataHandler.  It takes a Reader as input
 * vs a String, InputStream or Object. 
 * 
 * This method is abstract and must be supplied by the implementer. The 
 * other getBO() versions rely on this Reader version to do their work.
 *  
 * @param dataValue			the data 
 * @param dataHandlerOptions 	options to set on the business object
 *  
 */	
public abstract BusinessObjectInterface getBO(Reader dataValue, Object dataHandlerOptions) 
        throws Exception;

/**
 * Return a BusinessObjectInterface representation of the String passed in.
 *
 * @param dataValue 			the data 
 * @param dataHandlerOptions 	options to set on the business object
 */
public BusinessObjectInterface getBO(String dataValue, Object dataHandlerOptions)
         throws Exception
{
	BusinessObjectInterface bo;

	StringReader strin = new StringReader(dataValue);
	bo = (this.getBO(strin, dataHandlerOptions) );
	if (this.locale != null && bo != null)
		bo.setLocale(this.locale);
	
	return bo;
}


/**
 * Return a BusinessObjectInterface representation of the stream passed in,
 * read with the configured encoding if one is set.
 *
 * @param dataValue 			the data 
 * @param dataHandlerOptions 	options to set on the business object
 */
public BusinessObjectInterface getBO(InputStream dataValue, Object dataHandlerOptions)
        throws Exception
{
	InputStreamReader in;

	BusinessObjectInterface bo;

	// Without a configured encoding the platform default charset is used; an unknown encoding name
	// throws UnsupportedEncodingException.
	if (this.encoding == null)
		in = new InputStreamReader(dataValue);
	else
		in = new InputStreamReader(dataValue, this.encoding);

	bo =  (this.getBO(in, dataHandlerOptions) );
	if (this.locale != null && bo != null)
		bo.setLocale(this.locale);
	
	return bo;
}
	
/**
 * Parse the data passed in into the given business object.
 *
 * Accepts a String, a Reader or an InputStream; other types cause a
 * NotImplementedException.
 *
 * @param  serializableData   the data to parse
 * @param  theObj             the business object to fill
 * @param  dataHandlerOptions options to set on the business object
 */
public void getBO(Object serializableData, BusinessObjectInterface  theObj, Object dataHandlerOptions)
        throws Exception, NotImplementedException
{
	if (serializableData instanceof String) 
	{
		String sData = (String) serializableData;
		StringReader reader = new StringReader(sData);			
		this.getBO(reader, theObj, dataHandlerOptions);
	}
	else if (serializableData instanceof Reader)
	{
		Reader reader = (Reader) serializableData;		
		this.getBO(reader, theObj, dataHandlerOptions);
	}
	else if (serializableData instanceof InputStream)
	{
		InputStream iStream = (InputStream) serializableData;
		InputStreamReader reader;
		// Same encoding rule as getBO(InputStream, Object): platform default when none is set.
		if (this.encoding == null)
			reader = new InputStreamReader( iStream);
		else
			reader =
			new InputStreamReader( iStream, this.encoding);
		
		this.getBO(reader, theObj, dataHandlerOptions);

	}
	else
		throw new NotImplementedException("The instance of serializedData is not supported!");

	if (this.locale != null && theObj != null)
		theObj.setLocale(this.locale);
	return;		
}
	
/**
 * Parse the data into theObj according to the DataHandler logic. 
 *
 * @param serializableData data to be parsed according to the business object 
 * @param theObj   the business object to fill
 * @param dataHandlerOptions options to set on the business object
 */ 

public abstract void getBO(Reader serializableData, BusinessObjectInterface theObj, Object dataHandlerOptions)
        throws Exception;
	

/**
 * Given a business object, return the String that represents it. 
 *
 * @param theObj    the business object to convert
 * @param dataHandlerOptions options for the conversion
 * @return the business object as a String
 */
	
public abstract String getStringFromBO(BusinessObjectInterface theObj, Object dataHandlerOptions)
        throws Exception;

/**
 * Return an InputStream that contains the data that represents a
 * business object.
 *
 * @param 	theObj 	the object
 * @param 	dataHandlerOptions options for the conversion
 * @return 	the business object as an InputStream
 */
	
public abstract InputStream getStreamFromBO(BusinessObjectInterface theObj, Object dataHandlerOptions)
        throws Exception;


/**
 * Determine the business object name for the data using the class named by
 * the NameHandlerClass option. Returns null if no BOPrefix or no name
 * handler class is set.
 */ 
public String getBOName(Reader serializedData) throws NotImplementedException, MalformedDataException
{
	String result = null;
	
	traceWrite("Entering DataHandler.getBOName()",4); 
		
	// Can't continue unless a BOPrefix has been specified.
	String boPrefix = this.getOption("BOPrefix");

	// Without a BOPrefix option no name can be determined, and null is returned instead of an
	// exception.
	if (boPrefix.length() == 0)	return null;	
	
	String className = this.getOption("NameHandlerClass");
	
	if (className==null || className.length()==0) return null;
	traceWrite("DataHandler.getBOName(): Using '" + className  + "' as the NameHandler for boPrefix '" + boPrefix + ".", 5);
		
	NameHandler nh = null;
	try
	{
		// A new name handler is created on every call; a class that is not a NameHandler fails the
		// cast and is reported as NotImplementedException.
		nh = (NameHandler)Class.forName(className).newInstance();
		// Gives the name handler access to this handler's options and tracing before it is asked
		// for a name.
		nh.setDataHandler(this);
	}
	catch(Exception e)
	{
		traceWrite("DataHandler.getBOName(): Error on newInstance of '" + className + "'. Error message: " + e.getMessage(),5); 
		throw new NotImplementedException(e.getMessage());
	}
		
	result = nh.getBOName(serializedData, boPrefix);
	// A null name from the name handler is treated as malformed data.
	if (result == null) throw new MalformedDataException("Unable to determine the name");
		
	return result;
}

/**
 * Determine the business object name for the String data.
 */ 
public String getBOName(String serializedData) throws NotImplementedException, MalformedDataException
{
	StringReader reader = new StringReader(serializedData);
	return getBOName(reader);
}

/**
 * Determine the business object name for the stream data, read with the
 * configured encoding if one is set.
 */ 
public String getBOName(InputStream serializedData) throws NotImplementedException, MalformedDataException
{
	InputStreamReader	reader = null;
	try
	{
		if (this.encoding == null)
			reader = new InputStreamReader(serializedData);	
		else
			reader = new InputStreamReader(serializedData, this.encoding);
	}
	catch(UnsupportedEncodingException uee)
	{
		// An unknown encoding name is reported as malformed data, matching the declared
		// exceptions.
		throw new MalformedDataException( uee.getMessage() );
	}				
	return getBOName(reader);
}

/**
 * Get the current Locale for this DataHandler.
 * @return The Locale that is set on the business objects
 * produced by this DataHandler, or null if none is set.
 */
public final java.util.Locale getLocale()
{
	return this.locale;
}

/**
	 * Set the current Locale for this DataHandler.
	 * The default is null, in which case no Locale is set on business objects.
 * @param newLocale - the new Locale
*/
public final void setLocale(java.util.Locale newLocale)
{
	this.locale = newLocale;
}

/**
 * Get the source character encoding used for this DataHandler.
 * @return The character encoding that will be used when
 * translating data to a Unicode string whenever an InputStream
 * or byte array is used.
 */
public final String getEncoding()
{
	return this.encoding;
}

/**
	 * Set the source character encoding for this DataHandler.
	 * The default is null, which results in the platform default for streams
	 * and UTF8 for byte arrays.
	 * @param newEncoding - The name of a character encoding to use
*/
public final void setEncoding(String newEncoding)
{
	this.encoding = newEncoding;
}

/**
 * Return a BusinessObjectInterface representation of the bytes passed in,
 * decoded with the configured encoding, or UTF8 if none is set.
 *
 * @param dataValue 			the data 
 * @param dataHandlerOptions 	options to set on the business object
 */
public BusinessObjectInterface getBO(byte[] dataValue, Object dataHandlerOptions)
        throws Exception
{
	ByteArrayInputStream input = new ByteArrayInputStream(dataValue);
	InputStreamReader in;

	BusinessObjectInterface bo;

	// Byte arrays default to UTF8, unlike streams, which use the platform default.
	if (this.encoding == null)
		in = new InputStreamReader(input, "UTF8");
	else
		in = new InputStreamReader(input, this.encoding);

	bo =  (this.getBO(in, dataHandlerOptions) );
	if (this.locale != null && bo != null)
		bo.setLocale(this.locale);
	
	return bo;
}

/**
 * Given a business object, return its String form as bytes in the
 * configured encoding, or UTF8 if none is set.
 *
 * @param theObj    the business object to convert
 * @param dataHandlerOptions options for the conversion
 */
public byte[] getByteArrayFromBO(BusinessObjectInterface theObj, Object dataHandlerOptions)
        throws NotImplementedException
{
	byte[] byteArray = null;
	try
	{
		String boString = this.getStringFromBO(theObj, dataHandlerOptions);
		// Output bytes use the same encoding rule as getBO(byte[], Object): the configured
		// encoding, else UTF8.
		if (this.encoding != null)
			byteArray = boString.getBytes(this.encoding);
		else
			byteArray = boString.getBytes("UTF8");
		return byteArray;
	}
	catch(Exception e)
	{
		// Every failure, including a subclass exception or an unknown encoding, is reported with
		// this fixed message.
		throw new NotImplementedException("The instance of serializedData is not supported!");
	}
}

	}
