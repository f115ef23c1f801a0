package TorvoTec;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface TorvoTec::TclImpl;
 * its operations are declared in TclImplOperations.
 */
public interface TclImpl
	extends org.omg.CORBA.Object, TclImplOperations, IDLEntity
{
}
