package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITracingFilterEnum;
 * its operations are declared in ITracingFilterEnumOperations.
 */
public interface ITracingFilterEnum
	extends org.omg.CORBA.Object, ITracingFilterEnumOperations, IDLEntity
{
}
