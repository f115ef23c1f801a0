/*
 * A name and version pair as a CORBA IDL struct, with toString quoting each non-null string and
 * equals matching both fields. A field matches when both sides are null or equal by String.equals,
 * and version is compared only when name already matched.
 */
package PrideTia;

public final class DlmId implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String version = null;

  public DlmId ()
  {
  } // ctor

  public DlmId (String _name, String _version)
  {
    name = _name;
    version = _version;
  } // ctor

  public String toString()
  {

    StringBuffer _ret = new StringBuffer( "struct PrideTia.DlmId" );
    _ret.append("{");

    _ret.append("\n");
    _ret.append("java.lang.String name" + '=' );
    // A null name prints bare as null, which keeps it distinct from the text "null".
    _ret.append( (name!=null? ('"' + name + '"' ) : null) );
    _ret.append(",\n");
    _ret.append("java.lang.String version" + '=' );
    _ret.append( (version!=null? ('"' + version + '"' ) : null) );
    _ret.append("\n");

    _ret.append("}");
    return _ret.toString();
  }

  public boolean equals(Object other)
  {
    boolean res;
    if (this == other) return true;
    if (other == null) return false;


    if (!(other instanceof PrideTia.DlmId)) {
      return false;
    }

    PrideTia.DlmId obj = (PrideTia.DlmId) other;
    res = true;
    res = name == obj.name 
              || name != null && obj.name != null && name.equals( obj.name );      
    if(res) {
      res = version == obj.version 
              || version != null && obj.version != null && version.equals( obj.version );      
    }
    
    return res;
  } //equals()

} // class DlmId
