package PrineVel.Dtp;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxXrefMapFailedException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Tracing.TraceObject;
import PrineVel.TransactionBusinessObject;

import Server.RepositoryServices.ReposMercMap;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
* BusObjMapping maps business object data through the native mapping DLL.
*/

public class BusObjMapping
{
	private static final String copyright = "(C) Copyright Acme Vendor 1997, 2003.";

	private static final int MAP_OPTIONS_COUNT = 15;		// Number of mapping options.
	private static final String SOURCE_BO_ATTRNAME = "SrcBO";	// Names of the mapping options.
	private static final String DEST_BO_ATTRNAME = "DestBO";
	private static final String MERCMAP_ATTRNAME = "MercMap";
	private static final String FIELD_DELIMITER_ATTRNAME = "FieldDelimiter";
	private static final String ROW_DELIMITER_ATTRNAME = "RowDelimiter";
	private static final String INPUT_OPT_ATTRNAME = "InputOpt";
	private static final String OUTPUT_OPT_ATTRNAME = "OutputOpt";
	private static final String TRACE_OPT_ATTRNAME = "TraceOpt";
	private static final String AUDIT_OPT_ATTRNAME = "AuditOpt";
	private static final String SRC_OVERRIDE_ATTRNAME = "SrcOverride";
	private static final String DEST_OVERRIDE_ATTRNAME = "DestOverride";
	private static final String ODBC_DATASRC_NAME_ATTRNAME = "ODBC_DataSourceName";
	private static final String ODBC_DATABASE_NAME_ATTRNAME = "ODBC_DatabaseName";
	private static final String ODBC_USERNAME_ATTRNAME = "ODBC_UserName";
	private static final String ODBC_PASSWORD_ATTRNAME = "ODBC_Password";
	private static final int CONTROL_ATTR_COUNT = 3;	// Number of control attributes.
	private static final String VERB_ATTRNAME = "Verb";
	private static final String INITIATOR_ATTRNAME = "Initiator";
	private static final String XREF_MAP_FAILURE_STATUS = "XREF_FAILED";
	private static final String THREAD_ATTRNAME = "ThreadId";
	private static final String XREF_MAP_FAILURE_UNKNOWN_ATTR_NAME = "UNKNOWN_ATTRIBUTE";
	private static final String DISALLOWED_LITERALS = "\\/:*?<>\"| ";
	private static final String DLL_NAME = "XRMapper";
	private static final String SAP_CXIGNORE = " ";            //for SAP blank comparisons
	private static final int MAP_PAD_SIZE = 128;		// The space required for map data.
	private static final String CXCHILD_MARKER = "CxChild"; // added marker for nested types to parse
	private static final String TILDE_DELIMITER = "~";
	private static final String STAR_DELIMITER = "*";
	private static final String ESCAPE = "\\";

	private String name;                                    // The name of the mapping configuration.
	private String connName = null;				// The name of the connector for this mapping.


	private ReposMercMap mapProps;                          // The map properties from the repository.
	private BusObjSpec destSpec;                            // The Business Object Spec produced by the mapping.
	private BusObjSpec srcSpec;                             // The source Business Object Spec for the mapping.

	private MapExeContext mapCtx = null;			// The context for this mapping.

	static
	{
		// Load the XRMapper DLL.
		try
		{
        // A failed load only prints a message. The class still loads, and n_map then throws
        // UnsatisfiedLinkError, which map() catches.
        System.loadLibrary(DLL_NAME);
    }
    catch (UnsatisfiedLinkError e)
    {
        System.out.println(("Unable to load " + DLL_NAME + ".dll!") + e.getMessage());
    }
	}

	public BusObjMapping() {
	}

	/**
	 * Both specs are resolved up front so map() can rely on non-null srcSpec and destSpec. A
	 * missing one is logged, then BusObjSpecNameNotFoundException names that BO.
	 */
	public BusObjMapping(ReposMercMap mapProps, CxExecutionContext cxCtx)
								throws BusObjSpecNameNotFoundException
	{
		this.mapProps = mapProps;

		// Get the mapping name from this object.
		name = mapProps.getMapName();

		// Get the connector name from the context.  The connector name will be
		// used for trace logging.
		try
		{
			mapCtx = (MapExeContext)cxCtx.getContext("MAPCONTEXT");
			connName = mapCtx.getConnName();
		}
		catch (NullPointerException nullPtr_e)
		{
			// With connName null, traceEnabled() reports true, so every trace message is logged.
			connName = null;
		}

		// Find the source Business Object Spec in the repository, using the
		// BO name from the map properties for the lookup.
		String srcBO = mapProps.getSourceBusObj();
		srcSpec = CxContext.getSpecDir().find(srcBO);

		// The source Business Object was not found.
		if (srcSpec == null)
		{
			// Log an error message and throw an exception.
			logMsg(CxContext.msgs.generateMsg(15005, 6,
					name, srcBO, null));

			throw new BusObjSpecNameNotFoundException
				(CxContext.msgs.generateMsg(63, 6, srcBO));
		}

		// Find the destination Business Object Spec in the repository, using
		// the BO name from the map properties for the lookup.
		String destBO = mapProps.getDestBusObj();
		destSpec = CxContext.getSpecDir().find(destBO);

		// The destination Business Object was not found.
		if (destSpec == null)
		{
			// Log an error message and throw an exception.
			logMsg(CxContext.msgs.generateMsg(15005, 6,
					name, destBO, null));

			throw new BusObjSpecNameNotFoundException
				(CxContext.msgs.generateMsg(63, 6, destBO));
		}
	}

