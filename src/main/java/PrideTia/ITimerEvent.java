package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITimerEvent;
 * its operations are declared in ITimerEventOperations.
 */
public interface ITimerEvent
	extends org.omg.CORBA.Object, ITimerEventOperations, IScheduleEvent, IDLEntity
{
}
