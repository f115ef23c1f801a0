package PrineVel.xbom.bo;

import PrineVel.io.CxStreamTokenizer;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

//
// Business Object parsing using BusObj Handler
//
public class BusObjStreamReader
	implements BusObjSpecConstants
{

    // Static Vars
    private final static String copyright = "(C) Copyright Acme Widgets 1997, 2003.";

    /**
     * Stream token that stands for a null attribute value. Any other token is passed on as it is.
     */
    private final static String CX_IGNORE = "CxIgnore";
    /**
     * Stream token that stands for an empty string value.
     */
    private final static String CX_BLANK  = "CxBlank";
    

    /**
     * Byte that separates fields in the stream. The tokenizer decodes the text between delimiters
     * as UTF-8.
     */
    private final static byte TOKEN_DELIMITER = 0x03;
    
    // Business Object Header Tag
    private final static String BO_HEADER = "BusinessObject";



    // Instance Vars
    private final BusObjSchema m_bsDir;
    private final BusObjHandler m_delegate;

    //
    // Private Static Classes
    //
    static class BusObjInfo 
    {
	String m_name;
	String m_version;
        String m_verb;
	String m_locale;
	boolean m_delta;
	int m_attrNum;

	/**
	 * Arguments follow the stream field order (name, version, delta, verb, locale, attribute
	 * count). Delta is true only for "true" in any case. A non-numeric count throws
	 * NumberFormatException, not BusObjDocumentException.
	 */
	BusObjInfo(String name, String version, String delta, 
		   String verb, String locale, String attrNum) 
	{
	    m_name = name;
	    m_version = version;
            m_verb = verb;
	    m_locale = locale;
	    m_delta = Boolean.valueOf(delta).booleanValue();
	    m_attrNum = Integer.parseInt(attrNum);
	}

    }

    // Constructor
    public BusObjStreamReader(BusObjSchema bsDir, BusObjHandler delegate)
    {
	// Save our args
	m_bsDir = bsDir;
	m_delegate = delegate;
    }

    /**
     * Reads one top-level object: header first, then the body in spec order. The handler gets the
     * begin event before any attribute and the end event last.
     */
    public void read(InputStream input)
	throws BusObjDocumentException, IOException
    {
	// Construct the CxStreamTokenizer
	CxStreamTokenizer tokens = new CxStreamTokenizer(input,
							 TOKEN_DELIMITER,
							 "UTF-8");

	// Parse top-level Business Object Header and metadata
	BusObjInfo boInfo = getBusObjInfo(tokens);
	String boType = boInfo.m_name;

	// Build our Initial BusObjContext
	BusObjContext context = 
	    new BusObjContext(m_bsDir.getBusObjSpecDefinition(boType),
			      boType);
	    

	// Begin Business Object Definition
	m_delegate.onBusObjDefinitionBegin(context,
					   boInfo.m_version,
					   boInfo.m_verb,
					   boInfo.m_locale,
					   boInfo.m_delta);

	// Parse the Business Object Recursively
	readBusObj(tokens, context);

	// End the Business Object Definition
	m_delegate.onBusObjDefinitionEnd(context);

    }

    /**
     * Consumes exactly seven tokens: the literal header, then six info fields.
     */
    private BusObjInfo getBusObjInfo(CxStreamTokenizer tokens)
	throws BusObjDocumentException, IOException
    {
	// Parse/Verify Header String
	String sHeader = tokens.nextToken();
	if ((!BO_HEADER.equals(sHeader)))
	    throw new BusObjDocumentException("Invalid Business Object header "
					      + "\"" 
					      + sHeader 
					      + "\"");

	// Parse the Business Object Info
	BusObjInfo boInfo = 
	    new BusObjInfo(tokens.nextToken(),
			   tokens.nextToken(),
			   tokens.nextToken(),
                           tokens.nextToken(),
			   tokens.nextToken(),
			   tokens.nextToken());

	// Get Name and Number of Attributes
	String name = boInfo.m_name;

	// Validate the number of attributes while we're here
	Collection boAttributes = 
	    m_bsDir.getBusObjSpecDefinition(name).getAttributes();
	// The body carries no attribute names, so tokens match attributes only by position. A count
	// that differs from the spec would shift every later value, so it is rejected here.
	if (boAttributes.size() != boInfo.m_attrNum)
	    throw new BusObjDocumentException("Wrong number of attributes "
					      + "for child Business "
					      + "Object type "
					      + "\"" 
					      + name
					      + "\"");

	// Return the BusObjInfo
	return boInfo;
    }

    private void readBusObj(CxStreamTokenizer tokens, BusObjContext context)
	throws BusObjDocumentException, IOException
    {
	// Lookup our matching business object spec
	BusObjSpecDefinition bs = context.getBusObjDefinition();

	// Read each business object attribute in order
	Iterator it = bs.getAttributes().iterator();
	// Spec attribute order defines the token order. Changing the iteration order breaks every
	// existing stream.
	while (it.hasNext())
	{
	    BusObjSpecAttribute attr = (BusObjSpecAttribute)it.next();
	    if (attr.isBusObj())
		readChildAttribute(tokens, context, attr);
	    else
		readDataAttribute(tokens, context, attr);
        }
    }

    private void readDataAttribute(CxStreamTokenizer tokens,
				   BusObjContext context,
				   BusObjSpecAttribute attr)
        throws BusObjDocumentException, IOException
    {
	// Grab our next token/value
	String value = tokens.nextToken();
        
	// Check for null/blank string values
	if (CX_IGNORE.equals(value))
	    value = null;
	else
	if (CX_BLANK.equals(value))
	    value = "";

	// Send attribute info to the handler object
	m_delegate.onBusObjAttribute(context, 
                                     attr.getOrdinalPosition(),
                                     value);
    }

    /**
     * Reads a count token, then that many child records. Each record is a header, a body and one
     * trailing token.
     */
    private void readChildAttribute(CxStreamTokenizer tokens,
				    BusObjContext context,
				    BusObjSpecAttribute attr)
        throws BusObjDocumentException, IOException
    {
	// Grab the count of our new child definitions
	int count = Integer.parseInt(tokens.nextToken());

	int pos = attr.getOrdinalPosition();
	// The child body is read with the spec named by the attribute type. The name in each child
	// header only drives the attribute-count check.
	BusObjSpecDefinition bs = 
	    m_bsDir.getBusObjSpecDefinition(attr.getTypeDesc());

        // With a zero count the handler receives a null child context, and no child records
        // follow.
        BusObjContext childContext = 
            (count == 0) ? null : new BusObjContext(bs, attr.getName());

	// Start definition of new child
	m_delegate.onBusObjChildDefinitionBegin(context,
						pos,
                                                childContext,
						count);
	
	for (int i=0; i < count; i++)
	{

	    // Retrieve the next business object header information
	    BusObjInfo boInfo = getBusObjInfo(tokens);

	    // Indicate beginning of new child object
	    m_delegate.onBusObjChildObjectBegin(childContext,
                                                i,
						boInfo.m_version,						
						boInfo.m_verb,
						boInfo.m_delta);

	    // Recursively parse child object
	    readBusObj(tokens, childContext);

	    // Indicate end of current child object
	    m_delegate.onBusObjChildObjectEnd(childContext);

	    // Parse any remaining token (end of record delimeter)
	    tokens.nextToken();
	}

	// Indicate we've finished the definition of this child
	m_delegate.onBusObjChildDefinitionEnd(context, childContext);
    }
}
