/*
 * Serves a remote repository-connector interface: each incoming request is matched by operation
 * name, its arguments are read from the request stream, the matching method on an
 * IReposConnectorOperations implementation is called, and the result or a declared exception is
 * written into the reply. The instance _invoke only resolves the name through the static _methods
 * table and hands control, with this as the target, to the static _invoke, which holds all
 * per-operation marshalling. Concrete subclasses supply the operations themselves. The _this
 * methods turn the servant's activated object reference into a typed IReposConnector through the
 * helper's narrow.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class IReposConnectorPOA extends Servant implements InvokeHandler, IReposConnectorOperations {

	/**
	 * Narrows the reference that _this_object() produces for this servant, so the caller gets a
	 * typed IReposConnector instead of a plain CORBA object.
	 */
	public IReposConnector _this() {
		return IReposConnectorHelper.narrow(_this_object());
	}

	/**
	 * This overload first associates the servant with the given ORB, then produces and narrows the
	 * reference the same way as the no-argument form.
	 */
	public IReposConnector _this(ORB orb) {
		return IReposConnectorHelper.narrow(_this_object(orb));
	}

	/**
	 * Repository id list returned by _all_interfaces; its single entry is the interface identity
	 * and version that the ORB reports for objects served here.
	 */
	private static String[] __ids = { "IDL:PrideTia/IReposConnector:1.0" };

	// operation name -> { dispatch group, method id }
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static {
		// There are 37 entries, all in group 0; the second number must equal the case label in the
		// static _invoke, for example "Isave" maps to 14 and lands in case 14. Attribute accessors
		// use the _get_/_set_ names the ORB sends for attributes; Iname has only a getter, so it
		// is read-only remotely.
		_methods.put("_get_Iname", new int[] { 0, 0 });
		_methods.put("_get_Iversion", new int[] { 0, 1 });
		_methods.put("_set_Iversion", new int[] { 0, 2 });
		_methods.put("_get_IConfiguredStatus", new int[] { 0, 3 });
		_methods.put("_set_IConfiguredStatus", new int[] { 0, 4 });
		_methods.put("_get_IlistenQueue", new int[] { 0, 5 });
		_methods.put("_set_IlistenQueue", new int[] { 0, 6 });
		_methods.put("_get_IsendQueue", new int[] { 0, 7 });
		_methods.put("_set_IsendQueue", new int[] { 0, 8 });
		_methods.put("_get_ImaxTranLevelSupported", new int[] { 0, 9 });
		_methods.put("_set_ImaxTranLevelSupported", new int[] { 0, 10 });
		_methods.put("IinitFromXML", new int[] { 0, 11 });
		_methods.put("ItoXML", new int[] { 0, 12 });
		_methods.put("IcompareVersionTo", new int[] { 0, 13 });
		_methods.put("Isave", new int[] { 0, 14 });
		_methods.put("IsaveInsert", new int[] { 0, 15 });
		_methods.put("IaddSupportedSpec", new int[] { 0, 16 });
		_methods.put("IdeleteSupportedSpec", new int[] { 0, 17 });
		_methods.put("IisMapped", new int[] { 0, 18 });
		_methods.put("IgetAllSupportedBusObjSpecs", new int[] { 0, 19 });
		_methods.put("IaddDeltaSupport", new int[] { 0, 20 });
		_methods.put("IisDeltaSupported", new int[] { 0, 21 });
		_methods.put("IgetAllBusObjDeltaSupports", new int[] { 0, 22 });
		_methods.put("IcreateEmptyProperty", new int[] { 0, 23 });
		_methods.put("IgetAppEndConfigInfo", new int[] { 0, 24 });
		_methods.put("IgetProperty", new int[] { 0, 25 });
		_methods.put("IaddProperty", new int[] { 0, 26 });
		_methods.put("IdeleteProperty", new int[] { 0, 27 });
		_methods.put("IcreateEmptyMap", new int[] { 0, 28 });
		_methods.put("IaddMapping", new int[] { 0, 29 });
		_methods.put("IdeleteMapping", new int[] { 0, 30 });
		_methods.put("IgetAllProperties", new int[] { 0, 31 });
		_methods.put("IgetAllMappings", new int[] { 0, 32 });
		_methods.put("IgetAllResources", new int[] { 0, 33 });
		_methods.put("IupdateResources", new int[] { 0, 34 });
		_methods.put("IgetResource", new int[] { 0, 35 });
		_methods.put("IgetEmptyResource", new int[] { 0, 36 });
	}

	/**
	 * Called by the ORB for each request. An unknown operation name throws BAD_OPERATION before
	 * any argument is read from _input.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler handler) {

		org.omg.CORBA.portable.OutputStream _output = null;

		int[] methodData = (int[]) _methods.get(opName);
		if (methodData == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		
		
		// Only group 0 exists, so any other first number falls into default and throws; a new
		// group needs its own case here.
		switch (methodData[0]) {

			case 0: {
				
				// Passes this as the target, so the static dispatcher calls the subclass's
				// implementations; the stream it returns is the reply sent back.
				_output = _invoke(this, methodData[1], _input, handler);
				break;
			}
			
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		
		return _output;
	}

	/**
	 * Ignores poa and objectId and returns the shared static array itself, so every instance
	 * reports the same single id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte objectId[]) {
		return __ids;
	}

	/**
	 * For each method id it reads the in-arguments in the exact order the client wrote them, calls
	 * _self, and only then creates the reply. If a declared user exception is thrown, the reply is
	 * created with createExceptionReply instead, and the exception is written through its helper.
	 * Exceptions that are not caught here, including read errors, propagate to the ORB.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(IReposConnectorOperations _self, int _method_id,
			org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		
		org.omg.CORBA.portable.OutputStream _output = null;

		switch (_method_id) {
			// Getters read nothing from _input; the reply carries just the attribute value.
			case 0: // _get_Iname
			{
				String _result = _self.Iname();

				_output = _handler.createReply();
				_output.write_string(_result);

				break;
			}

			case 1: // _get_Iversion
			{
				String _result = _self.Iversion();

				_output = _handler.createReply();
				_output.write_string(_result);

				break;
			}

			case 2: // _set_Iversion
			{
				String Iversion = _input.read_string();
				// Setters write nothing into the reply; the empty reply tells the client the call
				// finished.
				_self.Iversion(Iversion);
				
				_output = _handler.createReply();
				break;
			}

			case 3: // _get_IConfiguredStatus
			{
				String _result = _self.IConfiguredStatus();
				
				_output = _handler.createReply();
				_output.write_string(_result);
				break;
			}

			case 4: // _set_IConfiguredStatus
			{
				String IConfiguredStatus = _input.read_string();
				_self.IConfiguredStatus(IConfiguredStatus);
				
				_output = _handler.createReply();
				
				break;
			}

			case 5: // _get_IlistenQueue
			{
				String _result = _self.IlistenQueue();

				_output = _handler.createReply();
				_output.write_string(_result);
			
				break;
			}

			case 6: // _set_IlistenQueue
			{
				String IlistenQueue = _input.read_string();
				_self.IlistenQueue(IlistenQueue);
				
				_output = _handler.createReply();
				
				break;
			}

			case 7: // _get_IsendQueue
			{
				String _result = _self.IsendQueue();

				_output = _handler.createReply();
				_output.write_string(_result);
				
				break;
			}

			case 8: // _set_IsendQueue
			{
				String IsendQueue = _input.read_string();
				_self.IsendQueue(IsendQueue);
				
				_output = _handler.createReply();
				
				break;
			}

			case 9: // _get_ImaxTranLevelSupported
			{
				int _result = _self.ImaxTranLevelSupported();

				_output = _handler.createReply();
				// IDL long is 32 bits, which matches Java int, so write_long and read_long carry
				// this attribute and the IcompareVersionTo result.
				_output.write_long(_result);
				
				break;
			}
			
			case 10: // _set_ImaxTranLevelSupported
			{
				int ImaxTranLevelSupported = _input.read_long();
								
				_self.ImaxTranLevelSupported(ImaxTranLevelSupported);
				
				_output = _handler.createReply();
				
				break;
			}
			
			case 11: // IinitFromXML
			{
				try {
					String xmlData = _input.read_string();
					// The string must be read before the boolean because that is the order on the
					// wire; swapping the reads would misparse the stream.
					boolean compressed = _input.read_boolean();
					
					_self.IinitFromXML(xmlData, compressed);
					
					_output = _handler.createReply();
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			case 12: // ItoXML
			{
				try {
					String _result = _self.ItoXML();

					_output = _handler.createReply();
					_output.write_string(_result);
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			case 13: // IcompareVersionTo
			{
				String versionToCompareTo = _input.read_string();
				int _result = _self.IcompareVersionTo(versionToCompareTo);
				
				_output = _handler.createReply();
				_output.write_long(_result);
				break;
			}
			
			case 14: // Isave
			{
				try {
					_self.Isave();
					_output = _handler.createReply();

				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 15: // IsaveInsert
			{
				try {
					boolean doInsert = _input.read_boolean();
					_self.IsaveInsert(doInsert);
					
					_output = _handler.createReply();
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			case 16: // IaddSupportedSpec
			{
				try {
					String specName = _input.read_string();
					boolean mappingRequired = _input.read_boolean();
					
					_self.IaddSupportedSpec(specName, mappingRequired);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 17: // IdeleteSupportedSpec
			{
				try {
					String specName = _input.read_string();
					
					_self.IdeleteSupportedSpec(specName);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 18: // IisMapped
			{
				try {
					String specName = _input.read_string();
					boolean _result = _self.IisMapped(specName);
					
					_output = _handler.createReply();
					_output.write_boolean(_result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 19: // IgetAllSupportedBusObjSpecs
			{
				try {
					IReposStringEnum _result = _self.IgetAllSupportedBusObjSpecs();
					
					_output = _handler.createReply();
					// The enumeration result is marshalled by its helper rather than by a
					// primitive write.
					IReposStringEnumHelper.write(_output, _result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 20: // IaddDeltaSupport
			{
				try {
					String specName = _input.read_string();
					boolean deltaSupport = _input.read_boolean();
					
					_self.IaddDeltaSupport(specName, deltaSupport);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 21: // IisDeltaSupported
			{
				try {
					String specName = _input.read_string();
					boolean _result = _self.IisDeltaSupported(specName);
					
					_output = _handler.createReply();
					_output.write_boolean(_result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 22: // IgetAllBusObjDeltaSupports
			{
				try {
					IReposStringEnum _result = _self.IgetAllBusObjDeltaSupports();
					
					_output = _handler.createReply();
					IReposStringEnumHelper.write(_output, _result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 23: // IcreateEmptyProperty
			{
				try {
					String propertyName = _input.read_string();
					IReposProperty _result = _self.IcreateEmptyProperty(propertyName);
					
					_output = _handler.createReply();
					IReposPropertyHelper.write(_output, _result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 24: // IgetAppEndConfigInfo
			{
				try {
					String _result = _self.IgetAppEndConfigInfo();
					
					_output = _handler.createReply();
					// This result is written as a wide string, unlike every other string in this
					// dispatcher, so the client side must read it with read_wstring.
					_output.write_wstring(_result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 25: // IgetProperty
			{
				try {
					String propertyName = _input.read_string();
					IReposProperty _result = _self.IgetProperty(propertyName);
					
					_output = _handler.createReply();
					IReposPropertyHelper.write(_output, _result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 26: // IaddProperty
			{
				try {
					// The whole property value is unmarshalled by its helper before the call; a
					// read failure here is a system exception and is not caught.
					IReposProperty property = IReposPropertyHelper.read(_input);
					
					_self.IaddProperty(property);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 27: // IdeleteProperty
			{
				try {
					String propertyName = _input.read_string();
					
					_self.IdeleteProperty(propertyName);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 28: // IcreateEmptyMap
			{
				try {
					String name = _input.read_string();
					IReposConnMapping _result = _self.IcreateEmptyMap(name);
					
					_output = _handler.createReply();
					IReposConnMappingHelper.write(_output, _result);
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 29: // IaddMapping
			{
				try {
					IReposConnMapping newMapping = IReposConnMappingHelper.read(_input);
					
					_self.IaddMapping(newMapping);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 30: // IdeleteMapping
			{
				try {
					String mapping = _input.read_string();
					
					_self.IdeleteMapping(mapping);
					
					_output = _handler.createReply();
				} catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			
			case 31: // IgetAllProperties
			{
				// IgetAllProperties and IgetAllMappings declare no user exception, so they have no
				// try block and anything they throw goes straight to the ORB.
				IReposPropEnum _result = _self.IgetAllProperties();
				
				_output = _handler.createReply();
				IReposPropEnumHelper.write(_output, _result);
				break;
			}
			
			case 32: // IgetAllMappings
			{
				IReposConnMappingEnum _result = _self.IgetAllMappings();
				
				_output = _handler.createReply();
				IReposConnMappingEnumHelper.write(_output, _result);
				break;
			}
			
			case 33: // IgetAllResources
			{
				try {
					IResource[] _result = _self.IgetAllResources();
					
					_output = _handler.createReply();
					IResourceArrayHelper.write(_output, _result);
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			case 34: // IupdateResources
			{
				try {
					// The array helper reads the element count and then each element from the
					// stream.
					IResource[] resourceArray = IResourceArrayHelper.read(_input);
					
					_self.IupdateResources(resourceArray);
					
					_output = _handler.createReply();
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			case 35: // IgetResource
			{
				try {
					String resourceName = _input.read_string();
					IReposResource _result = _self.IgetResource(resourceName);
					
					_output = _handler.createReply();
					IReposResourceHelper.write(_output, _result);
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			case 36: // IgetEmptyResource
			{
				try {
					String resourceName = _input.read_string();
					IReposResource _result = _self.IgetEmptyResource(resourceName);
					
					_output = _handler.createReply();
					IReposResourceHelper.write(_output, _result);
				} catch (ICwServerException _exception) {
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}
				break;
			}
			
			
			
			// Reached only if the table holds an id with no case here; the table and the cases
			// must be kept in step.
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}

		// Every case either assigns _output or throws, so the ORB always receives a reply stream
		// from a completed call.
		return _output;
	}
}
