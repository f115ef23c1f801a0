/*
 * Holds one collaboration description as a CORBA IDL struct value with nineteen public, mutable
 * fields. The fields are filled either by the full constructor or one by one, as
 * CollaborationDetailedDescriptionHelper.read does after the no-arg constructor. The helper
 * marshals the fields in the order they are declared here, so the field list, the constructor
 * arguments and the helper's read, write and TypeCode members line up one to one. toString renders
 * every field for debugging, and equals compares two instances field by field, treating two null
 * strings as equal.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class is a java representation of the IDL struct
 * CollaborationDetailedDescription
 * 
 **/
public final class CollaborationDetailedDescription implements IDLEntity {
   /**
    * Constructs a default instance.
    */
   public CollaborationDetailedDescription() {
   }
   /**
    * Copies each argument into the field of the same name with no checks, so nulls, empty strings
    * and any int values are kept as given. Arguments follow field declaration order, which is also
    * the marshalling order; many arguments are Strings of the same type, so the compiler cannot
    * catch two of them swapped by position.
    */
   public CollaborationDetailedDescription(
      String name,
      String version, 
      String description,
      int status,
      String statusMessage,
      String installDate,
      String creationTime,
      String lastModified,
      String startExecutiionTime, 
      String endExecutionTime,
      String recurrenceFactor,
      int maxTranLevel,
      boolean isDelTransaction,
      String packageName,
      String parent,
      String parentVersion,
      String fromTemplate,
      int traceLevel,
      String messageRecipient

   ){
      this.name = name;
      this.version = version;
      this.description = description;
      this.status = status;
      this.statusMessage = statusMessage;
      this.installDate = installDate;
      this.creationTime = creationTime;
      this.lastModified = lastModified;
      this.startExecutiionTime = startExecutiionTime;
      this.endExecutionTime = endExecutionTime;
      this.recurrenceFactor = recurrenceFactor;
      this.maxTranLevel = maxTranLevel;
      this.isDelTransaction = isDelTransaction;
      this.packageName = packageName;
      this.parent = parent;
      this.parentVersion = parentVersion;
      this.fromTemplate = fromTemplate;
      this.traceLevel = traceLevel;
      this.messageRecipient = messageRecipient;
   }
   
