/*
 * Builds a Transition link in the enclosing ModelProcess and gives it a guard when a
 * GuardCondition property is present. open creates the Transition, setProperty collects the guard
 * text, and close wraps that text in a Condition set as the guard. getDelegate returns the
 * Transition, and Link children are handled by XMLModelLink.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Condition;
import Model.ModelLink;
import Model.ModelProcess;
import Model.Transition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelTransitionLink extends XMLBaseProcessor 
{
  //
  //------------------------- MEMBER VARIABLES -----------------------------------
  //
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"Link"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelLink"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

    
    private static final String PROPERTY_GUARD_CONDITION = "GuardCondition";
 

    private static final String[] PROPERTY_TAG_NAMES = {PROPERTY_GUARD_CONDITION};

    String  m_guardCondition;

    private Transition m_transitionLink;
    //
    //--------------------------- METHODS ------------------------------------------
    //
    /**
    * XMLModelTransitionLink constructor comment.
    */
    public XMLModelTransitionLink() 
    {
       super(m_processorFactory, PROPERTY_TAG_NAMES);
    }
    
    public void reset()
    {
        m_guardCondition = null;
    }
    
     public void setProperty(String name, String value) throws InterchangeExceptions
     {
        if (PROPERTY_GUARD_CONDITION.equals(name))
        {
            // Pieces of guard text are combined through append rather than overwritten.
            m_guardCondition = append(m_guardCondition, value);
        }
     }

     public void open() throws InterchangeExceptions
     {
        m_transitionLink = new Transition((ModelProcess)super.getDelegate());
     }

     public void close() throws InterchangeExceptions 
     {
         // With no GuardCondition the link gets no guard; otherwise the text is stored twice, as a
         // Condition object and, through the ModelLink cast, as plain text.
         if (m_guardCondition != null)
         {
           Condition c = new Condition(m_transitionLink);
           c.setConditionExpression(m_guardCondition);
           m_transitionLink.setGuard(c);
            ((ModelLink)m_transitionLink).setGuardCondition(m_guardCondition);
         }
     }


    public Object getDelegate() 
    {
        return m_transitionLink;
    } 

   public void removeDelegate() 
   {
      // Drops the Transition before the base class clears its own delegate.
      m_transitionLink = null;
      super.removeDelegate();
   } 
}
