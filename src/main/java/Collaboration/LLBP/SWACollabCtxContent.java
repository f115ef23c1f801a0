package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.CollaborationContext;
import Collaboration.CollaborationLoopContext;
import Collaboration.ConnectedPort;
import Collaboration.ContinuationContext;

import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.QueueLL;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

/**
 * Serializes a CollaborationContext into a "collabContext" document holding VM state, a
 * global-variables link, start and previous events, inner ports, iterators, loop contexts and
 * transaction data.
 */
public class SWACollabCtxContent implements MultipartContent, LLBPConstants {

    private final static String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // private member variables
    private final CollaborationContext m_ctx;
    private final String m_xlinkGlobalVars;
    /**
     * One formatter per instance. SimpleDateFormat is not safe for concurrent use, so one instance
     * must not be written from several threads at once.
     */
    private final SimpleDateFormat m_df = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy");

    // event writer to serialize the collab context
    private SWAEventWriter m_eventWriter;

    // constructor
    public SWACollabCtxContent(CollaborationContext ctx, String xlinkGlobalVars) {
        m_ctx = ctx;
        m_xlinkGlobalVars = xlinkGlobalVars;
    }

    /**
     * persists this collaboration context.
     */    
    public void writeMultipartBlock(MultipartWriter sw) throws 
        InterchangeExceptions, IOException 
    {
        // create a SWAEventWriter 
        m_eventWriter = new SWAEventWriter((LLBPContextWriter)sw);
        
        // create a Document to persist the CollaborationContext object
        Document doc = sw.createDocument();
        // m_eventWriter must already exist here, because addCollabVM and every later step write
        // through it.
        Element root = createCollabContext(doc);
        // collab vm
        addCollabVM(root);
        // global variables
        addCollabGlobalVars(root);

        // start & previous events
        m_eventWriter.addCollabEvent(root, "startEvent", m_ctx.getStartEvent());
        m_eventWriter.addCollabEvent(root, "prevEvent", m_ctx.getPrevEvent());

        // inner ports
        Map innerPorts = m_ctx.getInnerPorts();
        // Each map is optional. A null map writes nothing for that section.
        if (innerPorts != null) {
            for (Iterator it = innerPorts.keySet().iterator(); it.hasNext();) 
            {
                String name = (String)it.next();
                ConnectedPort cp = (ConnectedPort)innerPorts.get(name);
                addCollabInnerPort(root, name, cp);
            }
        }

        // attribute iterators
        Map attrIterators = m_ctx.getAttrIterators();
        if (attrIterators != null) {
            for (Iterator it = attrIterators.keySet().iterator(); it.hasNext();) 
            {
                String name = (String)it.next();
                Enumeration enumeration = (Enumeration)attrIterators.get(name);
                // Serializing drains the enumeration, so the entry is replaced by a fresh
                // enumeration over the same items so the live context can keep iterating. Only
                // values of existing keys change, so the key set being iterated keeps its size.
                attrIterators.put(name, 
                    addCollabAttrIterator(root, name, enumeration));
            }
        }

        // childobj iterators
        Map childObjIterators = m_ctx.getChildObjIterators();
        if (childObjIterators != null) {
            for (Iterator it = childObjIterators.keySet().iterator(); it.hasNext();) 
            {
                String name = (String)it.next();
                Enumeration enumeration = (Enumeration)childObjIterators.get(name);
                // Same replacement as for attribute iterators, here over BusObj items.
                childObjIterators.put(name, 
                    addCollabChildObjIterator(root, name, enumeration));
            }
        }

        // loop iterators
        Map loopIterators = m_ctx.getLoopIterators();
        if (loopIterators != null) {
            for (Iterator it = loopIterators.keySet().iterator(); it.hasNext();) 
            {
                String name = (String)it.next();
                CollaborationLoopContext loopCtx = 
                    (CollaborationLoopContext)loopIterators.get(name);
                // Loop contexts are only read, not consumed, so their entries are left unchanged.
                addCollabLoopIterator(root, name, loopCtx);
            }
        }

        // collab transaction
        addCollabTransaction(root);

        // serialize the document
        doc.serialize(sw, true);
    }

