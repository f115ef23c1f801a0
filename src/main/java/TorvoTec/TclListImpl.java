package TorvoTec;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface TorvoTec::TclListImpl;
 * its operations are declared in TclListImplOperations.
 */
public interface TclListImpl
	extends org.omg.CORBA.Object, TclListImplOperations, IDLEntity
{
}
