/*
 * Builds a RepeatedActivity, a repeat node wrapping a new child ModelProcess, from an iterator XML
 * element. open creates the node under the enclosing ModelProcess delegate, setProperty collects
 * the iterator settings as text, and close copies each collected setting onto the node.
 * getDelegate returns the node rather than the process, and CompositeNode children are handled by
 * XMLModelCompositeNode. reset clears the collected text so the instance can be reused.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.RepeatedActivity;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelIteratorNode extends XMLBaseProcessor
{
  //
  //
  //------------------------- MEMBER VARIABLES -----------------------------------
  //
  private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

  /**
   * Child tags and handler classes are given in matching order, so both arrays must keep the same
   * length and alignment when entries are added.
   */
  private static final String[] CHILD_TAG_NAMES = {"CompositeNode"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelCompositeNode"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);


  private static final String PROPERTY_ITERATOR_VARIABLE = "IteratorVariable";
  private static final String PROPERTY_BUSINESS_OBJ = "ThruThisObject";
  private static final String PROPERTY_START = "Start";
  private static final String PROPERTY_CONDITION = "Condition";
  private static final String PROPERTY_INCREMENT = "Increment";
  private static final String PROPERTY_ATTRIBUTE_ITERATOR_TYPE = "IteratorType";

  /**
   * Both name lists go to the base constructor; IteratorType is listed as a property attribute,
   * yet setProperty handles it alongside the tag properties.
   */
  private static final String[] PROPERTY_TAG_NAMES = {PROPERTY_ITERATOR_VARIABLE, 
             PROPERTY_BUSINESS_OBJ, PROPERTY_START, PROPERTY_CONDITION, PROPERTY_INCREMENT};
  private static final String[] PROPERTY_ATTRIBUTE_TAG_NAMES = {PROPERTY_ATTRIBUTE_ITERATOR_TYPE};

  private String             m_iteratorType;
  private String             m_iteratorVariable;
  private String             m_businessObj;
  private String             m_start;
  private String             m_condition; 
  private String             m_increment;

  /**
   * Created in open, read by close and getDelegate, and cleared by removeDelegate.
   */
  private RepeatedActivity        m_itertorNode;
  //
  //
  //--------------------------- METHODS ------------------------------------------
  //
  /**
  * XMLModelIteratorNode constructor.
  */
  public XMLModelIteratorNode() 
  {
         super(m_processorFactory, PROPERTY_TAG_NAMES, PROPERTY_ATTRIBUTE_TAG_NAMES); 
  }

  /**
   * Clears only the collected text; m_itertorNode is replaced on the next open.
   */
  public void reset()
  {
      m_iteratorType = null;
      m_iteratorVariable = null;
      m_businessObj = null;
      m_start = null;
      m_condition = null;
      m_increment = null;
 } 

 public void setProperty(String name, String value) throws InterchangeExceptions
 {
     if (PROPERTY_ATTRIBUTE_ITERATOR_TYPE.equals(name))
    {
        // Each setting is combined with earlier text through append rather than overwritten.
        m_iteratorType = append(m_iteratorType, value);
    }
    else if (PROPERTY_ITERATOR_VARIABLE.equals(name))
    {
        m_iteratorVariable = append(m_iteratorVariable, value);
    }
    else if (PROPERTY_BUSINESS_OBJ.equals(name))
    {
        m_businessObj = append(m_businessObj, value);
    }
    else if (PROPERTY_START.equals(name))
    {
        m_start = append(m_start, value);
    }
    else if (PROPERTY_CONDITION.equals(name))
    {
        m_condition = append(m_condition, value);
    }
    else if (PROPERTY_INCREMENT.equals(name))
    {
        m_increment = append(m_increment, value);
    }
 }

  public void open() throws InterchangeExceptions
  {
      // The enclosing process serves both as the parent and, through getProcess, as the diagram
      // for the new child process.
      ModelProcess mp = (ModelProcess)super.getDelegate();
      ModelProcess child = new ModelProcess(mp.getProcess());

      m_itertorNode = new RepeatedActivity(mp, child);
  }

  public void close() throws InterchangeExceptions 
  {
    // Settings never received stay null and are skipped; close needs open to have run, since
    // m_itertorNode is used without a check.
    if (m_iteratorType != null)
    {
        m_itertorNode.setIteratorType(m_iteratorType);
    }
    if (m_iteratorVariable != null)
    {
        m_itertorNode.setIteratorVariable(m_iteratorVariable);
    }

    if (m_businessObj != null)
    {
        m_itertorNode.setIteratorBusinessObj(m_businessObj);
    }
    if (m_condition != null)
    {
        m_itertorNode.setIteratorCondition(m_condition);
    }
    if (m_start != null)
    {
        m_itertorNode.setIteratorStart(m_start);
    }
    if (m_increment != null)
    {
        m_itertorNode.setIteratorIncrement(m_increment);
    }
  }

  public Object getDelegate() 
  {
      return m_itertorNode;
  } 

  public void removeDelegate() 
  {
      // Drops this node before the base class clears its own delegate.
      m_itertorNode = null;
      super.removeDelegate();
  } 
}
