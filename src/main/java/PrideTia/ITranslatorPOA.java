/*
 * Server-side skeleton for ITranslator. The ORB passes each request to _invoke with the operation
 * name, which looks up that operation's index in a static table. The static _invoke then
 * unmarshals the arguments in declared order, calls the abstract operation a subclass implements,
 * and writes the result into a normal reply. An ICxServerError thrown by an operation is sent back
 * as an exception reply instead. _this obtains this servant's object reference and narrows it to
 * ITranslator.
 */
package PrideTia;

public abstract class ITranslatorPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
		PrideTia.ITranslatorOperations
{
	public PrideTia.ITranslator _this()
	{
		return PrideTia.ITranslatorHelper.narrow(super._this_object());
	}

	public PrideTia.ITranslator _this(org.omg.CORBA.ORB orb)
	{
		return PrideTia.ITranslatorHelper.narrow(super._this_object(orb));
	}

	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	/**
	 * The single repository id this servant reports, the same string as ITranslatorHelper.id().
	 */
	private static java.lang.String[] __ids = 
	{ 
		"IDL:PrideTia/ITranslator:1.0"
	};

	/**
	 * Maps an operation name to {interface index, operation index}: the first selects the
	 * interface (0 is ITranslator) and the second selects the case in the static _invoke. Names
	 * must match exactly, so an unknown name gives BAD_OPERATION.
	 */
	private static java.util.Dictionary _methods =
		new java.util.Hashtable();

	static
	{
		_methods.put("IconversionLevel", new int[]{0, 0});
		_methods.put("IcallSubMap", new int[]{0, 1});
		_methods.put("Icopy", new int[]{0, 2});
		_methods.put("Ijoin", new int[]{0, 3});
		_methods.put("Isplit", new int[]{0, 4});
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		java.lang.String opName, 
		org.omg.CORBA.portable.InputStream _input, 
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		// For example "Icopy" maps to {0, 2}: case 0 below forwards to operation case 2.
		int[] method = (int[])_methods.get(opName);

		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		switch (method[0])
		{
			case 0: // PrideTia/ITranslator

				return _invoke(this, method[1], _input, handler);
		}

		throw new org.omg.CORBA.BAD_OPERATION();
	}

		/**
		 * Static, with the target passed in, so any ITranslatorOperations implementation can be
		 * dispatched to, not only this servant.
		 */
		public static org.omg.CORBA.portable.OutputStream _invoke(
			PrideTia.ITranslatorOperations _self, 
			int _method_id, 
			org.omg.CORBA.portable.InputStream _input, 
			org.omg.CORBA.portable.ResponseHandler _handler)
		{
			org.omg.CORBA.portable.OutputStream _output = null;

			switch (_method_id)
			{
				// IconversionLevel
				case 0:
				{
					try
					{
						// Arguments must be read in the order the client wrote them; swapping
						// these two reads would swap source and destination types.
						java.lang.String strSrcAttrType = _input.read_string();
						java.lang.String strDestAttrType = _input.read_string();

						int _result = _self.IconversionLevel(strSrcAttrType, strDestAttrType);

						// The reply is created only after the operation returns, so a thrown
						// ICxServerError never leaves a half-written normal reply.
						_output = _handler.createReply();
						// The Java int result goes on the wire as a 32-bit CORBA long.
						_output.write_long(_result);
					}
					catch (PrideTia.ICxServerError _exception)
					{
						// createExceptionReply marks the reply as a user exception, and the helper
						// writes the exception for the client to rebuild.
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output, _exception);
					}
	
					break;
				}

				// IcallSubMap
				case 1:
				{
					try
					{
						// Two attribute arrays come first, then the map name, map type and
						// conditional strings, matching IcallSubMap's parameter order.
						PrideTia.BusObjAttr[] rSourceAttrs = PrideTia.BOAttrArrayHelper.read(_input);
						PrideTia.BusObjAttr[] rDestAttrs = PrideTia.BOAttrArrayHelper.read(_input);
						java.lang.String strMapName = _input.read_string();
						java.lang.String strMapType = _input.read_string();
						java.lang.String strConditional = _input.read_string();

						java.lang.String _result = _self.IcallSubMap(rSourceAttrs, rDestAttrs, strMapName, strMapType, strConditional);

						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output, _exception);
					}
	
					break;
				}

				// Icopy
				case 2:
				{
					try
					{
						// Icopy, Ijoin and Isplit share one wire form: a source array and a
						// destination array in, one string out.
						PrideTia.BusObjAttr[] rSourceAttrs = PrideTia.BOAttrArrayHelper.read(_input);
						PrideTia.BusObjAttr[] rDestAttrs = PrideTia.BOAttrArrayHelper.read(_input);

						java.lang.String _result = _self.Icopy(rSourceAttrs, rDestAttrs);

						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output, _exception);
					}
	
					break;
				}

				// Ijoin
				case 3:
				{
					try
					{
						PrideTia.BusObjAttr[] rSourceAttrs = PrideTia.BOAttrArrayHelper.read(_input);
						PrideTia.BusObjAttr[] rDestAttrs = PrideTia.BOAttrArrayHelper.read(_input);

						java.lang.String _result = _self.Ijoin(rSourceAttrs, rDestAttrs);

						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output, _exception);
					}
	
					break;
				}

				// Isplit
				case 4:
				{
					try
					{
						PrideTia.BusObjAttr[] rSourceAttrs = PrideTia.BOAttrArrayHelper.read(_input);
						PrideTia.BusObjAttr[] rDestAttrs = PrideTia.BOAttrArrayHelper.read(_input);

						java.lang.String _result = _self.Isplit(rSourceAttrs, rDestAttrs);

						_output = _handler.createReply();
						_output.write_string(_result);
					}
					catch (PrideTia.ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						PrideTia.ICxServerErrorHelper.write(_output, _exception);
					}
	
					break;
				}
					
				// Only ids 0 to 4 are handled; any other id is rejected with BAD_OPERATION before
				// any argument is read.
				default:
					throw new org.omg.CORBA.BAD_OPERATION();
			}
	
			return _output;
		}

	/**
	 * Implemented by a subclass such as ITranslatorPOATie; an ICxServerError thrown here reaches
	 * the client as an exception reply.
	 */
	abstract public java.lang.String Isplit(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError;

	abstract public java.lang.String Ijoin(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError;

	abstract public java.lang.String Icopy(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError;

	abstract public java.lang.String IcallSubMap(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs, java.lang.String strMapName, java.lang.String strMapType, java.lang.String strConditional)
		throws PrideTia.ICxServerError;

	abstract public int IconversionLevel(java.lang.String strSrcAttrType, java.lang.String strDestAttrType)
		throws PrideTia.ICxServerError;

}
