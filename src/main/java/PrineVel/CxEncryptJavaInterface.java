/*
 * Encrypts and decrypts password strings with DES in CBC mode with PKCS5 padding, using a
 * Base64-encoded key and a fixed initialization vector. encrypt returns Base64 ciphertext with a
 * trailing version character '1'. decrypt insists on that character, strips it and reverses the
 * steps. genkey makes a fresh random key in the same Base64 form that both methods expect. Every
 * method routes failures through throwEncryptionException and asks isTraceEnabled before writing
 * trace lines, and both rely on the shared CxContext.
 */
package PrineVel;

import PrineVel.Exceptions.EncryptionException;
import PrineVel.Tracing.TraceObject;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This is the Encrypt Java Interface class.
 * It uses the J2EE JDK cyrptograhic APIs for DES.
 */
public class CxEncryptJavaInterface 
{
	private static final String copyright =
	"(C) Copyright Example Software 1997, 2003.";

	// Instance Variables
	IvParameterSpec     ivParamSpec   = null;
	/**
	 * secretKey and ivParamSpec are overwritten by every encrypt, decrypt and genkey call, so they
	 * only ever hold the values of the latest call on this instance.
	 */
	SecretKey           secretKey     = null;

	// Declare and initialize singleton 
	// if configured to do so.
	Cipher              cachedDesDecrypter = null;

	// Fixed initialization vector shared by encryption and decryption.
	static byte initializationVector[] = 
	{
		(byte)0x03,(byte)0xAD,(byte)0x20,(byte)0x8C,
		(byte)0xB5,(byte)0xC4,(byte)0xA4,(byte)0x39
	};

	private static final String TRACE_INDENT = "";

	// Well-known trace suffix to trace subsystem name.
	public static final String TRACE_SUBSYSTEM_NAME = "SECURITY.ENCRYPTION";
	/**
	 * Levels are passed to the trace object's isEnabled check; this class only ever asks for
	 * TRACE_INFO.
	 */
	public static final int TRACE_NONE = 0;
	public static final int TRACE_CONFIG = 1;
	public static final int TRACE_INFO = 2;
	public static final int TRACE_WORK = 3;
	public static final int TRACE_ENCRYPT_INFO = 4;

	/**
	 * Both fields are static, so the cached trace object and the on/off decision are shared by
	 * every instance of this class.
	 */
	private static TraceObject trace = null; 
	private static boolean traceConfigured = true;

	public CxEncryptJavaInterface()
	{
	}

	/**
	 * With true, one Cipher is created up front and reused by every decrypt call on this instance;
	 * decrypt re-initializes it each time, so no key or IV carries over between calls. encrypt
	 * always creates its own Cipher.
	 */
	public CxEncryptJavaInterface( boolean cache_cipherinstance) throws EncryptionException
	{
		this();
		if ( cache_cipherinstance )
		{
			try
			{	
				cachedDesDecrypter = Cipher.getInstance("DES/CBC/PKCS5Padding");
			}
			catch ( Exception anyException )
			{
				throwEncryptionException(13203, anyException.getMessage());				
			}
		}
	}

