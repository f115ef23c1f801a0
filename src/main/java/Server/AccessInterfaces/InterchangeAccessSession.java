/*
 * Serves one client user's CORBA access session: it creates business objects and arrays as CORBA
 * servants, builds business objects from serialized data through data handlers, and runs named
 * collaborations synchronously for the user. Both execute methods follow one path: look up the
 * collaboration, give the input object a new event id and flow context, optionally sequence it
 * through the user's instance queue, execute it, release the queue entry, and map failures to
 * numeric error codes. The session locale is shared state, set from a string by the client or
 * taken from an incoming object when unset, and applied to objects the session creates or returns.
 */
package Server.AccessInterfaces;

import Collaboration.CollaborationManager;

import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.FailedBeforeExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileReturningFromCollaborationException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.IdlBusinessObjectClasses.IdlBusinessObject;
import PrineVel.IdlBusinessObjectClasses.IdlBusinessObjectArray;
import PrineVel.StringMessage;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.IBusinessObjectArrayHelper;
import SydeFen.IBusinessObjectHelper;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;
import SydeFen.IInterchangeAccessSessionPOA;

import Server.InterchangeServerMain;
import Server.OrbObjActivator;

import com.valredor.DataHandlers.DataHandler;

import java.util.Enumeration;
import java.util.Locale;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Servant for the access-session interface; the user name, instance queue and locale are
 * per-instance state kept across calls, so every call on one session reads and updates the same
 * locale.
 */
public class InterchangeAccessSession extends IInterchangeAccessSessionPOA
{
  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * Stays null until setLocale(String) succeeds or an execute method copies the locale of its
   * input object; while null, no locale is pushed onto data handlers or business objects.
   */
  private Locale locale = null;
  private String userName = null;
  /**
   * Per-user queue used to sequence synchronous requests; it is only touched when event sequencing
   * is enabled in CxContext.
   */
  private InstanceQueue instanceQueue = null;
  
  /**
   * Trace levels passed to traceEnabled: level 1 guards queue sequencing messages, level 5 guards
   * full business object dumps.
   */
  private int TRACE_LEVEL1 = 1;
  private int TRACE_LEVEL5 = 5;
  /**
   * Passed as option value and key to every DataHandler this session creates, via
   * setOption(TRACINGSUBSYSTEM, DATAHANDLERS).
   */
  public static String DATAHANDLERS = "DATAHANDLERS";
  public static String TRACINGSUBSYSTEM = "TracingSubSystem";
  /**
   * Operation labels inserted into message 30018 so the error text names the failing operation.
   */
  private static String ICREATEBUSINESSOBJECTFROM = "IcreateBusinessObjectFrom ";
  private static String IEXECUTECOLLABORATION = "IexecuteCollaboration ";
  private static String IEXECUTECOLLABORATIONEXTFMT = "IexecuteCollaborationExtFmt ";
  
  /**
   * Each session gets its own InstanceQueue keyed by the user name, so sequencing is per user
   * rather than shared across sessions.
   */
  public InterchangeAccessSession(String userName)
  {
	this.userName = userName;
	// create instance queue for user.
	instanceQueue = new InstanceQueue(userName);
  }

  /**
   * Builds a servant for the named object with the given verb, applies the session locale if set,
   * registers it through OrbObjActivator and narrows the returned reference; a
   * CorbaActiveObjException becomes an ICxAccessError carrying the same message.
   */
  public IBusinessObject IcreateBusinessObjectWithVerb(String busObjName, String verb) throws ICxAccessError
  {
	  IdlBusinessObject retnObjImpl = new IdlBusinessObject(busObjName, verb);
      if (locale != null && retnObjImpl != null)
      {
      	retnObjImpl.getContent().setLocale(locale);
      }
	  try
	  {
	    IBusinessObject retnObj = IBusinessObjectHelper.narrow(OrbObjActivator.registerObject(retnObjImpl));
	    return retnObj;
	  }
	  catch (CorbaActiveObjException e)
	  {
	    throw new ICxAccessError(e.getMessage());
	  }
  }

