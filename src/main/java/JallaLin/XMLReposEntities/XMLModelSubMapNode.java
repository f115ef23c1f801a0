/*
 * Creates a SubMap under the enclosing ModelProcess and names it from the SubMapName attribute.
 * setAttribute records the name and type, open builds the SubMap and applies the name, and
 * getDelegate returns the SubMap; ActionNode children are handled by XMLModelActionNode.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.SubMap;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelSubMapNode extends XMLBaseProcessor 
{
    public XMLModelSubMapNode() 
    {
        super(m_processorFactory, null);
    }

    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"ActionNode"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelActionNode"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
    private static final String ATTRIBUTE_NAME = "SubMapName";
    private static final String ATTRIBUTE_TYPE = "SubMapType";

    private String      m_name;
    private String      m_type;
    private SubMap m_subMapNode;
    
   /**
    * Clears both recorded attributes so one missing from the next element reads as null.
    */
   public void reset()
   {
      m_name = null;
      m_type = null;
   }
   
   public void setAttribute(String name, String value) throws InterchangeExceptions
   {
      if (ATTRIBUTE_NAME.equals(name))
      {
         m_name = value;
      }
      else if (ATTRIBUTE_TYPE.equals(name))
      {
          m_type = value;
      }
   }

   /**
    * The name must already be recorded when open runs; without SubMapName, setSubMapName receives
    * the null left by reset.
    */
   public void open() throws InterchangeExceptions
   {
      m_subMapNode =  new SubMap((ModelProcess)super.getDelegate());
      m_subMapNode.setSubMapName(m_name);
   }

    public Object getDelegate() 
    {
        return m_subMapNode;
    } 

    public void removeDelegate() 
    {
       m_subMapNode = null;
       super.removeDelegate();
    } 
}
