/*
 * Server-side base for ICollaborationState servants: the ORB hands each incoming request to
 * _invoke, which looks the operation name up in a static table and dispatches to the matching
 * getter of the servant. All thirteen table entries are read-only attribute getters, requested
 * under the _get_ prefix CORBA uses for attributes, so no arguments are read from the request.
 * Each result goes back in a normal reply, as a long for the int values and as a string for
 * IstartTime. Subclasses supply the getters; ICollaborationStatePOATie does so by forwarding to a
 * delegate.
 */
package PrideTia;

public abstract class ICollaborationStatePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, ICollaborationStateOperations
{

  /**
   * Maps each operation name to a pair: the first number picks the interface group, 0 for every
   * entry here, and the second is the case number in the static _invoke switch, so the two must be
   * kept in step when an entry is added.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();
  static
  {
    _methods.put ("_get_IcollaborationStateValue", new int[] {0, 0});
    _methods.put ("_get_IstartTime", new int[] {0, 1});
    _methods.put ("_get_IworkerCount", new int[] {0, 2});
    _methods.put ("_get_IactiveWorkerCount", new int[] {0, 3});
    _methods.put ("_get_IqueuedCount", new int[] {0, 4});
    _methods.put ("_get_IworkCount", new int[] {0, 5});
    _methods.put ("_get_IcompletedWorkCount", new int[] {0, 6});
    _methods.put ("_get_IexecutionTimeSeconds", new int[] {0, 7});
    _methods.put ("_get_IexecutionTimeMSeconds", new int[] {0, 8});
    _methods.put ("_get_IidleTimeSeconds", new int[] {0, 9});
    _methods.put ("_get_IidleTimeMSeconds", new int[] {0, 10});
    _methods.put ("_get_IelapsedTimeSeconds", new int[] {0, 11});
    _methods.put ("_get_IelapsedTimeMSeconds", new int[] {0, 12});
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // An unknown operation name finds no entry and is answered with BAD_OPERATION.
    int[] method = (int[])_methods.get (opName);
    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    switch (method[0])
    {
      case 0:  // PrideTia/ICollaborationState operations
      {
        // For example, a request named _get_IworkerCount finds {0, 2}, and case 2 calls
        // IworkerCount and writes its result as a long.
        _output = _invoke (this, method[1], _input, handler);
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  /**
   * Static and typed on the operations interface, so it can dispatch to any implementation; the
   * reply stream is created only after the getter returns, so an exception from the getter leaves
   * this method before any reply is started.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke (ICollaborationStateOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      case 0:  // PrideTia/ICollaborationState/_get_IcollaborationStateValue

        int _result;
        _result = _self.IcollaborationStateValue();
        _output = _handler.createReply();
        _output.write_long (_result);
        break;

      case 1:  // PrideTia/ICollaborationState/_get_IstartTime

        // IstartTime is the only getter returning a String, hence write_string rather than
        // write_long.
        String _result1;
        _result1 = _self.IstartTime();
        _output = _handler.createReply();
        _output.write_string (_result1);
        break;

      case 2:  // PrideTia/ICollaborationState/_get_IworkerCount

        int _result2;
        _result2 = _self.IworkerCount();
        _output = _handler.createReply();
        _output.write_long (_result2);
        break;

      case 3:  // PrideTia/ICollaborationState/_get_IactiveWorkerCount

        int _result3;
        _result3 = _self.IactiveWorkerCount();
        _output = _handler.createReply();
        _output.write_long (_result3);
        break;

      case 4:  // PrideTia/ICollaborationState/_get_IqueuedCount

        int _result4;
        _result4 = _self.IqueuedCount();
        _output = _handler.createReply();
        _output.write_long (_result4);
        break;

      case 5:  // PrideTia/ICollaborationState/_get_IworkCount

        int _result5;
        _result5 = _self.IworkCount();
        _output = _handler.createReply();
        _output.write_long (_result5);
        break;

      case 6:  // PrideTia/ICollaborationState/_get_IcompletedWorkCount

        int _result6;
        _result6 = _self.IcompletedWorkCount();
        _output = _handler.createReply();
        _output.write_long (_result6);
        break;

      case 7:  // PrideTia/ICollaborationState/_get_IexecutionTimeSeconds

        int _result7;
        _result7 = _self.IexecutionTimeSeconds();
        _output = _handler.createReply();
        _output.write_long (_result7);
        break;

      case 8:  // PrideTia/ICollaborationState/_get_IexecutionTimeMSeconds

        int _result8;
        _result8 = _self.IexecutionTimeMSeconds();
        _output = _handler.createReply();
        _output.write_long (_result8);
        break;

      case 9:  // PrideTia/ICollaborationState/_get_IidleTimeSeconds

        int _result9;
        _result9 = _self.IidleTimeSeconds();
        _output = _handler.createReply();
        _output.write_long (_result9);
        break;

      case 10:  // PrideTia/ICollaborationState/_get_IidleTimeMSeconds

        int _result10;
        _result10 = _self.IidleTimeMSeconds();
        _output = _handler.createReply();
        _output.write_long (_result10);
        break;

      case 11:  // PrideTia/ICollaborationState/_get_IelapsedTimeSeconds

        int _result11;
        _result11 = _self.IelapsedTimeSeconds();
        _output = _handler.createReply();
        _output.write_long (_result11);
        break;

      case 12:  // PrideTia/ICollaborationState/_get_IelapsedTimeMSeconds

        int _result12;
        _result12 = _self.IelapsedTimeMSeconds();
        _output = _handler.createReply();
        _output.write_long (_result12);
        break;

      // Reached only if a table entry names an index with no case here.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:PrideTia/ICollaborationState:1.0"};

  /**
   * Returns the single repository id whatever POA and object id are passed in.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Obtains this servant's object reference from Servant._this_object and narrows it with the
   * checked narrow.
   */
  public ICollaborationState _this() 
  {
    return ICollaborationStateHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this() but lets the caller name the ORB to obtain the reference from.
   */
  public ICollaborationState _this(org.omg.CORBA.ORB orb) 
  {
    return ICollaborationStateHelper.narrow(
    super._this_object(orb));
  }


} // class ICollaborationStatePOA
