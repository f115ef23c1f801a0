package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IModelNode;
 * its operations are declared in IModelNodeOperations.
 */
public interface IModelNode
	extends org.omg.CORBA.Object, IModelNodeOperations, IModelActivityElement, IDLEntity
{
}
