/*
 * Gives a client one local object whose benchmark repository operations either travel over the ORB
 * or go straight to a servant in the same process. Every public operation follows one pattern:
 * inside an endless loop it checks _is_local(); when false it opens a request, writes the
 * arguments in a fixed order, invokes it and decodes the reply, and when true it obtains the
 * servant through _servant_preinvoke and calls the matching IReposBenchmarkOperations method. A
 * RemarshalException on the remote path or a null servant on the local path restarts the loop.
 * ICwServerException replies are rebuilt and rethrown where the method declares them, and any
 * other user exception becomes CORBA UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for IReposBenchmark; ObjectImpl supplies the delegate-backed request, invoke
 * and servant hooks that every method here relies on, so an instance is only usable once the ORB
 * has attached a delegate to it.
 */
public class _IReposBenchmarkStub extends ObjectImpl implements IReposBenchmark {
  /**
   * Repository id list reported by _ids(); it holds a single id, the one naming this interface,
   * which the ORB uses for type checks such as narrowing.
   */
  private static String[] ids = {
    "IDL:PrideTia/IReposBenchmark:1.0"
  };

  /**
   * Returns the shared static array itself rather than a new one, so every stub instance reports
   * the same object.
   */
  public String[] _ids() {
    return ids;
  }

  /**
   * Fetches every benchmark configuration; the reply body is one sequence decoded into a
   * BenchConfig array, and because no user exception is declared, any user exception reply ends as
   * UNKNOWN.
   */
  public BenchConfig[] IgetAllBenchMarks() {
    // The loop exists only so the two retry cases below can start over; every other path leaves
    // through a return or a throw.
    while (true) {
      // _is_local() is re-evaluated on each pass, so a retry may switch between the remote and the
      // in-process path.
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          // The true flag marks the request as expecting a reply, which is what lets _invoke hand
          // back a stream to read the result from.
          _output = super._request("IgetAllBenchMarks", true);
          // _invoke sends the marshalled request and blocks until the reply arrives; a user
          // exception in the reply surfaces as ApplicationException, a forwarding case as
          // RemarshalException.
          _input = super._invoke(_output);
          // The sequence must be read with the same helper the server wrote it with, or the stream
          // position and element count go out of step.
          BenchConfig[] _result = BenchConfigSeqHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          // The operation declares no user exceptions, so whatever id the server sent is wrapped
          // in the standard system exception with that id in its message.
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          // A RemarshalException means the request has to be marshalled again from scratch, so the
          // loop rebuilds the whole request rather than reusing _output.
          continue;
        } finally {
          // Runs on return, throw and continue alike, so the reply stream is handed back before
          // the method leaves or retries; _input is still null if _invoke never returned.
          _releaseReply(_input);
        }
      } else {
        // Asks for the in-process servant, checked against _opsClass; the operation name is passed
        // so the hooks can tell which call is being made.
        ServantObject _so = _servant_preinvoke("IgetAllBenchMarks", _opsClass);
        // A null servant means it cannot be used locally right now, so the loop goes round and
        // re-checks locality instead of failing.
        if (_so == null)
          continue;
        // The cast is valid because _opsClass was given as the expected type to
        // _servant_preinvoke.
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetAllBenchMarks( );
        } finally {
          // Every successful preinvoke is paired with this postinvoke, including when the servant
          // call throws; skipping it would leave the servant marked as in use.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Creates a benchmark under the given name; the reply carries no body, so a return straight
   * after _invoke is complete once no exception was raised.
   */
  public void Icreate(String bmname) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("Icreate", true);
          // The name is the only argument and is written as an IDL string, the form the server
          // reads first.
          _output.write_string(bmname);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          // Only a reply whose id equals the ICwServerException repository id is decoded as that
          // type; comparing ids first keeps other user exceptions from being read with the wrong
          // helper.
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            // The helper reads the exception's fields from the reply stream and the result is
            // thrown as a checked ICwServerException to the caller.
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            // Any other user exception id is not declared by this operation, so it is reported as
            // UNKNOWN carrying the id text.
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("Icreate", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          // On the local path arguments reach the servant as Java references, with no marshalling
          // step in between.
          _self.Icreate(bmname);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Removes a benchmark by name; marshalling and error mapping match Icreate, only the operation
   * name sent differs.
   */
  public void Idelete(String bmname) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("Idelete", true);
          // The operation name in _request and the one given to _servant_preinvoke are both
          // "Idelete"; the two must agree with the server's operation table.
          _output.write_string(bmname);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("Idelete", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.Idelete(bmname);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Reads a benchmark's status code as a plain int; with no declared user exception, a server-side
   * failure reaches the caller as UNKNOWN.
   */
  public int IgetStatus(String bmname) {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetStatus", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // An IDL long is 32 bits and maps to Java int, so a server reply of 1 is returned here
          // as the int 1 without conversion.
          int _result = _input.read_long();
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetStatus", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          // The local call returns the servant's value directly, inside the try so postinvoke
          // still runs after the return value is computed.
          return _self.IgetStatus(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sets a benchmark's status; the name and the int flag travel in that order and the reply has no
   * body.
   */
  public void IsetStatus(String bmname, int on) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IsetStatus", true);
          _output.write_string(bmname);
          // The flag goes out as a 32-bit IDL long after the string; with bmname "b1" and on 1 the
          // body carries "b1" and then 1, the order the server reads.
          _output.write_long(on);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IsetStatus", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IsetStatus(bmname,on);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Reads a benchmark's type code; built exactly like IgetStatus except for the operation name.
   */
  public int IgetType(String bmname) {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetType", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // The type comes back as a 32-bit IDL long read into a Java int.
          int _result = _input.read_long();
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetType", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetType(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Stores a benchmark's type code; marshalling mirrors IsetStatus with type in place of the
   * status flag.
   */
  public void IsetType(String bmname, int type) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IsetType", true);
          _output.write_string(bmname);
          // Written after the name so the server, reading in declaration order, sees the string
          // first and the long second.
          _output.write_long(type);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IsetType", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IsetType(bmname,type);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Lists a benchmark's components; unlike the other read-only getters it declares
   * ICwServerException, so that reply id is rethrown rather than turned into UNKNOWN.
   */
  public BMComponent[] IgetAllComponents(String bmname) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetAllComponents", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // The component sequence helper reads a length prefix and then that many elements.
          BMComponent[] _result = BMComponentSeqHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetAllComponents", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetAllComponents(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Adds components to a named benchmark; the whole array is sent in one request.
   */
  public void IaddComponent(String bmname, BMComponent[] components) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IaddComponent", true);
          _output.write_string(bmname);
          // The sequence follows the name in the request body; the helper writes its length and
          // then each element, so an empty array still sends a length of zero.
          BMComponentSeqHelper.write(_output, components);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IaddComponent", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          // Locally the servant receives the caller's own array object, so changes it makes to the
          // elements are visible to the caller, which the remote path cannot do.
          _self.IaddComponent(bmname,components);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Removes the listed components from a benchmark; same body layout as IaddComponent, a name
   * followed by a component sequence.
   */
  public void IremoveComponent(String bmname, BMComponent[] components) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IremoveComponent", true);
          _output.write_string(bmname);
          BMComponentSeqHelper.write(_output, components);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IremoveComponent", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IremoveComponent(bmname,components);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sets global properties of a benchmark; the request carries the name followed by a property
   * sequence.
   */
  public void IsetGlobalProperty(String bmname, BenchProperty[] properties) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IsetGlobalProperty", true);
          _output.write_string(bmname);
          // Written with the property sequence helper; the reading side must use the matching
          // helper for the same element layout.
          BenchPropertySeqHelper.write(_output, properties);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IsetGlobalProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IsetGlobalProperty(bmname,properties);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Reads the global properties of a benchmark; it declares no user exception, so even an
   * ICwServerException reply would reach the caller as UNKNOWN.
   */
  public BenchProperty[] IgetGlobalProperty(String bmname) {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetGlobalProperty", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // The returned array is newly decoded from the reply, so on the remote path the caller
          // owns it outright.
          BenchProperty[] _result = BenchPropertySeqHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetGlobalProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetGlobalProperty(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Removes the given global properties from a benchmark; layout matches IsetGlobalProperty.
   */
  public void IremoveGlobalProperty(String bmname, BenchProperty[] propertiesToRemove) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IremoveGlobalProperty", true);
          _output.write_string(bmname);
          BenchPropertySeqHelper.write(_output, propertiesToRemove);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IremoveGlobalProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IremoveGlobalProperty(bmname,propertiesToRemove);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sets properties of one component, identified by both its name and its integer type, within a
   * named benchmark.
   */
  public void IsetComponentProperty(String bmname, String componentName, int componentType, BenchProperty[] componentProperties) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IsetComponentProperty", true);
          _output.write_string(bmname);
          _output.write_string(componentName);
          // The four values go out in the order string, string, long, sequence; for bmname "b1",
          // componentName "c", componentType 3 and two properties, the body holds "b1", "c", 3,
          // then a length of 2 and the two entries.
          _output.write_long(componentType);
          BenchPropertySeqHelper.write(_output, componentProperties);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IsetComponentProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IsetComponentProperty(bmname,componentName,componentType,componentProperties);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Removes properties from one component; the body uses the same four-value order as
   * IsetComponentProperty.
   */
  public void IremoveComponentProperty(String bmname, String componentName, int componentType, BenchProperty[] property) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IremoveComponentProperty", true);
          _output.write_string(bmname);
          _output.write_string(componentName);
          _output.write_long(componentType);
          BenchPropertySeqHelper.write(_output, property);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IremoveComponentProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IremoveComponentProperty(bmname,componentName,componentType,property);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Reads one component's properties; the request has the name, component name and type, and the
   * reply is a property sequence.
   */
  public BenchProperty[] IgetComponentProperty(String bmname, String componentName, int componentType) {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetComponentProperty", true);
          _output.write_string(bmname);
          _output.write_string(componentName);
          _output.write_long(componentType);
          _input = super._invoke(_output);
          // Decoded only after the three request values are written and _invoke returns; no user
          // exception is declared, so failures map to UNKNOWN.
          BenchProperty[] _result = BenchPropertySeqHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetComponentProperty", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetComponentProperty(bmname,componentName,componentType);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Reads every BMBOProperty entry for a benchmark as one sequence.
   */
  public BMBOProperty[] IgetAllBO(String bmname) {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetAllBO", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // The BO property sequence has its own helper because its element type differs from
          // BenchProperty.
          BMBOProperty[] _result = BMBOPropertySeqHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetAllBO", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetAllBO(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sends the full set of BO properties for a benchmark as one sequence after the name.
   */
  public void IsetAllBO(String bmname, BMBOProperty[] boProp) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IsetAllBO", true);
          _output.write_string(bmname);
          // The array is marshalled here in the remote branch; on the local branch the same array
          // reference goes to the servant instead.
          BMBOPropertySeqHelper.write(_output, boProp);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IsetAllBO", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IsetAllBO(bmname,boProp);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Deletes the listed BO properties of a benchmark; body layout matches IsetAllBO.
   */
  public void IdeleteBO(String bmname, BMBOProperty[] propList) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IdeleteBO", true);
          _output.write_string(bmname);
          BMBOPropertySeqHelper.write(_output, propList);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IdeleteBO", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IdeleteBO(bmname,propList);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Asks the server to generate workload for a benchmark from the given workload generator
   * entries.
   */
  public void IgenerateWorkload(String bmname, BenchWorkloadGen[] components) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgenerateWorkload", true);
          _output.write_string(bmname);
          // Workload entries use their own sequence helper, written after the name like every
          // other sequence argument here.
          BenchWorkloadGenSeqHelper.write(_output, components);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgenerateWorkload", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.IgenerateWorkload(bmname,components);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns a single result struct for the benchmark rather than a sequence, and rethrows
   * ICwServerException when the server reports one.
   */
  public BenchmarkResultProperty IgetBenchOutputFile(String bmname) throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          _output = super._request("IgetBenchOutputFile", true);
          _output.write_string(bmname);
          _input = super._invoke(_output);
          // A struct has no length prefix, so the helper reads its fields directly in their
          // declared order.
          BenchmarkResultProperty _result = BenchmarkResultPropertyHelper.read(_input);
          return _result;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("IgetBenchOutputFile", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          return _self.IgetBenchOutputFile(bmname);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Persists the repository state; it takes no arguments, so the request carries only the
   * operation name.
   */
  public void Isave() throws ICwServerException {
    while (true) {
      if (!_is_local()) {
        OutputStream _output = null;
        InputStream _input = null;
        try {
          // With nothing to write, _invoke follows _request immediately; the reply has no body to
          // read.
          _output = super._request("Isave", true);
          _input = super._invoke(_output);
          return;
        } catch (ApplicationException _exception) {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ICwServerExceptionHelper.id())) {
            throw ICwServerExceptionHelper.read(_exception.getInputStream());
          } else {
            throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
          }
        } catch (RemarshalException _exception) {
          continue;
        } finally {
          _releaseReply(_input);
        }
      } else {
        ServantObject _so = _servant_preinvoke("Isave", _opsClass);
        if (_so == null)
          continue;
        IReposBenchmarkOperations _self = (IReposBenchmarkOperations)_so.servant;
        try {
          _self.Isave();
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Loaded once when the class initializes and shared by every local-path call as the type the
   * servant must implement.
   */
  public static final Class _opsClass = classForName("PrideTia.IReposBenchmarkOperations");

  /**
   * Turns a missing class into an Error so that a static initializer using it does not need to
   * handle a checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // Because NoClassDefFoundError is itself an Error, a failure here during class
      // initialization propagates as that error and leaves the class unusable.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
