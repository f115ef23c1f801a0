package Server.metadata.management;

import PrineVel.ConstantDispenser;
import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.UnsupportedConstantException;
import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.Tracing.BaseTrace;
import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.client.ErrorMessages;

import Server.metadata.DeployContentHandler;
import Server.metadata.FileHandler;
import Server.metadata.XmlObjectHandler;
import Server.metadata.XmlZipEntry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The MetaData Management Server uses this class to read the content of
 * a compressed input file and gather information about the contents.
 * This information is then cached and made available to the various operational
 * classes for analysis.
 * <p>
 * An <code>XmlZipEntry</code> is returned for each zip entry found.
 * Handlers for different types of Zip entries are looked up based on the type of the entry.
 */
final class DeployContentReader extends BaseTrace implements ErrorMessages, DeploymentContentTypes {
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    private static final String TRACE_SUBSYSTEM = "XML_ZIP_READER";

    private ZipInputStream zipStream;
    private XmlZipEntry cache;
    private boolean isEOF = false;
    private final Map m_zipHandlers;

    // collection of strings for entries that should be ignored by the deployment code.
    private static final String[] ignoredEntries = {
        "META-INF/MANIFEST.MF"
    };

    /**
     * Maps folder or file names to integer entry types; an unknown name throws
     * UnsupportedConstantException.
     */
    private ConstantDispenser m_typeDispenser = ConstantMaps.deployTypeDispenser;

    public DeployContentReader() {
        super(TRACE_SUBSYSTEM);
        m_zipHandlers = new CxHashMap();
        init();
    }

    /**
     * Initialize the entry handlers
     */
    private void init() {
        DeployContentHandler xmlHandler = new XmlObjectHandler();
        DeployContentHandler fileHandler = new FileHandler();
        int i;

        // Types 0 to 13 go to the XML handler; the loop stops before 14.
        for (i = 0; i != 14; i++) {
            // Ignore 14 (TYPE_FULL_INCREMENT_CONTENTS)
            addZipEntryHandler(xmlHandler, i);
        }

        addZipEntryHandler(xmlHandler, 23);
        // Types 14 to 19 go to the file handler, so 14 does get a handler here; any type not put
        // in this map makes getHandler throw.
        for (i = 14; i != 20; i++) {
            addZipEntryHandler(fileHandler, i);
        }
    }

    /**
     * Add an entry handler to the map
     * @param handler the handler to add
     * @param type the *integer* entry type
     */
    private void addZipEntryHandler(DeployContentHandler handler, int type) {
        // A later put for the same type replaces the earlier handler.
        m_zipHandlers.put(new Integer(type), handler);
    }

    /**
     * Read the next entry in the zip stream.
     * @return true if successful, false otherwise
     */
    private boolean read() throws InterchangeExceptions
    {
        // read data from the stream and return a single zip entry to the client
        ZipEntry zipEntry = null;

        try {
            // An IOException becomes an unchecked IllegalStateException carrying only the message.
            zipEntry = zipStream.getNextEntry();
        }
        catch (IOException e) {
            // if we cannot read from the stream, we're in a sorry state.
            throw new IllegalStateException(e.getMessage());
        }

        if (zipEntry != null) {
            // initialize the new entry object
            XmlZipEntry entry = new XmlZipEntry(zipEntry.getName());
            entry.setIsDirectory(zipEntry.isDirectory());

            // we're not interested in preprocessing or returning zip directories.
            String name = entry.getName();
            // Directories and ignored entries are skipped by recursion, one stack frame per
            // skipped entry.
            if (entry.isDirectory() || isIgnoredEntry(name)) {
                return read();
            }

            try
            {
                // The type is derived from the name, so this must run before the handler lookup.
                fillEntry(entry, name);
            }
            catch (UnsupportedConstantException ue)
            {
                throw new UnsupportedZipEntryException(
                    CxContext.msgs.generateMsg(2726, 6, name));
            }

            // dig up the handler for this entry and ask it to read the data
            try
            {
                // The handler reads the entry data from the stream positioned at this entry,
                // before the next getNextEntry moves past it.
                DeployContentHandler handler = getHandler(entry.getType(), entry.getName());
                // let the handler fill in the data..
                handler.read(zipStream, entry);

                // cache this zip entry for later processing.
                cache = entry;
                return true;
            }
            catch (UnsupportedEncodingException e)
            {
                throw new UnsupportedZipEntryException(
                    CxContext.msgs.generateMsg(2814, 6, entry.getFilename()));
            }
        }

        // At end of stream the cache is cleared and false returned; readNext then closes the
        // reader.
        cache = null;
        return false;
    }

