/*
 * Wraps a PersistentSession taken from a named pool for one owner, and offers transaction control,
 * plain and prepared SQL, row reading and stored procedure calls on it. Every operation first
 * checks that both the session and the pool info are set; _release clears both, so any later call
 * fails with CwDBConnectionException. With implicit transaction bracketing, the constructor starts
 * the transaction, the explicit begin, commit and rollback methods always throw, and the
 * transaction is ended only through _endTransaction. hasMoreRows and nextRow share a look-ahead
 * flag, byte arrays are sent as streams, and result streams come back as byte arrays.
 */
package PrineVel.CwDBConnection;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.StoredProcedureParam;
import PrineVel.Tracing.TraceObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class CwDBConnection implements CwDBConstants {
	private static final String copyright = "(C) Copyright Example Holdings 1997, 2003.";
	private static final String SUBSYSTEM_NAME = "USER_DB_CONNECTION";
	private static final String DUMMY_POOL_PREFIX = "DUMMY-";

	private PersistentSession m_ps;
	private CwDBConnectionPoolInfo m_poolInfo;
	private String m_poolName;
	private String m_ownerName;
	private boolean m_implicitTransactionBracketing;
	/**
	 * True once hasMoreRows has seen a row that nextRow has not yet returned, so hasMoreElements
	 * is not asked again for that row.
	 */
	private boolean m_cursorMovedAhead;

	/**
	 * Static and shared by every connection; it stays null, and tracing stays off, until
	 * initialize runs.
	 */
	private static TraceObject m_traceObject = null;
	private String m_traceMsgInfo = null;

	public CwDBConnection(PersistentSession ps, CwDBConnectionPoolInfo poolInfo, String ownerName, boolean implicitTransactionBracketing) throws CwDBConnectionException {
		m_ps = ps;
		m_ownerName = ownerName;
		m_poolName = poolInfo.getPoolName();
		m_poolInfo = poolInfo;
		// The owner is registered with the pool before anything else that can throw here.
		m_poolInfo.addRef(ownerName);
		if (implicitTransactionBracketing)
			beginTransaction();
		// Set only after beginTransaction, because checkTransactionStatus throws whenever this
		// flag is true; while it still holds the default false, the implicit begin passes that
		// check.
		m_implicitTransactionBracketing = implicitTransactionBracketing;
	}

	public boolean isActive() {
		if ((m_ps != null) && (m_poolInfo != null))
			return true;
		return false;
	}

	public void release() throws CwDBConnectionException {
		// Release is refused while a transaction is open, so the caller must first commit, roll
		// back or call _endTransaction.
		if (inTransaction())
			throw new CwDBTransactionException(CxContext.msgs.generateMsg(37009, 6, m_ownerName, m_poolName));
		_release();
	}

	public void beginTransaction() throws CwDBConnectionException {
		if (isTraceEnabled(5))
			trace("Starting a database transaction for a connection in pool");
		checkConnectionStatus();
		checkTransactionStatus(false);
		try {
			m_ps.beginWork();
		} catch (InterchangeExceptions e) {
			throw new CwDBTransactionException(e.getExceptionObject());
		}
	}

	public boolean inTransaction() {
		if (m_ps != null)
			return m_ps.inTransaction();
		return false;
	}

	public void commit() throws CwDBConnectionException {
		if (isTraceEnabled(5))
			trace("Committing a database transaction for a connection in pool");
		checkConnectionStatus();
		checkTransactionStatus(true);
		try {
			m_ps.commit();
		} catch (InterchangeExceptions e) {
			throw new CwDBTransactionException(e.getExceptionObject());
		}
	}

	public void rollback() throws CwDBConnectionException {
		if (isTraceEnabled(5))
			trace("Rolling back a database transaction for a connection in pool");
		checkConnectionStatus();
		checkTransactionStatus(true);
		try {
			m_ps.rollback();
		} catch (InterchangeExceptions e) {
			throw new CwDBTransactionException(e.getExceptionObject());
		}
	}

	public void executeSQL(String query) throws CwDBConnectionException {
		checkConnectionStatus();
		try {
			m_ps.executeImmediate(query);
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
	}

	/**
	 * The data vector is passed unchanged; byte arrays are converted to streams only on the
	 * prepared statement path.
	 */
	public void executeSQL(String query, Vector data) throws CwDBConnectionException {
		checkConnectionStatus();
		try {
			m_ps.executeImmediate(query, data);
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
	}

	public void flush() throws CwDBConnectionException {
		checkConnectionStatus();
		try {
			m_ps.flush();
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
	}

	/**
	 * Unlike the other calls, this one does not wrap session errors in a CwDBSQLException.
	 */
	public int getUpdateCount() throws CwDBConnectionException {
		checkConnectionStatus();		
		return m_ps.getUpdateCount();
	}

	public boolean hasMoreRows() throws CwDBConnectionException {
		checkConnectionStatus();
		try {
			if (m_cursorMovedAhead)
				return true;
			if (m_ps.hasMoreElements()) {
				m_cursorMovedAhead = true;
				return true;
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
		return false;
	}

	/**
	 * Returns null when no row is left; a row already found by hasMoreRows is returned without
	 * asking the session again.
	 */
	public Vector nextRow() throws CwDBConnectionException {
		checkConnectionStatus();
		try {
			if (m_cursorMovedAhead) {
				m_cursorMovedAhead = false;
				return convertBlobResultValues(m_ps.nextRow());
			} else if (m_ps.hasMoreElements())
				return convertBlobResultValues(m_ps.nextRow());
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
		catch (IOException e) {
			throw new CwDBSQLException(e.getMessage());
		}
		return null;
	}
	
	/**
	 * Convert BLOB to byte array
	 */
	private Vector convertBlobResultValues(Object r) throws IOException {
		// The session row must be a CxVector; it throws ClassCastException otherwise.
		CxVector v = (CxVector)r;
		int size = v.size();
		Vector res = new Vector(size);
		for (int i=0; i<size; i++) {
			Object x = v.get(i);
			if (x instanceof InputStream) {
				InputStream in = (InputStream)x;
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					int len;
					byte[] buf = new byte[1024];
					while ((len=in.read(buf))!=-1) {
						out.write(buf, 0, len);
					}
				} finally {
					res.add(out.toByteArray());
					out.close();
					in.close();
				}
			} else {
				res.add(x); //no change
			}
		}
		return res;
	}
	
	
	public void executePreparedSQL(String query) throws CwDBSQLException {
		executePreparedSQL(query, null);

	}

	public void executePreparedSQL(String query, Vector data) throws CwDBSQLException {
		try {
			checkConnectionStatus();

			// create acccessor for all type of prepared statements
			String accessorName = new StringBuffer().append("prepared statement accessor ").append(query).toString();
			if (!m_ps.isAccessorRegistered(accessorName))
				m_ps.registerAccessor(accessorName, query);
			m_ps.doService(accessorName, prepareBlobParameters(data));
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
	}
	
	
	/**
	 * Convert byte array parameters to InputStreams
	 */
	private CxVector prepareBlobParameters(Vector data) {
		if (data == null) return null;
		
		// Byte arrays are replaced in this new CxVector, not in the caller's vector; a null data
		// vector stays null.
		CxVector clone = new CxVector(data);
		
		for (int i=clone.size()-1; i>=0; i--) {
			Object x = clone.get(i);
			if (x instanceof byte[]) {
				clone.set(i, new ByteArrayInputStream((byte[])x));
			}			
		}
		return clone;
	}

	public void executeStoredProcedure(String procName, Vector params) throws CwDBSQLException {
		Object[] data = (params != null) ? params.toArray() : null;
		executeStoredProcedure(procName, data);
	}

	public void executeStoredProcedure(String procName, Object[] data) throws CwDBSQLException {
		try {
			checkConnectionStatus();
			checkStoredProcedureParameters(procName, data);
			// data cannot be null here because checkStoredProcedureParameters rejects null.
			int numParams = data.length;
			String accessorName = registerStoredProcedureAccessor(procName, numParams);
			CxVector inputData = new CxVector(numParams);
			CxVector outputData = new CxVector();
			int pos = 0;
			int[] outIndex = new int[numParams];
			for (int i=0; i<numParams; i++) {
				CwDBStoredProcedureParam param = (CwDBStoredProcedureParam)data[i];
				int paramType = param.getParamType();

				// Types 0 and 2 give input values in call order; types 1 and 2 give
				// StoredProcedureParam entries with 1-based positions. For types [0,1,2],
				// inputData holds the values of the first and third parameters, outputData holds
				// positions 2 and 3, and outIndex starts [1,2].
				if ((paramType == 0) || (paramType == 2))
					inputData.add(param.getValue());
				if ((paramType == 1) || (paramType == 2)) {
					StoredProcedureParam spp = new StoredProcedureParam(i+1, param.getDataType(), param.getValue(), param.getParamTypeText());
					outputData.add(spp);
					//remember the input position of OUT/INOUT parameters
					outIndex[pos++] = i;
				}
			}
			m_ps.doService(accessorName, inputData, outputData, (CxVector)null);
			//synchronize the returned OUT/INOUT parameter values
			int size = outputData.size();
			for (int j=0; j<size; j++) {
				int index = outIndex[j];
				CwDBStoredProcedureParam param = (CwDBStoredProcedureParam)data[index];
				StoredProcedureParam spp = (StoredProcedureParam)outputData.elementAt(j);
				param.setValue(spp.getParamValue()); 
			}
		} catch (InterchangeExceptions e) {
			throw new CwDBSQLException(e.getExceptionObject());
		}
	}

	/**
	 * Positions in the error messages are 1-based, so the first element of data is reported as 1.
	 */
	private void checkStoredProcedureParameters(String procName, Object[] data) throws CwDBSQLException {
		if (data == null)
			throw new CwDBSQLException(CxContext.msgs.generateMsg(37020, 6, procName));
		for (int i=0; i<data.length; i++) {
			Object x = data[i];
			if (!(x instanceof CwDBStoredProcedureParam))
				throw new CwDBSQLException(CxContext.msgs.generateMsg(37021, 6, procName, Integer.toString(i+1)));
			CwDBStoredProcedureParam param = (CwDBStoredProcedureParam)x;
			int paramType = param.getParamType();
			if ((paramType != 0) &&
				(paramType != 1) &&
				(paramType != 2))
				throw new CwDBSQLException(CxContext.msgs.generateMsg(37022, 6, procName, Integer.toString(i+1)));
		}
	}

	private String registerStoredProcedureAccessor(String procName, int numParams) throws PersistentSessionException {
		StringBuffer accessorContent = new StringBuffer();
		// Builds the JDBC call escape with one placeholder per parameter, e.g. procName P with 3
		// parameters gives "{call P(?,?,?)}" and with 0 gives "{call P()}".
		accessorContent.append(new StringBuffer().append("{call ").append(procName).append("(").toString());
		if (numParams > 0) {
			int count = numParams - 1;
			for (int i=0; i<count; i++)
				accessorContent.append("?,");
			accessorContent.append("?)}");
		} else
			accessorContent.append(")}");

		String accessorName = new StringBuffer().append("stored procedure accessor ").append(procName).toString();
		if (!m_ps.isAccessorRegistered(accessorName))
			m_ps.registerAccessor(accessorName, accessorContent.toString());
		return accessorName;
	}

	private void checkConnectionStatus() throws CwDBConnectionException {
		if (!isActive())
			throw new CwDBConnectionException(CxContext.msgs.generateMsg(37010, 6, m_ownerName, m_poolName));
	}

	/**
	 * Explicit transaction control is refused under implicit bracketing; otherwise true requires
	 * an open transaction (commit, rollback) and false requires none (begin).
	 */
	private void checkTransactionStatus(boolean needTransactionStarted) throws CwDBTransactionException {
		if (m_implicitTransactionBracketing)
			throw new CwDBTransactionException(CxContext.msgs.generateMsg(37011, 6, m_ownerName, m_poolName));
		if (needTransactionStarted) {
			if (!m_ps.inTransaction())
				throw new CwDBTransactionException(CxContext.msgs.generateMsg(37012, 6, m_ownerName, m_poolName));
		} else if (m_ps.inTransaction())
			throw new CwDBTransactionException(CxContext.msgs.generateMsg(37013, 6, m_ownerName, m_poolName));
	}

	/**
	 * Ends any open transaction with commit or rollback; returns false only when a transaction was
	 * ended and bracketing is explicit, and true in every other case, including a released or idle
	 * session.
	 */
	public boolean _endTransaction(boolean commit) throws CwDBTransactionException {
		if (isTraceEnabled(5))
			trace("Ending a database transaction for a connection in pool");
		try {
			if (m_ps != null && m_ps.inTransaction()) {
				if (commit)
					m_ps.commit();
				else
					m_ps.rollback();
				if (!m_implicitTransactionBracketing)
					return false;
			}
		} catch (PersistentSessionException e) {
			throw new CwDBTransactionException(e.getExceptionObject());
		}
		return true;
	}

	/**
	 * Can be called more than once: each field is nulled after use, so a second call does nothing
	 * but trace.
	 */
	public void _release() {
		if (isTraceEnabled(3))
			trace("Releasing a database connection back to pool");
		if (m_poolInfo != null) {
			m_poolInfo.release(m_ownerName);
			m_poolInfo = null;
		}
		if (m_ps != null) {
			try {
				m_ps.flush();
			} catch (PersistentSessionException e) {
				//flush failures are ignored on release
			}
			m_ps.release();
			m_ps = null;
		}
	}

	/**
	 * The map keeps:
	 * <key> = CwDBConnectionLogin
	 * <value> = Set of pool names
	 */
	public static void initialize(Map login2poolsMap) {
		//make sure the trace is ready
		if (m_traceObject == null)
			m_traceObject = CxContext.trace.getMyTraceObject(SUBSYSTEM_NAME);
		if (m_traceObject != null && m_traceObject.isEnabled()) {
			//Trace the user configuration of connection logins and connection pools
			CxContext.trace.write(SUBSYSTEM_NAME, "", "Begin user defined database connection setup.");
			for (Iterator it=login2poolsMap.keySet().iterator(); it.hasNext(); ) {
				CwDBConnectionLogin login = (CwDBConnectionLogin)it.next();
				CxContext.trace.write(SUBSYSTEM_NAME, "", new StringBuffer().append("Found user database connection: ").append(login.getJdbcURL()).append('/').append(login.getUsername()).toString());
				Set pools = (Set)login2poolsMap.get(login);
				for (Iterator it2=pools.iterator(); it2.hasNext(); ) {
					String poolName = (String)it2.next();
					// Pool names beginning with "DUMMY-" are skipped in the trace; indexOf
					// returning 0 means the name starts with the prefix.
					if (poolName.indexOf(DUMMY_POOL_PREFIX) == 0) continue;
					CxContext.trace.write(SUBSYSTEM_NAME, "", new StringBuffer().append("Build database connection pool \"").append(poolName).append("\"").toString());
				}
			}
		}
	}

	/**
	 * Always false until initialize has found a trace object.
	 */
	public boolean isTraceEnabled(int level) {
		if ((m_traceObject != null) && m_traceObject.isEnabled(level))
			return true;
		return false;
	}

	public void trace(String msg) {
		if (m_traceObject != null) {
			// The suffix is built once per connection, e.g. pool P and owner O give ' "P" by
			// "O".'.
			if (m_traceMsgInfo == null)
				m_traceMsgInfo = new StringBuffer().append(" \"").append(m_poolName).append("\" by \"").append(m_ownerName).append("\".").toString();
			CxContext.trace.write(SUBSYSTEM_NAME, "", new StringBuffer().append(msg).append(m_traceMsgInfo).toString());
		}
	}
}
