/*
 * Decrypts stored attribute values whose last character marks their format. decrypt strips that
 * marker and Base64-decodes both the key and the ciphertext. It then runs a DES/CBC cipher with
 * the fixed initialization vector held here. The decoded key is also left in the shared static
 * secretKey on every call. Every failure, including an unknown marker, reaches the caller as
 * EncryptionException.
 */
package com.ibm.wbia.utilities.security;

import PrineVel.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**------------------------------------------------------------------------------------
 * Utility methods to handle encryption and decryption of an attribute
 *------------------------------------------------------------------------------------*/
public class EncryptDecryptUtility {

	static IvParameterSpec ivParamSpec = null;
	static SecretKey secretKey = null;
	static Cipher cachedDesDecrypter = null;
	
	// Initialize the DES initializationVector
    static byte[] initializationVector = new byte[] {(byte)0x03, (byte)0xad, (byte)0x20, (byte)0x8c,
						 						(byte)0xb5, (byte)0xc4, (byte)0xa4, (byte)0x39};
	
	
	/**
	 * Decrypts an input string using installation id as the key and returns the plain text password
	 * @param  ciphertextPassword String that contains the cipher text password
	 * @param  key String, which is the installation id
	 * @return String  The plain text decrypted password.
	 * @exception EncryptionException If decryption fails or the version character is not recognized
	 */
	public static String decrypt(String ciphertextPassword, String key)
	throws EncryptionException {

		Cipher desDecrypter = null;
		byte[] decryptedData = null;
		byte[] dataToDecode = null;
		byte[] encodedData = null;
		String decryptedString = null;
		IvParameterSpec ivParamSpec = null;

		if (ciphertextPassword == null) 				 return null;
		if (ciphertextPassword.length() == 0) 	return "";  

		// For an input of "xyz1", the marker is '1' and "xyz" is the Base64 text that is passed
		// on.
		int cipherPasswordIndex = ciphertextPassword.length() - 1;
		char version = ciphertextPassword.charAt(cipherPasswordIndex);

		try {

			/*  Select encryption algorithm and algorithm mode to match the version
			    character appended to the ciphertext password string */
			if (version == '1') {

				ciphertextPassword = ciphertextPassword.substring(0, cipherPasswordIndex);
				String base64EncryptedString = null;

				/* if there is no cached cipher object, a new one is created */
				if (cachedDesDecrypter == null)
					desDecrypter = Cipher.getInstance(EncryptDecryptConstants.DES_ALGORITHM);
				else
					desDecrypter = cachedDesDecrypter;

				// The key string must Base64-decode to the raw DES key bytes. SecretKeySpec takes
				// all of them, and init throws if they cannot be used as a DES key.
				encodedData = Base64.decode(key, true);
				ivParamSpec = new IvParameterSpec(initializationVector);

				secretKey = new SecretKeySpec (encodedData, 0, encodedData.length, "DES");
				dataToDecode = Base64.decode(ciphertextPassword, true);

				// init runs on every call, which resets the cipher whether it was newly created or
				// reused.
				desDecrypter.init(Cipher.DECRYPT_MODE,secretKey, ivParamSpec);

				// getOutputSize gives an upper bound that still allows for padding; the real
				// plaintext length is only known after doFinal removes the padding.
				decryptedData = new byte[desDecrypter.getOutputSize(dataToDecode.length)];

				// Decrypt the input data..
				int outputLenUpdate = desDecrypter.update(dataToDecode, 0, dataToDecode.length,decryptedData, 0);
				int outputLenFinal = desDecrypter.doFinal(decryptedData, outputLenUpdate);

				// For 16 ciphertext bytes, update might return 8 and doFinal 5, giving 13
				// plaintext bytes. Those bytes are turned into text with the platform default
				// charset.
				int outputTotal = outputLenUpdate + outputLenFinal;

				// Create the password string from the decrypted data.
				decryptedString = new String(decryptedData, 0, outputTotal);

				return decryptedString;
			} // if

			else
				throw new EncryptionException("Invalid encrypted attribute Value.");

		} // try
		catch (Exception anyException) {
			// Only the message is kept, so the cause and its type are lost, and a null message
			// stays null.
			throw new EncryptionException(anyException.getMessage());
		}

	} // decrypt


}
