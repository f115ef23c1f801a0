package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IInterchangeTraceInfo;
 * its operations are declared in IInterchangeTraceInfoOperations.
 */
public interface IInterchangeTraceInfo
	extends org.omg.CORBA.Object, IInterchangeTraceInfoOperations, IDLEntity
{
}
