package JalvoDor;

import PrineVel.BOHandlerInterface;
import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Tracing.TraceObject;
import PrineVel.TransactionBusinessObject;

/**
  *  Implements the BOHandlerInterface for the purpose of multiple BusinessObject operation.
  */
public class BOHandlerBase implements BOHandlerInterface
{
   private static final String copyright = "(C) Copyright Example Holdings 1997, 2003.";

  private String name = null;

  static private String check = "false";

  /**
   * set the name of this class
   * @param name - that name
   */
  protected void setName(String name)
  {
    this.name = name;
  }

  /**
   * get the name of this class
   * @return the name of this class on success, null if it does not exist
   */
  protected String getName()
  {
    return this.name;
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param prop name of the property to be retrieved
   * @return the value of the property
   */
  public String getConfigProp(String prop)
  {
    return AppEndConfig.getConfig().getConfigProp(prop);
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param msg message to be logged
   * @param severity severity of the message
   */
  public void logMsg(String msg, int severity)
  {
    BusObjJavaInterface.getBOJavaIF().logMsg(msg, severity);
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param msg message to be logged
   */
  public void logMsg(String msg)
  {
    BusObjJavaInterface.getBOJavaIF().logMsg(msg);
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param name class name
   * @param level level of trace
   * @param indent spacing
   * @param info information to be written
   * @param filterName filtername
   */
  public void traceWrite(String name, int level, String indent, String info, String filterName)
  {
    if(isTraceEnabled(level))
      traceWrite(name, indent, info, filterName);
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param name class name
   * @param indent spacing
   * @param info information to be written
   * @param filterName filtername
   */
  public void traceWrite(String name, String indent, String info, String filterName)
  {
    // The name argument is not used. Entries always go under the connector name and the
    // ConnectorAgent component.
    CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", indent, info, filterName);
  }

  /** 
   * implements the method in the BOHandlerInterface
   * @param level level of trace
   * @return true if trace is enabled, false otherwise
   */
  public boolean isTraceEnabled(int level)
  {
    TraceObject myTrace = CxContext.trace.getMyTraceObject("ConnectorAgent", AppEnd.getTheEnd().getConnectorName());
    // A missing trace object means tracing is off at every level.
    if((myTrace != null) && myTrace.isEnabled(level))
      return true;
    else
      return false;
  }

  /**
     * Generates a message from some input and CxMsgFormat and returns it
     * @param msgID id of the message to print
     */
  public String generateMsg(int msgID, int msgType, String info, int isGlobal, int argCount, String msg)
  {
    return BusObjJavaInterface.getBOJavaIF().generateMsg(msgID,msgType,info,isGlobal,argCount,msg);
  }


  /**
   * Retrieves the object, checks its reference values against the
   * transactional object and then performs the requested verb.
   * @param theTranObj the TransactionBusinessObject to process
   * @param rtnObj the ReturnStateDescriptor for any errors to be found
   * @return int status of desired operation
   */
  public final int doBestEffort(TransactionBusinessObject theTranObj, 
                                ReturnStatusDescriptor rtnObj)
  {
    BusinessObject theObj = null;
    // Both arrays are sized from the spec's attribute count. The getRef/getAttrValues calls fill
    // them by attribute position.
    Object[] refsValue = new Object[theTranObj.getSpecFor().getAttributeCount()];
    try
    {
      if(isTraceEnabled(5))
        this.traceWrite(null, "", "The Transactional Obj received " + theTranObj.dump(), null);

      // get the reference value in order to retrieve the object first.
      theTranObj.getRefAttrValues(refsValue);

      // This object is built from the reference values only, so the Retrieve reads the
      // application's current state for comparison.
      theObj = new BusinessObject(theTranObj.getName(), refsValue);
      theObj.setVerb("Retrieve");
      int returnStatus = theObj.doVerbFor(rtnObj);     // do the retrieve now
                 
      if (isTraceEnabled(5))
        this.traceWrite(null, "", "The Retrieved object for isolation check " + theObj.dump(), null);

      // Any negative status aborts with that status, except -5. A -5 is only logged as a warning,
      // and processing goes on to the isolation check.
      if (returnStatus <= -1 && returnStatus != -5)    // no -5
      {
        String errorMsg = null;
        logMsg((CxContext.msgs.generateMsg(17118, 
                                          6, 
                                          theObj.getName()).
                                          getFormattedMsg()),6);
 
        errorMsg = CxContext.msgs.generateMsg(17119, 
                                      6, 
                                      AppEnd.getTheEnd().getConnectorName(), 
                                      theObj.getName()).getFormattedMsg();
        rtnObj.setErrorString(errorMsg);
        return returnStatus;
      }
      else if (returnStatus == -5)
      {
        // a warnning
        logMsg((CxContext.msgs.generateMsg(17057, 5).getFormattedMsg()), 6);
      } 
      // reterived value in theObj, attributes match from input theTranObj  
      // compare reference values
      boolean check = theTranObj.equalsRefAttrs(theObj);   
      // The requested verb is never applied when the retrieved reference attributes differ from
      // those of the transaction object. The caller gets -1 and the error string set below.
      if (check == false)        // does not pass the isolation check
      {
        String errorMsg = null;
        logMsg((CxContext.msgs.generateMsg(17116, 
                                           6, 
                                           theObj.getName()).
                                           getFormattedMsg()),6);
 
        errorMsg = CxContext.msgs.generateMsg(17117, 
                                         6, 
                                         AppEnd.getTheEnd().getConnectorName(), 
                                         theObj.getName()).getFormattedMsg();
        rtnObj.setErrorString(errorMsg);
        return -1;         
      }
      // reference values are confirmed to be the same for before and after image in case of Update         
      // now, rebuild the object so that theObj's attributes are the same as      
      // inputted theTranObj

      Object []actValue = new Object[theTranObj.getSpecFor().getAttributeCount()];
      theTranObj.getAttrValues(actValue);
      // The object is rebuilt from the full transaction values, so the verb runs on the incoming
      // data rather than on what Retrieve returned.
      theObj = new BusinessObject(theTranObj.getName(), actValue);
     
      theObj.setVerb(theTranObj.getVerb());

      if(isTraceEnabled(5))
        this.traceWrite(null,"","The business object is " + theObj.dump(),null);
      
      // doVerb finally with the correct info to the business object
      int rtnStatus = theObj.doVerbFor(rtnObj);     

      // Only status 1 writes the resulting values back into theTranObj. Any other status leaves it
      // as it was received.
      if(rtnStatus == 1)   // need to update the theTranObj iff success
      {
        Object []actualValues  = new Object[theTranObj.getSpecFor().getAttributeCount()];
        theObj.getAttrValues(actualValues);
        theTranObj.setAttrValues(actualValues);
      }

      return rtnStatus;
    }
    catch(Exception e)
    {
      // Any exception, including one from dump or message generation, becomes -1. The rtnObj error
      // string is not set on this path.
      logMsg((CxContext.msgs.generateMsg(17110, 
                                       6, 
                                       e.getMessage()).getFormattedMsg()),6);
                                       
      return -1;
    }
  }

  /**
   * This method is used to determine if we need to retrieve the 
   * object to get the original values for the delta event
   * @param theObj to be checked
   * @return boolean true if we need to handle delta
   */
  public final boolean doDeltaCheck(BusinessObject theObj)
  {
    // Delta handling is skipped only when the configured value equals "false", ignoring case. Any
    // other value, including null, makes this return true.
    if (check.equalsIgnoreCase(BusObjJavaInterface.getDeltaSupport( 
                                                  theObj.getName())))
      return false;
    else
      return true;
  }


  /**
   * This method is used to process the delta only event.
   * @param theObj BusinessObject to be processed
   * @param rtnObj ReturnStatusDescriptor used to set the error info
   * @return int indicate the integer status value
   */
  public final int doDeltaWork(BusinessObject theObj, ReturnStatusDescriptor rtnObj)
  {
    try
    {
      // A delta event was received
      if(isTraceEnabled(5))
        this.traceWrite(null, "", "The Obj received " + theObj.dump(), null);

      // Retrieve runs on a clone, so theObj keeps its delta values for createAfterImageFromDelta
      // below.
      BusinessObject retObj = (BusinessObject)theObj.clone();

      // Use a doVerb("retrieve") to get the original values
      retObj.setDelta(false); 
      retObj.setVerb("Retrieve");

      int returnStatus = retObj.doVerbFor(rtnObj);

      // Unlike doBestEffort, -5 is also treated as a failure here.
      if (returnStatus <= -1)               
      {
        logMsg((CxContext.msgs.generateMsg(17115, 
                                          6, 
                                          retObj.getName()).getFormattedMsg()), 6);

        return returnStatus;
      }

      // doVerbFor(retrieve) will set the values of retrieved obj
      if(isTraceEnabled(5))
        this.traceWrite(null,"","The obj returned " + retObj.dump(),null);

      // Create a bus obj with the before & after values and
      // do the update to the application
      retObj.createAfterImageFromDelta(theObj);

      if(isTraceEnabled(5))
        this.traceWrite(null,"","The afterimage object is " + retObj.dump(),null);

      int status = retObj.doVerbFor(rtnObj);

      // This runs whatever status the update returned.
      retObj.copy(theObj);

      return status;
    }
    catch(InterchangeExceptions e)
    {
      logMsg((CxContext.msgs.generateMsg(17114, 
                                       6, 
                                       e.getMessage()).getFormattedMsg()), 6);

      // Only InterchangeExceptions are caught. Runtime exceptions propagate to the caller.
      return -1;
    }
  }

  /**
   * Performs the doVerb operation on the object.
   * @param theObj to do the doVerb to
   * @param rtnObj indicates the status of the operation
   * @return error code
   */
  public int doVerbFor( BusinessObjectInterface theObj,
                          ReturnStatusDescriptor rtnObj)
  {
    return 9999;  // 9999 if this method is not implemented
  }
}
