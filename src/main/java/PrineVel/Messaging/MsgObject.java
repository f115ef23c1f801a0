package PrineVel.Messaging;

import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.StringMessage;

/**
 * A wrapper object used to represent Messages sent between components.
 */
public class MsgObject {
    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";
    private String magicId;
    private Object msg;

    /**
     * Constructor for MsgObject
     *
     * @param msg The <code>StringMessage</code> to use.
     */
    public MsgObject(StringMessage msg) throws SerializationVersionFormatException{
        this.msg = msg.nextToken();
        magicId = msg.nextToken();
    }

    /**
     * Constructor for MsgObject
     *
     * @param msg The <code>DelimBasedStringMessage</code> to use.
     */
    public MsgObject(DelimBasedStringMessage msg){
        msg.setDelimiter('\u0006');
        this.msg = msg.nextToken();
        magicId = msg.nextToken();
    }

    /**
     * Constructor for MsgObject
     */
    public MsgObject() {
        super();
    }

    /**
     * Constructor for MsgObject
     *
     * @param msg The message form this object.
     * @param magicId The MagicId to associate with this object.
     */
    public MsgObject(Object msg, String magicId) {
        super();
        this.msg = msg;
        this.magicId = magicId;
    }

    /**
     * Gets the MagicId.
     *
     * @return The string representing the MagicId.
     */
    public String getMagicId() {
        return magicId;
    }

    /**
     * Gets the Message of this object.
     *
     * @return The message.
     */
    public Object getMsg() {
        return msg;
    }

    /**
     * Sets the Message of this object.
     *
     * @param msg The message to use.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Sets the MagicId of this object.
     *
     * @param msg The <code>MagicId</code> to use.
     */
    public void setMagicId(String msg) {
        magicId = msg;
    }
}
