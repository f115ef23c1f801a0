package com.valredor.DataHandlerKit;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
* DataHandlerPool class contains the methods to retrieve, release and garbage collect
* the pool of Data Handlers used to process the read and write invocations.
*/
public class DataHandlerPool {

	static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	// Data Handler Pool, keyed by mime type
	static private Hashtable dataHandlerPoolHashTable;
	
	/**
	 * This is the template table. initializeDataHandlerPool stores a clone of it per mime type, so
	 * each mime type gets its own instance table.
	 */
	static private Hashtable dataHandlerInstancePoolHashTable;
	// Properties needed to manage the pool, keyed by mime type
	static private Hashtable dataHandlerPropertiesHashTable;
	
	/**
	 * This accumulates the Pool child properties of all handlers and is never cleared between
	 * them. Each mime type stores a clone, so a later mime type's entry also holds Pool names from
	 * earlier ones that it does not set itself.
	 */
	static private Hashtable dataHandlerInstancePropertiesHashTable;
	
	// ThreadGroup for the clean up threads
	private static ThreadGroup dataHandlerCleanupThreads;
	/**
	 * The initialize method is responsible for creating the DataHandlerPool and 
	 * initializing properties that were passed in to manage the pool
	 * @param dataHandlerProperties 	Data type: CxProperty [] 
	 * 									This is the CxProperty array of data handler properties	 													
	 * @throws			DataHandlerException 
	 */
	public static void initialize(CxProperty[] dataHandlerProperties) throws DataHandlerException {		
		// For each of the properties, fill the pool and initialize the clean up threads		 
		initializeDataHandlerPool(dataHandlerProperties);
		// This order is required: the pool tables must exist first, and initializeCleanUpThreads
		// reads the properties table filled by this call.
		initializePoolProperties(dataHandlerProperties);
		initializeCleanUpThreads();			
	}
	/**
	 * The cleanup method is responsible for cleanup through 
	 * stopping the clean up threads and nulling the pool instances
	 *
	 */
	public static void cleanup() {		
		//	stop all the clean up threads
		stopCleanUpThreads();
		//  Null the hashtable pool
		dataHandlerPoolHashTable = null;
		//  Null the table that contains the properties
		dataHandlerPropertiesHashTable = null;
	}
	/**
	*	DataHandlerFactory uses this method to get the data handler from pool
	*	input parameters are the mimeType that represents the data format and the properties
	*	Look into the pool to use the data handler or get it from the pool
	*   Data type: CxProperty (App Specific,BO Specific and Common Properties)
	* 	get the instance of usable Data Handler
	*	return null if does not find a usable one
	*   Exception Thrown : DataHandlerException
	*/
	public static synchronized BaseDataHandler getDataHandler(String mimeType, CxProperty invocationProperties) throws DataHandlerException {
		// This stays null when the mime type has no pool, the key has no entry, or the
		// single-threaded vector is empty.
		BaseDataHandler dataHandler = null;
		Hashtable dataHandlerInstanceHashTable = null;
		Vector dataHandlerVector = new Vector();
		// If the pool does have the dataHandlers for the mimetype
		if (dataHandlerPoolHashTable.containsKey(mimeType)) {	
			dataHandlerInstanceHashTable = (Hashtable) dataHandlerPoolHashTable.get(mimeType);
			// Have to find the String for the key to the datahandler instance pool
			// Should be a combination of the mimeType and application specific properties
			String key = new Integer(mimeType.hashCode() + invocationProperties.hashCode()).toString();
			// The key is the decimal string of mimeType.hashCode() +
			// invocationProperties.hashCode(), added in int arithmetic, which wraps on overflow.
			// For example, hashes 10 and 5 give "15", and any other pair summing to 15 shares that
			// entry.
			if (dataHandlerInstanceHashTable.containsKey(key)) {
				Object tempObject = dataHandlerInstanceHashTable.get(key);
				// now get hold of the vector (used for single threaded data handlers)
				if (tempObject.getClass().isInstance(dataHandlerVector)) {
					// A Vector entry holds single-threaded handlers. The one returned is removed,
					// so no other caller gets it until it is released.
					dataHandlerVector = (Vector) tempObject;
					// If there are elements (vector is not empty)
					if (!dataHandlerVector.isEmpty()) {
						// get the element in the vector found at the index 0 (first dataHandler)
						dataHandler = (BaseDataHandler) dataHandlerVector.remove(0);
					}
				} // else the data handler is a shared instance
				else {
					// A shared instance stays in the table and is returned to every caller asking
					// with this key.
					dataHandler = (BaseDataHandler) tempObject;
				}
			}
		}
		return dataHandler;
	}
	/**
	 *	  releaseDataHandler is responsible for releasing the dataHandler instance to
	 *	  the pool for reuse	  
	 * Input parameters are the mimetype, properties , Data handler instance
	 * Data type: CxProperty (App Specific,BO Specific and Common Properties),
	 * put this for the reuse of the object
	 * Exception Thrown: DataHandlerException
	 */
	public static synchronized void releaseDataHandler(String mimeType, CxProperty invocationProperties, BaseDataHandler dataHandler) throws DataHandlerException {
		// the number of data handlers associated with the mimetype that is being released
		int NumberOfHandlers = totalNumberOfDataHandlers(mimeType);
		// max size of pool for this mimeType
		Hashtable popPropHash = (Hashtable) dataHandlerPropertiesHashTable.get(mimeType);
		// retrieve the max pool size
		String maxMsgString = (popPropHash == null) ? null : (String) popPropHash.get("MaxSize");
		// MaxSize must be a decimal integer string, and only mime types that had a Pool property
		// have an entry in this table. The count is taken before adding. With MaxSize 3, a release
		// while 2 handlers are pooled resets and stores the handler, making 3. A release while 3
		// are pooled drops the handler and logs message 39002. Without a MaxSize there is no pool
		// to keep the handler in, so it is not stored.
		if (maxMsgString == null)
			return;
		int max = (new Integer(maxMsgString)).intValue();		
		// if we are below maxSize then poolsize must get larger.  
		if (NumberOfHandlers < max) {
			// Clean the data handler
			dataHandler.reset();
			// reset() has already run at this point, so the stored handler is the cleaned one.
			Hashtable dataHandlerInstanceHashTable = (Hashtable) dataHandlerPoolHashTable.get(mimeType);			
			// Have to find the String for the key to the datahandler instance pool
			// Should be a combination of the mimeType and application specific properties
			String key = new Integer(mimeType.hashCode() + invocationProperties.hashCode()).toString();
			// If the Data Handler instance is a single threaded data handler 
			if (dataHandler.isSingleThreaded()) {
				// If the hashtable is already established put the data handler 
				if (dataHandlerInstanceHashTable.containsKey(key)) {
					// The handler is appended, so getDataHandler, which takes index 0, hands out
					// the longest-pooled one first.
					Vector dataHandlerVector = (Vector) dataHandlerInstanceHashTable.get(key);
					dataHandlerVector.add(dataHandler);
					dataHandlerInstanceHashTable.put(key, dataHandlerVector);
				}
				// If not initilized, initialize the key for the hashtable 
				// and put in the datahandler in the vector
				else {
					Vector dataHandlerVector = new Vector();
					dataHandlerVector.add(dataHandler);
					dataHandlerInstanceHashTable.put(key, dataHandlerVector);
				}

				
			}
			// Else just add the Data Handler instance
			else {
				// Only one shared handler is kept per key; a later release replaces the one stored
				// earlier.
				dataHandlerInstanceHashTable.put(key, dataHandler);
			}
		}	
		// Else the total number of Data Handlers have reached the limit
		else {
			// Message is created and logged
			CxExceptionObject dhExceptionObject = CxContext.msgs.generateMsg(39002, 2, mimeType);			
			// The dropped handler is not stored anywhere.
			CxContext.log.logMsg(dhExceptionObject);

		}		
	}
	
