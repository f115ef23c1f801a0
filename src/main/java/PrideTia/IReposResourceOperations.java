/*
 * A named resource with owner name and type, an int value, and resource pool allocations read and
 * replaced as whole arrays. The allocation calls and Isave raise ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposResource, as the stub sends them and the POA dispatches them.
 */
public interface IReposResourceOperations
{
	String Iname();
	String IownerName();
	String IownerType();
	int Ivalue();
	/**
	 * The overloaded Ivalue pair maps one IDL attribute: the no-argument form reads it and this
	 * form writes it.
	 */
	void Ivalue(int $value);
	IResourcePoolAllocation[] IgetResourcePoolAllocation() throws ICwServerException;
	void IsetResourcePoolAllocation(IResourcePoolAllocation[] allocations) throws ICwServerException;
	void Isave() throws ICwServerException;
}