    // create root document element collabContext
    private Element createCollabContext(Document doc) {
        Element root = doc.createRootElement("collabContext", m_ns);
        root.addNamespaceDeclaration(m_xlink);
        root.setAttribute("name", m_ctx.getCollaborationName());

        root.setAttribute("scenario", m_ctx.getRunningScenario());
        root.setAttribute("startTime", m_df.format(m_ctx.getStartTime()));
        root.setAttribute("instanceId", m_ctx.getInstanceId());
        root.setAttribute("currLoopIndex", m_ctx.getCurrLoopIndex());
        root.setAttribute("intransitStateAlreadyPersisted", 
            m_ctx.getInTransitStateAlreadyPersisted());
        return root;
    }

    // add collabVM
    private void addCollabVM(Element parent) {
        Element top = parent.createElement("collabVM", m_ns);
        parent.addContent(top);
        top.setAttribute("executionPathCount", m_ctx.getExecutionPathCount());
        top.setAttribute("scenarioState", m_ctx.getScenarioState());
        // continuation context
        m_eventWriter.addContinuationContext(top, m_ctx.getCurrCC());
        // context queue
        QueueLL queue = m_ctx.getContextQueue();
        // An empty queue writes no contextQueue element.
        if (!queue.isEmpty()) {
            Element queueElement = top.createElement("contextQueue", m_ns);
            top.addContent(queueElement);
            Object[] ccList = queue.toArray();
            for (int i = 0; i < ccList.length; i++) {
                // each continuation context in the queue
                m_eventWriter.addContinuationContext(queueElement, 
                    (ContinuationContext)ccList[i]); 
            }
        }

        // code branches
        addCodeBranches(top, m_ctx.getBranchConditions(), m_ctx.getBranches());

        // exception handlers
        addExceptionHandlers(top, m_ctx.getExceptions(), 
            m_ctx.getExceptionHandlers());
    }

    // write to serialize the code branches
    private void addCodeBranches(Element parent, boolean[] branchConditions, 
            int[] nextSteps) {
        // nextSteps is zero-terminated. A leading 0, or a null or empty array, writes no
        // codeBranches element. For example, {5, 9, 0, 7} writes branches 5 and 9 only.
        // branchConditions must be at least as long as the part of nextSteps that is used.
        if (nextSteps == null || nextSteps.length == 0 || nextSteps[0] == 0) {
            return;
        }
        
        // create the branches stub
        Element top = parent.createElement("codeBranches", m_ns);
        parent.addContent(top);
            
        // add each branch
        boolean done = false;
        int len = nextSteps.length;
        for (int i=0; i<len && !done; i++) {
            boolean bc = branchConditions[i];
            int next = nextSteps[i];
            if (next != 0) {
                Element item = top.createElement("branch", m_ns);
                top.addContent(item);
                item.setAttribute("condition", bc);
                item.setAttribute("nextStep", next);
            } else {
                // end of branches
                done = true;
            }
        }
    }

    // write to seialize the exception handlers
    private void addExceptionHandlers(Element parent, String[] exceptions, 
            int[] exceptionHandlers) {
        // Zero-terminated like the branches, and paired by index with exceptions. For example,
        // handlers {3, 0, 8} write only exceptions[0] with handler 3.
        if (exceptionHandlers == null || exceptionHandlers.length == 0 || 
            exceptionHandlers[0] == 0) {
            return;
        }

        // create the exceptionHandlers stub
        Element top = parent.createElement("exceptionHandlers", m_ns);
        parent.addContent(top);
        
        // add each exception
        boolean done = false;
        int len = exceptionHandlers.length;
        for (int i=0; i<len && !done; i++) {
            String name = exceptions[i];
            int handler = exceptionHandlers[i];
            if (handler != 0) {
                Element item = top.createElement("exception", m_ns);
                top.addContent(item);
                item.setAttribute("name", name);
                item.setAttribute("handler", handler);
            } else {
                // end of exebeptions
                done = true;
            }
        }
    }

