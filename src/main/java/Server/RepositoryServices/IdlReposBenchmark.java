/*
 * Serves benchmark definitions through the IReposBenchmarkPOA interface by keeping a
 * SubEntityWrapper cache of ReposBenchMark objects and translating between IDL integers and arrays
 * and those objects. Both constructors fill the cache from ReposBenchMark.retrieveAll. Every
 * operation finds benchmarks through getBenchMark or getAllBenchMarks, which skip entries whose
 * cached status is 3 (deleted). Icreate and Idelete only change cached status, and Isave later
 * saves or deletes each cached benchmark according to that status. Failures reach callers as
 * ICwServerException, built either from a CxContext message or from a caught RepositoryException's
 * exception object.
 */
package Server.RepositoryServices;

import PrineVel.BenchMark.BenchWorkloadManager;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchConfig;
import PrideTia.BenchProperty;
import PrideTia.BenchWorkloadGen;
import PrideTia.BenchmarkResultProperty;
import PrideTia.ICwServerException;
import PrideTia.IReposBenchmarkPOA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Server wrapper that sits on top of business benchmark class and implements the
  * generic repository interface
   */


public class IdlReposBenchmark extends IReposBenchmarkPOA
{
	static final private String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	 /**
	 * cached benchmarks with their status (1 = existing, 2 = new, 3 = deleted)
	 */
	SubEntityWrapper benchmarkWrapper;

	private Hashtable CurrentBenchMarks;

	/**
	 * Fills the cache from the repository at construction, so a failed retrieval throws here and
	 * no object is produced.
	 */
	public IdlReposBenchmark() throws ICwServerException
	{
		//load the existing benchmarks from the repository into the cache
		loadBenchmarks();
	}

	/**
	 * Builds the same cache as the no-argument constructor; the name argument plays no part in it.
	 */
	public IdlReposBenchmark(String name) throws ICwServerException
	{
		loadBenchmarks();

	}

	/**
	 * Lookup ignores case and skips entries marked deleted, so a name whose cached benchmark has
	 * status 3 can be created again as a fresh entry. The new benchmark gets status 2, which tells
	 * Isave to call benchSave on it and then mark it 1.
	 */
	public void Icreate(String benchmarkName) throws ICwServerException
	{
		ReposBenchMark bmToAdd = getBenchMark(benchmarkName);
		// An existing live benchmark with the same name, compared ignoring case, is rejected
		// rather than replaced.
		if (bmToAdd == null)
		{
			//add the benchmark to the cache
			ReposBenchMark newBenchmark = new ReposBenchMark(benchmarkName);
			// With no cache yet (the repository held no benchmarks), the wrapper is created around
			// this first benchmark; otherwise the benchmark is handed to the existing wrapper.
			if ( benchmarkWrapper == null )
			{
				benchmarkWrapper = new SubEntityWrapper(newBenchmark, 2);
			}
			else
			{
				benchmarkWrapper.setDelegate(newBenchmark);
				benchmarkWrapper.setStatus(2);
			}
		}
		else
		{
			// benchmark {0} already exists.
			CxExceptionObject c = CxContext.msgs.generateMsg(45037, 6, benchmarkName);
		 throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
		}

	} //end Icreate

	/**
	 * Unknown names, and names whose entry is already marked deleted, return without error, so
	 * deleting twice is harmless.
	 */
	public void Idelete(String benchmarkName) throws ICwServerException
	{
		ReposBenchMark bmToDelete = getBenchMark(benchmarkName);
		if (bmToDelete == null)
			return;

		//remove from benchmarkWrapper
		for ( int i=0; i < benchmarkWrapper.size(); i++ )
		{
			ReposBenchMark thisBenchmark = (ReposBenchMark) benchmarkWrapper.getDelegate(i);
			int benchmarkStatus = benchmarkWrapper.getStatus(i);

			if ( thisBenchmark.getEntityName().equalsIgnoreCase(benchmarkName))
			{
				// A benchmark created since the last save was never stored, so it is simply
				// dropped from the cache. A stored one (status 1) is only marked 3, and Isave
				// later calls deleteBenchmark on it.
				if ( benchmarkStatus == 2 )
				{
					//remove from cache
					benchmarkWrapper.remove(i);
				}
				else if ( benchmarkStatus == 1 )
				{
					benchmarkWrapper.setStatus(3, i);
				}
			}
		}

		return;

	}

