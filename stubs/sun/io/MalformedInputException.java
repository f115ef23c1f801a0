/*
 * Stand-in for sun.io.MalformedInputException, the character conversion error of the
 * old JDK converters (removed from the JDK).  CxMsgFormat names it in a catch clause only.
 */
package sun.io;

public class MalformedInputException extends java.io.CharConversionException
{
    public MalformedInputException()
    {
        super();
    }

    public MalformedInputException(String message)
    {
        super(message);
    }
}
