package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IModelDLMMethod;
 * its operations are declared in IModelDLMMethodOperations.
 */
public interface IModelDLMMethod
	extends org.omg.CORBA.Object, IModelDLMMethodOperations, IDLEntity
{
}
