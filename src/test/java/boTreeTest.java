/*
 * Builds two business object specs through the repository session of a started server:
 * TreeAddress, and TreeCustomer, whose HomeAddress attribute holds a TreeAddress. It then runs the
 * boTree main as a child JVM and checks the printed tree and the exit status. boTree() puts the
 * tool name before the arguments and waits up to a minute for the exit value. attr() makes an
 * empty attribute at a position and sets its type but leaves adding it to the caller.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Server.ServerTestSupport;

import PrideTia.IEngine;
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

	private ServerTestSupport started;

	@AfterEach
	void stop() throws Exception {
		if (started != null)
			started.stop();
	}

	private int boTree(String... args) throws Exception {
		String[] cmd = new String[1 + args.length];
		cmd[0] = "boTree";
		System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = started.java("tree.out", cmd);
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
		started = ServerTestSupport.start(home, "cwbotreetest", SERVER);
		IEngine engine = started.engine;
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
		// The attribute's type is the other spec's name, with cardinality 1 and that spec's
		// version; in the expected tree this shows as (TreeAddress)[1] with the address's
		// attributes one tab deeper.
		IReposBusObjSpecAttr home_ = attr(customer, "HomeAddress", 1, "TreeAddress");
		home_.Icardinality("1");
		home_.IbusObjRefVersion("1.0.0");
		customer.IaddAttribute(home_);
		customer.IaddAttribute(attr(customer, "ObjectEventId", 2, "String"));
		customer.IcreateVerb("Create");
		session.IaddBusObjSpec(customer);
		engine.Irelease(session);

		// The supplier reads tree.out only if the assertion fails, so a failure shows the tool's
		// own output.
		assertEquals(0, boTree("-s" + SERVER, "-r", "-bTreeCustomer"), () -> started.read("tree.out"));
		String out = started.read("tree.out");
		// The tree uses tabs for both indentation and alignment, and the attribute that holds the
		// embedded spec is marked +--- instead of |---.
		assertTrue(out.contains("TreeCustomer\n"
			+ "|--- Name\t\t\t\t(String)\n"
			+ "+--- HomeAddress\t\t\t(TreeAddress)[1]\n"
			+ "\t|--- Street\t\t\t\t(String)\n"
			+ "\t|--- ObjectEventId\t\t\t(String)\n"
			+ "|--- ObjectEventId\t\t\t(String)\n"), out);

		// Where only the low byte of an exit status survives, an exit of -1 reads back as 255, the
		// value -1 & 0xff computes.
		assertEquals(-1 & 0xff, boTree("-s" + SERVER, "-bNoSuchSpec"));
		assertTrue(started.read("tree.out").contains("Server error: "), started.read("tree.out"));
	}
}
