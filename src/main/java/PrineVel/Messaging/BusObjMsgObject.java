package PrineVel.Messaging;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DelimBasedStringMessage;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.SequencedElement;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;

/**
 * This class is used as the message object being passed around the connector.
 * It extends the MsgObject and adds the capability to hold a message cookie
 * context object.
 * 
 */
public class BusObjMsgObject extends MsgObject implements WIPObject, SequencedElement
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

  private WIPKey wipkey;
  private MsgCookieContext cookieContext;
  private ReturnStatusDescriptor rtnObj;
  private int wipObjectStatus;
  private String wipObjectMessage;
  private String tag;
  private EventSequencingDestination eventSequencingDestination;
  private BusinessObject lockObject;
  private String bomoString;

  /**
   * When set, getBusinessObject returns this object directly instead of reparsing the message
   * string.
   */
  private BusinessObject eventBo = null; // BO used for external event messages

  private boolean isTranBO;
  /**
   * Default status. Only the deserializing constructors and setStatus change it.
   */
  private int status = 1000;
  private Object node;

  public BusObjMsgObject()
  {
    super();
  }

  public BusObjMsgObject(WIPKey wipkey)
  {
    super();
    this.wipkey = wipkey;
  }

  public BusObjMsgObject(Object msg_,String magicId_)
  {
    this(msg_,magicId_,null);
  }

  /**
   * Stores the string form as the message but keeps bo, so later lookups return the same instance.
   */
  public BusObjMsgObject(BusinessObject bo, String magicId_)
  {
    this(bo.toStringMessage().toString(), magicId_, null);
    eventBo = bo;
  }
	/**
	 * @param msg_ java.lang.Object
	 * @param magicId_ java.lang.String
	 * @param tag_ java.lang.String
	 */
  public BusObjMsgObject(Object msg_,String magicId_,String tag_)
  {
    super(msg_,magicId_);

    tag = tag_;
    rtnObj = null;
    wipObjectStatus = 1;
    wipObjectMessage = null;
	status =status;
    // Each message built this way gets a cookie context for magicId_. The no-arg and WIPKey
    // constructors leave it null, so setUUID does nothing and getUUID returns null.
    cookieContext = new MsgCookieContext(magicId_);
  }


  /**
   * Fields after MsgObject's are isTran, status, a return descriptor or "null", then tag. A
   * non-numeric status raises SerializationVersionFormatException, which convertStringToBO uses to
   * fall back to the delimited form.
   */
  public BusObjMsgObject(StringMessage msg) throws SerializationVersionFormatException
  {
    super(msg);

    String isTran = msg.nextToken();
	 // Anything other than "true" (case-insensitive) reads as false.
	 isTranBO = new Boolean(isTran).booleanValue();
	 
	 try
	 {
	    status = new Integer(msg.nextToken()).intValue();
	 } 
	 catch(NumberFormatException nfe)
	 {
       throw new SerializationVersionFormatException
                       (CxContext.msgs.generateMsg(202, 6));
	 }
	 
    String rtnMsg = msg.nextToken();
    if(rtnMsg.equalsIgnoreCase("null"))
    {
      rtnObj = null;
    }else
    {
      // The descriptor reads its own fields from msg, so it must be parsed before the tag token.
      rtnObj = new ReturnStatusDescriptor(msg);
    }

    String tagStr = msg.nextToken();
    if(tagStr == null)
    {
      tag = null;
    } else
    {
      tag = tagStr;
    }

    wipObjectStatus = 1;
    wipObjectMessage = null;
    // This string is what getPersistentWIPObject returns when the WIP status is 12.
    bomoString = msg.toString();

  }


  /**
	 * @param msg the serialized message
	 */
  public BusObjMsgObject(DelimBasedStringMessage msg)
  {
    super(msg);

    String isTran = msg.nextToken();
	 isTranBO = new Boolean(isTran).booleanValue();
	 // In the delimited form a non-numeric status throws NumberFormatException to the caller.
	 status = new Integer(msg.nextToken()).intValue();
	 
    String rtnMsg = msg.nextToken();
    if(rtnMsg.equalsIgnoreCase("null"))
    {
      rtnObj = null;
    }else
    {
      try
      {
        // Here the descriptor is a single nested field. A version format error in it leaves rtnObj
        // null.
        rtnObj = new ReturnStatusDescriptor(new StringMessage(rtnMsg));
      } catch(SerializationVersionFormatException se) {}
    }

    String tagStr = msg.nextToken();
    if(tagStr == null)
    {
      tag = null;
    } else
    {
      tag = tagStr;
    }

    wipObjectStatus = 1;
    wipObjectMessage = null;
    bomoString = msg.toString();
  }

  public void setStatus(int status)
  {
		this.status = status;
  }

	/**
	 * @param wipkey WIPKey
	 */
  public void setWIPKey(WIPKey wipkey)
  {
    this.wipkey = wipkey;
  }

	/**
	 * @return WIPKey
	 */
  public WIPKey getWIPKey()
  {
    return this.wipkey;
  }


  public void setCookieContext(MsgCookieContext context)
  {
    cookieContext = context;
  }

  public MsgCookieContext getCookieContext()
  {
    return cookieContext;
  }

  public void setUUID(String uuid)
  {
    if(cookieContext != null)
    {
      cookieContext.setUUID(uuid);
    }
  }

  public String getUUID()
  {
    if(cookieContext != null)
    {
      return cookieContext.getUUID();
    }
    return null;
  }
