/*
 * Runs the converter TransBusObjWorkspace in a child JVM, first with "w" to turn a repository-text
 * spec into XSD, a dependency list and a spec-name list, then with "r" to turn that XSD back into
 * repository text. Success and failure are read only from the process exit code. The merged
 * console output goes to out.txt for failure messages.
 */
package PrineVel.Translators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Converts a business object spec from its repository text to XSD and back
 * with the converter's main (w, then r), as the tool is run.
 */
class TransBusObjWorkspaceTest
{
	/**
	 * The spec has one key attribute InvoiceId, a non-key ObjectEventId and one verb Create, all
	 * in the bracketed, tab-indented repository format.
	 */
	private static final String SPEC = "[BusinessObjectDefinition]\nName = Invoice\nVersion = 1.0.0\n\n"
		+ attribute("InvoiceId", true) + attribute("ObjectEventId", false)
		+ "\t[Verb]\n\tName = Create\n\t[End]\n[End]\n";

	@TempDir
	Path dir;

	private static String attribute(String name, boolean key)
	{
		return "\t[Attribute]\n\tName = " + name + "\n\tType = String\n\tCardinality = 1\n\tMaxLength = 255\n"
			+ "\tIsKey = " + key + "\n\tIsForeignKey = false\n\tIsRequired = false\n\t[End]\n";
	}

	/**
	 * A separate JVM is launched so the tool's exit status can be checked without the tool's main
	 * running inside the test JVM.
	 */
	private int run(String... args) throws Exception
	{
		String[] cmd = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		// Under Surefire the test class path is in surefire.test.class.path; otherwise the current
		// JVM's class path is used.
		cmd[2] = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		cmd[3] = TransBusObjWorkspace.class.getName();
		System.arraycopy(args, 0, cmd, 4, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
			.redirectOutput(dir.resolve("out.txt").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// Only the low 8 bits of the exit value are kept, so 400 is compared as 144 and -1 as 255;
		// the expected values are masked the same way.
		return p.exitValue() & 0xFF;
	}

	private String read(String file) throws Exception
	{
		return new String(Files.readAllBytes(dir.resolve(file)), "UTF-8");
	}

	@Test
	void writesXsdOfSpecAndReadsItBack() throws Exception
	{
		Files.write(dir.resolve("Invoice.in"), SPEC.getBytes("UTF-8"));
		Path xsd = Files.createDirectory(dir.resolve("xsd"));

		// write: spec names, dependencies and one XSD per spec; success is exit 400
		assertEquals(400 & 0xFF, run("w", dir.resolve("Invoice.in").toString(), xsd.toString(),
			dir.resolve("dep.txt").toString(), dir.resolve("specs.txt").toString()), () -> {
				// The lambda supplies the tool's output as the failure message, and falls back to
				// an empty string if out.txt cannot be read.
				try { return read("out.txt"); } catch (Exception e) { return ""; } });
		assertEquals("Invoice", read("specs.txt").trim());
		assertEquals("", read("dep.txt").trim(), "a spec without contained objects depends on none");
		// The XSD file is named after the spec and written into the xsd directory given on the
		// command line.
		assertTrue(read("xsd/Invoice.xsd").contains("name=\"Invoice\""));

		// read: the XSD becomes the repository text again
		assertEquals(400 & 0xFF, run("r", xsd.resolve("Invoice.xsd").toString(), xsd.toString(),
			dir.resolve("dep2.txt").toString(), dir.resolve("blob.txt").toString()));
		String blob = read("blob.txt");
		assertTrue(blob.startsWith("[BusinessObjectDefinition]\nName = Invoice\nVersion = 1.0.0\n"), blob);
		assertTrue(blob.contains("\tName = InvoiceId\n\tType = String\n"), blob);
		// (?s) lets . cross newlines, and the reluctant .*? ties each IsKey to the nearest
		// attribute name before it, so each key flag is checked against its own attribute.
		assertTrue(blob.matches("(?s).*Name = InvoiceId.*?IsKey = true.*Name = ObjectEventId.*?IsKey = false.*"), blob);
		assertTrue(blob.contains("\t[Verb]\n\tName = Create\n"), blob);
	}

	@Test
	void readingAMissingXsdFails() throws Exception
	{
		// the tool's exit code for any failure is -1
		assertEquals(-1 & 0xFF, run("r", dir.resolve("NoSuch.xsd").toString(), dir.toString(),
			dir.resolve("dep.txt").toString(), dir.resolve("blob.txt").toString()));
	}
}
