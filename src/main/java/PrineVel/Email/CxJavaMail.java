package PrineVel.Email;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
  * JavaMail implementation of <code>CxBaseEmail</code> used to send
  * email notifications.
  *
  * @see         PrineVel.CxExceptionObject
  */

public class CxJavaMail extends CxBaseEmail
{

    private static final  String         copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Created only when a host is configured, so it stays null while emailflag is false. Every
     * send path checks emailflag before using it.
     */
    Session                            mSMTPSession;
    private String                     mSMTPHostName = null;
    private String                     mPriorityLevel = null;
    private String                     mFromAddress = null;
    /**
     * Gates all sending. It stays false until getSMTPMailHost finds a host, so without one every
     * sendEmailNotification overload returns without doing anything.
     */
    private boolean                    emailflag=false;

    
    private final String HIGH_PRIORITY     ="1";
    private final String NORMAL_PRIORITY   ="3";
    private final String LOW_PRIORITY      ="5";
    private final String DEFAULT_PRIORITY  ="3";

    private static final String SMTP_MAILHOST = "SMTP_MAILHOST";
    
    public CxJavaMail()
    {

        // The host is read first because it decides whether a session exists at all. The from
        // address is only read here, and is used later when a message is built.
        getSMTPMailHost();
        getFromAddress();
        
    }

    /**
     * Reads the configured SMTP host and, if one is set, creates the
     * mail session and enables sending.
     *
     * @see         PrineVel.Email.CxJavaMail#getFromAddress
     */
    public void getSMTPMailHost()
    {
    	mSMTPHostName = getConfiguredSMTPHost();
        if(mSMTPHostName == null)
          emailflag = false;
        else
        {
     
            // Get session
            Properties props = new Properties();
            props.put("mail.transport.protocol","smtp");
            props.put("mail.smtp.host", mSMTPHostName);
            // getDefaultInstance returns the JVM-wide default session. Once that session exists,
            // it keeps the properties it was first created with.
            mSMTPSession = Session.getDefaultInstance(props, null);

            emailflag = true;
        }
    }


    /**
     * Reads the configured from address.
     *
     * @see         PrineVel.Email.CxJavaMail#getSMTPMailHost
     */
    public void getFromAddress()
    {    
    	mFromAddress = getConfiguredFromAddress();
    }


    /**
     * Sends an email notification to the configured recipients that
     * there has been a problem.  See the implementation in CxBaseEmail.java for more info.
     * 
     * @param       msg <code>CxExceptionObject</code> containing the exception that
     *              occured.
     * @param       formattedMsg <code>String</code> containing a formatted AE msg
     */
    public void sendEmailNotification(CxExceptionObject msg, String formattedMsg)
    {
        String    emailSubject = createEmailSubject(msg);

        Vector            emailRecipients = new Vector();
        boolean           sendEmail = false;

        // A null subject means no recipient list is built and nothing is sent. Otherwise
        // createEmailRecipientList fills the vector and returns whether to send.
        if (emailSubject != null)
            sendEmail = createEmailRecipientList(emailSubject, emailRecipients);

        if(sendEmail && emailflag)
        {
            sendEmail(formattedMsg, emailSubject, emailRecipients);
        }
    }

    /**
     * Sends an email notification to the given recipient that
     * there has been a problem.  See the implementation in CxBaseEmail.java for more info.
     * 
     * @param       msg <code>CxExceptionObject</code> containing the exception that
     *              occured.
     * @param       formattedMsg <code>String</code> containing a formatted AE msg
     * @param       emailRecip <code>String</code> containing a e-mail address which will
     *              be used instead of the configured recipients.
     */
    public void sendEmailNotification(CxExceptionObject msg,
        String formattedMsg, String emailRecip)
    {
        String    emailSubject = createEmailSubject(msg);

        // The given address replaces the configured list. The subject is not checked for null
        // here, and composeMessage then leaves the subject unset.
        Vector            emailRecipient = createVector(emailRecip);
        if(emailflag)
          sendEmail(formattedMsg, emailSubject, emailRecipient);
    }


