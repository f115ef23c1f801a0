/*
 * Receives CORBA requests for the collaboration repository interface and turns each one into a
 * call on an abstract Java method that a subclass supplies. A static table maps each operation
 * name to a pair of numbers: a group and an index within that group. The instance _invoke looks
 * the name up. Group 0 goes to this class's own static _invoke, and group 1 goes to the static
 * _invoke of IReposCollaborationTemplatePOA, with this servant passed as the target. Each branch
 * of the static dispatcher reads the arguments from the request stream in declaration order and
 * calls the implementation. It then writes either a normal reply or a user-exception reply through
 * the ResponseHandler.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * An implementation extends this class and fills in the abstract operations, and the ORB calls
 * _invoke for each request that arrives. The class serves both its own operations and the ones
 * inherited from the template interface, so a subclass must implement every abstract method listed
 * below.
 */
public abstract class IReposCollaborationPOA 
	extends  Servant 
	implements InvokeHandler, IReposCollaborationOperations
{
	/**
	 * A shared lookup table filled once during class initialisation, keyed by the operation name
	 * as it appears on the wire. Each value is an int[2] holding {group, index}, where group
	 * selects the dispatcher and index selects the switch case inside it.
	 */
	private static Dictionary _methods = new Hashtable();
	/**
	 * Repository ids reported for every object this servant incarnates, with the collaboration
	 * interface first, followed by the template interface it builds on.
	 */
	private static String[] __ids = {
		"IDL:PrideTia/IReposCollaboration:1.0", "IDL:PrideTia/IReposCollaborationTemplate:1.0"};
	/**
	 * Runs once when the class loads, so the table is complete before any request can reach
	 * _invoke. A name missing here is rejected with BAD_OPERATION even if a subclass implements
	 * the method.
	 */
	static 
	{
		// Group 0 entries run 0 to 19 and must match the case labels of the static _invoke below.
		// For example, "_set_IConfiguredStatus" maps to {0, 2}, which lands on case 2. That case
		// reads one string and passes it to the setter.
		_methods.put("_get_IfromTemplate", new int[] {0, 0});
		_methods.put("_get_IConfiguredStatus", new int[] {0, 1});
		_methods.put("_set_IConfiguredStatus", new int[] {0, 2});
		_methods.put("_get_IisDelegatedTransaction", new int[] {0, 3});
		_methods.put("_set_IisDelegatedTransaction", new int[] {0, 4});
		_methods.put("IupdateConnectorNames", new int[] {0, 5});
		_methods.put("IsetTranLevel", new int[] {0, 6});
		_methods.put("IgetTranLevel", new int[] {0, 7});
		_methods.put("IsetEffectiveTranLevel", new int[] {0, 8});
		_methods.put("IsetCollaborationTraceLevel", new int[] {0, 9});
		_methods.put("IgetCollaborationTraceLevel", new int[] {0, 10});
		_methods.put("IsetInTransitPersistence", new int[] {0, 11});
		_methods.put("IgetInTransitPersistence", new int[] {0, 12});
		_methods.put("IsetSystemTraceLevel", new int[] {0, 13});
		_methods.put("IsetMessageRecipient", new int[] {0, 14});
		_methods.put("IgetMessageRecipient", new int[] {0, 15});
		_methods.put("IgetPropertyValue", new int[] {0, 16});
		_methods.put("IgetSystemPropertyValue", new int[] {0, 17});
		_methods.put("IsetProperty", new int[] {0, 18});
		_methods.put("IsetSystemProperty", new int[] {0, 19});
		// From here on, group 1 entries are handled by the template dispatcher, with indices
		// counting from 0 again. For example, "IsaveAll" maps to {1, 31}, so the call goes to case
		// 31 of IReposCollaborationTemplatePOA._invoke. Renumbering an entry here without changing
		// that dispatcher would send the request to the wrong method.
		_methods.put("_get_Iname", new int[] {1, 0});
		_methods.put("_get_Iversion", new int[] {1, 1});
		_methods.put("_set_Iversion", new int[] {1, 2});
		_methods.put("_get_Idescription", new int[] {1, 3});
		_methods.put("_set_Idescription", new int[] {1, 4});
		_methods.put("_get_IinstallDate", new int[] {1, 5});
		_methods.put("_set_IinstallDate", new int[] {1, 6});
		_methods.put("_get_ImaxTranLevel", new int[] {1, 7});
		_methods.put("_set_ImaxTranLevel", new int[] {1, 8});
		_methods.put("_get_IcreationTime", new int[] {1, 9});
		_methods.put("_set_IcreationTime", new int[] {1, 10});
		_methods.put("_get_IlastModified", new int[] {1, 11});
		_methods.put("_set_IlastModified", new int[] {1, 12});
		_methods.put("_get_IstartExecutionTime", new int[] {1, 13});
		_methods.put("_set_IstartExecutionTime", new int[] {1, 14});
		_methods.put("_get_IendExecutionTime", new int[] {1, 15});
		_methods.put("_set_IendExecutionTime", new int[] {1, 16});
		_methods.put("_get_IrecurrenceFactor", new int[] {1, 17});
		_methods.put("_set_IrecurrenceFactor", new int[] {1, 18});
		_methods.put("_get_IpackageName", new int[] {1, 19});
		_methods.put("_set_IpackageName", new int[] {1, 20});
		// Attributes appear as a _get_ and _set_ pair by CORBA naming. _get_Iname above has no
		// setter entry, so a write request for that name is not in the table and fails as an
		// unknown operation.
		_methods.put("_get_Iparent", new int[] {1, 21});
		_methods.put("_set_Iparent", new int[] {1, 22});
		_methods.put("_get_IparentVersion", new int[] {1, 23});
		_methods.put("_set_IparentVersion", new int[] {1, 24});
		_methods.put("_get_ItraceLevel", new int[] {1, 25});
		_methods.put("_set_ItraceLevel", new int[] {1, 26});
		_methods.put("_get_ImessageRecipient", new int[] {1, 27});
		_methods.put("_set_ImessageRecipient", new int[] {1, 28});
		// The remaining group 1 names carry no _get_ or _set_ prefix, so they are ordinary
		// operations rather than attribute accessors.
		_methods.put("IinitFromXML", new int[] {1, 29});
		_methods.put("IcompareVersionTo", new int[] {1, 30});
		_methods.put("IsaveAll", new int[] {1, 31});
		_methods.put("IsaveInsert", new int[] {1, 32});
		_methods.put("IcreateEmptyBusObjRef", new int[] {1, 33});
		_methods.put("IaddBusObjRef", new int[] {1, 34});
		_methods.put("IgetBusObjRef", new int[] {1, 35});
		_methods.put("IdeleteBusObjRef", new int[] {1, 36});
		_methods.put("IgetAllBusObjRefs", new int[] {1, 37});
		_methods.put("IcreateEmptyProperty", new int[] {1, 38});
		_methods.put("IaddProperty", new int[] {1, 39});
		_methods.put("IdeleteProperty", new int[] {1, 40});
		_methods.put("IgetProperty", new int[] {1, 41});
		_methods.put("IgetAllProperties", new int[] {1, 42});
		_methods.put("IcreateEmptyScenario", new int[] {1, 43});
		_methods.put("IaddScenario", new int[] {1, 44});
		_methods.put("IdeleteScenario", new int[] {1, 45});
		_methods.put("IgetScenario", new int[] {1, 46});
		_methods.put("IgetAllScenarios", new int[] {1, 47});
		_methods.put("InegotiateTranRangeWithConn", new int[] {1, 48});
		_methods.put("InegotiateTranRangeWithCollab", new int[] {1, 49});
		_methods.put("Iclone", new int[] {1, 50});
		_methods.put("IgetMessageFile", new int[] {1, 51});
		_methods.put("Isave", new int[] {1, 52});
		_methods.put("IsetXMLTemplate", new int[] {1, 53});
		_methods.put("IgetXMLTemplate", new int[] {1, 54});
		_methods.put("Ipopulate", new int[] {1, 55});
		_methods.put("Icompile", new int[] {1, 56});
		_methods.put("IdeleteCLMFile", new int[] {1, 57});
		_methods.put("IgenBusObjReference", new int[] {1, 58});
		_methods.put("Icheck", new int[] {1, 59});
		_methods.put("IgetStructureVersion", new int[] {1, 60});
		_methods.put("IsetStructureVersion", new int[] {1, 61});
		_methods.put("IgetSyncValue", new int[] {1, 62});
		// ItoXML at {1, 63} is the highest index in group 1, so the template dispatcher must
		// handle indices 0 through 63.
		_methods.put("ItoXML", new int[] {1, 63});
	}
	/**
	 * Obtains the object reference for this servant from the ORB and narrows it to the typed
	 * interface through the generated helper.
	 */
	public IReposCollaboration _this()
	{
		return IReposCollaborationHelper.narrow(super._this_object());
	}
	
	/**
	 * Same as the no-argument form, but resolves the reference against the given ORB.
	 */
	public IReposCollaboration _this(ORB orb)
	{
		return IReposCollaborationHelper.narrow(super._this_object(orb));
	}
	/**
	 * The ORB's entry point for every incoming request on this servant. It returns the stream that
	 * carries the reply back to the caller.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
	{
		// The cast is needed because the table is a raw Dictionary, and every value placed in it
		// during static initialisation is an int[].
		int[] method = (int[])_methods.get(opName);
		// A null result means the name is not in the table, for example a misspelt operation or
		// one from another interface.
		if (method == null)
		{
			// Reports the unknown operation to the client as a CORBA system exception instead of a
			// reply.
			throw new BAD_OPERATION();
		}
		// method[0] picks the dispatcher and method[1] is passed unchanged as the case index.
		switch (method[0])
		{
			case 0:
				// Group 0 covers the operations declared directly on the collaboration interface
				// and is handled by the static overload in this class.
				return _invoke(this, method[1], _input, handler);
			
			case 1:
				// Group 1 covers the template operations. This servant is passed as the
				// implementation, so the abstract methods it declares receive those calls.
				return IReposCollaborationTemplatePOA._invoke(this, method[1], _input, handler);
			
			default:
				// Every current table entry has group 0 or 1, so this branch is reached only if an
				// entry with another group is added.
				throw new BAD_OPERATION();
		}
	}
	
	/**
	 * Returns the same static array whatever POA and object id are supplied, because every object
	 * served here has the same interfaces.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return __ids;
	}
	
	/**
	 * Dispatches group 0 requests by index. It is public and static so it can be called with any
	 * object that implements the operations. The order of reads from _input must match the order
	 * in which the client wrote the arguments.
	 */
	public static OutputStream _invoke(IReposCollaborationOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
	{
		// Each case assigns this exactly once, either a normal reply or an exception reply, before
		// returning it.
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id)
		{
			
			// property get for _get_IfromTemplate
			case 0:
				{
					// get property
					String _result = _self.IfromTemplate();
					
					// write return value to return stream
					_output = _handler.createReply();
					// The reply is created only after the getter returns. If the getter throws, no
					// reply stream is made here and the exception propagates to the ORB.
					_output.write_string(_result);
					return _output;
				}		// case _get_IfromTemplate
			
			
			// property get for _get_IConfiguredStatus
			case 1:
				{
					// get property
					String _result = _self.IConfiguredStatus();
					
					// write return value to return stream
					_output = _handler.createReply();
					_output.write_string(_result);
					return _output;
				}		// case _get_IConfiguredStatus
			
			
			// property set for _set_IConfiguredStatus
			case 2:
				{
					// set property
					String IConfiguredStatus = _input.read_string();
					// Attribute setters declare no user exceptions, so this case has no try block.
					_self.IConfiguredStatus(IConfiguredStatus);
					
					// The reply is empty because a setter returns nothing, but it is still created
					// so the client receives an acknowledgement.
					_output = _handler.createReply();
					return _output;
				}		// case _set_IConfiguredStatus
			
			
			// property get for _get_IisDelegatedTransaction
			case 3:
				{
					// get property
					boolean _result = _self.IisDelegatedTransaction();
					
					// write return value to return stream
					_output = _handler.createReply();
					// The value travels as a CORBA boolean, which the stream maps to Java boolean.
					_output.write_boolean(_result);
					return _output;
				}		// case _get_IisDelegatedTransaction
			
			
			// property set for _set_IisDelegatedTransaction
			case 4:
				{
					// set property
					boolean IisDelegatedTransaction = _input.read_boolean();
					_self.IisDelegatedTransaction(IisDelegatedTransaction);
					
					_output = _handler.createReply();
					return _output;
				}		// case _set_IisDelegatedTransaction
			
			
			// method IupdateConnectorNames
			case 5:
				{
					// Pattern used by every operation case from here on. Arguments are read, the
					// implementation is called, and a reply is created only if the call succeeds.
					// A declared user exception replaces that with an exception reply holding the
					// marshalled exception.
					try
					{
						// read arguments from in stream
						String busObjActualName = _input.read_string();
						// The second string read is the connector name. Swapping these two reads
						// would pass the values in the wrong positions.
						String connectorName = _input.read_string();
						_self.IupdateConnectorNames(busObjActualName, connectorName
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						// Creates the exception reply only after the implementation has thrown, so
						// no partial normal reply exists alongside it.
						_output = _handler.createExceptionReply();
						
						// The helper writes the exception's repository id and fields into the
						// reply so the client can rebuild it as an ICxServerError.
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IupdateConnectorNames
			
			
			// method IsetTranLevel
			case 6:
				{
					try
					{
						// read arguments from in stream
						int tranLevel = _input.read_long();
						// The level arrives as a CORBA long, which read_long returns as a 32-bit
						// Java int.
						_self.IsetTranLevel(tranLevel
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetTranLevel
			
			
			// method IgetTranLevel
			case 7:
				{
					try
					{
						// call implementation method
						int _result = _self.IgetTranLevel();
						_output = _handler.createReply();
						// The result is written after createReply because a reply stream exists
						// only once the call has succeeded.
						_output.write_long(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetTranLevel
			
			
			// method IsetEffectiveTranLevel
			case 8:
				{
					try
					{
						// read arguments from in stream
						int tranLevel = _input.read_long();
						_self.IsetEffectiveTranLevel(tranLevel
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetEffectiveTranLevel
			
			
			// method IsetCollaborationTraceLevel
			case 9:
				{
					try
					{
						// read arguments from in stream
						int traceLevel = _input.read_long();
						_self.IsetCollaborationTraceLevel(traceLevel
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						// Operations that declare two exception types get one catch each, and each
						// uses its own helper so the client can tell them apart. Any other
						// exception propagates uncaught to the ORB.
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetCollaborationTraceLevel
			
			
			// method IgetCollaborationTraceLevel
			case 10:
				{
					try
					{
						// call implementation method
						int _result = _self.IgetCollaborationTraceLevel();
						_output = _handler.createReply();
						_output.write_long(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetCollaborationTraceLevel
			
			
			// method IsetInTransitPersistence
			case 11:
				{
					try
					{
						// read arguments from in stream
						boolean inTransitPeristence = _input.read_boolean();
						// Reads one boolean flag as the only argument.
						_self.IsetInTransitPersistence(inTransitPeristence
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetInTransitPersistence
			
			
			// method IgetInTransitPersistence
			case 12:
				{
					try
					{
						// call implementation method
						boolean _result = _self.IgetInTransitPersistence();
						_output = _handler.createReply();
						_output.write_boolean(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetInTransitPersistence
			
			
			// method IsetSystemTraceLevel
			case 13:
				{
					try
					{
						// read arguments from in stream
						int traceLevel = _input.read_long();
						_self.IsetSystemTraceLevel(traceLevel
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetSystemTraceLevel
			
			
			// method IsetMessageRecipient
			case 14:
				{
					try
					{
						// read arguments from in stream
						String msgRecipient = _input.read_string();
						_self.IsetMessageRecipient(msgRecipient
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetMessageRecipient
			
			
			// method IgetMessageRecipient
			case 15:
				{
					try
					{
						// call implementation method
						String _result = _self.IgetMessageRecipient();
						_output = _handler.createReply();
						// Returns the recipient as a CORBA string in the normal reply.
						_output.write_string(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetMessageRecipient
			
			
			// method IgetPropertyValue
			case 16:
				{
					try
					{
						// read arguments from in stream
						String propertyName = _input.read_string();
						
						// call implementation method
						String _result = _self.IgetPropertyValue(propertyName
							);
						// The lookup result is returned only after the property name has been read
						// and the call has succeeded. A failed lookup that throws ICxServerError
						// produces an exception reply instead.
						_output = _handler.createReply();
						_output.write_string(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetPropertyValue
			
			
			// method IgetSystemPropertyValue
			case 17:
				{
					try
					{
						// read arguments from in stream
						String propertyName = _input.read_string();
						
						// call implementation method
						String _result = _self.IgetSystemPropertyValue(propertyName
							);
						_output = _handler.createReply();
						_output.write_string(_result
							);
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					return _output;
				}		// case IgetSystemPropertyValue
			
			
			// method IsetProperty
			case 18:
				{
					try
					{
						// read arguments from in stream
						String propertyName = _input.read_string();
						// The value follows the name on the wire, so it is read second.
						String propertyValue = _input.read_string();
						_self.IsetProperty(propertyName, propertyValue
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetProperty
			
			
			// method IsetSystemProperty
			case 19:
				{
					try
					{
						// read arguments from in stream
						String propertyName = _input.read_string();
						// The name-then-value order matches IsetProperty, with the pair passed to
						// the system-level setter.
						String propertyValue = _input.read_string();
						_self.IsetSystemProperty(propertyName, propertyValue
							);
						_output = _handler.createReply();
					}
					catch (ICxServerError _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICxServerErrorHelper.write(_output, _exception);
					}
					catch (ICwServerException _exception)
					{
						_output = _handler.createExceptionReply();
						
						ICwServerExceptionHelper.write(_output, _exception);
					}
					return _output;
				}		// case IsetSystemProperty
			
			// Indices outside 0 to 19 do not come from this class's table, but callers of this
			// public static method can pass any integer.
			default:
				// An unknown index is reported as BAD_OPERATION, the same error given for an
				// unknown operation name.
				throw new BAD_OPERATION();
		}
		
	}
	
	// method IsetSystemProperty
	
	public abstract void IsetSystemProperty(String propertyName, String propertyValue) throws ICxServerError, ICwServerException;
	
	// method IsetProperty
	
	public abstract void IsetProperty(String propertyName, String propertyValue) throws ICxServerError, ICwServerException;
	
	// method IgetSystemPropertyValue
	
	public abstract String IgetSystemPropertyValue(String propertyName) throws ICxServerError;
	
	// method IgetPropertyValue
	
	public abstract String IgetPropertyValue(String propertyName) throws ICxServerError;
	
	// method IgetMessageRecipient
	
	public abstract String IgetMessageRecipient() throws ICxServerError, ICwServerException;
	
	// method IsetMessageRecipient
	
	public abstract void IsetMessageRecipient(String msgRecipient) throws ICxServerError, ICwServerException;
	
	// method IsetSystemTraceLevel
	
	public abstract void IsetSystemTraceLevel(int traceLevel) throws ICxServerError, ICwServerException;
	
	// method IgetInTransitPersistence
	
	public abstract boolean IgetInTransitPersistence() throws ICxServerError;
	
	// method IsetInTransitPersistence
	
	public abstract void IsetInTransitPersistence(boolean inTransitPersistence) throws ICxServerError;
	
	// method IgetCollaborationTraceLevel
	
	public abstract int IgetCollaborationTraceLevel() throws ICxServerError;
	
	// method IsetCollaborationTraceLevel
	
	public abstract void IsetCollaborationTraceLevel(int traceLevel) throws ICxServerError, ICwServerException;
	
	// method IsetEffectiveTranLevel
	
	public abstract void IsetEffectiveTranLevel(int tranLevel) throws ICxServerError;
	
	// method IgetTranLevel
	
	public abstract int IgetTranLevel() throws ICxServerError;
	
	// method IsetTranLevel
	
	public abstract void IsetTranLevel(int tranLevel) throws ICxServerError;
	
	// method IupdateConnectorNames
	
	public abstract void IupdateConnectorNames(String busObjActualName, String connectorName) throws ICxServerError;
	
	// method IisDelegatedTransaction
	
	public abstract void IisDelegatedTransaction(boolean val);
	
	// method IisDelegatedTransaction
	
	public abstract boolean IisDelegatedTransaction();
	
	// method IConfiguredStatus
	
	public abstract void IConfiguredStatus(String val);
	
	// method IConfiguredStatus
	
	public abstract String IConfiguredStatus();
	
	// method IfromTemplate
	
	public abstract String IfromTemplate();
	
	// method ItoXML
	
	public abstract String ItoXML() throws ICxServerError;
	
	// method IgetSyncValue
	
	public abstract int IgetSyncValue();
	
	// method IsetStructureVersion
	
	public abstract void IsetStructureVersion(String structureVersion) throws ICwServerException;
	
	// method IgetStructureVersion
	
	public abstract String IgetStructureVersion();
	
	// method Icheck
	
	public abstract IStringEnumeration Icheck() throws ICxServerError;
	
	// method IgenBusObjReference
	
	public abstract String IgenBusObjReference(String busObjName, String connectorName);
	
	// method IdeleteCLMFile
	
	public abstract void IdeleteCLMFile() throws ICwServerException;
	
	// method Icompile
	
	public abstract IStringEnumeration Icompile() throws ICwServerException;
	
	// method Ipopulate
	
	public abstract void Ipopulate() throws ICwServerException;
	
	// method IgetXMLTemplate
	
	public abstract String IgetXMLTemplate(boolean flag) throws ICwServerException;
	
	// method IsetXMLTemplate
	
	public abstract void IsetXMLTemplate(String xmlTemplate, boolean flag);
	
	// method Isave
	
	public abstract void Isave() throws ICwServerException;
	
	// method IgetMessageFile
	
	public abstract String IgetMessageFile();
	
	// method Iclone
	
	public abstract IReposCollaborationTemplate Iclone(String name) throws ICxServerError;
	
	// method InegotiateTranRangeWithCollab
	
	public abstract IRange InegotiateTranRangeWithCollab(String collabName) throws ICxServerError;
	
	// method InegotiateTranRangeWithConn
	
	public abstract IRange InegotiateTranRangeWithConn(String connectorName) throws ICxServerError;
	
	// method IgetAllScenarios
	
	public abstract IReposScenarioEnum IgetAllScenarios();
	
	// method IgetScenario
	
	public abstract IReposScenario IgetScenario(String name) throws ICxServerError;
	
	// method IdeleteScenario
	
	public abstract void IdeleteScenario(String name) throws ICxServerError;
	
	// method IaddScenario
	
	public abstract void IaddScenario(IReposScenario scenario) throws ICxServerError;
	
	// method IcreateEmptyScenario
	
	public abstract IReposScenario IcreateEmptyScenario(String name) throws ICxServerError;
	
	// method IgetAllProperties
	
	public abstract IReposPropEnum IgetAllProperties();
	
	// method IgetProperty
	
	public abstract IReposProperty IgetProperty(String name) throws ICxServerError;
	
	// method IdeleteProperty
	
	public abstract void IdeleteProperty(String name) throws ICxServerError;
	
	// method IaddProperty
	
	public abstract void IaddProperty(IReposProperty property) throws ICxServerError;
	
	// method IcreateEmptyProperty
	
	public abstract IReposProperty IcreateEmptyProperty(String name) throws ICxServerError;
	
	// method IgetAllBusObjRefs
	
	public abstract IReposBusObjRefEnum IgetAllBusObjRefs();
	
	// method IdeleteBusObjRef
	
	public abstract void IdeleteBusObjRef(String busObjName, String connectorName) throws ICxServerError;
	
	// method IgetBusObjRef
	
	public abstract IReposBusObjReference IgetBusObjRef(String name) throws ICxServerError;
	
	// method IaddBusObjRef
	
	public abstract void IaddBusObjRef(IReposBusObjReference busObjRef) throws ICxServerError;
	
	// method IcreateEmptyBusObjRef
	
	public abstract IReposBusObjReference IcreateEmptyBusObjRef(String name) throws ICxServerError;
	
	// method IsaveInsert
	
	public abstract void IsaveInsert(boolean flag) throws ICwServerException;
	
	// method IsaveAll
	
	public abstract void IsaveAll() throws ICwServerException;
	
	// method IcompareVersionTo
	
	public abstract int IcompareVersionTo(String version);
	
	// method IinitFromXML
	
	public abstract void IinitFromXML(String xml, boolean flag) throws ICwServerException;
	
	// method ImessageRecipient
	
	public abstract void ImessageRecipient(String val);
	
	// method ImessageRecipient
	
	public abstract String ImessageRecipient();
	
	// method ItraceLevel
	
	public abstract void ItraceLevel(int val);
	
	// method ItraceLevel
	
	public abstract int ItraceLevel();
	
	// method IparentVersion
	
	public abstract void IparentVersion(String val);
	
	// method IparentVersion
	
	public abstract String IparentVersion();
	
	// method Iparent
	
	public abstract void Iparent(String val);
	
	// method Iparent
	
	public abstract String Iparent();
	
	// method IpackageName
	
	public abstract void IpackageName(String val);
	
	// method IpackageName
	
	public abstract String IpackageName();
	
	// method IrecurrenceFactor
	
	public abstract void IrecurrenceFactor(String val);
	
	// method IrecurrenceFactor
	
	public abstract String IrecurrenceFactor();
	
	// method IendExecutionTime
	
	public abstract void IendExecutionTime(String val);
	
	// method IendExecutionTime
	
	public abstract String IendExecutionTime();
	
	// method IstartExecutionTime
	
	public abstract void IstartExecutionTime(String val);
	
	// method IstartExecutionTime
	
	public abstract String IstartExecutionTime();
	
	// method IlastModified
	
	public abstract void IlastModified(String val);
	
	// method IlastModified
	
	public abstract String IlastModified();
	
	// method IcreationTime
	
	public abstract void IcreationTime(String val);
	
	// method IcreationTime
	
	public abstract String IcreationTime();
	
	// method ImaxTranLevel
	
	public abstract void ImaxTranLevel(int val);
	
	// method ImaxTranLevel
	
	public abstract int ImaxTranLevel();
	
	// method IinstallDate
	
	public abstract void IinstallDate(String val);
	
	// method IinstallDate
	
	public abstract String IinstallDate();
	
	// method Idescription
	
	public abstract void Idescription(String val);
	
	// method Idescription
	
	public abstract String Idescription();
	
	// method Iversion
	
	public abstract void Iversion(String val);
	
	// method Iversion
	
	public abstract String Iversion();
	
	// method Iname
	
	public abstract String Iname();
	
} // class IReposCollaborationPOA
