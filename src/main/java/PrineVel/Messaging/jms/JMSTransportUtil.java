/*
 * Moves connector message objects to and from JMS text messages. The static members hold one
 * shared queue connection and a session pool sized from the consumer-thread count. Each instance
 * holds a wire format and a formatter for converting business-object and admin-command messages.
 * The first instance constructed is stored in util, and the static connection methods log through
 * it, so one must be constructed before initQueueConnection or parseConnectionStr is called. When
 * the wire format equals CwBO ignoring case, objects serialize and parse themselves; any other
 * format goes through the StandaloneMessageFormatter.
 */
package PrineVel.Messaging.jms;

import JalvoDor.AppEndConfig;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.UnknownMimeTypeException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MessageFormatter;
import PrineVel.Messaging.MsgObject;
import PrineVel.Messaging.StandaloneMessageFormatter;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import com.ibm.btools.orion.SerializationException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

public class JMSTransportUtil {
  
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * Source name, passed to the formatter when admin commands are written in a non-CwBO format.
   */
  private String src;
  /**
   * Taken from the brokerName property, the same value initQueueConnection parses as the
   * connection string.
   */
  private String dest;
  private String wireFormat;
  private MessageFormatter formatter;
  /**
   * Optional logging sink; when null, log and trace fall back to standard output.
   */
  private LoggerTracer lt = null;
  /**
   * Gates the trace method only: below 3, trace output is dropped whether or not lt is set.
   */
  private int traceLevel = 0;
  /**
   * One connection shared by every instance; non-null also means initQueueConnection has already
   * succeeded.
   */
  public static QueueConnection qc = null;
  private static JMSTransportUtil util = null;
  public static SessionPool sessionPool = null;
  /**
   * Consumer-thread count plus five, so some sessions stay free beyond those the consumers hold.
   */
  public static int poolSize;
  public static int defaultPoolSize = 20;
  /**
   * Construct the JMSTransportUtil class
   */
  public  JMSTransportUtil(HashMap propMap) throws TransportException {
    src = (String)propMap.get("src");
    dest = (String)propMap.get("brokerName");
    wireFormat = (String)propMap.get("wireFormat");
    // The default matches the CwBO checks below because they ignore case, so a missing wireFormat
    // selects native serialization.
    if (wireFormat == null)
      wireFormat = "CwBo";
    String[] allTypes = new String[1];
    allTypes[0] = wireFormat;

    String brokerType = (String)propMap.get("brokerType");
    // The formatter is told about this one wire format only.
    formatter = new StandaloneMessageFormatter(allTypes, brokerType);
    lt = (LoggerTracer)propMap.get("logTrace");
    String traceLvl = (String)propMap.get("traceLevel");
    try {
      // A missing or non-numeric traceLevel makes Integer.valueOf throw NumberFormatException,
      // which leaves tracing at 0.
      traceLevel = Integer.valueOf(traceLvl).intValue();     
    }
    catch (NumberFormatException ne) {
        traceLevel = 0;
    }
    // Only the first instance is kept, so later instances never replace the logger used by static
    // methods.
    if (util == null)
      util = this;
  }