	/**
	 * Encrypts the given plain text password and
	 * appends the version character to the
	 * encrypted result.
	 */
	public String encrypt( String plaintextPassword, String key ) throws EncryptionException
	{
		Cipher              desEncrypter  = null;
		byte[]              encryptedData = null;
		String encryptedDataAndVersion = null;
		byte[]              dataToEncrypt = null;
		byte[]              encodedData = null;
        String 				base64EncryptedString = null;

		try
		{
			if (isTraceEnabled(TRACE_INFO))
			{
				trace("Encryption object instance ");
			}

			// A new Cipher is obtained on each call, so encryption never shares state with the
			// cached decrypter.
			desEncrypter = Cipher.getInstance("DES/CBC/PKCS5Padding");	
			ivParamSpec = new IvParameterSpec(initializationVector);
			if (isTraceEnabled(TRACE_INFO))
			{
				trace("Initializing encryption object ");
			}	
			// The key text is Base64-decoded and the whole decoded array is used as the DES key
			// material.
			encodedData = Base64.decode(key, true);
			secretKey = new SecretKeySpec(encodedData, 0, encodedData.length, "DES");
			desEncrypter.init(Cipher.ENCRYPT_MODE, secretKey, ivParamSpec);

			dataToEncrypt = plaintextPassword.getBytes("UTF8");
			// The buffer is sized for the padded result: a 10-byte UTF-8 password pads to 16
			// bytes, two 8-byte DES blocks.
			encryptedData = new byte[desEncrypter.getOutputSize(dataToEncrypt.length)];
			int outputLenUpdate = desEncrypter.update(dataToEncrypt,0, dataToEncrypt.length, encryptedData,0);
			if (isTraceEnabled(TRACE_INFO))
			{
				trace("Finalizing encryption. ");
			}
			// doFinal writes the padded last block right after the bytes update produced; its
			// length is not needed because the whole buffer is encoded.
			desEncrypter.doFinal(encryptedData,outputLenUpdate);

			base64EncryptedString = Base64.encode(encryptedData, false);
		}
		catch ( Exception anyException )
		{
			// throwEncryptionException always throws, so the concat below only runs when
			// base64EncryptedString was set.
			throwEncryptionException(13202, anyException.getMessage());
		}
		// The trailing '1' is the version marker that decrypt checks for and strips.
		encryptedDataAndVersion = base64EncryptedString.concat("1");
		return encryptedDataAndVersion;
	}

	/**
	 * Decrypts the given password. Returns null or
	 * the empty string for such input, and throws
	 * if the value does not carry the version character.
	 */
	public String decrypt( String ciphertextPassword, String key ) throws EncryptionException
	{
		if (ciphertextPassword == null)
		{
			return null;
		}

		if( ciphertextPassword.length() == 0 )
		{
			return "";
		}

		Cipher              desDecrypter  = null;
		byte[]              decryptedData = null;
		byte[]              dataToDecode  = null;
		byte[]              encodedData = null;
	    String 				decryptedString = null;

		// The length is at least 1 here, so the last index is valid; for "xyz1" the version is '1'
		// and the ciphertext becomes "xyz".
		int cipherPasswordIndex = ciphertextPassword.length()-1;
		char version = ciphertextPassword.charAt(cipherPasswordIndex);// Retrieve version.
		if(version == '1')//if it is encrypted string.
		{
			ciphertextPassword = ciphertextPassword.substring(0,cipherPasswordIndex);// Strip the version char.
            String 				base64EncryptedString = null;

			try
			{
				if (isTraceEnabled(TRACE_INFO))
				{
					trace("Decryption object instance.");
				}

				// Without the caching constructor a new Cipher is made per call; otherwise the
				// cached one is re-initialized below.
				if ( cachedDesDecrypter == null )
				{
					desDecrypter = Cipher.getInstance("DES/CBC/PKCS5Padding");
				}
				else
				{
					desDecrypter = this.cachedDesDecrypter;
				}

				encodedData = Base64.decode(key, true);
				if (isTraceEnabled(TRACE_INFO))
				{
					trace("Initializing decryption object.");
				}
				ivParamSpec = new IvParameterSpec(initializationVector);

				secretKey = new SecretKeySpec(encodedData, 0, encodedData.length, "DES");
				dataToDecode = Base64.decode(ciphertextPassword, true);
				desDecrypter.init(Cipher.DECRYPT_MODE, secretKey, ivParamSpec);
				// For decryption getOutputSize is an upper bound: 16 ciphertext bytes give a
				// 16-byte buffer even when padding removal leaves only 10 plaintext bytes.
				decryptedData = new byte[desDecrypter.getOutputSize(dataToDecode.length)];

				int outputLenUpdate = desDecrypter.update(dataToDecode,0, dataToDecode.length, decryptedData,0);
				if (isTraceEnabled(TRACE_INFO))
				{
					trace("Finalizing decryption. ");
				}
				int outputLenFinal = desDecrypter.doFinal(decryptedData,outputLenUpdate);
				// The real plaintext length is the sum of both writes, so the unused tail of the
				// buffer is never turned into the string.
				int outputTotal = outputLenUpdate+outputLenFinal;
				decryptedString = new String(decryptedData,0,outputTotal, "UTF8");
			}
			catch ( Exception anyException )
			{
				throwEncryptionException(13203, anyException.getMessage());
			}
		}
		else
		{
			// Any value whose last character is not '1' is rejected here without being decoded.
			throwEncryptionException(13205, "Invalid encrypted attribute Value.");
		}
		return decryptedString;
	}

