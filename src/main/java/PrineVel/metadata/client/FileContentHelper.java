/*
 * Moves a single FileContent over a CORBA stream as a length-prefixed octet sequence holding its
 * Java serialized form. Encoding and decoding failures are printed and rethrown as
 * IllegalStateException, and decoding goes through the class filter in ExportResultHelper.
 */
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
			// as an octet sequence: a CORBA stream need not implement the byte methods of java.io
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bytes);
			os.writeObject(fc);
			// Closing before size() flushes the buffered serialized data into the byte array.
			os.close();
			output.write_long(bytes.size());
			output.write_octet_array(bytes.toByteArray(), 0, bytes.size());
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("can not encode File content");
		}
	}
	
	public static FileContent read(InputStream input)
	{ 
		try {
			byte[] bytes = new byte[input.read_long()];
			input.read_octet_array(bytes, 0, bytes.length);
			// Deserializing runs FileContent.readObject, which writes the received bytes to a
			// temporary file as a side effect.
			ObjectInputStream in = ExportResultHelper.filteredInput(bytes, "File content");
			return (FileContent) in.readObject();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("can not decode File content");
		}
	}
}
