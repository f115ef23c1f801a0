package Server.RepositoryServices;

import PrideTia.IModelActivityElementPOA;

import Model.ModelActivityElement;
import Model.ModelElement;

/**
 * The editor element interface provides the methods for accessing the objects in the editor model.
 *
 */
public class IdlModelActivityElement extends IModelActivityElementPOA{
/**
 * A container for the <code>ModelElement</code>
 */
private ModelActivityElement element;
private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

/**
 * Every method forwards to the wrapped element, so a null element fails on first use.
 */
public IdlModelActivityElement(ModelActivityElement element) {
  this.element = element;
}


/**
 * Get the element type
 */
public int IgetType()
{
	return element.getType();
}


/**
 * Get the element id
 */
public int IgetId()
{
	return element.getId();
}


/**
 * Set the element label
 */
public void IsetLabel(String lbl)
{
	element.setLabel(lbl);
}


/**
 * Get the element label
 */
public String IgetLabel()
{
	return(element.getLabel());
}


/**
 * Set the element description
 */
public void IsetDescription(String desc)
{
	((ModelElement)element).setDescription(desc);
}

/**
 * Get the element description
 */
public String IgetDescription()
{
	// The description is read and written through ModelElement. The element must therefore also be
	// a ModelElement, or the cast throws ClassCastException.
	return(((ModelElement)element).getDescription());
}



}
