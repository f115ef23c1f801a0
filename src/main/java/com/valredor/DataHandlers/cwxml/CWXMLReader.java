/*
 * Builds a business object tree from XML as a SAX handler, then returns it through getBO. The
 * top-level element creates the root object, and each child element fills the next attribute of
 * the current object, in the attribute order its spec defines. Attributes that hold objects push a
 * Context onto contextStack and create one child or a container of children. The matching end tag
 * pops that Context and puts currBO back to the parent. Text is gathered in buf only while
 * currentTag names a simple attribute. A CWRSD processing instruction copies a status and a
 * description into rsd.
 */
package com.valredor.DataHandlers.cwxml;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectSpec;
import PrineVel.CxStringBuffer;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import com.valredor.DataHandlers.text.BusObjConstants;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CWXMLReader  extends DefaultHandler implements BusObjConstants {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Starts as the object passed to the constructor, but a top-level start tag replaces it with a
     * newly built object rather than filling it.
     */
    private BusinessObject topBO;
    /**
     * The object whose attributes are being set at the moment; it moves down into children and
     * back up to their parents as elements open and close.
     */
    private BusinessObject currBO;
    
    /**
     * Holds the parent Contexts of the nested objects now open; it is empty while the top-level
     * object's own attributes are read.
     */
    private Stack contextStack;
    private Context currentContext;
    /**
     * The name of the simple attribute whose text is being collected, or null between such
     * elements.
     */
    private String currentTag;
    
    private CxStringBuffer buf;
    
    /**
     * Status target for CWRSD processing instructions; it is only written to when it is a
     * ReturnStatusDescriptor.
     */
    public Object rsd;
    private String brokerName = null;
    
    public CWXMLReader( BusinessObjectInterface bo, boolean failOnEr, String tracePfx, Object config, String brkrName) {
        topBO = (BusinessObject)bo;
        contextStack = new Stack();
        buf = new CxStringBuffer();
        rsd = config;
        brokerName = brkrName;
    }
    
    /**
     * Clears the parse state so that a reused handler starts a new document with no open context.
     */
    public void startDocument() throws SAXException {
        contextStack.clear();
        currentContext = null;
        currentTag = null;
    }
    
    public void startElement( String uri, String localName, 
                              String qName, Attributes attributes ) throws SAXException {
        
        // A null context means nothing has been opened yet, so the first element is the top-level
        // object.
        if (currentContext == null) {
            // this is the beginning of the BO
            try {
                beginBusObj(uri, localName, attributes, true);
            }
            catch( Exception e ) {
                throw new SAXException(e);
            }
            return;
        }
        else if (currentContext.getPosition() < 0) {
            // this is the beginning of the nested BO similar to top level BO
            try {
                // A position of -1 means the current group is waiting for its next object element
                // (set by Context.end), so this tag starts that object.
                beginBusObj(uri, localName, attributes, false);
            }
            catch( Exception e ) {
                throw new SAXException(e);
            }
            return;
        }
        
        // Get the BO & Spec currently being parsed (top level or nested)
        BusObjContext boContext = currentContext.getBusObjContext();
        CxObjectSpec boSpec = boContext.getSpec();
        
        CxObjectAttr attr = null;
        // Unknown element names raise CxObjectNoSuchAttributeException, which is wrapped as a
        // SAXException. Spec attributes between the current position and this element's index were
        // left out of the XML. Example: position 1 and an element at index 3 give null for
        // attributes 1 and 2, and the position reaches 3.
        try {
            //Get the Attribute by name
            attr = boSpec.getAttribute(localName);
            //Traverse the attributes, until correct tag is located.
            for (int pos = currentContext.getPosition(); pos < boSpec.getAttributeIndex(localName); pos++) {
                //Get attribute at pos position
                CxObjectAttr a = boSpec.getAttribute(pos);
                if (a.isObjectType()) {
                    // Attribute of type BO missing from the XML: no child is created
                    try {
                        // Called with a null child and a count of 0, the begin and end hooks
                        // change nothing, so an omitted object attribute is just skipped.
                        onBusObjChildDefinitionBegin(boContext, pos, null, 0);
                        onBusObjChildDefinitionEnd(boContext, null);
                    }
                    catch( Exception e ) {
                        throw new SAXException(e);
                    }
                } else {
                    // Set attribute value to null for standard datatype
                    try {     
                        onBusObjAttribute(pos, null);
                    }
                    catch( Exception e ) {
                        throw new SAXException(e);
                    }   
                }
                currentContext.incPosition();
            }
        }
        catch (CxObjectNoSuchAttributeException c) {
            throw new SAXException(c);
        }
        
        // attr is non-null here, because a failed lookup has already thrown.
        if (attr.isObjectType()) {
            // Attribute is of type nested, get more details
            Context savedContext = currentContext;
            
            // Pushed before beginChildContext so that the closing tag can pop back to this parent.
            contextStack.push(currentContext);
            
            String type = attr.getTypeName();
            // Child elements are expected in this namespace. endElement treats a tag in any other
            // namespace as the end of the child context.
            String childUri =  "http://www.vendor.example/bo/2002/BOSchema/" + type;
            
            //Get the size of nested object
            try {
                currentContext = beginChildContext(childUri, localName, type, 
                        attributes.getValue("size"));
                
                // A size of zero or less creates no child objects, so the pushed parent is
                // restored at once and the element is read as part of the parent.
                if (currentContext == null || currentContext.getGroupSize() <= 0) {
                    currentContext = savedContext;
                    contextStack.pop();
                }
            }
            catch( Exception e ) {
                throw new SAXException(e);
            }
        }
        else {
            // Simple attribute: collect its text until the end tag
            currentTag = localName;
        }
        
        return;
    }
    
    /**
     * Creates the child objects for the attribute at ordinalPosition and sets currBO to the first
     * of them. childContext stores the parent BO so that onBusObjChildDefinitionEnd can go back to
     * it.
     */
    private void onBusObjChildDefinitionBegin(BusObjContext boContext, int ordinalPosition,
            BusObjContext childContext, int count)throws Exception
    {
        
        if (count > 0 && childContext != null)
        {
            String boType = childContext.getName();
            // For an attribute of multiple cardinality, count sibling objects go into one
            // container, and the container is the attribute's value. Example: size="3" gives three
            // objects, and currBO starts at index 0.
            if (boContext.getSpec().getAttribute(ordinalPosition).isMultipleCard()) {
                CxObjectContainer container = new CxObjectContainer((CxObjectSpec) null);
                childContext.setBO(currBO);
                childContext.setContainer(container);
                for (int i=0; i<count; i++)
                {
                    BusinessObject bo = new BusinessObject(boType);
                    // The child context gets its spec from the first created object, since
                    // beginChildContext built it with a null spec.
                    if(i==0) childContext.setSpec(bo.getSpecFor());
                    bo.setParent(currBO);
                    
                    container.setTheSpec(bo.getSpecFor());
                    container.insertObject(bo);
                    
                }
                currBO.setAttrValue(ordinalPosition, container);
                // Later siblings are chosen by onBusObjChildObjectBegin, using the group's
                // closed-object count as the index.
                currBO = (BusinessObject) container.getBusinessObject(0);
               
                
            }
            else {
             
                childContext.setBO(currBO);
                BusinessObject bo = new BusinessObject(boType);
                childContext.setSpec(bo.getSpecFor());
                bo.setParent(currBO);
                currBO.setAttrValue(ordinalPosition, bo);
                currBO = bo;
            }
           
        }

    }
    
    /**
     * Reads the optional version, locale, verb and delta attributes of an object element. It then
     * starts either the root or the next object of the current group, and sets the position to 0
     * so attributes are matched from the start of the spec.
     */
    private void beginBusObj(String uri, String boName, Attributes attributes, boolean topLevel)throws Exception {

        // Get version
        String version = attributes.getValue("version");
        // A missing version becomes "0.0.0". Only "true" turns delta on; any other value or no
        // value leaves it off.
        String v = version == null ? "0.0.0" : version;
        // Get locale info if available
        String locale = attributes.getValue("locale");
        String verb = attributes.getValue("verb");
        // Verify if delta object
        boolean delta = "true".equals(attributes.getValue("delta"));
        
        if (topLevel) {
        
        onBusObjDefinitionBegin(uri, boName, v, verb, locale, delta);
        }
        else {
            BusObjContext ctx = currentContext.getBusObjContext();
            onBusObjChildObjectBegin(ctx, currentContext.getCount(), v, verb, delta);
        }
        
        currentContext.begin();
    }
    
    /**
     * Replaces topBO with a new object named after the element. Its Context has a group size of 1
     * and a BusObjContext position of -1, because the root has no parent attribute.
     */
    private void onBusObjDefinitionBegin(String uri, String boName, String version, String verb, String locale, boolean delta) throws Exception
    {
 
        // Create top-level BO and set in Context
        topBO = new PrineVel.BusinessObject(boName);
        currBO = topBO;

        BusObjContext boCtx = new BusObjContext(topBO.getSpecFor(), boName, -1);
        // This context's URI is the document element's namespace, so later tags in that namespace
        // stay in this context.
        currentContext = new Context(uri, boCtx, 1);
        
        //Set verb if available
        if (verb != null && !"".equals(verb)) topBO.setVerb(verb);
        
        //Set locale if available
        if (locale != null && !"".equals(locale)) topBO.setLocale(locale);

    }
    
    /**
     * SAX may split one text node across several calls, so the pieces are appended and only read
     * at the end tag.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
       if (currentTag != null) {
              buf.append(ch, start, length);
       }
    }
    
    /**
     * Handles three kinds of end tag: a tag outside the current namespace closes the whole child
     * context, a tag named like the context's object closes one object of the group, and a tag
     * matching currentTag stores a simple attribute.
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (currentContext == null) return;
        
        try {
            BusObjContext boContext = currentContext.getBusObjContext();
            if (!currentContext.getURI().equals(uri))
            {
                if (!contextStack.isEmpty()) {
                    // A child context in which no attribute or object ever started leaves the
                    // parent attribute null instead of holding empty objects.
                    if (currentContext.isBOEmpty()) {
                        BusinessObject parentBO = (BusinessObject)currBO.getParent();
                        parentBO.setAttrValue(boContext.getPositionInParent(), null);
                    }
                    currentContext = null;
                    currentContext = (Context)contextStack.pop();
                    // Restores currBO to the parent that was saved when the child context began,
                    // and then moves the parent to its next attribute.
                    onBusObjChildDefinitionEnd(currentContext.getBusObjContext(), boContext);
                    boContext = null;
                    currentContext.incPosition();
                }
                else {
                    onBusObjDefinitionEnd(boContext);
                    boContext = null;
                    currentContext = null;
                }
            }
            else if (currentTag == null && boContext.getName().equals(localName)) {
                onBusObjChildObjectEnd(boContext);
                boContext = null;
                currentContext.end();
            }
            else if (currentTag != null && currentTag.equals(localName)) {
                // The collected text becomes the value at the current position, and a fresh buffer
                // keeps it from leaking into the next attribute.
                onBusObjAttribute(currentContext.getPosition(), buf.toString());
                currentContext.incPosition();
                buf = null;
                buf = new CxStringBuffer();
                currentTag = null;
                boContext = null;
            }
        }
        catch( Exception e ) {
            throw new SAXException(e);
        }

        return;
    }
    
    
    /**
     * Sets one attribute of currBO. When a child context is open, this also marks the child as
     * non-empty, so that its end does not null it in the parent.
     */
    private void onBusObjAttribute( int ordinalPosition, String value ) throws Exception
    {
        if (currBO != null) {
            if (!contextStack.empty() && currentContext.isBOEmpty())
                currentContext.setBOAsNotEmpty();
            
            // Replace special values
            if(brokerName != null && brokerName.equals("WAS"))
            {
                // Only for the "WAS" broker are the replacement constants from BusObjConstants (or
                // "CxIgnore" in any case) mapped: ignore values leave the attribute as it was, and
                // blank values become CxObjectBase's blank value.
                if(value != null && (value.equals(intCxIgnoreReplace) || value.equals(floatCxIgnoreReplace) || value.equals(doubleCxIgnoreReplace) || value.equalsIgnoreCase("CxIgnore")))
                {
                    // ignorable special values leave the attribute unchanged
                }
                else if(value != null && (value.equals(intCxBlankReplace) || value.equals(floatCxBlankReplace) || value.equals(doubleCxBlankReplace)))
                    currBO.setAttrValue( ordinalPosition, CxObjectBase.getBLANK_VALUE());
                else
                    currBO.setAttrValue( ordinalPosition, value); 
            }    
            else{    
                currBO.setAttrValue( ordinalPosition, value);    
            }
        }
    }
    
    /**
     * Only a real child context stores a parent BO to go back to; a null child means no objects
     * were created.
     */
    private void onBusObjChildDefinitionEnd(BusObjContext context, BusObjContext childContext)
    {
        if (childContext !=null)
            currBO = childContext.getBO();
    }
    
    private void onBusObjDefinitionEnd(BusObjContext ctx)
    {
        
    }
    
    private void onBusObjChildObjectEnd(BusObjContext ctx)
    {
        
    }
    
    /**
     * Parses the size attribute, which is 1 when missing or not a number. It then creates a
     * Context named after the child type, records the parent's current position as the slot to
     * fill, and builds the child objects.
     */
    private Context beginChildContext(String uri, String boName, String boType, String sGroupSize) throws Exception
    {
        int groupSize = 1;
        if (sGroupSize != null) {
            try {
                groupSize = Integer.parseInt(sGroupSize);
            }
            catch( NumberFormatException e ) {
            }
        }
        
        BusObjContext boCtx = new BusObjContext( null /*spec*/, boType, currentContext.getPosition()/*posInParent*/);
        Context context = new Context(uri, boCtx, groupSize);
        
        onBusObjChildDefinitionBegin(currentContext.getBusObjContext(), currentContext.getPosition(), context.getBusObjContext(), groupSize);

        
        return context;
    }
    
    /**
     * index is the count of objects already closed in the group. For a container it chooses which
     * sibling becomes currBO; a single child is already currBO.
     */
    private void onBusObjChildObjectBegin(BusObjContext childContext, int index, String version, String verb, boolean delta)throws Exception
    {
        if (!contextStack.empty() && currentContext.isBOEmpty())
            currentContext.setBOAsNotEmpty();

        
        if (childContext.getContainer() != null) {
            CxObjectContainer container = childContext.getContainer();
            if (container !=null)
                currBO = (BusinessObject) container.getObject(index);
        }
        
        if (currBO != null) {
            
            // Verb is set even when it is null; this differs from the root, where only a non-empty
            // verb is applied.
            currBO.setVerb(verb);
            currBO.setDelta(delta);
        }
    }
    
    /**
     * Gives the object built by the last top-level element, or the constructor's object if none
     * was parsed.
     */
    public BusinessObjectInterface getBO() {
        return topBO;
    }
    
    /**
     * Parse position within one object group: m_position is -1 while waiting for an object start
     * tag, and otherwise the spec index of the next expected attribute. m_count counts closed
     * objects, and m_isBOEmpty records whether any content was seen.
     */
    public class Context {
        private BusObjContext m_boContext;
        private String m_boName;
        private int m_groupSize;
        private String m_uri;
        private int m_position = -1;
        private int m_count;
        private boolean m_isBOEmpty = true;
        
        
        Context(String uri, BusObjContext ctx, int groupSize) {
            m_boContext = ctx;
            m_groupSize = groupSize;
            m_uri = uri;
            // Reads the private field of the sibling inner class directly, which Java allows
            // between nested classes of the same outer class.
            m_boName = ctx.name;
        }
        
        String getURI() {
            return m_uri;
        }
        
        int getGroupSize() {
            return m_groupSize;
        }
        
        BusObjContext getBusObjContext() {
            return m_boContext;
        }
        
        void setBusObjContext(BusObjContext ctx) {
            this.m_boContext = ctx;
        }
        
        String getBusObjName() {
            return m_boName;
        }
        
        int getPosition() {
            return m_position;
        }
        
        void incPosition() { m_position++; }
        
        void begin()
        {
            m_position = 0;
        }
        
        void end()
        {
            m_position = -1;
            m_count++;
        }
        
        int getCount() {
            return m_count;
        }
         
        boolean isBOEmpty() {
            return m_isBOEmpty;
        }
        
        void setBOAsNotEmpty() {
            m_isBOEmpty = false;
        }
    }
    /**
     * Per-object-type data for one context: the spec used to match element names, the parent BO
     * kept so it can be restored, the container for multiple children, and the attribute index in
     * the parent.
     */
    public class BusObjContext {
        private CxObjectSpec spec;
        private String name;
        private BusinessObject bo;
        private CxObjectContainer container;
        private int posInParent;
        
        BusObjContext(CxObjectSpec sp, String nm, int pos) {
            spec = sp;
            name = nm;
            bo = null;
            container = null;
            posInParent = pos;
        }
        
        public void setBO(BusinessObject b)
        {
            bo = b;
        }
        
        public BusinessObject getBO()
        {
            return bo;
        }
        
        public void setContainer(CxObjectContainer b)
        {
            container = b;
        }
        
        public CxObjectContainer getContainer()
        {
            return container;
        }
        
        public CxObjectSpec getSpec()
        {
            return spec;
        }
        
        public void setSpec(CxObjectSpec sp)
        {
            spec = sp;
        }
        
        public String getName()
        {
            return name;
        }
        
        public int getPositionInParent()
        {
            return posInParent;
        }
    }
    
    //ReturnStatusDescriptor
    public void processingInstruction(String target, String data) throws SAXException
    {
        // Reads the quoted status and description values from data. Each offset skips the key, the
        // equals sign and the opening quote. Example: for status="0" description="OK", the status
        // runs from 8 to 9, giving "0", and the description from 24 to 26, giving "OK".
        if(target.equals("CWRSD"))
        {
            //data has the content of the CWRSD tag.
            //data is in format - status="0" description="Status description"
            //get status and description from the data
            int status_start = data.indexOf("status=");
            if(status_start == -1)
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            status_start += 8; //status="
            int status_end = data.indexOf("\"", status_start);
            if(status_end == -1)
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            String rsd_status = data.substring(status_start, status_end);
            
            int desc_start = data.indexOf("description=");
            if(desc_start == -1)
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            desc_start += 13; //description="
            int desc_end = data.indexOf("\"", desc_start);
            if(desc_end == -1)
                throw new SAXException("Incorrect format of Processing instruction CWRSD in XML instance");
            String rsd_desc = data.substring(desc_start, desc_end);
            // A status that is not a number makes the Integer constructor throw
            // NumberFormatException, which is not wrapped in a SAXException.
            if(rsd != null && rsd instanceof ReturnStatusDescriptor)
            {
                ((ReturnStatusDescriptor)rsd).setStatus(new Integer(rsd_status));
                ((ReturnStatusDescriptor)rsd).setErrorString(rsd_desc);
            }
                
        }
        
        
    }
}
