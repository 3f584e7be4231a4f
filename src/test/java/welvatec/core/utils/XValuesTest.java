/*
 * Checks the string, number and type that XValues.valueOf gives for each kind of value: booleans
 * become "T"/"F" and 1/0, the string "T" counts 1 and other strings 0, numbers keep their decimal
 * form, and a Date gives its toString and milliseconds.
 */
package welvatec.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class XValuesTest {

    private static void assertValues(Object value, String string, Double number) {
        XValues values = XValues.valueOf(value);
        assertEquals(string, values.getString());
        assertEquals(number, values.getNumber());
        // The type is expected to be the value's own class, or null for a null value.
        assertEquals(value == null ? null : value.getClass(), values.getType());
    }

    @Test
    public void valueOfGivesStringNumberAndTypeForEachKind() {
        Date date = new Date(1234L);
        assertValues("T", "T", 1d);
        assertValues("yes", "yes", 0d);
        assertValues(7, "7", 7d);
        assertValues(8L, "8", 8d);
        assertValues(1.5f, "1.5", 1.5d);
        assertValues(2.5d, "2.5", 2.5d);
        assertValues(true, "T", 1d);
        assertValues(false, "F", 0d);
        assertValues(date, date.toString(), 1234d);
        // A short gets neither a string nor a number, though its type is still Short.
        assertValues((short) 3, null, null);
        assertValues(null, null, null);
    }
}
