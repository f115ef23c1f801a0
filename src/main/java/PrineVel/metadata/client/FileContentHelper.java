package PrineVel.metadata.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * helper to read and write file content
 * to a transportable format
 */
public class FileContentHelper 
{
	public static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
			
	public static void write(OutputStream output, FileContent fc)
	{
		try {
			ObjectOutputStream os = new ObjectOutputStream(output);
			os.writeObject(fc);
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("can not encode File content");
		}
	}
	
	public static FileContent read(InputStream input)
	{ 
		try {
			ObjectInputStream in = new ObjectInputStream(input);			
			FileContent fc = (FileContent) in.readObject();			
			return fc;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("can not decode File content");
		}
	}
}
