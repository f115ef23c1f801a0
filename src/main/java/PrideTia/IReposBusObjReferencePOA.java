/*
 * Server-side skeleton for the PrideTia::IReposBusObjReference CORBA interface. The ORB hands each
 * request to _invoke, which looks the operation name up in the _methods table. The static _invoke
 * then reads the arguments from the request stream, calls the matching operation on the servant,
 * and writes either the result or an ICxServerError into a reply built by the ResponseHandler. The
 * operations stay abstract, so a concrete subclass, such as the tie that forwards to a delegate,
 * must supply them. The name table and the repository-id array are static and shared by every
 * servant instance.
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
 * Extends Servant so a POA can activate it, and implements InvokeHandler so the ORB routes each
 * request through _invoke.
 */
public abstract class IReposBusObjReferencePOA extends Servant
	implements InvokeHandler, IReposBusObjReferenceOperations
{
	/**
	 * Returns a typed reference for this servant: _this_object obtains a generic object reference
	 * through the servant's POA, and the Helper narrows it to IReposBusObjReference.
	 */
	public IReposBusObjReference _this()
	{
		return IReposBusObjReferenceHelper.narrow (super._this_object());
	}

	/**
	 * Same as _this(), but the reference is obtained through the given ORB.
	 */
	public IReposBusObjReference _this(org.omg.CORBA.ORB orb)
	{
		return IReposBusObjReferenceHelper.narrow (super._this_object (orb));
	}

	/**
	 * Answers the ORB's repository-id query with the single id in __ids; the poa and objectId
	 * arguments are not consulted.
	 */
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	/**
	 * The only repository id this servant reports, so it is the only interface type the ORB will
	 * treat it as.
	 */
	private static String[] __ids =
	{
		"IDL:PrideTia/IReposBusObjReference:1.0"
	};

	/**
	 * Maps each wire operation name to a pair {interface index, operation index}; attribute
	 * accessors arrive under the CORBA names _get_<attr> and _set_<attr>. The second number
	 * selects the case in the static _invoke, so adding an operation means adding an entry here
	 * and a case there with the same index.
	 */
	private static Dictionary _methods = new Hashtable ();
	static
	{
		_methods.put ("_get_IbusObjName", new int[]{0, 0});
		_methods.put ("_set_IbusObjName", new int[]{0, 1});
		_methods.put ("_get_IconnectorName", new int[]{0, 2});
		_methods.put ("_set_IconnectorName", new int[]{0, 3});
		_methods.put ("_get_IbusObjType", new int[]{0, 4});
		_methods.put ("_set_IbusObjType", new int[]{0, 5});
		_methods.put ("_get_IbindingRule", new int[]{0, 6});
		_methods.put ("_set_IbindingRule", new int[]{0, 7});
		_methods.put ("_get_IisRequired", new int[]{0, 8});
		_methods.put ("_set_IisRequired", new int[]{0, 9});
		_methods.put ("_get_IisConfigured", new int[]{0, 10});
		_methods.put ("_set_IisConfigured", new int[]{0, 11});
		_methods.put ("_get_IremotePortName", new int[]{0, 12});
		_methods.put ("_set_IremotePortName", new int[]{0, 13});
		// Operation indices continue after the fourteen attribute accessors, which hold 0 through
		// 13, so IcreateEmptyProperty takes 14.
		_methods.put ("IcreateEmptyProperty", new int[]{0, 14});
		_methods.put ("IaddProperty", new int[]{0, 15});
		_methods.put ("IgetProperty", new int[]{0, 16});
		_methods.put ("IgetAllProperties", new int[]{0, 17});
		_methods.put ("IdeleteProperty", new int[]{0, 18});
		_methods.put ("IcreateEmptyVerb", new int[]{0, 19});
		_methods.put ("IgetVerb", new int[]{0, 20});
		_methods.put ("IcreateVerb", new int[]{0, 21});
		_methods.put ("IaddVerb", new int[]{0, 22});
		_methods.put ("IdeleteVerb", new int[]{0, 23});
		_methods.put ("IgetAllVerbs", new int[]{0, 24});
		_methods.put ("IaddMaps", new int[]{0, 25});
		_methods.put ("IdeleteMaps", new int[]{0, 26});
		_methods.put ("IgetMaps", new int[]{0, 27});
		_methods.put ("IdeleteAllMaps", new int[]{0, 28});
	}

	/**
	 * Entry point the ORB calls for each request on this servant. An operation name absent from
	 * _methods, for example a misspelt "IgetProp", makes the lookup return null and sends a
	 * BAD_OPERATION system exception back to the caller.
	 */
	public OutputStream _invoke (String opName, InputStream _input, ResponseHandler rh)
	{
		int[] method = (int[])_methods.get (opName);

		if (method == null)
			throw new BAD_OPERATION ();

		// The first index picks the interface; every entry in _methods uses 0, so any other value
		// would fall through to the BAD_OPERATION below.
		switch (method[0])
		{
			case 0: // PrideTia::IReposBusObjReference

				return _invoke (this, method[1], _input, rh);
		}

		throw new BAD_OPERATION ();
	}

	/**
	 * Static so it can drive any IReposBusObjReferenceOperations implementation, not only this
	 * servant. For each index it reads the in-arguments from _input in declaration order, calls
	 * self, then asks rh for a normal reply and writes the return value into it. Exceptions other
	 * than ICxServerError are not caught here and propagate to the ORB.
	 */
	public static OutputStream _invoke (IReposBusObjReferenceOperations self, int method, InputStream _input, ResponseHandler rh)
	{
		OutputStream _output = null;

		switch (method)
		{
			// Attribute getter: there are no arguments to read, and the value goes back as a CORBA
			// string.
			case 0:	// PrideTia::IReposBusObjReference::_get_IbusObjName
			{
				String _result = self.IbusObjName ();
				// The reply is created only after the getter returns, so a getter that throws
				// leaves no half-built reply behind.
				_output = rh.createReply();
				_output.write_string (_result);
				return _output;
			}

			// Attribute setter: the new value is the only argument, and the reply carries no body.
			case 1:	// PrideTia::IReposBusObjReference::_set_IbusObjName
			{
				String IbusObjName = (String)_input.read_string ();
				self.IbusObjName (IbusObjName);
				_output = rh.createReply();
				return _output;
			}

			case 2:	// PrideTia::IReposBusObjReference::_get_IconnectorName
			{
				String _result = self.IconnectorName ();
				_output = rh.createReply();
				_output.write_string (_result);
				return _output;
			}

			case 3:	// PrideTia::IReposBusObjReference::_set_IconnectorName
			{
				String IconnectorName = (String)_input.read_string ();
				self.IconnectorName (IconnectorName);
				_output = rh.createReply();
				return _output;
			}

			case 4:	// PrideTia::IReposBusObjReference::_get_IbusObjType
			{
				String _result = self.IbusObjType ();
				_output = rh.createReply();
				_output.write_string (_result);
				return _output;
			}

			case 5:	// PrideTia::IReposBusObjReference::_set_IbusObjType
			{
				String IbusObjType = (String)_input.read_string ();
				self.IbusObjType (IbusObjType);
				_output = rh.createReply();
				return _output;
			}

			case 6:	// PrideTia::IReposBusObjReference::_get_IbindingRule
			{
				String _result = self.IbindingRule ();
				_output = rh.createReply();
				_output.write_string (_result);
				return _output;
			}

			case 7:	// PrideTia::IReposBusObjReference::_set_IbindingRule
			{
				String IbindingRule = (String)_input.read_string ();
				self.IbindingRule (IbindingRule);
				_output = rh.createReply();
				return _output;
			}

			// Boolean attributes are encoded with write_boolean and read_boolean instead of the
			// string encoding.
			case 8:	// PrideTia::IReposBusObjReference::_get_IisRequired
			{
				boolean _result = self.IisRequired ();
				_output = rh.createReply();
				_output.write_boolean (_result);
				return _output;
			}

			case 9:	// PrideTia::IReposBusObjReference::_set_IisRequired
			{
				boolean IisRequired = (boolean)_input.read_boolean ();
				self.IisRequired (IisRequired);
				_output = rh.createReply();
				return _output;
			}

			case 10:	// PrideTia::IReposBusObjReference::_get_IisConfigured
			{
				boolean _result = self.IisConfigured ();
				_output = rh.createReply();
				_output.write_boolean (_result);
				return _output;
			}

			case 11:	// PrideTia::IReposBusObjReference::_set_IisConfigured
			{
				boolean IisConfigured = (boolean)_input.read_boolean ();
				self.IisConfigured (IisConfigured);
				_output = rh.createReply();
				return _output;
			}

			case 12:	// PrideTia::IReposBusObjReference::_get_IremotePortName
			{
				String _result = self.IremotePortName ();
				_output = rh.createReply();
				_output.write_string (_result);
				return _output;
			}

			case 13:	// PrideTia::IReposBusObjReference::_set_IremotePortName
			{
				String IremotePortName = (String)_input.read_string ();
				self.IremotePortName (IremotePortName);
				_output = rh.createReply();
				return _output;
			}

			// From here on, every operation can raise ICxServerError, and the try block turns it
			// into an exception reply whose body is the marshalled error.
			case 14:	// PrideTia::IReposBusObjReference::IcreateEmptyProperty
			{
				try
				{
					String propertyName = (String)_input.read_string ();
					IReposProperty _result = self.IcreateEmptyProperty (propertyName);
					_output = rh.createReply();
					IReposPropertyHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					// The servant call comes before createReply, so when it throws, no normal
					// reply exists yet and the returned stream holds only the exception.
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 15:	// PrideTia::IReposBusObjReference::IaddProperty
			{
				try
				{
					// Struct-typed arguments are read with their type's Helper, which must read
					// the fields in the same order the sender's Helper wrote them.
					IReposProperty property = (IReposProperty)IReposPropertyHelper.read (_input);
					self.IaddProperty (property);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 16:	// PrideTia::IReposBusObjReference::IgetProperty
			{
				try
				{
					String propertyName = (String)_input.read_string ();
					IReposProperty _result = self.IgetProperty (propertyName);
					_output = rh.createReply();
					IReposPropertyHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 17:	// PrideTia::IReposBusObjReference::IgetAllProperties
			{
				try
				{
					// There are no in-arguments, so the servant is called at once and the
					// enumeration is marshalled by its Helper.
					IReposPropEnum _result = self.IgetAllProperties ();
					_output = rh.createReply();
					IReposPropEnumHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 18:	// PrideTia::IReposBusObjReference::IdeleteProperty
			{
				try
				{
					String propname = (String)_input.read_string ();
					self.IdeleteProperty (propname);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 19:	// PrideTia::IReposBusObjReference::IcreateEmptyVerb
			{
				try
				{
					String verbName = (String)_input.read_string ();
					IReposBusObjSpecVerb _result = self.IcreateEmptyVerb (verbName);
					_output = rh.createReply();
					IReposBusObjSpecVerbHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 20:	// PrideTia::IReposBusObjReference::IgetVerb
			{
				try
				{
					String verbName = (String)_input.read_string ();
					IReposBusObjSpecVerb _result = self.IgetVerb (verbName);
					_output = rh.createReply();
					IReposBusObjSpecVerbHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 21:	// PrideTia::IReposBusObjReference::IcreateVerb
			{
				try
				{
					String verbName = (String)_input.read_string ();
					// Unlike IcreateEmptyVerb above, IcreateVerb returns nothing, so the reply has
					// no body on success.
					self.IcreateVerb (verbName);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 22:	// PrideTia::IReposBusObjReference::IaddVerb
			{
				try
				{
					IReposBusObjSpecVerb verb = (IReposBusObjSpecVerb)IReposBusObjSpecVerbHelper.read (_input);
					self.IaddVerb (verb);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 23:	// PrideTia::IReposBusObjReference::IdeleteVerb
			{
				try
				{
					String verbName = (String)_input.read_string ();
					self.IdeleteVerb (verbName);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 24:	// PrideTia::IReposBusObjReference::IgetAllVerbs
			{
				try
				{
					IReposVerbEnum _result = self.IgetAllVerbs ();
					_output = rh.createReply();
					IReposVerbEnumHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 25:	// PrideTia::IReposBusObjReference::IaddMaps
			{
				try
				{
					// MapsAssociatedArrayHelper reads the whole sequence before the servant is
					// called, so IaddMaps and IdeleteMaps receive a complete array.
					MapsAssociated[] mapArray = (MapsAssociated[])MapsAssociatedArrayHelper.read (_input);
					self.IaddMaps (mapArray);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 26:	// PrideTia::IReposBusObjReference::IdeleteMaps
			{
				try
				{
					MapsAssociated[] mapArray = (MapsAssociated[])MapsAssociatedArrayHelper.read (_input);
					self.IdeleteMaps (mapArray);
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 27:	// PrideTia::IReposBusObjReference::IgetMaps
			{
				try
				{
					MapsAssociated[] _result = self.IgetMaps ();
					_output = rh.createReply();
					MapsAssociatedArrayHelper.write (_output, _result);
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			case 28:	// PrideTia::IReposBusObjReference::IdeleteAllMaps
			{
				try
				{
					// Takes no arguments, so nothing is read from _input before the call.
					self.IdeleteAllMaps ();
					_output = rh.createReply();
				}
				catch (ICxServerError _ex)
				{
					_output = rh.createExceptionReply();
					ICxServerErrorHelper.write (_output, _ex);
				}

				return _output;
			}

			// Reached for an index with no case, for example 29 if a name were added to _methods
			// without a matching case here.
			default:

				throw new BAD_OPERATION ();
		}
	}

	/**
	 * The operations are redeclared abstract here; a concrete servant must implement each one for
	 * dispatch to work.
	 */
	@Override
	public abstract void IdeleteAllMaps() throws ICxServerError;

	@Override
	public abstract MapsAssociated[] IgetMaps() throws ICxServerError;

	@Override
	public abstract void IdeleteMaps(MapsAssociated[] mapArray) throws ICxServerError;

	@Override
	public abstract void IaddMaps(MapsAssociated[] mapArray) throws ICxServerError;

	@Override
	public abstract IReposVerbEnum IgetAllVerbs() throws ICxServerError;

	@Override
	public abstract void IdeleteVerb(String verbName) throws ICxServerError;

	@Override
	public abstract void IaddVerb(IReposBusObjSpecVerb verb) throws ICxServerError;

	@Override
	public abstract void IcreateVerb(String verbName) throws ICxServerError;

	@Override
	public abstract IReposBusObjSpecVerb IgetVerb(String verbName) throws ICxServerError;

	@Override
	public abstract IReposBusObjSpecVerb IcreateEmptyVerb(String verbName) throws ICxServerError;

	@Override
	public abstract void IdeleteProperty(String propname) throws ICxServerError;

	@Override
	public abstract IReposPropEnum IgetAllProperties() throws ICxServerError;

	@Override
	public abstract IReposProperty IgetProperty(String propertyName) throws ICxServerError;

	@Override
	public abstract void IaddProperty(IReposProperty property) throws ICxServerError;

	@Override
	public abstract IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;

	/**
	 * The attribute accessors declare no ICxServerError, which matches dispatch cases 0 to 13
	 * having no try block.
	 */
	@Override
	public abstract void IremotePortName(String IremotePortName);

	@Override
	public abstract String IremotePortName();

	@Override
	public abstract void IisConfigured(boolean IisConfigured);

	@Override
	public abstract boolean IisConfigured();

	@Override
	public abstract void IisRequired(boolean IisRequired);

	@Override
	public abstract boolean IisRequired();

	@Override
	public abstract void IbindingRule(String IbindingRule);

	@Override
	public abstract String IbindingRule();

	@Override
	public abstract void IbusObjType(String IbusObjType);

	@Override
	public abstract String IbusObjType();

	@Override
	public abstract void IconnectorName(String IconnectorName);

	@Override
	public abstract String IconnectorName();

	@Override
	public abstract void IbusObjName(String IbusObjName);

	@Override
	public abstract String IbusObjName();
}
