/*
 * Holds a map's name, type and version as three strings, transferred by DtpMapNameTypeHelper in
 * that same order. toString renders the three fields in a fixed layout, and equals compares them
 * one at a time.
 */
package PrideTia;

final public class DtpMapNameType implements org.omg.CORBA.portable.IDLEntity {

 public DtpMapNameType(){
 }
 /**
  * Copies the three strings as given, and any of them may be null.
  */
 public  DtpMapNameType(java.lang.String mapName, java.lang.String mapType, java.lang.String version) {
  this.mapName=mapName;
  this.mapType=mapType;
  this.version=version;
 }
 /**
  * Quotes each non-null string and prints null ones unquoted; for example, version "1" renders as
  * version="1".
  */
 public String toString(){
  StringBuffer _ret = new StringBuffer("struct PrideTia.DtpMapNameType {");
  _ret.append("\n");
  _ret.append("java.lang.String mapName=");
  _ret.append((mapName!=null) ? ("\"" + mapName + "\"")  : null);
  _ret.append(",\n");
  _ret.append("java.lang.String mapType=");
  _ret.append((mapType!=null) ? ("\"" + mapType + "\"")  : null);
  _ret.append(",\n");
  _ret.append("java.lang.String version=");
  _ret.append((version!=null) ? ("\"" + version + "\"")  : null);
  _ret.append("\n");
  _ret.append("}");
  return _ret.toString();
 }
 /**
  * A field matches when both values are null or both are non-null and equal; the first mismatch
  * returns false, and objects of other classes are unequal.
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
  if (o instanceof PrideTia.DtpMapNameType)
  {
   PrideTia.DtpMapNameType obj = (PrideTia.DtpMapNameType)o;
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
   res = (version == obj.version || ((version != null) && (obj.version != null) && (version.equals(obj.version))));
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
 public java.lang.String version;
}
