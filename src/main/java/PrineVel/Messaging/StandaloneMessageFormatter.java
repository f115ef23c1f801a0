/*
 * Converts business object messages to and from strings, either through data handlers chosen by
 * MIME type or, in pass through mode, through the message objects' own serialization. The
 * constructor decides the mode and builds one handler per recognised type. convertBOtoString
 * reuses those stored handlers, while convertStringToBO creates a new handler of the same class on
 * each call. The command and return status conversions accept only the XML type and build
 * connector command, status or return descriptor entities directly, without the handler map.
 * Conversion failures are mostly logged and returned as null, while an unrecognised MIME type
 * throws UnknownMimeTypeException.
 */
package PrineVel.Messaging;

import JalvoDor.AppEndConfig;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.UnknownMimeTypeException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.XMLServices.ConnectorUtilities.CwReturnDescriptorCmd;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

public class StandaloneMessageFormatter implements MessageFormatter
{

	private	static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public static final String copyrights =
    "Licensed Material - Property of IBM "
      + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1"
      + ", 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
      + "US Government Users "
      + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp.";

    /**
     * Keyed by the class constants rather than by the caller's spelling of the type.
     */
    private	CxHashMap handlers = null;
    /**
     * Set when any configured type is not one of the three recognised ones. Once set, both BO
     * conversion methods skip the handlers entirely, even for recognised types.
     */
    private boolean nativeSerialization = false;
	private String brokerName = null;

	/**
	 * These three are the types the constructor recognises, compared ignoring case; each maps to
	 * one of the handler class names that follow.
	 */
	public static final String CW_XML_TYPE = "CwXML";
	public static final String CW_SIZE_VALUE = "text/CwSizeValue";
	public static final String CW_DELIMITED = "text/CwDelimited";
	public static final String CW_XML_DATAHANDLER_CLASSNAME = "com.valredor.DataHandlers.text.cwxml";
	public static final String CW_SIZEVALUE_DATAHANDLER_CLASSNAME = "com.crossowrlds.datahandlers.text.sizevalue";
	public static final String CW_DELIMITED_DATAHANDLER_CLASSNAME = "com.valredor.datahandler.text.delimited";



	public StandaloneMessageFormatter(String[] mimeTypes, String brokerName)
	{
    	int typeCntr;

		// Sized to the number of requested types. A duplicate type builds another handler that
		// overwrites the same key.
		handlers = new CxHashMap(mimeTypes.length);

		this.brokerName = brokerName;

		for (typeCntr=0; typeCntr < mimeTypes.length; typeCntr++) {

			// A recognised type gets a handler. Any other type switches the whole formatter to
			// pass through mode, but handlers already built for other entries stay in the map.
			if (	mimeTypes[typeCntr].equalsIgnoreCase(CW_XML_TYPE) ||
			 		mimeTypes[typeCntr].equalsIgnoreCase(CW_SIZE_VALUE) ||
			 		mimeTypes[typeCntr].equalsIgnoreCase(CW_DELIMITED)
			   )
			{
				DataHandler aHandler = null;
                try
                {
    				 if (mimeTypes[typeCntr].equalsIgnoreCase(CW_XML_TYPE))
        				 {
        					   aHandler = DataHandler.createHandler (CW_XML_DATAHANDLER_CLASSNAME, null, null, brokerName);
        					   handlers.put (CW_XML_TYPE, aHandler);
        				 }
    				 else if (mimeTypes[typeCntr].equalsIgnoreCase(CW_SIZE_VALUE))
    				 {
                           aHandler = DataHandler.createHandler (CW_SIZEVALUE_DATAHANDLER_CLASSNAME, null, null, brokerName);
                           handlers.put (CW_SIZE_VALUE, aHandler);
    				 }
    				 else if (mimeTypes[typeCntr].equalsIgnoreCase(CW_DELIMITED))
    				 {
                           aHandler = DataHandler.createHandler (CW_DELIMITED_DATAHANDLER_CLASSNAME, null, null, brokerName);
                           handlers.put (CW_DELIMITED, aHandler);
    				 }
                }
                catch (Exception e)
                {
                	// A handler that cannot be created is logged and left out of the map. Unless
                	// pass through mode is on, later conversions for that type then throw
                	// UnknownMimeTypeException instead of failing here.
                	CxContext.log.logMsg(CxContext.msgs.generateMsg(e.getMessage(), 6));
                }
			}
			else
			{
			  /* This sets formatter in pass through mode */
			  nativeSerialization = true;
			}
		}
	}