 	/**
	* initializePoolProperties method that initializes the pool and sets the properties
	* to be managed for the respective mime type pool.
 	* method responsible for filling the hash table of the properties for each mime type 
 	* Input properties, Data type: CxProperty []
 	*/	
	private static void initializePoolProperties(CxProperty[] properties) throws DataHandlerException {
		
		// Store the mimeType that is being iterated
		String currentMimeType = null;
		String value = null;
		String name = null;
		
		int numberOfDataHandlerProperties = properties.length;
		// Initializing the hash table with the data types for mime
		dataHandlerPropertiesHashTable = new Hashtable(numberOfDataHandlerProperties);
		// This table is reused across all handlers, so only its clone is stored per mime type.
		dataHandlerInstancePropertiesHashTable = new Hashtable(5);				
		// to iterate the number of data handler properties
		for (int propertyCounter = 0; propertyCounter < numberOfDataHandlerProperties; propertyCounter++) {					
			// the properties of a Data Handler
			CxProperty[] dataHandlerProperties = properties[propertyCounter].getAllChildProps();
						
			if(dataHandlerProperties != null){
				// the properties of a Data Handler
				for (int dataHandlerPropertiesCounter = 0;dataHandlerPropertiesCounter < dataHandlerProperties.length; dataHandlerPropertiesCounter++) {
					name = dataHandlerProperties[dataHandlerPropertiesCounter].getName();
					value = dataHandlerProperties[dataHandlerPropertiesCounter].getFirstValue();
			
					if ("mimeType".equals(name))
						currentMimeType = value;
					// Pool settings attach to the most recent mimeType seen, so mimeType must come
					// before Pool among a handler's children.
					if ("Pool".equals(name)) {
						// get the pool properties for the currentMimeType in order to 
						// know minimum size, maximum size and idle timeout.
						CxProperty[] poolProperties = dataHandlerProperties[dataHandlerPropertiesCounter].getAllChildProps();
						if (poolProperties != null) {
							for (int poolpropCounter = 0;  poolpropCounter < poolProperties.length;  poolpropCounter++) {
								name = poolProperties[poolpropCounter].getName();
								value = poolProperties[poolpropCounter].getFirstValue();
								dataHandlerInstancePropertiesHashTable.put(name,value);
							}
							// The snapshot is stored only when Pool has children. Otherwise the
							// mime type gets no entry here.
							dataHandlerPropertiesHashTable.put(currentMimeType, dataHandlerInstancePropertiesHashTable.clone());	
						}
					}
				}
			}
		}
	}

