package PrineVel.BaseRunTimes;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusObjAndSpecSerializer;
import PrineVel.BusinessObject;
import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionFactoryException;
import PrineVel.CwDBConnection.CwDBConstants;
import PrineVel.CwDBConnection.CwDBTransactionException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.QueueLL;
import PrineVel.Tracing.Trace;

import Server.CwDBConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Abstract base for runtime entities. Steps run by dequeuing continuation contexts, and the _code*
 * methods enqueue the contexts that follow. It also holds named runtime variables, trace and log
 * helpers, and the DB connections obtained through it.
 */
public abstract class BaseRunTimeEntity implements CwDBConstants
{
	private static final String copyright =
"(C) Copyright IBM Corporation 1997, 2003.";

	public static final int TRC_OPS          = 1;  //Level 1 is Ops, always printed
	public static final int TRC_EVENT_OPS    = 2;  //Level 2 is Event Ops, tracing of runtime variables
	public static final int TRC_STATE_ACTIVITY = 3;//Level 3 is State transition tracing

	// runtime variables
	private   QueueLL contextQueue;  // Queue to store the continuation contexts
	protected RunTimeContinuationCtx _currCC;  // Current CC
	/**
	 * reInitCommon refills these four arrays from the manager's matching init arrays, using each
	 * runtime array's own length.
	 */
	protected  boolean[] _bc = new boolean[1];  // array of _bc's
	protected  int[] _bcNext = new int[1];  // array of _next if _bc==true
	protected  String[] _exp = new String[1];  // array of exp expressions
	protected  int[] _expHdl = new int[1];  // array of _nextException for exp expressions
	/**
	 * Holds cc.nextNode after each dequeue.
	 */
	private    int methodState;  // step last dequeued for execution
	protected int _executionPathCount; // Number of execution paths of child of a parallel split
	private CxHashMap runtimeVariables; //Hashtable to store different RunTime Variables
	private boolean exitNow = false;//flag of exiting a path

	//methods and data members used to aid debugging the RunTimeEntities
	private BaseRunTimeManager myManager;       // RTE manager that owns this RTE
	private String rtEntityName;            // Name of the RTE
	protected String msgPrefix;             // Prefix for continuation trace message
	private String prefix;				   //Prefix of Log prefix of this RT Entity
	private String instanceId = null;       // Used while debugging to identify the instance
	protected String runningMethod;         // The method currently executing
	protected String methodInstanceName;
	protected CxMsgFormat msgFormat;                // Used for message logging

	private Trace traceObject;  // Trace Object;

	// DB support
	private CxVector m_cwDBConnections;
	/**
	 * Tri-state cache for the ImplicitDBTransactionBracketing system property. It stays UNKNOWN
	 * until the first call to implicitDBTransactionBracketing and is never reset afterwards.
	 */
	private int IMPLICIT_DB_TRANX_UNKNOWN = -1;
	private int IMPLICIT_DB_TRANX_FALSE   = 0;
	private int IMPLICIT_DB_TRANX_TRUE    = 1;
	private int m_implicitDBTransactionBracketing = IMPLICIT_DB_TRANX_UNKNOWN;

	//Method States.
	public static final int SUSPENDED = 0;
	public static final int RUNNING = 1;

	// recording request status after a requestStep.
	protected static final String STATUS_NONE      = "NONE";  // request is not yet issued
	protected static final String STATUS_FAIL      = "FAIL";  // request fails
	protected static final String STATUS_SUCCEED   = "SUCCEED";//request is successful
	protected static final String STATUS_UNKNOWN   = "UNKNOWN";  // unknown request type

	// exception types
	public static final String MissingIdException    = "MissingIdException";
	public static final String ObjectException      = "ObjectException";
	public static final String AttributeException   = "AttributeException";
	public static final String OperationException   = "OperationException";
	public static final String ConsumerException    = "ConsumerException";
	public static final String SystemException      = "SystemException";
	public static final String BranchException      = "BranchException";
	public static final String TransitionException  = "TransitionException";
	public static final String InterruptedException = "InterruptedException";
	/**
	 * Handler entries with this name catch any type that has no exact match; see _codeException.
	 */
	public static final String AnyException         = "AnyException";
	public static final String DebugException       = "DebugException";
	public static final String JavaException        = "JavaException";

	//Public Methods

	public BaseRunTimeEntity()
	{
		//Initialize rtEntityName and current state, common to
		//all run time subClasses
		rtEntityName = "";
		contextQueue = new QueueLL();
		runtimeVariables = new CxHashMap();

		msgPrefix = "";
		msgFormat = null;
	}

	//Resets the common state, then calls reInitSpecific()
	final void reInitCommon()
	{
		rtEntityName = "";
		// Resets per-run state but keeps myManager, instanceId, the DB connection list and the
		// cached bracketing flag. rtEntityName, msgPrefix and traceObject are cleared, so
		// configure must run again to restore the name and tracing.
		contextQueue.removeAllElements();
		runtimeVariables.clear();
		msgPrefix = "";
		msgFormat = null;

		_executionPathCount = 0;
		methodState =  SUSPENDED;

		_currCC = null;

		//copy the initial bc, bcNext, exp, expHdl from the manager
		System.arraycopy(myManager._bc_init,0,_bc,0,_bc.length);
		System.arraycopy(myManager._bcNext_init,0,_bcNext,0,_bcNext.length);
		System.arraycopy(myManager._exp_init,0,_exp,0,_exp.length);
		System.arraycopy(myManager._expHdl_init,0,_expHdl,0,_expHdl.length);

		traceObject= null;
		msgFormat = null;

		exitNow = false;

		// Runs last so the subclass sees the common state already reset.
		reInitSpecific();
	}

