/*
 * Classifies server errors by message number into subject lines and resolves each subject to a
 * recipient string from the EMAIL section of the configuration. createEmailSubject picks the
 * subject, and createEmailRecipientList maps it to a category key and fills the caller's vector,
 * falling back to DEFAULT_EMAIL_RECIP when that category cannot be read. The email flag shared by
 * these methods gates the lookup: it is set by getConfiguredSMTPHost or setEmailFlag, and while it
 * is false no recipients are produced. Subclasses supply the actual sending through the abstract
 * sendEmailNotification overloads.
 */
package PrineVel.Email;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

import java.util.Vector;

public abstract class CxBaseEmail implements CxEmail
{
   private final static String copyright = "(C) Copyright Sample Co 1997, 2003.";

   /*BaseEmail Definitions Section*/
   private static final String REPOSITORYERROR = "Repository Error";
   /**
    * These subject strings also serve as routing keys: createEmailRecipientList compares against
    * them exactly, so changing one changes both the subject line and which recipients it reaches.
    */
   private static final String PERSISTENTSESSIONERROR="Persistent Services, Session Pool Error";
   private static final String DBACCESSERROR="DB Access Error";
   private static final String MQSERIESERROR="MQ Series Error";
   private static final String COLLABERROR="Collaboration Error";
   private static final String CONNECTORERROR="Connector Controller Error";
   private static final String DTPERROR="DTP Error";
   private static final String CONNECTORAGENTERROR = "Connector Agent Error";
   private static final String CORBAERROR = "CORBA Error";
   private static final String SERVICEERROR = "Service Error";

   /*build Email Table*/
   public static final String MQ_SERIES_ERRORS_RECIP = "MQ_SERIES_ERRORS_RECIP";
   public static final String REPOSITORY_ERRORS_RECIP = "REPOSITORY_ERRORS_RECIP";
   public static final String DATABASEPERSIST_ERRORS_RECIP = "DATABASEPERSIST_ERRORS_RECIP";
   public static final String DATABASEACCESS_ERRORS_RECIP = "DATABASEACCESS_ERRORS_RECIP";
   public static final String TRANSACTIONS_ERRORS_RECIP = "TRANSACTIONS_ERRORS_RECIP";
   public static final String COLLAB_ERRORS_RECIP = "COLLAB_ERRORS_RECIP";
   public static final String MAP_ERRORS_RECIP = "MAP_ERRORS_RECIP";
   public static final String SECURITY_ERRORS_RECIP = "SECURITY_ERRORS_RECIP";
   public static final String CONNECTORCONTROLLER_ERRORS_RECIP = "CONNECTORCONTROLLER_ERRORS_RECIP";
   public static final String DTP_ERRORS_RECIP = "DTP_ERRORS_RECIP";
   public static final String CONNECTORAGENT_ERRORS_RECIP = "CONNECTORAGENT_ERRORS_RECIP";
   public static final String CORBA_ERRORS_RECIP = "CORBA_ERRORS_RECIP";
   public static final String ACTIVATION_ERRORS_RECIP = "ACTIVATION_ERRORS_RECIP";
   public static final String SUBMISSIONMGR_ERRORS_RECIP = "SUBMISSIONMGR_ERRORS_RECIP";
   public static final String DEADLOCK_ERRORS_RECIP = "DEADLOCK_ERRORS_RECIP";
   public static final String DEFAULT_EMAIL_RECIP = "DEFAULT_EMAIL_RECIP";
   public static final String DEFAULT_ERROR_SUBJECT = "Sample Co WebSphere InterChange Server Error Notification";
   /**
    * Lists every recipient key name; the TRANSACTIONS, MAP, SECURITY, ACTIVATION, SUBMISSIONMGR
    * and DEADLOCK keys are not reached by any subject in createEmailRecipientList.
    */
   public static final String[] EMAIL_RECIPIENTS_DEFAULT_TABLE = new String[]{MQ_SERIES_ERRORS_RECIP,
																				REPOSITORY_ERRORS_RECIP,
																				DATABASEPERSIST_ERRORS_RECIP,
																				DATABASEACCESS_ERRORS_RECIP,
																				TRANSACTIONS_ERRORS_RECIP,
																				COLLAB_ERRORS_RECIP,
																				MAP_ERRORS_RECIP,
																				SECURITY_ERRORS_RECIP,
																				CONNECTORCONTROLLER_ERRORS_RECIP,
																				DTP_ERRORS_RECIP,
																				CONNECTORAGENT_ERRORS_RECIP,
																				CORBA_ERRORS_RECIP,
																				ACTIVATION_ERRORS_RECIP,
																				SUBMISSIONMGR_ERRORS_RECIP,
																				DEADLOCK_ERRORS_RECIP,
																				DEFAULT_EMAIL_RECIP};
   public static final String EMAIL_SEND_TYPE = "EMAIL_SEND_TYPE";
   public static final String SMTP_MAILHOST = "SMTP_MAILHOST";
   public static final String FROM_ADDRESS = "FROM_ADDRESS";
   public static final String CONNECTORMAIL = "CONNECTORMAIL";
   /**
    * Gate for recipient lookup: createRecipientVector returns false while this is false. It starts
    * false until getConfiguredSMTPHost succeeds or setEmailFlag(true) is called.
    */
   private boolean email = false;