	/**
	 * Builds one BenchConfig per live benchmark. The array is sized from the same vector it walks,
	 * so every slot is filled. Status goes through convertBMStatusToIdlConst (repository 0 becomes
	 * 1, anything else 2), and the type string goes through convertBenchTypeToIdlConst.
	 */
	public BenchConfig[] IgetAllBenchMarks()
	{
		ReposBenchMark bmHelper;
		BenchConfig[] benchArray;
		int i = 0;
		Vector allBenchmarksVector = new Vector();

		//Get a Vector of all the benchMarks
		allBenchmarksVector = getAllBenchMarks();

		Enumeration enumeration = allBenchmarksVector.elements();
		benchArray = new BenchConfig[allBenchmarksVector.size()];
		while (enumeration.hasMoreElements())
		{
			bmHelper = (ReposBenchMark) enumeration.nextElement();

			// Copy over the benchmark details from the helper class to the output parameter
			benchArray[i++] = new BenchConfig(bmHelper.getEntityName(), convertBenchTypeToIdlConst(bmHelper.getBenchMarkType()),
			convertBMStatusToIdlConst(bmHelper.getStatus()), bmHelper.getTracelevel());
		}

		return benchArray;

	}

	/**
	 * Returns the IDL status constant for a live benchmark. For example, a repository status of 0
	 * is reported as 1.
	 */
	public int IgetStatus(String benchmarkName)
	{
		//get the status for this benchmark
		//search the benchmark cache to find the component
		ReposBenchMark benchMark = getBenchMark(benchmarkName);

		if (benchMark != null)
		{
			int benchStatus = benchMark.getStatus();
			return convertBMStatusToIdlConst(benchStatus);
		}
		else
		{
			//return a inactive status
			return 2;
		}

	}

	/**
	 * Only 1 and 2 are accepted. Any other value makes convertIdlConstToBMStatus throw
	 * ICwServerException, which passes straight out because only RepositoryException is caught
	 * here. For example, status 2 is stored as repository status 1.
	 */
	public void IsetStatus(String benchmarkName, int status) throws ICwServerException
	{
		//set the status for this benchmark
		//search the benchmark cache to find the component
		ReposBenchMark benchMark = getBenchMark(benchmarkName);

		if (benchMark == null)
		{
			// benchmark {0} does not exit in repository.
			CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
		 throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);

		}

