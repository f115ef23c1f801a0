/*
 * Serves ITransportSession requests through an ITransportSessionOperations delegate: the inherited
 * skeleton unmarshals each call and this class forwards it, returning the delegate's result. A POA
 * passed to the constructor replaces the default POA.
 */
package PrideTia;

public class ITransportSessionPOATie
	extends PrideTia.ITransportSessionPOA
{
	/**
	 * Receives every forwarded call; it can be replaced with _delegate(ops) and must be set before
	 * requests arrive.
	 */
	private PrideTia.ITransportSessionOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public ITransportSessionPOATie(PrideTia.ITransportSessionOperations delegate)
	{
		_delegate = delegate;
	}

	public ITransportSessionPOATie(PrideTia.ITransportSessionOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public PrideTia.ITransportSessionOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(PrideTia.ITransportSessionOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		// Falls back to the Servant default POA when no POA was supplied.
		if (_poa != null)
			return _poa;

		return super._default_POA();
	}

	public java.lang.String IsendEnvelope(java.lang.String iSOAPEnvelope)
		throws PrideTia.ICwServerException
	{
		return _delegate.IsendEnvelope(iSOAPEnvelope);
	}
	
	public PrineVel.metadata.client.ServiceRunReport  deploy(PrineVel.metadata.client.FileContent inputFile, PrineVel.metadata.client.ProcessingInstructions pi)
	{
		return _delegate.deploy(inputFile, pi);
	}

	public PrineVel.metadata.client.ExportResult export(PrineVel.metadata.model.ArtifactSet componentKeys, boolean alsoGetDependentComponets)
	{
		return _delegate.export(componentKeys, alsoGetDependentComponets);
	}

}
