/*
 * Builds the processor for a native-map definition. The private constructor gives the base class a
 * factory that maps the NativeMap child tag to the XMLDLMNativeMapProperty handler. createInstance
 * then registers the package prefix with that factory and sets the definition as the delegate. A
 * usable instance comes only from createInstance, since a bare instance has neither step done.
 */
package JallaLin.XMLReposEntities;

import Server.RepositoryServices.ReposNativeMapDefinition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;
import JallaLin.XMLProcessorFactoryException;

public class XMLDLMPropertyProcessor extends XMLBaseProcessor  
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	/**
	 * This array and HANDLER_CLASS_NAMES are parallel: the tag at each index is handled by the
	 * class at the same index.
	 */
	private static final String[] CHILD_TAG_NAMES = {"NativeMap"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLDLMNativeMapProperty"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private XMLDLMPropertyProcessor()
	{
		// Passing null means this processor declares no property tags of its own, unlike the
		// handlers that pass PROPERTY_TAG_NAMES.
		super(m_processorFactory, null);
	}
	
	public static XMLDLMPropertyProcessor createInstance(ReposNativeMapDefinition mapDef) throws XMLProcessorFactoryException
	{
		XMLDLMPropertyProcessor xp = new XMLDLMPropertyProcessor();
		xp.initialize(mapDef);
		return xp;
	}
	
	private void initialize(ReposNativeMapDefinition mapDef) throws XMLProcessorFactoryException
	{
		// The factory gets this package name plus a dot as a prefix, e.g.
		// "JallaLin.XMLReposEntities."; the handler names above carry no package.
		String sPackage = getClass().getPackage().getName();
		initializeNodeProcessorFactory(sPackage + ".");
		setDelegate(mapDef);
	}
}
