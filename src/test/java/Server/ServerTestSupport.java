/*
 * Sets up the shared environment for tests that run the name service, a server, a connector agent
 * or the SNMP agent as separate JVMs. The constructor prepares the home directory and points the
 * copied cfg at this run's database and name service port. It then starts a transient name service
 * and opens a client ORB on it. start wraps the constructor and can also boot a server. Every
 * child is launched through java, which records it so stop can end the children in reverse order,
 * destroy the ORB and drop the database. A child counts as ready once a known line appears in its
 * output file, and the latest server, engine and agent are kept in public fields for the tests.
 */
package Server;

import PrideTia.ICwServerException;
import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnector;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * What the tests that start a name service, the server or an agent as child processes share: a free port,
 * a shipped resource copied into the test's home directory, waiting for a process's ready line, and the start
 * itself: start() launches the name service and the server as the README does, in a home directory of the
 * test's own, with the shipped cfg pointed at that name service and at a database of the test's own.
 */
public final class ServerTestSupport
{
    /** The user.home of the children: the cfg, the message catalogues and their output files. */
    public final Path home;
    /** The port of the name service. */
    public final int port;
    /**
     * The client ORB on this name service, used to resolve engines and agents by name.
     */
    public final ORB orb;
    public final NamingContextExt names;
    /** The database of the server's cfg. */
    public final String database;
    /** The server started last, and its engine. */
    public Process server;
    public IEngine engine;
    /** The connector agent started last. */
    public Process agent;
    /**
     * Every child in start order, so stop can end them last first.
     */
    private final List<Process> processes = new ArrayList<>();

