/*
 * Client-side CORBA stub for IReposConnMappingEnum. Each call either goes over the wire or goes
 * straight to a servant in the same process. _is_local() picks the path on every loop pass. The
 * remote path marshals the operation name, invokes it and reads the result. The local path casts
 * the servant returned by _servant_preinvoke to the Operations interface and calls it directly.
 * Retries happen by continuing the loop, so a call may be attempted more than once before it
 * returns.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposConnMappingEnumStub extends ObjectImpl implements PrideTia.IReposConnMappingEnum
{

	/**
	 * This resolves IReposConnMappingEnumOperations once through classForName, caching it in
	 * cachedOpsClass during class initialisation.
	 */
	public static final java.lang.Class _opsClass	= (_IReposConnMappingEnumStub.cachedOpsClass == null) ? (cachedOpsClass = classForName("PrideTia.IReposConnMappingEnumOperations")) : _IReposConnMappingEnumStub.cachedOpsClass;

	private static String[] __ids = {"IDL:PrideTia/IReposConnMappingEnum:1.0"};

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
						// The reply stream of the exception is not decoded; only its id is kept
						// for the message.
						throw new org.omg.CORBA.UNKNOWN (
						  "Unexpected User Exception: " + _exception_id);
					}

				}

				catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
					continue;
				}

				finally {
					// This is also reached when the loop continues after a remarshal.
					_releaseReply (_input);
				}

			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "IhasMoreElements", _opsClass );
				if ( _so == null ) {
					continue;
				}
				PrideTia.IReposConnMappingEnumOperations _self = (PrideTia.IReposConnMappingEnumOperations) (_so.servant);
				try {
					boolean _result = _self.IhasMoreElements();
					return _result;
				} finally {
					_servant_postinvoke (_so);
				}

			}

		}

	}

	public PrideTia.IReposConnMapping InextElement() throws PrideTia.ICxServerError
	{
		while ( true ) {
			if ( !this._is_local() ) {
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream	_input	 = null;
				try {
					try {
						_output		 = _request ("InextElement", true);
						_input = _invoke(_output);
						// The mapping reference is read from the reply by its Helper.
						PrideTia.IReposConnMapping _return = PrideTia.IReposConnMappingHelper.read ( _input );
						return _return;
					}

					catch (org.omg.CORBA.portable.ApplicationException _exception) {
						_exception.getInputStream ( );
						String _exception_id = _exception.getId ( );
						// The reply's exception id decides the outcome: the ICxServerError id is
						// rethrown as that typed exception, and any other id becomes UNKNOWN.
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
				// The servant was not handed over, so the whole call is retried.
				if ( _so == null ) {
					continue;
				}
				PrideTia.IReposConnMappingEnumOperations _self = (PrideTia.IReposConnMappingEnumOperations) (_so.servant);
				try {
					PrideTia.IReposConnMapping _result = _self.InextElement();
					return _result;
				} finally {
					_servant_postinvoke (_so);
				}

			}

		}

	}

	public String[] _ids ( )
	{
		// This returns the static id array itself, shared by every instance of the stub.
		return __ids;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
