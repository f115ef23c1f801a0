package PrineVel.BaseRunTimes;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.IRTEDebuggerCallback;
import PrideTia.IRTEMethodState;
import PrideTia.IRTEMethodStateHelper;
import PrideTia.IRunTimeEntityPOA;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;

import Server.Engine;
import Server.IdlStringEnumeration;

import java.util.Enumeration;

import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 *  The IdlRunTimeEntity class is the IDL interface to RunTime objects.
 *  An instance of this class is an IRunTimeEntityPOA object associated with an
 *  underlying RunTime object that can be invoked using CORBA.
 *
 *  @see PrineVel.BaseRunTimes.BaseRunTimeManager
 */
public class IdlRunTimeEntity extends IRunTimeEntityPOA {
  private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

  /**
   * Every I-method delegates to this manager, and none checks it for null, so it must be set
   * before the first call.
   */
  private BaseRunTimeManager runtimeMgr;

  /**
   * creates a IdlRunTimeEntity object given a runtimeMgr that is not null
   *
   * @param runtimeMgr the manager of the underlying RunTime
   */
  public IdlRunTimeEntity(BaseRunTimeManager runtimeMgr) {
    this.runtimeMgr = runtimeMgr;
  }

  /**
   * creates a IdlRunTimeEntity object given a RunTime name that is not null
   *
   * @param  rtEntityName a not null argument that specifies the name of RunTime
   * @exception ICxServerError 
   */
  public IdlRunTimeEntity(String rtEntityName) throws ICxServerError {
    try {  	  	       // try block start
      Engine engine = EngineGlobals.getEngine();
      // The cast is checked only at run time. A name bound to an object of another kind raises
      // ClassCastException, which the catch below does not convert.
      runtimeMgr = (BaseRunTimeManager)
                        engine.getInterchangeObject(rtEntityName);
    } //try  
    catch(InterchangeExceptions e) {
      // Only the message crosses the CORBA boundary. The cause and stack trace are dropped, and
      // the error code is always 0.
      throw new ICxServerError(e.getMessage(), 0);   
    }
  }

  /**
   * returns the RunTimeManager object associated with the RunTimeEntity
   * object
   * @param  none
   * @exception none
   * @return a BaseRunTimeManager object corresponding to the RunTime object
   * whose method will be invoked.
   */
  public BaseRunTimeManager getObject() {
    return runtimeMgr;
  }

  /**
   * returns the name of the underlying RunTime object whose method will be invoked
   *
   * @param none
   * @exception none
   * @return returns the name of the underlying run time object
   *
   */
  public String IgetName() {
    return runtimeMgr.getName();
  }

  /**
   * gets the version of the underlying RunTime object whose method will be
   * invoked
   *
   * @param none
   * @exception none
   * @return returns the version number of the underlying run time object
   *
   */
  public String IgetVersion() {
    return runtimeMgr.getVersion().toString();
  }