    /**
     * Sends an email notification to the recipient using the default
     * email subject.
     * 
     * @param       messageContent <code>String</code> email message content
     * @param       recipient      <code>String</code> email address to send to
     */
    public void sendEmailNotification(String messageContent, String recipient)
    {
        String    emailSubject = createDefaultEmailSubject();

        Vector            emailRecipient = createVector(recipient);
        if(emailflag)
          sendEmail(messageContent, emailSubject, emailRecipient);
    }


    /**
     * Sends an email notification using the default email subject.  The
     * recipients are taken from the configured recipient list.
     * 
     * @param       formattedMsg <code>String</code> message text for the body 
     *              of the email notification.
     */
    public void sendEmailNotification(String formattedMsg)
    {
        String    emailSubject = createDefaultEmailSubject();
        boolean           sendEmail = false;
        Vector            emailRecipients = new Vector();

        if (emailSubject != null)
            sendEmail = createEmailRecipientList(emailSubject, emailRecipients);

        if(sendEmail && emailflag)
        {
            sendEmail(formattedMsg, emailSubject, emailRecipients);
        }
    }


    /**
     * Sends an email notification to the recipient.
     * 
     * @param       messageContent <code>String</code> email message content
     * @param       subject        <code>String</code> email message subject
     * @param       recipient      <code>String</code> email address to send to
     */
    public void sendEmailNotification(String messageContent, 
                                      String subject,
                                      String recipient)
    {
        Vector            emailRecipient = createVector(recipient);

        if(emailflag)
          sendEmail(messageContent, subject, emailRecipient);
    }


