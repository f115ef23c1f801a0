/*
 * Builds Address and Customer specs by hand and checks BusinessObject against them. Verbs outside
 * the spec are refused, value arrays must match the attribute count, and a child object must be of
 * its attribute's type and gets its parent set. The string message form must read back to an equal
 * object, a deleted spec cannot be instantiated, and key attributes are paired with their values.
 * Every test starts from fresh specs and a fresh message catalogue; the string and deletion tests
 * also replace the static spec directory.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A business object is laid out by its spec: its attributes, keys and supported verbs.
 */
class BusinessObjectTest
{
    @TempDir
    Path dir;

    private BusObjSpec customer;
    private BusObjSpec address;

    @BeforeEach
    void specs() throws Exception
    {
        Path msgFile = dir.resolve("InterchangeSystem.txt");
        // The catalogue holds two entries, 58 and 62, whose texts match the attribute and verb
        // errors that the tests provoke.
        Files.write(msgFile, "58\nWrong attribute value\n62\nVerb {1} not supported by {2}\n".getBytes(StandardCharsets.UTF_8));
        CxContext.msgs = new CxMsgFormat(msgFile.toString(), "", null);

        address = new BusObjSpec("Address", new CxVersion(1, 0, 0),
                new CxObjectAttr[] {
                    new CxObjectAttr("City", "String"),
                    new CxObjectAttr("ObjectEventId", "String")},
                new String[] {"Create"}, null);
        // CustomerId, built with the long constructor, is the one key attribute, as the key test
        // shows; Address is a single contained child typed by the Address spec. Only Create and
        // Retrieve are supported verbs.
        customer = new BusObjSpec("Customer", new CxVersion(1, 0, 0),
                new CxObjectAttr[] {
                    new CxObjectAttr("CustomerId", "String", true, false, true, null, 32, null, null,
                                     CxObjectAttr.CARD_SINGLE, null),
                    new CxObjectAttr("Name", "String"),
                    new CxObjectAttr("Age", "Integer"),
                    new CxObjectAttr("Address", "Address", false, false, false, null, 0, null, null,
                                     CxObjectAttr.CARD_SINGLE, CxObjectAttr.REL_CONTAIN),
                    new CxObjectAttr("ObjectEventId", "String")},
                new String[] {"Create", "Retrieve"}, null);
    }

    private BusinessObject newCustomer(String verb) throws Exception
    {
        // Values follow the spec's attribute order: CustomerId, Name, Age, Address, ObjectEventId.
        // Age is given as the string "30", and the child and the event id start as null.
        return new BusinessObject(customer, new Object[] {"C1", "Ann", "30", null, null}, verb);
    }

    @Test
    void onlyVerbsOfTheSpecAreAccepted() throws Exception
    {
        // Delete is not among the spec's verbs, so both construction and setVerb reject it, and a
        // rejected setVerb leaves the verb unchanged.
        assertThrows(BusObjInvalidVerbException.class, () -> newCustomer("Delete"));

        BusinessObject bo = newCustomer("Create");
        assertThrows(BusObjInvalidVerbException.class, () -> bo.setVerb("Delete"));
        assertEquals("Create", bo.getVerb());
        bo.setVerb("Retrieve");
        assertEquals("Retrieve", bo.getVerb());
    }

    @Test
    void valuesMustMatchTheAttributesOfTheSpec() throws Exception
    {
        // Two values for five attributes are refused at construction.
        assertThrows(CxObjectInvalidAttrException.class,
                     () -> new BusinessObject(customer, new Object[] {"C1", "Ann"}, "Create"));

        BusinessObject bo = newCustomer("Create");
        // An unknown attribute name throws instead of returning null.
        assertThrows(CxObjectNoSuchAttributeException.class, () -> bo.getAttrValue("Phone"));
    }

    @Test
    void childObjectMustBeOfTheAttributeType() throws Exception
    {
        BusinessObject bo = newCustomer("Create");
        BusinessObject home = new BusinessObject(address, new Object[] {"Oslo", null}, "Create");

        bo.setAttrValue("Address", home);
        assertSame(home, bo.getAttrValue("Address"));
        // Setting a child links it back, so the child's parent becomes the customer.
        assertSame(bo, home.getParent());

        BusinessObject other = newCustomer("Create");
        // A Customer object is refused as the Address value because its spec is not Address.
        assertThrows(CxObjectInvalidAttrException.class, () -> bo.setAttrValue("Address", other));
    }

    @Test
    void stringFormReadsBackToAnEqualObject() throws Exception
    {
        // Both specs go into a fresh static spec directory, which reading the string back depends
        // on.
        CxContext.theSpecDir = new BusObjSpecDirectory();
        CxContext.theSpecDir.insert(address);
        CxContext.theSpecDir.insert(customer);
        BusinessObject bo = newCustomer("Retrieve");
        bo.setAttrValue("Address", new BusinessObject(address, new Object[] {"Oslo", null}, "Create"));

        // the string is what a message carries
        String text = bo.toStringMessage().toString();
        BusinessObject read = new BusinessObject(new StringMessage(text));

        assertEquals("Customer", read.getName());
        assertEquals("Retrieve", read.getVerb());
        assertEquals("Ann", read.getAttrValue("Name"));
        assertEquals("Oslo", ((BusinessObject) read.getAttrValue("Address")).getAttrValue("City"));
        // Beyond the fields checked above, the object read back must equal the original under
        // BusinessObject.equals.
        assertEquals(bo, read);
    }

    @Test
    void noObjectOfADeletedSpec() throws Exception
    {
        CxContext.theSpecDir = new BusObjSpecDirectory();
        CxContext.theSpecDir.insert(address);
        // delete takes the spec's version as well as its name.
        CxContext.theSpecDir.delete("Address", address.getVersion());

        assertNull(CxContext.theSpecDir.find("Address"));
        // With the spec gone, constructing by name throws instead of building an object.
        assertThrows(BusObjSpecNameNotFoundException.class, () -> new BusinessObject("Address"));
    }

    @Test
    void keyAttributesArePairedWithTheirValues() throws Exception
    {
        BusinessObject bo = newCustomer("Create");

        CxVector keys = bo.getKeyAttrPairs();
        assertEquals(1, keys.size());
        CxAttrNameValueString key = (CxAttrNameValueString) keys.elementAt(0);
        assertEquals("CustomerId", key.keyName);
        assertEquals("C1", key.keyValue);

        bo.setAttrValue("CustomerId", null);
        assertNull(bo.getAttrValue("CustomerId"));
        // A null key value reads back as null, yet appears as an empty string in the key pairs.
        assertEquals("", ((CxAttrNameValueString) bo.getKeyAttrPairs().elementAt(0)).keyValue);
    }
}
