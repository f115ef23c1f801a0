/*
 * Chooses the sending implementation from the EMAIL_SEND_TYPE setting, matched without regard to
 * case, and builds a new instance on each call.
 */
package PrineVel.Email;

import PrineVel.CxConfigException;
import PrineVel.CxContext;

public class CxEmailFactory
{
   private final static String copyright = "(C) Copyright Sample Co 1997, 2003.";
   private final static String JAVAMAIL = "JAVAMAIL";
   private final static String CONNECTORMAIL = "CONNECTORMAIL";
   private final static String EMAIL_SEND_TYPE="EMAIL_SEND_TYPE";
   private static CxBaseEmail email;

   public static CxBaseEmail getEmailProvider(){
		try{
	    		String emailType = CxContext.config.getAttrValue("EMAIL",EMAIL_SEND_TYPE);
			// Any other value leaves the shared static field holding whatever an earlier call
			// stored, or null if there was none.
			if (emailType.compareToIgnoreCase(JAVAMAIL)==0){
			    		email = new CxJavaMail();
			}else if (emailType.compareToIgnoreCase(CONNECTORMAIL)==0){
			    		email = new CxAgentMail();
			}
		}catch(CxConfigException e){
	    		// A configuration error clears the field, so the caller receives null.
	    		email = null;
	    		CxContext.log.logMsg(CxContext.msgs.generateMsg(194,1));
	   		System.out.println(e.getMessage());
 		}//end try/catch
    	return email;
   }//end getEmailProvider

}//end CxEmailFactory
