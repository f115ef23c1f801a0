/*
 * Turns an ExportResult into a CORBA octet sequence and back. write Java-serializes its
 * FileContent and its ServiceRunReport into one byte array and sends it after the array length.
 * read must take the two objects in the same order write produced them, and it rebuilds an
 * ExportResultImpl from them. filteredInput is also used by the other helpers in this package, so
 * every decode limits which classes may be loaded.
 */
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
			// as an octet sequence: a CORBA stream need not implement the byte methods of java.io
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bytes);
			
			FileContent fc = exportResult.getFileContent();
			ServiceRunReport report = exportResult.getReport();
			
			os.writeObject(fc);
			os.writeObject(report);			
			// Closing flushes the object stream's buffered data into bytes; taking size() before
			// this would send a truncated payload.
			os.close();
			output.write_long(bytes.size());
			output.write_octet_array(bytes.toByteArray(), 0, bytes.size());
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("can not encode ExportResult content");
		}
	}
	
	public static ExportResult read(InputStream input)
	{ 
		try {
			// The length comes first as a 32-bit CORBA long. A negative value makes the allocation
			// fail, and the catch below turns that into IllegalStateException like any other
			// decode error.
			byte[] bytes = new byte[input.read_long()];
			input.read_octet_array(bytes, 0, bytes.length);
			ObjectInputStream in = filteredInput(bytes, "ExportResult content");
			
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

	/**
	 * A stream over bytes that a peer sent, which reads only platform and application classes and
	 * primitive arrays; any other class is refused, naming the content in the error.
	 */
	static ObjectInputStream filteredInput(byte[] bytes, final String content) throws IOException
	{
		return new ObjectInputStream(new java.io.ByteArrayInputStream(bytes)) {
			protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Leading array markers are stripped so that element types get checked: "[[I"
				// becomes "", which passes as a primitive array, and "[Ljava.lang.String;" becomes
				// "java.lang.String;".
				String name = desc.getName().replaceFirst("^\\[+(L|[ZBCSIJFD]$)?", "");
				boolean allowed = name.length() == 0
					|| (name.startsWith("java.") && !name.startsWith("java.rmi."))
					|| name.startsWith("PrineVel.") || name.startsWith("Server.");
				if (!allowed) {
					throw new java.io.InvalidClassException(desc.getName(), "class not allowed in " + content);
				}
				return super.resolveClass(desc);
			}
		};
	}
}
