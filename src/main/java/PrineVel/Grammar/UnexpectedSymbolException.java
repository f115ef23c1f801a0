package PrineVel.Grammar;

/**
 * The UnexpectedSymbolException signals that the parser
 * encountered a grammatical symbol it did not expect.
 * This can occur because there is a missing symbol in a sequence 
 * or the parser just is not expecting that symbol in current context.
 */
public class UnexpectedSymbolException 
  extends GrammarRuntimeException implements GrammarConstants
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * Constructs an UnexpectedSymbolException with no detail message.
   */
  public UnexpectedSymbolException()
  {
  }

  /**
   * Constructs an UnexpectedSymbolException with a detail message.
   */
  public UnexpectedSymbolException(String msg)
  {
    super(msg);
  }

  /**
   * Constructs an UnexpectedSymbolException with a detailed message for
   * the fields of an unexpected symbol. This contructor is used
   * by clients of the grammar parser to provide specific information
   * about symbols it did not expect at a certain point in the parse
   * sequence.
   *
   * param symbolIdentifier
   * param lineNumber line number the symbol occurred at
   * param symbolType type of the symbol that was expected (see GrammarConstants)
   */
  public UnexpectedSymbolException(String symbolIdentifier, int lineNumber, int symbolType)
  {
    // Example: ("Name", 7, NVPAIR_SYMBOL) gives "Unexpected symbol at line 7. Expected symbol
    // identifier Name of type 'name-value pair symbol'."
    super(formatException(symbolIdentifier, lineNumber, symbolType));
  }

  private static String formatException(String symbolIdentifier, int lineNumber, int symbolType)
  {
    String str = "Unexpected symbol at line " + lineNumber + '.';
    str += " Expected symbol identifier " + symbolIdentifier;
    str += " of type '" + getSymbolType(symbolType) + " symbol'.";
    return str;
  }

  /**
   * Also used by IncorrectIdentifierException. Any value without a case reads "unknown", the same
   * as ERROR_SYMBOL.
   */
  public static String getSymbolType(int symbolType)
  {
    String str = "unknown";
    // Switch case labels must be constant expressions, so the GrammarConstants symbol types have
    // to stay compile-time int constants.
    switch (symbolType)
    {
      case TAG_SYMBOL:
        str = "tag";
        break;
      case NVPAIR_SYMBOL:
        str = "name-value pair";
        break;
      case ERROR_SYMBOL:
        str = "unknown";
        break;
      default:
        break;
    }
    return str;
  }

}
