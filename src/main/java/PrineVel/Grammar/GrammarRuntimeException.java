package PrineVel.Grammar;

/**
 * GrammarRuntimeException is a superclass of all grammar runtime
 * exceptions, and are wrapped in grammar exceptions to 
 * obviate checking for them.
 */
public class GrammarRuntimeException extends RuntimeException
{
  /**
   * BusObjSpecGrammar.Parse catches this type, so parse errors extending it reach callers as a
   * GrammarException.
   */
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  /** Constructs a GrammarRuntimeException with no detail message.*/
  public GrammarRuntimeException()
  {
  }

  /** Constructs a GrammarRuntimeException with a detail message.*/
  public GrammarRuntimeException(String msg)
  {
    super(msg);
  }

}