  /**
   * gets a specified property for the RunTime
   *
   * @param  propertyName the property name 
   * @exception ICxServerError
   * @return returns the property value for the property name
   */
  public String IgetProperty(String propertyName) 
    throws ICxServerError {
    try {  	  	       // try block start
      // The RunTimeEntityException type and subType are lost here. A client sees only the message
      // text, as in every other catch in this class.
      return runtimeMgr.getProperty(propertyName);
    } //try
    catch(RunTimeEntityException e) {	     // catch block start
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * sets a specified property for the RunTime
   *
   * @param  propertyName 지정할 property 이름
   * @param value 지정될 property 값
   * @exception ICxServerError 
   * @return returns void
   */
  public void IsetProperty(String propertyName, String value) 
    throws ICxServerError {
    try {   // try block start
      runtimeMgr.setProperty(propertyName, value);
    } // try
    catch(RunTimeEntityException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * gets a specified system property for the RunTime
   *
   * @param propertyName runtime property의 이름
   * @exception ICxServerError 
   * @return returns the property value for the property name
   */
  public String IgetSystemProperty(String propertyName) throws ICxServerError {
    try {	// try block start
      return runtimeMgr.getSystemProperty(propertyName);
    }  // try
    catch(RunTimeEntityException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * sets a specified system property for the RunTime
   *
   *
   * @param propertyName system property의 이름
   * @param value system property의 값
   * @exception ICxServerError 
   * @return returns void
   */
  public void IsetSystemProperty(String propertyName, String value) throws ICxServerError {
    try {	// try block start
      runtimeMgr.setSystemProperty(propertyName, value);
    }  // try
    catch(RunTimeEntityException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * gets the method state for the specified method name
   *
   * @param methodName 조회할 메소드의   이름 
   * @exception ICxServerError
   * @return returns the state corresponding to a particular method
   */
  public IRTEMethodState IgetMethodState(String methodName) throws ICxServerError {
    try {	// try block start
      RTEntityMethodState state = runtimeMgr.getMethodState(methodName);
      // Each call builds a new servant and turns it into a reference on the root POA. Nothing in
      // this class deactivates it afterwards.
      IdlRTEMethodState isImpl = new IdlRTEMethodState(state);
      // servant_to_reference raises ServantNotActive or WrongPolicy when the root POA cannot
      // activate the servant implicitly. Here both become ICxServerError.
      IRTEMethodState is = IRTEMethodStateHelper.
                             narrow(CxCorbaConfig.getRootPOA().servant_to_reference(isImpl));
      return is;
    }  // try
    catch(RunTimeEntityException e) {// catch block start
      throw new ICxServerError(e.getMessage(), 0);
    }
    catch (ServantNotActive ona) {
      throw new ICxServerError(ona.getMessage(), 0);
    } //catch

    catch (WrongPolicy wp) {
      throw new ICxServerError(wp.getMessage(), 0);
    } // catch  
  }

  /**    
   * attaches a debugger callback to the runtime
   *
   * @param dbgCallback a callback object used to generate events
   * @param clientCallbackId clientCallBackId는  client application으로부터
   * 받아온다.
   * @exception ICxServerError 
   * @return returns void
   */
  public void IdebugAttach(java.lang.String clientCallbackId, 
                           IRTEDebuggerCallback dbgCallback) throws ICxServerError {
    try {
      runtimeMgr.debugAttach(clientCallbackId, dbgCallback);
    }
    catch(RunTimeEntityException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * call the debugDetach method on the adapter running the runtime
   *
   * @param none
   * @exception none
   * @return returns void
   */
  public void IdebugDetach() {
    // The debug control calls declare no CORBA exception. Whatever the manager throws reaches the
    // ORB unconverted.
    runtimeMgr.debugDetach();
  }

  /**
   * verifies if the debugger is still running
   *
   * @param none
   * @exception none
   * @return returns true if the debugger is still running
   */
  public boolean IdebugIsAttached() {
    return runtimeMgr.debugIsAttached();
  }

  /**
   * set a break point at a particular step in a particular method of a runtimeMgr
   * object
   * @param stepGraphicId stops at the specified step
   * @param rtEntityName 메소드가 속한  RunTime의 이름
   * @exception none
   * @return returns true if there was indeed a break point set
   */
  public boolean IdebugSetBreakpoint (java.lang.String rtEntityName,
                                      int stepGraphicId) {
    // The runtime name is passed through unchanged, so the manager decides which method the step
    // id belongs to.
    return runtimeMgr.debugSetBreakpoint(rtEntityName, stepGraphicId);
  }

  /**
   * clears a break point at a particular step within a method
   *
   * @param rtEntityName 실행할 RunTime 객체의 이름
   * @param stepGraphicId stops at the specified step
   * @exception none
   * @return returns true if there was indeed a break point cleared
   */
  public boolean IdebugClearBreakpoint(java.lang.String rtEntityName,
                                       int stepGraphicId) {
    return runtimeMgr.debugClearBreakpoint(rtEntityName , stepGraphicId); 
  }

  /**
   * removes all break points in the running method
   *
   * @param none
   * @exception none
   * @return returns void
   */
  public void IdebugClearAllBreakpoints() {
    runtimeMgr.debugClearAllBreakpoints();
  }

  /**
   * gets all break points in the running method
   *
   * @param none
   * @exception none
   * @return returns a string enumeration of all break points in the method
   */
  public IStringEnumeration IdebugGetAllBreakpoints() {
    // This stays null if activation fails. Unlike IgetMethodState, the failure is only logged, and
    // the client receives a null reference instead of an error.
    IStringEnumeration returnEnum = null;
    // A new enumeration servant is activated on every call, just as in IgetMethodState.
    Enumeration enumeration = runtimeMgr.debugGetAllBreakpoints();
    IdlStringEnumeration returnEnumImpl =
      new IdlStringEnumeration(enumeration);
    try {        // try block start
      returnEnum = IStringEnumerationHelper.
                     narrow((CxCorbaConfig.getRootPOA().servant_to_reference(returnEnumImpl)));
    } // try
    // catch block start
    catch (ServantNotActive ona) {
      CxContext.log.logMsg(ona.getMessage());
    }
    catch (WrongPolicy wp) {
      CxContext.log.logMsg(wp.getMessage());
    } // catch
    return returnEnum;
  }

  /**
   * continue execution from current single step
   *
   * @param stopPointHandle needed to get at stored variable information at
   * the current stoppoint
   * @exception none
   * @return returns void
   */
  public void IdebugGo(java.lang.String stopPointHandle) {
    runtimeMgr.debugGo(stopPointHandle);
  }

  /**
   * step into the current function call
   *
   * @param stopPointHandle identifies the current stop point
   * @exception none
   * @return returns void
   */
  public void IdebugStepInto(java.lang.String stopPointHandle) {
    runtimeMgr.debugStepIn(stopPointHandle);
  }

  /**
   * step over the current function call
   *
   * @param stopPointHandle identifies the current stop point
   * @exception none
   * @return returns void
   */
  public void IdebugStepOver(java.lang.String stopPointHandle) {
    runtimeMgr.debugStepOver(stopPointHandle);
  }

  /**
   * get all current variable names for the specified method
   *
   * @param stopPointHandle identifies the current stop point
   * @exception none
   * @return returns a string enumeration of all variable names for the
   * current method
   */
  public IStringEnumeration IdebugGetAllVariables(java.lang.String stopPointHandle) {
    // As in IdebugGetAllBreakpoints, a failed activation returns null and only writes a log entry.
    IStringEnumeration returnEnum = null;
    Enumeration enumeration = runtimeMgr.debugGetAllVariables(stopPointHandle);
    IdlStringEnumeration returnEnumImpl =
      new IdlStringEnumeration(enumeration);
    try {        // try block start
      returnEnum = IStringEnumerationHelper.
                     narrow((CxCorbaConfig.getRootPOA().servant_to_reference(returnEnumImpl)));
    } // try
    catch (ServantNotActive ona) {
      CxContext.log.logMsg(ona.getMessage());
    }
    catch (WrongPolicy wp) {
      CxContext.log.logMsg(wp.getMessage());
    }
    return returnEnum;
  }

  /**
   * gets the value for a particular variable for a particular stop point
   *
   * @param stopPointHandle needed to get access to stored variables
   * in the runtime
   * @param varName 조회할 변수 이름
   * @exception ICxServerError
   * @return returns the current value of the specified variable
   */
  public java.lang.String IdebugGetVariable(java.lang.String stopPointHandle,
                                            java.lang.String varName) throws ICxServerError {
    try {  // try block start
      return runtimeMgr.debugGetVariable(stopPointHandle, varName);
    } // try
    catch(RunTimeEntityException e) {  // catch block start
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * sets the value for a particular variable for a particular stop point
   *
   * @param stopPointHandle needed to get access to stored variables in
   * the runtime manager
   * @param varName specifies the name of the variable
   * @param varValue variable의 값
   * @exception ICxServerError
   * @return returns void
   */
  public void IdebugSetVariable(java.lang.String stopPointHandle,
                                java.lang.String varName,
                                java.lang.String varValue) throws ICxServerError {
    try {  // try block start
      runtimeMgr.debugSetVariable(stopPointHandle, varName, varValue);
    }
    // catch block start
    catch(RunTimeEntityException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }
}
