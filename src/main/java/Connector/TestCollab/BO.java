package Connector.TestCollab;

import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectSpec;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.util.Enumeration;
import java.util.StringTokenizer;

import tcl.lang.InternalRep;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclNumArgsException;
import tcl.lang.TclObject;
import tcl.lang.TclString;

/**
	BO command
	@see #usage
*/

public class BO extends TestCollabCommand
{
	public static final String 
		copyrights1 =  "Licensed Material - Property of IBM " +
                      "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.",
     copyrights = 	    "Licensed Material - Property of IBM " +
                      "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Subscripts are written in parentheses straight after an attribute name, as in "items(2)".
	 */
	private static final String SUBSCRIPT_START = "(";
	private static final String SUBSCRIPT_END = ")";
	/**
	 * Marks a name with no subscript. It is also the value getattrcount returns for an attribute
	 * that is not a container.
	 */
	private static final int SUBSCRIPT_NONE = -1;

	/**
	 * Separates the parts of a dotted attribute path, as in "addr.street".
	 */
	private static final String FIELD_SEPARATOR = ".";
	
	public BO(Application app)
	{
		super("bo", app);
		setUsage("create", "name verb ?attr value ...?");
		setUsage("setattr", "$bo attr value");
		setUsage("getattr", "$bo attr");
		setUsage("getattrcount", "$bo attr");
		setUsage("getkeyattrnames", "$bo");
		setUsage("setverb", "$bo verb");
		setUsage("getverb", "$bo");
		setUsage("equals", "$bo1 $bo2");
		setUsage("print", "?-keys? $bo");
	}

	/**
	 * argv[0] is the command name and argv[1] the subcommand. Any exception from a subcommand is
	 * turned into a TclException carrying its text, so scripts see it as a normal Tcl error.
	 */
	public void cmdProc(Interp interp, TclObject[] argv)
		throws TclException
	{
		if (argv.length <= 1) 
			usage(interp);

		String cmd = argv[1].toString();
		try {
			if (cmd.equals("create"))
				create(interp, argv);
			else if (cmd.equals("setattr"))
				setAttr(interp, argv);
			else if (cmd.equals("getattr"))
				getAttr(interp, argv);
			else if (cmd.equals("getattrcount"))
				getAttrCount(interp, argv);
			else if (cmd.equals("setverb"))
				setVerb(interp, argv);
			else if (cmd.equals("getverb"))
				getVerb(interp, argv);
			else if (cmd.equals("getkeyattrnames"))
				getKeyAttrNames(interp, argv);
			else if (cmd.equals("equals"))
				equals(interp, argv);
			else if (cmd.equals("print"))
				print(interp, argv);
			else
				usage(interp);
		}
		catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}

	private final void create(Interp interp, TclObject[] argv)
		throws Exception
	{
		// The argument count must be even: "bo create Cust Create id 7" has 6 words, meaning name,
		// verb and one attribute/value pair.
		if ((argv.length  % 2) != 0) usage(interp, "create");

		String name = argv[2].toString();
		String verb = argv[3].toString();
		BusinessObject b = new BusinessObject(name);
		// The verb is set before defaults and attributes are filled in.
		b.setVerb(verb);

		// Fill in default attribute values when the
		// "wantdefaults" option is set, so that test cases
		// need not set placeholder values explicitly.

		if (super.app.getOption("wantdefaults"))
			b.setDefaultAttrValues();

		// The attribute/value pairs start at index 4 and are read two at a time.
		for (int i = 4; i < argv.length; i += 2) {
			String attrName = argv[i].toString();
			TclObject valObj = argv[i + 1];
			InternalRep rep = valObj.getInternalRep();
			Object value;
			// A value that holds a business object handle is stored as the object itself, so it
			// becomes a child object. Anything else is stored as its string form. Lists are not
			// turned into containers here.
			if (rep instanceof TclBusObj)
				value = TclBusObj.get(interp, valObj);
			else
				value = valObj.toString();
			setAttribute(b, attrName, value);
		}

		interp.setResult(TclBusObj.newInstance(b));
	}


	private final void setAttr(Interp interp, TclObject[] argv)
		throws Exception
	{
		// The count must be exactly 5, so the loop below handles a single attribute/value pair.
		if (argv.length != 5) usage(interp, "setattr");

		BusinessObject b = TclBusObj.get(interp, argv[2]);

		for (int i = 3; i < argv.length; i += 2) {
			String attrName = argv[i].toString();
			TclObject valObj = argv[i + 1];
			Object value = null;
			InternalRep rep = valObj.getInternalRep();
			if (rep instanceof TclBusObj)
				value = TclBusObj.get(interp, valObj);
			else if (rep instanceof TclList) {
				TclObject[] elements = TclList.getElements(interp, valObj);
				if (elements.length > 0) {
					CxObjectSpec spec = TclBusObj.get(interp, elements[0]).getSpecFor();
					CxObjectContainer c = new CxObjectContainer(spec);
					for (int j = 0; j < elements.length; j++)
						c.insertObject(TclBusObj.get(interp, elements[j]));
					value = c;
				}
			} else
				value = valObj.toString();
			setAttribute(b, attrName, value);
		}
	}
	
