package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.CollaborationContext;
import Collaboration.CollaborationLoopContext;
import Collaboration.ContinuationContext;

import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.QueueLL;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * MultipartHandler for the independently persistable collaboration context.
 * The collaboration system vector is collaboration context. Each collaboration
 * has only one Collaboration context.
 *
 */
public class SWACollabCtxHandler implements MultipartHandler, LLBPConstants
{
	private static final String copyright =
	 "(C) Copyright IBM Corporation 1997, 2003.";

	// parser contexts
	private final LLBPContextReader m_ctxr;
	private final SWAEventReader m_eventReader;

	/**
	 * startTime must match this pattern, or parse throws a ParseException that readMultipartBlock
	 * reports as a DOMException. The instance keeps parsing state, so one handler must not parse
	 * on two threads at once.
	 */
	public final SimpleDateFormat m_df = new SimpleDateFormat(
		"EEE MMM d HH:mm:ss z yyyy");

	private String m_collaborationName;
	private String m_runningScenario;

	private Date m_startTime;

	private QueueLL m_contextQueue;

	private ContinuationContext m_currCC;
	private boolean[] m_bc;
	private int[] m_bcNext;
	private String[] m_exp;
	private int[] m_expHdl;
	private int m_scenarioState;
	private int m_executionPathCount;

	private DeliveryItem m_startEvent;
	private DeliveryItem m_prevEvent;

	private boolean m_inTransitStateAlreadyPersisted;

	private String m_instanceId;

	private String m_scenarioInstanceName;
	private int m_transLevel;
	private int m_sequenceNumber;
	private boolean m_inTranStep;
	private int m_numOfGoodTranSteps;

	private int m_currLoopIndex;

	private Map m_innerPorts;
	private Map m_attrIterators;
	private Map m_childObjIterators;
	private Map m_loopIterators;
	private Map m_userData;

	/**
	 * Constructs an SWACollabCtxHandler for document reading.
	 *
	 * @param ctxr reader context
	 */
	public SWACollabCtxHandler(LLBPContextReader ctxr)
	{
		m_ctxr = ctxr;
		m_eventReader = new SWAEventReader(ctxr);
	}

	/**
	 * Reads a collaboration context from a multipart block.
	 *
	 * @param cid content id
	 * @param input document reader
	 * @param builder document builder
	 * @throws DOMException invalid document format
	 * @throws InterchangeExceptions failed to read document
	 */
	public void readMultipartBlock(final String cid, Reader input,
	 DOMBuilder builder) throws InterchangeExceptions
	{
		try {
			// Resets every field first, because the readers below skip absent elements and would
			// otherwise leave values from the previously read context in place.
			init();
			// parse collaboration context from document
			Document doc = builder.build(input);
			// The root must be collabContext in this namespace. Any NullPointerException raised
			// while reading is reported as an invalid document; every other exception is wrapped
			// with its text.
			readCollabContext(doc.getRootElement(
			 "http://www.ibm.com/websphere/valredor/2002/llbp/workflow",
			 "collabContext"));
			// create collaboration context
			CollaborationContext ctx = new CollaborationContext(
			 m_collaborationName, m_runningScenario, m_startTime, m_contextQueue,
			 m_currCC, m_bc, m_bcNext, m_exp, m_expHdl, m_scenarioState,
			 m_executionPathCount, m_startEvent, m_prevEvent,
			 m_inTransitStateAlreadyPersisted, m_instanceId,
			 m_scenarioInstanceName, m_transLevel, m_sequenceNumber,
			 m_inTranStep, m_numOfGoodTranSteps, m_currLoopIndex, m_innerPorts,
			 m_attrIterators, m_childObjIterators, m_loopIterators, m_userData);
			// The built context is stored in the reader context under this block's content id.
			m_ctxr.putUserCollab(cid, ctx);
		}
		catch (NullPointerException e) {
			throw new DOMException("Invalid SWACollabCtxHandler document");
		}
		catch (Exception e) {
			throw new DOMException(e.toString());
		}
	}

	/**
	 * Initializes members.
	 *
	 */
	private void init()
	{
		m_collaborationName = null;
		m_runningScenario = null;

		m_startTime = null;

		m_contextQueue = null;
		m_currCC = null;
		m_bc = null;
		m_bcNext = null;
		m_exp = null;
		m_expHdl = null;

		m_scenarioState = 0;
		m_executionPathCount = 0;

		m_startEvent = null;
		m_prevEvent = null;

		m_inTransitStateAlreadyPersisted = false;

		m_instanceId = null;

		m_scenarioInstanceName = null;
		m_transLevel = 0;
		m_sequenceNumber = 0;
		m_inTranStep = false;
		m_numOfGoodTranSteps = 0;

		m_currLoopIndex = 0;

		m_innerPorts = null;
		m_attrIterators = null;
		m_childObjIterators = null;
		m_loopIterators = null;

		m_userData = null;
	}

