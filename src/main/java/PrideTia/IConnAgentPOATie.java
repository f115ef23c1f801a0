/*
 * Lets an object implementing IConnAgentOperations be served through the IConnAgentPOA skeleton
 * without extending it: every operation method passes its arguments unchanged to the held delegate
 * and returns the delegate's result, so exceptions thrown by the delegate, including
 * ICwServerException, reach the caller directly. The delegate is set by a constructor and may be
 * replaced later with _delegate(IConnAgentOperations), after which all forwarded calls go to the
 * new object. A POA given to the two-argument constructor overrides the servant's inherited
 * default POA.
 */
package PrideTia;

import GalnoBex.ItIProcessTestDriver;

public class IConnAgentPOATie extends PrideTia.IConnAgentPOA
{
    //
    // Constructor
    //
    public IConnAgentPOATie(PrideTia.IConnAgentOperations delegate) {
        // With this constructor _poa stays null, so _default_POA falls back to the inherited
        // choice.
        this._delegate = delegate;
        }
    public IConnAgentPOATie(PrideTia.IConnAgentOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        // Kept so that _default_POA returns this POA instead of the superclass default.
        this._poa = poa;
        }
    //
    // Get the delegate
    //
    public IConnAgentOperations _delegate() {
        return _delegate;
        }
    //
    // Set the delegate
    //
    public void _delegate(IConnAgentOperations delegate) {
        // Calls that start after this assignment go to the new delegate; passing null makes every
        // later forwarded call fail with NullPointerException.
        this._delegate = delegate;
        }
    //
    // Get the POA that is a parent of the ties
    //
    public org.omg.PortableServer.POA _default_POA() {
        // A POA given at construction takes precedence; otherwise the servant's inherited default
        // is used.
        if (_poa != null) {
            return _poa;
            }
        else {
            return super._default_POA();
            }
        }
    public void testAlive() {
        // The delegate must be set before any call arrives, since each method dereferences it with
        // no null check.
        _delegate.testAlive();
        }
    public void IinitDone(int result) {
        _delegate.IinitDone(result);
        }
    public void Isuspend() {
        _delegate.Isuspend();
        }
    public void Iresume() {
        _delegate.Iresume();
        }
    public void Ideactivate() {
        _delegate.Ideactivate();
        }
    public void Iactivate() {
        _delegate.Iactivate();
        }
    public void IshutdownImmediate() {
        _delegate.IshutdownImmediate();
        }
    public void Iterminate()
        throws ICwServerException {
        // ICwServerException thrown by the delegate propagates unchanged; no catch or translation
        // happens here.
        _delegate.Iterminate();
        }
    public void IpostNewSubBOSpec(java.lang.String boSpec) {
        _delegate.IpostNewSubBOSpec(boSpec);
        }
    public void IpostNewSub(java.lang.String BO_Name,java.lang.String BO_Verb,
                    int perfTraceLevel) {
        _delegate.IpostNewSub(BO_Name,BO_Verb,perfTraceLevel);
        }
    public void IpostUpdateSub(java.lang.String boName, java.lang.String boVerb, int status, int perfTraceLevel) {
        _delegate.IpostUpdateSub(boName, boVerb, status, perfTraceLevel);
        }
    public void IcancelSub(java.lang.String agBOName,
                       java.lang.String agBOVer,
                       java.lang.String agBOSubVerb) {
        _delegate.IcancelSub(agBOName,agBOVer,agBOSubVerb);
        }
    public int IpostBusObj(byteArrayHolder boObj,java.lang.String boObjName,boolean auxInfoIncluded,
                    java.lang.String auxInfo,org.omg.CORBA.StringHolder error)        {
        // The holder objects are passed through as they are, so whatever the delegate stores in
        // boObj and error is what the caller sees afterwards, alongside the returned int.
        return _delegate.IpostBusObj(boObj,boObjName,auxInfoIncluded,auxInfo,error);
        }
    public void IgetStatus(org.omg.CORBA.IntHolder connectorControllerStatus,
                    org.omg.CORBA.IntHolder applicationStatus) {
        // The method returns nothing; both statuses reach the caller only through whatever the
        // delegate places in the two IntHolder arguments.
        _delegate.IgetStatus(connectorControllerStatus,applicationStatus);
        }
    public PrideTia.IConnAgentApplicationSession IgetApplicationSession() {
        return _delegate.IgetApplicationSession();
        }
    public void IupdateConfigProp(java.lang.String name, java.lang.String value) {
        _delegate.IupdateConfigProp(name,value);
        }
    public void IupdateConfigProperty(java.lang.String name, java.lang.String  value) {
        // Forwards to a different delegate method than IupdateConfigProp, although both take the
        // same name and value pair.
        _delegate.IupdateConfigProperty(name,value);
        }
    public java.lang.String IgetConfigProp(java.lang.String name) {
        return _delegate.IgetConfigProp(name);
        }
    public void IdeleteConfigProp(java.lang.String name) {
        _delegate.IdeleteConfigProp(name);
        }
    public void ImaintainAgentConnection()
        throws ICwServerException {
        _delegate.ImaintainAgentConnection();
        }
    public AgentSubInfo[] IgetAllSubscriptions() {
        return _delegate.IgetAllSubscriptions();
                }

    public int IPoll(){
        return _delegate.IPoll();               
                }

	public IControllerWrapper IgetSlaveController(java.lang.String resourceClassName)
		throws ICwServerException {
		// The resource class name goes to the delegate unchanged, and its IControllerWrapper
		// result is returned as is.
		return _delegate.IgetSlaveController(resourceClassName);
	        }

	public void IsendPollKey(char pollKey){
		_delegate.IsendPollKey(pollKey);	
	        }

	public byte[] IgetSerializedAgentMonitors()
		throws ICwServerException {
		return _delegate.IgetSerializedAgentMonitors();
		}

	public perfMonitorInfo[] IgetSerializedAgentPerfMonitors()
		throws ICwServerException {
		return _delegate.IgetSerializedAgentPerfMonitors();
		}

	public void IupdateResources(byte[] serializedReadResults)
		throws ICwServerException {
		_delegate.IupdateResources(serializedReadResults);

		}
    // Connector Test on interface 
        
    public ItIProcessTestDriver ItIgetProcessTestDriver(){
			return _delegate.ItIgetProcessTestDriver();
		}    
    public java.lang.String IgetAgentSlaveName () 
			throws ICwServerException{
			return _delegate.IgetAgentSlaveName();
		}
     
	public java.lang.String IgetResourceClassName (java.lang.String boName) 
                        throws ICwServerException {
                        return _delegate.IgetResourceClassName(boName);
		}

   public int IgetCurrentRestartRetryNumber (java.lang.String resourceClassName) 
                        throws ICwServerException {
                        return _delegate.IgetCurrentRestartRetryNumber(resourceClassName);
                }

   public boolean IcheckIfAnySubscriptionsWereObtained() {
                        return _delegate.IcheckIfAnySubscriptionsWereObtained();
                }

   public boolean IcheckIfRequestProcessedDuringMetadataSync()
			throws ICwServerException {
			return _delegate.IcheckIfRequestProcessedDuringMetadataSync();
		}

   //
   // Retain instance variables.
   //
   private IConnAgentOperations _delegate;
   /**
    * Null unless the two-argument constructor supplied a POA.
    */
   private org.omg.PortableServer.POA _poa;
   }
