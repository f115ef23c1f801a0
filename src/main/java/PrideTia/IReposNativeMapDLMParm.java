package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposNativeMapDLMParm;
 * its operations are declared in IReposNativeMapDLMParmOperations.
 */
public interface IReposNativeMapDLMParm
	extends org.omg.CORBA.Object, IReposNativeMapDLMParmOperations, IDLEntity
{
}
