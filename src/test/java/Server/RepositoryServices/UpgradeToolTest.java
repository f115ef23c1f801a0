/*
 * Runs UpgradeTool's repository load and export against a fresh cwupgrade_unittest database booted
 * with an ORB. load passes a repository-copy text to PipedUpgradeTool and drains the tool's piped
 * output before it reads the exit code. tool builds an UpgradeTool directly over the engine's
 * repository session for writeToOutput and readFromInput. Tests load definitions, check that a
 * definition without a key fails, export the repository and read parts of it back, and convert an
 * old-version text before loading the result. All tests share one database, so an export also
 * contains whatever earlier tests loaded.
 */
package Server.RepositoryServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.CxEncryptJavaInterface;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.metadata.client.ProcessingInstructions;
import PrideTia.IReposConnector;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import Utilities.UIConsole.PipedConsole;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The repository load of UpgradeTool, run as the deployment of an old repository package runs it
 * (PipedUpgradeTool over the server's repository session), into a repository on this machine's
 * MariaDB.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class UpgradeToolTest
{
    /**
     * A minimal header at version 4.2.0, the same version that boot writes to the configuration
     * file; most loads start with it.
     */
    private static final String HEADER = "[ReposCopy]\nVersion = 4.2.0\nRepositoryID = null\n[End]\n";

    @TempDir
    static Path dir;

    @BeforeAll
    static void bootServer() throws Exception
    {
        assertNotNull(ReposTestServer.boot(dir, "cwupgrade_unittest", true));
    }

    /**
     * Builds one indented [Attribute] section; only the name, type and key flag vary, while
     * cardinality 1, length 255, not foreign and not required stay fixed.
     */
    private static String attribute(String name, String type, boolean isKey)
    {
        return "\t[Attribute]\n\tName = " + name + "\n\tType = " + type + "\n\tCardinality = 1\n\tMaxLength = 255\n"
            + "\tIsKey = " + isKey + "\n\tIsForeignKey = false\n\tIsRequired = false\n\t[End]\n";
    }

    /** Runs the tool over the text and returns its exit code, once its output is drained. */
    private static int load(String text) throws Exception
    {
        // The tool writes into out, and in reads what it wrote; the loop below ends only when the
        // write side is closed.
        PipedOutputStream out = new PipedOutputStream();
        PipedInputStream in = new PipedInputStream(out);
        PipedUpgradeTool tool = new PipedUpgradeTool(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), out);
        tool.upgrade(new ProcessingInstructions());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // Lines are read and discarded; the loop waits until the output closes, and only then is
        // getExitCode read.
        while (reader.readLine() != null) {
            // the tool's progress messages
        }
        return tool.getExitCode();
    }

    /** The tool over the server's repository session, with its console output dropped. */
    private static UpgradeTool tool() throws Exception
    {
        // Console output goes to nullOutputStream, which discards every byte.
        PipedConsole console = new PipedConsole();
        console.SetOutputStream(OutputStream.nullOutputStream());
        // Logs in as admin to the booted engine's session; shutdown sets the engine to null, so
        // this works only between boot and shutdown.
        return new UpgradeTool(EngineGlobals.getEngine().IgetRepositorySession("admin", "null"), new ProcessingInstructions(), console);
    }

    @AfterAll
    static void stopOrb() throws Exception
    {
        ReposTestServer.stopOrb();
        ReposTestServer.shutdown();
    }

    @Test
    void busObjDefinitionIsLoaded() throws Exception
    {
        int exit = load(HEADER + "[BusinessObjectDefinition]\nName = Invoice\nVersion = 1.0.0\n\n"
            + attribute("InvoiceId", "String", true) + attribute("ObjectEventId", "String", false)
            + "\t[Verb]\n\tName = Create\n\t[End]\n[End]\n");

        // Exit code 0 means success; the definition is then read from the repository rather than
        // from the tool.
        assertEquals(0, exit);
        ReposBusObjSpecification back = new ReposBusObjSpecification().retrieve("Invoice");
        assertEquals("1.0.0", back.getEntityVersion().toString());
        assertTrue(back.getAttribute("InvoiceId").getIsKey());
        assertNotNull(back.getVerb("Create"));
    }

    @Test
    void definitionWithoutKeyStopsTheLoad() throws Exception
    {
        // Memo has no key attribute, so the load must end with a non-zero exit and leave nothing
        // stored.
        int exit = load(HEADER + "[BusinessObjectDefinition]\nName = Memo\nVersion = 1.0.0\n\n"
            + attribute("Text", "String", false) + attribute("ObjectEventId", "String", false) + "[End]\n");

        assertNotEquals(0, exit);
        assertThrows(RepositoryException.class, () -> new ReposBusObjSpecification().retrieve("Memo"));
    }

    @Test
    void exportedPasswordIsEncryptedWithTheKeyInItsHeader() throws Exception
    {
        // This header has no RepositoryID line, unlike HEADER, and the load must still succeed.
        assertEquals(0, load("[ReposCopy]\nVersion = 4.2.0\n[End]\n[RelationshipGlobalSystemDefaults]\n"
            + "DatabaseURL = jdbc:mysql://localhost/rel\nDatabaseType = 1\nLoginName = rel\nLoginPassword = secret\n[End]\n"));
        Path out = dir.resolve("export.out");
        tool().writeToOutput(out.toString(), false, null);

        // Group 1 is the RepositoryID from the export header and group 2 is a later LoginPassword
        // value. The greedy [\s\S]* crosses line breaks, so the last LoginPassword line in the
        // file is matched.
        Matcher m = Pattern.compile("RepositoryID = (.*)\\R[\\s\\S]*\\nLoginPassword = (.*)").matcher(Files.readString(out));
        assertTrue(m.find());
        // Decrypting with the header's RepositoryID as the key must return the original password.
        assertEquals("secret", new CxEncryptJavaInterface().decrypt(m.group(2), m.group(1)));
    }

    @Test
    void exportedConnectionPoolSectionLoadsBack() throws Exception
    {
        // Exports the whole repository, then reloads everything from the first [ConnectionPool]
        // section on behind a fresh HEADER; if the export had no such section, indexOf would give
        // −1 and substring would throw.
        Path out = dir.resolve("pools.out");
        tool().writeToOutput(out.toString(), false, null);

        String text = Files.readString(out);
        assertEquals(0, load(HEADER + text.substring(text.indexOf("[ConnectionPool]"))));
    }

    @Test
    void conversionRewritesTheHeaderAsTheCurrentVersion() throws Exception
    {
        // No file old.in is created: the text comes from the stream, and the converted result is
        // read back from the same path with .convert appended.
        Path old = dir.resolve("old.in");
        tool().readFromInput(old.toString(), new ByteArrayInputStream("[ReposCopy]\nVersion = 1.0.0\n[End]\n".getBytes(StandardCharsets.UTF_8)), true);

        // Line separators are normalized to \n first; a 1.0.0 header must come out as 4.2.0 with
        // nothing else added.
        assertEquals("[ReposCopy]\nVersion = 4.2.0\n[End]\n", Files.readString(dir.resolve("old.in.convert")).replace(System.lineSeparator(), "\n"));
    }

    @Test
    void convertedConnectorLoadsBack() throws Exception
    {
        Path old = dir.resolve("conn.in");
        // A 1.0.0 connector with one delta-support entry and a property Host whose attribute b
        // carries type 8, value 2 and description Port; the assertions check that each survives
        // conversion and loading.
        tool().readFromInput(old.toString(), new ByteArrayInputStream(("[ReposCopy]\nVersion = 1.0.0\n[End]\n[Connector]\nName = OldConn\nVersion = 1.0.0\nConfiguredStatus = ACTIVE\n"
                + "[DeltaSupport]\nName = Invoice\nDeltaSupport = true\n[End]\n"
                + "[Property]\nName = Host\nAttrName = a\nAttrValue = 1\nAttrName = b\nAttrType = 8\nAttrValue = 2\nAttrDescription = Port\n[End]\n[End]\n").getBytes(StandardCharsets.UTF_8)), true);

        // The converted file is loaded as it is, without HEADER, since the converted text already
        // contains its own header.
        assertEquals(0, load(Files.readString(dir.resolve("conn.in.convert"))));
        IReposConnector back = EngineGlobals.getEngine().IgetRepositorySession("admin", "null").IgetConnector("OldConn");
        assertEquals("Invoice", back.IgetAllBusObjDeltaSupports().InextElement());
        assertEquals("2", back.IgetProperty("Host").IfindAttribute("b").Ivalue());
        assertEquals(8, back.IgetProperty("Host").IfindAttribute("b").IattrType());
        assertEquals("Port", back.IgetProperty("Host").IfindAttribute("b").Idescription());
    }
}
