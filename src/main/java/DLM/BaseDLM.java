/*
 * Serves as the base for DLM runtime entities: it resolves message numbers against up to three
 * message catalogs to build thrown exceptions and log entries, and it tracks the relationship
 * database connections it hands out. The catalog lookups read the fields that configure sets, so
 * configure has to run before raiseException or logMessage. getRelConnection records each
 * connection it returns in connInUse, and releaseRelConnection later commits or rolls back those
 * connections, releases them and drops them from the list. executeMethod is the dispatch point
 * that subclasses override; the base version only throws.
 */
package DLM;

import PrineVel.BaseRunTimes.BaseRunTimeEntity;
import PrineVel.BaseRunTimes.BaseRunTimeManager;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpConnection;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.Trace;

import Server.Engine;
import Server.RepositoryServices.ReposRelnDefinition;

import java.util.Enumeration;
import java.util.Vector;

// Base class for DLMs; subclasses override executeMethod to implement
// their methods.

public abstract class BaseDLM extends BaseRunTimeEntity
{
	private static final String copyright = "(C) Copyright Sample Systems 1997, 2003.";

	/**
	 * Connections returned by getRelConnection that have not yet been released; created lazily, so
	 * null means none were ever requested.
	 */
	private CxVector connInUse = null;
	/**
	 * User map catalog, second in lookup order; left null when its message index was not created,
	 * so lookups skip it.
	 */
	private CxMsgFormat userMsgFormat = null;
	/**
	 * Generic catalog used as the final fallback; unlike the other two it is never set to null
	 * here.
	 */
	private CxMsgFormat CwMsgFormat = null;

	public BaseDLM()
	{}

	public void reInitSpecific()
	{}

	/**
	* Overridden from BaseRunTimeEntity to allow msgFormat objects to reset them selves
	*/
	public final void configure(BaseRunTimeManager dlmManager, Trace traceObject, Object entityProps) throws RunTimeEntityException
	{
		// The inherited msgFormat is checked right after this call; a catalog without a message
		// index is set to null so every lookup below passes over it.
		super.configure(dlmManager, traceObject, entityProps);

		if (!msgFormat.wasMsgsIndexCreated())
		{
			msgFormat = null;
		}

		userMsgFormat = CxContext.userMapMsgs;
		if (!userMsgFormat.wasMsgsIndexCreated())
		{
			userMsgFormat = null;
		}

		CwMsgFormat = CxContext.cwGenericMapMsgs;

	}

	/**
	 * Picks the catalog by precedence: the entity's own, then the user map, then the generic one.
	 * For example, a key that is unknown to both of the first two always goes to the generic
	 * catalog, whether or not that catalog has it.
	 */
	private CxExceptionObject generateExcObject(int msgKey, int msgType, CxVector theParameters)
	{
		CxExceptionObject excObject = null;

		// Use the first msgFormat that knows the message, falling back to the generic one
		if ((msgFormat != null) && msgFormat.msgExists(msgKey))
		{
			excObject = this.msgFormat.generateMsg(msgKey, msgType, theParameters);
		}
		else if ((userMsgFormat != null) && userMsgFormat.msgExists(msgKey))
		{
			excObject = this.userMsgFormat.generateMsg(msgKey, msgType, theParameters);
		}
		else
		{
			excObject = this.CwMsgFormat.generateMsg(msgKey, msgType, theParameters);
		}

		return excObject;
	}

	/**
	 * Every raiseException overload builds the message and then throws, so none of them returns
	 * normally; objectID travels in the exception beside the formatted message.
	 */
	public final void raiseException(String objectID, int messageNum) throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;

