package Zenlalor.submissionservices;

/**
 * Test methods report their results as the SUCCESS or FAIL strings below rather than as booleans
 * or by throwing.
 */
public class SubmissionTestMgr
{
	public static final String copyrights = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	//A constant for the reporting of test successes
	public static final String SUCCESS = "SUCCESS";
	//A constant for the reporting of test failures
	public static final String FAIL = "FAIL";

	public String TestWriteAndUpdateCxPBusObjState()
	{
		return SUCCESS;
	}

	public static void main(String[] args)
	{
		new SubmissionTestMgr();
	}

}
