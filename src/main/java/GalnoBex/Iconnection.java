package GalnoBex;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface GalnoBex::Iconnection;
 * its operations are declared in IconnectionOperations.
 */
public interface Iconnection
	extends org.omg.CORBA.Object, IconnectionOperations, IDLEntity
{
}