	private final void getAttr(Interp interp, TclObject[] argv)
		throws Exception
	{
		// The count must be exactly 4, so the loop reads a single attribute path.
		if (argv.length != 4) usage(interp, "getattr");
		
		BusinessObject b = TclBusObj.get(interp, argv[2]);
		for (int i = 3; i < argv.length; i += 2) {
			Object o = getAttribute(b, argv[i].toString());
			// A null attribute is returned to the script as an empty string.
			if (o == null) o = new String("");
			if (o instanceof BusinessObject) 
				interp.setResult(TclBusObj.newInstance((BusinessObject)o));
			else if (o instanceof CxObjectContainer) {
				TclObject container = TclList.newInstance();
				Enumeration objectList = ((CxObjectContainer)o).getObjectList();
				while (objectList.hasMoreElements()) {
					BusinessObject cb = (BusinessObject)objectList.nextElement();
					TclList.append(interp, container, TclBusObj.newInstance(cb));
				}
				interp.setResult(container);
			} else
				interp.setResult(TclString.newInstance(o.toString()));
		}
	}

	private final void getAttrCount(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 4) usage(interp, "getattrcount");
		
		BusinessObject b = TclBusObj.get(interp, argv[2]);
		// The name is read directly, not through getAttribute, so dotted paths and subscripts are
		// not resolved here.
		Object o = b.getAttrValue(argv[3].toString());
		if (o instanceof CxObjectContainer)
			interp.setResult(((CxObjectContainer)o).getObjectCount());
		else
			interp.setResult(SUBSCRIPT_NONE);
	}
	
	private final void setVerb(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 4) usage(interp, "setverb");
		
		BusinessObject b = TclBusObj.get(interp, argv[2]);
		
		b.setVerb(argv[3].toString());
	}
	
	private final void getVerb(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 3) usage(interp, "getverb");
		
		BusinessObject b = TclBusObj.get(interp, argv[2]);
		interp.setResult(b.getVerb());
	}

	private final void getKeyAttrNames(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 3) usage(interp, "keyattrnames");

		BusinessObject b = TclBusObj.get(interp, argv[2]);
		// Collects the key attribute names in the order the spec lists them.
		Enumeration attributeList = b.getSpecFor().getAttributeList();
		TclObject list = TclList.newInstance();
		while (attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();
			if (attr.isKeyAttr())
				TclList.append(interp, list, TclString.newInstance(attr.getName()));
		}
		interp.setResult(list);
	}

	private static final void equals(Interp interp, TclObject[] argv)
		throws Exception
	{
		// A wrong argument count raises a standard Tcl "wrong # args" error rather than the usage
		// text.
		if (argv.length != 4)
			throw new TclNumArgsException(interp, 0, argv, "equals");

		BusinessObject bo1 = TclBusObj.get(interp, argv[2]);
		BusinessObject bo2 = TclBusObj.get(interp, argv[3]);
		
		// Compare the two BusinessObjects
		
		interp.setResult(bo1.equals(bo2) ? 1 : 0);
	}

	private final void print(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length < 3 || argv.length > 4)
			throw new TclNumArgsException(interp, 0, argv, "print");

		BusinessObject bo;
		// Four words require the "-keys" option before the object. Three words dump the whole
		// object.
		if (argv.length == 4) {
			String option = argv[2].toString();
			if (option.equals("-keys")) {
				bo = TclBusObj.get(interp, argv[3]);
				printKeys(interp, bo);
			} else
				usage(interp, "print");
		} else {
			bo = TclBusObj.get(interp, argv[2]);
			interp.setResult(bo.dump());
		}
	}

	/**
	 * Writes a "Name:" line and a "Verb:" line, then one "name:type=value" line per key attribute.
	 * A null value prints as "null". An attribute missing from the object leaves its line ending
	 * at "=".
	 */
	private final void printKeys(Interp interp, BusinessObject obj)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Name: ").append(obj.getName()).append("\n");
		sb.append("Verb: ").append(obj.getVerb()).append("\n");
		Enumeration attributeList = obj.getSpecFor().getAttributeList();
		while (attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();
			if (attr.isKeyAttr()) {
				sb.append(attr.getName());
				sb.append(":");
				try {
					sb.append(attr.getTypeName());
					sb.append("=");
					sb.append(obj.getAttrValue(attr.getName()).toString());
				}
				catch(CxObjectNoSuchAttributeException e){}
				catch(NullPointerException npe){
					sb.append("null");
				}
				sb.append("\n");
			}
		}
		
		interp.setResult(sb.toString());
	}
	
	/**
	 * Builds the same text as printKeys but returns it instead of setting the interpreter result.
	 */
	static private final String getKeyAttributes(BusinessObject obj)
			throws Exception{
				
		StringBuffer sb = new StringBuffer();
		sb.append("Name: ").append(obj.getName()).append("\n");
		sb.append("Verb: ").append(obj.getVerb()).append("\n");
		Enumeration attributeList = obj.getSpecFor().getAttributeList();
		while (attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();
			if (attr.isKeyAttr()) {
				sb.append(attr.getName());
				sb.append(":");
				try {
					sb.append(attr.getTypeName());
					sb.append("=");
					sb.append(obj.getAttrValue(attr.getName()).toString());
				}
				catch(CxObjectNoSuchAttributeException e){}
				catch(NullPointerException npe){
					sb.append("null");
				}
				sb.append("\n");
			}
		}
		
		return sb.toString();
	}
	/**
		Get value of an attribute.
		<p>
		The supplied name is parsed using the {@link #FIELD_SEPARATOR }
		delimeter to allow fully qualified attribute names to retrieved.		
		<p>Subscript values that appear immediately after
		an attribute name are removed before testing is
		performed.<p> 
		For example, "attr1.attr2.attr3(1)" is parsed to yield
			<li>"attr1" 
			<li>"attr2"
			<li>"attr3(1)"
		<p>
		<b> Note: Checking that a subscript falls within an attribute is not performed.
		@param object The object containing the attribute 
		@param attrName the name of the parameter to retrieve
		@returns the value of the attribute
		@throws Exception if error occurred
	*/
	private static final Object getAttribute(BusinessObject	object,
										String			attrName)
		throws Exception
	{
		// curObject points to parent of subscript in attribute

		// totalName accumulates the field names read so far

		String			totalName	= new String(""); 
		// The path is walked one component at a time. For "a.b(2).c", "a" is read from the object,
		// element 2 of container "b" is read from that value, and "c" is read from the result.
		// Each value except the last must be a business object.
		String			name, fieldName;

		BusinessObject	curObject	= object;
		Object			attribute	= null;
		int				subStart, subEnd, subscript;

		StringTokenizer st  = new StringTokenizer(attrName, FIELD_SEPARATOR);
		while (st.hasMoreTokens()) {
			name = fieldName = st.nextToken(); // fieldName does not change 

			if (totalName.length() != 0) {
				if (attribute == null) {
					return null;
				}
				if (!(attribute instanceof BusinessObject)) {
					throw new Exception(name + " is not a business object");
				}
				// Move boPointer to the "current" business object
				// This will happen on all iterations BUT the first
				curObject	= (BusinessObject)attribute;
			}
			
			// "b(2)" splits into the name "b" and subscript 2. The ")" must come after the "(" and
			// end the component. A non-numeric subscript such as "b(x)" makes parseInt throw
			// NumberFormatException.
			if ((subStart = fieldName.indexOf(SUBSCRIPT_START)) != -1) {
				
				//get the base value of the name 
				name = fieldName.substring(0,subStart);
				
				if (name.length() == 0) 
					throw new Exception("malformed attribute name: " + fieldName);

				//get the subscript value
				if ((subEnd = fieldName.indexOf(SUBSCRIPT_END)) != -1 && 
					subEnd > subStart &&
					fieldName.endsWith(SUBSCRIPT_END)) {
						subscript = Integer.parseInt(fieldName.substring(subStart+1,subEnd));
					} else {
							throw new Exception("malformed attribute name: " + fieldName);
						}
			} else 
			// If the name does not contain a subscript
			// set the subscript value to reflect this.
			subscript = SUBSCRIPT_NONE;
			
			totalName += fieldName;

			// When we get to the last attribute in the chain,
			// we only return the value of the attribute
			// and do *not* test the instantiation of the
			// attribute - we only get the value.  In
			// other words, drop-through rather than create.

			if (subscript == SUBSCRIPT_NONE) {
				attribute = curObject.getAttrValue(name);
			} else {
					// Casting a non-container value here throws ClassCastException.
					CxObjectContainer container = 
						(CxObjectContainer)curObject.getAttrValue(name);
					if (container == null) {
						throw new Exception("Object corresponding to " + 
							totalName + "(" + subscript + ")" + " does not exist.");
					}
					attribute = curObject.getAttrValue(name, subscript);
				}
		}
		return attribute;
	}		
	
	/**
		Set the value of an attribute.
		<p>
		The supplied name is parsed using the {@link #FIELD_SEPARATOR }
		delimeter to allow fully qualified attribute names to added
		<p>Missing intermediate objects along the name are created
		before the value is set.<p> 
		<p>
		For example, "attr1.attr2.attr3(1)" is parsed to yield
			<li>"attr1" 
			<li>"attr2"
			<li>"attr3"
			<li>Value of "attr3" subscript
		<p>Note that attributes requiring subscripts that are omitted
		are treated as an error and processing stops.
		@param object The object containing the attribute 
		@param attrName the name of the attribute to set
		@param attrValue the value to contain in the attribute (may be null)
		@throws Exception if error occurred
	*/
	private final void setAttribute(BusinessObject object,
								    String		   attrName,
								    Object		   attrValue)

		throws Exception
	{
		// Walks the dotted path, creating any missing intermediate objects. Only the last
		// component receives attrValue.
		String			fieldName = null;
		int				subStart,
						subEnd,
						subscript = SUBSCRIPT_NONE;
		BusinessObject	obj;
		BusinessObject	curObject	= object;
		boolean			subscripted = false;

		// Iterate thru each name component, checking for existence
		// of object before moving to next attribute in the chain.

		StringTokenizer st  = new StringTokenizer(attrName, FIELD_SEPARATOR);
		while (st.hasMoreTokens()) {
			fieldName = st.nextToken(); 
			// Cleared for every component, so only the last component's subscript decides how the
			// final value is stored.
			subscripted = false;
			if ((subStart = fieldName.indexOf(SUBSCRIPT_START)) != -1) {
				// Check for trailing subscript end marker (right paren, ")")
				if ((subEnd = fieldName.indexOf(SUBSCRIPT_END)) != -1 && 
					subEnd > subStart &&
					fieldName.endsWith(SUBSCRIPT_END)) {
						subscript = Integer.parseInt(fieldName.substring(subStart+1,subEnd));
						subscripted = true;
					} else {
							throw new Exception("malformed attribute name: " + fieldName);
						}
				// The subscript is removed from the name. A component such as "(3)" leaves an
				// empty name and is rejected.
				fieldName = fieldName.substring(0,subStart);

				if (fieldName.length() == 0) 
					throw new Exception("malformed attribute: " + attrName);
			}

			// Only do instantiation if there is still more
			// components in the attribute name

			if (st.hasMoreTokens()) {

				// If the attribute has been subscripted,
				if (subscripted) {
					// Cardinality is checked only for intermediate components, never for the last
					// one.
					if (!curObject.getAttrType(fieldName).isMultipleCard()) 
						throw new Exception("Attribute " + fieldName + " does not require a subscript.");

					obj = null;
					// If the container does not exist, create it and the
					// object.
					CxObjectContainer container = 
						(CxObjectContainer)curObject.getAttrValue(fieldName);
					if (container != null) {
						obj = (BusinessObject)curObject.getAttrValue(fieldName, subscript);
					}
				
					// A new child is created when either the container or the element at this
					// subscript is missing.
					if (container == null || obj == null) {
						obj = (BusinessObject)curObject.makeNewAttrObject(fieldName);
						// New children take the parent's verb and, under "wantdefaults", default
						// values, matching objects built by create.
						obj.setVerb(curObject.getVerb());

						if (super.app.getOption("wantdefaults"))
							obj.setDefaultAttrValues();
						
						// The new child is stored at the requested subscript in the container.
						curObject.setAttrValue(fieldName, subscript, obj);
					}
				} else { // not subscripted
					if (curObject.getAttrType(fieldName).isMultipleCard()) 
						throw new Exception("Attribute " + fieldName + " requires a subscript.");

					obj = (BusinessObject)curObject.getAttrValue(fieldName);
					if (obj == null) {
						obj = (BusinessObject)curObject.makeNewAttrObject(fieldName);
						obj.setVerb(curObject.getVerb());

						if (super.app.getOption("wantdefaults"))
							obj.setDefaultAttrValues();

						curObject.setAttrValue(fieldName, obj);
				    }
				}				
				// Move to the "current" business object.
				curObject = obj;
			} // if more tokens
		}
		// set the value on the last component
		if (fieldName == null)
			throw new Exception("No attribute name specified");
			
		if (subscripted) 
			curObject.setAttrValue(fieldName, subscript, attrValue);
		else
			curObject.setAttrValue(fieldName, attrValue);
	} 
}
