/*
 * A checked exception that carries only a message, thrown by EncryptDecryptUtility.decrypt for any
 * failure and caught in XMLParserUtility.
 */
package com.ibm.wbia.utilities.security;

/**
 * Exception thrown by EncryptDecryptUtility if an error
 * occurs trying to perform the encryption or decryption.
 */
public class EncryptionException
	extends Exception
{


    /**
     * EncryptionException constructor.  Simply calls the superclass constructor.
     *
     * @param message java.lang.String
     */
    public EncryptionException(String message)
    {
        super(message);
    }
}
