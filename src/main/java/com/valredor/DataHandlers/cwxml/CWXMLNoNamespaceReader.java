/*
 * Turns a SAX event stream from XML without namespaces into a business object tree. The state is
 * stored in prevState, and each callback gets its next state by looking up StateTable with
 * prevState and the event; any transition not in the table ends in stateError. Text is collected
 * in attrValue, and a finished child business object is also held there until an enclosing
 * attribute ends or a peer child starts. One stack holds both the parent objects and the attribute
 * position strings, so pushes and pops depend on strict element nesting. A CWRSD processing
 * instruction can fill in the supplied ReturnStatusDescriptor, and getBO returns the root after
 * parsing.
 */
package com.valredor.DataHandlers.cwxml;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class CWXMLNoNamespaceReader extends DefaultHandler {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";
    /**
     * When true, recoverable parser errors are thrown from error(); when false they are only
     * traced.
     */
    private boolean failOnError = false;

    /**
     * The root object, either passed in or created at the first element; its name must match the
     * document's root element.
     */
    private BusinessObjectInterface topBO;
    private BusinessObjectInterface curBO;
    /**
     * Holds the pending value: the text gathered so far for an attribute, or a child object that
     * has been closed but not yet stored in its parent.
     */
    private Object attrValue;
    /**
     * Parent objects are pushed at child object start and popped at child object end; position
     * strings are pushed at attribute start and popped at attribute end.
     */
    private Stack stack;
    private int prevState;
    private String tracePrefix;
    /**
     * qNames of elements that carry a size attribute; the top entry names the attribute that
     * receives a peer child object.
     */
    private Stack childStack;

    // parser states
    private static final int STATE_START = 0;
    private static final int STATE_TOP_BO_START = 1;
    private static final int STATE_ATTR_START = 2;
    private static final int STATE_CHILD_BO_START = 3;
    private static final int STATE_CHILD_BO_END = 4;
    private static final int STATE_SCALAR_VALUE = 5;
    private static final int STATE_ATTR_END = 6;
    private static final int STATE_FAIL = 7;
    private static final int NUM_STATES = 8;

    // parser events
    private static final int EVENT_START_ELEMENT = 0;
    private static final int EVENT_END_ELEMENT = 1;
    private static final int EVENT_CHARS = 2;
    private static final int NUM_EVENTS = 3;

    // Transition table of the parser state machine. The document
    // structure is not validated here; an unexpected transition
    // leads to an unknown state error.
    private static final int StateTable[][] = {
        // Tag start,    tag end,        data/whitespace to the parser
        { STATE_TOP_BO_START,  STATE_FAIL,        STATE_FAIL },      // STATE_START
        { STATE_ATTR_START,    STATE_CHILD_BO_END,STATE_FAIL },      // STATE_TOP_BO_START
        { STATE_CHILD_BO_START,STATE_ATTR_END,    STATE_SCALAR_VALUE },// STATE_ATTR_START
        { STATE_ATTR_START,    STATE_CHILD_BO_END,STATE_FAIL },      // STATE_CHILD_BO_START
        { STATE_CHILD_BO_START,STATE_ATTR_END,    STATE_FAIL },      // STATE_CHILD_BO_END
        { STATE_FAIL,          STATE_ATTR_END,    STATE_SCALAR_VALUE }, // STATE_SCALAR_VALUE
        { STATE_ATTR_START,    STATE_CHILD_BO_END,STATE_FAIL },      // STATE_ATTR_END
        { STATE_FAIL,          STATE_FAIL,        STATE_FAIL }       // STATE_FAIL
    };
    /**
     * Receives the return status and error string from a CWRSD
     * processing instruction when it is a ReturnStatusDescriptor.
     */
    public Object rsd = null;

    /**
     * bo may be null, in which case the root is created from the first element name; config is
     * kept in rsd and is only used when it is a ReturnStatusDescriptor.
     */
    public CWXMLNoNamespaceReader(BusinessObjectInterface bo, boolean failOnError, String tracePrefix, Object config) {
        topBO = bo;
        stack = new Stack();
        childStack = new Stack();
        this.failOnError = failOnError;
        this.tracePrefix = tracePrefix;
        this.rsd=config;
    }

    /**
     * Values are found by plain string search, not attribute parsing. For example, the data
     * status="0" description="ok" gives status "0" and description "ok"; a missing key or a
     * missing closing quote throws.
     */
    public void processingInstruction(String target, String data) throws SAXException {
        int status_start;
        String rsd_status;
        int status_end;

        int desc_start;
        int desc_end;
        String rsd_desc;

        if(target.equals("CWRSD")) {
            status_start =  data.indexOf("status=");
            if(status_start==-1) {
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            }

            // Skips the 8 characters of status=" so the value begins at the first character after
            // the opening quote.
            status_start+=8;
            status_end= data.indexOf("\"", status_start);
            if(status_end==-1) {
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            }
            rsd_status=data.substring(status_start, status_end);

            desc_start =  data.indexOf("description=");
            if(desc_start==-1) {
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            }

            // Skips the 13 characters of description=" in the same way.
            desc_start+=13;
            desc_end= data.indexOf("\"", desc_start);
            if(desc_end==-1) {
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            }

            rsd_desc=data.substring(desc_start, desc_end);

            // A non-numeric status makes new Integer throw NumberFormatException; when config is
            // any other type, the parsed values are dropped.
            if(rsd!=null && rsd instanceof ReturnStatusDescriptor) {
                ((ReturnStatusDescriptor)rsd).setStatus(new Integer(rsd_status));
                JavaConnectorUtil.traceWrite(1, tracePrefix + "ReturnStausDescriptor status set: " + new Integer(rsd_status).intValue());
                ((ReturnStatusDescriptor)rsd).setErrorString(rsd_desc);
                JavaConnectorUtil.traceWrite(1, tracePrefix + "ReturnStausDescriptor Error String set: " + rsd_desc);
            }
        }
    }

    public void startDocument() throws SAXException {
        attrValue = null;
        prevState = STATE_START;
    }

    public void startElement(String uri, String name, String qName, Attributes attributes)
        throws SAXException {
        String verb = null;
        String version = null;
        String objectEventId = null;
        String loc = null;
        int curState;

        // Size attribute indicates that this is a child container, so
        // keep track of the popped entries so that we can clean them off
        // the stack as well.
        if(attributes.getValue("size")!=null) {
            // The push happens before the state check, so a container element is recorded whatever
            // state it leads to.
            childStack.push(qName);
        }

        // At first we have attr start, and text was found. Since
        // attributes also are tag start, we need to change the state
        // to attr start.
        if (prevState == STATE_SCALAR_VALUE) {
            // A start tag is not allowed from STATE_SCALAR_VALUE. Text that comes before a nested
            // element is therefore dropped, and the state goes back to attribute start. For
            // example, the newline between an attribute tag and a child object tag does not end in
            // STATE_FAIL.
            prevState=STATE_ATTR_START;
            attrValue=null;
        }

        try {
            JavaConnectorUtil.traceWrite(3, tracePrefix +
                "Element start: " + name +
                ", position=" + attributes.getValue("position") +
                ", verb=" + attributes.getValue("verb"));

            // NOTE: never do anything until nextState is called, otherwise
            // we'll be using prevState instead of curState!!
            curState = nextState(EVENT_START_ELEMENT);
            switch (curState) {
                case STATE_TOP_BO_START:
                    // With no root supplied, the first element creates it; otherwise a different
                    // root element name is rejected.
                    if (topBO == null){
                        topBO = JavaConnectorUtil.createBusinessObject(name);
                    }else if (!topBO.getName().equals(name)) {
                        throw new SAXException("Cannot populate business object " + topBO.getName() + " with document type " + name);
                    }
                    curBO = topBO;
                    verb = attributes.getValue("verb");
                    if (verb != null) {
                        curBO.setVerb(verb);
                    }
                    loc = attributes.getValue("locale");
                    if (loc != null){
                        curBO.setLocale(loc);
                    }
                    break;
                case STATE_ATTR_START:
                    // The position may be null. It is pushed anyway so that the pop at attribute
                    // end stays paired.
                    stack.push(attributes.getValue("position"));
                    break;
                case STATE_CHILD_BO_START:
                    // The previous sibling child object is still waiting in attrValue. It is
                    // stored under the container name now, before the new sibling replaces it.
                    if (prevState == STATE_CHILD_BO_END) {
                        // if previous child BO is a peer we must push the previous child BO onto the parent
                        String s = getChildName((String)childStack.peek());
                        curBO.setAttrValue(s, attrValue);
                        attrValue = null;
                    }
                    // The parent is saved so that endElement can make it current again.
                    stack.push(curBO);
                    curBO = JavaConnectorUtil.createBusinessObject(name);
                    verb = attributes.getValue("verb");
                    if (verb != null) {
                        curBO.setVerb(verb);
                    }
                    loc = attributes.getValue("locale");
                    if (loc != null){
                        curBO.setLocale(loc);
                    }
                    break;
                default:
//state invalid
                    stateError(prevState, EVENT_START_ELEMENT, curState);
                    break;
            }
            // The state is only advanced once the element has been handled; an exception leaves
            // the old state in place.
            prevState = curState;
        } catch (BusObjInvalidVerbException ve) {
            throw new SAXException("Invalid verb \"" + verb +
                "\" specified for business object " + curBO.getName());
        } catch (Exception e) {
            // This also catches the SAXException thrown above for a root name mismatch and wraps
            // it in a new one.
            throw new SAXException(e);
        }
    }
    /**
     * Removes any prefix up to the first colon: "ns:Items" gives "Items", and a name without a
     * colon is returned whole.
     */
    private String getChildName(String name) {
        return name.substring(name.indexOf(':')+1);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        String value = new String(ch, start, length);
        int curState;

        // Empty content is ignored.
        if (value.length() == 0) {
            return;
        }

        // If previous tag was BO start or attr end, newline for example
        // would produce wrong record.
        // Previous tag here refers to opening tag, since if the previous _event_
        // was a tag start operation, the previous _state_ is still a tag
        // end (before the characters operation)
        if(prevState == STATE_TOP_BO_START ||
            prevState == STATE_CHILD_BO_START ||
            prevState == STATE_ATTR_END ||
            prevState == STATE_CHILD_BO_END ) {
            return;
        } else {
            JavaConnectorUtil.traceWrite(4, tracePrefix + "Element content: " + value);
            curState = nextState(EVENT_CHARS);
            switch (curState) {
                case STATE_SCALAR_VALUE:
                    // SAX may deliver one text node in several calls, so the pieces are joined:
                    // "ab" then "c" gives "abc".
                    attrValue = (attrValue == null ? value : attrValue+value);
                    break;
                default:
                    stateError(prevState, EVENT_CHARS, curState);
                    break;
            }
            prevState = curState;
        }
    }

    public void endElement(String uri, String name, String qName) throws SAXException {
        int curState;

        JavaConnectorUtil.traceWrite(3, tracePrefix + "Element end: " + name);
        curState = nextState(EVENT_END_ELEMENT);
        switch (curState) {
        case STATE_CHILD_BO_END:
            // An empty stack means the root itself is closing, so there is no parent to return to.
            if (!stack.empty()) {
                // The finished child BO becomes the pending attribute value
                // and its parent becomes the current BO again.
                attrValue = curBO;
                curBO = (BusinessObjectInterface)stack.pop();
                // The container name is removed without regard to case, once its closing tag is
                // reached.
                if (!childStack.empty() && qName.equalsIgnoreCase((String)childStack.peek()))
                {
                    childStack.pop();
                }
            }
            break;
        case STATE_ATTR_END :
            // Pops the position string pushed when this attribute started.
            String indexValue = (String)stack.pop();
            if (!childStack.empty() && qName.equalsIgnoreCase((String)childStack.peek())) {
                childStack.pop();
            }
            if (attrValue != null) {
                Object o;
                try {
                    // An indexed value goes into that slot, and a slot that is already filled is
                    // rejected as a duplicate.
                    if (indexValue != null) {
                        int index = Integer.parseInt(indexValue);
                        o = ((BusinessObject)curBO).getAttrValue(name, index);
                        if (o != null){
                            throw new SAXException("duplicate value for specified for attribute " + name + ", index " + indexValue + " in business object " + curBO.getName());
                        }
                        ((BusinessObject)curBO).setAttrValue(name, index, attrValue);
                    } else {
                        o = curBO.getAttrValue(name);
                        // A container that already has content is not a duplicate, so repeated
                        // child objects can be added to it; a second scalar value is rejected.
                        if (o != null && !(o instanceof CxObjectContainerInterface)){
                            throw new SAXException("duplicate value for specified for attribute " + name + " in business object " + curBO.getName());
                        }
                        curBO.setAttrValue(name, attrValue);
                    }
                } catch (CxObjectNoSuchAttributeException nse) {
                    throw new SAXException("No attribute " + name + " in business object " + curBO.getName());
                } catch (CxObjectInvalidAttrException e) {
                    throw new SAXException("Invalid attribute  " + name +  (indexValue != null ? ", index " + indexValue : "") + ", value \"" + attrValue + "\" in business object " + curBO.getName() + ": " + e);
                }
                attrValue = null;
            } else if (attrValue == null && prevState==STATE_ATTR_START && !name.equals("ObjectEventId")) {
                // An attribute element without content sets the attribute
                // to an empty string.
                try{
                    curBO.setAttrValue(name, "");
                } catch (CxObjectNoSuchAttributeException nse) {
                    throw new SAXException("No attribute " + name + " in business object " + curBO.getName());
                } catch (CxObjectInvalidAttrException e){
                    throw new SAXException("Invalid attribute  " + name +  (indexValue != null ? ", index " + indexValue : "") + ", value \"" + attrValue + "\" in business object " + curBO.getName() + ": " + e);
                }
            }
            break;
        default:
//state invalid
            stateError(prevState, EVENT_END_ELEMENT, curState);
            break;
        }
        // Like the other handlers, this stores the new state only after the work succeeds.
        prevState = curState;
    }

    /**
     * Returns the root, which is complete only after endDocument; it is null if no root was
     * supplied and no element was read.
     */
    public BusinessObjectInterface getBO(){return topBO;}

    /**
     * Row is the current state and column the event: from STATE_ATTR_START (2), the character
     * event (2) gives STATE_SCALAR_VALUE.
     */
    private int nextState (int ev)
    {
        return StateTable[prevState][ev];
    }

    /**
     * Warnings never stop parsing; they are only traced.
     */
    public void warning(SAXParseException ex) throws SAXException {
        JavaConnectorUtil.traceWrite(1, tracePrefix + "Parser warning: " + getLocationString(ex) + ": " + ex.getMessage());
    }

    /**
     * The message reports states and events by their numeric codes.
     */
    private void stateError(int cur, int ev, int got) throws SAXException {
        throw new SAXException("Unknown state: " + cur + "->(" + ev + ") " + got);
    }

    public void error(SAXParseException ex) throws SAXException {
        String message = "Parser Error: " + getLocationString(ex) + ": " + ex.getMessage();
        if (failOnError) {
            throw new SAXException(message);
        } else {
            JavaConnectorUtil.traceWrite(1, tracePrefix + message);
        }
    }

    /**
     * Fatal errors are thrown whatever failOnError is set to.
     */
    public void fatalError(SAXParseException ex) throws SAXException {
        throw new SAXException("Parser Error: " + getLocationString(ex) + ": " + ex.getMessage());
    }

    private String getLocationString(SAXParseException ex) {
        StringBuffer str = new StringBuffer();
        String systemId = ex.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            str.append(systemId);
        }
        str.append("line:");
        str.append(ex.getLineNumber());
        str.append(" column:");
        str.append(ex.getColumnNumber());
        return str.toString();
    }
}
