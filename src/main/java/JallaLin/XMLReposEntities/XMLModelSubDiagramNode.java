/*
 * Creates an Activity for a sub-diagram: open takes the enclosing ModelProcess delegate, builds a
 * child ModelProcess on that process's diagram, and wraps parent and child in the Activity.
 * getDelegate then returns the Activity, and CompositeNode children are handled by
 * XMLModelCompositeNode.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Activity;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelSubDiagramNode extends XMLBaseProcessor 
{
    public XMLModelSubDiagramNode() 
    {
        // m_processorFactory is static, so it is already built when this constructor runs even
        // though it is declared below.
        super(m_processorFactory, null);
    }
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"CompositeNode"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelCompositeNode"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

    private Activity m_subdiagramNode;

    public void open() throws InterchangeExceptions
    {
        ModelProcess mp = (ModelProcess)super.getDelegate();
        ModelProcess child = new ModelProcess(mp.getProcess());
        m_subdiagramNode = new Activity(mp, child);
    }

    public Object getDelegate() 
    {
        return m_subdiagramNode;
    } 

   public void removeDelegate() 
   {
      m_subdiagramNode = null;
      super.removeDelegate();
   } 
}
