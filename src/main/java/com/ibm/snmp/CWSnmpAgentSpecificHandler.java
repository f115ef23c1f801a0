/*
 * Answers SNMP get, get-next and set requests for a community table held in CWSnmpAgent.runtimeDb.
 * Each public request method calls its superclass version first and then hands off to a private
 * community method. That method finds the row from the instance part of the OID and the column
 * from the node ID under COMMUNITY_ENTRY_OID. Get returns a column value as text, and get-next
 * walks the table column by column, rewriting the varbind's OID to the object it returns. Set can
 * create a row through its row-status column, update access and status, or delete the row, and
 * errors are raised through AgentUtil throw helpers.
 */
package com.ibm.snmp;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils;

import java.util.Vector;

public class CWSnmpAgentSpecificHandler extends CWSnmpHandler {

  private final static String copyright = "(C) Copyright Sample Vendor 1997, 2002.";

  /**
   * Column numbers under the community entry OID; COMMUNITY_NUMOF_ITEM equals the last column
   * number, so get-next stops when it would step past column 3.
   */
  private final static int COMMUNITY_NAME = 1;
  private final static int COMMUNITY_ACCESS = 2;
  private final static int COMMUNITY_ROW_STATUS = 3;
  private final static int COMMUNITY_NUMOF_ITEM = 3;
	
  /**
   * Returned by set whenever it finishes without throwing.
   */
  private final static String OK = "Ok";
  
  public String getReqMesg(int[] OID) throws AgentSnmpException {
          
    // The superclass call runs before the table lookup and its return value is discarded.
    super.getReqMesg(OID);
    String retVal = null;
    
    retVal = communityGetReqMesg(OID);
    
    return retVal;
  }

  public SnmpVar getNextReqMesg(int[] OID, SnmpVarBind varBind)
    throws AgentNoNextObject, AgentSnmpException
  {
    SnmpVar retVar = null;
    super.getNextReqMesg(OID, varBind);
    retVar = communityGetNextReqMesg(OID, varBind);
    return retVar;
  }

 
  public String setReqMesg(int[] OID, Vector varBindList) throws AgentSnmpException {
          
    String retVal = null;
    super.setReqMesg(OID, varBindList);
    retVal = communitySetReqMesg(OID, varBindList);
    return retVal;
 } 
/** 
* Returns the value of a leaf node of an SNMP CommunityEntry record.
*/
  private String 
  communityGetReqMesg(int[] OID) throws AgentSnmpException
  {
    String retVal = null;
    // If the model is null, retVal stays null and the blank check below turns the request into a
    // genErr.
    AgentTableModel model = CWSnmpAgent.runtimeDb.getCommunityTableModel();
    if(model != null)
    {
      CWSnmpCommunityData data = null;
      // The instance OID is the part after the column number and is the key the model uses to find
      // a row.
      int[] instanceOID = 
      CWSnmpMIB.getInstanceOID(CWSnmpMIB.COMMUNITY_ENTRY_OID, OID);
      data = (CWSnmpCommunityData) model.get(instanceOID);
      if(data == null)
	    { AgentUtil.throwNoSuchInstance(); }
	
	    int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.COMMUNITY_ENTRY_OID, OID);			   
      switch(nodeID)
	  {
	     case COMMUNITY_NAME:
	        retVal = data.getName();
	        break;
	     case COMMUNITY_ACCESS:
	        // Access and row status are ints, returned as decimal strings.
	        retVal = ("" + data.getAccess());
	        break;	 
         case COMMUNITY_ROW_STATUS:
            retVal = ("" + data.getRowStatus());
	        break;
	     default: 
	        AgentUtil.throwNoSuchObject();
      	    break;
  	  }
    }
    
    // A null or blank result, such as an empty community name, is reported as genErr instead of
    // being returned.
    if ( retVal == null || retVal.trim().equals("") )
	  AgentUtil.throwGenErr();
	  
