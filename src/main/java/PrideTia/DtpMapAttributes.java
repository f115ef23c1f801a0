/*
 * Holds the attributes of one map: mapName, mapType, srcBO and the explicitlyBound and
 * agentSupport flags. DtpMapAttributesHelper moves these fields to and from CORBA streams.
 * toString prints every field in declaration order, and equals compares the fields one at a time.
 */
package PrideTia;

final public class DtpMapAttributes implements org.omg.CORBA.portable.IDLEntity {

 public DtpMapAttributes(){
 }
 /**
  * Stores each argument as given, with no checks, so strings may be null.
  */
 public  DtpMapAttributes(java.lang.String mapName, java.lang.String mapType, boolean explicitlyBound, java.lang.String srcBO, boolean agentSupport) {
  this.mapName=mapName;
  this.mapType=mapType;
  this.explicitlyBound=explicitlyBound;
  this.srcBO=srcBO;
  this.agentSupport=agentSupport;
 }
 /**
  * Non-null strings print in quotes and null ones as the bare word null, so mapName "a" shows as
  * mapName="a" and a null mapName as mapName=null.
  */
 public String toString(){
  StringBuffer _ret = new StringBuffer("struct PrideTia.DtpMapAttributes {");
  _ret.append("\n");
  _ret.append("java.lang.String mapName=");
  _ret.append((mapName!=null) ? ("\"" + mapName + "\"")  : null);
  _ret.append(",\n");
  _ret.append("java.lang.String mapType=");
  _ret.append((mapType!=null) ? ("\"" + mapType + "\"")  : null);
  _ret.append(",\n");
  _ret.append("boolean explicitlyBound=");
  _ret.append(explicitlyBound);
  _ret.append(",\n");
  _ret.append("java.lang.String srcBO=");
  _ret.append((srcBO!=null) ? ("\"" + srcBO + "\"")  : null);
  _ret.append(",\n");
  _ret.append("boolean agentSupport=");
  _ret.append(agentSupport);
  _ret.append("\n");
  _ret.append("}");
  return _ret.toString();
 }
 /**
  * Two null strings count as equal, while a null and a non-null never do; the first field that
  * differs returns false, and an object of any other class is unequal.
  */
 public boolean equals(Object o) {
  if (this == o)
  {
   return true;   
  }
  if (o == null)
  {
   return false;   
  }
  if (o instanceof PrideTia.DtpMapAttributes)
  {
   PrideTia.DtpMapAttributes obj = (PrideTia.DtpMapAttributes)o;
   boolean res = true;
   res = (mapName == obj.mapName || ((mapName != null) && (obj.mapName != null) && (mapName.equals(obj.mapName))));
   if (!res)
   {
    return false;
   }
   res = (mapType == obj.mapType || ((mapType != null) && (obj.mapType != null) && (mapType.equals(obj.mapType))));
   if (!res)
   {
    return false;
   }
   res = (explicitlyBound == obj.explicitlyBound);
   if (!res)
   {
    return false;
   }
   res = (srcBO == obj.srcBO || ((srcBO != null) && (obj.srcBO != null) && (srcBO.equals(obj.srcBO))));
   if (!res)
   {
    return false;
   }
   res = (agentSupport == obj.agentSupport);
   if (!res)
   {
    return false;
   }
   return res;
  }
  return false;
 }
 public java.lang.String mapName;
 public java.lang.String mapType;
 public boolean explicitlyBound;
 public java.lang.String srcBO;
 public boolean agentSupport;
}
