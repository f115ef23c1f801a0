package JallaLin;

import org.xml.sax.SAXException;

/**
 * This class described the XML document structure and wires
 * the parts to their handlers (SAX).
 */

public class XMLProcessorFactory
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * Parallel arrays: the same index pairs a tag with its class. The x arrays pair tags with
	 * classes that get a new processor for each node instead of a cached one.
	 */
	private String[]	m_childTagNames;
	private String[]	m_classNames;
	private XMLBaseProcessor[]	m_processors;
	private int		m_numProcessors;
	private String[] m_xchildTagNames;
	private String[] m_xclassNames;
	private Class[] m_nodeClasses;
	private int m_numNodeClasses;
	private boolean m_bInitializedSuccessfully;
	private boolean m_bIntializationInProgress;
	/**
	 * Creates a factory with cached processors for the given tag names.
	 * @param  tagNames    the child tag names
	 * @param  classNames  the handler class names, null for tags to be ignored
	 */
	public XMLProcessorFactory(String[] tagNames, String[] classNames) {
		this(tagNames, classNames, null, null);
	}
	
	public XMLProcessorFactory(String[] tagNames, String[] classNames,
	 							String[] xchildTagNames, String[] xclassNames) 
	{
		m_childTagNames = tagNames;
		m_classNames = classNames;
		m_xchildTagNames = xchildTagNames;
		m_xclassNames = xclassNames;
	}

	/**
	 * Creates the processors for each of the tag names we care about.
	 * @throws XMLProcessorFactoryException if cannot allocate necessary resources (e.g. processors)
	 */
	public void initialize(String packagePrefix) throws XMLProcessorFactoryException {

		// check if this initialization is actually
		// being recursively called by the fact that an
		// instance of an XMLBase within initNodeCache()
		// factory initialization method is actually of
		// the same XMLBase class that contains the reference
		// to this host of those nodes
		if (m_bIntializationInProgress) {
			// A recursive call, made while handlers of this factory initialize their own
			// factories, returns without doing the work twice.
			return;
		}
		m_bIntializationInProgress = true;

		//
		// if everything has already been initialized
		// and set-up, don't do it again -- this can
		// happen when the same XMLBase class gets re-used
		// within the array of m_classNames[] that it
		// is supposed to host
		//
		if (m_bInitializedSuccessfully) {
			return;
		}

		try {
			// Class names resolve as packagePrefix plus name, for example
			// "JallaLin.XMLReposEntities." + "XMLCollabVerb".
			m_numProcessors = initNodesCache(m_childTagNames,m_classNames,packagePrefix);
			m_numNodeClasses = initNodesClasses(m_xchildTagNames,m_xclassNames,packagePrefix);
			
		} catch (Exception e) {
			// Any reflection or cast failure becomes an XMLProcessorFactoryException carrying only
			// the message. The factory stays uninitialized, so a later call retries.
			e.printStackTrace();
			String	errMsg = e.getMessage();
			throw new XMLProcessorFactoryException(errMsg);	
		} finally {
			m_bIntializationInProgress = false;
		}

		m_bInitializedSuccessfully = true;			
		return;
	}
	

	public XMLBaseProcessor getInstance (String tagName) throws SAXException
	{
		XMLBaseProcessor		provider	= null;
		
		try {
			// Cached processors are returned shared, so every node with this tag reuses one object
			// and depends on reset() between nodes.
			for (int i = 0; (i < m_numProcessors) && (provider == null); i++) {
				if (m_childTagNames[i].equals(tagName)) {
					provider = m_processors[i];
				}
			}
			if (provider != null) {
				return provider;
			}
			
			//
			// no handler was registered in cache for this
			// child node -- attempt to create a new instance
			// from the registered node classes
			//	
			if (m_numNodeClasses == 0) {
				return provider;
			}
			
			for (int i = 0; (i < m_numNodeClasses) && (provider == null); i++) {
				if (m_xchildTagNames[i].equals(tagName)) {
					// Tags from the x arrays get a fresh instance for every node.
					provider = (XMLBaseProcessor) m_nodeClasses[i].newInstance();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new SAXException(e.getMessage());
		}
		return provider;
	}
	
	
	/**
	 * This allocates all the specific content handlers.
	 */
	public int initNodesCache(
							String[] childTagNames, String[] classNames, 
							String packagePrefix) 
							throws Exception	
	{
		if ( (childTagNames == null) || (classNames == null)) {
			return 0;
		}
	
		int count = 0;
		int arraySize = childTagNames.length;
		// Sized from the tag names, so classNames needs at least as many entries.
		m_processors = new XMLBaseProcessor[arraySize];

		for (int i = 0; i < arraySize; i++) {
			String	classname = classNames[i];
			if (classname == null) {
				// A null class name maps the tag to the empty processor, which consumes the node
				// and ignores its content.
				m_processors[i] = XMLEmptyProcessor.getInstance();
			} else {
				Class		handlerClass = Class.forName(packagePrefix+classname);
				XMLBaseProcessor	tagHandler = (XMLBaseProcessor)handlerClass.newInstance();	
				m_processors[i] = tagHandler;
				// Nested factories are initialized recursively with the same prefix.
				tagHandler.initializeNodeProcessorFactory(packagePrefix);
			}
			count++;
		}
		return count;
	}
	
	
	public int initNodesClasses(String[] childTagNames, String[] classNames, 
							String packagePrefix) 
							throws Exception	
	{
		
		if ( (childTagNames == null) || (classNames == null)) {
			return 0;
		}
		int count = 0;
		int arraySize = childTagNames.length;
		m_nodeClasses = new Class[arraySize];

		for (int i = 0; i < arraySize; i++) {
			String	classname = classNames[i];

			Class		handlerClass = Class.forName(packagePrefix+classname);
			XMLBaseProcessor	tagHandler = (XMLBaseProcessor)handlerClass.newInstance();	
			m_nodeClasses[i] = handlerClass;
			// The instance exists only to initialize its own factory. Only the class is kept.
			tagHandler.initializeNodeProcessorFactory(packagePrefix);
			count++;
		}
		return count;
	}
}
