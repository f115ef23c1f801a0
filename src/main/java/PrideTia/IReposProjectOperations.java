/*
 * Reads and writes a project's String content, saves it with Isave, and reports its name,
 * structure version and ProjElementId array.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposProject, as the stub sends them and the POA dispatches them.
 */
public interface IReposProjectOperations
{
	void IsetContent(String content);
	String IgetContent();
	void Isave() throws ICwServerException;
	String IgetName();
	String IgetStructureVersion();
	void IsetStructureVersion(String version) throws ICwServerException;
	ProjElementId[] IgetElementsInfo();
}
