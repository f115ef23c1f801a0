package PrineVel.Messaging.MQSeries;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

/**
 * CxDynamicMQQueue - Dynamic queue support via the MQSeries API.
 */
public class CxDynamicMQQueue
{
    private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";
    
    /* Fields */
    private int queueType;
    
    /* Constants */
    public static final int DYNAMIC_QUEUE_PERMANENT = 1;
    public static final int DYNAMIC_QUEUE_TEMPORARY = 2;

    /* Interface variables */
    private static String hostname;
    private static int port = 0; // don't pick a default port number here, use default queue manager port
    private static String channel;
    private static String qManager;
    private MQQueueManager qMgr;

    /**
     * CxDynamicMQQueue - default constructor
     */
    public CxDynamicMQQueue(){}

    /**
     * CxDynamicMQQueue - constructor that sets up the internal queue
     */
    public CxDynamicMQQueue(String queueName, int queueType)
	throws MQException,  CxConfigException 
    	{
	    defineQ(queueName, queueType);
    	}
    
    /**
     * Define queue of this queue type
     */
    public void defineQ(String queueName, int queueType)
	throws MQException,  CxConfigException      
    	{
        String modelQueueName = null;
        String configFileName = new StringBuffer().append(System.getProperty("user.home")) 
                                                  .append(System.getProperty("file.separator")) 
                                                  .append("InterchangeSystem.cfg").toString();
        String port_str = null;
      
        // The config file path is built from the user's home directory, and the global
        // configuration is reset from it on every defineQ call before any attribute is read.
        CxContext.setGlobalConfig(configFileName, CxContext.getInfrastructureVersion());

	try
	{
	    /* Reading Configurations */
	    qManager = CxContext.config.getAttrValue("MESSAGING","QUEUE_MANAGER");
	    hostname = CxContext.config.getAttrValue("MESSAGING","HOST_NAME");
	    channel = CxContext.config.getAttrValue("MESSAGING","CLIENT_CHANNEL");
	}
	catch(CxConfigException cfe)
	{
	    CxVector param = new CxVector(1);
	    param.addElement("MQSERIES");
	    throw new CxConfigException(CxContext.msgs.generateMsg(9001, 
								   7,
								   param, 
								   cfe.getMessage()));
	}
	try
	{
	    port_str = CxContext.config.getAttrValue("MESSAGING","PORT");
	    // A missing PORT leaves port at 0; a value that is present but not an integer fails the
	    // whole call with the four connection values.
	    port=Integer.parseInt(port_str);
	}
	catch(CxConfigException cfe)
	{
	    port=0;
	}
	catch(java.lang.NumberFormatException e)
	{
	    CxVector params = new CxVector(4);
	    params.addElement(qManager);
	    params.addElement(channel);
	    params.addElement(hostname);
	    params.addElement(port_str);
	    
	    throw new CxConfigException( CxContext.msgs.generateMsg(9032,
								   7,
								   params, 
								   e.getMessage() ));
	}
	/* Connect to the queue manager */

	MQEnvironment.hostname = hostname;

	// MQEnvironment fields are JVM-wide; port 0 keeps whatever port is already set there.
	if (port != 0)
	    MQEnvironment.port=port;

	MQEnvironment.channel = channel;
	
        qMgr = new MQQueueManager(qManager);

	this.queueType = queueType;
	int openOptions = 32; // open for inquire

	switch (queueType)
	{
	case DYNAMIC_QUEUE_PERMANENT:
	    modelQueueName = new String("IC_MODEL_PERM");
	    break;
	case DYNAMIC_QUEUE_TEMPORARY:
	    modelQueueName = new String("IC_MODEL_TEMP");
	    break;
	// Any other type leaves modelQueueName null, and that null reaches the MQQueue constructor.
	default:
	    /* Do nothing */
	    break;
	}
	
	// The queue is created from the model queue under the upper-cased queueName.
	queue = new MQQueue(qMgr, modelQueueName, openOptions, 
				     null, queueName.toUpperCase(), null);
    }

    /**
     * deleteQ - Close the queue, deleting it if it is permanent and deletePerm is set
     */
    public void deleteQ(boolean deletePerm) throws MQException
    {
	// Temporary dynamic queues are removed by the queue manager on close; only a permanent one
	// needs the delete option, and only when deletePerm asks for it.
	if (queueType == DYNAMIC_QUEUE_PERMANENT && deletePerm)
	    queue.closeOptions = 2; // delete and purge on close
	queue.close();
	// The manager is disconnected too, so this object needs defineQ again before further use.
	qMgr.disconnect();
    }

    /**
     * Fields
     */
    private MQQueue queue;
}
