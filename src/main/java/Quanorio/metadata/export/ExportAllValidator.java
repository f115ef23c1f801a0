/*
 * Validator that accepts every entry and always reports the export as valid.
 */
package Quanorio.metadata.export;

class ExportAllValidator implements ExportValidator
{
	public void addEntry(String name, String componentType) { }
	public boolean isValid() { return true; }
}
