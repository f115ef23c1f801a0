/*
 * Holds one data source description as a CORBA IDL struct: a URL string, an int type code, two
 * boolean flags and a PrideTia.LoginInfo. toString and equals walk all five fields, and each keeps
 * its own per-thread map so that a structure referring back to itself yields "...}" or an identity
 * match instead of recursing without end. Each map is created lazily under a lock on this
 * instance, and each entry is removed once its walk finishes.
 */
package PrideTia;

import java.util.Hashtable;

public final class DataSourceDef implements org.omg.CORBA.portable.IDLEntity
{
  public String databaseURL = null;
  public boolean databaseURLFromDefault = false;
  public int databaseType = (int)0;
  public boolean databaseTypeFromDefault = false;
  public PrideTia.LoginInfo loginInformation = null;

  public DataSourceDef ()
  {
  } // ctor

  public DataSourceDef (String _databaseURL, boolean _databaseURLFromDefault, int _databaseType, boolean _databaseTypeFromDefault, PrideTia.LoginInfo _loginInformation)
  {
    databaseURL = _databaseURL;
    databaseURLFromDefault = _databaseURLFromDefault;
    databaseType = _databaseType;
    databaseTypeFromDefault = _databaseTypeFromDefault;
    loginInformation = _loginInformation;
  } // ctor

  // per-thread guard against printing a cyclic structure forever
  private transient java.util.Hashtable _printMap = null;
  /**
   * Builds a multi-line listing of "type name=value" per field; a non-null string is quoted, and a
   * null one prints as null.
   */
  public String toString()
  {

    StringBuffer _ret = new StringBuffer( "struct PrideTia.DataSourceDef" );
    _ret.append("{");

    Thread ct = Thread.currentThread();
    boolean isCreator = false;
    // Double-checked creation: only the thread that allocates the map sets isCreator, and that
    // thread skips the re-entry lookup because the new map is empty.
    if (_printMap == null) {
	  synchronized (this) {
		if (_printMap == null) {
		  isCreator = true;
		  _printMap = new java.util.Hashtable();
		}
	  }
    }
    // Finding this thread already in the map means a nested print of this same object, reached
    // through loginInformation's toString, is under way.
    if (!isCreator && _printMap.get(ct) != null) {
      _ret.append("...}");
      return _ret.toString();
    }
    else
      _printMap.put(ct, this);

    _ret.append("\n");
    _ret.append("java.lang.String databaseURL" + '=' );
    _ret.append( (databaseURL!=null? ('"' + databaseURL + '"' ) : null) );
    _ret.append(",\n");
    _ret.append("boolean databaseURLFromDefault" + '=' );
    _ret.append( databaseURLFromDefault );
    _ret.append(",\n");
    _ret.append("int databaseType" + '=' );
    _ret.append( databaseType );
    _ret.append(",\n");
    _ret.append("boolean databaseTypeFromDefault" + '=' );
    _ret.append( databaseTypeFromDefault );
    _ret.append(",\n");
    _ret.append("PrideTia.LoginInfo loginInformation" + '=' );
    _ret.append( loginInformation );
    _ret.append("\n");

    _printMap.remove(ct);

    _ret.append("}");
    return _ret.toString();
  }

  // per-thread guard against comparing a cyclic structure forever
  private transient Hashtable _cmpMap = null;
  public boolean equals(Object other)
  {
    boolean res;
    if (this == other) return true;
    if (other == null) return false;


    Thread ct = Thread.currentThread();
    boolean isCreator = false;
    if (_cmpMap == null) {
	  synchronized (this) {
		if (_cmpMap == null) {
		  isCreator = true;
		  _cmpMap = new java.util.Hashtable();
		}
	  }
    }
    // On re-entry from the same thread this instance is already being compared with cc, so
    // answering by identity with cc ends a cycle.
    if (!isCreator) {
	  Object cc = _cmpMap.get(ct);
	  if (cc != null)
		return (other == cc);
    }

    if (!(other instanceof PrideTia.DataSourceDef)) {
      return false;
    }
    else
      _cmpMap.put(ct, other);

    PrideTia.DataSourceDef obj = (PrideTia.DataSourceDef) other;
    res = true;
    res = databaseURL == obj.databaseURL 
              || databaseURL != null && obj.databaseURL != null && databaseURL.equals( obj.databaseURL );      
    if(res) {
      res = databaseURLFromDefault == obj.databaseURLFromDefault;
    }
    
    if(res) {
      res = databaseType == obj.databaseType;
    }
    
    if(res) {
      res = databaseTypeFromDefault == obj.databaseTypeFromDefault;
    }
    
    if(res) {
      res = loginInformation == obj.loginInformation 
              || loginInformation != null && obj.loginInformation != null && loginInformation.equals( obj.loginInformation );      
    }
    
    // The early returns above come before any put, so every path that adds an entry reaches this
    // removal.
    _cmpMap.remove(ct);
    return res;
  } //equals()

} // class DataSourceDef
