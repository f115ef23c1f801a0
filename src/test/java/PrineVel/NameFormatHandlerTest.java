/*
 * Installs a one-entry message table and checks that getBO on an empty text throws
 * BOFormatException within ten seconds instead of running on.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The name format data handler reads a business object from its property-file text.
 */
class NameFormatHandlerTest
{
    @TempDir
    Path dir;

    @Test
    void emptyTextIsAFormatErrorNotAHang() throws Exception
    {
        Path msgFile = dir.resolve("InterchangeSystem.txt");
        Files.write(msgFile, "27004\nThe business object text ends too early at line {1}.\n".getBytes(StandardCharsets.UTF_8));
        CxContext.msgs = new CxMsgFormat(msgFile.toString(), "", null);

        // assertTimeoutPreemptively runs the call on another thread and fails after ten seconds,
        // so a loop that never ends fails the test instead of stalling the build.
        assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> assertThrows(BOFormatException.class, () -> new NameFormatHandler().getBO("", null)));
    }
}
