/*
 * Server-side skeleton for the timer-event interface: the name of an incoming operation is looked
 * up in a static table, and the pair it yields picks the dispatcher to run and the case within it.
 * Timer operations have their arguments unmarshalled here, are passed to the abstract methods a
 * subclass implements, and have their results marshalled into the reply. The schedule-event
 * operations the interface also carries are handed to IScheduleEventPOA's static dispatcher, with
 * this object as the target.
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

public abstract class ITimerEventPOA extends Servant
	implements InvokeHandler, ITimerEventOperations 
{
	// Type-specific CORBA::Object operations
	public ITimerEvent _this() {
		// Turns the servant's object reference into the typed interface through the helper's
		// narrow.
		return ITimerEventHelper.narrow(super._this_object());
	}
	
	public ITimerEvent _this(ORB orb) {
		return ITimerEventHelper.narrow(super._this_object(orb));
	}
	
	/**
	 * Returns the same repository ids whatever POA or object id is passed, since both arguments
	 * are ignored; the list holds this interface first and then its base interface.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return __ids;
	}
	
	private static String[] __ids = {
		"IDL:PrideTia/ITimerEvent:1.0",
		"IDL:PrideTia/IScheduleEvent:1.0"};
	
	/**
	 * Maps each operation name to {interface index, method index}. The static block fills it once
	 * and it is only read afterwards; index 0 is this interface and 1 the inherited schedule-event
	 * operations.
	 */
	private static Dictionary _methods = new Hashtable();
	
	static
	{
		// 0:PrideTia/ITimerEvent
		_methods.put("IsetInitialDate", new int[]{0,0});
		_methods.put("IsetNextOccurrence", new int[]{0,1});
		_methods.put("IsetRecurrence", new int[]{0,2});
		_methods.put("IsetRecurrencePeriod", new int[]{0,3});
		_methods.put("IsetRecurrenceType", new int[]{0,4});
		_methods.put("IsetRecurrenceWeeks", new int[]{0,5});
		_methods.put("IgetInitialDate", new int[]{0,6});
		_methods.put("IgetNextOccurrence", new int[]{0,7});
		_methods.put("IgetRecurrencePeriod", new int[]{0,8});
		_methods.put("IgetRecurrenceType", new int[]{0,9});
		_methods.put("IgetRecurrenceWeeks", new int[]{0,10});
		
		// 1:PrideTia/IScheduleEvent
		_methods.put("getDateDef", new int[]{1,0});
		// Method indices restart at 0 for interface 1 because they select cases in
		// IScheduleEventPOA's dispatcher, not in this class's.
		_methods.put("IsetAction", new int[]{1,1});
		_methods.put("IgetAction", new int[]{1,2});
		_methods.put("IgetEventString", new int[]{1,3});
	}
	
	public OutputStream _invoke(String opName, InputStream _input,
									 ResponseHandler handler)
	{
		// A name absent from the table, such as a misspelt operation, yields null and is rejected
		// with BAD_OPERATION.
		int[] method = (int[]) _methods.get(opName);
		if (method == null)
			throw new BAD_OPERATION();
		
		switch (method[0]) {
		case 0: // PrideTia/ITimerEvent
			return _invoke(this, method[1], _input, handler);
		case 1: // PrideTia/IScheduleEvent
			// Passing this lets the base interface's static dispatcher call the inherited
			// operations on this same servant.
			return IScheduleEventPOA._invoke(this, method[1], _input, handler);
		default:
			throw new BAD_OPERATION();
		}
	}
	
	/**
	 * Static so that any object implementing the operations can be dispatched; an id outside 0 to
	 * 10 throws BAD_OPERATION. Arguments are read before the call, and the reply stream is created
	 * only after the call returns.
	 */
	public static OutputStream _invoke(ITimerEventOperations _self,
											int _method_id, InputStream _input,
											ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch (_method_id) {
		case 0: // PrideTia/ITimerEvent.IsetInitialDate
		{
			DateDef initialDate = DateDefHelper.read(_input);
			_self.IsetInitialDate(initialDate);
			_output = _handler.createReply();
			break;
		}
		case 1: // PrideTia/ITimerEvent.IsetNextOccurrence
		{
			DateDef nextOccurrence = DateDefHelper.read(_input);
			_self.IsetNextOccurrence(nextOccurrence);
			_output = _handler.createReply();
			break;
		}
		case 2: // PrideTia/ITimerEvent.IsetRecurrence
		{
			// The three longs must be read in the order the client wrote them: type, then weeks,
			// then wait.
			int recurrenceType = _input.read_long();
			int numWeeks = _input.read_long();
			int wait = _input.read_long();
			_self.IsetRecurrence(recurrenceType, numWeeks, wait);
			_output = _handler.createReply();
			break;
		}
		case 3: // PrideTia/ITimerEvent.IsetRecurrencePeriod
		{
			int wait = _input.read_long();
			_self.IsetRecurrencePeriod(wait);
			_output = _handler.createReply();
			break;
		}
		case 4: // PrideTia/ITimerEvent.IsetRecurrenceType
		{
			int recurrenceType = _input.read_long();
			_self.IsetRecurrenceType(recurrenceType);
			_output = _handler.createReply();
			break;
		}
		case 5: // PrideTia/ITimerEvent.IsetRecurrenceWeeks
		{
			int numWeeks = _input.read_long();
			_self.IsetRecurrenceWeeks(numWeeks);
			_output = _handler.createReply();
			break;
		}
		case 6: // PrideTia/ITimerEvent.IgetInitialDate
		{
			DateDef _result = _self.IgetInitialDate();
			_output = _handler.createReply();
			// The reply is created first and the result is written into it; setter cases return
			// the reply with no body.
			DateDefHelper.write(_output, _result);
			break;
		}
		case 7: // PrideTia/ITimerEvent.IgetNextOccurrence
		{
			DateDef _result = _self.IgetNextOccurrence();
			_output = _handler.createReply();
			DateDefHelper.write(_output, _result);
			break;
		}
		case 8: // PrideTia/ITimerEvent.IgetRecurrencePeriod
		{
			int _result = _self.IgetRecurrencePeriod();
			_output = _handler.createReply();
			// Each IDL long is carried as a 32-bit Java int.
			_output.write_long(_result);
			break;
		}
		case 9: // PrideTia/ITimerEvent.IgetRecurrenceType
		{
			int _result = _self.IgetRecurrenceType();
			_output = _handler.createReply();
			_output.write_long(_result);
			break;
		}
		case 10: // PrideTia/ITimerEvent.IgetRecurrenceWeeks
		{
			int _result = _self.IgetRecurrenceWeeks();
			_output = _handler.createReply();
			_output.write_long(_result);
			break;
		}
		default:
			throw new BAD_OPERATION();
		}
		
		return _output;
	}
	
	/**
	 * These abstract operations of both interfaces must be supplied by a concrete servant or tie,
	 * because the dispatchers call them.
	 */
	public abstract int IgetRecurrenceWeeks();
	
	public abstract int IgetRecurrenceType();
	
	public abstract int IgetRecurrencePeriod();
	
	public abstract DateDef IgetNextOccurrence();
	
	public abstract DateDef IgetInitialDate();
	
	public abstract void IsetRecurrenceWeeks(int numWeeks);
	
	public abstract void IsetRecurrenceType(int recurrenceType);
	
	public abstract void IsetRecurrencePeriod(int wait);
	
	public abstract void IsetRecurrence(int recurrenceType, int numWeeks, int wait);
	
	public abstract void IsetNextOccurrence(DateDef nextOccurrence);
	
	public abstract void IsetInitialDate(DateDef initialDate);
	
	public abstract String IgetEventString();
	
	public abstract int IgetAction();
	
	public abstract void IsetAction(int action);
	
	public abstract DateDef getDateDef();
}
