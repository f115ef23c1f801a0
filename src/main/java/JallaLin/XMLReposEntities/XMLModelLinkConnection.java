package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelActivityElement;
import Model.ModelDiagram;
import Model.ModelLink;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;

/**
 * Handles the processing of a ModelLinkConnection XML node.  The From and To
 * attributes are collected, and the link is connected in the diagram on close.
 * No child processors are registered for this node.
 */
public class XMLModelLinkConnection extends XMLBaseProcessor 
{
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String ATTRIBUTE_FROM = "From";
    private static final String ATTRIBUTE_TO = "To";
    
    private String m_fromId;
    private String m_toId;
    
    /**
     * Create an instance of the XMLModelLinkConnection class
     */
    public XMLModelLinkConnection() 
    {
        super(null, null);
    }

    /**
     * Resets the member variables to their default values, so we can begin
     * constructing a new model link connection.
     */
    public void reset()
    {
        // After reset, an attribute missing from the next connection stays null rather than
        // keeping the previous link's id.
        m_fromId = null;
        m_toId = null;
    }
    
    /**
     * This method is called when an XML attribute is encountered.  This
     * method will decide what to do with the information based on the
     * name of the attribute found.
     * 
     * @param name The name of the attribute
     * @param value The attribute value.
     * @throws InterchangeExceptions 
     * @see XMLBaseProcessor#setAttribute
     */
    public void setAttribute(String name, String value) throws InterchangeExceptions 
    {
       // Values are stored as given and converted only in close, so From and To may arrive in
       // either order.
       if (ATTRIBUTE_FROM.equals(name))
       {
           m_fromId = value;
       }
       else if (ATTRIBUTE_TO.equals(name))
       {
           m_toId = value;
       }
    }
    
    /** 
     * Adds the delegate link to the model diagram, connecting the
     * From and To elements.
     *
     * @throws InterchangeExceptions
     */
    public void close() throws InterchangeExceptions 
    {
        // Both uids are converted before the link is added. The delegate must be a ModelLink whose
        // parent process is already set, because the diagram is reached through it.
        int nFromId = ModelActivityElement.getGraphicsIdFromUid(m_fromId);
        int nToId = ModelActivityElement.getGraphicsIdFromUid(m_toId);
        
        ModelLink link = (ModelLink)super.getDelegate();
        ModelProcess mp = link.getParent();
        ModelDiagram diagram =  mp.getProcess();
        
        diagram.addLink(link, nFromId, nToId);
    }
}
