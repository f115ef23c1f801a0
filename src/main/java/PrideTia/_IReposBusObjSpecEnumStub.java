/*
 * Client-side proxy for a remote enumeration over IReposBusObjSpec values, with a has-more test
 * and a next-element call. Each method picks its route with _is_local. Remote calls send the
 * operation name, read the result from the reply and always release that reply. Colocated calls
 * get a ServantObject from _servant_preinvoke, call it as the operations type held in _opsClass,
 * and finish with _servant_postinvoke.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposBusObjSpecEnumStub extends ObjectImpl
		 implements IReposBusObjSpecEnum
  {
  /**
   * Repository id list given out by _ids; the array itself is returned, so callers share one
   * instance.
   */
  private static String[] __ids = {
			"IDL:PrideTia/IReposBusObjSpecEnum:1.0"};
			
	public String[] _ids()
		{
		return __ids;
		}
  
  static Class operationsClassCache;
  /**
   * Because operationsClassCache starts null, this expression always calls loadClass, once per
   * class initialization.
   */
  public static final Class _opsClass =  null != operationsClassCache ? operationsClassCache : ( operationsClassCache = loadClass( "PrideTia.IReposBusObjSpecEnumOperations" ));
  
	public boolean IhasMoreElements(
		)
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			boolean                             _result  = false;
			// Exits by returning or throwing; a RemarshalException caught below sends the request
			// again.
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
					// With no declared user exceptions, the exception id is reported inside a
					// CORBA UNKNOWN.
					String _exception = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN(
						"Unexpected User Exception: " + _exception );
					}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
					}
				finally
					{
					// Gives the reply stream back to the ORB after success, failure or retry;
					// _input may still be null.
					_releaseReply( _input );
					}
				}
			}
		else
			{
			// Null here means no colocated servant of the _opsClass type is ready for this
			// operation.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "IhasMoreElements", _opsClass );
			if( null != _so )
				{
				IReposBusObjSpecEnumOperations _self = (IReposBusObjSpecEnumOperations) _so.servant;
				boolean _result;
				try
					{
					_result = _self.IhasMoreElements();
					return _result;
					}
				finally
					{
					// Always ends the servant call begun by _servant_preinvoke, even when the
					// servant throws.
					_servant_postinvoke( _so );
					}
				}
			else
				{
				// Starts the method over so _is_local decides the path again.
				return IhasMoreElements(
					);
				}
			}
		}
  
	public IReposBusObjSpec InextElement(
		)
  throws ICxServerError
		{
		if( !_is_local() )
			{
			org.omg.CORBA.portable.OutputStream _output  = null;
			org.omg.CORBA.portable.InputStream  _input   = null;
			IReposBusObjSpec                    _result  = null;
			while( true )
				{
				try
					{
					_output = _request( "InextElement", true );
					_input  = _invoke( _output );
					_result = IReposBusObjSpecHelper.read( _input );
					return _result;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
					{
					_ax.getInputStream();
					String _exception = _ax.getId();
					// The only user exception passed to the caller is ICxServerError, read from
					// the reply; other ids become UNKNOWN.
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
				IReposBusObjSpecEnumOperations _self = (IReposBusObjSpecEnumOperations) _so.servant;
				IReposBusObjSpec _result;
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
   * Rethrows a lookup failure as NoClassDefFoundError, an unchecked Error that the static
   * _opsClass initializer can raise, so this class then cannot be initialized.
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
