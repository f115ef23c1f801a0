/*
 * Prints one text line for each BusObjHandler event to the wrapped stream, giving a readable trace
 * of a parsed business object. Readers such as BusObjXMLReader call these methods in document
 * order, so each child object appears between a "<type ...>" line and a "</type>" line, after the
 * "BusObjCount" line of the attribute that holds it. The two end-of-definition events print
 * nothing, so a group's end leaves no mark in the trace.
 */
package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSpecAttribute;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Handler that prints a readable trace of parse events to the given stream.
 */
public class BusObjStreamWriter
    implements BusObjHandler
{

    // Static Vars
    private final static String copyright = "(C) Copyright Acme Widgets 1997, 2003.";


    // Instance Vars
    private final PrintStream m_out;


    // Constructor
    public BusObjStreamWriter(OutputStream out)
    {
	// Every handler method writes through this PrintStream; this class never closes it, so the
	// caller keeps ownership of out.
	m_out = new PrintStream(out);
    }

    // BusObjHandler Implementation
    public void onBusObjDefinitionBegin(BusObjContext context,
					String version,
					String verb,
					String locale,
					boolean delta)
        throws BusObjDocumentException
    {
        m_out.println("* BusObj: " 
                           + context.getType() +
                           ", version = "
                           + version +
                           ", verb = " 
                           + verb + ", locale = " 
                           + locale +
                           ", delta = " + delta);
    }

    public void onBusObjAttribute(BusObjContext context,
                                  int ordinalPosition,
                                  String value)
        throws BusObjDocumentException
    {
        // The ordinal position selects the schema attribute whose name is printed; for example,
        // position 2 naming "Name" with value "abc" prints "*[2] - Name=abc.".
        BusObjSpecAttribute attr = context.getAttribute(ordinalPosition);

        m_out.print("*[" + ordinalPosition + "] - "
                         + attr.getName());
        // Only a null value prints "is null"; an empty string prints "=." instead.
        if (value == null) {
            m_out.println(" is null.");
        } else {
            m_out.println("=" + value + ".");
        }
    }

    public void onBusObjChildDefinitionBegin(BusObjContext context, 
					     int ordinalPosition,
                                             BusObjContext childContext,
                                             int count)
        throws BusObjDocumentException
    {
        BusObjSpecAttribute attr = context.getAttribute(ordinalPosition);

        m_out.print("*[" + ordinalPosition + "] - "
                         + attr.getName());

        // A group with no objects still prints a line, for example "*[3] - Items, BusObjCount: 0".
        m_out.println(", BusObjCount: " + count);
    }

    public void onBusObjChildDefinitionEnd(BusObjContext context,
                                           BusObjContext childContext)
        throws BusObjDocumentException
   {
   }

    public void onBusObjChildObjectBegin(BusObjContext childContext, 
                                         int index,
					 String version,
					 String verb,
				 	 boolean delta)
    throws BusObjDocumentException
    {
        // The delta flag is received but not printed, and no locale reaches child objects.
        m_out.println("<"  
                      + childContext.getType()
                      + " index = "
                      + index
                      + ", version = "
                      + version +
                      ", verb = "
                      + verb
			   + ">");  
    }


    public void onBusObjChildObjectEnd(BusObjContext childContext)
        throws BusObjDocumentException
    {
	m_out.println("</"
                           + childContext.getType()
                           + ">");
    }

    public void onBusObjDefinitionEnd(BusObjContext context)
        throws BusObjDocumentException
    {
    }

}
