/**
* Class to monitor the queue entries.
*/



public class Qmon 
{

	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
      	 +"5724-C10, 5724-E30, 5724-D17\n"
      	 +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
      	 +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
      	 +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	/**
	 * These fields are filled from command-line flags in main; passWord defaults to the text
	 * "null" when -p is absent.
	 */
	private String serverName;
	private String passWord="null";
	private ICServer aServer;
	private String qManager;
	private String qHost;

	public static void main(String[] args)
	{
 
	boolean status = false;

	if ((args.length < 1)) 
	{
		usage();
		System.exit(1);
	} 
	// Flags are written straight into this instance's fields and then handed to the ICServer
	// constructor; options not given stay null.
	Qmon aMon = new Qmon();
	for(int x=0; x < args.length; x++) 
	{
		if (args[x].charAt(0) == '-') 
		{
		  switch (args[x].charAt(1)) 
		  {
	       case 's':
	          aMon.serverName = new String(args[x].substring(2));
			  break;
		   case 'p':
		   	  aMon.passWord = new String(args[x].substring(2));
			  break;
		   case 'q':
	          aMon.qManager = new String(args[x].substring(2));
	          break;
		   case 'h':
	          aMon.qHost = new String(args[x].substring(2));
	          break;
		   default:	usage(); System.exit(1);
	      } //switch
	    } // if ( arguments[...
	 	 else 
	 	 {  usage(); System.exit(1);
		 } // else {
	}// for loop
	 aMon.aServer = new ICServer(aMon.serverName, 
								 aMon.passWord, 
								 aMon.qManager,
								 aMon.qHost);

	// connect to the server
		 
	 status = aMon.aServer.connectToInterchange();
	 // Exits with status -1 if the connection fails, so no queue work starts.
	 if ( ! status )
	 {
	 	System.out.println(" Failed to Connect to the Server ");
		System.exit(-1);
	 }

	 	// The run flag is set and the queues fetched before the runner thread starts; main returns
	 	// right after starting the thread.
	 	aMon.aServer.setRunFlag(true);
	 	aMon.aServer.getAllQueues();	 
		Thread aThread =  aMon.aServer.getRunner();
	 	aThread.start();
	 }			


	public static void usage() {
		System.out.println( "\nUsage: Qmon [-sserverName]" + 
		" [-ppassword] [-qqmanagerName]" +
		" [-hqManagerHostname]");

	}

}
