/*
 * Server-side dispatch for IInterchangeTraceInfo. The ORB calls _invoke with an operation name; a
 * static table maps it to a {group, index} pair, and the static _invoke decodes the arguments for
 * that index, calls the servant and writes any result into a reply. Subclasses implement the eight
 * trace operations: set the trace level, add or remove a named filter, and query the enabled
 * state, name, type, level and filter list.
 */
package PrideTia;

public abstract class IInterchangeTraceInfoPOA extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IInterchangeTraceInfoOperations
{

  public IInterchangeTraceInfo _this() {
    return IInterchangeTraceInfoHelper.narrow(super._this_object());
  }

  public IInterchangeTraceInfo _this(org.omg.CORBA.ORB orb) {
    return IInterchangeTraceInfoHelper.narrow(super._this_object(orb));
  }

  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
    return ids;
  }

  private static java.lang.String[] ids = { "IDL:PrideTia/IInterchangeTraceInfo:1.0" };

  /**
   * Every entry is in group 0; its index runs 0 to 7 and selects the case in the static _invoke.
   */
  private static java.util.Dictionary methods = new java.util.Hashtable();

  static {
    methods.put("IsetTraceFor", new int[]{0,0});
    methods.put("IsetFilter", new int[]{0,1});
    methods.put("IremoveFilter", new int[]{0,2});
    methods.put("IisEnabled", new int[]{0,3});
    methods.put("IgetName", new int[]{0,4});
    methods.put("IgetType", new int[]{0,5});
    methods.put("IgetLevel", new int[]{0,6});
    methods.put("IgetAllFilters", new int[]{0,7});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[])methods.get(opName);
    // An unknown name raises BAD_OPERATION before any argument is read.
    if (method == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    switch (method[0]) {

   case 0:
    return PrideTia.IInterchangeTraceInfoPOA._invoke(this, method[1], in, handler);

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

    /**
     * Arguments are read before the call, and the reply is created only after it returns. Any
     * Operations object works, not only this servant.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IInterchangeTraceInfoOperations obj, int _opid, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler _rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    switch (_opid) {
      case 0:
      {

        int level;
        // The IDL long level arrives as a Java int read with read_long.
        level = in.read_long();

        obj.IsetTraceFor(level);

        // Void operations still create a reply, with an empty body, so the caller learns the call
        // finished.
        out = _rh.createReply();

        break;
      }


      case 1:
      {

        java.lang.String filterName;
        // IsetFilter and IremoveFilter each read one string argument, the filter name.
        filterName = in.read_string();

        obj.IsetFilter(filterName);

        out = _rh.createReply();

        break;
      }


      case 2:
      {

        java.lang.String filterName;
        filterName = in.read_string();

        obj.IremoveFilter(filterName);

        out = _rh.createReply();

        break;
      }


      case 3:
      {

        boolean result;
        result = obj.IisEnabled();

        out = _rh.createReply();
        // Each result is written with the stream call matching its type: boolean, string, or long
        // for the int level.
        out.write_boolean(result);

        break;
      }


      case 4:
      {

        java.lang.String result;
        result = obj.IgetName();

        out = _rh.createReply();
        out.write_string(result);

        break;
      }


      case 5:
      {

        java.lang.String result;
        result = obj.IgetType();

        out = _rh.createReply();
        out.write_string(result);

        break;
      }


      case 6:
      {

        int result;
        result = obj.IgetLevel();

        out = _rh.createReply();
        out.write_long(result);

        break;
      }


      case 7:
      {

        ITracingFilterEnum result;
        result = obj.IgetAllFilters();

        out = _rh.createReply();
        // The filter enumeration is marshalled by its own helper, not by a stream primitive.
        PrideTia.ITracingFilterEnumHelper.write(out, result);

        break;
      }

      // Only reached if the table holds an index outside 0 to 7.
      default: {
        throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    return out;

  }





  public abstract void IsetTraceFor(int level);


  public abstract void IsetFilter(java.lang.String filterName);


  public abstract void IremoveFilter(java.lang.String filterName);


  public abstract boolean IisEnabled();


  public abstract java.lang.String IgetName();


  public abstract java.lang.String IgetType();


  public abstract int IgetLevel();


  public abstract ITracingFilterEnum IgetAllFilters();


}
