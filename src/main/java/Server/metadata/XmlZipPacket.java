/*
 * Holds a name, an integer type and an arbitrary data object for one packet; the type is fixed by
 * the constructor, while the name and data can be replaced later.
 */
package Server.metadata;

public class XmlZipPacket
{
    private final static String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
        

    String m_name;
    int m_type;
    /**
     * Stays null until setData is called, since the constructor leaves it unset.
     */
    Object m_data;

    public XmlZipPacket(String name, int cwType) {
        m_name = name;
        m_type = cwType;
    }

    public String getName() {
        return m_name;
    }
    public void setName(String name) {
        m_name = name;
    }

    public int getType() {
        return m_type;
    }

    public Object getData() {
        return m_data;
    }
    public void setData(Object data) {
        m_data = data;
    }

    public String toString() {
        // Reports only whether data is present, never its class or content.
        String hasData = (m_data == null ? "null": "non-null");
        return new StringBuffer()
            .append("XmlZipPacket[name= ")
            .append(m_name)
            .append(", type=")
            .append(m_type)
            .append(", data=")
            .append(hasData)
            .append("]")
            .toString();
    }

}