	/**
	 * Maps source through n_map into a new object of destSpec. Returns null when the native call
	 * fails, returns a non-zero status, or the mapped data cannot be set into the destination.
	 * Throws only for missing specs or attributes and for an xref failure.
	 */
	public BusinessObject map(BusinessObject source, String initiator)
								throws BusObjSpecNameNotFoundException,
								CxObjectNoSuchAttributeException,
								CxXrefMapFailedException
	{
		String dataMappingSrcValue = null;		//This is the raw source data buffer

		// mappedValue needs two slots: [0] receives the delimited data and [1] the error string
		// from the native call.
		String dataMappingDestValue = null;	// This is the destination data buffer return from n_map

		String[] mappedValue = new String[2];	// Return value array from n_map.  Refer to n_map
												// comments.
		String errorRet = null;					// Return error string.
		int i = 0;								// Iterator index.
		int j = 0;								// Index used to iterate over escape characters.
		int status = 0;							// Return status from n_map.

		// Top-level data uses "~"; nested levels alternate with "*".
		String delimiter = TILDE_DELIMITER;

		BusinessObject dest = null; 		// The destination business object to be returned.


		// Log destination object stuff here.
		if (traceEnabled() && (initiator.equalsIgnoreCase("CONSUME_FAILED")))
		{
			logMsg(CxContext.msgs.generateMsg(80265, 5, name));
		}

		// doMapTran splits a transaction object into plain BusinessObjects and passes each back
		// through map(), so this branch is entered only once per call chain.
		if (source instanceof TransactionBusinessObject)
		{
			try
			{
				dest = doMapTran(source, initiator);						//map entire tree
				return(dest);
			}

			catch (CxObjectNoSuchAttributeException e)
			{
				logMsg(e.getMessage());
				dest = null;
				throw new CxObjectNoSuchAttributeException
					(CxContext.msgs.generateMsg(15000, 6,
													"map()",
													srcSpec.toString(),
													destSpec.toString(),
													e.toString())
					);
			}
			catch (BusObjSpecNameNotFoundException e)
			{
				logMsg(e.getMessage());
				dest = null;
				throw new BusObjSpecNameNotFoundException
					(CxContext.msgs.generateMsg(63, 6,
												destSpec.getName()));
			}

		}
		else
		{
			try
			{
				dest = new BusinessObject(destSpec.getName());	//Create the destination
														//bus obj.
			}
			catch (BusObjSpecNameNotFoundException e)
			{
				dest = null;
				logMsg(e.getMessage());
				throw new BusObjSpecNameNotFoundException
					(CxContext.msgs.generateMsg(63, 6,
												destSpec.getName()));
			}
		}

		// This section sets up the attribute names and values to pass
		// into the Mapping (DLL) layer
		// The first two attributes arrays filled are:
		// (1) the names of the mapping options, and
		// (2) the values of the option.

		// The following function sets up the mapping options from
		// the connector and transaction setting and returns
		// these values as two arrays.
		String[][] attrNameValues = setupMercOpts();
		String [] attrNameArray = attrNameValues[0];
		String [] attrArray = attrNameValues[1];

		//Save the Verb, Initiator and ThreadID for the DLL

		attrNameArray[MAP_OPTIONS_COUNT] = VERB_ATTRNAME;
		// Slots 15, 16 and 17 hold the three control attributes. Slot 15 replaces the placeholder
		// setupMercOpts leaves there.
		attrArray[MAP_OPTIONS_COUNT] = source.getVerb();

		attrNameArray[MAP_OPTIONS_COUNT + 1] = INITIATOR_ATTRNAME;
		attrArray[MAP_OPTIONS_COUNT + 1] = initiator;

		attrNameArray[MAP_OPTIONS_COUNT + 2] = THREAD_ATTRNAME;

		String threadName = Thread.currentThread().getName();

		StringBuffer sb = new StringBuffer();					// Temporary string buffer.

		//Strip out disallowed characters from the thread name.

		char[] threadNameArray = threadName.toCharArray();
		int threadNameSize = threadNameArray.length;

		for (int itr = 0; itr < threadNameSize; itr++)
		{
			char currChar = threadNameArray[itr];

			// Characters in DISALLOWED_LITERALS, space included, are dropped, e.g. "Pool: 3"
			// becomes "Pool3".
			if (DISALLOWED_LITERALS.indexOf(currChar, 0) == -1)
				sb.append(currChar);
		}

		attrArray[MAP_OPTIONS_COUNT + 2] = sb.toString();

		// Loads up the source data buffer with this method

		try
		{
			StringBuffer buf = setupMapData(delimiter, source, srcSpec);

			dataMappingSrcValue = buf.toString();
		}

		catch(CxObjectNoSuchAttributeException e)
		{
			logMsg(CxContext.msgs.generateMsg(15006, 6,
													name,
													source.getName(),
													e.toString())
					);

			throw new CxObjectNoSuchAttributeException
				(CxContext.msgs.generateMsg(15000, 6,
													"map()",
													srcSpec.getName(),
													destSpec.toString(),
													e.toString())
				);

		}

		// Dumping data mapping source value
		if (traceEnabled())
		{
			logMsg(CxContext.msgs.generateMsg(80266, 5, dataMappingSrcValue));
		}

		try
		{

			status = n_map( attrNameArray,		// The names of the mapping options (e.g. "SourceBOSchema"
							attrArray,			// The values for the option names (e.g. "FINMES")
							dataMappingSrcValue,// The actual business object data (delimited)
							mappedValue			// The returned business object data (delimited).
				);

		}

		catch (NullPointerException e)
		{
			// For a NullPointerException from the native call, every option name and value is
			// logged, then the source dump, and null is returned.
			logMsg(CxContext.msgs.generateMsg(15000, 6,
					name, srcSpec.getName(), destSpec.getName(), e.toString(),null));

			for (i = 0; i < attrNameArray.length; i++)
			{
				// Never write the password to the log.
				String attrValue = attrArray[i];
				if (ODBC_PASSWORD_ATTRNAME.equals(attrNameArray[i]) && attrValue != null)
					attrValue = "********";

				logMsg(CxContext.msgs.generateMsg(15001, 6,
						attrNameArray[i], attrValue, null, null, null));
			}

			logMsg(CxContext.msgs.generateMsg(15002, 6,
					null, null, null, null, null));

			logMsg(source.dump());

			return null;
		}
		catch (UnsatisfiedLinkError e)
		{
			// If the native library was never loaded the call throws UnsatisfiedLinkError. It is
			// logged and null is returned.
			logMsg(CxContext.msgs.generateMsg(15000, 6,
					name, srcSpec.getName(), destSpec.getName(), e.toString(),null));

			logMsg(CxContext.msgs.generateMsg(15002, 6,
					null, null, null, null, null));

			logMsg(source.dump());

			return null;
		}
		if (status != 0)
		{
			logMsg(CxContext.msgs.generateMsg(15004, 6, name,
					srcSpec.getName(), destSpec.getName(), errorRet + " " + Integer.toString(status), ""));

			return null;

		}

		// Save the attributes from the n_map call returned in the array
		// mappedValue.
		dataMappingDestValue = mappedValue[0];              // delimited data from n_map
		errorRet = mappedValue[1]; 		    	// Error string.


		// Dumping data mapping destination value
		if (traceEnabled())
		{
			logMsg(CxContext.msgs.generateMsg(80267, 5));
			logMsg(CxContext.msgs.generateMsg(80268, 5, dataMappingDestValue));
		}

		// If the return status was 0 and there are any tokens left to process
		// set up the destination object.

		try
		{

			setupDestObject(delimiter, dataMappingDestValue, dest, initiator);

			// The verb is set after the data, so a successful result always carries the source
			// verb.
			dest.setVerb(source.getVerb());

		}

		catch (CxObjectInvalidAttrException e)
		{
			logMsg(CxContext.msgs.generateMsg(15006, 6,
					name, destSpec.getName(), e.toString()));

			return null;
		}
		catch (BusObjSpecNameNotFoundException e)
		{
			logMsg(CxContext.msgs.generateMsg(15005, 6,
					name, destSpec.getName(), e.toString()));

			return null;
		}
	    catch (BusObjInvalidVerbException e)
		{
			logMsg(e.getMessage());

			return null;
		}
		if (traceEnabled(5) && status == 0)
		{
			logMsg(CxContext.msgs.generateMsg(15003, 5,
					null,null,null,null,null));

			logMsg(dest.dump());
		}

		return dest;
	}

