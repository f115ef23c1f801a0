package com.valredor.DataHandlerKit;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
*  DataHandlerHelper class is a helper class of DataHandlerPool and
*  DataHandlerFactory class. 
*/

public class DataHandlerHelper {
	
	static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The initialize method is responsible for initializing the DataHandlerFactory and 
	 * DataHandlerPool
	 * @param dataHandlerProperties 	Data type: CxProperty [] 
	 * 									This is the CxProperty array of data handler properties
	 * @throws			DataHandlerException 
	 */	    
	public static void initialize(CxProperty [] dataHandlerProperties) throws DataHandlerException {
		// The factory is initialized before the pool, and both receive the same property array.
		DataHandlerFactory.initialize(dataHandlerProperties);
		DataHandlerPool.initialize(dataHandlerProperties);
	}
	
	/**
	 * The cleanup method is responsible for cleaning up the DataHandlerFactory and 
	 * DataHandlerPool
	 */
	public static void cleanup() {
		// Teardown runs in the same order as initialize: factory first, then pool.
		DataHandlerFactory.cleanup();
		DataHandlerPool.cleanup();		
	}
	/** method to return the business object based on the string
	 * input parameters are the serialized data, Data type: Reader 
	 * invocations property, Data type: CxProperty  (App Specific, BO Specific 
	 * and Common Properties)and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException
	 */
	public static BusinessObjectInterface getBO(Reader serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException {
		BusinessObjectInterface boInterface = null;
		// The handler taken here is handed back below with the same mimeType and
		// invocationProperties. The pool derives its storage key from that pair, so both calls
		// must use the same one.
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType, invocationProperties);
		// One Reader serves both getBOName and the later getBO call, so the name lookup and the
		// parse share a single stream position.
		String boName = businessObjectDataHandler.getBOName(serializedData);
		try {
			// The business object type comes entirely from the name the handler reports.
			boInterface  = new BusinessObject(boName);
		}
		catch (BusObjSpecNameNotFoundException be) {
			// Exception Object is created and thrown back
			CxExceptionObject dhExceptionObject = CxContext.msgs.generateMsg(39007, 6, boName);
			// An unknown business object name is reported through catalog message 39007, with the
			// name as its argument.
			throw new DataHandlerException(dhExceptionObject);
		}
		// This fills the object created above. The handler is released only after this call
		// returns.
		businessObjectDataHandler.getBO(serializedData, boInterface);
		DataHandlerFactory.releaseDataHandler(mimeType, invocationProperties, businessObjectDataHandler);
		return boInterface;
	}
	/** 
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: Reader and
	 * the business object, Data type: BusinessObjectInterface will be filled, that is 
	 * passed in. Also pass in invocations property, Data type: CxProperty (App Specific,
	 * BO Specific and Common Properties) and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException
	 */
	public static void getBO(BusinessObjectInterface boInterface, Reader serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException {		
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType, invocationProperties);
		// No name lookup happens here: the caller's object decides the type, and the handler fills
		// it in place.
		businessObjectDataHandler.getBO(serializedData, boInterface);
		DataHandlerFactory.releaseDataHandler(mimeType, invocationProperties, businessObjectDataHandler);			
		return;
	}
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: Reader, 
	 * invocations property, Data type: CxProperty (App Specific, BO Specific and Common Properties)
	 * and data format mimeType, Data type: String 
	 * and Locale, Data type: Locale (language, country code)
	 * the exception thrown is DataHandlerException
	 */
	public static BusinessObjectInterface getBO(Reader serializedData, CxProperty invocationProperties, String mimeType, Locale locale) throws DataHandlerException {
		BusinessObjectInterface boInterface = null;
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType, invocationProperties);
		String boName = businessObjectDataHandler.getBOName(serializedData);
		try{
			// This mirrors the three-argument Reader overload, except for how a missing spec is
			// reported and that the locale is set at the end.
			boInterface = new BusinessObject(boName);
		}
		catch(BusObjSpecNameNotFoundException be){
			// A missing spec is reported by the exception's text here, not by a catalog message
			// object.
			throw new DataHandlerException(be.toString());
		}
		businessObjectDataHandler.getBO(serializedData, boInterface);
		DataHandlerFactory.releaseDataHandler(mimeType, invocationProperties, businessObjectDataHandler);
		// The locale is applied after the handler has filled the object and been released, so
		// anything the handler set on it is overwritten here.
		boInterface.setLocale(locale);
		return boInterface;		
	}
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: InputStream , 
	 * invocations property, Data type: CxProperty (App Specific, BO Specific and Common Properties)
	 * and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException
	 */
	public static BusinessObjectInterface getBO(InputStream serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException {
		// An InputStreamReader built without a charset decodes with the platform default charset.
		BusinessObjectInterface boInterface = DataHandlerHelper.getBO(new InputStreamReader(serializedData), invocationProperties, mimeType);
		return boInterface;
	}
	
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the business object, Data type: BusinessObjectInterface , 
	 * serialized data, Data type: InputStream, invocations property,  
	 * Data type: CxProperty (App Specific, BO Specific and Common Properties) 
	 * and data format mimeType, Data type: String	 
	 * the exception thrown is DataHandlerException
	 */
	public static void getBO(BusinessObjectInterface boInterface, InputStream serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException {		
		// This decodes with the platform default charset, the same as the InputStream overload
		// above.
		DataHandlerHelper.getBO(boInterface, new InputStreamReader(serializedData), invocationProperties, mimeType);
		return;
	}
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: InputStream, 
	 * invocations property, Data type: CxProperty (App Specific, BO Specific and Common Properties) and
	 * data format mimeType, Data type: String, locale Data type: Locale,
	 * and encoding Data type: String 
	 * the exception thrown is DataHandlerException
	 */		
	public static BusinessObjectInterface getBO(InputStream serializedData, CxProperty invocationProperties, String mimeType, Locale locale, String encoding) throws DataHandlerException {
		BusinessObjectInterface boInterface;
		InputStreamReader isr;
		
		try{
			// A null encoding falls back to the platform default charset. An unsupported name
			// becomes a DataHandlerException carrying the exception text.
			if (encoding != null) isr = new InputStreamReader(serializedData, encoding);
			else isr = new InputStreamReader(serializedData);
		}
		catch (UnsupportedEncodingException uee) {			
			throw new DataHandlerException(uee.toString());
		}
		// This delegates to the locale-aware Reader overload, which sets the locale on the result.
		boInterface = DataHandlerHelper.getBO(isr, invocationProperties, mimeType, locale);
		return boInterface;
	}

	/** 
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: String (String format of the
	 * business object), invocations property, Data type: CxProperty (App Specific, 
	 * BO Specific and Common Properties)and data format mimeType, Data type: String
	 * the exception thrown is  DataHandlerException
	 */
	public static BusinessObjectInterface getBO(String serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException	{
		// The string is read through a StringReader, so no charset decoding is involved.
		BusinessObjectInterface boInterface = DataHandlerHelper.getBO(new StringReader(serializedData), invocationProperties, mimeType);
		return boInterface;
	}
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the business object, Data type: BusinessObjectInterface 
	 * that will be filled, that is passed in.
	 * serialized data, Data type: String (String format of the BO),
	 * invocation properties, Data type: CxProperty (App Specific, BO Specific and Common Properties) and
	 * data format mimeType, Data type: String 
	 * the exception thrown is DataHandlerException	 
	 */
	public static void getBO(BusinessObjectInterface boInterface, String serializedData, CxProperty invocationProperties, String mimeType) throws DataHandlerException	{
		// This fills the caller's object from the string through the in-place Reader overload.
		DataHandlerHelper.getBO(boInterface,new StringReader(serializedData), invocationProperties, mimeType);
		return;
	}	
	
	/**
	 * Overloaded getBO method to return the business object based on the string
	 * input parameters are the serialized data, Data type: String (String format of the BO),
	 * invocations property, Data type: CxProperty (App Specific, BO Specific and Common Properties),
	 * data format mimeType, Data type: String Locale, 
	 * Data type: Locale (Language, Country Code) */
	public static BusinessObjectInterface getBO(String serializedData, CxProperty invocationProperties, String mimeType, Locale locale) throws DataHandlerException {		
		// This delegates to the locale-aware Reader overload.
		BusinessObjectInterface boInterface = DataHandlerHelper.getBO(new StringReader(serializedData), invocationProperties, mimeType, locale);
		return boInterface;
	}
	/** 
	 * method to return the string based from the business object
	 * input parameters are business object, Data type: BusinessObjectInterface
	 * (Serialized BO), invocations property, Data type: CxProperty (App Specific, BO Specific 
	 * and Common Properties) and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException
	 */
	public static String getStringFromBO(BusinessObjectInterface boInterface,  CxProperty invocationProperties, String mimeType) throws DataHandlerException {
		// Serialization needs no spec lookup; the handler converts the object it is given.
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType, invocationProperties);
		String serializedData = businessObjectDataHandler.getStringFromBO(boInterface);
		return serializedData;
	}
	
	/**
	 * method to return the inputstream from the business object
	 * input parameters are Data type: BusinessObjectInterface 
	 * (Serialized BO), invocation properties, Data type: CxProperty (App Specific, BO Specific 
	 * and Common Properties)and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException
	 */
	public static java.io.InputStream getStreamFromBO(BusinessObjectInterface boInterface,  CxProperty invocationProperties, String mimeType) throws DataHandlerException {
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType, invocationProperties);
		// The stream's content and encoding are decided by the handler's getStreamFromBO.
		java.io.InputStream serializedData = businessObjectDataHandler.getStreamFromBO(boInterface);
		return serializedData;
		
	}
	
	/**
	 * method to return the reader from the business object
	 * input parameters are Data type: BusinessObjectInterface 
	 * (Serialized BO), invocation properties, Data type: CxProperty (App Specific, BO Specific 
	 * and Common Properties) and data format mimeType, Data type: String
	 * the exception thrown is DataHandlerException */
	public static java.io.Reader getReaderFromBO(BusinessObjectInterface boInterface,  CxProperty invocationProperties,String mimeType) throws DataHandlerException {
		BaseDataHandler businessObjectDataHandler = DataHandlerFactory.getDataHandler(mimeType,invocationProperties);
		// The Reader's content is decided by the handler's getReaderFromBO.
		java.io.Reader serializedData = businessObjectDataHandler.getReaderFromBO(boInterface);
		return serializedData;
	}
} // end class DataHandlerHelper
