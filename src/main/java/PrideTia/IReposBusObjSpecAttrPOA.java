/*
 * Server-side skeleton for the IDL interface IReposBusObjSpecAttr. A concrete servant subclasses
 * it, implements the abstract attribute accessors, and is activated on a POA. For each request the
 * ORB calls the instance _invoke with the operation name, which looks the name up in the static
 * _methods table to get a dispatch group and an index. The static _invoke then switches on the
 * index: it unmarshals any argument, calls the matching accessor and marshals the result into the
 * reply. Because the static _invoke accepts any IReposBusObjSpecAttrOperations, it can also serve
 * an object that forwards to a separate implementation.
 */
package PrideTia;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class IReposBusObjSpecAttrPOA extends Servant implements InvokeHandler, IReposBusObjSpecAttrOperations
{
	/**
	 * Narrows the object reference that the Servant base class produces for this servant to the
	 * typed IReposBusObjSpecAttr interface through the helper.
	 */
	public PrideTia.IReposBusObjSpecAttr _this()
	{
		return PrideTia.IReposBusObjSpecAttrHelper.narrow(
				super._this_object());
	}

	/**
	 * Same as _this(), but hands the ORB to the base class so the reference is produced against
	 * that ORB.
	 */
	public PrideTia.IReposBusObjSpecAttr _this(org.omg.CORBA.ORB orb)
	{
		return PrideTia.IReposBusObjSpecAttrHelper.narrow(
						super._this_object(orb));
	}

	/**
	 * Returns the single repository id in __ids whatever POA or object id is passed, so this
	 * servant reports exactly one supported interface.
	 */
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	/**
	 * Repository id of the one interface this servant supports; it is the only entry handed back
	 * by _all_interfaces.
	 */
	private static java.lang.String[] __ids = {
		"IDL:PrideTia/IReposBusObjSpecAttr:1.0"};


	// Operation name -> {dispatch group, method index}
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	/**
	 * Fills the table once at class load. Each operation name maps to {0, index}, and the index
	 * must equal the case label in the static _invoke, so a new attribute needs both an entry here
	 * and a matching case there. Attribute reads use the _get_ prefix and writes the _set_ prefix.
	 * Iname and IordinalPosition have only _get_ entries, so a request to set them is rejected.
	 */
	static
	{
		_methods.put("_get_Iname", new int[]{0, 0});

		_methods.put("_get_IordinalPosition", new int[]{0, 1});

		_methods.put("_get_IattrType", new int[]{0, 2});
		_methods.put("_set_IattrType", new int[]{0, 3});

		_methods.put("_get_IbusObjRefVersion", new int[]{0, 4});
		_methods.put("_set_IbusObjRefVersion", new int[]{0, 5});

		_methods.put("_get_Icardinality", new int[]{0, 6});
		_methods.put("_set_Icardinality", new int[]{0, 7});

		_methods.put("_get_IrelationshipType", new int[]{0, 8});
		_methods.put("_set_IrelationshipType", new int[]{0, 9});

		_methods.put("_get_ImaxLength", new int[]{0, 10});
		_methods.put("_set_ImaxLength", new int[]{0, 11});

		_methods.put("_get_IisKey", new int[]{0, 12});
		_methods.put("_set_IisKey", new int[]{0, 13});

		_methods.put("_get_IisForeignKey", new int[]{0, 14});
		_methods.put("_set_IisForeignKey", new int[]{0, 15});

		_methods.put("_get_IisRequired", new int[]{0, 16});
		_methods.put("_set_IisRequired", new int[]{0, 17});

		_methods.put("_get_IappSpecificInfo", new int[]{0, 18});
		_methods.put("_set_IappSpecificInfo", new int[]{0, 19});

		_methods.put("_get_IdefaultValue", new int[]{0, 20});
		_methods.put("_set_IdefaultValue", new int[]{0, 21});

		_methods.put("_get_IisRequiredServerBound", new int[]{0, 22});
		_methods.put("_set_IisRequiredServerBound", new int[]{0, 23});

		_methods.put("_get_Icomments", new int[]{0, 24});
		_methods.put("_set_Icomments", new int[]{0, 25});

		// IisSimpleType is an ordinary operation rather than an attribute, so it is keyed by its
		// bare name with no _get_ prefix.
		_methods.put("IisSimpleType", new int[]{0, 26});

	}

	/**
	 * Entry point the ORB calls for each request on this servant. Example: opName
	 * "_set_ImaxLength" looks up {0, 11}, group 0 passes index 11 to the static _invoke, and that
	 * case reads one long from the input and calls ImaxLength(int).
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
			org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler handler)
	{
		// A name missing from the table gives null here and is rejected with BAD_OPERATION before
		// any switch is reached.
		int[] method = (int[])_methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		// Only group 0 is defined; any other group value is rejected in the same way as an unknown
		// name.
		switch (method[0])
		{
		case 0:
			return _invoke(this,
				method[1], _input, handler);

		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Shared dispatcher. Each case first reads any in-argument from _input, then calls _self, then
	 * creates a normal reply and writes the result into it. The reply stream is returned to the
	 * ORB. Exceptions thrown by _self are not caught here and leave this method unchanged.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(
		PrideTia.IReposBusObjSpecAttrOperations _self,
		int _method_id,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id)
		{
		case 0: // _get_Iname
		{

			String _result;
			_result = _self.Iname();
			// The reply is created only after the accessor returns, so an exception from the
			// implementation leaves no half-written reply behind.
			_output = _handler.createReply();
			_output.write_string(_result);
			break;
		}

		case 1: // _get_IordinalPosition
		{

			int _result;
			_result = _self.IordinalPosition();
			_output = _handler.createReply();
			// An IDL long is 32 bits wide, so the Java int maps directly onto write_long and
			// read_long.
			_output.write_long(_result);
			break;
		}

		case 2: // _get_IattrType
		{

			String _result;
			_result = _self.IattrType();
			_output = _handler.createReply();
			_output.write_string(_result);
			break;
		}

		case 3: // _set_IattrType
		{

			String IattrType;
			IattrType = _input.read_string();
			_self.IattrType(IattrType);
			// A setter returns nothing, but a reply must still be created so the client receives a
			// normal completion; the stream carries no body.
			_output = _handler.createReply();
			break;
		}

		case 4: // _get_IbusObjRefVersion
		{

			String _result;
			_result = _self.IbusObjRefVersion();
			_output = _handler.createReply();
			_output.write_string(_result);
			break;
		}

		case 5: // _set_IbusObjRefVersion
		{

			String IbusObjRefVersion;
			IbusObjRefVersion = _input.read_string();
			_self.IbusObjRefVersion(IbusObjRefVersion);
			_output = _handler.createReply();
			break;
		}

		case 6: // _get_Icardinality
		{

			String _result;
			_result = _self.Icardinality();
			_output = _handler.createReply();
			_output.write_string(_result);
			break;
		}

		case 7: // _set_Icardinality
		{

			String Icardinality;
			Icardinality = _input.read_string();
			_self.Icardinality(Icardinality);
			_output = _handler.createReply();
			break;
		}

		case 8: // _get_IrelationshipType
		{

			String _result;
			_result = _self.IrelationshipType();
			_output = _handler.createReply();
			_output.write_string(_result);
			break;
		}

		case 9: // _set_IrelationshipType
		{

			String IrelationshipType;
			IrelationshipType = _input.read_string();
			_self.IrelationshipType(IrelationshipType);
			_output = _handler.createReply();
			break;
		}

		case 10: // _get_ImaxLength
		{

			int _result;
			_result = _self.ImaxLength();
			_output = _handler.createReply();
			_output.write_long(_result);
			break;
		}

		case 11: // _set_ImaxLength
		{

			int ImaxLength;
			ImaxLength = _input.read_long();
			_self.ImaxLength(ImaxLength);
			_output = _handler.createReply();
			break;
		}

		case 12: // _get_IisKey
		{

			boolean _result;
			_result = _self.IisKey();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		case 13: // _set_IisKey
		{

			boolean IisKey;
			IisKey = _input.read_boolean();
			_self.IisKey(IisKey);
			_output = _handler.createReply();
			break;
		}

		case 14: // _get_IisForeignKey
		{

			boolean _result;
			_result = _self.IisForeignKey();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		case 15: // _set_IisForeignKey
		{

			boolean IisForeignKey;
			IisForeignKey = _input.read_boolean();
			_self.IisForeignKey(IisForeignKey);
			_output = _handler.createReply();
			break;
		}

		case 16: // _get_IisRequired
		{

			boolean _result;
			_result = _self.IisRequired();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		case 17: // _set_IisRequired
		{

			boolean IisRequired;
			IisRequired = _input.read_boolean();
			_self.IisRequired(IisRequired);
			_output = _handler.createReply();
			break;
		}

		case 18: // _get_IappSpecificInfo
		{

			String _result;
			_result = _self.IappSpecificInfo();
			_output = _handler.createReply();
			// IappSpecificInfo, IdefaultValue and Icomments travel as IDL wstring, unlike the
			// other string attributes, so both sides must use the wide-string read and write calls
			// for these three.
			_output.write_wstring(_result);
			break;
		}

		case 19: // _set_IappSpecificInfo
		{

			String IappSpecificInfo;
			IappSpecificInfo = _input.read_wstring();
			_self.IappSpecificInfo(IappSpecificInfo);
			_output = _handler.createReply();
			break;
		}

		case 20: // _get_IdefaultValue
		{

			String _result;
			_result = _self.IdefaultValue();
			_output = _handler.createReply();
			_output.write_wstring(_result);
			break;
		}

		case 21: // _set_IdefaultValue
		{

			String IdefaultValue;
			IdefaultValue = _input.read_wstring();
			_self.IdefaultValue(IdefaultValue);
			_output = _handler.createReply();
			break;
		}

		case 22: // _get_IisRequiredServerBound
		{

			boolean _result;
			_result = _self.IisRequiredServerBound();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		case 23: // _set_IisRequiredServerBound
		{

			boolean IisRequiredServerBound;
			IisRequiredServerBound = _input.read_boolean();
			_self.IisRequiredServerBound(IisRequiredServerBound);
			_output = _handler.createReply();
			break;
		}

		case 24: // _get_Icomments
		{

			String _result;
			_result = _self.Icomments();
			_output = _handler.createReply();
			_output.write_wstring(_result);
			break;
		}

		case 25: // _set_Icomments
		{

			String Icomments;
			Icomments = _input.read_wstring();
			_self.Icomments(Icomments);
			_output = _handler.createReply();
			break;
		}

		case 26: // IisSimpleType
		{

			boolean _result;
			_result = _self.IisSimpleType();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		// An index with no case raises BAD_OPERATION, for example when a table entry has no
		// matching case or a caller passes an unknown id directly.
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}


	// Get attribute: Iname
	public abstract java.lang.String Iname();

	// Get attribute: IordinalPosition
	public abstract int IordinalPosition();

	// Get attribute: IattrType
	public abstract java.lang.String IattrType();

	// Set attribute: IattrType
	public abstract void IattrType(java.lang.String IattrType);

	// Get attribute: IbusObjRefVersion
	public abstract java.lang.String IbusObjRefVersion();

	// Set attribute: IbusObjRefVersion
	public abstract void IbusObjRefVersion(java.lang.String IbusObjRefVersion);

	// Get attribute: Icardinality
	public abstract java.lang.String Icardinality();

	// Set attribute: Icardinality
	public abstract void Icardinality(java.lang.String Icardinality);

	// Get attribute: IrelationshipType
	public abstract java.lang.String IrelationshipType();

	// Set attribute: IrelationshipType
	public abstract void IrelationshipType(java.lang.String IrelationshipType);

	// Get attribute: ImaxLength
	public abstract int ImaxLength();

	// Set attribute: ImaxLength
	public abstract void ImaxLength(int ImaxLength);

	// Get attribute: IisKey
	public abstract boolean IisKey();

	// Set attribute: IisKey
	public abstract void IisKey(boolean IisKey);

	// Get attribute: IisForeignKey
	public abstract boolean IisForeignKey();

	// Set attribute: IisForeignKey
	public abstract void IisForeignKey(boolean IisForeignKey);

	// Get attribute: IisRequired
	public abstract boolean IisRequired();

	// Set attribute: IisRequired
	public abstract void IisRequired(boolean IisRequired);

	// Get attribute: IappSpecificInfo
	public abstract java.lang.String IappSpecificInfo();

	// Set attribute: IappSpecificInfo
	public abstract void IappSpecificInfo(java.lang.String IappSpecificInfo);

	// Get attribute: IdefaultValue
	public abstract java.lang.String IdefaultValue();

	// Set attribute: IdefaultValue
	public abstract void IdefaultValue(java.lang.String IdefaultValue);

	// Get attribute: IisRequiredServerBound
	public abstract boolean IisRequiredServerBound();

	// Set attribute: IisRequiredServerBound
	public abstract void IisRequiredServerBound(boolean IisRequiredServerBound);

	// Get attribute: Icomments
	public abstract java.lang.String Icomments();

	// Set attribute: Icomments
	public abstract void Icomments(java.lang.String Icomments);

	/**
	 * This is an operation rather than an attribute; it is dispatched under the name IisSimpleType
	 * at index 26.
	 */
	public abstract boolean IisSimpleType();

}