  /**
   * Static method to open a JMS connection to the broker, with one connection
   * per connector. Throws an exception if there is an initialization error in
   * the JMS engine.
   */
  public static void initQueueConnection(HashMap propMap)   throws TransportException {
    // Connection has already been established
    if (qc != null)
      return;
  
    String numConsumeThreads = (String)propMap.get("numConsumeThreads");
    try {
      // For example, numConsumeThreads "10" gives a pool of 15; a missing or non-numeric value
      // gives defaultPoolSize (20).
      poolSize = Integer.valueOf(numConsumeThreads).intValue() + 5;
    } 
    catch (NumberFormatException ne) {
      poolSize = defaultPoolSize;
    }
    try {
      // create connection factory
    	String factoryClassName = (String)propMap.get("factoryClassName");
    	// The factory class is found by reflection and must declare a public
    	// getQueueConnectionFactory(String, String, String, Integer).
    	Class factoryClass = Class.forName(factoryClassName);
      Class argClass = Class.forName("java.lang.String");
      Class argClassInteger = Class.forName("java.lang.Integer");
      Class[] argArray = new Class[4];
      argArray[0] = argClass;
      argArray[1] = argClass;
      argArray[2] = argClass;
      argArray[3] = argClassInteger;
      Method m = factoryClass.getMethod("getQueueConnectionFactory", argArray);
      // A broker name without ':' indicates the binding mode, otherwise client mode is used.
      Object[] actualParms = new Object[4];
      boolean isLocalBinding = true;
      // Getting the MessageBrokerName property value
      String connectStr = (String) propMap.get("brokerName");
      // Fills actualParms from the broker name; in binding mode only the first slot is set, so the
      // other three arguments are passed as null.
      isLocalBinding = JMSTransportUtil.parseConnectionStr(connectStr, actualParms);
      // The method is static, so the receiver passed to invoke is ignored.
      QueueConnectionFactory connFactory = (QueueConnectionFactory) m.invoke(factoryClass, actualParms);
      // create connection
      if (isLocalBinding) {
        util.log(CxContext.msgs.generateMsg(9054, 5));
        qc = connFactory.createQueueConnection();
      }
      else {
        // Client mode
        String userName = (String) propMap.get("userName");
        String password = (String) propMap.get("password");
        // Only the user name is checked; the password may still be null or blank.
        if (userName == null || userName.trim().equals("")) {
          util.trace("Error in creating client connection - login /password cannot be blank.");
          throw new TransportException(
            new CxExceptionObject("creat connection", 0, 0,
            "Error in creating client connection - login /password cannot be blank."));
        }
        util.log(CxContext.msgs.generateMsg(9055, 5));
        qc = connFactory.createQueueConnection(userName, password);
      }
      // Any old pool is cleaned and replaced by one built on the new connection.
      refreshSessionPool(qc, poolSize);
      return;
    }
    catch (Exception ex) {
        ex.printStackTrace();
        util.trace("Can NOT create JMS connection to queue manager -- "+propMap.get("brokerName"));
        // qc is assigned only after createQueueConnection returns, so this closes a connection
        // made before a later step failed and resets qc, letting a later call try again.
        if (qc != null) {
            try {
              qc.stop();
              qc.close();
            }
            catch (JMSException e2) {
            }
            finally {
              qc = null;
            }
        }
      // Every failure, including a non-numeric port from parseConnectionStr, is turned into a
      // TransportException here.
      throw new TransportException(
        new CxExceptionObject("initQueueConnection", 0, 0,
          "failed to create connection --"+ex));
    }
  }

