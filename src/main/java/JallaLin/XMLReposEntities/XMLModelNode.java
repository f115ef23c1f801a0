package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelDiagram;
import Model.ModelNode;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * This class handles processing a ModelNode for the XML processing.
 * Sub-nodes are processed by the handler classes associated with the
 * XMLModelNode's CHILD_TAG_NAMES tags.
 */
public class XMLModelNode extends XMLBaseProcessor
{
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"ModelActivityElement"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelActivityElement"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
    
    private static final String ATTRIBUTE_USER_MODIFIED = "UserModified";
    
    /**
     * Creates an instance of XMLModelNode, and sets up any sub-handlers
     * in the super class.
     */
    public XMLModelNode()
    {
         // No property tags are registered, only ModelActivityElement children.
         super(m_processorFactory, null); 
    }

    /**
     * This method is called when an XML attribute is encountered.  This
     * method will decide what to do with the information based on the
     * attribute name found.
     * @param name The name of the attribute, without the quotes.
     * @param value The value for the attribute, without the quotes.
     *
     * @throws InterchangeExceptions
     * @see XMLBaseProcessor#setAttribute 
     */
    public void setAttribute(String name, String value) throws InterchangeExceptions 
    {
        // The attribute is applied straight to the delegate, so it must already be a ModelNode
        // when it arrives. Only the exact string "Yes" sets the flag; "yes" or "true" set it to
        // false, and without the attribute setUserModified is never called.
        if (ATTRIBUTE_USER_MODIFIED.equals(name))
        {
            ModelNode m = (ModelNode)super.getDelegate();
            m.setUserModified("Yes".equals(value));
        }
    }
    
    /** 
     * Adds the delegate node to the model diagram.
     *
     * @throws InterchangeExceptions
     * @see XMLBaseProcessor#close
     */
    public void close() throws InterchangeExceptions 
    {
        // The node reaches its diagram through its parent ModelProcess, so getParent must be
        // non-null by close.
        ModelNode node =  (ModelNode)super.getDelegate();
        ModelProcess mp = node.getParent();
        ModelDiagram diagram =  mp.getProcess();
        diagram.addNode(node);
    }
}
