/*
 * Remote blob record: set its byte data, text, component type, id, int data type and flags, then
 * call Isave, Iupdate, Idelete or Iretrieve, each of which can throw ICwServerException. Among the
 * setters, only IsetComponentType and IsetDataType declare that exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBlob, as the stub sends them and the POA dispatches them.
 */
public interface IReposBlobOperations
{
	void IsetBlob(byte[] data);
	void IsetText(String data);
	void IsetComponentType(String data) throws ICwServerException;
	String IgetComponentType();
	void IsetId(String data);
	String IgetId();
	void IsetDataType(int data) throws ICwServerException;
	int IgetDataType();
	void IsetFlags(int data);
	int IgetFlags();
	void Isave() throws ICwServerException;
	void Iupdate() throws ICwServerException;
	void Idelete() throws ICwServerException;
	void Iretrieve() throws ICwServerException;
	String IgetText();
	byte[] IgetBlob();
}