  /**
   * Parse the MessageBrokerName property and generate the actual parms array with values to be filled in.
   */
  public static boolean parseConnectionStr(String connStr, Object[] actualParms) throws TransportException {
    util.trace("The Connection String is " + connStr);
    if (connStr == null || connStr.trim().length() == 0) {
      throw new TransportException(
        new CxExceptionObject("JMSTransportUtil.parseConnectionStr", 0, 0,
          "jms.MessageBrokerName cannot be empty.."));
    }
    // Check if it is a Local Binding scenario
    if (connStr.indexOf(':') == -1) {
      actualParms[0] = connStr;
      return true;
    }
    else
      // For client connection - we expect ':' to be present
    {
      // Default values assigned
      int firstDelimiterPos = connStr.indexOf(':');
      // Client mode parses manager:channel:host:port; any part that is missing or empty keeps its
      // default. For example, "QM1:CH2:host1:1415" gives QM1, CH2, host1, 1415.
      actualParms[0] = connStr.substring(0, firstDelimiterPos);
      actualParms[1] = new String("CHANNEL1");
      actualParms[2] = new String("localhost");
      actualParms[3] = new Integer(1414);
      try {
        //Search for second ":" starting firstDelimiter+1 pos
        int secondDelimiterPos = connStr.indexOf(':', firstDelimiterPos +1);
        // For "QM1:" there is no second colon, so the end of the string is used; since it is not
        // past the first colon, the channel stays CHANNEL1.
        if (secondDelimiterPos == -1)
          secondDelimiterPos = connStr.length();
        if (secondDelimiterPos > firstDelimiterPos +1 ) {
          actualParms[1] = connStr.substring(firstDelimiterPos+1, secondDelimiterPos);
        }
        //Search for third ":" starting secondDelimiter+1 pos
        int thirdDelimiterPos = connStr.indexOf(':', secondDelimiterPos + 1);
        if (thirdDelimiterPos == -1)
          thirdDelimiterPos = connStr.length();
        // For "QM1::h" the second colon directly follows the first, so the channel keeps its
        // default, and the host becomes "h".
        if (thirdDelimiterPos > secondDelimiterPos+1 ) {
          actualParms[2] = connStr.substring(secondDelimiterPos+1, thirdDelimiterPos);
        }
        if (connStr.length() > thirdDelimiterPos+1) {
        	// Everything after the third colon is read as the port; a non-numeric value throws
        	// NumberFormatException, which the IndexOutOfBoundsException handler below does not
        	// catch.
        	actualParms[3] = Integer.valueOf(connStr.substring(thirdDelimiterPos+1));
        }
      }
      catch (IndexOutOfBoundsException ex) {
       // use the default values
      }
      // False tells the caller to open a client connection with user name and password.
      return false;
    }
  }
  
  /**
   * Static method to stop a JMS connection.
   */
  public static void stopQueueConnection() {
    try {
    	// Expects a pool built by initQueueConnection or getSession; qc is cleared afterwards, so
    	// the next initQueueConnection call opens a new connection.
    	sessionPool.cleanPool();
    	sessionPool = null;
    	qc = null;
    }
    catch (JMSException je) {
      // log exception
      util.trace("error occurred when closing the queueconnection");
    }
  }
  
  public static void refreshSessionPool(QueueConnection qc, int size) throws JMSException {
	  if (sessionPool != null)
		  sessionPool.cleanPool();
	  // Builds the pool on the given connection; the caller must pass an open connection.
	  sessionPool = new SessionPool(qc, size);
  }
  
  public static QueueSession getSession() throws JMSException {
	  if (sessionPool == null) {
		  // Rebuilds a cleared pool from the current qc and poolSize.
		  refreshSessionPool(qc, poolSize);
	  }
	  return sessionPool.getSession();
  }
  
  public static void returnSession(QueueSession qs) throws JMSException{
	  // Sessions from getSession should be returned here so the pool can hand them out again.
	  sessionPool.returnSession(qs);
  }
  /**
   * Generate the JMS type to be set in the outgoing JMS header
   * <br>Syntax: mcd://mrm/&lt;messageSetId&gt;/&lt;boName&gt;?format=&lt;wireFormat&gt;
   */
  public String getJmsType(BusObjMsgObject bomo)
  {
    String boName = bomo.getBusinessObject().getName();
    String messageId ="";
    messageId = AppEndConfig.getConfig().getMessageSetId(boName);
    String wireText = "?format="+wireFormat;
    String jmsType = "mcd://mrm/" +messageId + "/"+boName+wireText;
    // Check if the MessageDomainName value has been set by the user
    String configuredDomainNameHeader = AppEndConfig.getConfig().getConfigProp("RFH2MessageDomain");
    if (configuredDomainNameHeader != null) 
      jmsType = "mcd://"+configuredDomainNameHeader+"/"+messageId + "/"+boName+wireText;
    return jmsType;
  }
    
