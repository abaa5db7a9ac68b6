/*
 * Checks that PiiSecurity ciphertext round-trips under one passphrase and that decrypt returns
 * null for a wrong passphrase or non-Base64 input. It also checks that an instance keeps its
 * passphrase after another is requested.
 */
package gov.weltevel.atc;

import static org.junit.Assert.*;

import org.junit.Test;

public class PiiSecurityTest {
	@Test
	public void encryptsToWholeBlocksAndBack() {
		// Non-ASCII letters test that such characters survive; 24 Base64 characters is the
		// expected ciphertext length.
		String encrypted = PiiSecurity.getSecurity("phrase").encrypt("pässwörd€");
		assertEquals(24, encrypted.length());
		assertEquals("pässwörd€", PiiSecurity.getSecurity("phrase").decrypt(encrypted));
	}

	@Test
	public void decryptGivesNullForOtherPassphraseOrBadBase64() {
		String encrypted = PiiSecurity.getSecurity("phrase").encrypt("secret");
		assertNull(PiiSecurity.getSecurity("other").decrypt(encrypted));
		assertNull(PiiSecurity.getSecurity("phrase").decrypt("not base64!"));
	}

	@Test
	public void keepsOwnPassphraseAfterAnotherIsSet() {
		PiiSecurity security = PiiSecurity.getSecurity("phrase");
		String encrypted = security.encrypt("secret");
		// The result is unused; the test only needs another passphrase requested before decrypting
		// with the first instance.
		PiiSecurity.getSecurity("other");
		assertEquals("secret", security.decrypt(encrypted));
	}
}
