package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITranslator;
 * its operations are declared in ITranslatorOperations.
 */
public interface ITranslator
	extends org.omg.CORBA.Object, ITranslatorOperations, IDLEntity
{
}