  /**
   * Method to convert Business Object Message Object into String packaging in different format
   */
  public String convertBOToString(BusObjMsgObject bomo)
  {
    String message = null;

    // convert BO into String
    try {
      if (wireFormat.equalsIgnoreCase("CwBO")) {
        // Native serialization gets an empty return descriptor when none is set.
        if (bomo.getReturnObj() == null)
          bomo.setReturnObj(new ReturnStatusDescriptor());
        message = bomo.serialize();
      }
      else
        message = formatter.convertBOtoString(bomo, wireFormat);
    }
    catch (UnknownMimeTypeException e) {
      log(CxContext.msgs.generateMsg(9056, 6, e.toString()));
    }
    // Null when the formatter rejects the wire format; the failure is only logged.
    return message;

  }

  /**
   * Method to convert String messageto Business Object Message Object
   */
  public BusObjMsgObject convertStringToBO(String msg)  {
  
      BusObjMsgObject bomo = null;
        // convert String to BO
        try {
          if (wireFormat.equalsIgnoreCase("CwBO"))
    	    bomo = BusObjMsgObject.convertStringToBO(msg);
          else
       	    bomo = formatter.convertStringToBO(msg, wireFormat, false);
        }
       catch (UnknownMimeTypeException e) {
         log(CxContext.msgs.generateMsg(9056, 6, e.toString()));
       }
       // Null when the wire format is not recognised; ReceiveAsync logs and drops the message in
       // that case.
       return bomo;
  }

  /**
   * Method to create the TextMessage object with the specified message String
   */
  public TextMessage createTextMessage(QueueSession qs, String message) throws JMSException{
    TextMessage textMessage = ((Session)qs).createTextMessage();
    textMessage.setText(message);
    return textMessage;
  }

  /**
   * Method to update the BusObjMsgObject based on the message String and message properties
   */
  public void updateBomoFromMsg(TextMessage textMsg, BusObjMsgObject boMsgObj) throws JMSException {
    if (textMsg != null) {
      String msg = textMsg.getText();
      BusObjMsgObject bomo = null;
      // In CwBO format the status travels inside the message text itself.
      if (wireFormat.equalsIgnoreCase("CwBO")) {
      // convert String to BO
    	 try {
    	   bomo = new BusObjMsgObject(new StringMessage(msg));
    	 }
    	 catch(SerializationVersionFormatException se) {
           // A versioned parse failure falls back to the delimiter-based layout for the same text.
           bomo = new BusObjMsgObject(new DelimBasedStringMessage(msg));
    	 }
    	  boMsgObj.setReturnObj(bomo.getReturnObj());
    	  boMsgObj.setStatus(bomo.getStatus());
       }
       else {
     	  // set the ReturnStatusDescriptor based on Jms Message properties
     	  try {
       	  bomo = formatter.convertStringToBO(msg, wireFormat, false);
     	  }
     	  catch (UnknownMimeTypeException e) {
       	  log(CxContext.msgs.generateMsg(9056, 6, e.toString()));
     	  }
          // In other formats the status and description come from the Status and Description JMS
          // properties written by setMsgStatusFromBomo.
          String status = ((javax.jms.Message) textMsg).getStringProperty("Status");
          String description = ((javax.jms.Message) textMsg).getStringProperty("Description");
          int intStatus = -1;
          try {
        	  // A missing or non-numeric Status property becomes -1.
        	  intStatus = Integer.valueOf(status).intValue();
          }
          catch (Exception e) {
              intStatus = -1;
          }
          ReturnStatusDescriptor rd = new ReturnStatusDescriptor(intStatus, description);
     	  boMsgObj.setReturnObj(rd);
          boMsgObj.setStatus(intStatus);
       }
      // Update the MsgObject ocMsg
      boMsgObj.setMsg((String)bomo.getMsg());
    }
    else {
      String errMsg = "The return message is null.";
      // A null reply is recorded as status -1 with a fixed description.
      ReturnStatusDescriptor rd = new ReturnStatusDescriptor(-1, errMsg);
      boMsgObj.setReturnObj(rd);
      boMsgObj.setStatus(-1);
    }
    
  }
  
