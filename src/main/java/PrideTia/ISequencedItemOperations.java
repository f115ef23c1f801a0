/*
 * Read-only accessors of one sequenced item, all returning strings, including IgetIsSync and
 * IgetTime.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ISequencedItem, as the stub sends them and the POA dispatches them.
 */
public interface ISequencedItemOperations
{
	String IgetName();
	String IgetExecUnitName();
	String IgetVerb();
	String IgetBusObjKeys();
	String IgetSleepingThread();
	String IgetRunningThread();
	String IgetIsSync();
	String IgetTime();
}
