/*
 * ItIuseTestModule may throw IGenericDriverException, while ItIinvokeMethod reports back only
 * through its String result.
 */
package GalnoBex;

/**
 * Operations of IDL interface GalnoBex::ItIProcessTestDriver, as the stub sends them and the POA dispatches them.
 */
public interface ItIProcessTestDriverOperations
{
	void ItIuseTestModule(String testModuleName) throws GalnoBex.IGenericDriverException;
	String ItIinvokeMethod(String testMethodName);
}
