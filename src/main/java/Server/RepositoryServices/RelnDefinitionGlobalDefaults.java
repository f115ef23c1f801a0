package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionCacheException;
import PrineVel.PersistentServices.PersistentSession;

import com.ibm.btools.entity.CWTypeLibrary.baseComponent;
import com.ibm.btools.entity.Relationship.Relationship;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;

import java.io.StringWriter;
import java.io.Writer;

// ---------------------------------------------------------------------------------
// Class RelnDefinitionGlobalDefaults
//
// One per repository database, stores the default values for connection information
// values for the individual relationship definitions.
// ---------------------------------------------------------------------------------
public class RelnDefinitionGlobalDefaults
{
    // Class Constants
    private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // The name of the global defaults relationship definition.
    public static final String GLOBAL_DEFAULTS_REL_DEF_NAME = "System Global Defaults";
    public static final String GLOBAL_DEFAULTS_REL_DEF_VERSION = "1.0.0";

    // Instance Variables
    private ReposRelnDefinition helper;

    // ---------------------------------------------------------------------------------
    // Constructor
    //
    // Obtains the Global Defaults relationship definition without a session, or
    // creates a new one when it does not exist and createGlobalDefaults is set.
    //
    // returns nothing
    // throws RepositoryException when the fails to retrieve or create
    // ---------------------------------------------------------------------------------
    public RelnDefinitionGlobalDefaults (boolean createGlobalDefaults) throws RepositoryException
    {
        // A null session selects the lookup by name and version.
        this(null, createGlobalDefaults);
    }

    // ---------------------------------------------------------------------------------
    // Constructor
    //
    // Obtains the Global Defaults relationship definition, using the given session when
    // one is passed, or creates a new one when it does not exist and
    // createGlobalDefaults is set.
    //
    // returns nothing
    // throws RepositoryException when the fails to retrieve or create
    // ---------------------------------------------------------------------------------
    public RelnDefinitionGlobalDefaults (PersistentSession ps, boolean createGlobalDefaults) throws RepositoryException
    {
        // Obtain the relationship definition, the properties will be set from what was
        // obtained from the database.

        ReposRelnDefinition retrievalHelper = new ReposRelnDefinition();

        try {

            if (ps == null) {
                this.helper = retrievalHelper.retrieve(GLOBAL_DEFAULTS_REL_DEF_NAME, GLOBAL_DEFAULTS_REL_DEF_VERSION);
            } else {
                // With a session, the definition is looked up by name alone. Without one, the
                // lookup uses both name and version.
                this.helper = retrievalHelper.retrieve(ps, GLOBAL_DEFAULTS_REL_DEF_NAME);   
            }
        }
        catch (ReposEntityNotFoundException renfe)
        {
            // When the definition is not found and createGlobalDefaults is false, helper stays
            // null. isGlobalDefaultExists() then returns false, and every accessor below would
            // dereference null, so callers must check it first.
            if (createGlobalDefaults) {
                this.helper = new ReposRelnDefinition(GLOBAL_DEFAULTS_REL_DEF_NAME,  GLOBAL_DEFAULTS_REL_DEF_VERSION);
            }
        }
        catch (PersistentSessionException pe) {
            // Session failures are rethrown as RepositoryException carrying the same exception
            // object.
            throw new RepositoryException(pe.getExceptionObject());
        }
    }


    /**
     * The no-argument form creates the definition in memory when none is stored.
     */
    public RelnDefinitionGlobalDefaults () throws RepositoryException
    {
        this(true);
    }


    /**
     * This also returns true for a definition created in memory that has not been saved yet.
     */
    public boolean isGlobalDefaultExists() {
        if (helper == null) {
            return false;
        } else {
            return true;
        }
    }

    // ---------------------------------------------------------------------------------
    // setDbmsURL
    //
    // does nothing when the passed value is null.
    //
    // returns nothing
    // throws RepositoryException when the field is unable to be set
    // ---------------------------------------------------------------------------------
    public void setDbmsURL (String url) throws RepositoryException
    {
        if (url != null) {
            this.helper.setDbmsURL(url);
        }
    }

