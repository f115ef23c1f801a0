package PrineVel.Grammar;

/**
 * The abstract class grammar models a generic grammar for 
 * reading and parsing files. 
 * 
 * Defines the idea of a grammar and a grammatical symbol
 * that is parsed into name-value pairs and tags and returned
 * from the reader.
 *
 * Grammatical symbols are one-line elements that: 
 * 1) Start with '[' and end with ']', or
 * 2) Are of the name=value format, or
 * 3) Are any other line. In this case, the grammatical symbol
 *    type is an error that signals that the input file has a
 *    syntax error.
 */
public abstract class Grammar implements GrammarConstants
{
  protected SymbolLineReader inStream = null;
  /**
   * Holds one peeked symbol. While non-null, the next read comes from here instead of the stream.
   */
  private GrammaticalSymbol currentSymbol = null;

  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  
  /**
   *  This method returns the next grammatical symbol and removes
   *  it from the grammar's read buffer.
   *
   *  Throws EndOfStreamException when end of input stream encountered.
   */
  protected GrammaticalSymbol getNextSymbol()
  {
    // This code returns either an error symbol or a
    // legal, properly formatted symbol.

    if (currentSymbol != null) {
      // Hands out a copy and clears the slot, so a peeked symbol is consumed exactly once.
      GrammaticalSymbol gs = new GrammaticalSymbol(currentSymbol);
      currentSymbol = null;
      return(gs);
    } else {
      return (readNextSymbol());
    }
  }

  protected GrammaticalSymbol readNextSymbol()
  {
    // This code returns either an error symbol or a
    // legal, properly formatted symbol. See cases
    // below
    String str = inStream.readLine();
    // SymbolLineReader also returns null on an IOException, so read failures surface here as an
    // unexpected end of stream.
    if (str == null)
      // premature end of the input
      throw new EndOfStreamException(
        "Unexpected end of stream encountered at line " + getLineNumber());

    int len = str.length();
    // case 1) is it TAG case?
    if (str.startsWith("[") && str.endsWith("]")
        && str.length() > 2)
      return(new GrammaticalSymbol(str.substring(1, len - 1)));
    else
    {
        NameValuePair nvPair;
        // case 2) is it NAME=VALUE case?
        nvPair = parseNameValuePair(str);
        if (nvPair != null)
          return (new GrammaticalSymbol(nvPair));
        // case 3) well, it must be ERROR case,
        // so we return an error Symbol.
        return (new GrammaticalSymbol(-1));
    }
  }

  /**
  *  This method emulates peeking to return the next grammatical symbol.
  *  The peeked symbol is returned again by the next call to
  *  nextSymbol or getNextSymbol.
  */
  protected GrammaticalSymbol nextSymbol()
  {
    if (currentSymbol != null)
      return (currentSymbol);
    else
    {
      currentSymbol = readNextSymbol();
      return(currentSymbol);
    }

  }

  public Grammar()
  {
  }

  public Grammar(SymbolLineReader reader)
  {
    inStream = reader;
  }

  protected abstract void Parse() throws GrammarException;

  protected String readAndGetValueForName(String pairName)
      throws UnexpectedSymbolException
  {
    // When this throws, the symbol that is not a pair stays peeked and is not consumed. The name
    // match ignores case.
    if (nextSymbol().symbolType != NVPAIR_SYMBOL)
      throw new UnexpectedSymbolException(pairName, 
          getLineNumber(), NVPAIR_SYMBOL);
    NameValuePair nv = (getNextSymbol()).getNameValuePair();
    if (nv.name.equalsIgnoreCase(pairName))
      return(nv.value);

    throw new IncorrectIdentifierException(NVPAIR_SYMBOL, 
        getLineNumber(), nv.name, pairName);
  }

  /**
   * Parses a String formatted as name=value and returns
   * a NameValuePair object with the obvious state.
   *
   * Note that Name can be any string value and can contain
   * outer white space.
   *
   * Value can be any string value and can contain
   * outer white space.
   */
  protected NameValuePair parseNameValuePair(String str)
  {
    if (str == null)
      return (null);

    final int SEPERATOR_NOT_FOUND = -1;
    // The split is at the first '=': "a = b=c" gives name "a" and value "b=c". "=x" has an empty
    // name and yields null. "a=" gives an empty value.
    int eqAt = str.indexOf('=');
    if (eqAt > SEPERATOR_NOT_FOUND)
    {
      String name = str.substring(0, eqAt);
      name = name.trim();
      if (name.length() == 0)
        return(null);
      String value = str.substring((eqAt + 1), str.length());
      NameValuePair nv = new NameValuePair(name, value);
      return(nv);
    }
    else
      return (null);
  }

  protected boolean nextIsNameValue()
  {
    return(nextSymbol().symbolType == NVPAIR_SYMBOL);
  }

 /**
  *  Returns true if the next grammatical symbol to be read from the input
  *  stream is a tag and could be filtered for a particular tag. If
  *  the next symbol is not a tag, then it returns false.
  *  If null is passed into the parameter, any tag read is enough
  *  to return a true value, without testing for an exact match.
  *  @param specificTag a particular tag to filter parameter tags on or null
  */
  protected boolean nextIsTag(String specificTag)
  {
    boolean retVal = false;
    GrammaticalSymbol gs = nextSymbol();
    if (gs == null) return(false);
    retVal = (gs.symbolType == TAG_SYMBOL);
    if (specificTag != null)
      retVal = retVal && ((gs.getTag() != null) && (specificTag.equalsIgnoreCase(gs.getTag())));
    return(retVal);
  }

  protected void ParseTag(String tagName)
  {
    GrammaticalSymbol gs = nextSymbol();

    if (gs.symbolType != TAG_SYMBOL)
      throw new UnexpectedSymbolException(tagName, getLineNumber(), TAG_SYMBOL);

    // The tag is consumed before its name is checked, so after an IncorrectIdentifierException the
    // wrong tag is gone from the input.
    getNextSymbol();

    if (!(gs.getTag().equalsIgnoreCase(tagName)))
      throw new IncorrectIdentifierException(gs.symbolType, 
          getLineNumber(), gs.getTag(), tagName);
  }


  protected int getLineNumber()
  {
    return(inStream.getLineNumber());
  }

}
