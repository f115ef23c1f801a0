/*
 * Adds one child element with addElement under a new DOM root, from a string, an int or a flag's
 * text, and reads it back with the matching XMLDOMBase getter.
 */
package PrineVel.XMLServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Reading back the text of elements written with addElement.
 */
class XMLDOMBaseTest {

    private final XMLDOMBase doc = new XMLDOMBase();

    @Test
    void theValueOfAnElementIsItsText() throws Exception {
        Element e = doc.addElement(doc.createDOM("property"), "name", "PollFrequency");
        assertEquals("PollFrequency", doc.getNodeValue(e));
    }

    @Test
    void theIntegerValueOfAnElementIsItsText() throws Exception {
        Element e = doc.addElement(doc.createDOM("property"), "size", 42);
        assertEquals(Integer.valueOf(42), doc.getIntNodeValue(e));
    }

    @Test
    void theBooleanValueOfAnElementIsItsText() throws Exception {
        // getBoolNodeValue must read the text Yes as true.
        Element e = doc.addElement(doc.createDOM("property"), "isEncrypted", "Yes");
        assertTrue(doc.getBoolNodeValue(e).booleanValue());
    }
}