  /**
   * Same as IcreateBusinessObjectWithVerb but passes a null verb to the servant.
   */
  public IBusinessObject IcreateBusinessObject(String busObjName) throws ICxAccessError
  {
	  IdlBusinessObject retnObjImpl = new IdlBusinessObject(busObjName, null);
      if (locale != null && retnObjImpl != null)
      {
      	retnObjImpl.getContent().setLocale(locale);
      }
	  try
	  {
	    IBusinessObject retnObj = IBusinessObjectHelper.narrow(OrbObjActivator.registerObject(retnObjImpl));
	    return retnObj;
	  }
	  catch (CorbaActiveObjException e)
	  {
	    throw new ICxAccessError(e.getMessage());
	  }
  }

  /**
   * Creates an array servant and, when a locale is set, pushes it onto each contained business
   * object before registering the array with the ORB.
   */
  public IBusinessObjectArray IcreateBusinessObjectArray(String busObjName) throws ICxAccessError
  {
	  IdlBusinessObjectArray retnObjImpl = new IdlBusinessObjectArray(busObjName);
      if (locale != null && retnObjImpl != null && retnObjImpl.getContent() != null)
      {
      	Enumeration enu = retnObjImpl.getContent().getObjectList();
      	while(enu.hasMoreElements())
      	{
	     	// Elements are cast to BusinessObject; null entries in the object list are skipped
	     	// rather than failing the call.
	     	BusinessObject temp = (BusinessObject)enu.nextElement();   	
    	 	if (temp != null)
     		{
        		temp.setLocale(locale);
      		}
      	}
      }
	  try
	  {
	    IBusinessObjectArray retnObj = IBusinessObjectArrayHelper.narrow(OrbObjActivator.registerObject(retnObjImpl));
	    return retnObj;
	  }
	  catch (CorbaActiveObjException e)
	  {
	    throw new ICxAccessError(e.getMessage());
	  }
  }

