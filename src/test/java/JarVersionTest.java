/*
 * Builds a jar that holds only a manifest with Implementation-Version 4.2.1, runs JarVersion.main
 * on its path with System.out captured, and expects exactly one printed line naming that version.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JarVersionTest
{
	@TempDir
	Path dir;

	@Test
	void printsImplementationVersionOfJar() throws Exception
	{
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		mf.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "4.2.1");
		Path jar = dir.resolve("built.jar");
		new JarOutputStream(new FileOutputStream(jar.toFile()), mf).close();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush makes every println reach the buffer at once.
		System.setOut(new PrintStream(out, true));
		try {
			JarVersion.main(new String[] { jar.toString() });
		} finally {
			// System.out is restored in finally, so a failing main does not leave later tests
			// writing into the buffer.
			System.setOut(old);
		}
		assertEquals("Implementation Version: 4.2.1", out.toString().trim());
	}
}
