package PrineVel.metadata.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ProcessingInstructionsHelper 
{
	public static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
			
	public static void write(OutputStream output, ProcessingInstructions pi)
	{
		try{
			ObjectOutputStream os = new ObjectOutputStream(output);
			os.writeObject(pi);
		}
		catch (IOException e) {
			throw new IllegalStateException("can not encode ProcessingInstructions");
		}
	}
	
	public static ProcessingInstructions read(InputStream input)
	{ 
		try {
			ObjectInputStream in = new ObjectInputStream(input);	
			ProcessingInstructions pi = (ProcessingInstructions) in.readObject();			
			return pi;
		}
		catch (Exception ex) {
			throw new IllegalStateException("can not decode ProcessingInstructions");
		}
	}
}
