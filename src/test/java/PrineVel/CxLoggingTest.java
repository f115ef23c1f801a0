/*
 * Checks that a CxLogging writes again after resetLogFile: with the config naming the same file,
 * the logger is opened, closed, reset to that path, written to and closed, and the file must then
 * hold the message.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A log file that was closed is opened again by resetLogFile, and later messages go to it.
 */
class CxLoggingTest
{
    @TempDir
    Path dir;

    @Test
    void resetAfterCloseReopensTheLogFile() throws Exception
    {
        Path logFile = dir.resolve("InterchangeSystem.log");
        Path cfg = dir.resolve("InterchangeSystem.cfg");
        Files.write(cfg, ("[LOGGING]\nLOG_FILE = " + logFile + "\n").getBytes(StandardCharsets.UTF_8));
        // The path is relative, so the test must run from the project root.
        CxContext.msgs = new CxMsgFormat("src/main/resources/messages/InterchangeSystem.txt", "", null);
        CxContext.setGlobalConfig(cfg.toString());

        CxLogging log = new CxLogging(logFile.toString(), false);
        log.closeLogFile();
        log.resetLogFile(logFile.toString());
        log.logFormattedMsg("after reset");
        log.closeLogFile();

        assertTrue(new String(Files.readAllBytes(logFile), StandardCharsets.UTF_8).contains("after reset"));
    }
}
