/*
 * Checks MQ connectivity. main loads the configuration and message files from the user's home
 * directory, reads queue manager, host, channel and port from the MESSAGING section into static
 * fields, sets up MQ tracing, and then constructs TestMQ. The constructor copies those fields into
 * MQEnvironment, connects, puts a UTF message on the default local queue, and reads back the
 * message with the same id, printing its text. The static fields must be filled before the
 * constructor runs. Failures reading the first three settings, a non-numeric port, and MQ or
 * buffer I/O errors all exit with -1.
 */
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.Messaging.MQSeries.CxMQTrace;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;

public class TestMQ
{
    private static final String copyright =
        "\n\nLicensed Materials - Property of Acme\n"+
        "5724-C10, 5724-E30, 5724-D17\n"+
        "(C) Copyright Acme Inc. 1997, 2003." +
        " All Rights Reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";
    private static String  hostname             = null;
    /**
     * A value of 0 means no port was configured; the constructor then leaves MQEnvironment.port at
     * whatever value it already holds.
     */
    private static  int      port             = 0;
    private static String  channel              = null;
    private static String  qManager             = null;
    /**
     * Queue used for the send-and-receive round trip; this name is not read from configuration.
     */
    private static  String qname                = "SYSTEM.DEFAULT.LOCAL.QUEUE";
    private MQQueueManager qMgr;

    public static void main(String[] args) {
        String userDir   = System.getProperty("user.home");
        String fileSep   = System.getProperty("file.separator");
        // Both files are resolved under user.home: a home of "/home/u" with separator "/" gives
        // "/home/u/InterchangeSystem.cfg".
        String configFileName = userDir + fileSep + "InterchangeSystem.cfg";
        String msgFileName = userDir + fileSep + "messages" +fileSep + "InterchangeSystem.txt";
	String port_str = null;

        try
        {
            CxContext.setGlobalMessaging(msgFileName, "");
            CxContext.setGlobalConfig(configFileName, CxContext.getInfrastructureVersion());
            qManager            = CxContext.config.getAttrValue("MESSAGING", "QUEUE_MANAGER");
            hostname            = CxContext.config.getAttrValue("MESSAGING", "HOST_NAME");
            channel             = CxContext.config.getAttrValue("MESSAGING", "CLIENT_CHANNEL");
        }
        catch (CxConfigException cfe)
        {
            CxLogging.logStdOut(cfe.getMessage());
           System.exit(-1);
        }
	
	try
	{
	    // A missing PORT setting is not an error, because the CxConfigException branch sets 0. A
	    // value that is present but not an integer, such as "14x4", ends the program instead.
	    port_str = CxContext.config.getAttrValue("MESSAGING", "PORT");
	    port = Integer.parseInt(port_str);
	}
	catch (CxConfigException cfe)
	{
	   port = 0;
	}
	catch (NumberFormatException e)
	{
	    CxLogging.logStdOut("MQ port number is not right, port = " + e.getMessage());
	    System.exit(-1);
	}
	
        try
        {
            // Tracing failures of every kind, including Errors, are ignored so that the
            // connectivity check still runs.
            CxMQTrace.setupMQSeriesTracing();
        }
        catch (Throwable te)
        {

        }


        // All of the work happens in the constructor; the instance is not used afterward.
        TestMQ mqExample = new TestMQ();
	System.exit(0);
    }

    public TestMQ() {

        try {
            MQEnvironment.hostname = hostname;

	    // The port overrides MQEnvironment only when it was configured as nonzero.
	    if (port != 0)
	        MQEnvironment.port = port;

            MQEnvironment.channel = channel;
            qMgr = new MQQueueManager(qManager);
            // The queue is opened for both get and put, so one handle can send the test message
            // and then read it back.
            int openOptions = MQC.MQOO_INPUT_AS_Q_DEF + MQC.MQOO_OUTPUT;
            MQQueue system_default_local_queue = qMgr.accessQueue(qname,
                                                      openOptions,
                                                      null,           // default q manager
                                                      null,           // no dynamic queue name
                                                      null);          // no alternate user id
            /******************   SEND MESSAGE   *************************/

            MQMessage hello_world = new MQMessage();
            hello_world.writeUTF("MQSeries ready for Globex' InterChange Server...");

            MQPutMessageOptions pmo = new MQPutMessageOptions();
            system_default_local_queue.put(hello_world, pmo);

            /******************   RECEIVE MESSAGE   **********************/
            MQMessage retrievedMessage = new MQMessage();
            // After the put, hello_world.messageId holds the id assigned to the sent message.
            // Copying it here makes the get match that exact message rather than whichever message
            // is first on the queue.
            retrievedMessage.messageId = hello_world.messageId;
            MQGetMessageOptions gmo = new MQGetMessageOptions();
            // The third argument is the maximum message length accepted, here 100 bytes. The
            // default get options do not wait, so the message must already be on the queue.
            system_default_local_queue.get(retrievedMessage, gmo, 100);
            // readUTF reads back the length-prefixed string that writeUTF produced above.
            String msgText = retrievedMessage.readUTF();
            System.out.println(msgText);


            /*************** close all queues and disconnect **********************/
            system_default_local_queue.close();
            qMgr.disconnect();

        }
        catch (MQException ex) {
            // The completion and reason codes are printed as raw numbers before the process exits
            // with -1.
            System.out.println("An MQ error occurred : Completion code " + ex.completionCode
                                + " Reason code " + ex.reasonCode);
            System.exit(-1);
        }

        catch (java.io.IOException ex) {
            System.out.println("An error occurred while writing to the message buffer: " + ex);
            System.exit(-1);
        }
    }
} // end class
