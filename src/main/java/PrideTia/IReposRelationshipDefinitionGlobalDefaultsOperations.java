/*
 * Get/set pairs for global DBMS defaults (URL, login name, password and an int type), plus an
 * existence check and Isave. Only the setters, IgetDbmsType and Isave declare ICxServerError; the
 * string getters and IcheckGlobalDefaultExists declare no exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposRelationshipDefinitionGlobalDefaults, as the stub sends them and the POA dispatches them.
 */
public interface IReposRelationshipDefinitionGlobalDefaultsOperations
{
	void IsetDbmsURL(String url) throws ICxServerError;
	String IgetDbmsURL();
	void IsetDbmsLoginName(String loginName) throws ICxServerError;
	String IgetDbmsLoginName();
	void IsetDbmsPassword(String password) throws ICxServerError;
	String IgetDbmsPassword();
	void IsetDbmsType(int type) throws ICxServerError;
	int IgetDbmsType() throws ICxServerError;
	boolean IcheckGlobalDefaultExists();
	void Isave() throws ICxServerError;
}