	/**
	This method maps a transaction business object.

	The attribute values and the reference attribute values of the source
	are mapped as two separate objects, and the two mapped objects are
	combined into a new TransactionBusinessObject.

	Returns null if either mapping fails.
	*/

	public BusinessObject doMapTran(BusinessObject source, String initiator)
									throws BusObjSpecNameNotFoundException,
											CxObjectNoSuchAttributeException,
											CxXrefMapFailedException
	{
		BusinessObject baseObject = null;
		// Both value arrays are sized to the spec's attribute count.
		Object[] actValue = new Object[source.getSpecFor().getAttributeCount()];

		try
		{
			source.getAttrValues(actValue);

			baseObject = new BusinessObject(source.getName(), actValue);

			baseObject.setVerb(source.getVerb());
		}

		catch (InterchangeExceptions e)
		{
			logMsg(e.getMessage());
			return null;
		}


		// The following try block assumes that the BusinessObject
		// received has only the normal attributes set.  In this case,
		// the RefAttrs are empty.


		try
		{
			baseObject = map(baseObject, initiator);
		}

		catch (BusObjSpecNameNotFoundException e)
		{
			logMsg(CxContext.msgs.generateMsg(15005, 6,
					name, source.getName(), null));

			throw new BusObjSpecNameNotFoundException
						(CxContext.msgs.generateMsg(63, 6,
						source.getName()));
		}

		catch (CxObjectNoSuchAttributeException noattr_e)
		{
			logMsg(CxContext.msgs.generateMsg(15006, 6,
					name, source.getName(), noattr_e.toString()));

			throw new CxObjectNoSuchAttributeException
					(CxContext.msgs.generateMsg(15000, 6,"map()", srcSpec.toString(),
													destSpec.toString(),
													noattr_e.toString()));

		}

		// A failed mapping of the base values ends the whole transaction mapping with null.
		if (baseObject == null)
			return null;

		// Map the reference attrs as a separate object.

		BusinessObject tranObject = null;
		Object[] refsValue = new Object[source.getSpecFor().getAttributeCount()];

		try
		{
			((TransactionBusinessObject)source).getRefAttrValues(refsValue);

			tranObject = new BusinessObject(source.getName(), refsValue);

			tranObject.setVerb(source.getVerb());
		}

		catch (InterchangeExceptions e)
		{
			logMsg(e.getMessage());
			return null;
		}

		try
		{
			tranObject = map(tranObject, initiator);
		}

		catch (BusObjSpecNameNotFoundException e)
		{
		   	logMsg(CxContext.msgs.generateMsg(15005, 6,
					name, source.getName(), null));

			throw new BusObjSpecNameNotFoundException
						(CxContext.msgs.generateMsg(63, 6,
							source.getName()));
		}

		catch (CxObjectNoSuchAttributeException noattr_e)
		{
			logMsg(CxContext.msgs.generateMsg(15006, 6,
					name, source.getName(), noattr_e.toString()));

			throw new CxObjectNoSuchAttributeException
					(CxContext.msgs.generateMsg(15000, 6,"map()", srcSpec.toString(),
													destSpec.toString(),
													noattr_e.toString()));

		}

		if (tranObject == null)
			return null;


		TransactionBusinessObject tranObj = null;

		try
		{
			// The result combines the separately mapped base values and reference values.
			tranObj = new TransactionBusinessObject(baseObject, tranObject);
		}
		catch (InterchangeExceptions e)
		{
			logMsg(e.getMessage());

			return null;
		}

		return tranObj;
	}

