/*
 * Calls JavaConnectorUtil.generateMsg with the connector message file and two string parameters,
 * then passes the resulting text to traceWrite at trace level 2.
 */
import JalvoDor.JavaConnectorUtil;

import java.util.Vector;

public class JimSample {

	public static void main(String[] args) {
		int argCount = 2;
		Vector params = new Vector(1);
		String myFUBAR = "JimBO";
		String myVERB = "MyVerb";
		int tracelevel = 2;
		params.add(myFUBAR);
		params.add(myVERB);
		String msg2 = JavaConnectorUtil.generateMsg(1001, 
						  4, 
						  JavaConnectorUtil.CONNECTOR_MESSAGE_FILE, argCount, params  );
						  
		JavaConnectorUtil.traceWrite(tracelevel, msg2);
	}

}
