/*
 * Read-only remote int bounds, maxValue and minValue, with no setters.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IRange, as the stub sends them and the POA dispatches them.
 */
public interface IRangeOperations
{
	int maxValue();
	int minValue();
}
