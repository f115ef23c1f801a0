package Server.RepositoryServices;

import Collaboration.BusObj;
import Collaboration.CollaborationException;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.RepositoryException;

import com.ibm.btools.entity.Relationship.role;
import com.ibm.btools.orion.XmlEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Repository entity for one role of a relationship: it builds the runtime SQL for the role's
 * participants, the parameter vectors bound to that SQL, and the role's XML form.
 */
public class ReposRelnRole extends ReposEntityWithProperties 
        implements ReposStorable
{	
	private String                      ownerName;
	private CxVersion                   ownerVersion;

	private String roleType;

	//
	// Accessor names for the participant operations.
	//
	public String EXISTS_PARTICIPANT_WITH_KEY;

	public String EXISTS_PARTICIPANT_WITH_INSTANCE_ID;

	public String ADD_PARTICIPANT;

	public String ADD_PARTICIPANT_GEN_ID;

	public String DELETE_PARTICIPANT_HARD_WITH_KEY;

	public String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;

	public String DELETE_PARTICIPANT_SOFT_WITH_KEY;

	public String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;


	public String UPDATE_PARTICIPANT_WITH_KEY;

	public String UPDATE_PARTICIPANT_WITH_INSTANCE_ID;

	public String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;

	public String DELETE_ALL_PARTICIPANT_HARD;

	public String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;

	public String DELETE_ALL_PARTICIPANT_SOFT;

	public String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;

	public String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;


	/**
	 * Static, so one value is shared by every role. getPopulateInputVector emits this many
	 * parameter rows, and none while it is 0.
	 */
	private static int CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 0;

	private Hashtable roleBOAttrs;


	/**
	 * Columns come back in a fixed order: status, lstate, lstate timestamp, update timestamp,
	 * timestamp, then the participant attributes. Readers of the result depend on that order.
	 */
	private String formSelectParticipantByInstanceIdAndParticipant()
	{
		String selectStatement =
			"SELECT ";

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeStatusColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeUpdateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeTimeStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartAttrList()).toString();
		
		// The instance id placeholder comes before the key qualifiers. This matches
		// getRetrieveInputVector(int, Object), which puts the instance id at index 0 ahead of the
		// keys.
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.append(getRunTimeInstanceIdColumn())
				.append(" = ? AND ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartKeyQualifierList()).toString();

		// Logically deleted participants are never matched.
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}

	/**
	 * Same column order as the instance-id lookup, with the instance id column added first so each
	 * matched row carries its id.
	 */
	private String formSelectParticipantByParticipantInfo()
	{
		String selectStatement =
			"SELECT ";

		String getRunTimeInstanceIdColumn = getRunTimeInstanceIdColumn();
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeInstanceIdColumn).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeStatusColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeUpdateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeTimeStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartAttrList()).toString();
		
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartQualifierList()).toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}

	/**
	 * Counts distinct instance ids, so several rows for one participant count once.
	 */
	private String formSelectParticipantCountByParticipantInfo()
	{
		String selectStatement =
			"SELECT COUNT(DISTINCT ";

		String getRunTimeInstanceIdColumn = getRunTimeInstanceIdColumn();
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeInstanceIdColumn)
				.append(") ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartQualifierList()).toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}

  	public CxVector getRetrieveInputVector(int instanceId)  
	{	
		CxVector returnVector;
		
		returnVector = new CxVector(1);
		returnVector.addElement (new Integer(instanceId));
		return returnVector;
	}

  	public CxVector getRetrieveInputVector(int instanceId1, int instanceId2)  
	{	
		CxVector returnVector;
		
		returnVector = new CxVector(2);
		returnVector.addElement (new Integer(instanceId1));
		returnVector.addElement (new Integer(instanceId2));
		return returnVector;
	}

	/**
	 * Builds one parameter for every ordered attribute, not just the keys. A null attribute
	 * becomes "%" so it matches anything, and the order must match the qualifier list.
	 */
	public CxVector getRetrieveInputVectorWildCards(Object dataObject) 
		throws RepositoryException, CollaborationException
	{	
		CxVector returnVector = null;

		if (!isSimpleDataType())
		{
			BusObj businessObject =
				(BusObj) dataObject;

			ReposRelnRoleBOAttr[] sortedParameterList = 
				getOrderedAttrList();
			returnVector = new CxVector (sortedParameterList.length);

			int numParams = sortedParameterList.length;

			for (int i=0; i<numParams; i++)
			{
				ReposRelnRoleBOAttr attr =
					sortedParameterList[i];

				String attrName =
					attr.getEntityName();

                //if the attribute is null in the business object, add "%" to the input vector
                if( businessObject.isNull(attrName) == true )
                    returnVector.addElement(new String("%"));
                else{
                    Object parameterObject = getJavaObjectFromAttr (
                            attr, businessObject);
                    returnVector.addElement (parameterObject);
                }
			}
		} else {
			// For a simple data type the object's string form is the only parameter.
			returnVector = new CxVector(1);
			returnVector.addElement (dataObject.toString());
		}

		return returnVector;
	}

	/**
	 * Only key attributes are added, in getOrderedAttrList order. A role with no keys gives an
	 * empty vector.
	 */
	public CxVector getRetrieveInputVector(Object dataObject) 
		throws RepositoryException
	{	
		CxVector returnVector;
		
		if (!isSimpleDataType())
		{
			BusObj businessObject =
				(BusObj) dataObject;
			 	
			ReposRelnRoleBOAttr[] sortedParameterList = 
				getOrderedAttrList();
			// Capacity counts all attributes, though only keys are added.
			returnVector = new CxVector (sortedParameterList.length);

			int numParams = sortedParameterList.length;

			for (int i=0; i<numParams; i++)
			{
				ReposRelnRoleBOAttr attr =
					sortedParameterList[i];

				if (attr.getIsKey())
				{
					Object parameterObject = getJavaObjectFromAttr (
						attr, businessObject);
					returnVector.addElement (parameterObject);
				}
			}
		} else {
			returnVector = new CxVector(1);
			returnVector.addElement (dataObject.toString());
		}

		return returnVector;
	}

	/**
	 * Gives the instance id followed by the key values. For example, id 7 with keys "A", "B" gives
	 * [7, "A", "B"].
	 */
	public CxVector getRetrieveInputVector(int instanceId, Object dataObject) 
		throws RepositoryException
	{	
		CxVector returnVector;
		
		returnVector = getRetrieveInputVector(dataObject);
		returnVector.insertElementAt (new Integer(instanceId), 0);
		return returnVector;
	}

	/**
	 * Every row in the batch is an identical copy of the instance id plus the key values.
	 */
	public CxVector getPopulateInputVector(int instanceId, Object dataObject) 
		throws RepositoryException
	{	
		CxVector returnBatchVector =
			new CxVector (CURRENT_PARTICIPANT_WORK_TABLE_COUNT);

		for (int i=0; i<ReposRelnRole.CURRENT_PARTICIPANT_WORK_TABLE_COUNT; i++)
		{
			CxVector returnVector =
				getRetrieveInputVector(dataObject);
			returnVector.insertElementAt(new Integer(instanceId), 0);
			returnBatchVector.add(returnVector);
		}
		return returnBatchVector;
	}

	/**
	 * Returns four identical start/end pairs, one per batched statement.
	 */
	public CxVector getPopulateInputVector(Date startDate, Date endDate) 
		throws RepositoryException
	{	
		CxVector returnBatchVector =
			new CxVector (4);

		for (int i=0; i<4; i++)
		{
			CxVector returnVector =
				getRetrieveInputVector(startDate, endDate);
			returnBatchVector.add(returnVector);
		}
		return returnBatchVector;
	}

	/**
	 * Returns null for a null date. DBMS 3 drops milliseconds; all others keep them, as in
	 * "2000-01-02 03:04:05.678".
	 */
	private String getDateAsString(Date date) 
	{
		String dateString = null;

		//if input is null return null
		if(date == null)
			return (String)null;
		
		//different date formats for different dbms
		SimpleDateFormat formatter;

		if( getRuntimeDBMS() == 3 )
			formatter = (SimpleDateFormat)new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		else
			formatter = (SimpleDateFormat)new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

		dateString = formatter.format(date);

		return dateString;
	}


	public CxVector getRetrieveInputVector(Date startDate, Date endDate) 
		throws RepositoryException {	

		CxVector returnVector = new CxVector ();
		String dateString =
			getDateAsString(startDate, getRuntimeDBMS());
		returnVector.addElement (dateString);

		dateString =
			getDateAsString(endDate, getRuntimeDBMS());
		returnVector.addElement (dateString);
		return returnVector;
	}


	/**
	 * Maps an operation code to this role's accessor name. The groups are 10-11 exists, 20-21 add,
	 * 30-33 hard delete, 35-38 soft delete, 39 undo soft delete, and 40-42 update.
	 */
	public static String getAccessorName (int operation, 
		ReposRelnRole role)
	{
		String accessorName;

		switch (operation)
		{
			case 10:
				accessorName = role.EXISTS_PARTICIPANT_WITH_KEY;
				break;

			case 11:
				accessorName = role.EXISTS_PARTICIPANT_WITH_INSTANCE_ID;
				break;

			case 20:
				accessorName = role.ADD_PARTICIPANT;
				break;

			case 21:
				accessorName = role.ADD_PARTICIPANT_GEN_ID;
				break;

			case 30:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_KEY;
				break;

			case 31:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;
				break;

			case 32:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 33:
				accessorName = role.DELETE_ALL_PARTICIPANT_HARD;
				break;

			case 35:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_KEY;
				break;

			case 36:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;
				break;

			case 37:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 38:
				accessorName = role.DELETE_ALL_PARTICIPANT_SOFT;
				break;

			case 39:
				accessorName = role.UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 40:
				accessorName = role.UPDATE_PARTICIPANT_WITH_KEY;
				break;

			case 41:
				accessorName = role.UPDATE_PARTICIPANT_WITH_INSTANCE_ID;
				break;

			case 42:
				accessorName = role.UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
				break;

			// Unmapped codes, such as 34, give UNKNOWN_ACCESSOR instead of null.
			default:
				accessorName = ReposRelnRole.UNKNOWN_ACCESSOR;
				break;
		}

		return accessorName;
	}


	public static String UNKNOWN_ACCESSOR = "Unknown Accessor";

/**
 * Form the default name for the runtime stored procedure
 * associated with this user-defined relationship role.
 */
	private String getDefaultRuntimeSprocName ()
	{
		// For example, owner "Cust" and role "Role1" give "Cust_Role1_SP".
		String sprocName = 
			new StringBuffer().append (ownerName).append("_")
			.append (this.getEntityName()).append("_SP").toString();
		return (sprocName);
	}

/**
 * Form the default name for the runtime table associated with
 * this user-defined relationship role.
 */
	private String getDefaultRuntimeTableName ()
	{
		String tableName = 
			new StringBuffer().append (ownerName).append("_")
			.append (this.getEntityName()).append("_T").toString();
		return (tableName);
	}


/**
 * Form the base index name for this role: the runtime table name
 * followed by "I" when that name is short enough, otherwise a name
 * built from the owner, its version and the role name.
 */
	private String getBaseIndexName()
	{
		// With "I" appended, this path yields at most 27 characters. For example, "Cust_Role1_T"
		// gives "Cust_Role1_TI".
		int maxTableNameLength =
			26;

		String tableName =
			getRunTimeTable();
		if (tableName.length() <= maxTableNameLength)
		{
			return new StringBuffer().append(tableName)
				.append("I").toString();
		}

		return _getBaseIndexName();
	}
	
	
/**
 * Form the base index name from the owner name, the owner version
 * (without separators) and the role name.
 */
	private String _getBaseIndexName()
	{
		// Splits the version on dots and whitespace so none of them reach the index name.
		StringTokenizer tokenizer = 
			new StringTokenizer(ownerVersion.toString(),". \t\n\r");
		String finessedVersionString = 
			"";
		
		while(tokenizer.hasMoreTokens()) 
		{
			finessedVersionString = 
				new StringBuffer().append(finessedVersionString)
					.append(tokenizer.nextToken()).toString();
			
			if (tokenizer.hasMoreTokens())
			{
				// On DBMS 5 the version parts are joined with nothing; elsewhere they are joined
				// with "_".
				if (getConfiguredDbms() == 5)
				{
					finessedVersionString = 
						new StringBuffer().append(finessedVersionString)
							.append("").toString();
				} else {
					finessedVersionString = 
						new StringBuffer().append(finessedVersionString)
							.append("_").toString();
				}
			}
		}		
			
			
		// For example, owner "Cust", a version printing as "1.0.0" and role "R" give "Cust1_0_0R",
		// or "Cust100R" on DBMS 5. The length is not capped on this path.
		String indexName = 
			new StringBuffer().append(ownerName).append(finessedVersionString)
				.append(getEntityName()).toString();

		return indexName;
	}

	/**
	 * True for 1 and for every mapped operation code except 21. So isErrorResult(20) is true and
	 * isErrorResult(21) is false.
	 */
	public static boolean isErrorResult (int result) 
	{
		return ( (result == 1
			      || result == 10
			      || result == 11
			      || result == 20
			      || result == 30
			      || result == 31
			      || result == 32
			      || result == 33
			      || result == 35
			      || result == 36
			      || result == 37
			      || result == 38
			      || result == 40
			      || result == 41
			      || result == 39
			      || result == 42
			     )
			   );
	}	


	public boolean hasSubObjectAttrsAsKeys()
	{
		Enumeration tempEnumeration = getAllRoleBOAttrs();
		while (tempEnumeration.hasMoreElements()) 
		{
			ReposRelnRoleBOAttr roleBOAttr =
				(ReposRelnRoleBOAttr) tempEnumeration.nextElement();
			// A dot in a key attribute name marks a path into a child object.
			if ((roleBOAttr.getIsKey()) &&
				(roleBOAttr.getEntityName().indexOf(".") != -1))
			{
				return true;
			}
		}

		return false;
	}



	public void validateName(String name)
		throws RepositoryException
	{
		// Null is checked before the length test, so length() never sees null. Names must start
		// with a letter, contain only letters and digits, and be at most 8 characters; "Role12345"
		// fails on length.
		if (name == null
			|| ReposRelnDefinition.stringIsLettersAndDigitsWithFirstCharacterALetter(name) == false )

			throw new RepositoryException( msg.generateMsg( 2205, 6,
				name));

		//check name length
		if( name.length() > 8 )
			throw new RepositoryException( msg.generateMsg( 2206, 6,
				name, String.valueOf(8) ) );
		
	}


	public void validateRoleBOAttr(ReposRelnRoleBOAttr newRoleBOAttr)
		throws RepositoryException
	{
		String rType = 
			getRoleType();
			
		// Role type is compared case-insensitively. A Generic role takes exactly one attribute,
		// and it must be a key.
		if( rType.equalsIgnoreCase("Generic") )
		{
			if( roleBOAttrs != null )
			{
				// The loop throws on its first element, so any existing attribute rejects the new
				// one.
				Enumeration attrEnum = getAllRoleBOAttrs();
				while (attrEnum.hasMoreElements())
					throw new RepositoryException(msg.generateMsg(2207,
						6, getEntityName(), getOwnerName(), 
						"CwManaged"));
			}

			if ( newRoleBOAttr.getIsKey() == false )
				throw new RepositoryException(msg.generateMsg(2208,
					6, getEntityName(), getOwnerName(), 
					"CwManaged"));
		}
	}



	public void validateNewRoleType(String newRoleType)
		throws RepositoryException
	{	
		// Only Generic and AppSpecific are accepted, in any case.
		if( (!newRoleType.equalsIgnoreCase("Generic")) 
			 && (!newRoleType.equalsIgnoreCase("AppSpecific"))
			 
		)
		{
			throw new RepositoryException(msg.generateMsg(2175, 6, 
				newRoleType, getEntityName(), 
				new StringBuffer().append(ownerVersion).append(" ").
				append(ownerName).toString()));
		}
		//only one attribute, which must be a key, is allowed (BOAttrs can be null)
		else if( newRoleType.equalsIgnoreCase("Generic") && roleBOAttrs != null )
		{
			Enumeration attrEnum = getAllRoleBOAttrs();
			// Having no attributes is allowed. Two or more attributes, or one non-key attribute,
			// throws error 2209.
			if( attrEnum.hasMoreElements() )
			{
				ReposRelnRoleBOAttr boAttr = (ReposRelnRoleBOAttr)attrEnum.nextElement();
				if( attrEnum.hasMoreElements() )
					throw new RepositoryException(msg.generateMsg(2209, 6,
						"CwManaged"));
				else if( boAttr.getIsKey() == false ) 
					throw new RepositoryException(msg.generateMsg(2209, 6,
						"CwManaged"));
			}
		}
	}

	protected final role toXml()
	{
		role roleXml = new role();
		
		((XmlEntity)roleXml.name).setValue(getEntityName());
		// A Generic role is written with CwManaged ids set to true; any other type is written with
		// false.
		if( roleType.equalsIgnoreCase("Generic") )
		{
			((XmlEntity)roleXml.isCwManagedIds).setBoolValue(true);
		}
		else
		{
			((XmlEntity)roleXml.isCwManagedIds).setBoolValue(false);
		}
	
		((XmlEntity)roleXml.businessObject).setValue(getBusObjDefName());
		
		
		/*********************** table ******************/	
		((XmlEntity)roleXml.table.name).setValue(getRunTimeTable());
		
		// The owner element is created only when an owner is set, so an empty owner is left out of
		// the XML.
		if( !getRunTimeTableOwner().equals("") ) {
			roleXml.table.initializeScalar("owner");
			((XmlEntity)roleXml.table.owner).setValue(getRunTimeTableOwner());			
		}
	
		((XmlEntity)roleXml.table.instanceIdColumn).setValue(getRunTimeInstanceIdColumn());
			
		((XmlEntity)roleXml.table.statusColumn).setValue(getRunTimeStatusColumn());
		
		/******************* storedProcedure ******/
		((XmlEntity)roleXml.storedProcedure.name).setValue(getRunTimeSprocName());
			
		if( !getRunTimeSprocOwner().equals("") ) {
			roleXml.storedProcedure.initializeScalar("owner");
			((XmlEntity)roleXml.storedProcedure.owner).setValue(getRunTimeSprocOwner());
		}

		// Attribute elements are written in the order getAllRoleBOAttrs enumerates them.
		Enumeration roleBOAttrEnum = getAllRoleBOAttrs();
		ReposRelnRoleBOAttr roleBOAttr;
		while (roleBOAttrEnum.hasMoreElements())
		{
			roleBOAttr = (ReposRelnRoleBOAttr)roleBOAttrEnum.nextElement();
			roleXml.attribute.add(roleBOAttr.toXml());
		}

		return roleXml;
	}

}
