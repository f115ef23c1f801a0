package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITracingEnumeration;
 * its operations are declared in ITracingEnumerationOperations.
 */
public interface ITracingEnumeration
	extends org.omg.CORBA.Object, ITracingEnumerationOperations, IDLEntity
{
}