	// method should be overriden by subclasses
	public void reInitSpecific()
	{
		// Default only reports to standard output; subclasses reset their own state here.
		System.out.println("reInitSpecific method not overridden");
	}

	//Set the manager, rtEntityName, trace object, message prefix and message format.
	public void  configure(BaseRunTimeManager manager,Trace trace, Object msgFormat)
	throws RunTimeEntityException
	{
		// msgPrefix is the manager name plus ": ", for example "Order" becomes "Order: ". A
		// msgFormat that is not a CxMsgFormat throws ClassCastException.
		myManager = manager;
		rtEntityName = myManager.getName();
		traceObject = trace;
		msgPrefix = rtEntityName + ": ";
		this.msgFormat = (CxMsgFormat) msgFormat;
	}

	/**
	 * This is called when creating a new RTE
	 */
	final public void  setInstanceId()
	{
		// New RTE if instance id is null
		if ( instanceId == null )
		{
			// Set once from toString and never cleared by reInitCommon. The debugger uses it to
			// identify this instance in _dequeueCC.
			instanceId = this.toString();
		}
	}

	/**
	 * This method can be called by debugger when RTE already exists
	 */
	final public String  getInstanceId()
	{
		if ( instanceId == null )
		{
			setInstanceId();
		}

		return instanceId;
	}

	//Returns the rtEntityName of the RunTimeEntity
	final public String getName()
	{
		return rtEntityName;
	}

	public RTEntityMethodState getState()
	{
		// Returns a new object holding the current name and last dequeued step.
		RTEntityMethodState mState = new RTEntityMethodState();
		mState.name = rtEntityName;
		mState.executionState = methodState;

		return mState;
	}

	final void printTrace(String buffer)
	{
		// Needs both traceObject and myManager to be set.
		traceObject.write(rtEntityName, myManager.strOwnerType, "", msgPrefix + buffer);
	}


