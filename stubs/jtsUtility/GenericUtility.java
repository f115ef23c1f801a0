// Stand-in for the outside test utilities "jtsUtility": runs commands and keeps the processes it
// started for a test, so that they can be killed; Windows services through "sc".
package jtsUtility;

import foundation.JtsException;
import foundation.Test;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class GenericUtility
{
    /** The test whose suite settings configure this utility. */
    protected Test tOwner;
    /** The processes started and not yet seen to end. */
    protected Vector vSubProcesses = new Vector();

    public GenericUtility(Test tOwner)
    {
        this.tOwner = tOwner;
    }

    /** A suite setting, or the default when the suite file lacks it. */
    protected String setting(String sKey, String sDefault)
    {
        try
        {
            return tOwner == null ? sDefault : tOwner.getConfig(sKey);
        }
        catch (JtsException e)
        {
            return sDefault;
        }
    }

    /**
     * Runs a command line through the system shell (so redirections work). With bWait it waits
     * and returns the exit code, else it returns 0 and keeps the process. With bEcho the command's
     * output goes to this console, else it is discarded.
     */
    public int runCommand(String sCommand, boolean bWait, boolean bEcho) throws UtilityException
    {
        String[] sShell = isWindows() ? new String[] {"cmd", "/c", sCommand} : new String[] {"sh", "-c", sCommand};
        return run(sShell, null, bWait, bEcho);
    }

    /** Starts a program; see runCommand for bWait and bEcho. */
    protected int run(String[] sCommand, String sWorkDir, boolean bWait, boolean bEcho) throws UtilityException
    {
        ProcessBuilder pb = new ProcessBuilder(sCommand);
        if (sWorkDir != null)
            pb.directory(new File(sWorkDir));
        if (bEcho)
            pb.inheritIO();
        else
            pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
        try
        {
            Process p = pb.start();
            if (!bWait)
            {
                vSubProcesses.addElement(p);
                return 0;
            }
            return p.waitFor();
        }
        catch (IOException e)
        {
            throw new UtilityException("Cannot run " + String.join(" ", sCommand) + ": " + e.getMessage());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new UtilityException("Interrupted while running " + String.join(" ", sCommand));
        }
    }

    /** Kills every process this utility started that still runs. */
    public void killSubProcess()
    {
        for (int i = 0; i < vSubProcesses.size(); i++)
        {
            Process p = (Process) vSubProcesses.elementAt(i);
            if (p.isAlive())
                p.destroyForcibly();
        }
        vSubProcesses.removeAllElements();
    }

    public void startNTService(String sHost, String sService) throws UtilityException
    {
        serviceCommand(sHost, "start", sService);
    }

    public void stopNTService(String sHost, String sService) throws UtilityException
    {
        serviceCommand(sHost, "stop", sService);
    }

    public boolean isNTServiceUp(String sHost, String sService) throws UtilityException
    {
        return serviceState(sHost, sService).indexOf("RUNNING") >= 0;
    }

    public boolean isNTServiceDown(String sHost, String sService) throws UtilityException
    {
        return serviceState(sHost, sService).indexOf("STOPPED") >= 0;
    }

    private int serviceCommand(String sHost, String sVerb, String sService) throws UtilityException
    {
        if (!isWindows())
            throw new UtilityException("Windows services can only be controlled on Windows (" + sVerb + " " + sService + ")");
        return run(new String[] {"sc", "\\\\" + sHost, sVerb, sService}, null, true, false);
    }

    private String serviceState(String sHost, String sService) throws UtilityException
    {
        if (!isWindows())
            throw new UtilityException("Windows services can only be queried on Windows (" + sService + ")");
        try
        {
            Process p = new ProcessBuilder("sc", "\\\\" + sHost, "query", sService).redirectErrorStream(true).start();
            String s = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return s;
        }
        catch (IOException e)
        {
            throw new UtilityException("Cannot query service " + sService + ": " + e.getMessage());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new UtilityException("Interrupted while querying service " + sService);
        }
    }

    static boolean isWindows()
    {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /** This JVM's class path, extended by sAddl when given. */
    static String classPath(String sAddl)
    {
        String cp = System.getProperty("java.class.path");
        return sAddl == null || sAddl.trim().length() == 0 ? cp : cp + File.pathSeparator + sAddl.trim();
    }

    /** Polls a readiness command (exit 0 = ready) until it succeeds, the process dies or time runs out. */
    protected boolean waitUntil(String[] sProbe, Process pWatched, int iSeconds) throws UtilityException
    {
        long lEnd = System.currentTimeMillis() + iSeconds * 1000L;
        while (System.currentTimeMillis() < lEnd)
        {
            if (pWatched != null && !pWatched.isAlive())
                return false;
            if (run(sProbe, null, true, false) == 0)
                return true;
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
