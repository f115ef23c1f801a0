package PrineVel.common;

import PrineVel.io.LineReader;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Base class that gives its subclasses logging helpers.
 */
public abstract class ExtendedObject implements Severity {
    
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    private static int STACKTRACE_BUFSIZE = 512;
    
    
    /**
     * Log object state, given the log message id and severity.
     */
    public final void log(int msg, int severity) {
        // A new logger is fetched through Logger.home on every call. The empty array means the
        // message has no parameters.
        Logger.home.getLogger(this).log(msg, severity, new String[] {});
    }
    
    public final void log(int msg, int severity, String p1) {
        Logger.home.getLogger(this).log(msg, severity, new String[] {p1});
    }
    
    public final void log(int msg, int severity, String p1, String p2) {
        Logger.home.getLogger(this).log(msg, severity, new String[] {p1, p2});
    }
    
    public final void log(int msg, int severity, String p1, String p2, String p3) {
        Logger.home.getLogger(this).log(msg, severity, new String[] {p1, p2, p3});
    }
    
    public final void log(int msg, int severity, String[] params) {
        Logger.home.getLogger(this).log(msg, severity, params);
    }
    
    /**
     * The static variants log on behalf of a class, for callers that have no instance.
     */
    public static final void log(Class source, int msg, int severity, String p1) {
        Logger.home.getLogger(source).log(msg, severity, new String[] {p1});
    }
    
    public static final void log(Class source, int msg, int severity, String p1, String p2) {
        Logger.home.getLogger(source).log(msg, severity, new String[] {p1, p2});
    }
    
    public static final void log(Class source, int msg, int severity, String p1, String p2, String p3) {
        Logger.home.getLogger(source).log(msg, severity, new String[] {p1, p2, p3});
    }
    
    public static final void log(Class source, int msg, int severity, String[] params) {
        Logger.home.getLogger(source).log(msg, severity, params);
    }
    
    
    public static String getCallerCodeLocation() {
        
        String codeLocation = null;
        
        Exception e = new Exception();
        e.fillInStackTrace();
        
        // 512 is only the starting capacity. The stream grows for longer traces.
        ByteArrayOutputStream out = new ByteArrayOutputStream(STACKTRACE_BUFSIZE);
        PrintWriter pw = new PrintWriter(out);
        
        e.printStackTrace(pw);
        pw.close();
        
        StringReader sr = new StringReader(out.toString());
        LineReader lr = new LineReader(sr);
        
        try {
            // skip the exception header and the frames above the caller
            lr.readLine();
            // Skipped lines are the header, this method's frame and the logger frame. With
            // SysoutLogger the fourth line is the caller of SysoutLogger.log.
            lr.readLine();
            lr.readLine();
            
            // finally we've arrived to the caller...
            String caller = lr.readLine();
            codeLocation = parseCodeLocation(caller);
            
            // make sure that the source is not "PrineVel.common.ExtendedObject"
            if (codeLocation.startsWith(ExtendedObject.class.getName())) {
                caller = lr.readLine();
                codeLocation = parseCodeLocation(caller);
            }
            
        } catch (Exception ignore) {
            // a short or unexpected stack trace leaves the location as found so far
        }
        
        // results analysis...
        if (codeLocation == null) {
            // An empty string lets callers append the result without a null check.
            return "";
        }
        
        return " @"+codeLocation;
    }
    
    /**
     * Turns "\tat pkg.Foo.bar(Foo.java:42)" into "pkg.Foo.bar(Foo.java:42)". A null or short line
     * throws, and the caller catches that.
     */
    private static String parseCodeLocation(String caller) {
        /*
        Since we grab the code location information from printing the stack trace,
        this string is formatted in a certain way.  Because of this, we need to parse out
        the source information ourselves.
         */
        
        //this information is given in the token after "at".
        //we can use StringTokenizer to get all the tokens
        
        StringTokenizer tokenizer = new StringTokenizer(caller, " \t");
        
        tokenizer.nextToken(); // "at"
        String location = tokenizer.nextToken();
        
        return location;
    }
    
    /**
     * Every element must be a String or a ClassCastException is thrown. ["a","b"] gives "[a, b]",
     * an empty collection gives "[]".
     */
    public static final String asCommaSeparatedList(Collection c) {
        StringBuffer buf = new StringBuffer();
        
        buf.append('[');
        
        Iterator it = c.iterator();
        while (it.hasNext()) {
            String item = (String) it.next();
            buf.append(item);
            if (it.hasNext()) {
                buf.append(", ");
            }
        }
        
        buf.append(']');
        
        return buf.toString();
    }
    
}