	/**
	 * Reads a collaboration context.
	 *
	 * @param root root element
	 * @throws ParseException invalid date/time string
	 */
	private void readCollabContext(Element root) throws ParseException
	{
		m_collaborationName = root.getAttributeValue("name");
		m_runningScenario = root.getAttributeValue("scenario");
		m_instanceId = root.getAttributeValue("instanceId");
		
		m_currLoopIndex = root.getAttributeIntValue("currLoopIndex");

		m_startTime = m_df.parse(root.getAttributeValue("startTime"));

		m_inTransitStateAlreadyPersisted = root.getAttributeBooleanValue(
		 "intransitStateAlreadyPersisted");

		// Elements that are absent keep the defaults set by init, for example null arrays and zero
		// counts.
		readCollabVM(root.getChild("collabVM", m_ns));

		// Resolves the href against user data already stored in the reader context;
		// SWACollabUserDataHandler stores it there with putUserData.
		readCollabGlobalVars(root.getChild("globalVariables", m_ns));

		m_startEvent = m_eventReader.readCollabEvent(
		 root.getChild("startEvent", m_ns));

		m_prevEvent = m_eventReader.readCollabEvent(
		 root.getChild("prevEvent", m_ns));

		// The element name is matched exactly as spelled here.
		readCollabInnerPorts(root.getChildren("innertPort", m_ns));

		readCollabAttrIterators(root.getChildren("attrIterator", m_ns));

		readCollabChildObjIterators(root.getChildren("childObjIterator", m_ns));

		readCollabLoopIterators(root.getChildren("loopIterator", m_ns));

		readCollabTransaction(root.getChild("collabTransaction", m_ns));
	}

	/**
	 * Reads the collaboration virtual machine state from XML document.
	 *
	 * @param top top element
	 */
	private void readCollabVM(Element top)
	{
		// Without collabVM the counts stay 0 and the queue and arrays stay null.
		if (top == null) {
			return;
		}

		m_executionPathCount = top.getAttributeIntValue("executionPathCount");

		m_scenarioState = top.getAttributeIntValue("scenarioState");

		m_currCC = m_eventReader.readContinuationContext(
		 top.getChild("continuationContext", m_ns));

		m_contextQueue = readContextQueue(top.getChildren("contextQueue", m_ns));

		readCodeBranches(top.getChildren("codeBranches", m_ns));

		readExceptionHandlers(top.getChildren("exceptionHandlers", m_ns));
	}

	/**
	 * Creates continuation context queue from XML document.
	 *
	 * @param items list of queued continuation context
	 * @return queue of continuation contexts or null if there are none
	 */
	private QueueLL readContextQueue(List items)
	{
		// Returns null rather than an empty queue when there are no items.
		if ((items == null) || (items.size() == 0)) {
			return null;
		}

		int size = items.size();
		ContinuationContext[] queue = new ContinuationContext[size];

		for (int i = 0; i < size; i++) {
			// create a continuation context for item
			queue[i] = m_eventReader.readContinuationContext(
			 (Element) items.get(i));
		}
		// Queue order follows document order.
		return new QueueLL(queue);
	}

	/**
	 * Reads code branches from a list of XML documents.
	 *
	 * @param items list of code branches
	 */
	private void readCodeBranches(List items)
	{
		// With no code branches, m_bc and m_bcNext both stay null.
		if ((items == null) || (items.size() == 0)) {
			return;
		}

		int size = items.size();
		// Parallel arrays of equal length: m_bc[i] is the condition and m_bcNext[i] the next step
		// of the same branch.
		m_bc = new boolean[size];
		m_bcNext = new int[size];

		for (int i = 0; i < size; i++) {
			Element item = (Element) items.get(i);
			m_bc[i] = item.getAttributeBooleanValue("condition");
			m_bcNext[i] = item.getAttributeIntValue("nextStep");
		}
	}

	/**
	 * Reads exception handlers from a list of XML documents.
	 *
	 * @param items list of exception handlers
	 */
	private void readExceptionHandlers(List items)
	{
		// With no exception handlers, m_exp and m_expHdl both stay null.
		if ((items == null) || (items.size() == 0)) {
			return;
		}

		int size = items.size();
		// Parallel arrays: m_exp[i] names the exception and m_expHdl[i] holds its handler.
		m_exp = new String[size];
		m_expHdl = new int[size];

		for (int i = 0; i < size; i++) {
			Element item = (Element) items.get(i);
			m_exp[i] = item.getAttributeValue("name");
			m_expHdl[i] = item.getAttributeIntValue("handler");
		}
	}

