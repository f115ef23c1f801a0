// Stand-in for the outside test utilities "jtsUtility": starts, loads and stops the integration
// server named by the suite setting ApplicationServer as a separate process, and reads the
// server's repository database and message queues.
//
// Suite settings used: ApplicationServer (required), User, Password, ServerConfig (-c file of the
// server), ServerStartTimeout (seconds, default 180), DatabaseURL / DatabaseUser /
// DatabasePassword (JDBC, for the counts and drops), RelationshipTables (SQL LIKE pattern of the
// relationship tables), MQBrokerURL (JMS broker of the queues, e.g. tcp://127.0.0.1:61616).
package jtsUtility;

import foundation.JtsException;
import foundation.Test;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

public class ServerUtility extends GenericUtility
{
    private Process pServer;
    private String sJavaPath = "java";
    private String sAddlClassPath;

    /** The suite settings are read when the utility is used, not here. */
    public ServerUtility(Test tOwner) throws UtilityException
    {
        super(tOwner);
    }

    /** The server's name (suite setting ApplicationServer), or null when the suite lacks it. */
    public String getServerName()
    {
        return setting("ApplicationServer", null);
    }

    private String serverName() throws UtilityException
    {
        String s = getServerName();
        if (s == null)
            throw new UtilityException("The suite file sets no ApplicationServer");
        return s;
    }

    private Vector credentials()
    {
        Vector v = new Vector();
        String sUser = setting("User", null);
        if (sUser != null)
        {
            v.addElement("-u" + sUser);
            String sPwd = setting("Password", null);
            if (sPwd != null)
                v.addElement("-p" + sPwd);
        }
        return v;
    }

    private String[] javaCommand(String sMain, Vector vArgs)
    {
        Vector v = new Vector();
        v.addElement(sJavaPath);
        v.addElement("-cp");
        v.addElement(classPath(sAddlClassPath));
        v.addElement(sMain);
        v.addAll(vArgs);
        String[] s = new String[v.size()];
        v.copyInto(s);
        return s;
    }

    /** Starts the server and waits until it answers. */
    public void startInterchange(String sJavaPath, String sAddlClassPath) throws UtilityException
    {
        this.sJavaPath = sJavaPath == null ? "java" : sJavaPath;
        this.sAddlClassPath = sAddlClassPath;
        String sServerName = serverName();
        Vector vArgs = new Vector();
        vArgs.addElement("-s" + sServerName);
        vArgs.addAll(credentials());
        String sCfg = setting("ServerConfig", null);
        if (sCfg != null)
            vArgs.addElement("-c" + sCfg);
        run(javaCommand("Server.InterchangeServerMain", vArgs), null, false, true);
        pServer = (Process) vSubProcesses.lastElement();
        Vector vProbe = new Vector();
        vProbe.addElement("-s" + sServerName);
        vProbe.addAll(credentials());
        if (!waitUntil(javaCommand("IsServerAlive", vProbe), pServer, Integer.parseInt(setting("ServerStartTimeout", "180"))))
        {
            boolean bDied = !pServer.isAlive();
            killSubProcess();
            throw new UtilityException("Server " + sServerName + (bDied ? " exited while starting" : " did not come up in time"));
        }
    }