	/**
	 * Generates the key that will be use to encrypt
	 * and decrypt the passwords.
	 */
	public String genkey() throws EncryptionException
	{
		KeyGenerator        desKeyGenerator = null;
		byte[]              keyValue        = null;
        String 				base64EncryptedString = null;

		try
		{
			if (isTraceEnabled(TRACE_INFO))
			{
				trace("Getting random algorithm object instance -- seeding random");
			}

            SecureRandom random = new SecureRandom();

			desKeyGenerator = KeyGenerator.getInstance("DES");
			// A 56-bit DES key is requested, and getEncoded yields the usual 8-byte DES key form,
			// which is then Base64-encoded for encrypt and decrypt.
			desKeyGenerator.init( 56, random);
			secretKey = desKeyGenerator.generateKey();
			keyValue = secretKey.getEncoded();
			base64EncryptedString = Base64.encode(keyValue, false);
		}
		catch ( Exception anyException )
		{
			throwEncryptionException(13201, anyException.getMessage());
		}
		return base64EncryptedString;
	}

	private boolean isTraceEnabled (int level)
	{
		// No global trace facility means no tracing, and the static cache is left untouched.
		if (CxContext.trace == null)
		{
			return false;
		}

		boolean retVal = false;
		// Once traceConfigured is cleared it is never set back, so tracing stays off for every
		// instance for the rest of the run.
		if (traceConfigured)
		{
			if (trace == null)
				try
			{
					// The subsystem trace object is looked up once and then reused on later calls.
					trace = CxContext.trace.getMyTraceObject(TRACE_SUBSYSTEM_NAME);
			}
			catch (NullPointerException n)
			{
				// After a NullPointerException traceConfigured stays true, so the lookup is tried
				// again on the next call.
				trace = null;
				return retVal;
			}

			if (trace != null)
			{
				retVal = trace.isEnabled(level);
			}
			else
			{
				// if the trace object is null at this point, it means that
				// we don't want trace at all, so we should return false
				// and disable subsequent trace calls for performance.
				traceConfigured = false;
				retVal = false;
			}
		}
		else
		{
			retVal = false;
		}
		return retVal;
	}

	private void trace (String msg)
	{
		if (CxContext.trace != null)
		{
			// The message is written through CxContext.trace by subsystem name, not through the
			// cached trace object.
			CxContext.trace.write(TRACE_SUBSYSTEM_NAME,TRACE_INDENT,msg);
		}
	}

	/**
	 * This method never returns normally: both branches throw.
	 */
	private void throwEncryptionException(int msgId, String msg) throws EncryptionException
	{
		if (CxContext.msgs != null)
		{
			// When a message catalog is present, the id and text are turned into a
			// CxExceptionObject through generateMsg; otherwise only the raw text is carried.
			CxExceptionObject ex = CxContext.msgs.generateMsg(msgId, 7, msg);
			throw new EncryptionException(ex);
		}
		else
		{
			throw new EncryptionException(msg);
		}
	}
}
