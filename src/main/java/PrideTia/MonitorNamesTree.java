/*
 * Represents a tree node that holds an array of child nodes and a string leaf; its helper marshals
 * it. toString and equals both recurse into the children. Each keeps a per-thread map on the node,
 * so a cycle of references stops the recursion instead of looping forever. Printing a node already
 * being printed on the same thread yields "...}", and comparing a node already being compared
 * falls back to a reference check against the object recorded for it.
 */
package PrideTia;

/**
 * This structure is used for representing trees of names
 */

public final class MonitorNamesTree implements org.omg.CORBA.portable.IDLEntity

{
	    /**
     * Sub-trees beneath this node.
     */

    public PrideTia.MonitorNamesTree nonleaf[];
            
    /**
     * Text at this node; it may be null, which toString prints unquoted and equals matches only
     * against null.
     */
    public String  leaf;
 
    public MonitorNamesTree() {}

    public MonitorNamesTree (PrideTia.MonitorNamesTree[] _nonleaf, String _leaf)
    {
        nonleaf = _nonleaf;
        leaf = _leaf;
    }

    /**
     * Maps each thread currently printing this node to the node. The map is created lazily under
     * the node's lock and marked transient, so it is left out of Java serialization.
     */
    private transient java.util.Hashtable _printMap = null;

    public String toString()
    {
        StringBuffer _ret = new StringBuffer( "struct PrideTia.MonitorNamesTree {" );
        // justCreated tells the check below that the map was only just made, so no lookup is
        // needed.
        Thread _currentThread = Thread.currentThread();
        boolean justCreated = false;
        if ( null == _printMap ) {
            synchronized( this ) {
                if ( null == _printMap ) {
                    justCreated = true;
                    _printMap = new java.util.Hashtable();
                }
            }
        }
        // A thread already printing this node has hit a cycle
        if ( !justCreated && ( null != _printMap.get( _currentThread ) ) ) {
            _ret.append( "...}" );
            return _ret.toString();
        }
        // Marks this node as in progress for the current thread; the entry is removed once the
        // children and leaf are printed.
        _printMap.put( _currentThread, this );

        _ret.append("\n");

        _ret.append( "PrideTia.MonitorNamesTree[] nonleaf=" );
		_ret.append("{");
		// A null array prints as {null}. Children are joined by commas with none after the last,
		// and each child is appended through its own toString, a null child as null.
		if( null != nonleaf ) {
			for( int i = 0 ;i < nonleaf.length ; i ++) {
	            _ret.append( nonleaf[i] );
				if( i < nonleaf.length - 1)
					_ret.append(",");
			}
		} else
			_ret.append( nonleaf );
		_ret.append("}");
        _ret.append( ",\n" );

   


        _ret.append( "java.lang.String leaf=" );
        _ret.append( ( null != leaf ? ("\"" + leaf + "\"") : null ) );
        _ret.append( "\n" );

        _printMap.remove( _currentThread );

        _ret.append("}");
        return _ret.toString();
    }

    /**
     * Records, per thread, the object this node is currently being compared with.
     */
    private transient java.util.Hashtable _cmpMap = null;

    public boolean equals( Object o )
    {
        if ( this == o ) {
            return true;
        }
        if ( null == o ) {
            return false;
        }
        Thread _currentThread = Thread.currentThread();
        boolean justCreated = false;
        if ( null == _cmpMap ) {
            synchronized( this ) {
                if ( null == _cmpMap ) {
                    justCreated = true;
                    _cmpMap = new java.util.Hashtable();
                }
            }
        }
        // A comparison already in progress on this thread: only identity counts
        if ( !justCreated ) {
            Object _cmpObj = _cmpMap.get( _currentThread );
            if ( null != _cmpObj ) {
                return o == _cmpObj;
            }
        }
        if ( ! (o instanceof PrideTia.MonitorNamesTree) ) {
            return false;
        }
        // The entry is registered only after the type check, so a failed instanceof leaves nothing
        // behind.
        _cmpMap.put( _currentThread, o );
        MonitorNamesTree obj = (MonitorNamesTree)o;
        boolean res = true;

        // The block is skipped when both arrays are the same reference or both null, leaving res
        // true. Otherwise res is false if either is null or the lengths differ, and the loop stops
        // at the first unequal child. Example: lengths 2 and 3 give false without comparing any
        // child.
        if ( nonleaf != obj.nonleaf && ( res = null != nonleaf && null != obj.nonleaf && nonleaf.length == obj.nonleaf.length ) ) {
            for( int i = 0; res && i < nonleaf.length; i ++) {
                res = this.nonleaf[i] == obj.nonleaf[i]
                       || ( ( null != this.nonleaf[i] && null != obj.nonleaf[i] )
                      && this.nonleaf[i].equals( obj.nonleaf[i] ) );
                 }
		}
        // The leaf is compared only when the children matched, using the same null-safe rule as
        // the children.
        if ( res ) {
            res = this.leaf == obj.leaf
                || ( ( null != this.leaf && null != obj.leaf )
                && this.leaf.equals( obj.leaf ) );

        }
      _cmpMap.remove( _currentThread );
      return res;
    }
}
