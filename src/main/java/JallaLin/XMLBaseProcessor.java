package JallaLin;

import PrineVel.Exceptions.InterchangeExceptions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that either handles the events of its own node or hands all events to one active
 * sub-node processor. Nesting goes deeper because each sub-node processor does the same with its
 * own children.
 */
public class XMLBaseProcessor extends DefaultHandler 
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";


	private	String	m_currentTag;
	/**
	 * The active sub-node processor and the tag that started it. Both are null whenever this
	 * processor handles events itself.
	 */
	private XMLBaseProcessor		m_nodeProcessor;
	private String					m_nodeTag;
	private XMLProcessorFactory		m_nodeProcessorFactory;
	private String[]				m_propertyTags;
	private String[]				m_propertyAttributeTags;
	/**
	 * The delegate is the target object that values are written to. The context is passed
	 * unchanged to every sub-node processor and cleared again when that processor is released.
	 */
	private Object					m_delegate;
	private Object					m_context;

	/**
	 * Subclasses read a flag as true only for this exact, case-sensitive value. An absent
	 * attribute or any other text counts as false.
	 */
	protected	static final String	XML_YES	= "Yes";

	private	static final boolean debug	= false;


	/**
	 * Default empty constructor.
	 */
	protected XMLBaseProcessor () {
		this(null,null,null);
		return;
    }
	
	/**
	 * Constructs a generic XML processor for the specified node processor factory.
	 * The node processor factory, if non-null, contains node handlers for sub-nodes 
	 * of the XML tag for which this processor is responsible if the base processor 
	 * detects that named sub-nodes require their own handler. Note that this does 
	 * not prevent the base processor from collecting the value of any property 
	 * setting sub-nodes associated with the given property tag names.
	 * @param processorFactory  a possibly null factory for sub-node processors
	 */
	protected XMLBaseProcessor (XMLProcessorFactory processorFactory) {
		this(processorFactory,null,null);
		return;
	}
	
	/**
	 * Constructs a generic XML processor for the specified sub-node processor factory
	 * and/or property tag names. The node processor factory, if non-null, contains 
	 * node handlers for sub-nodes of the XML tag for which this processor is responsible 
	 * if the base processor detects that named sub-nodes require their own handler.
	 * Note that this does not prevent the base processor from collecting the value 
	 * of any property setting sub-nodes associated with the given property tag names.
	 * The property tag names array, if non-null, allows the base processor to collect 
	 * the value of any sub-node tags that represent property settings. If both the 
	 * processor factory and tag names array are null or empty, the base processor 
	 * will simply ignore any sub-nodes that might exist.
	 * @param processorFactory  a possibly null factory for sub-node processors
	 * @param propertyTags  a possibly null array of tags of property-setting sub-nodes
	 */
	protected XMLBaseProcessor (XMLProcessorFactory processorFactory, String[] propertyTags) {
		this(processorFactory,propertyTags,null);
		return;
	}

	/**
	 * Constructs a generic XML processor for the specified sub-node processor factory 
	 * and/or property tag names. The node processor factory, if non-null, contains 
	 * node handlers for sub-nodes of the XML tag for which this processor is responsible 
	 * if base processor detects that named sub-nodes require their own handler. Note 
	 * that this does not prevent the base processor from collecting the value of any 
	 * property setting sub-nodes associated with the given property tag names. A 
	 * property-setting sub-node is defined to be one with a single text child node 
	 * representing its value, and no attributes. The property tag names array, if 
	 * non-null, allows the base processor to collect the value of any sub-node tags 
	 * that represent property settings. The property attribute tags array, if non-null, 
	 * allows the base processor to recognize processor attributes that represent property 
	 * settings. The hybrid model of property transfer defined by these two arrays
	 * allows the base class to delegate transfer responsibilities to a sub-node processor
	 * or simply process the sub-nodes itself if does not need to delegate this work.
	 *  If both the processor factory and tag names arrays are null or empty, the base 
	 * processor will simply ignore any sub-nodes that might exist.
	 * @param processorFactory  a possibly null factory for sub-node processors
	 * @param propertyTags  a possibly null array of tags of property-setting sub-nodes
	 * @param propertyAttributeTags  a possibly null array of names of property-setting attributes
	 */
	protected XMLBaseProcessor (
									XMLProcessorFactory processorFactory,
									String[] propertyTags,
									String[] propertyAttributeTags)
	{
		// The arrays are stored as given, not copied. Subclasses pass their static arrays, so
		// every instance of a class shares them.
		m_nodeProcessorFactory = processorFactory;
		m_propertyTags = propertyTags;
		m_propertyAttributeTags = propertyAttributeTags;
		return;
    }
	
	
	/**
	 * Records the current tag and passes the node on to the active
	 * sub-node processor, or sets one up if the factory or the
	 * property attribute tags know the tag.
	 * @param  name          the local XML tag name
	 * @param  attributes    the specified attributes
	 * @throws SAXException  to bail out on a fatal error
	 */
	@Override
	public void startElement (String uri, String name, String qname, Attributes attributes) throws SAXException 
	{
		// Recorded even while a sub-node processor is active. characters() reads it to decide
		// whether text belongs to a property tag.
		m_currentTag = name;

		// While a sub-node processor is active, every nested start tag goes to it. This processor
		// therefore only picks handlers for its direct children.
		if (m_nodeProcessor != null) {
			// delegate any additional handling to sub node processor
			m_nodeProcessor.startElement(uri,name,name,attributes);
		} else {
			//
			// it is possible that the property tag names might contain
			// an empty sub-node tag but no handler processor exists to
			// handle the implied construction and initialization of values.
			// therefore these property arguments should be verified against
			// the name before delegating the start handling to 
			// an instance obtained either from a factory or from the
			// property cache -- if the property name is contained in the
			// property names array; if neither the node handler factory
			// nor the property names array are non-null, assume that
			// child nodes are to be completely ignored by this base processor
			//
			if ((m_nodeProcessorFactory != null) || (m_propertyAttributeTags != null)) {

				XMLBaseProcessor		nodeProcessor	= null;

				// delegate any subsequent content processing to the processor for a sub node
				if (m_nodeProcessorFactory != null) {
					// The factory may return one cached instance for every node with this tag. The
					// reset() and setContext() calls below re-initialize that shared object for
					// each node.
					nodeProcessor = m_nodeProcessorFactory.getInstance(name);
				}
				
				// Property attribute tags are consulted only when the factory has no handler for
				// the name. A factory entry takes precedence.
				if (nodeProcessor == null) {
					// contained the property tag list?
					if (m_propertyAttributeTags != null) {	
						for (int i = 0;
							 (i < m_propertyAttributeTags.length) && (nodeProcessor == null);
							 i++)
						{
							// if this is the name of a property attribute, use one of the
							// special XMLPropertyAttribute processors
							if (m_propertyAttributeTags[i].equals(name)) {
								// XMLPropertyAttribute hands out one shared instance, rebound here
								// to this processor and name.
								nodeProcessor = XMLPropertyAttribute.getInstance(this,name);
							}
						}
					}
				}

				if (nodeProcessor != null) {
					try {

						// endElement compares against this to find the closing tag that ends the
						// delegation. The first closing tag with this name ends it.
						m_nodeTag = name;
						m_nodeProcessor = nodeProcessor;

						//
						// sub-node processors should also be initialized with a
						// non-null 'context'. the 'context' is used to carry around
						// any information that the root processor itself might 
						// need from the sub-node (such as an object reference id).
						//
						m_nodeProcessor.setContext(getContext());
		
						// Reset must come before setAttribute, because reset() clears the fields
						// the attributes fill. Otherwise values from an earlier node would carry
						// over into this one.
						m_nodeProcessor.reset();
		
						// getDelegate() is overridable, so a subclass can hand its children its
						// own entity instead of the one it received. XMLCollabBusObjRef, for
						// example, hands out its business object reference.
						Object	delegate = this.getDelegate();
						
						if (delegate == null) {
							throw new SAXException("Null delegate encountered.");
						}

						m_nodeProcessor.setDelegate(delegate);

						// delegate persistent associatations of key => values
						// of node attribs to real processor (e.g. 'Name' or 'BusObType')
						int		numAttribs	= attributes.getLength();
						
						// Attributes are passed before open(), because subclasses build their
						// entity in open() from attribute values such as the name. The key is the
						// qualified name.
						for (int i = 0; i < numAttribs; i++) {
							m_nodeProcessor.setAttribute(attributes.getQName(i),
														 attributes.getValue(i)
							);
						}
						
						// open the stream or alloc resources of processor
						m_nodeProcessor.open();
					} catch (InterchangeExceptions e) {
						// Wrapped so that repository errors can leave through the SAX interface.
						throw new SAXException(e);
					}
				}
			}
		}
    }
	
	
	/**
	 * Passes the closing node on to the active sub-node processor,
	 * and closes and releases that processor when its own node ends.
	 * @param  name          the local XML tag name
	 * @throws SAXException  to bail out on a fatal error
	 */
	@Override
	public void endElement (String uri, String name, String qname) throws SAXException
	{
		// Text that follows a closing tag belongs to no property tag.
		m_currentTag = null;

		// A null m_nodeTag means no delegation was started by this processor.
		if ((m_nodeProcessor != null) && (m_nodeTag != null)) {

			// delegate any additional tag events to the 
			// the sub-node processor to be handled by it
			m_nodeProcessor.endElement(uri,name,qname);

			// The sub-node processor sees the end tag first, so any processor nested under it is
			// closed before it is closed itself.
			if (m_nodeTag.equals(name)) {
				// close() runs while the delegate is still set, because subclasses use it to
				// transfer collected values. The finally block releases the processor even when
				// close() fails.
				try {
					// close the processor, allowing it to do final transfer between resources
					m_nodeProcessor.close();
				} catch (InterchangeExceptions e) {
					throw new SAXException(e);
				} finally {
					// now that everything is transferred, wipe the content of 
					// the processor to avoid interrupting subsequent processing
					m_nodeProcessor.removeDelegate();
					// Collected values are cleared only after the transfer, which leaves a cached
					// instance empty for its next node.
					m_nodeProcessor.reset();

					// reset the node context (safety first)
					m_nodeProcessor.setContext(null);
					// From here on, further children are again routed by this processor.
					m_nodeProcessor = null;
					m_nodeTag = null;
				}
			}
		}
    }
	
	
	/**
	 * Passes the characters on to the active sub-node processor,
	 * or stores them as a property when the current tag is one
	 * of the property tags.
	 * @param  text          the contiguous chacters
	 * @param  start         the start offset
	 * @param  length        the lenght to read
	 * @throws SAXException  to bail out on a fatal error
	 */
	@Override
	public void characters (char text[], int start, int length)		throws SAXException
	{
		if (m_nodeProcessor != null) {
			// delegate characters read while parsing composite node
			m_nodeProcessor.characters(text,start,length);
		} else {
			try {
				// a sub-node with no attribs or children other than the text
				// value associated with it may be delegated to the 
				// setProperty method -- this applies *only* when the property
				// name matches the m_currentTag node-name
				if (m_currentTag != null) {
					// A SAX parser may split one element's text over several calls, so setProperty
					// can be called once per chunk. Subclasses append the chunks: "ab" then "c"
					// gives "abc".
					if (m_propertyTags != null) {
						for (int i = 0; i < m_propertyTags.length; i++) {
							String		propName = m_propertyTags[i];
							
							if (propName.equals(m_currentTag)) {
								setProperty(propName,new String(text,start,length));
								// Only the first matching property tag is set.
								break;
							}
						}
					}
				}
			} catch (InterchangeExceptions e) {
				throw new SAXException(e);
			}
		}
    }

	
	/**
	 * Initialization method for sub-node handler.
	 * Sub-class can override to initialize sub-node handler.
	 * @param nodeProcessor the node processor
	 * @param name the node name
	 * @param attributes the node attributes
	 * @throws SAXException if an SAX parsing exception occurs
	 */
	protected void initializeNodeProcessor(XMLBaseProcessor nodeProcessor,
									 		String name,
									 		Attributes attributes) throws SAXException
	{
		return;
	}
	
	/**
	 * Sub-class can override to set the attributes in the destination object.
	 * @param key	Attribute key.
	 * @param value	Attribute value.
	 * @throws InterchangeExceptions if no delegate specified.
	 */
	public void setAttribute(String key, String value)
			throws InterchangeExceptions
	{
		return;
	}
	
	/**
	 * Sub-class can override to set the properties in the destination object.
	 * @param key	Property key.
	 * @param value	Property value.
	 * @throws InterchangeExceptions
	 */
	public void setProperty(String key, String value)
			throws InterchangeExceptions
	{
		return;
    }
	
	/**
	 * Returns the delegate; subclasses may override to hand out their own.
	 * @throws InterchangeExceptions if no delegate specified.
	 */
	public Object getDelegate() throws InterchangeExceptions {
		// Subclasses override this to return the object their children should fill in place of the
		// one received from the parent.
		return m_delegate;
	}
	
	/**
	 * Sets the delegate for transfer of data. It is up to the sub
	 * class to cast this value to a specific type in order to delegate
	 * values read from the property of a root node of the XML entity
	 * being parsed. If used at all, any given delegation setting
	 * should be generated by the 'getDelegate()' method of some preceding
	 * implementation of this methed for a processor hierarchically closer
	 * to the root node of the XML entity being parsed.
	 * @param delegate  an opaque object reference 
	 */
	public void setDelegate (Object delegate) {
		m_delegate = delegate;
		return;
	}
	
	
	/**
	 * Returns the context object that represents any arbitrary
	 * piece of data that might be passed around amonst processors
	 * of same root node type. This value is unchanged whenever
	 * a child node handler is allocated or removed, and is used
	 * to simply carry extra object state between each new
	 * or removed node.
	 * @return possibly null context object passed between sibling processors
	 */
	protected final Object getContext () {
		return m_context;
	}


	/**
	 * Sets the context object that represents any arbitrary
	 * piece of data that might be passed around amonst processors
	 * of same root node type. This value is unchanged whenever
	 * a child node handler is allocated or removed, and is used
	 * to simply carry extra object state between each new
	 * or removed node. A non-null context might be used to allow
	 * a child node handler to initialize itself with any data
	 * produced by its sibling node handlers. As a convention, the 
	 * random-access context is usaully passed whenever a processor
	 * removes a child handler from itself, and obtained whenever
	 * a child handler for the same node name is allocated so that
	 * the new child node handler can immediately set itself up
	 * with any pertienent data.	 
	 * @param context possibly non-null object carried with sibling processors
	 */
	protected final void setContext (Object context) {
		m_context = context;
		return;
	}
	
	
	/**
	 * Allow sub-class to fault the delegate. This is usually
	 * done by a parent node processor when closing a sub node.
	 * This ensures that the expectation that this processor
	 * not have any visible constructed state upon destruction.
	 */
	public void removeDelegate() {
		m_delegate = null;
		return;
	}
	
	/**
	 * Allows sub-class to reset the state of data required.
	 * This is usually done by a parent processor when closing a sub node.
	 * This ensures that the expectation that this processor
	 * not have any visible constructed state upon destruction.
	 */
	public void reset() {
		return;
	}
	
	/**
	 * Required for subclass to initialize XML parsing and allocate resources.
	 * @throws InterchangeExceptions if could not open.
	 */
	public void open() throws InterchangeExceptions {
		return;
    }
	
	/**
	 * Required for subclass to close XML parsing and free acquired resources.
	 * @throws InterchangeExceptions if could not close.
	 */
	public void close() throws InterchangeExceptions {
		return;
    }


	/**
	 * Does nothing without a factory. The factory is static per subclass, so all instances share
	 * it, and it guards itself against repeated and recursive initialization.
	 */
	protected void initializeNodeProcessorFactory (String packagePrefix)
		throws XMLProcessorFactoryException
	{
		if (m_nodeProcessorFactory != null) {
				m_nodeProcessorFactory.initialize(packagePrefix);
		}
		return;
	}
	
	

	/**
	 * Utility method.
	 * @param src	String to append onto.
	 * @param partial		String to append.
	 * @return appended String
	 */
	public static String append(String src, String partial) {
		// A null src yields a copy of partial. append(null, "ab") gives "ab", and append("ab",
		// "c") gives "abc".
		if (src == null) {
			src = new String(partial);
		} else {
			src = src + partial;
		}
		return src;
	}
	

	/**
	 * Utility method -- safe parse of a possibly null
	 * or malformed numerical string value.
	 * @param strValue  possibly null string representation of integer
	 * @return 0 if string was null, malformed, or was integer zero
	 */
	public int parseSafeInt (String strValue) {
		// "12" gives 12. "1x", null and " 12" give 0, since Integer.parseInt rejects surrounding
		// spaces.
		if (strValue != null) {
			try {
				return Integer.parseInt(strValue);
			} catch (NumberFormatException nfe) { 
			}
		}
		return 0;
	}
    
    
}
