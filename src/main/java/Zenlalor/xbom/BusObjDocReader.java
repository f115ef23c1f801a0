/*
 * Command-line tool that loads a spec document and then converts a business object XML document
 * into a business object stream. The stream goes to a file if one is given, or to standard output
 * otherwise. The spec reader must be loaded before BusObjXML2Stream is built from it.
 */
package Zenlalor.xbom;

import PrineVel.xbom.bo.BusObjXML2Stream;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.bx.BusObjSpecXMLReader;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads a business object XML document using a business object spec document
 * and writes it out as a business object stream.
 */
public class BusObjDocReader implements BusObjSpecConstants
{
	public static final String copyrights1 = "Licensed Material - Property of Example Vendor Ltd. Sample Integration Toolkit. (C) Copyright Example Vendor Ltd. - All Rights Reserved.";

	/**
	 * Constructor for BusObjDocReader
	 */
	public BusObjDocReader()
	{
		super();
	}
	


	public static void main(String[] args)
	{
		String boFile = null;
		String bsFile = null;
		String boOutput = null;

		for (int i = 0; i < args.length; i++)
		{
			String arg = args[i];
			// Each option is a dash, one letter and a value with no space between them, so
			// -bin.xml gives b and in.xml. Arguments of two characters or fewer and unknown
			// letters are skipped, and a repeated option keeps its last value.
			if (arg.length() > 2 && arg.charAt(0) == '-')
			{
				String value = arg.substring(2);
				switch (arg.charAt(1))
				{
					case 'b' :
						boFile = value;
						break;
					case 'd' :
						bsFile = value;
						break;
					case 'o' :
						boOutput = value;
						break;
				}
			}
		}
		// Only -b and -d are required, and without -o the stream goes to System.out.
		if (boFile == null || bsFile == null)
		{
			System.out.println("Usage: java BusObjDocReader -b[input BO doc] -d[input BS doc] -o[output BO stream]");
			return;
		}
		OutputStream out = null;
		try {
			BusObjSpecXMLReader bsr = new BusObjSpecXMLReader();
			bsr.read(bsFile);
			if(boOutput != null)
				out = new BufferedOutputStream(new FileOutputStream(boOutput));
			else
				out = System.out;

			BusObjXML2Stream bow = new BusObjXML2Stream(bsr, out);
			bow.transform(new FileReader(boFile)); 
		}
		catch (Exception e) {
			// Any failure, such as a missing input file, prints a stack trace and ends main
			// normally.
			e.printStackTrace();
		}
		finally {
			// Runs whether or not the transform succeeded, and errors during close are ignored.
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