   public abstract void sendEmailNotification(String message, String subject, Vector recipients);
   public abstract void sendEmailNotification(String msg, String subject, String recipient);
   public abstract void sendEmailNotification(String msg, String subject);
   public abstract void sendEmailNotification(CxExceptionObject msg, String formattedMsg);
   public abstract void sendEmailNotification(CxExceptionObject msg, String formattedMsg, String emailRecip);
   public abstract void sendEmailNotification(String formattedMsg);
   public abstract void setEmailPriority(String priorityLevel);

   /**
    * Reads SMTP_MAILHOST and records in the email flag whether the read succeeded, so a missing
    * host disables recipient lookup for later notifications; returns null on failure.
    */
   public String getConfiguredSMTPHost(){
	
    	String SMTPHostName = null;
	
		try{
	    		SMTPHostName = CxContext.config.getAttrValue("EMAIL",SMTP_MAILHOST);
	    		email = true;
		}catch(CxConfigException e){
	    		CxContext.log.logMsg(CxContext.msgs.generateMsg(195,6,"SMTP_MailHost",e.toString()),true);
            SMTPHostName = null;
			email = false;
        }//end try/catch

    return SMTPHostName;
   }//end getConfiguredSMTPHost
   
   /**
    * Returns null after logging when FROM_ADDRESS cannot be read; unlike the host lookup, it
    * leaves the email flag unchanged.
    */
   public String getConfiguredFromAddress(){
	
	String fromAddress = null;
    		try{
	    		fromAddress = CxContext.config.getAttrValue("EMAIL",FROM_ADDRESS);

		}catch(CxConfigException e){
	    		CxContext.log.logMsg(CxContext.msgs.generateMsg(203,6,FROM_ADDRESS,e.getMessage()),true);
		}//end try/catch
    return fromAddress; 
   }//end getConfiguredFromAddress

   /**
    * Ranges are checked in order and the first match wins. For example, 3000 gives Repository
    * Error, while 2000 and 5500 fall outside every range and get the default subject. 24200 lies
    * in both of the last two ranges and gets CORBA Error, so only 24251 to 25199 yield Service
    * Error.
    */
   public String createEmailSubject(CxExceptionObject msg){
    	/*Search Error number for subject to search for recipient list*/
	int nmsg = msg.getMsgNumber();
	String subject = null;
    	if((nmsg>2000)&&(nmsg<=4999)){
			subject = REPOSITORYERROR;
	}else if((nmsg>=5000)&&(nmsg<=5499)){
			subject = PERSISTENTSESSIONERROR;
	}else if ((nmsg>=5501)&&(nmsg<=6500)){
			subject = DBACCESSERROR;
	}else if ((nmsg>=9000)&&(nmsg<=10999)){
			subject = MQSERIESERROR;
	}else if ((nmsg>=11000)&&(nmsg<=12499)){
			subject = COLLABERROR;
	}else if ((nmsg>=14000)&&(nmsg<=14999)){
			subject = CONNECTORERROR;
	}else if((nmsg>=16000)&&(nmsg<=16999)){
			subject = DTPERROR;
	}else if((nmsg>=17000)&&(nmsg<=20999)){
			subject = CONNECTORAGENTERROR;
	}else if((nmsg>=24000)&&(nmsg<=24250)){
			subject = CORBAERROR;
	}else if((nmsg>=24180)&&(nmsg<=25199)){
			subject = SERVICEERROR;
	}else{
			subject = DEFAULT_ERROR_SUBJECT;
	}//end nested if-else blocks
	
	return subject;

   }//end createEmailSubject

   public void setEmailFlag(boolean flag){
		email = flag;
	}

   public boolean getEmailFlag(){
		return email;
	}

