package gov.weltevel.atc;

import org.openqa.selenium.WebElement;

public class AtcWebElement{
	private PiiSecurity security;
	private static WebElement element;
	
	public AtcWebElement(){
		this(PiiSecurity.KEY);
	}
	
	public AtcWebElement(String key){
		security = PiiSecurity.getSecurity(key);
	}
	
	/**
	 * The element lives in a static field, so each call changes the target for every instance.
	 */
	public static AtcWebElement findElement(WebElement element){
		AtcWebElement.element = element;
		return new AtcWebElement();
	}
	
	public void sendSecureKeys(String encryptedPassword){
		String password = security.decrypt(encryptedPassword);
		if (password != null) element.sendKeys(password);
	}

}
