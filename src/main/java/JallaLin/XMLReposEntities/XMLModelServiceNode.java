/*
 * Fills in a ModelService from a ServiceNode element, either reusing a ModelService already
 * supplied as delegate or creating one under a supplied ModelProcess. setProperty gathers six text
 * settings, three for the Reg business object and three for the Cmp one, and close copies each one
 * received onto the service. getDelegate returns the service, and reset clears the gathered text
 * so the handler can be reused.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.ModelService;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Handles the processing of a ServiceNode XML node.  Child tags are handled
 * by the classes listed in HANDLER_CLASS_NAMES; the allowed child tags are
 * ProcessStep, WaitTimeout and CorrelationSet.
 */
public class XMLModelServiceNode extends XMLBaseProcessor
{
    //
    //------------------------- MEMBER VARIABLES -----------------------------------
    //
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    /**
     * Matching order: ProcessStep goes to XMLModelProcessStep, WaitTimeout to XMLModelTimeout and
     * CorrelationSet to XMLCorrelationSet.
     */
    private static final String[] CHILD_TAG_NAMES = {"ProcessStep", "WaitTimeout", "CorrelationSet"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelProcessStep", "XMLModelTimeout", "XMLCorrelationSet"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

    private static final String PROPERTY_REG_BUS_OBJ_NAME = "RegBusObjName";
    private static final String PROPERTY_REG_BUS_OBJ_VERB = "RegBusObjVerb";
    private static final String PROPERTY_REG_BUS_OBJ_REF_NAME = "RegBusObjRefName";

    private static final String PROPERTY_CMP_BUS_OBJ_NAME = "CmpBusObjName";
    private static final String PROPERTY_CMP_BUS_OBJ_VERB = "CmpBusObjVerb";
    private static final String PROPERTY_CMP_BUS_OBJ_REF_NAME = "CmpBusObjRefName";

    /**
     * The six property tag names passed to the base constructor; each has its own field and branch
     * in setProperty.
     */
    private static final String[] PROPERTY_TAG_NAMES = {PROPERTY_REG_BUS_OBJ_NAME, 
                        PROPERTY_REG_BUS_OBJ_VERB, PROPERTY_REG_BUS_OBJ_REF_NAME,
                         PROPERTY_CMP_BUS_OBJ_NAME, PROPERTY_CMP_BUS_OBJ_VERB, PROPERTY_CMP_BUS_OBJ_REF_NAME};

    private String m_regBusObjName;
    private String m_regBusObjVerb;
    private String m_regBusObjRefName;

    private String m_cmpBusObjName;
    private String m_cmpBusObjVerb;
    private String m_cmpBusObjRefName;

    /**
     * Set by open and cleared by removeDelegate; reset does not touch it.
     */
    private ModelService m_serviceNode;     

    //
    //--------------------------- METHODS ------------------------------------------
    //
    /**
    * XMLModelServiceNode constructor comment.
    */
    public XMLModelServiceNode() 
    {
         super(m_processorFactory, PROPERTY_TAG_NAMES); 
    }

    public void reset()
    {
        m_regBusObjName = null;
        m_regBusObjVerb = null;
        m_regBusObjRefName = null;

        m_cmpBusObjName = null;
        m_cmpBusObjVerb = null;
        m_cmpBusObjRefName = null;
    }

     public void setProperty(String name, String value) throws InterchangeExceptions
     {
        if (PROPERTY_REG_BUS_OBJ_NAME.equals(name))
        {
            // Text for a name is combined with any earlier text through append instead of
            // replacing it.
            m_regBusObjName = append(m_regBusObjName, value);
        }
        else if (PROPERTY_REG_BUS_OBJ_VERB.equals(name))
        {
            m_regBusObjVerb = append(m_regBusObjVerb, value);
        }
        else if (PROPERTY_REG_BUS_OBJ_REF_NAME.equals(name))
        {
            m_regBusObjRefName = append(m_regBusObjRefName, value);
        }       
       // The Cmp names are tested in a second chain; since all six names differ, at most one
       // branch across both chains matches a call.
       if (PROPERTY_CMP_BUS_OBJ_NAME.equals(name))
       {
           m_cmpBusObjName = append(m_cmpBusObjName, value);
       }
       else if (PROPERTY_CMP_BUS_OBJ_VERB.equals(name))
       {
           m_cmpBusObjVerb = append(m_cmpBusObjVerb, value);
       }
       else if (PROPERTY_CMP_BUS_OBJ_REF_NAME.equals(name))
       {
           m_cmpBusObjRefName = append(m_cmpBusObjRefName, value);
       }       
     }

     public void open() throws InterchangeExceptions
     {
         Object delegate = super.getDelegate();
         // A ModelService delegate is reused as is, keeping its values unless close overwrites
         // them; a ModelProcess delegate gets a new service, and any other delegate leaves
         // m_serviceNode unassigned.
         if (delegate instanceof ModelService)
         {
             m_serviceNode = (ModelService)delegate;
         }
         else if (delegate instanceof ModelProcess)
         {
              m_serviceNode = new ModelService((ModelProcess)delegate);
         }
     }

    public void close() throws InterchangeExceptions
    {
       // Settings never received stay null and are skipped; the Cmp fields go to the setCompBusObj
       // setters. close relies on open having set m_serviceNode.
       if (m_regBusObjName != null)
       {
           m_serviceNode.setRegBusObjName(m_regBusObjName);
       }

       if (m_regBusObjVerb != null)
       {
           m_serviceNode.setRegBusObjVerb(m_regBusObjVerb);
       }
       if (m_regBusObjRefName != null)
       {
           m_serviceNode.setRegBusObjRefName(m_regBusObjRefName);
       }

       if (m_cmpBusObjName != null)
       {
           m_serviceNode.setCompBusObjName(m_cmpBusObjName);
       }

       if (m_cmpBusObjVerb != null)
       {
           m_serviceNode.setCompBusObjVerb(m_cmpBusObjVerb);
       }
       if (m_cmpBusObjRefName != null)
       {
           m_serviceNode.setCompBusObjRefName(m_cmpBusObjRefName);
       }
    }
     
   /**
    * Returns the service rather than the base delegate.
    */
   public Object getDelegate() 
   {
      return m_serviceNode;
   }

   public void removeDelegate() 
   {
      m_serviceNode = null;
      super.removeDelegate();
   }
}
