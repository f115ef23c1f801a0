/*
 * Moves a ProcessingInstructions object over a CORBA stream as a length-prefixed octet sequence
 * holding its Java serialized form, and decodes it through the class filter in ExportResultHelper.
 * Unlike the other helpers, failures here are neither printed nor chained, so the
 * IllegalStateException message is all a caller sees.
 */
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
			// as an octet sequence: a CORBA stream need not implement the byte methods of java.io
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bytes);
			os.writeObject(pi);
			os.close();
			output.write_long(bytes.size());
			output.write_octet_array(bytes.toByteArray(), 0, bytes.size());
		}
		catch (IOException e) {
			throw new IllegalStateException("can not encode ProcessingInstructions");
		}
	}
	
	public static ProcessingInstructions read(InputStream input)
	{ 
		try {
			// The length prefix sizes the buffer; it must match the byte count sent by write, or
			// read_octet_array and readObject fail.
			byte[] bytes = new byte[input.read_long()];
			input.read_octet_array(bytes, 0, bytes.length);
			ObjectInputStream in = ExportResultHelper.filteredInput(bytes, "ProcessingInstructions");
			return (ProcessingInstructions) in.readObject();
		}
		catch (Exception ex) {
			throw new IllegalStateException("can not decode ProcessingInstructions");
		}
	}
}
