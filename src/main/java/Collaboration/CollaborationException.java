package Collaboration;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

/**
 * Collaboration exception carrying a type and an optional subtype.
 */
public class CollaborationException extends RunTimeEntityException
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private String type;
	private String subType;
	/**
	 * A single space separating the parts of the message built in getMessage.
	 */
	private String errorSpace = " ";
    private boolean llbp = false;

	/**
	 * Constructs a <code>CollaborationException</code> with the given type and
	 * <code>CxExceptionObject</code> to describe the exception.
	 *
	 * @param type          Name indicating logger for message.
	 * @param message		<code>CxExceptionObject</code> to detail the cause of the
	 *						exception.
	 */

	public CollaborationException(String type, CxExceptionObject message)
	{
		super(message);
		this.type = type;
	}

	/**
	 * Constructs a <code>CollaborationException</code> with the given type,
	 * <code>CxExceptionObject</code>, and a flag indicating if a LLBusinessProcess
	 * message to describe the exception.
	 *
	 * @param type          Name indicating logger for message.
	 * @param message		<code>CxExceptionObject</code> to detail the cause of the
	 *						exception.
	 * @param llbp			indicates if LLBusinessProcess for logger message.
	 */

	public CollaborationException(String type, CxExceptionObject message, boolean llbp)
	{
        // llbp is false unless this constructor is used.
        this(type, message);
		this.llbp = llbp;
	}

	/**
	 * Constructs a <code>CollaborationException</code> with the given type and
	 * message to describe the exception.
	 *
	 * @param type          Name indicating logger for message.
	 * @param message		message string to detail the cause of the exception.
	 */

	public CollaborationException(String type, String message)
	{
		super(message);
		this.type = type;
	}

	/**
	 * Constructs a <code>CollaborationException</code> with the given type,
     * subType, and <code>CxExceptionObject</code> to describe the exception.
	 *
	 * @param type          Name indicating logger for message.
	 * @param subType       Name indicating subType for message.
	 * @param message		<code>CxExceptionObject</code> to detail the cause of the
	 *						exception.
	 */

	public CollaborationException(String type, String subType, CxExceptionObject message)
	{
        this(type, message);
		this.subType = subType;
	}

	/**
	 * Constructs a <code>CollaborationException</code> with the given type and
	 * message to describe the exception.
	 *
	 * @param type          Name indicating logger for message.
	 * @param subType       Name indicating subType for message.
	 * @param message		message string to detail the cause of the exception.
	 */

	public CollaborationException(String type, String subType, String message)
	{
        this(type, message);
		this.subType = subType;
	}

	/**
	 * Constructs a <code>CollaborationException</code> with the given type and
     * pre-existing exception object.
	 *
	 * @param type      Contains type to be added to top of message.
     * @param subType   Name indicating subType for message.
     * @param message   <code>String</code> set as the message of <code>e</code>.
	 * @param e         Pre-existing <code>CxExceptionObject</code> to be re-used.
	 */

	public CollaborationException(String type, String subType, String message, CxExceptionObject e)
	{
		super(e);
		// The given exception object is changed in place, so every other holder of it also sees
		// the new message.
		e.setMsg(message);
		this.type = type;
		this.subType = subType;
	}

	/**
	 * Provide the type stored for this exception.
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Provide the type followed by the message of this exception.
	 */
	public String toString()
	{
        String message = getMessage();

        if (message == null) message = "";

        // A null type appears as "null" at the front.
        return type + ": " + message;
	}

	/**
	 * Provide the subType stored for this exception.
	 */
	public String getSubType()
	{
		return subType;
	}

	/**
	 * Provide the message to be displayed for this exception.
	 */
	public String getMessage()
	{
		CxExceptionObject collabException = this.getExceptionObject();
		// The exception object must be non-null here, or building the message throws.
		String msgPrefix = CxContext.msgs.getMsgPrefix(collabException.getMsgType());
		int msgNumber = collabException.getMsgNumber();

		// For example, prefix P, number 45 and base message "Failed" give "P 45 Failed P45". The
		// trailing prefix and number have no space between them.
		return (msgPrefix + errorSpace + msgNumber + errorSpace + super.getMessage() + errorSpace + msgPrefix + msgNumber);
	}
	
    /**
     * Returns the message number associated with this exception.
     */
    public int getMsgNumber()
    {
        CxExceptionObject collabException = this.getExceptionObject();
        return collabException.getMsgNumber();
    }

    public boolean isLLBP() { return llbp; }                                                           
    
}	// CollaborationException
