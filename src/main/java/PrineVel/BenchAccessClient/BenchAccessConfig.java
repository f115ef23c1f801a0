/*
 * Holds the access client's settings for a benchmark run, read by AccessWorkerThread to choose the
 * call format, MIME types and data-handler policies. Most setters store values as given. The
 * exceptions are the session count, which falls back to 1 on unparsable text, the two policy
 * setters, which accept only the three policy names, and the config filename setter, which ignores
 * null.
 */
package PrineVel.BenchAccessClient;

import PrineVel.CxContext;

public class BenchAccessConfig
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	private String benchmarkName;
	private boolean multipleCallformat;
	private String inputMimetype;
	private String responseMimetype;
	private String boPrefix;
	private String datahandlerClassName;
	private String userId;
	private String password;
	private String serverName;
	private int accessSessionCount;
	private String configFilename;
	/**
	 * Stays null until a recognized policy is set; the value keeps the caller's casing, so
	 * comparisons against it use equalsIgnoreCase.
	 */
	protected String inputDatahandler_policy;
	protected String responseDatahandler_policy;

	public static final String USE_DATAHANDLER_CLASS = "UseDataHandlerClass";
	public static final String USE_MIMETYPE = "UseMimeType";
	/**
	 * In the worker, any policy other than the mime-type and handler-class ones leaves the input
	 * handler null, so objects go out in their own string form.
	 */
	public static final String USE_VALREDOR_FORMAT = "UseCwFormat";

	public boolean getmultipleCallFormat()
	{
		return multipleCallformat;
	}

	public void setMultipleCallformat(boolean format)
	{
		multipleCallformat = format;
	}

    public String getInputMimetype()
    {
		return inputMimetype;
	}

	public void setInputMimeType(String inputMime)
	{
		inputMimetype = inputMime;
	}

	public String getResponseMimetype()
	{
		return responseMimetype;
	}

	public void setResponseMimetype(String responseType)
	{
		responseMimetype = responseType;
	}

	public String getBoPrefix()
	{
		return boPrefix;
	}

	public void setBoPrefix(String prefix)
	{
		boPrefix = prefix;
	}

	public String getDatahandlerClassName()
	{
		return datahandlerClassName;
	}

	public void setDatahandlerClassname(String classname)
	{
		datahandlerClassName = classname;
	}

	public String getServerName()
	{
		return serverName;
	}

	public void setServerName(String icsServerName)
	{
		serverName = icsServerName;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userid)
	{
		userId = userid;
	}

	public String getBenchmarkName()
	{
		return benchmarkName;
	}

	public void setBenchmarkName(String benchmarkName)
	{
		this.benchmarkName = benchmarkName;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String passwd)
	{
		password = passwd;
	}

	/**
	 * Unparsable text, including null, gives one session and logs a message; e.g. "4" gives 4 and
	 * "four" gives 1.
	 */
	public void setAccessSessionCount(String countStr)
	{
		try
		{
			accessSessionCount = Integer.parseInt(countStr);
		}
		catch(NumberFormatException nfe)
		{
			accessSessionCount = 1;
			CxContext.log.logMsg(CxContext.msgs.generateMsg(80211,
			6));
		}
	}

	public int getAccessSessionCount()
	{
		return accessSessionCount;
	}

	public String getInputDatahandlerPolicy()
	{
		return inputDatahandler_policy;
	}

	/**
	 * A null or unrecognized policy is ignored and the previous value is kept.
	 */
	public void setInputDatahandlerPolicy(String policy)
	{
		if(USE_VALREDOR_FORMAT.equalsIgnoreCase(policy) ||
			USE_DATAHANDLER_CLASS.equalsIgnoreCase(policy) ||
				USE_MIMETYPE.equalsIgnoreCase(policy))
			inputDatahandler_policy = policy;
	}

	public String getResponseDatahandlerPolicy()
	{
		return responseDatahandler_policy;
	}

	/**
	 * Same filtering as the input policy; the worker acts only on UseMimeType here.
	 */
	public void setResponseDatahandlerPolicy(String policy)
	{
		if(USE_VALREDOR_FORMAT.equalsIgnoreCase(policy) ||
			USE_DATAHANDLER_CLASS.equalsIgnoreCase(policy) ||
				USE_MIMETYPE.equalsIgnoreCase(policy))
			responseDatahandler_policy = policy;
	}

	public String getConfigFilename()
	{
		return configFilename;
	}

	/**
	 * A null name keeps the previous filename.
	 */
	public void setConfigFilename(String cfgFilename)
	{
		if(cfgFilename != null)
			configFilename = cfgFilename;
	}
}
