package Server.metadata;

import PrineVel.CxContext;
import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.Tracing.BaseTrace;
import PrineVel.io.ZipInputStreamReader;
import PrineVel.metadata.client.ConstantMaps;

import Server.metadata.management.DeploymentContentTypes;

import com.ibm.btools.entity.Benchmark.Benchmark;
import com.ibm.btools.entity.Collaboration.Collaboration_2;
import com.ibm.btools.entity.Connector.ContainerConfig;
import com.ibm.btools.entity.ObjectProperties.ObjectProperties;
import com.ibm.btools.entity.Relationship.Relationship;
import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.Schedule.Schedule;
import com.ibm.btools.orion.IXmlSerializable;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipInputStream;

/**
 * Use this DeployContentHandler to deserialize the contents of a zip entry to
 * an XmlObject of the proper type as inferred from the entry type.
 */
public class XmlObjectHandler extends BaseTrace
	implements ZipEntryHandler, DeployContentHandler, DeploymentContentTypes
{
    private final static String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
        
    private static final String TRACE_SUBSYSTEM = "METADATA";


    /**
     * The xml serializer
     */
    protected XmlSerializer m_xs;
    /**
     * Chunk size in bytes for each read from the zip stream.
     */
    final int OUTPUT_BUFLEN = 2048;


    public XmlObjectHandler() {
        super(XmlObjectHandler.TRACE_SUBSYSTEM);
        m_xs = new XmlSerializer();
        // The trace copy directory is only set up when trace level 3 is on, matching the check in
        // traceEntry.
        if(isTraceEnabled(3)) {
            // Set the defaults into a repository-owned location...
            String dirPath = ((new StringBuffer().append(System.getProperty("user.home")))
                .append(File.separator)
                .append("repository")
                .append(File.separator)
                .append("trace")
                .append(File.separator)
                .append("deploy")).toString();
            super.configureTraceDirectory(dirPath);
        }
    }

    /**
     * Drains the current entry into memory, then keeps the data as a UTF-8 string when the entry
     * type has no XML class, or deserializes it into that class.
     */
    public void read( ZipInputStream zipStream, XmlZipEntry entry )
        throws UnsupportedZipEntryException, UnsupportedEncodingException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream bs = null;

        XmlObject xo = null;
        String name = entry.getName();

        // get the entry type and set config data xml object accordingly
        xo = getXmlType(entry, name);

        
        // read the zip entry
        try {
            int done = 0;
            byte buf[] = new byte[OUTPUT_BUFLEN];
            try {
                // read in real data and write to bytearrayoutputstream
                // after this set of calls, stream position is now and end of entry
                while (zipStream.available() == 1) 
                { 
                    while ((done = zipStream.read(buf, 0, buf.length)) > -1) 
                        out.write(buf, 0, done);
                }
            } finally {
                // this does not close the whole zipStream,just this entry
                zipStream.closeEntry();
            }
        } catch (IOException e) {
            // Read failures are rethrown unchecked with only the message, so the original
            // exception type and stack trace are lost.
            throw new IllegalStateException(e.getMessage());
        }
        

        //if there is no xml type for this entry, keep the data as a string.
        if (xo == null) 
        { 
            String data = null;
            data = new String(out.toByteArray(), "UTF8");
            entry.setData(data);
        } 
        else 
        {
            // now deserialize this entry's data into the entry's xml object
            bs = new ByteArrayInputStream(out.toByteArray());
            m_xs.deserialize(bs, xo);
            entry.setData(xo);
        }

        traceEntry(entry);
    }

    /**
     * @see Server.metadata.ZipEntryHandler#read(PrineVel.io.ZipInputStreamReader, Server.metadata.XmlZipEntry)
     * @param zipInput
     * @param entry
     * @throws UnsupportedZipEntryException
     */
    public void read( ZipInputStreamReader zipInput, XmlZipEntry entry )
        throws UnsupportedZipEntryException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream bs = null;

        XmlObject xo = null;
        String name = entry.getName();

        // get the entry type and set config data xml object accordingly
        xo = getXmlType(entry, name);
        
        
        // read the zip entry
        try {
            // The reader is left positioned at the end of this entry, which the next
            // hasNext()/next() in XmlZipReader relies on.
            zipInput.read(out);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }


        //if there is no xml type for this entry, keep the data as a string.
        if (xo == null) 
        { 
        	String data = null;
        	
        	//try creating a UTF-8 string first, and if that fails, use the default charset
        	try
            {
        		
            	data = new String(out.toByteArray(), "UTF8");
            }
            catch(UnsupportedEncodingException ue)
            {
            	// Falls back to the platform default charset, so non-ASCII text may decode
            	// differently on different hosts.
            	data = new String(out.toByteArray());
            }
            
            entry.setData(data);
        } 
        else 
        {
            // now deserialize this entry's data into the entry's xml object
            bs = new ByteArrayInputStream(out.toByteArray());
            m_xs.deserialize(bs, xo);
            entry.setData(xo);
        }

        traceEntry(entry);
    }
    
    
    /**
     * Returns a fresh, empty XML object for the entry type, or null for types 0, 2, 7 and 8, whose
     * data stays as text. Any type not listed throws UnsupportedZipEntryException naming the
     * entry, so callers never receive data they cannot place.
     */
    private XmlObject getXmlType(XmlZipEntry entry, String name) throws UnsupportedZipEntryException
    {
    	IXmlSerializable serializable = null;
    	
	    // get the entry type and set config data xml object accordingly
	    switch(entry.getType()) {
	      // These types have no XML class; a null result makes read() keep their data as a string.
	      case 0:
	      case 2:
	        break;
	    
	      case 1:
	        serializable = new ContainerConfig();
	        break;
	    
	      case 5:
	      case 11:
	        serializable = new Relationship();
	        break;
	    
	      case 6:
	        serializable = new Collaboration_2();
	        break;
	    
	      case 9:
	        serializable = new Benchmark();
	        break;
	    
	      case 10:
	        serializable = new Schedule();
	        break;
	    
	      case 7:
	      case 8:
	        break;
	    
	      case 12:
	        serializable = new RepositorySummary();
			break;
	    
	      case 23:
			serializable = new ObjectProperties();
			break;
			
	      case 13:
		    serializable = new com.ibm.btools.entity.ConfigFile.ContainerConfig();
		    break;	
	    
	      default:
		    throw(new UnsupportedZipEntryException(CxContext.msgs.generateMsg(
			  2726,
				6,
				name)));
		}
		    	
    	return (XmlObject)serializable;	    	
    }

    
    /**
     * Writes a copy of the parsed entry under <trace dir>/<type name>/<filename>, only at trace
     * level 3. IOExceptions are dropped so that tracing never fails a read.
     */
    private void traceEntry(XmlZipEntry entry) {
        if (!isTraceEnabled(3)) return;

        // No trace output if the base directory was never configured.
        File baseDir = getTraceDirectory();
        if (baseDir == null) return;

        // Set up the subdir for the type
        String dirName;
        dirName = ConstantMaps.deployTypeDispenser.int2type(entry.getType());

        File dir = new File(baseDir, dirName);
        if (dir.exists() == false) dir.mkdirs();

        // Build the file
        File f = new File(dir.getAbsolutePath(), entry.getFilename());
        // Filenames come from zip entry names, so a name containing ".." could resolve outside the
        // type directory. Such entries are not traced.
        if (!isInsideDirectory(dir, f)) return;
        if (f.exists()) f.delete();

        // Serialize the entry
        FileOutputStream sink;
        try {
            sink = new FileOutputStream(f);
            Object data = entry.getData();
            if (data instanceof XmlObject) {
                m_xs.serialize((XmlObject)data, sink);
            } else {
                String s = (String)data;
                // The text is written in the platform default charset, not the UTF-8 it was
                // decoded from.
                sink.write(s.getBytes());
            }
            sink.flush();
            sink.close();
        }
        catch (IOException e) {
            return;
        }
    }

    /**
     * Canonical paths resolve ".." and links before the comparison. The appended separator stops a
     * sibling with a longer name from matching. For example, "/t/conn" against "/t/connX/a" checks
     * "/t/conn/" and gives false. Any IOException gives false.
     */
    private static boolean isInsideDirectory(File dir, File f) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = f.getCanonicalPath();
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
