/*
 * Carries a file across Java serialization by writing its name, its length and then its raw bytes
 * in place of the File object. On reading, those bytes go into a new temporary file, and the
 * rebuilt object points at that file. writeObject and readObject are the serialization hooks;
 * writeBytes streams the contents in 1024-byte blocks.
 */
package PrineVel.metadata.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wrapper for transferring File objects.
 *
 */
public class FileContent implements Serializable
{

private File file;

/** tranfer buffer size **/
private static final int XFERBLK = 1024;

/**
 * constructor
 * @param file File to transfer
 */
public FileContent(File file){
	this.file = file;
}
public File getFile(){
	return this.file;
}
	
private void writeObject(ObjectOutputStream stream) throws IOException{
	 // handle null files
	 String fileName = (file == null) ? "null_file" : file.getName();
	 // A null file still writes a name and a zero length, so the reader creates an empty temporary
	 // file rather than restoring null.
	 long filelength = (file == null) ? 0l: file.length();
	     
	 stream.writeUTF(fileName);
	 stream.writeLong(filelength);
	
	 /**
	 	 * no support for random access on file input streams
	 	 * we have to copy the inputstream to the object stream
	 	 */
	 if (file != null)
	   writeBytes(stream);

}
private void writeBytes(ObjectOutputStream stream) throws IOException
{    
	FileInputStream is = new FileInputStream(file);    	
	long filelength = file.length();
	byte[] buf = new byte[XFERBLK];
	int read = 0;
	int transmittedBytesCount = 0;
	// A 3000-byte file goes out as 1024, 1024 and 952 bytes. The running total is checked against
	// the length recorded first, so a file that grows or shrinks while it is copied fails instead
	// of leaving the reader out of step.
	while ((read = is.read(buf)) >= 0)
	{ 
		transmittedBytesCount += read;
		  
		if (transmittedBytesCount > filelength)
		  throw new IllegalStateException("File size changed during transmission");
		  
		stream.write(buf, 0, read);
	}
	is.close();
    
	if (transmittedBytesCount != filelength)
		throw new IllegalStateException("File size changed during transmission");			
     }
		
	private void readObject(ObjectInputStream stream)
	  throws IOException{
		String name = stream.readUTF();
		 // The sent name becomes the suffix of a new temporary file, so the receiver gets a fresh
		 // local path, not the sender's.
		 this.file = File.createTempFile("xfer.", name);
		 
		 long bytesAvailable = stream.readLong();
	
		 FileOutputStream os = new FileOutputStream(this.file);
		
		 byte[] buf = new byte[XFERBLK];
		
		 while (bytesAvailable > 0)
		 {
			 int count = stream.read(buf);
			 if (count < 0)
				throw new IllegalStateException("Cannot decode transmission");
			    	
			 bytesAvailable -= count;
			 os.write(buf, 0, count);
		 }
		 os.close();

	}
}
