/*
 * Command-line tool that loads the spec document named by -d and prints a Loaded line for each
 * definition name, followed by Done.
 */
package Zenlalor.xbom;

import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.bx.BusObjSpecXMLReader;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Loads a business object spec document and lists the loaded definitions.
 */
public class BusObjSpecReader implements BusObjSpecConstants
{
	public static final String copyrights1 = "Licensed Material - Property of Example Vendor Ltd. Sample Integration Toolkit. (C) Copyright Example Vendor Ltd. - All Rights Reserved.";

	/**
	 * Constructor for BusObjSpecReader
	 */
	public BusObjSpecReader()
	{
		super();
	}
	


	public static void main(String[] args)
	{
		String bsFile = null;

		for (int i = 0; i < args.length; i++)
		{
			String arg = args[i];
			// Only -d is recognized. Its value is the rest of the argument, as in -dspec.xsd, and
			// other options are ignored.
			if (arg.length() > 2 && arg.charAt(0) == '-')
			{
				String value = arg.substring(2);
				switch (arg.charAt(1))
				{
					case 'd' :
						bsFile = value;
						break;
				}
			}
		}
		if (bsFile == null )
		{
			System.out.println("Usage: java BusObjSpecReader -d[input BS doc]");
			return;
		}
		OutputStream out = null;
		try {
			BusObjSpecXMLReader bsr = new BusObjSpecXMLReader();
			// If reading fails, the stack trace is printed and neither the Loaded lines nor Done
			// appear.
			bsr.read(bsFile);
			Iterator it = bsr.getBusObjSpecDefinitionNames().iterator();
			while(it.hasNext()){
				System.out.println("Loaded " + it.next());
			}
			System.out.println("Done!");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (out != null) {
				try {
					out.close();
				}
				catch (IOException e) {}
				out = null;
			}
		}
	}

}