   /**
    * Always returns DEFAULT_ERROR_SUBJECT, which routes to DEFAULT_EMAIL_RECIP.
    */
   public String createDefaultEmailSubject(){
		String subject = null;
			subject = DEFAULT_ERROR_SUBJECT;
    	return subject;
	
   }

   /**
    * Maps a subject to its recipient key by exact string comparison; Service Error and any unknown
    * subject go to DEFAULT_EMAIL_RECIP. A null subject returns false and leaves the vector
    * untouched; otherwise the result is whatever createRecipientVector reports.
    */
   public boolean createEmailRecipientList(String subject, Vector emailRecipients){
   		String recips = null;
   		boolean sendEmail = false;
   		
		if (subject!=null){	
    		if (subject.compareTo(REPOSITORYERROR)==0){
   				/*Put recipients in predefined slot*/
   				sendEmail = createRecipientVector(REPOSITORY_ERRORS_RECIP, emailRecipients);
				}else if(subject.compareTo(PERSISTENTSESSIONERROR)==0){
   					sendEmail = createRecipientVector(DATABASEPERSIST_ERRORS_RECIP, emailRecipients);
				}else if(subject.compareTo(DBACCESSERROR)==0){
   					sendEmail = createRecipientVector(DATABASEACCESS_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(MQSERIESERROR)==0){
   				sendEmail = createRecipientVector(MQ_SERIES_ERRORS_RECIP, emailRecipients);
		    }else if(subject.compareTo(COLLABERROR)==0){
   				sendEmail = createRecipientVector(COLLAB_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(CONNECTORERROR)==0){
   				sendEmail = createRecipientVector(CONNECTORCONTROLLER_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(DTPERROR)==0){
   				sendEmail = createRecipientVector(DTP_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(CONNECTORAGENTERROR)==0){
   				sendEmail = createRecipientVector(CONNECTORAGENT_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(CORBAERROR)==0){
   				sendEmail = createRecipientVector(CORBA_ERRORS_RECIP, emailRecipients);
			}else if(subject.compareTo(DEFAULT_ERROR_SUBJECT)==0){
   					sendEmail = createRecipientVector(DEFAULT_EMAIL_RECIP, emailRecipients);
			}else{
   				sendEmail = createRecipientVector(DEFAULT_EMAIL_RECIP, emailRecipients);
			}//end nested if-else blocks

		}//end if
    return sendEmail;

   }//end createEmailRecipientList
   
   /**
    * Checks the email flag first; a false flag returns before the vector is cleared. Otherwise it
    * empties the vector, tries the category key and then DEFAULT_EMAIL_RECIP, and returns true
    * only when one of them was read.
    */
   private boolean createRecipientVector(String recipCategory,Vector emailRecipients) {
   		
   		String recips = null;
   		boolean sendEmail = false;
   		
   		if (email==false){
				sendEmail = false;
				return sendEmail;
			}
   		clearRecipientVector(emailRecipients);
   		recips = getRecipientsString(recipCategory);
		if (recips==null){
			recips = getRecipientsString(DEFAULT_EMAIL_RECIP);
			if (recips==null){
					sendEmail = false;
			}else{
					addRecipientsToVector(recips,emailRecipients);
					sendEmail = true;
			}
		}else{
			addRecipientsToVector(recips,emailRecipients);
			sendEmail = true;
		}
			
   	return sendEmail;
   	
   }//end createRecipientVector

   /**
    * Returns null for any key that cannot be read. The failure is logged only for
    * DEFAULT_EMAIL_RECIP, so a missing specific category falls back silently.
    */
   private String getRecipientsString(String recipCategory){
  	
  	String recips = null;
  	   		
		try{
			recips = CxContext.config.getAttrValue("EMAIL",recipCategory);
    	} catch(CxConfigException e){
    				recips = null;
    				if (recipCategory.compareTo(DEFAULT_EMAIL_RECIP)==0){
    					CxContext.log.logMsg(CxContext.msgs.generateMsg(199,1,e.toString()),true);
    				}
   		}

    return recips;		
  	  	
   }

   /**
    * The configured value is stored whole as the single element and is not split into separate
    * addresses. setSize(1) trims anything after it, so after clearRecipientVector the vector holds
    * exactly one entry.
    */
   private void addRecipientsToVector(String recips, Vector emailRecipients){
   		
   		/*Put recipients in predefined slot*/
  				int nsize = 1;
  				int j = 0;
				emailRecipients.add(j,recips);
				emailRecipients.setSize(nsize);
   }
   
   private void clearRecipientVector(Vector emailRecipients){

     		if (emailRecipients.size()!= 0)
         		 emailRecipients.clear();

   }//end clearRecipientVector
    
}//end CxBaseEmail