	/**
	 * Fill the options array with the map options needed for the n_map() MERCMap DLL call.
	 *
	 * @return the string array containing the attribute names and the attribute values
	 */

	private String[][] setupMercOpts()
	{
		// Create and array which will store two arrays (for the attribute names and the
		// attribute values.
		String [][] attrNameValues = new String[2][];			//1st column 0 names 2nd column 1 values
		// 15 options plus 3 control slots make 18 entries. Indexes 0 to 14 are filled here; 15 to
		// 17 are filled by map().
		String [] attrValueArray = new String[MAP_OPTIONS_COUNT + CONTROL_ATTR_COUNT];
		String [] attrNameArray = new String[MAP_OPTIONS_COUNT + CONTROL_ATTR_COUNT];

		attrNameValues[0] = attrNameArray;
		attrNameValues[1] = attrValueArray;
		int index = 0;

		attrNameArray[index] = MERCMAP_ATTRNAME;

		String mercName = mapProps.getPathToMercMap();
		String CWInstallDir = System.getProperty("user.home");
		String dirSeparator = System.getProperty("file.separator");

		// A map name without a file separator is resolved under the user's home directory.
		// Example: "Orders" becomes user.home + "/Maps/Orders" where the separator is "/".
		if (mercName.indexOf(dirSeparator, 0) == -1)
		{
			attrValueArray[index] = CWInstallDir + dirSeparator + "Maps"
								+ dirSeparator + mercName;
		}
		else
			attrValueArray[index] = mercName;

		index++;
		attrNameArray[index] = SOURCE_BO_ATTRNAME;
		attrValueArray[index] = mapProps.getSourceBusObj();
		index++;
		attrNameArray[index] = DEST_BO_ATTRNAME;
		attrValueArray[index] = mapProps.getSourceBusObj();  //Set Dest BO to same value as Source BO
		index++;
		attrNameArray[index] = FIELD_DELIMITER_ATTRNAME;
		attrValueArray[index] = TILDE_DELIMITER;	//New delimiter for Map file and sub parts
		index++;
		attrNameArray[index] = ROW_DELIMITER_ATTRNAME;
		attrValueArray[index] = "";
		index++;
		attrNameArray[index] = INPUT_OPT_ATTRNAME;
		attrValueArray[index] = mapProps.getInputOpt();
		index++;
		attrNameArray[index] = OUTPUT_OPT_ATTRNAME;
		attrValueArray[index] = mapProps.getOutputOpt();
		index++;
		attrNameArray[index] = TRACE_OPT_ATTRNAME;
		attrValueArray[index] = mapProps.getTraceOpt();
		index++;
		attrNameArray[index] = AUDIT_OPT_ATTRNAME;
		attrValueArray[index] = mapProps.getAuditOpt();
		index++;
		attrNameArray[index] = SRC_OVERRIDE_ATTRNAME;
		attrValueArray[index] = mapProps.getSrcOverride();
		index++;
		attrNameArray[index] = DEST_OVERRIDE_ATTRNAME;
		attrValueArray[index] = mapProps.getDestOverride();
		index++;
		attrNameArray[index] = ODBC_DATASRC_NAME_ATTRNAME;
		attrValueArray[index] = mapProps.getODBCDataSrc();
		index++;
		attrNameArray[index] = ODBC_DATABASE_NAME_ATTRNAME;
		attrValueArray[index] = "";
		index++;
		attrNameArray[index] = ODBC_USERNAME_ATTRNAME;
		attrValueArray[index] = mapProps.getODBCUserName();
		index++;
		attrNameArray[index] = ODBC_PASSWORD_ATTRNAME;
		attrValueArray[index] = mapProps.getODBCPasswd();
		index++;
		// map() overwrites this index-15 entry with the verb.
		attrNameArray[index] = VERB_ATTRNAME;
		attrValueArray[index] = INITIATOR_ATTRNAME;

		return attrNameValues;

	}

