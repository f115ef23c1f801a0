package PrineVel.Messaging.MQSeries;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.MessageMapping;
import PrineVel.Messaging.MsgObject;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import com.ibm.mq.MQMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class CxMQMapping implements MessageMapping {

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	//Versioning for new MQ Format
    public static final CxVersion CURR_MESSAGE_VERSION  =new CxVersion(1,1,2);
    
	/**
	  Version used for the old MQ message format.  Typed data in this
	  format is written as two bytes per character.
	  */
    public static final CxVersion OLD_MESSAGE_VERSION =new CxVersion(1,1,1);
    
    /**
     * Version for the MQ format where typed data is written with writeString
     * and no return status is encoded.
     */
    public static final CxVersion RETSTAT_AND_BYTE_VERSION =new CxVersion(1,1,0);
	                             
	public CxMQMapping() {
		super();
	}

    /**
    * Used to convert the specified BusinessObject message into a Protocol
    * Message.
    * The conversion occurs based on the following format:
    * MessageType|FormatVersion|BusinessObjectName|BusinessObjectVersion|MessageID|BusinessObjectData
    *
    * @param typedMsg the typed message to be serialized
    * @return the serialized typed message
    */
    public Object mapToMsg(BusObjMsgObject typedMsg) throws MsgDrvException {
        String objType;
        String specName;
        com.ibm.mq.MQMessage newMsg;
        CxVersion myVer;
        CxMQMsgHeader msgHdr;

        newMsg= new com.ibm.mq.MQMessage();
        String magicId = typedMsg.getMagicId(); 
        
       // subscription deliveries are sent persistent
       if (magicId.equals("SubscriptionDelivery") ) {
          newMsg.persistence = 1;
      } 

        Object msg = typedMsg.getMsg();        
        StringMessage specString = new StringMessage((String)msg);
        
        try {
            objType=specString.nextToken();
             specString.nextToken(); //skip msg ID
             specName=specString.nextToken();                    
            try {
                myVer=new CxVersion(specString.nextToken());
            } catch (CxVersionFormatException e) {
                myVer=null;
            } 
        } catch (SerializationVersionFormatException se) {
            throw new MsgDrvException(se.getExceptionObject());
        }

        if(typedMsg instanceof TransactionBusObjMsgObject) {
            msgHdr=new CxMQMsgHeader(3,CURR_MESSAGE_VERSION,specName,myVer,typedMsg.getMagicId());

            putHeader(newMsg, msgHdr);
            try {
                putTypedData(typedMsg, newMsg,msgHdr);
            } catch (IOException ioe) {
                throw new MsgDrvException(CxContext.msgs.generateMsg(9014,8,ioe.toString()));
            }
        }
        else if(objType.equals("BusinessObject")) {
            msgHdr=new CxMQMsgHeader(2,CURR_MESSAGE_VERSION,specName,myVer,typedMsg.getMagicId());
            
            putHeader(newMsg, msgHdr);
            try {
                putTypedData(typedMsg, newMsg,msgHdr);
            } catch (IOException ioe) {
                throw new MsgDrvException(CxContext.msgs.generateMsg(9014,8,ioe.toString()));
            }
        }
        else {
            CxVector params=new CxVector(2);
            params.addElement(objType);
            params.addElement("TIB/RV");
            throw new MsgDrvException(CxContext.msgs.generateMsg(9017,6, params));
        }
        return newMsg;
    }

    /**
    * Used to convert the specified Untyped message into a Protocol
    * Message.
    * The conversion occurs based on the following format:
    * Header|Message
    *
    * @param untypedMsg the untyped message to be serialized
    * @return the serialized untyped message
    */    
    public Object mapToMsg(UntypedMsgObject untypedMsg) throws MsgDrvException {
        com.ibm.mq.MQMessage newMsg = new com.ibm.mq.MQMessage();

        CxVersion version=new CxVersion(0,0,0);
        CxMQMsgHeader msgHdr=new CxMQMsgHeader(1,CURR_MESSAGE_VERSION,
                                                 untypedMsg.getName(),version,
                                                 untypedMsg.getMagicId());
        putHeader(newMsg, msgHdr);

        try {
        String data;        
        	data = (String) untypedMsg.getMsg();        
              newMsg.writeUTF(data);            
        } catch (IOException ioe) {
            CxVector params=new CxVector(3);
            params.addElement(untypedMsg.getName());
            params.addElement("MQSERIES");
            params.addElement((String)untypedMsg.getMsg());
            params.addElement(ioe.toString());
            throw new MsgDrvException(CxContext.msgs.generateMsg(9018,6,params));
        }
        return newMsg;
    }

    /**
    * Used to determine whether the specified Protocol Message is a Typed
    * Message or an Untyped Message.
    *
    * @param msg the Protocol Message in question
    * @return an integer indicating the msg type
    * @see CxMsgHeader
    */
    public int getMsgType(Object msg) throws MsgDrvException {
        com.ibm.mq.MQMessage msg2=(com.ibm.mq.MQMessage)msg;
        CxMsgHeader msgHeader = getHeader(msg2);
        if (msgHeader.type != 2 && msgHeader.type !=1 && msgHeader.type != 3) {
            throw new MsgDrvException(CxContext.msgs.generateMsg(9010,8,
                    Integer.toString(msgHeader.type)));
        }
        return msgHeader.type;
    }

    /**
    * Used to deserialize the specifed Protocol Message into an Untyped message
    *
    * @param msg the Protocol Message to be converted to an Untyped Message
    * @param msgHeader the deserialized message header
    * @return the Untyped Message
    */
    public UntypedMsgObject mapToUntypedMsg(Object msg, CxMsgHeader msgHeader) throws MsgDrvException{
        com.ibm.mq.MQMessage msg2 = (com.ibm.mq.MQMessage)msg;
        UntypedMsgObject newCxMsg=null;
        try {
        	String data;
        
			data = msg2.readUTF();
        	newCxMsg = new UntypedMsgObject(data, msgHeader.id,msgHeader.name);
            
        } catch (IOException ioe) {
            CxVector params= new CxVector(2);
            params.addElement(msgHeader.name);
            params.addElement("MQSERIES");
            params.addElement(ioe.toString());
            throw new MsgDrvException(CxContext.msgs.generateMsg(9012,8,params));
        }
        return newCxMsg;
    }

    /**
     * Used to convert the specifed Protocol Message into a typed message
     *
     * @param msg the Protocol Message to be converted to a Typed Message
     * @param msgHeader the deserialized message header
     * @return the Typed Message
     */
    public MsgObject mapToTypedMsg(Object msg, CxMsgHeader msgHeader) throws MsgDrvException {
    	com.ibm.mq.MQMessage msg2 = (com.ibm.mq.MQMessage)msg;
        String busObjString;
        CxMQMsgHeader mqMsgHeader=(CxMQMsgHeader)msgHeader;
        MsgObject retMsg;
        ReturnStatusDescriptor rtnObj=null;
        boolean preRetStatAndByteVersion=false;

        //check the version and compensate so return types work
        preRetStatAndByteVersion = (mqMsgHeader.formatVersion.compareTo(RETSTAT_AND_BYTE_VERSION)<=0);
        
        try {
            //if its response we need to get the return object first
            if(msgHeader.type==2) {
                if(mqMsgHeader.formatVersion.compareTo(RETSTAT_AND_BYTE_VERSION)==0) {
                    //no return status encoded in this format
                    rtnObj=new ReturnStatusDescriptor();
                }else if(mqMsgHeader.formatVersion.compareTo(OLD_MESSAGE_VERSION)==0) {
                    String msgString=msg2.readUTF();
                    
                    //default this to a string deserialization and if its not supported, use the other default
                    try {
                        rtnObj=new ReturnStatusDescriptor(new StringMessage(msgString));
                    }catch (SerializationVersionFormatException se) {
                        //assume delimiter 0x0004 -> old style
                        rtnObj=new ReturnStatusDescriptor(new DelimBasedStringMessage(msgString,"\u0004"));
                    }
                    
                }else if(mqMsgHeader.formatVersion.compareTo(CURR_MESSAGE_VERSION)==0) {
                    String msgString=msg2.readUTF();
                    
                    //default this to a string deserialization and if its not supported, use the other default
                    try {
                        rtnObj=new ReturnStatusDescriptor(new StringMessage(msgString));
                    }catch (SerializationVersionFormatException se) {
                        //assume delimiter 0x0004 -> old style
                        rtnObj=new ReturnStatusDescriptor(new DelimBasedStringMessage(msgString,"\u0004"));
                    }                
                }
            }


            //extract the data from message
            if(mqMsgHeader.formatVersion.compareTo(RETSTAT_AND_BYTE_VERSION)==0) {
                busObjString=msg2.readString(msg2.getDataLength());
            }else if(mqMsgHeader.formatVersion.compareTo(OLD_MESSAGE_VERSION)==0) {
                byte[] objByteStream = new byte[msg2.getDataLength()];
                msg2.readFully(objByteStream);
                busObjString=getStringFromStream(objByteStream);
            }else {
                byte[] objByteStream = new byte[msg2.getDataLength()];
                msg2.readFully(objByteStream);
                busObjString=getStringFromStreamUsingJava(objByteStream);
            }
            
        } catch (IOException ioe) {
            throw new MsgDrvException(CxContext.msgs.generateMsg(9019,8,
                                              "MQSERIES",ioe.toString()));
        }

        if(msgHeader.type==2) {
            retMsg=new BusObjMsgObject(busObjString, msgHeader.id);
            ((BusObjMsgObject)retMsg).setReturnObj(rtnObj);
        }else if(msgHeader.type==3) {
            retMsg=new TransactionBusObjMsgObject(busObjString, msgHeader.id);
        } else {
            throw new MsgDrvException(CxContext.msgs.generateMsg(9010,8,
                                              Integer.toString(msgHeader.type)));
        }
        return retMsg;
    }

    private final void putHeader(Object msg, CxMQMsgHeader msgHdr)
    throws MsgDrvException {
    	com.ibm.mq.MQMessage msg2 = (com.ibm.mq.MQMessage) msg;

        // An unparsable version gives a null CxVersion, which is rejected here.
        if (msgHdr.version == null)
            throw new MsgDrvException(CxContext.msgs.generateMsg(9015,8));
        try {
            msg2.writeInt(msgHdr.type);
            msg2.writeUTF(msgHdr.formatVersion.toString());
            msg2.writeUTF(msgHdr.name);
            msg2.writeUTF(msgHdr.version.toString());
            msg2.writeUTF(msgHdr.id);
        } catch (IOException ioe) {
            throw new MsgDrvException(CxContext.msgs.generateMsg(9015,8,
                                              ioe.toString()));
        }
    }

	private final void putTypedData(BusObjMsgObject typedMsg, com.ibm.mq.MQMessage mqMsg, CxMQMsgHeader hdrInfo) throws IOException {
		  boolean preRetStatAndByteVersion=false;
		   
	      //check the version and compensate so return types work
		  preRetStatAndByteVersion = (hdrInfo.formatVersion.compareTo(RETSTAT_AND_BYTE_VERSION)<=0);

	      //responses carry the return status ahead of the data
	      if(hdrInfo.type==2 && hdrInfo.formatVersion.compareTo(OLD_MESSAGE_VERSION)>=0) {
	          mqMsg.writeUTF(typedMsg.getReturnObj().toStringMessage().toString());
	      }

	      String data  = (String)typedMsg.getMsg();
	      
	      //encode the data according to the format version
	      if(hdrInfo.formatVersion.compareTo(RETSTAT_AND_BYTE_VERSION)==0) {
	    	  mqMsg.writeString(data);
	      } else if(hdrInfo.formatVersion.compareTo(OLD_MESSAGE_VERSION)==0){
		    	mqMsg.write(getByteStream(data));
	      }else {
	          mqMsg.write(getByteStreamUsingJava(data));
	      }

    }

    // writes each char as two bytes, high byte first
    private byte[] getByteStream(String dataStream)
    {
        byte[] byteStream = new byte[dataStream.length()*2];
        int byteStreamLen = byteStream.length;
        int byteStreamCounter = 0;
        int dataStreamCounter = 0;   
        for( ; byteStreamCounter < byteStreamLen ; )
        {
            byteStream[byteStreamCounter++] = (byte)(dataStream.charAt(dataStreamCounter) >> 8) ;
            byteStream[byteStreamCounter++] = (byte)(dataStream.charAt(dataStreamCounter++));
        }
        return byteStream;
    }

    private byte[] getByteStreamUsingJava(String inStream) throws UnsupportedEncodingException {
        return inStream.getBytes("UTF8");
    }

    private String getStringFromStreamUsingJava(byte[] byteStream) throws UnsupportedEncodingException {
        return new String(byteStream,"UTF8");
    }

    // reverses getByteStream: two bytes per char, high byte first
    private String getStringFromStream(byte[] byteStream)
    {
        int byteStreamLen = byteStream.length;
        char[] dataStream = new char[byteStreamLen/2];
        int byteStreamCounter = 0;
        int dataStreamCounter = 0;   
        for( ;byteStreamCounter < byteStreamLen;)
        {
            dataStream[dataStreamCounter++] =  (char)(((byteStream[byteStreamCounter++] & 0xFF) << 8) | (byteStream[byteStreamCounter++] & 0xFF));
        }
        return new String (dataStream);
    }

    public final CxMsgHeader getHeader(Object msg) throws MsgDrvException {
    	com.ibm.mq.MQMessage msg2 = (com.ibm.mq.MQMessage)msg;
    	try {
            int type;
            String name;
            CxVersion specVersion;
            String id;
            CxVersion formatVersion;

            type = msg2.readInt();
            String msgVersion = msg2.readUTF();
            
            name = msg2.readUTF();
            String versionStr = msg2.readUTF();
            id = msg2.readUTF();
            
            try {
                specVersion=new CxVersion(versionStr);
                formatVersion=new CxVersion(msgVersion);
            } catch (CxVersionFormatException e) {
                specVersion=null;
                formatVersion=null;
                }  
            CxMQMsgHeader header=new CxMQMsgHeader(type,formatVersion,name,specVersion,id);
            return header;
    	} catch (IOException ioe) {
            throw new MsgDrvException(CxContext.msgs.generateMsg(9016,8,
                                              ioe.toString()));
    	}	
        
    }
}
