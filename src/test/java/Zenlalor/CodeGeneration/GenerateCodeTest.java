/*
 * Runs GenerateCode with user.home pointing at a temporary directory and checks its output under
 * collaborations/classes/TorteNix: the testLoopIterator source, seven class files, and a generated
 * class that loads as a BaseCollaboration.
 */
package Zenlalor.CodeGeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Collaboration.BaseCollaboration;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the code generation job as its main does, under a home directory of its own, and checks that
 * all seven templates compile and the loop iterator template comes out as a collaboration class the
 * runtime can load.
 */
class GenerateCodeTest
{
	@TempDir
	Path home;

	@Test
	void loopIteratorTemplateGeneratesAndRecompiles() throws Exception
	{
		String userHome = System.getProperty("user.home");
		// Set before GenerateCode is created so that all of its output lands in the temporary
		// home; restored in finally so later tests see the real home.
		System.setProperty("user.home", home.toString());
		try
		{
			GenerateCode job = new GenerateCode();
			assertEquals("SUCCESS", job.testLoopIterator());

			File classes = home.resolve("collaborations").resolve("classes").toFile();
			assertTrue(new File(classes, "TorteNix" + File.separator + "testLoopIterator.java").isFile());
			// The constructor generates all seven templates; each must compile to its class.
			assertEquals(7, new File(classes, "TorteNix").list((dir, name) -> name.endsWith(".class")).length);
			// The test's own loader is the parent, so BaseCollaboration resolves to the same class
			// object and isAssignableFrom is meaningful; passing false to forName loads the class
			// without running its static initializers.
			try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader()))
			{
				Class collaboration = Class.forName("TorteNix.testLoopIterator", false, loader);
				assertTrue(BaseCollaboration.class.isAssignableFrom(collaboration));
			}
		}
		finally
		{
			System.setProperty("user.home", userHome);
		}
	}
}
