package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Builds SQL statement strings for the relationship's runtime table: selects, counts,
 * work-table creation and deletes.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable
{
	private String runTimeInstanceIdColumn;
	private String runTimeStatusColumn;
	private String runTimeLStateColumn;

	private String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_ACCESSOR;
	private String RETRIEVE_ALL_PARTICIPANT_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR;
	private String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR;
	private String RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR;
	private static int CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 0;
	private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR;
	private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR;
	private Hashtable roleBOAttrs;

	private void setRuntimeRetrieveAccessors() throws RepositoryException {
	RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR      = formSelectInstanceIdByParticipant();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR      = formSelectParticipantByInstanceId();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR = formSelectParticipantByInstanceIdRange();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR = formSelectParticipantCountByInstanceIdRange();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR = formSelectParticipantByInstanceIdAndParticipant();
	RETRIEVE_PARTICIPANT_ACCESSOR                       = formSelectParticipant();
	// Both fields hold the same statement text.
	RETRIEVE_ALL_PARTICIPANT_ACCESSOR                   = formSelectParticipant();
	RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR = formSelectParticipantByParticipantInfo();
	RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR = formSelectParticipantCountByParticipantInfo();
	// Identity relationships use their own builders for the two deactivated-participant selects.
	RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR = isIdentityRelationship() ?
			formSelectDeActivatedIdentityParticipant()
			: formSelectDeActivatedParticipant();
	RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR = isIdentityRelationship() ?
			formSelectDeActivatedIdentityParticipantByValue()
			: formSelectDeActivatedParticipantByValue();
}


	  // Assigns parameter indices, starting at 5, in attribute-name order
	  private void setRoleParameterIndices()
	  {
		  // With no attribute table, no index is assigned and the attributes keep whatever indices
		  // they had.
		  if (roleBOAttrs == null) return;
			
			// The TreeMap orders attributes by entity name, so the numbering is the same whatever
			// order the Hashtable enumerates in.
			TreeMap sorter  = new TreeMap();
		  	Enumeration e   = roleBOAttrs.elements();
		     while (e.hasMoreElements())
		     {
		    	 SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
				   ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
				    sorter.put(attr.getEntityName(), attr);		    	    
		     }	
		     
		     // Every builder lists attribute columns in this order. Readers and binders of those
		     // statements depend on it, so the first attribute by name gets 5, the next 6, and so
		     // on.
		     int index = 5;
		     
		     try {
		    	 
			    Iterator i = sorter.values().iterator();
			    while (i.hasNext()) {
			    	ReposRelnRoleBOAttr attr = (ReposRelnRoleBOAttr) i.next();
			    	attr.setParameterIndex(index);
			    	index = index + 1;
			    }
		     
		     } catch (java.util.ConcurrentModificationException e1) {
		     }
	  }
	  
	    /**
	     * For example, ("p", 3) gives "{call p (?, ?, ?)}" and ("p", 0) gives "{call p}".
	     */
	    private String formCallString (String sprocName, int numParams) {
	    	  String returnString = "{call " + sprocName;
	    	  if (numParams != 0) {
	    		  returnString += " (";
	    		  for (int i = 0; i < numParams; i++ ) {
	    			  if (i == numParams-1 ) {
	    				  returnString += "?)";
	    			  } else {
	    				  returnString += "?, ";
	    			  }
	    		  }
	    		  returnString += "}";
	    		  return(returnString);
	    	  } else {
	    		  returnString += "}";
	    		  return(returnString);
	    	  }
	      }


	    public ReposRelnRoleBOAttr[] getOrderedAttrList() {
	  	  	Enumeration e   = roleBOAttrs.elements();
		  	ReposRelnRoleBOAttr[] attrList = new ReposRelnRoleBOAttr[roleBOAttrs.size()];
		  	while (e.hasMoreElements()) {
		  		SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
		  		ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
		  		// Index 5 maps to slot 0, so every attribute must already hold a distinct index
		  		// from 5 to size+4. For example, indices 5, 6 and 7 fill slots 0, 1 and 2; any
		  		// other index throws ArrayIndexOutOfBoundsException.
		  		int attrIndex = attr.getParameterIndex() - 5;
		  		attrList[attrIndex] = attr;
		  	}
		  	return(attrList);
	    }
    

//  PRIVATE REPOS RELN ROLE SELECT STATEMENTS
	private String formSelectParticipantByInstanceId()
	{
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		String selectStatement = "SELECT ";
		// Result columns come in this order: status, logical state, logical-state timestamp,
		// update timestamp, timestamp, then attributes in parameter-index order. A simple data
		// type uses the single column "data".
		selectStatement        += getRunTimeStatusColumn()+", ";
		selectStatement        += getRunTimeLStateColumn()+", "; 
		selectStatement        += getRunTimeLStateTStampColumn()+", "; 
		selectStatement        += getRunTimeUpdateTStampColumn()+", "; 
		selectStatement        += getRunTimeTimeStampColumn()+", "; 
		if ( !isSimpleDataType() )
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				selectStatement += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					selectStatement +=", ";
			}
		} else {
		    selectStatement += "data";
		}
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" = ? AND "+
		                   formNotLogicallyDeletedQualifier();
		return selectStatement;
	}

	private String formSelectParticipantByInstanceIdRange()
	{
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		String selectStatement = "SELECT ";
		selectStatement        += getRunTimeInstanceIdColumn()+", ";   
		selectStatement        += getRunTimeStatusColumn()+", ";
		selectStatement        += getRunTimeLStateColumn()+", "; 
		selectStatement        += getRunTimeLStateTStampColumn()+", "; 
		selectStatement        += getRunTimeUpdateTStampColumn()+", "; 
		selectStatement        += getRunTimeTimeStampColumn()+", "; 
		if ( !isSimpleDataType() )
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				selectStatement += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					selectStatement +=", ";
			}
		} else {
		    selectStatement += "data";
		}
		// Takes two placeholders, lower bound then upper bound, both inclusive.
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" >= ? AND "+getRunTimeInstanceIdColumn()+" <= ? AND "+  // Different from formSelectParticipantByInstanceId()
		                   formNotLogicallyDeletedQualifier();
		return selectStatement;
	}
	
	private String formSelectParticipantCountByInstanceIdRange() {
		// DISTINCT counts each instance id once, however many participant rows it has in the
		// range.
		String selectStatement = "SELECT COUNT(DISTINCT ";
		selectStatement        += getRunTimeInstanceIdColumn()+") ";
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" >= ? AND "+getRunTimeInstanceIdColumn()+" <= ? AND "+
		                   formNotLogicallyDeletedQualifier(); 
		return selectStatement;
	}
		
	private String formPartAttrList() // returns "data" for simple data types
	{
		// For non-simple types the result starts with a space. For simple types it is exactly
		// "data".
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				returnValue += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					returnValue +=", ";
			}
		} else {
			returnValue   = "data";
		}
		return returnValue;
	} 
	// Builds the key qualifier list: "<keyColumn> = ? and <keyColumn> = ?"
	private String formPartKeyQualifierList()
	{
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			sortedParameterList = getOrderedAttrList();		
			int numParams = 0, numKeys = 0;
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				ReposRelnRoleBOAttr attr = sortedParameterList[i];
				// Only key attributes are qualified, in parameter-index order, so values must be
				// bound in that order. With no key attributes the result is a single space.
				if ( attr.getIsKey() ) {
					if ( numKeys != 0 )
						returnValue += " and ";
					returnValue += attr.getRuntimeColumnName(); 
					returnValue += " = ?";
					numKeys++;
				}
			}
		} else {
		    returnValue += "data = ?";
		}
		return returnValue;
	} 	
	// Builds the qualifier list over all attributes: "<column> like ? and <column> like ?"
	private String formPartQualifierList()
	{
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			// Every attribute is qualified with "like", so one value is bound per attribute, in
			// parameter-index order.
			for ( int i=0 ; i < numParams; i++)
			{
				ReposRelnRoleBOAttr attr = sortedParameterList[i];
				if ( i != 0 )
				    returnValue += " and "; 
			    returnValue += attr.getRuntimeColumnName();
			    returnValue += " like ?";
			}
		} else {
		    returnValue += "data like ?";
		}
		return returnValue;
	} 	
	// formNotLogicallyDeletedQualifier
	private String formNotLogicallyDeletedQualifier()
	{
		// Rows whose logical state is NULL match neither this qualifier nor
		// formLogicallyDeletedQualifier, because comparing NULL in SQL is never true.
		return new String(new StringBuffer().append("(").
                                             append(getRunTimeLStateColumn()).
                                             append(" != ").
                                             append(1).
                                             append(")").toString());
	}
    // formLogicallyDeletedQualifier
	private String formLogicallyDeletedQualifier()
	{
		return new String(new StringBuffer().append("(").
                                             append(getRunTimeLStateColumn()).
                                             append(" = ").
                                             append(1).
                                             append(")").toString());		
	}
			
	// Deletes logically deleted participants whose logical-state timestamp is at or before the given date
	public final String formHardDeleteDeActivatedParticipantsByTime(Date date)
	{
		// The date is formatted for the runtime DBMS, so milliseconds are dropped only for type 3.
		String dateString = getDateAsString(date, getRuntimeDBMS());
		String delStmt = new StringBuffer().append("DELETE FROM ").
        append(getRunTimeTable()).append(" where ").append(formLogicallyDeletedQualifier()).
        append(" AND ").append(getRunTimeLStateTStampColumn()).append(" IS NOT NULL AND ").append(getRunTimeLStateTStampColumn()).append(" <= ")
        .append(dateString).toString();

		return delStmt;
	}
	
	public final static String getDateAsString(Date date, int dbmsType)
	{
		String dateString = null;
		// A null date gives a null string rather than an exception.
		if (date == null) {
			return (String) null;
		}
		
		SimpleDateFormat formatter = null;
		
		// Type 3 gets second precision and every other type gets milliseconds. SimpleDateFormat
		// uses the JVM's default time zone.
		if (dbmsType == 3)
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		else
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			
			dateString = formatter.format(date);
			return dateString;
		}
		
	
	
	// Instance Methods
    	/////////////////////
		public final String genWorkTblName(PersistentSession ps)
		{
			String tblName = genUniqueStrVal("temp", ps);
		
			// Only DBMS type 1 gets the "#" prefix on the generated name.
			if (getRuntimeDBMS() == 1)
				tblName = new StringBuffer().append("#").append(tblName).toString();
			return tblName;
		}

		
		public final String formDropTblString(String tblName )
		{
			return( new StringBuffer().append("DROP TABLE ").append(tblName).toString() );
		}
		

		
		public final String formCrtTblForCurPart(String tblName) throws RepositoryException
		{
			String tmpTableColumnList = null;

			
			// Each DBMS gets its own column types. Only DBMS 3 adds softdelident, which the
			// duplicate-timestamp delete needs.
			if (getRuntimeDBMS() == 3)
			{
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeStatusColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeLStateColumn).
									append(" INTEGER ").append("null").
									append(", ").append("DateColumn").
									append(" DATE ").append("null").
									append(", ").append("softdelident").
									append(" INTEGER ").append("null").toString();
			}else if (getRuntimeDBMS() == 5){
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
				append(" INTEGER, ").append(runTimeStatusColumn).
				append(" INTEGER, ").append(runTimeLStateColumn).
				append(" INTEGER, ").append("DateColumn").
				append(" TIMESTAMP ").toString();
			}else if (getRuntimeDBMS() == 1){
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeStatusColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeLStateColumn).
									append(" INTEGER ").append("null").
									append(", ").append("DateColumn").
									append(" DATETIME ").append("null").toString();
			}else{
				// A DBMS type other than 1, 3 or 5 has no work-table layout and fails here.
				throw new RepositoryException(msg.generateMsg(187,6,new Integer(getRuntimeDBMS()).toString()));
			}
			
			// The inserts in formPopulateTblForCurrentParticipantByIIdAndPartvalue name no target
			// columns, so selected values land in these columns by position.
			tmpTableColumnList = new StringBuffer().append(tmpTableColumnList).append(", ").
			append(attributeColumnList()).toString();
			
			return( new StringBuffer().append("CREATE TABLE ").append(tblName).
			                           append("( ").append(tmpTableColumnList).
			                           append(")").toString() );
		}

		public CxVector formPopulateTblForCurrentParticipantByIIdAndPartvalue(String tblName) throws RepositoryException 
		{		
			// This static field is shared by all instances and rewritten on every call. Here it
			// only sets the vector's starting capacity: one slot per statement, four when the
			// delete is added.
			if (getRuntimeDBMS() == 3)
				CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 4;
			else
				CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 3;

			CxVector populate_work_table = new CxVector(CURRENT_PARTICIPANT_WORK_TABLE_COUNT);

			String logicalSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
					formSelectCurrentStmt(getRunTimeLStateTStampColumn(),
							1)).toString(); 
			String createSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
					formSelectCurrentStmt(getRunTimeTimeStampColumn(), 0))
					.toString();  
			String updateSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
							formSelectCurrentStmt(getRunTimeUpdateTStampColumn(),0)).toString();
			populate_work_table.clear();			
															
			// The list holds the inserts keyed by logical-state, create and update timestamps, in
			// that order, so one row is written per timestamp kind.
			populate_work_table.add(logicalSelectSataement);		
			populate_work_table.add(createSelectSataement);
			populate_work_table.add(updateSelectSataement);
						
			if(getRuntimeDBMS() == 3)
			{				
				// Keeps, for each DateColumn value, only the rows with the highest softdelident.
				// Only the DBMS 3 work table has a softdelident column, and this delete must run
				// after the three inserts.
				String removeDupTimeStamps = new StringBuffer().append("DELETE FROM ")
				.append(tblName).append(" A WHERE EXISTS (SELECT 1 FROM ").append(tblName).append(" B WHERE ").append
				("A.DateColumn = B.DateColumn and A.").append("softdelident").append(" < B.").append("softdelident")
				.append(")").toString();				

				populate_work_table.add(removeDupTimeStamps);				
			}					
			return (populate_work_table);
		}

		public String formSelectCurrentParticipantByIIdAndPartvalue(String tblName)  throws RepositoryException
		{
			String selectStatement = null, keyPredicate = null;
			selectStatement = "SELECT ";
			selectStatement += getRunTimeInstanceIdColumn() + ", ";
			selectStatement += getRunTimeStatusColumn() + ", ";
			selectStatement += getRunTimeLStateColumn() + ", ";
		
			// The selected column order matches the work-table layout: instance id, status,
			// logical state, DateColumn, then the attributes.
			selectStatement += "DateColumn, ";
			String partAttributes = formPartAttrList();
			selectStatement += partAttributes;
						
			 
			 selectStatement += " From "+ tblName + " A ";
			 // Keeps rows whose DateColumn equals the latest DateColumn among rows with the same
			 // instance id and equal values in every attribute, not only key attributes. Rows that
			 // tie on the latest date are all returned.
			 selectStatement +=" WHERE DateColumn = ";			
			 selectStatement +="(SELECT max(DateColumn) From "+ tblName +" B ";					 
			 selectStatement += "WHERE ";
			selectStatement += "A." +getRunTimeInstanceIdColumn() + " = B." + getRunTimeInstanceIdColumn() + " AND ";			
			 //Qualifier List	
			if(!isSimpleDataType())
			{
			int numParams = 0;
			keyPredicate = " ";
			ReposRelnRoleBOAttr[] sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				keyPredicate += " A." + sortedParameterList[i].getRuntimeColumnName() + " = B." +
				sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					keyPredicate +=" AND ";
			}
		} else {
		keyPredicate = " A.data = B.data";
		}
		selectStatement += keyPredicate + ")";				
		return selectStatement;
	}
}