    /**
     * Sets the priority level of the message.
     * 
     * @param       msg <code>Message</code> containing the message object to 
     *              set priority level.
     */
    private void setMessagePriority(Message msg) {
        // With no priority set, no X-Priority header is added.
        if (mPriorityLevel == null)
            return;

        try {
            // Matching ignores case. Any value other than High, Normal or Low adds no header.
            if (mPriorityLevel.equalsIgnoreCase("High")) {
                msg.addHeader("X-Priority",HIGH_PRIORITY);         
            } else if (mPriorityLevel.equalsIgnoreCase("Normal")) {
                msg.addHeader("X-Priority",NORMAL_PRIORITY);         
            } else if (mPriorityLevel.equalsIgnoreCase("Low")) {
                msg.addHeader("X-Priority",LOW_PRIORITY);         
            }
        }
        catch( MessagingException ex )
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(198, 6, ex.getMessage()), true);
        }
    }


    /**
     * Sends an email notification to the recipients.
     * 
     * @param       messageContent <code>String</code> email message content
     * @param       subject        <code>String</code> email message subject
     * @param       recipients     <code>Vector</code> email addresses to send to
     */
    public void sendEmailNotification(String messageContent, 
                                      String subject,
                                      Vector recipients)
    {
        if(emailflag)
          sendEmail(messageContent, subject, recipients);
    }


    /**
     * Composes the message to be sent.
     * 
     * @param       msg      <code>Message</code> containing the message object to set
     * @param       subject  <code>String</code> containing the email message subject
     * @param       messageContent <code>String</code> containing the email message content
     */

    private void composeMessage(Message msg, String subject, String messageContent)
    {
	    try
	    {
            if ( subject != null )
            {
                msg.setSubject(subject);
            }

            msg.setSentDate(new Date());

            if (messageContent != null &&
                messageContent.trim().length() > 0)
            {

        		// This relies on sendEmail having set an empty MimeMultipart as the content first.
        		// The text part is added to that same object. Null or whitespace-only content
        		// leaves the multipart with no body parts.
        		Multipart        mp = (Multipart) msg.getContent();
                MimeBodyPart     mbp1 = new MimeBodyPart();

                mbp1.setText(messageContent);
                mp.addBodyPart(mbp1);

    	    }
        }
        catch( MessagingException ex )
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(197, 6, ex.getMessage()), true);
        }
        catch (IOException e2)
        {
        }
    }


    /**
     * Parses the recipient list.
     * 
     * @param       recipVector <code>Vector</code> whose first element holds
     *              the semicolon-separated recipient addresses.
     *
     * @return      <code>InternetAddress[]</code> the parsed addresses
     */

    private InternetAddress[] parseRecipients(Vector recipVector)
    {
 
    	int      pos       = 0;
    	int      index     = 0;
    	int      j         = 0;

        // Generate a vector of recipient addresses
        Vector addrVector = new Vector();
        // Only the first element is read, so the vector must hold at least one non-null string.
        // Any later elements are ignored.
        String addrString = (String)recipVector.elementAt(j);
        // The loop splits on ';', trims each piece and drops empty ones. Example: " a@x ; ;b@y;"
        // gives ["a@x", "b@y"]. It ends once indexOf finds no further ';' and the tail has been
        // taken.
        while (pos >= 0)
        {
            pos = addrString.indexOf(';', index);
    	    String tempStr;
            if (pos >= 0)
                tempStr = new String(addrString.substring(index, pos));
            else
                tempStr = new String(addrString.substring(index));

            tempStr = tempStr.trim();
            if (tempStr.length() > 0)
                addrVector.add(tempStr);

            index = pos + 1;
        }

        // Convert the Vector of Address Strings into an
        // array of InternetAddresses
        InternetAddress addrList[] = new InternetAddress[addrVector.size()];

        for (int i = 0; i < addrVector.size(); i++)
        {
    	    // setAddress stores the string as it is, without checking its syntax.
    	    addrList[i] = new InternetAddress();
            addrList[i].setAddress((String)addrVector.elementAt(i));
    	}
    	return addrList;
    }


    /**
     * Sends the email.  Do NOT use this method directly -- use another
     * sendEmailNotification() from this class.
     * 
     * @param       messageContent <code>String</code> email message content
     * @param       subject        <code>String</code> email message subject
     * @param       recipients     <code>Vector</code> email recipients
     */
    private void sendEmail(String messageContent, 
                           String subject,
                           Vector recipients)
    {
		InternetAddress[] recipientAddresses = null;
		InternetAddress fromAddress = null;
    	Message     msg = null;
    	
    	recipientAddresses = parseRecipients(recipients);  // create InternetAddress objects

        try
        {
            // The empty multipart must be set as the content before composeMessage, which reads it
            // back with getContent and adds the text part to it.
            msg = new MimeMessage(mSMTPSession);
            Multipart mp = new MimeMultipart();
            msg.setContent(mp);

            composeMessage(msg, subject, messageContent);

    		msg.setRecipients(Message.RecipientType.TO, recipientAddresses);
            setMessagePriority(msg);

            if (mFromAddress != null)
            {
				fromAddress = new InternetAddress();
				fromAddress.setAddress(mFromAddress);
				msg.setFrom(fromAddress);
            }
		
            // Updates the headers derived from the content before the message is handed to
            // Transport.send.
            msg.saveChanges();
    		mSMTPSession.getTransport();
    		Transport.send(msg);
        }
        catch (SendFailedException ex)
        {
            // SendFailedException extends MessagingException, so it has to be caught first. Both
            // failures are only logged, and callers never learn that sending failed.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(196, 6, ex.getMessage()), true);
        }
        catch (MessagingException ex)
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(196, 6, ex.getMessage()), true);
        }
    }

  
    /**
     * Helper method to add recipients to a Vector.
     * 
     * @param       recipient <code>String</code> containing the email address
	 *
     * @return		<code>vector</code> Vector containing the recipient
     */
    private Vector createVector(String recipient)
    {
        Vector emailRecipient = new Vector();

        int n=0;
        int nsize=1;
        // setSize(1) puts a null at index 0, and add(0, ...) inserts in front of it, giving
        // [recipient, null]. parseRecipients reads only element 0, so the trailing null is never
        // used.
        emailRecipient.setSize(nsize);
        
        emailRecipient.add(n, recipient);

        return emailRecipient;
    }


    /**
     * Changes the priority level 
     * 
     * @param       priorityLevel  <code>String</code> priority level
     */
    public void setEmailPriority(String priorityLevel)
    {
        // Null turns the priority header off. The new value applies to messages composed after
        // this call.
        mPriorityLevel = priorityLevel;
    }
}
