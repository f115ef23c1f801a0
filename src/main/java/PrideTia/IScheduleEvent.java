package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IScheduleEvent;
 * its operations are declared in IScheduleEventOperations.
 */
public interface IScheduleEvent
	extends org.omg.CORBA.Object, IScheduleEventOperations, IDLEntity
{
}
