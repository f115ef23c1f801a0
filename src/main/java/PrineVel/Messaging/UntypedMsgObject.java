/*
 * A message made of a string payload, a magic id and a name, serialised as one delimited string.
 * The constructors that take a message read the name as the next token after the superclass
 * constructor has consumed its part. serialize writes payload, magic id and name in that order.
 */
package PrineVel.Messaging;

import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.StringMessage;

public class UntypedMsgObject extends MsgObject
{
	private	static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private String name;
	public static final char UNTYPED_DELIM    = (char) 6;

	public UntypedMsgObject(Object msg, String magicId, String name)
	{
		super(msg, magicId);
		this.name = name;
	}

	public UntypedMsgObject(DelimBasedStringMessage msg)
	{
		super(msg);
		name = msg.nextToken();
	}

	public UntypedMsgObject(StringMessage msg) throws SerializationVersionFormatException
	{
		super(msg);
		name = msg.nextToken();
	}

	public String getName()
	{
		return name;
	}

	public String serialize()
	{
		DelimBasedStringMessage message = new DelimBasedStringMessage();
		message.setDelimiter(UNTYPED_DELIM);
		message.appendField((String)getMsg());
		message.appendField(getMagicId());
		message.appendField(getName());
		return message.toString();
	}
}
