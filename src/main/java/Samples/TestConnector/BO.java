/*
 * Implements the Tcl command "bo", which lets test scripts create, read, change, compare, print,
 * save and load business objects. cmdProc picks a handler from the subcommand word. Dotted
 * attribute paths with "(n)" subscripts are resolved by getAttribute and setAttribute, and
 * setAttribute builds any missing child objects along the way. The save path turns each object
 * into indented "name = value" lines in mBOStringBuffer, using mDepth for nesting. The load path
 * reads that text back with a line cursor kept in fields, so getNextLine must position the cursor
 * before any token is read. The words CxIgnore and CxBlank stand for a null value and an empty
 * value.
 */
package Samples.TestConnector;

import PrineVel.BOFormatException;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectSpec;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.StringMessage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import tcl.lang.InternalRep;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclNumArgsException;
import tcl.lang.TclObject;
import tcl.lang.TclString;

public class BO extends TestConnectorCommand { 

	public static final String copyrights1 = "Licensed Material - Property of IBM " +
		"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	  	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
	  	"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	public static final String copyrights = "Licensed Material - Property of IBM " +
		"IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
	  	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
	  	"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Brackets around an index in a path step such as "Lines(2)". SUBSCRIPT_NONE (-1) marks a step
	 * that has no index.
	 */
	private static final String SUBSCRIPT_START = "(";
	private static final String SUBSCRIPT_END = ")";
	private static final int SUBSCRIPT_NONE = -1;

	/**
	 * Splits a path such as "Order.Lines(2).Qty" into one step per field; each step after the
	 * first is read from the object the previous step reached.
	 */
	private static final String FIELD_SEPARATOR = ".";
	
	
	/**
	 * Text being parsed by loadBO; every cursor index below points into this string.
	 */
	private String mBOString;
	/**
	 * Output of flattenBO; saveBO gives it a fresh buffer for each object before flattening.
	 */
	private StringBuffer mBOStringBuffer;
    /**
     * Written in place of an empty string value and turned back into "" when parsing.
     */
    private String mCxBlank = "CxBlank";
    /**
     * Written in place of a null value or a null child object; when parsing, a simple attribute
     * with this value is left unset.
     */
    private String mCxIgnore = "CxIgnore";
    private String BOToken = "BusinessObject";
    private String VerbToken = "Verb";
    /**
     * Stays false everywhere in this class, so null values are always written as CxIgnore lines
     * rather than left out.
     */
    private boolean mSkipCxIgnore = false;
    /**
     * Nesting level used by indent, which writes this many tabs. flattenBO sets it to 1 for a
     * top-level object, adds one on entry for each child and takes one off on exit.
     */
    private int mDepth;
    protected final String AttrCountToken = "AttributeCount";
    protected final String ObjectCountToken = "ObjectCount";
	/**
	 * Cursor state for parsing. mLineStartIndex and mLineEndIndex bound the raw current line.
	 * mStartIndex and mEndIndex bound its trimmed text. mLineNum feeds error messages.
	 * mBOStringLength is the parse bound. mEndOfBOString is set once blank lines reach that bound.
	 */
	protected transient int mLineStartIndex = 0;
	protected transient int mLineEndIndex =0;
	protected transient int mLineNum = 0;
	protected transient int mBOStringLength = 0;
	protected transient boolean mEndOfBOString = false;
    protected transient int mStartIndex = 0;
    protected transient int mEndIndex = 0;
	
	/**
	 * Character set used to turn the flattened text into bytes when it is written to the file.
	 */
	private String mEncoding = "8859_1";

	/**
	 * Registers the command word "bo" and the usage text for each subcommand; saveBO and loadBO
	 * are dispatched in cmdProc but get no usage entry here.
	 */
	public BO ( Application app ) {
		super ( "bo", app );

		setUsage("create", "name verb ?attr value ...?");
		setUsage("setattr", "$bo attr value");
		setUsage("getattr", "$bo attr");
		setUsage("getattrcount", "$bo attr");
		setUsage("getkeyattrnames", "$bo");
		setUsage("setverb", "$bo verb");
		setUsage("getverb", "$bo");
		setUsage("equals", "$bo1 $bo2");
		setUsage("print", "?-keys? $bo");
		setUsage("setResponse","$bo");
		setUsage("createBO","$bo");	
	}