		// A message without parameters gets a null vector instead of an empty one.
		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, (CxVector) null);

		throw new RunTimeEntityException(objectID, excObject);
	}

	public final void raiseException(String objectID, int messageNum, String parm1) throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;
		// Parameters are added in argument order, so parm1 fills the message's first placeholder
		// position; the same holds in the larger overloads.
		CxVector theParameters = new CxVector(1);
		theParameters.addElement(parm1);

		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, theParameters);

		throw new RunTimeEntityException(objectID, excObject);
	}

	public final void raiseException(String objectID, int messageNum, String parm1, String parm2) throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;
		CxVector theParameters = new CxVector(2);
		theParameters.addElement(parm1);
		theParameters.addElement(parm2);

		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, theParameters);

		throw new RunTimeEntityException(objectID, excObject);
	}

	public final void raiseException(String objectID, int messageNum, String parm1, String parm2, String parm3)
		throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;
		CxVector theParameters = new CxVector(3);
		theParameters.addElement(parm1);
		theParameters.addElement(parm2);
		theParameters.addElement(parm3);

		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, theParameters);

		throw new RunTimeEntityException(objectID, excObject);
	}

	public final void raiseException(String objectID, int messageNum, String parm1, String parm2, String parm3, String parm4)
		throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;
		CxVector theParameters = new CxVector(4);
		theParameters.addElement(parm1);
		theParameters.addElement(parm2);
		theParameters.addElement(parm3);
		theParameters.addElement(parm4);

		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, theParameters);

		throw new RunTimeEntityException(objectID, excObject);
	}

	public final void raiseException(
		String objectID,
		int messageNum,
		String parm1,
		String parm2,
		String parm3,
		String parm4,
		String parm5)
		throws RunTimeEntityException
	{
		CxExceptionObject excObject = null;
		CxVector theParameters = new CxVector(5);
		theParameters.addElement(parm1);
		theParameters.addElement(parm2);
		theParameters.addElement(parm3);
		theParameters.addElement(parm4);
		theParameters.addElement(parm5);

		excObject = generateExcObject(messageNum, CxMsgFormat.XRD_ERROR, theParameters);

		throw new RunTimeEntityException(objectID, excObject);
	}

	/**
	 * Prepends msgPrefix to the catalog text and then passes that combined text back to the same
	 * catalog, which builds the logged message object at the given level.
	 */
	protected final void logMessage(int messageNum, int level)
	{
		String message = msgPrefix;
		if ((msgFormat != null) && msgFormat.msgExists(messageNum))
		{
			message += msgFormat.getMsg(messageNum, null);
			CxContext.log.logMsg(
				msgFormat.generateMsg(messageNum, message, level));
		}
		else if ((userMsgFormat != null) && userMsgFormat.msgExists(messageNum))
		{
			message += userMsgFormat.getMsg(messageNum, null);
			CxContext.log.logMsg(
				userMsgFormat.generateMsg(messageNum, message, level));
		}
		else
		{
			message += CwMsgFormat.getMsg(messageNum, null);
			CxContext.log.logMsg(
				CwMsgFormat.generateMsg(messageNum, message, level));
		}
	}

	protected final void logMessage(String message, int level)
	{
		// Free text always goes through the generic catalog, whichever catalogs are configured.
		CxContext.log.logMsg(msgPrefix + CwMsgFormat.generateMsg(msgPrefix, message, level).getMsg());
	}

	protected final void logMessage(int messageNum, int level, Object[] params)
	{
		String message = msgPrefix;
		// params must not be null, since reading its length would throw NullPointerException; an
		// empty array gives an empty parameter vector.
		int numParms = params.length;
		CxVector parmVec = new CxVector(numParms);

		for (int x = 0; x < numParms; x++)
		{
			parmVec.addElement(params[x]);
		}

		// Use the first msgFormat that knows the message and log it
		if ((msgFormat != null) && msgFormat.msgExists(messageNum))
		{
			message += msgFormat.getMsg(messageNum, parmVec);
			CxContext.log.logMsg(
				msgFormat.generateMsg(messageNum, message, level));
		}
		else if ((userMsgFormat != null) && userMsgFormat.msgExists(messageNum))
		{
			message += userMsgFormat.getMsg(messageNum, parmVec);
			CxContext.log.logMsg(
				userMsgFormat.generateMsg(messageNum, message, level));
		}
		else
		{
			message += CwMsgFormat.getMsg(messageNum, parmVec);
			CxContext.log.logMsg(
				CwMsgFormat.generateMsg(messageNum, message, level));
		}
	}

	/**
	* Does nothing here. A subclass that needs the DLMManager may keep
	* the reference itself.
	* @param dlmManager The manager of this DLM.
	*/
	public final void configSpecificEntity(DLMManager dlmManager, Trace traceObject, Object entityProps)
		throws RunTimeEntityException
	{}

	/**
	 * The default implementation fails with the class and method name, so a subclass that does not
	 * override it throws on its first call.
	 */
	public Object[] executeMethod(String methodName, Object[] parameters, CxExecutionContext cxExecutionContext)
		throws RunTimeEntityException
	{
		throw new RunTimeEntityException(
			"executeMethod was NOT OVERRIDDEN by subclass " + this.getClass()
				+ ", methodName passed in: "
				+ methodName);
	}

	/** Loads the internal DLM test driver and runs its tests against this DLM.
	* @param results The parameters passed on to the test driver.
	* @return The test driver's return code.
	*/
	public int _runDLMInternalTests(Object results[]) throws RunTimeEntityException
	{
		Object theTestDriverObj = null;
		int retCode = 0;
		// The driver is loaded by name at runtime, so this class does not need it at compile time;
		// each reflection failure is rethrown with the exception kind as its first argument.
		String testDriverName = "Tests.testutils.dlm.DLMTestDriver";

		try
		{
			theTestDriverObj = Class.forName(testDriverName).newInstance();
		}
		catch (ClassNotFoundException e)
		{
			throw new RunTimeEntityException("ClassNotFoundException", e.getMessage());
		}
		catch (InstantiationException e)
		{
			throw new RunTimeEntityException("InstantiationException", e.getMessage());

		}
		catch (IllegalAccessException e)
		{
			throw new RunTimeEntityException("IllegalAccessException", e.getMessage());
		}

		// The loaded class must be a TestDriver, or this cast throws ClassCastException.
		return ((TestDriver) theTestDriverObj).runTests(results, this);
	}

	/**
	* Gets a connection for the named relationship definition and keeps
	* track of it until releaseRelConnection is called.
	* @returns The DtpConnection that should be used when making database
	* changes to the relationship.
	**/
	public DtpConnection getRelConnection(String relationshipName) throws DtpConnectionException
	{
		if (connInUse == null)
		{
			connInUse = new CxVector();
		}

		try
		{
			Engine eng = EngineGlobals.getEngine();
			ReposRelnDefinition relReference = eng.getRelationship(relationshipName);
			// Each call wraps the relationship's session in a new DtpConnection and records it, so
			// two calls for the same name add two entries that each get released later.
			PersistentSession defSession = relReference.getRelationshipConnection();

			DtpConnection connToReturn = new DtpConnection(defSession);
			connInUse.addElement(connToReturn);

			return (connToReturn);
		}
		catch (MetaDataNotFoundException badMeta_e)
		{
			// Lookup failures are rethrown as DtpConnectionException carrying the same exception
			// object, so callers handle a single exception type.
			throw new DtpConnectionException(badMeta_e.getExceptionObject());
		}
		catch (RepositoryException repos_e)
		{
			throw new DtpConnectionException(repos_e.getExceptionObject());
		}
	}

	/**
	* Commits or rolls back the connections handed out by getRelConnection.
	* The connection's inTransaction state is checked before a commit or
	* rollback is performed.
	* @param successfulOperation If true, each connection in a transaction is
	* committed and every connection is released. If false, each connection
	* in a transaction is rolled back and released.
	**/
	public void releaseRelConnection(boolean successfulOperation) throws DtpConnectionException
	{
		if (connInUse == null)
		{
			return;
		}

		PersistentSessionException error = null;
		// Copies the list because the loops below remove from connInUse; enumerating the live
		// vector while removing from it could skip entries.
		Vector connSnapshot = new Vector();
		for (Enumeration e = connInUse.elements(); e.hasMoreElements();)
		{
			connSnapshot.addElement(e.nextElement());
		}
		Enumeration connEnum = connSnapshot.elements();

		if (successfulOperation == true)
		{
			while (connEnum.hasMoreElements())
			{
				DtpConnection curConn = (DtpConnection) connEnum.nextElement();
				PersistentSession curPs = curConn.getPs();

				try
				{
					// Only sessions inside a transaction are committed. A failed commit is
					// recorded and the loop goes on, so that session is still released and
					// removed.
					if (curPs.inTransaction() == true)
					{
						curPs.commit();
					}
				}
				catch (PersistentSessionException per_e)
				{
					// Only the last failure is kept; earlier ones are overwritten.
					error = per_e;
				}

				curPs.release();
				connInUse.removeElement(curConn);
			}

			// The error is raised only after every connection has been released and removed, so
			// connInUse is empty even when a commit fails.
			if (error != null)
			{
				throw new DtpConnectionException(error.getExceptionObject());
			}
		}
		else
		{
			while (connEnum.hasMoreElements())
			{
				DtpConnection curConn = (DtpConnection) connEnum.nextElement();
				PersistentSession curPs = curConn.getPs();

				// On failure, only sessions in a transaction are rolled back, released and
				// removed; any others stay in connInUse for a later call.
				if (curPs.inTransaction() == true)
				{
					try
					{
						curPs.rollback();
					}
					catch (PersistentSessionException roll_e)
					{
						error = roll_e;
					}

					curPs.release();
					connInUse.removeElement(curConn);
				}
			}

			if (error != null)
			{
				throw new DtpConnectionException(error.getExceptionObject());
			}
		}

	}

	// Returns no results by default.
	public Vector getResults()
	{
		// Subclasses that produce results override this; callers must allow for null.
		return (null);
	}

}
