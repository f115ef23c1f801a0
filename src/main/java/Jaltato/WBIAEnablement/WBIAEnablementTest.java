/*
 * Wraps one AdapterManager, loaded from a config file in the user's home directory, and gives each
 * adapter operation a method that reduces its outcome to the string "SUCCESS" or "FAIL". The
 * constructor must succeed before any test method is called. If getInstance throws, the exception
 * is only printed and jmsAdapter stays null, so every later test method throws
 * NullPointerException. Activate, deactivate, pause, resume and shutdown count as success only on
 * a return of 0; status only on 4; version on any non-null string.
 */
package Jaltato.WBIAEnablement;

import com.ibm.wbia.AdapterManager.AdapterManager;
import com.ibm.wbia.AdapterManager.AdapterManagerException;

import java.io.File;

public class WBIAEnablementTest
{

	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	
	private static final String SUCCESS = "SUCCESS";
	private static final String FAIL = "FAIL";
	
	private AdapterManager jmsAdapter = null; 
		
	private String configFileName = "Loopback1Connector_sa.cfg";
					 		
	public WBIAEnablementTest()
	{			
		try
		{
			// The field is overwritten with the full path; for example, with user.home set to
			// /home/u on Unix this gives /home/u/Loopback1Connector_sa.cfg.
			configFileName = (System.getProperty("user.home") + File.separator	+ configFileName);
			jmsAdapter = AdapterManager.getInstance(configFileName);
		} 
		catch (AdapterManagerException ame)
		{
			System.out.println("FATAL EXCEPTION = " + ame);					
		}						
	}
					
	public String testActivate()
	{				
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.activate();
		
		if (returnValue == 0)
		{
			returnStatus = SUCCESS;
		}
		
		return returnStatus;
	}

	public String testDeActivate()
	{
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.deactivate();
		
		if (returnValue == 0)
		{
			returnStatus = SUCCESS;
		}
		
		return returnStatus;			
	}

	public String testPause()
	{
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.pause();
		
		if (returnValue == 0)
		{
			returnStatus = SUCCESS;
		}
		
		return returnStatus;
	}

	public String testResume()
	{
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.resume();
		
		if (returnValue == 0)
		{
			returnStatus = SUCCESS;
		}
		
		return returnStatus;			
	}

	public String testGetStatus()
	{
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.status();
		
		// Unlike the other operations, which compare against 0, this test needs a status of
		// exactly 4; any other value, including 0, gives FAIL.
		if (returnValue == 4)
		{
			returnStatus = SUCCESS;			
		}		
		
		return returnStatus;
	}

	public String testGetVersion()
	{
		String returnStatus = FAIL;
		
		String version = jmsAdapter.getVersion();
		
		if (version != null)
		{
			// Message has been returned
			returnStatus = SUCCESS;						
		}
		
		return returnStatus;
	}

	public String testShutdown()
	{
		String returnStatus = FAIL;
		
		int returnValue = jmsAdapter.shutdown();
		
		if (returnValue == 0)
		{
			returnStatus = SUCCESS;
		}
		
		return returnStatus;
	}

}
