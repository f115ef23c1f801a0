/*
 * Prints each log request to standard output. The nested Factory returns a new SysoutLogger on
 * every call. log prints the caller's code location from ExtendedObject, then a line with the
 * message id, the unmapped severity, the braced parameters and that location again.
 */
package PrineVel.common;

public class SysoutLogger implements Logger {
    
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    static class Factory implements Logger.Home {
        public Logger getLogger(Object o) {
            return new SysoutLogger();
        }
        public Logger getLogger(Class clazz) {
            return new SysoutLogger();
        }
    }
    
    public void log(int msg, int severity, String[] params) {
        String paramsString = getParamsString(params);
        String cl = ExtendedObject.getCallerCodeLocation();
        System.out.println(cl);
        System.out.println("Msg:"+msg+" severity:"+severity+paramsString+cl);
    }

    /**
     * Example: {"a","b"} gives " {a, } {b}", and an empty array gives "".
     */
    private String getParamsString(String[] params) {

        StringBuffer buf = new StringBuffer();

        for(int i=0 ; i<params.length ; i++)
        {
          String c = params[i];
          buf.append(" {");
          buf.append(c);
          if (i < params.length-1) buf.append(", ");
          buf.append('}');
        }
        
        return buf.toString();
    }    
}
