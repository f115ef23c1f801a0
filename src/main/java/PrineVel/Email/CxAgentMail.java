/*
 * Sends notifications by handing "EmailNotification" business objects to the engine's
 * "EmailCollaboration" rather than contacting a mail server itself. Every public overload reduces
 * to the private sendEmail with a message, a subject and a recipient vector. The String-recipient
 * forms wrap one address via createVector. The forms without recipients derive a subject and look
 * up configured recipients through the base class.
 */
package PrineVel.Email;

import Collaboration.CollaborationManager;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.InterchangeServerMain;

import java.util.Vector;

public class CxAgentMail extends CxBaseEmail
{
   private final static String copyright = "(C) Copyright Sample Co 1997, 2003.";

   private String mPriorityLevel = null;

   /**
    * If the collaboration cannot be found, the failure is logged and nothing is sent.
    */
   private void sendEmail(String message, String subject, Vector recipients){
   	CollaborationManager emailCollab = null;
	EngineInterface theEngine = EngineGlobals.getEngine();
   	try {
			emailCollab = theEngine.getCollaboration("EmailCollaboration");
		} catch (CxEngineObjectNotFound e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(76,1),true);
			return;
		}

	try {
			String serverName = new String(InterchangeServerMain.getServerName());
   			BusinessObject email = new BusinessObject("EmailNotification");
			// The server name is appended to every subject, so "DTP Error" on server S becomes
			// "DTP Error(Server:  S) ".
			email.setAttrValue("MessageSubject",subject + "(Server:  " + serverName +") ");
			email.setAttrValue("MessageContent", message);
      	 	// One delivery per recipient: the same EmailNotification object is given each
      	 	// recipient's name in turn and passed to receiveDelivery. An exception ends the loop,
      	 	// so later recipients receive nothing.
      	 	for (int i=0; i < recipients.size(); i++){
  	  			email.setAttrValue("RecipientName",recipients.elementAt(i));
				email.setVerb("Create");
  	  			DeliveryItem d = new DeliveryItem();
				d.setSource(null);
				d.setContent(email);
   	   			emailCollab.receiveDelivery(d);
      	 	}
		} catch (InterchangeExceptions e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(77,6,emailCollab.getName(),e.getMessage()),true);
		}
   }//end sendEmail

	public void sendEmailNotification(String message, String subject, Vector recipients){
	  	 sendEmail(message,subject,recipients);
	}//end sendEmailNotification

	public void sendEmailNotification(String msg, String subject, String recipient){
   		Vector emailRecipients = createVector(recipient);
	  	sendEmail(msg, subject, emailRecipients);
	}//end sendEmailNotification

	/**
	 * This two-string form also satisfies the base class's (msg, subject) declaration, but it
	 * treats its second argument as a recipient and always uses the default subject.
	 */
	public void sendEmailNotification(String msg, String recipient){
		String emailSubject = createDefaultEmailSubject();
		Vector emailRecipient = createVector(recipient);
		sendEmail(msg, emailSubject, emailRecipient);
	}//end sendEmailNotification
	
	public void sendEmailNotification(CxExceptionObject msg, String formattedMsg, String emailRecip) {
		String emailSubject = createEmailSubject(msg);
		Vector emailRecipients = createVector(emailRecip);
		sendEmail(formattedMsg, emailSubject, emailRecipients);		
	}
	
	public void sendEmailNotification(CxExceptionObject msg,String formattedMsg) {
	  	String emailSubject = createEmailSubject(msg);
	  	Vector emailRecipients = new Vector();
	  	boolean sendEmail = false;

		// createEmailSubject always returns a subject here. The email flag is forced on because
		// the base class produces no recipients while it is off.
		if (emailSubject!=null){
			setEmailFlag(true);
			sendEmail = createEmailRecipientList(emailSubject, emailRecipients);
		}
	  	   	
		// Nothing is sent when neither the subject's category key nor DEFAULT_EMAIL_RECIP can be
		// read from configuration.
		if (sendEmail) sendEmail(formattedMsg, emailSubject, emailRecipients);
	  
	}//end sendEmailNotification

	public void sendEmailNotification(String formattedMsg) {
	  	String emailSubject = createDefaultEmailSubject();
	  	boolean sendEmail = false;
	  	Vector emailRecipients = new Vector();
	  	
		if (emailSubject!=null){
			setEmailFlag(true);
			sendEmail = createEmailRecipientList(emailSubject, emailRecipients);
		}
	  	   	
		if (sendEmail) sendEmail(formattedMsg, emailSubject, emailRecipients);
	  
	}//end sendEmailNotification

	public void setEmailPriority(String priorityLevel) {
		mPriorityLevel = priorityLevel;
	}
	
   /**
    * Returns a vector holding exactly one element, the given recipient.
    */
   private Vector createVector(String recipient){
		Vector emailRecipient = new Vector();
		int n = 0;
		int nsize = 1;
		emailRecipient.add(n, recipient);
		emailRecipient.setSize(nsize);
		return emailRecipient;
	}//end createVector
}//end CxAgentMail
