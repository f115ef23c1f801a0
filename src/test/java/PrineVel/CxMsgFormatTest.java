/*
 * Each test writes a message file to the temporary directory, builds a CxMsgFormat over it and
 * checks what getMsg, getExpl and generateMsg return. The tag goes in front of every formatted
 * message but not of explanations. A locale argument makes the constructor look for files named
 * base_locale before the base file.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Messages are read from a message file (a numeric key line, the text lines, an optional
 * [EXPL] part) and formatted with their parameters behind the tag.
 */
class CxMsgFormatTest
{
    @TempDir
    Path dir;

    private String writeFile(String name, String content) throws IOException
    {
        Path file = dir.resolve(name);
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    @Test
    void formatsNumberedParametersInTheirPlaces() throws IOException
    {
        String file = writeFile("msgs.txt", "1000\nCopied {2} rows from {1}.\n");
        // createParamList fills {1} and {2} in argument order, so "12" lands in {2} even though
        // that token comes first in the text.
        CxMsgFormat msgs = new CxMsgFormat(file, "Tag: ", null);

        assertEquals("Tag: Copied 12 rows from ORDERS.",
                     msgs.getMsg(1000, CxMsgFormat.createParamList("ORDERS", "12")));
    }

    @Test
    void tokenWithoutParameterStaysInTheMessage() throws IOException
    {
        String file = writeFile("msgs.txt", "7\nFrom {1} to {2}\n");
        CxMsgFormat msgs = new CxMsgFormat(file, "", null);

        // With only one parameter, {2} has no value and stays as written.
        CxVector params = new CxVector();
        params.addElement("A");
        assertEquals("From A to {2}", msgs.getMsg(7, params));
    }

    @Test
    void textEndsAtExplanationAndNextKeyAndSkipsComments() throws IOException
    {
        String file = writeFile("msgs.txt",
                "# system messages\n"
                + "100\n"
                + "First part\n"
                + "# not part of the text\n"
                + " and rest\n"
                + "[EXPL]\n"
                + "Why it happens.\n"
                + "200\n"
                + "Second\n");
        CxMsgFormat msgs = new CxMsgFormat(file, "T ", null);

        assertEquals("T First part and rest", msgs.getMsg(100));
        assertEquals("Why it happens.", msgs.getExpl(100).getExpl());
        assertEquals("T Second", msgs.getMsg(200));
        // A message with no [EXPL] part gives an empty explanation, not null.
        assertEquals("", msgs.getExpl(200).getExpl());
    }

    @Test
    void unknownKeyGivesNotFoundText() throws IOException
    {
        String file = writeFile("msgs.txt", "1\nOne\n");
        CxMsgFormat msgs = new CxMsgFormat(file, "T ", null);

        assertTrue(msgs.msgExists(1));
        assertFalse(msgs.msgExists(2));
        // An unknown key yields a fixed text naming the key and the file, still behind the tag.
        assertEquals("T Message key 2 :: " + file + " does not contain the text for this message.",
                     msgs.getMsg(2));
    }

    @Test
    void generatedMessageCarriesKeyTypeAndText() throws IOException
    {
        String file = writeFile("msgs.txt", "55\nConnector {1} is down\n");
        CxMsgFormat msgs = new CxMsgFormat(file, "Srv ", null);

        CxExceptionObject msg = msgs.generateMsg(55, CxMsgFormat.XRD_ERROR, "Orders");
        assertEquals(55, msg.getMsgNumber());
        assertEquals(CxMsgFormat.XRD_ERROR, msg.getMsgType());
        assertEquals("Srv Connector Orders is down", msg.getMsg());
    }

    @Test
    void fileOfTheLocaleIsPreferredThenShorterLocales() throws IOException
    {
        writeFile("msgs.txt", "1\nHello\n");
        writeFile("msgs_fr.txt", "1\nBonjour\n");
        String base = dir.resolve("msgs.txt").toString();

        // No msgs_fr_CA.txt exists, so the country is dropped and msgs_fr.txt is taken. For de_DE
        // neither a de_DE nor a de file exists, so the base file is used.
        CxMsgFormat french = new CxMsgFormat(base, "", "fr_CA");
        assertEquals(dir.resolve("msgs_fr.txt").toString(), french.getMsgFileName());
        assertEquals("Bonjour", french.getMsg(1));

        CxMsgFormat german = new CxMsgFormat(base, "", "de_DE");
        assertEquals(base, german.getMsgFileName());
        assertEquals("Hello", german.getMsg(1));
    }
}
