/*
 * Command-line tool that loads business object specifications from one document and installs them
 * as the global spec directory. It then times how long an LLBPContextReader takes to read a
 * multipart input file.
 */
package Zenlalor.LLBP;

import Collaboration.LLBP.LLBPContextReader;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.CxContext;
import PrineVel.xbom.bx.BusObjSpecXMLReader;
import PrineVel.xbom.model.BusObjSpecDefinition;

import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

public class SWAClient
{
    public static void main(String[] args)
    {
        String bsFile = null;
        String fName = null;

        // An option is a dash, one letter and the value with no space, so -dspec.xsd sets bsFile
        // to spec.xsd. Arguments of two or fewer characters, without a leading dash, or with
        // another letter are ignored. A repeated option keeps its last value.
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            if (arg.length() > 2 && arg.charAt(0) == '-')
            {
                String value = arg.substring(2);
                
                switch(arg.charAt(1))
                {
                    case 'd':
                        bsFile = value;
                        break;
                    case 'i':
                        fName = value;
                        break;
                }
            }
        }

        // Both options are required. If either is missing, the usage line is printed and nothing
        // is read.
        if (bsFile == null || fName == null)
        {
            System.out.println("Usage: java Zenlalor.LLBP.SWAClient -d[input BS doc] -i[input SWA file]");
            return;
        }
        
        FileReader reader = null;
        LLBPContextReader sr = null;
        try
        {
            BusObjSpecXMLReader bsr = new BusObjSpecXMLReader();
            bsr.read(bsFile);

            BusObjSpecDirectory theDir = new BusObjSpecDirectory();

            // Every definition in the document is wrapped as a BusObjSpec and inserted. The
            // directory is set on CxContext before the context reader is created.
            for (Iterator it = bsr.getBusObjSpecDefinitionNames().iterator(); it.hasNext();)
            {
                String name = (String)it.next();

                BusObjSpecDefinition bsDef = bsr.getBusObjSpecDefinition(name);

                theDir.insert(new BusObjSpec(bsDef));
            }

            CxContext.setSpecDir(theDir);
            reader = new FileReader(fName);
            sr = LLBPContextReader.createInstance(bsr, reader);
            // Only readMultipart is timed. Loading the specs and opening the file are outside the
            // measurement.
            long beg = System.currentTimeMillis();
            sr.readMultipart();
            long end = System.currentTimeMillis();
            System.out.println("SWAClient: time=" + (end - beg) + "ms");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Each resource is closed on its own and close errors are swallowed, so a failing
            // close on the file reader does not stop the context reader from being closed.
            if (reader != null)
            {
                try { reader.close(); } catch (IOException e) {}
                reader = null;
            }
            if (sr!= null)
            {
                try { sr.close(); } catch (IOException e) {}
                sr = null;
            }
        }
    }
}
