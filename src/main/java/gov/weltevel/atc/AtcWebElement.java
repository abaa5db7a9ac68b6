package gov.weltevel.atc;

import org.openqa.selenium.WebElement;

public class AtcWebElement{
	private PiiSecurity security;
	private static WebElement element;
	private WebElement target = element;
	
	public AtcWebElement(){
		this(PiiSecurity.KEY);
	}
	
	public AtcWebElement(String key){
		security = PiiSecurity.getSecurity(key);
	}
	
	/**
	 * Each instance keeps the element last found when it was made; later calls don't change it.
	 */
	public static AtcWebElement findElement(WebElement element){
		AtcWebElement.element = element;
		return new AtcWebElement();
	}
	
	public void sendSecureKeys(String encryptedPassword){
		String password = security.decrypt(encryptedPassword);
		if (password != null) target.sendKeys(password);
	}

}
