/*
 * Handles each business object the framework passes to the connector. The current test case's
 * validator judges the object first and may mark the case done on the owning AppConn. The object's
 * verb is then delegated to the class named in its Handler attribute. AppConn calls setupValidator
 * for each case, which replaces the validator.
 */
package Samples.AutoTestConnector;

import JalvoDor.BOHandlerBase;

import PrineVel.BusinessObjectInterface;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import Samples.AutoTestConnector.Logger.TestLogger;
import Samples.AutoTestConnector.Testlogic.ITestBOHandler;
import Samples.AutoTestConnector.Testlogic.MultiBOValidator;

public class AutoTestBOHandler extends BOHandlerBase
{
	public final static String copyrights = "Licensed Material - Property of Acme "
				+ "Acme(R) Sampleworks(R) Servers(R) Version 4.1, 5724-C10. "
				+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication "
				+ "ordisclosure restricted by GSA ADP Schedule Contract with "
				+ "Acme Inc.";
			
	private final AppConn m_owner;

	
	/**
	 * Null until setupValidator succeeds; while it is null, objects are only delegated.
	 */
	private MultiBOValidator myValidator;
	
	public AutoTestBOHandler(AppConn owner)
	{
		m_owner = owner;
		setName("AutoTestBOHandler");
	}
	
	public void setupValidator(AutoTestConfig config)
	{
		try
		{
			// The name comes from the config and is resolved by TesterLogicClassLoader, so a short
			// name in the Testlogic package also works. A failure before the instance is created
			// is logged and keeps the previous validator.
			Class validatorClass = new TesterLogicClassLoader().loadClass(config.getMultiBOValidator());

			myValidator = (MultiBOValidator)validatorClass.newInstance();
			
			myValidator.setMaxNumberOfBOs(config.getMaxNumberOfBos());
			myValidator.setSingleBOValidator(config.getSingleBOValidator());
		}
		catch( Exception ex)
		{
			log(ex.getMessage());
		}
		
	}
	
	//---------------------------------------------------------------------
	// doVerbFor Method
	// -----------------
	// 1. Create the ITestBOHandler class named by the Handler attribute
	// 2. execute the doVerbFor method of that ITestBOHandler class
	//---------------------------------------------------------------------
	public int doVerbFor(BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj)
	{
		if(myValidator != null)
		{
			int validateResult = myValidator.validate(bo, m_owner.getCurrentTestCaseName().trim());
			
			// A result of 1 or -1 ends the case so that the next poll starts the next one; any
			// other value keeps it running.
			if(validateResult == 1)
			{
                m_owner.setTestCaseDone();
			}else{
				if(validateResult == -1)
				{
                	 m_owner.setTestCaseDone();										
				}
			}
		}
		
		//Get the Handler for the BO and delegate task to it
		
		int status = -1;
		// Stays null when the attribute is missing, and that case returns status 0.
		String boHandlerClassName = null;
		try{
			boHandlerClassName  = (String)bo.getAttrValue(AutoTestConstants.HANDLER); 
		} catch (CxObjectNoSuchAttributeException ce){
			log(ce.getMessage());
		}
		
		
		log("doVerbFor: " + bo.getName()
					+ " Verb: " + bo.getVerb()
					+ " Handler = " + boHandlerClassName
					+ " BO = " + bo.toString()
					);

		if(boHandlerClassName == null)
		{
			log("handler is null");
			status = 0;
		}
		else
		{
			try
			{
				//	 USE Connector specific classloader
				Class handlerClass = new TesterLogicClassLoader().loadClass(boHandlerClassName);

				ITestBOHandler handler  = (ITestBOHandler)handlerClass.newInstance();
		
				status = handler.doVerbFor(bo, rtnObj);
			}
			catch( Exception ex)
			{
				// On any failure the status stays -1.
				log(ex.getMessage());
			}
		}
		
		// set status for the Verb.
		return status;
	}
	

	private void log(String msg)
		{ TestLogger.getInstance().log(msg); }
		
	private void logError(String msg)
		{ TestLogger.getInstance().logError(msg); }
		
	private void logSuccess(String msg)
		{ TestLogger.getInstance().logSuccess(msg); }


}
