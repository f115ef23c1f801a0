package Collaboration.LLBP;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationContext;
import Collaboration.ConnectedPort;
import Collaboration.RequestCallback;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentWorkflowContextException;
import PrineVel.FlowExecContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.io.MultipartWriter;
import PrineVel.xbom.model.BusObjSchema;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Writes a long-lived business process context as a multipart document.
 * Objects are written in the following order:
 * <ol> 
 * <li> WIP Keys
 * <li> Flow Contexts
 * <li> Base Business Objects
 * <li> Business Objects
 * <li> Collaboration Business Objects
 * <li> Blob Objects
 * <li> Request Callbacks
 * <li> Collaboration Contexts
 * <li> Event with Service Call Context
 * </ol>
 */
public class LLBPContextWriter extends MultipartWriter implements LLBPConstants {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private final BusObjSchema m_bs;
    private final DeliveryItem m_event;
    private final LLBPServiceCallContext m_svcCtx;
    /**
     * Maps each object's SWAReference to its numeric id. Every prefix shares that one id, so a
     * business object's businessObject@ and boContent@ links differ only in the prefix.
     */
    private final HashMap m_objIds = new HashMap();
    private final HashMap m_blobObjs = new HashMap();
    private final HashMap m_baseBusObjs = new HashMap();
    private final HashMap m_businessObjs = new HashMap();
    private final HashMap m_collabBusObjs = new HashMap();
    private final HashMap m_flowExecCtx = new HashMap();
    private final HashMap m_rcbs = new HashMap();
    private final HashMap m_userCollabs = new HashMap();
    private final HashMap m_wipKeys = new HashMap();
    private final HashSet m_boNames = new HashSet();
    private final HashSet m_collabNames = new HashSet();
    /**
     * Holds the last id handed out. Ids start at 1 and only grow, so two objects in one writer
     * never get the same id.
     */
    private int m_objCount;

    /**
     * Class names of user variable values that are not stored as blobs. The check uses the exact
     * runtime class name.
     */
    private static final Set m_primitiveTypes = new HashSet();
    private static final String[] CLASS_NAME_PRIMITIVES = {
        "java.lang.Boolean", "java.lang.Byte", "java.lang.Character", "java.lang.Short",
        "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.String"
    };
    static {
        for (int i = 0; i < CLASS_NAME_PRIMITIVES.length; i++) {
            m_primitiveTypes.add(CLASS_NAME_PRIMITIVES[i]);
        }
    }

    /**
     * Create an instance of LLBPContextWriter.
     * @param event the initiating event 
     * @param svcCtx the service call context
     * @param bs an instance of BusObjSchema object
     * @param w a stream writer
     * @return LLBPContextWriter object, or null if the event has no calling collaboration
     * @exception InterchangeExceptions
     */
    public static LLBPContextWriter createInstance(
        DeliveryItem event,
        LLBPServiceCallContext svcCtx,
        BusObjSchema bs,
        Writer w)
        throws InterchangeExceptions {
        // Without a calling collaboration there is no context name, so null is returned and
        // callers must check for it. Because of this check, the calling collaboration is also
        // non-null later, when a user variable cannot be persisted.
        BaseCollaboration collab = event.getCallingCollaboration();
        return collab != null ? new LLBPContextWriter(event, svcCtx, collab.getContextName(), bs, w) : null;
    }

    private LLBPContextWriter(
        DeliveryItem event,
        LLBPServiceCallContext svcCtx,
        String contextName,
        BusObjSchema bs,
        Writer w) {
        // Every content link ends with getPrimaryCid(), which ties all parts to this one document.
        super(w, new StringBuffer().append(contextName).append(".llbp@broker.example").toString());
        m_bs = bs;
        m_event = event;
        m_svcCtx = svcCtx;
    }

    /**
     * Write out the long-lived business process
     */
    public void writeMultipart() throws InterchangeExceptions, IOException {
        // All objects must be registered before any part is written, because the parts come from
        // the maps filled here. The service call context is registered first, so its objects get
        // the lowest ids.
        registerServiceCallContext(m_svcCtx);
        registerDeliveryItem(m_event);

        startDocument();

        // Categories are written in the order listed on the class. Within one category, HashMap
        // gives no order.
        Iterator it = m_wipKeys.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            WIPKey wipKey = (WIPKey) m_wipKeys.get(key);
            writeXMLContent(key, new SWAWipKeyContent(wipKey));
        }