  /**
   * Set the Message property here
   */
  public void setMsgStatusFromBomo(BusObjMsgObject boMsgObj, TextMessage textMsg) throws JMSException{
	 if (boMsgObj != null) {
	   String msg = textMsg.getText();
	   boMsgObj.setMsg(msg);
	   // CwBO text already carries the status, so properties are only written for other formats.
	   if (!wireFormat.equalsIgnoreCase("CwBO")) {
         // Set the properties
         ReturnStatusDescriptor rd = boMsgObj.getReturnObj();
         String rtnStatus = new Integer(rd.getStatus()).toString();
         String rtnDescription = rd.getErrorString();
         // A null description is written as "" so the Description property is always set.
         if (rtnDescription == null)
           rtnDescription = "";
         ((javax.jms.Message)textMsg).setStringProperty("Status", rtnStatus);
         ((javax.jms.Message)textMsg).setStringProperty("Description", rtnDescription);
	   }
	 }
	 else {
	  // With no message object, the reply is marked failed with status -1.
	  String errMsg = "The return message is null.";
      ((javax.jms.Message)textMsg).setStringProperty("Status", "-1");
      ((javax.jms.Message)textMsg).setStringProperty("Description", errMsg);
	 }
  }
  
  /**
   * Method to convert String message to Untyped Message Object
   */
  public UntypedMsgObject convertStringToUntypedMo(String msg) {
    UntypedMsgObject utmo = null;
    String adminCommand="";
    // convert String to utmo
    if (wireFormat.equalsIgnoreCase("CwBO"))
        utmo = new UntypedMsgObject(new DelimBasedStringMessage(msg));
    else {
      try {
        // convert xml string to string cwCommand msg 
        adminCommand = formatter.convertStringtoCwCommand(msg, "XML");
        // The converted command string is passed as both the first and third arguments, with
        // "cookie" as the second.
        utmo = new UntypedMsgObject(adminCommand, "cookie", adminCommand);
      } 
      catch (UnknownMimeTypeException ute) {
        log(CxContext.msgs.generateMsg(9057, 6, ute.toString()));
      }
      catch (SerializationException ex) {
        log(CxContext.msgs.generateMsg(9057, 6, ex.toString()));
      }
      
    }
    // Null when conversion fails; ReceiveAsync then logs and drops the command.
    return utmo;
  }

  /**
   *  Method to convert Untyped Msg Object to String
   */
  public String convertUntypedMoToString(UntypedMsgObject utmo) {
    // Returns "" rather than null when the formatter rejects the format.
    String message = "";
    
    // convert utmo to String
    try {
        if (wireFormat.equalsIgnoreCase("CwBO"))
             message = utmo.serialize();
        else 
        	message = formatter.convertCwCommandtoString(utmo, "XML", src, dest);
    }
    catch (UnknownMimeTypeException e) {
    	log(CxContext.msgs.generateMsg(9056, 6, e.toString()));
    }
        
    return message;
  }

  /**
   * Method to validate the List of queues
   */
  public void validateQueueList(List queueName) throws JMSException {
    Iterator iter = queueName.iterator();
    while ( iter.hasNext() ){
        // The first queue that fails throws, so any queues after it are not checked.
        validateQueue((String) iter.next() );
    }
  }
  
  /**
   * Method to validate the queue
   */
  public void validateQueue(String queueName) throws JMSException {
    QueueSession qSession = null;
    Queue queue = null;
    QueueSender queueSender = null;
    try {
      // A short-lived session and sender on the shared connection show that the queue name
      // resolves; both are closed again in the finally block.
      qSession = qc.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      queue = qSession.createQueue(queueName);
      queueSender = qSession.createSender(queue);
    }
    catch (JMSException je) {
      log(CxContext.msgs.generateMsg(9060, 6, queueName));
      handleJMSException(je);
      // After logging, the original exception is rethrown so the caller sees the failure.
      throw je;
    }
    finally {
      if (queueSender != null) {
        queueSender.close();         
        queueSender = null;
      }
      
      if (qSession != null) {
        qSession.close();         
        qSession = null;
      }
    }
    if (isTraceEnabled(5)) 
      trace(queueName+" -- is validated.");
  }
  
