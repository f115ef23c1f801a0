package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

/**
 * PrineVelObjectBase is the base class for PrineVel objects like CxAttribute, CxAttributeInfo
 * and CxAttributeInfoSpec.  It provides some common utilities like marshalling to and
 * from string messages, and building a dump string representation of the object.
 */

public abstract class PrineVelObjectBase
implements CxStringifiable
{
    //
    // Class Constants
    //
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    protected static String DUMP_FORMAT_HEADER = "PrineVelObjectBase Dump";
    protected static String DUMP_FORMAT_ATTRHDR = "Attributes: (Name, Type, Value)";

    protected static String DUMP_FORMAT_NEWLINE = "\n";

    protected static String DUMP_FORMAT_NAME = "Name: ";
    protected static String DUMP_FORMAT_VERB = "Verb: ";
    protected static String DUMP_FORMAT_NULL = "CxIgnore";
    protected static String DUMP_FORMAT_BLANK = "CxBlank";
    protected static String DUMP_FORMAT_COMMA = ", ";

    protected static String DUMP_FORMAT_TYPE = "Type: ";
    protected static String DUMP_FORMAT_DELTA = "Delta";
    protected static String DUMP_FORMAT_AFTERIMAGE = "AfterImage";

    /**
     * Estimate the length of the dump string.
     */
    protected static int DUMP_SIZE_ESTIMATE = 1024;

    /**
     * Markers used in string messages.
     */
    protected static String HEADER_MARKER = "PrineVelObjectBase";
    protected static String NULL_MARKER = "null";
    protected static String CXNULL_MARKER = "CxNull";
    protected static String ONE_COUNT_MARKER = "1";
    protected static String ZERO_COUNT_MARKER = "0";

    protected static int  SAFETY_MARGIN = 56;

    /**
     * The number of bytes assigned to the stringified version of this object.
     */
    protected int stringifiedLength = 0;

    /**
     * When an attribute's value changes, the stringifiedLength will be flagged
     * as dirty
     */
    private boolean stringifiedDirtyFlag = false;

    /**
     * Default constructor
     */
    public PrineVelObjectBase()
    {
	super();
    }

    /**
     * Constructor that takes a serialized string message and parses it in to
     * whatever this object is.
     */
    public PrineVelObjectBase(StringMessage specString)
    throws SerializationVersionFormatException
    {
	super();

	// The length is the advance of the message position across parsing. It counts only this
	// object's part even when the message holds more.
	int previousStringSize = specString.getCurrentPosition();

	processFromStringMessage(specString);

	int afterStringSize = specString.getCurrentPosition();

	// The parsed length is cached so a later toStringMessage can size its message without
	// serializing first.
	setStringifiedLength(afterStringSize - previousStringSize);
    }

    /**
     * Sub classes should implement this for building from string messages.
     */
    protected abstract void processFromStringMessage(StringMessage specString)
    throws SerializationVersionFormatException;

    /**
     * This is the column listing for debug purposes
     */
    public String dump()
    {
	// The estimate only sets the initial capacity; the buffer grows as needed.
	int dumpSize = estimateDumpSize();
	CxStringBuffer dumpBuffer = new CxStringBuffer(dumpSize);

	dump(dumpBuffer);

	return(dumpBuffer.toString());
    }

    /**
     * This is the column listing for debug purposes
     */
    public void dump(CxStringBuffer dumpBuffer)
    {
	// The order is fixed: header, then attributes, then tail, so subclasses can undo header
	// effects in the tail.
	processDumpHeader(dumpBuffer);

	processDumpAttributes(dumpBuffer);

	processDumpTail(dumpBuffer);
    }

    /**
     * Main code so sub classes get this right too.
     */
    protected void processDumpHeader(CxStringBuffer dumpBuffer)
    {
	dumpBuffer.append(DUMP_FORMAT_NEWLINE);
	dumpBuffer.append(DUMP_FORMAT_HEADER);
    }

    /**
     * Sub classes *must* fill this in.  This is the meat of the dump and will only
     * make sense as to what to write at the sub class level.
     */
    protected abstract void processDumpAttributes(CxStringBuffer dumpBuffer);

    /**
     * Appended end of dump related code.  Opportunity for sub classes to reverse the affects
     * from processDumpHeader.
     */
    protected void processDumpTail(CxStringBuffer dumpBuffer)
    {
	/*
	 * do nothing yet
	 */
    }

    /**
     * Builds a string message from this object and all it's attributes and sub-objects
     */
    public StringMessage toStringMessage()
    {
	// If the length is unknown or dirty, getStringifiedLength serializes once into a throwaway
	// message to measure, and this object is then serialized again below.
	int msgLength = getStringifiedLength();

	StringMessage msg = new StringMessage(msgLength);

	toStringMessage(msg);

	return(msg);
    }

    /**
     * Builds and appends a string message from this object and all it's attributes
     * and sub-objects, and records the number of bytes written.
     */
    public void toStringMessage(StringMessage msg)
    {
	// MESSAGE_BUILD_MODE measures by the string buffer length instead of the message length
	int previousSize = (msg.getMode() == StringMessage.MESSAGE_BUILD_MODE) ? msg.getStringBufferLength() : msg.getMessageLength();

	processToStringMessage(msg);

	int afterSize = (msg.getMode() == StringMessage.MESSAGE_BUILD_MODE) ? msg.getStringBufferLength() : msg.getMessageLength();
	// The measure is taken the same way before and after the call, so the difference is this
	// object's contribution only.
	int ourSize = afterSize - previousSize;

	// Every real serialization refreshes the cached length, including nested calls from a parent
	// object's message.
	if(ourSize != stringifiedLength)
	{
	    setStringifiedLength(ourSize);
	}
    }

    /**
     * Sub classes implement this to write their contents into the string message.
     */
    protected abstract void processToStringMessage(StringMessage msg);

    /**
     * Estimate the size of the much longer dump string versus the stringified one
     */
    protected int estimateDumpSize()
    {
	return DUMP_SIZE_ESTIMATE;
    }

    /**
     * Builds a throwaway message only to measure and store the stringified length.
     */
    private void calculateAndSetStringifiedLength()
    {
	// The message is discarded; only the length that toStringMessage records as a side effect is
	// kept.
	StringMessage msg = new StringMessage(-1);

	toStringMessage(msg);
    }

    /**
     * Returns the calculated number of bytes the string value took up.
     * Calculate new value if StringifiedDirtyFlag is "true"
     */
    public int getStringifiedLength()
    {
	// Zero means not yet measured, so an object whose serialized form really is zero bytes is
	// measured again on every call.
	if ( (stringifiedLength == 0) || (getStringifiedDirtyFlag()) )
	{
	    calculateAndSetStringifiedLength();

	    //Reset flag so that stringified length is calculated only after
	    //the value changes again
	    setStringifiedDirtyFlag(false);
	}
	return(stringifiedLength);
    }

    public void setStringifiedLength(int stringifiedLength_)
    {
	// The value is taken as given until the next serialization or dirty flag replaces it.
	stringifiedLength = stringifiedLength_;
    }

    /**
     * Get the Stringified Dirty Flag
     * If true, attribute value has changed; stringified length is also dirty
     */
    public boolean getStringifiedDirtyFlag()
    {
	return stringifiedDirtyFlag;
    }

    /**
     * Set the Stringified Dirty Flag
     * If true, attribute value has changed; stringified length is also dirty
     */
    public void setStringifiedDirtyFlag(boolean flag)
    {
	// Set this to true whenever a value changes; the next getStringifiedLength call then
	// re-measures and clears the flag.
	stringifiedDirtyFlag = flag;
    }

}// end of PrineVelObjectBase
