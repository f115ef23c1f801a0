package Collaboration;

import static org.junit.jupiter.api.Assertions.assertSame;

import PrineVel.BaseRunTimes.RunTimeEntityClassLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Class loaders that read classes from a directory outside the class path.
 */
class CollaborationClassLoaderTest
{
    @Test
    void aClassLoadedAgainAfterUnloadClassIsTheOneDefinedBefore(@TempDir Path home) throws Exception
    {
        Path classes = Files.createDirectories(home.resolve("collaborations/classes"));
        Path src = Files.writeString(home.resolve("UnloadedCollab.java"), "public class UnloadedCollab {}");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(), src.toString());
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        CollaborationClassLoader loader = new CollaborationClassLoader();
        System.setProperty("user.home", userHome);
        RunTimeEntityClassLoader rteLoader = new RunTimeEntityClassLoader("collaboration", classes.toString());

        Class first = loader.loadClass("UnloadedCollab");
        loader.unloadClass("UnloadedCollab");
        assertSame(first, loader.loadClass("UnloadedCollab"));
        first = rteLoader.loadClass("UnloadedCollab");
        rteLoader.unloadClass("UnloadedCollab");
        assertSame(first, rteLoader.loadClass("UnloadedCollab"));
    }
}
