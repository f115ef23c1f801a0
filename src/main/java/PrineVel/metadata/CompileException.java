/*
 * A checked exception that adds an isError flag to CxException's message and code. Its state can
 * be copied from the XML compileException type and turned back into one.
 */
package PrineVel.metadata;

import com.ibm.btools.entity.RepositoryAPI.compileException;
import com.ibm.btools.orion.XmlEntity;

public class CompileException extends CxException
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Whether the problem counts as an error; the constructors set it once.
	 */
	boolean m_isError;

	public CompileException(String message, int errorCode, boolean isError)
	{	super(message, errorCode);

		m_isError = isError;
	}

//-------------------------------------------------------------
// Support methods for the round-trip use of these Metadata classes.
//-------------------------------------------------------------

	public CompileException(compileException copy)
	{	this(copy.getErrorMessage(),
             Integer.parseInt(copy.getErrorCode()),
             (new Boolean(copy.isError())).booleanValue());
	}

	/**
	 * This reverses the copy constructor: each field is stored as text, the flag as true or false
	 * and the code in decimal.
	 */
	public compileException toXmlCompileException()
	{	compileException x = new compileException();

		((XmlEntity)x.isError).setValue((new Boolean(m_isError)).toString());
		((XmlEntity)x.errorCode).setValue(Integer.toString(m_errorCode));
		((XmlEntity)x.errorMessage).setValue(getMessage()); 

		return x;
	}
//-------------------------------------------------------------

	public boolean isError()
	{	return m_isError;
	}
}
