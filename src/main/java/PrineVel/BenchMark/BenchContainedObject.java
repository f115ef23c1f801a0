package PrineVel.BenchMark;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.SystemManagement.SystemManagementUtil;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * The purpose of this class is to walk the BO Spec and
 * determine the hierarchy and attribute information.
 * Once that is done the data can be easily repeatedly be
 * used to insert data of this BO type and set of child and
 * grandchild objects.
 */
public class BenchContainedObject
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	protected String boName;
	protected String parentName;
	private Hashtable containedObjects; // Child BOs keyed by attribute name
	protected int minimumSize;
	protected int maximumSize;
	protected int averageSize;

	protected int totalAttrCount;
	protected int numberInParent;
	protected int totalKeyAttrSize; //For parent
	protected int totalKeyAttrCount; //For parent
	protected int totalNonKeyAttrCount; //For parent
	protected int totalStringAttrCount; //For parent
	protected int totalContainedObjects; //For parent
	protected int totalStringAttrSize; //For parent
	protected BusinessObject thisLevelBO;
	protected int componentType;
	protected String componentName = "BenchMark";

	// Size counted for each fixed-size attribute.
	public static int NON_STRING_ATTR_SIZE_IN_BYTES = 4;

	public static int MAXIMUM_SIZE = 1;

	public static int MINIMUM_SIZE = 2;

	public static int AVERAGE_SIZE = 3;

	/**
	 * Builds this node and, recursively, one node per contained-object attribute. A numberInParent
	 * of 0 returns before loading the BO, leaving thisLevelBO null and every total 0, so that
	 * child adds nothing to its parent.
	 */
	public BenchContainedObject(String boName, String parentName, int numberInParent)
		throws BusObjSpecNameNotFoundException
	{
		// Create a business object for this level (parent or child)
		int numAttributes = 0;
		String thisAttrName = null;
		CxObjectAttr thisAttr = null;
		int thisAttrType = 0;
		int thisAttrSize = 0;

		containedObjects = new Hashtable();

		// Note: Assuming BO exists in repos.
		this.boName = boName;
		this.parentName = parentName;
		this.numberInParent = numberInParent;

		BusinessObject thisBO = null;
		int numContainedObjs = 0;

		if (numberInParent == 0)
			return;

		componentType = SystemManagementUtil.getComponentType(componentName);
		thisBO = new BusinessObject(boName);
		CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80222, 5, boName));
		thisLevelBO = thisBO;

		// Get the BO's attributes
		numAttributes = thisBO.getAttrCount();
		// Get smallest and largest values for this object's attrs
		for (int k = 0; k < numAttributes; k++)
		{
			try 
			{
				thisAttrName = thisBO.getAttrName(k);
				thisAttr = thisBO.getAttrDesc(k);
				thisAttrType = thisBO.getAttributeType(k);
			}
			catch (CxObjectNoSuchAttributeException ce) 
			{
				CxContext.log.logMsg(ce);
				// Stops at the first unreadable attribute with totals only partly summed;
				// averageSize stays 0.
				return;
			}
			
			// Types 5 and 7 take their size from the attribute's max length
			if ((thisAttrType != 5) && (thisAttrType != 7))
			{
				// Fixed-size attributes count 4 bytes. Object attributes count 0 here because
				// their size comes from the child node.
				if (!thisAttr.isObjectType())
					thisAttrSize = NON_STRING_ATTR_SIZE_IN_BYTES;
				else
					thisAttrSize = 0;
			}
			else
			{
				thisAttrSize = thisAttr.getMaxLength();
				// A zero max length is counted as 255 bytes.
				if (thisAttrSize == 0)
					thisAttrSize = 255; // Default
			}

			// Minimum size counts only required or key attributes.
			if (thisAttr.isRequiredAttr() || thisAttr.isKeyAttr())
			{
				minimumSize = minimumSize + thisAttrSize;
			}
			if (thisAttr.isKeyAttr())
			{
				totalKeyAttrSize = totalKeyAttrSize + thisAttrSize;
				totalKeyAttrCount++;
			}

			// Child totals are multiplied by the count from the app text, so a child of max size
			// 100 contained 3 times adds 300.
			if (thisAttrType == 0) // Contained object
			{
				// Stash the max/min/avg # for this and below
				numContainedObjs = parseAppText(thisAttr.getAppText());

				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80223, 5,
															   String.valueOf(numContainedObjs), thisAttrName));

				// The child's totals are per instance and are multiplied by numContainedObjs
				// below.
				BenchContainedObject aChild = new BenchContainedObject(thisAttr.getTypeName(), thisBO.getName(), numContainedObjs);
				// Keyed by attribute name, not BO type name, so getContainedObjectNode must be
				// given the attribute name.
				containedObjects.put(thisAttr.getName(), aChild);
				maximumSize = maximumSize + (aChild.getMaximumSize() * numContainedObjs);
				minimumSize = minimumSize + (aChild.getMinimumSize() * numContainedObjs);
				totalContainedObjects = totalContainedObjects + numContainedObjs;
				totalKeyAttrCount = totalKeyAttrCount + (aChild.getTotalKeyAttrCount() * numContainedObjs);
				totalKeyAttrSize = totalKeyAttrSize + (aChild.getTotalKeyAttrSize() * numContainedObjs);
				totalNonKeyAttrCount = totalNonKeyAttrCount + (aChild.getTotalNonKeyAttrCount() * numContainedObjs);
				totalStringAttrSize = totalStringAttrSize + (aChild.getTotalStringAttrSize() * numContainedObjs);
				totalStringAttrCount = totalStringAttrCount + (aChild.getTotalStringAttrCount() * numContainedObjs);

				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80224, 5,
															   thisAttrName, String.valueOf(totalKeyAttrCount)));

				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80225, 5,
															   thisAttrName, String.valueOf(totalKeyAttrSize)));
				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80226, 5, thisAttrName,
															   String.valueOf(totalNonKeyAttrCount)));
				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80227, 5, thisAttrName,
															   String.valueOf(totalStringAttrCount)));
				CxContext.log.logMsg(componentType, componentName, CxContext.msgs.generateMsg(80228, 5, thisAttrName,
															   String.valueOf(totalStringAttrSize)));
			}
			else if (thisAttrType == 5) // String
			{
				// Only type 5 counts as a string; type 7 takes its size from max length but falls
				// into the branch below.
				totalStringAttrCount++;
				totalStringAttrSize = totalStringAttrSize + thisAttrSize;
				maximumSize = maximumSize + thisAttrSize;// Absolute max
			}
			else  // Non-String or object type
			{
				// Counts every attribute that reaches this branch, key attributes included.
				maximumSize = maximumSize + thisAttrSize; // Absolute max
				totalNonKeyAttrCount++;
			}
		} // End for k

		// The average is half the maximum, raised to the minimum: max 300 and min 200 give 200.
		averageSize = (maximumSize) / 2;

		// The average is never below the minimum size
		if (averageSize < minimumSize)
			averageSize = minimumSize;

	} // End constructor

	/**
	 * Expects "BenchNumContainedObjs=N" with a case-insensitive key, so "BenchNumContainedObjs=5"
	 * gives 5. A missing or non-numeric value, or any other first token, gives 0.
	 */
	protected int parseAppText(String text)
	{
		int containedObjects = 0;
		StringTokenizer stringToParse = new StringTokenizer(text, "=");
		while (stringToParse.hasMoreTokens())
		{
			String token = stringToParse.nextToken();
			if (token.equalsIgnoreCase("BenchNumContainedObjs"))
			{
				try
				{
					token = stringToParse.nextToken();
					containedObjects = new Integer(token).intValue();
				}
				catch (NullPointerException npe)
				{
					containedObjects = 0;
				}
				catch (Exception e)
				{
					containedObjects = 0;
				}
			}
			else
				break;
		}
		return containedObjects;
	}

	public int getMaximumSize()
	{
		return maximumSize;
	}

	public int getMinimumSize()
	{
		return minimumSize;
	}

	public int getAverageSize()
	{
		return averageSize;
	}

	// Return a contained business object node or null if none exists
	public BenchContainedObject getContainedObjectNode
		(String childBOName)
	{
		// Returns null when no contained attribute has that name.
		return ((BenchContainedObject) containedObjects.get(childBOName));
	}

	public BusinessObject getBO()
	{
		return thisLevelBO;
	}

	public int getTotalKeyAttrCount()
	{
		return totalKeyAttrCount;
	}

	public int getTotalKeyAttrSize(){
		return totalKeyAttrSize;
	}

	public int getTotalNonKeyAttrCount()
	{
		return totalNonKeyAttrCount;
	}

	public int getTotalStringAttrCount()
	{
		return totalStringAttrCount;
	}

	public int getTotalStringAttrSize()
	{
		return totalStringAttrSize;
	}

	public int getNumberContainedObjects()
	{
		return numberInParent;
	}
}