        Iterator flowCtxIt = m_flowExecCtx.keySet().iterator();
        while (flowCtxIt.hasNext()) {
            String key = (String) flowCtxIt.next();
            FlowExecContext flowCtx = (FlowExecContext) m_flowExecCtx.get(key);
            writeXMLContent(key, new SWAFlowExecCtxContent(flowCtx));
        }

        Iterator baseIt = m_baseBusObjs.keySet().iterator();
        while (baseIt.hasNext()) {
            String key = (String) baseIt.next();
            BusinessObject bo = (BusinessObject) m_baseBusObjs.get(key);
            writeXMLContent(key, new SWABaseBusObjContent(bo, m_bs));
        }

        Iterator businessIt = m_businessObjs.keySet().iterator();
        while (businessIt.hasNext()) {
            String key = (String) businessIt.next();
            BusinessObject bo = (BusinessObject) m_businessObjs.get(key);
            writeXMLContent(key, new SWABusinessObjectContent(bo));
        }
        
        Iterator collabIt = m_collabBusObjs.keySet().iterator();
        while (collabIt.hasNext()) {
            String key = (String) collabIt.next();
            BusObj busObj = (BusObj) m_collabBusObjs.get(key);
            writeXMLContent(key, new SWACollabBusObjContent(busObj));
        }
        
        Iterator blobIt = m_blobObjs.keySet().iterator();
        while (blobIt.hasNext()) {
            String key = (String) blobIt.next();
            Serializable obj = (Serializable) m_blobObjs.get(key);
            writeBlobContent(key, obj);
        }
        
        Iterator rcbIt = m_rcbs.keySet().iterator();
        while (rcbIt.hasNext()) {
            String key = (String) rcbIt.next();
            RequestCallback rcb = (RequestCallback) m_rcbs.get(key);
            writeXMLContent(key, new SWARequestCallbackContent(rcb));
        }
        
        Iterator userCollabIt = m_userCollabs.keySet().iterator();
        while (userCollabIt.hasNext()) {
            String key = (String) userCollabIt.next();
            CollaborationContext ctx = (CollaborationContext) m_userCollabs.get(key);
            // The user data goes under this name first, and the context part written next refers
            // to it by the same name.
            String xlinkGlobalVars = new StringBuffer().append("globalVariables.").append(key).toString();

            writeXMLContent(xlinkGlobalVars, new SWACollabUserDataContent(ctx.getUserData()));
            writeXMLContent(key, new SWACollabCtxContent(ctx, xlinkGlobalVars));
        }

