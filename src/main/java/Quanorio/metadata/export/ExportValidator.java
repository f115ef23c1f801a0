/*
 * Export entries are fed in one at a time, then isValid reports the verdict.
 */
package Quanorio.metadata.export;

interface ExportValidator
{
	public void addEntry(String name, String componentType);
	public boolean isValid();
}
