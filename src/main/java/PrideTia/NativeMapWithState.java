/*
 * Plain data struct pairing a NativeMapId with an integer state and a message. Its toString and
 * equals guard against re-entering themselves on the same thread. Each keeps a lazily created,
 * per-instance Hashtable keyed by Thread that records what is currently being printed or compared,
 * so a cycle back into the same object ends instead of recursing. The maps are transient and start
 * null, so they are rebuilt after Java serialization.
 */
package PrideTia;

public final class NativeMapWithState implements org.omg.CORBA.portable.IDLEntity {

    public NativeMapId id;
    public int state;
    public String message;

    public NativeMapWithState() {
    }

    public NativeMapWithState(NativeMapId a_id, int a_state, String a_message) {
        id = a_id;
        state = a_state;
        message = a_message;
    }

    private transient java.util.Hashtable _printMap = null;
    public String toString() {
        StringBuffer _ret = new StringBuffer();
        _ret.append( "struct PrideTia.NativeMapWithState {" );
        Thread _currentThread = Thread.currentThread();
        boolean justCreated = false;
        // The map is created once under this object's lock; justCreated marks that this call made
        // it, so the lookup for an entry is skipped.
        if (_printMap==null) {
            synchronized(this) {
                if (_printMap==null) {
                    justCreated = true;
                    _printMap = new java.util.Hashtable();
                }
            }
        }
        if ( justCreated || _printMap.get(_currentThread)==null ) {
            _printMap.put( _currentThread, this );
            _ret.append( "\n" );
            _ret.append( "PrideTia.NativeMapId id=" ); _ret.append( this.id ); _ret.append( ",\n" );
            _ret.append( "int state=" ); _ret.append( this.state ); _ret.append( ",\n" );
            // A non-null message is quoted and a null one prints as null. For example, state 3 and
            // message ok give the lines int state=3, and java.lang.String message="ok".
            _ret.append( "java.lang.String message=" ); _ret.append( (this.message!=null ? new StringBuffer().append('\"').append(this.message).append('\"').toString() : (String)null) ); _ret.append( "\n" );
            _printMap.remove(_currentThread);
        } else {
            _ret.append( "..." );
        }
        _ret.append( "}" );
        return _ret.toString();
    }

    private transient java.util.Hashtable _cmpMap = null;
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o == null ) {
            return false;
        }
        Thread _currentThread = Thread.currentThread();
        boolean justCreated = false;
        if (_cmpMap==null) {
            synchronized(this) {
                if (_cmpMap==null) {
                    justCreated = true;
                    _cmpMap = new java.util.Hashtable();
                }
            }
        }
        // An entry for this thread means this equals is running inside an outer equals on the same
        // object. The inner call then only answers whether o is the object the outer call is
        // comparing against.
        if ( !justCreated ) {
            Object _cmpObj = _cmpMap.get( _currentThread );
            if ( _cmpObj != null ) {
                return (o==_cmpObj);
            }
        }
        if (o instanceof NativeMapWithState) {
            _cmpMap.put( _currentThread, o );
            NativeMapWithState obj = (NativeMapWithState)o;
            boolean res = true;
            res = (this.id==obj.id || (this.id!=null && obj.id!=null && this.id.equals(obj.id)));
            if ( res ) {
                res = (this.state == obj.state);
                if ( res ) {
                    res = (this.message==obj.message || (this.message!=null && obj.message!=null && this.message.equals(obj.message)));
                }
            }
            _cmpMap.remove( _currentThread );
            return res;
        } else {
            return false;
        }
    }

}
