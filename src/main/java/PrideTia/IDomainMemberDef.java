/*
 * Plain value type for one IDomainMemberDef struct, with public fields, an all-fields constructor,
 * a readable dump in toString and field-by-field equals. IDomainMemberDefHelper marshals the
 * fields in declaration order.
 */
package PrideTia;

// Definition of the IDomainMemberDef structure
public final class IDomainMemberDef
	implements org.omg.CORBA.portable.IDLEntity {
    public String name;
    public String version;
    /**
     * Integer fields travel as IDL long on the wire.
     */
    public int type;
    /**
     * Marshalled as a wide string, unlike the other string fields.
     */
    public String cause;
    public String StatusChangeTimestamp;
    public int status;

  public IDomainMemberDef() {}


  public IDomainMemberDef(
		String name,
		  String version,
		  int type,
		  String cause,
		  String StatusChangeTimestamp,
		  int status
			) {
    this.name = name;
    this.version = version;
    this.type = type;
    this.cause = cause;
    this.StatusChangeTimestamp = StatusChangeTimestamp;
    this.status = status;
   }

  public java.lang.String toString() {
    StringBuffer _ret = new StringBuffer("struct PrideTia.IDomainMemberDef {");
    _ret.append("\n");
    _ret.append("java.lang.String name=");
    // Strings are shown in double quotes and null as the bare word null. For example, name "a"
    // gives java.lang.String name="a", while a null name gives java.lang.String name=null.
    _ret.append(name!=null?'"'+name+'"':null);
    _ret.append(",\n");
    _ret.append("java.lang.String version=");
    _ret.append(version!=null?'"'+version+'"':null);
    _ret.append(",\n");
    _ret.append("int type=");
    _ret.append(type);
    _ret.append(",\n");
    _ret.append("java.lang.String cause=");
    _ret.append(cause!=null?'"'+cause+'"':null);
    _ret.append(",\n");
    _ret.append("java.lang.String StatusChangeTimestamp=");
    _ret.append(StatusChangeTimestamp!=null?'"'+StatusChangeTimestamp+'"':null);
    _ret.append(",\n");
    _ret.append("int status=");
    _ret.append(status);
    _ret.append("\n");
    _ret.append("}");
    return _ret.toString();
  }



/**
 * Two instances are equal when all six fields match, with two null strings counting as equal and
 * null against non-null as unequal; the nested checks stop at the first mismatch.
 */
public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (o instanceof PrideTia.IDomainMemberDef) {
      PrideTia.IDomainMemberDef obj = (PrideTia.IDomainMemberDef)o;
      boolean res=true;
      res = (this.name==obj.name || this.name!=null && obj.name!=null && this.name.equals(obj.name));
      if (res){
      res = (this.version==obj.version || this.version!=null && obj.version!=null && this.version.equals(obj.version));
      if (res){
      res = (this.type==obj.type);
      if (res){
      res = (this.cause==obj.cause || this.cause!=null && obj.cause!=null && this.cause.equals(obj.cause));
      if (res){
      res = (this.StatusChangeTimestamp==obj.StatusChangeTimestamp || this.StatusChangeTimestamp!=null && obj.StatusChangeTimestamp!=null && this.StatusChangeTimestamp.equals(obj.StatusChangeTimestamp));
      if (res){
      res = (this.status==obj.status);
      }}}}}
      return res;
    } else {
      return false;
    }
}

}
