package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ISequencedItem;
 * its operations are declared in ISequencedItemOperations.
 */
public interface ISequencedItem
	extends org.omg.CORBA.Object, ISequencedItemOperations, IDLEntity
{
}