    private boolean isIgnoredEntry(String name) {
        for (int i = 0; i < ignoredEntries.length; i++) {
            // Exact match on the full entry path, ignoring case.
            if (ignoredEntries[i].equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Look up and return the handler for this zip entry.
     * @param cwType the *integer* entry type
     * @param name the entry name, used in the error message
     * @return the object that should know how to read the data off the stream
     * for the entry
     */
    private final DeployContentHandler getHandler(int cwType, String name) throws UnsupportedZipEntryException {
        Integer key = new Integer(cwType);
        DeployContentHandler handler = (DeployContentHandler) m_zipHandlers.get(key);

        if (handler == null) {
            throw new UnsupportedZipEntryException(
                CxContext.msgs.generateMsg(
                    2727,
                    8,
                    name));
        }

        return handler;
    }

    /**
     * Fill the parts of the entry that can be determined by the entry name.
     * The zip entry name has this pattern:<br>
     * <code>folderType/objectName</code><br><br>
     * 
     * Where <code>folderType</code> is the name of a zip entry folder whose name
     * determines the type of the entry. Entries in the archive root are typed by
     * their name without the extension.
     * @param entry the <code>XmlZipEntry</code> to fill.
     */
    private final void fillEntry(XmlZipEntry entry, String entryName)
        throws UnsupportedConstantException {
        String fullname = entryName;
        String name = fullname;
        // Only the first '/' splits the name: for "Flows-xxx/Action
        // Sequence/orchestrationflow.xml" the lookup is "Flows-xxx" and fullname is "Action
        // Sequence/orchestrationflow.xml".
        int separator = entryName.indexOf('/');
        int cwType = 20;
        String lookup;

        // get the folder name and the filename.
        if (separator == -1) { // archive root: strip off the extension
            lookup = stripExtension(entryName);
        }
        else {
            // "Flows-xxx/Action Sequence/Test Repeating Action/orchestrationflow.xml"
            String type = entryName.substring(0, separator);
            fullname = entryName.substring(separator + 1);
            lookup = type;
        }

        // get the internal ICS type for this one (from the folder name)
        cwType = m_typeDispenser.type2int(lookup);
        name = stripExtension(fullname);
        // Gets the full name with its extension, because the ".java" and ".txt" tests need it.
        cwType = factorType(fullname, cwType);

        // Runs before the setters below, so only the name and directory flag are set in the traced
        // entry.
        trace(4, "Parsed packet: " + entry.toString());

        entry.setFilename(fullname);
        entry.setName(stripExtension(fullname));
        entry.setType(cwType);

        // ownerName is the name of the application or the name of the message file/Impl name.
        entry.setOwnerName(name);
        entry.setOwnerType(cwType);

        // Impl and message files take the owner type of their parent folder (2 or 8), so they
        // attach to the owning component.
        switch (cwType)
        {
            case 11 :
                entry.setOwnerName("System Global Defaults");
                break;

            case 16 :
                entry.setOwnerType(2);
                break;

            case 17 : // strip the locale token name
                entry.setOwnerName(stripLocale(name));
                entry.setOwnerType(2);
                break;

            case 18 :
                entry.setOwnerType(8);
                break;

            case 19 : // strip the locale token name
                entry.setOwnerName(stripLocale(name));
                entry.setOwnerType(8);
                break;
            default :
                break;

        }
    }

    private String stripLocale(String name) {
        //"SomeName_en_US" we want to strip the last 6 characters "_en_US".
        int iLocale = name.length() - 6;
        String owner = name.substring(0, iLocale);
        return owner;
    }

    /**
     * Strip the extension off of a file name.
     * @param fullname the name to strip, as in "my.zip"
     * @return <code>fullname</code> stripped of the entire extension (e.g., "my"
     */
    private final String stripExtension(String fullname) {
        String name = fullname;
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that start with their only dot whole: ".project" stays ".project",
        // while "a.b.xml" gives "a.b".
        if (dot > 0)
            name = fullname.substring(0, dot);
        return name;
    }

    private final int factorType(String name, int parentType)
        throws UnsupportedConstantException {
        int cwType = parentType;

        switch (parentType)
        {
            case 2 :
                if (isImplFile(name)) {
                    cwType = 16;
                }
                else if (isMessageFile(name)) {
                    cwType = 17;
                }
                else {
                    cwType = parentType;
                }
                break;
            case 8 :
                if (isImplFile(name)) {
                    cwType = 18;
                }
                else if (isMessageFile(name)) {
                    cwType = 19;
                }
                else {
                    cwType = parentType;
                }
                break;
            // the type is taken from the file name instead of the folder name
            case 14 :
                // Under type 14 the file name without extension gives the type, replacing the
                // folder's type.
                cwType = m_typeDispenser.type2int(stripExtension(name));
                break;
            default :
                break;
        }

        return cwType;
    }

    private final boolean isImplFile(String filename) {
        return filename.endsWith(".java");
    }

    private final boolean isMessageFile(String filename) {
        return filename.endsWith(".txt");
    }

    // Iterator implementation.
    /**
     * Return the next <code>XmlZipEntry</code> but do not advance the iterator.
     * @return the next <code>XmlZipEntry</code> available
     * @throws IllegalStateException if the state of this iterator is not valid.
     * @throws NoSuchElementException if there are no more entries to return
     */
    public XmlZipEntry peek() throws InterchangeExceptions, NoSuchElementException {
        // After the end, NoSuchElementException; with nothing cached before the end,
        // IllegalStateException.
        if (isEOF && cache == null)
            throw new NoSuchElementException();
        else if (cache == null)
            throw new IllegalStateException();

        return cache;
    }

    /**
     * Test the cache for initialization.
     * @return true if no entry is cached and the end of the stream has not been reached.
     */
    private boolean isCacheInitalized() {
        return (cache == null && !isEOF);
    }

    /**
     * Load the <code>DeploymentContentReader</code> component with the
     * content of the specified Zip stream and read its first entry.
     * This method must be called before this object can be used.
     * @param zin A <code>ZipInputStream</code> object containing the package data.
     */
    public void feedContents(ZipInputStream zin) throws InterchangeExceptions {
        // Reads ahead one entry; an archive with no usable entries is closed at once and hasNext
        // returns false.
        zipStream = zin;
        readNext();
    }

    /**
     * Check if there are more artifacts to read from the zip file.
     * @return true if yes, false if we have read the last entry.
     * @throws IllegalStateException if no entry has been read yet.
     */
    public boolean hasNext() throws InterchangeExceptions {
        if (isEOF) {
            if (cache != null)
                return true;
            return false;
        }
        else if (cache != null)
            return true;

        // Reached only when nothing has been read yet, such as before feedContents.
        throw new IllegalStateException();
    }

    private void readNext() throws InterchangeExceptions {
        while (read()) {
            if (cache.isDirectory() == false)
                return;
        }

        close();
    }

    /**
     * Retrieve the next <code>XmlZipEntry</code> of this archive, advancing
     * the iterator.
     * @return the next <code>XmlZipEntry</code> available
     * @throws NoSuchElementException if there are no more entries to return
     * @see #peek
     */
    public XmlZipEntry next() throws InterchangeExceptions, NoSuchElementException {
        if (hasNext()) {
            // Reads ahead to the following entry; an exception while reading it propagates from
            // this call and this result is not returned.
            XmlZipEntry result = cache;
            cache = null;
            readNext();
            return result;
        }

        throw new NoSuchElementException();
    }

    /**
     * Close the clients' zip input stream and relinquish any resources
     * associated with us.
     */
    public void close() {
        // State is marked ended before closing, so hasNext reports false even if close fails.
        isEOF = true;
        cache = null;

        try
        {
            zipStream.close();
        }
        catch (IOException ie)
        {
            // if we can't close the stream, we've become corrupted somehow
            throw new IllegalStateException(ie.getLocalizedMessage());
        }
    }
}
