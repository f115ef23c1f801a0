// Stand-in for the outside test harness "foundation": starts a command as a separate process.
package foundation;

import java.io.IOException;

public class Runner
{
    /**
     * Starts sCommand. With bWait the call waits for the process and returns its exit code,
     * otherwise it returns 0 at once. With bShowOutput the process writes to this console, else
     * its output is discarded.
     */
    public int runProcess(String[] sCommand, boolean bWait, boolean bShowOutput)
    {
        try
        {
            ProcessBuilder pb = new ProcessBuilder(sCommand);
            if (bShowOutput)
                pb.inheritIO();
            else
                pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process p = pb.start();
            return bWait ? p.waitFor() : 0;
        }
        catch (IOException e)
        {
            Testsystem.ErrorHandler(e);
            return -1;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
