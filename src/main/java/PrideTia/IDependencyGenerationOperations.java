/*
 * One operation that returns a string for a parent type and name, an int direction and an int
 * depth.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IDependencyGeneration, as the stub sends them and the POA dispatches them.
 */
public interface IDependencyGenerationOperations
{
	String IgetDependency(String parentType, String parentName, int direction, int depth) throws ICwServerException;
}
