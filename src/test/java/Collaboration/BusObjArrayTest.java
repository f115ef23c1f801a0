/*
 * Checks that BusObjArray's max and min over a string attribute skip a container element whose
 * spec lacks that attribute, even when that element comes first.
 */
package Collaboration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxVersion;

import org.junit.jupiter.api.Test;

/**
 * The collaboration API's array of business objects.
 */
class BusObjArrayTest
{
    @Test
    void stringMaxAndMinSkipALeadingObjectWithoutTheAttribute() throws Exception
    {
        // Installs the message catalog as the static CxContext.msgs, which stays set for any test
        // that runs later in the same JVM.
        CxContext.msgs = new CxMsgFormat("src/main/resources/messages/InterchangeSystem.txt", "", null);
        CxVersion ver = new CxVersion(1, 0, 0);
        CxObjectAttr eventId = new CxObjectAttr("ObjectEventId", "String");
        BusObjSpec spec = new BusObjSpec("Item", ver, new CxObjectAttr[] {new CxObjectAttr("Name", "String"), eventId},
                new String[] {"Create"}, null);
        // Same name and version as spec, but with Code in place of Name, so an object built on it
        // has no Name to compare.
        BusObjSpec older = new BusObjSpec("Item", ver, new CxObjectAttr[] {new CxObjectAttr("Code", "String"), eventId},
                new String[] {"Create"}, null);
        CxObjectContainer items = new CxObjectContainer(spec);
        // Inserted first, so max and min cannot seed their result from the first element; the
        // other two values give b as the maximum and a as the minimum.
        items.insertObject(new BusinessObject(older, new Object[] {"c", null}, "Create"));
        items.insertObject(new BusinessObject(spec, new Object[] {"b", null}, "Create"));
        items.insertObject(new BusinessObject(spec, new Object[] {"a", null}, "Create"));

        assertEquals("b", new BusObjArray(items).max("Name"));
        assertEquals("a", new BusObjArray(items).min("Name"));
    }
}
