/*
 * Holds one static setup call that switches MQ client tracing on or off from the TRACING
 * configuration section, writing to a configured or default trace file.
 */
package PrineVel.Messaging.MQSeries;

import PrineVel.CxConfigException;
import PrineVel.CxContext;

import com.ibm.mq.MQEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;

public final class CxMQTrace {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
/**
 * Enables or disables MQSeries tracing according to the TRACING configuration.
 */
public static final void setupMQSeriesTracing() {

	String TRACING_SUBSYSTEM = "TRACING";
	String MQSERIES_TRACE_LEVEL = "MQSERIES_TRACE_LEVEL";
	String MQSERIES_TRACE_FILE = "MQSERIES_TRACE_FILE";
	// The default is the mqseries folder under the user's home directory, joined with the
	// platform's file separator.
	String DEFAULT_TRACE_FILE_NAME = System.getProperty("user.home") 
		+ System.getProperty("file.separator") + "mqseries"
		+ System.getProperty("file.separator") + "CwMQ.trc";
	String mqTraceLevelStr = null;
	int mqTraceLevel;
	// A missing or non-numeric level falls back to 0, which disables tracing. Only the non-numeric
	// case first logs the bad value; both cases log the default that was used.
	try {	
		mqTraceLevelStr = CxContext.config.getAttrValue(TRACING_SUBSYSTEM, MQSERIES_TRACE_LEVEL);
		mqTraceLevel = Integer.parseInt(mqTraceLevelStr);
	}
	catch (Exception e) 
	{
		if (e instanceof NumberFormatException)
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(102, 1, mqTraceLevelStr, MQSERIES_TRACE_LEVEL, TRACING_SUBSYSTEM));
		CxContext.log.logMsg(CxContext.msgs.generateMsg(159, 5, "0", MQSERIES_TRACE_LEVEL, TRACING_SUBSYSTEM));
		mqTraceLevel = 0;
	}

	/* Gather the MQSeries error trace filename */
	String mqTraceFileName;
	try {
		mqTraceFileName = CxContext.config.getAttrValue(TRACING_SUBSYSTEM, MQSERIES_TRACE_FILE);
	}
	catch (CxConfigException cfe)
	{
		mqTraceFileName = DEFAULT_TRACE_FILE_NAME;
		CxContext.log.logMsg(CxContext.msgs.generateMsg(159, 5, mqTraceFileName, MQSERIES_TRACE_FILE, TRACING_SUBSYSTEM));
	}
	
	/* Now turn on MQSeries Error Tracing */
	try {
		// Any level above 0 is passed to MQEnvironment with a new stream on the file, which
		// overwrites an existing file. A level of 0 or below disables tracing.
		if (mqTraceLevel > 0)
			MQEnvironment.enableTracing(mqTraceLevel, new FileOutputStream(mqTraceFileName));
		else
			MQEnvironment.disableTracing();
	}

	catch (IOException ex)
	{
		// If the trace file cannot be opened, the error is logged and neither enableTracing nor
		// disableTracing is called.
		CxContext.log.logMsg(CxContext.msgs.generateMsg(14, 1, mqTraceFileName));
	}
	catch (NoClassDefFoundError cnf)
	{
		// A NoClassDefFoundError raised while configuring tracing is logged rather than
		// propagated.
		CxContext.log.logMsg(CxContext.msgs.generateMsg(9079, 1, cnf.getMessage()));
	}
	}
}