	/**
	 * Returns trace level
	 */
	public int getTraceLevel()
	{
		// Check Global trace flag flag

		if (Trace.globalTraceOff) return 0;

		// The global switch overrides any per-entity level.
		if (traceObject != null)
		{
			return traceObject.getMyTraceObject(rtEntityName,
			                                    myManager.strOwnerType).getLevel();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Check if trace level is enabled for this BRT
	 */
	final public boolean isTraceEnabled(int traceLevel)
	{
		// check Global trace flag
		if (Trace.globalTraceOff) return false;

		if (traceObject != null)
		{
			return traceObject.getMyTraceObject(rtEntityName,myManager.strOwnerType). isEnabled(traceLevel);
		}
		else
		{
			// without a trace object, fall back to the flow trace level of the current thread
			if ( CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3 )
				return true;
			else
				return false;
		}
	}

	//runtimeVariables<String,BusObj>, 2nd String is Serial data
	public Enumeration _getAllVariables()
	{
		return runtimeVariables.keys();
	}

	//runtimeVariables<String,BusObj>, 2nd String is Serial data
	public final String _getSerializedVariable(String varName)
	{
		// Returns null for a name that is not registered.
		BusObj busObj = (BusObj)runtimeVariables.get(varName);
		if ( busObj == null )
		{
			return null;
		}
		return BusObjAndSpecSerializer.serialize(busObj._getContent());
	}

	//Modifies the attribute value a BusObj
	//runtimeVariables<String,BusObj>, 2nd String is Serial data
	public void _setSerializedVariable(String varName, String varValue)
	throws RunTimeEntityException
	{
		// The name must already be registered through _addVariable, because the lookup result is
		// used without a null check. The content of the existing BusObj is replaced, not the map
		// entry, so holders of that BusObj see the new content.
		BusObj busObj = (BusObj)runtimeVariables.get(varName);
		BusinessObject bo = BusObjAndSpecSerializer.deSerialize(varValue);
		try {
			busObj._setContent(bo);
		} catch (CollaborationException e) {
			// Wraps CollaborationException so callers only deal with RunTimeEntityException.
			throw new RunTimeEntityException(msgPrefix + "busObj._setContent(bo)", e.toString());
		}
	}

	/**
	 * Adds a runtime variable to local hashtable.
	 */
	public void _addVariable(String varName,BusObj busObj)
	{
		// A second put with the same name replaces the earlier BusObj.
		runtimeVariables.put(varName,busObj);
	}

	/**
	 * Removes a runtime variable from local hashtable.
	 */
	public void _removeVariable(String varName)
	{
		runtimeVariables.remove(varName);
	}

	/**
	 * enqueue the cc to internal queue when the continuation contex is suspended
	 * @param cc - continuation of the runtimeentity
	 */
	public void _enqueueCC(RunTimeContinuationCtx cc)
	{
		_enqueueCC(cc, null);
	}

	/**
	 * enqueue the cc to internal queue when the continuation contex is suspended
	 * @param cc - continuation of the runtimeentity
	 * @param label - label of context
	 */
	public void _enqueueCC(RunTimeContinuationCtx cc, String label)
	{
		// print completed step trace
		if (isTraceEnabled(TRC_STATE_ACTIVITY))
		{
			// Only contexts with internalState 0 are traced as completed steps. Returning contexts
			// are queued without a trace line.
			if (cc.internalState == 0)
			{
				if (label == null)
				{
					printTrace("Completed Step" + cc.prevNode + ", Status =" + cc.requestStatus);
				}
				else
				{
					printTrace("Completed Step" + cc.prevNode + " at attribute " + label + ", Status =" + cc.requestStatus);
				}
			}
		}

		contextQueue.enqueue(cc);
	}//end of _enqueueCC

	/**
	 * dequeue the cc from internal queue in order to restart the process
	 * @return a RunTimeContinuationCtx
	 */
	public RunTimeContinuationCtx _dequeueCC()
	{
		return _dequeueCC(null);
	}

	/**
	 * dequeue the cc from internal queue in order to restart the process
	 * @return a RunTimeContinuationCtx
	 * @param label - label of context
	 */
	public RunTimeContinuationCtx _dequeueCC(String label)
	{
		try
		{
			RunTimeContinuationCtx cc;
			do
			{
				// While debugging, this loop takes the next context whenever dbgReachStopPoint
				// returns true for the current one. This method does not put that context back
				// itself.
				cc = (RunTimeContinuationCtx)contextQueue.dequeue(true);
			}
			while (myManager != null && myManager.dbgIsDebugging && myManager.dbgReachStopPoint(instanceId,runningMethod, cc));

			// print starting step trace
			if (isTraceEnabled(TRC_STATE_ACTIVITY))
			{
				if (cc.internalState == 0)
				{
					if (label == null)
					{
						printTrace("Starting Step" + cc.nextNode + ", Status =" + cc.requestStatus);
					}
					else
					{
						printTrace("Starting Step" + cc.nextNode + " at attribute " + label + ", Status =" + cc.requestStatus);
					}
				}
			}

			// methodState records the step about to run, which is what getState reports.
			methodState = cc.nextNode;
			return cc;
		}//end of try
		catch(InterruptedException e)
		{
			// package to issue an exception cc for InterruptedException
			RunTimeContinuationCtx interruptCC = new RunTimeContinuationCtx(0,0,0,0);
			interruptCC.requestStatus = 1;
			interruptCC.exceptionType = "InterruptedException";
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			e.printStackTrace(new PrintWriter(baos, true));
			CxExceptionObject expObj = CxContext.msgs.generateMsg(12520, 6,
			                           CxMsgFormat.createParamList(msgPrefix, methodInstanceName, "_dequeueCC", baos.toString()));
			interruptCC.exceptionMsg = expObj.getMsg();
			// The interrupt context is both returned and left at the head of the queue, so the
			// next dequeue also yields it.
			contextQueue.enqueueAtHead(interruptCC);
			return interruptCC;
		}//end of catch
	}

	/**
	 * Removes all continuation contexts with the same specified parent CC from the queue.
	 * @param parentId the parent CC ID.
	 * @returns Number of CCs killed.
	 */
	public int _killAllCCOfSameParent(int parentId)
	{

		int numKilled = 0;
		// Draining and refilling happen under the queue's lock, so other code that synchronizes on
		// contextQueue never sees it half-emptied. The relative order of the kept contexts is
		// preserved.
		synchronized( contextQueue )
		{
			CxVector remainingCC = new CxVector();
			try
			{
				RunTimeContinuationCtx cc;
				while ( !contextQueue.isEmpty() )
				{
					cc  = (RunTimeContinuationCtx)contextQueue.dequeue(false);

					// Example: queue [A(parent 1), B(parent 2), C(parent 1)] with parentId 1
					// leaves [B] and returns 2.
					if ( cc.parentNode != parentId )
					{
						remainingCC.addElement(cc);
					}
					else
					{
						numKilled++;
					}
				}

				for( int i = 0; i < remainingCC.size(); i++ )
				{
					contextQueue.enqueue( (RunTimeContinuationCtx)remainingCC.elementAt(i) );
				}
			}//end of try
			catch(InterruptedException ignore) {} // should not occur
		} //end of synchronized
		return numKilled;
	}

	/**
	 * get the status
	 * @return boolean, the current value of 'status'
	 *
	 */
	public boolean _getExitStatus()
	{
		return exitNow;
	}

	/**
	 * set the status
	 *
	 */
	public void _exitNow( boolean bExit)
	{
		exitNow = bExit;
	}

	/**
	 * Functions available to be called from BrtLanguage
	 */

	/**
	 * Return the value of a private data public member variable
	 * "" is returned if the specified property doesn't exist
	 * @param  pdName the name of the the private data public member variable
	 * @return vlaue of the private data pulic meber variable
	 */
	public final String  getConfigProperty(String pdName)
	{
	    // With no manager this returns "0", so existsConfigProperty reports true for any name. A
	    // lookup that throws yields "".
	    if (myManager == null)
        {
            return "0";
        }

	    try
		{
		    return myManager.getProperty(pdName);
		}
		catch (InterchangeExceptions e)
		{
			return "";
		}
	}

	/**
	 * Return the value of a system properties.
	 * @param  pdName the name of the the system property
	 * @return vlaue of the system property
	 */
	final public String  getSystemProperty(String pdName)
	{
		try
		{
			// Unlike getConfigProperty, this has no manager check, so configure must have run.
			return myManager.getSystemProperty(pdName);
		}
		catch (InterchangeExceptions e)
		{
			return "";
		}
	}

	/**
	 * Return an array of strings - a list of values
	 * for a <b>configuration property</b> private data
	 * separated by semicolon
	 * @param pd_name - the property to be retrieved
	 * @return String[] the list of values for this property
	 */
	protected final String[] getConfigPropertyList(String pd_name)
	{
		// parse pd value
		try
		{
			// StringTokenizer skips empty tokens, and each value is trimmed. Example: "a; b;;c"
			// gives ["a","b","c"]. A lookup that throws gives an empty array.
			StringTokenizer st = new StringTokenizer(myManager.getProperty(pd_name), ";");
			String[] ret = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens())
			{
				ret[i] = st.nextToken().trim();
				i++;
			}

			return ret;
		}
		catch (InterchangeExceptions e)
		{
			return new String[0];
		}
	}

    // see comments in <code>getConfigPropertyList(String)</code>
	protected final String[] getConfigPropertyArray(String pd_name)
	{
		return getConfigPropertyList(pd_name);
	}

	/**
	 * Check if the private data public member variable exists
	 * @param pd_name - name of the private data public member variable to be checked
	 * @return boolean - true if it exists or false otherwise
	 */
	final public boolean existsConfigProperty(String pd_name)
	{
		// A property whose value is the empty string reports as missing.
		return (!(getConfigProperty(pd_name)).equals(""));
	}

	final public boolean not(boolean bvalue)
	{
		return (!bvalue);
	}

	public final CwDBConnection getDBConnection(String wPoolName)
		throws CwDBConnectionFactoryException
	{
		return getDBConnection( wPoolName, implicitDBTransactionBracketing());
	}

	public final CwDBConnection getDBConnection(String wPoolName, boolean wImplicitTransactionBracketing)
		throws CwDBConnectionFactoryException
	{
		// Every connection handed out is recorded, one entry per call even for the same pool, so
		// implicitEndDBTransaction and implicitReleaseDBConnections cover all of them.
		CwDBConnection cn = CwDBConnectionFactory.getInstance().getDBConnection(wPoolName, msgPrefix, wImplicitTransactionBracketing);
		if (m_cwDBConnections == null)
		{
			m_cwDBConnections = new CxVector();
		}
		m_cwDBConnections.add(cn);
		return cn;
	}
		
	
	public final boolean implicitDBTransactionBracketing()
	{
		// Only the value "false", in any case, disables bracketing. Any other value, including the
		// "" returned when the lookup throws, enables it.
		if (m_implicitDBTransactionBracketing == IMPLICIT_DB_TRANX_UNKNOWN)
		{
			String value = getSystemProperty("ImplicitDBTransactionBracketing");
			if ("false".equalsIgnoreCase(value))
			{
				m_implicitDBTransactionBracketing = IMPLICIT_DB_TRANX_FALSE;
			}
			else
			{
				m_implicitDBTransactionBracketing = IMPLICIT_DB_TRANX_TRUE;
			}
		}
		return (m_implicitDBTransactionBracketing != IMPLICIT_DB_TRANX_FALSE);
	}
	
	public final void implicitEndDBTransaction(int wComponentType, boolean wCommitTransaction)
		throws CwDBTransactionException
	{
		if (m_cwDBConnections == null) { return; }
		boolean needFix = false;
		// Ends transactions in reverse order of acquisition. A failed end does not stop the loop,
		// and a single message is logged after all connections have been tried.
		for(int i = m_cwDBConnections.size() - 1; i >= 0; i --)
		{
			CwDBConnection cn = (CwDBConnection)m_cwDBConnections.get(i);
			if (!cn._endTransaction(wCommitTransaction))
			{
				needFix = true;
			}
		}
		if (needFix)
		{
			CxContext.log.logMsg(wComponentType, msgPrefix, CxContext.msgs.generateMsg(37007, 1));
		}
	}
	
	public final void implicitReleaseDBConnections()
	{
		if (m_cwDBConnections == null) { return; }
		// Releases in reverse order of acquisition and drops the list, so the next getDBConnection
		// starts a new one. No transaction is ended here.
		for(int i = m_cwDBConnections.size() - 1; i >= 0; i --)
		{
			CwDBConnection cn = (CwDBConnection)m_cwDBConnections.get(i);
			cn._release();
		}
		m_cwDBConnections.clear();
		m_cwDBConnections = null;
	}

	/**
	 * Functions available to be called from Java/BrtLanguage
	 */

	/**
	 * Called raise exception using a exception message string
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsg - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	public final void raiseException(String exceptionType, String exceptionMsg)
	throws RunTimeEntityException
	{
		throw new RunTimeEntityException(exceptionType, exceptionMsg);
	}

	/**
	 * Called raise exception using a exception message id and its param
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @param  exceptionMsgParams - the message params
	 * @exception RunTimeEntityException
	 */
	public final void raiseException(String exceptionType, int exceptionMsgId, Object[] exceptionMsgParams)
	throws RunTimeEntityException
	{
		CxVector paramList = new CxVector();
		for(int i = 0; i < exceptionMsgParams.length; i ++)
		{
			paramList.addElement(exceptionMsgParams[i]);
		}
		CxExceptionObject msgObj = null;
		// An empty parameter array uses the parameterless message form.
		if(exceptionMsgParams.length>0)
		msgObj = msgFormat.generateMsg(exceptionMsgId, 6, paramList);
		else
		msgObj = msgFormat.generateMsg(exceptionMsgId, 6);
		throw new RunTimeEntityException(exceptionType, msgObj);
	}

	/**
	 * Called raise exception using a exception message id
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	public void raiseException(String exceptionType, int exceptionMsgId) throws RunTimeEntityException
	{
		CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6);
		throw new RunTimeEntityException(exceptionType, msgObj);
	}

	/**
	 * Called raise exception using a exception message id and its param
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @param  msgParam1 - the message param
	 * @exception RunTimeEntityException
	 */
	 public void raiseException(String exceptionType, int exceptionMsgId, String msgParam1)
    throws RunTimeEntityException
    {
	    CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6, msgParam1);
	    throw new RunTimeEntityException(exceptionType, msgObj);
    }

