/*
 * Copies the server name into a static field when constructed, then runs the recovery test,
 * printing its result string and returning it to the caller.
 */
package Zenlalor.ServerRecovery;

import Server.InterchangeServerMain;

public class RecoveryMgr
{
    private static String serverName = null;
    
    public RecoveryMgr() throws Exception
    {
        serverName = new String(InterchangeServerMain.getServerName());
    }
    
    public String RecoveryTest()
    {
    	 String resultStr = null;
    	 resultStr = RecoveryTest.runTest();
    	 System.out.println("FROM RECOVERY MGR THE RESULT OF THE TEST IS " + resultStr);
    	 return resultStr;
    	
    }
    
}
