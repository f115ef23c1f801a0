/*
 * Server-side dispatch for a CORBA interface of relationship and participant operations. The ORB
 * passes an incoming request's operation name to the instance `_invoke`, which looks the name up
 * in a static table to get a method id. The static `_invoke` then reads that operation's arguments
 * from the request stream in wire order and calls the matching abstract method. It writes either
 * the result or an `ICwServerException` into a reply obtained from the `ResponseHandler`. Concrete
 * subclasses, or the tie class that forwards to a delegate, supply the 24 operations; `_this`
 * turns the servant into a typed object reference.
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

public abstract class IRelationshipServicesPOA extends Servant
 implements InvokeHandler, IRelationshipServicesOperations
{

  /**
   * Gets the object reference for this servant and narrows it to the typed interface through the
   * helper. The no-argument form relies on the servant already being associated with an ORB, for
   * example while it is serving a request.
   */
  public IRelationshipServices _this() 
  {
    return IRelationshipServicesHelper.narrow(
    super._this_object());
  }

  /**
   * Same as the no-argument form, but supplies the ORB explicitly so the servant can be activated
   * and bound to that ORB before the reference is narrowed.
   */
  public IRelationshipServices _this(ORB orb) 
  {
    return IRelationshipServicesHelper.narrow(
    super._this_object(orb));
  }

  /**
   * Reports the interfaces this servant supports by returning the single repository id, whatever
   * POA or object id is passed in.
   */
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Repository id of the interface; it must match the id the client side expects, or narrowing a
   * reference to this type will not succeed.
   */
  private static String[] __ids = {
    "IDL:PrideTia/IRelationshipServices:1.0"};

  // operation name -> {dispatch group, method id}
  private static Dictionary _methods = new Hashtable();

  /**
   * Fills the lookup table once, when the class loads; after that it is only read. Keys must match
   * the operation names sent on the wire exactly, including case, such as the capital C in
   * "ICountRelationshipInstances". The second number in each entry must equal the matching case
   * label in the static `_invoke`. Putting the same name twice would keep only the last entry.
   */
  static
  {
    _methods.put ("IcreateRelationshipInstance", new int[]{0, 0});
    _methods.put ("IretrieveRelationshipInstances", new int[]{0, 1});
    _methods.put ("ICountRelationshipInstances", new int[]{0, 2});
    _methods.put ("IretrieveRelationshipInstancesByName", new int[]{0, 3});
    _methods.put ("IretrieveRelationshipInstanceByID", new int[]{0, 4});
    _methods.put ("IretrieveRelationshipInstanceByIDRange", new int[]{0, 5});
    _methods.put ("IretrieveParticipantInstanceByName", new int[]{0, 6});
    _methods.put ("IretrieveParticipantInstanceByValue", new int[]{0, 7});
    _methods.put ("IretrieveRelationshipInstanceByValue", new int[]{0, 8});
    _methods.put ("IretrieveParticipantByID", new int[]{0, 9});
    _methods.put ("IretrieveCurrentParticipantInstance", new int[]{0, 10});
    _methods.put ("IretrieveParticipantActivityToDate", new int[]{0, 11});
    _methods.put ("IretrieveParticipantActivity", new int[]{0, 12});
    _methods.put ("IretrieveDeactivatedParticipantInstance", new int[]{0, 13});
    _methods.put ("IaddParticipantInstance", new int[]{0, 14});
    _methods.put ("IupdateParticipantInstance", new int[]{0, 15});
    _methods.put ("IdeleteAllParticipantInstances", new int[]{0, 16});
    _methods.put ("IdeleteASpecificParticipantInstance", new int[]{0, 17});
    _methods.put ("IreverseParticipantActivity", new int[]{0, 18});
    _methods.put ("IreverseParticipantActivityToDate", new int[]{0, 19});
    _methods.put ("IdeleteDeActivatedParticipants", new int[]{0, 20});
    _methods.put ("IactivateParticipantInstance", new int[]{0, 21});
    _methods.put ("IreloadRelationshipCache", new int[]{0, 22});
    _methods.put ("IunloadRelationshipCache", new int[]{0, 23});
  }

  /**
   * Entry point the ORB calls for each request on this servant; it returns the reply stream that
   * the chosen case produced.
   */
  public OutputStream _invoke (String opName,
                                InputStream _input,
                                ResponseHandler handler)
  {
    int[] method = (int[])_methods.get (opName);
    // An operation name that is not in the table, such as a misspelled name from a mismatched
    // client, fails here as a CORBA system exception before any argument is read.
    if (method == null)
      throw new BAD_OPERATION ();

    // Every table entry uses group 0, so the default branch is reached only if an entry with
    // another group is added.
    switch (method[0])
    {
       case 0:
         // Passes `this` as the operations target, so each call reaches the subclass's
         // implementation of the abstract methods, or the tie's delegate.
         return _invoke (this, method[1], _input, handler);

       default:
         throw new BAD_OPERATION ();
    }
  } // _invoke

  /**
   * Static, so it can serve any `IRelationshipServicesOperations` object. Each case reads
   * arguments in exactly the order and types the caller wrote them; reading one in the wrong order
   * or type misaligns every later read. Only `ICwServerException` becomes a user-exception reply.
   * Any other exception thrown by an operation propagates out to the ORB.
   */
  public static OutputStream _invoke (IRelationshipServicesOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
   {
    // Each case assigns the reply before `break`, and the default case throws, so a known id never
    // returns null.
    OutputStream _output = null;
    switch (_method_id) {
        case 0:  // PrideTia/IRelationshipServices/IcreateRelationshipInstance
        {
          try {
                // The relationship name and participant name come first as narrow strings, then
                // the participant value as a wide string.
                String relName = _input.read_string();
                String partName = _input.read_string();
                // The value is read with `read_wstring` while names use `read_string`; the two
                // encodings differ on the wire, so changing either side alone breaks the request.
                String partValue = _input.read_wstring();
                // The operation runs before any reply exists, so if it throws, only the exception
                // reply is created.
                RelationshipInstance _result = _self
                    .IcreateRelationshipInstance(relName, partName, partValue);
                // The normal reply is created only after the call succeeds; the result is then
                // marshalled into it by the helper.
                _output = _handler.createReply();
                RelationshipInstanceHelper.write(_output, _result);
          } catch (ICwServerException _exception) {
            // The exception reply carries the server exception back to the client as a declared
            // user exception rather than a system failure.
            _output = _handler.createExceptionReply();
            ICwServerExceptionHelper.write(_output, _exception);
          }
          break;
      }
      case 1:  // PrideTia/IRelationshipServices/IretrieveRelationshipInstances
      {
        try {
              String relName = _input.read_string();
              // The request package is a structured value decoded by its helper; it follows the
              // relationship name on the wire.
              RelReqPkg request = RelReqPkgHelper.read(_input);
              RelationshipInstance[] _result = _self.IretrieveRelationshipInstances(relName, request);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 2:  // PrideTia/IRelationshipServices/ICountRelationshipInstances
      {
        try {
              String relName = _input.read_string();
              RelReqPkg request = RelReqPkgHelper.read(_input);
              // The count comes back as a Java int and is sent as a 32-bit CORBA long.
              int _result = _self.ICountRelationshipInstances(relName, request);
              _output = _handler.createReply();
              // `write_long` writes 32 bits, matching the int result; using `write_longlong` would
              // not match what the client reads.
              _output.write_long(_result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 3:  // PrideTia/IRelationshipServices/IretrieveRelationshipInstancesByName
      {
        try {
              String relName = _input.read_string();
              RelationshipInstance[] _result = _self.IretrieveRelationshipInstancesByName(relName);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 4:  // PrideTia/IRelationshipServices/IretrieveRelationshipInstanceByID
      {
        try {
              String relName = _input.read_string();
              // A CORBA long arrives as a Java int, so ids are limited to the 32-bit signed range.
              int instanceId = _input.read_long();
              RelationshipInstance _result = _self.IretrieveRelationshipInstanceByID(relName, instanceId);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 5:  // PrideTia/IRelationshipServices/IretrieveRelationshipInstanceByIDRange
      {
        try {
              String relName = _input.read_string();
              // The start id is read before the end id, matching the parameter order of the range
              // query.
              int startId = _input.read_long();
              int endId = _input.read_long();
              RelationshipInstance[] _result = _self.IretrieveRelationshipInstanceByIDRange(relName, startId, endId);
              _output = _handler.createReply();
              // A range query returns an array; the array helper writes its length followed by
              // each element.
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 6:  // PrideTia/IRelationshipServices/IretrieveParticipantInstanceByName
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // Retrieval by participant name returns zero or more relationship instances, written
              // as an array.
              RelationshipInstance[] _result = _self.IretrieveParticipantInstanceByName(relName, partName);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 7:  // PrideTia/IRelationshipServices/IretrieveParticipantInstanceByValue
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              String partValue = _input.read_wstring();
              // Same three-argument layout as create, but the result is an array rather than a
              // single instance.
              RelationshipInstance[] _result = _self.IretrieveParticipantInstanceByValue(relName, partName, partValue);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 8:  // PrideTia/IRelationshipServices/IretrieveRelationshipInstanceByValue
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              String partValue = _input.read_wstring();
              // Reads the same arguments as the previous case and differs only in which operation
              // it calls.
              RelationshipInstance[] _result = _self.IretrieveRelationshipInstanceByValue(relName, partName, partValue);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 9:  // PrideTia/IRelationshipServices/IretrieveParticipantByID
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // In the four-argument layout the id comes between the participant name and the
              // wide-string value: name, name, long, wstring.
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              RelationshipInstance _result = _self.IretrieveParticipantByID(relName, partName, instanceId, partValue);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 10:  // PrideTia/IRelationshipServices/IretrieveCurrentParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              // Shares the name, name, id, value argument layout with the by-id lookup and the
              // add, update and activate cases.
              RelationshipInstance _result = _self.IretrieveCurrentParticipantInstance(relName, partName, instanceId, partValue);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 11:  // PrideTia/IRelationshipServices/IretrieveParticipantActivityToDate
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // A single `DateDef` struct decoded by its helper; this is the only time bound for
              // the to-date query.
              DateDef startTime = DateDefHelper.read(_input);
              ParticipantInstance[] _result = _self.IretrieveParticipantActivityToDate(relName, partName, startTime);
              _output = _handler.createReply();
              // Activity queries return participant instances, not relationship instances, so a
              // different array helper writes the reply.
              ParticipantInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 12:  // PrideTia/IRelationshipServices/IretrieveParticipantActivity
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // Start time is read before end time; swapping them would pass the bounds to the
              // operation in reverse.
              DateDef startTime = DateDefHelper.read(_input);
              DateDef endTime = DateDefHelper.read(_input);
              ParticipantInstance[] _result = _self.IretrieveParticipantActivity(relName, partName, startTime, endTime);
              _output = _handler.createReply();
              ParticipantInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 13:  // PrideTia/IRelationshipServices/IretrieveDeactivatedParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // Uses the same two-string layout as retrieval by participant name.
              RelationshipInstance[] _result = _self.IretrieveDeactivatedParticipantInstance(relName, partName);
              _output = _handler.createReply();
              RelationshipInstanceArrayHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 14:  // PrideTia/IRelationshipServices/IaddParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              // Takes the id and value like the lookups, and replies with the single resulting
              // instance.
              RelationshipInstance _result = _self.IaddParticipantInstance(relName, partName, instanceId, partValue);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 15:  // PrideTia/IRelationshipServices/IupdateParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              // Same argument and reply layout as add; only the called operation differs.
              RelationshipInstance _result = _self.IupdateParticipantInstance(relName, partName, instanceId, partValue);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 16:  // PrideTia/IRelationshipServices/IdeleteAllParticipantInstances
      {
        try {
              String relName = _input.read_string();
              // The soft-delete flag is a CORBA boolean and is read after the relationship name.
              boolean isSoftDelete = _input.read_boolean();
              _self.IdeleteAllParticipantInstances(relName, isSoftDelete);
              // Operations with no return value still need a reply; an empty normal reply tells
              // the client the call succeeded.
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 17:  // PrideTia/IRelationshipServices/IdeleteASpecificParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              // The flag comes last, after the wide-string value, so the client must append it
              // after the participant fields.
              boolean isSoftDelete = _input.read_boolean();
              _self.IdeleteASpecificParticipantInstance(relName, partName, instanceId, partValue, isSoftDelete);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 18:  // PrideTia/IRelationshipServices/IreverseParticipantActivity
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              DateDef startTime = DateDefHelper.read(_input);
              DateDef endTime = DateDefHelper.read(_input);
              // Reads the same two dates as the activity query, but replies with an empty body
              // instead of results.
              _self.IreverseParticipantActivity(relName, partName, startTime, endTime);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 19:  // PrideTia/IRelationshipServices/IreverseParticipantActivityToDate
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              DateDef startTime = DateDefHelper.read(_input);
              // Takes only a start time, mirroring the to-date retrieval query.
              _self.IreverseParticipantActivityToDate(relName, partName, startTime);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 20:  // PrideTia/IRelationshipServices/IdeleteDeActivatedParticipants
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              // Only one date bound is read here, and it is taken as the end time.
              DateDef endTime = DateDefHelper.read(_input);
              _self.IdeleteDeActivatedParticipants(relName, partName, endTime);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 21:  // PrideTia/IRelationshipServices/IactivateParticipantInstance
      {
        try {
              String relName = _input.read_string();
              String partName = _input.read_string();
              int instanceId = _input.read_long();
              String partValue = _input.read_wstring();
              RelationshipInstance _result = _self
                  .IactivateParticipantInstance(relName, partName, instanceId, partValue);
              _output = _handler.createReply();
              RelationshipInstanceHelper.write(_output, _result);
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 22:  // PrideTia/IRelationshipServices/IreloadRelationshipCache
      {
        try {
              String relName = _input.read_string();
              // Cache operations take only the relationship name and return nothing.
              _self.IreloadRelationshipCache(relName);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      case 23:  // PrideTia/IRelationshipServices/IunloadRelationshipCache
      {
        try {
              String relName = _input.read_string();
              // Last table entry; the id here must stay in step with the 23 in the static
              // initializer.
              _self.IunloadRelationshipCache(relName);
              _output = _handler.createReply();
        } catch (ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      }
      default:
        // Reachable only if this static method is called directly with an id outside 0 to 23, for
        // example 24.
        throw new BAD_OPERATION();
    }

    // Returns the normal or exception reply to the ORB, which sends it to the client.
    return _output;
  }

  /**
   * The abstract operations that the dispatch cases call; a concrete subclass must implement every
   * one. Their order here does not affect dispatch, which goes by method id.
   */
  public abstract void IunloadRelationshipCache(String relName) throws ICwServerException;
  public abstract void IreloadRelationshipCache(String relName) throws ICwServerException;
  public abstract RelationshipInstance IactivateParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
  public abstract void IdeleteDeActivatedParticipants(String relName, String partName, DateDef endTime) throws ICwServerException;
  public abstract void IreverseParticipantActivityToDate(String relName, String partName, DateDef startTime) throws ICwServerException;
  public abstract void IreverseParticipantActivity(String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException;
  public abstract void IdeleteASpecificParticipantInstance(String relName, String partName, int instanceId, String partValue, boolean isSoftDelete) throws ICwServerException;
  public abstract void IdeleteAllParticipantInstances(String relName, boolean isSoftDelete) throws ICwServerException;
  public abstract RelationshipInstance IupdateParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
  public abstract RelationshipInstance IaddParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveDeactivatedParticipantInstance(String relName, String partName) throws ICwServerException;
  public abstract ParticipantInstance[] IretrieveParticipantActivity(String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException;
  public abstract ParticipantInstance[] IretrieveParticipantActivityToDate(String relName, String partName, DateDef startTime) throws ICwServerException;
  public abstract RelationshipInstance IretrieveCurrentParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
  public abstract RelationshipInstance IretrieveParticipantByID(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveRelationshipInstanceByValue(String relName, String partName, String partValue) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveParticipantInstanceByValue(String relName, String partName, String partValue) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveParticipantInstanceByName(String relName, String partName) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveRelationshipInstanceByIDRange(String relName, int startId, int endId) throws ICwServerException;
  public abstract RelationshipInstance IretrieveRelationshipInstanceByID(String relName, int instanceId) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveRelationshipInstancesByName(String relName) throws ICwServerException;
  public abstract int ICountRelationshipInstances(String relName, RelReqPkg request) throws ICwServerException;
  public abstract RelationshipInstance[] IretrieveRelationshipInstances(String relName, RelReqPkg request) throws ICwServerException;
  public abstract RelationshipInstance IcreateRelationshipInstance(String relName, String partName, String partValue) throws ICwServerException;
} // class IRelationshipServicesPOA
