package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IScenarioStateEnumeration;
 * its operations are declared in IScenarioStateEnumerationOperations.
 */
public interface IScenarioStateEnumeration
	extends org.omg.CORBA.Object, IScenarioStateEnumerationOperations, IDLEntity
{
}
