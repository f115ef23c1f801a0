package SydeFen;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface SydeFen::IBusinessObjectArray;
 * its operations are declared in IBusinessObjectArrayOperations.
 */
public interface IBusinessObjectArray
	extends org.omg.CORBA.Object, IBusinessObjectArrayOperations, IDLEntity
{
}
