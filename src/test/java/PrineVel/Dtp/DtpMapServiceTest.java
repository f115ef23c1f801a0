/*
 * Calls DtpMapService.runMap with a source array whose second slot is null, for a connector that
 * has no maps, and expects MapNotFoundException instead of a failure on the null slot.
 */
package PrineVel.Dtp;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import Collaboration.BusObj;
import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;
import PrineVel.Exceptions.MapNotFoundException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Running maps bound on a connector for a list of source business objects.
 */
class DtpMapServiceTest
{
    @TempDir
    Path dir;

    @Test
    void runMapWithAnEmptySourceSlotReportsTheMissingMap() throws Exception
    {
        Path msgFile = dir.resolve("InterchangeSystem.txt");
        // Writes a one-entry message catalog into the temp directory and installs it as the static
        // CxContext.msgs, which stays set for later tests in the same JVM.
        Files.write(msgFile, "16001\nNo maps for {1} on {2}\n".getBytes(StandardCharsets.UTF_8));
        CxContext.msgs = new CxMsgFormat(msgFile.toString(), "", null);
        BusObjSpec spec = new BusObjSpec("Customer", new CxVersion(1, 0, 0),
                new CxObjectAttr[] {new CxObjectAttr("ObjectEventId", "String")},
                new String[] {"Create"}, null);
        BusObj customer = new BusObj(new BusinessObject(spec, new Object[] {"ev1"}, "Create"));
        MapExeContext mapCtx = new MapExeContext();
        // runMap gets the connector name from the MAPCONTEXT entry of the execution context; no
        // maps are bound to this name.
        mapCtx.setConnName("NoMapsConnector");
        CxExecutionContext ctx = new CxExecutionContext();
        ctx.setContext("MAPCONTEXT", mapCtx);

        assertThrows(MapNotFoundException.class,
                () -> DtpMapService.runMap(new BusObj[] {customer, null}, ctx));
    }
}
