/*
 * Static checks that PswdTest's test methods call. Each check returns a Result whose actual field
 * ends as "pass" or "fail". encryption does an in-memory round trip through genkey, encrypt and
 * decrypt. The three validate methods open a JDBC connection through dbAccess.getCon, read a
 * stored cipher value and a key from repository tables, decrypt the cipher value and compare it
 * with the expected plain password. The static fields are shared by every call, so decryptVal
 * holds whatever the most recent call decrypted.
 */
package Quanorio.PasswordTests;

import PrineVel.CxEncryptJavaInterface;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import com.ibm.btools.entity.Connector.Connector_2;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import foundation.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.w3c.dom.Element;

public class EncryptDecrypt
{
    public static final String copyrights1 = "Licensed Material - Property of Example " + "Example(R) WebSphere(R) Business Integration Adapters, 5724-D17." + " (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights = "Licensed Material - Property of Example " + "Example(R) ValreDor(R) Servers(R) Version 4.0.1," + " 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                            + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    /**
     * Static, so these values are shared by all callers. encryption sets all three, and each
     * validate method overwrites decryptVal.
     */
    private static String myKey;
    private static String encryptVal;
    private static String decryptVal;

    /**
     * Generates a new key on every call, encrypts str with it, then decrypts the cipher with the
     * same key. The check passes only if the round trip returns exactly str (case-sensitive
     * equals); for example, "abc" passes only when decrypt gives back "abc".
     */
    public static Result encryption(String str)
    {
        Result result = new Result();
        CxEncryptJavaInterface pswd = new CxEncryptJavaInterface();

        try
        {
            myKey = pswd.genkey();

            encryptVal = pswd.encrypt(str, myKey);
            decryptVal = pswd.decrypt(encryptVal, myKey);
        }
        catch (EncryptionException e1)
        {
            // An EncryptionException from genkey, encrypt or decrypt ends the check as fail before
            // anything is traced.
            result.actual = "fail";

            return result;
        }

        // Traces the plain value, the cipher value and the decrypted value together.
        PswdTest.printTrace("StringBeforeEncryption: " + str + " AfterEncryption: " + encryptVal + " StringAfterDecryption: " + decryptVal);
        if (str.equals(decryptVal))
        {
            result.actual = "pass";
        }
        else
        {
            result.actual = "fail";
        }

        return result;
    }

    /**
     * Finds the cipher value in the CXREPOSSYSINFO row whose NAME equals serverLogin, and the key
     * in the row named DBInstallId. It decrypts one with the other and passes only if the result
     * equals serverPswd.
     */
    public static Result validateServerPswd(String serverLogin, String serverPswd, String dbms, String url, String login, String dbPswd)
    {
        Result result = new Result();
        // Starts as fail, so every path that does not reach a successful comparison reports fail.
        result.actual = "fail";

        String cipherVal = null;
        String cipherKey = null;

        Statement stmt = null;
        Connection con = null;
        String queryString = "select NAME,VALUE from CXREPOSSYSINFO";

        try
        {
            con = dbAccess.getCon(dbms, url, login, dbPswd);
            stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(queryString);

            // A single pass collects both values in whatever order the rows arrive. If a name
            // appears twice, the later row overwrites the earlier value.
            while (rs.next())
            {
                String name = rs.getString("NAME");

                if (name.equals(serverLogin))
                {
                    cipherVal = rs.getString("VALUE");

                    // A null VALUE is only logged. The scan continues, and decrypt later receives
                    // the null.
                    if (cipherVal == null)
                    {
                        System.err.println("Column VALUE with Column NAME: " + name + " in table CXREPOSSYSINFO is empty");
                    }
                }

                if (name.equals("DBInstallId"))
                {
                    cipherKey = rs.getString("VALUE");

                    if (cipherKey == null)
                    {
                        System.err.println("Column VALUE with Column NAME: " + name + " in table CXREPOSSYSINFO is empty");
                        result.actual = "fail";
                    }
                }
            }

            // Decryption runs only after the loop, once both the cipher value and the key are
            // known.
            CxEncryptJavaInterface pswd = new CxEncryptJavaInterface();
            decryptVal = pswd.decrypt(cipherVal, cipherKey);

            if (decryptVal.equals(serverPswd))
            {
                result.actual = "pass";

                PswdTest.printTrace("Password after decryption  matches  EncryptedPassword- " + cipherVal);
            }
            else
            {
                result.actual = "fail";
                System.out.println("Error: Password after decryption does not match  EncryptedPassword- " + cipherVal);
            }

            // The finally block below still runs after this return and closes the statement and
            // the connection.
            return result;
        }
        catch (SQLException ex)
        {
            System.err.println("SQLException: " + ex.getMessage());
            result.actual = "fail";
        }
        catch (EncryptionException e1)
        {
            result.actual = "fail";
        }
        catch (Exception ex)
        {
            System.err.println("AnyException: " + ex.getMessage());
            result.actual = "fail";
        }
        finally
        {
            // Statement and connection are closed in separate try blocks, so a failure while
            // closing the statement does not stop the connection from being closed.
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException ex)
            {
                System.err.println("SQLException: " + ex.getMessage());
            }

            try
            {
                if (con != null)
                {
                    con.close();
                }
            }
            catch (SQLException ex)
            {
                System.err.println("SQLException: " + ex.getMessage());
            }
        }

