/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.utils.agent;

/**
 * Agent command-line options. The MIB file is given as "-m <file>" (or
 * "-mibs <file>"), or as the only plain argument; none given leaves it "".
 */
public class AgentParamOptions
{
	private String mibFile = "";

	public AgentParamOptions(String[] args)
	{
		if (args == null)
			return;
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if ((a.equals("-m") || a.equals("-mibs")) && i + 1 < args.length)
				mibFile = args[++i];
			else if (!a.startsWith("-"))
				mibFile = a;
		}
	}

	public String getMibFile()
	{
		return mibFile;
	}
}
