/*
 * Starting point for reading a native map definition from XML. createInstance builds a processor
 * whose only child tag, NativeMap, is handled by XMLDLMNativeMap. It then sets the given
 * definition as that processor's delegate.
 */
package JallaLin.XMLReposEntities;

import Server.RepositoryServices.ReposNativeMapDefinition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;
import JallaLin.XMLProcessorFactoryException;

public class XMLDLMProcessor extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "NativeMap" };
	private static final String[] HANDLER_CLASS_NAMES = new String[] { "XMLDLMNativeMap" };
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	/**
	 * Private, so instances come only from createInstance, which also initializes them.
	 */
	private XMLDLMProcessor()
	{
		super( m_processorFactory, null );
	}

	public static XMLDLMProcessor createInstance( ReposNativeMapDefinition mapDef )
		throws XMLProcessorFactoryException
	{
		XMLDLMProcessor xp = new XMLDLMProcessor();
		xp.initialize( mapDef );
		return xp;
	}

	private void initialize( ReposNativeMapDefinition mapDef )
		throws XMLProcessorFactoryException
	{
		// Initialize my child node processor factory with the handler root for my classess
		String sPackage = this.getClass().getPackage().getName();
		// The root passed is the package name plus a dot, here "JallaLin.XMLReposEntities.", which
		// is the package of the handler classes named in these arrays. It is registered before the
		// delegate is set.
		initializeNodeProcessorFactory( sPackage + "." );

		// Set 'mapDef' as the delegate for this node processor
		setDelegate( mapDef );
	}
}
