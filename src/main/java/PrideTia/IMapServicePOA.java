/*
 * Server-side skeleton for IMapService. The ORB hands each request to _invoke by operation name,
 * which looks the name up in a shared table and passes a numeric id to a static dispatcher. The
 * dispatcher reads the arguments in wire order and calls the matching abstract operation on the
 * servant. It then writes either the result into a normal reply or an ICxServerError into an
 * exception reply. Subclasses supply the ten operations, and the static dispatcher can also drive
 * any IMapServiceOperations object.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class IMapServicePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IMapServiceOperations
{

	public IMapService _this()
	{
		// Narrows the reference the servant base class yields for this servant, so callers get a
		// typed IMapService rather than a plain object.
		return IMapServiceHelper.narrow(super._this_object());
	}

	public IMapService _this(ORB orb)
	{
		return IMapServiceHelper.narrow(super._this_object(orb));
	}

	/**
	 * Every object served here reports the single repository id, whatever POA or object id is
	 * asked about.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte objectId[] )
	{
		return __ids;
	}

	private static String __ids[] = {
		"IDL:PrideTia/IMapService:1.0"
	};
	/**
	 * Maps each operation name to {interface index, method index}. The first element picks the
	 * branch in _invoke(String, ...), where only 0 exists, and the second picks the case in the
	 * static dispatcher. For example, "IchooseMap" maps to {0, 5} and reaches case 5. A new
	 * operation needs both an entry here and a matching case with the same index.
	 */
	private static Dictionary _methods = new Hashtable();
	static 
	{
		_methods.put("IrunSpecificMap", new int[] {
			0, 0
		});
		_methods.put("IrunMap", new int[] {
			0, 1
		});
		_methods.put("IgetMapNames", new int[] {
			0, 2
		});
		_methods.put("IgetRunTimeBoundMap", new int[] {
			0, 3
		});
		_methods.put("IgetRunTimeSameSrcBOsMaps", new int[] {
			0, 4
		});
		_methods.put("IchooseMap", new int[] {
			0, 5
		});
		_methods.put("IgetImplicitMap", new int[] {
			0, 6
		});
		_methods.put("IgetSameSrcBOsMaps", new int[] {
			0, 7
		});
		_methods.put("IgetAllToBeDeployedMaps", new int[] {
			0, 8
		});
		_methods.put("IgetMapsForConnectorDestBO", new int[] {
			0, 9
		});
	}
	public OutputStream _invoke(String opName, InputStream _input, ResponseHandler _handler)
	{
		// An unknown name yields null here and becomes BAD_OPERATION, as does any interface index
		// other than 0.
		int method[] = (int[])_methods.get(opName);
		if(method == null)
			throw new BAD_OPERATION();
		switch(method[0])
		{
		case 0: // IMapService
			return _invoke(this, method[1], _input, _handler);
		}
		throw new BAD_OPERATION();
	}

	/**
	 * Static so that any IMapServiceOperations implementation can be dispatched, not only a
	 * subclass instance. Each case reads the arguments in exactly the order the caller wrote them,
	 * so reordering any read would misalign every later value. The reply is created only after the
	 * operation returns, so a thrown ICxServerError leaves no half-built normal reply. Other
	 * exceptions are not caught and pass out of this method.
	 */
	public static OutputStream _invoke(IMapServiceOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch(_method_id)
		{
		case 0: // PrideTia/IMapService/IrunSpecificMap
		{
			try
			{
				String mapName = _input.read_string();
				String mapType = _input.read_string();
				// This operation alone uses the wide-string array helpers, for srcBOs and for its
				// result. Its array wire format therefore differs from IrunMap's.
				String srcBOs[] = WStringArrayHelper.read(_input);
				String genericBO = _input.read_string();
				String initiator = _input.read_string();
				String _result[] = _self.IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
				_output = _handler.createReply();
				WStringArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				// The declared user exception is answered with an exception reply carrying the
				// marshalled ICxServerError, instead of propagating out of the dispatcher.
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 1: // PrideTia/IMapService/IrunMap
		{
			try
			{
				String connName = _input.read_string();
				String srcBOs[] = StringArrayHelper.read(_input);
				String genericBO = _input.read_string();
				String initiator = _input.read_string();
				String _result[] = _self.IrunMap(connName, srcBOs, genericBO, initiator);
				_output = _handler.createReply();
				StringArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 2: // PrideTia/IMapService/IgetMapNames
		{
			try
			{
				String srcBOTypes[] = StringArrayHelper.read(_input);
				String destBOTypes[] = StringArrayHelper.read(_input);
				DtpMapNameType _result[] = _self.IgetMapNames(srcBOTypes, destBOTypes);
				_output = _handler.createReply();
				DtpMapNameTypeArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 3: // PrideTia/IMapService/IgetRunTimeBoundMap
		{
			try
			{
				String srcBOTypes[] = StringArrayHelper.read(_input);
				String connName = _input.read_string();
				DtpMapAttributes _result = _self.IgetRunTimeBoundMap(srcBOTypes, connName);
				_output = _handler.createReply();
				DtpMapAttributesHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 4: // PrideTia/IMapService/IgetRunTimeSameSrcBOsMaps
		{
			try
			{
				String srcBOTypes[] = StringArrayHelper.read(_input);
				String connName = _input.read_string();
				DtpMapAttributes _result[] = _self.IgetRunTimeSameSrcBOsMaps(srcBOTypes, connName);
				_output = _handler.createReply();
				DtpMapArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 5: // PrideTia/IMapService/IchooseMap
		{
			try
			{
				String connName = _input.read_string();
				String supportedBOTypes[] = StringArrayHelper.read(_input);
				String srcBOTypes[] = StringArrayHelper.read(_input);
				// refresh is read last, after both arrays, matching its position in the
				// operation's signature.
				boolean refresh = _input.read_boolean();
				DtpMapAttributes _result = _self.IchooseMap(connName, supportedBOTypes, srcBOTypes, refresh);
				_output = _handler.createReply();
				DtpMapAttributesHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 6: // PrideTia/IMapService/IgetImplicitMap
		{
			try
			{
				String connName = _input.read_string();
				String supportedBOTypes[] = StringArrayHelper.read(_input);
				String srcBOTypes[] = StringArrayHelper.read(_input);
				DtpMapAttributes _result = _self.IgetImplicitMap(connName, supportedBOTypes, srcBOTypes);
				_output = _handler.createReply();
				DtpMapAttributesHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 7: // PrideTia/IMapService/IgetSameSrcBOsMaps
		{
			try
			{
				String srcBOTypes[] = StringArrayHelper.read(_input);
				DtpMapAttributes _result[] = _self.IgetSameSrcBOsMaps(srcBOTypes);
				_output = _handler.createReply();
				DtpMapArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 8: // PrideTia/IMapService/IgetAllToBeDeployedMaps
		{
			try
			{
				String connName = _input.read_string();
				DtpMapAttributes _result[] = _self.IgetAllToBeDeployedMaps(connName);
				_output = _handler.createReply();
				DtpMapArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		case 9: // PrideTia/IMapService/IgetMapsForConnectorDestBO
		{
			try
			{
				String connName = _input.read_string();
				String destBO = _input.read_string();
				DtpMapNameType _result[] = _self.IgetMapsForConnectorDestBO(connName, destBO);
				_output = _handler.createReply();
				DtpMapNameTypeArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		// An id with no case here, which the current name table cannot produce, is rejected as
		// BAD_OPERATION.
		default:
			throw new BAD_OPERATION();
		}
		// Every case assigns _output in both its normal and its exception path, so a null return
		// cannot come from a handled case.
		return _output;
	}

	/**
	 * The ten operations a concrete servant must implement. Each may throw ICxServerError, which
	 * the dispatcher turns into an exception reply.
	 */
	public abstract DtpMapNameType[] IgetMapsForConnectorDestBO(String connName, String destBO)
		throws ICxServerError;

	public abstract DtpMapAttributes[] IgetAllToBeDeployedMaps(String connName)
		throws ICxServerError;

	public abstract DtpMapAttributes[] IgetSameSrcBOsMaps(String srcBOTypes[])
		throws ICxServerError;

	public abstract DtpMapAttributes IgetImplicitMap(String connName, String supportedBOTypes[], String srcBOTypes[])
		throws ICxServerError;

	public abstract DtpMapAttributes IchooseMap(String connName, String supportedBOTypes[], String srcBOTypes[], boolean refresh)
		throws ICxServerError;

	public abstract DtpMapAttributes[] IgetRunTimeSameSrcBOsMaps(String srcBOTypes[], String connName)
		throws ICxServerError;

	public abstract DtpMapAttributes IgetRunTimeBoundMap(String srcBOTypes[], String connName)
		throws ICxServerError;

	public abstract DtpMapNameType[] IgetMapNames(String srcBOTypes[], String destBOTypes[])
		throws ICxServerError;

	public abstract String[] IrunMap(String connName, String srcBOs[], String genericBO, String initiator)
		throws ICxServerError;

	public abstract String[] IrunSpecificMap(String mapName, String mapType, String srcBOs[], String genericBO, String initiator)
		throws ICxServerError;

}
