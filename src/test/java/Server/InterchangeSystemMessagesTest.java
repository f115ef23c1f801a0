/*
 * Checks that the server's message catalogue, read from the test class path under the name
 * InterchangeServerMain uses, loads with its index built and fills parameters in the order given,
 * whether they are passed as separate arguments or as a list from createParamList.
 */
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
        // Class-path resource names always use '/', so the platform separator in the constant is
        // replaced before the lookup.
        File file = new File(InterchangeSystemMessagesTest.class.getClassLoader()
            .getResource(InterchangeServerMain.ICS_MESSAGE_FILE_NAME.replace(File.separatorChar, '/'))
            .toURI());
        // Each test builds its own catalogue here, so no formatter state is shared between tests.
        CxMsgFormat msgs = new CxMsgFormat(file.getPath(), "", null);
        assertTrue(msgs.wasMsgsIndexCreated());
        return msgs;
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
