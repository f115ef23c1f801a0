/*
 * Applies a Name attribute straight to the ModelStructureElement held by the base class as
 * delegate, with ModelElement children handled by XMLModelElement. With no open, close or
 * getDelegate override, no new model object is made here.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelStructureElement;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelStructureElement extends XMLBaseProcessor
{
    
    private static final String copyright = "(C) Copyright Northwind Software 1997, 2003.";

    private static final String[] CHILD_TAG_NAMES = {"ModelElement"};
    private static final String[] HANDLER_CLASS_NAMES = {"XMLModelElement"};
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
    
    private static final String ATTRIBUTE_NAME = "Name";
    
    /**
     * Create an instance of the XMLModelStructureElement class
     */
    public XMLModelStructureElement() 
    {
        super(m_processorFactory, null);
    }

        
    public void setAttribute(String name, String value) throws InterchangeExceptions 
    {
       // Other attributes are ignored; the name is set as soon as the attribute arrives.
       if (ATTRIBUTE_NAME.equals(name))
       {
           ModelStructureElement m = (ModelStructureElement)super.getDelegate();
           m.setName(value);
       }
    }
}