    /** Stops the server and waits for its process to end. */
    public void shutdownServer() throws UtilityException
    {
        String sServerName = serverName();
        Vector vArgs = new Vector();
        vArgs.addElement("-s" + sServerName);
        vArgs.addAll(credentials());
        run(javaCommand("StopServer", vArgs), null, true, true);
        if (pServer != null)
        {
            try
            {
                if (!pServer.waitFor(60, java.util.concurrent.TimeUnit.SECONDS))
                    pServer.destroyForcibly();
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            vSubProcesses.removeElement(pServer);
            pServer = null;
        }
    }

    /** Deploys a repository file to the running server. */
    public void loadRepos(String sJavaPath, String sReposFile) throws UtilityException
    {
        if (sJavaPath != null)
            this.sJavaPath = sJavaPath;
        String sServerName = serverName();
        Vector vArgs = new Vector();
        vArgs.addElement("-s" + sServerName);
        vArgs.addElement("-i" + sReposFile);
        vArgs.addElement("--overwrite");
        int rc = run(javaCommand("Quanorio.metadata.DeployTool", vArgs), null, true, true);
        if (rc != 0)
            throw new UtilityException("Loading " + sReposFile + " into " + sServerName + " ended with " + rc);
    }

    private Connection connect() throws UtilityException
    {
        String sUrl = setting("DatabaseURL", null);
        if (sUrl == null)
            throw new UtilityException("The suite file sets no DatabaseURL");
        try
        {
            return DriverManager.getConnection(sUrl, setting("DatabaseUser", null), setting("DatabasePassword", null));
        }
        catch (SQLException e)
        {
            throw new UtilityException("Cannot connect to " + sUrl + ": " + e.getMessage());
        }
    }

    /** Drops every table of the suite's database whose name is like the pattern (in any letter case). */
    public void dropSchema(String sPattern) throws UtilityException
    {
        try (Connection c = connect())
        {
            DatabaseMetaData md = c.getMetaData();
            Set names = new LinkedHashSet();
            String[] sForms = {sPattern, sPattern.toUpperCase(), sPattern.toLowerCase()};
            for (int i = 0; i < sForms.length; i++)
                try (ResultSet rs = md.getTables(c.getCatalog(), null, sForms[i], new String[] {"TABLE"}))
                {
                    while (rs.next())
                        names.add(rs.getString("TABLE_NAME"));
                }
            String q = md.getIdentifierQuoteString().trim();
            try (Statement st = c.createStatement())
            {
                for (Object n : names)
                    st.executeUpdate("DROP TABLE " + q + n + q);
            }
        }
        catch (SQLException e)
        {
            throw new UtilityException("Dropping tables like " + sPattern + ": " + e.getMessage());
        }
    }

    public void dropRelationshipTables() throws UtilityException
    {
        String sPattern = setting("RelationshipTables", null);
        if (sPattern == null)
            throw new UtilityException("The suite file sets no RelationshipTables pattern");
        dropSchema(sPattern);
    }

    private int count(String sTable) throws UtilityException
    {
        try (Connection c = connect(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("select count(*) from " + sTable))
        {
            rs.next();
            return rs.getInt(1);
        }
        catch (SQLException e)
        {
            throw new UtilityException("Counting " + sTable + ": " + e.getMessage());
        }
    }

    /** The events the server holds in work in progress. */
    public int getWIPObjectsCount() throws UtilityException
    {
        return count("CxWIPObjects");
    }

    /** The events the server has kept as failed. */
    public int getFailedEventsCount() throws UtilityException
    {
        return count("CxPBusObjState");
    }

    /** The messages waiting in a queue of the broker that stands for queue manager sQueueManager. */
    public int getCurrDepthInMQQueue(String sQueueManager, String sQueue) throws UtilityException
    {
        String sUrl = setting("MQBrokerURL", null);
        if (sUrl == null)
            throw new UtilityException("The suite file sets no MQBrokerURL for queue manager " + sQueueManager);
        QueueConnection qc = null;
        try
        {
            qc = new ActiveMQConnectionFactory(sUrl).createQueueConnection();
            qc.start();
            QueueSession qs = qc.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            Queue q = qs.createQueue(sQueue);
            QueueBrowser b = qs.createBrowser(q);
            int n = 0;
            for (Enumeration e = b.getEnumeration(); e.hasMoreElements(); e.nextElement())
                n++;
            return n;
        }
        catch (JMSException e)
        {
            throw new UtilityException("Reading the depth of " + sQueue + ": " + e.getMessage());
        }
        finally
        {
            try
            {
                if (qc != null)
                    qc.close();
            }
            catch (JMSException e)
            {
            }
        }
    }
}
