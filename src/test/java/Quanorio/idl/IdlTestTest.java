package Quanorio.idl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import foundation.Result;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An IdlTest built from its spec runs its TestEnter methods on the utility before the method
 * under test.
 */
class IdlTestTest
{
    @Test
    void aVoidTestEnterMethodLetsTheTestRun(@TempDir Path dir) throws Exception
    {
        // addScheduleEntries returns nothing; with empty arrays it adds no entries.
        String arrays = "STRINGARRAY ARRAYEND ".repeat(10).trim();
        Path spec = dir.resolve("Idl.spec");
        Files.write(spec, ("[setString]\nClass=IdlUtility\nMethod=setString\nParameterList=quanorio\n"
            + "TestEnter.Method1.TestEnterMethodClass=IdlUtility\n"
            + "TestEnter.Method1.TestEnterMethod=addScheduleEntries\n"
            + "TestEnter.Method1.TestEnterMethodParameterList=" + arrays + "\nResult=quanorio\n")
            .getBytes(StandardCharsets.UTF_8));
        IdlScript script = new IdlScript("Idl", spec.toString(), dir.resolve("Idl.log").toString(), "ICS", "admin", "null", "UTF-8");
        IdlTest test = (IdlTest) script.vTests.elementAt(0);
        test.TestEnter();
        Result result = test.Test();
        assertEquals("quanorio", result.actual);
    }
}
