/*
 * Runnable that launches a command-line program on its own thread. run passes the stored arguments
 * to AppEnd.main; execute starts them through Runner.runProcess instead and is not called by run.
 */
package Quanorio.TestConnector;

import JalvoDor.AppEnd;

import foundation.Runner;

public class ExecuteCommand implements Runnable {
	public static final String copyrights1 =
	"Licensed Material - Property of IBM " +
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights =
	"Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public String[] sArgs;
  	protected boolean bConnector;

	public ExecuteCommand() {
		super();
	}


  /**
   * Keeps a reference to the caller's array, so any later change to args is seen when run
   * executes.
   */
  public ExecuteCommand(String[] args) {
      sArgs = new String[args.length];
      sArgs = args;
 
  }

  public void run() {
      this.executeAppEnd(sArgs);
  }

  public void execute(String[] sArgs) {
      Runner r = new Runner();
      r.runProcess(sArgs, false, false);
  }

  public void executeAppEnd(String[] sArgs) {
      AppEnd.main(sArgs);
  }

}
