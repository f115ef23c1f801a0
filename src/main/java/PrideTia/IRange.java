package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IRange;
 * its operations are declared in IRangeOperations.
 */
public interface IRange
	extends org.omg.CORBA.Object, IRangeOperations, IDLEntity
{
}
