/*
 * Keeps the SNMP agent's persistent runtime state (the server-access, community and trap tables
 * plus an encryption key) in memory, and writes it to the file at stsPath as one serialized
 * Hashtable. Callers read and replace tables through getStsSavedTable and setStsSaveTable, and
 * loadRuntimeSts and saveRuntimeSts move the whole map to and from disk. The community table also
 * lives in communityModel: updateCommunityFromTable derives the agent's read and write community
 * lists from its active rows, then stores those rows back as the saved community table. runtimeSts
 * and the three Vector fields are meant to hold the same objects, and saveRuntimeSts re-puts every
 * field before writing so the file reflects the fields.
 */
package com.ibm.snmp;

import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.utils.agent.AgentTableModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class stores all the runtime states of a SNMP Agent. The states also
 * includes: serverAccess, community and trap tables.
 */
public class CWSnmpRuntimeDb 
{
	private static final String      copyright =
        "(C) Copyright Example Corporation 1997, 2002.";

    /**
     * Keys of runtimeSts and of the Hashtable in the state file; a file saved under a different
     * key loads that entry as null.
     */
    static final String SERVER_ACCESS_TABLE = "server_access";
    static final String COMMUNITY_TABLE 	= "community";
    static final String TRAP_TABLE 			= "trap";
    static final String ENCRYPTION_KEY		= "snmpdbid";

    static final int NOT_OK = -1;
    static final int OK 	= 0;

    /**
     * Agent whose read and write community lists updateCommunityFromTable overwrites; while it is
     * null, that method does nothing.
     */
    SnmpAgent agent  	 	= null;
    String stsPath 			= "cwsnmp.sts";

    /**
     * Holds the community rows; updateCommunityFromTable reads its element vector and then stores
     * that same vector as communityTableVect.
     */
    private AgentTableModel communityModel		= new AgentTableModel();
    private Vector serverAccessTableVect 		= new Vector();
    private Vector communityTableVect	 		= new Vector();
    private Vector trapTableVect 				= new Vector();
    private String encryptionKey 				= "";

    /**
     * The map that is serialized to the state file; the encryption key becomes a fourth entry once
     * it is set or saved.
     */
    private Hashtable runtimeSts =  new Hashtable(3);

    /**
     * CWSnmpRuntimeDb class default constructor
     */
    public CWSnmpRuntimeDb(String stsPath, SnmpAgent snmpAgent) 
    { 
        // Registers the three empty vectors under their keys so runtimeSts holds every table from
        // the start; the encryption key is not added here.
        this.stsPath = stsPath;
        setSnmpAgentRef(snmpAgent);         
        runtimeSts.put(SERVER_ACCESS_TABLE, serverAccessTableVect);
        runtimeSts.put(COMMUNITY_TABLE, communityTableVect);
        runtimeSts.put(TRAP_TABLE, trapTableVect);
    }

    /**
     * set the SnmpAgent object reference.
     */
    public void setSnmpAgentRef(SnmpAgent snmpAgent) 
    {
        agent = snmpAgent;
    }

