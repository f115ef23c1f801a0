/*
 * Exports repository components through ComponentServices and checks the entries of the jar
 * produced and the service run report. The repository is booted once with a Customer definition.
 * Because the exporter writes under user.home, the setup points user.home at a temporary home
 * holding the export work directory, and the teardown puts the original value back. Each test gets
 * the service from ComponentServices.home and reads the report of its last export from that same
 * instance.
 */
package Server.metadata.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.CxConstant;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;

import Server.RepositoryServices.ReposTestServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The export of repository components as the SOAP session runs it (ComponentServices), from a
 * repository on this machine's MariaDB, into a package under the export work directory.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class MetadataExportTest
{
    @TempDir
    static Path dir;

    /**
     * The JVM's user.home before setup, restored after all tests so later classes in this JVM see
     * the real value.
     */
    private static String userHome;

    @BeforeAll
    static void repositoryWithBusObj() throws Exception
    {
        ReposTestServer.boot(dir, "cwexport_unittest", false);
        ReposTestServer.storeBusObjSpec("Customer");
        // The exporter writes into <user.home>/<export work directory>, which the server creates at boot.
        userHome = System.getProperty("user.home");
        Path home = Files.createDirectories(dir.resolve("home"));
        // The boot ran before user.home was changed, so the work directory is created in the new
        // home here.
        Files.createDirectories(home.resolve(CxConstant.EXPORT_WORK_DIRECTORY));
        System.setProperty("user.home", home.toString());
    }

    @AfterAll
    static void restoreHome()
    {
        System.setProperty("user.home", userHome);
        ReposTestServer.shutdown();
    }

    /**
     * A raw set holding one Artifact key, the name with the BusinessObject type, in the form
     * exportComponents takes.
     */
    private static Set keys(String name)
    {
        Set keys = new HashSet();
        keys.add(new Artifact(name, "BusinessObject"));
        return keys;
    }

    @Test
    void busObjIsExportedWithItsDependencyList() throws Exception
    {
        ComponentServices service = ComponentServices.home.getAccess();
        File jar = service.exportComponents(keys("Customer"), false);
        ServiceRunReport report = service.getServiceRunReport();

        // If the jar is null, the report's error message becomes the assertion message.
        assertNotNull(jar, report.getErrorMessage());
        assertTrue(report.isSuccess());
        try (ZipFile zip = new ZipFile(jar)) {
            // Entries are named by type folder and component name, with the dependency list under
            // META-INF.
            assertNotNull(zip.getEntry("BusinessObject/Customer.xsd"));
            assertNotNull(zip.getEntry("META-INF/ReposDependency.xml"));
            String xsd = new String(zip.getInputStream(zip.getEntry("BusinessObject/Customer.xsd")).readAllBytes(), "UTF-8");
            // The schema must carry the CustomerId attribute stored at setup, and the dependency
            // list must name Customer itself.
            assertTrue(xsd.contains("name=\"CustomerId\""));
            String deps = new String(zip.getInputStream(zip.getEntry("META-INF/ReposDependency.xml")).readAllBytes(), "UTF-8");
            assertTrue(deps.contains("<artifactName>Customer</artifactName>"));
        }
    }

    @Test
    void serverConfigIsExportedWithPrerequisites() throws Exception
    {
        Set keys = new HashSet();
        keys.add(new Artifact("ServerConfig", "ServerConfig"));
        ComponentServices service = ComponentServices.home.getAccess();
        File jar = service.exportComponents(keys, true);

        assertNotNull(jar, service.getServiceRunReport().getErrorMessage());
        try (ZipFile zip = new ZipFile(jar)) {
            // Only the ServerConfig entry is checked; no business object key was asked for.
            assertNotNull(zip.getEntry("ServerConfig/ServerConfig.xml"));
        }
    }

    @Test
    void missingComponentFailsTheExport() throws Exception
    {
        ComponentServices service = ComponentServices.home.getAccess();
        // A missing component yields no jar at all rather than a partial one, and the report holds
        // a single result for the one key requested.
        assertNull(service.exportComponents(keys("NoSuchObject"), false));
        assertFalse(service.getServiceRunReport().isSuccess());
        assertEquals(1, service.getServiceRunReport().getResults().size());
    }
}
