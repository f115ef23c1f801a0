/*
 * Defines shared constants for business-object XML: replacement strings for ignored and blank
 * numbers, the platform line separator, and newline character references.
 */
package com.valredor.DataHandlers.text;

/**
 * Constants of the business-object XML format. For a WAS broker, whose schemas type numeric
 * attributes, an ignored or blank numeric attribute is written as an out-of-range number of its
 * type instead of the CxIgnore/CxBlank markers, and read back as ignored or blank.
 */
public interface BusObjConstants {
    /**
     * The ignore marker is the lowest int, "-2147483648", and the blank marker is one above it,
     * "-2147483647".
     */
    String intCxIgnoreReplace = String.valueOf(Integer.MIN_VALUE);
    String intCxBlankReplace = String.valueOf(Integer.MIN_VALUE + 1);
    String floatCxIgnoreReplace = String.valueOf(-Float.MAX_VALUE);
    /**
     * The blank marker is the value one step toward zero from the ignore marker, so the two never
     * collide; the double pair works the same way.
     */
    String floatCxBlankReplace = String.valueOf(Math.nextUp(-Float.MAX_VALUE));
    String doubleCxIgnoreReplace = String.valueOf(-Double.MAX_VALUE);
    String doubleCxBlankReplace = String.valueOf(Math.nextUp(-Double.MAX_VALUE));

    String LINE_SEPARATOR = System.getProperty("line.separator");

    /** Character references for carriage return and line feed in attribute text. */
    String ENTITY_CR = "&#13;";
    String ENTITY_NL = "&#10;";
}