	/**
	 * argv[0] is the command word and argv[1] the subcommand; every handler reads its own operands
	 * from argv[2] on.
	 */
	public void cmdProc ( Interp interp, TclObject[] argv ) throws TclException {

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
			else if (cmd.equals("setResponse"))
				setResponse(interp,argv);
			else if (cmd.equals("createBO"))
				createBO(interp,argv);
			else if (cmd.equals("saveBO"))
				SaveBO(interp,argv);
			else if (cmd.equals("loadBO"))
				LoadBO(interp,argv);
			else
				usage(interp);
		} 
		catch(Exception e) {
			// Any failure in a handler, including a TclException raised by a usage call, reaches
			// the script as a new TclException carrying the original exception's toString text.
			throw new TclException(interp,e.toString());
		}
	}

	/**
	 * The words are "bo create name verb ?attr value ...?", so a correct call has an even count: 4
	 * with no attributes, 6 with one pair. An odd count means an attribute name has no value.
	 */
	private final void create(Interp interp, TclObject[] argv) throws Exception {
		if ((argv.length % 2) != 0)
			usage(interp,"create");

		String name = argv[2].toString();
		String verb = argv[3].toString();
		
		System.out.println(name);
		BusinessObject b = new BusinessObject(name);
		b.setVerb(verb);

		// Defaults are filled in before the explicit pairs are applied, so any attribute given on
		// the command line overrides its default.
		if (app.getOption("wantdefaults"))
			b.setDefaultAttrValues();

		for (int i = 4; i < argv.length; i+=2) {
			String attrName = argv[i].toString();
			TclObject valObj = argv[i+1];
			Object value;
			InternalRep rep = valObj.getInternalRep();
			// A value that already holds a business-object handle is stored as that object, so a
			// child object can be passed directly; any other value is stored as its string form.
			if (rep instanceof TclBusObj)
			{
				value = TclBusObj.get(interp,valObj);
			}
			else
			{
			value = valObj.toString();
			}
			// The same marker mapping as setAttr: the word CxIgnore stores null and CxBlank stores
			// an empty string. An object value never matches either word.
			if ( "CxIgnore".equals(value) )
				value = null;
			else if ( "CxBlank".equals(value) )
				value = "";
			// attrName may be a dotted path; setAttribute creates the intermediate children it
			// needs.
			setAttribute(b, attrName, value);			
		}

		// The new object is returned to the script as a handle that the other subcommands accept
		// through TclBusObj.get.
		interp.setResult(TclBusObj.newInstance(b));
	}

	/**
	 * With the expected five words, the loop handles exactly one pair, argv[3] and argv[4].
	 */
	private final void setAttr(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 5)
			usage(interp, "setattr");
		
		BusinessObject b = TclBusObj.get(interp,argv[2]);
		for (int i = 3; i < argv.length; i+=2) {
			String attrName = argv[i].toString();
			TclObject valObj = argv[i + 1];
			Object value = null;
			InternalRep rep = valObj.getInternalRep();

			if (rep instanceof TclBusObj) {

				value = TclBusObj.get (interp, valObj);

			} else if ((Object) rep instanceof TclList){

				// Each list element must be a business-object handle. The container's spec is
				// taken from the first element, and all elements are inserted in list order. An
				// empty list leaves value null, which clears the attribute.
				TclObject[] elements = TclList.getElements(interp, valObj);
				if(elements.length > 0) {

					CxObjectSpec spec = TclBusObj.get(interp, elements[0]).getSpecFor();
					CxObjectContainer c = new CxObjectContainer(spec);
					for(int j = 0; j < elements.length; j++)
						c.insertObject(TclBusObj.get(interp, elements[j]));
					value = c;
				}
				
			} else {
				value = valObj.toString();
			}

			// The marker words are checked after the value is built, so a container or object
			// value is never changed here.
			if ("CxIgnore".equals(value)) {
				value = null;
			} else if ("CxBlank".equals(value)) {
				value = "";
			}
			setAttribute(b, attrName, value);
		}
	}

	/**
	 * Reverses the marker mapping of create and setAttr: null comes back as CxIgnore and "" as
	 * CxBlank. A child object comes back as a handle, a container as a Tcl list of handles, and
	 * anything else as its string form.
	 */
	private final void getAttr(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4)
			usage(interp, "getattr");
			
		BusinessObject b = TclBusObj.get(interp,argv[2]);
		for (int i = 3; i < argv.length; i+=2) {
			Object o = getAttribute(b,argv[i].toString());
			if (o == null)
				o = new String("CxIgnore");
			else if (o.equals(""))
				o = "CxBlank";

			if (o instanceof BusinessObject) {
				interp.setResult(TclBusObj.newInstance((BusinessObject)o));
			} else if (o instanceof CxObjectContainer) {
				// The list holds one new handle per contained object, in the container's
				// enumeration order.
				TclObject container = TclList.newInstance();
				Enumeration objectList = ((CxObjectContainer)o).getObjectList();
				while(objectList.hasMoreElements()) {
					BusinessObject cb = (BusinessObject)objectList.nextElement();
					TclList.append(interp, container, TclBusObj.newInstance(cb));
				}
			
				interp.setResult(container);
			} else {
				interp.setResult
				(TclString.newInstance(o.toString()));
			}
		}
	}

	/**
	 * Takes a plain attribute name with no path or subscript. It returns the container's object
	 * count, or -1 when the value is not a container, including when it is null.
	 */
	private final void getAttrCount(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4)
			usage(interp, "getattrcount");
			
		BusinessObject b = TclBusObj.get(interp,argv[2]);
		Object o = b.getAttrValue(argv[3].toString());
		if (o instanceof CxObjectContainer) {
			interp.setResult(((CxObjectContainer)o).getObjectCount());
		} else {
			interp.setResult( -1 );
		}
	}

	private final void setVerb(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4)
			usage(interp, "setverb");

		BusinessObject b = TclBusObj.get(interp,argv[2]);
		b.setVerb(argv[3].toString());
	}

	private final void getVerb(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 3)
			usage(interp, "getverb");

		BusinessObject b = TclBusObj.get(interp,argv[2]);
		interp.setResult(b.getVerb());
	}

	/**
	 * Walks the object's spec in attribute order and returns a Tcl list of the names flagged as
	 * key attributes.
	 */
	private final void getKeyAttrNames(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 3)
			usage(interp, "keyattrnames");

		BusinessObject b = TclBusObj.get(interp,argv[2]);
		Enumeration attributeList = b.getSpecFor().getAttributeList();
		TclObject list = TclList.newInstance();
		while(attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();
			if(attr.isKeyAttr())
				TclList.append(interp, list, TclString.newInstance(attr.getName()));
		}

		interp.setResult(list);
	}

	/**
	 * Returns 1 or 0 according to BusinessObject.equals; this is not a handle comparison.
	 */
	private static final void equals(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4)
			throw new TclNumArgsException(interp, 0, argv, "equals");
		
		BusinessObject bo1 = TclBusObj.get(interp,argv[2]);
		BusinessObject bo2 = TclBusObj.get(interp,argv[3]);
		interp.setResult(bo1.equals(bo2)? 1 : 0);
	}

	/**
	 * "print $bo" returns the object's dump text. "print -keys $bo" returns only the name, the
	 * verb and the key attributes. Any other option goes to usage.
	 */
	private final void print(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length < 3 || argv.length > 4)
			throw new TclNumArgsException(interp, 0, argv, "print"); 

		BusinessObject bo;
		if (argv.length == 4) {
			String option = argv[2].toString();
			if (option.equals("-keys")) {
				bo = TclBusObj.get(interp,argv[3]);
				printKeys(interp, bo);
			} else {
				usage(interp, "print");
			}
		} else {
			bo = TclBusObj.get(interp,argv[2]);
			interp.setResult(bo.dump());
		}
	}

	/**
	 * Builds one line per key attribute in the form "name:type=value". A null value makes toString
	 * throw NullPointerException, which is caught so the line ends "=null". Example:
	 * "Id:String=null".
	 */
	private final void printKeys(Interp interp, BusinessObject obj) {
		StringBuffer sb = new StringBuffer();
		sb.append("Name: ").append(obj.getName()).append(Application.NEWLINE);
		sb.append("Verb: ").append(obj.getVerb()).append(Application.NEWLINE);
		
		Enumeration attributeList = obj.getSpecFor().getAttributeList();
		while(attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();

			if(attr.isKeyAttr()) {
				sb.append(attr.getName());
				sb.append(":");
				try	{
					sb.append(attr.getTypeName());
					sb.append("=");
					sb.append(obj.getAttrValue(attr.getName()).toString());
				} catch(CxObjectNoSuchAttributeException e) {
					//unreachable
				} catch (NullPointerException en){
					sb.append("null");
				}
				
				sb.append(Application.NEWLINE);
			}
		}
		interp.setResult(sb.toString());
	}

	/**
	 * Produces the same text as printKeys but returns it instead of setting the interpreter
	 * result.
	 */
	private static final String getKeyAttributes(BusinessObject obj) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("Name: ").append(obj.getName()).append(Application.NEWLINE);
		sb.append("Verb: ").append(obj.getVerb()).append(Application.NEWLINE);
		
		Enumeration attributeList = obj.getSpecFor().getAttributeList();
		while(attributeList.hasMoreElements()) {
			CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();

			if(attr.isKeyAttr()) {
				sb.append(attr.getName());
				sb.append(":");
				try	{
					sb.append(attr.getTypeName());
					sb.append("=");
					sb.append(obj.getAttrValue(attr.getName()).toString());
				} catch(CxObjectNoSuchAttributeException e) {
					//unreachable
				} catch (NullPointerException en){
					sb.append("null");
				}
				
				sb.append(Application.NEWLINE);
			}
		}
		return sb.toString();
	}

	/**
	 * Resolves a path one step at a time. Example "Lines(1).Qty": the first step splits into name
	 * "Lines" and subscript 1, checks that the container exists and reads element 1. The second
	 * step reads "Qty" from that element. A null object partway along makes the whole result null
	 * rather than an error.
	 */
	private static final Object getAttribute(BusinessObject object, String attrName)
		throws Exception
	{
		// Collects the steps handled so far, joined without separators, only for the error text;
		// while it is empty the current step is the first one.
		String totalName = new String("");
		BusinessObject curObject = object;
		StringTokenizer st;
		String name;
		Object attribute = null;

		st = new StringTokenizer(attrName, FIELD_SEPARATOR);

		while(st.hasMoreTokens()) {
			int subStart,
				subEnd,
				subscript;
			String fieldName;

			fieldName = st.nextToken();
			
			name = fieldName;

			if(totalName.length() != 0)
			{
				if(attribute == null)
				{
					return null;
				}
				// Only a business object can be stepped into, so a path that continues past a
				// simple value fails.
				if(!(attribute instanceof BusinessObject))
				{
					throw( new Exception (name + " is not a business object"));
				}
				curObject = (BusinessObject)attribute;
			}

			if((subStart = fieldName.indexOf(SUBSCRIPT_START)) != -1)
			{
				name = fieldName.substring(0, subStart);
				if(name.length() == 0)
				{
					throw( new Exception ("malformed attribute name: " + fieldName));
				}

				// The closing bracket must come after the opening one and end the step. "A(2)" is
				// accepted; "A(2)x" and "A)(" are rejected.
				if( ((subEnd = fieldName.indexOf(SUBSCRIPT_END)) == -1) ||
					(subEnd <= subStart) ||
					(!fieldName.endsWith(SUBSCRIPT_END)))
				{
					throw( new Exception ("malformed attribute name: " + fieldName));
				}

				// A non-numeric index such as "A(x)" throws NumberFormatException, which cmdProc
				// turns into a Tcl error.
				subscript = Integer.parseInt(fieldName.substring(subStart + 1, subEnd));
			}
			else
			{
				subscript = SUBSCRIPT_NONE;
			}

			totalName += fieldName;

			if(subscript == SUBSCRIPT_NONE)
			{
				attribute = curObject.getAttrValue(name);
			}
			else
			{
				// The container is checked before the indexed read so that a missing container
				// gives a readable message naming the path.
				CxObjectContainer container = (CxObjectContainer)curObject.getAttrValue(name);
				if(container == null)
				{
					throw( new Exception ("Object corresponding to " + totalName +
								"(" + subscript + ")" + " does not exist."));
				}
				attribute = curObject.getAttrValue(name, subscript);
			}
		}

		return attribute;

	}

	/**
	 * Walks every step except the last, creating any missing child object on the way. Each new
	 * child gets the parent's verb, plus defaults when "wantdefaults" is on. The loop breaks on
	 * the last step and leaves fieldName, subscript and subscripted describing it, and the value
	 * is then stored there.
	 */
	private final void setAttribute(BusinessObject object, String attrName, Object value)
		throws Exception
	{
		String fieldName = null;
		int subscript = SUBSCRIPT_NONE;
		boolean subscripted = false;
		BusinessObject obj;
		BusinessObject curObject = object;
		StringTokenizer st;
		int subStart,
			subEnd;

		st = new StringTokenizer(attrName, FIELD_SEPARATOR);
		while(st.hasMoreTokens())
		{
			fieldName = st.nextToken();
			// Reset for each step so that a subscript on an earlier step does not carry over to
			// the final assignment.
			subscripted = false;

			// Unlike getAttribute, the empty-name check comes after the subscript is parsed, so
			// "(2)" fails with the "malformed attribute" message.
			if((subStart = fieldName.indexOf(SUBSCRIPT_START)) != -1)
			{
				if( ((subEnd = fieldName.indexOf(SUBSCRIPT_END)) != -1) &&
					(subEnd > subStart) &&
					(fieldName.endsWith(SUBSCRIPT_END)))
				{
					subscript = Integer.parseInt(fieldName.substring(subStart + 1, subEnd));
					subscripted = true;
					fieldName = fieldName.substring(0, subStart);
					if(fieldName.length() == 0)
					{
						throw( new Exception ("malformed attribute: " + attrName));
					}
				}
				else
				{
					throw( new Exception ("malformed attribute name: " + fieldName));
				}
			}
			// Only steps that have more steps after them are navigated here; the last step falls
			// through to the break.
			if(st.hasMoreTokens())
			{
				if(subscripted)
				{
					// A subscript is allowed only on an attribute of multiple cardinality, and a
					// multiple-cardinality attribute cannot be walked without one (see the check
					// below).
					if(!curObject.getAttrType(fieldName).isMultipleCard())
					{
						throw( new Exception ("Attribute " + fieldName + " does not require a subscript."));
					}
					obj = null;

					CxObjectContainer container = (CxObjectContainer)curObject.getAttrValue(fieldName);
					if(container != null)
					{
						obj = (BusinessObject)curObject.getAttrValue(fieldName, subscript);
					}

					// A new child is made both when the container is missing and when the indexed
					// slot is empty, and it is stored at that index.
					if((container == null) || (obj == null))
					{
						obj = (BusinessObject)curObject.makeNewAttrObject(fieldName);
						obj.setVerb(curObject.getVerb());
						if(super.app.getOption("wantdefaults"))
						{
							obj.setDefaultAttrValues();
						}
						curObject.setAttrValue(fieldName, subscript, obj);
					}
				}
				else
				{
					if(curObject.getAttrType(fieldName).isMultipleCard())
					{
						throw( new Exception ("Attribute " + fieldName + " requires a subscript."));
					}
					obj = (BusinessObject)curObject.getAttrValue(fieldName);
					if(obj == null)
					{
						obj = (BusinessObject)curObject.makeNewAttrObject(fieldName);
						obj.setVerb(curObject.getVerb());
						if(super.app.getOption("wantdefaults"))
						{
							obj.setDefaultAttrValues();
						}
						curObject.setAttrValue(fieldName, obj);
					}
				}

				curObject = obj;
			
			}
			else
			{
				break;
			}
		}

		// fieldName stays null only when the path has no tokens at all, for example "" or "...".
		if(fieldName == null)
		{
			throw( new Exception ("No attribute name specified"));
		}
		// The final step is stored at its index when it had a subscript, otherwise as a plain
		// value.
		if(subscripted)
		{
			curObject.setAttrValue(fieldName, subscript, value);
		}
		else
		{
			curObject.setAttrValue(fieldName, value);
		}
	}
	
	/**
	 * Builds an object from the application's BO string, then copies into it the object held in
	 * the Tcl variable "request".
	 */
	private final void setResponse(Interp interp, TclObject[] argv) throws Exception {
		
		// copy the global "request" business object into one built from the application's BO string
		StringMessage strMsg = new StringMessage(super.app.BOString);
		BusinessObject b = new BusinessObject(strMsg) ;
		TclObject pending = null ;
		try {
			// flag 1: look the variable up in the global scope
			pending =  interp.getVar ("request",  1 );
			BusinessObject request = TclBusObj.get(interp, pending);
			b.copy(request);
		}
		catch (TclException e ) {
		// A missing variable or a non-object value is only printed, so the subcommand still
		// succeeds.
		System.out.println("pending" + pending);
		}  
	}

	/**
	 * Takes no operands; it builds an object from the application's serialized BO string and
	 * returns its handle.
	 */
	private final void createBO(Interp interp,TclObject[] argv) throws Exception {
		if (argv.length != 2)
			usage(interp,"create");

		StringMessage strMsg = new StringMessage(super.app.BOString);
		BusinessObject b = new BusinessObject(strMsg);

		interp.setResult(TclBusObj.newInstance(b));
	}
	
	/**
	 * Each word from argv[2] on must be an object handle. Each object goes to saveBO as its string
	 * message, and the joined text overwrites one fixed file. A write failure is printed, not
	 * raised.
	 */
	private final void SaveBO(Interp interp,TclObject[] argv) throws Exception {
		Vector vectorBO = new Vector();
		
		for( int i = 2; i < argv.length; i++)
			{
				BusinessObject bo1 = TclBusObj.get(interp,argv[i]);
				vectorBO.addElement(bo1.toStringMessage().toString());
			}
		String [] arrayBO  = new String[vectorBO.size()];
		vectorBO.copyInto(arrayBO);
		String stringedBO = new String(saveBO(arrayBO));
	
		try{
			OutputStream output = new FileOutputStream("C:/null.bo");
			byte[] lvBOStringByteArray = stringedBO.getBytes(mEncoding);
			output.write(lvBOStringByteArray);
			output.close();
		}
		catch(IOException e){System.out.println(e.getMessage());}
	
	}
	
	/**
	 * Rebuilds each object from its message and flattens it into a fresh buffer. It then appends
	 * "<ENDBO:name>" so that each block ends with a line naming its object. A string that fails
	 * with any of the three caught exceptions is skipped and adds nothing.
	 */
	private final String saveBO(String[] arrayBO) throws BusObjSpecNameNotFoundException, CxObjectInvalidAttrException {
		BusinessObject mBO;
		String mString = new String();
		for(int i = 0; i< arrayBO.length; i++)
		{
			try{
			StringMessage strMsg = new StringMessage(arrayBO[i]);
			mBO = new BusinessObject(strMsg);
			mBOStringBuffer = new StringBuffer(2048);
			mBOString = new String();
			flattenBO(mBO,true);
			mString = mString + mBOStringBuffer.toString();
			mString = mString + "<ENDBO:" + mBO.getName() + ">";
		
			}
			catch(BusObjSpecNameNotFoundException e){continue;}
			catch(CxObjectInvalidAttrException e){continue;}
			catch(SerializationVersionFormatException e){continue;}
		}
		return mString;
	}
	
	/**
	 * Writes a blank line, "BusinessObject = name" and "Verb = verb", then the attribute block.
	 * With pvIsMainBO the depth starts at 1, so top-level lines get one tab and a direct child's
	 * lines get two. The decrement on exit restores the parent's depth after each child.
	 */
	private void flattenBO(
		BusinessObject pvBO,
		boolean pvIsMainBO)
		{
			
			if (pvIsMainBO)
			{
				mDepth = 1;
			}
			else 
			{
				mDepth++;
			}
			addEmptyLine();
			setSimpleToken(BOToken, pvBO.getName());
			setSimpleToken(VerbToken, pvBO.getVerb());
			setAttrList(pvBO);
			mDepth--;
	
		}
		
		protected void addEmptyLine(
		)
		{
			mBOStringBuffer.append("\n");
		}
		
		/**
		 * Writes one indented "token = value" line: "" becomes CxBlank and null becomes CxIgnore.
		 * Example: token "Qty" with value "" gives "Qty = CxBlank".
		 */
		protected void setSimpleToken(
		String pvToken,
		Object pvTokenValue)
		{
			indent();
	
			if (pvTokenValue != null)
			{
				mBOStringBuffer.append(pvToken);
				mBOStringBuffer.append(" = ");
	
				if (pvTokenValue.equals(""))
				{
					mBOStringBuffer.append(mCxBlank);
				}
				else
				{
					mBOStringBuffer.append(pvTokenValue.toString());
				}
	
				mBOStringBuffer.append("\n");							
			}
			else if (!mSkipCxIgnore)
			{
				mBOStringBuffer.append(pvToken);
				mBOStringBuffer.append(" = ");
				mBOStringBuffer.append(mCxIgnore);
				mBOStringBuffer.append("\n");			
			}
	
	
		}
		protected void indent(
		)
		{
			for (int lvTabCount = 0; lvTabCount < mDepth; lvTabCount++)
				mBOStringBuffer.append("\t");
		}
		
		/**
		 * Writes the attributes in spec index order. A simple attribute is written as its value. A
		 * single child is written as "name = 1" and then flattened. A container is written as
		 * "name = count" and then each element is flattened, for example "Lines = 2" followed by
		 * two nested blocks. A null child or container is written as "name = CxIgnore".
		 */
		protected void setAttrList(BusinessObject pvBO)
		{
			String lvAttrName = null;
	
			addEmptyLine();
			CxObjectSpec lvBOSpec = pvBO.getSpecFor();
			int lvAttrCount = lvBOSpec.getAttributeCount();
	
			for (int lvAttrIndex = 0; lvAttrIndex < lvAttrCount; lvAttrIndex++ )
			{
				try
				{			
					CxObjectAttr lvAttrSpec =
					lvBOSpec.getAttribute(lvAttrIndex);
					lvAttrName = lvAttrSpec.getName();
					if (lvAttrSpec.isObjectType())
					{
						if (lvAttrSpec.isMultipleCard())
						{
							CxObjectContainer lvAttrMultiCardBOValue =
							(CxObjectContainer)pvBO.getAttrValue(lvAttrIndex);
							// mSkipCxIgnore is false, so a null container always takes this
							// branch.
							if (lvAttrMultiCardBOValue == null && !mSkipCxIgnore)
							{
								setSimpleToken(lvAttrSpec.getName(), mCxIgnore);								
							}
							else if (lvAttrMultiCardBOValue != null)
							{
								int lvObjectCount =
								lvAttrMultiCardBOValue.getObjectCount();
							
								setSimpleToken(lvAttrSpec.getName(), new Integer(lvObjectCount)); 								
	
								for (int lvContObjectIndex = 0; lvContObjectIndex < lvObjectCount; lvContObjectIndex++ )
								{
									flattenBO(
									(BusinessObject)lvAttrMultiCardBOValue.getObject(lvContObjectIndex),false);
								}
							}
						}
						else
						{
							BusinessObject lvAttrSingleCardBOValue =
							(BusinessObject)pvBO.getAttrValue(lvAttrIndex);
							if (lvAttrSingleCardBOValue == null && !mSkipCxIgnore)
							{
								setSimpleToken(lvAttrSpec.getName(), mCxIgnore);
							}
							else if (lvAttrSingleCardBOValue != null)
							{
								// The literal "1" is the count that getSingleCard expects before
								// it parses one nested block.
								setSimpleToken(lvAttrSpec.getName(), "1"); 									
								flattenBO(lvAttrSingleCardBOValue,false);
							}
						}
					}
					else
					{
						setSimpleToken(lvAttrSpec.getName(),
						pvBO.getAttrValue(lvAttrIndex));
					}
				}
				catch(CxObjectNoSuchAttributeException e)
				{
				
				}
			}
		}

		/**
		 * Converts the whole current buffer with mEncoding and overwrites the same fixed file that
		 * SaveBO writes.
		 */
		private void finalizeBO()
		{// writes the flattened BO into a file
		try{
			OutputStream output = new FileOutputStream("C:/null.bo");
	
			String BOString = mBOStringBuffer.toString();
			byte[] lvBOStringByteArray = BOString.getBytes(mEncoding);
			output.write(lvBOStringByteArray);
			output.close();
		}
		catch(IOException e){System.out.println(e.getMessage());}
		
		}
		
	/**
	 * Makes a single read call into a 5000-byte array and decodes it with the platform default
	 * charset. Only the bytes that one read returns are parsed.
	 */
	private final void LoadBO(Interp interp,TclObject[] argv) throws Exception {
		
		try{
			InputStream input = new FileInputStream("C:/null.bo");
			byte[] lvBOStringByteArray = new byte[5000];
			input.read(lvBOStringByteArray);
			String strBO = new String(lvBOStringByteArray);
			input.close();
			loadBO(strBO);
		}
		catch(IOException e){System.out.println(e.getMessage());}
	}
	
	
	/**
	 * Resets the cursor and parses top-level objects one after another, turning each into its
	 * string message. The loop bound counts only the non-empty lines, as StringTokenizer skips
	 * empty ones, less one, and is compared with mLineNum.
	 */
	private String [] loadBO(String strBO) throws BOFormatException {	
	
	int i = 0;
	BusinessObject b;
	mLineNum = 0;
 	mLineStartIndex = 0;
	mLineEndIndex =0;
	mEndOfBOString = false;
	Vector vectorBO = new Vector();
		String mByteBuffer = new String(strBO);
		mByteBuffer.length();
		mBOString = new String(mByteBuffer);
		System.out.println(mByteBuffer);
		StringTokenizer strTok = new StringTokenizer(mBOString,"\n",false);
		int LineCount = strTok.countTokens()-1;
		try{
		while(mLineNum< LineCount){
		System.out.println("the line count is " + mLineNum);
		b= parseBOString(null,true);
		vectorBO.addElement(new String(b.toStringMessage().toString()));
		// Moves past one more line after each object, so the next parse starts on the following
		// block.
		getNextLine();
		
		}
		String [] arrayBO  = new String[vectorBO.size()];
		vectorBO.copyInto(arrayBO);
		return arrayBO;
		}
		catch(BOFormatException e)
		{
		
			// Any format error from an object is replaced by a message without a line number.
			throw new
				BOFormatException(
				CxContext.msgs.generateMsg(27000, 7)
				);
		}
		}
	
	/**
	 * Reads the "BusinessObject" line and the "Verb" line, checks the type against pvBOType when
	 * one is expected, creates the object and parses its attributes. Every failure, including an
	 * index overrun, is mapped to a BOFormatException that carries the current mLineNum.
	 */
	private BusinessObject parseBOString(
		String pvBOType,
		boolean pvIsMainBO)
		throws BOFormatException 
		{
			
			BusinessObject lvResultBO = null;
			
			String lvBOName = null;
			String lvVerb = null;
			
			try 
			{
				
				// The parse bound for a top-level object is taken from the string length, so
				// getNextLine refuses to read past this index.
				if (pvIsMainBO)
					mBOStringLength = mBOString.length();
					
				lvBOName = getBOName();
				lvVerb = getVerb();
	
				System.out.println("The BO name and verb is " + lvBOName + " " + lvVerb);
	
				// A nested block must name the type declared for the parent's attribute; a
				// top-level block passes null and accepts any name.
				if (pvBOType != null && !pvBOType.equals(lvBOName)) 
				{
					throw new
						BOFormatException(
						  CxContext.msgs.generateMsg(27000,
						  								7, 
						  								String.valueOf(mLineNum)
						  								)
						  								);
				}
	
					lvResultBO = new BusinessObject(lvBOName); 

					//Set the verb unless it is the CxIgnore marker
	
					if (!mCxIgnore.equals(lvVerb))
						lvResultBO.setVerb (lvVerb); 

					// Moves the cursor from the verb line to the first attribute line, which
					// parseAttributeList expects to be current on entry.
					getNextLine();
					parseAttributeList(lvResultBO);
				
			}
			catch(BOFormatException e)
			{
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
			}
			catch ( BusObjSpecNameNotFoundException e )
			{
	
				//exception thrown if Spec with name specified could not be found in
				//the Spec Database for that Connector.
	
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
			} 		
	
			catch ( BusObjInvalidVerbException e )
			{
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27003,
										  7, String.valueOf(mLineNum)));
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
	
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27005,
										  7, String.valueOf(mLineNum)));		
	
			}
	
			return lvResultBO;
	
		}
		/**
		 * Reads "name = value" lines for pvBO. An object attribute hands its count to
		 * getSingleCard or getMultipleCard, which parse nested blocks, and then advances. A simple
		 * attribute stores the value (CxBlank becomes "", CxIgnore leaves it unset).
		 */
		protected void parseAttributeList(BusinessObject pvBO)
			throws BOFormatException
		{
	
		System.out.println("In Parse sttribute list " + pvBO.getName());
	
			if (mEndOfBOString || pvBO == null) 
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(69,
										  7, String.valueOf(mLineNum)));
	
			}
	
			CxObjectSpec lvBOSpec = pvBO.getSpecFor();
			int lvAttrNum = lvBOSpec.getAttributeCount();
	
			boolean hasMoreAttr = true;
			
			String lvAttrName = null;
			String lvAttrValue = null;
			int lvAttrCount = 0;
			
			try 
			{
				while (hasMoreAttr)
				{
	
					lvAttrName = getLeftHandValue();
	
					lvAttrValue = getRightHandValue();
				System.out.println("The attribute name and value is " + lvAttrName + " " + lvAttrValue);
					//check in the corresponding spec
	
					int lvAttrIndex = lvBOSpec.getAttributeIndex(lvAttrName);
					//if so get the attribute type
	
					CxObjectAttr lvAttrSpec = lvBOSpec.getAttribute(lvAttrIndex);					
	
					// The value on an object line is a count or CxIgnore, not data; the nested
					// blocks follow on the next lines.
					if (lvAttrSpec.isObjectType())
					{
						String lvBOType = lvAttrSpec.getTypeName();
	
						Object lvAttrBOValue = null;
						if (lvAttrSpec.isMultipleCard())
						{
							getMultipleCard(pvBO,lvAttrIndex,lvBOType,lvAttrValue);
						}
						else //Single card attribute
						{
							getSingleCard(pvBO,lvAttrIndex,lvBOType,lvAttrValue);
						}
						lvAttrCount++;
						getNextLine();
					}
					else
					{
						if (lvAttrValue.equals(mCxBlank))
							pvBO.setAttrValue(lvAttrIndex,"");
						else if (!lvAttrValue.equals(mCxIgnore))
							pvBO.setAttrValue(lvAttrIndex,lvAttrValue);
						// An attribute flagged as the object event id ends the block without
						// advancing, so it has to be the last line of the block. Example: with 3
						// spec attributes and the event id third, the count reaches 2 and the
						// block ends cleanly.
						if (lvAttrSpec.isObjectEventIdAttr())
						{
							hasMoreAttr = false;
						}
						else
						{
							lvAttrCount++;
							getNextLine();
						}
					}
		
					if (hasMoreAttr)
					{
						// Parsing more lines than the spec has attributes is an error. With 3
						// attributes and no event-id line, the third line brings the count to 3
						// and the block fails.
						if (lvAttrCount >= lvAttrNum)
							throw new 
								BOFormatException (
								CxContext.msgs.generateMsg(70,
											  7, String.valueOf(mLineNum)));
					}
				}			 
			}
			catch ( CxObjectNoSuchAttributeException e )
			{
				System.out.println("the error occured at CxObjectInvalidAttrException" + String.valueOf(mLineNum));
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27007,
										  7, String.valueOf(mLineNum)));	
			} 
			catch ( BOFormatException e )
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27004,
							  						7, 
							  						String.valueOf(mLineNum)
							  						)
							  						);
				
			}
			catch ( CxObjectInvalidAttrException e )
			{
				throw new BOFormatException(
				CxContext.msgs.generateMsg(27006,
									  7, String.valueOf(mLineNum)));	
			}
			
	
		}
	
		
	
		/**
		 * "1" parses one nested block of the expected type and stores it. "0", "CxIgnore" and any
		 * other value leave the attribute unset without an error.
		 */
		protected void getSingleCard(
			BusinessObject pvParentBO,
			int pvParentAttrIndex,
			String pvBOType,
			String pvObjectCountString)
			throws BOFormatException
		{
			
			try {
				BusinessObject lvChildBO = null;
				
				if (pvObjectCountString.equals("1"))
				{
					lvChildBO = parseBOString(pvBOType,false);
					pvParentBO.setAttrValue(pvParentAttrIndex,lvChildBO);	
				}
				else if (! pvObjectCountString.equals(mCxIgnore))
				{
					if (pvObjectCountString.equals("0"))
					{
				
					}
				}
							
			}		
			catch (CxObjectInvalidAttrException e )
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27006,
										  7, String.valueOf(mLineNum)));
	
			}		
			catch (CxObjectNoSuchAttributeException e )
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27006,
										  7, String.valueOf(mLineNum)));	
			}		
		}
	
		/**
		 * Parses the count, then parses that many nested blocks of the expected type and calls
		 * setAttrValue once for each child. A count of zero or less adds nothing, and a
		 * non-numeric count becomes a BOFormatException.
		 */
		protected void getMultipleCard(
			BusinessObject pvParentBO,
			int pvParentAttrIndex,
			String pvBOType,
			String pvObjectCountString)
			throws BOFormatException
		{
	
			try
			{
				if (! pvObjectCountString.equals(mCxIgnore))
				{
					int lvObjectCount = Integer.parseInt(pvObjectCountString);
	
					if (lvObjectCount == 0 || lvObjectCount < 0)
					{
						
					}
					else if (lvObjectCount > 0)
					{
						BusinessObject lvChildBO = null;
						
						for (int lvObjectIndex = 0; lvObjectIndex < lvObjectCount; lvObjectIndex++)
						{
							lvChildBO = parseBOString(pvBOType,false);
							
							pvParentBO.setAttrValue(pvParentAttrIndex,lvChildBO);
	
						}
	
					}				
					else
					{		
						throw new BOFormatException(
							  CxContext.msgs.generateMsg(27006,
												  7, String.valueOf(mLineNum)));
	
					}
				}
			}
			catch (CxObjectNoSuchAttributeException e )
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27007,
										  7, String.valueOf(mLineNum)));	
	
			}		
			catch (CxObjectInvalidAttrException e )
			{
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27006,
										  7, String.valueOf(mLineNum)));	
	
			}		
			catch (NumberFormatException e )
			{
	
				throw new BOFormatException(
					  CxContext.msgs.generateMsg(27008,
										  7, String.valueOf(mLineNum)));	
	
			}
		}
	
		/**
		 * Advances to the next non-blank line and returns the text to the right of its first '='.
		 */
		protected String getBOName() 
			throws BOFormatException
		{
			String lvResult = null;
			
				getNextLine();
	
	
			if (mEndOfBOString)
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
	
			lvResult = getToken(BOToken);

			return lvResult;
		}
		/**
		 * Same as getBOName for the line after it; the verb line must follow the name line
		 * directly, apart from blank lines.
		 */
		protected String getVerb() 
			throws BOFormatException
		{
			String lvResult = null;
			try 
			{
				getNextLine();
	
				if (mEndOfBOString)
					throw new
						BOFormatException(
						  CxContext.msgs.generateMsg(27004,
											  7, String.valueOf(mLineNum)));
	
				lvResult = getToken(VerbToken);
			}
			catch (BOFormatException e)
			{
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
									  	7, String.valueOf(mLineNum))
									  );
										
			}
			return lvResult;
		}
		/**
		 * Parses the value of the current line as an integer; a non-numeric value becomes a
		 * BOFormatException.
		 */
		protected int getAttrCount() 
		throws BOFormatException
		{
			int lvResult = -1;
			String lvAttrCountString = null;
			
			try
			{
				lvAttrCountString = getToken(AttrCountToken);	
	
				System.out.println("I am in getattrcount");
				System.out.println(lvAttrCountString);
				lvResult = Integer.parseInt(lvAttrCountString);
			}
			catch (BOFormatException e)
			{
				throw new 
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
	
			}
			catch (NumberFormatException e)
			{
				throw new
					BOFormatException(
					  CxContext.msgs.generateMsg(27008,
										  7, String.valueOf(mLineNum)));
	
			}
	
			return lvResult;
		}	
	
		/**
		 * Parses the value of the current line as an integer. Only a BOFormatException from
		 * getToken is rewrapped here.
		 */
		protected int getObjectCount() 
		throws BOFormatException
		{
			int lvResult = -1;
			String lvObjectCountString = null;
			
			
			try
			{
				lvObjectCountString = getToken(ObjectCountToken);							
				lvResult = Integer.parseInt(lvObjectCountString);
			}
			catch (BOFormatException e)
			{
				throw new 
					BOFormatException(
					  CxContext.msgs.generateMsg(e.toString(),
										  6));
	
			}
	
			return lvResult;
		}

		/**
		 * Works on the current line set by getNextLine: a left-hand side must be found, and the
		 * trimmed text right of the first '=' is returned.
		 */
		protected String getToken(String pvToken) 
			throws BOFormatException
		{
			String lvResult = null;
			
			try
			{
				if (mEndOfBOString)
					throw new BOFormatException(
						  CxContext.msgs.generateMsg(27009,
											  7, String.valueOf(mLineNum)));
	
				String lvBOToken = getLeftHandValue();
													
				if (lvBOToken == null)
					throw new BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
	
	
				lvResult = getRightHandValue();
				
			}
			catch (BOFormatException e)
			{
				throw new 
					BOFormatException(
					  CxContext.msgs.generateMsg(27004,
										  7, String.valueOf(mLineNum)));
	
	
			}	
	
			System.out.println("I am in gettoken");
			return lvResult;
			
		}
		/**
		 * Moves the cursor to the next line that is not blank and sets mStartIndex and mEndIndex
		 * to that line with surrounding whitespace trimmed. mLineNum counts every line passed
		 * over, blank ones too, so error messages report raw line positions. It throws once
		 * mLineEndIndex reaches mBOStringLength.
		 */
		protected void getNextLine()
			throws BOFormatException
		{
			boolean lvLineEmpty = true;
			
			// Once the cursor has passed the bound, or trailing blank lines have set the end flag,
			// any further read fails.
			if  ( mLineEndIndex >= mBOStringLength || mEndOfBOString)
			{
				throw new 
					BOFormatException(
				  CxContext.msgs.generateMsg( 27000,
									  7, String.valueOf(mLineNum))
									  );				
			}
			
			while (lvLineEmpty)
			{
				mLineStartIndex = mLineEndIndex;//Initially start from the begining of the BO
				mLineEndIndex = mBOString.indexOf('\n',mLineStartIndex);
				if (mLineEndIndex < 0)
				{
					// A last line with no newline ends at the final character index. A
					// whitespace-only tail there is a format error.
					mLineEndIndex = mBOString.length() - 1;
					if (mLineEndIndex < mLineStartIndex || emptyLine(mLineStartIndex,mLineEndIndex))
						throw new BOFormatException(
							CxContext.msgs.generateMsg(27000, 7, String.valueOf(mLineNum)));
				}
				// Counts raw lines, blank ones too, so the reported number matches the line
				// position in the text.
				mLineNum++;
					
					
				if (mLineEndIndex > mLineStartIndex)
				{
					if (emptyLine(mLineStartIndex,mLineEndIndex))
					{
						if ( mLineEndIndex >= mBOStringLength)
							mEndOfBOString = true;						
					}
					else	
					{
						lvLineEmpty = false;
					}
				}
				// Steps past the newline so that the next search starts on the following line.
				// Example: for "ab\n" at offset 0 the newline is at 2 and mLineEndIndex becomes 3.
				mLineEndIndex++;
			}			
			//Right now this line is not empty set startIndex accordingly
			mStartIndex = mLineStartIndex;
			mEndIndex = mLineEndIndex;
			// Narrows the bounds to the non-blank text. For "ab\n" the start stays 0 and the end
			// falls from 3 to 2, so the range [0,2) is "ab".
			while (Character.isWhitespace(mBOString.charAt(mStartIndex))	&&
				mStartIndex < mLineEndIndex)
			{
				mStartIndex++; 
			}
			
			while (Character.isWhitespace(mBOString.charAt(mEndIndex-1))	&&
				mStartIndex < mEndIndex)
			{
				mEndIndex--; 
			}
			System.out.println("The line index is " + mLineNum + " " + mLineStartIndex + " " + mLineEndIndex);
		}
		
		
		/**
		 * Skips whitespace inward from both ends, bounded by the fields mLineEndIndex and
		 * mStartIndex. It reports a non-empty line only when the right index ends up past the left
		 * one; for "ab\n" the indices end at 0 and 1, so the line is not empty.
		 */
		protected boolean emptyLine(int pvLeftIndex, int pvRightIndex)
		{
			boolean lvResult = true;
			
			int lvLIndex = pvLeftIndex;
			int lvRIndex = pvRightIndex;
			
			while (Character.isWhitespace(mBOString.charAt(lvLIndex))	&&
					lvLIndex < mLineEndIndex)
			{
				lvLIndex++; 
			}
			
			while (Character.isWhitespace(mBOString.charAt(lvRIndex)) && mStartIndex < lvRIndex)
			{
				lvRIndex--; 
			}
	
			if (lvRIndex > lvLIndex)
				lvResult = false;
			
			return lvResult;
		}
		
		/**
		 * Takes the text from the trimmed line start up to the first '=' at or after it, trimmed.
		 * For "\tVerb = Create" it returns "Verb".
		 */
		protected String getLeftHandValue()
		{
			String lvResult = null;
	
			int lvEqualSignIndex = mBOString.indexOf('=',mStartIndex);
	
			lvResult = mBOString.substring(mStartIndex,lvEqualSignIndex);
			lvResult = lvResult.trim();
		   
			return lvResult;
		}
	
		/**
		 * Takes the text after the first '=' up to the trimmed line end, so later '=' characters
		 * stay in the value. "Key = a=b" gives "a=b".
		 */
		protected String getRightHandValue() throws BOFormatException
		{
			
			String lvResult = null;
			int lvEqualSignIndex = mBOString.indexOf('=',mStartIndex);
	
			lvResult = mBOString.substring(lvEqualSignIndex+1,mEndIndex);
			
			lvResult = lvResult.trim();
			
			return lvResult;
		}
		
		/**
		 * Walks back from the last character while it is whitespace and cuts the string at the
		 * index where the walk stops.
		 */
		protected String trimRight(String lvUntrimmed)
		{
			
			int lvUntrimmedLength = lvUntrimmed.length();
			
			int lvRightTrimIndex = lvUntrimmedLength - 1;
			
			while (Character.isWhitespace(lvUntrimmed.charAt(lvRightTrimIndex))	&& lvRightTrimIndex > -1)
			{
				lvRightTrimIndex--;
	
			}
	
	
			return lvUntrimmed.substring(0,lvRightTrimIndex);
		}
	
		/**
		 * Walks forward from the first character while it is whitespace and returns the rest of
		 * the string from that point.
		 */
		protected String trimLeft(String lvUntrimmed)
		{
			
			int lvLeftTrimIndex = 0;
	
			int lvUntrimmedLength = lvUntrimmed.length();
			
			while (Character.isWhitespace(lvUntrimmed.charAt(lvLeftTrimIndex))	&& lvLeftTrimIndex < lvUntrimmedLength)
			{
				lvLeftTrimIndex++;
	
			}
	
	
			return lvUntrimmed.substring(lvLeftTrimIndex,lvUntrimmedLength);		
		}
	
}
