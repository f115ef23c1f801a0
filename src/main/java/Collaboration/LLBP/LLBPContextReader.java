/*
 * Rebuilds a workflow event and its linked runtime objects from a multipart message. The multipart
 * base class asks getMultipartHandler for a handler for each part's content id. The handlers, each
 * built with this reader, decode parts whose objects are stored in per-kind maps keyed by that
 * content id through the put methods. Other parts land in the blob map through handleBlobContent.
 * After setCollabWorkflow has supplied the event, getCollabWorkflow turns the "cid:" links held
 * inside events, callbacks and ports into live objects. These include collaborations, engine
 * managers and consumers, which are looked up through the engine and through those maps.
 */
package Collaboration.LLBP;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationContext;
import Collaboration.CollaborationManager;
import Collaboration.ContinuationContext;
import Collaboration.RequestCallback;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.FlowExecContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.io.MultipartHandler;
import PrineVel.io.MultipartReader;
import PrineVel.xbom.model.BusObjSchema;

import Server.Engine;

import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is used to read the event, context and BO objects from the marshalled LLBP message.
 */
public class LLBPContextReader extends MultipartReader implements LLBPConstants {
    private final static String copyright = "(C) Copyright Example Corp 1997, 2003.";
    // storage for objects not in event structure
    private SWAEventItem m_event;
    /**
     * Each map below is keyed by the content id passed to its put method; the matching get method
     * is handed a "cid:" link instead and resolves it through getObjectRef.
     */
    private HashMap m_blobObjs = new HashMap();
    private HashMap m_baseBusObjs = new HashMap();
    private HashMap m_businessObjs = new HashMap();
    private HashMap m_collabBusObjs = new HashMap();
    private HashMap m_flowExecCtx = new HashMap();
    private HashMap m_rcbs = new HashMap();
    private HashMap m_wipKeys = new HashMap();
    private HashMap m_userCollabs = new HashMap();
    private HashMap m_userData = new HashMap();

    // handlers
    private final SWAEventHandler m_eventHandler = new SWAEventHandler(this);
    private final SWACollabCtxHandler m_collabCtxHandler = new SWACollabCtxHandler(this);
    private final SWACollabBusObjHandler m_collabBusObjHandler = new SWACollabBusObjHandler(this);
    private final SWABusinessObjectHandler m_businessObjectHandler = new SWABusinessObjectHandler(this);
    /**
     * The handlers from here on are assigned in the constructor; the base business object handler
     * needs the schema passed to createInstance.
     */
    private final SWABaseBusObjHandler m_baseBusObjHandler;
    private final SWAFlowExecCtxHandler m_flowExecCtxHandler;
    private final SWARequestCallbackHandler m_rcbHandler;
    private final SWAWipKeyHandler m_wipKeyHandler;
    private final SWACollabUserDataHandler m_userDataHandler;

    /**
     * This call is used to create the reader object.
     */
    public static LLBPContextReader createInstance(BusObjSchema bs, Reader r) {
        return new LLBPContextReader(bs, r);
    }

    private LLBPContextReader(BusObjSchema bs, Reader r) {
        super(r);
        // get context handler (including schema for base bo)
        m_baseBusObjHandler = new SWABaseBusObjHandler(this, bs);
        m_flowExecCtxHandler = new SWAFlowExecCtxHandler(this);
        m_rcbHandler = new SWARequestCallbackHandler(this);
        m_wipKeyHandler = new SWAWipKeyHandler(this);
        m_userDataHandler = new SWACollabUserDataHandler(this);
    }

    /* (non-Javadoc)
     * @see PrineVel.io.MultipartReader#getMultipartHandler(java.lang.String)
     */
    public MultipartHandler getMultipartHandler(String cid) {
        // Unknown or null ids yield a null handler.
        MultipartHandler handler = null;
        if (cid == null) {
            return null;
        }

        // redirect to the correct part for handling
        if (cid.equals(getPrimaryCid())) {
            handler = m_eventHandler;
        } else {
            if (cid.startsWith("userCollab@")) {
                handler = m_collabCtxHandler;
            } else if (cid.startsWith("BusObj@")) {
                handler = m_collabBusObjHandler;
            } else if (cid.startsWith("businessObject@")) {
                handler = m_businessObjectHandler;
            } else if (cid.startsWith("boContent@")) {
                handler = m_baseBusObjHandler;
            } else if (cid.startsWith("flowContext@")) {
                handler = m_flowExecCtxHandler;
            } else if (cid.startsWith("requestCallback@")) {
                handler = m_rcbHandler;
            } else if (cid.startsWith("wipKey@")) {
                handler = m_wipKeyHandler;
            } else if (cid.startsWith("globalVariables.")) {
                handler = m_userDataHandler;
            }
        }
        return handler;
    }

    /* (non-Javadoc)
     * @see PrineVel.io.MultipartReader#handleBlobContent(java.lang.String, java.lang.Object)
     */
    public void handleBlobContent(String cid, Object obj) throws InterchangeExceptions {
        // Raw content is kept as is, keyed by its id, for later lookup through getBlobObject.
        putBlobObject(cid, obj);
    }

