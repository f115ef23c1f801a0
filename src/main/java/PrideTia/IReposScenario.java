package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposScenario;
 * its operations are declared in IReposScenarioOperations.
 */
public interface IReposScenario
	extends org.omg.CORBA.Object, IReposScenarioOperations, IDLEntity
{
}
