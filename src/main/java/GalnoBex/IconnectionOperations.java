/*
 * After IexecuteSQL, rows are read back as String arrays through ImoreElements and IgetNext, and
 * each of these three calls may throw ISQLException.
 */
package GalnoBex;

/**
 * Operations of IDL interface GalnoBex::Iconnection, as the stub sends them and the POA dispatches them.
 */
public interface IconnectionOperations
{
	void IexecuteSQL(String sqlStatment) throws ISQLException;
	void Irelease();
	String[] IgetNext() throws ISQLException;
	boolean ImoreElements() throws ISQLException;
}
