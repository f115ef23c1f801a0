/*
 * Client-side proxy for a remote enumeration that yields IReposBusObjReference values through a
 * has-more test and a next-element call. Each method first asks the inherited _is_local whether
 * the target object is in this process. If it is not, the method sends a named request through the
 * ORB and decodes the reply. If it is, the method calls the operations interface on the colocated
 * servant, using _opsClass to tell the ORB which type that servant must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposBusObjRefEnumStub extends ObjectImpl
		 implements IReposBusObjRefEnum
  {
  /**
   * Repository id returned by _ids; every call hands back this same array instance rather than a
   * copy.
   */
  private static String[] __ids = {
			"IDL:PrideTia/IReposBusObjRefEnum:1.0"};
			
	public String[] _ids()
		{
		return __ids;
		}
  
  static Class operationsClassCache;
  /**
   * operationsClassCache is still null when this initializer runs, so loadClass resolves the
   * operations interface once, during class initialization.
   */
  public static final Class _opsClass =  null != operationsClassCache ? operationsClassCache : ( operationsClassCache = loadClass( "PrideTia.IReposBusObjRefEnumOperations" ));
  
	public boolean IhasMoreElements(
		)
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			boolean                             _result  = false;
			// The loop repeats only after a RemarshalException, which rebuilds and resends the
			// request.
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
					// This operation declares no user exceptions, so any reported id becomes a
					// CORBA UNKNOWN that names it.
					String _exception = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception: " + _exception );
					}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
					}
				finally
					{
					// Runs on return, throw or retry to give the reply stream back to the ORB;
					// _input stays null if _invoke never returned.
					_releaseReply( _input );
					}
				}
			}
		else
			{
			// A null ServantObject means no colocated servant of type _opsClass can serve this
			// call.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "IhasMoreElements", _opsClass );
			if( null != _so )
				{
				IReposBusObjRefEnumOperations _self = (IReposBusObjRefEnumOperations) _so.servant;
				boolean _result;
				try
					{
					_result = _self.IhasMoreElements();
					return _result;
					}
				finally
					{
					// Pairs with _servant_preinvoke and also runs when the servant throws.
					_servant_postinvoke( _so );
					}
				}
			else
				{
				// Calls the method afresh so _is_local is checked again and the remote path can be
				// taken.
				return IhasMoreElements(
					);
				}
			}
		}
  
	public IReposBusObjReference InextElement(
		)
  throws ICxServerError
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			IReposBusObjReference               _result  = null;
			while( true )
				{
				try
					{
					_output = _request( "InextElement", true );
					_input  = _invoke( _output );
					_result = IReposBusObjReferenceHelper.read( _input );
					return _result;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
					{
					_ax.getInputStream();
					String _exception = _ax.getId();
					// Only ICxServerError reaches the caller, decoded from the reply body; any
					// other id becomes UNKNOWN.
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
				IReposBusObjRefEnumOperations _self = (IReposBusObjRefEnumOperations) _so.servant;
				IReposBusObjReference _result;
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
   * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error that the static
   * initializer may throw, so a missing operations interface makes this class fail to load.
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
