package PrineVel.XMLServices;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;

import Server.RepositoryServices.ReposBusObjSpecAttr;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Class is used to write xml document describing dependencies for a business object.
 */
public class BODependencyWriter extends XMLDOMBase
{
	/**
	 * Constant containing Constant for copyright notice
	 */
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	//Members
	private ReposBusObjSpecAttr reposAttr;
    private Element eParent;

	/**
	 * private class that implements the ErrorHandler interface
	 */
	private class BDKErrorHandler implements ErrorHandler
	{
		public void warning(SAXParseException ex)
		{
			//Collect the warning message
			Vector params = new Vector(2);
			  params.addElement(ex.getMessage());
		}

		public void error(SAXParseException ex) throws SAXException
		{
			//Collect the error message
			Vector params = new Vector(2);
			params.addElement(ex.getMessage());
		}

		public void fatalError(SAXParseException ex) throws SAXException
		{
			//Collect the fatal error message
			Vector params = new Vector(2);
			params.addElement(ex.getMessage());

		}
	}


    /**
     * The only constructor for BODependencyWriter
     */
    public BODependencyWriter() throws XMLException
    {
    	// The Description element built here is the default parent for every written object, and
    	// setDescription sets its attributes.
    	Element domRoot = createDOM("DependencyAnalysis");
		setAttribute(domRoot,"Name","DependencyAnalysis.xml");
		setAttribute(domRoot,"Version","1.0.0");
		eParent = addElement(domRoot,"Description",null);
    }


    /**
     * Sets the repository attribute used to look up sub business objects.
     *
     * @param attr the repository attribute
     */
	public void setParams (ReposBusObjSpecAttr attr)
	{
		reposAttr = attr;
    }

    public void convertToXml( Enumeration enumObj, int type )
		throws XMLException
	{
		while ( enumObj.hasMoreElements() )
		{
			String name = (String) enumObj.nextElement();
			writeObj(eParent,name,type);
		}
	}
    public Element writeObj(Element parent, String name, int type)
    throws XMLException
 	{
 		// A null parent attaches the object directly under the Description element.
 		if(parent == null)
         parent = eParent;

    	Element eObject = addElement(parent,"Object",null);
    	setAttribute(eObject,"name", name);
		setAttribute(eObject,"type", type);

		return eObject;
 	}
	public void setDescription(String name, String type, long direction, long depth)
		throws XMLException
	{
		setAttribute(eParent,"name",name);
		setAttribute(eParent,"type",type);
		setAttribute(eParent,"direction",direction);
		setAttribute(eParent,"depth",depth);
	}
    /**
     * Writes each named object under parent, then recurses into its sub business objects. depth
     * counts levels: depth 1 writes only the named objects, depth 2 adds their direct sub objects,
     * and depth 0 or less writes nothing. hashList holds the names on the current path, so an
     * object already being expanded higher up is not expanded again, which stops endless cycles.
     */
    public void writeOutBODependencies(Enumeration enumObj , Element parent, long depth, Hashtable hashList)
    	throws RepositoryException, XMLException
	{
		// each recursion level consumes one depth step; an object is only
		//   expanded if it is not already in the dependency list

		depth --;
		while (enumObj.hasMoreElements() && (depth > -1))
		{
			String name = (String) enumObj.nextElement();
			if (!hashList.contains(name))
			{
				hashList.put(name,name);
      	// element needs to be a child of the parent element
        Element objElement= writeObj(parent, name,12);
        // reposAttr must be set through setParams before this runs.
        Enumeration enumChildObj = reposAttr.retrieveSubBOs(name);
        writeOutBODependencies(enumChildObj,objElement,depth,hashList);
		  // Removing the name once its subtree is done lets the same object appear again on a
		  // different branch.
		  hashList.remove(name);
			}
		}
	}
}