        // Reached only after one of the catches, so actual is "fail" here.
        return result;
    }

    // Validates a relationship's database password stored in CXREPOSRELNS
    public static Result validateRelPswd(String relName, String relPswd, String dbName, String url, String login, String dbPswd)
    {
        Result result = new Result();
        result.actual = "fail";

        String cipherVal = null;
        String cipherKey = null;
        Statement stmt = null;
        // The cipher value comes from the relationship table, while the key comes from the
        // DBInstallId row of the system-info table.
        String queryString = "select NAME,DBMSPASSWORD from CXREPOSRELNS";
        String queryServer = "select NAME,VALUE from CXREPOSSYSINFO";

        try
        {
            Connection con = dbAccess.getCon(dbName, url, login, dbPswd);
            stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(queryString);

            // When several rows match relName, the last match supplies the cipher value.
            while (rs.next())
            {
                String rel = rs.getString("NAME");

                if (rel.equals(relName))
                {
                    cipherVal = rs.getString("DBMSPASSWORD");

                    if (cipherVal == null)
                    {
                        System.err.println("Column DBMSPASSWORD with Column NAME: " + rel + " in table CXREPOSRELNS is empty");
                    }
                }
            }

            // Reuses the same Statement, which under JDBC closes rs. This is why the first result
            // set must be read in full before this query runs.
            ResultSet cs = stmt.executeQuery(queryServer);

            while (cs.next())
            {
                String name = cs.getString("NAME");

                if (name.equals("DBInstallId"))
                {
                    cipherKey = cs.getString("VALUE");
                    // A null key is only logged here; the check fails later, when decryption or
                    // the comparison does not match.
                    if (cipherKey == null)
                    {
                        System.err.println("Column VALUE with Column NAME: " + name + " in table CXREPOSSYSINFO is empty");
                    }
                }
            }

            // Decrypt errors are handled locally by setting decryptVal to null. The comparison
            // then reports fail, and the closes below still run.
            try
            {
                CxEncryptJavaInterface pswd = new CxEncryptJavaInterface();
                decryptVal = pswd.decrypt(cipherVal, cipherKey);
            }
            catch (EncryptionException e3)
            {
                decryptVal = null;
                result.actual = "fail";
            }

            // The null guard covers a failed decryption and reports it as a mismatch.
            if ((decryptVal != null) && decryptVal.equals(relPswd))
            {
                result.actual = "pass";

                PswdTest.printTrace("Password after decryption  matches  EncryptedPassword- " + cipherVal);
            }
            else
            {
                System.out.println("Error: Password after decryption does not match  EncryptedPassword- " + cipherVal);
                result.actual = "fail";
            }

            stmt.close();
            con.close();

            return result;
        }
        catch (SQLException ex)
        {
            System.err.println("SQLException: " + ex.getMessage());
            result.actual = "fail";
        }
        catch (Exception ex)
        {
            System.err.println("AnyException: " + ex.getMessage());
            result.actual = "fail";
        }

        // Reached only after a caught exception, with actual set to "fail".
        return result;
    }

    // Validates a connector's application password stored in CXREPOSBLOBS
    public static Result validateApplicationPswd(String appName, String appPswd, String appVal, String dbms, String url, String login, String dbPswd)
    {
        Result result = new Result();
        String xmlContent = null;
        result.actual = "fail";

        String cipherVal = null;
        String cipherKey = null;

        Statement stmt = null;
        // Connector definitions are stored as XML blobs of DATASIZE bytes; the cipher value is a
        // property inside that XML.
        String queryString = "select COMPONENTTYPE,ID,DATASIZE,BINARYCONTENT from CXREPOSBLOBS";
        String queryServer = "select NAME,VALUE from CXREPOSSYSINFO";

        try
        {
            Connection con = dbAccess.getCon(dbms, url, login, dbPswd);
            stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(queryString);
            CxPropertyXMLDocHandler xmlHandler = null;

            // Matches rows where COMPONENTTYPE is "Connector" and ID is appName followed by "1";
            // for example, appName "Foo" matches ID "Foo1".
            while (rs.next())
            {
                String app = rs.getString("COMPONENTTYPE");
                String name = rs.getString("ID");
                int dataSize = rs.getInt("DATASIZE");

                if (app.equals("Connector") && name.equals(appName + "1"))
                {
                    InputStream stream = rs.getBinaryStream("BINARYCONTENT");

                    if (stream != null)
                    {
                        int offset = 0;
                        int length = dataSize;
                        int read = 0;
                        // The buffer size comes from DATASIZE, not from the stream, so any bytes
                        // beyond DATASIZE are never read.
                        byte[] binaryContent = new byte[dataSize];

                        try
                        {
                            // Reads until the buffer is full. Example with dataSize 100: the first
                            // read returns 60, leaving offset 60 and length 40; the next returns
                            // 40, leaving length 0. A read of length 0 returns 0, so the length >
                            // 0 test then ends the loop.
                            while (((read = stream.read(binaryContent, offset, length)) != -1) && length > 0)
                            {
                                offset += read;
                                length -= read;
                            }
                        }
                        catch (IOException ioe)
                        {
                            // On an IOException the bytes read so far are kept, and the rest of
                            // the buffer stays zero.
                            System.err.println(ioe.getMessage());
                        }

                        xmlContent = new String(binaryContent);
                    }

                    try
                    {
                        // Deserializes the blob XML into c, serializes c.properties back to XML
                        // text, and gives that text to the property handler under the name
                        // appName.
                        Connector_2 c = new Connector_2();
                        XmlSerializer s = new XmlSerializer();

                        InputStream xmlIn = new ByteArrayInputStream(xmlContent.getBytes("UTF8"));
                        s.deserialize(xmlIn, c);

                        XmlSerializer s2 = new XmlSerializer();
                        StringWriter w = new StringWriter();
                        s2.serialize(c.properties, w);

                        xmlHandler = new CxPropertyXMLDocHandler("Connector", appName, w.toString());

                        // If the connector carries an installID, its value becomes the handler's
                        // key. That key is the one used for decryption below.
                        if ((c.ConfigurationInfo != null) && (c.ConfigurationInfo.installID != null))
                        {
                            xmlHandler.setKey(((XmlEntity) c.ConfigurationInfo.installID).getValue());
                        }

                        w.close();

                        // Takes the property element named appVal at index 0, and uses the first
                        // of its values as the cipher value.
                        Element e = xmlHandler.getPropElement(appVal, 0);

                        ArrayList aL = new ArrayList();

                        if (e != null)
                        {
                            aL = xmlHandler.getPropValues(e);
                        }

                        if ((e != null) && (aL != null) && (aL.size() != 0))
                        {
                            cipherVal = ((String) aL.get(0));
                        }
                        else
                        {
                            System.err.println("Application password is not found in table CxREPOSBLOBS");
                            result.actual = "fail";

                            // Moves on to the next blob row; result stays fail unless a later row
                            // supplies a cipher value.
                            continue;
                        }
                    }
                    catch (Exception e)
                    {
                        System.err.println("Failed to retrieve connector " + appName + " in table CXREPOSBLOB. Reason:" + e.getMessage());
                        result.actual = "fail";
                    }
                }
            }

            // The system-info query runs on a new Statement from the same connection.
            stmt = con.createStatement();

            ResultSet cs = stmt.executeQuery(queryServer);

            while (cs.next())
            {
                String name = cs.getString("NAME");

                // The DBInstallId row only triggers the check. Its VALUE column is never read; the
                // key comes from the connector's installID held by xmlHandler. Without such a row,
                // no decryption happens and the result stays fail.
                if (name.equals("DBInstallId"))
                {
                    cipherKey = xmlHandler.getKey();
                    if (cipherKey == null)
                    {
                        System.err.println("Column VALUE with Column NAME: " + name + " in table CXREPOSSYSINFO is empty");
                        result.actual = "fail";

                        // Skips decryption when the connector supplied no key.
                        continue;
                    }

                    CxEncryptJavaInterface pswd = new CxEncryptJavaInterface();

                    try
                    {
                        decryptVal = pswd.decrypt(cipherVal, cipherKey);
                    }
                    catch (EncryptionException e2)
                    {
                        decryptVal = null;
                        result.actual = "fail";
                    }

                    // Passes only when decryption succeeded and exactly matches appPswd.
                    if ((decryptVal != null) && decryptVal.equals(appPswd))
                    {
                        result.actual = "pass";

                        PswdTest.printTrace("Password after decryption  matches  EncryptedPassword- " + cipherVal);
                    }
                    else
                    {
                        System.out.println("Error: Password after decryption does not match  EncryptedPassword- " + cipherVal);
                        result.actual = "fail";
                    }
                }
            }

            stmt.close();
            con.close();

            return result;
        }
        catch (SQLException ex)
        {
            System.err.println("SQLException: " + ex.getMessage());
        }

        // Reached after an SQLException; actual keeps whatever value was last set before it.
        return result;
    }
}