	/**
	 * Called raise exception using a exception message id and its params
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	 public void raiseException(String exceptionType, int exceptionMsgId, String msgParam1, String msgParam2)
    throws RunTimeEntityException
    {
	    CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6, msgParam1, msgParam2);
	    throw new RunTimeEntityException(exceptionType, msgObj);
    }

	/**
	 * Called raise exception using a exception message id and its params
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	 public void raiseException(String exceptionType, int exceptionMsgId, String msgParam1, String msgParam2, String msgParam3)
    throws RunTimeEntityException
    {
	    CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6, msgParam1, msgParam2, msgParam3);
	    throw new RunTimeEntityException(exceptionType, msgObj);
    }

	/**
	 * Called raise exception using a exception message id and its params
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	 public void raiseException(String exceptionType, int exceptionMsgId, String msgParam1, String msgParam2, String msgParam3, String msgParam4)
    throws RunTimeEntityException
    {
	    CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6, msgParam1, msgParam2, msgParam3, msgParam4);
	    throw new RunTimeEntityException(exceptionType, msgObj);
    }

	/**
	 * Called raise exception using a exception message id and its params
	 * @param  exceptionType - type of the exception to be raised
	 * @param  exceptionMsgId - the message string that describes this exception
	 * @exception RunTimeEntityException
	 */
	 public void raiseException(String exceptionType, int exceptionMsgId, String msgParam1, String msgParam2, String msgParam3, String msgParam4, String msgParam5)
    throws RunTimeEntityException
    {
		// The five-parameter form passes a vector, while the one- to four-parameter forms pass the
		// strings directly.
		CxVector v = new CxVector(5);
		v.addElement(msgParam1);
		v.addElement(msgParam2);
		v.addElement(msgParam3);
		v.addElement(msgParam4);
		v.addElement(msgParam5);
	    CxExceptionObject msgObj = msgFormat.generateMsg(exceptionMsgId, 6,v);
	    throw new RunTimeEntityException(exceptionType, msgObj);
    }

