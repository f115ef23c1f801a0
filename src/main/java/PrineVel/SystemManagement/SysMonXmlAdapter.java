package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Scheduling.ScheduleEvent;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.MonitorValue;
import PrideTia.PersistentMonitorValues;
import PrideTia.PersistentMonitors;
import PrideTia.RequiredMonitorNames;
import PrideTia.StateChangeValues;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Acts as an adapter between the XML event request from the connecter and the Internal System Monitoring Manager functions.
 */
public class SysMonXmlAdapter
{

   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";


   /**
    * Shared by all instances; every constructor puts the same ten entries again.
    */
   static final Hashtable intApiHash = new Hashtable();

   /**
    * The Instance of the IdlMonitorManager class
    */
   IdlMonitorManager idlMonMgr = null;

   String operation = null;

   /**
    * Hashtable to store the name - value pairs of parameters for the different 
    * system monitoring operations
    */
   Hashtable params = new Hashtable();




   /**
    * componentType - numeric type of the component addressed by the request
    */
   int componentType;
   /**
	  * Represents the component type in String form
	  */
   String componentTypeStr;


   /**
	  * componentName - name of the component
	  * componentVersion - version of the component
	  */
   String componentName = null;
   String componentVersion = null;

   /**
	  * snapshotFrequency performance snapshot frequency
	  */
   int snapshotFrequency;

   /**
	  * State monitoring setting for the component
	  */
   String stateMonitoring = null;


   /**
	  * startTimeStamp - Beginning of the time period of interest.
	  * endTimeStamp - End of the time period of interest.
	  */
   DateDef startTimeStamp = null;
   DateDef endTimeStamp = null;

   /**
	  * Temp variable to hold the monitor name from XML for a poll monitors 
	  * event
	  */
   String monitorName = null;


   /**
	  * names of the monitors requested by the poll operations
	  */
   RequiredMonitorNames[] events_calls = null;
   Vector reqNames = new Vector();


   // XML DOM Document variables

   /**
	  * Represents the DOM Document for Response of the API from the server
	  */
   Document docResponse = null;

   /**
	  * Body of the Response document that represents the SOAP Body 
	  * element
	  */
   Element bodyResponse = null;

   /**
	  * Response document that contains the Response element
	  */
   Element response = null;

   /**
	  * apiNode - node that denotes the API that has been called (and its 
	  * response)
	  */
   Element apiNode = null;

   /**
	  * Represents the DOM Document for the SOAP Fault 
	  */
   Document docFault = null;

   /**
	  * Represents the Body of the SOAP response
	  */
   Element bodyFault = null;

   /**
	  * Represents the node containing the SOAP Fault information such as the 
	  * faultcode, faultstring and details
	  */
   Element fault = null;

   /**
	  * Represents the node containing the faultcode of the SOAP fault
	  */
   Element faultcode = null;


   Element faultstring = null;
   Element faultactor = null;
   Element details = null;


   /**
	  * XMLErrorHandler private class -> logs warnings, errors and fatal errors 
	  * from the XML parser; errors and fatal errors are rethrown
	  */

