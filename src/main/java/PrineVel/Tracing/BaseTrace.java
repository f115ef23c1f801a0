package PrineVel.Tracing;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;

import Server.Engine;

import java.io.File;

/**
 * Base for subsystem tracing. It looks up the engine's "TraceHandle" Trace and the TraceObject for
 * the given trace system.
 */
public abstract class BaseTrace {

	private static final String copyright = "(C) Copyright Example Software Ltd 1997, 2003.";

	Trace m_trace;

	TraceObject m_traceObject;

	String m_traceSystem;

	private File traceOutputDir;

	public BaseTrace(String traceSystem) {
		Engine engine;

		m_traceSystem = traceSystem;
		// get reference to engine
		engine = EngineGlobals.getEngine();

		// If the handle is not found, the exception is ignored and m_trace stays null.
		// isTraceEnabled then always returns false.
		try {
			// get trace object from engine
			m_trace = (Trace) engine.getInterchangeObject("TraceHandle");
			// get specified trace
			m_traceObject = m_trace.getMyTraceObject(m_traceSystem);
		} catch (CxEngineObjectNotFound nf) {
			;
		}
	} /* endMethod */

	/**
	 * If a SecurityException stops directory creation, traceOutputDir is set to null. The message
	 * goes through trace(String), which writes without a level check.
	 */
	public void configureTraceDirectory(String dirName) {
		traceOutputDir = new File(dirName);
		if (traceOutputDir.exists() == false) {
			try {
				traceOutputDir.mkdirs();
			} catch (SecurityException se) {
				trace("unable to create " + traceOutputDir.getAbsolutePath() + ".  Reason: " + se.getMessage() + "; debug tracing will abort.");
				traceOutputDir = null;
			}
		}
	}

	/**
	 * Returns null before configureTraceDirectory is called, or after creation was refused.
	 */
	public File getTraceDirectory() {
		return traceOutputDir;
	}

	/**
	 * Returns true if the trace is enabled at the given level. Calling this
	 * method allows a caller to suppress expensive operations that might be
	 * needed only if tracing is enabled at the given level.
	 * 
	 * @param level
	 *            the trace level to check
	 * @return true if tracing is enabled at the given level, false otherwise.
	 */
	public boolean isTraceEnabled(int level) {
		if (m_trace != null && m_traceObject.isEnabled(level)) {
			return true;
		}
		return false;
	}

	/**
	 * Logs a message with the given trace level.
	 * 
	 * @param level
	 *            the trace level of the message
	 * @param message
	 *            the message to trace
	 */
	public void trace(int level, String message) {
		if (isTraceEnabled(level)) {
			m_trace.write(m_traceSystem, "", message);
		}
	}

	/**
	 * Logs a message. It's probably best if a check is made before calling this
	 * method since the parameter will be evaluated.
	 * 
	 * @param message
	 *            the message to trace
	 */
	public void trace(String message) {
		// Writes with no level or null check, so m_trace must have been found in the constructor.
		m_trace.write(m_traceSystem, "", message);
	}
}
