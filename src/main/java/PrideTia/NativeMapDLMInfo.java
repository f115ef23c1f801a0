/*
 * Plain data record of twelve public fields: a DlmId, two booleans, two ints, five strings and two
 * arrays of NativeMapDLMParmInfo. toString renders every field in declaration order, and equals
 * compares them in that same order, stopping at the first difference. Both rely on the toString
 * and equals of the nested types. Both also use a per-instance table keyed by thread to cut off
 * re-entry on the same thread, so a structure that loops back to this record cannot recurse
 * without end.
 */
package PrideTia;

public final class NativeMapDLMInfo implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Compared with DlmId.equals and printed with its toString; null is allowed and equals only
     * another null.
     */
    public PrideTia.DlmId dlm = null;

    public boolean isFrozen = false;

    public String description = null;

    public int ownerType = 0;

    public String creationDate = null;

    public String lastModified = null;

    public int traceLevel = 0;

    public boolean isCompiled = false;

    public String classPath = null;

    public String methodName = null;

    public PrideTia.NativeMapDLMParmInfo[] inputParms = null;

    public PrideTia.NativeMapDLMParmInfo[] outputParms = null;

    public NativeMapDLMInfo() {
    }

    public NativeMapDLMInfo(PrideTia.DlmId dlm, boolean isFrozen, String description, int ownerType, String creationDate,
            String lastModified, int traceLevel, boolean isCompiled, String classPath, String methodName,
            PrideTia.NativeMapDLMParmInfo[] inputParms, PrideTia.NativeMapDLMParmInfo[] outputParms) {
        this.dlm = dlm;
        this.isFrozen = isFrozen;
        this.description = description;
        this.ownerType = ownerType;
        this.creationDate = creationDate;
        this.lastModified = lastModified;
        this.traceLevel = traceLevel;
        this.isCompiled = isCompiled;
        this.classPath = classPath;
        this.methodName = methodName;
        this.inputParms = inputParms;
        this.outputParms = outputParms;
    }

    /**
     * Records which thread is currently inside toString on this instance; each entry is removed
     * when that printing finishes.
     */
    private transient java.util.Hashtable printMap = null;

    public String toString() {

        StringBuffer buf = new StringBuffer("struct PrideTia.NativeMapDLMInfo {");

        Thread thr = Thread.currentThread();
        boolean nonRecursive = false;
        if (printMap == null) {
            synchronized (this) {
                if (printMap == null) {
                    // Only the call that creates the map sees true here, and a brand new map
                    // cannot hold this thread yet, so the lookup is skipped.
                    nonRecursive = true;
                    printMap = new java.util.Hashtable();
                }
            }
        }

        if (nonRecursive || printMap.get(thr) == null) {

            printMap.put(thr, this);

            buf.append("\n");

            buf.append("PrideTia.DlmId dlm=");
            // StringBuffer.append(Object) prints null as the word null and otherwise uses DlmId's
            // toString.
            buf.append(dlm);
            buf.append(",\n");

            buf.append("boolean isFrozen=");
            buf.append(isFrozen);
            buf.append(",\n");

            buf.append("java.lang.String description=");
            // Null strings print bare and others in double quotes, so a null field and the text
            // null stay distinguishable.
            buf.append((description == null) ? null : ('"' + description + '"'));
            buf.append(",\n");

            buf.append("int ownerType=");
            buf.append(ownerType);
            buf.append(",\n");

            buf.append("java.lang.String creationDate=");
            buf.append((creationDate == null) ? null : ('"' + creationDate + '"'));
            buf.append(",\n");

            buf.append("java.lang.String lastModified=");
            buf.append((lastModified == null) ? null : ('"' + lastModified + '"'));
            buf.append(",\n");

            buf.append("int traceLevel=");
            buf.append(traceLevel);
            buf.append(",\n");

            buf.append("boolean isCompiled=");
            buf.append(isCompiled);
            buf.append(",\n");

            buf.append("java.lang.String classPath=");
            buf.append((classPath == null) ? null : ('"' + classPath + '"'));
            buf.append(",\n");

            buf.append("java.lang.String methodName=");
            buf.append((methodName == null) ? null : ('"' + methodName + '"'));
            buf.append(",\n");

            buf.append("PrideTia.NativeMapDLMParmInfo[] inputParms=");
            {
                buf.append("{");
                // A null array prints as {null}, an empty one as {}, and two elements A and B as
                // {A,B} with no space.
                if (inputParms != null) {
                    for (int i = 0; i < inputParms.length; i++) {
                        buf.append(inputParms[i]);
                        if (i < inputParms.length - 1) {
                            buf.append(",");
                        }
                    }
                } else {
                    buf.append(inputParms);
                }
                buf.append("}");
            }
            buf.append(",\n");

            buf.append("PrideTia.NativeMapDLMParmInfo[] outputParms=");
            {
                buf.append("{");
                if (outputParms != null) {
                    for (int i = 0; i < outputParms.length; i++) {
                        buf.append(outputParms[i]);
                        if (i < outputParms.length - 1) {
                            buf.append(",");
                        }
                    }
                } else {
                    buf.append(outputParms);
                }
                buf.append("}");
            }
            buf.append("\n");

            // Cleared before returning so that a later call on this thread prints in full.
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

        // If the map already existed, a stored entry for this thread means equals has re-entered
        // on this instance. The result is then true only if cmp is the very object compared in the
        // outer call, which breaks cycles.
        if (!nonRecursive) {
            Object ret = cmpMap.get(thr);
            if (ret != null) {
                return cmp == ret;
            }
        }

        if (cmp instanceof PrideTia.NativeMapDLMInfo) {

            // Recorded before any nested equals on DlmId or parameter entries runs, so a path that
            // comes back to this instance hits the check above.
            cmpMap.put(thr, cmp);

            PrideTia.NativeMapDLMInfo cmpObj = (PrideTia.NativeMapDLMInfo) cmp;

            boolean cond = true;
            // Each later test runs only while cond is still true, so comparison stops at the first
            // mismatch.
            cond = ((dlm == cmpObj.dlm) || (dlm != null && cmpObj.dlm != null && dlm.equals(cmpObj.dlm)));

            if (cond) {
                // Booleans and ints compare with ==; strings compare by content, and two nulls
                // count as equal.
                cond = (isFrozen == cmpObj.isFrozen);
            }

            if (cond) {
                cond = ((description == cmpObj.description) || (description != null && cmpObj.description != null && description
                        .equals(cmpObj.description)));
            }

            if (cond) {
                cond = (ownerType == cmpObj.ownerType);
            }

            if (cond) {
                cond = ((creationDate == cmpObj.creationDate) || (creationDate != null && cmpObj.creationDate != null && creationDate
                        .equals(cmpObj.creationDate)));
            }

            if (cond) {
                cond = ((lastModified == cmpObj.lastModified) || (lastModified != null && cmpObj.lastModified != null && lastModified
                        .equals(cmpObj.lastModified)));
            }

            if (cond) {
                cond = (traceLevel == cmpObj.traceLevel);
            }

            if (cond) {
                cond = (isCompiled == cmpObj.isCompiled);
            }

            if (cond) {
                cond = ((classPath == cmpObj.classPath) || (classPath != null && cmpObj.classPath != null && classPath
                        .equals(cmpObj.classPath)));
            }

            if (cond) {
                cond = ((methodName == cmpObj.methodName) || (methodName != null && cmpObj.methodName != null && methodName
                        .equals(cmpObj.methodName)));
            }

            if (cond) {
                // Both null counts as equal; one null or different lengths fails. Example: lengths
                // 2 and 3 give false and the loop never runs; two null arrays give true and the
                // loop's null test skips it.
                cond = ((inputParms == cmpObj.inputParms) || (inputParms != null && cmpObj.inputParms != null && inputParms.length == cmpObj.inputParms.length));
                // Elements are compared pairwise by index, and a null element matches only a null
                // in the same slot.
                for (int i = 0; cond && inputParms != null && i < inputParms.length; i++) {
                    cond = ((inputParms[i] == cmpObj.inputParms[i]) || (inputParms[i] != null && cmpObj.inputParms[i] != null && inputParms[i]
                            .equals(cmpObj.inputParms[i])));
                }
            }

            if (cond) {
                cond = ((outputParms == cmpObj.outputParms) || (outputParms != null && cmpObj.outputParms != null && outputParms.length == cmpObj.outputParms.length));
                for (int i = 0; cond && outputParms != null && i < outputParms.length; i++) {
                    cond = ((outputParms[i] == cmpObj.outputParms[i]) || (outputParms[i] != null && cmpObj.outputParms[i] != null && outputParms[i]
                            .equals(cmpObj.outputParms[i])));
                }
            }

            // Clearing the entry lets the next top-level equals on this thread start fresh.
            cmpMap.remove(thr);

            return cond;
        }

        // Objects of any other class are never equal to this record.
        return false;
    }

}
