/*
 * Exposes a repository's global default DBMS settings for relationship definitions through an IDL
 * servant, forwarding every call to one RelnDefinitionGlobalDefaults delegate built in the
 * constructor. Setters pass values to that delegate and turn any InterchangeExceptions into
 * ICxServerError with the same message and message number, so IDL callers see only one error type.
 * The DBMS type is translated between IDL codes and repository codes in both directions. Isave
 * hands the delegate's accumulated changes to its save method.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.IReposRelationshipDefinitionGlobalDefaultsPOA;

public class IdlReposRelationshipDefinitionGlobalDefaults
      extends IReposRelationshipDefinitionGlobalDefaultsPOA {
   private static final String copyright =
         "(C) Copyright Sample Vendor Inc. 1997, 2003.";

   /**
    * The single backing object for all calls, assigned once in the constructor and never replaced,
    * so every IDL call reads and writes the same defaults.
    */
   private RelnDefinitionGlobalDefaults delegate;

   // ctors
   /**
    * Constructor.
    *
    * @param createGlobalDefaults whether the global defaults should be created
    * @throws ICxServerError An error occurred while retrieving/creating the global defaults
    */
   public IdlReposRelationshipDefinitionGlobalDefaults(boolean createGlobalDefaults)
      throws ICxServerError
   {
      try
      {
         // The flag is passed straight to the delegate. A failure is rethrown with the original
         // message and number, so no servant exists without a delegate.
         this.delegate = new RelnDefinitionGlobalDefaults(createGlobalDefaults);
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
   }

   /**
    * Constructor
    *
    * @throws ICxServerError An error occurred while retrieving/creating the global defaults
    */
   public IdlReposRelationshipDefinitionGlobalDefaults()
      throws ICxServerError
   {
      // The no-argument form always asks for the defaults to be created.
      this(true);
   }


   // IDL function overrides
   public boolean IcheckGlobalDefaultExists()
   {
      return delegate.isGlobalDefaultExists();
   }

   public void IsetDbmsURL(String dbmsUrl)
      throws ICxServerError
   {
      // A null URL is ignored and leaves the stored value unchanged. An empty string is still
      // forwarded.
      if (dbmsUrl != null)
      {
         try
         {
            delegate.setDbmsURL(dbmsUrl);
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public String IgetDbmsURL()
   {
      return delegate.getDbmsURL();
   }

   public void IsetDbmsLoginName(String loginName)
      throws ICxServerError
   {
      // Same null rule as the URL: null is skipped, and anything else, including an empty name,
      // reaches the delegate.
      if (loginName != null)
      {
         try
         {
            delegate.setDbmsLoginName(loginName);
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public String IgetDbmsLoginName()
   {
      return delegate.getDbmsLoginName();
   }

   public void IsetDbmsPassword(String password)
      throws ICxServerError
   {
      // Null is skipped here as well, so a password can't be cleared by passing null.
      if (password != null)
      {
         try
         {
            delegate.setDbmsPassword(password);
         }
         catch (InterchangeExceptions excp)
         {
            throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
         }
      }
   }

   public String IgetDbmsPassword()
   {
      return delegate.getDbmsPassword();
   }

   public void IsetDbmsType(int dbmsType)
      throws ICxServerError
   {
      // convert the IDL DBMS type to one the repository understands
      int reposDbType;
      // Only IDL codes 1, 2 and 3 are accepted: 1 becomes repository code 3, 2 becomes 1, and 3
      // becomes 5. Any other code throws before the delegate is touched, so the stored type stays
      // as it was.
      switch (dbmsType)
      {
      case 1:
         reposDbType = 3;
         break;
      case 2:
         reposDbType = 1;
         break;
      case 3:
         reposDbType = 5;
         break;
      default:
         throw new ICxServerError("Unsupported DBMS type specified.", 0x00000000);
      }

      try
      {
         delegate.setDbmsType(reposDbType);
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
   }

   public int IgetDbmsType()
      throws ICxServerError
   {
      // convert the repository DBMS type to one the IDL understands
      int idlDbmsType;
      // This reverses the setter's mapping over repository codes 1 to 5. For example, repository 3
      // comes back as IDL 1, which is what IsetDbmsType(1) stored. Repository codes 2 and 4 yield
      // IDL 4 and 5, which IsetDbmsType rejects, so those values can be read but not written back
      // here.
      switch (delegate.getDbmsType())
      {
      case 1:
         idlDbmsType = 2;
         break;
      case 2:
         idlDbmsType = 4;
         break;
      case 3:
         idlDbmsType = 1;
         break;
      case 4:
         idlDbmsType = 5;
         break;
      case 5:
         idlDbmsType = 3;
         break;
      default:
         throw new ICxServerError("Invalid DBMS type encountered in the repository.", 0x00000000);
      }

      return idlDbmsType;
   }

   public void Isave()
      throws ICxServerError
   {
      try
      {
         // Setters change the delegate only. This call forwards to its save, and any repository
         // failure is rethrown in IDL form.
         delegate.save();
      }
      catch (InterchangeExceptions excp)
      {
         throw new ICxServerError(excp.getMessage(), excp.getExceptionObject().getMsgNumber());
      }
   }

}