		try
		{
			benchMark.setStatus(convertIdlConstToBMStatus(status));
		}
		catch (RepositoryException re)
		{
			CxExceptionObject r = re.getExceptionObject();
		 throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				3,
				0);
		}

	}

	/**
	 * Returns 0 both when the benchmark is unknown and when its stored type string is not one of
	 * the six names convertBenchTypeToIdlConst recognises.
	 */
	public int IgetType(String benchmarkName)
	{
		//get the type for this benchmark
		//search the benchmark cache to find the component
		ReposBenchMark benchObject = getBenchMark(benchmarkName);
		int type;
		if (benchObject == null)
		{

			type = 0;
		}
		else
		{
			String benchMarkType = benchObject.getBenchMarkType();

			type = convertBenchTypeToIdlConst(benchMarkType);
		}

		return type;
	}

	/**
	 * An unlisted constant such as 3 is converted to null, and that null is passed on to
	 * setBenchMarkType unchanged. The missing-benchmark exception is not caught here, because the
	 * only catch handles RepositoryException.
	 */
	public void IsetType(String benchmarkName, int benchmarkType) throws ICwServerException
	{
		try
		{

			//set the type for this benchmark
			ReposBenchMark benchObject = getBenchMark(benchmarkName);
			if (benchObject == null)
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
		  throw new ICwServerException(c.getMsg(),
				 c.getMsgNumber(),
				 2, 0);
			}

			String benchType = convertIdlConstToBenchType(benchmarkType);
			benchObject.setBenchMarkType(benchType);

		}
		catch (RepositoryException re)
		{
			CxExceptionObject r = re.getExceptionObject();
		 throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				3,
				0);
		}

	}

	/**
	 * Copies the benchmark's components into a Vector while counting them in i. It then builds one
	 * BMComponent per component, with the repository component type converted to its IDL value.
	 */
	public BMComponent[] IgetAllComponents(String benchmarkName) throws ICwServerException
	{
		BMComponent[] benchComponentArray = null;
		Vector componentVector = new Vector();
		int i = 0;

		try
		{
			//get the component
			ReposBenchMark benchObject = getBenchMark(benchmarkName);

			//test if the benchmark exists
			if (benchObject == null)
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
		  throw new ICwServerException(c.getMsg(),
				 c.getMsgNumber(),
				 2, 0);
			}

			Enumeration components = benchObject.getComponents();
			while (components.hasMoreElements())
			{
				i++;
				componentVector.addElement((ReposBenchComponent) components.nextElement());
			}

			benchComponentArray = new BMComponent[i];
			ReposBenchComponent benchComponent;
			for (int j = 0; j < i; j++)
			{
				benchComponent = (ReposBenchComponent) componentVector.elementAt(j);
				benchComponentArray[j] = new BMComponent(ReposBenchMark.convertReposComponentTypeToIdlComponentType(benchComponent.getBenchComponentType()),
				benchComponent.getEntityName(),
				benchComponent.isWorkloadGenerator());

			}
			return benchComponentArray;

		}
		catch (ICwServerException icw)
		{
		   throw icw;
		}
	}

	/**
	 * Enforces that a component, identified by name and converted type, belongs to at most one
	 * benchmark. For each requested component it scans every other live benchmark for a match. The
	 * benchmark being changed is skipped by an exact, case-sensitive name comparison.
	 */
	public void IaddComponent(String benchmarkName, BMComponent[] components) throws ICwServerException
	{
		String bmName		= null;
		String componentName = null;
		int compType		= 0;
		boolean OKToAdd		= true;
		String existsBMName = null;
		ReposBenchMark thisBM = null;
		ReposBenchMark bm = null;

		Vector allBenchmarksVector = getAllBenchMarks();

			try
			{
				//get the benchmark
				bm = getBenchMark(benchmarkName);
					if (bm == null)
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
	  throw new ICwServerException(c.getMsg(),
		 c.getMsgNumber(),
		 2, 0);
			}
			//a component can only belong to one benchmark.

				for ( int i=0; i<components.length; i++)
			{
			   // A new enumeration is needed for each requested component, because an Enumeration
			   // cannot be restarted.
			   Enumeration enumeration = allBenchmarksVector.elements();
			   componentName = components[i].name;
			   compType = components[i].type;
			
			   while (enumeration.hasMoreElements())
			   {
				  thisBM = (ReposBenchMark) enumeration.nextElement();
				  //check for the component following if condition, for other benchmarks
				  if (!thisBM.getEntityName().equals(benchmarkName))
				  {
					ReposBenchComponent existsComp = thisBM.getComponent(componentName, ReposBenchMark.convertIdlComponentTypeToReposComponentType(compType));
					if (existsComp != null)
					{
				  OKToAdd = false;
				  existsBMName = thisBM.getEntityName();
						// Leaves only the scan of other benchmarks; the outer loop still checks
						// the remaining requested components, but a single conflict already
						// decides the outcome.
						break;

					}
				}
			}

				}

					// Any conflict rejects the whole array, so none of the requested components
					// are added.
					if (!OKToAdd)
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45004, 6, benchmarkName);
	  throw new ICwServerException(c.getMsg(),
		 c.getMsgNumber(),
		 3, 0);

			}

			// Added only after every requested component has passed the ownership check.
			bm.addComponent(components);
		}
		catch (RepositoryException re)
		{
						CxExceptionObject r = re.getExceptionObject();
		 throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				4,
				0);
		  }
		  catch (ICwServerException i)
		  {
			  throw i;
		  }

	}

	/**
	 * Missing benchmarks raise an error. What happens to component entries that the benchmark does
	 * not hold is decided by ReposBenchMark.removeComponent.
	 */
	public void IremoveComponent(String benchmarkName, BMComponent[] components) throws ICwServerException
	{
		//get the benchmark
		ReposBenchMark bm = getBenchMark(benchmarkName);

		if (bm == null)
		{
			CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
		 throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
		}

		bm.removeComponent(components);

	}

	/**
	 * Adds the properties one at a time in array order. If addProperty throws partway through, the
	 * calls already made are not undone here before the RepositoryException is rewrapped.
	 */
	public void IsetGlobalProperty(String benchmarkName, BenchProperty[] propertyArray) throws ICwServerException
	{

		String benchmarkAttrName	= null;
		String value				= null;

		try
		{
			//check if the object exists  (is in the cache)
			ReposBenchMark benchObject = getBenchMark(benchmarkName);

			if (benchObject == null )
			{
				//error return benchmark does not exist
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
			throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
			}

			//set the properties
			for ( int i=0; i < propertyArray.length; i++)
			{
				benchmarkAttrName	= propertyArray[i].propertyName;
				value				= propertyArray[i].value;
				benchObject.addProperty( benchmarkAttrName, value );
			}
		}
		catch (RepositoryException re)
		{
			CxExceptionObject r = re.getExceptionObject();
		 throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				4,
				0);
		}
		catch (ICwServerException i)
		{
			throw i;
		}

	}


	/**
	 * Unlike the setter, this reports a missing benchmark by returning null rather than throwing.
	 * The ICwServerException raised inside the try is caught locally, which is why the signature
	 * declares no exception.
	 */
	public BenchProperty[] IgetGlobalProperty(String benchmarkName )
	{

		BenchProperty[] propertyList = null;

		try
		{
			//check if the object exists  (is in the cache)
			ReposBenchMark benchObject = getBenchMark(benchmarkName);

			if (benchObject == null )
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
			throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
					}

			Hashtable properties = benchObject.getAllBenchMarkProperties();

			propertyList = new BenchProperty[properties.size()];

			// Loop through all the benchmark properties
			Enumeration enumeration = properties.keys();

			int currIndex = 0;

			while (enumeration.hasMoreElements())
			{
				String propName = (String) enumeration.nextElement();
				String propValue = (String) properties.get(propName);
				propertyList[currIndex++] = new BenchProperty(propName, propValue);
			}

		}
		catch (ICwServerException i)
		{
			// return null
			propertyList = null;
		}
		return propertyList;

	}

	/**
	 * Deletes by property name only; the value field of each BenchProperty is ignored.
	 */
	public void IremoveGlobalProperty(String bmname, BenchProperty[] propertyList) throws ICwServerException
	{

	try
		{

			//check if the benchmark exists  (is in the cache)
				ReposBenchMark benchObject = getBenchMark(bmname);

			if (benchObject != null )
			{
				for (int i = 0; i < propertyList.length; i++)
				{
					benchObject.deleteProperty(propertyList[i].propertyName);

				}
			}
			else
			{
				//raise error - benchmark does not exist
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, bmname);
	  throw new ICwServerException(c.getMsg(),
		 c.getMsgNumber(),
		 2, 0);
		}
	}
	catch (RepositoryException r)
	{
				CxExceptionObject re = r.getExceptionObject();
		 throw new ICwServerException(re.getMsg(),
				re.getMsgNumber(),
				3,
				0);
		}
		catch (ICwServerException i)
		{
			throw i;
		}
	}

	/**
	 * Adds the given properties to one component, which is found by name and by its type converted
	 * to the repository form.
	 */
	public void IsetComponentProperty(String benchmarkName, String componentName, int type, BenchProperty[] propertyList) throws ICwServerException
	{
		try
		{
			//Retrive the object
			ReposBenchMark benchObject = getBenchMark(benchmarkName);

			//confirm the object exists (in rep or in cache)
			if (benchObject == null)
			{
				//raise an error - benchmark does not exist
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
	  throw new ICwServerException(c.getMsg(),
		 c.getMsgNumber(),
		 2, 0);
			}
			ReposBenchComponent thisComponent = benchObject.getComponent(componentName, ReposBenchMark.convertIdlComponentTypeToReposComponentType(type));

			//confirm the component exists
			if (thisComponent == null)
			{
				// component {0} in benchmark {1} does not exist.
				CxExceptionObject c = CxContext.msgs.generateMsg(45003, 6, componentName, benchmarkName);
	  throw new ICwServerException(c.getMsg(),
		 c.getMsgNumber(),
		 3,
		 0);

			} // add the properties
			else
			{
				for (int i = 0; i < propertyList.length; i++)
					thisComponent.addProperty(propertyList[i].propertyName, propertyList[i].value);
			}
		}
		catch (ICwServerException e)
		{
			throw e;
		}
		catch (Exception re)
		{
			//  could not set property on component {0} - {1}
			CxExceptionObject r = CxContext.msgs.generateMsg(45028, 6, componentName, re.getMessage());
	  throw new ICwServerException(r.getMsg(),
		 r.getMsgNumber(),
		 3,
		 0);
		}
		return;
	}

	/**
	 * Returns null when the benchmark or the component is missing. Like IgetGlobalProperty, it
	 * catches its own not-found exceptions.
	 */
	public BenchProperty[] IgetComponentProperty(String benchmarkName, String componentName, int type)
	{
		BenchProperty[] propertyList = null;

	  try
		{
			//Retrive the benchmark
			ReposBenchMark benchObject = getBenchMark(benchmarkName);

			//confirm that the benchmark exists
			if (benchObject == null)
				{
					//raise an error - benchmark does not exist
					CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
					  throw new ICwServerException(c.getMsg(),
					c.getMsgNumber(),
					2, 0);
				}

			ReposBenchComponent thisComponent = benchObject.getComponent(componentName, ReposBenchMark.convertIdlComponentTypeToReposComponentType(type));

			//confirm that the component exist
			if (thisComponent == null)
			{
					//raise an error component does not exist
				CxExceptionObject c = CxContext.msgs.generateMsg(45003, 6, componentName, benchmarkName);
					  throw new ICwServerException(c.getMsg(),
					c.getMsgNumber(),
					3, 0);
			}
			else
			{
				Hashtable componentProperties = thisComponent.getAllProperties();

				propertyList = new BenchProperty[componentProperties.size()];

				Enumeration enumeration = componentProperties.keys();

				String propName = null;
				String propValue = null;
				// The loop is bounded by the table size, so the enumeration must yield exactly
				// that many keys, which holds while the table is not changed during the copy.
				for (int i = 0; i < componentProperties.size(); i++ )
				{
					propName = (String) enumeration.nextElement();
					propValue = (String) componentProperties.get(propName);
					propertyList[i] = new BenchProperty(propName, propValue);
				}

			}
			return propertyList;
		}
		catch (ICwServerException i)
		{
			propertyList = null;
		}
	  return null;

	}

	/**
	 * Unlike IgetComponentProperty, this lets not-found errors propagate to the caller. Properties
	 * are removed by name only.
	 */
	public void IremoveComponentProperty(String benchmarkName, String componentName, int type, BenchProperty[] propertyList) throws ICwServerException
	{

		//Get the benchmark
		ReposBenchMark benchObject = getBenchMark(benchmarkName);

		// If the benchmark does not exist throw an ICwServerException
		if (benchObject == null)
			{
					CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
					  throw new ICwServerException(c.getMsg(),
					c.getMsgNumber(),
					2, 0);
			}

			//Get the component
		ReposBenchComponent thisComponent = benchObject.getComponent(componentName, ReposBenchMark.convertIdlComponentTypeToReposComponentType(type));

		//if the component does not exist throw an ICwServerException
		if (thisComponent == null)
		{
					CxExceptionObject c = CxContext.msgs.generateMsg(45003, 6, componentName, benchmarkName);
					  throw new ICwServerException(c.getMsg(),
					c.getMsgNumber(),
					3, 0);
		}
		else
		{
			//the component exists so delete the property
			for (int i = 0; i < propertyList.length; i++)
			{
				thisComponent.deleteProperty(propertyList[i].propertyName);
			}
		}

	}

	//Method get all Business Object Property Information
	public BMBOProperty[] IgetAllBO(String benchmarkName)
		{
		// An unknown benchmark yields an empty array rather than null or an exception.
		ReposBenchMark benchObject = getBenchMark(benchmarkName);

		BMBOProperty[] benchBOList = null;

		if (benchObject == null)
			return new BMBOProperty[0];

		Vector boTable = benchObject.getAllBO();

		Enumeration enumeration = boTable.elements();

		int currIndex = 0;

		String collabName				 = null;
		String portName					 = null;
		String componentName		 = null;
		String verb							 = null;
		int    size								 = 0;
		String busObjName			 = null;

		// One BMBOProperty is built per ReposBenchBusObj, in the Vector's order, with each
		// helper's fields copied as read.
		benchBOList = new BMBOProperty[boTable.size()];

		while (enumeration.hasMoreElements())
		{
					ReposBenchBusObj thisBO = (ReposBenchBusObj) enumeration.nextElement();

					//load all the values from the helper obj
					collabName	 = thisBO.getCollabName();
					portName	 = thisBO.getPortName();
					busObjName	 = thisBO.getBusObjName();
			verb		 = thisBO.getVerb();
			size		 = thisBO.getSize();
					componentName = thisBO.getComponentName();

			benchBOList[currIndex++] = new BMBOProperty (collabName, portName, busObjName, verb, size, componentName);
			}
		 return benchBOList;
	}

	//Method set all Business Object Property Information
	public void IsetAllBO(String benchmarkName, BMBOProperty[] boProperties) throws ICwServerException
	{
				// The lookup sits outside the try, but its not-found case is raised inside the try
				// and rethrown unchanged by the first catch.
				ReposBenchMark benchmarkObject = getBenchMark(benchmarkName);

		try
		{
			if (benchmarkObject == null)
			{
				//Bench mark with same name does not exists
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
				throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
			}
			else
			{
				benchmarkObject.addBO(boProperties);
			}
		}
		catch (ICwServerException i)
		{
			throw i;
		}
		catch (RepositoryException re)
		{
				CxExceptionObject r = re.getExceptionObject();
			throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				2, 0);
				}
		}

	//Method delete Business Object Property Information
	public void IdeleteBO(String benchmarkName, BMBOProperty[] boToDelete) throws ICwServerException
	{
		// Mirrors IsetAllBO: the not-found error is rethrown as is, and a RepositoryException from
		// removeBO is rewrapped.
		ReposBenchMark benchmarkObject = getBenchMark(benchmarkName);
		try
		{
			if (benchmarkObject == null)
			{
				//Bench mark with same name does not exists
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
				throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
			}
			else
			{
				benchmarkObject.removeBO(boToDelete);
			}
		}
		 catch (ICwServerException i)
		 {
			throw i;
		 }
		 catch (RepositoryException re)
		 {
				CxExceptionObject r = re.getExceptionObject();
				throw new ICwServerException(r.getMsg(),
				r.getMsgNumber(),
				2, 0);
			}

	}


	//save
	public void Isave() throws ICwServerException
	{
		ReposBenchMark thisBenchmark = null;

		// No cache means the repository held no benchmarks and none were created, so there is
		// nothing to write.
		if (benchmarkWrapper == null)
			return;

		try
		{
	//search the benchmarkWrapper cache for new and existing benchmarks and save them, delete the removed ones
			for ( int i=0; i < benchmarkWrapper.size(); i++ )
			{
				thisBenchmark = (ReposBenchMark) benchmarkWrapper.getDelegate(i);
				int thisBenchmarkStatus = benchmarkWrapper.getStatus(i);

				// New benchmarks are saved and then marked 1. A later Idelete therefore marks them
				// 3 for repository deletion instead of just dropping them from the cache.
				if ( thisBenchmarkStatus == 2 )
				{
					thisBenchmark.benchSave();
					benchmarkWrapper.setStatus(1, i);
				}
				else if ( thisBenchmarkStatus == 1 )
				{
					// Existing benchmarks are saved again on every Isave, so in-memory changes to
					// them are written as well.
					thisBenchmark.benchSave();
				}
				else if ( thisBenchmarkStatus == 3 )
				{
					// Deleted entries keep status 3 in the cache, so getBenchMark and
					// getAllBenchMarks continue to hide them.
					thisBenchmark.deleteBenchmark();
				}

			} //end for

		}
		catch (RepositoryException re)
		{
			CxExceptionObject c = re.getExceptionObject();
		 throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				4, 0);
		}

	}

	/**
	 * Maps IDL type constants to stored type names. 0 and unlisted values such as 3 or 8 give
	 * null; for example, 6 gives "BusinessProcessThroughputBenchMark". It is the inverse of
	 * convertBenchTypeToIdlConst for the six listed values.
	 */
	private String convertIdlConstToBenchType(int bmtype)
	{
		if (bmtype == 0)
			return null;

		String benchType = null;
		if (bmtype == 1)
			return "BusinessObjectThroughputBenchMark";

		if (bmtype == 2)
			return "CollaborationThroughputBenchMark";

		if (bmtype == 4)
			return "AccessThroughputBenchMark";

		if (bmtype == 5)
			return "AccessResponseTimeBenchMark";

		if (bmtype == 6)
			return "BusinessProcessThroughputBenchMark";

		if (bmtype == 7)
			return "AgentThroughputBenchMark";

		benchType = null;

		return benchType;

	}

	/**
	 * Comparison ignores case, so "agentthroughputbenchmark" gives 7. Null and unrecognised
	 * strings give 0, which is also what IgetType reports for unknown benchmarks.
	 */
	private int convertBenchTypeToIdlConst(String bmtype)
	{

		if (bmtype == null)
			return 0;

		int bmType = 0;

		if (bmtype.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
			return 1;

		if (bmtype.equalsIgnoreCase("CollaborationThroughputBenchMark"))
			return 2;

		if (bmtype.equalsIgnoreCase("AccessThroughputBenchMark"))
			return 4;

		if (bmtype.equalsIgnoreCase("AccessResponseTimeBenchMark"))
			return 5;

		if (bmtype.equalsIgnoreCase("BusinessProcessThroughputBenchMark"))
			return 6;

		if (bmtype.equalsIgnoreCase("AgentThroughputBenchMark"))
			return 7;

		return bmType;

	}

	private int convertCompTypeToReposType(int componentType)
	{

		return ReposBenchMark.convertIdlComponentTypeToReposComponentType(componentType);
	}

	private int convertReposTypeToCompType(int reposComponentType)
	{
		return ReposBenchMark.convertReposComponentTypeToIdlComponentType(reposComponentType);

	}

	/**
	 * Repository status 0 maps to IDL 1; every other value, including negatives, maps to 2.
	 */
	private int convertBMStatusToIdlConst(int bmStatus)
	{

		if (bmStatus == 0)
			return 1;
		else
			return 2;
	}

	/**
	 * Accepts only IDL 1 (repository 0) and IDL 2 (repository 1). Anything else raises an "unknown
	 * status constant" error, which the catch rethrows unchanged.
	 */
	private int convertIdlConstToBMStatus(int status) throws ICwServerException
	{
		try
		{
			if (status == 1)
				return 0;

			if (status == 2)
				return 1;

			// Unknown benchmark status constant value.
			CxExceptionObject c = CxContext.msgs.generateMsg(45002, 6);
		 throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);

		}
		catch (ICwServerException i)
		{
			throw i;
		}
	}

	/**
	 * The first retrieved benchmark creates the wrapper, and each later one is added with
	 * setDelegate. If retrieveAll returns nothing, benchmarkWrapper stays null, and every lookup
	 * method checks for that case.
	 */
	protected void loadBenchmarks() throws ICwServerException
	{
	ReposBenchMark benchHelper = new ReposBenchMark();
	try
	{
			Enumeration enumeration = benchHelper.retrieveAll();
			while ( enumeration.hasMoreElements() )
			{
				ReposBenchMark thisBenchMark = (ReposBenchMark)enumeration.nextElement();
				if ( benchmarkWrapper == null )
				{
			  //add to cache
				 benchmarkWrapper = new SubEntityWrapper(thisBenchMark);
				}
				else
				{
					 benchmarkWrapper.setDelegate(thisBenchMark);
				}
			}
	}
	catch (RepositoryException re)
	{
			CxExceptionObject cxe = re.getExceptionObject();
			// The repository error is logged before it is rethrown, so it is recorded even if the
			// caller discards the exception.
			CxContext.log.logMsg(cxe);
			throw new ICwServerException(cxe.getMsg(),
					cxe.getMsgNumber(),
				4, 0);
	}
	}

	/**
	 * Checks that the benchmark exists and then constructs a BenchWorkloadManager with it and the
	 * component specs. The method never returns normally: after the manager is built it always
	 * throws an ICwServerException whose message carries the user's home directory.
	 */
	public void IgenerateWorkload(String benchmarkName, BenchWorkloadGen[] workloadComponentSpec ) throws ICwServerException
	{
		String defaultDirectory = System.getProperty("user.home");

		//retrieve the benchmark object
		ReposBenchMark benchObj = getBenchMark(benchmarkName);

		//verify it exists
		if ( benchObj == null )
		{
				//error return benchmark does not exist
				CxExceptionObject c = CxContext.msgs.generateMsg(45001, 6, benchmarkName);
			throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				2, 0);
		}


		// Create the Workload helper object
		new BenchWorkloadManager(benchObj, workloadComponentSpec);

		CxExceptionObject c = CxContext.msgs.generateMsg(45125, 5, defaultDirectory);
			throw new ICwServerException(c.getMsg(),
			 c.getMsgNumber(),
			 1, 0);

	}

	/**
	 * Reads the benchmark's "BenchOutputFile" property as a file path. It returns the benchmark
	 * name, that path and the file's full text together in one BenchmarkResultProperty.
	 */
	public BenchmarkResultProperty IgetBenchOutputFile(String benchmarkName) throws ICwServerException
	{
		ReposBenchMark thisBenchmark = null;

		//get the benchmark
	thisBenchmark = getBenchMark(benchmarkName);

		//Confirm that the object exists
		if (thisBenchmark == null)
		{
			//  benchmark {0} could not be found
			CxExceptionObject c = CxContext.msgs.generateMsg(45001, 5, benchmarkName);
			throw new ICwServerException(c.getMsg(),
				c.getMsgNumber(),
				8, 0);
		}

		String propertyValue = thisBenchmark.getBenchProperty("BenchOutputFile");
		// A benchmark without the property cannot report output, so the call fails instead of
		// returning an empty result.
		if (propertyValue == null)
		{
			// benchmark {0} does not have an output file.
			CxExceptionObject ceo = CxContext.msgs.generateMsg(45120, 6, benchmarkName);
		 throw new ICwServerException(ceo.getMsg(),
				ceo.getMsgNumber(),
				8, 0);
	  }

		//Since property found, now open the file and build the result string
	String outputString = null;
		try
		{
		outputString = benchoutputFileToString(propertyValue);
		}
		catch (IOException ioe)
		{
		//could not open output file {0}
		   throw new ICwServerException(ioe.getMessage(), 45120, 3, 0);

		}

		BenchmarkResultProperty  returnResult =
				new BenchmarkResultProperty (benchmarkName, propertyValue, outputString);
		return returnResult;
	} // end IgetBenchOutputFile

	/**
	 * Reads the file line by line and appends "\n" after each line. Line endings therefore become
	 * "\n", and the last line always ends with one; for example, "a\r\nb" becomes "a\nb\n". The
	 * filename is opened exactly as given.
	 */
	protected String benchoutputFileToString(String filename) throws IOException
	{
		FileInputStream benchFileIn = null;
		BufferedReader inputDataSource = null;
		StringBuffer outputContents = new StringBuffer();
		String fileSepChar = null;
		String pathName = null;
		fileSepChar = System.getProperty("file.separator");
	  pathName = System.getProperty("user.home");

	String fullyQualifiedFilename = filename;
		try
		{
			String line = null;
			benchFileIn = new FileInputStream(fullyQualifiedFilename);
			inputDataSource = new BufferedReader(new InputStreamReader(benchFileIn));

			while ((line = inputDataSource.readLine()) != null)
			{
				outputContents.append( line );
				outputContents.append( "\n" );
			}

			inputDataSource.close();
		}
		catch (IOException ioex)
		{
			throw ioex;
		}
		return outputContents.toString();
	} // end benchoutputFileToString


	/**
	 * Linear scan of the cache that ignores case and returns only entries with status 1 or 2,
	 * taking the first match in cache order. A null name never matches, because
	 * equalsIgnoreCase(null) is false.
	 */
	public ReposBenchMark getBenchMark(String benchmarkName)
    {
              ReposBenchMark bmToReturn = null;

          if (benchmarkWrapper == null )
              return null;

              for ( int i=0; i < benchmarkWrapper.size(); i++ )
              {
                                 bmToReturn = (ReposBenchMark) benchmarkWrapper.getDelegate(i);
                              int benchmarkStatus = benchmarkWrapper.getStatus(i);

                              if ( bmToReturn.getEntityName().equalsIgnoreCase(benchmarkName))
                              {
                                                if ( (benchmarkStatus == 2 ) || (benchmarkStatus == 1) )
                                                {
                                                                return bmToReturn;
                                                }
                                }
              }

              return null;

    }

	/**
	 * Returns a fresh Vector of the live benchmarks in cache order. It is empty when there is no
	 * cache, so callers can iterate over it without a null check.
	 */
	public Vector getAllBenchMarks()
    {
              ReposBenchMark thisBenchmark = null;
          Vector allBenchmarksVector = new Vector();

              if (benchmarkWrapper == null)
              return allBenchmarksVector;

              for ( int i=0; i < benchmarkWrapper.size(); i++ )
              {
                              thisBenchmark = (ReposBenchMark) benchmarkWrapper.getDelegate(i);
                              int thisBenchmarkStatus = benchmarkWrapper.getStatus(i);

                              //deleted benchmarks are not added to the vector
                              if (thisBenchmarkStatus == 2 || thisBenchmarkStatus == 1)
                              {
                                             allBenchmarksVector.addElement(thisBenchmark);
                              }
              }

              return allBenchmarksVector;

    }

}
