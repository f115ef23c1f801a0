/*
 * Checks that a template export holds the component's .cwt and .java files, plus three message
 * files: an unlocalized .txt and one each for the _en_US and _zh_HK locales. Flags are only ever
 * set, never cleared, so the order of entries does not matter.
 */
package Quanorio.metadata.export;

/* friendly */ class TemplateValidator implements ExportValidator
{
	private String componentName;
	private static final String locale0 = "_en_US";
	private static final String locale1 = "_zh_HK";
	private boolean hasXmlFile;
	private boolean hasJavaFile;
	
	private boolean hasNoLocaleMessages;
	private boolean hasLocale0Messages;
	private boolean hasLocale1Messages;
	
	private boolean hasMessageFiles;
	
	public TemplateValidator(String componentName)
	{
		this.componentName = componentName;
	}
	
	public void addEntry(String name, String componentType)
	{
		if (name.equals(componentName + ".cwt"))
		{
			hasXmlFile = true;
		}
		else if (name.endsWith(".txt"))
		{
			if (name.equals(componentName + ".txt")) { hasNoLocaleMessages = true; }
			else if (name.startsWith(componentName + locale0)) { hasLocale0Messages = true; }
			else if (name.startsWith(componentName + locale1)) { hasLocale1Messages = true; }
			// Recomputed on every .txt entry, so it turns true once all three have been seen; e.g.
			// for component Foo, entries Foo.txt, Foo_en_US.txt and Foo_zh_HK.txt in any order.
			hasMessageFiles = hasNoLocaleMessages && hasLocale0Messages && hasLocale1Messages;
		}
		else if (name.equals(componentName + ".java"))
		{
			hasJavaFile = true;
		}
		else
		{
			System.out.println("----> ignored entry: " + name);
		}
	}
	
	public boolean isValid()
	{
		return hasXmlFile && hasJavaFile && hasMessageFiles;
	}
}
