/*
 * Wraps an object in a Result, compares it through IdlObject.equals with a table of expected
 * values, and inspects the Result returned. On a match, actual and baseline are both TRUE; on a
 * mismatch, actual holds the differing key with the object's own value. Entity exercises the
 * comparison of fields and NamedObject the comparison of getters through Named.
 */
package Quanorio.idl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Hashtable;

import foundation.Result;

import org.junit.jupiter.api.Test;

/**
 * IdlObject.equals compares a returned object against the expected values of a spec: by its
 * interface's getters, or by its fields when its class has no interfaces.
 */
class IdlObjectTest
{
    /** An object without interfaces, so its fields are compared. */
    public static class Entity
    {
        public String name = "quanorio";
        public String kind = "server";
    }

    public interface Named
    {
        String Iname();
        String Ikind();
        Integer Iposition();
        Boolean Iactive();
    }

    /** An object with an interface, so its getters are compared. */
    public static class NamedObject implements Named
    {
        public String Iname()
        {
            return "quanorio";
        }

        public String Ikind()
        {
            return "server";
        }

        public Integer Iposition()
        {
            return Integer.valueOf(5);
        }

        public Boolean Iactive()
        {
            return Boolean.TRUE;
        }
    }

    private static Result compare(Object actual, String... keysAndValues)
    {
        // Raw Hashtable to suit equals; arguments are read as key and value pairs, so an odd count
        // throws ArrayIndexOutOfBoundsException.
        Hashtable expected = new Hashtable();
        for (int i = 0; i < keysAndValues.length; i += 2)
            expected.put(keysAndValues[i], keysAndValues[i + 1]);
        Result result = new Result(new IdlObject());
        // equals finds the object to check through this field.
        result.actual = actual;
        return new IdlObject().equals(result, expected);
    }

    @Test
    void fieldsOfTheExpectedValuesPassTheComparison()
    {
        Result result = compare(new Entity(), "name", "quanorio", "kind", "server");
        assertEquals(Boolean.TRUE, result.actual);
        assertEquals(Boolean.TRUE, result.baseline);
    }

    @Test
    void oneFieldOfAnotherValueFailsTheComparisonWhateverTheOrder()
    {
        // The mismatch sits on a different key in each call, so a comparison that stopped at the
        // first key, or kept only the last key's result, would fail one of them.
        assertEquals("{kind=server}", String.valueOf(compare(new Entity(), "name", "quanorio", "kind", "client").actual));
        assertEquals("{name=quanorio}", String.valueOf(compare(new Entity(), "name", "other", "kind", "server").actual));
    }

    @Test
    void oneGetterOfAnotherValueFailsTheComparisonWhateverTheOrder()
    {
        assertNotEquals(Boolean.TRUE, compare(new NamedObject(), "Iname", "quanorio", "Ikind", "client").actual);
        assertNotEquals(Boolean.TRUE, compare(new NamedObject(), "Iname", "other", "Ikind", "server").actual);
        // The last call also expects a failure: Iname differs, even though Iposition's Integer 5
        // might match the string 5.
        assertNotEquals(Boolean.TRUE, compare(new NamedObject(), "Iname", "other", "Iposition", "5").actual);
    }

    @Test
    void aGetterOfAnotherClassThanItsExpectedValueIsComparedByItsText()
    {
        // Iactive returns Boolean.TRUE against the string true, so they can match only when
        // compared as text, and false must then fail.
        assertEquals(Boolean.TRUE, compare(new NamedObject(), "Iactive", "true").actual);
        assertNotEquals(Boolean.TRUE, compare(new NamedObject(), "Iactive", "false").actual);
    }
}
