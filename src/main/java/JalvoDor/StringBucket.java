package JalvoDor;

/**
* This class represents a simple string bucket, whose content can be changed.
*/
public class StringBucket
{
	private static final String copyright = "(C) Copyright Example Software Group 1997, 2003.";
	/**
	 * Public and mutable so a callee can replace the content and the caller reads back the new
	 * value.
	 */
	public String content;

	public StringBucket(String _content)
	{
		content = _content;
	}

}   // end class
