package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposCollaborationTemplate;
 * its operations are declared in IReposCollaborationTemplateOperations.
 */
public interface IReposCollaborationTemplate
	extends org.omg.CORBA.Object, IReposCollaborationTemplateOperations, IDLEntity
{
}