   /**
    * Fields not set by a constructor keep Java defaults: null for strings, 0 for ints and false
    * for the boolean. They are public so the helper and the holders can read and assign them
    * directly.
    */
   public String name;
   public String version;
   /**
    * The helper marshals description and statusMessage as wide strings and every other String
    * field here as a narrow string.
    */
   public String description;
   /**
    * status, maxTranLevel and traceLevel travel as IDL long, a 32-bit value that a Java int holds
    * exactly.
    */
   public int status;
   public String statusMessage;
   public String installDate;
   public String creationTime;
   public String lastModified;
   /**
    * The spelling startExecutiionTime is repeated in the helper's TypeCode member name and in the
    * toString label, so renaming only the field leaves those texts unchanged.
    */
   public String startExecutiionTime;
   public String endExecutionTime;
   public String recurrenceFactor;
   public int maxTranLevel;
   public boolean isDelTransaction;
   public String packageName;
   public String parent;
   public String parentVersion;
   public String fromTemplate;
   public int traceLevel;
   public String messageRecipient;
   /**
    * Standard Java toString really useful for debugging
    */
   public String toString() {
      // Builds a header line, then one line per field showing its declared type, name and value,
      // with a comma and newline between fields, and finally a closing brace. A non-null string is
      // wrapped in double quotes, while a null one is appended as the bare word null, so a name of
      // "x" prints name="x" and a null name prints name=null.
      StringBuffer _ret = new StringBuffer(
         "struct PrideTia.CollaborationDetailedDescription {");
      _ret.append("\n");
      _ret.append("java.lang.String name=");
      _ret.append((((name != null)) ? new StringBuffer().append('"').append(
         name).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String version=");
      _ret.append((((version != null)) ?  new StringBuffer().append('"').append(
         version).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String description=");
      _ret.append((((description != null)) ?  new StringBuffer().append('"').append(
         description).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("int status=");
      // Primitive fields are appended without quotes, so a status of 3 prints as status=3.
      _ret.append(status);
      _ret.append(",\n");
      _ret.append("java.lang.String statusMessage=");
      _ret.append((((statusMessage != null)) ?  new StringBuffer().append('"').append(
         statusMessage).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String installDate=");
      _ret.append((((installDate != null)) ?  new StringBuffer().append('"').append(
         installDate).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String creationTime=");
      _ret.append((((creationTime != null)) ?  new StringBuffer().append('"').append(
         creationTime).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String lastModified=");
      _ret.append((((lastModified != null)) ?  new StringBuffer().append('"').append(
         lastModified).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String startExecutiionTime=");
      _ret.append((((startExecutiionTime != null)) ?  new StringBuffer().append('"').append(
         startExecutiionTime).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String endExecutionTime=");
      _ret.append((((endExecutionTime != null)) ?  new StringBuffer().append('"').append(
         endExecutionTime).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String recurrenceFactor=");
      _ret.append((((recurrenceFactor != null)) ?  new StringBuffer().append('"').append(
         recurrenceFactor).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("int maxTranLevel=");
      _ret.append(maxTranLevel);
      _ret.append(",\n");
      _ret.append("boolean isDelTransaction=");
      _ret.append(isDelTransaction);
      _ret.append(",\n");
      _ret.append("java.lang.String packageName=");
      _ret.append((((packageName != null)) ?  new StringBuffer().append('"').append(
         packageName).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String parent=");
      _ret.append((((parent != null)) ?  new StringBuffer().append('"').append(
         parent).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String parentVersion=");
      _ret.append((((parentVersion != null)) ?  new StringBuffer().append('"').append(
         parentVersion).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("java.lang.String fromTemplate=");
      _ret.append((((fromTemplate != null)) ?  new StringBuffer().append('"').append(
         fromTemplate).append('"').toString() : null));
      _ret.append(",\n");
      _ret.append("int traceLevel=");
      _ret.append(traceLevel);
      _ret.append(",\n");
      _ret.append("java.lang.String messageRecipient=");
      _ret.append((((messageRecipient != null)) ?  new StringBuffer().append('"').append(
         messageRecipient).append('"').toString() : null));

      // messageRecipient is the last field, so it gets no trailing comma and is followed only by
      // this newline and the closing brace.
      _ret.append("\n");
      _ret.append("}");
      return _ret.toString();
   }

   /**
    * A structural test for equality.  If both this object and otherObject are
    *    instances of CollaborationDetailedDescription, then they are equal
    *    if and only if their fields are identical on a field-by-field
    *    basis using each field's equals operator.
    *
    * @param otherObject the value to test this instance against
    * @return true if objects are structurally identical.
    */
   public boolean equals(Object otherObject) {

      // The same reference is equal at once, so x.equals(x) is true without walking the fields.
      if (this == otherObject) {
         return true;
      }

      if (otherObject == null) {
         return false;
      }

      // The class is final, so this test admits only exact CollaborationDetailedDescription
      // instances and the relation stays symmetric.
      if (!(otherObject instanceof CollaborationDetailedDescription)) {
         return false;
      }

      CollaborationDetailedDescription obj = (CollaborationDetailedDescription) otherObject;
      boolean res = true;
      // Each String field matches when both sides refer to the same object, which covers both
      // being null, or when both are non-null and String.equals agrees. A null on one side and
      // text on the other, such as null against "v1", is unequal. Checks run in field declaration
      // order and return false at the first mismatch, so later fields are not examined.
      res = (this.name == obj.name) || ((this.name != null) && (obj.name != null) && this.name.equals(obj.name));
      if (!res)  
         return false;
      res = (this.version == obj.version) || ((this.version != null) && (obj.version != null) && this.version.equals(obj.version));
      if (!res)  
         return false;
      res = (this.description == obj.description) || ((this.description!= null) && (obj.description != null) && this.description.equals(obj.description));
      if (!res)  
         return false;
      // int and boolean fields compare by value with ==.
      res = (this.status == obj.status);
      if (!res)  
         return false;
      res = (this.statusMessage == obj.statusMessage) || ((this.statusMessage != null) && (obj.statusMessage != null) && this.statusMessage.equals(obj.statusMessage));
      if (!res)  
         return false;
      res = (this.installDate == obj.installDate) || ((this.installDate != null) && (obj.installDate != null) && this.installDate.equals(obj.installDate));
      if (!res)  
         return false;
      res = (this.creationTime == obj.creationTime) || ((this.creationTime != null) && (obj.creationTime != null) && this.creationTime.equals(obj.creationTime));
      if (!res)  
         return false;
      res = (this.lastModified == obj.lastModified) || ((this.lastModified != null) && (obj.lastModified != null) && this.lastModified.equals(obj.lastModified));
      if (!res)  
         return false;
      res = (this.startExecutiionTime == obj.startExecutiionTime) || ((this.startExecutiionTime != null) && (obj.startExecutiionTime != null) && this.startExecutiionTime.equals(obj.startExecutiionTime));
      if (!res)  
         return false;
      res = (this.endExecutionTime == obj.endExecutionTime) || ((this.endExecutionTime != null) && (obj.endExecutionTime != null) && this.endExecutionTime.equals(obj.endExecutionTime));
      if (!res)  
         return false;
      res = (this.recurrenceFactor == obj.recurrenceFactor) || ((this.recurrenceFactor != null) && (obj.recurrenceFactor != null) && this.recurrenceFactor.equals(obj.recurrenceFactor));
      if (!res)  
         return false;
      res = (this.maxTranLevel == obj.maxTranLevel);
      if (!res)  
         return false;
      res = (this.isDelTransaction == obj.isDelTransaction);
      if (!res)  
         return false;
      res = (this.packageName  == obj.packageName ) || ((this.packageName  != null) && (obj.packageName  != null) && this.packageName .equals(obj.packageName ));
      if (!res)  
         return false;
      res = (this.parent  == obj.parent ) || ((this.parent  != null) && (obj.parent  != null) && this.parent .equals(obj.parent ));
      if (!res)  
         return false;
      res = (this.parentVersion == obj.parentVersion) || ((this.parentVersion != null) && (obj.parentVersion != null) && this.parentVersion.equals(obj.parentVersion));
      if (!res)  
         return false;
      res = (this.fromTemplate == obj.fromTemplate) || ((this.fromTemplate != null) && (obj.fromTemplate != null) && this.fromTemplate.equals(obj.fromTemplate));
      if (!res)  
         return false;
      res = (this.traceLevel == obj.traceLevel);
      if (!res)  
         return false;
      res = (this.messageRecipient == obj.messageRecipient) || ((this.messageRecipient != null) && (obj.messageRecipient != null) && this.messageRecipient.equals(obj.messageRecipient));
      if (!res)  
         return false;

      // Reached only when all nineteen fields matched, so res is true here.
      return res;
   }


}
