/*
 * Wraps one repository relationship role as an IDL servant, translating between the IDL structures
 * (RoleType, storage and stored-procedure specifications, RoleBOAttr) and the delegate's
 * individual getters and setters. Setters change only what is supplied: null structures and null
 * or empty strings are skipped, and repository InterchangeExceptions are rethrown as
 * ICxServerError with the same message and number. Business object attributes are added, removed
 * and updated by name on the delegate, and setting a RoleType replaces the whole attribute list.
 * Static print helpers write each role and attribute value as one labelled line, either to
 * standard output or to the CxContext log.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.ReposEntityNotFoundException;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.ColumnSpecification;
import PrideTia.ICxServerError;
import PrideTia.IReposRelationshipRolePOA;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleBOAttr;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;

import java.util.Enumeration;
import java.util.Vector;

public class IdlReposRelationshipRole
      extends IReposRelationshipRolePOA
{
   private static final String copyright =
         "(C) Copyright Sample Vendor Inc. 1997, 2003.";

   // Debugging constants
   public static final String RELATIONSHIP_ROLE_HEADER = "\tROLE";
   /**
    * Labels for the print helpers. Role fields are indented two tabs under the one-tab ROLE
    * header, so each value is appended after "= ".
    */
   public static final String RELATIONSHIP_ROLE_NAME = "\t\tname\t\t= ";
   public static final String RELATIONSHIP_ROLE_BUSOBJ_NAME = "\t\tbusobjname\t= ";
   public static final String RELATIONSHIP_ROLE_BUSOBJ_VERSION = "\t\tbusobjvers\t= ";
   public static final String RELATIONSHIP_ROLE_IS_CW_MANAGED = "\t\tisCwMgd\t\t= ";

   public static final String RELATIONSHIP_ROLE_TABLE_OWNER = "\t\ttable owner\t= ";
   public static final String RELATIONSHIP_ROLE_TABLE_NAME = "\t\ttable name\t= ";
   public static final String RELATIONSHIP_ROLE_INSTID_COL = "\t\tinstidcol\t= ";
   public static final String RELATIONSHIP_ROLE_STATUS_COL = "\t\tstatuscol\t= ";
   public static final String RELATIONSHIP_ROLE_SPROC_OWNER = "\t\tsproc owner\t= ";
   public static final String RELATIONSHIP_ROLE_SPROC_NAME = "\t\tsproc name\t= ";

   /**
    * Attribute lines sit one tab deeper than role lines, so they read as nested under their role
    * in the trace.
    */
   public static final String BO_ATTRIBUTE_HEADER = "\t\tBUSINESS OBJECT ATTRIBUTE";
   public static final String BO_ATTRIBUTE_NAME = "\t\t\tname\t\t= ";
   public static final String BO_ATTRIBUTE_IS_KEY = "\t\t\tisKey\t\t= ";
   public static final String BO_ATTRIBUTE_COLUMN_NAME = "\t\t\tcolumnName\t= ";
   public static final String BO_ATTRIBUTE_COLUMN_TYPE = "\t\t\tcolumnType\t= ";
   public static final String BO_ATTRIBUTE_COLUMN_LENGTH = "\t\t\tcolumnLen\t= ";

   /**
    * Every getter and setter goes to this object. It is null only if the first constructor was
    * given null, and IgetInstanceAttributes is the only method that checks for that.
    */
   private ReposRelnRole delegate;

   public IdlReposRelationshipRole(ReposRelnRole reposRelnRole)
   {
      // Wraps an existing repository role as is; no attributes are applied.
      delegate = reposRelnRole;
   }

   public IdlReposRelationshipRole(RelationshipRoleInstanceAttributes entityInstAttrs,
                                   String ownerName,
                                   CxVersion ownerVersion,
                                   String msgPrefix)
         throws ICxServerError
   {
      try
      {
         // entityInstAttrs must be non-null because its name is read here. The role is created
         // under the given owner name and version before any other attribute is applied.
         delegate = new ReposRelnRole(entityInstAttrs.name,
                                      ownerName,
                                      ownerVersion,
                                      msgPrefix);
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
      // Runs after the delegate exists, so each setter has a role to write to.
      IsetInstanceAttributes(entityInstAttrs);
   }

   public void IsetInstanceAttributes(RelationshipRoleInstanceAttributes entityInstAttrs)
         throws ICxServerError
   {
      // The order is name, type, storage, then stored procedure. A failure in one setter stops the
      // later ones, leaving earlier changes already applied to the delegate.
      IsetName(entityInstAttrs.name);
      IsetType(entityInstAttrs.type);
      IsetStorage(entityInstAttrs.storage);
      IsetSproc(entityInstAttrs.sproc);
   }

   public RelationshipRoleInstanceAttributes IgetInstanceAttributes()
   {
      if (delegate == null)
      {
         return null;
      }

      // The four parts are read back from the delegate each time, so the result reflects the
      // current state rather than what was last passed in.
      return new RelationshipRoleInstanceAttributes(IgetName(),
                                                    IgetType(),
                                                    IgetStorage(),
                                                    IgetSproc());
   }

   // Attribute-related methods
   public void IsetName(String name)
         throws ICxServerError
   {
      try
      {
         // An empty or null name leaves the role's existing name in place.
         if (! isStringValueEmpty(name))
         {
            delegate.setRoleName(name);
         }
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
   }

   public String IgetName()
   {
      return delegate.getEntityName();
   }

   public void IsetType(RoleType type)
         throws ICxServerError
   {
      // only process this attribute when one is given
      if (type != null)
      {
         // build up busObjDefName/Version
         String busObjDefName = null;
         String busObjDefVersion = null;
         // isDataOnly wins over busObjDef: a data-only role always gets the fixed simple data type
         // name and version, whatever busObjDef holds.
         if (type.isDataOnly)
         {
            busObjDefName = "CwSimpleDataType";
            busObjDefVersion = "1.0.0";
         }
         else if (type.busObjDef != null)
         {
            busObjDefName = type.busObjDef.name;
            busObjDefVersion = type.busObjDef.version;
         }
      
         // set the business object definition name (and version)
         try
         {
            // If neither source gives a name, name and version are both left unchanged. A name
            // with no version, e.g. version "", stores LATESTVERSION instead.
            if (! isStringValueEmpty(busObjDefName))
            {
               delegate.setBusObjDefName(busObjDefName);
 
               if (! isStringValueEmpty(busObjDefVersion))
               {
                  delegate.setBusObjDefVersion(new CxVersion(busObjDefVersion));
               }
               else
               {
                  delegate.setBusObjDefVersion(CxVersion.LATESTVERSION);
               }
            }
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
 
         // set the business object members
         setBOAttrs(type.busObjAttrs);
         
         // set the role type
         try 
         {
            // isCwManaged true is stored as "Generic" and false as "AppSpecific". IgetType
            // reverses this.
            if (type.isCwManaged)
            {
               delegate.setRoleType("Generic");
            }
            else
            {
               delegate.setRoleType("AppSpecific");
            }
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public RoleType IgetType()
   {
      // The version is converted with toString, so a LATESTVERSION stored by IsetType comes back
      // in whatever text form CxVersion gives it.
      BusinessObjectDefinitionId busObjDef =
            new BusinessObjectDefinitionId(delegate.getBusObjDefName(),
                                           delegate.getBusObjDefVersion().toString());

      RoleBOAttr[] attributeList = IgetRoleBOAttrs();

      boolean isCwManaged;
      // The comparison ignores case, and any stored role type other than "Generic" reads as not
      // managed.
      if (delegate.getRoleType().equalsIgnoreCase("Generic"))
      {
         isCwManaged = true;
      }
      else
      {
         isCwManaged = false;
      }
      
      boolean isDataOnly;
      // isDataOnly is taken from the delegate's own check, not from the business object name set
      // in IsetType.
      if (delegate.isSimpleDataType())
      {
         isDataOnly = true;
      }
      else
      {
         isDataOnly = false;
      }

      RoleType type = new RoleType(busObjDef, attributeList, isCwManaged, isDataOnly);

      return type;
   }

   public void IsetStorage(RelationshipRoleStorageSpecification storage)
         throws ICxServerError
   {
      // only process this attribute when one is given
      if (storage != null)
      {
         try
         {
            // set the run time table
            if (storage.storageTable != null)
            {
               if (! isStringValueEmpty(storage.storageTable.name))
               {
                  delegate.setRunTimeTable(storage.storageTable.name);
               }
               if (! isStringValueEmpty(storage.storageTable.owner))
               {
                  delegate.setRunTimeTableOwner(storage.storageTable.owner);
               }
            }

            // set the run time columns
            if (! isStringValueEmpty(storage.relInstIdColumn))
            {
               delegate.setRunTimeInstanceIdColumn(storage.relInstIdColumn);
            }
            if (! isStringValueEmpty(storage.statusColumn))
            {
               delegate.setRunTimeStatusColumn(storage.statusColumn);
            }
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public RelationshipRoleStorageSpecification IgetStorage()
   {
      // The constructor takes owner first and then name. The delegate's values are passed as
      // stored, including null if none was ever set.
      TableSpecification tableSpec =
            new TableSpecification(delegate.getRunTimeTableOwner(),
                                   delegate.getRunTimeTable());
      RelationshipRoleStorageSpecification storageSpec =
            new RelationshipRoleStorageSpecification(tableSpec,
                                                     delegate.getRunTimeInstanceIdColumn(),
                                                     delegate.getRunTimeStatusColumn());

      return storageSpec;
   }

   public void IsetSproc(StoredProcedureSpecification sproc)
         throws ICxServerError
   {
      // only process this attribute when one is given
      if (sproc != null)
      {
         try
         {
            // Name and owner are set independently. An empty name with a given owner changes only
            // the owner.
            if (! isStringValueEmpty(sproc.name))
            {
               delegate.setRunTimeSprocName(sproc.name);
            }
            if (! isStringValueEmpty(sproc.owner))
            {
               delegate.setRunTimeSprocOwner(sproc.owner);
            }
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public StoredProcedureSpecification IgetSproc()
   {
      // Owner comes first here too, mirroring IgetStorage.
      return new StoredProcedureSpecification(delegate.getRunTimeSprocOwner(),
                                              delegate.getRunTimeSprocName());
   }

   // BOAttribute-related methods
   public void IaddBOAttr(RoleBOAttr setOfBOAttrs)
         throws ICxServerError
   {
      try
      {
         // A null attribute is ignored. A non-null one must have non-null columnInfo, because its
         // fields are read below.
         if (setOfBOAttrs != null)
         {
            // take what is in the IDL construct and create the repository
            // construct from it
            String msgPrefix = "Relationship " + "Definition" + " " +
                  delegate.getOwnerName() + "'s" + " " + "role"  +
                  " " + delegate.getEntityName() + "'s" + " " + "business object attribute" +
                  " " + setOfBOAttrs.attributeName;
            ReposRelnRoleBOAttr reposAttr =
               new ReposRelnRoleBOAttr(setOfBOAttrs.attributeName,
                                       delegate.getEntityName(),
                                       delegate.getOwnerName(),
                                       delegate.getOwnerVersion(),
                                       msgPrefix);
            reposAttr.setRuntimeColumnName(setOfBOAttrs.columnInfo.name);
            reposAttr.setRuntimeColumnType(setOfBOAttrs.columnInfo.dataType);
            // Every branch passes the length on unchanged, so 0, -1 and e.g. 30 are stored as
            // given.
            if (setOfBOAttrs.columnInfo.length == 0)
            {
               reposAttr.setRuntimeColumnLength(0);
            }
            else if (setOfBOAttrs.columnInfo.length == -1)
            {
               reposAttr.setRuntimeColumnLength(-1);
            }
            else
            {
               reposAttr.setRuntimeColumnLength(setOfBOAttrs.columnInfo.length);
            }
            reposAttr.setIsKey(setOfBOAttrs.isKey);

            // add the business object attribute
            delegate.addRoleBOAttr(reposAttr);
         }
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
   }

   public void IaddBOAttrs(RoleBOAttr[] setOfBOAttrs)
         throws ICxServerError
   {
      if (setOfBOAttrs != null)
      {
         // Attributes are added in array order. A failure stops the loop, leaving earlier ones
         // added.
         for (int i = 0, maxLength = setOfBOAttrs.length; i < maxLength; i++)
         {
            IaddBOAttr(setOfBOAttrs[i]);
         }
      }
   }

   public void IupdateBOAttr(RoleBOAttr setOfBOAttrs)
         throws ICxServerError
   {
      if (setOfBOAttrs != null)
      {
         //  Remove the attribute and add it again.
         IremoveBOAttr(setOfBOAttrs.attributeName);
         IaddBOAttr(setOfBOAttrs);
      }
   }

   public void IupdateBOAttrs(RoleBOAttr[] setOfBOAttrs)
         throws ICxServerError
   {
      if (setOfBOAttrs != null)
      {
         for (int i = 0, maxLength = setOfBOAttrs.length; i < maxLength; i++)
         {
            // Each element is replaced in turn, and a failure partway leaves earlier replacements
            // in place.
            IupdateBOAttr(setOfBOAttrs[i]);
         }
      }
   }

   public void IremoveBOAttr(String attributeName)
         throws ICxServerError
   {
      // Null or empty names are skipped without error. Deletion uses the delegate's soft delete.
      if (! isStringValueEmpty(attributeName))
      {
         try
         {
            delegate.deleteRoleBOAttrSoft(attributeName);
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public void IremoveBOAttrs(String[] setOfBOAttrs)
         throws ICxServerError
   {
      if (setOfBOAttrs != null)
      {
         for (int i = 0, maxLength = setOfBOAttrs.length; i < maxLength; i++)
         {
            // Removes names in order and stops at the first repository error.
            IremoveBOAttr(setOfBOAttrs[i]);
         }
      }
   }

   public RoleBOAttr IgetRoleBOAttr(String attributeName)
   {
      RoleBOAttr attrToReturn = null;
      
      // Returns null both for a null name and for a name the delegate can't find. An empty name is
      // still looked up.
      if (attributeName != null)
      {
         ReposRelnRoleBOAttr reposAttr = delegate.findRoleBOAttr(attributeName);
         if (reposAttr != null)
         {
            int columnLength;
            // The three branches give the same value, so the stored length is returned unchanged.
            if (reposAttr.getRuntimeColumnLength() == 0)
            {
               columnLength = 0;
            }
            else if (reposAttr.getRuntimeColumnLength() == -1)
            {
               columnLength = -1;
            }
            else
            {
               columnLength = reposAttr.getRuntimeColumnLength();
            }
   
            // The returned attribute uses the requested name rather than the repository
            // attribute's own name.
            attrToReturn = 
               new RoleBOAttr(attributeName, 
                              reposAttr.getIsKey(),
                              new ColumnSpecification(reposAttr.getRuntimeColumnName(),
                                                      reposAttr.getRuntimeColumnType(),
                                                      columnLength));
         }
      }
      
      return attrToReturn;
   }

   public RoleBOAttr[] IgetRoleBOAttrs()
   {
      // we need to use a Vector here since getAllRoleBOAttrs returns an enumeration
      // and we don't know how many attributes we will be returning
      Vector attrVector = new Vector();
      // The repository elements are copied into the Vector first because the enumeration's size is
      // unknown. The array then keeps the enumeration's order.
      Enumeration attrEnumeration = delegate.getAllRoleBOAttrs();
      while (attrEnumeration.hasMoreElements())
      {
         attrVector.addElement((ReposRelnRoleBOAttr) attrEnumeration.nextElement());
      }

      // now we need to set up and populate the return array
      int numAttrs = attrVector.size();
      RoleBOAttr[] attrArray = new RoleBOAttr[numAttrs];
      for (int i = 0; i < numAttrs; i++)
      {
         ReposRelnRoleBOAttr currentRepos = (ReposRelnRoleBOAttr) attrVector.elementAt(i);

         int columnLength;
         // As in IgetRoleBOAttr, the stored length is passed through unchanged.
         if (currentRepos.getRuntimeColumnLength() == 0)
         {
            columnLength = 0;
         }
         else if (currentRepos.getRuntimeColumnLength() == -1)
         {
            columnLength = -1;
         }
         else
         {
            columnLength = currentRepos.getRuntimeColumnLength();
         }

         // Unlike IgetRoleBOAttr, the name here comes from the repository attribute itself.
         RoleBOAttr currentAttr =
            new RoleBOAttr(currentRepos.getEntityName(), 
                           currentRepos.getIsKey(),
                           new ColumnSpecification(currentRepos.getRuntimeColumnName(),
                                                   currentRepos.getRuntimeColumnType(),
                                                   columnLength));

         attrArray[i] = currentAttr;
      }

      return attrArray;
   }   

   public ReposRelnRole getDelegate()
   {
      // Gives callers direct access to the wrapped repository role, so changes made through it
      // bypass the empty-value checks above.
      return delegate;
   }

   public boolean isNewObject()
   {
      // Reports the delegate's own new-object flag and keeps no state of its own.
      return delegate.getIsNewObject();
   }

   public static void printRole(RelationshipRoleInstanceAttributes role)
   {
      // Defaults to the CxContext log rather than standard output.
      printRole(role, false);
   }

   public static void printRole(RelationshipRoleInstanceAttributes role,
                                boolean printToStdout)
   {
      // A null role prints nothing. Null parts inside it are skipped one by one, so a partly
      // filled role prints only the lines it can.
      if (role == null)
      {
         return;
      }

      printTrace(RELATIONSHIP_ROLE_HEADER, printToStdout);
      printTrace(RELATIONSHIP_ROLE_NAME + role.name, printToStdout);

      if (role.type != null)
      {
         if (role.type.busObjDef != null)
         {
            printTrace(RELATIONSHIP_ROLE_BUSOBJ_NAME + role.type.busObjDef.name, printToStdout);
            printTrace(RELATIONSHIP_ROLE_BUSOBJ_VERSION + role.type.busObjDef.version, printToStdout);
         }
         
         // Printed whenever a type is present, even if busObjDef is null.
         printTrace(RELATIONSHIP_ROLE_IS_CW_MANAGED + role.type.isCwManaged, printToStdout);
      }

      if (role.storage != null)
      {
         if (role.storage.storageTable != null)
         {
            printTrace(RELATIONSHIP_ROLE_TABLE_OWNER + role.storage.storageTable.owner, printToStdout);
            printTrace(RELATIONSHIP_ROLE_TABLE_NAME + role.storage.storageTable.name, printToStdout);
         }
         printTrace(RELATIONSHIP_ROLE_INSTID_COL + role.storage.relInstIdColumn, printToStdout);
         printTrace(RELATIONSHIP_ROLE_STATUS_COL + role.storage.statusColumn, printToStdout);
      }

      if (role.sproc != null)
      {
         printTrace(RELATIONSHIP_ROLE_SPROC_OWNER + role.sproc.owner, printToStdout);
         printTrace(RELATIONSHIP_ROLE_SPROC_NAME + role.sproc.name, printToStdout);
      }

      if (role.type != null)
      {
         // Attributes are printed last, after storage and stored-procedure lines, and only when a
         // type exists.
         printBOAttribute(role.type.busObjAttrs, printToStdout);
      }
   }

   public static void printRole(RelationshipRoleInstanceAttributes[] roles)
   {
      printRole(roles, false);
   }

   public static void printRole(RelationshipRoleInstanceAttributes[] roles,
                                boolean printToStdout)
   {
      if (roles != null)
      {
         // Each role is printed in array order, with null entries skipped by the single-role
         // method.
         for (int i = 0, maxLength = roles.length; i < maxLength; i++)
         {
            printRole(roles[i], printToStdout);
         }
      }
   }

   public static void printBOAttribute(RoleBOAttr setOfBOAttrs)
   {
      printBOAttribute(setOfBOAttrs, false);
   }

   public static void printBOAttribute(RoleBOAttr setOfBOAttrs,
                                       boolean printToStdout)
   {
      // A null attribute prints nothing, and a null columnInfo drops only the three column lines.
      if (setOfBOAttrs == null)
      {
         return;
      }

      printTrace(BO_ATTRIBUTE_HEADER, printToStdout);
      printTrace(BO_ATTRIBUTE_NAME + setOfBOAttrs.attributeName, printToStdout);
      printTrace(BO_ATTRIBUTE_IS_KEY + setOfBOAttrs.isKey, printToStdout);

      if (setOfBOAttrs.columnInfo != null)
      {
         printTrace(BO_ATTRIBUTE_COLUMN_NAME + setOfBOAttrs.columnInfo.name, printToStdout);
         printTrace(BO_ATTRIBUTE_COLUMN_TYPE + setOfBOAttrs.columnInfo.dataType, printToStdout);
         printTrace(BO_ATTRIBUTE_COLUMN_LENGTH + setOfBOAttrs.columnInfo.length, printToStdout);
      }
   }

   public static void printBOAttribute(RoleBOAttr[] setOfBOAttrs)
   {
      printBOAttribute(setOfBOAttrs, false);
   }

   public static void printBOAttribute(RoleBOAttr[] setOfBOAttrs,
                                       boolean printToStdout)
   {
      if (setOfBOAttrs != null)
      {
         // Array elements are printed in order, and a null array prints nothing.
         for (int i = 0, maxLength = setOfBOAttrs.length; i < maxLength; i++)
         {
            printBOAttribute(setOfBOAttrs[i], printToStdout);
         }
      }
   }



   // ********** private (helper) methods **********

   // set the busobj attributes to match those passed in....
   private void setBOAttrs(RoleBOAttr[] busObjAttrs)
      throws ICxServerError
   {
      // remove all of the current busobj attrs
      Enumeration attrEnumeration = delegate.getAllRoleBOAttrs();
      // Every current attribute is soft-deleted by its own name before the new set is added, so
      // the result holds exactly the passed-in attributes, or none when given null.
      while (attrEnumeration.hasMoreElements())
      {
         ReposRelnRoleBOAttr currAttr = (ReposRelnRoleBOAttr) attrEnumeration.nextElement();
         try
         {
            // A missing-attribute error is ignored, so clearing continues with the remaining
            // attributes.
            delegate.deleteRoleBOAttrSoft(currAttr.getEntityName());
         }
         catch (ReposEntityNotFoundException renfe)
         {
            // it was found in the attrEnumeration, so it should be
            // found by deleteRoleBOAttrSoft - but catch anyway
         }
      }

      // now re-add the passed-in busobj attrs
      IaddBOAttrs(busObjAttrs);
   }


   private static void printTrace(String traceString, boolean printToStdout)
   {
      if (printToStdout)
      {
         // The flag picks the destination for every line of one print call, so a single role never
         // mixes outputs.
         System.out.println(traceString);
      }
      else
      {
         CxContext.log.logMsg(traceString);
      }
   }

   private boolean isStringValueEmpty(String val)
   {
      // Whitespace-only strings count as non-empty and are stored as given.
      return ((val == null) || (val.length() == 0));
   }
}
