/*
 * Enumeration calls: a boolean IhasMoreElements paired with InextElement, which returns an
 * ISequencedItem.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IInstanceQueueEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface IInstanceQueueEnumerationOperations
{
	boolean IhasMoreElements();
	ISequencedItem InextElement();
}
