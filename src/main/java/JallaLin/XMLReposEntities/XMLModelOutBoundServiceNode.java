/*
 * Builds a ModelSendCall under the enclosing ModelProcess and records whether the call is
 * synchronous. open creates the call, setAttribute reads Sync, close stores the flag on the call,
 * and getDelegate returns the call instead of the process; ServiceNode children are handled by
 * XMLModelServiceNode.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.ModelSendCall;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelOutBoundServiceNode extends XMLBaseProcessor 
{
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"ServiceNode"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelServiceNode"};
    private static final XMLProcessorFactory m_processorFactory = 
            new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

    private ModelSendCall m_outBoundServiceNode;
    private boolean m_isSync;
    
    private static final String ATTRIBUTE_NAME = "Sync";

    public XMLModelOutBoundServiceNode() 
    {
        super(m_processorFactory, null);
    }

    public void reset()
    {
        // Sync starts as true for each element.
        m_isSync = true;
    }
    
    public void setAttribute(String name, String value) throws InterchangeExceptions 
    {
       if (ATTRIBUTE_NAME.equals(name))
       {
           // Only the exact text false turns sync off; False, no or an empty value leave it true.
           if ("false".equals(value))
           {
               m_isSync = false;
           }
       }
    }

    public void open() throws InterchangeExceptions 
    {
        m_outBoundServiceNode = new ModelSendCall((ModelProcess)super.getDelegate());
    }

    public void close() throws InterchangeExceptions 
    {
        m_outBoundServiceNode.setSync(m_isSync);
    }

    public Object getDelegate() 
    {
        return m_outBoundServiceNode;
    }     

    public void removeDelegate() 
    {
        m_outBoundServiceNode = null;
        super.removeDelegate();
    } 
}
