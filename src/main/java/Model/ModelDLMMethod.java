/*
 * A diagram for one map method, named by the method name.
 */
package Model;

/**
 * The diagram of one method of a map (DLM).
 */
public class ModelDLMMethod extends ModelDiagram
{
	public ModelDLMMethod(String methodName)
	{
		setName(methodName);
	}
}
