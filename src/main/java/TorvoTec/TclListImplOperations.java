/*
 * Declares the list calls: an item by index, the count, setting a string, the collaboration names,
 * and two string conversions that, like setting, may throw ITclException.
 */
package TorvoTec;

/**
 * Operations of IDL interface TorvoTec::TclListImpl, as the stub sends them and the POA dispatches them.
 */
public interface TclListImplOperations
{
	String I_getItem(int index);
	int I_getCount();
	void I_setString(String BO) throws ITclException;
	String I_getCollabNames();
	String I_getBOFromFile(String strBO) throws ITclException;
	String I_getFileFromBO(String defBO) throws ITclException;
}
