/*
 * Builds byte buffers from msg and msg2, creates a WIPKey holding a message context, and checks
 * each getter, then each setter using the second set of arguments, then the state reference count.
 * Each check returns at the first mismatch with a string naming the method. Any exception becomes
 * a failure string instead of propagating.
 */
package Zenlalor.wipservices;

import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;

/**
 * <b>DESCRIPTION: </b><br>
 * This class is used to test the WIPKey class.
 *
 */

public class WIPKeyTest
{
public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
public static final String copyrights  = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

/**
 * Exercises the constructors and the get and set methods of WIPKey.
 */
public static String runTest(String connector, int index, String msg,
                             String connector2, int index2, String msg2) 
{
   
String testCase = "WIPKeyTest";

int tmpInt;
int size;

String tmpStr;

byte[] msgStream1, msgStream2;

WIPKey            key;
MsgContext        context;
MsgContext        context2;

WIPTestDataCommSession dataComm;

        try {

            WIPTestMgr.getChecker();
            dataComm  = WIPTestMgr.getDataComm();            
                   
            // create message context for testing.
            size = msg.length();
            // Two bytes per character, so a 4-character message gives an 8-byte buffer. msg2 is
            // sized the same way below.
            size = size * 2;
            
            msgStream1 = new byte[size];
            WIPTestMgr.copyStringIntoByte(msg, msgStream1, size);

            size = msg2.length();
            size = size * 2;
            
            msgStream2 = new byte[size];
            WIPTestMgr.copyStringIntoByte(msg2, msgStream2, size);
            
            // create a wip key instance for testing. 
            key     = new WIPKey(connector, index, WIPTestMgr.getDataComm());  
            // The three-argument key is discarded; only its constructor call is exercised before
            // the four-argument form that also takes a context.
            key     = null;
            context = new MsgContext(msgStream1);
            key     = new WIPKey(connector, index, context, WIPTestMgr.getDataComm());  

            // test the get methods.
            if (index != key.getIndex())
            {
                tmpStr = "failed method is getIndex()";
                return testCase + " Fails: " + tmpStr;
            }

            if (false == connector.equals(key.getConnectorName()))
            {
                tmpStr = "failed method is getConnectorName()";
                return testCase + " Fails: " + tmpStr;
            }

            // Identity comparison: the key must return the same context instance it was
            // constructed with.
            if (context != key.getMsgContext())
            {
                tmpStr = "failed method is getMsgContext()";
                return testCase + " Fails: " + tmpStr;
            }

            // dataComm and the key's session come from separate getDataComm calls, so this
            // identity check passes only if both calls return the same instance.
            if (dataComm != key.getSessionHdl())
            {
                tmpStr = "failed method is getSessionHdl()";
                return testCase + " Fails: " + tmpStr;
            }

            // test set methods
            key.setIndex(index2);
            // Setters receive the second set of arguments, so a setter that ignored its value
            // would only be caught when index2 differs from index and connector2 differs from
            // connector.
            if (index2 != key.getIndex())
            {
                tmpStr = "failed method is setIndex()";
                return testCase + " Fails: " + tmpStr;
            }

            key.setConnectorName(connector2);
            if (false == connector2.equals(key.getConnectorName()))
            {
                tmpStr = "failed method is setConnectorName()";
                return testCase + " Fails: " + tmpStr;
            }

            context2 = new MsgContext(msgStream2);
            key.setMsgContext(context2);
            // context2 is built from msgStream2, so it is a distinct instance from the first
            // context and a setter that kept the old one fails here.
            if (context2 != key.getMsgContext())
            {
                tmpStr = "failed method is setMsgContext()";
                return testCase + " Fails: " + tmpStr;
            }

            // test get methods
            if (0 != key.getStateRefCount())
            {
                tmpStr = "failed method is getStateRefCount()";
                return testCase + " Fails: " + tmpStr;
            }

            // The preceding check expects a count of 0 even after the setters ran. The increment
            // and decrement must each move it by exactly one, for example 0 to 1 and back to 0.
            tmpInt = key.getStateRefCount();
            key.incStateRefCount();
            if ((tmpInt + 1) != key.getStateRefCount())
            {
                tmpStr = "failed method is incStateRefCount()";
                return testCase + " Fails: " + tmpStr;
            }

            key.decStateRefCount();
            if (tmpInt != key.getStateRefCount())
            {
                tmpStr = "failed method is decStateRefCount()";
                return testCase + " Fails: " + tmpStr;
            }

            return testCase + " succeeds";
            
        } catch (Exception e) {

            // Exceptions from any constructor or accessor end the run, with their text in the
            // returned string.
            return testCase + " Fails: exception caught = " + e.toString();

        }

}

}
