/*
 * Server-side skeleton for ITransportSession. _invoke maps the operation name to an index, and the
 * static _invoke reads the arguments, calls the abstract operation and writes its result into a
 * reply. Only IsendEnvelope turns a thrown exception, ICwServerException, into an exception reply.
 * deploy and export declare no user exceptions and are called outside any try, so whatever they
 * throw propagates out of _invoke.
 */
package PrideTia;

public abstract class ITransportSessionPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
		PrideTia.ITransportSessionOperations
{
	public PrideTia.ITransportSession _this()
	{
		return PrideTia.ITransportSessionHelper.narrow(super._this_object());
	}

	public PrideTia.ITransportSession _this(org.omg.CORBA.ORB orb)
	{
		return PrideTia.ITransportSessionHelper.narrow(super._this_object(orb));
	}

	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	private static java.lang.String[] __ids = 
	{ 
		"IDL:PrideTia/ITransportSession:1.0"
	};

	/**
	 * Name to {interface, operation} table: for example "export" maps to {0, 2}, which reaches
	 * case 2 of the static _invoke.
	 */
	private static java.util.Dictionary _methods =
		new java.util.Hashtable();

	static
	{
		_methods.put("IsendEnvelope", new int[]{0, 0});
		_methods.put("deploy", new int[]{0, 1});
		_methods.put("export", new int[]{0, 2});
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		java.lang.String opName, 
		org.omg.CORBA.portable.InputStream _input, 
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);

		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		switch (method[0])
		{
			case 0: // PrideTia/ITransportSession

				return _invoke(this, method[1], _input, handler);
		}

		throw new org.omg.CORBA.BAD_OPERATION();
	}

		public static org.omg.CORBA.portable.OutputStream _invoke(
			PrideTia.ITransportSessionOperations _self, 
			int _method_id, 
			org.omg.CORBA.portable.InputStream _input, 
			org.omg.CORBA.portable.ResponseHandler _handler)
		{
			org.omg.CORBA.portable.OutputStream _output = null;

			switch (_method_id)
			{
				// IsendEnvelope
				case 0:
				{
					try
					{
						// The envelope arrives as a single CORBA string and the reply is a single
						// string.
						java.lang.String iSOAPEnvelope = _input.read_string();

						java.lang.String _result = _self.IsendEnvelope(iSOAPEnvelope);

						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICwServerException _exception)
					{
						// The exception reply carries the ICwServerException written by its helper
						// in place of a result.
						_output = _handler.createExceptionReply();
						PrideTia.ICwServerExceptionHelper.write(_output, _exception);
					}
	
					break;
				}

			    // deploy 
				case 1:
				{
					// The file content is read before the processing instructions, matching
					// deploy's parameter order.
					PrineVel.metadata.client.FileContent inputFile = PrineVel.metadata.client.FileContentHelper.read(_input);
					PrineVel.metadata.client.ProcessingInstructions pi = PrineVel.metadata.client.ProcessingInstructionsHelper.read(_input);
					
					PrineVel.metadata.client.ServiceRunReport  _result = _self.deploy(inputFile, pi);

					_output = _handler.createReply();
					PrineVel.metadata.client.ServiceRunReportHelper.write(_output, _result);
					break;
				}

				// export
				case 2:
				{
					PrineVel.metadata.model.ArtifactSet componentKeys = PrineVel.metadata.model.ArtifactSetHelper.read(_input);
					// The boolean follows the artifact set on the wire and is passed to export
					// unchanged.
					boolean alsoGetDependentComponets = _input.read_boolean();
					
					PrineVel.metadata.client.ExportResult _result = _self.export(componentKeys, alsoGetDependentComponets);

					_output = _handler.createReply();
					PrineVel.metadata.client.ExportResultHelper.write(_output, _result);
					break;
				}
								
				// Only ids 0 to 2 are handled; any other id gets BAD_OPERATION.
				default:
					throw new org.omg.CORBA.BAD_OPERATION();
			}
	
			return _output;
		}

	    abstract public PrineVel.metadata.client.ExportResult export(PrineVel.metadata.model.ArtifactSet componentKeys, boolean alsoGetDependentComponets);
		
		abstract public PrineVel.metadata.client.ServiceRunReport  deploy(PrineVel.metadata.client.FileContent inputFile, PrineVel.metadata.client.ProcessingInstructions pi);
						
	abstract public java.lang.String IsendEnvelope(java.lang.String iSOAPEnvelope)
		throws PrideTia.ICwServerException;

}
