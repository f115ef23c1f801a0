/*
 * Client-side proxy for an IModelNode object that reads and writes a set of string properties and
 * one integer property, whether the object is remote or in the same process. Every public accessor
 * runs one retry loop. When the target is remote, it marshals the argument into a request stream,
 * invokes it through the ORB and unmarshals any result. When the target is co-located, it fetches
 * the servant with _opsClass as the expected type and calls the matching IModelNodeOperations
 * method directly. A RemarshalException or a null servant restarts the loop, and a user exception
 * in a reply is rethrown as CORBA UNKNOWN. The static __ids array and _opsClass are shared by
 * every stub instance.
 */
package PrideTia;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Adds the IModelNode accessors on top of the inherited activity-element stub. Each method depends
 * only on inherited CORBA stub helpers such as _is_local, _request, _invoke and _releaseReply, and
 * on the servant pre-invoke and post-invoke calls; the class keeps no per-instance state of its
 * own.
 */
public class _IModelNodeStub extends _IModelActivityElementStub
    implements IModelNode
{
  /**
   * Repository IDs returned by _ids(), with the most derived interface first and its base
   * interface second, so a type check against either IDL interface succeeds for this stub. Each
   * string must match the server's IDL exactly, including the version suffix.
   */
  private static String[] __ids = {"IDL:PrideTia/IModelNode:1.0", "IDL:PrideTia/IModelActivityElement:1.0"};


  /**
   * Sends one code-fragment string to the target and returns nothing. The method leaves its loop
   * only through the break at the end, a thrown exception, or a later retry that completes.
   */
  public void IsetCodeFragment(String a_CodeFragment)
  {
    // The loop exists only for retries. A RemarshalException, or a null servant on the local path,
    // re-runs the whole call and re-checks _is_local, so a retry can switch between the remote and
    // the local branch.
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            // _is starts as null so the finally block has a defined value to pass to _releaseReply
            // when _request or _invoke throws before any reply stream is assigned.
            OutputStream _os = null;
            try
              { _os = _request("IsetCodeFragment",true);
                // Arguments are written in IDL declaration order; this operation has one, so the
                // request body is just this string.
                _os.write_string(a_CodeFragment);

                // Blocks until the reply arrives. A void operation's reply has no body, but the
                // stream is still assigned so finally can hand it back to the ORB.
                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                // getId yields the repository ID of the user exception the server raised. This
                // operation declares none, so any such exception becomes the unchecked UNKNOWN
                // system exception, with that ID in its message.
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetCodeFragment",_opsClass);
            // A null ServantObject means no usable local servant is available. continue restarts
            // the loop instead of dereferencing null.
            if(_so == null)
              continue;
            // _opsClass was passed as the expected type, so the servant is called through
            // IModelNodeOperations and the argument is handed over as a plain Java call, with no
            // marshaling at all.
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            // finally pairs every non-null _servant_preinvoke with _servant_postinvoke, even when
            // the servant throws, so the ORB always sees the local call end.
            try
              { _localServant.IsetCodeFragment(a_CodeFragment);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        // Reached once either branch completes normally. Without it the setter would loop and send
        // the same request again and again.
        break;
      }
  }

  /**
   * Getter counterpart of IsetCodeFragment. It needs no break because every path either returns,
   * throws or continues.
   */
  public java.lang.String IgetCodeFragment()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetCodeFragment",true);

                // The operation takes no arguments, so the stream goes to _invoke straight after
                // _request.
                _is = _invoke(_os);

                // The reply body holds only the returned string, and it must be read before the
                // finally block releases the stream.
                String _result = _is.read_string();
                // Returning inside try still runs finally, so the reply is released after the
                // value has been read, not before.
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetCodeFragment",_opsClass);
            // If no servant is available, the loop repeats and may take the remote branch if
            // _is_local now reports false.
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetCodeFragment();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Same protocol as IsetCodeFragment, sending one string under the operation name
   * IsetIteratorVariable; only the name and the argument differ.
   */
  public void IsetIteratorVariable(String a_IteratorVariable)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetIteratorVariable",true);
                // write_string uses the CDR string encoding, a length followed by the characters,
                // which the server's read_string decodes in the same order.
                _os.write_string(a_IteratorVariable);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetIteratorVariable",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetIteratorVariable(a_IteratorVariable);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        // As in every setter, this break is the only normal exit; RemarshalException and a null
        // servant both bypass it through continue.
        break;
      }
  }

  /**
   * Reads the iterator variable string back. The request carries only the operation name, because
   * nothing is written before _invoke.
   */
  public java.lang.String IgetIteratorVariable()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetIteratorVariable",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                // The string comes straight from the reply stream; the stub does not cache it, so
                // each call is a fresh round trip or local call.
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetIteratorVariable",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetIteratorVariable();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * The parameter name differs from the operation name, but only the operation string and the
   * argument order decide what the server receives.
   */
  public void IsetIteratorBusinessObj(String a_IteratorBusObjVar)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetIteratorBusinessObj",true);
                _os.write_string(a_IteratorBusObjVar);

                // A RemarshalException thrown here lands in the catch below; the next iteration
                // builds a fresh request, so the stream from the failed attempt is never reused.
                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetIteratorBusinessObj",_opsClass);
            if(_so == null)
              continue;
            // The cast throws ClassCastException if the servant does not implement
            // IModelNodeOperations; it sits before the try, so such a failure skips
            // _servant_postinvoke.
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetIteratorBusinessObj(a_IteratorBusObjVar);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Getter paired with IsetIteratorBusinessObj, built the same way as the other string getters.
   */
  public java.lang.String IgetIteratorBusinessObj()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetIteratorBusinessObj",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                // The UNKNOWN is thrown from inside try, yet finally still releases whatever reply
                // stream was assigned.
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetIteratorBusinessObj",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetIteratorBusinessObj();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * The only integer setter in the stub. A Java int maps to IDL long, a 32-bit signed value, so
   * the whole int range travels unchanged; for example -1 arrives as -1 and 2147483647 as
   * 2147483647.
   */
  public void IsetIteratorType(int a_IteratorType)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetIteratorType",true);
                // write_long writes four bytes in CDR, not a Java long; the server reads the same
                // 32-bit width for this operation.
                _os.write_long(a_IteratorType);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetIteratorType",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetIteratorType(a_IteratorType);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Integer getter paired with IsetIteratorType, returning a primitive int on both paths.
   */
  public int IgetIteratorType()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetIteratorType",true);

                _is = _invoke(_os);

                // read_long returns a 32-bit int, which matches the declared return type with no
                // narrowing or boxing.
                int _result = _is.read_long();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetIteratorType",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            // The local branch returns the servant's int directly, so the value is the same as the
            // one the remote branch would unmarshal.
            try
              { return _localServant.IgetIteratorType();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * First of the Reg string properties (name, verb, ref name). Like every setter here, it sends a
   * single string and expects an empty reply.
   */
  public void IsetRegBusObjName(String a_BusObjName)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetRegBusObjName",true);
                _os.write_string(a_BusObjName);

                // _invoke both sends the request and returns the reply; a failure other than the
                // two caught exceptions propagates to the caller after finally runs.
                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetRegBusObjName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetRegBusObjName(a_BusObjName);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Reads back the RegBusObjName string; structured like the other string getters.
   */
  public java.lang.String IgetRegBusObjName()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetRegBusObjName",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetRegBusObjName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetRegBusObjName();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Sets the RegBusObjVerb string under its own operation name; the server tells the operations
   * apart only by that string.
   */
  public void IsetRegBusObjVerb(String a_BusObjVerb)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetRegBusObjVerb",true);
                _os.write_string(a_BusObjVerb);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                // The exception's own reply stream is fetched but not decoded; only its repository
                // ID is kept for the UNKNOWN message.
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetRegBusObjVerb",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetRegBusObjVerb(a_BusObjVerb);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Getter for RegBusObjVerb; it returns from inside try on the remote branch and inside the local
   * try on the co-located branch.
   */
  public java.lang.String IgetRegBusObjVerb()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetRegBusObjVerb",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetRegBusObjVerb",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetRegBusObjVerb();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * First of the Comp string properties, which mirror the Reg set with their own operation names.
   */
  public void IsetCompBusObjName(String a_CompBusObjName)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetCompBusObjName",true);
                _os.write_string(a_CompBusObjName);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetCompBusObjName",_opsClass);
            // Checked before any cast, because _so.servant cannot be read from a null
            // ServantObject.
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetCompBusObjName(a_CompBusObjName);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Getter for CompBusObjName, with the same retry and release behaviour as the other getters.
   */
  public java.lang.String IgetCompBusObjName()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetCompBusObjName",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetCompBusObjName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetCompBusObjName();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Setter for CompBusObjVerb; the argument is marshaled once per attempt, so a remarshal writes
   * it again into a new stream.
   */
  public void IsetCompBusObjVerb(String a_CompBusObjVerb)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetCompBusObjVerb",true);
                _os.write_string(a_CompBusObjVerb);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetCompBusObjVerb",_opsClass);
            if(_so == null)
              continue;
            // Each attempt gets its own ServantObject, and that same object is handed to
            // _servant_postinvoke in the finally below.
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetCompBusObjVerb(a_CompBusObjVerb);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Getter for CompBusObjVerb; as in every getter, the loop ends only by returning or by an
   * exception.
   */
  public java.lang.String IgetCompBusObjVerb()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetCompBusObjVerb",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetCompBusObjVerb",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetCompBusObjVerb();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Setter for RegBusObjRefName, the third property of the Reg set.
   */
  public void IsetRegBusObjRefName(String a_BusObjRefName)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetRegBusObjRefName",true);
                _os.write_string(a_BusObjRefName);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetRegBusObjRefName",_opsClass);
            // A null result here re-enters the loop without touching any stream, because the local
            // branch never creates one.
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetRegBusObjRefName(a_BusObjRefName);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        break;
      }
  }

  /**
   * Getter for RegBusObjRefName.
   */
  public java.lang.String IgetRegBusObjRefName()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetRegBusObjRefName",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                // The value is returned only after read_string succeeds; if unmarshaling throws,
                // finally still releases the reply.
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetRegBusObjRefName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetRegBusObjRefName();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Setter for CompBusObjRefName, the last property of the Comp set and the last setter in the
   * stub.
   */
  public void IsetCompBusObjRefName(String a_CompBusObjRefName)
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IsetCompBusObjRefName",true);
                _os.write_string(a_CompBusObjRefName);

                _is = _invoke(_os);
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IsetCompBusObjRefName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { _localServant.IsetCompBusObjRefName(a_CompBusObjRefName);
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
        // Final break of the last setter, with the same rule as the others: normal completion of
        // either branch ends the loop.
        break;
      }
  }

  /**
   * Getter for CompBusObjRefName, the last accessor before the type-identity helpers.
   */
  public java.lang.String IgetCompBusObjRefName()
  {
    while(true)
      { if(!_is_local())
          { InputStream _is = null;
            OutputStream _os = null;
            try
              { _os = _request("IgetCompBusObjRefName",true);

                _is = _invoke(_os);

                String _result = _is.read_string();
                return _result;
              }
            catch(ApplicationException _ax)
              { _ax.getInputStream();
                String _id = _ax.getId();
                throw new UNKNOWN("Unexpected User Exception: "+_id);
              }
            catch(RemarshalException _rx)
              { continue;
              }
            finally
              { _releaseReply(_is);
              }
          }
        else
          { ServantObject _so = _servant_preinvoke("IgetCompBusObjRefName",_opsClass);
            if(_so == null)
              continue;
            IModelNodeOperations _localServant = (IModelNodeOperations) _so.servant;
            try
              { return _localServant.IgetCompBusObjRefName();
              }
            finally
              { _servant_postinvoke(_so);
              }
          }
      }
  }

  /**
   * Returns the shared static array, so every stub instance reports the same two IDs, which the
   * ORB can use to answer type checks without a remote call.
   */
  public String[] _ids()
  {
    return __ids;
  }


  /**
   * No initializer, so it is still null when _opsClass is initialized; static fields initialize in
   * source order, so the first load always goes through classForName.
   */
  private static Class opsClassCache;

  /**
   * Loads a class with Class.forName and turns ClassNotFoundException into NoClassDefFoundError,
   * an unchecked error. A missing IModelNodeOperations therefore makes initialization of this
   * class fail instead of leaving _opsClass null.
   */
  static Class classForName(String className)
  { try
      { return Class.forName(className);
      }
    catch(ClassNotFoundException ex)
      { throw new NoClassDefFoundError(ex.getMessage());
      }
  }

  // Operations interface used to look up a co-located servant
  public static final Class _opsClass = (opsClassCache != null) ? opsClassCache
      : (opsClassCache = classForName("PrideTia.IModelNodeOperations"));
}
