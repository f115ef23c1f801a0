/*
 * A checked exception that ModelVersion's constructor throws, carrying the rejected text in its
 * message.
 */
package Model;

/**
 * A version text that is not of the form major.minor.point.
 */
public class ModelVersionFormatException extends Exception
{
	public ModelVersionFormatException(String message)
	{
		super(message);
	}
}
