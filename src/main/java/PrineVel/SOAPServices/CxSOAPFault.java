/*
 * Value object for one SOAP error: a number, a short message and an explanation, set only by the
 * constructors and read by the getters.
 */
package PrineVel.SOAPServices;

public class CxSOAPFault
{
    private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";

	public CxSOAPFault(int aErrorNum)
	{
		this.mErrorNumber = new Integer(aErrorNum);
	}
	
	public CxSOAPFault(int aErrorNum, String aMsg)
	{
		this.mErrorNumber = new Integer(aErrorNum);
		// new String(aMsg) throws NullPointerException on a null message, while the Integer
		// constructor below stores its arguments as given, nulls included.
		this.mErrorMessage = new String(aMsg);
	}
	
	public CxSOAPFault(int aErrorNum, String aMsg, String aExpl)
	{
		this.mErrorNumber = new Integer(aErrorNum);
		this.mErrorMessage = new String(aMsg);
		this.mErrorExpl = new String(aExpl);
	}
	
	public CxSOAPFault(Integer aErrorNum, String aMsg, String aExpl)
	{
		this.mErrorNumber = aErrorNum;
		this.mErrorMessage = aMsg;
		this.mErrorExpl = aExpl;
	}
	
	public Integer getErrorNumber()
	{
		return mErrorNumber;
	}
	
	public String getErrorMsg()
	{
		return mErrorMessage;
	}
	
	public String getErrorExpl()
	{
		return mErrorExpl;
	}
	
	/**
	 * Gives, for example, ErrorNumber = [5], ErrorMessage = [x], ErrorExplaination = [y]. A null
	 * message or explanation prints as null, but a null number throws NullPointerException.
	 */
	public String debug()
	{
		return new String(new StringBuffer().append("ErrorNumber = [")
			.append(mErrorNumber.toString()).append("]").append(", ErrorMessage = [")
			.append(mErrorMessage).append("]").append(", ErrorExplaination = [")
			.append(mErrorExpl).append("]").toString());
	}
	
	protected Integer mErrorNumber = null;
	protected String mErrorMessage = null;
	protected String mErrorExpl = null;
}