    // link resolution methods
    private Object getObjectRef(Map map, String link) {
        if ((link != null) && link.startsWith("cid:")) {
            return (map.get(link.substring(LLBPConstants.CID_URI_PREFIX_LEN)));
        }
        return null;
    }

    public void putBaseBusObj(String cid, BusinessObject bo) {
        m_baseBusObjs.put(cid, bo);
    }

    public BusinessObject getBaseBusObj(String uri) {
        return (BusinessObject) getObjectRef(m_baseBusObjs, uri);
    }

    public void putBusinessObject(String cid, BusinessObject bo) {
        m_businessObjs.put(cid, bo);
    }

    public BusinessObject getBusinessObject(String uri) {
        return (BusinessObject) getObjectRef(m_businessObjs, uri);
    }

    public void putCollabBusObj(String cid, BusObj busObj) {
        m_collabBusObjs.put(cid, busObj);
    }

    public BusObj getCollabBusObj(String uri) {
        return (BusObj) getObjectRef(m_collabBusObjs, uri);
    }

    public void putFlowExecContext(String cid, FlowExecContext flowCtx) {
        m_flowExecCtx.put(cid, flowCtx);
    }

    public FlowExecContext getFlowExecContext(String uri) {
        return (FlowExecContext) getObjectRef(m_flowExecCtx, uri);
    }

    public void putRequestCallback(String cid, SWAEventRequestCallback rcb) {
        m_rcbs.put(cid, rcb);
    }

    public SWAEventRequestCallback getRequestCallback(String uri) {
        return (SWAEventRequestCallback) getObjectRef(m_rcbs, uri);
    }

    public void putWipKey(String cid, WIPKey wipKey) throws InterchangeExceptions {
        // Stores the key returned by the context manager singleton rather than the key that was
        // passed in; any exception from that conversion propagates before anything is stored.
        m_wipKeys.put(cid, LLBPContextManager.getInstance().getLLBPWipKey(wipKey));
    }

    public WIPKey getWipKey(String uri) {
        return (WIPKey) getObjectRef(m_wipKeys, uri);
    }

    public void putBlobObject(String cid, Object obj) {
        m_blobObjs.put(cid, obj);
    }

    public Object getBlobObject(String uri) {
        return (getObjectRef(m_blobObjs, uri));
    }

    public void putUserData(String cid, Map data) {
        m_userData.put(cid, data);
    }

    public Map getUserData(String uri) {
        return (Map) getObjectRef(m_userData, uri);
    }

    public void putUserCollab(String cid, CollaborationContext ctx) {
        m_userCollabs.put(cid, ctx);
    }

    public CollaborationContext getUserCollab(String uri) {
        return (CollaborationContext) getObjectRef(m_userCollabs, uri);
    }

    public void setCollabWorkflow(SWAEventItem event) {
        // Must be called before getCollabWorkflow, which dereferences this event without a null
        // check.
        m_event = event;
    }

    /**
     * Resolves the links in the collected contexts and returns the event.
     */
    public SWAEventItem getCollabWorkflow() throws InterchangeExceptions {
        // Built with the same keys as m_userCollabs, so collaboration links in events and
        // callbacks resolve against it with getObjectRef just like the other maps.
        HashMap collabMap = new HashMap();

        // get collaboration
        Iterator it = m_userCollabs.keySet().iterator();
        BaseCollaboration collab;
        String key;
        CollaborationContext ctx;

        // Every collaboration instance is created in this first pass, before any event is
        // resolved, because an event in one context may name a collaboration from another context.
        while (it.hasNext()) {
            key = (String) it.next();
            ctx = (CollaborationContext) m_userCollabs.get(key);
            collab = getCollaborationInstance(ctx);
            if (collab != null) {
                collabMap.put(key, collab);
            }
        }

        // now resolve objects in context
        it = m_userCollabs.values().iterator();

        // Second pass: each context's start and previous events and its inner ports get their
        // links replaced with live objects.
        while (it.hasNext()) {
            ctx = (CollaborationContext) it.next();
            // now put collaboration into all the required places
            buildEvent(ctx.getStartEvent(), collabMap);
            buildEvent(ctx.getPrevEvent(), collabMap);
            buildInnerPorts(ctx.getInnerPorts(), collabMap);
        }

        // now event
        buildEvent(m_event, collabMap);
        // The service call context is resolved only for the top-level event, not for the events
        // held in collaboration contexts.
        buildServiceCallCtx(m_event.getServiceCallContext(), collabMap);
        return m_event;
    }

    private BaseCollaboration getCollaborationInstance(CollaborationContext ctx) throws InterchangeExceptions {
        String collabName = ctx.getCollaborationName();
        // The manager is looked up by the collaboration name stored in the context; its user
        // collaboration then has the context attached, so the returned instance carries the
        // decoded state.
        CollaborationManager cmgr = EngineGlobals.getEngine().getCollaboration(collabName);
        BaseCollaboration userCollab = cmgr.getUserCollab();
        userCollab._setCollaborationContext(ctx);
        return userCollab;
    }

