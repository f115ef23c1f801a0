/*
 * Holds the settings of one test case: the directory of objects to send, a directory to replay,
 * the validator class names, an object limit and a run time limit. Constructors fill defaults by
 * chaining to the four-argument form. The name, the receive directory and the time limit are set
 * through setters only.
 */
package Samples.AutoTestConnector;

public class AutoTestConfig
{
	public final static String copyrights = "Licensed Material - Property of Acme "
				+ "Acme(R) Sampleworks(R) Servers(R) Version 4.1, 5724-C10. "
				+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication "
				+ "or disclosure restricted by GSA ADP Schedule Contract with "
				+ "Acme Inc.";
		
	private static final String DEFAULT_SINGLE_BO_VALIDATOR = "BasicFlowValidator";
	private static final String DEFAULT_MULTI_BO_VALIDATOR = "MultiBOValidator";
	/**
	 * Milliseconds, because TimeOutThread sleeps for this value.
	 */
	private static final long DEFAULT_MAX_TIME = 10000; // 10s
	
	private String testCaseName;
	/**
	 * A null value makes AppConn treat the case as done without sending anything.
	 */
	private String boDir;
	/**
	 * Left null unless set; a replay request then sends nothing.
	 */
	private String receiveBODir;
	
	private String multiBOValidator ;
	/**
	 * Passed to the multi-object validator's setMaxNumberOfBOs.
	 */
	private int maxNumberOfBOs;
	private String singleBOValidator;
	private long maxTimeToRunTest = DEFAULT_MAX_TIME; // 10s
	
	public AutoTestConfig()
	{
		
	}
	
	/**
	 * new AutoTestConfig("bos/") goes through the two-string form and ends with
	 * "MultiBOValidator", a limit of 1 and "BasicFlowValidator".
	 */
	public AutoTestConfig(String boDir)
	{
		this(boDir, DEFAULT_SINGLE_BO_VALIDATOR);
	}

	public AutoTestConfig(String boDir, String multiBOValidatorName,
		int maxBOsForValidator)
	{
		this(boDir, multiBOValidatorName, maxBOsForValidator,
	 		DEFAULT_SINGLE_BO_VALIDATOR);
	}	
	
	public AutoTestConfig(String boDir, String singleBOValidatorName)
	{
		this(boDir, DEFAULT_MULTI_BO_VALIDATOR, 1, singleBOValidatorName);
	}	
	
	public AutoTestConfig(String boDir, String multiBOValidatorName, 
		int maxNumberOfBOs, String singleBOValidatorName)
	{
		this.boDir = boDir;
		
		this.multiBOValidator = multiBOValidatorName;
		this.maxNumberOfBOs = maxNumberOfBOs;
		
		this.singleBOValidator = singleBOValidatorName;
		
	}

	public String getName()
	{
		return testCaseName;
	}
	
	public String getBoDir()
	{
		return boDir;
	}
	
	public void setBoDir(String boDir)
	{
		this.boDir = boDir;
	}
	
	public String getMultiBOValidator()
	{
		return multiBOValidator;
	}
	
	public void setMultiBOValidator(String multiBOValidator)
	{
		this.multiBOValidator = multiBOValidator;
	}
	
	public int getMaxNumberOfBos()
	{
		return maxNumberOfBOs;
	}
	
	public void setMaxNumberOfBos()
	{
		this.maxNumberOfBOs = maxNumberOfBOs;
	}
	
	public String getSingleBOValidator()
	{
		return singleBOValidator;
	}
	
	public void setSingleBOValidator(String singleBOValidator)
	{
		this.singleBOValidator = singleBOValidator;
	}
	
	public long getMaxTimeToRunTest()
	{
		return maxTimeToRunTest;
	}
	
	

	public void setMaxTimeToRunTest(long maxTimeToRunTest)
	{
		this.maxTimeToRunTest = maxTimeToRunTest;
	}
	
	public void setMaxNumberOfBos(int number)
	{
		this.maxNumberOfBOs = number;
	}
	
	public void setTestCaseName(String name)
	{
		this.testCaseName = name;
	}
	
	public void setReceiveBODirectory(String dir)
	{
		this.receiveBODir = dir;
	}
	public String getReceiveBODirectory()
	{
		return this.receiveBODir;
	}
	

}
