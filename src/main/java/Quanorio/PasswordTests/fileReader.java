package Quanorio.PasswordTests;

import foundation.Result;

import java.io.BufferedReader;
import java.io.FileReader;

public class fileReader
{

public static final String copyrights1 =
          "Licensed Material - Property of IBM " +
          "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public static final String copyrights =
          "Licensed Material - Property of IBM " +
          "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   /**
    * Set by processFile when the file it reads has an INSTALLID line.
    */
   static boolean ID = false;
   static boolean asterisk = false;

/**
 * Main for testing only
 *
 */
    public static void main(String argv[])
    {
        fileReader cl = new fileReader();
        String in = argv[0];
        cl.processFile(in);
    }

    /**
     * This method performs the following:
     * (1) Reads the input file line by line
     * (2) Checks for the presence of the 'INSTALLID' property
     * (3) Check for an encrypted password for Transactions, Repository
     *        and EventManagement (a total of three)
     * (4) Returns pass/fail to the result object
     *
     * @param  inputFile String  The file to read
     * @return result    Result  which is a pass/fail
     */
    public static Result processFile(String inputFile)
    {
        Result result = new Result();
        result.actual="fail";
        String line = new String();
        String pwdMark = new String();
        int count = 0;
        ID = false;

        BufferedReader in = null;

        try
        {
            in = new BufferedReader(new FileReader(inputFile));

            // The first line is read before the loop so that an empty file can be reported; the
            // result stays "fail".
            line = in.readLine();

            if ( line == null)
            {
              PswdTest.printTrace("The input file is empty");
              result.actual="fail";
            }

            while ( line != null )
            {
                // Trimming lets indented keys still match startsWith.
                line = line.trim();

                if ( line.startsWith("INSTALLID") )
                {
                   PswdTest.printTrace("InstallID is present");
                   ID=true;
                }

                if ( line.startsWith("PASSWORD") )
                {
                   // Index 9 is the character after "PASSWORD" and one separator, e.g.
                   // "PASSWORD=*abc" gives '*'.
                   char ch =line.charAt(9);
                   pwdMark=String.valueOf(ch);

                   if (pwdMark.equals("*"))
                   {
                     count=count+1;
                   }

                }

                line = in.readLine();
            }
            in.close();

        }
        catch (Exception x)
        {
        }

       // Exactly three starred PASSWORD lines are required; four also fail.
       if ((count==3) && (ID))
       {
        PswdTest.printTrace("The passwords for [Transactions][Repository][EventManagement] have been encrypted");
        result.actual="pass";
       }

       // A missing INSTALLID forces "fail" whatever the count.
       if (! ID)
       {
         PswdTest.printTrace("ERROR: Not all 3 passwords have been changed");
         result.actual="fail";
       }

        return result;
    }

}
