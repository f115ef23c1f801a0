package GalnoBex;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface GalnoBex::ItIProcessTestDriver;
 * its operations are declared in ItIProcessTestDriverOperations.
 */
public interface ItIProcessTestDriver
	extends org.omg.CORBA.Object, ItIProcessTestDriverOperations, IDLEntity
{
}
