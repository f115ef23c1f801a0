package TorvoTec;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface TorvoTec::IResponseCallback;
 * its operations are declared in IResponseCallbackOperations.
 */
public interface IResponseCallback
	extends org.omg.CORBA.Object, IResponseCallbackOperations, IDLEntity
{
}
