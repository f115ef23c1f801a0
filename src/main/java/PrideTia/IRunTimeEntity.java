package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IRunTimeEntity;
 * its operations are declared in IRunTimeEntityOperations.
 */
public interface IRunTimeEntity
	extends org.omg.CORBA.Object, IRunTimeEntityOperations, IDLEntity
{
}