    // ---------------------------------------------------------------------------------
    // getDbmsURL
    //
    //
    // returns the value stored by this object.
    // ---------------------------------------------------------------------------------
    public String getDbmsURL ()
    {
        return this.helper.getDbmsURL();
    }


    // ---------------------------------------------------------------------------------
    // setDbmsLoginName
    //
    // does nothing when the passed value is null.
    //
    // returns nothing
    // throws RepositoryException when the field is unable to be set
    // ---------------------------------------------------------------------------------
    public void setDbmsLoginName (String name) throws RepositoryException
    {
        if (name != null) {
            this.helper.setDbmsLoginName(name);
        }
    }


    // ---------------------------------------------------------------------------------
    // getDbmsLoginName
    //
    //
    // returns the value stored by this object.
    // ---------------------------------------------------------------------------------
    public String getDbmsLoginName ()
    {
        return this.helper.getDbmsLoginName();
    }


    // ---------------------------------------------------------------------------------
    // setDbmsPassword
    //
    // does nothing when the passed value is null.
    //
    // returns nothing
    // throws RepositoryException when the field is unable to be set
    // ---------------------------------------------------------------------------------
    public void setDbmsPassword (String password) throws RepositoryException
    {
        if (password != null) {
            this.helper.setDbmsPassword(password);
        }
    }

    public void setDbmsPassword (PersistentSession ps, String password) throws RepositoryException
    {
        if (password != null) {
            this.helper.setDbmsPassword(ps, password);
        }
    }

    // ---------------------------------------------------------------------------------
    // getDbmsPassword
    //
    //
    // returns the value stored by this object, not encrypted.
    // ---------------------------------------------------------------------------------
    public String getDbmsPassword ()
    {
        // Returns the password as stored, without encryption.
        return this.helper.getDbmsPassword(false);
    }


    // ---------------------------------------------------------------------------------
    // getDbmsPassword
    //
    // returns the value stored by this object, encrypted when requested
    // ---------------------------------------------------------------------------------
    public String getDbmsPassword (boolean encryptedHasBeenEncryptedOnce)
    {
        return this.helper.getDbmsPassword(encryptedHasBeenEncryptedOnce);
    }


    // ---------------------------------------------------------------------------------
    // setDbmsType
    //
    //
    // returns nothing
    // throws RepositoryException when the field is unable to be set
    // ---------------------------------------------------------------------------------
    public void setDbmsType (int type) throws RepositoryException
    {
        this.helper.setDBMS(type);
    }


    // ---------------------------------------------------------------------------------
    // getDbmsType
    //
    //
    // returns the value stored by this object.
    // ---------------------------------------------------------------------------------
    public int getDbmsType ()
    {
        return this.helper.getDBMS();
    }



    // ---------------------------------------------------------------------------------
    // save
    //
    // Saves the global defaults relationship definition to the database.
    //
    // returns nothing
    // throws RepositoryException when the fails to save
    // ---------------------------------------------------------------------------------
    public void save () throws RepositoryException
    {
        this.helper.write(false);
    }


