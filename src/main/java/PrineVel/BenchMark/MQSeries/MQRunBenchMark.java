package PrineVel.BenchMark.MQSeries;

/**
 *  This is the main class for running the MQSeries benchmark test.  It instantiates
 * 		MQBenchMark class and sets up the command line parameters for queue manager name,
 * 		hostname, message size in bytes, time to run in minutes, the time until steady
 *      state occurs in minutes, and the channel name.
 */
public class MQRunBenchMark {

	private static final String copyright =
		"\n\nLicensed Materials - Property of Example Vendor"+
		"\n5724-C10, 5724-E30, 5724-D17"+
		"\n(C) Copyright Example Vendor 1997, 2003. All Rights Reserved."+
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure"+
		"\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	static String queueManager = "crossroads.queue.manager";
	static String host = null;
	static String channel = "CHANNEL1";
	static int msgSize;
	static int timeToRun;
	static int timeTillSteadyState = 0;

	private static void usage()
	{
		System.out.println("\nUsage: RunMQBenchMark -hhostname -mmsgSize -ttimeToRun(minutes) [-qqueueManager] [-stimeTillSteadyState(minutes)] [-cchannel]");

	}
	/**
	 * Each option is a dash, a letter and its value with no space, for example -m1000. Arguments
	 * that do not start with '-' are ignored, and an unknown letter prints the usage and exits. An
	 * argument of just "-" throws before any check.
	 */
	public static void main(String args[]){
		for(int i =0; i< args.length;i++)
			if(args[i].charAt(0) == '-')
				switch(args[i].charAt(1))
					{
					case 'c':
						channel = args[i].substring(2);
					break;
					case 'h':
						host = args[i].substring(2);
					break;
					case 'm':
						// A non-numeric value throws NumberFormatException and ends main.
						msgSize = (new Integer(args[i].substring(2))).intValue();
					break;
					case 'q':
						queueManager = args[i].substring(2);
					break;
					case 's':
						timeTillSteadyState = (new Integer(args[i].substring(2))).intValue();
					break;
					case 't':
						timeToRun = (new Integer(args[i].substring(2))).intValue();						
					break;
					default:
						usage();
						System.exit(0);
					}
		// Only the host is required; msgSize and timeToRun stay 0 when omitted.
		if(host == null){
			System.out.println("Must supply a host name");
			System.exit(-1);
		}
		 new MQBenchMark(queueManager,host,channel,msgSize,timeToRun,timeTillSteadyState);
	}
}
