package PrineVel.Tracing;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.RepositoryException;

import Server.RepositoryServices.ReposBusObjSpecification;

import java.util.Hashtable;

//
//  
//  File:       FlowTrace.java
//
//  Description:
//  This class sets the flowtrace level of Business Objects. The caller 
//  can specify any Business Object and set a trace level through it. The
//  caller can also retrieve the trace level of a specific Business Object.
//
public class FlowTrace {
  private static final String copyrights =
      "(C) Copyright Example Software Ltd 1997, 2003.";
  
  /**
   * Caches the trace level per business object name as an Integer. Null names are never stored.
   */
  private Hashtable flowTrace;
  /**
   * The single instance, created on the first getFlowTrace call and shared after that.
   */
  private static FlowTrace flowTraces = null;
  
  
  //******Function:  FlowTrace()
  //------------------------------------------------------------------------------
  //Description: The constructor creates an empty Hashtable of trace levels.
  //
  //------------------------------------------------------------------------------      
  
  private FlowTrace() {
    flowTrace = new Hashtable();
  } /*endMethod*/
   
  //******Function: getFlowTrace()
  //------------------------------------------------------------------------------
  //Description: This method retrieves the FlowTrace object. This method checks to see
  //             if flowTraces has a FlowTrace object. If the object is not found, it 
  //             creates a new one and return it. 
  //
  //Returns:  	Returns an Object FlowTrace. 
  //
  //------------------------------------------------------------------------------   
   
  public static FlowTrace getFlowTrace() {
    if(flowTraces == null) {
    	flowTraces = new FlowTrace();
    }
    return flowTraces;
  } /*endMethod*/
  
  //******Function: setBusObjFlowTraceLevel(String, int)
  //------------------------------------------------------------------------------
  //Description: This method sets the flowtrace level for the Business Object in the 
  //             hashtable and in the Repository. Levels outside 0 to 5 are set
  //             to 0. If an error other than a repository error occurs, the
  //             previous trace level is restored in the hashtable.
  //
  //Input: 		String busObjName   | This is the name of the BusObj
  //			int flowTraceLevel  | This is the trace level of the BusObj
  //
  //Tracing: 		Writes an error message to the logfile: message 38 on a
  //            repository error, message 2213 on any other error.
  //
  //------------------------------------------------------------------------------   
  public void setBusObjFlowTraceLevel(String busObjName, int flowTraceLevel) throws CxConfigException
  {
    // The previous level is read first so it can be restored later. A cache miss here reads the
    // repository and caches that value.
    int _flowTraceLevel = 0;
    try {
      _flowTraceLevel = getBusObjFlowTraceLevel(busObjName);
    } catch (Exception InvalidValue) {
      _flowTraceLevel = 0;
    }
    
    
    try {
      // Levels outside 0..5 become 0. For example, 7 and -1 are both stored as 0.
      if(flowTraceLevel < 0 || flowTraceLevel > 5) {
        flowTraceLevel = 0;
      }
      
      // The cache is updated before the repository. A RepositoryException leaves the new level
      // cached and only logs it. Any other exception rolls the cache back. For example, with
      // previous level 2 and new level 4, a repository error leaves 4 and any other error restores
      // 2.
      setFlowTraceLevel(busObjName, flowTraceLevel);
      
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      helper.setReposBusObjFlowTraceLevel(busObjName, flowTraceLevel);
    } catch(RepositoryException re) {
      // The three elements fill the parameters of message 38.
      CxVector errorParms = new CxVector(4);
      errorParms.addElement("Business Object ");
      errorParms.addElement(busObjName);
      errorParms.addElement(re.getMessage());
      CxContext.log.logMsg(CxContext.msgs.generateMsg(38, 5, errorParms));
    }catch(Exception e) { //If exception occurs reset the flowtrace level to the previous
      // _flowTraceLevel is 0 if the earlier read threw.
      setFlowTraceLevel(busObjName, _flowTraceLevel);
      CxContext.log.logMsg(CxContext.msgs.generateMsg(2213, 5, e.toString()));
      
    }
  } /*endMethod*/
  
  //******Function: getBusObjFlowTraceLevel(String)
  //------------------------------------------------------------------------------
  //Description: This method first checks to see if the Business Object exists in the
  //             Hashtable. If it does exist, it returns the trace level, else it will 
  //             get the trace level from the Repository and cache it.
  //             Invalid values will return the default value 0.
  //
  //Input: 		String busObjName  | This is the name of the BusObj
  //
  //Returns:  	int flowTraceLevel | This is the trace level of the BusObj
  //
  //Tracing: 	Writes error message 37 to the logfile if the repository
  //            cannot be read.
  //
  //Error Condition: The repository is not available.
  //
  //------------------------------------------------------------------------------   
  public int getBusObjFlowTraceLevel(String busObjName) throws CxConfigException
  {
    //Holds the trace level of the Business Object
    int flowTraceLevel = 0;
    
    // A null name returns 0 without touching the cache or the repository.
    if(busObjName != null) {
      try {
    
        // A cache hit avoids a repository read.
        if (flowTrace.containsKey(busObjName)) {
          flowTraceLevel = ((Integer) flowTrace.get(busObjName)).intValue();
        } else {
          try {
            ReposBusObjSpecification helper = new ReposBusObjSpecification();
            flowTraceLevel = helper.getReposBusObjFlowTraceLevel(busObjName);
        
            // After the first successful read, later calls come from the cache. A
            // RepositoryException caches nothing, so the next call reads again, and this call
            // returns 0.
            setFlowTraceLevel(busObjName, flowTraceLevel);
          } catch (RepositoryException e) {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement("Business Object ");
            errorParms.addElement(busObjName);
            errorParms.addElement(e.getMessage());
            CxContext.log.logMsg(CxContext.msgs.generateMsg(37, 5, errorParms));
          } //end catch
        }
      } catch(NumberFormatException e) {
        // Either exception gives the default level 0.
        flowTraceLevel = 0;
      } catch(NullPointerException e) {
    	  flowTraceLevel = 0;
      }
    }

    return flowTraceLevel;
  } /*endMethod*/
  
  
  //******Function: setFlowTraceLevel(String, int)
  //------------------------------------------------------------------------------
  //Description: This method sets the flowtrace level of the Business Object
  //             in the Hashtable.
  //
  //Input: 		String busObjName  | This is the name of the BusObj
  //			int level          | This is the trace level of the BusObj
  //
  //Error Condition: If the Business Object name is null, nothing is stored,
  //                 because the Hashtable cannot take null as a key.
  //
  //------------------------------------------------------------------------------   
  public void setFlowTraceLevel(String busObjName, int level) {
    // Hashtable throws on a null key, so null names are ignored.
    if (busObjName == null) {
      return;
    }
    flowTrace.put(busObjName, new Integer(level));
  } /*endMethod*/
  
} /*endClass*/