    private ServerTestSupport(Path home, String database) throws Exception
    {
        this.home = home;
        this.port = freePort();
        // Appending the port makes the name unique to this run; for example, cwoptions with port
        // 40123 becomes cwoptions40123.
        this.database = database == null ? null : database + port;
        // Without a database, home is left as given and only the name service is started.
        if (database != null) {
            // the server's home: its cfg on this name service and on a database of this run, dropped first
            Files.createDirectories(home.resolve("messages"));
            Files.createDirectories(home.resolve("DLMs").resolve("messages"));
            Files.createDirectories(home.resolve("export")); // the export work directory, which nothing creates
            copyResource("InterchangeSystem.cfg", cfg());
            // Rewrites the copied cfg in place as plain text: the database in the JDBC URL becomes
            // this run's database, and the value 14500 becomes this run's port. Each replacement
            // only takes effect if the cfg contains that exact fragment.
            Files.writeString(cfg(), Files.readString(cfg()).replace("/cwrepos?", "/" + this.database + "?")
                .replace("= 14500", "= " + port));
            copyResource("messages/InterchangeSystem.txt", home.resolve("messages").resolve("InterchangeSystem.txt"));
            copyResource("DLMs/messages/CwMapMessages.txt",
                home.resolve("DLMs").resolve("messages").resolve("CwMapMessages.txt"));
            // Dropped before first use, so a database left over under the same name starts empty.
            dropDatabase();
        }
        // stderr is merged into stdout, so the ready line is found in one stream whichever stream
        // it is printed on.
        Process nameService = new ProcessBuilder(command("com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(port))).redirectErrorStream(true).start();
        processes.add(nameService);
        // Blocks until the ready line appears, so the ORB below never resolves against a name
        // service that is still starting; throws if the process ends first.
        waitForLine(nameService.getInputStream(), "Ready.");
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        // No arguments are passed, so the host and port come only from the properties.
        orb = ORB.init(new String[0], props);
        names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    }

    /**
     * Starts a name service on a free port and an ORB on it. With a database (a name the port is
     * appended to), home is made the server's home; with a server name, that server is started too.
     */
    public static ServerTestSupport start(Path home, String database, String serverName) throws Exception
    {
        ServerTestSupport started = new ServerTestSupport(home, database);
        if (serverName != null) {
            // If the server start fails, including an AssertionError from await, the name service
            // is ended and the database dropped before the error is rethrown, so no child outlives
            // a failed setup.
            try {
                started.startServer(serverName);
            } catch (Exception | AssertionError e) {
                started.stop();
                throw e;
            }
        }
        return started;
    }

    public Path cfg()
    {
        return home.resolve("InterchangeSystem.cfg");
    }

    /** The options that point a child at the name service, and its home. */
    public List<String> naming()
    {
        return Arrays.asList("-DORBNamingProvider=CosNaming", "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
            "-Dorg.omg.CORBA.ORBInitialPort=" + port, "-Duser.home=" + home);
    }

    /** A Java child with the naming options; args are its JVM options, main class and arguments. */
    public Process java(String out, String... args) throws Exception
    {
        // command gives the java binary and the classpath. The naming -D options follow them,
        // ahead of args, so every -D in args still comes before the main class.
        List<String> command = command();
        command.addAll(naming());
        command.addAll(Arrays.asList(args));
        // stderr and stdout both go to the file, so a ready line or an error from either stream
        // lands where await and read poll.
        Process p = new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(home.resolve(out).toFile()).start();
        // Recorded here so stop ends the child even when the test does not.
        processes.add(p);
        return p;
    }

    /**
     * Starts InterchangeServerMain with the cfg under the given name (options that start with -D go to
     * its JVM, the others to the server) and returns its engine once it is ready; output in name.out.
     */
    public IEngine startServer(String name, String... options) throws Exception
    {
        List<String> args = new ArrayList<>();
        List<String> serverArgs = new ArrayList<>(Arrays.asList("Server.InterchangeServerMain", "-c" + cfg(), "-s" + name));
        // Each -D option is kept before the main class, where the child JVM takes it as a system
        // property; every other option follows as a server argument. For example, -DTEAgent=5000
        // and -uadmin give -DTEAgent=5000 Server.InterchangeServerMain -c… -s… -uadmin.
        for (String option : options) {
            (option.startsWith("-D") ? args : serverArgs).add(option);
        }
        args.addAll(serverArgs);
        server = java(name + ".out", args.toArray(new String[0]));
        await(server, name + ".out", "Interchange Server " + name + " is ready.");
        // The name is resolved only after the ready line, since the engine is bound in the name
        // service under the server's own name.
        engine = IEngineHelper.narrow(names.resolve_str(name));
        return engine;
    }

    /**
     * Activates and starts the controller of a connector stored and loaded in the server, then starts the
     * connector agent (JalvoDor.AppEnd -b) with the connector class; returns the agent once it is exported.
     */
    public IConnAgent startAgent(IEngine engine, String serverName, String connector, String connectorClass)
        throws Exception
    {
        return startAgent(engine, serverName, connector, connectorClass, "agent.out");
    }

    /** As startAgent above, with the agent's output in the given file of home. */
    public IConnAgent startAgent(IEngine engine, String serverName, String connector, String connectorClass,
        String out) throws Exception
    {
        // The controller is activated and started before the agent process is launched.
        startController(engine.IgetConnector(connector));
        agent = java(out, "JalvoDor.AppEnd", "-n" + connector, "-s" + serverName,
            "-l" + connectorClass, "-c" + cfg(), "-b");
        // Polls every 300 ms for up to two minutes for the agent's name, which joins the server
        // name, the connector name and Agent; for example, server S and connector C give SAgent
        // after C, i.e. SCAgent. The loop stops early if the agent process dies.
        for (long agentBy = System.currentTimeMillis() + 120000; agent.isAlive() && System.currentTimeMillis() < agentBy;
             Thread.sleep(300)) {
            try {
                return IConnAgentHelper.narrow(names.resolve_str(serverName + connector + "Agent"));
            } catch (org.omg.CosNaming.NamingContextPackage.NotFound notYet) {
                // not exported yet
            }
        }
        // Reached either on timeout or after the agent exited without exporting its name.
        throw new AssertionError("agent not exported; output in " + home.resolve(out));
    }

    /** Activates and starts a connector's controller. */
    public static void startController(IConnector controller) throws Exception
    {
        controller.Iactivate();
        // Refused while the freshly loaded controller still recovers its events, so tried again
        // as the connector tools do.
        for (long startBy = System.currentTimeMillis() + 30000; ; Thread.sleep(300)) {
            try {
                controller.IStart();
                break;
            } catch (ICwServerException recovering) {
                if (System.currentTimeMillis() > startBy) {
                    throw recovering;
                }
            }
        }
    }

    /**
     * Starts the SNMP agent on a UDP port, with valredor.dir = home holding its cfg, message file and MIB,
     * and its CORBA service under the given name; returns it once that service is started.
     */
    public Process startSnmpAgent(String service, int snmpPort) throws Exception
    {
        // Files.writeString creates the cfg file but not its parent, so the config directory is
        // created first.
        Files.createDirectories(home.resolve("snmp").resolve("config"));
        copyResource("snmp/cwsnmpagent.mib", home.resolve("snmp/cwsnmpagent.mib"));
        copyResource("snmp/cwsnmpagent.txt", home.resolve("snmp/cwsnmpagent.txt"));
        Files.writeString(home.resolve("snmp/config/cwsnmpagent.cfg"),
            "[SNMP_AGENT]\nPort=" + snmpPort + "\nPollInterval=30\nTraceLevel=1\n");
        // The output goes to agent.out, but readiness is read from the agent's log under home.
        Process agent = java("agent.out", "-Dvalredor.dir=" + home, "-Dservice.name=" + service,
            "com.ibm.snmp.CWSnmpAgent", "-m", home.resolve("snmp/cwsnmpagent.mib").toString());
        await(agent, "snmp/log/cwsnmpagent.log", "CORBA service " + service + " started");
        return agent;
    }

    /** The text of a file in home; empty while it is not there. */
    public String read(String file)
    {
        // Any failure, such as a missing file, reads as empty text, so callers polling with
        // contains just see no match yet.
        try {
            return Files.readString(home.resolve(file), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Ends the children (the one started last first), the ORB, and drops the database. */
    public void stop() throws Exception
    {
        orb.destroy();
        // Reverse order ends agents and servers before the name service, which was started first.
        // Each child gets ten seconds after destroy before it is killed forcibly.
        for (int i = processes.size() - 1; i >= 0; i--) {
            Process p = processes.get(i);
            if (p.isAlive()) {
                p.destroy();
                if (!p.waitFor(10, TimeUnit.SECONDS)) {
                    p.destroyForcibly().waitFor();
                }
            }
        }
        // Runs only after the loop has waited for every child to exit, so the drop comes after all
        // servers are gone.
        if (database != null) {
            dropDatabase();
        }
    }

    /** Waits up to two minutes, while the process lives, for a line of its output file. */
    private void await(Process p, String out, String text) throws Exception
    {
        // Polls every 300 ms and stops when the text appears, the process exits, or two minutes
        // pass.
        for (long end = System.currentTimeMillis() + 120000; !read(out).contains(text)
             && p.isAlive() && System.currentTimeMillis() < end; ) {
            Thread.sleep(300);
        }
        // Checked once more after the loop, so a process that wrote the line and then exited still
        // counts as ready.
        if (!read(out).contains(text)) {
            throw new AssertionError("no \"" + text + "\"; output in " + home.resolve(out));
        }
    }

    private void dropDatabase() throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
            // The name is concatenated rather than bound, and is always the given name plus the
            // port. IF EXISTS makes the drop a no-op when there is no such database.
            db.createStatement().execute("DROP DATABASE IF EXISTS " + database);
        }
    }

    private static List<String> command(String... args)
    {
        // The child runs the same java binary as this JVM, with the surefire test classpath when
        // that property is set and this JVM's classpath otherwise, so children see the test
        // classes and resources.
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
        command.addAll(Arrays.asList(args));
        return command;
    }

    public static void copyResource(String name, Path target) throws Exception
    {
        // The resource is looked up on the test classpath, and an existing target is overwritten.
        try (InputStream in = ServerTestSupport.class.getClassLoader().getResourceAsStream(name)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static int freePort() throws Exception
    {
        // Port 0 lets the system choose a free port, which is read before the socket closes.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    public static void waitForLine(InputStream in, String expected) throws Exception
    {
        // Decodes with the platform charset; a line matches only when its trimmed text equals
        // expected exactly.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().equals(expected)) {
                return;
            }
        }
        // The stream ended, meaning the process closed its output without printing the line.
        throw new IllegalStateException("process ended before " + expected);
    }
}
