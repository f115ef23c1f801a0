package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IControllerWrapper;
 * its operations are declared in IControllerWrapperOperations.
 */
public interface IControllerWrapper
	extends org.omg.CORBA.Object, IControllerWrapperOperations, IDLEntity
{
}
