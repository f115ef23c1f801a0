/*
 * Runs PswdSuite's main in-process on the suite file shipped in the source tree. It writes the
 * results file into a JUnit temporary directory and checks that the one encryption test passed and
 * nothing failed.
 */
package Quanorio.PasswordTests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The password suite runs from its main with the suite file that ships beside it: the harness
 * reads the suite and spec files, builds PswdScript and PswdTest, and records the encryption
 * round trip in the results file.
 */
class PswdSuiteTest
{
    @Test
    void shippedSuiteRunsTheEncryptionRoundTrip(@TempDir Path dir) throws Exception
    {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        Path suite = Paths.get("src/main/java/Quanorio/PasswordTests/PswdSuite.suite");
        // -d is the output directory and -r names the results file inside it, which is why the log
        // is read from dir below.
        PswdSuite.main(new String[] {"-d" + dir, "-s" + suite, "-rPswdSuite.log", "-nPswdSuite"});
        String log = new String(Files.readAllBytes(dir.resolve("PswdSuite.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("Test-testEncryption\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }
}
