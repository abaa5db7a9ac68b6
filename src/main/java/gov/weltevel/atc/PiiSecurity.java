/*
 * Encrypts text with AES to Base64 and decrypts it back, using a key derived from a passphrase.
 * getSecurity stores that key in a static field and then constructs an instance, whose key field
 * copies the static value at construction, so each instance keeps the key current when it was
 * made. Errors are logged and yield null instead of being thrown.
 */
package gov.weltevel.atc;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class PiiSecurity {
	private static SecretKeySpec keySpec;
	/**
	 * Initialised from keySpec when the constructor runs, not when the class loads.
	 */
	private SecretKeySpec key = keySpec;
	private static Logger logger = Logger.getLogger(PiiSecurity.class.getName());
	protected static final String KEY="<ENCRYPTION_KEY>";
	
	public static PiiSecurity getSecurity(){
		return getSecurity(KEY);
	}
	
	/**
	 * Replaces the shared static key; the instance returned keeps it, whatever later calls set.
	 */
	public static PiiSecurity getSecurity(String myKey){
		try {
			// AES-128 key taken from the first 16 bytes of the SHA-1 digest of the passphrase
			keySpec = new SecretKeySpec(Arrays.copyOf(getSha().digest(getBytes(myKey)), 16), "AES");
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// keySpec keeps its previous value here, null on the first call, and the returned
			// instance uses it.
			logger.log(Level.WARNING, "Error in creating security key", e);
		}
		return new PiiSecurity();
	}
	
	public String encrypt(String rawText) {
		try {
			Cipher cipher = getCipher();
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.getEncoder().encodeToString(cipher.doFinal(getBytes(rawText)));
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error while encrypting", e);
			return null;
		}
	}

	protected String decrypt(String encText) {
		try {
			Cipher cipher = getCipher();
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encText)), "UTF-8");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error while decrypting", e);
			// Null on any failure, such as malformed Base64; AtcWebElement.sendSecureKeys then
			// types nothing.
			return null;
		}
	}

	private static byte[] getBytes(String text) throws UnsupportedEncodingException {
		return text.getBytes("UTF-8");
	}

	private static MessageDigest getSha() throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-1");
	}

	private static Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
		// PKCS5 padding rounds output up to whole 16-byte blocks: 5 bytes of text give 16 bytes,
		// or 24 Base64 characters.
		return Cipher.getInstance("AES/ECB/PKCS5Padding");
	}

}