	/**
	 * The n_map() method is the native (implemented in C++) call to the mapping DLL.
	 *
	 * @param attrNames -- The names of the mapping options (e.g. "SourceBOSchema")
	 * @param attrValues -- The values for the option names (e.g. "FINMES").
	 * @param srcData -- The actual business object data (delimited).
	 * @param mappedValues -- The returned business object data (delimited) and the error string.
	 *
	 * @return the status of the mapping call, 0 on success.
	 *
	 * @throws NullPointerException -- Thrown if a failure occurs calling the DLL.
	 */

	private native int n_map(String[] attrNames, String[] attrValues,
							String srcData, String[] mappedValues) throws
							NullPointerException;

	/**
	 * Given an object spec and an object to create and delimited byte stream from,
	 *  return a byte stream in the format used to invoke the native mapping DLL.
	 *
	 * @param delimiter -- The string to use to delimit the data.
	 * @param theObj -- The BusinessObject from which the delimited data is created.
	 * @param theSpec -- The BusObjSpec of theObj
	 *
	 * @return -- StringBuffer containing the delimited object data.
	 */

	private StringBuffer setupMapData(String delimiter, BusinessObject theObj, BusObjSpec theSpec) throws CxObjectNoSuchAttributeException
    {
		// Capacity is the object's stringified length plus MAP_PAD_SIZE (128), leaving room for
		// markers and escapes.
		StringBuffer mapBuffer = new StringBuffer(theObj.getStringifiedLength() + MAP_PAD_SIZE);
       	setupMapData(delimiter, theObj, theSpec, mapBuffer);
        	return mapBuffer;
	}