    private void buildServiceCallCtx(SWAServiceCallContext svcCtx, HashMap collabMap)
    		throws InterchangeExceptions {
        // now objects in service function context
        svcCtx.setConsumer(buildBusObjConsumer(svcCtx.getSWAConsumer(), collabMap));
        svcCtx.setCompConsumer(buildBusObjConsumer(svcCtx.getCompSWAConsumer(), collabMap));
    }

    private void buildEvent(DeliveryItem evt, HashMap collabMap) 
    		throws InterchangeExceptions {
        // now objects in event structure
        if (!(evt instanceof SWAEventItem)) {
            return;
        }

        SWAEventItem event = (SWAEventItem) evt;
        Engine theEngine = EngineGlobals.getEngine();

        // calling collab
        String collabLink = event.getCallingCollabLink();
        BaseCollaboration callingCollab = null;

        // With no link, or a link that does not resolve, the calling collaboration is set to null,
        // overwriting any earlier value.
        if (collabLink != null) {
            callingCollab = (BaseCollaboration) getObjectRef(collabMap, collabLink);
        }

        event.setCallingCollaboration(callingCollab);

        // event sequencing destination
        String dstType = event.getEventSeqDestType();
        String dstName = event.getEventSeqDestName();
        EventSequencingDestination dst = null;

        // Only the two destination types below are recognised; any other type, or none, leaves the
        // destination null.
        if ("collabManager".equals(dstType)) {
            dst = theEngine.getCollaboration(dstName);
        } else if ("busObjManager".equals(dstType)) {
            dst = theEngine.getConnector(dstName);
        }

        event.setEventSequencingDestination(dst);
        // event's source busobjconsumer
        event.setSource(buildBusObjConsumer(event.getEventBusObjConsumer(), collabMap));
    }

    private BusObjConsumer buildBusObjConsumer(SWAEventBusObjConsumer bc, HashMap collabMap) throws InterchangeExceptions {
        if (bc == null) {
            return null;
        }
        Engine theEngine = EngineGlobals.getEngine();
        String srcType = bc.getType();
        String srcName = bc.getName();
        String srcPubOwner = bc.getSrcPubOwner();
        BusObjConsumer src = null;

        // The type string selects the engine lookup: a collaboration manager, a connector, a port
        // publisher of an owning collaboration, or a request callback. Any other type returns
        // null.
        if ("collabManager".equals(srcType)) {
            src = theEngine.getCollaboration(srcName);
        } else if ("busObjManager".equals(srcType)) {
            src = theEngine.getConnector(srcName);
        } else if ("collabPortPublisher".equals(srcType)) {
            // A port publisher is found through the collaboration named by its owner, so without
            // an owner no source is built.
            if (srcPubOwner != null) {
                CollaborationManager cmgr = theEngine.getCollaboration(srcPubOwner);
                src = cmgr.getPortPublisher(srcName);
            }
        } else if ("requestCallback".equals(srcType)) {
            String url = bc.getRcbUrl();
            // Here the stored URL is itself a "cid:" link into the request callback map, and the
            // callback found there is turned into a live RequestCallback.
            SWAEventRequestCallback rcb = getRequestCallback(url);
            src = buildRequestCallback(rcb, collabMap);
        }

        return src;
    }

    /**
     * Builds each callback's RequestCallback at most once and caches it on the callback. Later
     * references from other events or ports therefore get the same instance.
     */
    private RequestCallback buildRequestCallback(SWAEventRequestCallback rbc, HashMap collabMap) throws InterchangeExceptions {
        if (rbc == null) {
            return null;
        }

        // return if set
        RequestCallback result = rbc.getRequestCallback();

        if (result != null) {
            return result;
        }

        // construct object
        BaseCollaboration callingCollab = (BaseCollaboration) getObjectRef(collabMap, rbc.getCallingCollabLink());
        ContinuationContext currCC = rbc.getCurrCC();
        BusObj collabBusObj = getCollabBusObj(rbc.getSourceBoLink());
        BusObjConsumer busObjConsumer = buildBusObjConsumer(rbc.getEventBusObjConsumer(), collabMap);
        result = new RequestCallback(callingCollab, currCC, collabBusObj, busObjConsumer);
        // The result is cached only after construction, so the recursive consumer build above runs
        // before the cache is set.
        rbc.setRequestCallback(result);
        return result;
    }

    private void buildInnerPorts(Map innerPorts, HashMap collabMap) throws InterchangeExceptions {
        // Null or empty port maps are skipped.
        if ((innerPorts == null) || innerPorts.isEmpty()) {
            return;
        }

        Iterator it = innerPorts.values().iterator();

        while (it.hasNext()) {
            Object v = it.next();

            // see if this is a port
            if (v instanceof SWAEventConnectedPort) {
                // attach the resolved consumer to the port
                SWAEventConnectedPort cp = (SWAEventConnectedPort) v;
                SWAEventBusObjConsumer ev = cp.getEventBusObjConsumer();
                BusObjConsumer bc = buildBusObjConsumer(ev, collabMap);
                // The port keeps its serialized consumer description and gains the live consumer
                // resolved from it; this may be null when the type is unrecognised.
                cp.setBusObjConsumer(bc);
            }
        }
    }
}
