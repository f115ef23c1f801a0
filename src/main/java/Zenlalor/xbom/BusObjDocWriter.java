/*
 * Command-line tool that reads a spec stream and a business object stream. It writes each spec
 * definition to its own .xsd file and then converts the business object stream to XML. The spec
 * reader is read once and then used both by the schema writer for each definition and by
 * BusObjStream2XML, so it must be read before either of them.
 */
package Zenlalor.xbom;

import PrineVel.xbom.bo.BusObjStream2XML;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.bx.BusObjSpecStreamReader;
import PrineVel.xbom.bx.BusObjSpecXMLWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Reads a business object stream and its spec stream, writes each spec
 * definition as an .xsd document and the business object as an XML document.
 */
public class BusObjDocWriter implements BusObjSpecConstants
{
	public static final String copyrights1 = "Licensed Material - Property of Example Vendor Ltd. Sample Integration Toolkit. (C) Copyright Example Vendor Ltd. - All Rights Reserved.";

	/**
	 * Constructor for BusObjDocWriter
	 */
	public BusObjDocWriter()
	{
		super();
	}
	


	public static void main(String[] args)
	{
		String boFile = null;
		String bsFile = null;
		String boDocName = null;

		for (int i = 0; i < args.length; i++)
		{
			String arg = args[i];
			// Options are parsed as in the other tools: -b, -d and -o take the value joined to the
			// letter, and anything else is ignored.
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
						boDocName = value;
						break;
				}
			}
		}
		if (boFile == null || bsFile == null)
		{
			System.out.println("Usage: java BusObjDocWriter -b[input BO stream] -d[input BS stream] -o[output BO doc]");
			return;
		}
		InputStream inBs = null;
		InputStream inBo = null;
		Writer out = null;
		try {
			File fBs = new File(bsFile);
			File fBo = new File(boFile);
			inBs = new FileInputStream(fBs);
			inBo = new FileInputStream(fBo);

			BusObjSpecStreamReader bsr = new BusObjSpecStreamReader(DEFAULT_SCHEMA_ID, inBs);
			bsr.read();
			// Schema files go into the spec stream's directory. For -dspecs/app.bs and a
			// definition named Order, the file is Order.xsd in the absolute specs directory, and
			// an existing file with that name is overwritten.
			String bsPath = fBs.getAbsoluteFile().getParent();
			java.util.Collection c = bsr.getBusObjSpecDefinitionNames();

			for( java.util.Iterator it = c.iterator(); it.hasNext() ; ){
				String name = (String)it.next();
				String bsDocName = bsPath + java.io.File.separatorChar + name + ".xsd";
				Writer w = new OutputStreamWriter(new FileOutputStream(bsDocName),"UTF-8");
				// The inner finally closes each schema writer even if writing it throws, so a
				// failure ends the loop without leaving that file open.
				try {
					BusObjSpecXMLWriter bsx = new BusObjSpecXMLWriter(bsr);
					bsx.write(name, w, true, 2);
				}
				finally {
					w.close();
				}
			}

			// The XML document is written as UTF-8 when -o is given. On standard output,
			// OutputStreamWriter uses the platform default charset.
			if(boDocName != null)
				out = new OutputStreamWriter(new FileOutputStream(boDocName),"UTF-8");
			else
				out = new OutputStreamWriter(System.out);

			BusObjStream2XML bow = new BusObjStream2XML(bsr, out);
			bow.transform(inBo); 
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Each stream is closed in its own try block, so a failure to close one does not skip
			// the others.
			if (inBs != null) {
				try {
					inBs.close();
				}
				catch (IOException e) {}
				inBs = null;
			}

			if (inBo != null) {
				try {
					inBo.close();
				}
				catch (IOException e) {}
				inBo = null;
			}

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
