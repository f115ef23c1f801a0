/*
 * Creates a second database holding one CXREPOS table, boots the server so it creates its
 * repository, then runs DropRepos in a separate JVM and counts the CXREPOS tables in both
 * databases before and after.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.CxContext;
import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposTestServer;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * DropRepos, run from its main as its job runs it (DropRepos -c<cfg> -f), on a repository that the
 * server created in its own database: the CxRepos tables of that database go, and those of another
 * database on the same MariaDB server stay.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class DropReposTest
{
    @TempDir
    Path dir;

    /**
     * Holds one CXREPOS-named table that must survive the drop.
     */
    private static final String OTHER = "cwdrop_other";

    /**
     * Counts the tables with the CXREPOS name prefix in the given schema through
     * INFORMATION_SCHEMA; COUNT always yields one row, so the result of next is not checked.
     */
    private static int reposTables(Statement s, String database) throws Exception
    {
        try (PreparedStatement q = s.getConnection().prepareStatement(
                 "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME LIKE 'CXREPOS%'")) {
            q.setString(1, database);
            ResultSet rs = q.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void dropsTheRepositoryTablesOfItsOwnDatabaseOnly() throws Exception
    {
        // Connects to local MariaDB as root with an empty password; the other database is
        // recreated on each run so it starts with exactly one matching table.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS " + OTHER);
            s.execute("CREATE DATABASE " + OTHER);
            s.execute("CREATE TABLE " + OTHER + ".CXREPOSBUSOBJSPECS (BUSOBJNAME VARCHAR(80))");
        }
        try {
            ReposTestServer.boot(dir, "cwdrop_unittest", false);
            CxContext.config.update(); // the cfg as the server rewrites it (XML)
        }
        finally {
            // Shutdown sits in finally so a failed boot or config reload still stops the server.
            ReposTestServer.shutdown();
        }
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement s = c.createStatement()) {
            // Precondition: the server must have created its repository tables, or the later zero
            // count would prove nothing.
            assertTrue(reposTables(s, "cwdrop_unittest") > 0);
        }

        // The child JVM runs with user.home set to dir/home, so the message file is copied there
        // from the test class path; the resource name uses / because class loaders expect it.
        Path messages = dir.resolve("home").resolve(InterchangeServerMain.ICS_MESSAGE_FILE_NAME);
        Files.createDirectories(messages.getParent());
        try (InputStream in = getClass().getClassLoader()
                 .getResourceAsStream(InterchangeServerMain.ICS_MESSAGE_FILE_NAME.replace(File.separatorChar, '/'))) {
            Files.copy(in, messages);
        }
        // Uses the same java binary and class path as the tests, taking surefire.test.class.path
        // under Surefire and java.class.path otherwise.
        Process drop = new ProcessBuilder(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-Duser.home=" + dir.resolve("home"),
            "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
            "DropRepos", "-c" + dir.resolve("InterchangeSystem.cfg"), "-f")
            .redirectErrorStream(true).redirectOutput(dir.resolve("drop.out").toFile()).start();
        assertTrue(drop.waitFor(60, TimeUnit.SECONDS), "DropRepos did not end");
        assertEquals(0, drop.exitValue(), new String(Files.readAllBytes(dir.resolve("drop.out")), StandardCharsets.UTF_8));

        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement s = c.createStatement()) {
            assertEquals(0, reposTables(s, "cwdrop_unittest"));
            // The other database keeps its single table.
            assertEquals(1, reposTables(s, OTHER));
        }
    }
}
