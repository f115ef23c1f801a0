/*
 * Lets an object that only implements IReposBenchmarkOperations be served by a POA without
 * extending the servant base class. Every operation is passed unchanged to the current delegate.
 * Request decoding and exception replies therefore still come from IReposBenchmarkPOA's static
 * dispatch, while the benchmark logic lives in the delegate. A POA given at construction overrides
 * the default POA the servant reports.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposBenchmarkPOATie
    extends IReposBenchmarkPOA
{
    /**
     * Every forwarded call goes to this object. It can be replaced at runtime with the setter, and
     * calls after the swap go to the new object.
     */
    private IReposBenchmarkOperations _delegate;

    /**
     * Stays null with the one-argument constructor, which makes _default_POA fall back to the
     * inherited behaviour.
     */
    private POA _poa;
    public IReposBenchmarkPOATie(IReposBenchmarkOperations delegate)
    {
	_delegate = delegate;
    }
    public IReposBenchmarkPOATie(IReposBenchmarkOperations delegate, POA poa)
    {
	_delegate = delegate;
	_poa = poa;
    }
    public IReposBenchmarkOperations _delegate()
    {
	return _delegate;
    }
    /**
     * Replacing the delegate leaves the POA and the servant itself unchanged; only the target of
     * later calls differs.
     */
    public void _delegate(IReposBenchmarkOperations delegate)
    {
	_delegate = delegate;
    }
    /**
     * Returns the POA passed at construction if there was one; otherwise it asks the Servant base
     * for its default.
     */
    public POA _default_POA()
    {
	if (_poa != null)
	    return _poa;
	else
	    return super._default_POA();
    }
    /**
     * Each forwarding method returns the delegate's result unchanged. Any ICwServerException from
     * the delegate passes up to the static _invoke, which turns it into an exception reply.
     */
    public BenchConfig[] IgetAllBenchMarks()
    {
	return _delegate.IgetAllBenchMarks();
    }

    public void Icreate(String bmName) throws ICwServerException
    {
	_delegate.Icreate(bmName);
    }

    public void Idelete(String bmName) throws ICwServerException
    {
	_delegate.Idelete(bmName);
    }

    /**
     * Calls without a throws clause, such as this one, can fail only with unchecked exceptions,
     * which the dispatch does not catch.
     */
    public int IgetStatus(String bmName)
    {
	return _delegate.IgetStatus(bmName);
    }

    public void IsetStatus(String bmName, int on) throws ICwServerException
    {
	_delegate.IsetStatus(bmName, on);
    }

    public int IgetType(String bmName)
    {
	return _delegate.IgetType(bmName);
    }

    public void IsetType(String bmName, int type) throws ICwServerException
    {
	_delegate.IsetType(bmName, type);
    }

    public BMComponent[] IgetAllComponents(String bmName) throws ICwServerException
    {
	return _delegate.IgetAllComponents(bmName);
    }

    public void IaddComponent(String bmName,  BMComponent components[]) throws ICwServerException
    {
	_delegate.IaddComponent(bmName, components);
    }

    public void IremoveComponent(String bmName,  BMComponent components[]) throws ICwServerException
    {
	_delegate.IremoveComponent(bmName, components);
    }

    public void IsetGlobalProperty(String bmName,  BenchProperty properties[]) throws ICwServerException
    {
	_delegate.IsetGlobalProperty(bmName, properties);
    }

    public  BenchProperty[] IgetGlobalProperty(String bmName)
    {
	return _delegate.IgetGlobalProperty(bmName);
    }

    public void IremoveGlobalProperty(String bmName,  BenchProperty propertiesToRemove[]) throws ICwServerException
    {
	_delegate.IremoveGlobalProperty(bmName, propertiesToRemove);
    }

    public void IsetComponentProperty(String bmName, String componentName, int componentType,  BenchProperty componentProperties[]) throws ICwServerException
    {
	_delegate.IsetComponentProperty(bmName, componentName, componentType, componentProperties);
    }

    public void IremoveComponentProperty(String bmName, String componentName, int componentType,  BenchProperty property[]) throws ICwServerException
    {
	_delegate.IremoveComponentProperty(bmName, componentName, componentType, property);
    }

    public  BenchProperty[] IgetComponentProperty(String bmName, String componentName, int componentType)
    {
	return _delegate.IgetComponentProperty(bmName, componentName, componentType);
    }

    public  BMBOProperty[] IgetAllBO(String bmName) 
    {
	return _delegate.IgetAllBO(bmName);
    }

    public void IsetAllBO(String bmName,  BMBOProperty boProp[]) throws ICwServerException
    {
	_delegate.IsetAllBO(bmName, boProp);
    }

    public void IdeleteBO(String bmName,  BMBOProperty propList[]) throws ICwServerException
    {
	_delegate.IdeleteBO(bmName, propList);
    }

    public void IgenerateWorkload(String bmName,  BenchWorkloadGen components[]) throws ICwServerException
    {
	_delegate.IgenerateWorkload(bmName, components);
    }

    public  BenchmarkResultProperty IgetBenchOutputFile(String bmName) throws ICwServerException
    {
	return _delegate.IgetBenchOutputFile(bmName);
    }

    public void Isave() throws ICwServerException
    {
	_delegate.Isave();
    }
}
