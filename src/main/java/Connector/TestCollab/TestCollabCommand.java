package Connector.TestCollab;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import tcl.lang.Command;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclNumArgsException;
import tcl.lang.TclObject;

/**
 * Base class for the TestCollab Tcl commands.
 */
abstract class TestCollabCommand implements Command
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " +
	  "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	  "US Government Users Restricted Rights - Use, duplication or" +
	  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String copyrights = "Licensed Material - Property of IBM " +
	  "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
	  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	  "US Government Users Restricted Rights - Use, duplication or" +
	  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	protected Application app;
	//The name of the Command will come in here upon construct
	protected String name;

	//Maps subCommand strings to subCommand usage info
	protected Dictionary usage;

 	/**
 	* constructor.
 	* @param name is the name of the commandProc.
 	* @param app is the parent app to the commandProc.
 	*/
 	public TestCollabCommand ( String name, Application app )
 	{
  	usage = new Hashtable();
 		this.name = name;
  	this.app = app;
 	}

 	/**
 	* Runs this command.
 	* @param interp is the Tcl interpreter running the command.
 	* @param objv is the parsed arguments of the command.
 	* @throws TclException
 	*/
  public abstract void cmdProc
  (
   	Interp interp,
   	TclObject objv[]
  )
  throws TclException;
 	/**
 	* Returns our commandProc's name.
 	* @return the commandProc's name
 	*/
 	public final String getName()
 	{
  	return name;
 	}

  /**
  * Adds the given subCommand and its usage text to this command's usage.
  *
  * @param key is the subCommand.
  * @param value is the usage text of the subCommand.
  */
 	public final void setUsage ( String key, String value )
 	{
  	// A Hashtable rejects null keys and values, so neither argument may be null.
  	usage.put(key,value);
 	}

 	/**
 	 * Gives one line per registered subCommand. Hashtable key order is unspecified, so the lines
 	 * can come in any order.
 	 */
 	public final String getUsage ()
 	{
  	StringBuffer sb;
	sb = new StringBuffer();
  	Enumeration enumeration;
  	enumeration = usage.keys();
  	while ( enumeration.hasMoreElements() )
  	{
			sb.append(getUsage((String)enumeration.nextElement())).append("\n");
  	}

 		return sb.toString();
 	}

 	/**
  * Gets the usage of the given subCommand as a String.
  *
  * @return the subCommand's usage as a String
  */
 	public final String getUsage ( String key )
 	{
  	// A key that was never set shows its usage as the text "null". For example, name "version",
  	// key "" and value "" give "version  ".
  	return name + " " + key + " " + usage.get(key);
 	}

 	/**
 	 * Always throws and never returns normally.
 	 */
 	protected final void usage ( Interp interp )
    throws TclException
 	{
		throw new TclNumArgsException( interp, 0, null, getUsage());
	}

	protected final void usage ( Interp interp, String subCommand )
    throws TclException
 	{
		throw new TclNumArgsException( interp, 0, null, getUsage(subCommand));
	}

}
