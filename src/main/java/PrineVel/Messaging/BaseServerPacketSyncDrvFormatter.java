/*
 * Server-side bench administration that hands each call to a wrapped proxy and writes the reply
 * into the request being served. The public bench methods call myBenchAdminProxy, then replace the
 * message of incomingRequest with a reply that starts with headerInfo. The perform methods parse a
 * received string item, call those public methods, and then set the request message back to the
 * item itself. Every reply goes through the shared incomingRequest, so it must be set before any
 * method here runs.
 */
package PrineVel.Messaging;

import Connector.Controller;

import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.TransportException;
import PrineVel.StringMessage;

import PrideTia.BenchProperty;

/**
 *
 * This is the base class for the packet sync drv formatter on the 
 * server side.
 * this class specifically handles all the widely base (more) common
 * tasks between clients.
 *
 */
public abstract class BaseServerPacketSyncDrvFormatter  implements BenchAdminProxy
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    
	protected Controller controller;
	protected static String  Valredor ="ValreDor";
	protected static String CONTROLLER="Controller";
	protected String headerInfo;

        // This is the driver that handles generic communications.
	protected PacketSyncDrvInterface syncGenericDriver;

	protected UntypedMsgObject incomingRequest;

	protected int benchTraceLevel;

	
	protected BaseServerPacketSyncDrvFormatter()
	{

	}
	
	/**
	 * Object that does the actual bench work; while it is null, every public bench method returns
	 * at once and leaves incomingRequest unchanged.
	 */
	protected BenchAdminProxy myBenchAdminProxy;

	


	public void sync(boolean isSampleProvider)
		throws BenchMarkSyncFailedException,
		TransportException
	{
		if(myBenchAdminProxy == null)
			return;
		myBenchAdminProxy.sync(isSampleProvider);
		StringMessage syncMessage = new StringMessage();
		syncMessage.appendField(headerInfo);
		incomingRequest.setMsg(syncMessage.toString());		
	}

		
	

	public void unsync(double[] SampleSet)
		throws BenchmarkUnsyncFailedException,
		TransportException
	{
		if(myBenchAdminProxy == null)
			return;
		myBenchAdminProxy.unsync(SampleSet);
		StringMessage unsyncMessage = new StringMessage();		
		unsyncMessage.appendField(headerInfo);
		incomingRequest.setMsg(unsyncMessage.toString());
	}

	

	public BenchProperty[] getBenchProperties() 
		throws TransportException 
	{
		BenchProperty[] allBenchProperties;
		// With no proxy, a one-element array is returned and no reply is written.
		if(myBenchAdminProxy == null)
			return new BenchProperty[1];
		allBenchProperties = myBenchAdminProxy.getBenchProperties();
		StringMessage propsMsg = new StringMessage();
		propsMsg.appendField(headerInfo);
		// The reply is the header, the count, then a name and value for each property; two
		// properties give header, 2, n1, v1, n2, v2.
		propsMsg.appendField(new Integer(allBenchProperties.length).toString());
		for(int p= 0; p < allBenchProperties.length; p++)
		{								
			propsMsg.appendField(allBenchProperties[p].propertyName);
			propsMsg.appendField(allBenchProperties[p].value);
		}
		incomingRequest.setMsg( propsMsg.toString());
		return allBenchProperties;
	}
	

	// Manages communications on server side sending ServerBenchAdminObjectRef to client.
	public void getServerBenchAdminObjReference()
		throws TransportException
	{
		if(myBenchAdminProxy == null)
			return ;
		myBenchAdminProxy.getServerBenchAdminObjReference();
		StringMessage strMsg = new StringMessage();
		strMsg.appendField(headerInfo);
		incomingRequest.setMsg(strMsg.toString());
	}

	public void setBenchTraceLevel(int benchTraceLevel)
	{
		if(myBenchAdminProxy == null)
			return;
		this.benchTraceLevel = benchTraceLevel;
		myBenchAdminProxy.setBenchTraceLevel(benchTraceLevel);
		StringMessage strMsg = new StringMessage();
		strMsg.appendField(headerInfo);
		incomingRequest.setMsg(strMsg.toString());
	}

	

	/* The following methods are used for the server's performance analysis.
	*/

	protected void performSync(String item) throws TransportException
	{
		boolean isSampleProvider = false;
		// Any item other than "true", in any letter case, means not a sample provider.
		if (item.equalsIgnoreCase("true"))
		{     
			isSampleProvider = true;
		}
		
		try
		{
			this.sync(isSampleProvider);
		}
		catch (BenchMarkSyncFailedException bsfe)
		{
			throw new TransportException(bsfe.getExceptionObject());
		}
		// This replaces the header-only reply that sync wrote.
		incomingRequest.setMsg(item);		
	}
	
	protected void performUnsync(String item) throws TransportException
	{

		// Now extract the unsync sample data from the msg.
		DelimBasedStringMessage unsyncMsg = new DelimBasedStringMessage(item, BaseClientPacketSyncDrvFormatter.METADATADELIMITER);
		int count = 0;
		double[] samples = null;
		int i = 0;
		// The first token is the sample count; for the item 2, 1.5, 3.0 this gives count 2 and
		// later samples {1.5, 3.0}.
		if(unsyncMsg.hasMoreTokens())
		{
			try
			{
				String countToken = unsyncMsg.nextToken();
				count = Integer.parseInt(countToken);
				// Every sample takes at least one character of the message.
				if (count < 0 || count > item.length())
				{
					// The bound rejects a count longer than the item itself. This
					// TransportException is not caught by the NumberFormatException handler and
					// leaves the method.
					CxExceptionObject cxUnsync = CxContext.msgs.generateMsg(45152, 6, countToken);
					throw new TransportException(cxUnsync);
				}
				samples = new double[count];
			}
			catch(NumberFormatException nfe)
			{
				// Set the samples array to 0 
				count = 0;
			}
		}
		// Each remaining token fills the next slot. Extra tokens, bad numbers, or any token after
		// an unparsable count (samples still null) raise an exception that becomes a
		// TransportException. Too few tokens leave trailing zeros.
		while(unsyncMsg.hasMoreTokens())
		{
			try
			{
				Double nextValue = new Double(unsyncMsg.nextToken());
				samples[i++] = nextValue.doubleValue();
			}
			catch (Exception e)
			{
				CxExceptionObject cxUnsync = CxContext.msgs.generateMsg(45152, 6, e.getMessage());
				throw new TransportException(cxUnsync);
			}
		}
		
		try
		{
			this.unsync(samples);
		}
		catch (BenchmarkUnsyncFailedException bufe)
		{
			throw new TransportException(bufe.getExceptionObject());
		}
		
		incomingRequest.setMsg(item);

	}
	protected void performTraceLevelSetting(String item)
	{
		DelimBasedStringMessage strMsg = new DelimBasedStringMessage(item, BaseClientPacketSyncDrvFormatter.METADATADELIMITER);
		
		// A missing or non-numeric first token throws a NumberFormatException to the caller; with
		// no proxy, setBenchTraceLevel ignores the level.
		int traceLevel = Integer.parseInt(strMsg.nextToken());
		this.setBenchTraceLevel(traceLevel);
		incomingRequest.setMsg(item);
	}

}
