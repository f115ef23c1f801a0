package SydeFen;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface SydeFen::IBusinessObject;
 * its operations are declared in IBusinessObjectOperations.
 */
public interface IBusinessObject
	extends org.omg.CORBA.Object, IBusinessObjectOperations, IDLEntity
{
}
