/*
 * Replays workflow messages read from an XML input file into a workflow manager at randomized
 * intervals, logging progress to the console and to a log file. `init` parses the input into
 * message templates, then builds the handler factory and the manager and starts it. `run` feeds
 * copies of the templates, cycling through them, to the manager. `close` shuts the manager down,
 * logs elapsed time and the end timestamp, and closes the log. `main` reads the options and calls
 * `init`, `run` and `close` in that order, with `close` in a finally block.
 */
package Zenlalor.LLBP;

import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;
import PrineVel.workflow.WorkflowConstants;
import PrineVel.workflow.WorkflowHandlerFactory;
import PrineVel.workflow.WorkflowManager;
import PrineVel.workflow.WorkflowMessage;
import PrineVel.workflow.WorkflowMessageItem;
import PrineVel.workflow.WorkflowNode;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WFClient implements WorkflowConstants {

    // static final
    private static final long DEFAULT_MESSAGE_COUNT = 100;
    /**
     * Mean delay in milliseconds; each real pause is drawn between 0 and twice this value.
     */
    private static final int DEFAULT_MESSAGE_INTERVAL = 50;
    private static final String DEFAULT_LOG_FILE = "workflow.log";

    // static
    private static final String LINE_FEED_STR = System.getProperty("line.separator");

    // private
    private final WorkflowManager m_wfm = WorkflowManager.getInstance();
    /**
     * May be null, in which case `log` opens `DEFAULT_LOG_FILE` instead.
     */
    private final String m_logFile;
    private final DateFormat m_df = DateFormat.getDateTimeInstance();
    /**
     * Opened lazily by the first `log` call and nulled by `close`, so logging after `close`
     * reopens the file with a new `FileWriter`, which overwrites it.
     */
    private Writer m_log;
    private DOMBuilder m_builder;
    /**
     * Number of parsed templates, fixed by `initInput`; `m_pos` is the index of the next template
     * to hand out.
     */
    private int m_count;
    private int m_pos;
    private WorkflowMessage[] m_messages;
    /**
     * Stays 0 until `run` begins, which lets `close` skip the elapsed-time line when no messages
     * were sent.
     */
    private long m_startTime;

    public WFClient(String logFile) {
        m_logFile = logFile;
    }

    public void log(String msg) throws IOException {
        System.out.println(msg);
        if ( m_log == null ) {
            m_log = new FileWriter(m_logFile==null ? DEFAULT_LOG_FILE : m_logFile);
        }
        m_log.write(msg);
        m_log.write(LINE_FEED_STR);
    }

    /**
     * The input is parsed before anything else, so a bad input file fails before the handler
     * factory or the manager is built or started.
     */
    public void init(String configFile, String wfhFile, String inputFile) throws Exception {

        Reader input = new FileReader(inputFile);
        initInput(input);

        timedLog("Started");

        WorkflowHandlerFactory wfh = WorkflowHandlerFactory.getInstance();
        wfh.build(new FileReader(wfhFile));

        m_wfm.build(new FileReader(configFile));
        m_wfm.start();
    }

    public void run(String msgCount, String msgInterval) throws Exception {
        // A non-numeric option throws `NumberFormatException` out of `run`, and `main` logs it.
        int interval = msgInterval==null ? DEFAULT_MESSAGE_INTERVAL : Integer.parseInt(msgInterval);
        long count = msgCount==null ? DEFAULT_MESSAGE_COUNT : Long.parseLong(msgCount);

        log("Processing " + count + " messages generated every " + interval + " ms");

        Random rng = new Random();

        m_startTime = System.currentTimeMillis();
        for ( int i=0; i<count; i++ ) {
            m_wfm.process(nextMessage());
            // Pause is round(interval * 2 * r) with r in [0,1); for interval 50 and r = 0.3 that
            // is 30 ms, and for r = 0.99 it is 99 ms.
            Thread.sleep(Math.round((double)interval * 2 * rng.nextDouble()));
        }

        log("Done!");
    }

    public void close() throws Exception {
        m_wfm.shutdown(true);

        // Taken after shutdown, so the elapsed time includes the shutdown.
        long endTime = System.currentTimeMillis();
        if ( m_startTime != 0 ) {
            // Integer division truncates, so 2999 ms is reported as 2 seconds.
            log("Elapsed time = " + ((endTime-m_startTime)/1000) + " seconds");
        }

        timedLog("Ended");
        if ( m_log != null ) {
            m_log.close();
            m_log = null;
        }
    }

    /**
     * Initialize the message list
     */
    private void initInput(Reader input) throws DOMException, IOException {
        if ( m_builder == null ) {
            // Created once and reused if `initInput` runs again.
            m_builder = DOMBuilder.newInstance();
        }

        try {
            Document doc = m_builder.build(input);
            Element root = doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/Workflow", "WorkflowMessages");
            // Child lookups use the root's namespace, so `WorkflowMessage` and its children must
            // be in the same namespace as the root.
            Namespace ns = root.getNamespace();

            List items = root.getChildren("WorkflowMessage", ns);
            // The array is sized from the child count and filled in document order, one template
            // per `WorkflowMessage` element.
            m_count = items.size();
            m_messages = new WorkflowMessage[m_count];
            int i = 0;
            for ( Iterator it = items.iterator(); it.hasNext(); ) {
                m_messages[i++] = readMessage((Element)it.next(), ns);
            }
        }
        catch ( NullPointerException e ) {
            // A missing element leaves a null that fails in a later call, for example in
            // `readMessageItem`; the `NullPointerException` is rethrown as a `DOMException` so
            // callers see a parse error.
            throw new DOMException(e.toString());
        }
    }

    /**
     * The source item combines the `Source` child with the `maxTimeAllowed` attribute of the
     * `WorkflowMessage` element itself. Each `WorkflowTask` child yields one destination item,
     * whose own `maxTimeAllowed` is used.
     */
    private WorkflowMessage readMessage(Element top, Namespace ns) {
        int i = 0;
        Element srcNode = top.getChild("Source", ns);
        WorkflowMessageItem src = readMessageItem(top, srcNode);

        List items = top.getChildren("WorkflowTask", ns);
        int size = items.size();
        WorkflowMessageItem dsts[] = new WorkflowMessageItem[size];
        for ( Iterator it = items.iterator(); it.hasNext(); ) {
            Element msgItem = (Element)it.next();
            Element dstNode = msgItem.getChild("Destination", ns);
            dsts[i++] = readMessageItem(msgItem, dstNode);
        }

        return new WorkflowMessage(src, dsts);
    }

    /**
     * Read a message item
     * @return decomposed message item
     */
    private WorkflowMessageItem readMessageItem(Element msgItem, Element msgNode) {
        // The node identity comes from `msgNode`, while the time limit comes from the enclosing
        // `msgItem`. A null `msgNode` throws `NullPointerException` here, which `initInput`
        // rewraps.
        String type = msgNode.getAttributeValue("type");
        String name = msgNode.getAttributeValue("name");
        WorkflowNode node = new WorkflowNode(type, name);

        int maxTimeAllowed = msgItem.getAttribute("maxTimeAllowed").getIntValue();
        return new WorkflowMessageItem(node, maxTimeAllowed);
    }

    /**
     * Read workflow node
     */
    private WorkflowNode readWorkflowNode(Element item) {
        String type = item.getAttributeValue("type");
        String name = item.getAttributeValue("name");
        return new WorkflowNode(type, name);
    }

    /**
     * Each call returns a new message built from a template's fields, cycling through the
     * templates: with 3 templates, successive calls use 0, 1, 2, 0, 1. It returns null when the
     * input held no messages.
     */
    private WorkflowMessage nextMessage() {
        if ( m_count == 0 ) {
            return null;
        }

        if ( m_pos >= m_count ) {
            m_pos = 0;
        }

        WorkflowMessage tmpl = m_messages[m_pos++];
        return new WorkflowMessage(tmpl.getSource(), tmpl.getMaxTimeAllowed(), tmpl.getWorkflowTasks());
    }

    private void timedLog(String msg) throws IOException {
        // The timestamp uses the default locale's date-time style.
        log(msg + ": " + m_df.format(new Date()));
    }

    public static void main(String[] args) {
        String configFile = null;
        String inputFile = null;
        String logFile = null;
        String wfhFile = null;
        String msgCount = null;
        String msgInterval = null;

        // Options are glued to their value, as in `-cwfm.xml`; arguments of two characters or
        // fewer and unknown letters are ignored, and a repeated option keeps its last value.
        for ( int i=0; i<args.length; i++ ) {
            String arg = args[i];
            // valid argument has -x[xxxxx]
            if ( arg.length() > 2 && arg.charAt(0) == '-' ) {
                String value = arg.substring(2);
                switch ( arg.charAt(1) ) {
                    case 'c' :
                        configFile = value;
                        break;
                    case 'i' :
                        inputFile = value;
                        break;
                    case 'h' :
                        wfhFile = value;
                        break;
                    case 'l' :
                        logFile = value;
                        break;
                    case 'n' :
                        msgCount = value;
                        break;
                    case 't' :
                        msgInterval = value;
                        break;
                }
            }
        }

        // Only the manager config and the input file are required; the other options fall back to
        // defaults inside `run` and `log`.
        if ( configFile == null || inputFile == null ) {
            System.out.println("Usage: java Zenlalor.LLBP.WFClient -c[wfm config file] -h[handler config file] -i[input file] -l[log file] -n[msg count] -t[msg interval]");
            return;
        }

        WFClient client = new WFClient(logFile);
        try {
            client.init(configFile, wfhFile, inputFile);
            client.run(msgCount, msgInterval);
        }
        catch (Exception e) {
            try {
                // A failure while logging the error is swallowed, so `close` still runs.
                client.log(e.toString());
            }
            catch (Exception ee) { }
        } finally {
            try {
                // Runs even when `init` failed, so the "Ended" line is always attempted.
                client.close();
            }
            catch ( Exception e ) {
                e.printStackTrace(System.out);
            }
        }
    }
}
