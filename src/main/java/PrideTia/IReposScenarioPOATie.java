package PrideTia;

import org.omg.PortableServer.POA;

//---------------------------------------------------------
/**
* This class implements the PrideTia/IReposScenario interface.
*
*/
//---------------------------------------------------------
public class IReposScenarioPOATie extends IReposScenarioPOA  {
    /**
     * Every operation forwards to this object. It can be swapped at run time through
     * _delegate(IReposScenarioOperations).
     */
    private IReposScenarioOperations _delegate;
    /**
    * The POA this is waiting for incoming requests.
    */
    private POA _poa;
    /**
    * Creates a POATie using the corresponding Interface implementation
    * impl.
    */
    public IReposScenarioPOATie(IReposScenarioOperations delegate) {
        // No POA is stored here, so _default_POA falls back to the superclass default.
        _delegate = delegate;
    }
    /**
    * Creates a POATie using the corresponding Interface implementation
    * implementation and poa.
    */
    public IReposScenarioPOATie(IReposScenarioOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    /**
    * Returns the implementation that calls are forwarded to.
    */
    public IReposScenarioOperations _delegate() {
        return _delegate;
    }
    public void _delegate(IReposScenarioOperations delegate) {
        // Requests dispatched after this call go to the new delegate.
        _delegate = delegate;
    }
    /**
    * Returns the poa set using POATie(IReposScenarioOperation,POA).
    * If it is null the superclass default POA will be used.
    */
    public POA _default_POA() {
        // A null POA means the one-argument constructor was used.
        if (_poa!= null){
        return _poa;
    } else {
            return super._default_POA();
        }
    }
    /**
     * Forwarding passes results and ICxServerError through unchanged; the skeleton's _invoke turns
     * that exception into an exception reply.
     */
    public String Iname() {
        return _delegate.Iname();
    }
    public String Iversion() {
        return _delegate.Iversion();
    }
    public void Iversion(String Iversion) {
        _delegate.Iversion(Iversion);
    }
    public String Idescription() {
        return _delegate.Idescription();
    }
    public void Idescription(String Idescription) {
        _delegate.Idescription(Idescription);
    }
    public String Icontent() {
        return _delegate.Icontent();
    }
    public void Icontent(String Icontent) {
        _delegate.Icontent(Icontent);
    }
    public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError {
        return _delegate.IcreateEmptyProperty(propertyName);
    }
    public void IaddProperty(IReposProperty property) throws ICxServerError {
        _delegate.IaddProperty(property);
    }
    public void IdeleteProperty(String propname) throws ICxServerError {
        _delegate.IdeleteProperty(propname);
    }
    public IReposProperty IgetProperty(String propname) throws ICxServerError {
        return _delegate.IgetProperty(propname);
    }
    public IReposPropEnum IgetAllProperties() {
        return _delegate.IgetAllProperties();
    }
    public IModelScenario IcreateEmptyModelScenario() {
        return _delegate.IcreateEmptyModelScenario();
    }
    public IModelScenario IgetModelScenario() throws ICxServerError {
        return _delegate.IgetModelScenario();
    }
}