    // ---------------------------------------------------------------------------------
    // initFromXML
    //
    // Fills in the current Global Default object based upon the passed in xml configuration
    // information.
    //
    // returns nothing
    // throws RepositoryException when the configuration is missing or cannot be applied
    // ---------------------------------------------------------------------------------
    public void initFromXml (PersistentSession ps, Relationship reln) throws RepositoryException
    {
        // Destructure the relationship structure and save away the database information.
        try
        {
            reln.initializeBranch("header", "installID");

            // The configuration and its database section are required. Without them nothing is
            // changed and the error names the global defaults definition.
            if (reln.configuration == null  ||  reln.configuration.database == null) {
                CxExceptionObject excpObj = CxContext.msgs.generateMsg(2215, 6, GLOBAL_DEFAULTS_REL_DEF_NAME);
                throw new RepositoryException(excpObj);
            }

            // The setters ignore nulls, so a missing value keeps whatever helper already held.
            this.setDbmsURL(reln.configuration.database.jdbcUrl.getValue());
            this.setDbmsLoginName(reln.configuration.database.login.getValue());

            String installId = reln.header.installID.getValue();
            
            
			// The password is decrypted only when the header carries an install ID and the
			// encrypted flag is present and true. In every other case the stored text is kept as
			// the password exactly as written.
			if ((installId != null) && (reln.configuration.database.password.encrypted != null) && (reln.configuration.database.password.encrypted.getBoolValue()))
            {
                try {
                    CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                    // The install ID is the decryption key, so the password only decrypts with the
                    // install ID it was written under.
                    String decryptedDbmsPassword = encrypthelper.decrypt(reln.configuration.database.password.getValue(), installId);
                    
                    // The session overload is used so the password is stored within the caller's
                    // session.
                    this.setDbmsPassword(ps, decryptedDbmsPassword);
                }
                catch (EncryptionException ex)
                {
                    throw new RepositoryException(ex.getExceptionObject());
                }
            }
            else
            {
                this.setDbmsPassword(ps, reln.configuration.database.password.getValue()); 
            }

            String dbms = null;

            // A lookup failure is ignored and dbms stays null, so the stored type is whatever
            // dbmsStringTypeToIntType returns for null.
            try {
                // This reads the URL back from helper, so it must run after setDbmsURL above.
                dbms = ConnectionCache.getDBTypeFromJdbcConnName(this.getDbmsURL());
            } catch (ConnectionCacheException ce) {
                // ignore
            }

            this.setDbmsType(ReposRelnDefinition.dbmsStringTypeToIntType(dbms));
        }
        catch (NullPointerException npe)
        {
            CxExceptionObject excpObj = CxContext.msgs.generateMsg(2215, 6, GLOBAL_DEFAULTS_REL_DEF_NAME);
            throw new RepositoryException(excpObj);
        }
    }


    // ---------------------------------------------------------------------------------
    // toXml
    //
    // Converts the data held in the object to an XML string representing the object.
    //
    // returns the XML string
    // ---------------------------------------------------------------------------------
    public String toXml ()
    {
        Relationship reln = new Relationship();

        ((XmlEntity)reln.header.name).setValue(this.GLOBAL_DEFAULTS_REL_DEF_NAME);
        ((XmlEntity)reln.header.version).setValue(this.GLOBAL_DEFAULTS_REL_DEF_VERSION);

        // Lookup the repository installID
        ReposSysInfo sysInfoHelper = null;
        // If the install ID cannot be read, the header is left without one and the XML is still
        // produced.
        try {
            sysInfoHelper = new ReposSysInfo();
            ReposSysInfo info = sysInfoHelper.retrieve("DBInstallId");
            reln.header.installID.setValue(info.getValue());
        }
        catch (RepositoryException re) {
            // ignore the error
        }

        reln.configuration.initializeScalar("database");
        reln.configuration.database.jdbcUrl.setValue(this.getDbmsURL());
        reln.configuration.database.login.setValue(this.getDbmsLoginName());
        // The password is written marked as encrypted. initFromXml decrypts it again only if the
        // install ID lookup above succeeded and the header carries it.
        reln.configuration.database.setPassword(this.getDbmsPassword(true), true);

        XmlSerializer xs   = new XmlSerializer();

        // This is only the initial capacity; the StringWriter grows when the XML is longer.
        int            XML_BUFLEN = 2048;
        Writer     out  = new StringWriter(XML_BUFLEN);
        xs.serialize(reln, out);

        return out.toString();
    }


    // ---------------------------------------------------------------------------------
    // write
    //
    // Writes the global defaults relationship definition using the given session.
    //
    // returns the result of the write
    // throws RepositoryException when the fails to write
    // ---------------------------------------------------------------------------------
    public final int write (PersistentSession ps)  throws RepositoryException, PersistentSessionException
    {
        return this.helper.write(ps, false, true);
    }

}
