package Server;

/**
* This class is a combination of name and a reference;
* specifically  the reference hereto is a pointer to one of the extant <code>InterchangeObjects</code> within the Interchange Server.
* It is this class whose instance is stored within the <code>Registry</code> class.
*
*/

public class RegistryEntry {
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
	/**
	* Get method for the internal variable objName
	* @return objName which is the name of the object
	*/
	public String getObjName() { return objName; }
	/**
	* Set method for the internal variable objName
	* @param objName_
	*/
	public void setObjName(String objName_) { objName = objName_; }
	/**
	* Get method for the internal variable objRef
	* @return objRef the reference to the object being stored
	*/
	public Object getObjRef() { return objRef; }
	/**
	* Set method for the internal variable objRef
	* @param objRef_ 
	*/
	public void setObjRef(Object objRef_) { objRef = objRef_; }
	/**
	* Get method for the internal variable objType
	* @return objType 
	*/
	public String getObjType() { return objType; }
	/**
	* Set method for the internal variable objType
	* @param objType_ 
	*/
	public void setObjType(String objType_) { objType = objType_; }
	/**
	* Protected Constructor
	* @param name 
	* @param objRef 
	* @param objType 
	*/
	
    protected RegistryEntry(String name, Object objRef, String objType) {
		// The fields are protected and are read directly by RegistryService and
		// RegistryEnumeration, so the getters are not the only way in. RegistryService creates one
		// entry per insert. There are no null checks, so any of the three values may be null.
		objName = name;
		this.objRef = objRef;
		this.objType = objType;
	}
	
	protected String objName;
	protected Object objRef;
	protected String objType;
}