    /**
     * Load the run time states from the runtime-state file.
     */
    public int loadRuntimeSts() 
    {
    	// Stays NOT_OK when the file does not exist, when it deserializes to null, or when any
    	// read or cast throws; a missing file returns NOT_OK without logging.
    	int status = NOT_OK;
    	
     if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel) 
     {  // log that the runtime states are being loaded
     	CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE,
     					CWSnmpAgent.CMP_NAME, 
     					CWSnmpAgent.cx_message.generateMsg(50011,
     			 									   5));
     }
     
        try 
        {
            File stsFile = new File(stsPath);
            if (stsFile.exists()) 
            {
                FileInputStream in = new FileInputStream(stsFile);
				ObjectInputStream objectIn = new ObjectInputStream(in);

                // The cast requires a Hashtable such as saveRuntimeSts writes; any other object
                // throws ClassCastException and is handled by the catch below.
                Hashtable stsHash = (Hashtable) objectIn.readObject();
                
				if (stsHash != null)
				{
					// Replaces the fields with the deserialized objects, and a key missing from
					// the file leaves its field null; runtimeSts and communityModel are not
					// refreshed here, which is why saveRuntimeSts re-puts every field.
					serverAccessTableVect = (Vector) stsHash.get(SERVER_ACCESS_TABLE);
					communityTableVect = (Vector) stsHash.get(COMMUNITY_TABLE);
					trapTableVect	= (Vector) stsHash.get(TRAP_TABLE);
					encryptionKey	= (String) stsHash.get(ENCRYPTION_KEY);
	              
					status = OK;
				}
                
				objectIn.close();
				in.close();
            }
        } 
        catch (Exception e) 
        {
        	// Error loading the runtime-state file
        	CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE,
        				CWSnmpAgent.CMP_NAME, 
        				CWSnmpAgent.cx_message.generateMsg(50045,
        							6,
									stsPath));
	              
        }

        return status;
    }

    /**
     * Get the saved table based on the type of table. The vector should not be
     * modified in before updating the runtime states.
     */
    // Fetches the saved copy of the table.
    // Each table's internal table reference (a Vector) is cloned and returned.
    public Vector getStsSavedTable(String tableType) 
    {
    	// An unrecognized tableType returns null. Vector.clone is shallow, so the caller gets its
    	// own list but shares the row objects with the saved state.
    	Vector retVect = null;

        if (tableType.equals(SERVER_ACCESS_TABLE)) 
        {
        	retVect = (Vector) serverAccessTableVect.clone();
        } 
        else if (tableType.equals(COMMUNITY_TABLE)) 
        {
        	retVect = (Vector) communityTableVect.clone();
        } else if (tableType.equals(TRAP_TABLE)) 
        {
        	retVect = (Vector) trapTableVect.clone();
        }

        return retVect;
    }

    public String getEncryptionKey()
    {
    	return encryptionKey;
    }

    public void setEncryptionKey(String key)
    {
    	// The field is assigned before Hashtable.put, which throws NullPointerException for a null
    	// value.
    	encryptionKey = key;
    	runtimeSts.put(ENCRYPTION_KEY, key);
    }

    /**
     * Set the table based on the type of table.
     */
    public void setStsSaveTable(String tableType, Vector table) 
    {
        // A null table or an unknown tableType is ignored; the vector is stored by reference in
        // both the field and runtimeSts so the two stay aligned.
        if (table != null) 
        {

            if (tableType.equals(SERVER_ACCESS_TABLE)) 
            {
            	serverAccessTableVect = table;
            	runtimeSts.put(SERVER_ACCESS_TABLE, table);
            } 
            else if (tableType.equals(COMMUNITY_TABLE)) 
            {
                communityTableVect = table;
                runtimeSts.put(COMMUNITY_TABLE, table);
            } 
            else if (tableType.equals(TRAP_TABLE)) 
            {
                trapTableVect = table;
            	runtimeSts.put(TRAP_TABLE, table);
            }
        }
    }

    /**
     * Save the runtime states to the runtime-state file.
     */
    public int saveRuntimeSts() 
    {
 	   // OK is set only after writeObject and flush succeed; any exception, including one from
 	   // opening the file, is logged and NOT_OK is returned.
 	   int status = NOT_OK;
        File stsFile = null;
        FileOutputStream out = null;
        ObjectOutputStream objectOut = null;

        try 
        {
            stsFile = new File(stsPath);
            out = new FileOutputStream(stsFile);
            objectOut = new ObjectOutputStream(out);

            // update all runtime states
            runtimeSts.put(SERVER_ACCESS_TABLE, serverAccessTableVect);
            // Re-putting the fields picks up vectors replaced by loadRuntimeSts, which does not
            // touch runtimeSts; a null encryptionKey makes the put below throw, so the save
            // returns NOT_OK.
            runtimeSts.put(COMMUNITY_TABLE, communityTableVect);
            runtimeSts.put(TRAP_TABLE, trapTableVect);
            runtimeSts.put(ENCRYPTION_KEY, encryptionKey);

            // write to the runtime-state file
            objectOut.writeObject(runtimeSts);
            objectOut.flush();
            status = OK;
            objectOut.close();
            out.close();
        } 
        catch (Exception e) 
        {
        	// Error saving the runtime-state file
        	CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE,
										CWSnmpAgent.CMP_NAME, 
										CWSnmpAgent.cx_message.generateMsg(50045,
										6,
	 									stsPath));
	              
        }

        return status;
    }

    public Vector getCommunityTable () 
    {
    	// Returns the live vector, unlike getStsSavedTable which returns a copy.
    	return communityTableVect;
    }

    public AgentTableModel getCommunityTableModel() {
        return communityModel;
    }
    
    

    /**
     * Set the community table.
     */
    public void setCommunityTable (Vector communityTable)
    {
    	
        // A null or empty vector is ignored, so this cannot clear the table; a non-empty one
        // replaces the model's rows and is pushed to the agent, but is not written to disk.
        if ((communityTable != null) && (communityTable.size() > 0)) 
        {
            communityModel.setTableElements(communityTable);
            updateCommunityFromTable();
        
        }
    }

  
    
    public void setCommunityTableModel(AgentTableModel model)
    {
    	// Replaces the model, pushes its active communities to the agent, and rewrites the whole
    	// state file at once.
    	communityModel = model;
    	updateCommunityFromTable();
	    saveRuntimeSts();
    }

    
    /**
     * Update the community table with the object.
     */
    public void updateCommunityFromTable() 
    {
    	 // Returns without changes when the model has no element vector or no agent is set.
    	 Vector communityTable = communityModel.getTableElements(); 
       
        if ((communityTable == null) || (agent == null)) 
            return;
        else
        {
            Vector vectRW = new Vector();
            Vector vectRO = new Vector();
			String[] communities = null;
            int length = communityTable.size();
            int i = 0;

			for (; i < length; i++) 
            {
            	CWSnmpCommunityData data = 
            					(CWSnmpCommunityData) communityTable.get(i);
            
                // skip null rows and rows that are not active
                if ((data != null) && (data.getRowStatus()==CWSnmpAgent.ROWSTATUS_ACTIVE)) 
                {
                    // A read-write community goes into both lists. Example: active rows A
                    // (read-write) and B (read-only) plus an inactive C (read-write) give read {A,
                    // B} and write {A}.
                    if (data.getAccess() == CWSnmpCommunityData.READ_WRITE) 
                    {
                        vectRW.add(data.getName());
                        vectRO.add(data.getName());
                    }

                    if (data.getAccess() == CWSnmpCommunityData.READ_ONLY)
                    {
                       vectRO.add(data.getName());
                    }
                } // EndIf object is Community && rowstatus=1
            } // EndFor each row in the community table

            if (agent != null) 
            {
            	if (vectRO.size() > 0)
                {
                   communities = new String[vectRO.size()];
                   System.arraycopy(vectRO.toArray(), 0, communities, 0,
                                     vectRO.size());
                   agent.setReadCommunities(communities);
                }
                else
                {
                   // Passing an empty array instead of skipping the call removes any read
                   // communities the agent had before; the same holds for write communities below.
                   agent.setReadCommunities(new String[0]);
                }
               
                if (vectRW.size() > 0)
                {
                    communities = new String[vectRW.size()];
                    System.arraycopy(vectRW.toArray(), 0, communities, 0,
                                      vectRW.size());
                    agent.setWriteCommunities(communities);
                    
                }
                else
                {
                    agent.setWriteCommunities(new String[0]);
                }

				// Finally give the latest copy back to the runtime table.
    			setStsSaveTable(COMMUNITY_TABLE, communityTable);	
            } 
            else
             {
             	System.err.println("Agent reference is null");
             }
        } // EndElse table is non-null, and agent is non-null
    } // EndMethod updateCommunityFromTable
    
} // EndClass CWSnmpRuntimeDb
