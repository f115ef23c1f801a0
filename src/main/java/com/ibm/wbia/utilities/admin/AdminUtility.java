package com.ibm.wbia.utilities.admin;

import com.ibm.wbia.AdapterManager.AdapterManager;
import com.ibm.wbia.AdapterManager.AdapterManagerException;

public class AdminUtility {
	
	public static String configFileName = null;
	public static AdapterManager jmsAdapter = null;
	
	
	/**
	 * Returns the text after the last -c flag. An unknown flag, an action flag seen before an
	 * adapter is loaded, or a missing -c prints usage and ends the process.
	 */
	private static String readCmdlineArgs(String[] args) {
		
		int saveIndex = 0;
		int argIndex = 0;
		String configFile = null;
		
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].charAt(0) == '-') {
					switch (args[i].charAt(1)) {
						case 'a' :
							if (jmsAdapter != null) {
								jmsAdapter.activate();
							}
							else {
								usage();
							}
							break;
						case 'd' :
							if (jmsAdapter != null) {
								jmsAdapter.deactivate();
							}
							else {
								usage();
							}
							break;
						case 'c' : 
							// For "-cadapter.xml", substring(2) leaves "adapter.xml".
							configFile = args[i];
							configFile = configFile.substring(2);
							try {
								// If loading fails, only the message is printed and jmsAdapter
								// keeps its earlier value, since the assignment never happens.
								jmsAdapter  = AdapterManager.getInstance(configFile);
							}
							catch (AdapterManagerException ame) {
								System.out.println(ame.getMessage());
							}
							break;
						case 's' : 
							if (jmsAdapter != null) {
								jmsAdapter.shutdown();
							}
							else {
								usage();
							}
							break;
						case 'p' :
							if (jmsAdapter != null) {
								jmsAdapter.pause();
							}
							else {
								usage();
							}
							break;
						case 't' :
							if (jmsAdapter != null) {
								int iStatus = jmsAdapter.status();
								String sStatus = null;
								if (iStatus == 4) 
									sStatus = "ACTIVE"; 
								else if (iStatus == 6)
									sStatus = "INACTIVE";
								else if (iStatus == 8)
									sStatus = "PAUSED";
								else 
									sStatus = "UNKNOWN";
								
								System.out.println("Connector Agent Status is : " + sStatus);
							}
							else {
								usage();
							}
							break;
						default :
							usage();
					}    // switch
				}        // if
			}            // for 
		}                // if
		
		
		// This check runs after every flag has been handled, so actions already carried out stay
		// done even when the process then ends here.
		if ((configFile == null) || (configFile.equals("")) ) {
			usage();
		}
		
		return configFile;
	}  


	private static void usage() {
		System.out.println("AdminUtility -c<CONFIG_FILE_NAME> -<a|d|p|s|t>");	
		// The exit status is 0 on this path too.
		System.exit(0);
	}
	
	public static void main(String[] args) {
		try {
			configFileName = readCmdlineArgs(args);
			jmsAdapter  = AdapterManager.getInstance(configFileName);
			jmsAdapter.destroy();
		}
		catch (AdapterManagerException ame) {
			System.out.println(ame.getMessage());
			System.exit(0);
		}
	}

}
