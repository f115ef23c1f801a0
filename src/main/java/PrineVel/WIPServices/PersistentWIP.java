/*
 * Reads and deletes work-in-progress objects kept in the "CxWIPObjects" persistent store. The
 * delete method removes the stored object and, when the key says so, its failed-event key entry.
 * The two-argument readBusObj picks the path: a key carrying a message context goes through
 * readMsgUsingContext, which fetches the stored context bytes, reads the message through the
 * messaging session and parses its string into a BusinessObject. Other keys, and keys whose
 * context is not stored, load the business object directly. Store and parse failures become
 * WIPException errors carrying the connector name and queue index, but dangling-context failures
 * keep their own exception type.
 */
package PrineVel.WIPServices;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentFailedEventKeysException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDanglingMessageContextException;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.StringMessage;

/**
 * WIP object handler that reads and deletes WIP objects kept in the
 * persistent store.
 *
 */
class PersistentWIP implements WIPObjectHandler 
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";    

    public PersistentWIP() {}
	
    public void delete(WIPObject wipObject, 
                       PersistentSession ps) throws WIPException
    {
       PersistentBusinessObject objectHelper =
                   new PersistentBusinessObject("CxWIPObjects");
       // A MsgContext is persisted without a blob, so the delete is told false for it and true for
       // every other WIPObject type.
       boolean blobExists = !(wipObject instanceof MsgContext);
       WIPKey wipKey = wipObject.getWIPKey();
       
       try
       {
         objectHelper.deletePersistentObject(
                          ps,
                          wipKey.getConnectorName(),
                          wipKey.getIndex(),
                          blobExists);
         // Failed-event key cleanup runs only when the key reports a reference; its failure is
         // only logged, so the business object delete already done still stands and no exception
         // reaches the caller.
         boolean failedeventreferenced = wipKey.getFailedKeyReferenced();
         if (failedeventreferenced) {
           try {
              PersistentFailedEventKeys failedeventkeyHelper =
                         new PersistentFailedEventKeys("Delete Failed Event Keys: ");
              failedeventkeyHelper.delete(ps,wipKey);
           }
           catch(PersistentFailedEventKeysException pfeke) {
              CxContext.log.logMsg(pfeke.getMessage());
           }
         }
       }
       catch(PersistentBusinessObjectException e)
       {
         // The queue index is turned into a string so it can fill the message parameters, together
         // with the connector name, for error 1709.
         Integer index = new Integer(wipKey.getIndex());
         CxVector params = CxMsgFormat.createParamList(
                       wipKey.getConnectorName(),
                       index.toString());
         throw new WIPException(CxContext.msgs.generateMsg(
                                             1709,
                                             7,
                                             params,
                                             e.getMessage()
                                           )
                         );
        }
    }
                           
    public Object readBusObj(WIPKey key) throws WIPException
    {
       PersistentBusinessObject objectHelper =
                   new PersistentBusinessObject("CxWIPObjects");
       CxVector params = new CxVector(1);
       try
       {
          // The key's bomo flag is passed through; BOMEventReader sets it only for persisted
          // states with status 12, which mark asynchronous requests.
          return objectHelper.getThisBusObj(
                          key.getConnectorName(),
                          key.getIndex(),
                          key.isBomo());
       }
       catch(PersistentBusinessObjectException e)
       {
          Integer index = new Integer(key.getIndex());
          params = CxMsgFormat.createParamList(
                             key.getConnectorName(),
                             index.toString());
          throw new WIPException(CxContext.msgs.generateMsg(
                                                  1710,
                                                  7,
                                                  params,
                                                  e.getMessage()
                                                 )
                         );
        }
    }

    public Object readBusObj(WIPKey key, DataCommSession msgSessionHdl) throws WIPException
    {
       // BOMEventReader attaches a MsgContext to the key only in optimized mode when the recovery
       // data held context bytes; without one the event is read as a stored business object.
       if (key.getMsgContext() != null)
          return readMsgUsingContext(key, msgSessionHdl);
       else
          return readBusObj(key);
    }
   /**
  	 * Method to read the message for the input WIPKey using the input datacommsession.
  	 * Falls back to the persisted business object when no message context is stored.
  	 *
  	 * @param key key of the event to read
  	 * @param msgSessionHdl messaging session used to read the message
  	 * @return message
  	 */
    private Object readMsgUsingContext(WIPKey key, DataCommSession msgSessionHdl) 
       throws WIPException
    {
       MsgContext msgContext = null;

       try
       {

          PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
          // The context bytes are read again from the store by connector name and index rather
          // than taken from the key's MsgContext.
          byte[] context = objectHelper.getThisMsgContext(key.getConnectorName(), key.getIndex());

          // No stored context for this event means there is nothing to read through the session,
          // so the stored business object is returned instead.
          if (context == null)
             return readBusObj(key);

          msgContext = new MsgContext(context);
          WIPObject obj = null;
          BusinessObject theBusinessObject;
         
          try
          {
             // The session resolves the context to a WIPObject whose payload is expected to be a
             // String; it is parsed as a StringMessage before building the BusinessObject.
             obj = msgSessionHdl.readThisWIPObject(msgContext);
             StringMessage strMsg = new StringMessage((String)obj.getWIPObject(),true);
             theBusinessObject = new BusinessObject(strMsg);
             return theBusinessObject;

          }
          catch(SerializationVersionFormatException se)
          {
            // On a serialization version mismatch the payload is parsed again as a delimiter-based
            // message; only if that also fails is error 1710 raised.
            DelimBasedStringMessage delimMsg;
            try
            {
                delimMsg = new DelimBasedStringMessage((String)obj.getWIPObject());
                theBusinessObject = new PrineVel.BusinessObject(delimMsg);
                return theBusinessObject;

            }
            catch(InterchangeExceptions ise)
            {
              Integer index = new Integer(key.getIndex());
              CxVector params = CxMsgFormat.createParamList(
                                     key.getConnectorName(),
                                    index.toString());
              throw new WIPException(CxContext.msgs.generateMsg(
                                   1710,
                                   7,
                                   params,
                                   ise.getMessage()
                                  )
                                ); 
            }
             
          }
          catch(MsgDrvException me)
          {
              // A dangling context, meaning the driver found no message for it, is rethrown as
              // WIPDanglingMessageContextException so callers can tell it apart from other read
              // failures.
              if(me instanceof MsgDanglingMessageContextException)
              {
                throw new WIPDanglingMessageContextException(me.getExceptionObject());
              }

              Integer index = new Integer(key.getIndex());
              CxVector params =
                   CxMsgFormat.createParamList(
                                  key.getConnectorName(),
                                   index.toString());
                throw new WIPException(
                         CxContext.msgs.generateMsg(
                                    1710,
                                    7,
                                    params,
                                    me.getMessage()
                    )
             ); 
          }
       }
       catch(InterchangeExceptions e)
       {
          // The dangling-context exception thrown above is also caught by this outer handler, so
          // it is rethrown unchanged here instead of being wrapped into the generic 1710 error.
          if(e instanceof WIPDanglingMessageContextException)
             throw (WIPDanglingMessageContextException)e;

          Integer index = new Integer(key.getIndex());
          CxVector params = CxMsgFormat.createParamList(
                                key.getConnectorName(), 
                                index.toString());
          throw new WIPException(CxContext.msgs.generateMsg(
                                               1710,
                                               7,
                                               params,
                                               e.getMessage()
                                              )
                                    ); 
       }
    }


    /**
     * UUIDs are not kept by this handler, so setUUID ignores its argument and getUUID always
     * returns null.
     */
    public void setUUID(String uuid)
    {
       // do nothing
    }

    public String getUUID()
    {
	  return null;
    }

}