	  return retVal;
  }
  
  /** 
  * Returns the value of the Next leaf node of SNMP CommunityEntry records.
  */
  private SnmpVar communityGetNextReqMesg(int[] OID, SnmpVarBind varBind)	
    throws AgentNoNextObject, AgentSnmpException {
    Object o = null;
    AgentTableModel model = CWSnmpAgent.runtimeDb.getCommunityTableModel();
     
   if(model != null) {
      CWSnmpCommunityData data = null;
      int nodeID = 1;
      int[] instanceOID = null;
      // oid is the full OID carried by the varbind, and the instance for the next step is read
      // from it; OID supplies the column.
      int[] oid = (int[]) varBind.getObjectID().toValue();
    
      // tailOID is OID with the entry prefix removed, so an empty or one-element tail means the
      // walk starts at a column and a longer tail means it continues from a row.
      int[] tailOID = utils.diffOfIntArrays(OID, 
        CWSnmpMIB.COMMUNITY_ENTRY_OID);
      // Example: a request for the entry itself gives tail [] and starts at column 1 of the first
      // row, while entry.2 gives tail [2] and starts at column 2 of the first row.
      if(tailOID.length <= 1) {
         data = (CWSnmpCommunityData) model.getFirstEntry();
         // With an empty table the varbind is pointed at TRAP_ENTRY_OID before no-next-object is
         // raised, so the reply names the trap entry OID.
         if(data == null) {
            varBind.setObjectID(
               new SnmpOID(utils.arrayToString(
               CWSnmpMIB.TRAP_ENTRY_OID)));
            AgentUtil.throwNoNextObject();
         }
         if(tailOID.length == 1) {
             nodeID = tailOID[0];
         }
         else {
             nodeID = 1;
         }
         varBind.setObjectID(new SnmpOID(CWSnmpMIB.COMMUNITY_ENTRY_OID_STRING + 
            "." + nodeID + utils.arrayToString(data.getInstanceOID())));
        
      }
    
      else if(tailOID.length > 1) {
         // The current row is found from the varbind's OID, and its successor in the model becomes
         // the candidate.
         int[] currInstanceOID = 
            CWSnmpMIB.getInstanceOID(CWSnmpMIB.COMMUNITY_ENTRY_OID, oid);
      
         data = (CWSnmpCommunityData) model.get(currInstanceOID);
         data = (CWSnmpCommunityData) model.getNextEntry(data);
         nodeID = tailOID[0];
      
         // past the last row: wrap to the first row of the next column
         if((data == null)
            || ((data != null) && 
               utils.arrayToString(currInstanceOID).equals(
                  utils.arrayToString(data.getInstanceOID())))) 
         {
            data = (CWSnmpCommunityData) model.getFirstEntry();
            // Example: at the last row of column 1 the walk moves to column 2 of the first row,
            // and at the last row of column 3 it ends.
            if(nodeID < COMMUNITY_NUMOF_ITEM)
               nodeID++;
               else  {
               varBind.setObjectID(
                  new SnmpOID(utils.arrayToString(
                  CWSnmpMIB.TRAP_ENTRY_OID)));
                AgentUtil.throwNoNextObject();
            }
         }
         instanceOID = data.getInstanceOID();
         varBind.setObjectID(new SnmpOID(CWSnmpMIB.COMMUNITY_ENTRY_OID_STRING +
            "." + nodeID + utils.arrayToString(instanceOID)));
    
      }
    
      // Name is returned as an SnmpString; access and row status are returned as SnmpInt.
      if(data != null) {
         switch(nodeID) {
            case COMMUNITY_NAME:
               o = new SnmpString(data.getName());
               break;
            case COMMUNITY_ACCESS:
               o = new SnmpInt(data.getAccess());
               break;
            case COMMUNITY_ROW_STATUS:
               o = new SnmpInt(data.getRowStatus());
               break;
            // A starting column above 3, such as tail [4], has no next object.
            default:
               AgentUtil.throwNoNextObject();
               break;
         }
    
         if(o == null)
            o = new SnmpNull();
            return (SnmpVar) o;
  
          }
          else {
            // Raised when no row could be reached; the message comes from cx_message.
            AgentSnmpException ex = new AgentSnmpException(CWSnmpAgent.cx_message.generateMsg(50047, 8).toString(),(byte)0xFFFFFF82);
            throw ex;
          }
    
        }
        else {
            // Same exception as above, raised when the runtime database has no community table
            // model.
            AgentSnmpException ex = new AgentSnmpException(CWSnmpAgent.cx_message.generateMsg(50047, 8).toString(),(byte)0xFFFFFF82);
            throw ex;
        }
   }


   /**
    * Applies every varbind in one set request to a single row chosen by OID, creating the row
    * first if it is absent.
    */
   private String communitySetReqMesg( int[] OID, Vector varBindList) throws AgentSnmpException {
    String retVal = null;
    SnmpVarBind varBind;
    SnmpVar snmpVar;
    boolean rowCreation = false;
    boolean createAndGo = false;
    String CommunityName = null;
    
    AgentTableModel model = CWSnmpAgent.runtimeDb.getCommunityTableModel();
    
    if(model != null) 
    {
          CWSnmpCommunityData data = null;
          int[] instanceOID = 
            CWSnmpMIB.getInstanceOID(CWSnmpMIB.COMMUNITY_ENTRY_OID, OID);
      
          // Row Status is mandetory for row creation
          data = (CWSnmpCommunityData) model.get(instanceOID);
          // When the row is absent, the first varbind must target the row-status column, or the
          // request fails with inconsistentValue.
          if(data == null) 
          {
              // Row Creating Mechanism , It's a Mandetory For Creating new Row 
              varBind = (SnmpVarBind) varBindList.get(0);
              snmpVar = varBind.getVariable();
              int nodeID = CWSnmpMIB.getNodeID( 
                              CWSnmpMIB.COMMUNITY_ENTRY_OID, 
                              (int[])varBind.getObjectID().toValue() 
                        );    
              if( nodeID == COMMUNITY_ROW_STATUS ) 
              {
                int value = 0;
                // A value that does not parse as an int is reported as inconsistentValue.
                try { value = Integer.parseInt( snmpVar.getVarObject().toString() ); } catch( Exception e ) { AgentUtil.throwInconsistentValue(); }
                // An ACTIVE value on a new row is treated as CREATEANDGO when the request has
                // exactly three varbinds.
                if( (value == CWSnmpAgent.ROWSTATUS_ACTIVE)  && (varBindList.size() == 3) ) value = CWSnmpAgent.ROWSTATUS_CREATEANDGO;
                if( value == CWSnmpAgent.ROWSTATUS_CREATEANDGO ) createAndGo = true;
                if( (value == CWSnmpAgent.ROWSTATUS_CREATEANDWAIT) || (value == CWSnmpAgent.ROWSTATUS_CREATEANDGO) )
                {
                  String tableIndexes[] = { "communityName" };
                  // The new row's community name comes from the index part of the OID, not from
                  // any varbind value.
                  String indexStrs[] = CWSnmpMIB.getInstanceIndexList( CWSnmpMIB.COMMUNITY_ENTRY_OID, OID, tableIndexes );
                  CommunityName = indexStrs[0];
                  // A new row starts as READ_ONLY and NOTINSERVICE and is added to the model at
                  // once; the first varbind's reply value becomes NOTINSERVICE.
                  data = new CWSnmpCommunityData( CommunityName, CWSnmpCommunityData.READ_ONLY, CWSnmpAgent.ROWSTATUS_NOTINSERVICE );
                  data.setInstanceOID(instanceOID);     
                  model.addRow( data );
                  varBind.setVariable( new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTINSERVICE) );
                  rowCreation = true;
                }
                else AgentUtil.throwInconsistentValue();
              }
              else AgentUtil.throwInconsistentValue();
          }
    
          String value = null;
          int size = varBindList.size();
          // After row creation the loop starts at index 1, because the row-status varbind at index
          // 0 has already been handled.
          for(int i = (rowCreation) ? 1 : 0; i < size; i++) 
                   {
            varBind = (SnmpVarBind) varBindList.get(i);
            snmpVar = varBind.getVariable();
            int nodeID = CWSnmpMIB.getNodeID( 
                            CWSnmpMIB.COMMUNITY_ENTRY_OID, 
                            (int[])varBind.getObjectID().toValue() 
            ); 
            value = snmpVar.getVarObject().toString();
    
            if ( value == null ) AgentUtil.throwBadValue();
    
            switch( nodeID ) 
            {
              case COMMUNITY_NAME:
                // CommunityName is only set while creating a row, so the name column accepts only
                // the indexed name and only in a creating request.
                if(value.equals( CommunityName )) data.setName(value);
                else 
                  AgentUtil.throwInconsistentValue();
                break;
              case COMMUNITY_ACCESS:
                try {
                  // Access must equal READ_ONLY or READ_WRITE; any other number or a non-numeric
                  // value gives badValue.
                  int access = Integer.parseInt(value);
                  if( (access == CWSnmpCommunityData.READ_ONLY) || (access == CWSnmpCommunityData.READ_WRITE) ) 
                    data.setAccess( access );
                  else AgentUtil.throwBadValue();
                } catch( Exception e ) { AgentUtil.throwBadValue(); }
                break;
              case COMMUNITY_ROW_STATUS:
                try {
                  // ACTIVE is accepted only from NOTINSERVICE or ACTIVE, NOTINSERVICE is accepted
                  // from any status except NOTREADY, and DESTROY removes the row from the model.
                  int intVal = Integer.parseInt(value);
                  int prevRW = data.getRowStatus();
                  if(( intVal ==  CWSnmpAgent.ROWSTATUS_ACTIVE ) && 
                    ( ( prevRW == CWSnmpAgent.ROWSTATUS_NOTINSERVICE )|| 
                     ( prevRW == CWSnmpAgent.ROWSTATUS_ACTIVE )))
                    data.setRowStatus( intVal );
                  else if(( intVal ==  CWSnmpAgent.ROWSTATUS_NOTINSERVICE )
                        && ( prevRW != CWSnmpAgent.ROWSTATUS_NOTREADY ) )
                    data.setRowStatus( intVal );
                  else if(( intVal ==  CWSnmpAgent.ROWSTATUS_DESTROY ))
                     model.deleteRow(data);
                  else 
                    AgentUtil.throwInconsistentValue(); 
                } 
                catch( Exception e ) { AgentUtil.throwBadValue(); } 
                break;
               default:
                  // A column number outside 1 to 3 is reported as noSuchInstance.
                  AgentUtil.throwNoSuchInstance();
                  break;
             }
          }
          // CREATEANDGO activates the row only after the other columns are applied, and the first
          // varbind's reply is rewritten to ACTIVE.
          if(createAndGo) {
            data.setRowStatus( CWSnmpAgent.ROWSTATUS_ACTIVE );
            varBind = (SnmpVarBind) varBindList.get(0);
            varBind.setVariable( new SnmpInt(CWSnmpAgent.ROWSTATUS_ACTIVE) );
         }
         // The model is stored back into runtimeDb after the changes.
         CWSnmpAgent.runtimeDb.setCommunityTableModel(model);
    }
    // OK is returned even when no model existed and nothing was changed.
    retVal = CWSnmpAgentSpecificHandler.OK;
    return retVal;
 }
}
