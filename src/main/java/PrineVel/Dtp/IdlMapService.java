/*
 * Exposes the map service through a remote interface by turning request strings into business
 * objects, calling DtpMapService, and turning the results back into strings, name/type records or
 * attribute records. Failures come back as ICxServerError, carrying a message and a numeric code.
 * Two fields hold state between calls: reposConn, the last connector read from the repository, and
 * mapRef, the last table of map choices. IgetSameSrcBOsMaps only reads mapRef, so it returns an
 * empty array unless IgetAllToBeDeployedMaps, IchooseMap or IgetImplicitMap has run first on this
 * instance. The run-time lookups read the repository only while reposConn is still null, so they
 * reuse whatever connector an earlier call loaded.
 */
package PrineVel.Dtp;

import Collaboration.BusObj;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxHashMap;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.UnableToChooseMapException;
import PrineVel.StringMessage;

import PrideTia.DtpMapAttributes;
import PrideTia.DtpMapNameType;
import PrideTia.ICxServerError;
import PrideTia.IMapServicePOA;

import Server.MapMetaData;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposMercMap;
import Server.RepositoryServices.ReposNativeMapDefinition;

import java.util.Enumeration;

/**
 * This is the IDL interface class to the DTP Map Service.  It will wrap the methods of DtpMapService.
 * All methods throw ICxServerError.
 */
