package Server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.CxMsgFormat;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * The server's message catalogue, as InterchangeServerMain loads it, read through CxMsgFormat.
 */
class InterchangeSystemMessagesTest
{
    private static CxMsgFormat catalogue() throws Exception
    {
        File file = new File(InterchangeSystemMessagesTest.class.getClassLoader()
            .getResource(InterchangeServerMain.ICS_MESSAGE_FILE_NAME.replace(File.separatorChar, '/'))
            .toURI());
        CxMsgFormat msgs = new CxMsgFormat(file.getPath(), "", null);
        assertTrue(msgs.wasMsgsIndexCreated());
        return msgs;
    }

    @Test
    void everyStartMessageHasText() throws Exception
    {
        CxMsgFormat msgs = catalogue();
        // The messages that InterchangeServerMain and the Engine constructor generate.
        int[] startMessages = {9, 20, 21, 22, 23, 24, 25, 71, 85, 89, 104, 108, 2788, 30008, 80015};
        for (int key : startMessages) {
            assertTrue(msgs.msgExists(key), "message " + key);
        }
    }

    @Test
    void parametersAreFilledInTheirOrder() throws Exception
    {
        CxMsgFormat msgs = catalogue();
        assertEquals("Starting Interchange Server ValreDor, version 4.2.1.7.",
            msgs.generateMsg(22, 5, "ValreDor", "4.2.1.7").getMsg());
        assertEquals("Error in configuration file a.cfg at line 3: x",
            msgs.generateMsg(11, 7, CxMsgFormat.createParamList("a.cfg", "3", "x")).getMsg());
    }
}
