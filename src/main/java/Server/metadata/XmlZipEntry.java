package Server.metadata;

import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.model.ComponentKey;

import com.ibm.btools.entity.CWTypeLibrary.component;
import com.ibm.btools.entity.RepositoryAPI.artifact;

/**
 * This class represents a single entry read from a deployment zip.
 * The entry contains the name, the type (inferred from the entry name),
 * and the data read by its handler.
 */
public class XmlZipEntry implements ComponentKey
{
    private final static String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
        

    /**
     * The name (component name) for this entry
     */
    protected String m_name; // component name
    /**
     * The full filename for this zip entry (does not containe upper
     * directory names)
     */
    protected String m_filename;
    
    /**
     * The id of component name/owner for this zip entry 
     */
    protected String m_ownerName;
    
    /**
     * The id type of component name/owner for this zip entry 
     */
    protected int m_ownerType;

    boolean isDirectory;
    /**
     * The component type for this zip entry
     */
    protected int m_type;
    /**
     * The user data object
     */
    Object m_data;


    /**
     * Leaves every field at its Java default (null, 0, false), unlike the public constructors.
     */
    XmlZipEntry() {}
    /**
     * @param name Name (component name) for this zip entry
     */
    public XmlZipEntry(String name) {
        // Type -1 marks an entry whose type is not known yet. XmlZipReader.fillEntry sets the real
        // type.
        this(name, -1);
    }
    /**
     * @param name Name (component name) for this zip entry
     * @param cwType meta-model type for this entry
     */
    public XmlZipEntry(String name, int cwType) {
        m_name = name;
        m_filename = "";
        m_type = cwType;
        m_data = null;
        // Owner type starts at 20. XmlZipReader.fillEntry always overwrites the owner fields.
        m_ownerType = 20;
    }
    
    /**
     * @return The name (component name) for this zip entry
     */
    public String getName() {
        return(m_name);
    }
    /**
     * Set the name (component name) for this zip entry
     * @param name The new component name
     */
    public void setName(String name) {
        m_name = name;
    }
    
    /**
     * @return The owner name for this zip entry
     */
    public String getOwnerName() {
        return(m_ownerName);
    }
    /**
     * Set the owner name for this zip entry
     * @param ownerName The new owner name
     */
    public void setOwnerName(String ownerName) {
        m_ownerName = ownerName;
    }
    
    /**
     * @return The owner type for this zip entry
     */
    public int getOwnerType() {
        return(m_ownerType);
    }
    /**
     * Set the owner type for this zip entry
     * @param type The new owner type
     */
    public void setOwnerType(int type) {
        m_ownerType = type;
    }
    /**
     * Set the filename for this zip entry
     * @param name The new filename for this zip entry
     */
    public void setFilename(String name) {
        // Filename is everything after the first '/' of the zip entry name, so it can still
        // contain deeper folder names.
        m_filename = name;
    }

    public String getFilename() {
        return(m_filename);
    }

    public int getType() {
        return(m_type);
    }
    /**
     * Set the meta-model type for this zip entry
     * @param type The new meta-model type for this zip entry
     */
    public void setType(int type) {
        m_type = type;
    }

    public Object getData() {
        return(m_data);
    }
    /**
     * Set the entry data
     * @param data The new data (intermediate form) for this entry
     */
    public void setData(Object data) {
    	// Holds a String or a deserialized XmlObject, depending on which path
    	// XmlObjectHandler.read took.
    	m_data = data;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setIsDirectory(boolean directory) {
        isDirectory = directory;
    }

    public String getComponentName() {
        return getName();
    }

    public String getComponentType() {
        // Converts the int type back to its text name. This depends on the same dispenser mapping
        // used when the type was parsed.
        return ConstantMaps.deployTypeDispenser.int2type(getType());
    }

    public artifact toXmlArtifact() {
        artifact x = new artifact();
        x.setArtifactName(m_name);
        ((component)x).setType(ConstantMaps.deployTypeDispenser.int2type(m_type));
        return(x);
    }

    public String toString() {
        // Only the class of the data is shown, never its contents, so large payloads stay out of
        // logs.
        String dataStr = (m_data == null ? "null": m_data.getClass().toString());
        return(new StringBuffer("XmlZipPacket[name=")
            .append(m_name)
            .append(", filename=")
            .append(m_filename)
            .append(", type=")
            .append(m_type)
            .append(", data=(").append(dataStr).append(")")
            .append("]")
            .toString());
    }

}
