package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposScenarioEnum;
 * its operations are declared in IReposScenarioEnumOperations.
 */
public interface IReposScenarioEnum
	extends org.omg.CORBA.Object, IReposScenarioEnumOperations, IDLEntity
{
}
