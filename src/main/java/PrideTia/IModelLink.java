package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IModelLink;
 * its operations are declared in IModelLinkOperations.
 */
public interface IModelLink
	extends org.omg.CORBA.Object, IModelLinkOperations, IModelActivityElement, IDLEntity
{
}
