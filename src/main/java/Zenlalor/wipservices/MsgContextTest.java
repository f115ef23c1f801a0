/*
 * Builds a byte buffer from msg, constructs MsgContext objects with and without a WIPKey, and
 * checks each getter and then each setter against expected values, in order. Each check returns at
 * the first mismatch with a string naming the failing method. Any exception is turned into a
 * failure string instead of propagating, and a run where every check passes returns
 * "MsgContextTest succeeds".
 */
package Zenlalor.wipservices;

import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;

/**
 * <b>DESCRIPTION: </b><br>
 * This class is used to test the MsgContext class.
 *
 */

public class MsgContextTest
{
public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
public static final String copyrights  = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

/**
 * Exercises the constructors and the get and set methods of MsgContext.
 */
public static String runTest(String connector, int index, String msg) 
{
   
String testCase = "MsgContextTest";

String msgStr;
String tmpStr;

byte[] msgStream, tmpStream;
int size;

WIPKey key;
MsgContext context;

   try {
        
        // The buffer is sized at two bytes per character of msg, so a 5-character message gives a
        // 10-byte array.
        size = msg.length();
        size = size * 2;
        
        msgStream = new byte[size];
        WIPTestMgr.copyStringIntoByte(msg, msgStream, size);
        
	// test the constructor with msg context.
	context = new MsgContext(msgStream);
	
	// destroy the msg context instance. 
	context = null;
	
        // create msg context with connector name and Index for testing.
        key     = new WIPKey(connector, index, WIPTestMgr.getDataComm());  
	// The same byte array is reused for the keyed context, so getMsgContext must later turn it
	// back into a string equal to msg.
	context = new MsgContext(msgStream, key); 
	
	// test the get methods.
	if (context != context.getWIPObject())
	{
		tmpStr = "failed method is getWIPObject()";
		return testCase + " Fails: " + tmpStr;
	}
	
	if (key != context.getWIPKey())
	{
		tmpStr = "failed method is getWIPKey()";
		return testCase + " Fails: " + tmpStr;
	}
	
	tmpStream = context.getMsgContext();
	tmpStr    = WIPTestMgr.copyByteIntoString(tmpStream);
	
	if (false == tmpStr.equals(msg))
	{
		tmpStr = "failed method is getMsgContext()";
		return testCase + " Fails: " + tmpStr;
	}
	
	// A freshly constructed keyed context is expected to report status 1 and no object message.
	if (1 != context.getWIPObjectStatus())
	{
		tmpStr = "failed method is getWIPObjectStatus()";
		return testCase + " Fails: " + tmpStr;
	}
	
	if (null != context.getWIPObjectMessage())
	{
		tmpStr = "failed method is getWIPObjectMessage()";
		return testCase + " Fails: " + tmpStr;
	}
	
	// test set methods.
	key = new WIPKey(connector, index, WIPTestMgr.getDataComm());  
	// A new key instance is used, so the identity check only passes if the setter replaced the
	// stored reference rather than the original key still being held.
	context.setWIPKey(key);
	if (key != context.getWIPKey())
	{
            tmpStr = "failed method is setWIPKey()";
            return testCase + " Fails: " + tmpStr;
	}       
	context.setWIPObjectStatus(2);
	if (2 != context.getWIPObjectStatus())
	{
            tmpStr = "failed method is getWIPObjectStatus()";
            return testCase + " Fails: " + tmpStr;
	}
	msgStr = new String("Message Context Object Message String");
			   
	context.setWIPObjectMessage(msgStr);
	if (false ==msgStr.equals(context.getWIPObjectMessage()))
	{
            tmpStr = "failed method is getWIPObjectMessage()";
            return testCase + " Fails: " + tmpStr;
	}
	
       return testCase + " succeeds";
       
   } catch (Exception e) {
       
        return testCase + " Fails: exception caught = " + e.toString();
   }

  }

}
