/*
 * Servant that forwards each IMapService operation unchanged to a separately supplied
 * IMapServiceOperations object, so the implementation need not extend the skeleton. Requests still
 * arrive through the inherited _invoke, which calls these forwarding methods on this tie. An
 * optional POA given at construction replaces the default POA the servant reports.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IMapServicePOATie extends IMapServicePOA
{

	public IMapServicePOATie(IMapServiceOperations delegate)
	{
		_delegate = delegate;
	}

	public IMapServicePOATie(IMapServiceOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IMapServiceOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replacing the delegate redirects every call made after the swap, since each forwarding
	 * method reads the field at call time.
	 */
	public void _delegate(IMapServiceOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Only the two-argument constructor sets _poa, so a tie built with one argument falls back to
	 * the base class's default POA.
	 */
	public POA _default_POA()
	{
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	/**
	 * Each forwarding method passes its arguments, result and any ICxServerError through without
	 * copying or checks.
	 */
	public String[] IrunSpecificMap(String mapName, String mapType, String srcBOs[], String genericBO, String initiator)
		throws ICxServerError
	{
		return _delegate.IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
	}

	public String[] IrunMap(String connName, String srcBOs[], String genericBO, String initiator)
		throws ICxServerError
	{
		return _delegate.IrunMap(connName, srcBOs, genericBO, initiator);
	}

	public DtpMapNameType[] IgetMapNames(String srcBOTypes[], String destBOTypes[])
		throws ICxServerError
	{
		return _delegate.IgetMapNames(srcBOTypes, destBOTypes);
	}

	public DtpMapAttributes IgetRunTimeBoundMap(String srcBOTypes[], String connName)
		throws ICxServerError
	{
		return _delegate.IgetRunTimeBoundMap(srcBOTypes, connName);
	}

	public DtpMapAttributes[] IgetRunTimeSameSrcBOsMaps(String srcBOTypes[], String connName)
		throws ICxServerError
	{
		return _delegate.IgetRunTimeSameSrcBOsMaps(srcBOTypes, connName);
	}

	public DtpMapAttributes IchooseMap(String connName, String supportedBOTypes[], String srcBOTypes[], boolean refresh)
		throws ICxServerError
	{
		return _delegate.IchooseMap(connName, supportedBOTypes, srcBOTypes, refresh);
	}

	public DtpMapAttributes IgetImplicitMap(String connName, String supportedBOTypes[], String srcBOTypes[])
		throws ICxServerError
	{
		return _delegate.IgetImplicitMap(connName, supportedBOTypes, srcBOTypes);
	}

	public DtpMapAttributes[] IgetSameSrcBOsMaps(String srcBOTypes[])
		throws ICxServerError
	{
		return _delegate.IgetSameSrcBOsMaps(srcBOTypes);
	}

	public DtpMapAttributes[] IgetAllToBeDeployedMaps(String connName)
		throws ICxServerError
	{
		return _delegate.IgetAllToBeDeployedMaps(connName);
	}

	public DtpMapNameType[] IgetMapsForConnectorDestBO(String connName, String destBO)
		throws ICxServerError
	{
		return _delegate.IgetMapsForConnectorDestBO(connName, destBO);
	}

	/**
	 * Set by both constructors and changed later only through _delegate(IMapServiceOperations).
	 */
	private IMapServiceOperations _delegate;
	private POA _poa;
}
