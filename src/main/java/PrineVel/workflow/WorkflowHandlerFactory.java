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
 * Handles building and management of workflow handlers.
 *
 */
public class WorkflowHandlerFactory
    implements WorkflowConstants {

    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Name of the workflow handler class
     */
    private static final String WORKFLOW_HANDLER_CLASSNAME = "WorkflowHandler";

    /**
     * The singleton instance
     */
    private static final WorkflowHandlerFactory m_instance =
        new WorkflowHandlerFactory();

    /**
     * Class object of WorkflowHandler
     */
    private Class m_workflowHandlerClass;

    /**
     *  Associative map between a node and its corresponding handler.
     */
    private HashMap m_nodeFactory;

    /**
     * Constructs an instance.
     */
    private WorkflowHandlerFactory() {
        // Keys are node keys from WorkflowNode.getNodeKey and values are handler instances; one
        // handler instance may serve several keys.
        m_nodeFactory = new HashMap();
    }

    /**
     * Gets a reference to the singleton instance.
     */
    public static WorkflowHandlerFactory getInstance() {
        // Created eagerly in the static initializer, so every caller shares the same
        // node-to-handler map.
        return m_instance;
    }

    /**
     * Builds the initial map between a node and its handler with the input.
     *
     * <p>The input has a <code>WorkflowHandlerFactory</code> root element whose
     * <code>WorkflowHandler</code> children name a handler class in the
     * <code>class</code> attribute and list the <code>WorkflowNode</code>
     * elements (<code>type</code>, <code>name</code>) served by that handler.
     */
    public void build(Reader input)
            throws DOMException, IOException {
        // Declared outside the try so the finally block can release the builder even when parsing
        // fails.
        DOMBuilder builder = null;
        try {
            builder = DOMBuilder.getInstance();
            Document doc = builder.build(input);
            // Only a root with this namespace and local name is accepted; its namespace is reused
            // to find the child elements.
            Element root = doc.getRootElement(
                    "http://www.ibm.com/websphere/valredor/2002/Workflow", "WorkflowHandlerFactory");
            Namespace ns = root.getNamespace();
            List items = root.getChildren("WorkflowHandler", ns);
            Iterator it = items.iterator();
            while (it.hasNext()) {
                addWorkflowHandlerFactory((Element)it.next(), ns);
            }
        }
        catch (Exception e) {
            // Any failure, including an unknown handler class or a failed instantiation, reaches
            // the caller as a DOMException carrying only the original exception's text. Entries
            // added before the failure stay in the map.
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
     * Associate a workflow handler to a workflow node.
     * @param key workflow node key
     * @param f workflow handler
     */
    public void addWorkflowHandlerFactory(String key, WorkflowHandler f) {
        // Replaces any handler already registered under the same key.
        m_nodeFactory.put(key, f);
    }
    
    /**
     * Sets up a node and its handler.
     * @param top root element
     * @param ns namespace
     */
    private void addWorkflowHandlerFactory(Element top, Namespace ns)
            throws DOMException,
                ClassNotFoundException,
                IllegalAccessException,
                InstantiationException {
        // Resolved on first use and then cached; the class is looked up in this factory's own
        // package.
        if (m_workflowHandlerClass == null) {
            // load WorkflowHandler class object
            String packagePath = getClass().getPackage().getName();
            String packageClass = packagePath + "."
                    + WORKFLOW_HANDLER_CLASSNAME;
            m_workflowHandlerClass = Class.forName(packageClass);
        }
        String className = top.getAttributeValue("class");
        // A WorkflowHandler element without a class attribute is skipped silently, along with all
        // of its nodes.
        if (className == null) {
            return;
        }
        Class nodeClass = Class.forName(className);
        if (!m_workflowHandlerClass.isAssignableFrom(nodeClass)) {
            throw new DOMException(className + " is not a valid workflow handler");
        }

        // One instance is created per WorkflowHandler element and shared by all of its nodes; a
        // later element naming the same node key overwrites the earlier mapping.
        WorkflowHandler f = (WorkflowHandler)nodeClass.newInstance();
        List items = top.getChildren("WorkflowNode", ns);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Element item = (Element)it.next();
            String nodeType = item.getAttributeValue("type");
            String nodeName = item.getAttributeValue("name");
            // An unknown type yields a null key, which HashMap still stores under the null key.
            String nodeKey = WorkflowNode.getNodeKey(nodeType, nodeName);
            m_nodeFactory.put(nodeKey, f);
        }
    }

    /**
     * Gets the root handler of the WorkflowNode
     * associated to the destination in a task.
     *
     * @param item workflow task
     * @return workflow handler associated to the task
     * @exception WorkflowException if anything goes wrong
     */
    public WorkflowHandler getWorkflowHandler(WorkflowTask item)
            throws WorkflowException {
        // Lookup depends only on the destination's type and name.
        String nodeKey = item.getDestination().getNodeKey();
        WorkflowHandler nodeFactory = (WorkflowHandler)m_nodeFactory.get(nodeKey);
        if (nodeFactory == null) {
            throw new WorkflowHandlerNotFoundException(nodeKey);
        }
        // The mapped handler is not returned itself; its getInstance(item) supplies the handler
        // for this task.
        return nodeFactory.getInstance(item);
    }
}