	/**
	 * Retrieves global variables associated with this collaboration.
	 *
	 * @param top top element
	 */
	private void readCollabGlobalVars(Element top)
	{
		if (top == null) {
			return;
		}

		final String ref = top.getAttributeValue("href", m_xlink);
		m_userData = m_ctxr.getUserData(ref);
	}

	/**
	 * Creates inner ports associated with this collaboration.
	 *
	 * @param items list of inner ports
	 */
	private void readCollabInnerPorts(List items)
	{
		if ((items == null) || items.isEmpty()) {
			return;
		}

		// The map is created only when ports exist, so with no ports it stays null, not empty.
		m_innerPorts = new HashMap();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			final String name = item.getAttributeValue("name");
			final String type = item.getAttributeValue("type");

			// get the reference implicitly from the element
			SWAEventBusObjConsumer bc = m_eventReader.readBusObjConsumer(item);

			// construct a connected port
			SWAEventConnectedPort cp = new SWAEventConnectedPort(bc, type);
			// A repeated name replaces the earlier port.
			m_innerPorts.put(name, cp);
		}
	}

	/**
	 * Creates a list of named iterators from XML document.
	 *
	 * @param items list of named iterators
	 */
	private void readCollabAttrIterators(List items)
	{
		if ((items == null) || items.isEmpty()) {
			return;
		}

		m_attrIterators = new HashMap();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			String name = item.getAttributeValue("name");

			// retrieve attribute enumeration from list of values
			Enumeration enumeration = readCollabItems(
			 item.getChildren("value", m_ns));
			// An element with no value children still yields an empty enumeration, which is
			// stored; null comes only from a null list.
			if (enumeration != null) {
				m_attrIterators.put(name, enumeration);
			}
		}
	}

	/**
	 * Creates a list of string items from XML document.
	 *
	 * @param items list of sub-items
	 * @return enumeration of item texts or null
	 */
	private Enumeration readCollabItems(List items)
	{
		if (items == null) {
			return null;
		}

		CxVector v = new CxVector();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			String waiveAttrName = item.getText();
			v.add(waiveAttrName);
		}

		// Values keep document order.
		return v.elements();
	}

	/**
	 * Creates a list of named iterators from XML document.
	 *
	 * @param items list of named iterators
	 */
	private void readCollabChildObjIterators(List items)
	{
		if ((items == null) || items.isEmpty()) {
			return;
		}

		m_childObjIterators = new HashMap();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			String name = item.getAttributeValue("name");
			Enumeration enumeration = readCollabBusObjs(
			 item.getChildren("BusObj", m_ns));
			if (enumeration != null) {
				m_childObjIterators.put(name, enumeration);
			}
		}
	}

	/**
	 * Creates a list of named iterators from XML document.
	 *
	 * @param items list of named iterators
	 */
	private void readCollabLoopIterators(List items)
	{
		// With no loopIterator elements the map stays null. A repeated name replaces the earlier
		// loop context.
		if ((items == null) || items.isEmpty()) {
			return;
		}

		m_loopIterators = new HashMap();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();

			String name = item.getAttributeValue("name");

			CollaborationLoopContext loopCtx = new CollaborationLoopContext(
			 item.getAttributeIntValue("loopIndex"),
			 item.getAttributeIntValue("parentIndex"));
			m_loopIterators.put(name, loopCtx);
		}
	}

	/**
	 * Creates a list of business objects from XML document.
	 *
	 * @param items list of business objects
	 * @return enumeration of business objects or null
	 */
	private Enumeration readCollabBusObjs(List items)
	{
		if (items == null) {
			return null;
		}

		CxVector v = new CxVector();

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();

			final String ref = item.getAttributeValue("href", m_xlink);
			BusObj busObj = m_ctxr.getCollabBusObj(ref);
			// Unresolved references are dropped, so the enumeration can be shorter than the number
			// of BusObj elements.
			if (busObj != null) {
				v.add(busObj);
			}
		}

		return v.elements();
	}

	/**
	 * Creates a transaction from XML document.
	 *
	 * @param top top element
	 */
	private void readCollabTransaction(Element top)
	{
		// Without collabTransaction the level and counts stay 0, the flag stays false and the name
		// stays null.
		if (top == null) {
			return;
		}

		m_transLevel = top.getAttributeIntValue("level");
		m_sequenceNumber = top.getAttributeIntValue("sequenceNumber");
		m_scenarioInstanceName = top.getAttributeValue("scenarioInstanceName");
		m_inTranStep = top.getAttributeBooleanValue("inTranStep");
		m_numOfGoodTranSteps = top.getAttributeIntValue("numOfGoodTranSteps");
	}
}
