/*
 * Holds a tree of named readings: each node has a name, a value and an array of child MonitorValue
 * nodes that can nest to any depth or even point back to an ancestor. The fields are public and
 * are read and written directly by MonitorValueHelper and MonitorValueHolder. toString and equals
 * both walk the children recursively. Each keeps a per-instance table keyed by the current thread,
 * so a node met again on the same thread, while it is still being printed or compared, ends the
 * walk instead of recursing forever.
 */
package PrideTia;

public final class MonitorValue implements org.omg.CORBA.portable.IDLEntity {

    public String name = null;

    /**
     * Child nodes; null and an empty array are separate states, printed as {null} and {} and never
     * equal to each other.
     */
    public PrideTia.MonitorValue[] MonitorElements = null;

    public String value = null;

    public MonitorValue() {
    }

    public MonitorValue(String name, PrideTia.MonitorValue[] MonitorElements, String value) {
        this.name = name;
        this.MonitorElements = MonitorElements;
        this.value = value;
    }

    /**
     * Maps a thread to this node while that thread is inside toString; it is created lazily under
     * the instance lock.
     */
    private transient java.util.Hashtable printMap = null;

    public String toString() {

        StringBuffer buf = new StringBuffer("struct PrideTia.MonitorValue {");

        Thread thr = Thread.currentThread();
        boolean nonRecursive = false;
        if (printMap == null) {
            synchronized (this) {
                if (printMap == null) {
                    // Only the call that creates the map sees true here, and a brand new map
                    // cannot yet hold this thread, so the lookup below is skipped.
                    nonRecursive = true;
                    printMap = new java.util.Hashtable();
                }
            }
        }

        if (nonRecursive || printMap.get(thr) == null) {

            printMap.put(thr, this);

            buf.append("\n");

            buf.append("java.lang.String name=");
            // Null prints as the bare word null and any other text is quoted, so a name cpu
            // appears as "cpu".
            buf.append((name == null) ? null : ('"' + name + '"'));
            buf.append(",\n");

            buf.append("PrideTia.MonitorValue[] MonitorElements=");
            {
                buf.append("{");
                if (MonitorElements != null) {
                    for (int i = 0; i < MonitorElements.length; i++) {
                        buf.append(MonitorElements[i]);
                        if (i < MonitorElements.length - 1) {
                            buf.append(",");
                        }
                    }
                } else {
                    buf.append(MonitorElements);
                }
                buf.append("}");
            }
            buf.append(",\n");

            buf.append("java.lang.String value=");
            buf.append((value == null) ? null : ('"' + value + '"'));
            buf.append("\n");

            // Removing the entry lets a later, separate toString on this thread print in full
            // again.
            printMap.remove(thr);

        } else {
            // already being printed on this thread
            buf.append("...");
        }

        buf.append("}");

        return buf.toString();
    }

    private transient java.util.Hashtable cmpMap = null;

    public boolean equals(Object cmp) {

        if (this == cmp)
            return true;

        if (cmp == null)
            return false;

        Thread thr = Thread.currentThread();
        boolean nonRecursive = false;
        if (cmpMap == null) {
            synchronized (this) {
                if (cmpMap == null) {
                    nonRecursive = true;
                    cmpMap = new java.util.Hashtable();
                }
            }
        }

        if (!nonRecursive) {
            Object ret = cmpMap.get(thr);
            if (ret != null) {
                // This branch is reached when equals re-enters on this thread while this node is
                // already being compared; it then counts as equal only if cmp is the same object
                // as in the outer call. Example: if a and b each list themselves as their only
                // child, a.equals(b) reaches a.equals(b) again and returns true here.
                return cmp == ret;
            }
        }

        if (cmp instanceof PrideTia.MonitorValue) {

            cmpMap.put(thr, cmp);

            PrideTia.MonitorValue cmpObj = (PrideTia.MonitorValue) cmp;

            boolean cond = true;
            cond = ((name == cmpObj.name) || (name != null && cmpObj.name != null && name.equals(cmpObj.name)));

            if (cond) {
                if (MonitorElements == null || cmpObj.MonitorElements == null) {
                    cond = (MonitorElements == cmpObj.MonitorElements);
                } else {
                    cond = (MonitorElements.length == cmpObj.MonitorElements.length);
                    for (int i = 0; cond && i < MonitorElements.length; i++) {
                        cond = ((MonitorElements[i] == cmpObj.MonitorElements[i]) || (MonitorElements[i] != null
                                && cmpObj.MonitorElements[i] != null && MonitorElements[i].equals(cmpObj.MonitorElements[i])));
                    }
                }
            }

            if (cond) {
                cond = ((value == cmpObj.value) || (value != null && cmpObj.value != null && value.equals(cmpObj.value)));
            }

            cmpMap.remove(thr);

            return cond;
        }

        return false;
    }

}
