/*
 * Command-line check of whether a connector agent answers: it binds over CORBA to the object named
 * server name plus agent name plus "Agent", releases the reference at once and exits with 0 on
 * success or 1 on failure. main reads -a and -s into static fields that getAgent then uses.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IReposSession;

import org.omg.CORBA.SystemException;

public class IsConnectorAgentAlive {

   private final static String copyright = "\n\nLicensed Materials - Property of Acme Software\n"
                                + "5724-C10, 5724-E30, 5724-D17\n"
                                + "(C) Copyright Acme Software 1997, 2003. All "
                                + "Rights Reserved.\n"
                                + "US Government Users Restricted Rights - Use, "
                                + "duplication or disclosure\n"
                                + "restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

   static IConnAgent ieAgent;
   static IReposSession reposSession;
   static String serverName;
   static String agentName;


   private static void usage() {

       System.out.println(new StringBuffer().append(System.getProperty("line.separator"))
                                      .append("Usage: IsConnectorAgentAlive -a")
                                      .append("agentName")
                                      .append(" -s")
                                      .append("serverName")
                                      .toString());
   }

   public static void main(String [] args)
   {
      // At least one argument is required; a missing -a or -s leaves that field null, and string
      // concatenation then puts "null" into the bound name.
      if (args.length < 1) {
         usage();
         System.exit(1);
      }
      for (int i=0; i<args.length; i++)
      {
         if (args[i].charAt(0) == '-')
         {
            switch (args[i].charAt(1))
            {
               case 'a' :  agentName = args[i].substring(2);
                           break;
               case 's' :  serverName = args[i].substring(2);
                           break;
               default  :  usage();
                           System.exit(1);
                           break;
            }
         }
      }
      int currWaitTimeInSeconds = 0;
      boolean bConnected = false;
      // A RuntimeException escaping getAgent counts as no connection and gives exit status 1.
      try
      {
         bConnected = getAgent();
      }
      catch (RuntimeException e)
      {
         // treated as not connected
      }
      if (!bConnected)
      {
         System.out.println("Unable to connect to Agent "+agentName);
         System.exit(1);
      }
      System.exit(0);
   }
   /////////////////////////////////////////////////////////////////////////
   //                           getAgent()
   //
   //Attempts to do a ORB bind to the agent with the "IConnAgent" interface
   //and releases the reference again.  Returns true if the bind succeeded.
   /////////////////////////////////////////////////////////////////////////
   static boolean getAgent()
   {
      boolean gotAgent = false;
      String[] args = null;

      try
      {
		 CxCorbaConfig.setOrb(null, args);
         // With -sIC1 and -aSAP the bound name is "IC1SAPAgent"; gotAgent is set only if cxBind
         // returns without throwing.
         ieAgent = (IConnAgent)CxCorbaConfig.cxBind(serverName+agentName+"Agent", PrideTia.IConnAgentHelper.class);
         gotAgent = true;
         System.out.println("Connected to Agent "+agentName);

         // The reference is released and cleared right after the bind, so the check keeps no
         // object alive.
         if (ieAgent != null)
         {
            ((org.omg.CORBA.Object)ieAgent)._release();
         }
         ieAgent = null;
      }
      catch (SystemException e)
      {
         System.out.println(e.toString());
         System.out.println("No response from agent "+(serverName+agentName)+". It is probably not running yet.");
      }
      finally
      {
         // Releases the reference if the try block stopped between the bind and its own release;
         // after a normal run ieAgent is already null, so nothing is released twice.
         if (ieAgent != null)
         {
            ((org.omg.CORBA.Object)ieAgent)._release();
         }
         ieAgent = null;
      }
      return gotAgent;
   }

}