	/*
	* @param bomo BusObjMsgObject object with data for serialization
	* @param mimeType the MIME type to be used in serialization
	*
	* @return String output of the serialized bomo, or null if error occurs.
	* @throws UnknownMimeTypeException
	*/
    public String convertBOtoString(BusObjMsgObject bomo, String mimeType) throws UnknownMimeTypeException
	{

    	// In pass through mode the message serialises itself and mimeType is ignored, even when it
    	// is null or unknown.
    	if (nativeSerialization) {
    		return bomo.serialize();
    	}

        if (!handlers.containsKey(mimeType)) {
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg("Unknown MimeType", 6));
        }


        DataHandler aHandler = (DataHandler) handlers.get (mimeType);

        String result = null;

        // Only the value short is forwarded to the handler. Any other configured value, or none,
        // leaves the handler's option untouched.
        String xmlnamespace = AppEndConfig.getConfig().getConfigProp("XMLNameSpaceFormat");
		if (xmlnamespace != null && xmlnamespace.equalsIgnoreCase("short")) {
			aHandler.setOption("XMLNameSpaceFormat", xmlnamespace);
		}

    	// With no return descriptor the handler receives null; otherwise the descriptor goes along
    	// with the business object. Either way, a handler exception is logged and result stays
    	// null.
    	ReturnStatusDescriptor rsD = bomo.getReturnObj();

