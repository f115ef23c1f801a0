/*
 * Remote management of benchmarks named by bmName. The calls create and delete benchmarks and read
 * and set an int status and type. They add and remove BMComponent arrays, manage global and
 * per-component BenchProperty arrays, and set, read and delete BMBOProperty arrays.
 * IgenerateWorkload takes a BenchWorkloadGen array, and IgetBenchOutputFile returns a
 * BenchmarkResultProperty. Every mutating call declares ICwServerException, while most getters
 * declare none.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBenchmark, as the stub sends them and the POA dispatches them.
 */
public interface IReposBenchmarkOperations
{
	BenchConfig[] IgetAllBenchMarks();
	void Icreate(String bmName) throws ICwServerException;
	void Idelete(String bmName) throws ICwServerException;
	int IgetStatus(String bmName);
	/**
	 * The status argument is an int named on, not a boolean.
	 */
	void IsetStatus(String bmName, int on) throws ICwServerException;
	int IgetType(String bmName);
	void IsetType(String bmName, int type) throws ICwServerException;
	BMComponent[] IgetAllComponents(String bmName) throws ICwServerException;
	void IaddComponent(String bmName, BMComponent[] components) throws ICwServerException;
	void IremoveComponent(String bmName, BMComponent[] components) throws ICwServerException;
	void IsetGlobalProperty(String bmName, BenchProperty[] properties) throws ICwServerException;
	BenchProperty[] IgetGlobalProperty(String bmName);
	void IremoveGlobalProperty(String bmName, BenchProperty[] propertiesToRemove) throws ICwServerException;
	void IsetComponentProperty(String bmName, String componentName, int componentType, BenchProperty[] componentProperties) throws ICwServerException;
	void IremoveComponentProperty(String bmName, String componentName, int componentType, BenchProperty[] property) throws ICwServerException;
	BenchProperty[] IgetComponentProperty(String bmName, String componentName, int componentType);
	BMBOProperty[] IgetAllBO(String bmName);
	void IsetAllBO(String bmName, BMBOProperty[] boProp) throws ICwServerException;
	void IdeleteBO(String bmName, BMBOProperty[] propList) throws ICwServerException;
	void IgenerateWorkload(String bmName, BenchWorkloadGen[] components) throws ICwServerException;
	BenchmarkResultProperty IgetBenchOutputFile(String bmName) throws ICwServerException;
	/**
	 * Isave takes no bmName argument.
	 */
	void Isave() throws ICwServerException;
}
