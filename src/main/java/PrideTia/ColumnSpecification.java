package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class is a java representation of the IDL struct
 * ColumnSpecification
 **/
public final class ColumnSpecification implements IDLEntity {
   /**
    * Constructs a default instance.
    */
    
   public ColumnSpecification(){
   }
   
   /**
    * Arguments go straight into the fields, with no check on null strings or negative length.
    */
   public ColumnSpecification(
      String name,
      String dataType, 
      int length
   ){
      this.name = name;
      this.dataType = dataType;
      this.length = length;
   }
   
   /**
    * Field initializers run before any constructor body, so the three-argument constructor
    * overwrites these defaults.
    */
   public String name = null;
   public String dataType = null; 
   public int length = 0;
        
   /**
    * Standard Java toString really useful for debugging
    */
   public String toString() {
      StringBuffer _ret = new StringBuffer(
         "struct PrideTia.ColumnSpecification {");
      _ret.append("\n");
      _ret.append("java.lang.String name=");
      // Non-null strings are quoted and null prints bare; name "id", a null dataType and length 8
      // give name="id", dataType=null and length=8.
      _ret.append((((name != null)) ? new StringBuffer().append('"').append(
         name).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String dataType=");
      _ret.append((((dataType != null)) ?  new StringBuffer().append('"').append(
         dataType).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("int length=");
      _ret.append(length);      
      _ret.append("\n");
      _ret.append("}");
      return _ret.toString();
   }

   /**
    * A structural test for equality.  If both this object and otherObject are
    *    instances of ColumnSpecification, then they are equal
    *    if and only if their fields are identical on a field-by-field
    *    basis using each field's equals operator.
    *
    * @param otherObject the value to test this instance against
    * @return true if objects are structurally identical.
    */
   public boolean equals(Object otherObject) {

      if (this == otherObject) {
         return true;
      }

      if (otherObject == null) {
         return false;
      }

      if (!(otherObject instanceof ColumnSpecification)) {
         return false;
      }

      ColumnSpecification obj = (ColumnSpecification) otherObject;
      boolean res = true;
      // Two nulls are equal, a null and a non-null never are, and String comparison is
      // case-sensitive.
      res = (this.name == obj.name) || ((this.name != null) && (obj.name != null) && this.name.equals(obj.name));
      if (!res)  
         return false;
      res = (this.dataType == obj.dataType) || ((this.dataType != null) && (obj.dataType != null) && this.dataType.equals(obj.dataType));
      if (!res)  
         return false;
      res = (this.length == obj.length);
      if (!res)  
         return false;
      
      // Reached only when all three fields matched.
      return res;
   }


}
