/*
 * Attaches a ModelTimeout to the enclosing ModelService. setAttribute maps the Type text to a
 * ModelTimeout type constant, setProperty records TimeoutValue, open creates the timeout, and
 * close hands it to the service and then sets its type and value. No child processors are
 * registered.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelService;
import Model.ModelTimeout;

import JallaLin.XMLBaseProcessor;

public class XMLModelTimeout extends XMLBaseProcessor
{
    //
    //--------------------------- MEMBER VARIABLES ------------------------------------------
    //
    
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";
    
    private ModelTimeout m_timeout;
    
    private static final String ATTRIBUTE_NAME = "Type";

    private static final String PROPERTY_VALUE = "TimeoutValue";
    private static final String[] PROPERTY_TAG_NAMES = {PROPERTY_VALUE};
    
    /**
     * Type constant and value text, both reset before each element.
     */
    int m_type;
    String m_value;

    //
    //--------------------------- METHODS ------------------------------------------
    //
    /**
    * XMLModelTimeout constructor comment.
    */
    public XMLModelTimeout() 
    {
         super(null, PROPERTY_TAG_NAMES); 
    }

    public void reset()
    {
        // Type defaults to NOTUSED_TYPE; clearing m_timeout makes close do nothing unless open
        // runs again.
        m_type = ModelTimeout.NOTUSED_TYPE;
        m_value = null;
        m_timeout = null;
    }

    public void setAttribute(String name, String value) throws InterchangeExceptions
     {
        if (ATTRIBUTE_NAME.equals(name))
        {
            // For example Type="Parameter" gives PROPERTY_TYPE; unlisted text keeps the type
            // already held.
            if ("Constant".equals(value))
            {
                m_type = ModelTimeout.CONSTANT_TYPE;
            }
            else if ("Parameter".equals(value))
            {
                m_type = ModelTimeout.PROPERTY_TYPE;
            }
            else if ("Variable".equals(value))
            {
                m_type = ModelTimeout.VAR_TYPE;
            }
            else if ("NotUsed".equals(value))
            {
                m_type = ModelTimeout.NOTUSED_TYPE;
            }        
        }
    }

    public void setProperty(String name, String value) throws InterchangeExceptions
    {
        if (PROPERTY_VALUE.equals(name))
        {
            // Replaces rather than appends, so only the last TimeoutValue delivered is kept.
            m_value = value;
        }
     }

    public void open() throws InterchangeExceptions
    {
        m_timeout = new ModelTimeout();
    }    

    public void close() throws InterchangeExceptions 
    {
        if (m_timeout != null)
        {
            // No getDelegate override exists here, so this is the ModelService delegate held by
            // the base class.
            ModelService m =  (ModelService)super.getDelegate();
            m.setTimeout(m_timeout);
            m_timeout.setType(m_type);
            m_timeout.setValue(m_value);
        }
    }
}
