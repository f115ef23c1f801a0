package PrineVel.workflow;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * Generates time/domain related UUID strings.<br>
 * Uniqueness is sought in 2 ways...<br>
 * 1.  Assignment of domain name identifying the logical processing position within the enterprise.<br>
 * 2.  Generation of Id using time information.<br>
 * For case 1 it is recommended that the domain name be hostName of the 
 * ICS runtime on the separate ICS instances.
 */
public class WorkflowUuidGenerator
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    private static WorkflowUuidGenerator m_instance;

    public static final int MAX_DOMAIN_LENGTH = 32;

	/**
	 * Index is the number of zeros to add, 0 to 11, so padding works only for widths up to 11.
	 */
	private static final String[] ZERO_PREFIX = {"", "0","00","000","0000","00000","000000","0000000","00000000","000000000","0000000000","00000000000"};

    private final Random m_rng = new Random();

    private final String m_domain;
    private final String m_prefix;

    /**
     * Constructor.
     */ 
    private WorkflowUuidGenerator(String domain)
    {
        this.m_domain = domain;
        this.m_prefix = new StringBuffer().
            append("_").
            append(this.m_domain).
            append("_").
            toString();
    }

    /**
     * Returns the shared instance, using the local host name as domain if none exists yet.
     */ 
    public static WorkflowUuidGenerator getInstance()
    {
    	return getInstance(null);
    }
    
    /**
     * Returns the shared instance; the domain only applies when the instance is first created.
     */ 
    public static synchronized WorkflowUuidGenerator getInstance(String domain)
    {
    	// Once created, the instance is returned and any domain argument is ignored.
    	if(m_instance != null)
    		return m_instance;
    	
        if(domain == null)
        {
            try
            {
                domain = InetAddress.getLocalHost().getHostName();
            }
            catch(UnknownHostException e)
            {
                // Used only when the host name cannot be resolved; the system property overrides
                // the fixed default.
                domain =  System.getProperty("DEFAULT_WORKFLOW_DOMAIN", "VALREDOR");  // Override using ICS Runtime startup environment so still able to use UUID generated events
            }
        }

        // Caps the domain at 32 characters so the prefix length stays bounded.
        if(domain.length() > MAX_DOMAIN_LENGTH)
            domain = domain.substring(0,MAX_DOMAIN_LENGTH);

        return m_instance = new WorkflowUuidGenerator(domain);
    }

    public String getDomain()
    {
        return this.m_domain;
    }    

    public String nextUuid()
    {
        return new StringBuffer().
            append(this.m_prefix).
            append(format(System.currentTimeMillis(), 10)). 	// Leading 10 HEX nibbles of the millisecond time
            append("_").
            append(format(Math.round(this.m_rng.nextDouble() * 100000000), 8)).		// HEX nibbles representing random number to 4 bytes
            toString();		
    }  

    /*
	 * 0 left padded N HEX nibbles of numeric value 
	 */
	private String format(long n, int len)
	{
		String s = Long.toHexString(n).toUpperCase();
		// Keeps the leading digits: "ABCDEF12345" at width 10 becomes "ABCDEF1234", dropping the
		// lowest digit.
		if(s.length() > len)
			s = s.substring(0, len);
		
		int gap = len - s.length();

		// Left-pads with zeros, e.g. 255 at width 8 gives "000000FF"; widths above 11 get no
		// padding.
		return gap < ZERO_PREFIX.length ? new StringBuffer().append(ZERO_PREFIX[gap]).append(s).toString() : s;
	}
}
