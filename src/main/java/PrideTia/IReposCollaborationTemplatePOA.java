/*
 * Receives remote calls for the IReposCollaborationTemplate CORBA interface and turns each one
 * into a call on an abstract Java method that a concrete servant subclass supplies. The ORB hands
 * _invoke an operation name. The static _methods table maps that name to an index, and the static
 * _invoke overload switches on the index. Each case unmarshals the arguments from the request
 * stream in order, calls the operation, and marshals either the result or a declared user
 * exception into the reply. Attribute reads and writes arrive as names with _get_ and _set_
 * prefixes and land on overloaded no-argument and one-argument methods, while the table and
 * repository ID array are static and filled once at class load, so all servant instances share
 * them.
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
 * Subclasses implement the abstract operations. The ORB calls _invoke through InvokeHandler, and
 * _this hands out a typed object reference for the servant.
 */
public abstract class IReposCollaborationTemplatePOA extends Servant
	implements InvokeHandler, IReposCollaborationTemplateOperations
{
	/**
	 * Takes the reference from the servant's current POA context. Narrowing checks it against this
	 * interface and casts it, so callers get the typed interface instead of a plain CORBA Object.
	 */
	public IReposCollaborationTemplate _this()
	{
		return IReposCollaborationTemplateHelper.narrow(super._this_object());
	}

	/**
	 * Works like the no-argument form but passes the ORB, so the servant can be associated with
	 * that ORB's root POA when it has no POA context yet.
	 */
	public IReposCollaborationTemplate _this(ORB orb)
	{
		return IReposCollaborationTemplateHelper.narrow(super._this_object(orb)
			);
	}

	/**
	 * Ignores both arguments and returns the single repository ID, so every object served by this
	 * class reports the same one interface. The shared static array itself is returned, so a
	 * caller that changed its contents would change what all servants report.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return __ids;
	}

	/**
	 * Repository ID of the one interface this skeleton serves; _all_interfaces reports exactly
	 * this string.
	 */
	private static String[] __ids =
	{"IDL:PrideTia/IReposCollaborationTemplate:1.0"};
	/**
	 * Maps each wire operation name to a pair. Element 0 picks the interface and is 0 in every
	 * entry, since only one interface is served; element 1 is the case number in the static
	 * _invoke switch. A name that is missing, such as a misspelled operation or _set_Iname, makes
	 * _invoke throw BAD_OPERATION.
	 */
	private static Dictionary _methods = new Hashtable();
	/**
	 * Runs once when the class loads, before any request can be dispatched, and afterwards the
	 * table is only read. Indices 0 to 63 run in the same order as the switch cases, so adding an
	 * operation needs both a table entry and a case with the same number.
	 */
	static
	{
		// Iname has a _get_ entry but no _set_ entry, so clients can only read it.
		_methods.put("_get_Iname", new int[]
		{0, 0});

		_methods.put("_get_Iversion", new int[]
		{0, 1});

		_methods.put("_set_Iversion", new int[]
		{0, 2});

		_methods.put("_get_Idescription", new int[]
		{0, 3});

		_methods.put("_set_Idescription", new int[]
		{0, 4});

		_methods.put("_get_IinstallDate", new int[]
		{0, 5});

		_methods.put("_set_IinstallDate", new int[]
		{0, 6});

		_methods.put("_get_ImaxTranLevel", new int[]
		{0, 7});

		_methods.put("_set_ImaxTranLevel", new int[]
		{0, 8});

		_methods.put("_get_IcreationTime", new int[]
		{0, 9});

		_methods.put("_set_IcreationTime", new int[]
		{0, 10});

		_methods.put("_get_IlastModified", new int[]
		{0, 11});

		_methods.put("_set_IlastModified", new int[]
		{0, 12});

		_methods.put("_get_IstartExecutionTime", new int[]
		{0, 13});

		_methods.put("_set_IstartExecutionTime", new int[]
		{0, 14});

		_methods.put("_get_IendExecutionTime", new int[]
		{0, 15});

		_methods.put("_set_IendExecutionTime", new int[]
		{0, 16});

		_methods.put("_get_IrecurrenceFactor", new int[]
		{0, 17});

		_methods.put("_set_IrecurrenceFactor", new int[]
		{0, 18});

		_methods.put("_get_IpackageName", new int[]
		{0, 19});

		_methods.put("_set_IpackageName", new int[]
		{0, 20});

		_methods.put("_get_Iparent", new int[]
		{0, 21});

		_methods.put("_set_Iparent", new int[]
		{0, 22});

		_methods.put("_get_IparentVersion", new int[]
		{0, 23});

		_methods.put("_set_IparentVersion", new int[]
		{0, 24});

		_methods.put("_get_ItraceLevel", new int[]
		{0, 25});

		_methods.put("_set_ItraceLevel", new int[]
		{0, 26});

		_methods.put("_get_ImessageRecipient", new int[]
		{0, 27});

		_methods.put("_set_ImessageRecipient", new int[]
		{0, 28});

		// From here on the names carry no prefix: these are ordinary operations rather than
		// attribute accessors.
		_methods.put("IinitFromXML", new int[]
		{0, 29});

		_methods.put("IcompareVersionTo", new int[]
		{0, 30});

		_methods.put("IsaveAll", new int[]
		{0, 31});

		_methods.put("IsaveInsert", new int[]
		{0, 32});

		_methods.put("IcreateEmptyBusObjRef", new int[]
		{0, 33});

		_methods.put("IaddBusObjRef", new int[]
		{0, 34});

		_methods.put("IgetBusObjRef", new int[]
		{0, 35});

		_methods.put("IdeleteBusObjRef", new int[]
		{0, 36});

		_methods.put("IgetAllBusObjRefs", new int[]
		{0, 37});

		_methods.put("IcreateEmptyProperty", new int[]
		{0, 38});

		_methods.put("IaddProperty", new int[]
		{0, 39});

		_methods.put("IdeleteProperty", new int[]
		{0, 40});

		_methods.put("IgetProperty", new int[]
		{0, 41});

		_methods.put("IgetAllProperties", new int[]
		{0, 42});

		_methods.put("IcreateEmptyScenario", new int[]
		{0, 43});

		_methods.put("IaddScenario", new int[]
		{0, 44});

		_methods.put("IdeleteScenario", new int[]
		{0, 45});

		_methods.put("IgetScenario", new int[]
		{0, 46});

		_methods.put("IgetAllScenarios", new int[]
		{0, 47});

		_methods.put("InegotiateTranRangeWithConn", new int[]
		{0, 48});

		_methods.put("InegotiateTranRangeWithCollab", new int[]
		{0, 49});

		_methods.put("Iclone", new int[]
		{0, 50});

		_methods.put("IgetMessageFile", new int[]
		{0, 51});

		_methods.put("Isave", new int[]
		{0, 52});

		_methods.put("IsetXMLTemplate", new int[]
		{0, 53});

		_methods.put("IgetXMLTemplate", new int[]
		{0, 54});

		_methods.put("Ipopulate", new int[]
		{0, 55});

		_methods.put("Icompile", new int[]
		{0, 56});

		_methods.put("IdeleteCLMFile", new int[]
		{0, 57});

		_methods.put("IgenBusObjReference", new int[]
		{0, 58});

		_methods.put("Icheck", new int[]
		{0, 59});

		_methods.put("IgetStructureVersion", new int[]
		{0, 60});

		_methods.put("IsetStructureVersion", new int[]
		{0, 61});

		_methods.put("IgetSyncValue", new int[]
		{0, 62});

		_methods.put("ItoXML", new int[]
		{0, 63});

	}

	/**
	 * Entry point the POA calls for each request, with a lookup by exact, case-sensitive name. For
	 * example, _get_Iversion yields {0, 1}. Case 0 below passes this servant and index 1 to the
	 * static overload, which reads no arguments and replies with the version string.
	 */
	public OutputStream _invoke(String opName, InputStream _input,
		ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);
		// An unknown operation name is reported to the client as the CORBA system exception
		// BAD_OPERATION, not as a null reply.
		if (method == null)
			throw new BAD_OPERATION();

		switch (method[0])
		{
			case 0:  // PrideTia/IReposCollaborationTemplate
				// Passing this lets the static overload call the subclass's implementations
				// through the operations interface.
				return _invoke(this, method[1], _input, handler);

		}

		// Reached only if a table entry's first element is something other than 0.
		throw new BAD_OPERATION();
	}

	/**
	 * Static, so it can dispatch to any object implementing the operations interface, not just
	 * this servant. Each case reads arguments in the exact order the client wrote them, calls the
	 * operation, and only then creates the reply. A declared exception thrown by the call
	 * therefore goes into an exception reply and never into a half-written normal one. Exceptions
	 * other than the single type a case catches, including runtime and CORBA system exceptions,
	 * leave this method for the ORB to handle.
	 */
	public static OutputStream _invoke(
		IReposCollaborationTemplateOperations _self, int _method_id,
		InputStream _input, ResponseHandler _handler)
	{
		// Stays null only until a case creates a reply; each case either returns a stream or
		// throws.
		OutputStream _output = null;
		switch (_method_id)
		{
			case 0:  // PrideTia/IReposCollaborationTemplate/_get_Iname
			{
				// Attribute getters read no arguments; the reply body is just the returned value.
				String _result = _self.Iname();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 1:  // PrideTia/IReposCollaborationTemplate/_get_Iversion
			{
				String _result = _self.Iversion();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 2:  // PrideTia/IReposCollaborationTemplate/_set_Iversion
			{
				// Setters read the new value, apply it, and send an empty reply, since there is
				// nothing to return.
				String version = _input.read_string();
				_self.Iversion(version);
				_output = _handler.createReply();

				return _output;
			}

			case 3:  // PrideTia/IReposCollaborationTemplate/_get_Idescription
			{
				String _result = _self.Idescription();
				_output = _handler.createReply();
				// The description travels as a wide string, unlike the other text attributes, so
				// the client must encode it with the matching wide-string call or decoding fails.
				_output.write_wstring(_result);

				return _output;
			}

			case 4:  // PrideTia/IReposCollaborationTemplate/_set_Idescription
			{
				String description = _input.read_wstring();
				_self.Idescription(description);
				_output = _handler.createReply();

				return _output;
			}

			case 5:  // PrideTia/IReposCollaborationTemplate/_get_IinstallDate
			{
				String _result = _self.IinstallDate();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 6:  // PrideTia/IReposCollaborationTemplate/_set_IinstallDate
			{
				String installDate = _input.read_string();
				_self.IinstallDate(installDate);
				_output = _handler.createReply();

				return _output;
			}

			case 7:  // PrideTia/IReposCollaborationTemplate/_get_ImaxTranLevel
			{
				int _result = _self.ImaxTranLevel();
				_output = _handler.createReply();
				// write_long writes a 32-bit CORBA long, which maps to Java int, not to Java long.
				_output.write_long(_result);

				return _output;
			}

			case 8:  // PrideTia/IReposCollaborationTemplate/_set_ImaxTranLevel
			{
				// read_long must match the client's 32-bit write; reading any other width would
				// shift every later field in the stream.
				int maxTranLevel = _input.read_long();
				_self.ImaxTranLevel(maxTranLevel);
				_output = _handler.createReply();

				return _output;
			}

			case 9:  // PrideTia/IReposCollaborationTemplate/_get_IcreationTime
			{
				String _result = _self.IcreationTime();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 10:  // PrideTia/IReposCollaborationTemplate/_set_IcreationTime
			{
				String creationTime = _input.read_string();
				_self.IcreationTime(creationTime);
				_output = _handler.createReply();

				return _output;
			}

			case 11:  // PrideTia/IReposCollaborationTemplate/_get_IlastModified
			{
				String _result = _self.IlastModified();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 12:  // PrideTia/IReposCollaborationTemplate/_set_IlastModified
			{
				String lastModified = _input.read_string();
				_self.IlastModified(lastModified);
				_output = _handler.createReply();

				return _output;
			}

			case 13:  // PrideTia/IReposCollaborationTemplate/_get_IstartExecutionTime
			{
				String _result = _self.IstartExecutionTime();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 14:  // PrideTia/IReposCollaborationTemplate/_set_IstartExecutionTime
			{
				String startExecutionTime = _input.read_string();
				_self.IstartExecutionTime(startExecutionTime);
				_output = _handler.createReply();

				return _output;
			}

			case 15:  // PrideTia/IReposCollaborationTemplate/_get_IendExecutionTime
			{
				String _result = _self.IendExecutionTime();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 16:  // PrideTia/IReposCollaborationTemplate/_set_IendExecutionTime
			{
				String endExecutionTime = _input.read_string();
				_self.IendExecutionTime(endExecutionTime);
				_output = _handler.createReply();

				return _output;
			}

			case 17:  // PrideTia/IReposCollaborationTemplate/_get_IrecurrenceFactor
			{
				String _result = _self.IrecurrenceFactor();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 18:  // PrideTia/IReposCollaborationTemplate/_set_IrecurrenceFactor
			{
				String recurrenceFactor = _input.read_string();
				_self.IrecurrenceFactor(recurrenceFactor);
				_output = _handler.createReply();

				return _output;
			}

			case 19:  // PrideTia/IReposCollaborationTemplate/_get_IpackageName
			{
				String _result = _self.IpackageName();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 20:  // PrideTia/IReposCollaborationTemplate/_set_IpackageName
			{
				String packageName = _input.read_string();
				_self.IpackageName(packageName);
				_output = _handler.createReply();

				return _output;
			}

			case 21:  // PrideTia/IReposCollaborationTemplate/_get_Iparent
			{
				String _result = _self.Iparent();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 22:  // PrideTia/IReposCollaborationTemplate/_set_Iparent
			{
				String parent = _input.read_string();
				_self.Iparent(parent);
				_output = _handler.createReply();

				return _output;
			}

			case 23:  // PrideTia/IReposCollaborationTemplate/_get_IparentVersion
			{
				String _result = _self.IparentVersion();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 24:  // PrideTia/IReposCollaborationTemplate/_set_IparentVersion
			{
				String parentVersion = _input.read_string();
				_self.IparentVersion(parentVersion);
				_output = _handler.createReply();

				return _output;
			}

			case 25:  // PrideTia/IReposCollaborationTemplate/_get_ItraceLevel
			{
				int _result = _self.ItraceLevel();
				_output = _handler.createReply();
				_output.write_long(_result);

				return _output;
			}

			case 26:  // PrideTia/IReposCollaborationTemplate/_set_ItraceLevel
			{
				int traceLevel = _input.read_long();
				_self.ItraceLevel(traceLevel);
				_output = _handler.createReply();

				return _output;
			}

			case 27:  // PrideTia/IReposCollaborationTemplate/_get_ImessageRecipient
			{
				String _result = _self.ImessageRecipient();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 28:  // PrideTia/IReposCollaborationTemplate/_set_ImessageRecipient
			{
				String messageRecipient = _input.read_string();
				_self.ImessageRecipient(messageRecipient);
				_output = _handler.createReply();

				return _output;
			}

			case 29:  // PrideTia/IReposCollaborationTemplate/IinitFromXML
			{
				try
				{
					// xmlData is read before compressed because that is the parameter order, and
					// swapping the reads would misparse the request. This XML arrives as a narrow
					// string, while IsetXMLTemplate takes a wide one.
					String xmlData = _input.read_string();
					boolean compressed = _input.read_boolean();
					_self.IinitFromXML(xmlData, compressed);
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					// Only ICwServerException is turned into a reply here. createExceptionReply
					// starts a reply marked as a user exception, and the helper then writes the
					// exception's contents.
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 30:  // PrideTia/IReposCollaborationTemplate/IcompareVersionTo
			{
				String versionToCompareTo = _input.read_string();
				int _result = _self.IcompareVersionTo(versionToCompareTo);
				_output = _handler.createReply();
				_output.write_long(_result);

				return _output;
			}

			case 31:  // PrideTia/IReposCollaborationTemplate/IsaveAll
			{
				try
				{
					// Takes no arguments. On success the reply body is empty; on
					// ICwServerException the exception is marshalled instead.
					_self.IsaveAll();
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 32:  // PrideTia/IReposCollaborationTemplate/IsaveInsert
			{
				try
				{
					boolean doInsert = _input.read_boolean();
					_self.IsaveInsert(doInsert);
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 33:  // PrideTia/IReposCollaborationTemplate/IcreateEmptyBusObjRef
			{
				try
				{
					// Operations on business object references, properties and scenarios catch
					// ICxServerError, which is a different type from the one the save and XML
					// operations use, and marshal it with its own helper.
					String busObjName = _input.read_string();
					IReposBusObjReference _result =
						_self.IcreateEmptyBusObjRef(busObjName);
					_output = _handler.createReply();
					IReposBusObjReferenceHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 34:  // PrideTia/IReposCollaborationTemplate/IaddBusObjRef
			{
				try
				{
					// The argument is a structured or object value, so its helper reads it from
					// the stream instead of a primitive read call.
					IReposBusObjReference busObj =
						IReposBusObjReferenceHelper.read(_input);
					_self.IaddBusObjRef(busObj);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 35:  // PrideTia/IReposCollaborationTemplate/IgetBusObjRef
			{
				try
				{
					String busObjName = _input.read_string();
					IReposBusObjReference _result =
						_self.IgetBusObjRef(busObjName);
					_output = _handler.createReply();
					IReposBusObjReferenceHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 36:  // PrideTia/IReposCollaborationTemplate/IdeleteBusObjRef
			{
				try
				{
					// Deletion names both the connector and the business object, read in that
					// order, while the lookup at case 35 uses the business object name alone.
					String connectorName = _input.read_string();
					String busObjName = _input.read_string();
					_self.IdeleteBusObjRef(connectorName, busObjName);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 37:  // PrideTia/IReposCollaborationTemplate/IgetAllBusObjRefs
			{
				// The list operations declare no exception, so they have no try block, and their
				// enumeration result is written by its helper.
				IReposBusObjRefEnum _result = _self.IgetAllBusObjRefs();
				_output = _handler.createReply();
				IReposBusObjRefEnumHelper.write(_output, _result);

				return _output;
			}

			case 38:  // PrideTia/IReposCollaborationTemplate/IcreateEmptyProperty
			{
				try
				{
					String propertyName = _input.read_string();
					IReposProperty _result =
						_self.IcreateEmptyProperty(propertyName);
					_output = _handler.createReply();
					IReposPropertyHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 39:  // PrideTia/IReposCollaborationTemplate/IaddProperty
			{
				try
				{
					IReposProperty property = IReposPropertyHelper.read(_input);
					_self.IaddProperty(property);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 40:  // PrideTia/IReposCollaborationTemplate/IdeleteProperty
			{
				try
				{
					String propertyName = _input.read_string();
					_self.IdeleteProperty(propertyName);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 41:  // PrideTia/IReposCollaborationTemplate/IgetProperty
			{
				try
				{
					String propertyName = _input.read_string();
					IReposProperty _result = _self.IgetProperty(propertyName);
					_output = _handler.createReply();
					IReposPropertyHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 42:  // PrideTia/IReposCollaborationTemplate/IgetAllProperties
			{
				IReposPropEnum _result = _self.IgetAllProperties();
				_output = _handler.createReply();
				IReposPropEnumHelper.write(_output, _result);

				return _output;
			}

			case 43:  // PrideTia/IReposCollaborationTemplate/IcreateEmptyScenario
			{
				try
				{
					String scenarioName = _input.read_string();
					IReposScenario _result =
						_self.IcreateEmptyScenario(scenarioName);
					_output = _handler.createReply();
					IReposScenarioHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 44:  // PrideTia/IReposCollaborationTemplate/IaddScenario
			{
				try
				{
					IReposScenario scenario =
						IReposScenarioHelper.read(_input);
					_self.IaddScenario(scenario);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 45:  // PrideTia/IReposCollaborationTemplate/IdeleteScenario
			{
				try
				{
					String scenarioName = _input.read_string();
					_self.IdeleteScenario(scenarioName);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 46:  // PrideTia/IReposCollaborationTemplate/IgetScenario
			{
				try
				{
					String scenarioName = _input.read_string();
					IReposScenario _result = _self.IgetScenario(scenarioName);
					_output = _handler.createReply();
					IReposScenarioHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 47:  // PrideTia/IReposCollaborationTemplate/IgetAllScenarios
			{
				IReposScenarioEnum _result = _self.IgetAllScenarios();
				_output = _handler.createReply();
				IReposScenarioEnumHelper.write(_output, _result);

				return _output;
			}

			case 48:  // PrideTia/IReposCollaborationTemplate/InegotiateTranRangeWithConn
			{
				try
				{
					// Both negotiation cases return an IRange written by its helper; they differ
					// only in whether a connector name or a collaboration name is read.
					String connectorName = _input.read_string();
					IRange _result =
						_self.InegotiateTranRangeWithConn(connectorName);
					_output = _handler.createReply();
					IRangeHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 49:  // PrideTia/IReposCollaborationTemplate/InegotiateTranRangeWithCollab
			{
				try
				{
					String collaborationName = _input.read_string();
					IRange _result =
						_self.InegotiateTranRangeWithCollab(collaborationName);
					_output = _handler.createReply();
					IRangeHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 50:  // PrideTia/IReposCollaborationTemplate/Iclone
			{
				try
				{
					String newName = _input.read_string();
					// The clone comes back as a template reference and is written with this
					// interface's own helper.
					IReposCollaborationTemplate _result = _self.Iclone(newName);
					_output = _handler.createReply();
					IReposCollaborationTemplateHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 51:  // PrideTia/IReposCollaborationTemplate/IgetMessageFile
			{
				String _result = _self.IgetMessageFile();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 52:  // PrideTia/IReposCollaborationTemplate/Isave
			{
				try
				{
					_self.Isave();
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 53:  // PrideTia/IReposCollaborationTemplate/IsetXMLTemplate
			{
				// Reads a wide string and then a boolean. The operation declares no exception, so
				// any failure in it propagates out of this method.
				String templateXML = _input.read_wstring();
				boolean compressed = _input.read_boolean();
				_self.IsetXMLTemplate(templateXML, compressed);
				_output = _handler.createReply();

				return _output;
			}

			case 54:  // PrideTia/IReposCollaborationTemplate/IgetXMLTemplate
			{
				try
				{
					// The flag is read before the call, and the template goes back as a wide
					// string, matching the encoding IsetXMLTemplate reads.
					boolean compress = _input.read_boolean();
					String _result = _self.IgetXMLTemplate(compress);
					_output = _handler.createReply();
					_output.write_wstring(_result);
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 55:  // PrideTia/IReposCollaborationTemplate/Ipopulate
			{
				try
				{
					_self.Ipopulate();
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 56:  // PrideTia/IReposCollaborationTemplate/Icompile
			{
				try
				{
					// Returns a string enumeration through its helper and reports failure as
					// ICwServerException, while Icheck at case 59 returns the same type but uses
					// ICxServerError.
					IStringEnumeration _result = _self.Icompile();
					_output = _handler.createReply();
					IStringEnumerationHelper.write(_output, _result);
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 57:  // PrideTia/IReposCollaborationTemplate/IdeleteCLMFile
			{
				try
				{
					_self.IdeleteCLMFile();
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 58:  // PrideTia/IReposCollaborationTemplate/IgenBusObjReference
			{
				// portName precedes busObjType on the wire. The result is a plain string, and no
				// exception is caught.
				String portName = _input.read_string();
				String busObjType = _input.read_string();
				String _result =
					_self.IgenBusObjReference(portName, busObjType);
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 59:  // PrideTia/IReposCollaborationTemplate/Icheck
			{
				try
				{
					IStringEnumeration _result = _self.Icheck();
					_output = _handler.createReply();
					IStringEnumerationHelper.write(_output, _result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

			case 60:  // PrideTia/IReposCollaborationTemplate/IgetStructureVersion
			{
				String _result = _self.IgetStructureVersion();
				_output = _handler.createReply();
				_output.write_string(_result);

				return _output;
			}

			case 61:  // PrideTia/IReposCollaborationTemplate/IsetStructureVersion
			{
				try
				{
					// The structure version getter at case 60 has no catch, but this setter can
					// fail with ICwServerException.
					String structureVersion = _input.read_string();
					_self.IsetStructureVersion(structureVersion);
					_output = _handler.createReply();
				}
				catch (ICwServerException _exception)
				{
					_output = _handler.createExceptionReply();
					ICwServerExceptionHelper.write(_output, _exception);
				}

				return _output;
			}

			case 62:  // PrideTia/IReposCollaborationTemplate/IgetSyncValue
			{
				int _result = _self.IgetSyncValue();
				_output = _handler.createReply();
				_output.write_long(_result);

				return _output;
			}

			case 63:  // PrideTia/IReposCollaborationTemplate/ItoXML
			{
				try
				{
					// Sends its XML as a narrow string and reports failure as ICxServerError,
					// unlike IgetXMLTemplate, which uses a wide string and ICwServerException.
					String _result = _self.ItoXML();
					_output = _handler.createReply();
					_output.write_string(_result);
				}
				catch (ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}

				return _output;
			}

		}

		// Reached for an index with no case, which can happen only if the table and the switch
		// fall out of step.
		throw new BAD_OPERATION();
	}

	// Type-specific CORBA::Object operations
	public abstract String Iname();

	/**
	 * Each read-write attribute is a pair of overloads: the no-argument form serves _get_ and the
	 * one-argument form serves _set_.
	 */
	public abstract String Iversion();

	public abstract void Iversion(String version);

	public abstract String Idescription();

	public abstract void Idescription(String description);

	public abstract String IinstallDate();

	public abstract void IinstallDate(String installDate);

	/**
	 * The maximum transaction level and the trace level are the only int attributes, and both
	 * cross the wire as 32-bit CORBA longs.
	 */
	public abstract int ImaxTranLevel();

	public abstract void ImaxTranLevel(int maxTranLevel);

	public abstract String IcreationTime();

	public abstract void IcreationTime(String creationTime);

	public abstract String IlastModified();

	public abstract void IlastModified(String lastModified);

	public abstract String IstartExecutionTime();

	public abstract void IstartExecutionTime(String startExecutionTime);

	public abstract String IendExecutionTime();

	public abstract void IendExecutionTime(String endExecutionTime);

	public abstract String IrecurrenceFactor();

	public abstract void IrecurrenceFactor(String recurrenceFactor);

	public abstract String IpackageName();

	public abstract void IpackageName(String packageName);

	public abstract String Iparent();

	public abstract void Iparent(String parent);

	public abstract String IparentVersion();

	public abstract void IparentVersion(String parentVersion);

	public abstract int ItraceLevel();

	public abstract void ItraceLevel(int traceLevel);

	public abstract String ImessageRecipient();

	public abstract void ImessageRecipient(String messageRecipient);

	/**
	 * The throws clauses decide which catch each dispatch case has. Adding a checked exception to
	 * one of these methods needs a matching catch and helper write in the static _invoke.
	 */
	public abstract void IinitFromXML(String xmlData, boolean compressed)
		throws ICwServerException;

	/**
	 * Declares no exception, so its dispatch case has no try block and writes the int result
	 * directly.
	 */
	public abstract int IcompareVersionTo(String versionToCompareTo);

	public abstract void IsaveAll()
		throws ICwServerException;

	public abstract void IsaveInsert(boolean doInsert)
		throws ICwServerException;

	public abstract IReposBusObjReference IcreateEmptyBusObjRef(
		String busObjName)
		throws ICxServerError;

	public abstract void IaddBusObjRef(IReposBusObjReference busObj)
		throws ICxServerError;

	public abstract IReposBusObjReference IgetBusObjRef(String busObjName)
		throws ICxServerError;

	public abstract void IdeleteBusObjRef(String connectorName,
		String busObjName)
		throws ICxServerError;

	/**
	 * List operations return enumeration types and declare no exception.
	 */
	public abstract IReposBusObjRefEnum IgetAllBusObjRefs();

	public abstract IReposProperty IcreateEmptyProperty(String propertyName)
		throws ICxServerError;

	public abstract void IaddProperty(IReposProperty property)
		throws ICxServerError;

	public abstract void IdeleteProperty(String propertyName)
		throws ICxServerError;

	public abstract IReposProperty IgetProperty(String propertyName)
		throws ICxServerError;

	public abstract IReposPropEnum IgetAllProperties();

	public abstract IReposScenario IcreateEmptyScenario(String scenarioName)
		throws ICxServerError;

	public abstract void IaddScenario(IReposScenario scenario)
		throws ICxServerError;

	public abstract void IdeleteScenario(String scenarioName)
		throws ICxServerError;

	public abstract IReposScenario IgetScenario(String scenarioName)
		throws ICxServerError;

	public abstract IReposScenarioEnum IgetAllScenarios();

	public abstract IRange InegotiateTranRangeWithConn(String connectorName)
		throws ICxServerError;

	public abstract IRange InegotiateTranRangeWithCollab(
		String collaborationName)
		throws ICxServerError;

	public abstract IReposCollaborationTemplate Iclone(String newName)
		throws ICxServerError;

	public abstract String IgetMessageFile();

	public abstract void Isave()
		throws ICwServerException;

	/**
	 * Receives the template as a wide string on the wire and declares no exception.
	 */
	public abstract void IsetXMLTemplate(String templateXML,
		boolean compressed);

	public abstract String IgetXMLTemplate(boolean compress)
		throws ICwServerException;

	public abstract void Ipopulate()
		throws ICwServerException;

	public abstract IStringEnumeration Icompile()
		throws ICwServerException;

	public abstract void IdeleteCLMFile()
		throws ICwServerException;

	/**
	 * Returns a plain string and declares no exception, so failures are not turned into user
	 * exception replies.
	 */
	public abstract String IgenBusObjReference(String portName,
		String busObjType);

	public abstract IStringEnumeration Icheck()
		throws ICxServerError;

	public abstract String IgetStructureVersion();

	public abstract void IsetStructureVersion(String structureVersion)
		throws ICwServerException;

	public abstract int IgetSyncValue();

	/**
	 * Table index 63, the last operation in the dispatch switch.
	 */
	public abstract String ItoXML()
		throws ICxServerError;

}