/* WIPObject Implementation */
    /**
     * getWIPObject - returns the object that needs to be processed
     *
     * @return Object message
     */

    public Object getWIPObject()
    {
      return this.getMsg();
    }

/**
 * getPersistentWIPObject - returns the serialized message string
 * if the WIP status is 12, otherwise the WIP object
 *
 * @return Object message
 */
    public Object getPersistentWIPObject()
    {
        // Status 12 yields the serialized string kept at construction. Any other status yields the
        // live message.
        if( this.wipObjectStatus == 12 )
        {
            return this.bomoString;
        } else 
        {
            return this.getWIPObject();
        }
    }

    /**
     * setReturnObj - sets the ReturnStatusDescriptor for this request
     *
     * @param rtnObject ReturnStatusDescriptor
     */
    public void setReturnObj(ReturnStatusDescriptor rtnObject)
    {
        rtnObj = rtnObject;
    }

    /**
     * getReturnObj - returns the ReturnStatusDescriptor
     *
     * @return ReturnStatusDescriptor
     */
    public ReturnStatusDescriptor getReturnObj()
    {
        return rtnObj;
    }

    /**
     * setWIPObjectStatus - sets the WIP Status for this request.
     *
     * @param status int (WIPObject.WIP_STATUS)
     */
    public void setWIPObjectStatus(int status)
    {
        this.wipObjectStatus = status;
    }

    /**
     * getWIPObjectStatus - returns the WIP Status for this request.
     *
     * @return the WIP status
     */
    public int getWIPObjectStatus(){
        return this.wipObjectStatus;
    }

    /**
     * setWIPObjectMessage - sets the status message for this WIP Event.
     *
     * @param message description of the error or other occurance
     */
    public void setWIPObjectMessage(String message)
    {
        this.wipObjectMessage = message;
    }

    /**
     * getWIPObjectMessage - returns the status message for this WIP Event.
     *
     * @return status message
     */
    public String getWIPObjectMessage(){
        return this.wipObjectMessage;
    }


  public BusinessObject convertMsgObjtoBO() throws BusObjSpecNameNotFoundException, CxObjectInvalidAttrException
  {

    BusinessObject bo = null;
    StringMessage strMsg;

  /* Deserialize the message as a StringMessage; on a version format
     error fall back to a DelimBasedStringMessage.
  */
   try
    {
   
    // The StringMessage format is tried first. On a version format error the same string is
    // reparsed as a DelimBasedStringMessage.
    strMsg = new StringMessage(((String)this.getMsg()), true);
    
    bo = new BusinessObject(strMsg);
    	    	
    }
   catch (SerializationVersionFormatException svfe){
   
   DelimBasedStringMessage strMsg1;
	
	strMsg1 = new DelimBasedStringMessage(((String)this.getMsg()), true);
	
	bo = new BusinessObject(strMsg1);  	
  }
    
	return bo;
  }

  public boolean IQEquals(SequencedElement theSDElem)
  {
    // Compares lock objects. getLockObject returns null when the message cannot be converted to a
    // business object.
    return getLockObject().equals(theSDElem.getLockObject(), false, true, true, false);

  }

  /*
   * Return the handle to be used in collaboration
   */
  public BusinessObject getBusinessObject()
  {
	try
    {
      // Without eventBo the message is reparsed on every call, so each call returns a new object.
      // Parse failures give null.
      return eventBo != null ? eventBo : convertMsgObjtoBO();
    }
	catch (BusObjSpecNameNotFoundException  e) { return null;}
	catch (CxObjectInvalidAttrException iae) {return null;}
  }

  /*
   * Return the handle to be used in collaboration
   */
  public BusinessObject getLockObject()
  {
    if (lockObject != null)
    {
      return lockObject;
    }
    return getBusinessObject();
  }

 /**
   * Set the lock object.
   */
  public BusinessObject setLockObject(BusinessObject lockObj)
  {
    return lockObject = lockObj;
  }

  /**
   * Set the lock object.
   */
  public BusinessObject setLockObject()
  {
    // The clone is taken only once. Later calls return the same object even if the message
    // changes.
    if (lockObject == null)
    {
      lockObject = (BusinessObject)getBusinessObject().clone();
    }
    return lockObject;
  }

  public EventSequencingDestination getEventSequencingDestination()
  {
    return eventSequencingDestination;
  }

  public int getEventSeqKey()
  {
	  // Needs a WIPKey. Objects built without one throw NullPointerException here.
	  return getWIPKey().getEventSeqKey();
  }
  
  public boolean isEmptyElement()
  { 
	 return false;
  }
  
  public void setEventSequencingDestination(EventSequencingDestination esDestination)
  {
    eventSequencingDestination = esDestination;
  }

  public String getTag()
  {
    return tag;
  }

  public boolean isRecoveredObj()
  {
    return false;
  }

  /**
   * Layout with delimiter '\6' is message, magicId, isTran, status, return descriptor or "null",
   * then tag or "null". A null tag comes back from the delimited constructor as the string "null".
   */
  public String serialize()
  {
    DelimBasedStringMessage message = new DelimBasedStringMessage();
    message.setDelimiter('\6');
    message.appendField((String)getMsg());
    message.appendField(getMagicId());
    message.appendField(Boolean.toString(isTranBO));
	message.appendField(Integer.toString(status));
    if(rtnObj == null)
    {
      message.appendField("null");
    } else
    {
      message.appendField(rtnObj.toStringMessage().toString());
    }
    if(tag == null)
    {
      message.appendField("null");
    } else
    {
      message.appendField(tag);
    }
    return message.toString();
  }

  public void setTranObj(boolean isTran)
  {
    isTranBO = isTran;
  }
  public boolean isTranObj() { return isTranBO; }
  
  public int getStatus()
  {
	  return status;
  }
  
  /* This holds a reference to the object referred to in the WIPQueue
   * which we can use for deletion.
   */
  public Object getWIPQHandle() { return node; }
  /* This holds a reference to the object referred to in the WIPQueue
   * which we can use for deleting itself
   */
  public void setWIPQHandle(Object n){  node = n; }

  /**
   * Tries the StringMessage format first and falls back to the delimited format on a version
   * format error.
   */
  public static BusObjMsgObject convertStringToBO(String msg)
  {
	try
	{
     return new BusObjMsgObject(new StringMessage(msg));
	}
	catch (SerializationVersionFormatException e)
	{
	  return new BusObjMsgObject(new DelimBasedStringMessage(msg));
	}
  }
  
}
