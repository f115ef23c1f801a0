/*
 * Client-side proxy for a remote enumeration that returns IReposBusObjSpecAttr values one at a
 * time. IhasMoreElements reports a boolean and InextElement fetches the next value. Both methods
 * branch on _is_local. The remote branch marshals a request by operation name, invokes it and
 * decodes the reply. The local branch borrows the colocated servant from the ORB and calls it
 * through the operations interface loaded into _opsClass.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposBusObjSpecAttrEnumStub extends ObjectImpl
		 implements IReposBusObjSpecAttrEnum
  {
  /**
   * Repository id for this interface, returned as the same shared array by each _ids call.
   */
  private static String[] __ids = {
			"IDL:PrideTia/IReposBusObjSpecAttrEnum:1.0"};
			
	public String[] _ids()
		{
		return __ids;
		}
  
  static Class operationsClassCache;
  /**
   * The cache field is null at class initialization, so the operations interface is looked up here
   * exactly once and kept in _opsClass.
   */
  public static final Class _opsClass =  null != operationsClassCache ? operationsClassCache : ( operationsClassCache = loadClass( "PrideTia.IReposBusObjSpecAttrEnumOperations" ));
  
	public boolean IhasMoreElements(
		)
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			boolean                             _result  = false;
			// Each pass sends one request; only RemarshalException, caught below with no action,
			// starts another pass.
			while( true )
				{
				try
					{
					_output = _request( "IhasMoreElements", true );
					_input  = _invoke( _output );
					_result = _input.read_boolean();
					return _result;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
					{
					_ax.getInputStream();
					// No user exceptions are declared for this call, so every application
					// exception is rethrown as UNKNOWN carrying its id.
					String _exception = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception: " + _exception );
					}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
					}
				finally
					{
					// Releases the reply on every exit path, including a retry; when _invoke
					// failed, _input is null.
					_releaseReply( _input );
					}
				}
			}
		else
			{
			// Returns null when no local servant implementing _opsClass is available, which sends
			// control to the else branch.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "IhasMoreElements", _opsClass );
			if( null != _so )
				{
				IReposBusObjSpecAttrEnumOperations _self = (IReposBusObjSpecAttrEnumOperations) _so.servant;
				boolean _result;
				try
					{
					_result = _self.IhasMoreElements();
					return _result;
					}
				finally
					{
					// Hands the servant back to the ORB whether the call returned or threw.
					_servant_postinvoke( _so );
					}
				}
			else
				{
				// Re-entering the method tests _is_local again so the call can go remote.
				return IhasMoreElements(
					);
				}
			}
		}
  
	public IReposBusObjSpecAttr InextElement(
		)
  throws ICxServerError
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			IReposBusObjSpecAttr                _result  = null;
			while( true )
				{
				try
					{
					_output = _request( "InextElement", true );
					_input  = _invoke( _output );
					_result = IReposBusObjSpecAttrHelper.read( _input );
					return _result;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
					{
					_ax.getInputStream();
					String _exception = _ax.getId();
					// Decodes and throws ICxServerError when its id matches; any other exception
					// id becomes UNKNOWN.
					if( _exception.equals( ICxServerErrorHelper.id() ))
						{
						throw ICxServerErrorHelper.read( _ax.getInputStream() );
						}
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception: " + _exception );
					}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
					}
				finally
					{
					_releaseReply( _input );
					}
				}
			}
		else
			{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "InextElement", _opsClass );
			if( null != _so )
				{
				IReposBusObjSpecAttrEnumOperations _self = (IReposBusObjSpecAttrEnumOperations) _so.servant;
				IReposBusObjSpecAttr _result;
				try
					{
					_result = _self.InextElement();
					return _result;
					}
				finally
					{
					_servant_postinvoke( _so );
					}
				}
			else
				{
				return InextElement(
					);
				}
			}
		}
  
  /**
   * Converts ClassNotFoundException to NoClassDefFoundError so the _opsClass initializer needs no
   * checked-exception handling; a missing interface makes this class fail to initialize.
   */
  static Class loadClass( String className )
    {
    try
      {
      return Class.forName( className );
      }
    catch( ClassNotFoundException e )
      {
      throw new NoClassDefFoundError( e.getMessage() );
      }
    }
  
  }
