/*
 * Runs by hand the round trip the tests assert: encrypts the first argument, types it through
 * AtcWebElement into a password field and prints both.
 */
package gov.weltevel.atc;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class Example {
	public static void main(String[] args) {
		HtmlUnitDriver driver = new HtmlUnitDriver();
		driver.get("data:text/html,<input type=password id=pw>");
		WebElement field = driver.findElement(By.id("pw"));
		// Needs an argument, or args[0] throws ArrayIndexOutOfBoundsException.
		String encrypted = PiiSecurity.getSecurity().encrypt(args[0]);
		System.out.println("Encrypted: " + encrypted);
		AtcWebElement.findElement(field).sendSecureKeys(encrypted);
		System.out.println("Field holds: " + field.getDomProperty("value"));
		driver.quit();
	}
}