	 /**
	  * Called raise exception using a <code>RunTimeEntityException</code>
	  *  object
	  * @param  exception - the exception object
	  * @exception RunTimeEntityException
	  */
	public final void raiseException(RunTimeEntityException exception)
	throws RunTimeEntityException
	{
		throw exception;
	}


	/**
	 * Called log trace message
	 * @param level: trace levle
	 * @param message - the message string to trace
	 */
	public final void trace(int level, String message)
	{
		// Nothing is printed without a trace object, even when isTraceEnabled would fall back to
		// the thread flow level.
		if (traceObject != null)
		{
			if (isTraceEnabled(level))
			{
				printTrace(message);
			}
		}
	}

	/**
	 * Called log trace message
	 * @param message - the message string to trace
	 */
	public final void trace(String message)
	{
		if (traceObject != null)
		{
			if (isTraceEnabled(TRC_OPS))
			{
				printTrace(message);
			}
		}
	}

	/**
	 * Called log trace message
	 * @param level: trace levle
	 * @param messageId - id of the msg to log
	 */
	public final void trace(int level, int messageId, Object[] params)
	{
		if (traceObject != null)
		{
			if (isTraceEnabled(level))
			{
				int size = params.length;
				CxVector paramList = new CxVector(size);
				for(int i = 0; i < size; i ++)
				{
					paramList.addElement(params[i]);
				}
				printTrace(msgFormat.getMsg(messageId, paramList));
			}
		}
	}

	/**
	 * Called log trace message
	 * @param level: trace levle
	 * @param messageId - id of the msg to log
	 */
	public final void trace(int level, int messageId)
	{
		// An empty array yields an empty parameter list for the message.
		Object[] params = new Object[0];
		trace(level, messageId, params);
	}

