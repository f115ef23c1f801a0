package PrineVel.Grammar;

/**
 *  IncorrectIdentifier is a runtime exception that signals that the identifier
 *  name of an expected grammatical symbol was actually incorrect at a ceratin
 *  point in the parse sequence.
 */
class IncorrectIdentifierException extends GrammarRuntimeException
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * Constructs an IncorrectIdentifierException with no detail message.
   */
  public IncorrectIdentifierException()
  {
  }

  /**
   * Constructs an IncorrectIdentifierException with a detail message.
   */
  public IncorrectIdentifierException(String msg)
  {
    super(msg);
  }

  private static String formatException(int symbolType, 
      int lineNumber, String incorrIdentifier, 
      String corrIdentifier)
  {
    // Example: expected type TAG_SYMBOL, line 4, "Verb" and "End" give "An expected tag symbol was
    // encountered at line 4, but it has the incorrect identifier Verb. The expected identifier is
    // 'End'."
    String msg = "An expected " + UnexpectedSymbolException.getSymbolType(symbolType) 
      + " symbol was encountered at line " + lineNumber + ", but it has the" +
      " incorrect identifier " + incorrIdentifier + ". The expected identifier is" +
      " '" + corrIdentifier + "'.";
    return msg;
  }
 
  /**
   * Constructs an IncorrectIdentifierException with a detail message.
   *
   */
  public IncorrectIdentifierException(int expectedSymbolType, 
      int lineNumber, String incorrIdentifier, 
      String corrIdentifier)
  {
    // The class is package-private, so callers outside PrineVel.Grammar can catch it only by a
    // supertype.
    super(formatException(expectedSymbolType, lineNumber, incorrIdentifier, 
      corrIdentifier));
  }


}
