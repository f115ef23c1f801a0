/*
 * Indexed access to business objects: reads, writes and deletes by index declare
 * IInvalidIndexException, writes may also reject the object type, and IgetSize returns an int.
 */
package SydeFen;

/**
 * Operations of IDL interface SydeFen::IBusinessObjectArray, as the stub sends them and the POA dispatches them.
 */
public interface IBusinessObjectArrayOperations
{
	void IdeleteBusinessObjectAtIndex(int index) throws IInvalidIndexException;
	void IsetBusinessObjectAtIndex(int index, IBusinessObject inObj) throws IInvalidIndexException, IInvalidBusinessObjectTypeException;
	int IgetSize();
	IBusinessObjectArray Iduplicate() throws ICxAccessError;
	void IsetBusinessObject(IBusinessObject value) throws IInvalidBusinessObjectTypeException;
	IBusinessObject IgetBusinessObjectAtIndex(int index) throws IInvalidIndexException;
	void IremoveAllElements();
}
