package PrineVel.workflow;

import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class handles the creation of the <code>WorkflowProcessor</code>s.
 *
 */
public class WorkflowProcessorFactory
    implements WorkflowConstants {
    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Associative processor map.
     */
    private HashMap m_processors;

    /**
     * Associative map between a node key and a processor.
     */
    private HashMap m_nodeMap;

    /**
     * Counts the number of messages processed so far.
     */
    private long m_count;

    /**
     * Constructs an instance.
     */
    public WorkflowProcessorFactory() {
        // m_processors holds one processor per name; m_nodeMap maps any number of node keys to
        // those same processors.
        m_processors = new HashMap();
        m_nodeMap = new HashMap();
    }

    /**
     * Gets the total number of messages that this factory has
     * consumed so far. This takes into account the messages consumed
     * by the processors.
     * @return messages consumed
     */
    public long getMsgCount() {
        // Only updated by shutdown, so it stays 0 while the processors run.
        return m_count;
    }

    /**
     * Builds the initial map between a processor and its workflow nodes with the input.
     *
     * @param input input stream
     */
    public void build(Reader input)
            throws DOMException, IOException {
        // Declared outside the try so the finally block can release the builder even when parsing
        // fails.
        DOMBuilder builder = null;
        try {
            builder = DOMBuilder.getInstance();
            Document doc = builder.build(input);
            // Same namespace as the handler configuration, but a WorkflowProcessorFactory root.
            Element root = doc.getRootElement(
                    "http://www.ibm.com/websphere/valredor/2002/Workflow", "WorkflowProcessorFactory");
            Namespace ns = root.getNamespace();
            List items = root.getChildren("WorkflowProcessor", ns);
            Iterator it = items.iterator();
            while (it.hasNext()) {
                addWorkflowProcessor((Element)it.next(), ns);
            }
        }
        catch (NullPointerException e) {
            // Only a NullPointerException is converted to DOMException; other runtime failures
            // propagate unchanged.
            throw new DOMException(e.toString());
        }
        finally {
            if (builder != null) {
                builder.release();
                builder = null;
            }
        }
    }

    /**
     * Starts all the workflow processors.
     */
    public void start() {
        // HashMap iteration order, so processors start in no defined order.
        Iterator it = m_processors.values().iterator();
        while (it.hasNext()) {
            WorkflowProcessor wp = (WorkflowProcessor)it.next();
            wp.start();
        }
    }

    /**
     * Shuts down all the workflow processors.
     * If the graceful shutdown is in effect, this routine will
     * wait for each processor to consume all the remaining messages
     * within the processor queue.
     */
    public void shutdown(boolean graceful) {
        Iterator it = m_processors.values().iterator();
        while (it.hasNext()) {
            WorkflowProcessor wp = (WorkflowProcessor)it.next();
            // Each processor's count is added after its own shutdown; when graceful, that is after
            // its threads have finished.
            wp.shutdown(graceful);
            m_count += wp.getMsgCount();
        }
    }

    /**
     * Adds a workflow processor.
     * @param wp workflow processor
     */
    public void addWorkflowProcessor(WorkflowProcessor wp) {
        String name = wp.getName();
        m_processors.put(name, wp);
        // The processor is also mapped under its own name, so a node whose key equals that name
        // routes to it.
        m_nodeMap.put(name, wp);
    }

    /**
     * Sets up a processor and its workflow nodes.
     * @param top root element
     * @param ns namespace
     */
    private void addWorkflowProcessor(Element top, Namespace ns) {
        String name = top.getAttributeValue("name");
        String maxQueueDepth = top.getAttributeValue("maxQueueDepth");
        String maxThreadCount = top.getAttributeValue("maxThreadCount");
        // A processor element without a name is skipped together with all its nodes.
        if (name == null) {
            return;
        }

        // A repeated name reuses the first processor; the later element's sizing attributes are
        // ignored and only its nodes are added.
        WorkflowProcessor wp = (WorkflowProcessor)m_processors.get(name);
        if (wp == null) {
            wp = new WorkflowProcessor(name, maxThreadCount, maxQueueDepth);
            m_processors.put(name, wp);
        }

        List items = top.getChildren("WorkflowNode", ns);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Element item = (Element)it.next();
            String nodeType = item.getAttributeValue("type");
            String nodeName = item.getAttributeValue("name");
            // An unknown or missing type gives a null key and the node is skipped; a missing name
            // maps the bare type, such as "connector".
            String nodeKey = WorkflowNode.getNodeKey(nodeType, nodeName);
            if (nodeKey != null) {
                // A node key listed under two processors ends up mapped to the one read last.
                m_nodeMap.put(nodeKey, wp);
            }
        }
    }

    /**
     * Gets the <code>WorkflowProcessor</code> associated to the node.
     * @param node workflow node
     * @return workflow processor, or null if none is associated
     */
    public WorkflowProcessor getWorkflowProcessor(WorkflowNode node) {
        // Null when no processor is mapped; WorkflowManager.process turns that into an exception.
        return (WorkflowProcessor)m_nodeMap.get(node.getNodeKey());
    }

    /**
     * Gets the string representation of this Object
     * @return string representation of this Object
     */
    public String toString() {
        StringBuffer s = new StringBuffer();
        Iterator it = m_nodeMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            WorkflowProcessor wp = (WorkflowProcessor)m_nodeMap.get(key);
            s.append("(" + key + ", " + wp + ") ");
        }
        return s.toString();
    }
}
