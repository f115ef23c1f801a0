package PrineVel.metadata;

public class CxException extends Exception
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	int m_errorCode;

	public CxException(String msg, int errorCode)
	{	super(msg);
		m_errorCode = errorCode;
	}

	public int getErrorCode()
	{	return m_errorCode;
	}

	/**
	 * Prints the last package segment instead of the class name. For example,
	 * PrineVel.metadata.CompileException with code 12 gives "metadata: 12 -- msg".
	 */
	public String toString()
	{	String className = getClass().getName();
		int dot = className.lastIndexOf('.');
		className = className.substring(0, dot);
		dot = className.lastIndexOf('.');
		className = className.substring(dot + 1);
		return new StringBuffer()
			.append(className)
			.append(": ")
			.append(m_errorCode)
			.append(" -- ")
			.append(getMessage()).toString();
	}
}
