/*
 * Holds an IDL struct that pairs a table specification with two column names, and gives it
 * field-by-field printing and equality. Both toString and equals keep a per-thread map, created
 * lazily under a lock on this object, so that a chain of references leading back to this object
 * ends instead of recursing without limit. Each call records the current thread before touching
 * the fields and removes that entry afterwards, so the next top-level call on the same thread
 * starts clean.
 */
package PrideTia;

public final class RelationshipRoleStorageSpecification implements org.omg.CORBA.portable.IDLEntity {
    public PrideTia.TableSpecification storageTable;
    public java.lang.String relInstIdColumn;
    public java.lang.String statusColumn;

    /**
     * Leaves all three fields null, for code that fills them one at a time afterwards, as the
     * helper's read does.
     */
    public RelationshipRoleStorageSpecification() {
    }

    public RelationshipRoleStorageSpecification(PrideTia.TableSpecification storageTable, java.lang.String relInstIdColumn, java.lang.String statusColumn) {
        this.storageTable = storageTable;
        this.relInstIdColumn = relInstIdColumn;
        this.statusColumn = statusColumn;
    }
    // Threads currently printing this object, to cut off cyclic references.
    private transient java.util.Hashtable _printMap = null;

    /**
     * Output is the struct header, then one line per field; strings are quoted, so a
     * relInstIdColumn of ID prints as java.lang.String relInstIdColumn="ID", while a null string
     * prints as null without quotes.
     */
    public java.lang.String toString() {
        StringBuffer _ret = new StringBuffer("struct PrideTia.RelationshipRoleStorageSpecification" + " {");
        java.lang.Thread _currentThread = java.lang.Thread.currentThread();
        boolean justCreated = false;
        if (_printMap == null) {
            synchronized (this) {
                if (_printMap == null) {
                    justCreated = true;
                    _printMap = new java.util.Hashtable();
                }
            }
        }

        // An existing entry for this thread means this object is already being printed further up
        // the same call chain, so it prints ...} in place of its fields to end the cycle.
        if (justCreated || _printMap.get(_currentThread) == null) {
            _printMap.put(_currentThread, this);
        } else {
            _ret.append("...}");
            return _ret.toString();
        }

        _ret.append("\n");
        _ret.append("PrideTia.TableSpecification storageTable=");
        // Uses the table specification's own toString; a null table appends the text null.
        _ret.append(storageTable);
        _ret.append(",\n");
        _ret.append("java.lang.String relInstIdColumn=");
        _ret.append(relInstIdColumn != null ? '"' + relInstIdColumn + '"' : null);
        _ret.append(",\n");
        _ret.append("java.lang.String statusColumn=");
        _ret.append(statusColumn != null ? '"' + statusColumn + '"' : null);
        _ret.append("\n");

        // Removing the entry lets a later print on this thread show the fields again.
        _printMap.remove(_currentThread);
        _ret.append("}");
        return _ret.toString();
    }

    // Object each thread is currently being compared with, to cut off cyclic references.
    private transient java.util.Hashtable _cmpMap = null;

    public boolean equals(java.lang.Object o) {
        boolean res = true;
        if (this == o) return true;

        if (o == null) return false;

        java.lang.Thread _currentThread = java.lang.Thread.currentThread();
        boolean justCreated = false;
        if (_cmpMap == null) {
            synchronized (this) {
                if (_cmpMap == null) {
                    justCreated = true;
                    _cmpMap = new java.util.Hashtable();
                }
            }
        }

        java.lang.Object _cmpObj = null;
        // When this thread is already comparing this object, the nested call answers only whether
        // o is the very object the outer call is comparing against, which ends a cycle.
        if (justCreated || (_cmpObj = _cmpMap.get(_currentThread)) == null) {
        } else {
            return (o == _cmpObj);
        }

        if (o instanceof PrideTia.RelationshipRoleStorageSpecification) {
            // Recording o before comparing fields sends any nested comparison that reaches back to
            // this object into the branch above.
            _cmpMap.put(_currentThread, o);
            PrideTia.RelationshipRoleStorageSpecification obj = (PrideTia.RelationshipRoleStorageSpecification) o;
            // A field matches when both sides are null, or both are non-null and equal; a null
            // against a non-null never matches, and the chain stops at the first mismatch.
            res = (storageTable == obj.storageTable) || ((storageTable != null) && (obj.storageTable != null) && (storageTable.equals(obj.storageTable)));
            if (res) {
                res = (relInstIdColumn == obj.relInstIdColumn) || ((relInstIdColumn != null) && (obj.relInstIdColumn != null) && (relInstIdColumn.equals(obj.relInstIdColumn)));
                if (res) {
                    res = (statusColumn == obj.statusColumn) || ((statusColumn != null) && (obj.statusColumn != null) && (statusColumn.equals(obj.statusColumn)));
                }
            }
        } else {
            res = false;
        }

        // Runs for both outcomes, including when o is not this type, so the thread's entry never
        // outlives the call.
        _cmpMap.remove(_currentThread);
        return res;
    }
}
