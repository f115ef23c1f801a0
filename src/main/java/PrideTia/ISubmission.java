package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ISubmission;
 * its operations are declared in ISubmissionOperations.
 */
public interface ISubmission
	extends org.omg.CORBA.Object, ISubmissionOperations, IDLEntity
{
}
