package PrineVel;

import Collaboration.BaseCollaboration;
import Collaboration.CollaborationException;

import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.SequencedElement;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;

import Server.TransactionServices.TransactionContext;

/**
* Item to store information about message being processed.
*/
public  class DeliveryItem
implements
    WIPObject, 
  SequencedElement,
  Cloneable
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
    * Current status of the business object represented by the delivery item.
    */
    private int status; 

    /*
    * If called synchronously, true, else false
    */
    private boolean synchronous;

    /*
    * The source BO that the content BO was created from.
    */
    private BusinessObject sourceObj;

    /**
    * The content of the delivery item (may be null)
    */
    private BusinessObject content; 

    /**
    * The source of the delivery item (may be null)
    */
    private BusObjConsumer source; 

    private EventSequencingDestination eventSequencingDestination;

    private TransactionContext transactionContext;

    private WIPKey theWIP;
    
    /**
    * A field for the status of the WIPObject.
    */
    private int wipObjectStatus;

    /**
    * A field for a user-defined message description of the WIPObject
    * (may be null)
    */
    private String wipObjectMessage;

    /**
    * The callingCollaboration where a DeliveryItem created for processing a verb
    * of an existing BO, else null
    */
    private BaseCollaboration callingCollaboration;
    
    private BusinessObject lockObject;
    
    /**
     * A handle onto the queue node where this item is stored.
     */
    private Object node;
    
    private int eventSeqKey;
    
    // Name of the state owner
    private String m_stateOwnerName;
    
    private String exceptionType;
    private String exceptionMsg; 
    private CollaborationException exceptionObject;
    
    /**
     * Delivery mode of this item, one of the DELIVERY_MODE_* values.
     */
    private int m_deliveryMode;
    /**
     * Stored values of m_deliveryMode. Each one pairs with a DESC_ string below for
     * setDeliveryMode and getDeliveryMode.
     */
    private static final int DELIVERY_MODE_NONE = 0;
    private static final int DELIVERY_MODE_ASYNC_RESPONSE = 1;
    private static final int DELIVERY_MODE_ASYNC_REQUEST = 2;
    private static final int DELIVERY_MODE_ASYNC_OUTBOUND = 3;
    private static final int DELIVERY_MODE_ASYNC_INBOUND = 4;
    
    private static final String DESC_DELIVERY_MODE_NONE = "none";
    private static final String DESC_DELIVERY_MODE_ASYNC_RESPONSE = "asyncResponse";
    private static final String DESC_DELIVERY_MODE_ASYNC_REQUEST = "asyncRequest";
    private static final String DESC_DELIVERY_MODE_ASYNC_OUTBOUND = "asyncOutbound";
    private static final String DESC_DELIVERY_MODE_ASYNC_INBOUND = "asyncInbound";
    
    private String[] m_matchingAttributes;
    
    private boolean LLBPRecovery = false;
    private String m_uuid;
    
    /** Cookie context built from the calling collaboration's running scenario.
     */
    private MsgCookieContext m_cookieContext;
    
    /**
     * No source, no content and status 4. The WIP key ends up null through the three-argument
     * constructor.
     */
    public DeliveryItem()
    {
        this(null, null, 4);
    }
    /**
     * Uses the default status of 4 with the given WIP key.
     */
    public DeliveryItem(BusObjConsumer source, BusinessObject content, WIPKey wipkey)
    {
        this(source, content, 4, wipkey);
    }
  /**
   * Construct a new delivery item.
   *
   * @param source the source of the delivery item.
   * @param content the content of the delivery item.
   * @param transactionContext the transaction context of the delivery item.
   * @param callingCollaboration the calling Collaboration
   */
  public DeliveryItem(BusObjConsumer source, BusinessObject content,
    TransactionContext transactionContext, BaseCollaboration callingCollaboration)
  {
    // Content is set first, so the lock object is seeded from a clone of the content when the
    // content is non-null. Status starts at 4, WIP object status at 1, and there is no WIP key.
    setContent(content);
    this.source = source;
    this.theWIP = null;
    this.status = 4;
    this.transactionContext = transactionContext;
    this.exceptionType = null;
    this.exceptionMsg = null;
    this.wipObjectStatus = 1;
    this.wipObjectMessage = null;
    this.callingCollaboration = callingCollaboration;
  }

  /**
   * Construct a new delivery item.
   *
   * @param source the source of the delivery item.
   * @param content the content of the delivery item.
   * @param status the initial status of the delivery item.
   */
  public DeliveryItem(BusObjConsumer source, BusinessObject content, int status)
  {
    this(source, content, status, null);
    setWIPKey((WIPKey)null);
  }

  /**
   * Construct a new delivery item.
   *
   * @param source the source of the delivery item.
   * @param content the content of the delivery item.
   * @param status the initial status of the delivery item.
   * @param wipkey the WIP key of the delivery item.
   */
  public DeliveryItem(BusObjConsumer source, BusinessObject content, int status, WIPKey wipkey)
  {
    this.source = source;
    // setContent also fixes the lock object, taken from a clone of the first non-null content.
    setContent(content);
    this.status = status;
    setWIPKey(wipkey);
    this.wipObjectStatus = 1;
    this.wipObjectMessage = null;
  }

  /**
   * Return the source object for the delivery item.
   *
   * @return the source object for the delivery item.
   */
  public BusObjConsumer getSource()
  {
    return source;
  }

  public void setEventSequencingDestination(
    EventSequencingDestination esDestination) {
      this.eventSequencingDestination = esDestination;
    }

  public EventSequencingDestination getEventSequencingDestination() {
    return this.eventSequencingDestination;
  }

  /**
   * Return the business object in the delivery item.
   *
   * @return the business object in the delivery item.
   */
  public BusinessObject getContent()
  {
    return content;
  }

  /**
   * Read from the WIP key rather than stored here. Throws NullPointerException if no WIP key has
   * been set.
   */
  public int getEventSeqKey() {
	  return getWIPKey().getEventSeqKey();
  }

  /**
   * A delivery item is always a real element in event sequencing, never a placeholder.
   */
  public boolean isEmptyElement() {
	  return false;
  }
  
  /**
   * Set the source object for the delivery item.
   *
   * @param source the source object for the delivery item.
   */
  public void setSource(BusObjConsumer source)
  {
    this.source = source;
  }

  /**
   * Set the content for the delivery item.
   *
   * @param content the content for the delivery item.
   */
  public void setContent(BusinessObject content)
  {
    // The content may be replaced freely, but the lock object is cloned only once, from the first
    // non-null content. Sequencing therefore keeps matching on the original name and verb even
    // after later content changes or in-place edits.
    this.content = content;
    if ( content != null && lockObject == null )
    setLockObject((BusinessObject)content.clone());
  }

  public String dump()
  {
    CxStringBuffer temp = new CxStringBuffer();
    temp.append("Delivery Item Dump - ");
    if(content != null) {    
			temp.append("Content: \"");
      temp.append(content.getName());
      temp.append(".");
			temp.append(content.getVerb());
  		temp.append("\" Version: ");
      temp.append(content.getVersion());
    }
    if(lockObject != null) {    
			temp.append("Lock Object: \"");
      temp.append(lockObject.getName());
      temp.append(".");
			temp.append(lockObject.getVerb());
  		temp.append("\" Version: ");
      temp.append(lockObject.getVersion());
    }
    if(source != null) {
      temp.append(" Source: ");
      temp.append(source.getName());
    }
		temp.append(" Sync: ");
    temp.append(synchronous);
    temp.append(" Status: ");
    temp.append(status);
    return temp.toString();
  }

  public void setWIPKey(WIPKey wipkey)
  {
    theWIP = wipkey;
  }

  public WIPKey getWIPKey()
  {
    return theWIP;
  }

  /**
   * The WIP object is the content itself and may be null.
   */
  public Object getWIPObject()
  {
    return content;
  }

  public Object getPersistentWIPObject()
  {
    return getWIPObject();
  }

  /**
   * Return the status object for the delivery item.
   *
   * @return Int representing the status of the delivery item
   */

  public int getStatus()
  {
    return status;
  }

  /**
   * Set the status object for the delivery item.
   *
   * @param status_ the status object for the delivery item.
   */
  public void setStatus(int status_)
  {
    this.status = status_;
  }

  /**
   * Return whether the delivery item is synchronous.
   *
   * @return true if the delivery item is synchronous
   */

  public boolean getSynchronous()
  {
    return synchronous;
  }

  /**
   * Set whether the delivery item is synchronous.
   *
   * @param synchronous_ true if the delivery item is synchronous.
   */
  public void setSynchronous(boolean synchronous_)
  {
    this.synchronous = synchronous_;
  }

  /**
   * Set the transaction context for the delivery item.
   *
   * @param transactionContext the transaction context for the delivery item.
   */
  public void setTransactionContext(TransactionContext transactionContext)
  {
    this.transactionContext = transactionContext;
  }

  /**
   * Return the transaction context for the delivery item.
   *
   * @return TransactionContext of the delivery item
   */
  public TransactionContext getTransactionContext()
  {
    return transactionContext;
  }

    /**
     * Sets the exception type value
     * 
     * @param exceptionType value for exception type
     */
    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }
  /**
   * Return the exceptionType object for the delivery item.
   *
   * @return String of the exception type attached to this delivery item
   */
  public String getExceptionType()
  {
    return exceptionType;
  }

    /**
     * Sets the exception message value
     * 
     * @param exceptionMsg value for exception message
     */
    public void setExceptionMsg(String exceptionMsg)
    {
        this.exceptionMsg = exceptionMsg;
    }
  /**
   * Return the exceptionMsg object for the delivery item.
   *
   * @return String of the exception message attached to this delivery item
   */
  public String getExceptionMsg()
  {
    // Returns the four-letter string "null" when unset, so callers never receive a Java null. An
    // unset message cannot be told apart from a message that literally reads "null".
    return (exceptionMsg != null) ? exceptionMsg : "null";
  }

    /**
     * Sets the type and message of any exception
     * 
     * @param exceptionType   value for exception type
     * @param exceptionMsg    value for exception message
     */
    public void setExceptionTypeMsg(String exceptionType, String exceptionMsg)
    {
        this.exceptionType = exceptionType;
        this.exceptionMsg = exceptionMsg;
    }

  /**
   * Set the exception object for the delivery item, copying its type and message.
   *
   * @param exceptionObject the collaboration exception
   */
  public void setExceptionObject(CollaborationException exceptionObject)
  {
    // A null exception clears only the stored object. The previously set type and message stay as
    // they were.
    this.exceptionObject = exceptionObject;
    if (exceptionObject != null)
    {
      this.setExceptionType(exceptionObject.getType());
      this.setExceptionMsg(exceptionObject.getMessage());
    }
  }

    /**
     * Return the exception object for the delivery item.
     * 
     * @return the collaboration exception
     */
    public CollaborationException getExceptionObject()
    {
        return exceptionObject;
    }

  /**
   * Set the status of the WIPObject represented by this delivery item.
   *
   * @param status status of the WIPObject represented by this delivery item.
   */
  public void setWIPObjectStatus(int status)
  {
    this.wipObjectStatus = status;
  }

  /**
   * Return the status object for the underlying WIPObject represented as the content
   * of the delivery item.
   *
   * @return Status object for the underlying WIPObject represented as the content of
   * the delivery item.
   */
  public int getWIPObjectStatus()
  {
    return wipObjectStatus;
  }

  /**
   * Set the status message for the WIPObject represented as the content
   * of the delivery item.  For example, this could contain a user-defined message
   * describing the status of the WIPObject.
   *
   * @param message the status message for the WIPObject represented as
   * the content of the delivery item.
   */
  public void setWIPObjectMessage(String message)
  {
    this.wipObjectMessage = message;
  }

  /**
   * Return the status message for the WIPObject represented as the content of the
   * delivery item.
   *
   * @return the status message for the WIPObject represented as the content of the
   * delivery item.
   */
  public String getWIPObjectMessage()
  {
    return wipObjectMessage;
  }

    /**
     * Shallow copy except for the content, which gets its own clone. The lock object, source, WIP
     * key, transaction context and collaboration are shared with the original. Throws
     * NullPointerException when the content is null.
     */
    public Object clone()
    {
        DeliveryItem rc = null;
        try
        {
            // This class implements Cloneable, so the catch below is not expected to run. If it
            // did, null would be returned.
            rc = (DeliveryItem) super.clone();
            rc.content = (BusinessObject) content.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return rc;
    }


    public BusinessObject getBusinessObject() {
    return getContent();
  }

  /*
  * Only the lockObjects are compared, by name and verb.
  */
    public boolean IQEquals(SequencedElement theSDElem) {
    // Two items are equal for sequencing when their lock objects match on name and verb, ignoring
    // store uuid and version. Throws NullPointerException if this item never had non-null content,
    // because the lock object is then null.
    return this.getLockObject().equals(theSDElem.getLockObject(), 
                                       false, // don't compare store uuid
                                       true, // compare name
                                       true, // compare verb
                                       false); // don't compare version
  }
  public BusinessObject getLockObject() {
	  return lockObject;
  }

  public BusinessObject setLockObject(BusinessObject lockObj) {
    // Set-once. After the first non-null value, the argument is ignored and the existing lock
    // object is returned.
    if ( lockObject == null ) this.lockObject = lockObj;
    return this.lockObject;
  }

  /**
   * Despite its name, this changes nothing and only returns the current lock object.
   */
  public BusinessObject setLockObject() {
    return this.lockObject;
  }

  public Object getWIPQHandle()
  {
      return node;
  }

  public void setWIPQHandle(Object o)
  {
      node = o;
  }

  public FlowExecContext getFlowExecContext()
  {
      // This and the two flow-context methods below require non-null content.
      return content.getFlowContext();
  }

  public int getFlowTracelevel()
  {
      return content.getFlowContext().getTraceLevel();
  }

  public void setFlowExecContext(FlowExecContext flowCtx)
  {
      content.setFlowContext(flowCtx);
  }

  public void setSourceBO(BusinessObject srcBO)
  {
    sourceObj = srcBO;
  }

  public BusinessObject getSourceBO()
  {
    return sourceObj;
  }

  /**
  * Returns the callingCollaboration where a DeliveryItem created for processing a verb
  * of an existing BO, else null
  *
  * @return The callingCollaboration.
  */
    public final BaseCollaboration getCallingCollaboration() {
      return callingCollaboration;
  }

  /**
  * Sets the callingCollaboration.
  *
  * @param callingCollaboration The callingCollaboration to set.
  */
    public final void setCallingCollaboration(BaseCollaboration callingCollaboration) {
      this.callingCollaboration = callingCollaboration;
  }
    
  /**
   * Returns true if this DeliveryItem is in asynchronous response mode.
   * @return true if the delivery mode is asynchronous response
   */
  public boolean isAsyncResponse()
  {
      // All delivery modes share the single m_deliveryMode field, so they are mutually exclusive.
      // Each setter replaces whatever mode was set before.
      return m_deliveryMode == DELIVERY_MODE_ASYNC_RESPONSE;
  }
    public void setAsyncResponse()
    {
        m_deliveryMode = DELIVERY_MODE_ASYNC_RESPONSE;
    }
    
  
  /**
   * Returns true if this DeliveryItem is in asynchronous request mode.
   * @return true if the delivery mode is asynchronous request
   */
  public boolean isAsyncRequest()
  {
      return m_deliveryMode == DELIVERY_MODE_ASYNC_REQUEST;
  }
    public void setAsyncRequest()
    {
        m_deliveryMode = DELIVERY_MODE_ASYNC_REQUEST;
    }
    public boolean isAsyncOutbound()
    {
        return m_deliveryMode == DELIVERY_MODE_ASYNC_OUTBOUND;
    }
    public void setAsyncOutbound()
    {
        m_deliveryMode = DELIVERY_MODE_ASYNC_OUTBOUND;
    }
    /**
     * True for both the request and the outbound modes, the two modes that getDeliveryProtocol
     * maps to a non-zero code.
     */
    public boolean isAsyncSend()
    {
        return m_deliveryMode == DELIVERY_MODE_ASYNC_REQUEST || m_deliveryMode == DELIVERY_MODE_ASYNC_OUTBOUND;
    }
    
    public boolean isReceiveInbound()
    {
        return m_deliveryMode == DELIVERY_MODE_ASYNC_INBOUND;
    }
    public String[] getRecieveInboundMatchingAttributes()
    {
        return m_matchingAttributes;
    }
    public void setRecieveInboundMatchingAttributes(String[] matchingAttributes)
    {
        // Supplying matching attributes also switches the mode to inbound, replacing any other
        // mode.
        m_deliveryMode = DELIVERY_MODE_ASYNC_INBOUND;
        m_matchingAttributes = matchingAttributes;
    }
    
    public String getDeliveryMode()
    {
        // Inverse of setDeliveryMode. The default field value of 0 reports as "none".
        return m_deliveryMode == DELIVERY_MODE_ASYNC_RESPONSE ? DESC_DELIVERY_MODE_ASYNC_RESPONSE :
        m_deliveryMode == DELIVERY_MODE_ASYNC_REQUEST ? DESC_DELIVERY_MODE_ASYNC_REQUEST :
            m_deliveryMode == DELIVERY_MODE_ASYNC_OUTBOUND ? DESC_DELIVERY_MODE_ASYNC_OUTBOUND :
                m_deliveryMode == DELIVERY_MODE_ASYNC_INBOUND ? DESC_DELIVERY_MODE_ASYNC_INBOUND :
                    DESC_DELIVERY_MODE_NONE;
    }
    public void setDeliveryMode(String deliveryMode)
    {
        
        // Unknown strings and null map to DELIVERY_MODE_NONE, because equals(null) is false. For
        // example, "asyncRequest" gives 2 and "AsyncRequest" gives 0.
        m_deliveryMode = DESC_DELIVERY_MODE_ASYNC_RESPONSE.equals(deliveryMode) ? DELIVERY_MODE_ASYNC_RESPONSE:
            DESC_DELIVERY_MODE_ASYNC_REQUEST.equals(deliveryMode) ? DELIVERY_MODE_ASYNC_REQUEST:
                DESC_DELIVERY_MODE_ASYNC_OUTBOUND.equals(deliveryMode) ? DELIVERY_MODE_ASYNC_OUTBOUND:
                    DESC_DELIVERY_MODE_ASYNC_INBOUND.equals(deliveryMode) ? DELIVERY_MODE_ASYNC_INBOUND:
                        DELIVERY_MODE_NONE;
    }
    
    // Protocol code: 1 for async request, 2 for async outbound, otherwise 0
    public int getDeliveryProtocol()
    {
        // For example, an item with mode 2 (async request) returns 1 and one with mode 3 (async
        // outbound) returns 2.
        return  m_deliveryMode == DELIVERY_MODE_ASYNC_REQUEST ? 1 :
                    m_deliveryMode == DELIVERY_MODE_ASYNC_OUTBOUND ? 2 :
                        0;
    }
    
    public String getUUID()
    {
        return m_uuid;
    }
    public void setUUID(String uuid)
    {
        m_uuid = uuid;
    }
    
    public String getStateOwnerName() {
      return m_stateOwnerName;
    }
    
    public void setStateOwnerName(String stateOwnerName) {
      m_stateOwnerName = stateOwnerName;
    }
    
    public MsgCookieContext getCookieContext()
    {
        return m_cookieContext;
    }
    /**
     * Rebuilds the cookie context from the calling collaboration, if any.
     */
    public void updateCookieContext()
    {
        // Without a calling collaboration the previous cookie context, possibly null, is kept. The
        // UUID is read at this point, so setUUID must come first for the cookie to carry it.
        if(callingCollaboration != null)
            m_cookieContext = new MsgCookieContext(m_uuid, callingCollaboration.getCollaborationManager().getName(), callingCollaboration.getRunningScenario(), callingCollaboration.getScenarioState());
    }
    public String toString()
    {
        // Gives an empty string when there is no cookie context and the mode is neither async
        // request nor async outbound.
        String cookie = "";
        if (m_cookieContext != null)
            cookie = m_cookieContext.toString();
        return m_deliveryMode == DELIVERY_MODE_ASYNC_REQUEST ? "ConsumeAsyncRequest"+cookie :
            m_deliveryMode == DELIVERY_MODE_ASYNC_OUTBOUND ? "ConsumeAsyncOutbound"+cookie : cookie;
    }

   
    public boolean isLLBPRecovery()
    {
        return LLBPRecovery;
    }
    public void setLLBPRecovery(boolean value)
    {
        LLBPRecovery = value;
    }
}
