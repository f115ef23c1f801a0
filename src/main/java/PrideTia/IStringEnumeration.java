package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IStringEnumeration;
 * its operations are declared in IStringEnumerationOperations.
 */
public interface IStringEnumeration
	extends org.omg.CORBA.Object, IStringEnumerationOperations, IDLEntity
{
}
