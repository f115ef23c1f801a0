import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExtHelper;

import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposSession;

/**
 * The BO spec tree from its main against a server (own database) holding a spec with an
 * embedded spec: with -r the embedded spec's attributes print one level deeper; an unknown spec
 * ends it with -1.
 */
class boTreeTest {
	private static final String SERVER = "JUnitBoTreeServer";

	@TempDir
	Path home;

	private Process nameService, server;
	private ORB orb;
	private String[] orbProps;

	@AfterEach
	void stop() throws Exception {
		if (orb != null)
			orb.destroy();
		for (Process p : new Process[] { server, nameService })
			if (p != null)
				p.destroyForcibly().waitFor();
	}

	private Process java(Path out, String... args) throws Exception {
		String[] cmd = new String[args.length + 3];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		System.arraycopy(args, 0, cmd, 3, args.length);
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		if (out != null)
			pb.redirectOutput(out.toFile());
		return pb.start();
	}

	private int boTree(String... args) throws Exception {
		String[] cmd = new String[orbProps.length + 1 + args.length];
		System.arraycopy(orbProps, 0, cmd, 0, orbProps.length);
		cmd[orbProps.length] = "boTree";
		System.arraycopy(args, 0, cmd, orbProps.length + 1, args.length);
		Process p = java(home.resolve("tree.out"), cmd);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS), "boTree ended");
		return p.exitValue();
	}

	private IReposBusObjSpecAttr attr(IReposBusObjSpec spec, String name, int pos, String type) throws Exception {
		IReposBusObjSpecAttr a = spec.IcreateEmptyAttribute(name, pos);
		a.IattrType(type);
		return a;
	}

	@Test
	void printsTheAttributeTreeOfASpec() throws Exception {
		Files.createDirectories(home.resolve("messages"));
		Path cfg = home.resolve("InterchangeSystem.cfg");
		try (InputStream in = getClass().getResourceAsStream("/InterchangeSystem.cfg")) {
			Files.writeString(cfg, new String(in.readAllBytes(), "UTF-8").replace("/cwrepos?", "/cwbotreetest?"));
		}
		copyResource("messages/InterchangeSystem.txt", home.resolve("messages/InterchangeSystem.txt"));
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
			db.createStatement().execute("DROP DATABASE IF EXISTS cwbotreetest");
		}
		int port = freePort();
		nameService = java(null, "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort", "" + port);
		waitForLine(nameService.getInputStream(), "Ready.");
		orbProps = new String[] { "-DORBNamingProvider=CosNaming", "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
			"-Dorg.omg.CORBA.ORBInitialPort=" + port, "-Duser.home=" + home };
		server = java(home.resolve("server.out"), orbProps[0], orbProps[1], orbProps[2], orbProps[3],
			"Server.InterchangeServerMain", "-c" + cfg, "-s" + SERVER);
		for (long end = System.currentTimeMillis() + 90000; !Files.readString(home.resolve("server.out")).contains("is ready.")
			&& System.currentTimeMillis() < end && server.isAlive();)
			Thread.sleep(300);

		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
		props.put("org.omg.CORBA.ORBInitialPort", "" + port);
		orb = ORB.init(new String[0], props);
		IEngine engine = IEngineHelper.narrow(NamingContextExtHelper.narrow(
			orb.resolve_initial_references("NameService")).resolve_str(SERVER));
		IReposSession session = engine.IgetRepositorySession("admin", "null");
		IReposBusObjSpec address = session.IcreateEmptyBusObjSpec("TreeAddress");
		address.Iversion("1.0.0");
		IReposBusObjSpecAttr street = attr(address, "Street", 0, "String");
		street.IisKey(true);
		street.ImaxLength(40);
		address.IaddAttribute(street);
		address.IaddAttribute(attr(address, "ObjectEventId", 1, "String"));
		address.IcreateVerb("Create");
		session.IaddBusObjSpec(address);
		IReposBusObjSpec customer = session.IcreateEmptyBusObjSpec("TreeCustomer");
		customer.Iversion("1.0.0");
		IReposBusObjSpecAttr name = attr(customer, "Name", 0, "String");
		name.IisKey(true);
		name.ImaxLength(40);
		customer.IaddAttribute(name);
		IReposBusObjSpecAttr home_ = attr(customer, "HomeAddress", 1, "TreeAddress");
		home_.Icardinality("1");
		home_.IbusObjRefVersion("1.0.0");
		customer.IaddAttribute(home_);
		customer.IaddAttribute(attr(customer, "ObjectEventId", 2, "String"));
		customer.IcreateVerb("Create");
		session.IaddBusObjSpec(customer);
		engine.Irelease(session);

		assertEquals(0, boTree("-s" + SERVER, "-r", "-bTreeCustomer"), () -> read("tree.out"));
		String out = read("tree.out");
		assertTrue(out.contains("TreeCustomer\n"
			+ "|--- Name\t\t\t\t(String)\n"
			+ "+--- HomeAddress\t\t\t(TreeAddress)[1]\n"
			+ "\t|--- Street\t\t\t\t(String)\n"
			+ "\t|--- ObjectEventId\t\t\t(String)\n"
			+ "|--- ObjectEventId\t\t\t(String)\n"), out);

		assertEquals(-1 & 0xff, boTree("-s" + SERVER, "-bNoSuchSpec"));
		assertTrue(read("tree.out").contains("Server error: "), read("tree.out"));
	}

	private String read(String file) {
		try {
			return Files.readString(home.resolve(file));
		} catch (Exception e) {
			return "";
		}
	}
}
