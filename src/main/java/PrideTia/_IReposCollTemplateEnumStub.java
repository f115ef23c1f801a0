/*
 * Client-side CORBA stub for IReposCollTemplateEnum. It sends each enumeration call either as a
 * remote request or as a direct call on a colocated servant. Both operations share one loop: when
 * _is_local() is false, the operation name is marshalled with _request, sent with _invoke, and the
 * reply is decoded. Otherwise _servant_preinvoke supplies the local servant, which is called
 * through the Operations interface. The stub keeps no state between calls, so the order of
 * IhasMoreElements and InextElement is up to the caller and the servant.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposCollTemplateEnumStub extends ObjectImpl implements PrideTia.IReposCollTemplateEnum
{

	/**
	 * This runs once at class initialisation, while cachedOpsClass is still null. The Operations
	 * interface is loaded by name and stored in both fields, then passed to _servant_preinvoke as
	 * the expected servant type.
	 */
	public static final java.lang.Class _opsClass	= (_IReposCollTemplateEnumStub.cachedOpsClass == null) ? (cachedOpsClass = classForName("PrideTia.IReposCollTemplateEnumOperations")) : _IReposCollTemplateEnumStub.cachedOpsClass;

	private static String[] __ids = {"IDL:PrideTia/IReposCollTemplateEnum:1.0"};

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
						// The true flag asks for a response, so _invoke returns only once the
						// reply or an exception arrives.
						_output		 = _request ("IhasMoreElements", true);
						_input = _invoke(_output);
						boolean _return = _input.read_boolean ( );
						return _return;
					}

					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						_exception.getInputStream ( );
						String _exception_id = _exception.getId ( );
						throw new org.omg.CORBA.UNKNOWN (
						  "Unexpected User Exception: " + _exception_id);
					}

				}

				catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
					continue;
				}

				finally {
					// This runs on every exit, including a remarshal retry; _input is still null
					// if _request or _invoke threw.
					_releaseReply (_input);
				}

			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "IhasMoreElements", _opsClass );
				// A null servant means the local call cannot go ahead, so the loop starts over and
				// checks _is_local again.
				if ( _so == null ) {
					continue;
				}
				PrideTia.IReposCollTemplateEnumOperations _self = (PrideTia.IReposCollTemplateEnumOperations) (_so.servant);
				try {
					boolean _result = _self.IhasMoreElements();
					return _result;
				} finally {
					_servant_postinvoke (_so);
				}

			}

		}

	}

	public PrideTia.IReposCollaborationTemplate InextElement() throws PrideTia.ICxServerError
	{
		while ( true ) {
			if ( !this._is_local() ) {
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream	_input	 = null;
				try {
					try {
						_output		 = _request ("InextElement", true);
						_input = _invoke(_output);
						PrideTia.IReposCollaborationTemplate _return = PrideTia.IReposCollaborationTemplateHelper.read ( _input );
						return _return;
					}

					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						_exception.getInputStream ( );
						String _exception_id = _exception.getId ( );
						// ICxServerError is the only user exception matched here; any other id
						// becomes UNKNOWN.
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
				PrideTia.IReposCollTemplateEnumOperations _self = (PrideTia.IReposCollTemplateEnumOperations) (_so.servant);
				try {
					PrideTia.IReposCollaborationTemplate _result = _self.InextElement();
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
			// A missing Operations class makes the stub's class initialisation fail with an
			// unchecked error.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
