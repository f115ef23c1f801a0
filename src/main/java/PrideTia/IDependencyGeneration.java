package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IDependencyGeneration;
 * its operations are declared in IDependencyGenerationOperations.
 */
public interface IDependencyGeneration
	extends org.omg.CORBA.Object, IDependencyGenerationOperations, IDLEntity
{
}
