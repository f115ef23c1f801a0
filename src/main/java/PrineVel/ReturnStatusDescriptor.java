/*
 * Holds an integer status and an optional error string, and converts them to and from messages.
 * toStringMessage writes four length-prefixed fields: a type tag, a serializer version, the status
 * and the error string. The StringMessage reader skips the version field. The
 * DelimBasedStringMessage reader expects the status to follow the tag directly.
 */
package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

public class ReturnStatusDescriptor {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    private int status;
    private String errorString;
    public static final String RETURN_DELIM = ((char)4)+"";
    
    public ReturnStatusDescriptor() {
        this(4, null);
    }
    
    public ReturnStatusDescriptor(int status, String errString) {
        this.status = status;
        errorString = errString;
    }
    
    public ReturnStatusDescriptor(StringMessage buf)
	 throws SerializationVersionFormatException {
        deserialize(buf);
    }
    
    public ReturnStatusDescriptor(DelimBasedStringMessage rdsm) {
        deserialize(rdsm);
    }
    
    public int getStatus() {
        return status;
    }
    
    public String getErrorString() {
        return errorString;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setErrorString(String errorStr) {
        this.errorString = errorStr;
    }

	public StringMessage toStringMessage() {
		StringMessage temp = new StringMessage();
		temp.appendField("ReturnStatusDescriptor");
		temp.appendField("4.2.0.0");
		temp.appendField(new Integer(status).toString());
		temp.appendField(errorString);
		return temp;
	}
    
    public void fromStringMessage(StringMessage theStringMessage)throws SerializationVersionFormatException {
        deserialize(theStringMessage);
    }
    
  	private void deserialize(StringMessage theStringMessage) 
  	 throws SerializationVersionFormatException {
		if (!theStringMessage.nextToken().equals("ReturnStatusDescriptor")) {
  	    }
	    // skip the serializer version
	    theStringMessage.nextToken();
		// new Integer throws NumberFormatException if the status field is not a decimal integer.
		status =  new Integer(theStringMessage.nextToken()).intValue();
	    errorString = theStringMessage.nextToken();
	    // appendField writes both null and empty strings as the four-character null field, so
	    // reading the text "null" restores a null errorString.
	    if (errorString.equals("null"))
	    	errorString = null;
  	}

	private void deserialize(DelimBasedStringMessage rdsm) {
		if (!rdsm.nextToken().equals("ReturnStatusDescriptor")) {
  	    }
		status =  new Integer(rdsm.nextToken()).intValue();
	    errorString = rdsm.nextToken();
	    if (errorString.equals("null"))
	    	errorString = null;

	}

  	
}
