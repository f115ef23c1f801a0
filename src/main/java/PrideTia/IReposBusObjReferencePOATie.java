/*
 * Tie-style servant: it inherits the skeleton's request dispatch but implements every operation by
 * forwarding it unchanged to a separate IReposBusObjReferenceOperations object held in _delegate,
 * so the business logic need not extend a POA class. Results, and any ICxServerError, come back
 * from the delegate and pass straight to the skeleton's marshalling. The delegate can be replaced
 * at run time, and a POA given at construction overrides the default one reported to the ORB.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposBusObjReferencePOATie extends IReposBusObjReferencePOA
{
	// attributes and operations

	//
	// IDL:PrideTia/IReposBusObjReference/IbusObjName:1.0
	//

	@Override
	public String IbusObjName()
	{
		// Each forwarding method assumes _delegate is set; with a null delegate the first request
		// fails with a NullPointerException.
		return _delegate.IbusObjName();
	}

	@Override
	public void IbusObjName (String value)
	{
		_delegate.IbusObjName (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IconnectorName:1.0
	//

	@Override
	public String IconnectorName()
	{
		return _delegate.IconnectorName();
	}

	@Override
	public void IconnectorName (String value)
	{
		_delegate.IconnectorName (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IbusObjType:1.0
	//

	@Override
	public String IbusObjType()
	{
		return _delegate.IbusObjType();
	}

	@Override
	public void IbusObjType (String value)
	{
		_delegate.IbusObjType (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IbindingRule:1.0
	//

	@Override
	public String IbindingRule()
	{
		return _delegate.IbindingRule();
	}

	@Override
	public void IbindingRule (String value)
	{
		_delegate.IbindingRule (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IisRequired:1.0
	//

	@Override
	public boolean IisRequired()
	{
		return _delegate.IisRequired();
	}

	@Override
	public void IisRequired (boolean value)
	{
		_delegate.IisRequired (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IisConfigured:1.0
	//

	@Override
	public boolean IisConfigured()
	{
		return _delegate.IisConfigured();
	}

	@Override
	public void IisConfigured (boolean value)
	{
		_delegate.IisConfigured (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IremotePortName:1.0
	//

	@Override
	public String IremotePortName()
	{
		return _delegate.IremotePortName();
	}

	@Override
	public void IremotePortName (String value)
	{
		_delegate.IremotePortName (value);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IcreateEmptyProperty:1.0
	//

	@Override
	public IReposProperty IcreateEmptyProperty (String propertyName) throws ICxServerError
	{
		// An ICxServerError thrown by the delegate is not caught here; it reaches the skeleton's
		// dispatch, which turns it into an exception reply.
		return _delegate.IcreateEmptyProperty (propertyName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IaddProperty:1.0
	//

	@Override
	public void IaddProperty (IReposProperty property) throws ICxServerError
	{
		_delegate.IaddProperty (property);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IgetProperty:1.0
	//

	@Override
	public IReposProperty IgetProperty (String propertyName) throws ICxServerError
	{
		return _delegate.IgetProperty (propertyName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IgetAllProperties:1.0
	//

	@Override
	public IReposPropEnum IgetAllProperties() throws ICxServerError
	{
		return _delegate.IgetAllProperties();
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IdeleteProperty:1.0
	//

	@Override
	public void IdeleteProperty (String propname) throws ICxServerError
	{
		_delegate.IdeleteProperty (propname);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IcreateEmptyVerb:1.0
	//

	@Override
	public IReposBusObjSpecVerb IcreateEmptyVerb (String verbName) throws ICxServerError
	{
		return _delegate.IcreateEmptyVerb (verbName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IgetVerb:1.0
	//

	@Override
	public IReposBusObjSpecVerb IgetVerb (String verbName) throws ICxServerError
	{
		return _delegate.IgetVerb (verbName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IcreateVerb:1.0
	//

	@Override
	public void IcreateVerb (String verbName) throws ICxServerError
	{
		_delegate.IcreateVerb (verbName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IaddVerb:1.0
	//

	@Override
	public void IaddVerb (IReposBusObjSpecVerb verb) throws ICxServerError
	{
		_delegate.IaddVerb (verb);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IdeleteVerb:1.0
	//

	@Override
	public void IdeleteVerb (String verbName) throws ICxServerError
	{
		_delegate.IdeleteVerb (verbName);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IgetAllVerbs:1.0
	//

	@Override
	public IReposVerbEnum IgetAllVerbs() throws ICxServerError
	{
		return _delegate.IgetAllVerbs();
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IaddMaps:1.0
	//

	@Override
	public void IaddMaps (MapsAssociated[] mapArray) throws ICxServerError
	{
		// The array is passed on as the same object the skeleton unmarshalled, so the delegate
		// receives it directly.
		_delegate.IaddMaps (mapArray);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IdeleteMaps:1.0
	//

	@Override
	public void IdeleteMaps (MapsAssociated[] mapArray) throws ICxServerError
	{
		_delegate.IdeleteMaps (mapArray);
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IgetMaps:1.0
	//

	@Override
	public MapsAssociated[] IgetMaps() throws ICxServerError
	{
		return _delegate.IgetMaps();
	}

	//
	// IDL:PrideTia/IReposBusObjReference/IdeleteAllMaps:1.0
	//

	@Override
	public void IdeleteAllMaps() throws ICxServerError
	{
		_delegate.IdeleteAllMaps();
	}


	// Constructors

	//
	// delegate
	//

	private IReposBusObjReferenceOperations _delegate;

	/**
	 * Stays null when the single-argument constructor is used, which makes _default_POA fall back
	 * to the inherited choice.
	 */
	private POA poa_;

	/**
	 * Leaves poa_ unset, so the servant reports the inherited default POA.
	 */
	public IReposBusObjReferencePOATie (IReposBusObjReferenceOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Records the POA this tie belongs to, so that _default_POA reports it.
	 */
	public IReposBusObjReferencePOATie (IReposBusObjReferenceOperations delegate, POA poa)
	{
		_delegate = delegate;
		poa_ = poa;
	}

	public IReposBusObjReferenceOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replacing the delegate redirects every later request to the new object.
	 */
	public void _delegate (IReposBusObjReferenceOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Returns the POA passed to the two-argument constructor if there was one; otherwise it
	 * returns the inherited Servant default, which the CORBA standard defines as the root POA.
	 */
	@Override
	public POA _default_POA()
	{
		if (poa_ != null)
			return poa_;

		return super._default_POA();
	}
}
