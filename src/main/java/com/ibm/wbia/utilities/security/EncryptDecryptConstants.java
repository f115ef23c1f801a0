/*
 * Names the cipher transformation, DES in CBC mode with PKCS5 padding, that EncryptDecryptUtility
 * requests from Cipher.getInstance.
 */
package com.ibm.wbia.utilities.security;

/***************************************************************
 * Constants used for Encryption\Decryption
 **************************************************************/
public class EncryptDecryptConstants {

	public static final String DES_ALGORITHM = "DES/CBC/PKCS5Padding";

}
