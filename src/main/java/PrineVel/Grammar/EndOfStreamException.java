package PrineVel.Grammar;

/**
 * EndOfStreamException is a runtime exception that signals
 * that the parser has encountered an unexpected end
 * of stream in the file it is parsing.
 */
public class EndOfStreamException extends GrammarRuntimeException
{
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  /** Constructs an EndOfStreamException with no detail message.*/
  public EndOfStreamException()
  {
  }

  /**  Constructs an EndOfStreamException with a detail message.*/
  public EndOfStreamException(String msg)
  {
    // Thrown by Grammar.readNextSymbol when the reader returns null, which covers both end of
    // input and read errors.
    super(msg);
  }

}
