package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IBOFormatter;
 * its operations are declared in IBOFormatterOperations.
 */
public interface IBOFormatter
	extends org.omg.CORBA.Object, IBOFormatterOperations, IDLEntity
{
}
