package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposNativeMapDLMInfo;
 * its operations are declared in IReposNativeMapDLMInfoOperations.
 */
public interface IReposNativeMapDLMInfo
	extends org.omg.CORBA.Object, IReposNativeMapDLMInfoOperations, IDLEntity
{
}
