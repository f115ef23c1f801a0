package PrineVel.Grammar;

/**
 * A single grammatical symbol read from the input: a tag,
 * a name-value pair or an error symbol.
 */ 

public class GrammaticalSymbol implements GrammarConstants
{
    private String tag = null;
    private NameValuePair nvPair = null;

    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";
	/**  Accessor.*/
	public String getTag()
	{
		return(tag);
	}

    /**  Accessor.*/
	public NameValuePair getNameValuePair()
	{
		return(nvPair);
	}

	/**
	 * Public and mutable. The constructors set TAG_SYMBOL, NVPAIR_SYMBOL or ERROR_SYMBOL, or
	 * whatever int is passed to the int constructor.
	 */
	public int symbolType = 0;

	public GrammaticalSymbol() // symbolType is used as error code
	{
		symbolType = ERROR_SYMBOL;
	}

	public GrammaticalSymbol(int symbolType)
	{
		this.symbolType = symbolType;
	}

	public GrammaticalSymbol(String tag)
	{
		// The tag text is stored trimmed. A null tag throws NullPointerException.
		this.tag = tag.trim();
		symbolType = TAG_SYMBOL;
	}

	public GrammaticalSymbol(NameValuePair nv)
	{
	    nvPair = nv;
		symbolType = NVPAIR_SYMBOL;
	}

    // copy constructor
    public GrammaticalSymbol(GrammaticalSymbol gs)
    {
      // The copy shares the same NameValuePair object instead of copying it.
      this.tag = gs.tag;
      this.nvPair = gs.nvPair;
      this.symbolType = gs.symbolType;
    }
}
