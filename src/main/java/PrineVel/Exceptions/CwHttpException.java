package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class CwHttpException extends InterchangeExceptions
{        
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  /**
   * Package-private, and null unless the two-argument constructor supplied it; getCookie returns
   * it unchanged.
   */
  String cookie;
  public CwHttpException (CxExceptionObject msg)
  {
    super (msg);
  }

  public CwHttpException (CxExceptionObject msg, String pipeLineCookie)
  {
    super (msg);
    cookie = pipeLineCookie;
  }
  
  /** 
   * Returns the pipeline cookie passed in at construction, or null if none was given.
   * */
  public String getCookie()
  {
    return cookie;
  }
}
