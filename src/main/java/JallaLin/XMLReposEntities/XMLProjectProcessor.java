/*
 * Built only through createInstance, with the ReposProject it fills. startElement takes the SAX
 * element arguments but reads just the two attributes, ignoring the namespace and element name, so
 * nesting and tag names play no part.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;

import Server.RepositoryServices.ReposProject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a project definition document into its ReposProject: every element that carries a Name
 * and a Type attribute becomes (or finds) the project element of that name and type.
 */
public class XMLProjectProcessor extends XMLBaseProcessor
{
	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_TYPE = "Type";

	private final ReposProject m_project;

	private XMLProjectProcessor(ReposProject project)
	{
		super(null, null, null);
		m_project = project;
		setDelegate(project);
	}

	public static XMLProjectProcessor createInstance(ReposProject project)
	{
		return new XMLProjectProcessor(project);
	}

	public void startElement(String uri, String name, String qname, Attributes attributes) throws SAXException
	{
		String elementName = attributes.getValue(ATTRIBUTE_NAME);
		String elementType = attributes.getValue(ATTRIBUTE_TYPE);
		// An element lacking either attribute is skipped. The result of getElementInstance is not
		// kept, so the call matters only for what it does to the project.
		if (elementName != null && elementType != null)
			m_project.getElementInstance(elementName, elementType);
	}
}
