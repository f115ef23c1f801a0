package Server.metadata;

import PrineVel.Base64;
import PrineVel.ConstantDispenser;
import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.Exceptions.UnsupportedConstantException;
import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.Tracing.BaseTrace;
import PrineVel.io.ZipInputStreamReader;

import Server.metadata.management.DeploymentContentTypes;

import com.ibm.btools.entity.RepositoryAPI.zipfile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Use an XmlZipReader as the head of the deployment data processing chain.
 * Feed the input data via setZipStream() or setZipfile() ... this reader will process
 * the stream according to its internal map of ZipEntryHandlers.
 *
 * XmlZipReader owns and drives the ZipInputStreamReader.
 */
public class XmlZipReader extends BaseTrace
	implements DeploymentContentTypes
{
    private final static String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
        
    
    private static final String TRACE_SUBSYSTEM = "XML_ZIP_READER";

    protected ZipInputStreamReader m_zipInput;
    /**
     * One handler per type key. Handlers are shared, not created here.
     */
    protected Map m_zipHandlers = new CxHashMap(); //zip entry handlers owned by caller
    protected ConstantDispenser m_typeDispenser;


    public XmlZipReader() {
        super(XmlZipReader.TRACE_SUBSYSTEM);
    }


    /**
     * Add a ZipEntryHandler
     *
     * @param handler
     * @param cwType
     */
    public ZipEntryHandler addZipEntryHandler(ZipEntryHandler handler, int cwType) {
        // Returns the handler this one replaced for the type, or null if none was registered.
        return (ZipEntryHandler)m_zipHandlers.put(new Integer(cwType), handler);
    }

    public void setTypeDispenser(ConstantDispenser typeDispenser) {
        m_typeDispenser = typeDispenser;
    }

    /**
     * Extract a zip input stream from the zipfile, and set it as the current stream
     *
     * @see #setZipStream(ZipInputStream)
     *
     * @param xzip
     */
    public void setZipfile(zipfile xzip) throws IOException
    {
        String content = xzip.getContent(); //Base64.

        // The zipfile content is Base64 text; the whole archive is decoded into memory before
        // reading.
        byte[] zipBytes = Base64.decode(content, false);
        ByteArrayInputStream bs = new ByteArrayInputStream(zipBytes);
        ZipInputStream zipStream = new ZipInputStream(bs);
        setZipStream(zipStream);
    }

    /**
     * Wrap a zip input stream and set it as the current stream
     *
     * @param in ZipInputStream extracted from zipfile representation
     */
    public void setZipStream(ZipInputStream in) throws IOException {
        m_zipInput = new ZipInputStreamReader(in);
    }

    public void close() {
        try {
            m_zipInput.close();
        } catch (IOException ex) {}
        // Clearing the reader makes later read() calls log and return false.
        m_zipInput = null;
    }

    /**
     * Read the next zipfile entry after finding an appropriate handler.
     *
     * @return false if no more data
     */
    public boolean read(XmlZipEntry entry)
        throws UnsupportedZipEntryException, IOException
    {
        // A read before setZipStream/setZipfile logs and reports no data instead of throwing.
        if (m_zipInput == null) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(
                2725,
                8));
            return false;
        }

        if (!m_zipInput.hasNext()) return false;

        ZipEntryHandler handler = null;
        
        ZipEntry zipEntry = m_zipInput.next();

        String name = zipEntry.getName();
        
        // Directory entries are skipped by recursing to the next entry, one stack frame per
        // consecutive directory. The same entry object is then filled by the next file.
        if(zipEntry.isDirectory())
        	return read(entry);

        
        try {
            // An unknown type name is reported as an unsupported entry, with the same message as
            // XmlObjectHandler uses.
            fillEntry(entry, name);
        } catch (UnsupportedConstantException ue) {
            throw(new UnsupportedZipEntryException(CxContext.msgs.generateMsg(
                2726,
                6,
                name)));
        }

        // next call will throw UnsupportedZipEntryException if no handler
        handler = getHandler(entry.getType(), entry.getName());
        // The handler consumes this entry's bytes and sets the entry data.
        handler.read(m_zipInput, entry);

        return true;
    }


    /* Find the handler for the entry type */
    private final ZipEntryHandler getHandler(int cwType, String name)
        throws UnsupportedZipEntryException
    {
    	Integer key = new Integer(cwType);
        ZipEntryHandler handler = (ZipEntryHandler)m_zipHandlers.get(key);
        // A type with no registered handler fails the read rather than skipping the entry.
        if (handler == null)
            throw(new UnsupportedZipEntryException(CxContext.msgs.generateMsg(
                2727,
                8,
                name)));
        return handler;
    }


    /**
     * The entry name may be prefixed with the text type-string and a forward
     * slash:
     * <ul>
     * <li>imports/examples/contracts/PaymentReceipt.xml
     * <li>collaborations/setup/mypackage.cc
     * </ul>
     * The name may also be just the filename with extension:
     * <ul>
     * <li>variedItem.bp
     * </ul>
     * Use this name to pick the correct handler factory
     * 
     * set in the XmlZipEntry data:
     * <ul>
     * <li>name: the basename without a string extension, e.g., PaymentRecieipt,
     * or collaboration1 (or jms.xml)
     * <li>filename: the basename with its string extension, e.g., PaymentReceipt.xml
     * or collaboration1.cc
     * <li>type: the integer type from factoring the type string and filename extension
     * </ul>
     */
    private final void fillEntry(XmlZipEntry entry, String entryName)
        throws UnsupportedConstantException
    {
        // Only the first path segment is taken as the type. For
        // "collaborations/setup/mypackage.cc", lookup is "collaborations", filename is
        // "setup/mypackage.cc" and name is "setup/mypackage". Without a '/', "variedItem.bp" gives
        // lookup and name "variedItem".
        int separator = entryName.indexOf('/');
        String fullname = entryName;
        String lookup = null;
        String name;
        int cwType = 20;

        //parse subfolder type from the fullname if there is one
        if (separator == -1) {
            lookup = stripExtension(entryName);
        } else {
            String type = entryName.substring(0, separator);
            fullname = entryName.substring(separator + 1);
            lookup = type;
        }

        //factor the type from the lookup name
        cwType = m_typeDispenser.type2int(lookup);

        //factor the type string from extension and init the entry type
        name = stripExtension(fullname);
        cwType = factorType(fullname, cwType);

        // Logged before the fields below are set, so this shows the entry's previous values.
        trace(4, "Parsed packet: " + entry.toString());

        //set the parsed components into the entry
        entry.setFilename(fullname);
        entry.setName(name);
        entry.setType(cwType);

		//Set owning component
        switch(cwType) {
          case 11:
			entry.setOwnerName("System Global Defaults");
			entry.setOwnerType(5);
            break;

          // Types 16/17 and 18/19 come from factorType under parents 2 and 8. The owner type
          // returns to that parent type, and the owner name drops the locale suffix.
          case 16:
          case 17:
        	entry.setOwnerName(stripLocale(name));
        	entry.setOwnerType(2);
        	break;

          case 18:
          case 19:
        	entry.setOwnerName(stripLocale(name));
        	entry.setOwnerType(8);
        	break;

          
          default:
        	entry.setOwnerName(name);
        	entry.setOwnerType(cwType);
        }
        
    }
    
    
    
    /**
     * Strip the six-character locale suffix from the name string
     * 
     * @param name the name ending with a locale suffix
     * @return the name without the locale suffix
     */
    private String stripLocale(String name) 
    {
    	// The name must be at least six characters long, or substring throws. For example,
    	// "Orders_en_US" (12 characters) gives "Orders".
    	int iLocale = name.length() - 6;
    	String owner = name.substring(0, iLocale);
    	
    	return owner;
    }

    
    /**
     * Strip the string extension from the filename.
     *
     * @param fullname The entry filename from the zip extraction
     * @return The filename without its extension
     */
    private final String stripExtension(String fullname) {
        String name = fullname;

        int dot = name.lastIndexOf('.');
        // Uses the last dot only, and a leading dot is not treated as an extension. "a.b.xml"
        // becomes "a.b", while ".cfg" stays ".cfg".
        if (dot > 0) {
            name = fullname.substring(0, dot);
        }
        return name;
    }

    /**
     * Factor the parent's type by checking the extension for
     * package, component or other. If it's possibly a component, the
     * normalized type is returned.
     *
     * @param name The filename
     * @param parentType The type from the lookup name
     */
    private final int factorType(String name, int parentType)
        throws UnsupportedConstantException
    {
        int cwType = parentType;

        switch (parentType) {
          case 2: //deal with type folders beneath package -- source, impl or msg
            // ".java" is checked before ".txt". Any other extension keeps the parent type.
            if (isImplFile(name)) {
                cwType = 16;
            } else if (isMessageFile(name)) {
                cwType = 17;
            } else {
                cwType = parentType; //keep the parent type
            }
            break;

          case 8: //deal with type folders beneath artifact -- source, impl or msg
            if (isImplFile(name)) {
                cwType = 18;
            } else if (isMessageFile(name)) {
                cwType = 19;
            } else {
                cwType = parentType;
            }
            break;

          case 14: //resolve the type from the filename itself
            // Type 14 takes its real type from the filename itself. An unknown name throws
            // UnsupportedConstantException.
            cwType = m_typeDispenser.type2int(stripExtension(name));
            break;

          default:
            break;
        }
        return cwType;
    }

    /**
     * Check the extension to determine impl or message.
     */
    private final boolean isImplFile(String filename) {
        return filename.endsWith(".java");
    }

    private final boolean isMessageFile(String filename) {
        return filename.endsWith(".txt");
    }

}