        // finally write out service call context along with the starting event.
        writeXMLContent(getPrimaryCid(), new SWAEventContent(m_event, m_svcCtx));
    }

    /**
     * Create a dependency.
     * @return a dependency object
     */
    public LLBPDependency getDependency() {
        // The name sets are passed by reference and filled only by writeMultipart, so call this
        // afterwards. Before that, both sets are empty.
        return new LLBPDependency(m_event.getUUID(), m_boNames, m_collabNames);
    }

    // populate all collaboration objects for a delivery item
    private boolean registerDeliveryItem(DeliveryItem item) throws InterchangeExceptions {
        if (item == null)
            return false;

        registerBusinessObject(item.getSourceBO());
        registerBusinessObject(item.getContent());
        registerBusinessObject(item.getLockObject());
        registerWipKey(item.getWIPKey());
        registerUserCollab(item.getCallingCollaboration());
        registerBusObjConsumer(item.getSource());

        return true;
    }

    // populate all collaboration objects for a busobjconsumer
    private boolean registerBusObjConsumer(BusObjConsumer source) throws InterchangeExceptions {
        // Only request callbacks are followed; a null or any other consumer is ignored. Following
        // destinations stops at a callback that is already registered, which also ends cycles.
        if (source instanceof RequestCallback) {
            RequestCallback rbc = (RequestCallback) source;
            if (registerRequestCallback(rbc)) {
                registerCollabBusObj(rbc.getSourceBO());
                registerUserCollab(rbc.getCallingCollaboration());
                registerBusObjConsumer(rbc.getDestination());
                return true;
            }
        }
        return false;
    }

    // populate all collaboration objects for the service call context
    private boolean registerServiceCallContext(LLBPServiceCallContext svcCtx) throws InterchangeExceptions {
        if (svcCtx == null)
            return false;

        registerCollabBusObj(svcCtx.getBusObj());
        registerCollabBusObj(svcCtx.getCompBusObj());
        registerBusObjConsumer(svcCtx.getConsumer());
        registerBusObjConsumer(svcCtx.getCompConsumer());

        return true;
    }

    // populate all collaboration objects for a user collaboration
    private boolean registerUserCollab(BaseCollaboration collab) throws InterchangeExceptions {
        if (collab == null)
            return false;

        String link = getUserCollabLink(collab);
        // The collaboration is recorded before its events, ports and data are walked. A path that
        // leads back to it therefore stops here instead of recursing.
        if (m_userCollabs.containsKey(link))
            return false;

        CollaborationContext ctx = collab._getCollaborationContext();

        m_collabNames.add(collab.getName());
        m_userCollabs.put(link, ctx);

        // register start and previous events
        registerDeliveryItem(ctx.getStartEvent());
        registerDeliveryItem(ctx.getPrevEvent());

        Map innerPorts = ctx.getInnerPorts();
        if (innerPorts != null) {
            Iterator it = innerPorts.values().iterator();
            while (it.hasNext()) {
                ConnectedPort cp = (ConnectedPort) it.next();
                registerBusObjConsumer(cp.getConsumer());
            }
        }

        Map iterators = ctx.getChildObjIterators();
        if (iterators != null) {
            Iterator it = iterators.keySet().iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                Enumeration enumeration = (Enumeration) iterators.get(name);
                if (enumeration != null) {
                    // the enumeration is consumed here, so it is replaced by a fresh one
                    CxVector vector = new CxVector();
                    while (enumeration.hasMoreElements()) {
                        BusObj bo = (BusObj) enumeration.nextElement();
                        registerCollabBusObj(bo);
                        vector.add(bo);
                    }
                    // This only replaces the value of a key that is already present, while the key
                    // set is being iterated; no key is added.
                    iterators.put(name, vector.elements());
                }
            }
        }

        Map userData = ctx.getUserData();
        Iterator it = userData.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            registerUserValue(name, userData.get(name));
        }

        // This covers every collab busobj registered so far, not only this collaboration's.
        // Registering their content adds to other maps, never to the map being iterated, which
        // keeps this iterator valid.
        Iterator collabBusObjIt = m_collabBusObjs.values().iterator();
        while (collabBusObjIt.hasNext()) {
            BusObj busObj = (BusObj) collabBusObjIt.next();
            registerBusinessObject(busObj.getContent());
        }

        // The same rule applies here: these calls add only to the base, flow context and WIP key
        // maps, never to m_businessObjs.
        Iterator businessObjIt = m_businessObjs.values().iterator();
        while (businessObjIt.hasNext()) {
            BusinessObject bo = (BusinessObject) businessObjIt.next();
            registerBaseBusObj(bo);
            registerFlowExecCtx(bo.getFlowContext());
        }

        return true;
    }

    // populate all collaboration objects for a user variable
    private void registerUserValue(String name, Object value) throws PersistentWorkflowContextException {
        if (value == null)
            return;
        // A BusObj is registered with its wrapper. Array elements are registered as plain business
        // objects.
        if (value instanceof BusObj) {
            registerCollabBusObj((BusObj) value);
        } else if (value instanceof BusObjArray) {
            BusObjArray busObjs = (BusObjArray) value;
            Enumeration objectList = busObjs.getObjectList();
            while (objectList.hasMoreElements()) {
                registerBusinessObject((BusinessObject) objectList.nextElement());
            }
        } else if (value instanceof Serializable) {
            // Boxed primitives and strings are not stored as blobs.
            if (!m_primitiveTypes.contains(value.getClass().getName()))
                registerBlobObject((Serializable) value, "userVariable.", name);
        } else if (!(value instanceof CwDBConnection)) {	// no need to persist a JDBC DB Connection 
            String collabName = m_event.getCallingCollaboration().getName();

            // the variable cannot be persisted
            String uuid = m_event.getUUID();
            throw new PersistentWorkflowContextException(
                CxContext.msgs.generateMsg(38012, 6, collabName, uuid, name));
        }
    }

    // add collaboration busobj to persist
    private boolean registerCollabBusObj(BusObj busObj) {
        String key = getCollabBusObjLink(busObj);

        // The key is null only when busObj is null.
        if (key == null || m_collabBusObjs.containsKey(key))
            return false;

        m_boNames.add(busObj.getName());
        m_collabBusObjs.put(key, busObj);
        registerBusinessObject(busObj.getContent());

        return true;
    }

    // add businessobject & base busobj to persist
    private boolean registerBusinessObject(BusinessObject bo) {

        // The base content is registered only when the business object is new. A repeat returns
        // false and skips it.
        if (registerObject(m_businessObjs, bo, "businessObject@")) {
            registerBaseBusObj(bo);
            return true;
        } else {
            return false;
        }
    }

    // add base busobj to persist
    private boolean registerBaseBusObj(BusinessObject bo) {
        return registerObject(m_baseBusObjs, bo, "boContent@");
    }

    // add flow exec context to persist
    private boolean registerFlowExecCtx(FlowExecContext flowCtx) {
        if (flowCtx == null)
            return false;
        registerWipKey(flowCtx.getWIPKey());
        return registerObject(m_flowExecCtx, flowCtx, "flowContext@");
    }

    // add request callback to persist
    private boolean registerRequestCallback(RequestCallback rcb) {
        return registerObject(m_rcbs, rcb, "requestCallback@");
    }

    // add WIP keys to persist
    private boolean registerWipKey(WIPKey wipKey) {
        return registerObject(m_wipKeys, wipKey, "wipKey@");
    }

    // add blob object to persist
    private boolean registerBlobObject(Serializable obj, String prefix, String name) {
        // The variable name is part of the prefix. One object held in two variables therefore
        // gives two blob entries with the same id.
        return registerObject(m_blobObjs, obj, new StringBuffer().append(prefix).append(name).append("@").toString());
    }

    // add object to persist if it is not yet registered
    private boolean registerObject(Map map, Object obj, String prefix) {
        if (obj == null)
            return false;
        String key = getObjectLink(obj, prefix);
        // Entries are deduplicated by link, which is the prefix plus the object id. The method
        // returns true only on the first registration.
        if (map.containsKey(key))
            return false;

        map.put(key, obj);
        return true;
    }

    // build the content id link of an object
    private String getObjectLink(Object obj, String prefix) {
        if (obj == null)
            return null;

        SWAReference ref = new SWAReference(obj);
        Integer objId = (Integer) m_objIds.get(ref);
        // The id is assigned on the first link request, even if the object is never registered.
        // The public get*Link methods can do this.
        if (objId == null) {
            objId = new Integer(++m_objCount);
            m_objIds.put(ref, objId);
        }

        // Example: prefix "wipKey@" with id 26 gives "wipKey@1a." followed by the primary content
        // id.
        return new StringBuffer()
            .append(prefix)
            .append(Integer.toHexString(objId.intValue()))
            .append(".")
            .append(getPrimaryCid())
            .toString();
    }

    /**
     * Get the link of the object 
     * @param collab the collaboration
     * @return the link of the object
     */
    public String getUserCollabLink(BaseCollaboration collab) {
        return getObjectLink(collab, "userCollab@");
    }

    /**
     * Get the link of the object
     * @param busObj an instance of BusinessObject object
     * @return the link of the object
     */
    public String getBaseBusObjLink(BusinessObject busObj) {
        return getObjectLink(busObj, "boContent@");
    }

    /**
     * Get the link of the object
     * @param busObj an instance of BusinessObject object
     * @return the link of the object
     */
    public String getBusinessObjectLink(BusinessObject busObj) {
        return getObjectLink(busObj, "businessObject@");
    }

    /**
     * Get the link of the object
     * @param busObj an instance of BusObj object
     * @return the link of the object
     */
    public String getCollabBusObjLink(BusObj busObj) {
        if (busObj == null)
            return null;

        BusinessObject baseBo = busObj.getContent();
        // The link is keyed by the content when there is one. Two BusObj wrapping the same
        // business object share one link, so only the first is kept.
        Object obj = baseBo == null ? busObj : baseBo;

        return getObjectLink(obj, "BusObj@");
    }

    /**
     * Get the link of the object
     * @param flowCtx an instance of FlowExecContext object
     * @return the link of the object
     */
    public String getFlowExecCtxLink(FlowExecContext flowCtx) {
        return getObjectLink(flowCtx, "flowContext@");
    }

    /**
     * Get the link of the object
     * @param rcb an instance of RequestCallback object
     * @return the link of the object
     */
    public String getRequestCallbackLink(RequestCallback rcb) {
        return getObjectLink(rcb, "requestCallback@");
    }

    /**
     * Get the link of the object
     * @param wipKey an instance of WIPKey object
     * @return the link of the object
     */
    public String getWipKeyLink(WIPKey wipKey) {
        return getObjectLink(wipKey, "wipKey@");
    }

    /**
     * Get the link of the object
     * @param obj the object
     * @param name name of the user variable
     * @return the link of the object
     */
    public String getBlobObjectLink(Serializable obj, String name) {
        return getObjectLink(obj, new StringBuffer().append("userVariable.").append(name).append("@").toString());
    }
}
