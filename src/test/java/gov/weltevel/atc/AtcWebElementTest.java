/*
 * Checks that AtcWebElement types the decrypted text of a PiiSecurity ciphertext into a password
 * field, read back through its DOM value. It covers the built-in passphrase and a named one, and
 * expects nothing to be typed for plain text.
 */
package gov.weltevel.atc;

import static org.junit.Assert.*;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class AtcWebElementTest {
	/**
	 * JUnit 4 builds a new test instance for each test method, so every test gets its own driver
	 * and an empty field.
	 */
	private final WebElement field = field();

	private static WebElement field() {
		HtmlUnitDriver driver = new HtmlUnitDriver();
		driver.get("data:text/html,<input type=password id=pw>");
		return driver.findElement(By.id("pw"));
	}

	@Test
	public void typesSecretUnderBuiltInPassphrase() {
		String encrypted = PiiSecurity.getSecurity().encrypt("s3cret");
		AtcWebElement.findElement(field).sendSecureKeys(encrypted);
		assertEquals("s3cret", field.getDomProperty("value"));
	}

	@Test
	public void typesSecretUnderOwnPassphrase() {
		String encrypted = PiiSecurity.getSecurity("mine").encrypt("s3cret");
		// The returned wrapper is dropped; the assertion expects the object built on the next
		// line, with its own passphrase, to type into this field.
		AtcWebElement.findElement(field);
		new AtcWebElement("mine").sendSecureKeys(encrypted);
		assertEquals("s3cret", field.getDomProperty("value"));
	}

	@Test
	public void typesIntoElementItWasMadeFor() {
		WebElement other = field();
		AtcWebElement first = AtcWebElement.findElement(field);
		// Wrapping a second element must not retarget first, which still types into field while
		// other stays empty.
		AtcWebElement.findElement(other);
		first.sendSecureKeys(PiiSecurity.getSecurity().encrypt("s3cret"));
		assertEquals("s3cret", field.getDomProperty("value"));
		assertEquals("", other.getDomProperty("value"));
	}

	@Test
	public void typesNothingForPlainPassword() {
		// Plain text that did not come from encrypt is expected to leave the field empty rather
		// than be typed as it is.
		AtcWebElement.findElement(field).sendSecureKeys("s3cret");
		assertEquals("", field.getDomProperty("value"));
	}
}
