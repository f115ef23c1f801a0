/*
 * Delegation servant: it lets an object that implements IReposConnectorOperations without
 * extending the skeleton be served remotely. The inherited dispatcher calls these methods, and
 * each one forwards to the held delegate with the same arguments, returning its result or letting
 * its exception pass back up to the dispatcher's catch blocks. The delegate can be replaced at run
 * time, and an optional POA given at construction overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposConnectorPOATie extends IReposConnectorPOA {
	// Instance variables

	private IReposConnectorOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited default.
	 */
	private POA _poa;

	// Constructors

	public IReposConnectorPOATie(IReposConnectorOperations delegate) {
		// The delegate is not checked here; if it is null, the first forwarded call throws
		// NullPointerException.
		_delegate = delegate;
	}

	public IReposConnectorPOATie(IReposConnectorOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public IReposConnectorOperations _delegate() {
		return _delegate;
	}

	/**
	 * Replaces the target; requests dispatched after this call go to the new object.
	 */
	public void _delegate(IReposConnectorOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Returns the POA given at construction if there is one; otherwise the inherited default,
	 * which for a Servant is the ORB's root POA.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * Forwarding methods like this one do no marshalling; arguments and results are already
	 * decoded and encoded by the static dispatcher in the parent class.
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
	

	public String IConfiguredStatus() {
		return _delegate.IConfiguredStatus();
	}

	public void IConfiguredStatus(String IConfiguredStatus) {
		_delegate.IConfiguredStatus(IConfiguredStatus);
	}
	
	public String IlistenQueue() {
		return _delegate.IlistenQueue();
	}

	public void IlistenQueue(String IlistenQueue) {
		_delegate.IlistenQueue(IlistenQueue);
	}
	
	public String IsendQueue() {
		return _delegate.IsendQueue();
	}

	public void IsendQueue(String IsendQueue) {
		_delegate.IsendQueue(IsendQueue);
	}
	
	public int ImaxTranLevelSupported() {
		return _delegate.ImaxTranLevelSupported();
	}

	public void ImaxTranLevelSupported(int ImaxTranLevelSupported) {
		_delegate.ImaxTranLevelSupported(ImaxTranLevelSupported);
	}
	
	/**
	 * Declared exceptions thrown by the delegate propagate unchanged, so the parent dispatcher can
	 * write them into an exception reply.
	 */
	public void IinitFromXML(String xmlData, boolean compressed) throws ICwServerException {
		_delegate.IinitFromXML(xmlData, compressed);
	}
	
	public String ItoXML() throws ICwServerException {
		return _delegate.ItoXML();
	}
	
	public int IcompareVersionTo(String versionToCompareTo) {
		return _delegate.IcompareVersionTo(versionToCompareTo);
	}
	
	public void Isave() throws ICxServerError {
		_delegate.Isave();
	}
	
	public void IsaveInsert(boolean doInsert) throws ICwServerException {
		_delegate.IsaveInsert(doInsert);
	}
	
	public void IaddSupportedSpec(String specName, boolean mappingRequired) throws ICxServerError {
		_delegate.IaddSupportedSpec(specName, mappingRequired);
	}
	
	public void IdeleteSupportedSpec(String specName) throws ICxServerError {
		_delegate.IdeleteSupportedSpec(specName);
	}
	
	public boolean IisMapped(String specName) throws ICxServerError {
		return _delegate.IisMapped(specName);
	}
	
	public IReposStringEnum IgetAllSupportedBusObjSpecs() throws ICxServerError {
		return _delegate.IgetAllSupportedBusObjSpecs();
	}
	
	public void IaddDeltaSupport(String specName, boolean deltaSupport) throws ICxServerError {
		_delegate.IaddDeltaSupport(specName, deltaSupport);
	}
	
	public boolean IisDeltaSupported(String specName) throws ICxServerError {
		return _delegate.IisDeltaSupported(specName);
	}
	
	public IReposStringEnum IgetAllBusObjDeltaSupports() throws ICxServerError {
		return _delegate.IgetAllBusObjDeltaSupports();
	}
	
	public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError {
		return _delegate.IcreateEmptyProperty(propertyName);
	}
	
	public String IgetAppEndConfigInfo() throws ICxServerError {
		return _delegate.IgetAppEndConfigInfo();
	}
	
	public IReposProperty IgetProperty(String propertyName) throws ICxServerError {
		return _delegate.IgetProperty(propertyName);
	}
	
	public void IaddProperty(IReposProperty property) throws ICxServerError {
		_delegate.IaddProperty(property);
	}
	
	public void IdeleteProperty(String propertyName) throws ICxServerError {
		_delegate.IdeleteProperty(propertyName);
	}
	
	public IReposConnMapping IcreateEmptyMap(String name) throws ICxServerError {
		return _delegate.IcreateEmptyMap(name);
	}
	
	public void IaddMapping(IReposConnMapping newMapping) throws ICxServerError {
		_delegate.IaddMapping(newMapping);
	}
	public void IdeleteMapping(String mapping) throws ICxServerError {
		_delegate.IdeleteMapping(mapping);
	}
	
	/**
	 * No exception is declared here, matching the dispatcher case that calls it without a try
	 * block.
	 */
	public IReposPropEnum IgetAllProperties() {
		return _delegate.IgetAllProperties();
	}
	
	public IReposConnMappingEnum IgetAllMappings() {
		return _delegate.IgetAllMappings();
	}
	
	public IResource[] IgetAllResources() throws ICwServerException {
		return _delegate.IgetAllResources();
	}
	
	public void IupdateResources(IResource[] resourceArray) throws ICwServerException {
		_delegate.IupdateResources(resourceArray);
	}
	
	public IReposResource IgetResource(String resourceName) throws ICwServerException {
		return _delegate.IgetResource(resourceName);
	}
	
	public IReposResource IgetEmptyResource(String resourceName) throws ICwServerException {
		return _delegate.IgetEmptyResource(resourceName);
	}
}
