/*
 * Abstract server skeleton for ITimeOutEvent objects. An incoming request name is looked up in a
 * static table that gives an interface index and a method index, and _invoke routes it either to
 * this class's own static dispatcher or to IScheduleEventPOA's. The static dispatcher unmarshals
 * arguments from the request stream, calls the matching abstract operation on the servant, then
 * builds the reply and writes any result into it. Subclasses such as ITimeOutEventPOATie supply
 * the fifteen operations.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class ITimeOutEventPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ITimeOutEventOperations
{

  // _this() returns the target (Impl) as a ITimeOutEvent the type-specific CORBA Object reference
  public ITimeOutEvent _this()
  {
    return ITimeOutEventHelper.narrow(super._this_object());
  }

  // _this(ORB orb) does the same using the given ORB
  public ITimeOutEvent _this(org.omg.CORBA.ORB orb)
  {
    return ITimeOutEventHelper.narrow(super._this_object(orb));
  }

  // return the list of interface repository identifiers
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The POA and object id are ignored; the repository ids of both this interface and
    // IScheduleEvent are reported for every servant.
    return __ids;
  }

  private static String[] __ids = {"IDL:PrideTia/ITimeOutEvent:1.0","IDL:PrideTia/IScheduleEvent:1.0"};
  /**
   * Shared by all instances and filled once by the static block below, before any request can
   * reach _invoke.
   */
  private static Dictionary _methods = new Hashtable();

  // operation name -> {interface index, method index}
  static
        {
         _methods.put("IsetInitialDate", new int[]{0,0});
         _methods.put("IsetTimeOutDuration", new int[]{0,1});
         _methods.put("IsetRecurrence", new int[]{0,2});
         _methods.put("IsetRecurrencePeriod", new int[]{0,3});
         _methods.put("IsetRecurrenceType", new int[]{0,4});
         _methods.put("IsetRecurrenceWeeks", new int[]{0,5});
         _methods.put("IgetInitialDate", new int[]{0,6});
         _methods.put("IgetTimeOutDuration", new int[]{0,7});
         _methods.put("IgetRecurrencePeriod", new int[]{0,8});
         _methods.put("IgetRecurrenceType", new int[]{0,9});
         _methods.put("IgetRecurrenceWeeks", new int[]{0,10});
         // Entries with interface index 1 are the IScheduleEvent operations; their method index is
         // passed on to IScheduleEventPOA._invoke.
         _methods.put("getDateDef", new int[]{1,0});
         _methods.put("IsetAction", new int[]{1,1});
         _methods.put("IgetAction", new int[]{1,2});
         _methods.put("IgetEventString", new int[]{1,3});
   }

  public OutputStream _invoke (String opName, InputStream _input, ResponseHandler handler)
  {
    // For example, "IgetRecurrenceType" yields {0,9}: case 0 below calls the static _invoke with
    // 9, which runs IgetRecurrenceType and writes its int into the reply. An unknown name gets
    // null here and then BAD_OPERATION.
    int[] method = (int[])_methods.get(opName);
    if (method == null)
      throw new BAD_OPERATION();

    switch(method[0])
    {
        case 0:
         return ITimeOutEventPOA._invoke(this, method[1], _input, handler);
        case 1:
         return IScheduleEventPOA._invoke(this, method[1], _input, handler);
    }
    // Only reached if the table held an interface index other than 0 or 1.
    throw new BAD_OPERATION();
   }


   public static OutputStream _invoke(ITimeOutEventOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
   {
    OutputStream _output = null;
    // Arguments must be read in the order the caller wrote them; IDL long maps to Java int and
    // long long to Java long, so read_long and read_longlong must match each parameter's declared
    // type.
    switch (_method_id)
     {
         case 0:  // PrideTia/ITimeOutEvent/IsetInitialDate
          {
            DateDef initialDate = DateDefHelper.read(_input);
          _self.IsetInitialDate(initialDate);
          // Setters send an empty reply, created only after the servant call returns, so an
          // exception from the servant propagates before any reply exists.
          _output = _handler.createReply();
          break;
         }
         case 1:  // PrideTia/ITimeOutEvent/IsetTimeOutDuration
          {
            long duration = _input.read_longlong();
          _self.IsetTimeOutDuration(duration);
          _output = _handler.createReply();
          break;
         }
         case 2:  // PrideTia/ITimeOutEvent/IsetRecurrence
          {
            // Three longs in the order recurrenceType, numWeeks, wait; reading them in another
            // order would silently swap the values.
            int recurrenceType = _input.read_long();
            int numWeeks = _input.read_long();
            int wait = _input.read_long();
          _self.IsetRecurrence(recurrenceType, numWeeks, wait);
          _output = _handler.createReply();
          break;
         }
         case 3:  // PrideTia/ITimeOutEvent/IsetRecurrencePeriod
          {
            int wait = _input.read_long();
          _self.IsetRecurrencePeriod(wait);
          _output = _handler.createReply();
          break;
         }
         case 4:  // PrideTia/ITimeOutEvent/IsetRecurrenceType
          {
            int recurrenceType = _input.read_long();
          _self.IsetRecurrenceType(recurrenceType);
          _output = _handler.createReply();
          break;
         }
         case 5:  // PrideTia/ITimeOutEvent/IsetRecurrenceWeeks
          {
            int numWeeks = _input.read_long();
          _self.IsetRecurrenceWeeks(numWeeks);
          _output = _handler.createReply();
          break;
         }
         case 6:  // PrideTia/ITimeOutEvent/IgetInitialDate
          {
          // Getters call the servant first, then create the reply and marshal the result into it.
          DateDef _result = _self.IgetInitialDate();
          _output = _handler.createReply();
          DateDefHelper.write(_output, _result);
          break;
         }
         case 7:  // PrideTia/ITimeOutEvent/IgetTimeOutDuration
          {
          long _result = _self.IgetTimeOutDuration();
          _output = _handler.createReply();
          _output.write_longlong(_result);
          break;
         }
         case 8:  // PrideTia/ITimeOutEvent/IgetRecurrencePeriod
          {
          int _result = _self.IgetRecurrencePeriod();
          _output = _handler.createReply();
          _output.write_long(_result);
          break;
         }
         case 9:  // PrideTia/ITimeOutEvent/IgetRecurrenceType
          {
          int _result = _self.IgetRecurrenceType();
          _output = _handler.createReply();
          _output.write_long(_result);
          break;
         }
         case 10:  // PrideTia/ITimeOutEvent/IgetRecurrenceWeeks
          {
          int _result = _self.IgetRecurrenceWeeks();
          _output = _handler.createReply();
          _output.write_long(_result);
          break;
         }
         default:
         // Method indexes outside 0 to 10 have no ITimeOutEvent operation.
         throw new BAD_OPERATION();
      }
      return _output;
  }

  // Type-specific CORBA::Object operations
  public abstract int IgetRecurrenceWeeks();
  public abstract int IgetRecurrenceType();
  public abstract int IgetRecurrencePeriod();
  public abstract long IgetTimeOutDuration();
  public abstract DateDef IgetInitialDate();
  public abstract void IsetRecurrenceWeeks(int numWeeks);
  public abstract void IsetRecurrenceType(int recurrenceType);
  public abstract void IsetRecurrencePeriod(int wait);
  public abstract void IsetRecurrence(int recurrenceType, int numWeeks, int wait);
  public abstract void IsetTimeOutDuration(long duration);
  public abstract void IsetInitialDate(DateDef initialDate);
  /**
   * These four, which have interface index 1 in the table, are dispatched through
   * IScheduleEventPOA rather than through the switch above.
   */
  public abstract String IgetEventString();
  public abstract int IgetAction();
  public abstract void IsetAction(int action);
  public abstract DateDef getDateDef();
 } // class ITimeOutEventPOA
