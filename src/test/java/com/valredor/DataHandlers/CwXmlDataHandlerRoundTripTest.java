/*
 * Registers two specs in the global spec directory once for the class. It then gets the handler
 * for MIME type text/cwxml from DataHandler.createHandler and converts business objects to XML
 * text and back. The first test checks that name, verb and values survive the round trip,
 * including characters XML must escape. The second uses the createHandler variant that names a WAS
 * broker and checks how blank and ignored Integer attributes are written and read back.
 */
package com.valredor.DataHandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;

/**
 * The XML data handler as DataHandler.createHandler makes it from its MIME type: a business object
 * to text and the text back to a business object of the same spec and values.
 */
class CwXmlDataHandlerRoundTripTest {

    @BeforeAll
    static void specs() throws Exception {
        CxContext.setGlobalMessaging(new File(System.getProperty("java.io.tmpdir"), "no-such-messages.txt").getPath(), "");
        // A fresh directory replaces any earlier one, so both specs must be inserted here before
        // any business object is created by name.
        CxContext.setSpecDir(new BusObjSpecDirectory());
        CxObjectAttr[] attrs = {
            new CxObjectAttr("CustomerId", "String"),
            new CxObjectAttr("Name", "String"),
            new CxObjectAttr("ObjectEventId", "String")
        };
        CxContext.theSpecDir.insert(new BusObjSpec("Customer", new CxVersion("1.0.0"), attrs,
                new String[] {"Create", "Retrieve"}, ""));
        // Attribute positions are 0 OrderId, 1 Quantity, 2 Count and 3 ObjectEventId; the second
        // test checks isBlank(1) and isIgnore(2) by these positions.
        CxObjectAttr[] orderAttrs = {
            new CxObjectAttr("OrderId", "String"),
            new CxObjectAttr("Quantity", "Integer"),
            new CxObjectAttr("Count", "Integer"),
            new CxObjectAttr("ObjectEventId", "String")
        };
        CxContext.theSpecDir.insert(new BusObjSpec("Order", new CxVersion("1.0.0"), orderAttrs,
                new String[] {"Create"}, ""));
    }

    @Test
    void businessObjectToXmlAndBack() throws Exception {
        DataHandler handler = DataHandler.createHandler(null, "text/cwxml", null);
        // The class name is the package followed by the MIME type with the slash made a dot:
        // text/cwxml gives com.valredor.DataHandlers.text.cwxml.
        assertEquals("com.valredor.DataHandlers.text.cwxml", handler.getClass().getName());

        BusinessObject bo = new BusinessObject("Customer");
        bo.setVerb("Create");
        bo.setAttrValue("CustomerId", "C-17");
        // The ampersand and angle brackets check that escaping on output is undone on input.
        bo.setAttrValue("Name", "Ada & <Co>");

        String xml = handler.getStringFromBO(bo, null);
        assertTrue(xml.contains("Customer"), xml);

        BusinessObjectInterface back = handler.getBO(xml, null);
        assertEquals("Customer", back.getName());
        assertEquals("Create", back.getVerb());
        assertEquals("C-17", back.getAttrValue("CustomerId"));
        assertEquals("Ada & <Co>", back.getAttrValue("Name"));
    }

    /** For a WAS broker, blank and ignored numbers travel as out-of-range numbers and come back as such. */
    @Test
    void blankAndIgnoredNumbersSurviveForAWasBroker() throws Exception {
        DataHandler handler = DataHandler.createHandler(null, "text/cwxml", null, "WAS");

        BusinessObject bo = new BusinessObject("Order");
        bo.setVerb("Create");
        bo.setAttrValue("OrderId", "O-1");
        // Quantity is set to the blank value and Count is never set; the expectations below show
        // an unset attribute going out as ignored.
        bo.setAttrValue("Quantity", CxObjectBase.getBLANK_VALUE());

        String xml = handler.getStringFromBO(bo, null);
        // Both replacement strings must appear: intCxBlankReplace for Quantity and
        // intCxIgnoreReplace for the unset Count.
        assertTrue(xml.contains(com.valredor.DataHandlers.text.BusObjConstants.intCxBlankReplace), xml);
        assertTrue(xml.contains(com.valredor.DataHandlers.text.BusObjConstants.intCxIgnoreReplace), xml);

        BusinessObjectInterface back = handler.getBO(xml, null);
        assertEquals("O-1", back.getAttrValue("OrderId"));
        // Position 1 is Quantity and position 2 is Count, so each replacement string came back as
        // the state it stood for.
        assertTrue(back.isBlank(1));
        assertTrue(back.isIgnore(2));
    }
}