   private class XMLErrorHandler implements org.xml.sax.ErrorHandler
   {
	  public void warning(SAXParseException ex)
	  {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26035, 6, ex.getMessage());
		 CxContext.log.logMsg(msg);
	  }
	  public void error(SAXParseException ex) throws org.xml.sax.SAXException
	  {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26035, 6, ex.getMessage());
		 CxContext.log.logMsg(msg);
		 throw (ex);
	  }

	  public void fatalError(SAXParseException ex) throws org.xml.sax.SAXException
	  {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26035, 6, ex.getMessage());
		 CxContext.log.logMsg(msg);
		 throw (ex);
	  }
   }




   /**
    * Constructor for the SysMonXmlAdapter class
    * Registers the supported operations and initializes the IdlMonitorManager
    * and the response and fault documents
    */
   public SysMonXmlAdapter()
   {
	  // Operation names are matched exactly and case-sensitively against the element name found
	  // under apiName. The numbers are the case labels in handleSOAPRequest.
	  intApiHash.put("setPersistenceSchedule", new Integer(0));
	  intApiHash.put("getPersistenceSchedule", new Integer(1));
	  intApiHash.put("setStateMonitoring", new Integer(2));
	  intApiHash.put("getStateMonitoring", new Integer(3));
	  intApiHash.put("deleteStatisticsForDuration", new Integer(4));
	  intApiHash.put("pollPersistentStatistics", new Integer(5));
	  intApiHash.put("resetStatistics", new Integer(6));
	  intApiHash.put("getStateChangeLog", new Integer(7));
	  intApiHash.put("pollMonitors", new Integer(8));
	  intApiHash.put("deleteStateChangeLogForDuration", new Integer(9));
	  // The manager is bound to the domain state manager held in CxContext when this adapter is
	  // constructed.
	  idlMonMgr = new IdlMonitorManager(CxContext.domainStateManager);
	  // The Body/Response skeleton is built once per adapter. Each process method appends its
	  // operation element under response and returns the whole document.
	  docResponse = new DocumentImpl();
	  bodyResponse = docResponse.createElement("Body");
	  response = docResponse.createElement("Response"); 
	  bodyResponse.appendChild(response);
	  docResponse.appendChild(bodyResponse);

	  // The Fault element holds faultcode, faultstring, faultactor and details in that order.
	  // formFaultResponse only adds text to the first two.
	  docFault = new DocumentImpl();
	  bodyFault = docFault.createElement("Body");
	  fault = docFault.createElement("Fault");
	  faultcode = docFault.createElement("faultcode");	
	  faultstring = docFault.createElement("faultstring");
	  faultactor = docFault.createElement("faultactor");
	  details = docFault.createElement("details");
	  fault.appendChild(faultcode);
	  fault.appendChild(faultstring);
	  fault.appendChild(faultactor);
	  fault.appendChild(details);
	  bodyFault.appendChild(fault);
	  docFault.appendChild(bodyFault);

   }


   /**
	  * ***** Returns the supported function key ***** 
	  * 
	  *@return The string containing the Supported Function keyword
	  */
   String getSupportedFunctionKey()
   {
	  return "MonitoringSysMon";
   }


   /**
    * The fault code is the source and message number joined by a colon, for example
    * "Client:26036". The source is "Client" for malformed requests and "Server" for
    * ICwServerException.
    */
   Node formFaultResponse(CxExceptionObject msg, String sourceStr)
   {
	  faultcode.appendChild(docFault.createTextNode(sourceStr + ":" +msg.getMsgNumber()));
	  faultstring.appendChild(docFault.createTextNode(msg.getMsg()));
	  return ((Node)docFault);
   }

   /**
	  * This method is used to form the fault response for a server 
	  * error
	  *@param: e: ICwServerException
	  *@return: the fault document
	  */
   Node formFaultResponse(ICwServerException e, String sourceStr)
   {
	  // Same code format as above, using the server's error number in place of a message number.
	  long errNum = e.IerrorNumber;
	  String errMsg = e.IerrorMessage;
	  faultcode.appendChild(docFault.createTextNode(sourceStr + ":" + errNum));
	  faultstring.appendChild(docFault.createTextNode(errMsg));
	  return ((Node)docFault);
   }

   /**
	  * Processes a SOAP request for a system monitoring operation.
	  *@param Node requestBodyNode: An DOM Node representing the Body of the 
	  *SOAP Request sent.
	  * The operation name and its parameters are extracted from the node and 
	  * the matching process method is called.
	  * @return DOM node representing the request response 
	  */
   Node handleSOAPRequest(Node requestBodyNode)
   {

	  Enumeration paramsEnum = null;
	  Node resultNode = null;
	  int intApiVal = -1;


	  // Nothing is traversed for a null body; fault 26036 is returned.
	  if (requestBodyNode == null)
	  {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26036, 6);
		 CxContext.log.logMsg(msg);
		 return formFaultResponse(msg, "Client");
	  }

	  // traverse the requestBodyNode
	  Node faultNode = traverse(requestBodyNode);
	  if (faultNode != null)
	  {
		 return faultNode;
	  }
	  // A request reaches dispatch only if traverse found an operation element and at least one
	  // parameter; otherwise fault 26035 is returned with source "Client".
	  if ((params.size() != 0) && (operation != null))
	  {
		 paramsEnum = params.keys();

		 // The Integer taken from intApiHash selects the case in the switch below, so the numbers
		 // registered in the constructor and the case labels must stay in step.
		 Integer apiVal = (Integer) intApiHash.get(operation);
		 if (apiVal != null)
		 {
			intApiVal = apiVal.intValue();
		 }

		 if (params.containsKey("componentType"))
		 {
			// The text must be a decimal integer. Anything else throws NumberFormatException out
			// of this method.
			componentType = new Integer((String)params.get("componentType")).intValue();
			// The string form is kept for pollMonitors, which takes the component type as a
			// String.
			componentTypeStr = new Integer(componentType).toString();
		 }
		 if (params.containsKey("componentName"))
		 {
			componentName = (String)params.get("componentName");
		 }
		 if (params.containsKey("componentVersion"))
		 {
			componentVersion = (String)params.get("componentVersion");
			// A blank or whitespace-only version is passed on as null.
			if (componentVersion.trim().equals(""))
			{
			   componentVersion = null;
			}
		 }
		 if (params.containsKey("snapshotFrequency"))
		 {
			snapshotFrequency = new Integer((String)params.get("snapshotFrequency")).intValue();
		 }
		 //Check for 'stateMonitoring' parameter
		 if (params.containsKey("stateMonitoring"))
		 {
			stateMonitoring = (String)params.get("stateMonitoring");
		 } 
		 //Check for startTimeStamp and endTimeStamp
		 if (params.containsKey("startTimeStamp"))
		 {
			startTimeStamp = (DateDef)params.get("startTimeStamp");
		 }
		 if (params.containsKey("endTimeStamp"))
		 {
			endTimeStamp = (DateDef)params.get("endTimeStamp");
		 }

		 //Check for required monitorNames	    
		 if (params.containsKey("requiredNames")){
			reqNames = (Vector)params.get("requiredNames");
			// The monitor manager calls take an array, so the collected names are copied into
			// events_calls in request order.
			events_calls = new RequiredMonitorNames[reqNames.size()];
			for(int i=0;i<reqNames.size();i++){
			   events_calls[i] = (RequiredMonitorNames)reqNames.elementAt(i);
			}
		 }
		 switch (intApiVal)
		 {
			case 0:
			   resultNode = processSetPersistenceSchedule(componentType, componentName, componentVersion, snapshotFrequency);
			   break;
			case 1:
			   resultNode = processGetPersistenceSchedule(componentType, componentName, componentVersion);
			   break;
			case 2:
			   resultNode = processSetStateMonitoring(componentType, componentName, componentVersion, stateMonitoring);
			   break;
			case 3:
			   resultNode = processGetStateMonitoring(componentType, componentName, componentVersion);
			   break;
			case 4:
			   resultNode = processDeleteStatisticsForDuration(startTimeStamp, endTimeStamp);
			   break;
			case 5:	      
			   resultNode = processPollPersistentStatistics(componentType, componentName, componentVersion, events_calls, startTimeStamp, endTimeStamp);
			   break;
			case 6:
			   resultNode = processResetStatistics(componentType, componentName, componentVersion);
			   break;
			case 7:	 
			   resultNode = processGetStateChangeLog(componentType, componentName, componentVersion, startTimeStamp, endTimeStamp);	 
			   break;
			case 8:	 
			   resultNode = processPollMonitors(componentName, componentTypeStr, events_calls);	 
			   break;
			case 9:
			   resultNode = processDeleteStateChangeLogForDuration(startTimeStamp, endTimeStamp);
			   break; 
			// An operation with no case leaves resultNode null, and null is returned.
			default:
			   break;
		 }
		 return resultNode;
	  }else
	  {
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26035, 6);
		 CxContext.log.logMsg(msg);
		 return formFaultResponse(msg, "Client");
	  }
   }


   /**
	  * Traverses the DOM document and collects the operation name and its 
	  * parameters
	  *@param node : Node representing the SOAP body of the request
	  */
   public Node traverse(Node node)
   {
	  int i, len;
	  // Only element and document nodes are handled. Text nodes are read by their parent element
	  // and otherwise return null here.
	  int type = node.getNodeType();
	  String parentNodeName;
	  String nodeName;
	  String paramName = null;
	  Object paramValue = null;
	  // A new formatter is made on each call, so no parse state is shared between calls.
	  // Timestamps must be yyyy-MM-dd'T'HH:mm:ss.SSS followed by a zone such as GMT.
	  SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSSz");
	  Date tempDate;

      try{
	  switch (type)
	  {

		 case Node.ELEMENT_NODE:

			NodeList children = node.getChildNodes();

			// For the root element the parent is the Document node, whose name is "#document", so
			// it never matches "apiName" or an operation.
			parentNodeName = node.getParentNode().getNodeName();
			nodeName = node.getNodeName();

			// The element directly under apiName names the operation. That name then decides which
			// elements count as parameters and what the response element is called.
			if (parentNodeName.equals("apiName"))
			{
			   operation = nodeName;
			}

			// Only elements directly under the operation element become parameters. A later
			// element with the same name replaces the earlier value in params.
			if( (operation != null)  && parentNodeName.equals(operation))
			{
			   if (nodeName.equals("startTimeStamp")){
				  NodeList childList = children.item(0).getChildNodes();
				  // The first child must be a text node holding the timestamp. The parsed Date is
				  // stored as a DateDef, which is why handleSOAPRequest casts these two parameters
				  // to DateDef.
				  tempDate = sdf.parse (children.item(0).getNodeValue());
				  paramValue = (Object)(ScheduleEvent.getDateDef(tempDate));
			   }
			   else if(nodeName.equals("endTimeStamp")){
				  NodeList childList = children.item(0).getChildNodes();
				  tempDate = sdf.parse (children.item(0).getNodeValue());
				  paramValue = (Object)(ScheduleEvent.getDateDef(tempDate));
			   }
			   else if(nodeName.equals("requiredNames")){

				  // A requiredNames element must contain one monitorname element whose text is the
				  // monitor name. Each requiredNames element appends one name to the shared
				  // reqNames vector.
				  Node monNode = children.item(0);
				  while (monNode.getNodeType() != Node.ELEMENT_NODE)
				  {
					 monNode = monNode.getNextSibling();
				  }
				  monitorName = (monNode.getChildNodes()).item(0).getNodeValue();
				  reqNames.add(new RequiredMonitorNames(monitorName));
				  // params holds the vector itself, not a copy, so every name appended so far is
				  // what handleSOAPRequest turns into events_calls.
				  paramValue = (Object)reqNames;
			   }
			   else if( (children.item(0) != null) && (children.item(0).getNodeValue() != null))
			   {
				  paramValue = children.item(0).getNodeValue();
			   }
			   else
			   {
				  paramValue = "";
			   }                                

			   paramName = nodeName;
			   params.put(paramName, paramValue);			   
			}
         // componentVersion and monitor name elements are not descended into
         if ((children != null) && !nodeName.equals("componentVersion") && (children.item(0) != null) && !(children.item(0).getNodeName().equals("monitorname"))){

			   len = children.getLength();
			   for (i = 0; i < len; i++)
			   {
				  Node childResult = traverse(children.item(i));
				  if (childResult != null)
				  {
					 return childResult;
				  }
			   }
			}
			break;

		 case Node.DOCUMENT_NODE:
			// A whole Document is handled by starting from its root element.
			Node docResult = traverse(((Document)node).getDocumentElement());
			if (docResult != null)
			{
			   return docResult;
			}
			break;  
	  }

	  return null;
      }catch(ParseException e){
		 CxExceptionObject msg = CxContext.msgs.generateMsg(26020, 6);
		 CxContext.log.logMsg(msg);
		 return formFaultResponse(msg,"Client");
      }

   }


   /**
	  * This method processes the setPersistenceSchedule() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@param int snapshotFrequency
	  *@return response: DOM Document; 
	  */
   Node processSetPersistenceSchedule(int componentType,
		 String componentName, String componentVersion, int snapshotFrequency)
   {
	  try
	  {
		 boolean result = idlMonMgr.IsetPersistenceSchedule(componentType, componentName, componentVersion, snapshotFrequency);
		 // The response element is named after the requested operation and carries "Success" or
		 // "Failure" from the manager's boolean.
		 apiNode = docResponse.createElement(operation);
		 if (result == true)
		 {
			apiNode.appendChild(docResponse.createTextNode("Success"));
		 }else
		 {
			apiNode.appendChild(docResponse.createTextNode("Failure"));
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);  
	  }catch (ICwServerException e)
	  { 
		 // Server exceptions become a fault document instead of a response.
		 return formFaultResponse(e, "Server");
	  }
   }

   /**
	  * This method processes the getPersistenceSchedule() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@return response: DOM Document; 
	  */
   Node processGetPersistenceSchedule(int componentType,
		 String componentName, String componentVersion)
   {
	  try
	  {
		 int snapshotFrequency = idlMonMgr.IgetPersistenceSchedule(componentType, componentName, componentVersion);
		 apiNode = docResponse.createElement(operation);
		 apiNode.appendChild(docResponse.createTextNode(new Integer(
					   snapshotFrequency).toString()));
		 response.appendChild(apiNode);

		 return ((Node)docResponse);

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");

	  }
   }

   /**
	  * This method processes the setStateMonitoring() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@param stateMonitoring
	  *@return response: DOM Document; 
	  */
   Node processSetStateMonitoring(int componentType,
		 String componentName, String componentVersion,
		 String stateMonitoring)
   {
	  try
	  {
		 boolean result = idlMonMgr.IsetStateMonitoring(componentType, componentName, componentVersion, stateMonitoring);
		 apiNode = docResponse.createElement(operation);
		 if (result == true)
		 {
			apiNode.appendChild(docResponse.createTextNode("Success"));
		 }else
		 {
			apiNode.appendChild(docResponse.createTextNode("Failure"));  
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");

	  }
   }

   /**
	  * This method processes the getStateMonitoring() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@return response: DOM Document; 
	  */
   Node processGetStateMonitoring(int componentType,
		 String componentName, String componentVersion)
   {
	  try
	  {
		 String stateMonitoring = idlMonMgr.IgetStateMonitoring(componentType, componentName, componentVersion);
		 apiNode = docResponse.createElement(operation);
		 apiNode.appendChild(docResponse.createTextNode(stateMonitoring));
		 response.appendChild(apiNode);
		 return ((Node)docResponse); 

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");

	  }
   }

   /**
	  * This method processes the deleteStatisticsForDuration() call
	  *@param startTimeStamp : represents the date from when statistics have to 
	  *be deleted
	  *@param endTimeStamp : represents the date till when statistics have to 
	  *be deleted
	  *@return response: DOM Document; 
	  */
   Node processDeleteStatisticsForDuration(
		 DateDef startTimeStamp, DateDef endTimeStamp)
   {
	  try
	  {
		 boolean result = idlMonMgr.IdeleteStatisticsForDuration(startTimeStamp, endTimeStamp);
		 apiNode = docResponse.createElement(operation);
		 if (result == true)
		 {
			apiNode.appendChild(docResponse.createTextNode("Success"));
		 }else
		 {
			apiNode.appendChild(docResponse.createTextNode("Failure"));  
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");
	  }
   }
   
   /**
    * This method formats a DateDef object into a XML Schema DateTime string
	*
	* @param inDateDef : A DateDef object representing the date to be converted 
	* into a XML Scheme DateTime string
	* @return String : A XML Schema DateTime representation of the DateDef Object
	**/
   String getXMLDateTimeStrFromDateDef(DateDef inDateDef){
	  // The DateDef is converted to a Date first so that it goes through the same formatting as
	  // any other timestamp.
	  Date inDate = ScheduleEvent.getDate(inDateDef);
	  String dateXmlStr = formatXMLDateTimeFromDate(inDate);

	  return(dateXmlStr);
   }
   
   /**
	  * This method takes a Date object and formats a XML Schema DateTime string
	  *
	  * @param iDate : A Date object representing the date to be converted 
	  * into a XML Scheme DateTime string
	  * @return String : A XML Schema DateTime representation of the Date Object
	  **/
	String formatXMLDateTimeFromDate(Date iDate){
	   String contactStr, yrStr, mnthStr, dayStr, hrStr, minStr, secStr, milliStr;
	   String zoneoffsetstr;
	   DecimalFormat decFrm;
	   float zoneoffset;
	   int dstoffset;

	   // break the creation date into components
	   GregorianCalendar gCal = new GregorianCalendar();

	   // we want a fully segmented date
	   gCal.setTime(iDate);

	   // zone offset in hours including any fraction, daylight saving offset in
	   // whole hours; the daylight saving offset is taken off the hour
	   zoneoffset = (float)gCal.get(gCal.ZONE_OFFSET)/(3600*1000);
	   dstoffset = (gCal.get(gCal.DST_OFFSET)/(3600*1000));
	   // With a one-hour daylight saving offset in effect, a local hour of 14 is written as 13.
	   gCal.add(gCal.HOUR_OF_DAY, (-1*dstoffset));

	   // make sure we increment the month!
	   int mnth = gCal.get(gCal.MONTH) + 1;
	   // "00" pads to at least two digits, so month 3 becomes "03"; a four-digit year is
	   // unchanged.
	   decFrm = new DecimalFormat("00");

	   yrStr = decFrm.format(gCal.get(gCal.YEAR)); 

	   mnthStr = decFrm.format(mnth);
	   dayStr = decFrm.format(gCal.get(gCal.DATE));
	   hrStr = decFrm.format(gCal.get(gCal.HOUR_OF_DAY));
	   minStr = decFrm.format(gCal.get(gCal.MINUTE));
	   secStr = decFrm.format(gCal.get(gCal.SECOND));

	   // millisecs are formatted with three digits
	   decFrm = new DecimalFormat("000");
	   // Milliseconds are padded to three digits, so 7 becomes "007".
	   milliStr = decFrm.format(gCal.get(gCal.MILLISECOND));

	   contactStr = yrStr 
		  + "-"
		  + mnthStr
		  + "-"
		  + dayStr
		  + "T"
		  + hrStr
		  + ":"
		  + minStr
		  + ":"
		  + secStr
		  + "."
		  + milliStr;

	   decFrm = new DecimalFormat("00");
	   // Worked example: a ZONE_OFFSET of -18000000 ms gives -5 hours, which is written as
	   // "-05:00"; +5.5 hours is written as "+05:30".
	   int offsetMins = Math.round(Math.abs(zoneoffset) * 60);
	   zoneoffsetstr = (zoneoffset < 0 ? "-" : "+") + decFrm.format(offsetMins / 60)
		  + ":" + decFrm.format(offsetMins % 60);
	   return contactStr + zoneoffsetstr;
	}
   
   /**
	  * This method processes the pollPersistentStatistics() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@param : names represents the name-values pairs criteria used to select 
	  *persistent statistics.
	  *@param startTimeStamp represents the date from which statistics have to 
	  * be polled
	  *@param endTimeStamp represents the date till which statistics have to be 
	  * polled
	  *@return response: DOM Document; 
	  */
   Node processPollPersistentStatistics(int componentType,
		 String componentName, String componentVersion,
		 RequiredMonitorNames[] reqNames,
		 DateDef startTimeStamp, DateDef endTimeStamp)
   {
	  Node persistentMonitors = null;
	  Node monitorName = null;
	  Node persistentMonitorValues = null;
	  Node monitorValue = null;
	  Node timeStamp = null;

	  try
	  {
		 // Each monitor becomes PersistentMonitors holding monitorname and one
		 // PersistentMonitorValues (monitorvalue, timeStamp) per sample. An empty result leaves
		 // the operation element empty.
		 PersistentMonitors[] perMons = idlMonMgr.IpollPersistentStatistics(componentType, componentName, componentVersion, reqNames, startTimeStamp, endTimeStamp);
		 apiNode = docResponse.createElement(operation);
		 for (int i = 0; i < perMons.length; i++)
		 {
			persistentMonitors = docResponse.createElement("PersistentMonitors");
			monitorName = docResponse.createElement("monitorname");
			monitorName.appendChild(docResponse.createTextNode(
					  perMons[i].monitorName));
			persistentMonitors.appendChild(monitorName);
			PersistentMonitorValues[] perMonVal = perMons[i].monitorValuesForTimeStamp;
			for (int j = 0; j < perMonVal.length; j++)
			{
			   persistentMonitorValues = docResponse.createElement("PersistentMonitorValues");
			   monitorValue = docResponse.createElement("monitorvalue");
			   monitorValue.appendChild(docResponse.createTextNode(
						 perMonVal[j].monitorValue));
			   persistentMonitorValues.appendChild(monitorValue);
			   // Here the element is "timeStamp"; the state change log uses "timestamp". Clients
			   // match these names as written.
			   timeStamp = docResponse.createElement("timeStamp");
			   String dateStr = getXMLDateTimeStrFromDateDef(perMonVal[j].timeStamp);
			   timeStamp.appendChild(docResponse.createTextNode(dateStr));
			   persistentMonitorValues.appendChild(timeStamp);
			   persistentMonitors.appendChild(persistentMonitorValues);
			}
			apiNode.appendChild(persistentMonitors);
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");
	  }
   }

   /**
	  * This method processes the resetStatistics() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@return response: DOM Document; 
	  */
   Node processResetStatistics(int componentType,
		 String componentName, String componentVersion)
   {
	  try
	  {
		 boolean result = idlMonMgr.IresetStatistics(componentType, componentName, componentVersion);
		 apiNode = docResponse.createElement(operation);
		 response.appendChild(apiNode);
		 if (result == true)
		 {
			apiNode.appendChild(docResponse.createTextNode("Success"));
		 }else
		 {
			apiNode.appendChild(docResponse.createTextNode("Failure")); 
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);

	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");
	  }
   }

   /**
	  * This method processes the getStateChangeLog() call
	  *@param componentType
	  *@param componentName
	  *@param componentVersion
	  *@param startTimeStamp - represents the date to be used as a starting 
	  *smart date, used for filtering state change activities
	  *@param endTimeStamp - represents the date to be used as a ending smart 
	  *date, used for filtering state change activities
	  *@return response: DOM Document; 
	  */
   Node processGetStateChangeLog(int componentType,
		 String componentName, String componentVersion,
		 DateDef startTimeStamp, DateDef endTimeStamp)
   {
	  Node stateChangeValues = null;
	  Node activity = null;
	  Node timeStamp = null;
	  try
	  {
		 apiNode = docResponse.createElement(operation);
		 // Each entry becomes StateChangeValues with activity followed by timestamp. An empty log
		 // gives an empty operation element.
		 StateChangeValues[] actVals = idlMonMgr.IgetStateChangeLog(componentType, componentName, componentVersion, startTimeStamp, endTimeStamp);
		 for (int i = 0; i < actVals.length; i++)
		 {
			stateChangeValues = docResponse.createElement("StateChangeValues");
			activity = docResponse.createElement("activity");
			timeStamp = docResponse.createElement("timestamp");
			activity.appendChild(docResponse.createTextNode(actVals[i].activity));
			timeStamp.appendChild(docResponse.createTextNode(getXMLDateTimeStrFromDateDef(actVals[i].timeStamp)));
			stateChangeValues.appendChild(activity);
			stateChangeValues.appendChild(timeStamp);
			apiNode.appendChild(stateChangeValues);
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);
	  }catch (ICwServerException e)
	  {
		 return formFaultResponse(e, "Server");
	  }
   }

   /**
	  * This method is used to form the response to the pollMonitors operation
	  *@param monVals
	  *@return a fragment holding one MonitorValues node per monitor value
	  */

   Node formResponseForPollMonitors(MonitorValue[] monVals){
	  Node monitorValues = null;
	  Node allValues = docResponse.createDocumentFragment();
	  Node monitorValuesIn = null;
	  Node name = null;
	  Node value = null;
	  for (int i = 0; i < monVals.length; i++){
		 monitorValues = docResponse.createElement("MonitorValues");
		 name = docResponse.createElement("name");
		 name.appendChild(docResponse.createTextNode(monVals[i].name));
		 monitorValues.appendChild(name);
		 // Child values are rendered by the same method and placed between this entry's name and
		 // value elements.
		 if(monVals[i].MonitorElements.length != 0){
			monitorValuesIn = formResponseForPollMonitors(monVals[i].MonitorElements);
			monitorValues.appendChild(monitorValuesIn);
		 }
		 value = docResponse.createElement("value");
		 value.appendChild(docResponse.createTextNode(monVals[i].value));
		 monitorValues.appendChild(value);
		 allValues.appendChild(monitorValues);
	  } 

	  // Empty when monVals is empty.
	  return allValues;

   }

   /**
	  * This method processes the pollMonitors() call
	  *@param componentName
	  *@param componentType
	  *@param reqNames - names of the monitors to be polled
	  *@return response: DOM Document; 
	  */

   Node processPollMonitors(String componentName, String componentType, RequiredMonitorNames[] reqNames){
	  Node monitorValues = null;
	  try {
		 // This call takes the name before the type, and takes the type as a String, unlike the
		 // other manager calls.
		 MonitorValue[] monVals = idlMonMgr.IpollMonitors(componentName, componentType, reqNames);
		 monitorValues = formResponseForPollMonitors(monVals);
		 apiNode = docResponse.createElement(operation);
		 apiNode.appendChild(monitorValues);
		 response.appendChild(apiNode);

		 return ((Node)docResponse); 
	  }   catch (ICwServerException e) {
		 return formFaultResponse(e, "Server");
	  }
   }

   /**
	  * This method processes the deleteStateChangeLogForDuration() call
	  *@param startTimeStamp - represents the start time used to delete state 
	  * change activities
	  *@param endTimeStamp - represents the end time used to delete state 
	  * change activities
	  *@return response: DOM Document; 
	  */
   Node processDeleteStateChangeLogForDuration(
		 DateDef startTimeStamp, DateDef endTimeStamp)
   {
	  try
	  {
		 boolean result = idlMonMgr.IdeleteStateChangeLogForDuration(startTimeStamp, endTimeStamp);
		 apiNode = docResponse.createElement(operation);
		 if (result == true)
		 {
			apiNode.appendChild(docResponse.createTextNode("Success"));
		 }else
		 {
			apiNode.appendChild(docResponse.createTextNode("Failure")); 
		 }
		 response.appendChild(apiNode);
		 return ((Node)docResponse);
	  }catch (ICwServerException e)
	  {

		 return formFaultResponse(e, "Server");
	  }
   }



}
