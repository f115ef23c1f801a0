package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ICxConfig;
 * its operations are declared in ICxConfigOperations.
 */
public interface ICxConfig
	extends org.omg.CORBA.Object, ICxConfigOperations, IDLEntity
{
}
