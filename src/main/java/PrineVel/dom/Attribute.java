/*
 * Wraps one DOM attribute node, which may be null, and reads its value as text or as a primitive.
 * An absent node and an empty value both count as missing and yield null, false or 0.
 */
package PrineVel.dom;

import org.w3c.dom.Attr;

/**
 * Attribute handling.
 */
public class Attribute {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final Attr m_attr;
    
    public Attribute(Attr attr) {
        m_attr = attr;
    }
    
    /**
     * same syntax as Boolean.valueOf()
     */
    public boolean getBooleanValue() {
        String val = getNonEmptyValue();
        // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" give false.
        return val == null ? false : Boolean.valueOf(val).booleanValue();
    }
    
    public double getDoubleValue() {
        String val = getNonEmptyValue();
        // A non-numeric value such as "abc" throws NumberFormatException; only missing values fall
        // back to 0.
        return val == null ? 0 : Double.parseDouble(val);
    }
    
    public float getFloatValue() {
        String val = getNonEmptyValue();
        return val == null ? 0 : Float.parseFloat(val);
    }
    
    public int getIntValue() {
        String val = getNonEmptyValue();
        return val == null ? 0 : Integer.parseInt(val);
    }
    
    public long getLongValue() {
        String val = getNonEmptyValue();
        return val == null ? 0 : Long.parseLong(val);
    }
    
    public String getNonEmptyValue() {
        if (m_attr != null) {
            String s = m_attr.getValue();
            if (s != null && !"".equals(s)) {
                return s;
            }
        }
        return null;
    }
}
