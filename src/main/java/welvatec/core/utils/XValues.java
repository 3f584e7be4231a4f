/*
 * Wraps a single value in both string and numeric forms plus its runtime class, and instances come
 * only from valueOf. Strings, Integer, Long, Float, Double, Boolean and Date inputs are converted.
 * A null input yields an instance whose three getters all return null, and any other type keeps
 * only its class.
 */
package welvatec.core.utils;

import java.util.Date;

import welvatec.core.annotations.XDisallowInstantiation;

@XDisallowInstantiation
public final class XValues {

    private String fString;
    private Double fNumber;
    private Class fType;

    private XValues() {

    }

    public static XValues valueOf(Object value) {
        XValues values = new XValues();
        if (value != null) {
            if (value instanceof String) {
                values.fString = (String) value;
                // "T" reads as true (1), any other string as 0
                values.fNumber = (value.equals("T")) ? 1d : 0d;
            } else if (value instanceof Integer) {
                values.fString = value.toString();
                values.fNumber = (double) (Integer) value;
            } else if (value instanceof Long) {
                values.fString = value.toString();
                values.fNumber = (double) (Long) value;
            } else if (value instanceof Float) {
                values.fString = value.toString();
                values.fNumber = (double) (Float) value;
            } else if (value instanceof Double) {
                values.fString = value.toString();
                values.fNumber = (Double) value;
            } else if (value instanceof Boolean) {
                // Booleans use the same T/F convention as the string branch, so valueOf(true)
                // gives "T" and 1.0, matching valueOf("T").
                values.fString = ((Boolean) value) ? "T" : "F";
                values.fNumber = ((Boolean) value) ? 1d : 0d;
            } else if (value instanceof Date) {
                values.fString = value.toString();
                // Dates store epoch milliseconds as the number, while the string comes from
                // Date.toString.
                values.fNumber = (double) ((Date) value).getTime();
            }
            // Set for every non-null input, including unsupported types whose string and number
            // stay null.
            values.fType = value.getClass();
        }
        return values;
    }

    public String getString() {
        return fString;
    }

    public Double getNumber() {
        return fNumber;
    }

    public Class getType() {
        return fType;
    }
}
