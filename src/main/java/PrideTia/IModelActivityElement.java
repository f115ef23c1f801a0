package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IModelActivityElement;
 * its operations are declared in IModelActivityElementOperations.
 */
public interface IModelActivityElement
	extends org.omg.CORBA.Object, IModelActivityElementOperations, IDLEntity
{
}
