package PrineVel.Exceptions;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

import java.util.Collections;
import java.util.List;

/**
 * Carries the error code describing why a deployment halted, together with
 * a list of results collected during the deployment.
 */

public class DeployHaltException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  
  private int m_errorCode;

  /**
   * Stored as given and never copied, so a null passed in stays null; getResults returns this same
   * list.
   */
  private List m_results;

  /**
   * Builds the message from the error code and the two message arguments;
   * the result list is empty.
   */
  public DeployHaltException(int errorcode, String firstArg, String secondArg)
  {
    // The fixed 6 goes to generateMsg unchanged. Results start as the immutable empty list, so
    // adding to it throws until setResults replaces it.
    this(CxContext.msgs.generateMsg(errorcode, 
				    6, 
				    firstArg, 
				    secondArg),
	 errorcode, 
	 Collections.EMPTY_LIST);
  }

  public DeployHaltException(int errorCode, List results)
  {
    m_errorCode = errorCode;
    m_results = results;
  }

  public DeployHaltException(CxExceptionObject msg, int errorCode, List results)
  {
    super(msg);
    m_errorCode = errorCode;
    m_results = results;
  }

  
  public void setErrorCode(int code){m_errorCode = code;}

  public void setResults(List results){m_results = results;}

  /**
   * Returns the error code describing the cause of the deployment halt.
   */
  public int getErrorCode(){return m_errorCode;}

  /**
   * Returns the list of results collected during deployment.
   */
  public List getResults(){return m_results;}
}
