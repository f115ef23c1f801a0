package PrideTia;

// This class provides identification details for a native map.
// Native maps are versioned based on the version of the map and the version 
// of the native map data structure.
// Native map may be identified by their name, version, or the version of the structure.


public final class NativeMapId implements org.omg.CORBA.portable.IDLEntity
{

  // This field identifies the native map.
  public String name = null;

  // This field identifies the version of the 
  // native map.
  public String version = null;

  // This field identifies the version of the native map definition structure
  // used to record details of a native map.
  public String structureVersion = null;
  public NativeMapId ()
  {
  } // ctor

  public NativeMapId (String _name, String _version, String _structureVersion)
  {
    name = _name;
    version = _version;
    structureVersion = _structureVersion;
  } // ctor

  /**
   * Non-null strings are printed in quotes and null as a bare null. For example, name "m1" becomes
   * name="m1" and a missing version becomes version=null.
   */
  public String toString() {
    StringBuffer ret = new StringBuffer("struct "+"PrideTia.NativeMapId"+" {");
    ret.append("\n"+"java.lang.String name=");
    ret.append(name!=null?('"'+name+'"'):null );
    ret.append(","+"\n"+"java.lang.String version=");
    ret.append(version!=null?('"'+version+'"'):null );
    ret.append(","+"\n"+"java.lang.String structureVersion=");
    ret.append(structureVersion!=null?('"'+structureVersion+'"'):null );
    ret.append("\n"+"}");
    return ret.toString();
  }

  /**
   * Compares all three strings in order and stops at the first mismatch. Two nulls match, and null
   * against a value does not. With only string fields, no per-thread cycle guard is needed.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof PrideTia.NativeMapId) {
		NativeMapId obj = (NativeMapId)o;
		boolean res = true;
		res = name==obj.name || name!=null && obj.name!=null && name.equals(obj.name);
		if (res)
		res = version==obj.version || version!=null && obj.version!=null && version.equals(obj.version);
		if (res)
		res = structureVersion==obj.structureVersion || structureVersion!=null && obj.structureVersion!=null && structureVersion.equals(obj.structureVersion);
		return res;
	}
	else {
		return false;
	}
  }

} // class NativeMapId
