package PrineVel.Grammar;

/**
 * Grammar exceptions can be checked exceptions clients can 
 * expect from grammar defined parsers. If a runtime grammar
 * exception has been thrown, it is wrapped in a grammar
 * exception. This allows designers of grammar compatible 
 * system parsers runtime exceptions they can choose
 * to catch. Clients of this grammar can only expect grammar 
 * exceptions. 
 * 
 */

public class GrammarException extends Exception
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * Set only by the wrapping constructor. That constructor passes no message to Exception, so the
   * detail is found in the wrapped exception.
   */
  public RuntimeException runtimeException = null;
    /** Constructs a GrammarException with no detail message.*/
    public GrammarException()
    {
    }

    /** 
     *  Constructs an GrammarException with a detail message.
     *  param msg the detail message.
     */
    public GrammarException(String msg)
    {
        super(msg);
    }

    // used to wrap runtime exceptions in a grammar
    // exception so users do not have to worry
    // about catching runtime exceptions.
    public GrammarException(RuntimeException e)
    {
        runtimeException = e;
    }

}
