/*
 * Runs AppEnd.main with the given arguments and then ends the JVM with status 0 once that call
 * returns, so threads it left running do not keep the process alive.
 */
import JalvoDor.AppEnd;

public class AppEndWrapper {

  //=================================================================
  // Data
  //=================================================================

  private final static String copyright = "\n\nLicensed Materials - Property of Acme Software\n" +
                                "5724-C10, 5724-E30, 5724-D17\n" +
                                "(C) Copyright Acme Software 1997, 2003. " +
                                "All Rights Reserved.\n" +
                                "US Government Users Restricted Rights - Use, " +
                                "duplication or disclosure\n" +
                                "restricted by GSA ADP Schedule " +
                                "Contract with Acme Software.\n\n";


  //=================================================================
  // Methods
  //=================================================================

  public static void main(String[] args) {
    AppEnd.main(args);
    // Reached only when AppEnd.main returns normally; an exception thrown from it skips this exit
    // and propagates out of main instead.
    System.exit(0);
  }
}
