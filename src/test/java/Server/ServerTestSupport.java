package Server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * What the tests that start a name service, the server or an agent as child processes share: a free port,
 * a shipped resource copied into the test's home directory, and waiting for a process's ready line.
 */
public final class ServerTestSupport
{
    private ServerTestSupport()
    {
    }

    public static void copyResource(String name, Path target) throws Exception
    {
        try (InputStream in = ServerTestSupport.class.getClassLoader().getResourceAsStream(name)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    public static void waitForLine(InputStream in, String expected) throws Exception
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().equals(expected)) {
                return;
            }
        }
        throw new IllegalStateException("process ended before " + expected);
    }
}
