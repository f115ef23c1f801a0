/*
 * Plain data struct with a name string and three nested values for role type, storage and stored
 * procedure settings. toString and equals each keep a per-thread Hashtable entry while they walk
 * the fields. A value that reaches the same walk again through its own fields therefore ends that
 * walk instead of recursing without end.
 */
package PrideTia;

final public class RelationshipRoleInstanceAttributes implements org.omg.CORBA.portable.IDLEntity
{
	public java.lang.String name;
	public PrideTia.RoleType type;
	public PrideTia.RelationshipRoleStorageSpecification storage;
	public PrideTia.StoredProcedureSpecification sproc;

	public RelationshipRoleInstanceAttributes() { }
 	public RelationshipRoleInstanceAttributes(java.lang.String name,PrideTia.RoleType type,PrideTia.RelationshipRoleStorageSpecification storage,PrideTia.StoredProcedureSpecification sproc)
 	{
 		this.name = name;
 		this.type = type;
 		this.storage = storage;
 		this.sproc = sproc;
	}

	/**
	 * Maps each thread to this object while that thread is inside toString; transient, so it is
	 * not serialized with the fields.
	 */
	private transient java.util.Hashtable printMap = null;
	public java.lang.String toString() 
	{
		String ret = "struct PrideTia.RelationshipRoleInstanceAttributes {";

		Thread currentThread = Thread.currentThread();
		boolean justCreated = false;
   		// The map is created lazily with a double check under this object's lock.
   		if(printMap == null) {
			synchronized(this) {
				if(printMap == null) {
					justCreated = true;
					printMap = new java.util.Hashtable();
				}
			}
		}
		// A map that was just created is empty, so only an existing map can show the thread
		// already printing this object; in that case "...}" is returned to cut the cycle.
		if(justCreated == false  &&  printMap.get(currentThread) != null) {
			ret = ret+"...}";
			return ret;
		}
		printMap.put(currentThread, this);
		ret+="\n";

		// A non-null name is quoted, so "a" prints as name="a", while a null name prints as
		// name=null.
		ret = ret+"java.lang.String name="+((name != null)?("\""+name+"\""):null);
		ret +=",\n";

		ret = ret+"PrideTia.RoleType type="+
		type;
		ret +=",\n";

		ret = ret+"PrideTia.RelationshipRoleStorageSpecification storage="+
		storage;
		ret +=",\n";

		ret = ret+"PrideTia.StoredProcedureSpecification sproc="+
		sproc;
		ret +="\n";
		// The entry is removed before returning so a later, separate toString on this thread
		// prints fully.
		printMap.remove(currentThread);
		ret += "}";
		return ret;
	}

	/**
	 * Maps each thread to the object it is currently comparing against, so that a re-entrant
	 * equals on the same thread can be answered without recursing.
	 */
	private transient java.util.Hashtable cmpMap = null;

	public boolean equals(java.lang.Object _$o)
	{
		if (this == _$o) return true;
		if (_$o == null) return false;
		Thread currentThread = Thread.currentThread();
		boolean justCreated = false;
   		if(cmpMap == null) {
			synchronized(this) {
				if(cmpMap == null) {
					justCreated = true;
					cmpMap = new java.util.Hashtable();
				}
			}
		}
		// On re-entry the answer is plain identity with the object already being compared.
		if(justCreated == false) {
			Object cmpObj = cmpMap.get(currentThread);
			if(cmpObj != null) {
				return _$o == cmpObj;
			}
		}
	
		if (_$o instanceof PrideTia.RelationshipRoleInstanceAttributes)
		{
			cmpMap.put(currentThread, _$o);
			RelationshipRoleInstanceAttributes _$obj = (RelationshipRoleInstanceAttributes) _$o;
			boolean _$ret = true;
			if (_$ret)
			{ 
				// Each field matches if both references are the same, including both null, or if
				// both are non-null and equal; later fields are skipped once one fails.
				_$ret = this.name == _$obj.name ||  
				(this.name != null && _$obj.name != null && this.name.equals(_$obj.name));
			}
			if (_$ret)
			{ 
				_$ret = this.type == _$obj.type ||  
				(this.type != null && _$obj.type != null && this.type.equals(_$obj.type));
			}
			if (_$ret)
			{ 
				_$ret = this.storage == _$obj.storage ||  
				(this.storage != null && _$obj.storage != null && this.storage.equals(_$obj.storage));
			}
			if (_$ret)
			{ 
				_$ret = this.sproc == _$obj.sproc ||  
				(this.sproc != null && _$obj.sproc != null && this.sproc.equals(_$obj.sproc));
			}
			// The thread's entry is cleared so the next top-level comparison starts fresh.
			cmpMap.remove(currentThread);
			return _$ret;
		}
		else 
		{
			return false;
		}
	}
}
