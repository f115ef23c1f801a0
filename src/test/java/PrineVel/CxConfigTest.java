/*
 * Each test writes a small configuration text to the temporary directory, reads it through
 * CxConfig and checks what getAttrValue returns per section and attribute. Before every test a
 * two-entry message table is installed in CxContext.msgs, because CxConfig formats its errors from
 * it.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A configuration file in the sectioned form ("[SECTION]" lines, then "name = value"
 * lines) is read by CxConfig into its sections and attributes.
 */
class CxConfigTest
{
    @TempDir
    Path dir;

    @BeforeEach
    void messages() throws IOException
    {
        // CxConfig reports its errors through the global message file.
        Path msgFile = dir.resolve("InterchangeSystem.txt");
        // Each entry is a numeric key line followed by one text line, the layout CxMsgFormat
        // parses.
        Files.write(msgFile, "10\nNo section {1}\n13\nNo attribute {1} in {2}\n".getBytes(StandardCharsets.UTF_8));
        CxContext.msgs = new CxMsgFormat(msgFile.toString(), "", null);
    }

    private CxConfig read(String content) throws Exception
    {
        Path cfg = dir.resolve("InterchangeSystem.cfg");
        Files.write(cfg, content.getBytes(StandardCharsets.UTF_8));
        // The current version is passed; the file itself may still carry no version section, as
        // the third test shows.
        return new CxConfig(cfg.toString(), CxConfig.CONFIG_FILE_CURRENT_VERSION);
    }

    @Test
    void readsAttributesOfEachSection() throws Exception
    {
        // The '#' line is skipped, 'name = value' and 'name=value' are both accepted, and values
        // come back without surrounding spaces.
        CxConfig config = read(
                "[DB_CONNECTIVITY]\n"
                + "DBMS = oracle\n"
                + "# a comment line\n"
                + "MAX_CONNECTIONS = 12\n"
                + "[LOGGING]\n"
                + "LOG_FILE=STDOUT\n");

        assertEquals("oracle", config.getAttrValue("DB_CONNECTIVITY", "DBMS"));
        assertEquals("12", config.getAttrValue("DB_CONNECTIVITY", "MAX_CONNECTIONS"));
        assertEquals("STDOUT", config.getAttrValue("LOGGING", "LOG_FILE"));
        assertTrue(config.isSubSystemDefined("LOGGING"));
    }

    @Test
    void valueIsEverythingAfterTheFirstEqualsSign() throws Exception
    {
        // The value holds more '=' signs, so the line is split only at the first one.
        CxConfig config = read("[REPOSITORY]\nDATA_SOURCE_NAME = jdbc:test://host/db?a=b\n");

        assertEquals("jdbc:test://host/db?a=b", config.getAttrValue("REPOSITORY", "DATA_SOURCE_NAME"));
    }

    @Test
    void fileWithoutVersionSectionIsOfTheOldestVersionAndGetsDefaultLocale() throws Exception
    {
        CxConfig config = read("[LOGGING]\nLOG_FILE = STDOUT\n");

        // Without a version header the reader stores CONFIG_FILE_DEFAULT_VERSION under CW_HEADER
        // and adds a LOCALIZATION section whose LOCALE is the JVM default.
        assertEquals(CxConfig.CONFIG_FILE_DEFAULT_VERSION, config.getAttrValue(CxConfig.CW_HEADER, CxConfig.CW_VERSION));
        assertEquals(Locale.getDefault().toString(), config.getAttrValue("LOCALIZATION", "LOCALE"));
    }

    @Test
    void unknownSectionOrAttributeIsAnError() throws Exception
    {
        CxConfig config = read("[LOGGING]\nLOG_FILE = STDOUT\n");

        // Both a missing section and a missing attribute in an existing section throw rather than
        // return null.
        assertThrows(CxConfigException.class, () -> config.getAttrValue("TRACING", "TRACE_FILE"));
        assertThrows(CxConfigException.class, () -> config.getAttrValue("LOGGING", "TRACE_FILE"));
    }

    @Test
    void attributeBeforeAnySectionIsRejected()
    {
        // An attribute line before any header has no section to go into, so the constructor
        // throws.
        assertThrows(CxConfigException.class, () -> read("LOG_FILE = STDOUT\n[LOGGING]\n"));
    }
}