  /**
   * Parses serializedData into a business object and exports it as a CORBA reference; any failure,
   * including a null mimeType, is logged as message 30018 and rethrown as ICxAccessError with the
   * same text.
   */
  public IBusinessObject IcreateBusinessObjectFrom(String serializedData, String mimeType) throws ICxAccessError
  {
    try
    {
	  DataHandler dtHandler = null;
	  BusinessObject result = null;

	  // Check if the given string is Valredor BO String format
	  if (mimeType.equalsIgnoreCase("ValreDorBoFormat"))
	  {
		// The special mime type bypasses data handlers: the string is wrapped in a StringMessage
		// and the business object is built directly from it.
		StringMessage str = new StringMessage(serializedData, true);	
		result = new BusinessObject(str);
	  }
	  else
	  {
		// Otherwise a data handler is chosen purely by mimeType, configured with the tracing
		// option and the session locale, then asked to convert the string.
		dtHandler = DataHandler.createHandler(null, mimeType, null, null);
      	    	dtHandler.setOption(TRACINGSUBSYSTEM, DATAHANDLERS);
      		if (locale != null)
      		{
      			// set user's locale for DataHandler
      			dtHandler.setLocale(locale);
      		}
	  	result = (BusinessObject)dtHandler.getBO(serializedData, null);
	  }
      if (locale != null && result != null)
      {
      	// set user's locale into Business Object
	result.setLocale(locale);
      }
      IdlBusinessObject retnObjImpl = new IdlBusinessObject(result);
      // Activates the servant directly on the root POA instead of through OrbObjActivator as the
      // other create methods do.
      IBusinessObject retnObj = IBusinessObjectHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(retnObjImpl));
	  dtHandler = null;
      return retnObj;
    }
    catch (Throwable e)
    {
      String exptionMsg = CxLogging.getExceptionString(e);
      String errorMsg = CxContext.msgs.generateMsg(30018, 6, userName,ICREATEBUSINESSOBJECTFROM , exptionMsg).getMsg();
      CxContext.log.logMsg(CxContext.msgs.generateMsg(30018, 6, userName, ICREATEBUSINESSOBJECTFROM,exptionMsg));
	  throw new ICxAccessError(errorMsg);
    }
  }

  /**
   * Runs a collaboration synchronously on an object the client already holds as a CORBA reference,
   * and returns the result as a new reference; error codes are -1 for lookup or pre-execution
   * failures, -2 during execution, -3 while returning, and 0 otherwise.
   */
  public IBusinessObject IexecuteCollaboration(String collabName, String portName, IBusinessObject businessObject) throws IExecuteCollaborationError
  {
    CollaborationManager myCollab         = null;
    try
    {
      //Find the collaboration
      EngineInterface theEngine = EngineGlobals.getEngine();
      try
      {
	// A collaboration name unknown to the engine fails immediately with code -1, before anything
	// is enqueued.
	myCollab = theEngine.getCollaboration(collabName);
      }
      catch (CxEngineObjectNotFound e)
      {
	throw new IExecuteCollaborationError(e.getMessage(), -1);
      }

      // create a delivery item
      DeliveryItem dItem = new DeliveryItem();

      // Get the CORBA-based content from the Business Object
      IdlBusinessObject businessObjectImpl = null;
      try
      {
	// Converts the client reference back to the local servant; this only works for objects
	// activated on the root POA, and each POA failure maps to code -1.
	businessObjectImpl = (IdlBusinessObject)CxCorbaConfig.getRootPOA().reference_to_servant(businessObject);
      }
      catch (ObjectNotActive ona)
      {
	throw new IExecuteCollaborationError(ona.getMessage(), -1);
      }
      catch (WrongAdapter wa)
      {
	throw new IExecuteCollaborationError(wa.getMessage(), -1);
      }
      catch (WrongPolicy wp)
      {
	throw new IExecuteCollaborationError(wp.getMessage(), -1);
      }

      BusinessObject tempObj=businessObjectImpl.getContent();

      // The first execute call on a session without a locale adopts the input object's locale, so
      // later calls and error messages use it.
      if( locale == null && tempObj != null )
      {
	    // Get and store user's locale value to process exception with correct locale.
	 	locale = tempObj.getLocale();
      }
      // create an object id and associate to input BO
      Object hashCodeObject = new Object();  // used as id-hashcode
      // A new Object is created per call, so each invocation stamps the input with a distinct
      // event identity even when the business object data repeats.
      tempObj.setObjectEventIds(hashCodeObject);

      // update flow context's starting BO information.
	tempObj.updateFlowExecContext(userName, "Access", null);

	// Trace level 2 writes a one-line summary of name, verb and keys; level 3 and above write the
	// same line plus a full dump of the object.
	if ( tempObj.getFlowContext().getTraceLevel() == 2)
	{
		CxContext.trace.write ( tempObj.getName(),0, InterchangeServerMain.getServerName(),
			"Access client sending Business Object "+ tempObj.getName() + "." + tempObj.getVerb() +
				" (Key(s) " + tempObj.getFlowContext().getKey() + ")" + " to the collaboration "+collabName );
	}
	else if( tempObj.getFlowContext().getTraceLevel() >= 3 )
	{
		CxContext.trace.write ( tempObj.getName(),0, InterchangeServerMain.getServerName(),
			"Access client sending Business Object "+ tempObj.getName() + "." + tempObj.getVerb() +
				" (Key(s) " + tempObj.getFlowContext().getKey() + ")" + " to the collaboration "+
				collabName + " & Business Object Dump ", tempObj.dump());
	}
	
      BusinessObject result = null;
      dItem.setContent(tempObj);
      try
      {
      	  // now call enqueue with synchronous true

	  if( CxContext.isEventSequencingEnabled() )
      	  {
	      // Checked before enqueueing so an inactive collaboration is rejected without creating an
	      // instance queue entry that would need releasing.
	      if (!myCollab.isActive())
	      {
		String errorMsg = CxContext.msgs.generateMsg(30003, 6, myCollab.getName()).getMsg();
		throw new IExecuteCollaborationError(errorMsg, -1);
	      }
	      
      	      // For every user request perform sequencing for Synchronous request.
      	      if( traceEnabled(myCollab, TRACE_LEVEL1) ) 
      	      {
		  trace(myCollab,  "AccessSession " +
			userName +". enqueueOnIQSync: perform sequencing of synchronous event " + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() );
	      }
      		
	      // enqueue on IQ to do sequencing
	      enqueueOnIQSync(dItem);
	      
	      if( traceEnabled(myCollab, TRACE_LEVEL1) ) 
      	      {
		  trace(myCollab,  "AccessSession " + userName + 
			". EnqueueOnIQSync: performed sequencing of synchronous event " + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() );
	      }
      	  }

	  // Checked again after sequencing, so the queue entry is released through unlock before
	  // reporting the inactive collaboration with code -1; without sequencing, unlock returns at
	  // once.
	  if (!myCollab.isActive())
	  {
	      unlock(dItem); // remove from IQ for sequencing
	      throw new IExecuteCollaborationError(
		  CxContext.msgs.generateMsg(30003, 6, myCollab.getName()).getMsg()
		  , -1);
	  }
	  
	 if( traceEnabled(myCollab, TRACE_LEVEL5) ) 
      	 {
	     trace(myCollab,  "AccessSession " + userName + " calling collaboration with " + dItem.getContent().dump() );
	 }
	 // Runs the collaboration on the caller's thread and waits for its result.
	 result = myCollab.executeCollaboration(portName, dItem);

	// remove BO from IQ as sync processing completed.
	 unlock(dItem); // remove from IQ as processing completed.
	 	if( traceEnabled(myCollab, TRACE_LEVEL1) )
	 	{	
		    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
		}
	 	
      }
      catch(IExecuteCollaborationError ie )
      {
        // Rethrown unchanged so the inactive-collaboration errors keep code -1 instead of being
        // caught by the Throwable handler below and rewrapped with code 0.
        throw ie;
      }
      catch (InterchangeExceptions e)
      {
      	// Covers sequencing failures from enqueueOnIQSync as well as collaboration failures; the
      	// entry is released first so later requests for the same keys are not held up.
      	unlock(dItem);
	    if( traceEnabled(myCollab, TRACE_LEVEL1) )
	    {	
		    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
		}
		
	// Maps the failure stage to the client error code, for example a
	// FailedWhileExecutingCollaborationException becomes code -2; other InterchangeExceptions
	// become 0.
	if (e instanceof FailedBeforeExecutingCollaborationException)
	  throw new IExecuteCollaborationError(e.getMessage(), -1);
	else if (e instanceof FailedWhileExecutingCollaborationException)
	  throw new IExecuteCollaborationError(e.getMessage(), -2);
	else if (e instanceof FailedWhileReturningFromCollaborationException)
	  throw new IExecuteCollaborationError(e.getMessage(), -3);
	else
	  throw new IExecuteCollaborationError(e.getMessage(), 0);
      }
      catch (Throwable e)
      {
      	  // On failure do proper removal from Queue to free
      	  CxContext.msgs.generateMsg(30018, 6, userName, IEXECUTECOLLABORATION, CxLogging.getExceptionString(e));
  	  // Runtime errors also release the queue entry before being reported with code 0.
  	  unlock(dItem);
  	  
	    if( traceEnabled(myCollab, TRACE_LEVEL1) )
	    {	
	  	    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
	  	}
  	  
	// For other errors like Runtime, Null pointers or any other exceptions
	throw new IExecuteCollaborationError(e.getMessage(), 0);
      }
	 
      if( traceEnabled(myCollab, TRACE_LEVEL5) ) 
      {
	  trace(myCollab,  "AccessSession " + userName + " returning from collaboration with " + result.dump() );
      }

      // Associate user's Locale to Business Object.
      if( locale != null && result != null )
      {
      	result.setLocale(locale);
      }
      
      //put the output BO into the orb
      IdlBusinessObject retnObjImpl = new IdlBusinessObject(result);
      IBusinessObject retnObj = null;
      try
      {
        // The result is registered through OrbObjActivator, and both activator and CORBA system
        // failures are reported with code 0.
        retnObj = IBusinessObjectHelper.narrow(OrbObjActivator.registerObject(retnObjImpl));
      }
      catch (CorbaActiveObjException e)
      {
        throw new IExecuteCollaborationError(e.getMessage(), 0);
      }
      catch (SystemException e)
      {
	throw new IExecuteCollaborationError(e.getMessage(), 0);
      }
      return retnObj;
    }
    finally
    {
		// unset the flow context for the thread
      	CxContext.unsetFlowContext();
    }
  }
	

  /**
  * @return the result business object serialized in the input format.
  */
  public String IexecuteCollaborationExtFmt(String collabName, String portName, String serializedData, String mimeType, String verb) throws IExecuteCollaborationError
  {
    // create BO from external format
    BusinessObject inputBO = null;
    DataHandler dtHandler = null;
    // Parsing happens before the collaboration lookup, so malformed data or an unknown object spec
    // fails with code -1 without touching the engine or instance queue.
    try{
      // Check if the given string is Valredor BO String format
    	if (mimeType.equalsIgnoreCase("ValreDorBoFormat"))
    	{
	    StringMessage str = new StringMessage(serializedData, true);	
	    inputBO = new BusinessObject(str);
    	}
    	else
    	{
	    dtHandler = DataHandler.createHandler(null, mimeType, null, null);
    	    dtHandler.setOption(TRACINGSUBSYSTEM, DATAHANDLERS);
    		if (locale != null)
    		{
    			// set user's locale for DataHandler
    			dtHandler.setLocale(locale);
    		}
    		inputBO = (BusinessObject)dtHandler.getBO(serializedData, null);
	}
	// set the Verb
	inputBO.setVerb(verb);
      if (locale == null && inputBO != null )
      {
          // Get and store user's locale value to process exception with correct locale.
     	    locale = inputBO.getLocale();
      }
    }
    catch(BusObjSpecNameNotFoundException e)
    {
      // An unknown business object spec is logged as message 63; all other parsing errors are
      // logged as message 30016.
      CxContext.log.logMsg(CxContext.msgs.generateMsg(63,6,e.getMessage()).getFormattedMsg());
      throw new IExecuteCollaborationError(e.getMessage(), -1);
    }
    catch(Throwable e)
    {
    	  // For other errors like Runtime, Null pointers or any other exceptions
        CxContext.log.logMsg(CxContext.msgs.generateMsg(30016,1,e.toString()).getFormattedMsg());
        throw new IExecuteCollaborationError(e.getMessage(), -1);
    }

    CollaborationManager myCollab         = null;
    try
    {
      //Find the collaboration
      EngineInterface theEngine = EngineGlobals.getEngine();
      try
      {
        myCollab = theEngine.getCollaboration(collabName);
      }
      catch (CxEngineObjectNotFound e)
      {
	throw new IExecuteCollaborationError(e.getMessage(), -1);
      }
      
      // create a delivery item
      DeliveryItem dItem = new DeliveryItem();

      // create an object id and associate to input BO
      Object hashCodeObject = new Object();  // used as id-hashcode
      // As in IexecuteCollaboration, a new Object per call gives each request its own event
      // identity.
      inputBO.setObjectEventIds(hashCodeObject);

      // update flow context's starting BO information.
	inputBO.updateFlowExecContext(userName, "Access", null);

	if ( inputBO.getFlowContext().getTraceLevel() == 2)
	{
		CxContext.trace.write ( inputBO.getName(),0, InterchangeServerMain.getServerName(),
			"Access client sending Business Object "+ inputBO.getName() + "." + inputBO.getVerb() +
				" (Key(s) " + inputBO.getFlowContext().getKey() + ")" + " to the collaboration "+collabName );
	}
	else if( inputBO.getFlowContext().getTraceLevel() >= 3 )
	{
		CxContext.trace.write ( inputBO.getName(),0, InterchangeServerMain.getServerName(),
			"Access client sending Business Object "+ inputBO.getName() + "." + inputBO.getVerb() +
				" (Key(s) " + inputBO.getFlowContext().getKey() + ")" + " to the collaboration "+
				collabName + " & Business Object Dump ", inputBO.dump());
	}
	
      BusinessObject result = null;
      dItem.setContent(inputBO);
      try
      {
      	  // now call enqueue with synchronous true

	  if( CxContext.isEventSequencingEnabled() )
      	  {
	      // Rejected before enqueueing so no queue entry has to be released.
	      if (!myCollab.isActive())
	      {
		String errorMsg = CxContext.msgs.generateMsg(30003, 6, myCollab.getName()).getMsg();
		throw new IExecuteCollaborationError(errorMsg, -1);
	      }

      	      // For every user request perform sequencing for Synchronous request.
      	      if( traceEnabled(myCollab, TRACE_LEVEL1) ) 
      	      {
		  trace(myCollab,  "AccessSession " +
			userName +". enqueueOnIQSync: perform sequencing of synchronous event " + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() );
	      }
      		
	      // enqueue on IQ to do sequencing
	      enqueueOnIQSync(dItem);
	      
	      if( traceEnabled(myCollab, TRACE_LEVEL1) ) 
      	      {
		  trace(myCollab,  "AccessSession " + userName + 
			". EnqueueOnIQSync: performed sequencing of synchronous event " + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() );
	    	  }
      	  }

	  // Second activity check after sequencing; the entry is released before code -1 is reported.
	  if (!myCollab.isActive())
	  {
	      unlock(dItem); // remove from IQ for sequencing
	      throw new IExecuteCollaborationError(
		  CxContext.msgs.generateMsg(30003, 6, myCollab.getName()).getMsg()
		  , -1);
	  }
	  
	 if( traceEnabled(myCollab, TRACE_LEVEL5) ) 
      	 {
	     trace(myCollab,  "AccessSession " + userName + " calling collaboration with " + dItem.getContent().dump() );
	 }
	 result = myCollab.executeCollaboration(portName, dItem);

	// remove BO from IQ as sync processing completed.
	 unlock(dItem); // remove from IQ as processing completed.
	 
	 	if( traceEnabled(myCollab, TRACE_LEVEL1) )
	 	{	
		    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
			dItem.getBusinessObject().getName() +
			dItem.getBusinessObject().getVerb() + 
			dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
		}
	 	
      }
      catch(IExecuteCollaborationError ie )
      {
          // Keeps the code -1 of errors thrown inside the try instead of letting the Throwable
          // handler turn them into code 0.
          throw ie;
      }
      catch (InterchangeExceptions e)
      {
	    unlock(dItem);
		    
	    if( traceEnabled(myCollab, TRACE_LEVEL1) )
	    {	
			    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
				dItem.getBusinessObject().getName() +
				dItem.getBusinessObject().getVerb() + 
				dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
		}				

		// Same stage-to-code mapping as IexecuteCollaboration: -1 before, -2 during, -3 while
		// returning, 0 for anything else.
		if ( e instanceof FailedBeforeExecutingCollaborationException)
	  		throw new IExecuteCollaborationError(e.getMessage(), -1);
		else if (e instanceof FailedWhileExecutingCollaborationException)
	  		throw new IExecuteCollaborationError(e.getMessage(), -2);
		else if (e instanceof FailedWhileReturningFromCollaborationException)
	  		throw new IExecuteCollaborationError(e.getMessage(), -3);
		else
	  		throw new IExecuteCollaborationError(e.getMessage(), 0);
      }
      catch (Throwable e)
      {
      	  // On failure do proper removal from Queue to free
      	  CxContext.msgs.generateMsg(30018, 6, userName, IEXECUTECOLLABORATION, CxLogging.getExceptionString(e));
  	      unlock(dItem);
  	
		  if( traceEnabled(myCollab, TRACE_LEVEL1) )
		  {	
	  		    trace(myCollab,  "user vame " + userName + ". unlock: remove processed event" + 
		  		dItem.getBusinessObject().getName() +
		  		dItem.getBusinessObject().getVerb() + 
		  		dItem.getBusinessObject().getPrintableKeys() + " from Instance queue"  );
		  }
  	  
  		  // For other errors like Runtime, Null pointers or any other exceptions
  		  throw new IExecuteCollaborationError(e.getMessage(), 0);
      	}
	 
      if( traceEnabled(myCollab, TRACE_LEVEL5) ) 
      {
	  trace(myCollab,  "AccessSession " + userName + " returning from collaboration with " + result.dump() );
      }

      // Associate user's Locale to Business Object.
      if( locale != null && result != null )
      {
      	result.setLocale( locale );
      }
      
      String resultStr = null;
      try
      {
      	// The result is written in the same format the input arrived in, reusing the handler
      	// created while parsing.
      	if (mimeType.equalsIgnoreCase("ValreDorBoFormat"))
        {
			resultStr = result.toStringMessage().toString();
      	}
      	else
      	{
			resultStr = dtHandler.getStringFromBO(result, null);
			dtHandler = null;
      	}
      }
      catch(Exception e)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(30016,1,e.toString()).getFormattedMsg());
	// Serialization failures count as failures while returning, hence code -3.
	throw new IExecuteCollaborationError(e.getMessage(), -3);
      }

      return resultStr;
    }
    finally
    {
	// unset the flow context for the thread
      	CxContext.unsetFlowContext();
    }
  }

  /**
   *
   * Removes the DeliveryItem "deliveryItem" from the Instance
   * queue.
   *
   * @param deliveryItem The delivery item that needs to be removed
   * from the  instance queue.
   *
   */

  public void unlock(DeliveryItem deliveryItem)
  {
    // A no-op when there is no queue or sequencing is disabled, so callers can call it on every
    // exit path without checking those conditions.
    if( instanceQueue == null ) return;
  	
	// If event sequencing not enabled, then just return
  	if( CxContext.isEventSequencingEnabled() == false ) return;
  	
  	// finishRequest releases this item so the next request waiting on the same keys can proceed;
  	// the item it returns is not used here.
  	DeliveryItem nextDeliveryItem=(DeliveryItem)instanceQueue.finishRequest(deliveryItem);
  }

  /**
   * Helper method for debugging purposes
   */
   
   private boolean traceEnabled(CollaborationManager myCollab, int level) 
	{
		// Looks up the trace object registered under the collaboration's name and asks whether the
		// given level is enabled.
		return myCollab.traceObject.getMyTraceObject(myCollab.getName()).isEnabled(level);
	}
	
   /**
   * Helper method for debugging purposes
   */
  private void trace(CollaborationManager myCollab, String msg)
  {
  	myCollab.printTrace(msg);
  }

  /**
   *
   * Wrapper to ensure that the process of enqueueing to the
   * instance queue is done in a synchronous fashion.
   * This method is called only if event sequencing is enabled.
   *
   * @param deliveryItem DeliveryItem to be "sequenced".
   * @exception InterchangeExceptions if sequencing or assigning
   * the request on the instance queue fails
   */

  private void enqueueOnIQSync(DeliveryItem deliveryItem) throws InterchangeExceptions
  {
    try
    {
      // Sequencing runs before assignment; an InterchangeExceptions from either step is wrapped in
      // message 26106 with the user name, and the caller's handler then releases the entry.
      instanceQueue.sequenceRequest(deliveryItem,true);
      instanceQueue.assignRequest(deliveryItem);
    }
    catch (InterchangeExceptions ie)
    {
      CxExceptionObject errMsg = CxContext.msgs.generateMsg(26106, 6, userName,ie.getMessage());
      throw new InterchangeExceptions(errMsg);
    }
  }

  /**
   * @param busObj IBusinessObject
   */

  public void IreleaseBusinessObject(IBusinessObject busObj)
  {
    try
    {
      // Deactivates the object on the root POA by its object id; any exception, for example for a
      // reference that is not active there, is swallowed, so the client never sees a failure.
      byte[] objectId = CxCorbaConfig.getRootPOA().reference_to_id(busObj);
      CxCorbaConfig.getRootPOA().deactivate_object(objectId);
    }
    catch (Exception e)
    {

    }
  }

  /**
   * @param busObjArray IBusinessObjectArray
   */
  public void IreleaseBusinessObjectArray(IBusinessObjectArray busObjArray)
  {
    try
    {
      // Same release path as IreleaseBusinessObject, applied to an array reference.
      byte[] objectId = CxCorbaConfig.getRootPOA().reference_to_id(busObjArray);
      CxCorbaConfig.getRootPOA().deactivate_object(objectId);
    }
    catch (Exception e)
    {

    }
  }

  /**
   * @return java.lang.String
   */
  public String IgetICSVersion()
  {
    EngineInterface theEngine = EngineGlobals.getEngine();
    String retVal = null;
    // Returns null rather than failing when no engine is available.
    if (theEngine != null)
    {
      retVal = theEngine.getICSVersion();
    }
    return retVal;
  }
  
    /** Get the locale associated with this InterchangeAccessSession object.
     */
    private final Locale getLocale()
	{
    	return locale;
	}
	
    /** Set the locale to be associated with this InterchangeAccessSession object.
     */
    private final void setLocale(Locale newLocale)
	{
		locale = newLocale;
	}
	
    /** Set the locale to be associated with this InterchangeAccessSession object
     * from a string such as "en", "en_US" or "en_US_Windows".
     * An invalid string clears the locale.
     *
     * @see setLocale(Locale newLocale)
     */
    public final void setLocale(String locStr)
    {
    	// Stores whatever getLocaleFromString returns, so a rejected string sets the session
    	// locale to null.
    	locale = getLocaleFromString(locStr);
    }

    /**
     * Accepts only ASCII letters and underscores, at least two characters, at most two
     * underscores, and exactly two characters when there is no underscore; for example "en" and
     * "en_US_Windows" pass, while "eng", "en-US" and "a_b_c_d" fail.
     */
    private final boolean isValidLocString(String locStr)
    {
    int i;
    int underNumber = 0;
    char temp;
    
    	if( locStr != null && locStr.length() >= 2 )
    	{
    		for(i=0; i<locStr.length(); i++)
    		{
    			temp = locStr.charAt(i);
    			if( ('a'<=temp && temp<='z') || ('A'<=temp && temp<='Z') )
    			{
    				continue;
    			}
    			else if(temp == '_')
    			{
    				underNumber++;
    			}
    			else
    			{
    				return false;
    			}
    		}
    		
    		if( underNumber > 2 ) return false;
    		if( underNumber == 0 && locStr.length() != 2 ) return false;
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    /**
     * Splits a validated string into language, country and variant; an invalid string or any
     * exception while splitting yields null.
     */
    private final Locale getLocaleFromString(String locStr )
    {
    int index=-1;
    int nextIndex=-1;
    String language="", country="", variant="";
    
    	if(isValidLocString(locStr) == false ) return null;
    	
    	try{

    		index = locStr.indexOf("_");

    		// With no underscore the string must be a two-letter language, so "en" gives a locale
    		// with language "en" and empty country and variant.
    		if( index == -1 )  // no _
    		{
    			if( locStr.length() == 2 )
    			{	
    				language = new String( locStr );
    				return (new Locale(language, country, variant));
    			}
    			else
    			{
    				return null;
    			}
    		}
    		// Possible formats En , En_US, En_US_Windows, _US_
    		else if( (index == 0) && (locStr.length()>=3) ) // start with _ , such as _US_ or _US_Windows or _US
    		{
    			// Strings starting with an underscore have no language; "_US" gives country "US",
    			// "_US_WIN" gives country "US" and variant "WIN", and "__X" returns null because
    			// the second underscore follows the first.
    			nextIndex = locStr.indexOf("_",1);
    			if( nextIndex == (index+1) )
    			{
    				return null;
    			}
    			
    			if( nextIndex == -1 && locStr.length() == 3 )
    			{
    				country = locStr.substring(1,3);
    			}
    			
    			if( nextIndex == (index+3) && locStr.length()>=(nextIndex+1) )
    			{
    				country = locStr.substring(1,3);
    				variant = locStr.substring(nextIndex+1);
    			}
    			
       			return (new Locale(language, country, variant));
    		}
    		else if(index == 2 && locStr.length()>3 ) // start with En, or En_US or Eo_US_Windows
    		{
     			// Here the first underscore is at position 2 and the string is longer than three
     			// characters, so "en_" returns null through the final branch.
     			language = locStr.substring(0,2);
    			// check whether followed by _US
    			nextIndex = locStr.indexOf("_",index+1);
    			// The condition groups as (no second underscore and length 5) or second underscore
    			// at 5; "en_US" and "en_US_Windows" both take "US" as the country.
    			if( nextIndex == -1 && locStr.length() == 5 || nextIndex == (index+3))
    			{
    				country = locStr.substring(3,5);
    			}
    					
    			// Text after a second underscore becomes the variant, so "en_US_Windows" yields
    			// variant "Windows" while "en_US" keeps an empty variant.
    			if( nextIndex > index && locStr.length()>(nextIndex+1) )
    			{
    				variant = locStr.substring(nextIndex+1);
    			}
    			return (new Locale(language, country, variant));
    		}
    		else
    		{
    			// A first underscore at any position other than 0 or 2, such as "abc_de", is
    			// rejected.
    			return null;
    		}
    	
    	}
    	catch(Exception e)
    	{
		    return null;
    	}
    }
    
}
