/*
 * Compiles a one-class source at run time into a temporary directory and loads it through
 * CollaborationClassLoader and RunTimeEntityClassLoader. One test checks that loadClass after
 * unloadClass returns the very same Class object; the other races two threads on a fresh loader
 * and expects both to get one Class.
 */
package Collaboration;

import static org.junit.jupiter.api.Assertions.assertSame;

import PrineVel.BaseRunTimes.RunTimeEntityClassLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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
        // Needs a full JDK: getSystemJavaCompiler returns null on a runtime without the compiler,
        // and this line would then throw NullPointerException.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(), src.toString());
        String userHome = System.getProperty("user.home");
        // user.home points at the temp home only while the constructor runs, where the class
        // directory sits under collaborations/classes; the property is restored before any class
        // is loaded.
        System.setProperty("user.home", home.toString());
        CollaborationClassLoader loader = new CollaborationClassLoader();
        System.setProperty("user.home", userHome);
        RunTimeEntityClassLoader rteLoader = new RunTimeEntityClassLoader("collaboration", classes.toString());

        Class first = loader.loadClass("UnloadedCollab");
        loader.unloadClass("UnloadedCollab");
        // assertSame, because defining the class again would give a distinct Class object even
        // from identical bytes.
        assertSame(first, loader.loadClass("UnloadedCollab"));
        first = rteLoader.loadClass("UnloadedCollab");
        rteLoader.unloadClass("UnloadedCollab");
        assertSame(first, rteLoader.loadClass("UnloadedCollab"));
    }

    @Test
    void twoThreadsLoadingTheSameClassAtOnceGetTheSameClass(@TempDir Path home) throws Exception
    {
        Path src = Files.writeString(home.resolve("RacedCollab.java"), "public class RacedCollab {}");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", home.toString(), src.toString());
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try
        {
            // Each of the 200 rounds uses a fresh loader, since a loader that has already cached
            // the class no longer races; the barrier releases both tasks together.
            for (int i = 0; i < 200; i++)
            {
                RunTimeEntityClassLoader rteLoader = new RunTimeEntityClassLoader("collaboration", home.toString());
                CyclicBarrier together = new CyclicBarrier(2);
                Callable<Class> load = () -> { together.await(); return rteLoader.loadClass("RacedCollab"); };
                Future<Class> first = pool.submit(load);
                Future<Class> second = pool.submit(load);
                // If both threads defined the class in one loader, the second definition would
                // throw LinkageError, and get would rethrow it wrapped in ExecutionException.
                assertSame(first.get(), second.get());
            }
        }
        finally
        {
            pool.shutdown();
        }
    }
}
