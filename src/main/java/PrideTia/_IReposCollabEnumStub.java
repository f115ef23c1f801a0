/*
 * Client-side CORBA stub for IReposCollabEnum, handing out IReposCollaboration elements one call
 * at a time. Each method loops until it returns or throws. A remote reference gets a marshalled
 * request whose reply is decoded with a Helper. A colocated reference gets a direct call on the
 * servant, bracketed by _servant_preinvoke and _servant_postinvoke. A RemarshalException or a null
 * servant simply restarts the loop.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposCollabEnumStub extends ObjectImpl implements PrideTia.IReposCollabEnum
{

	/**
	 * This is filled during class initialisation by loading IReposCollabEnumOperations by name;
	 * the colocated path uses it to obtain a servant of that type.
	 */
	public static final java.lang.Class _opsClass	= (_IReposCollabEnumStub.cachedOpsClass == null) ? (cachedOpsClass = classForName("PrideTia.IReposCollabEnumOperations")) : _IReposCollabEnumStub.cachedOpsClass;

	/**
	 * This is the repository id reported by _ids for this interface.
	 */
	private static String[] __ids = {"IDL:PrideTia/IReposCollabEnum:1.0"};

	static java.lang.Class cachedOpsClass;
	public boolean IhasMoreElements()
	{
		// A remarshal request retries the call, checking again whether the servant is local
		while ( true ) {
			if ( !this._is_local() ) {
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream	_input	 = null;
				try {
					try {
						_output		 = _request ("IhasMoreElements", true);
						_input = _invoke(_output);
						boolean _return = _input.read_boolean ( );
						return _return;
					}

					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						_exception.getInputStream ( );
						String _exception_id = _exception.getId ( );
						// IhasMoreElements declares no user exceptions, so any id reported by the
						// server is turned into UNKNOWN.
						throw new org.omg.CORBA.UNKNOWN (
						  "Unexpected User Exception: " + _exception_id);
					}

				}

				catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
					continue;
				}

				finally {
					_releaseReply (_input);
				}

			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "IhasMoreElements", _opsClass );
				if ( _so == null ) {
					continue;
				}
				PrideTia.IReposCollabEnumOperations _self = (PrideTia.IReposCollabEnumOperations) (_so.servant);
				try {
					boolean _result = _self.IhasMoreElements();
					return _result;
				} finally {
					// The local call is always closed off here, whether the servant returned or
					// threw.
					_servant_postinvoke (_so);
				}

			}

		}

	}

	public PrideTia.IReposCollaboration InextElement() throws PrideTia.ICxServerError
	{
		while ( true ) {
			if ( !this._is_local() ) {
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream	_input	 = null;
				try {
					try {
						_output		 = _request ("InextElement", true);
						_input = _invoke(_output);
						// The Helper rebuilds a reference to the collaboration from the reply
						// stream.
						PrideTia.IReposCollaboration _return = PrideTia.IReposCollaborationHelper.read ( _input );
						return _return;
					}

					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						_exception.getInputStream ( );
						String _exception_id = _exception.getId ( );
						if ( _exception_id.equals (PrideTia.ICxServerErrorHelper.id ( )) ) {
							throw PrideTia.ICxServerErrorHelper.read ( _exception.getInputStream ( ) );
						} else throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _exception_id);
					}

				}

				catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
					continue;
				}

				finally {
					_releaseReply (_input);
				}

			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "InextElement", _opsClass );
				if ( _so == null ) {
					continue;
				}
				PrideTia.IReposCollabEnumOperations _self = (PrideTia.IReposCollabEnumOperations) (_so.servant);
				try {
					PrideTia.IReposCollaboration _result = _self.InextElement();
					return _result;
				} finally {
					_servant_postinvoke (_so);
				}

			}

		}

	}

	public String[] _ids ( )
	{
		return __ids;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// This turns a missing class into an unchecked error, since a static field initialiser
			// cannot throw ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
