// Stand-in for the outside test utilities "jtsUtility": starts and stops the connector agent of
// one connector of the suite's server (ApplicationServer) as a separate process.
// Suite setting AgentStartTimeout: seconds to wait for the agent (default 180).
package jtsUtility;

import foundation.Test;

import java.util.StringTokenizer;
import java.util.Vector;

public class AgentUtility extends GenericUtility
{
    /** The connector whose agent this utility runs. */
    public String agentName;

    private Process pAgent;
    private String sJavaPath = "java";

    public AgentUtility(Test tOwner, String sConnectorName) throws UtilityException
    {
        super(tOwner);
        agentName = sConnectorName;
    }

    /** The suite's server (setting ApplicationServer), read when the agent is used. */
    private String serverName() throws UtilityException
    {
        String s = setting("ApplicationServer", null);
        if (s == null)
            throw new UtilityException("The suite file sets no ApplicationServer");
        return s;
    }

    private String[] javaCommand(String sMain, String[] sArgs)
    {
        String[] s = new String[sArgs.length + 4];
        s[0] = sJavaPath;
        s[1] = "-cp";
        s[2] = classPath(null);
        s[3] = sMain;
        System.arraycopy(sArgs, 0, s, 4, sArgs.length);
        return s;
    }

    /**
     * Starts the agent with the given agent arguments (for example "-l<connector class>
     * -n<connector>") in sWorkDir and waits until it answers.
     */
    public void startAgent(String sAgentArgs, String sJavaPath, String sWorkDir) throws UtilityException
    {
        this.sJavaPath = sJavaPath == null ? "java" : sJavaPath;
        String sServerName = serverName();
        Vector v = new Vector();
        boolean bName = false, bServer = false;
        for (StringTokenizer st = new StringTokenizer(sAgentArgs == null ? "" : sAgentArgs); st.hasMoreTokens(); )
        {
            String t = st.nextToken();
            bName |= t.startsWith("-n");
            bServer |= t.startsWith("-s");
            v.addElement(t);
        }
        if (!bName)
            v.addElement("-n" + agentName);
        if (!bServer)
            v.addElement("-s" + sServerName);
        String[] sArgs = new String[v.size()];
        v.copyInto(sArgs);
        run(javaCommand("JalvoDor.AppEnd", sArgs), sWorkDir, false, true);
        pAgent = (Process) vSubProcesses.lastElement();
        String[] sProbe = javaCommand("IsConnectorAgentAlive", new String[] {"-a" + agentName, "-s" + sServerName});
        if (!waitUntil(sProbe, pAgent, Integer.parseInt(setting("AgentStartTimeout", "180"))))
        {
            boolean bDied = !pAgent.isAlive();
            killSubProcess();
            throw new UtilityException("Agent " + agentName + (bDied ? " exited while starting" : " did not come up in time"));
        }
    }

    /** Stops the agent and waits for its process to end. */
    public void shutdownAgent() throws UtilityException
    {
        String sServerName = serverName();
        run(javaCommand("StopAgent", new String[] {"-a" + agentName, "-s" + sServerName}), null, true, true);
        if (pAgent != null)
        {
            try
            {
                if (!pAgent.waitFor(60, java.util.concurrent.TimeUnit.SECONDS))
                    pAgent.destroyForcibly();
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            vSubProcesses.removeElement(pAgent);
            pAgent = null;
        }
    }
}
