package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IScenarioState;
 * its operations are declared in IScenarioStateOperations.
 */
public interface IScenarioState
	extends org.omg.CORBA.Object, IScenarioStateOperations, IDLEntity
{
}
