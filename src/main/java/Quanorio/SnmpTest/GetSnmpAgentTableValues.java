package Quanorio.SnmpTest;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;

/**
 * This class verifies that the table SnmpAgent with the OID .1.3.6.1.4.1.6000
 * can be accessed.
 */
public class GetSnmpAgentTableValues
{

public static final String copyrights1 =
          "Licensed Material - Property of IBM " +
          "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public static final String copyrights =
          "Licensed Material - Property of IBM " +
          "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

	SnmpSession session = null;

	SnmpAPI api = new SnmpAPI();
	
	//adjust to sandbox settings.
	static final String PEER_NAME = "localhost";
  static final String COMMUNITY_READ = "public";
	static final String COMMUNITY_WRITE = "administrator";

	/**
	 * Local port bound by this session, not the agent's port.
	 */
	static final int LOCAL_PORT = 1161;
	static final int RETRIES = 1;
	static final int TIMEOUT = 5000;
	static final int SNMP_VERSION = 2;

	//OID base to access all objects etc.
	//Add the numbers of the following obj to access something
	//e.g: access the trap list=TRAP_TABLE_OID + .2
	static final String SERVER_MNGR_TABLE_OID = ".1.3.6.1.4.1.6000.2.1.1";
	static final String TRAP_TABLE_OID = ".1.3.6.1.4.1.6000.1.2.1";
	static final String COMMUNITY_TABLE_OID = ".1.3.6.1.4.1.6000.1.1.1";

	/**
	 * Construction runs all three table walks. The session and api are closed even when open
	 * fails.
	 */
	public GetSnmpAgentTableValues()
	{
		api.start();
		session = new SnmpSession(api);

		session.setPeername( PEER_NAME );
		session.setCommunity( COMMUNITY_READ );
		session.setLocalPort(LOCAL_PORT);

		session.setRetries(RETRIES);
		session.setTimeout(TIMEOUT);
		session.setWriteCommunity(COMMUNITY_WRITE);

		// The three walks run one after another on the one open session.
		try {
			session.open();

			testGetListCommunityEntry();
			testGetListManagerEntry();
			testGetListTrapEntry();

		} catch(SnmpException e)
		{
			System.err.println("Error opening session:"+e.getMessage());
		}

		//Closing session
		session.close();
		api.close();

	}

	public void testGetListCommunityEntry()
	{
		SnmpPDU pdu = new SnmpPDU();
		// Each reply to a GetNext request returns the object after the OID sent.
		pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );
		SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID+".1");
		pdu.addNull( oid );

		try
		{
				System.out.println("\n\nCommunity List:");
				// A null reply ends the walk.
				while ((pdu = session.syncSend( pdu )) !=null)
				{
					//check for error status in response
					if (pdu.getErrstat() != 0)
						break;

					//extract ID from response object
					SnmpOID snmpOID = pdu.getObjectID(0);

					//continue if correct objectID
				 if ( snmpOID.toString().charAt( COMMUNITY_TABLE_OID.length()+1 ) == '1' )
				 {
					System.out.println("Community Item: "+pdu.printVarBinds());

					//RETRIEVE NEXT ITEM
					pdu = new SnmpPDU();
					pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );
					// The OID returned becomes the next request's start point, so the walk moves
					// forward one object per round.
					oid = new SnmpOID( snmpOID.toString() );
					pdu.addNull( oid );
				 }
				 else
				 {
					break;
				 }
				}
		} catch(  SnmpException e )
		{
			System.err.println( "Snmp Exception: "+e.toString() );
		}
	}

	public void testGetListManagerEntry()
	{
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );

		// Walks column 1 of the manager table, stopping once a reply falls outside that column.
		SnmpOID oid = new SnmpOID( SERVER_MNGR_TABLE_OID+".1" );
		pdu.addNull( oid );

		try {

				System.out.println("\n\nManager Server Access List:");
				while ((pdu = session.syncSend( pdu )) !=null)
				{
					//check for errors
					if (pdu.getErrstat() != 0)
						break;

					//extract ID
					SnmpOID snmpOID = pdu.getObjectID(0);

					//let's see if object is in table
				 if ( snmpOID.toString().charAt( SERVER_MNGR_TABLE_OID.length()+1 ) == '1' )
				 {
					//print info about item
					System.out.println("Manager Item: "+pdu.printVarBinds());

					//RETRIEVE NEXT ITEM
					pdu = new SnmpPDU();
					pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );
					oid = new SnmpOID( snmpOID.toString() );
					pdu.addNull( oid );
				 }
				 else
				 {
					break;
				 }
				}
		} catch(  SnmpException e )
		{
			System.err.println( "Snmp Exception: "+e.toString() );
		}
	}

	public void testGetListTrapEntry()
	{
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );

		// The trap walk starts at column 2, not 1, and the check below matches '2'.
		SnmpOID oid = new SnmpOID( TRAP_TABLE_OID+".2" );
		pdu.addNull( oid );

		try {
				System.out.println("\n\nTrap  List:");
				while ((pdu = session.syncSend( pdu )) !=null)
				{
					//check for errors
					if (pdu.getErrstat() != 0)
						break;

					//extract ID
					SnmpOID snmpOID = pdu.getObjectID(0);

				 // Index is the base length plus one, so the digit after the base and its dot
				 // decides whether the walk continues.
				 if ( snmpOID.toString().charAt( TRAP_TABLE_OID.length()+1 ) == '2' )
				 {
					//print info about the item.
					System.out.println("Trap item: "+pdu.printVarBinds());

					//RETRIEVE NEXT ITEM
					pdu = new SnmpPDU();
					pdu.setCommand( SnmpAPI.GETNEXT_REQ_MSG );
					oid = new SnmpOID( snmpOID.toString() );
					pdu.addNull( oid );
				 }
				 else
				 {
					break;
				 }
				}
		} catch(  SnmpException e )
		{
			System.err.println( "Snmp Exception: "+e.toString() );
		}
	}

	//start the engine
	public static final void main ( String [ ] args )
	{
		// Constructing the object runs the whole test.
		GetSnmpAgentTableValues test = new GetSnmpAgentTableValues();
	}

}
