package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IModelScenario;
 * its operations are declared in IModelScenarioOperations.
 */
public interface IModelScenario
	extends org.omg.CORBA.Object, IModelScenarioOperations, IDLEntity
{
}
