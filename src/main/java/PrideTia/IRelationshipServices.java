package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IRelationshipServices;
 * its operations are declared in IRelationshipServicesOperations.
 */
public interface IRelationshipServices
	extends org.omg.CORBA.Object, IRelationshipServicesOperations, IDLEntity
{
}