	/**
	 * Serializes theObj into temp. Each simple attribute is followed by the delimiter. Each nested
	 * object is preceded by "CxChild" and written recursively, switching between "~" and "*" when
	 * its type name differs from the previous object's.
	 */
	private void setupMapData(String delimiter, BusinessObject theObj, BusObjSpec theSpec, StringBuffer temp) throws CxObjectNoSuchAttributeException
	{
		Object attrTemp = null;
		String AlternatingDelimiter = delimiter;
		String parentBusObjName = theObj.getName();
		String lastBusObjName = theObj.getName();

       	for (int i = 0; i < theObj.getAttrCount(); i++)
		{
           	attrTemp = theObj.getAttrValue(i);
			CxObjectAttr attrDesc;
			try
			{
				attrDesc = theSpec.getAttribute(i);
			}
			catch (CxObjectNoSuchAttributeException e)
			{
				//something is wrong with the BO.
				logMsg(CxContext.msgs.generateMsg(15007,
								6, name, theObj.getName(),
				Integer.toString(theObj.getAttrCount()), Integer.toString(i)));
				throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(56,
										6, Integer.toString(i),
										theSpec.getName()));
			}


           	if (attrDesc.getTypeNum() != 0)
           	{
               		// The attribute is non structured. Append it to the buffer
					int j;

                	if (attrTemp != null)
                	{
						// Markers: the blank value becomes "CxBlank"; a null or a single space
						// becomes "CxIgnore". setupDestObject recognises both when reading mapped
						// data.
						if(attrTemp.equals(CxObjectBase.getBLANK_VALUE()) ) {
							temp.append("CxBlank");
						} else if (!(attrTemp.equals(SAP_CXIGNORE))) {
							// Escape delimiters and escape characters in the value.
							String attrbuf = attrTemp.toString();
							int len = attrbuf.length();

							// Every "~", "*" and escape character is prefixed with an escape, e.g.
							// a~b\c becomes a\~b\\c. stripEscape reverses this.
							for (j = 0; j < len;) {
								if( (attrbuf.charAt(j) == TILDE_DELIMITER.charAt(0)) ||
									(attrbuf.charAt(j) == STAR_DELIMITER.charAt(0)) ||
								      	(attrbuf.charAt(j) == ESCAPE.charAt(0))) {
									temp.append(ESCAPE);
							  	}
							  	temp.append(attrbuf.charAt(j++));
							}

						} else {
							// A single blank is passed on as CxIgnore.
							temp.append("CxIgnore");
						}

           			} else {
						// A null attribute is passed on as CxIgnore.
			    		temp.append("CxIgnore");
					}

				temp.append(delimiter);
			}
			else
			{
				// Nested structure.  Recurse over the container if the cardinality is not 1.
               			if (!(attrDesc.getCardinality().equals("1")))
               			{
				CxObjectContainer cont = null;

				// A missing container is replaced by one holding a single empty object, so the
				// child marker and an empty child are still written.
				if (attrTemp == null)
				{
					//This creates an empty busobj when one is not present in the source
					//Created to NULL out objects in the container
					BusinessObject emptyObj = null;

					try
					{
						emptyObj = new BusinessObject(attrDesc.getTypeName(), attrDesc.getBOVersion());
						attrTemp = emptyObj;

					}
					catch (BusObjSpecNameNotFoundException e)
					{
					}

					cont = new CxObjectContainer(emptyObj.getSpecFor());
					try
					{
						cont.insertObject(emptyObj);
					}

					catch (CxObjectInvalidAttrException e)
					{
					}

				}
				else
				{
					cont = (CxObjectContainer)attrTemp;
			    	}

					int objCount = cont.getObjectCount();
					String CurObjDelimiter = delimiter;

					for (int j = 0; j < objCount; j++)
					{
						// marker for Nested Types

						temp.append(CXCHILD_MARKER);

						BusinessObject CurrentObject = (BusinessObject)cont.getObject(j);
						String childBusObjName = CurrentObject.getName();

						// Siblings of the same type reuse the previous sibling's delimiter; a
						// different type flips "~" and "*". Example: the parent uses "~", a first
						// child of type B gets "*", and the next B also gets "*".
						if (childBusObjName.equals(lastBusObjName))
							AlternatingDelimiter = CurObjDelimiter;
						else
						{
							if (AlternatingDelimiter.equals(TILDE_DELIMITER))
								AlternatingDelimiter = STAR_DELIMITER;
							else
							{
								if (AlternatingDelimiter.equals(STAR_DELIMITER))
									AlternatingDelimiter = TILDE_DELIMITER;
				       		 	}
						}

						setupMapData(AlternatingDelimiter, CurrentObject,
							(BusObjSpec)(CurrentObject.getSpecFor()), temp);

		    				lastBusObjName = childBusObjName;
		    				CurObjDelimiter = AlternatingDelimiter;

						temp.append(delimiter);
		    			}
               			}
               			else
               			{
							String CurObjDelimiter = delimiter;

							// added marker for Nested Types

							temp.append(CXCHILD_MARKER);

					// If the object is null then create it

					if (attrTemp == null)
					{
						try
						{
							attrTemp = new BusinessObject(attrDesc.getTypeName(), attrDesc.getBOVersion());
						}
						catch (BusObjSpecNameNotFoundException e)
						{
						}
					}

							BusinessObject CurrentObject = (BusinessObject)attrTemp;
							String childBusObjName = CurrentObject.getName();

							if (childBusObjName.equals(lastBusObjName))
								AlternatingDelimiter = CurObjDelimiter;
							else
							{
								if (AlternatingDelimiter.equals(TILDE_DELIMITER))
									AlternatingDelimiter = STAR_DELIMITER;
								else
								{
									if (AlternatingDelimiter.equals(STAR_DELIMITER))
										AlternatingDelimiter = TILDE_DELIMITER;
			       			 			}
							}

							setupMapData(AlternatingDelimiter, CurrentObject,
									(BusObjSpec)(CurrentObject.getSpecFor()), temp);

							temp.append(delimiter);
               				}
		    			// After each nested attribute the delimiter and last type name go back to
		    			// the parent's, so the next nested attribute is compared against the
		    			// parent again.
		    			lastBusObjName = parentBusObjName;
		    			AlternatingDelimiter = delimiter;
		    		}
		}
	}


	// Given an object spec and an object, fill in the destination object with the attributes from
	// the delimited destination data.

	public int setupDestObject(String delimiter, String dataDestString, BusinessObject theObj, String initiator) throws BusObjSpecNameNotFoundException,
												CxObjectInvalidAttrException,
												CxXrefMapFailedException
	{
		// Tokenized element from the map.

		int attrnum = 0;
		int numEscape = 0;
		int attrlen = 0;

		String theAttr = null;
		String tempStr;
		BusObjSpec theSpec = (BusObjSpec)theObj.getSpecFor();
		BusinessObject tempObj;
		int count = 0;
		int j;
		int k;
		// curStringPos must advance by exactly the characters consumed, token plus delimiter.
		// Nested objects are parsed from dataDestString.substring(curStringPos) and the position
		// is returned to the caller. Example: "CxIgnore" with "~" advances 8 + 1 = 9.
		int curStringPos = 0;		//keep track of where we are in datadeststring

		String AlternatingDelimiter = delimiter;
		String parentBusObjName = theObj.getName();			//top level of theobj
		String lastBusObjName = theObj.getName();			//bo currently being processed.

		boolean incomplete_val = false;
		StringBuffer tempAttrBuf = null;
		String charAtCurPos = null;

		int noOfTokens;

		int attrCount = theSpec.getAttributeCount();
		StringTokenizer tokenizedDest = new StringTokenizer(dataDestString, delimiter);

		try
		{
			// Loop through all of the tokens in the string.
			while (tokenizedDest.hasMoreElements() && attrnum < attrCount)
			{

				try
				{
					theAttr = tokenizedDest.nextToken();
				}

				catch (NoSuchElementException e)
				{
					logMsg(CxContext.msgs.generateMsg(15009, 6,
							name, theObj.getName(),
							Integer.toString(theObj.getAttrCount()), Integer.toString(attrnum)));

					throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(
							15000, 6, "BusObjMapping",
							srcSpec.getName(), destSpec.getName(),
							"The number of attributes in the map is less than the number of attributes for the destination object."));
						//throw exception here as nothing to do after logging
				}

				// XREF_FAILED in place of a value aborts the whole mapping with
				// CxXrefMapFailedException, which map() does not catch.
				if (theAttr.equals(XREF_MAP_FAILURE_STATUS))  // Xref mapping failed entirely.
				{
					// Throw an exception here so that it can be handled in the transport.
					throw new CxXrefMapFailedException(CxContext.msgs.
							generateMsg(14033,
							6, name, initiator, theObj.getName()));
				}

				// Attributes mapped to CxIgnore are skipped.
				if (theAttr.equals("CxIgnore"))
				{
					int x = "CxIgnore".length();
					int y = delimiter.length();

				curStringPos = curStringPos + x + y;

					attrnum++;
					continue;
				}


				try
				{

					//	CxBlank marks a blanked out field

					if (theAttr.equals("CxBlank"))
					{
						// A blank marker consumes "CxBlank" plus the delimiter, 7 + 1 = 8
						// characters with "~".
						theObj.setAttrValue(attrnum++,CxObjectBase.getBLANK_VALUE());
						int x = "CxBlank".length();
						int y = delimiter.length();
						curStringPos = curStringPos + x + y;
						continue;

					}

					CxObjectAttr attrDesc = theSpec.getAttribute(attrnum);
					switch(attrDesc.getTypeNum())
					{
					case 0:  // this handles nested structures

    										//added check for a new child marker and new code to handle it
					tempObj = null;
					String CurObjDelimiter = delimiter;
					count = 0;
					j = 0;
					k = 0;
					noOfTokens = 0;

					while (theAttr.startsWith("CxChild"))	//loop till the last copy is made

						{
						tempObj = new BusinessObject(attrDesc.getTypeName());

						String childBusObjName = tempObj.getName();

						// 7 is the length of the "CxChild" marker; the child's data starts right
						// after it.
						curStringPos = curStringPos + 7;
						tempStr = dataDestString.substring(curStringPos);

						if (childBusObjName.equals(lastBusObjName))
							AlternatingDelimiter = CurObjDelimiter;
							else
								{
								if (AlternatingDelimiter.equals(TILDE_DELIMITER))
									AlternatingDelimiter = STAR_DELIMITER;
								else
									{
									if (AlternatingDelimiter.equals(STAR_DELIMITER))
									AlternatingDelimiter = TILDE_DELIMITER;
				       					}
								}

							// The recursive call returns how many characters the child consumed.
							// That count, plus the delimiter closing the child, moves curStringPos
							// past the child.
							count = setupDestObject(AlternatingDelimiter, tempStr, tempObj, initiator);

							// An all-empty child in the mapped data leaves the attribute unset
							// rather than storing an empty object.
							if(tempObj.isEmptyObject() == false)		//don't set objects w/in object if empty
							theObj.setAttrValue(attrnum, tempObj);

							lastBusObjName = childBusObjName;
							CurObjDelimiter = AlternatingDelimiter;

									curStringPos = curStringPos + count + delimiter.length();
										tempStr = dataDestString.substring(curStringPos);

										String ChildDelimiter;
										if (AlternatingDelimiter.equals(TILDE_DELIMITER))
									ChildDelimiter = STAR_DELIMITER;
										else
									ChildDelimiter = TILDE_DELIMITER;

										// The rest of the string is re-tokenized and theAttr
										// becomes the whole remainder. A following sibling that
										// starts with the marker is then picked up by the loop
										// condition.
										tokenizedDest = new StringTokenizer(tempStr, AlternatingDelimiter);

										theAttr = tempStr;
											}

								attrnum++;
						lastBusObjName = parentBusObjName;		//top object name
								AlternatingDelimiter = delimiter;			//reset delimiter to original value

					// After the children, parsing resumes over the remaining text with the
					// parent's delimiter, restored just above.
					tokenizedDest = new StringTokenizer(theAttr, AlternatingDelimiter);
								continue;

					case 1:
					case 2:
					case 3:
					case 4:
						// For type numbers 1 to 4 the token is stored unchanged. Only types 5 to 7
						// pass through stripEscape.
						theObj.setAttrValue(attrnum++, theAttr);
						curStringPos = curStringPos + theAttr.length() + delimiter.length();
          				continue;
					case 5:

					case 6:
					case 7:

						// A token ending in the escape character may have swallowed an escaped
						// delimiter, so trailing escapes are counted. "ab\" has one: the delimiter
						// after it was escaped and the value continues in the next token. "ab\\"
						// has two, an escaped escape: the value ends here.
						if ((theAttr.endsWith(ESCAPE)) == true)
						{
							// Count the trailing escape characters; an odd count means
							// the delimiter after this token is escaped.
							attrlen = theAttr.length();
							numEscape = 0;

							while (attrlen > 0)
							{
								attrlen--;
								if ((theAttr.charAt(attrlen)) != ESCAPE.charAt(0))
									break;

								numEscape++;
							}

							// Only parity matters. An odd count means the last escape applies to
							// the delimiter that followed the token.
							numEscape = numEscape % 2;

							// The branches are a complete value, the end of a value that earlier
							// tokens left open, and the start of an open value. A start, or an
							// open value whose token again ends in an odd escape, falls through
							// and keeps accumulating.
							if ((incomplete_val == false) && (numEscape == 0))
							{
								curStringPos = curStringPos + theAttr.length() + delimiter.length();
								theObj.setAttrValue(attrnum++, stripEscape(theAttr));
								continue;
							}
							else if ((incomplete_val == true) && (numEscape == 0))
							{
								curStringPos = curStringPos + theAttr.length() + delimiter.length();
								tempAttrBuf.append(theAttr);

								theObj.setAttrValue(attrnum++,(stripEscape(
										tempAttrBuf.toString())));

								incomplete_val = false;
								continue;
							}
							else if ((incomplete_val == false) && (numEscape != 0))
							{
						tempAttrBuf = new StringBuffer();
						charAtCurPos = null;
								incomplete_val = true;
							}

							tempAttrBuf.append(theAttr);
							tempAttrBuf.append(delimiter);

							curStringPos = curStringPos + theAttr.length() + delimiter.length();
							// Look at the character right after the delimiter just consumed. If it
							// is another delimiter, the value ended with an escaped delimiter.
							// Example with "~": in "a\~~b" the tokenizer yields "a\" and then "b",
							// skipping the empty token. So "a\~" is closed here as "a~", and the
							// second delimiter is counted.
							charAtCurPos = dataDestString.substring(curStringPos,curStringPos + 1);

							if ((charAtCurPos.equals(delimiter))==true)
							{
								theAttr = stripEscape(tempAttrBuf.toString());
								theObj.setAttrValue(attrnum++,theAttr);
								curStringPos = curStringPos + delimiter.length();
								incomplete_val = false;
							}

							continue;
						}

						// A token without a trailing escape closes a value that earlier tokens
						// left open.
						if (incomplete_val == true)
						{
						tempAttrBuf.append(theAttr);
							theObj.setAttrValue(attrnum++, stripEscape(tempAttrBuf.toString()));
							incomplete_val = false;
							curStringPos = curStringPos + theAttr.length() + delimiter.length();
							continue;
						}

						theObj.setAttrValue(attrnum++, stripEscape(theAttr));
						curStringPos = curStringPos + theAttr.length() + delimiter.length();
						continue;
					}


				}

				catch (CxObjectNoSuchAttributeException e)
				{
					throw new CxObjectInvalidAttrException(e.getExceptionObject());
				}
			}

		}

		catch (CxObjectInvalidAttrException e)
		{
			// An invalid attribute ends parsing. The error is logged, the object keeps the
			// attributes set so far, and no exception leaves this method.
			logMsg(CxContext.msgs.generateMsg(53, 7, theSpec.getName()));
		}

		// The consumed length plus MAP_PAD_SIZE becomes the initial buffer capacity if this object
		// is later serialized by setupMapData.
		theObj.setStringifiedLength(curStringPos + MAP_PAD_SIZE);

		// Callers treat the return value as the number of characters of dataDestString this object
		// consumed.
		return(curStringPos);
	}

	/**
	 * Removes one escape before "~", "*" or another escape: "a\~b" becomes "a~b", and two escapes
	 * become one. An escape before any other character, or as the last character, is kept.
	 */
	private String stripEscape(String attrval)
	{
		int index;
		int len;
		StringBuffer newvalue = new StringBuffer();

		// Every character but the last is checked against the following one;
		// the last character is appended after the loop.
		for(index = 0, len = attrval.length(); index < len - 1;) {
			if((attrval.charAt(index) == ESCAPE.charAt(0)) &&
				((attrval.charAt(index+1) == TILDE_DELIMITER.charAt(0)) ||
				(attrval.charAt(index+1) == STAR_DELIMITER.charAt(0)) ||
				(attrval.charAt(index+1) == ESCAPE.charAt(0)) )) {
				index++;
				newvalue.append(attrval.charAt(index++));
				continue;
			}
			newvalue.append(attrval.charAt(index++));

		}

		// This also covers a one-character value, which the loop never enters; an empty value
		// yields an empty string.
		if (index < len)
			newvalue.append(attrval.charAt(index++));
		attrval = null;
		attrval = newvalue.toString();
		newvalue = null;
		return(attrval);
	}

	/**
	This method returns the name of the BusObjMapping object.
	*/
	public String getName()
	{
		return name;
	}

	/**
	This method sets the name of the map.
	*/
	public void setName(String name_)
	{
		name = name_;
	}

	/**
	This method returns true if logging is enabled for trace.
	A connector name is passed to the constructor.  If this
	value is null, then return true.

	@return boolean
	*/
	public boolean traceEnabled()
	{
		if (connName == null)
			return true;

		return CxContext.trace.getMyTraceObject(connName, "ConnectorController").isEnabled();
	}

	/**
	This method returns true if logging is enabled for trace and also
	the level of logging is greater than or equal to parameter 'level'
	A connector name is passed to the constructor.  If this
	value is null, then return true.

	@return 'true' if logging is enabled and trace level is at least 'level', false otherwise
	@param level
	*/
	public boolean traceEnabled(int level)
	{
		if (connName == null)
			return true;

		TraceObject traceObject = CxContext.trace.getMyTraceObject(connName, "ConnectorController");
		// True only when tracing is enabled and its level is at least level; map() uses 5 to
		// decide whether to dump the destination.
		if (traceObject.getLevel() >= level && traceObject.isEnabled())
			return true;
		else
			return false;
	}

	/**
	This method logs a message to the log file.
	@param exceptionMsg -- The exception to be logged.
	*/
	private void logMsg(CxExceptionObject exceptionMsg)
	{
		CxContext.log.logMsg(2, connName, exceptionMsg);
	}

	/**
	This method logs a message to the log file.
	@param msg -- The message to be logged.
	*/
	private void logMsg(String msg)
	{
		CxContext.log.logMsg(2, connName, msg);
	}
}
