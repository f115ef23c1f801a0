/*
 * Checks that setting an attribute to null through setWithCreate makes get return null.
 */
package Collaboration;

import static org.junit.jupiter.api.Assertions.assertNull;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;

import org.junit.jupiter.api.Test;

/**
 * The collaboration API's business object wrapper.
 */
class BusObjTest
{
    @Test
    void setWithCreateOfANullValueClearsTheAttribute() throws Exception
    {
        // The spec has two String attributes and the single verb Create, and Name starts as Ann.
        BusObjSpec spec = new BusObjSpec("Customer", new CxVersion(1, 0, 0),
                new CxObjectAttr[] {
                    new CxObjectAttr("Name", "String"),
                    new CxObjectAttr("ObjectEventId", "String")},
                new String[] {"Create"}, null);
        BusObj bo = new BusObj(new BusinessObject(spec, new Object[] {"Ann", null}, "Create"));

        // The cast selects the Object overload of setWithCreate.
        bo.setWithCreate("Name", (Object) null);

        assertNull(bo.get("Name"));
    }
}
