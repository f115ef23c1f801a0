package Quanorio.servermoduledriver;

/** 
 * Generic Exception for Driver-related exceptions
 */
public class DriverException extends Exception
{
	public static final String copyrights1 = 
                           "Licensed Material - Property of IBM "
                         + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                         + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                         + "US Government Users Restricted Rights - Use, duplication or"
                         + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  public static final String copyrights = 
                            "Licensed Material - Property of IBM "
                          + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                          + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                          + "US Government Users Restricted Rights - Use, duplication or"
                          + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/** 
	 * Constructs a DriverException with the specified detail message.
	 * A detail message is a String that describes this particular exception.
	 * @param s The detail message.
	 */
	public DriverException(String s)
	{
		// Only a message is carried and no cause is chained, so the stack trace of an underlying
		// error is not kept in this exception.
		super(s);
	}	    
}
