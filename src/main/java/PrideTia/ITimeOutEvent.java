package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITimeOutEvent;
 * its operations are declared in ITimeOutEventOperations.
 */
public interface ITimeOutEvent
	extends org.omg.CORBA.Object, ITimeOutEventOperations, IScheduleEvent, IDLEntity
{
}