	/**
	 * Called log trace message
	 * @param level: trace levle
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void trace(int level, int messageId, String arg1)
	{
		Object[] params = new Object[]{arg1};
		trace(level, messageId, params);
	}

	/**
	 * Called log trace message
	 * @param level: trace level
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void trace(int level, int messageId, String arg1, String arg2)
	{
		Object[] params = new Object[]{arg1, arg2};
		trace(level, messageId, params);
	}

	/**
	 * Called log trace message
	 * @param level: trace level
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void trace(int level, int messageId, String arg1, String arg2, String arg3)
	{
		Object[] params = new Object[]{arg1, arg2, arg3};
		trace(level, messageId, params);
	}

	/**
	 * Called log trace message
	 * @param level: trace level
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void trace(int level, int messageId, String arg1, String arg2, String arg3, String arg4)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		trace(level, messageId, params);
	}

	/**
	 * Called log trace message
	 * @param level: trace level
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void trace(int level, int messageId, String arg1, String arg2, String arg3, String arg4, String arg5)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		trace(level, messageId, params);
	}


	/**
	 * Called log error
	 * @param message - error message
	 */
	public final void logError(String message)
	{
		logMessage(message, 6);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 */
	public final void logError(int messageId)
	{
		logMessage(messageId, 6);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void logError(int messageId, String arg1)
	{
		Object[] params = new Object[]{arg1};
		logMessage(messageId, 6, params);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 */
	public final void logError(int messageId, String arg1, String arg2)
	{
		Object[] params = new Object[]{arg1, arg2};
		logMessage(messageId, 6, params);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 */
	public final void logError(int messageId, String arg1, String arg2, String arg3)
	{
		Object[] params = new Object[]{arg1, arg2, arg3};
		logMessage(messageId, 6, params);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 */
	public final void logError(int messageId, String arg1, String arg2, String arg3, String arg4)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logMessage(messageId, 6, params);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 * @param arg5 - the 5th argument of the msg
	 */
	public final void logError(int messageId, String arg1, String arg2, String arg3, String arg4, String arg5)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logMessage(messageId, 6, params);
	}

	/**
	 * Called log error
	 * @param messageId - id of the msg to log
	 * @param params - the arguments of the msg
	 */
	public final void logError(int messageId, Object[] params)
	{
		logMessage(messageId, 6, params);
	}

	protected void logMessage(int messageId, int msgType)
	{
		CxContext.log.logMsg(msgPrefix + msgFormat.generateMsg(messageId,msgType).getMsg());
	}

	protected void logMessage(String message, int msgType)
	{
		CxContext.log.logMsg(msgPrefix + msgFormat.generateMsg(msgPrefix, message, msgType).getMsg());
	}

	protected void logMessage(int messageId, int msgType, Object[] params)
	{
		int size = params.length;
		CxVector paramList = new CxVector(size);
		for(int i = 0; i < size; i ++)
		{
			paramList.addElement(params[i]);
		}
		CxExceptionObject msg = msgFormat.generateMsg(messageId, msgType, paramList);
		CxContext.log.logMsg(msgPrefix + msg.getMsg());
	}

	/**
	 * Called log warning
	 * @param message - warning message
	 */
	public final void logWarning(String message)
	{
		logMessage(message, 1);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 */
	public final void logWarning(int messageId)
	{
		logMessage(messageId, 1);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param params - the arguments of the msg
	 */
	public final void logWarning(int messageId, Object[] params)
	{
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void logWarning(int messageId, String arg1)
	{
		Object[] params = new Object[]{arg1};
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 */
	public final void logWarning(int messageId, String arg1, String arg2)
	{
		Object[] params = new Object[]{arg1, arg2};
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 */
	public final void logWarning(int messageId, String arg1, String arg2, String arg3)
	{
		Object[] params = new Object[]{arg1, arg2, arg3};
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 */
	public final void logWarning(int messageId, String arg1, String arg2, String arg3, String arg4)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log warning
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 * @param arg5 - the 5th argument of the msg
	 */
	public final void logWarning(int messageId, String arg1, String arg2, String arg3, String arg4, String arg5)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logMessage(messageId, 1, params);
	}

	/**
	 * Called log info
	 * @param message - info message
	 */
	public final void logInfo(String message)
	{
		logMessage(message, 5);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 */
	public final void logInfo(int messageId)
	{
		logMessage(messageId, 5);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param params - the arguments of the msg
	 */
	public final void logInfo(int messageId, Object[] params)
	{
		logMessage(messageId, 5, params);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 */
	public final void logInfo(int messageId, String arg1)
	{
		Object[] params = new Object[]{arg1};
		logMessage(messageId, 5, params);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 */
	public final void logInfo(int messageId, String arg1, String arg2)
	{
		Object[] params = new Object[]{arg1, arg2};
		logMessage(messageId, 5, params);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 */
	public final void logInfo(int messageId, String arg1, String arg2, String arg3)
	{
		Object[] params = new Object[]{arg1, arg2, arg3};
		logMessage(messageId, 5, params);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 */
	public final void logInfo(int messageId, String arg1, String arg2, String arg3, String arg4)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logMessage(messageId, 5, params);
	}

	/**
	 * Called log info
	 * @param messageId - id of the msg to log
	 * @param arg1 - the 1st argument of the msg
	 * @param arg2 - the 2nd argument of the msg
	 * @param arg3 - the 3rd argument of the msg
	 * @param arg4 - the 4th argument of the msg
	 * @param arg5 - the 5th argument of the msg
	 */
	public final void logInfo(int messageId, String arg1, String arg2, String arg3, String arg4, String arg5)
	{
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logMessage(messageId, 5, params);
	}

	/**
	 * Private and protected methods for BrtRuntime Entity Generator
	 */
	 /**
	  * flow control step - transfer control to the step "next"
	  * @param next - the step to continue
	  * @param currNode - current continuation context
	  */
	protected void _codeNext(int next, RunTimeContinuationCtx currNode)
	{
		// The new context keeps the current parent, with the current step recorded as its
		// predecessor.
		_enqueueCC(new RunTimeContinuationCtx(next, currNode.nextNode, currNode.parentNode));
	} //end of _codeNext

	/**
	 * flow control step - transfer control to the appropriate step according to the conditions
	 * @param bconditions - the logic expression array of the conditions of the outgoing links
	 * @param next - the next step if the condition expression in the link evaluates true
	 * @param size - this thread has multiple outgoing links, its value defines how many conditions exist on links.
	 * @param currNode - current continuation context
	 */
	protected void _codeBranch(boolean[] bconditions, int[] next, int size, RunTimeContinuationCtx currNode)
	throws RunTimeEntityException
	{
		_codeBranch( bconditions, next, size, currNode, null );
	}

	/**
	 * flow control step - transfer control to the appropriate step according to the conditions
	 * @param bconditions - the logic expression array of the conditions of the outgoing links
	 * @param next - the next step if the condition expression in the link evaluates true
	 * @param size - this thread has multiple outgoing links, its value defines how many conditions exist on links.
	 * @param currNode - current continuation context
	 * @param label - label of context
	 */
	protected void _codeBranch(boolean[] bconditions, int[] next, int size, RunTimeContinuationCtx currNode, String label)
	throws RunTimeEntityException
	{
		// Exactly one of the first size conditions must be true. Zero or several true conditions
		// throw TransitionException. Example: [false,true,false] with size 3 continues at next[1].
		int trueCounter = 0;
		int trueBranch = 0;

		for(int i=0; i<size; i++)
		{
			if(bconditions[i])
			{
				trueCounter ++;
				trueBranch = i;
			}
		}

		//Exception: more than one transition chosen
		if(trueCounter>1)
		{
			String bExMsg = "More than one branch conditions are evaluated to true at step "
			                + currNode.nextNode + ".";
			throw new RunTimeEntityException("TransitionException", bExMsg);
		}

		//Exception: less than one transition chosen
		if(trueCounter<1)
		{
			String bExMsg = "Less than one branch condition is evaluated to true at step "
			                + currNode.nextNode + ".";
			throw new RunTimeEntityException("TransitionException", bExMsg);
		}

		_enqueueCC(new RunTimeContinuationCtx(next[trueBranch], currNode.nextNode, currNode.parentNode), label);
	}//end of _codeBranch

	/**
	 * Rethrows the exception of a completed request that ended with an exception.
	 * @param currNode - current continuation context
	 */
	protected void _codeReqDone(RunTimeContinuationCtx currNode) throws RunTimeEntityException
	{
		// Only a context back from a request (internalState 1) that failed (requestStatus 1)
		// rethrows its stored exception. Every other context passes through silently.
		if(currNode.internalState==1
		   && currNode.requestStatus==1)
		{
			throw currNode.exceptionObject;
		}
	}//end of _codeReqDone

	/** Complete execution of one processing section and signal parent
	 * componenet of results and continue with remaining processing sections.
	 * @param currNode RunTimeCtx of the current executing node
	 * @param parentCCId parent step of the new context
	 * @param status boolean, completion status of this section
	 */
	protected void _codeEndNested(RunTimeContinuationCtx currNode, int parentCCId,
	                              boolean status)
	{
		// The new context targets the parent step, with this step as its predecessor.
		// internalState 2 marks a return from a nested section.
		RunTimeContinuationCtx nextCC = new RunTimeContinuationCtx(currNode.parentNode,
		                currNode.nextNode,
		                parentCCId);
		nextCC.internalState = 2;
		if(status)
		{
			nextCC.requestStatus = 0;
		}
		else
		{
			// A failed section reports ConsumerException with requestStatus 1 but carries no
			// exceptionObject.
			nextCC.requestStatus = 1;
			nextCC.exceptionType = ConsumerException;
		}
		_enqueueCC(nextCC);
	}

	/**
	 * exception handling. Go to appropriate exception handler according to the exception type
	 * @param e - the exception
	 * @param exceptions - an array of exception types to be caught
	 * @param exnext - an array of the corresponding handlers
	 * @param size - the length of the array
	 * @param currNode - current continuation context
	 * @throws RunTimeEntityException
	 */
	protected void _codeException(Exception e, String[] exceptions, int[] exnext, int size, RunTimeContinuationCtx currNode, int parentCCId)
	throws RunTimeEntityException
	{
		_codeException( e, exceptions, exnext, size, currNode, parentCCId, null );
	}

	/**
	 * exception handling. Go to appropriate exception handler according to the exception type
	 * @param e - the exception
	 * @param exceptions - an array of exception types to be caught
	 * @param exnext - an array of the corresponding handlers
	 * @param size - the length of the array
	 * @param currNode - current continuation context
	 * @param label - label of context
	 * @throws RunTimeEntityException
	 */
	protected void _codeException(Exception e, String[] exceptions, int[] exnext, int size, RunTimeContinuationCtx currNode, int parentCCId, String label)
	throws RunTimeEntityException
	{
		int i;
		RunTimeEntityException ce;

		if(e instanceof RunTimeEntityException)
		{
			ce = (RunTimeEntityException)e;
		}//end of if(e is
		else
		{
			String subExTyp = e.getClass().getName();
			String msg = e.getMessage();
			if(msg== null)
			{
				msg ="";
			}
			// Non-runtime exceptions become JavaException with the class name as subtype. Example:
			// a NullPointerException with no message gives "java.lang.NullPointerException: in "
			// followed by the manager name. This needs myManager to be set.
			ce = new RunTimeEntityException(JavaException, subExTyp, subExTyp + ": " + msg + "in " + myManager.getName());
		}

		// Builds the detail text for the wrapped message. Example: message "bad" with message
		// number 42 gives ", Exception msg number - 42 , bad". A null message with number 0 gives
		// "".
		String msg = ce.getMessage();
		int msgID = ce.getExceptionObject().getMsgNumber();
		if ( msg == null )
		{
			msg = "";
		}
		else
		{
			msg = ", " + msg;
		}
		if ( msgID != 0 )
		{
			msg = ", Exception msg number - " + msgID + " " + msg;
		}

		// The rethrown exception keeps type, subtype, message tag and message type. Its message
		// number becomes the one used to format the step text.
		if(label != null)
		{
			msg = CxContext.msgs.generateMsg(12522,6,Integer.toString(currNode.nextNode), label, msg).getMsg();
			ce = new RunTimeEntityException(ce.getType(), ce.getSubType(), new CxExceptionObject(ce.getExceptionObject().getMsgTag(), 12522, ce.getExceptionObject().getMsgType(), msg));
		}
		else
		{
			msg = CxContext.msgs.generateMsg(12523,6,Integer.toString(currNode.nextNode), msg).getMsg();
			ce = new RunTimeEntityException(ce.getType(), ce.getSubType(), new CxExceptionObject(ce.getExceptionObject().getMsgTag(), 12523, ce.getExceptionObject().getMsgType(), msg));
		}

		String type = ce.getType();
		RunTimeContinuationCtx newCC;
		int theAnyHandler = -1;
		// look for the direct handler for this exception
		for(i = 0; i< size; i++)
		{
			if(type.equals(exceptions[i]))
			{
				newCC = new RunTimeContinuationCtx(exnext[i], currNode.nextNode, currNode.parentNode);
				newCC.exceptionType = type;
				newCC.exceptionMsg = ce.getMessage();
				newCC.exceptionObject = ce;
				_enqueueCC(newCC);
				return;
			}
			else if(exceptions[i].equals(AnyException))
			{
				theAnyHandler = exnext[i];
			}
		}

		// look for "Any exception" handler in the current activity
		if ( theAnyHandler != -1 )
		{
			newCC = new RunTimeContinuationCtx(theAnyHandler, currNode.nextNode, currNode.parentNode);
			newCC.exceptionType = type;
			newCC.exceptionMsg = ce.getMessage();
			newCC.exceptionObject = ce;
			_enqueueCC(newCC);
			return;
		}

		// No handler matched, so every queued sibling context with the same parent is removed, and
		// the execution path count drops by the number removed.
		_executionPathCount -= _killAllCCOfSameParent( currNode.parentNode );

		// A parent of -1 marks a top-level step, so the exception goes to the caller. Otherwise a
		// failed-return context goes to the parent step with the exception attached. Building it
		// reads _currCC, which must be non-null at this point.
		if(currNode.parentNode == -1)
		{
			throw ce;
		}
		else
		{
			newCC = new RunTimeContinuationCtx(currNode.parentNode, _currCC.nextNode, parentCCId);
			newCC.internalState = 2;
			newCC.requestStatus = 1;
			newCC.exceptionType = type;
			newCC.exceptionMsg = ce.getMessage();
			newCC.exceptionObject = ce;
			_enqueueCC(newCC);
			return;
		}
	}//end of _codeException

	/**
	 * Dispatches to the child start step on entry, and on return continues
	 * with the next step or hands the exception to the handlers.
	 */
	protected void _codeActivity(RunTimeContinuationCtx currNode,
	                             int dispatcherNext, int theNext, int parentCCId,
	                             String[] exceptions, int[] exnext, int size)
	throws RunTimeEntityException
	{
		// no child start step: continue with the next step
		if (dispatcherNext == -1)
		{
			// With no child start step, control goes straight to theNext.
			_enqueueCC(new RunTimeContinuationCtx(theNext, currNode.nextNode, currNode.parentNode));
			return;
		}

		// On entry, the dispatcher context is given this step as its parent. Child contexts
		// therefore carry this step's number as parentNode, which is what _killAllCCOfSameParent
		// matches on.
		if(currNode.internalState == 0)
		{
			//go to the __dispatcher
			_enqueueCC(new RunTimeContinuationCtx(dispatcherNext,
				currNode.nextNode, currNode.nextNode));
		}
		else if(currNode.requestStatus!=1)
		{
			//successfully consumed an event
			_enqueueCC(new RunTimeContinuationCtx(theNext, currNode.nextNode,
			                                      currNode.parentNode));
		}
		else
		{
			RunTimeEntityException ce = new RunTimeEntityException(currNode.exceptionType,
			                currNode.exceptionMsg);
			// The stored exceptionObject is a RunTimeEntityException, so _codeException uses it as
			// is instead of wrapping it as JavaException.
			_codeException(currNode.exceptionObject != null ? currNode.exceptionObject : ce, exceptions, exnext, size, currNode, parentCCId);
		}

	}// end of codeActivity
}
