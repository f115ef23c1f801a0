package Zenlalor.Dtp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import WelnoRel.ProcessTestDriver;

import org.junit.jupiter.api.Test;

/**
 * A server-side test module loads in the process test driver, as the server hands it out through
 * ItIgetProcessTestDriver, and its method runs by name.
 */
class DtpDateTestsModuleTest
{
    @Test
    void moduleMethodRunsThroughTheProcessTestDriver() throws Exception
    {
        ProcessTestDriver driver = new ProcessTestDriver();
        driver.ItIuseTestModule("Zenlalor.Dtp.DtpDateTests");
        assertEquals(ProcessTestDriver.SUCCESSFUL_METHOD_INVOCATION + "SUCCESS", driver.ItIinvokeMethod("formatTest1"));
    }
}