public class IdlMapService extends IMapServicePOA
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  // Special originator value for map testing
  public static final String MAP_TEST_RUN_ORIGINATOR = "Map Tool Test Run";

  /**
   * Table of map entities, replaced by IgetAllToBeDeployedMaps, IchooseMap and IgetImplicitMap.
   * IchooseMap and IgetImplicitMap look it up by the concatenated source BO names, while
   * IgetAllToBeDeployedMaps looks it up by each supported BO name.
   */
  CxHashMap mapRef = null;
  /**
   * Connector read by the last repository lookup. IgetRunTimeBoundMap and
   * IgetRunTimeSameSrcBOsMaps fill it only while it is null, so a later connName passed to them
   * does not replace it.
   */
  ReposConnector reposConn = null;
  

  /**
   * This method will run a specific map... currently there is no check on whether map can be run.
   */
  public String[] IrunSpecificMap(String mapName, String mapType, String[] srcBOstrs, String genBOstr, String initiator)
                      throws ICxServerError
  {
    String[] results = null;
    BusObj[] mapBOs = null;
    
	try 
	{
		 // Both contexts are built fresh for each call, so nothing from an earlier run goes into
		 // this one.
		 CxExecutionContext ctx = new CxExecutionContext();
		 MapExeContext mapCtx = new MapExeContext();
		 // An empty generic string leaves the map context without a generic BO.
		 if (!genBOstr.equalsIgnoreCase(""))
	    {
		   StringMessage strMsg = new StringMessage(genBOstr,true);
		   BusinessObject genBO = new BusinessObject(strMsg);
		   mapCtx.setGenericBO(genBO);
	    }
		mapCtx.setInitiator(initiator);
		ctx.setContext("MAPCONTEXT",mapCtx);
	    // convert srcBOstrs to BOs
		BusObj[] srcBOs = new BusObj[srcBOstrs.length];
		for(int i = 0; i < srcBOstrs.length; i++)
		{
		    StringMessage newStrMsg = new StringMessage(srcBOstrs[i],true);
		    BusinessObject newBO = new BusinessObject(newStrMsg);
		    
		    // Every source BO gets event ids, but only the first one, at index 0, is tagged with
		    // the test-run originator and the initiator.
		    newBO.setObjectEventIds();
		    // Set initial originator and object event id for use in tracking
		    // Only set originator for first BO
		    if( i == 0) {
		    	newBO.updateFlowExecContext(MAP_TEST_RUN_ORIGINATOR, "Map Test Run", initiator);
		    }
		    srcBOs[i] = new BusObj(newBO);
		}
		// The caller names the map and its type, so no map is chosen here.
		mapBOs = DtpMapService.runMap(mapName,mapType,srcBOs,ctx);
		
		// construct results
	    results = new String[mapBOs.length];
	    // Each result is turned back into its string message, so results has the same length and
	    // order as mapBOs.
	    for(int i = 0; i < mapBOs.length; i++)
	    {
	      BusinessObject curBO = mapBOs[i]._getContent();
	      StringMessage curStrMsg = curBO.toStringMessage();
	      results[i] = curStrMsg.toString();
	    }
	}
	catch (InterchangeExceptions CW_e)
	{
	   // Only InterchangeExceptions are turned into ICxServerError, always with code 0; other
	   // exceptions pass through unchanged.
	   throw new ICxServerError(CW_e.getMessage(), 0);
	}
	finally 
	{
		// Runs whether the map finished or threw, so the flow context is cleared on both paths.
		CxContext.unsetFlowContext();
	}

    return results;
  }

  /**
   * This method will run a map...currently there is no check on whether the map can be run.
   */
  public String[] IrunMap(String connName, String[] srcBOstrs, String genBOstr, String initiator)
                      throws ICxServerError
  {
    String[] results = null;
    BusObj[] mapBOs = null;
        
	try 
	{
		 CxExecutionContext ctx = new CxExecutionContext();
		 MapExeContext mapCtx = new MapExeContext();
		 if (!genBOstr.equalsIgnoreCase(""))
	    {
		   StringMessage strMsg = new StringMessage(genBOstr,true);
		   BusinessObject genBO = new BusinessObject(strMsg);
		   mapCtx.setGenericBO(genBO);
	    }
		mapCtx.setInitiator(initiator);
		// Unlike IrunSpecificMap, no map name or type is given. The connector name stored in the
		// map context is the only selector passed besides the BOs.
		mapCtx.setConnName(connName);
		ctx.setContext("MAPCONTEXT",mapCtx);
	    // convert srcBOstrs to BOs
		BusObj[] srcBOs = new BusObj[srcBOstrs.length];
		for(int i = 0; i < srcBOstrs.length; i++)
		{
		    StringMessage newStrMsg = new StringMessage(srcBOstrs[i],true);
		    BusinessObject newBO = new BusinessObject(newStrMsg);
		    
		    newBO.setObjectEventIds();
		    // Set initial originator and object event id for use in tracking
		    // Only set originator for first BO
		    if( i == 0) {
		    	newBO.updateFlowExecContext(MAP_TEST_RUN_ORIGINATOR, "Map Test Run", initiator);
		    }
		    srcBOs[i] = new BusObj(newBO);
		}
		// The overload that takes no map name is used here.
		mapBOs = DtpMapService.runMap(srcBOs,ctx);
		
		// construct results
	    results = new String[mapBOs.length];
	    for(int i = 0; i < mapBOs.length; i++)
	    {
	      BusinessObject curBO = mapBOs[i]._getContent();
	      StringMessage curStrMsg = curBO.toStringMessage();
	      results[i] = curStrMsg.toString();
	    }
	}
	catch (InterchangeExceptions CW_e)
	{
	   throw new ICxServerError(CW_e.getMessage(), 0);
	}
	finally 
	{
		CxContext.unsetFlowContext();
	}

    return results;
  }


  /**
   * Get a list of all maps with a given source and destination BO type.
   */
  public DtpMapNameType[] IgetMapNames(String[] srcBOTypes, String[] destBOTypes) throws ICxServerError
  {

    // search and build maps that match
    Enumeration mapList = null;

    // get all maps from repository
    try {

        // A MetaDataNotFoundException here ends the call with code 0 before any matching is done.
        mapList = EngineGlobals.getAllMaps();

    } catch(MetaDataNotFoundException noMetaData_e) {
        throw new ICxServerError(noMetaData_e.getMessage(), 0);
    }

    CxVector matchingMaps = new CxVector();
    // The requested source and destination types are each reduced to one string, and each map is
    // compared on both strings, ignoring case.
    String srcBONames  = DtpMapService.concatBONames(srcBOTypes);
    String destBONames = DtpMapService.concatBONames(destBOTypes);

    MapMetaData curMap = null;
    String curSrcBONames = null;
    String curDestBONames = null;
    String curMapType = null;
    String curMapVersion = null;

    while(mapList.hasMoreElements())
    {
      curMap = (MapMetaData)mapList.nextElement();
      curSrcBONames = DtpMapService.concatBONames(curMap.getSrcBOs());
      curDestBONames = DtpMapService.concatBONames(curMap.getDestBOs());
      // A map counts only when both its source and its destination strings match.
      if (srcBONames.equalsIgnoreCase(curSrcBONames) && destBONames.equalsIgnoreCase(curDestBONames))
      {
        // both match
        if(curMap instanceof ReposMercMap)
          curMapType = "MercMap";
        else if(curMap instanceof ReposNativeMapDefinition)
          curMapType = "CwMap";
        else
          continue;

        // Maps that are neither ReposMercMap nor ReposNativeMapDefinition were already skipped by
        // the continue above, even when their BO names match.
        curMapVersion = curMap.getVersion();

        DtpMapNameType mapAttr = new DtpMapNameType(curMap.getMapName(), curMapType, curMapVersion);
        matchingMaps.addElement(mapAttr);
      }
    }

    // convert vector to array and return
    DtpMapNameType[] results = new DtpMapNameType[matchingMaps.size()];
    // Copies the matches into an array in the order they were found.
    Enumeration nameList = matchingMaps.elements();
    int index = 0;
    while(nameList.hasMoreElements())
    {
      results[index++] = (DtpMapNameType)nameList.nextElement();
    }

    return results;

  }

  /**
   * Gets the map currently bound at run time for the given source BO types and connector.
   */
  public DtpMapAttributes IgetRunTimeBoundMap(String[] srcBOTypes, String connName) throws ICxServerError
  {

    DtpMapAttributes dtpMapAttrs = null;
    boolean agentSupport = true;

    // srcBOTypes must hold at least one element, because element 0 is read. When reposConn is
    // already set, the repository is not asked and agentSupport stays true.
    if(reposConn == null) {
      ReposConnector connHelper = new ReposConnector();
      try {
          reposConn = connHelper.retrieve(connName);
	      agentSupport = reposConn.isMapped(srcBOTypes[0]);
      } catch(RepositoryException repos_e) {
          throw new ICxServerError(repos_e.getMessage(), 0);
	  }
	}

    try {
		// MapNotFoundException is reported with code 16002 and UnableToChooseMapException with
		// code 16007.
		DtpMapEntity dtpMap = DtpMapService.getCurrentlyBoundMap(srcBOTypes, connName);

		dtpMapAttrs = new DtpMapAttributes(dtpMap.getTheMapName(),
		                                   dtpMap.getMapType(),
		                                   dtpMap.isExplicitlyAssoc(),
		                                   srcBOTypes[0],
		                                   agentSupport);
	}
    catch(MapNotFoundException noMap_e)
    {
      throw new ICxServerError(noMap_e.getMessage(), 16002);
	}
	catch(UnableToChooseMapException chooseMap_e)
	{
	  throw new ICxServerError(chooseMap_e.getMessage(), 16007);
	}

    if (dtpMapAttrs == null) {

        // return the empty DtpmapAttributes instead of null
        dtpMapAttrs = new DtpMapAttributes("", "", false, "", agentSupport);
    }

    return dtpMapAttrs;

  }

  /**
   * Start with a BO Type and look for maps with the same source definition.
   */
  public DtpMapAttributes[] IgetRunTimeSameSrcBOsMaps(String[] srcBOTypes, String connName) throws ICxServerError
  {

    DtpMapAttributes[] results = null;
    boolean agentSupport = true;

    // Same cached lookup as in IgetRunTimeBoundMap: agentSupport reflects isMapped only on the
    // call that first loads reposConn.
    if(reposConn == null) {
      ReposConnector connHelper = new ReposConnector();
      try {
          reposConn = connHelper.retrieve(connName);
	      agentSupport = reposConn.isMapped(srcBOTypes[0]);
      } catch(RepositoryException repos_e) {
          throw new ICxServerError(repos_e.getMessage(), 0);
	  }
	}

    CxVector vecOfMaps = DtpMapService.getSameSrcBOsMaps(srcBOTypes, connName);

    // A null vector from the service becomes an empty array rather than null.
    if(vecOfMaps == null) {
        results = new DtpMapAttributes[0];
        return results;
    }

    int size = vecOfMaps.size();
    results = new DtpMapAttributes[size];
    int i = 0;

    Enumeration mapEnum = vecOfMaps.elements();
    while (mapEnum.hasMoreElements() && i < size) {
        MapMetaData theMap = (MapMetaData) mapEnum.nextElement();
        String mapName = theMap.getMapName();
        String mapType = null;
        // Anything that is not a native definition is labelled MercMap here, whereas IgetMapNames
        // skips such maps.
        if(theMap instanceof ReposNativeMapDefinition)
            mapType = "CwMap";
        else
            mapType = "MercMap";

        // Every entry is reported as not explicitly bound, and the first source type stands in as
        // its BO name.
        boolean explicitlyBound = false;
        results[i++] = new DtpMapAttributes(mapName, mapType, explicitlyBound, srcBOTypes[0], agentSupport);
    }

    return results;

  }

  /**
   * Gets the maps to be deployed for each BO supported by the connector.
   */
  public DtpMapAttributes[] IgetAllToBeDeployedMaps(String connName) throws ICxServerError
  {

    // A null connector yields an empty array before the repository is touched.
    if(connName == null)
        return new DtpMapAttributes[0];

    ReposConnector connHelper = new ReposConnector();

    try {
        // Unlike the run-time lookups, this always reloads reposConn, replacing any cached
        // connector.
        reposConn = connHelper.retrieve(connName);
    } catch(RepositoryException repos_e) {
        throw new ICxServerError(repos_e.getMessage(), 0);
    }

    mapRef = null;
    // mapRef is replaced here, and IgetSameSrcBOsMaps later reads this table; if the refresh
    // returns null, the result is an empty array.
    mapRef = DtpMapService.refreshExplicitlyBoundMaps(reposConn);

    if(mapRef == null) {
        return new DtpMapAttributes[0];
    }

    CxVector supportedBOs = DtpMapService.getSupportedBOsForRunningConnector(connName);

    // One slot per supported BO. Each branch below fills exactly one slot, so no slot is left
    // null.
    DtpMapAttributes[] results = new DtpMapAttributes[supportedBOs.size()];

    Enumeration boEnum = supportedBOs.elements();
    int i = 0;
	boolean agentSupport = true;

    while(boEnum.hasMoreElements()) {

        String specName = (String) boEnum.nextElement();
        // agentSupport is set to the opposite of what isBoAgentSupported returns for this BO.
        agentSupport = !DtpMapService.isBoAgentSupported(connName,specName);

        // Three cases follow: a deployed map gives its real attributes; an undeployed but
        // explicitly associated map gives "<None>" for name and type with explicit set to true;
        // anything else, including no entry at all, gives blanks.
        DtpMapEntity dtpMap = (DtpMapEntity) mapRef.get(specName);
        if(dtpMap != null) {
            if(dtpMap.isDeployed()) {

                results[i++] = new DtpMapAttributes(dtpMap.getTheMapName(),
		                                            dtpMap.getMapType(),
		                                            dtpMap.isExplicitlyAssoc(),
			                                        specName,
                                                    agentSupport);
            } else if(dtpMap.isExplicitlyAssoc()) {
                String name = "<None>";
			 	results[i++] = new DtpMapAttributes(name,
				                                    "<None>",
					                                true,
			                                        specName, agentSupport);

			} else {
                // Set all fields here to blank.
			 	results[i++] = new DtpMapAttributes("",
				                                    "",
					                                false,
			                                        specName, agentSupport);
			}
        } else {

            // Set all fields here to blank.
            results[i++] = new DtpMapAttributes("",
				                                "",
					                            false,
			                                    specName,agentSupport);
        }
    }

    return results;

  }

  /**
   * Choose the Maps to be used at runtime.
   *
   * Accept connector name and a list of supported BOs.
   * Return the attributes of the map chosen for the given source BOs.
   */
  public DtpMapAttributes IchooseMap(String connName, String[] supportedBOs, String[] srcBOs, boolean refresh)
                throws ICxServerError
  {

    boolean agentSupport = true;

    // With a null connName, the reposConn from an earlier call is reused and agentSupport stays
    // true.
    if(connName != null) {
      try {
          ReposConnector reposConnHelper = new ReposConnector();
          reposConn = reposConnHelper.retrieve(connName);
		  agentSupport = reposConn.isMapped(srcBOs[0]);
      } catch(RepositoryException repos_e) {
          throw new ICxServerError(repos_e.getMessage(), 0);
	  }
	}

    // mapRef is rebuilt only when refresh is set or no table exists yet. Otherwise a table built
    // earlier, possibly for other supported BOs, is reused.
    if((refresh) || (mapRef == null)) {
        mapRef = null;
        mapRef = DtpMapService.mapsSelectionProcess(reposConn, supportedBOs);
    }

    CxExceptionObject errMsg = null;

    String key = DtpMapService.concatBONames(srcBOs);

    DtpMapEntity dtpMap = (DtpMapEntity) mapRef.get(key);

    // No entry for these source BOs gives message 16002 with code 16002.
    if(dtpMap == null) {
        errMsg = CxContext.msgs.generateMsg(16002, 6,
                                            key, connName);

        throw new ICxServerError(errMsg.getMsg(), 16002);
    }

    // An undeployed entry that has candidate maps reports them joined by spaces with code 16007;
    // for maps A and B the text is "A B ". Without candidates, message 16002 is sent with code 0.
    if(dtpMap.isDeployed() == false) {

        CxVector vecOfSameSrcBOMaps = dtpMap.getMapsWithSameSrcBOs();

        // that src/dest combination exists
        if(vecOfSameSrcBOMaps != null) {
            Enumeration e = vecOfSameSrcBOMaps.elements();
            CxStringBuffer mapNames = new CxStringBuffer();

            while(e.hasMoreElements()) {

               MapMetaData curMap = (MapMetaData)e.nextElement();
               mapNames.append(curMap.getMapName());
               mapNames.append(" ");

            }

            errMsg = CxContext.msgs.generateMsg(16007,
                                                 10, connName, mapNames.toString());
            throw new ICxServerError(errMsg.getMsg(), 16007);
        }

        errMsg = CxContext.msgs.generateMsg(16002,
                                             6, key, connName);
        throw new ICxServerError(errMsg.getMsg(), 0);
    }

    // Only the first source BO name goes into the attributes.
    DtpMapAttributes dtpMapAttrs = new DtpMapAttributes(dtpMap.getTheMapName(),
                                                        dtpMap.getMapType(),
                                                        dtpMap.isExplicitlyAssoc(),
                                                        srcBOs[0],
                                                        agentSupport);
    return dtpMapAttrs;
  }

  /**
   * Choose the Maps to be used at runtime.
   * Accept connector name and a list of supported and source BOs.
   * Return the attributes of the implicitly bound map for the given source BOs.
   */

  public DtpMapAttributes IgetImplicitMap(String connName, String[] supportedBOs, String[] srcBOs) throws ICxServerError
  {
      // A null srcBOs returns blank attributes with agentSupport false, without touching the
      // repository or mapRef.
      if(srcBOs == null) {
        return new DtpMapAttributes("", "", false, "", false);
      }

      boolean agentSupport = true;
      ReposConnector reposConnHelper = new ReposConnector();

      // A RepositoryException is swallowed here: agentSupport stays true and reposConn keeps its
      // earlier value, which may be null.
      try {
          reposConn = reposConnHelper.retrieve(connName);
		  agentSupport = reposConn.isMapped(srcBOs[0]);
      } catch(RepositoryException repos_e) {
          agentSupport = true;
	  }

	  CxExceptionObject errMsg = null;

    // Clearing mapRef before the rebuild means that if the rebuild throws, mapRef stays null and
    // IgetSameSrcBOsMaps then returns an empty array.
    mapRef = null;

      try {
          mapRef = DtpMapService.mapsSelectionProcess(reposConn, supportedBOs);

      } catch(RuntimeException e) {
          // Any RuntimeException from the selection process is sent as message 12517 with its text
          // and code 0.
          errMsg = CxContext.msgs.generateMsg(12517, 6, e.toString());
          throw new ICxServerError(errMsg.getMsg(), 0);
      }

      String key = DtpMapService.concatBONames(srcBOs);

      DtpMapEntity dtpMap = (DtpMapEntity) mapRef.get(key);

      if(dtpMap == null) {
          // Message 16003 is sent with code 16002 when no entry matches the key.
          errMsg = CxContext.msgs.generateMsg(16003,
                                               6, key, connName);

          throw new ICxServerError(errMsg.getMsg(), 16002);
      }

      if(dtpMap.isDeployed() == false) {

        CxVector vecOfSameSrcBOMaps = dtpMap.getMapsWithSameSrcBOs();
        // that src/dest combination exists
        if(vecOfSameSrcBOMaps != null) {
            Enumeration e = vecOfSameSrcBOMaps.elements();
            CxStringBuffer mapNames = new CxStringBuffer();

            while(e.hasMoreElements()) {

               MapMetaData curMap = (MapMetaData)e.nextElement();
               mapNames.append(curMap.getMapName());
               // Candidate names are joined by commas with a trailing comma; maps A and B give
               // "A,B,".
               mapNames.append(",");

            }

            errMsg = CxContext.msgs.generateMsg(16007,
                                                 10, connName, mapNames.toString());
            throw new ICxServerError(errMsg.getMsg(), 16007);
        }

        errMsg = CxContext.msgs.generateMsg(16002,
                                             6, key, connName);
        throw new ICxServerError(errMsg.getMsg(), 16002);
      }

      String mapName = dtpMap.getTheMapName();
      // Only display <None> so the customer knows what map it was but cannot use it.
      if (mapName != null && mapName.startsWith("<None>")) {
          mapName = "<None>";
      }

      // Unlike IchooseMap, the BO field holds all source names concatenated, not just the first.
      DtpMapAttributes dtpMapAttrs = new DtpMapAttributes(mapName,
                                                          dtpMap.getMapType(),
                                                          dtpMap.isExplicitlyAssoc(),
                                                          DtpMapService.concatBONames(srcBOs),
                                                          agentSupport);

      return dtpMapAttrs;
  }


  /**
   * Lists the maps recorded for these source types in the mapRef left by an earlier call, without
   * reading the repository. A deployed entry with no candidate list is reported as one record for
   * its own map. Missing entries, or undeployed entries with no candidates, give an empty array,
   * and agentSupport is always true.
   */
  public DtpMapAttributes[] IgetSameSrcBOsMaps(String[] srcBOTypes) throws ICxServerError
  {

    DtpMapAttributes[] results = null;

    DtpMapEntity dtpMap = null;
    String key = DtpMapService.concatBONames(srcBOTypes);
	boolean agentSupport = true;

    if(mapRef == null)
        return new DtpMapAttributes[0];

    dtpMap = (DtpMapEntity) mapRef.get(key);

    CxVector vecOfMaps = null;
    if(dtpMap != null)
        vecOfMaps = dtpMap.getMapsWithSameSrcBOs();

    // Return nothing if source not deployed and no other maps available.
    if(dtpMap == null || ((dtpMap.isDeployed() == false) && vecOfMaps == null)) {
        results = new DtpMapAttributes[0];
        return results;
    }

    if(vecOfMaps == null) {
        vecOfMaps = new CxVector(1);
        vecOfMaps.addElement(dtpMap.getTheMap());
    }

    int size = vecOfMaps.size();
    results = new DtpMapAttributes[size];
    int i = 0;

    Enumeration mapEnum = vecOfMaps.elements();
    while (mapEnum.hasMoreElements() && i < size) {
        MapMetaData theMap = (MapMetaData) mapEnum.nextElement();
        String mapName = theMap.getMapName();
        String mapType = null;
        if(theMap instanceof ReposNativeMapDefinition)
            mapType = "CwMap";
        else
            mapType = "MercMap";

        boolean explicitlyBound = false;
        results[i++] = new DtpMapAttributes(mapName, mapType, explicitlyBound, srcBOTypes[0], agentSupport);
    }

    return results;

  }




  /**
   * This method will return a list of all the maps for a given connector and dest BO.
   */
  public DtpMapNameType[] IgetMapsForConnectorDestBO(String connectorName, String destBO) throws ICxServerError
  {
    CxVector mapsVector = null;

    try{
    	// A RuntimeException from the service becomes ICxServerError with code 0.
    	mapsVector = DtpMapService.getMapsForConnectorDestBO(connectorName,destBO);
    } catch(RuntimeException e) {
        throw new ICxServerError(e.getMessage(), 0);
    }

    // construct results from vector
    int vectorSize = mapsVector.size();
    DtpMapNameType[] mapNameArray = new DtpMapNameType[vectorSize];
    for(int i=0; i< vectorSize; i++)
    {
      // Each vector element is cast to DtpMapEntity. Name and type come from the entity, and the
      // version comes from its underlying map metadata.
      mapNameArray[i] =  new DtpMapNameType();
    	DtpMapEntity mapEntity = (DtpMapEntity)mapsVector.elementAt(i);
      mapNameArray[i].mapName = mapEntity.getTheMapName();
      mapNameArray[i].mapType = mapEntity.getMapType();
      // get version from MapMetaData
      mapNameArray[i].version = (mapEntity.getTheMap()).getVersion();
    }
    return mapNameArray;
  }
  
  
}
