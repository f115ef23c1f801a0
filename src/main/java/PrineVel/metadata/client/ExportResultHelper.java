package PrineVel.metadata.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * helper to read and write an export result
 * to a transportable format
 */
public class ExportResultHelper 
{
	public static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
			
	public static void write(OutputStream output, ExportResult exportResult)
	{
		try {
			ObjectOutputStream os = new ObjectOutputStream(output);
			
			FileContent fc = exportResult.getFileContent();
			ServiceRunReport report = exportResult.getReport();
			
			os.writeObject(fc);
			os.writeObject(report);			
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("can not encode ExportResult content");
		}
	}
	
	public static ExportResult read(InputStream input)
	{ 
		try {
			ObjectInputStream in = new ObjectInputStream(input);
			
			FileContent fc = (FileContent) in.readObject();
			ServiceRunReport report = (ServiceRunReport) in.readObject();
			ExportResult exportResult = new ExportResultImpl(fc, report);
			
			return exportResult;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("can not decode ExportResult content");
		}
	}
}