  /**
   * Method to handle the JMS Exception
   */
  public void handleJMSException(JMSException je) {
      // With tracing at level 3 through lt, the stack trace goes to the trace sink; otherwise it
      // goes to standard error only when traceLevel is above 3.
      if (isTraceEnabled(3)) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        je.printStackTrace(pw);
        lt.trace(sw.toString());
      }
      else 
        if (traceLevel > 3)
          je.printStackTrace();
    
        log(CxContext.msgs.generateMsg(9061, 6, je.toString()));
        // The linked provider exception and its error code are logged only when one is present.
        Exception e1 = je.getLinkedException();

        String eCode = je.getErrorCode();
        if (e1 != null) 
          log(CxContext.msgs.generateMsg(9062, 6, eCode, e1.toString()));  
  }
  
  /** Helper method to invoke the Logging interface */
  public void log(CxExceptionObject msg) {
    if (lt == null)
      System.out.println(msg.getMsg());
    else
      lt.log(msg);
  }
  /** Helper method to invoke the Trace interface */
  public void trace(String msg) {
    if (traceLevel < 3) 
      return;
    if (lt == null)
      System.out.println(msg);
    else
      lt.trace(msg);
  }
  
  public boolean isTraceEnabled(int level) {
    // This gate depends only on lt, whereas trace checks traceLevel, so the two can disagree.
    if (lt == null)
      return false;
    else
      return lt.isTraceEnabled(level);
  }
  
  public void updateWSDLinfo(Message jmsMsg, MsgObject mo, boolean sync) throws JMSException {
    if (mo instanceof BusObjMsgObject) {
      BusinessObject bo = ((BusObjMsgObject)mo).getBusinessObject();
      String boName = bo.getName();
      String boVerb = bo.getVerb();
  
        if (sync) {
          // For example, BO "Customer" with verb "Create" gives binding
          // "CustomerAgentRequestBinding" for sync and "CustomerAgentDeliveryBinding" otherwise,
          // and operation "CustomerCreate".
          jmsMsg.setStringProperty("WSDLBinding", boName+"AgentRequest"+"Binding");
	    }
	      else { // event delivery
	        jmsMsg.setStringProperty("WSDLBinding", boName+"AgentDelivery"+"Binding");
        }
        jmsMsg.setStringProperty("WSDLOperation", boName+boVerb);
      }
      else {
        // Any object that is not a BusObjMsgObject is cast to UntypedMsgObject, and its message
        // text becomes the operation.
        jmsMsg.setStringProperty("WSDLBinding", "CwConnectorCommandBinding");
        jmsMsg.setStringProperty("WSDLOperation", ((UntypedMsgObject)mo).getMsg().toString());
      }
    }
      
  public void setLoggerTracer(LoggerTracer lt) {
    this.lt = lt;
  }

public void makeMsgPropertiesWritable(Message retTextMsg) throws JMSException 
{
  // make the message properties writable
  HashMap propertyMap = new HashMap();
  // Properties of a received JMS message are read-only until clearProperties is called, so they
  // are copied out first and written back afterwards.
  Enumeration propertyNames = retTextMsg.getPropertyNames();
  while (propertyNames.hasMoreElements()) {
    String pName = (String)propertyNames.nextElement();
    // Remove JMS headers
    if (pName.startsWith("JMS"))
    continue;
    Object pObject = retTextMsg.getObjectProperty(pName);
    propertyMap.put(pName, pObject);
  }
  retTextMsg.clearProperties();
  
  Set entries = propertyMap.entrySet();
  Iterator it = entries.iterator();
  while (it.hasNext()) {
    Map.Entry entry = (Map.Entry)it.next();
    String pName = (String)entry.getKey();
    Object pObject = entry.getValue();
    retTextMsg.setObjectProperty(pName, pObject);
  }
}            
      
}
