package PrineVel.Messaging;

import JalvoDor.Agent;

import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.CxContext;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.TransportException;
import PrineVel.StringMessage;

import PrideTia.BenchProperty;

import java.util.Arrays;

/**
 *
 * This is the base class for the packet sync drv formatter on the 
 * client side.
 * this class specifically handles all the widely base (more) common
 * tasks between clients.
 *
 */
public abstract class BaseClientPacketSyncDrvFormatter  implements BenchAdminProxy
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    
	protected Agent agent;
	protected String headerInfo;
	protected PacketSyncDrvInterface syncGenericDriver;
	/**
	 * Field delimiter with char value 2. The server formatter also uses it to split request items,
	 * so both sides must agree on it.
	 */
	public final static char METADATADELIMITER = 2;
	
	protected int benchTraceLevel;
	protected  String benchComponentType;
	protected  String benchComponentName;

	public void sync(boolean isSampleProvider)
	  throws BenchMarkSyncFailedException,
	  TransportException
	{
		// Sync request: headerInfo followed by "true" or "false" for the sample-provider flag,
		// sent under the verb "Sync".
		StringMessage subString = new StringMessage();
		subString.appendField(headerInfo);
		if(isSampleProvider)
		{
			subString.appendField("true");
		}
		else
		{	    
			subString.appendField("false");
		}
		UntypedMsgObject untypedMsg =new UntypedMsgObject(subString.toString(), "cookie", "Sync");
		syncGenericDriver.send(untypedMsg);
		if(benchTraceLevel>2)
			CxContext.trace.write(benchComponentType ,benchComponentName, " syncing with server.");			
	}	
	
	public void unsync(double[] SampleSet)
		 throws BenchmarkUnsyncFailedException, TransportException
	{
		StringMessage theMessage = new StringMessage();
		theMessage.appendField(headerInfo);
		// A null array and an empty array are sent the same way, as a count of "0" with no
		// samples. Otherwise the count comes first, then one field per sample. For example, {1.5,
		// 2.0} is sent as "2", "1.5", "2.0".
		if (SampleSet == null || SampleSet.length == 0)
		{
			// There was no sample set.
			theMessage.appendField("0");
		}
		else
		{
			// Write the number of samples contained within our sample set
			int count = SampleSet.length;
			theMessage.appendField(new Integer(count).toString());
			// Write each of the samples to the message.
			for (int i = 0; i < count; i++)
			{
				theMessage.appendField(new Double(SampleSet[i]).toString());
			}
		}
		
		// Time to send the message.
		UntypedMsgObject untypedMO = new UntypedMsgObject(theMessage.toString(), "cookie", "Unsync");
		syncGenericDriver.send(untypedMO);
		if(benchTraceLevel>2)
			CxContext.trace.write(benchComponentType ,benchComponentName, " Unsyncing from server");
		if(benchTraceLevel>3)
			CxContext.trace.write(benchComponentType ,benchComponentName,
								  "unsyncing from server with sample set "+Arrays.toString(SampleSet));
	}	
	// getBenchProperties send the request to server and also
	// decodes the string sent by server to an array of BenchProperty objects
	public  BenchProperty[] getBenchProperties() throws 
		TransportException {
		String benchPropertiesStr;
		BenchProperty[] benchPropertiesArray;
		
		
		DelimBasedStringMessage subString = new DelimBasedStringMessage();
		subString.appendField(headerInfo);
		UntypedMsgObject untypedMsg =new UntypedMsgObject(subString.toString(), "cookie", "GetBenchProperties");
		syncGenericDriver.send(untypedMsg);
		if(benchTraceLevel>2)
			CxContext.trace.write(benchComponentType ,benchComponentName,
								  " requesting benchmark properties from server");

		// The reply is read back from the same untypedMsg after send. A null reply gives an empty
		// array.
		benchPropertiesStr = (String) untypedMsg.getMsg();
		if (benchPropertiesStr == null )
			{
				benchPropertiesArray = new BenchProperty[0];
				return benchPropertiesArray;
			}
		//benchPropertiesStr is of the form
		//header (delimiter) numberOfEntries (delimiter) name (delimiter) value (delimiter) name (delimiter) value..
		DelimBasedStringMessage benchPropertiesStringMsg = 
			new DelimBasedStringMessage( benchPropertiesStr);
		benchPropertiesStringMsg.setDelimiter(METADATADELIMITER);
		// first entry is un interpreted
		benchPropertiesStringMsg.nextToken();
		// next entry is number of entries in the array 
		String propsCountStr;
		int count = 0;
		try
		{
			propsCountStr = benchPropertiesStringMsg.nextToken();
			int parsedCount = new Integer(propsCountStr).intValue();
			// Every property takes at least one character of the message.
			if (parsedCount < 0 || parsedCount > benchPropertiesStr.length())
			{
				throw new NumberFormatException(propsCountStr);
			}
			count = parsedCount;
		}
		catch (Exception e)
		{
			// On a missing, non-numeric or out-of-range count the message is generated but nothing
			// is thrown. count stays 0 and an empty array is returned.
			CxContext.msgs.generateMsg(45150, 6,
									   null, 
									   null,
									   e.toString());
		}
		 
		benchPropertiesArray = new BenchProperty[count];
		// Read each of the properties into our array.
		for(int i=0;i < count; i++)
		{
			// Each property takes two tokens, name then value, in the order the server appends
			// them.
			String propertyName = benchPropertiesStringMsg.nextToken();
			String value        = benchPropertiesStringMsg.nextToken();
			 
			benchPropertiesArray[i]= 
				new BenchProperty(propertyName, value);
		}
		if(benchTraceLevel>2)
			CxContext.trace.write(benchComponentType ,
								  benchComponentName, "Got benchmark properties from server.");
		if(benchTraceLevel>3)
			CxContext.trace.write(benchComponentType ,benchComponentName,
								  "Got server side benchmark properties : "+benchPropertiesArray.toString());
		return benchPropertiesArray;

	}
 
	
	/**
	 * Only sends the request. No reply is read here.
	 */
	public void getServerBenchAdminObjReference()
		throws TransportException
	{
		StringMessage subString = new StringMessage();
		subString.appendField(headerInfo);
		UntypedMsgObject untypedMsg =new UntypedMsgObject(subString.toString(), "cookie", "GetBenchAdminObjectRef");
		syncGenericDriver.send(untypedMsg);
		if(benchTraceLevel>2)
			CxContext.trace.write(benchComponentType ,"   ",
									"getting server side benchmark admin corba obj reference .");
		
		
 
	}

	/**
	 * Also fixes the component type and name used by every trace line. Level above 2 gives summary
	 * traces, above 3 adds payload detail.
	 */
	public void setBenchTraceLevel(int traceLevel)
	{
		benchTraceLevel = traceLevel;
		benchComponentType = "BenchMark";
		benchComponentName = "BenchMark";
   }

}