		if (rsD == null)
		{
			try {
				result = aHandler.getStringFromBO(bomo.getBusinessObject(), null);
			} catch (Exception e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(e.getMessage(), 6));
			}
		}
		else
		{
		    try {
			    result = aHandler.getStringFromBO(bomo.getBusinessObject(), rsD);
		    } catch (Exception e) {
		    	CxContext.log.logMsg(CxContext.msgs.generateMsg(e.getMessage(), 6));
		    }
		}

    	aHandler = null;
    	return  result;
    }

	/**
	* Convert a string into a BusObjMsgObject. In pass through mode the string is
	* deserialized directly; otherwise a data handler for the MIME type parses it.
	*
	* @param data String which is to be converted
	* @param mimeType A MIME type to identify the data passed
	* @param consumeSync whether a return status descriptor is passed to the data handler
	* @return a BusObjMsgObject object, or null if conversion fails
	* @throws UnknownMimeTypeException
	*/
    public BusObjMsgObject convertStringToBO(String data, String mimeType, boolean consumeSync) throws UnknownMimeTypeException
	{
		DataHandler aHandler;

		if (nativeSerialization)
		{
			try
			{
				// In pass through mode the string is parsed as a serialised message; a version
				// format error gives null instead of an exception.
				BusObjMsgObject bomo = new BusObjMsgObject(new StringMessage(data));
				return bomo;
			}
			catch (SerializationVersionFormatException se)
			{
				return null;
			}
		}


		if (!handlers.containsKey(mimeType))
		{
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg("Unknown MimeType", 6));
		}

		try {
			// A fresh handler of the stored handler's class is built for each call, so the option
			// set below goes to this call's handler object and not the shared one. If creation
			// fails, the cause's message is rethrown as UnknownMimeTypeException.
			String className = ((DataHandler) handlers.get(mimeType)).getClass().getName();
			aHandler = DataHandler.createHandler(className, null, null, brokerName);
		} catch (Exception e) {
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg(e.getMessage(), 6));
		}

		// The value checked here is no, whereas serialising checks short, so each direction
		// forwards a different setting.
		String xmlnamespace = AppEndConfig.getConfig().getConfigProp("XMLNameSpaceFormat");
		if (xmlnamespace != null && xmlnamespace.equalsIgnoreCase("no")) {
			aHandler.setOption("XMLNameSpaceFormat", xmlnamespace);
		}

		BusObjMsgObject bomo = null;

	    // Created even when consumeSync is false. In that case the handler never sees it, but it
	    // is still attached to the result.
	    ReturnStatusDescriptor rtnStatusDescriptor = new ReturnStatusDescriptor();
		Object  anObject;

	    try
	    {
		/* Consume sync maps this to Connector getBO method which has a return status descriptor.*/
        if (consumeSync) {

                // The result is cast to BusinessObject, so a handler returning another type ends
                // in the catch below and the method returns null.
                anObject = (BusinessObject) aHandler.getBO(data, rtnStatusDescriptor);
        }
        else {
                anObject = (BusinessObject) aHandler.getBO(data, null);
        }

		if (anObject != null) {
		    // Rebuilt from the business object's string form and tagged ConsumeSync, whatever
		    // value consumeSync had.
		    bomo = new BusObjMsgObject(((BusinessObject)anObject).toStringMessage().toString(), "ConsumeSync");
			bomo.setReturnObj(rtnStatusDescriptor);
		}
	    }
	    catch (Exception e)
	    {
	    	CxContext.log.logMsg(CxContext.msgs.generateMsg(e.getMessage(), 6));
	    }

		aHandler = null;
		return bomo;
	}

    public String convertStringtoCwCommand(String data, String mimeType) throws UnknownMimeTypeException
	{
     	String commandName = null;
		// Only XML is accepted, compared ignoring case; the handler map and pass through mode play
		// no part here.
		if (!mimeType.equalsIgnoreCase("XML"))
		{
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg("Unknown MimeType", 6));
		}
        /* Connector Command */
        com.ibm.btools.entity.ConnectorCommand.ConnectorCommand connectorCommand = new com.ibm.btools.entity.ConnectorCommand.ConnectorCommand ();

	     XmlSerializer serializer = new XmlSerializer ();
         ByteArrayInputStream byteArrayInputStream =  null;
         try
         {
		 	  // Bytes are taken as UTF-8 before XML deserialisation into the command entity.
		 	  byteArrayInputStream =  new ByteArrayInputStream (data.getBytes ("UTF8"));
		 }
         catch (UnsupportedEncodingException uee)
         {
         	CxContext.log.logMsg(CxContext.msgs.generateMsg(80304, 6, uee.getMessage()));
		 }
	     serializer.deserialize (byteArrayInputStream, connectorCommand);
	  	 // Only the value of the command element is returned; the rest of the parsed entity is
	  	 // dropped.
	  	 commandName = ((XmlEntity) connectorCommand.Command).getValue ();

	   	return commandName;
 	}

    public String convertCwCommandtoString(UntypedMsgObject umo,  String mimeType, String src, String dest) throws UnknownMimeTypeException
	{
 		String serializedCommand = null;

     	if (!mimeType.equalsIgnoreCase("XML"))
		{
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg("Unknown MimeType", 6));
		}
        /* Connector Status */
        com.ibm.btools.entity.ConnectorStatus.ConnectorStatus connStatus = new com.ibm.btools.entity.ConnectorStatus.ConnectorStatus ();

	     // The message payload is cast to String as the status value; src and dest are not used in
	     // building the output.
	     String status = (String)umo.getMsg();
	   	 ((XmlEntity) connStatus.status).setValue (status);

	   	try
        {
         	StringWriter sWriter = new StringWriter();
         	((XmlObject)connStatus).toXML(sWriter);
         	// If writing the XML fails, the error is logged and null is returned.
         	serializedCommand = sWriter.getBuffer().toString();
		}
        catch (Exception e)
        {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(80304, 6, e.getMessage()));
		}

	   	return serializedCommand;
 	}

    public String convertCwReturnStatustoString(ReturnStatusDescriptor rd,  String mimeType) throws UnknownMimeTypeException
	{
    	if (!mimeType.equalsIgnoreCase("XML"))
		{
		    throw new UnknownMimeTypeException(CxContext.msgs.generateMsg("Unknown MimeType", 6));
		}
        /* Return descriptor command */
    	CwReturnDescriptorCmd retStatus = new CwReturnDescriptorCmd();
        // The numeric status goes into the descriptor's source field as decimal text, so a status
        // of 3 becomes "3".
        retStatus.setErrorString(rd.getErrorString());
        retStatus.setSource(new Integer(rd.getStatus()).toString());
        String statusString = null;

	   	try
        {
         	// getContent produces the serialised form; a failure is logged and gives null.
         	statusString = retStatus.getContent();
		}
        catch (Exception e)
        {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(80304, 6, e.getMessage()));
		}

	   	return statusString;
 	}

}
