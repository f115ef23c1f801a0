package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposCollTemplateEnum;
 * its operations are declared in IReposCollTemplateEnumOperations.
 */
public interface IReposCollTemplateEnum
	extends org.omg.CORBA.Object, IReposCollTemplateEnumOperations, IDLEntity
{
}