    // write to serialize collaboration global varibales
    private void addCollabGlobalVars(Element parent) {
        // The global variables are written elsewhere. Only the cid link given to the constructor
        // is stored here.
        Element top = parent.createElement("globalVariables", m_ns);
        parent.addContent(top);
        // set the href attribute with the cid link
        top.setAttribute("href", new StringBuffer().append("cid:")
            .append(m_xlinkGlobalVars).toString(), m_xlink);
    }

    // write to serialize the inner connectedport
    private void addCollabInnerPort(Element parent, String name, ConnectedPort cp) 
    throws DOMException, InterchangeExceptions {
        if (cp == null) return;
        
        Element top = m_eventWriter.addBusObjConsumer(parent, "innertPort", cp.getConsumer());
        // The event writer may return null, and then nothing is added for this port.
        if (top == null) return;

        top.setAttribute("name", name);
        top.setAttribute("type", cp.getName());        
    }

    // write to serialize the attribute iterator
    private Enumeration addCollabAttrIterator(Element parent, String name, 
            Enumeration enumeration) throws DOMException, InterchangeExceptions {
        // A null enumeration writes nothing and returns null, so the map entry is left as null.
        if (enumeration == null) return null;
 
        // create the attrIterator element
        Element top = parent.createElement("attrIterator", m_ns);
        top.setAttribute("name", name);
        parent.addContent(top);

        // parepare a Vector to carry the items in iterator and re-create
        // a new iterator to return
        CxVector values = new CxVector();

        // add each attribute name
        while (enumeration.hasMoreElements()) {
            String attrName = (String)enumeration.nextElement();
            // Items must be Strings, or the cast throws ClassCastException.
            top.addSimpleContent("value", m_ns, attrName);
            values.add(attrName);
        }
        
        // return an enumeration to re-create the attribute iterator
        return values.elements();
    }

    // write to serialize the child obj iterator
    private Enumeration addCollabChildObjIterator(Element parent, String name, 
            Enumeration enumeration) throws DOMException, InterchangeExceptions {
        if (enumeration == null) return null;
 
        // create the childObjIterator element
        Element top = parent.createElement("childObjIterator", m_ns);
        top.setAttribute("name", name);
        parent.addContent(top);

        // parepare a Vector to carry the items in iterator and re-create
        // a new iterator to return
        CxVector values = new CxVector();

        //  add each child obj in iterator
        while (enumeration.hasMoreElements()) {
            // Items must be BusObj instances. Each one is written in full through the event
            // writer.
            BusObj busObj = (BusObj)enumeration.nextElement();
            // add a BusObj
            m_eventWriter.addCollabBusObj(top, "BusObj", busObj);
            values.add(busObj);
        }

        // return an enumeration to re-create the childbj iterator
        return values.elements();
    }

    // write to serialiaze the loop iterator
    private void addCollabLoopIterator(Element parent, String name, 
            CollaborationLoopContext loopCtx) throws DOMException, InterchangeExceptions {
        if (loopCtx == null) return;
 
        // create the a loop iterator element
        Element top = parent.createElement("loopIterator", m_ns);
        top.setAttribute("name", name);
        top.setAttribute("loopIndex", loopCtx.getLoopIndex());
        top.setAttribute("parentIndex", loopCtx.getParentIndex());
        parent.addContent(top);
    }

    // write to serialize collab transaction info
    private void addCollabTransaction(Element parent) throws 
    DOMException, InterchangeExceptions {
        // create the a collabTransaction element
        Element top = parent.createElement("collabTransaction", m_ns);
        parent.addContent(top);
        top.setAttribute("level", m_ctx.getTransLevel());
        top.setAttribute("sequenceNumber", m_ctx.getSequenceNumber());
        top.setAttribute("scenarioInstanceName", m_ctx.getScenarioInstanceName());
        top.setAttribute("inTranStep", m_ctx.getInTranStep());
        top.setAttribute("numOfGoodTranSteps", m_ctx.getNumOfGoodTranSteps());
    }
}