 	/**
 	* method responsible for initializing the hash table of the pool for each mime type 
 	* Input properties, Data type: CxProperty []		  		 	
 	*/
	private static void initializeDataHandlerPool(CxProperty[] properties) throws DataHandlerException {
		
		String currentMimeType = null;
		String name = null;
		String value = null;
		
		// This creates one empty instance table for each handler property that has children.
		int numberOfDataHandlerProperties = properties.length;
		// Initializing the hashtable that is going to contain the data handler pools
		dataHandlerPoolHashTable = new Hashtable(numberOfDataHandlerProperties);
		// To iterate the number of data handler properties
		for (int propertyCounter = 0; propertyCounter < numberOfDataHandlerProperties; propertyCounter++) {	
			// The properties of a Data Handler
			CxProperty[] dataHandlerProperties = properties[propertyCounter].getAllChildProps();			
			// The properties of a Data Handler
			if(dataHandlerProperties != null){
				// The first property of the dataHandler must be mimeType
				name = dataHandlerProperties[0].getName();
				// A handler's first child property must be mimeType; anything else fails with
				// message 39001, naming the property found.
				value = dataHandlerProperties[0].getFirstValue();
				if ("mimeType".equals(name))	{
					currentMimeType = value;
				}
				else {
					CxExceptionObject dhExceptionObject = CxContext.msgs.generateMsg(39001, 6, name);
					throw new DataHandlerException(dhExceptionObject);
				}							
				dataHandlerInstancePoolHashTable = new Hashtable();
				// Storing a clone keeps each mime type's table separate from the shared template.
				dataHandlerPoolHashTable.put(currentMimeType, dataHandlerInstancePoolHashTable.clone());
			}
		}
	}
	
	/**
	*  Garbage Collection of Pool Entry method that marks and then sweeps
	*  garbage collection of the Pool cleans the pool of the data handlers.
	*  Input parameters are the mimetype of the pool that is going to be cleaned
	*  and the minimum size of the pool
	*/	
	public static synchronized void MarkAndSweepDataHandlerPool(String mimeType, int minimumPoolSize) {
		Hashtable dataHandlerInstanceHashTable = null;		
		Vector dataHandlerVector = new Vector();
		BaseDataHandler dataHandler = null;
		
		// if the for the mimetype is set for the pool
		if (dataHandlerPoolHashTable.containsKey(mimeType)) {	
			dataHandlerInstanceHashTable = (Hashtable) dataHandlerPoolHashTable.get(mimeType);
			// The sweep has two passes. A handler that is not idle is flagged with setIdle. One
			// already flagged is removed, but only while the pool stays above minimumPoolSize.
			for(Enumeration dataHandlerKeys = dataHandlerInstanceHashTable.keys(); dataHandlerKeys.hasMoreElements();) {
				String key = (String)dataHandlerKeys.nextElement();				
				Object tempObject = dataHandlerInstanceHashTable.get(key);
				// now get hold of the vector of single threaded data handlers
				if (tempObject.getClass().isInstance(dataHandlerVector)) {
					dataHandlerVector = (Vector) tempObject;
					// capture the number of dataHandlers in the vector
					int elements = dataHandlerVector.size();
					// Walking from the end means a removal does not shift the indexes still to be
					// visited.
					for (int elementCount = elements-1; elementCount >=0;  elementCount--) {
						// get the element in the vector found at the elementCount
						dataHandler = (BaseDataHandler) dataHandlerVector.elementAt(elementCount);
						// marking and sweeping starts now
						if(dataHandler.isIdle()) {
							// The total is recounted before each removal, so removals stop once it
							// reaches the minimum. With a minimum of 2 and 4 idle handlers, two
							// are removed.
							if(totalNumberOfDataHandlers(mimeType) > minimumPoolSize) {
								// cleaning this
								dataHandlerVector.remove(dataHandler);								
							}
						}	
						// if not idle lets mark so that it can be cleaned next time around
						else {
							dataHandler.setIdle();
						}
					}
				} // else the data handler is a shared instance
				else {
					// A shared handler is removed by deleting its whole key from the table.
					dataHandler = (BaseDataHandler) tempObject;
					if(dataHandler.isIdle()) {
						if(totalNumberOfDataHandlers(mimeType) > minimumPoolSize) {
							// cleaning this
							dataHandlerInstanceHashTable.remove(key);							
						}
					}	
					// if not idle lets mark so that it can be cleaned next time around
					else {
						dataHandler.setIdle();						
					}
				}
			}
		}
		// The count is logged after every run, including for a mime type with no pool, which
		// reports 0.
		CxExceptionObject dhExceptionObject = CxContext.msgs.generateMsg(39002,2,mimeType, ""+totalNumberOfDataHandlers(mimeType));
		CxContext.log.logMsg(dhExceptionObject);	
	}

	/*
	* method that returns the total number of data handlers for the passed in mimetype
	* parameter: Data type: String , Mime type that is specifying the particular pool	
	*
	*/
	public static synchronized int totalNumberOfDataHandlers(String mimeType) {
		// Each Vector contributes its size and each shared handler counts as 1. An unknown mime
		// type or empty vectors give 0.
		int totalHandlers = 0;
		// A hashtable initialized to the data handler instance for each mimetype handlers
		Hashtable dataHandlerInstanceHashTable = null;		
		if (dataHandlerPoolHashTable.containsKey(mimeType)) 	{	
			dataHandlerInstanceHashTable = (Hashtable) dataHandlerPoolHashTable.get(mimeType);		
			for(Enumeration datahandlerKeys = dataHandlerInstanceHashTable.keys(); datahandlerKeys.hasMoreElements();) {
				String key = (String)datahandlerKeys.nextElement();				
				Object tempObject = dataHandlerInstanceHashTable.get(key);
				// count the number of handlers by adding number elements in the vector
				if (tempObject.getClass().isInstance(new Vector())) {
					totalHandlers = totalHandlers + ((Vector) tempObject).size();
				} // else the data handler is a shared instance 
				else {
					totalHandlers = totalHandlers + 1;
				}
			}
		}
		return totalHandlers;
	} //end of totalNumberOfDataHandlers method
	
	/*
	* method to initialize the clean up threads, 
	* for each hashtable of properties create a thread to perform the clean up
	* asynchronously 
	*/
	public static void initializeCleanUpThreads() {
		// Get a new thread group for cleanup threads
		dataHandlerCleanupThreads = new ThreadGroup("CLEANUPTHREADS");
		// get the min size and idle timeout from the properties	
		for(Enumeration mimeTypeKeys = dataHandlerPropertiesHashTable.keys(); mimeTypeKeys.hasMoreElements();) {
			String mimeType = (String)mimeTypeKeys.nextElement();
			Hashtable poolProperties = (Hashtable) dataHandlerPropertiesHashTable.get(mimeType);
			// MinSize and IdleTimeOut must be decimal integer strings. Only mime types with Pool
			// properties get a cleanup thread.
			int minPoolSize = (new Integer((String)poolProperties.get("MinSize"))).intValue();
			long idleTimeOut = (new Integer((String)poolProperties.get("IdleTimeOut"))).longValue();		
			// Create the data handler pool cleanup thread with pool minimum size and idle timeout
			new DataHandlerCleanUpThread(dataHandlerCleanupThreads, mimeType, minPoolSize, idleTimeOut);
		}
	}	
	/*
	* method to stop the clean up threads
	*/
	public static synchronized void stopCleanUpThreads() {
		
		// to get the current active threads
		int threads = dataHandlerCleanupThreads.activeCount();
		// The array is sized from activeCount and then filled by enumerate.
		Thread[] currentActiveCleanUpThreads = new Thread[threads];
		// enumerates and stores them into the thread array; a thread that ended meanwhile is not
		// counted
		threads = dataHandlerCleanupThreads.enumerate(currentActiveCleanUpThreads);
		// interrupts each one of the threads, which ends its sleep loop
		for(int threadCounter = 0; threadCounter < threads; threadCounter++) {
			Thread cleanupthread = currentActiveCleanUpThreads[threadCounter];
			cleanupthread.interrupt();		
		}
	}
} // end class DataHandlerPool
