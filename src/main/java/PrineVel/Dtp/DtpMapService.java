/*
 * Keeps, per connector, a table that binds each ordered set of source business-object names to the
 * map that should run for them, and runs maps through that table. The static connListWithMaps maps
 * a connector name to a hash whose keys are the space-joined source BO names (concatBONames) and
 * whose values are DtpMapEntity records. findAllMapsForAConnector builds those hashes from engine
 * or repository maps plus the connector's explicit associations, and registerMap and unRegisterMap
 * later patch them. The runMap overloads and both mapBO methods resolve a map and hand it to
 * executeMap, which checks source names, pushes a flow status entry, dispatches to runMercMap or
 * runDLMMap, and pops the entry on return or on any caught exception. A second cache,
 * collabListWithMaps, holds maps per collaboration and port and is refreshed from the engine under
 * the collabMapListInModification lock.
 */
package PrineVel.Dtp;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import Connector.BusObjManager;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.BusinessObject;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxHashMap;
import PrineVel.CxLogging;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.DtpNoElementAtPositionException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.NoNeedToCleanUpXrefOnConsumeFailException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.UnableToChooseMapException;
import PrineVel.Exceptions.VerbNotSetOnBusinessObject;
import PrineVel.FlowExecContext;
import PrineVel.FlowExecStatus;

import DLM.BaseDLM;

import PrideTia.MapsAssociated;

import Server.Engine;
import Server.MapMetaData;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposMercMap;
import Server.RepositoryServices.ReposNativeMapDefinition;

import java.util.Enumeration;
import java.util.Hashtable;

public class DtpMapService
{
  private static final String copyright =
    "(C) Copyright Example Software 1997, 2003.";

  /**
   * Type tags that follow the '$' in an associated-map entry. isTheSameMap and isExplicitBoundMap
   * also use them to classify metadata, so two maps with equal names but different kinds never
   * count as the same map.
   */
  public static final String MERCMAPTYPE = "MercMap";
  public static final String CWMAPTYPE = "CwMap";
  public static final String NONETYPE = "<None>";
  public static final String MAPEXCEPTION = "MapException";
  /**
   * Counter appended to generated ObjectEventId values. copyObjectEventIds reads it into the id
   * text and then increments it.
   */
  private static volatile int IdNum = 0;

  // Store the Connector's map reference as CxHashMap.
  private static CxHashMap connListWithMaps = new CxHashMap();
  /**
   * Second cache, keyed by collaboration name joined to port name (generateKey). Its values map a
   * key made of the direction digits followed by source BO names to a MapMetaData.
   */
  private static CxHashMap collabListWithMaps = new CxHashMap();
  /**
   * Lock object used only by checkMapMetaData while it replaces an outdated entry in
   * collabListWithMaps.
   */
  private static Object collabMapListInModification = new Object();

  /**
   * Scan all configured connectors for Associated Maps.
   */
  public static void assocMapsToConnectors()
    throws CxEngineObjectNotFound
  {
    Engine theEngine = EngineGlobals.getEngine();
    Enumeration connNames = theEngine.getAllConnectors();
    String bomName = null;
    CxHashMap mapRefStorage = null;
    CxVector supportedBOs = null;
    while (connNames.hasMoreElements())
    {
      // Each engine connector name is used both as the key in connListWithMaps and as the
      // repository connector name.
      bomName = (String) connNames.nextElement();

      ReposConnector connRepos;
      ReposConnector connReposHelper = new ReposConnector();
      try
      {
        connRepos = connReposHelper.retrieve(bomName);
      }
      catch (RepositoryException repos_e)
      {
        connRepos = null;
CxContext.log.logMsg(repos_e.getMessage());
      }

      // A fresh empty table is installed before the repository check. A connector whose record
      // could not be read therefore still has an entry, and runMap reports a missing map (16002)
      // for it rather than an unknown connector (16001).
      mapRefStorage = new CxHashMap();
      connListWithMaps.put(bomName, mapRefStorage);
CxContext.log.logMsg (CxContext.msgs.generateMsg (16016, 5, bomName));

      // Only connectors whose repository record was retrieved go on to map discovery.
      if (connRepos == null)
        continue;
      supportedBOs = getSupportedBOs(connRepos);
      // An empty list also results when the repository cannot list the supported specs, because
      // getSupportedBOs logs that failure and returns an empty vector.
      if (supportedBOs.isEmpty())
      {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16018,5, bomName));
        continue;
      }
      // false makes discovery use the maps already loaded in the engine rather than a fresh
      // repository read.
      findAllMapsForAConnector(connRepos, supportedBOs, mapRefStorage, false);
    }
  }

  /**
   * Assoicate maps for the connector. It will set up the map reference
   * for the connector.
   */
  public static void assocMapsToTheConnector (String bomName)
  {
    ReposConnector connRepos;
    ReposConnector connReposHelper = new ReposConnector();
    try
    {
      connRepos = connReposHelper.retrieve(bomName);
    }
    catch (RepositoryException repos_e)
    {
      // On a failed retrieve the unretrieved helper object is used in its place, so the table
      // below is still replaced and the remaining steps still run against it.
      connRepos = connReposHelper;
CxContext.log.logMsg(repos_e.getMessage());
CxContext.log.logMsg (CxContext.msgs.generateMsg (16015, 5, bomName));
    }

    // Replaces any previous table for this connector with an empty one, so all earlier bindings
    // and registrations for it are dropped before the rescan.
    CxHashMap mapRefStorage = new CxHashMap();
    connListWithMaps.put(bomName, mapRefStorage);
CxContext.log.logMsg (CxContext.msgs.generateMsg (16016, 5, bomName));

      CxVector supportedBOs = getSupportedBOs(connRepos);
      if (supportedBOs.isEmpty())
      {
CxContext.log.logMsg (CxContext.msgs.generateMsg (16018, 5, bomName));
        return;
      }
      findAllMapsForAConnector(connRepos, supportedBOs, mapRefStorage, false);
  }

  /**
   * Registers a new or updated map with every connector that supports
   * all of its source and destination BOs.
   * @param newMap Is the MapMetaData object to be registered.
   */
  public static void registerMap (MapMetaData newMap)
  {
    // Only connectors that currently support every source and destination BO of the map are
    // visited; see connsMapBelongs.
    CxVector connNames = connsMapBelongs(newMap);
    // Key into each connector table: the source BO names joined by single spaces. For example,
    // {"Customer","Address"} gives "Customer Address". Order matters, so the same names in another
    // order form a different key.
    String hashKey = concatBONames(newMap.getSrcBOs());
    boolean assocWithAtLeastOneConn = false;
    boolean isBoundByUser = false;
    Enumeration connNamesEnum = connNames.elements();
    while (connNamesEnum.hasMoreElements())
    {
      ReposConnector connReposHelper = new ReposConnector();
      ReposConnector connRepos = null;
      String bomName = (String) connNamesEnum.nextElement();

      try
      {
        connRepos = connReposHelper.retrieve(bomName);
      }
      catch (RepositoryException repos_e)
      {
CxContext.log.logMsg(repos_e.getMessage());
        continue;
      }

      // Returns the existing table with explicit flags reset and reloaded from the repository. It
      // returns null when the connector has no table yet, and such a connector is skipped, so
      // registration never creates a connector table.
      CxHashMap mapRef = refreshExplicitlyBoundMaps(connRepos);
      if (mapRef == null)
      {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16018,5, bomName));
        continue;
      }
      connListWithMaps.remove(bomName);
      connListWithMaps.put(bomName, mapRef);

      // Whether the repository's associated-map entries name newMap with its kind; a user choice
      // overrides automatic selection in every branch below.
      isBoundByUser = isExplicitBoundMap(connRepos, newMap);
      DtpMapEntity curDtpMap = (DtpMapEntity)mapRef.get(hashKey);
      if (curDtpMap != null) // there is one or more registered maps for this connector
      {
        // Case 1: the deployed map has the same name and kind as newMap, so newMap is a new
        // version of it. The entity is pointed at the new metadata, and any older copy in the
        // same-source list is swapped by replaceMap.
        if (curDtpMap.isDeployed() &&
            isTheSameMap(curDtpMap.getTheMap(), newMap))
        { // registered map is to be re-registered with new info
          curDtpMap.setTheMap(newMap);
          curDtpMap.setExplicitAssociation(isBoundByUser);
          assocWithAtLeastOneConn = true;
          replaceMap(curDtpMap.getMapsWithSameSrcBOs(), newMap);
        }
        else // the registered info is not the latest
        {
          // Case 2: a different map is deployed, or none is, but newMap's name and kind already
          // appear in the same-source list. replaceMap swaps in the new metadata and returns true.
          if (replaceMap(curDtpMap.getMapsWithSameSrcBOs(), newMap)) // the same already saved maps
          {
            try
            {
              MapMetaData newlyBoundMap = null;
              // The user's explicit choice wins. Otherwise chooseMap decides, and it succeeds only
              // when the list holds exactly one map.
              if (isBoundByUser)
                newlyBoundMap = newMap;
              else
                newlyBoundMap = chooseMap(curDtpMap.getMapsWithSameSrcBOs());
              curDtpMap.setTheMap(newlyBoundMap);
              curDtpMap.setExplicitAssociation(isBoundByUser);
              // Counts as associated only when the binding now points at newMap itself.
              if (isTheSameMap(newlyBoundMap, newMap))
                assocWithAtLeastOneConn = true;
            }
            catch (UnableToChooseMapException multiMap_e)
            {
// When chooseMap fails, setTheMap is never reached and the entity keeps its previous binding.
CxContext.log.logMsg(multiMap_e.getExceptionObject());
CxContext.log.logMsg(CxContext.msgs.generateMsg(16021,5,
            newMap.getMapName(), hashKey, bomName));
            }
          }
          else // a new one
          {
            // Case 3: newMap is not yet known for these source BOs. It joins the same-source list,
            // which is created on first use.
            CxVector mapsWithSameSrcBOs =
              curDtpMap.getMapsWithSameSrcBOs();
            // A null list means only one map was known so far. It is seeded with the currently
            // bound map, so both candidates are kept.
            if (mapsWithSameSrcBOs == null)
            {
              mapsWithSameSrcBOs = new CxVector();
              mapsWithSameSrcBOs.addElement(curDtpMap.getTheMap());
            }
            mapsWithSameSrcBOs.addElement(newMap);
            curDtpMap.setMapsWithSameSrcBOs(mapsWithSameSrcBOs);
            // An existing explicit association is kept when newMap was not chosen by the user.
            // newMap then stays only as a candidate in the list.
            if (curDtpMap.isExplicitlyAssoc() && !isBoundByUser)
            {
              // no need to call chooseMap(), because one explicit map
              // is registered.
CxContext.log.logMsg(CxContext.msgs.generateMsg(16021,5,
            newMap.getMapName(), hashKey, bomName));
            }
            else
            {
              try
              {
                MapMetaData newlyBoundMap = null;
                // A user binding of newMap wins. Otherwise chooseMap runs over the enlarged list;
                // if it throws, the catch logs 16021 and the binding is left unchanged.
                if (isBoundByUser)
                  newlyBoundMap = newMap;
                else
                  newlyBoundMap = chooseMap(mapsWithSameSrcBOs);
                curDtpMap.setTheMap(newlyBoundMap);
                curDtpMap.setExplicitAssociation(isBoundByUser);
                curDtpMap.setDeployment(true);
                assocWithAtLeastOneConn = true;
              }
              catch (UnableToChooseMapException multiMap_e)
              {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16021,5,
                    newMap.getMapName(), hashKey, bomName));
              }
            }
          }
        }
      }
      else // new one
      {
        // Case 4: no entry exists for these source BOs yet. A new entity binds newMap directly,
        // with no same-source list.
        DtpMapEntity dtpMap = new DtpMapEntity();
        dtpMap.setTheMap(newMap);
        dtpMap.setExplicitAssociation(isBoundByUser);
        mapRef.put(hashKey, dtpMap);
        assocWithAtLeastOneConn = true;
      }
    }

    // Logged when no visited connector ended up bound to newMap, including when no connector
    // supports all of its BOs.
    if (!assocWithAtLeastOneConn)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16022, 5,
      newMap.getMapName()));
    }
  }

  public static void unRegisterMap (MapMetaData theMap)
  {
    String hashKey = concatBONames(theMap.getSrcBOs());
    CxHashMap mapRef = null;
    // Walks every connector table, unlike registerMap, so the map is removed even from connectors
    // that no longer support its BOs.
    Enumeration connNamesEnum = connListWithMaps.keys();
    String connName = null;

    while (connNamesEnum.hasMoreElements())
    {
      connName = (String) connNamesEnum.nextElement();
      mapRef = (CxHashMap)connListWithMaps.get(connName);
      DtpMapEntity curDtpMap = (DtpMapEntity)mapRef.get(hashKey);
      if (curDtpMap == null)
        continue;
      // The map being removed is the bound one. The entry is dropped when it has no alternatives;
      // otherwise the map is taken out of the list and the remaining maps are tried.
      if (curDtpMap.isDeployed() &&
          isTheSameMap(curDtpMap.getTheMap(), theMap))
      {
        CxVector sameSrcBOsMaps = curDtpMap.getMapsWithSameSrcBOs();
        if (sameSrcBOsMaps == null)
        {
          mapRef.remove(hashKey);
        }
        else
        {
          // Cleared first so that, if chooseMap fails below, the entity is left with no bound map
          // rather than the removed one.
          curDtpMap.setTheMap(null);
          deleteMap(sameSrcBOsMaps, theMap);
          // The removed map was the last candidate, so the whole key disappears from this
          // connector's table.
          if (sameSrcBOsMaps.size() == 0)
          {
            sameSrcBOsMaps = null;
            mapRef.remove(hashKey);
            curDtpMap = null;
          }
          else
          {
            // When exactly one alternative is left, chooseMap returns it and it becomes the
            // deployed binding. With more than one, the failure is swallowed and the entity stays
            // without a map.
            try
            {
              curDtpMap.setTheMap(chooseMap(sameSrcBOsMaps));
              curDtpMap.setDeployment(true);
            }
            catch (UnableToChooseMapException multi_e)
            {
            }
          }
        }
      }
      else // the map to unregister is not the deployed one.
      {
        // The removed map is only a candidate, so nothing changes on this connector unless
        // deleteMap finds it in the same-source list.
        CxVector vecOfMapsWithSameSrcBOs = curDtpMap.getMapsWithSameSrcBOs();
        if (!deleteMap(vecOfMapsWithSameSrcBOs, theMap))
          continue;

        // The last candidate is gone, so the entry is dropped. For a NONETYPE entry, a
        // ReposAttribute for the connector's AssociatedMaps with the value "<None>&" plus the key
        // is also deleted; a repository failure there is only logged.
        if (vecOfMapsWithSameSrcBOs.size() == 0)
        {
          vecOfMapsWithSameSrcBOs = null;
          mapRef.remove(hashKey);
          if (NONETYPE.equalsIgnoreCase(curDtpMap.getMapType()))
          {
            ReposAttribute p =
              new ReposAttribute(connName,
                           3,
                           "AssociatedMaps",
                           NONETYPE + "&" + hashKey,
                           0,
                           "", "Connector\"" + connName + "\"");
            try
            {
              p.delete();
            }
            catch (RepositoryException e)
            {
CxContext.log.logMsg(
  CxContext.msgs.generateMsg(16031, 5, e.toString()));
            }
          }
        }
        else
        {
          // Same rule as for the bound map: one remaining candidate becomes the deployed binding,
          // while several leave the binding unchanged.
          try
          {
            curDtpMap.setTheMap(chooseMap(vecOfMapsWithSameSrcBOs));
            curDtpMap.setDeployment(true);

          }
          catch (UnableToChooseMapException multi_e)
          {
          }
        }
      }
    }
  }

  public static void updateRegisterMap(MapMetaData theMap)
  {
  }

  /**
   * Get the currently bound map reference for the provided BOs.
   * @param srcBOs are the names of the source BOs.
   * @param connName is the name of the connector.
   * @return the map reference, which is the same reference, as
   * saved in connectorMap for these BOs.
   */
  public static DtpMapEntity getCurrentlyBoundMap(String[] srcBOs, String connName)
                                        throws MapNotFoundException,
                                               UnableToChooseMapException
  {
    // Uses the same space-joined key as registration, so the source names must be given in the
    // map's declared order.
    String key = concatBONames(srcBOs);
    CxHashMap mapsBoundToConn = (CxHashMap)connListWithMaps.get(connName);
    if (mapsBoundToConn == null)
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16002,6,
         key, connName));
    DtpMapEntity dtpMap = (DtpMapEntity)mapsBoundToConn.get(key);
    if (dtpMap == null)
    {
      throw new MapNotFoundException(CxContext.msgs.generateMsg(16002,6,
         key, connName));
    }
    // An entity that exists but is not deployed is refused. The exception message carries the
    // names from its same-source list.
    if (!dtpMap.isDeployed())
    {
      throw new UnableToChooseMapException(CxContext.msgs.generateMsg(16007,
        6, connName, key, concatMapNames(dtpMap.getMapsWithSameSrcBOs())));
    }

    return dtpMap;
  }

  /**
   * Returns the candidates for a source-BO set on a connector: the stored same-source list itself
   * (the vector held by the entity), or else a one-element vector holding the deployed map. It
   * returns null for an unknown connector, an unknown key, or an undeployed entity with no list.
   */
  public static CxVector getSameSrcBOsMaps(String[] srcBOs, String connName)
  {
    String key = concatBONames(srcBOs);
    CxHashMap mapsBoundToConn = (CxHashMap)connListWithMaps.get(connName);
    if (mapsBoundToConn == null)
      return null;
    DtpMapEntity dtpMap = (DtpMapEntity)mapsBoundToConn.get(key);
    if (dtpMap == null)
      return null;
    CxVector vecOfMaps = dtpMap.getMapsWithSameSrcBOs();
    if (vecOfMaps == null)
    {
      if (!dtpMap.isDeployed())
        return null; // no same srcBos map registered yet.
      vecOfMaps = new CxVector(1);
      vecOfMaps.addElement(dtpMap.getTheMap());
    }

    return vecOfMaps;
  }

  public static CxHashMap refreshExplicitlyBoundMaps(ReposConnector reposConn)
  {
    // Clears the explicit flag on every entity of the connector's table and then reapplies the
    // repository's associated-map entries to that same table. It returns null when the connector
    // has no table.
    CxHashMap thisMapRefs = (CxHashMap) connListWithMaps.get(reposConn.getEntityName());
    if (thisMapRefs == null)
      return null;

    Enumeration deployMapList = thisMapRefs.elements();
    while (deployMapList.hasMoreElements())
    {
      DtpMapEntity curMap = (DtpMapEntity)deployMapList.nextElement();
      curMap.setExplicitAssociation(false);
    }
    // Passing null for the grouping table makes loadExplicitMaps carry over each replaced entity's
    // own same-source list.
    loadExplicitMaps(reposConn, thisMapRefs, null);

    return thisMapRefs;
  }

  /**
   * Rebuilds a connector's table from a repository read of all maps, limited to the given BO names
   * or, when none are given, to the connector's supported specs.
   */
  public static CxHashMap mapsSelectionProcess(ReposConnector reposConn,
                                               String[] supportedBOs)
  {
    CxVector supportedBOList = null;

    if (supportedBOs != null && supportedBOs.length > 0)
    {
      supportedBOList = new CxVector();
      int i = 0;
      while (i < supportedBOs.length)
      {
        supportedBOList.addElement(supportedBOs[i++]);
      }
    }
    else
    {
      if (reposConn == null)
        return null;
      supportedBOList = getSupportedBOs(reposConn);
    }

    String connName = reposConn.getEntityName();
    if (connName == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16015, 5, connName));
      return null;
    }

    // The table object already in connListWithMaps is cleared and refilled rather than replaced,
    // so anyone holding it sees the new contents.
    CxHashMap tempMapRef = (CxHashMap) connListWithMaps.get(connName);
    if (tempMapRef == null)
    {
      tempMapRef = new CxHashMap();
      connListWithMaps.put(connName,tempMapRef);
    }
    else
    {
      tempMapRef.clear();
    }
    // true reads maps from the repository instead of using the engine's loaded set.
    findAllMapsForAConnector(reposConn, supportedBOList, tempMapRef, true);

    return tempMapRef;
  }

  /**
   * Two maps match when the stored one is non-null and both have the same name (case-sensitive)
   * and the same kind, where kind is either native definition or any other class. theMap must be
   * non-null. Example: a native "OrderMap" and a non-native "OrderMap" do not match.
   */
  private static boolean isTheSameMap(MapMetaData curMap, MapMetaData theMap)
  {
    if(curMap != null)
    {
     String newMapType = MERCMAPTYPE;
     String curMapType = MERCMAPTYPE;
     if (theMap instanceof ReposNativeMapDefinition)
       newMapType = CWMAPTYPE;

     if (curMap instanceof ReposNativeMapDefinition)
       curMapType = CWMAPTYPE;

     if (!curMap.getMapName().equals(theMap.getMapName()))
       return false;

     if (!curMapType.equals(newMapType))
         return false;
     return true;
    }
    return false;
  }

  /**
   * Replaces the matching map in the list of maps sharing the same srcBOs.
   */
  private static boolean replaceMap(CxVector sameSrcBOsMaps, MapMetaData newMap)
  {
    // A null list yields false, which registerMap reads as "this map is not yet known for these
    // source BOs".
    if (sameSrcBOsMaps == null)
      return false;
    Enumeration mapEnum = sameSrcBOsMaps.elements();
    MapMetaData curMap = null;
    while (mapEnum.hasMoreElements())
    {
      curMap = (MapMetaData) mapEnum.nextElement();
      if (isTheSameMap(curMap, newMap))
      {
        // Removes the first matching entry and appends newMap at the end, so list order changes.
        // Returning at once keeps the enumeration from being used after the vector was modified.
        sameSrcBOsMaps.removeElement(curMap);
        sameSrcBOsMaps.addElement(newMap);
        return true;
      }
    }
    return false;
  }

  /**
   * Removes the first entry that matches delMap by name and kind and reports whether one was
   * found; a null list gives false.
   */
  private static boolean deleteMap(CxVector sameSrcBOsMaps, MapMetaData delMap)
  {
    if (sameSrcBOsMaps == null)
      return false;
    Enumeration mapEnum = sameSrcBOsMaps.elements();
    MapMetaData curMap = null;
    while (mapEnum.hasMoreElements())
    {
      curMap = (MapMetaData) mapEnum.nextElement();
      if (isTheSameMap(curMap, delMap))
      {
        sameSrcBOsMaps.removeElement(curMap);
        return true;
      }
    }
    return false;
  }

  /**
   * Collects the names of running connectors whose supported-BO hashtable has a key for every
   * source and destination BO of the map. Example: a map from Customer to Order is kept only for
   * connectors that support both names.
   */
  private static CxVector connsMapBelongs(MapMetaData aMap)
  {
    CxVector result = new CxVector();
    String[] inBOs = aMap.getSrcBOs();
    String[] outBOs = aMap.getDestBOs();
    Engine theEngine = EngineGlobals.getEngine();
    Enumeration connNames = theEngine.getAllConnectors();
    String bomName = null;
    BusObjManager bom = null;
    while (connNames.hasMoreElements())
    {
      bomName = (String) connNames.nextElement();
      try
      {
        // Any failure while fetching the connector, such as one the engine cannot return, simply
        // leaves that connector out.
        bom = theEngine.getConnector(bomName);
      }
      catch (Exception e)
      {
        continue;
      }
      Hashtable supportedBOs = bom.getSupportedBOs();
      boolean allBOsInSupportedList = true;
      int i = -1;
      String supportedBO = null;
      while (++i < inBOs.length)
      {
        // Tests the hashtable by key only; its values are not used here.
        if (supportedBOs.get(inBOs[i]) == null)
        {
          allBOsInSupportedList = false;
          break;
        }
      }
      if (allBOsInSupportedList)
      {
        i = -1;
        while (++i < outBOs.length)
        {
          if (supportedBOs.get(outBOs[i]) == null)
          {
            allBOsInSupportedList = false;
            break;
          }
        }
        if (allBOsInSupportedList)
           result.addElement(bomName);
      }
    }

    return result;
  }

  /**
   * Fills mapRef with one entity per source-BO key, using candidate maps whose source and
   * destination BOs are all in supportedBOList. It then applies explicit associations and finally
   * resolves keys that had several candidates.
   */
  private static void findAllMapsForAConnector(ReposConnector reposConn,
                                               CxVector supportedBOList,
                                               CxHashMap mapRef,
                                               boolean fromRepos)
  {
    // Used only in log messages. A null repository connector is allowed, and loadExplicitMaps then
    // does nothing.
    String connName = "Unknown";
    if (reposConn != null)
      connName = reposConn.getEntityName();
    // Temporary grouping of the keys that have two or more candidate maps; keys with a single map
    // live only in mapRef.
    Hashtable mapsWithSameSrcBOs = new Hashtable();
    Enumeration mapList = null;
    try
    {
      if (fromRepos)
        mapList = getAllMapsFromRepos();
      else
        mapList = EngineGlobals.getAllMaps();
    }
    catch (MetaDataNotFoundException noMetaData_e)
    {
// On a metadata or repository failure, mapRef is left exactly as it was when passed in.
CxContext.log.logMsg(noMetaData_e.getMessage());

CxContext.log.logMsg(CxContext.msgs.generateMsg(16015, 6, connName));

      return;
    }
    catch (RepositoryException repos_e)
    {
CxContext.log.logMsg(repos_e.getMessage());
      return;
    }

    // Divide maps according to their BO names
    int i = 0;
    MapMetaData map = null;
    String[] srcBOs = null;
    String[] destBOs = null;
    while (mapList.hasMoreElements())
    {
      map = (MapMetaData) mapList.nextElement();
      srcBOs = map.getSrcBOs();
      destBOs = map.getDestBOs();
      if (!areSupportedBOs(srcBOs, supportedBOList) ||
          !areSupportedBOs(destBOs, supportedBOList))
        continue;
      String hashKey = concatBONames(srcBOs);
      // The second map for a key starts a group seeded with the first one already in mapRef, and
      // later maps are appended to it. Example: maps A, B and C all from Customer leave
      // mapRef["Customer"] bound to A and create the group [A, B, C].
      if (mapRef.containsKey(hashKey))
      {
        CxVector vecOfMapsWithSameSrcBOs = null;
        if (mapsWithSameSrcBOs.containsKey(hashKey))
          vecOfMapsWithSameSrcBOs = (CxVector) mapsWithSameSrcBOs.get(hashKey);
        else
        {
          vecOfMapsWithSameSrcBOs = new CxVector();
          DtpMapEntity preMap = (DtpMapEntity)mapRef.get(hashKey);
          vecOfMapsWithSameSrcBOs.addElement(preMap.getTheMap());
          mapsWithSameSrcBOs.put(hashKey, vecOfMapsWithSameSrcBOs);
        }
        vecOfMapsWithSameSrcBOs.addElement(map);
      }
      else
      {
        DtpMapEntity dtpMap = new DtpMapEntity();

        dtpMap.setTheMap(map);
        mapRef.put(hashKey, dtpMap);
      }
    }

    // Explicit associations run before groups are resolved. Each explicit key is removed from the
    // group table, so the loop below cannot overwrite a user's choice.
    loadExplicitMaps(reposConn, mapRef, mapsWithSameSrcBOs);

    // choose a map for each remaining set of maps with the same srcBOs
    Enumeration enumVecOfKeys = mapsWithSameSrcBOs.keys();
    while (enumVecOfKeys.hasMoreElements())
    {
      String hashKey = (String)enumVecOfKeys.nextElement();
      CxVector vecOfMaps = (CxVector)mapsWithSameSrcBOs.get(hashKey);
      // The groups left here always hold two or more maps, so chooseMap throws. The catch then
      // leaves the new entity undeployed with the full candidate list attached and logs the names.
      DtpMapEntity dtpMap = new DtpMapEntity();
      try
      {
        dtpMap.setTheMap(chooseMap(vecOfMaps));

      }
      catch (UnableToChooseMapException multiMap_e)
      {
        dtpMap.setMapsWithSameSrcBOs(vecOfMaps);
        dtpMap.setDeployment(false);
CxContext.log.logMsg(CxContext.msgs.generateMsg(16007,5,
                   connName, hashKey, concatMapNames(vecOfMaps)));
      }
      // Replaces the entity that bound the group's first map.
      mapRef.put(hashKey, dtpMap);
    }
  }

  /**
   * Applies the connector's associated-map entries to mapRef as explicit bindings. Each entry has
   * the form name$type, or name$type$key for NONETYPE.
   */
  private static void loadExplicitMaps(ReposConnector reposConn,
                                       CxHashMap mapRef,
                                       Hashtable mapsWithSameSrcBOs)
  {
    if (reposConn == null)
      return;
    CxVector assocMapNameList = getAllAssocMaps(reposConn);
    Enumeration assocMapsEnum = assocMapNameList.elements();
    String userChosenMap = null;
    String mapTypeName = null;
    String mapSrcBOName = null;
    while (assocMapsEnum.hasMoreElements())
    {
      DtpSplitString mapNameComponent = new DtpSplitString(
                        (String)assocMapsEnum.nextElement(), "$");
      // Entries that split into fewer than two parts are ignored.
      if (mapNameComponent.getElementCount() < 2)
      {
        continue;
      }

      try
      {
        userChosenMap = mapNameComponent.elementAt(0);
        mapTypeName = mapNameComponent.elementAt(1);
        String key = null;
        DtpMapEntity dtpMap  = new DtpMapEntity();
        // MERCMAPTYPE entries are never bound. The association is logged and removed from the
        // repository connector; a removal failure is only logged.
        if (MERCMAPTYPE.equalsIgnoreCase(mapTypeName))
        {
CxContext.log.logMsg(CxContext.msgs.generateMsg(15011, 5,
                userChosenMap, reposConn.getEntityName()));
          try
          {
            reposConn.deleteAssociatedMap(userChosenMap);
          }
          catch (RepositoryException re)
          {
CxContext.log.logMsg(CxContext.msgs.generateMsg(15012, 1,
        userChosenMap, reposConn.getEntityName(), re.getMessage()));
          }
          continue;
        }
        else if (NONETYPE.equalsIgnoreCase(mapTypeName))
        {
          int mapType = EngineGlobals.MAP_TYPE_NONE;
          // A NONETYPE entry carries its key as the third part and records only the name through
          // setTheNone, binding no metadata. A missing third part raises the position exception
          // caught below.
          key = mapNameComponent.elementAt(2);
          dtpMap.setTheNone(userChosenMap);
        }
        else
        {
          // Any other type is looked up among the engine's native maps and keyed by that map's own
          // source BOs. An unknown name raises MetaDataNotFoundException, caught below, so that
          // entry is skipped.
          int mapType = EngineGlobals.MAP_TYPE_NATIVE_MAPS;
          MapMetaData curMap = EngineGlobals.getMap(userChosenMap, mapType);
          key = concatBONames(curMap.getSrcBOs());
          dtpMap.setTheMap(curMap);
        }
        dtpMap.setExplicitAssociation(true);

        // put returns the entity being replaced. Its same-source list is carried over when no
        // grouping table is given.
        DtpMapEntity oldDtpMap = (DtpMapEntity)mapRef.put(key, dtpMap);
        CxVector setOfMaps = null;
        if (mapsWithSameSrcBOs == null)
        {
          if (oldDtpMap != null)
            setOfMaps = oldDtpMap.getMapsWithSameSrcBOs();
        }
        else
        {
          // With a grouping table, the key's group, if any, moves onto the explicit entity and is
          // removed from the table, so findAllMapsForAConnector will not rebind it.
          setOfMaps = (CxVector)mapsWithSameSrcBOs.get(key);
          mapsWithSameSrcBOs.remove(key);
        }

        // A NONETYPE binding with no known list still keeps the previously bound map as a
        // one-element candidate list, so that map is not lost from the candidates.
        if (NONETYPE.equalsIgnoreCase(mapTypeName) &&
            setOfMaps == null)
        {
          if (oldDtpMap != null)
          {
            MapMetaData currentMap = oldDtpMap.getTheMap();
            if (currentMap != null)
            {
              setOfMaps = new CxVector();
              setOfMaps.addElement (currentMap);
            }
          }
        }
        dtpMap.setMapsWithSameSrcBOs(setOfMaps);
      }
      catch (DtpNoElementAtPositionException pos_e)
      {
CxContext.log.logMsg(pos_e.getMessage());
CxContext.log.logMsg(CxContext.msgs.generateMsg(16015,6,
                                    reposConn.getEntityName()));
      }
      catch (MetaDataNotFoundException meta_e)
      {
CxContext.log.logMsg(meta_e.getMessage());
CxContext.log.logMsg(CxContext.msgs.generateMsg(16015,6,
                                    reposConn.getEntityName()));

      }
    }
  }

  /**
   * Tells whether the connector's associated-map entries name this map with its kind. A name
   * starting with "<None>" counts as NONETYPE, a ReposMercMap as MERCMAPTYPE, and anything else as
   * CWMAPTYPE; name and type both compare ignoring case.
   */
  private static boolean isExplicitBoundMap(ReposConnector reposConn,
                                            MapMetaData theMap)
  {
    if (reposConn == null)
      return false;
    String mapName = theMap.getMapName();
    String mapType = null;
    if (mapName != null && mapName.startsWith(NONETYPE))
    {
      mapType = NONETYPE;
    }
    else if (theMap instanceof ReposMercMap)
    {
      mapType = MERCMAPTYPE;
    }
    else
    {
      mapType = CWMAPTYPE;
    }

    Enumeration assocMapsEnum = reposConn.getAllAssocMaps();
    String userChosenMap = null;
    String mapTypeName = null;
    while (assocMapsEnum.hasMoreElements())
    {
      DtpSplitString mapNameComponent = new DtpSplitString(
                      (String)assocMapsEnum.nextElement(), "$");
      if (mapNameComponent.getElementCount() < 2)
      {
        continue;
      }

      try
      {
        userChosenMap = mapNameComponent.elementAt(0);
        mapTypeName = mapNameComponent.elementAt(1);
        if (userChosenMap.equalsIgnoreCase(mapName) &&
            mapTypeName.equalsIgnoreCase(mapType))
          return true;
      }
      catch (DtpNoElementAtPositionException pos_e)
      {
CxContext.log.logMsg(pos_e.getMessage());
CxContext.log.logMsg(CxContext.msgs.generateMsg(16015,6,
                              reposConn.getEntityName()));
      }
    }
    return false;
  }

  /**
   * Picks the map whose destination BOs all lie in the union of every candidate's destination BOs,
   * throwing if two maps qualify or none does. Because the union is built from the same maps,
   * every map qualifies. The result is therefore the only element of a one-map vector, and any
   * larger or empty vector throws. Example: [A] returns A, while [A, B] throws naming B and A.
   */
  private static MapMetaData chooseMap(CxVector vecOfMaps)
    throws UnableToChooseMapException
  {
    CxVector vecOfAllDestBOs = new CxVector();
    int i = 0;
    Enumeration mapEnum = vecOfMaps.elements();
    while (mapEnum.hasMoreElements())
    {
      MapMetaData curMap = (MapMetaData)mapEnum.nextElement();
      String[] outBOs = curMap.getDestBOs();
      for (i = 0; i < outBOs.length; i++)
      {
        if (!vecOfAllDestBOs.contains(outBOs[i]))
          vecOfAllDestBOs.addElement(outBOs[i]);
      }
    }
    // Map names are appended with no separator and are used only in the 16007 message.
    CxStringBuffer  mapNames = new CxStringBuffer();
    MapMetaData theChosenMap = null;
    mapEnum = vecOfMaps.elements();
    while (mapEnum.hasMoreElements())
    {
      MapMetaData curMap = (MapMetaData)mapEnum.nextElement();
      mapNames.append(curMap.getMapName());
      if(areSupportedBOs(curMap.getDestBOs(),vecOfAllDestBOs))
      {
        if (theChosenMap != null)
          throw new UnableToChooseMapException(CxContext.msgs.generateMsg(
                16006,10, curMap.getMapName(), theChosenMap.getMapName()));
        theChosenMap = curMap;
      }
    }
    // An empty vector ends here with 16007 and an empty source-name text.
    if (theChosenMap == null)
    {
      String srcNames = "";
      if (vecOfMaps.size() > 0)
      {
        MapMetaData theMap = (MapMetaData)vecOfMaps.elementAt(0);
        srcNames = concatBONames(theMap.getSrcBOs());
      }
      throw new UnableToChooseMapException (CxContext.msgs.generateMsg (
      16007, 10, " ", srcNames,
      mapNames.toString()));
    }
    return theChosenMap;
  }

  /**
   * Get all Maps from back-end Repository.
   * @return Enumeration of configured Maps
   */
  private static Enumeration getAllMapsFromRepos()
                        throws RepositoryException
  {
    ReposMercMap mercMapHelper;
    Enumeration retrieveEnum;
    ReposMercMap mercMap;
    ReposNativeMapDefinition nativeMap;

    CxVector allMaps = new CxVector();
    try
    {
      mercMapHelper = new ReposMercMap();
      retrieveEnum = mercMapHelper.retrieve();
      while (retrieveEnum.hasMoreElements())
      {
        mercMap = (ReposMercMap) retrieveEnum.nextElement();
        // Only repository merc map records flagged as configured are kept, while every native map
        // definition is kept; merc maps come first in the result.
        if (mercMap.getIsConfigured())
          allMaps.addElement(mercMap);
      }
      retrieveEnum = ReposNativeMapDefinition.retrieveAll();
      while (retrieveEnum.hasMoreElements())
      {
        nativeMap = (ReposNativeMapDefinition) retrieveEnum.nextElement();
        allMaps.addElement(nativeMap);
      }
    }
    catch (RepositoryException repos_e)
    {
     allMaps = null;
     throw repos_e;
    }

    return allMaps.elements();
  }

  private static String findAllChildObjs(String boName)
  {
    return null;
  }

  /**
   * True when every name is found in the vector by contains. An empty name list gives true.
   */
  private static boolean areSupportedBOs(String[] BOList,
                                         CxVector supportedBOs)
  {
    for (int i = 0; i < BOList.length; i++)
    {
      if(!supportedBOs.contains(BOList[i]))
        return false;
    }

    return true;
  }

  /**
   * This method naively checks whether at least one source BO is
   * not null. This does not guarantee that the list of source BO's
   * contains proper data.
   * @param srcBOs
   *
   */
  private static boolean validateSrcBOs(BusObj[] srcBOs)
  {
    if(srcBOs == null || srcBOs.length <= 0)
    {
      return false;
    }
    else
    {
      // The index advances inside the test, so the loop returns true at the first non-null
      // element. Example: {null, bo} returns true, while {null, null} falls through to false.
      for(int i=0; i< srcBOs.length; )
      {
        if( srcBOs[i++]==null)
        {
          continue;
        }
        else
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Runs the deployed map bound on the context's connector for exactly this ordered set of source
   * BO names.
   */
  public static BusObj[] runMap(BusObj[] srcBOs, CxExecutionContext ctx)
                                         throws MapNotFoundException,
                                                MapFailureException,
                                                CxMissingIDException,
                                                NoNeedToCleanUpXrefOnConsumeFailException
  {
    // Returns null with no map run when the array is empty or holds only nulls.
    if (!validateSrcBOs(srcBOs))
      return null;
    if (ctx == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16025, 6));
      throw new MapNotFoundException(CxContext.msgs.generateMsg(16025, 6));
    }

    // The map context stored under "MAPCONTEXT" supplies the connector whose table is used.
    MapExeContext mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
    if (mapCtx == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16025, 6));
      throw new MapNotFoundException(CxContext.msgs.generateMsg(16025, 6));
    }

    String connName = null;
    connName = mapCtx.getConnName();

    if (connName == null)
    {
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16009, 6,
         concatBONames(srcBOs)));
    }

    String key = concatBONames(srcBOs);
    CxHashMap mapsForThisConn = (CxHashMap)connListWithMaps.get(connName);

    if (mapsForThisConn == null)
    {
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16001,6,
        key, connName));
    }

    DtpMapEntity dtpMap = (DtpMapEntity)mapsForThisConn.get(key);
    if (dtpMap == null)
    {
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16002,6,
        key, connName));
    }

    MapMetaData theMap = null;
    // An undeployed entity is reported as map-not-found even if it still holds a map.
    if (dtpMap.isDeployed())
      theMap = dtpMap.getTheMap();

    if (theMap == null)
    {
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16002,6,
        key, connName));
    }

    return executeMap (theMap, srcBOs, ctx);
  }

  /**
   * Finds a map by source and destination names instead of by a stored binding key, then runs it
   * through executeMap.
   */
  public static BusObj[] runMap(BusObj[] srcBOs, String[] destBONames,
                                CxExecutionContext ctx)
                                         throws MapNotFoundException,
                                                MapFailureException,
                                                CxMissingIDException,
                                                NoNeedToCleanUpXrefOnConsumeFailException
  {
    if (!validateSrcBOs(srcBOs))
      return null;
    String connName = null;
    MapMetaData theMap = null;
    Enumeration mapEnum = null;
    if (ctx == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16025, 6));
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16025, 6));
    }

    MapExeContext mapCtx =
     (MapExeContext)ctx.getContext("MAPCONTEXT");
    if (mapCtx == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16025, 6));
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16025, 6));
    }

    connName = mapCtx.getConnName();

    // Without a connector name, every map loaded in the engine is searched as bare MapMetaData;
    // with one, only that connector's deployed entities are searched.
    if (connName == null)
    {
      try
      {
        mapEnum = EngineGlobals.getAllMaps();
      }
      catch (MetaDataNotFoundException meta_e)
      {
CxContext.log.logMsg(meta_e.getMessage());
        throw new MapNotFoundException (meta_e.getExceptionObject());
      }
    }
    else
    {
      CxHashMap mapsForThisConn = (CxHashMap)connListWithMaps.get(connName);
      if (mapsForThisConn == null)
      {
        throw new MapNotFoundException (CxContext.msgs.generateMsg (16001,6,
          concatBONames(srcBOs), connName));
      }

      mapEnum = mapsForThisConn.elements();
    }

    String inBONames = concatBONames(srcBOs);
    String outBONames = concatBONames(destBONames);
    DtpMapEntity dtpMap = null;

    while (mapEnum.hasMoreElements())
    {
      Object curElem = mapEnum.nextElement();
      MapMetaData curMap = null;
      if (curElem instanceof DtpMapEntity)
      {
        dtpMap = (DtpMapEntity)curElem;
        if (!dtpMap.isDeployed())
          continue;
        curMap = dtpMap.getTheMap();
      }
      else
        curMap = (MapMetaData)curElem;
      String curSrcBONames = concatBONames(curMap.getSrcBOs());
      String curDestBONames = concatBONames(curMap.getDestBOs());

       // exact map needed from n:n or n:1 map.
       if (!inBONames.equalsIgnoreCase(curSrcBONames))
         continue;
       // 1 : 1 map
       if (outBONames.equalsIgnoreCase(curDestBONames))
       {
         // An exact match of the joined destination names, ignoring case, ends the search at once.
         theMap = curMap;
         break;
       }
       // Otherwise the first map whose joined destination text contains the wanted text is kept as
       // a fallback, using a plain substring test. Example: the wanted "Order" is found in "Order
       // OrderLine" and also in "SalesOrder".
       if (theMap == null)
       {
         // 1 : n or n : n map, find any map who can provide a border one
         if (curDestBONames.indexOf(outBONames) != -1)
           theMap = curMap;
       }
    }
    if (theMap == null)
    {
      throw new MapNotFoundException (CxContext.msgs.generateMsg (16003,6,
        inBONames));
    }

    return executeMap (theMap, srcBOs, ctx);
  }

  /**
   * The purpose of this method is to return a vector of the deployed
   * map entities that will result in this BO.
   * @param connName
   * @param destBO
   * @return CxVector
   */
  protected static CxVector getMapsForConnectorDestBO(String connName, String destBO)
  {
    CxVector mapNamesVector = new CxVector();
    CxHashMap mapTable = (CxHashMap)connListWithMaps.get(connName);
    // An unknown connector yields an empty vector, not null.
    if(mapTable == null)
      return mapNamesVector;

    Enumeration destBOElements = mapTable.elements();
    while(destBOElements.hasMoreElements())
    {
      DtpMapEntity mapEntity = (DtpMapEntity)destBOElements.nextElement();
      if(!mapEntity.isDeployed())
    continue;

      MapMetaData mapMetaData = mapEntity.getTheMap();
      String[] destBOs = mapMetaData.getDestBOs();
      for(int i=0; i<destBOs.length; i++)
      {
        // Compared case-sensitively; the break adds each entity at most once even if it produces
        // the BO twice.
        if(destBO.equals(destBOs[i]))
        {
          mapNamesVector.addElement(mapEntity);
          break;
        }
      }
    }
    return mapNamesVector;
  }

  /**
   * Runs a map chosen by name, bypassing the connector tables. A type equal to MERCMAPTYPE,
   * ignoring case, selects engine merc maps; any other text selects native maps.
   */
  public static BusObj[] runMap(String mapName, String mapType,
                                BusObj[] srcBOs,
                                CxExecutionContext ctx)
     throws MapFailureException,
            MapNotFoundException,
            CxMissingIDException,
            NoNeedToCleanUpXrefOnConsumeFailException
  {
    if (!validateSrcBOs(srcBOs))
      return null;
    BusObj[] mappedBOs = null;
    int theMapType = 0;
    if(mapType.equalsIgnoreCase(MERCMAPTYPE))
    {
      theMapType=EngineGlobals.MAP_TYPE_MERC_MAPS;
    }
    else
    {
      theMapType=EngineGlobals.MAP_TYPE_NATIVE_MAPS;
    }

    MapMetaData theMap = null;
    try
    {
      theMap = EngineGlobals.getMap(mapName, theMapType);
    }
    catch (MetaDataNotFoundException meta_e)
    {
CxContext.log.logMsg(meta_e.getMessage());
      throw new MapNotFoundException (meta_e.getExceptionObject());
    }
    return mappedBOs = executeMap (theMap, srcBOs, ctx);
  }

  private static BusObj[] executeMap(MapMetaData theMap,
                                     BusObj[] srcBOs,
                                     CxExecutionContext ctx)
                                        throws MapFailureException,
                                               CxMissingIDException,
                                               NoNeedToCleanUpXrefOnConsumeFailException
  {
    BusObj[] mappedBOs = null;
    BusObj srcBO = null;
    boolean isFlowStatusEntryRemoved = false;

    // check if the BO's for the map are proper
        String[] boNamesInMapDef = theMap.getSrcBOs();
    int index = 0;

        // More sources than the map declares fail at once; fewer are allowed, and only the first
        // ones are compared. Example: a map declared with sources {A, B} accepts {A} or {A, null}
        // but not {A, B, C}.
        if(srcBOs.length > boNamesInMapDef.length)
        {
          throw new MapFailureException (CxContext.msgs.generateMsg (16023,6,
              concatBONames(srcBOs), theMap.getMapName(),
              concatBONames(boNamesInMapDef)));
        }

        while(index < boNamesInMapDef.length && index < srcBOs.length)
        {
          // This check will take care of the scenarios where in 2:1 maps is
          // registered and only source is present.
          if(srcBOs[index] == null)
          {
            index++;
            continue;
          }
          // Names compare position by position, ignoring case, so {B, A} fails for a map declared
          // as {A, B}.
          if(!boNamesInMapDef[index].equalsIgnoreCase(srcBOs[index].getName()))
          {
            throw new MapFailureException (CxContext.msgs.generateMsg (16023,6,
              concatBONames(srcBOs), theMap.getMapName(),
              concatBONames(boNamesInMapDef)));
          }
          //Trace for the BO being processed by the Map
      srcBO = srcBOs[index];

          String srcBOName = srcBO.getName();
          // Trace level 2 writes a start line, and level 3 or higher also writes a dump of the
          // source content.
          if(srcBO.getFlowExecContext().getTraceLevel() == 2)
          {
            CxContext.trace.write(srcBOName, 0,
            theMap.getMapName(), " Starting Mapping of "+theMap.getMapName()+
              " and the Source Business Object is "+srcBOName);

          }
          else if (srcBO.getFlowExecContext().getTraceLevel() >= 3)
          {
            CxContext.trace.write(srcBOName, 0,
       theMap.getMapName(), "Starting Mapping of  "+theMap.getMapName()+
       "  and the Source Business Object is "+srcBOName+
       " and Business Object Dump ", srcBO.getContent().dump());
          }
          srcBOName = null;
          index++;
        }
        // srcBO is now the last non-null source checked above. Its flow context receives the
        // status entry and is later copied, together with its locale, onto the results.
        addFlowExecStatusEntry(srcBO, theMap);
    try
    {
          // Metadata that is neither a merc map nor a native definition runs nothing, and the null
          // mappedBOs is returned as is.
          if (theMap instanceof ReposMercMap)
              mappedBOs = runMercMap ((ReposMercMap)theMap, srcBOs, ctx);
          else if (theMap instanceof ReposNativeMapDefinition)
            mappedBOs = runDLMMap ((ReposNativeMapDefinition)theMap, srcBOs, ctx);

        // The entry is removed before the results are processed, and the flag stops the catch
        // blocks from removing a second entry if tracing or copying below throws.
        removeFlowExecStatusEntry(srcBO);
        isFlowStatusEntryRemoved = true;

        //Trace for the BO being returned by the Map
        if(mappedBOs != null)
        {
          String mappedBOName = null;
          for(int i=0; i< mappedBOs.length; i++)
          {
            if(mappedBOs[i] == null)
            {
              continue;
            }
        FlowExecContext flowCtx = srcBO.getFlowExecContext();
            // Each non-null result takes over the source's flow context and locale, so later
            // tracing and formatting follow the source BO.
            mappedBOs[i].setFlowExecContext(flowCtx);
            mappedBOName = mappedBOs[i].getName();

            // find the locale info
        mappedBOs[i].getContent().setLocale(srcBO.getContent().getLocale());

            if(flowCtx.getTraceLevel() == 2)
            {
              CxContext.trace.write(mappedBOName,0,
                                 theMap.getMapName(),
                                 theMap.getMapName()+" successfully mapped from "+
                                   "Business Object(s) "+concatBONames(srcBOs)+
                                   " to "+mappedBOName);
            }
            else if (flowCtx.getTraceLevel() >= 3)
            {
               CxContext.trace.write(mappedBOName,0,
                                   theMap.getMapName(),
             theMap.getMapName()+" successfully mapped from "+
                                     "Business Object(s) "+concatBONames(srcBOs)+
                                     " to "+mappedBOName+
                                     " and Business Object Dump ",
                                       mappedBOs[i].getContent().dump());
            }
          }
          mappedBOName = null;
        }
        return mappedBOs;
    }
    catch (CxMissingIDException missingID_e)
    {
        if(!isFlowStatusEntryRemoved)
        {
          removeFlowExecStatusEntry(srcBO);
        }
        throw missingID_e;
    }
    catch (MapFailureException mapFail_e)
    {
        if(!isFlowStatusEntryRemoved)
        {
          removeFlowExecStatusEntry(srcBO);
        }
        throw mapFail_e;
    }
    catch (NoNeedToCleanUpXrefOnConsumeFailException noXref_e)
    {
        if(!isFlowStatusEntryRemoved)
        {
          removeFlowExecStatusEntry(srcBO);
        }
        throw noXref_e;
    }
    catch(InterchangeExceptions CW_e)
    {
        // The three declared exceptions pass through unchanged after cleanup, while any other
        // interchange or runtime exception is wrapped in MapFailureException.
        if(!isFlowStatusEntryRemoved)
        {
          removeFlowExecStatusEntry(srcBO);
        }
        throw new MapFailureException (CW_e.getExceptionObject ());
    }
    catch(Exception e)
    {
        if(!isFlowStatusEntryRemoved)
        {
          removeFlowExecStatusEntry(srcBO);
        }
        throw new MapFailureException (CxContext.msgs.generateMsg (16004,6,
    theMap.getMapName(), e.toString()));
    }
  }

  private static BusObj[] runMercMap (ReposMercMap theMap, BusObj[] srcBOs,
                                      CxExecutionContext ctx)
  throws MapFailureException, CxMissingIDException,
         NoNeedToCleanUpXrefOnConsumeFailException
  {
    String initiator = null;
    String connName = "unknown";
    MapExeContext mapCtx;
    // A missing map context or initiator surfaces as NullPointerException. It is logged and
    // replaced by the initiator "Not defined", so the map still runs and connName stays "unknown".
    try
    {
      mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
      initiator = mapCtx.getInitiator();
      // For a CONSUME_FAILED run, a map without consume-fail support throws
      // NoNeedToCleanUpXrefOnConsumeFailException. That exception is outside the catch below, and
      // mapBO turns it into a null result.
      if (initiator.equalsIgnoreCase("CONSUME_FAILED") &&
          !theMap.getConsumeFailSupported())
        throw new NoNeedToCleanUpXrefOnConsumeFailException (
        CxContext.msgs.generateMsg (16005, 5, theMap.getMapName()));
      connName = mapCtx.getConnName();
    }
    catch (NullPointerException nullPtr_e)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16013, 5,
        theMap.getMapName()));
      initiator = "Not defined";
    }

    BusinessObject mappedBO = null;
    BusObjMapping merc = null;

    try
    {
      merc = new BusObjMapping(theMap, ctx);
      // Only the first source BO is mapped; any further sources are ignored.
      mappedBO = merc.map(srcBOs[0]._getContent(), initiator);
    }
    catch(InterchangeExceptions CW_e)
    {
      merc = null;
      throw new MapFailureException (CW_e.getExceptionObject ());
    }

    // A null mapping result fails with the map, source, destination and connector names.
    if (mappedBO == null)
    {
      merc = null;
      throw new MapFailureException (CxContext.msgs.generateMsg (16020, 6,
        theMap.getMapName(), srcBOs[0].getName(), theMap.getDestBusObj(),
        connName));
    }

    merc = null;

    // In the case of Retrieve of a BO,
    // if there is an active backend Map,
    // having a "CxMissingId" literal for any of the Child BO Keys,
    // then we will report an error.
    if (mappedBO.getVerb().equalsIgnoreCase("Retrieve"))
    {
      // Only the result's own top-level attribute values are scanned. A Retrieve result whose
      // attribute value equals the literal "CxMissingId" fails the map with CxMissingIDException.
      int attrCount = mappedBO.getAttrCount();
      for (int k = 0; k < attrCount; k++)
      {
        try
        {
          if ((mappedBO.getAttrValue(k) != null) &&
              (mappedBO.getAttrValue(k).equals("CxMissingId")))
          {
            throw new CxMissingIDException(CxContext.msgs.generateMsg(16012,5,theMap.getMapName()));
          }
        }
        catch (CxObjectNoSuchAttributeException badAttr_e)
        {
CxContext.log.logMsg(badAttr_e.getMessage());
        }
      }
    }

    BusObj[] results = null;
    try
    {
      results = new BusObj[1];
      results[0] = new BusObj(mappedBO);

      return results;
    }
    catch (RunTimeEntityException bo_e)
    {
      // A failure while wrapping the result returns null instead of throwing, and executeMap
      // returns that null.
      return null;
    }
  }

  private static BusObj[] runDLMMap (ReposNativeMapDefinition theMap,
                                     BusObj[] srcBOs,
                                     CxExecutionContext ctx)
     throws MapFailureException, CxMissingIDException,
            NoNeedToCleanUpXrefOnConsumeFailException
  {
    boolean successfulSql = true;
    CxStringBuffer traceString = new CxStringBuffer();

    MapExeContext mapCtx =
      (MapExeContext)ctx.getContext("MAPCONTEXT");
    String initiator = mapCtx.getInitiator();
    // Native maps never run for CONSUME_FAILED; that initiator always ends in
    // NoNeedToCleanUpXrefOnConsumeFailException.
    if ( initiator.equalsIgnoreCase("CONSUME_FAILED"))
      throw new NoNeedToCleanUpXrefOnConsumeFailException (
       CxContext.msgs.generateMsg (16005, 5, theMap.getMapName()));

    // For DELIVERBUSOBJ, the map runs on a copy of the context whose map context has its generic
    // BO cleared. The generic BO is then set again only if the original one contains an object
    // carrying the first source's ObjectEventId.
    if (initiator.equalsIgnoreCase("DELIVERBUSOBJ"))
    {
      BusObj firstSrc = null;
      int numSrc = srcBOs.length;
      for (int i = 0; i < numSrc; i++)
        if (srcBOs[i] != null)
        {
          firstSrc = srcBOs[i];
          break;
        }
      String verb = firstSrc.getVerb();
      CxExecutionContext dummy = ctx.copyOf();
      MapExeContext dummyMEC =
        (MapExeContext)dummy.getContext("MAPCONTEXT");
      dummyMEC.setGenericBO(null);
      BusObj origGenBO = mapCtx.getGenericBO();
      // A CREATE with no original generic BO fails the map before it runs.
      if (origGenBO == null && verb != null &&
          verb.equalsIgnoreCase("CREATE"))
        throw new MapFailureException(
          CxContext.msgs.generateMsg(16026, 6, theMap.getMapName()));
      // a NullPointer exception may be generated in the case of
      // a back-end Map attempting to update a BO generated in the back-end
      if (origGenBO != null)
        setCorrespondingGenericObject(firstSrc.getContent(),
          origGenBO.getContent(), dummyMEC);
      // From here on, the trace level reads and the DLM call use the copied context.
      ctx = dummy;
    }

    BusObj[] results = null;
    Engine theEngine = EngineGlobals.getEngine();
    BaseDLM dlmMap = null;

    try
    {
      String entryPoint = theMap.getDLMMethodName();

      dlmMap = theEngine.getDLM(theMap.getDLMName());

      // see if we need to adjust the tracelevel before we call
      // into the map
      int mapTraceLevel = dlmMap.getTraceLevel();
      mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
      int mapCtxTraceLevel = mapCtx.getTraceLevel();
      // The map context's trace level is raised to the DLM's level when the DLM's is higher, and
      // never lowered.
      if (mapTraceLevel > mapCtxTraceLevel)
      {
        // if the dlm says we should trace more, the map context
        // needs to match because going forward other pieces of
        // technology use the tracelevel from the map context
        // processing
        mapCtxTraceLevel = mapTraceLevel;
        mapCtx.setTraceLevel(mapTraceLevel);
      }

      // Level 1 or more logs each incoming name with its ObjectEventId, and level 5 or more also
      // logs each object's full text.
      if (mapCtxTraceLevel >= 1)
      {
        // trace information regarding the incoming objects
        traceString.delete(0, traceString.length());
        traceString.append("Passing the following objects into map ");
        traceString.append (theMap.getMapName());
        traceString.append (" : ");

        for (int bonum = 0; bonum < srcBOs.length; bonum++) {
        if (srcBOs[bonum]!= null) {
        traceString.append (srcBOs[bonum].getName());
                                traceString.append (" ");
        traceString.append("with ObjecteventId");
                                traceString.append (" ");
        traceString.append(getObjectEventId(srcBOs[bonum]));
                                traceString.append(" ");
        }
        }
        CxContext.log.logMsg (traceString.toString());
      }

      if (mapCtxTraceLevel >= 5)
      {
        // if deep tracing, then dump the objects
        for (int bonum = 0; bonum < srcBOs.length; bonum++)
          if (srcBOs[bonum] != null)
            CxContext.log.logMsg (srcBOs[bonum].toString());
      }

      // MAP EXECUTES HERE
      results = (BusObj[] )dlmMap.executeMethod (entryPoint, srcBOs, ctx);

      if ((mapCtxTraceLevel >= 1) && (results != null))
      {
        // trace information regarding the objects returned by the map
        traceString.delete(0, traceString.length());
        traceString.append ("Getting the following objects from map " +
        theMap.getMapName() + " : ");
        for (int bonum = 0; bonum < results.length; bonum++)
          if (results[bonum] != null) {
          traceString.append (results[bonum].getName());
          traceString.append (" ");
          traceString.append ("with ObjecteventId");
                                traceString.append(" ");
          traceString.append(getObjectEventId(results[bonum]));
                                traceString.append (" ");}
        CxContext.log.logMsg (traceString.toString());
      }

      if ((mapCtxTraceLevel >= 5) &&
          (results != null))
      {
        // dump the returned objects
        for (int bonum = 0; bonum < results.length; bonum++)
          if (results[bonum] != null)  CxContext.log.logMsg (results[bonum].toString());
      }
    }
    catch (CxMissingIDException missingID_e)
    {
      throw missingID_e;
    }
    catch (NoNeedToCleanUpXrefOnConsumeFailException noConsumeFail_e)
    {
      throw noConsumeFail_e;
    }
    catch (CwDBConnectionException cwDBConn_e)
    {
      // Every wrapped failure marks the run unsuccessful, so the finally block ends the DLM's
      // implicit transaction with false.
      successfulSql = false;
      throw new MapFailureException (cwDBConn_e.getExceptionObject ());
    }
    catch (DtpConnectionException dtpConn_e)
    {
      successfulSql = false;
      throw new MapFailureException (dtpConn_e);
    }
    catch (RunTimeEntityException cwRunTime_e)
    {
      successfulSql = false;
      throw new MapFailureException (cwRunTime_e);
    }
    catch (CxEngineObjectNotFound noEngObj_e)
    {
      successfulSql = false;
      throw new MapFailureException (noEngObj_e.getExceptionObject ());
    }
    catch (InterchangeExceptions CW_e)
    {
      successfulSql = false;
      throw new MapFailureException (CW_e.getExceptionObject ());
    }
    catch (Exception e)
    {
      successfulSql = false;
      throw new MapFailureException (CxContext.msgs.generateMsg (16004, 6,
        theMap.getMapName (), CxLogging.getExceptionString(e)));
    }
    finally
    {
      // Runs after success or failure: the DLM's implicit transaction is ended with the success
      // flag and its connections are released. The inner finally always hands the DLM back to the
      // engine.
      try
      {
        if(dlmMap!= null)
        {
          try
          {
            dlmMap.implicitEndDBTransaction (
              6,
              successfulSql);
            dlmMap.implicitReleaseDBConnections();
            dlmMap.releaseRelConnection(successfulSql);
          }
          finally
          {
            dlmMap.implicitReleaseDBConnections();
            theEngine.releaseDLM (dlmMap);
          }
        }
      }
      catch (CwDBConnectionException cwDBConn_e)
      {
        throw new MapFailureException (cwDBConn_e.getExceptionObject ());
      }
      catch (DtpConnectionException sql_e)
      {
        throw new MapFailureException (sql_e.getExceptionObject ());
      }
      // no need to release engine object not found exception here
      catch (CxEngineObjectNotFound noEngObj_e) {}
    }

    // Reached only on success. The first non-null source's ObjectEventId, created if missing, is
    // copied onto every returned BO.
    copyObjectEventIds (srcBOs, results);
    return results;
  }

  /**
   * Uses the single given source name as the table key, so only single-source bindings are found.
   * Returns the bound map's destination names without checking deployment, or null when the
   * context, table, entry or map is missing.
   */
  public static String[] getDestBONames(String srcBOName, CxExecutionContext ctx)
  {
    String connName = null;
    try
    {
      MapExeContext mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
      connName = mapCtx.getConnName();
    }
    catch (NullPointerException nullPtr_e)
    {
CxContext.log.logMsg (CxContext.msgs.generateMsg (16009, 6, srcBOName));
      return null;
    }

    CxHashMap mapsForThisConn = (CxHashMap)connListWithMaps.get(connName);
    if (mapsForThisConn == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16001, 6, srcBOName,
        connName));
      return null;
    }

    DtpMapEntity dtpMap = (DtpMapEntity)mapsForThisConn.get(srcBOName);
    if (dtpMap == null)
    {
      return null;
    }
    MapMetaData theMap = dtpMap.getTheMap();
    if (theMap == null)
      return null;
    return (theMap.getDestBOs());
  }

  public static String getDestBOName(String srcBOName, CxExecutionContext ctx)
  {
    String[] destBONames = getDestBONames(srcBOName, ctx);
    if (destBONames == null)
      return null;
    // Only the first destination name is returned.
    return destBONames[0];
  }

  /**
   * Collects the source names of every deployed map on the connector that produces destBOName,
   * compared ignoring case. Names from several maps are concatenated in table order and may
   * repeat.
   */
  public static String[] getSrcBONames(String destBOName,
                                       CxExecutionContext ctx)
  {
    String connName = null;
    try
    {
      MapExeContext mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
      connName = mapCtx.getConnName();
    }
    catch (NullPointerException nullPtr_e)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg(16010, 6,
                                 "DtpMapService.getsrcBONames()"));
      return null;
    }

    CxHashMap mapsForThisConn = (CxHashMap)connListWithMaps.get(connName);
    if (mapsForThisConn == null)
    {
CxContext.log.logMsg(CxContext.msgs.generateMsg (16011, 6, connName));
      return null;
    }

    MapMetaData theMap = null;
    CxVector srcBONames = new CxVector();
    // Get all maps.

    Enumeration mapEnum = mapsForThisConn.elements();
    while (mapEnum.hasMoreElements())
    {
      DtpMapEntity dtpMap = (DtpMapEntity)mapEnum.nextElement();
      // NONETYPE entries are skipped.
      if (NONETYPE.equalsIgnoreCase(dtpMap.getMapType()))
        continue;

      if (dtpMap == null)
        return null;
      if (!dtpMap.isDeployed())
        continue;
      theMap = dtpMap.getTheMap();
      // A deployed entity without a map aborts the whole search with null.
      if (theMap == null)
        return null;

      String[] outBONames = theMap.getDestBOs();
      int i = 0;

      while (i < outBONames.length)
      {
        if (!destBOName.equalsIgnoreCase(outBONames[i++]))
          continue;

        // find the desination BO, get its src BOs.
        String[] inBONames = theMap.getSrcBOs();
        for (int j = 0; j < inBONames.length; j++)
          srcBONames.addElement(inBONames[j]);
        break; /* Since outs are unique in a map */
      }
    }

    String[] srcBONameList = new String[srcBONames.size()];
    srcBONames.copyInto(srcBONameList);
    return srcBONameList;
  }

  /**
   * Looks up by the single given source name and returns the entity's map name without checking
   * deployment; it returns null when any lookup step is missing.
   */
  public static String getTheMapName(String srcBOName, CxExecutionContext ctx)
  {
    String connName = null;
    try
    {
      MapExeContext mapCtx =
       (MapExeContext)ctx.getContext("MAPCONTEXT");
      connName = mapCtx.getConnName();
    }
    catch (NullPointerException nullPtr_e)
    {
     return null;
    }

    CxHashMap mapsForThisConn = (CxHashMap)connListWithMaps.get(connName);
    if (mapsForThisConn == null)
    {
      return null;
    }

    DtpMapEntity dtpMap = (DtpMapEntity)mapsForThisConn.get(srcBOName);
    if (dtpMap == null)
    {
      return null;
    }
    return dtpMap.getTheMapName();
  }

  /**
   * A null element, an absent source, has no name and appears as null in the text.
   */
  public static String concatBONames(BusObj[] BOs)
  {
    String[] BONames = new String[BOs.length];
    for (int i = 0; i < BOs.length; i++)
      if (BOs[i] != null)
        BONames[i] = BOs[i].getName();
    return concatBONames(BONames);
  }

  /**
   * Joins names with single spaces and trims the ends. For example, {"A","B"} gives "A B" and an
   * empty array gives "". This text is the key in every connector table.
   */
  public static String concatBONames(String[] strs)
  {
    CxStringBuffer  concatBuf = new CxStringBuffer();
    for (int i = 0; i < strs.length; i++)
    {
      concatBuf.append (strs[i]);
      concatBuf.append (" ");
    }
    return concatBuf.toString().trim();
  }

  /**
   * Used only in messages; each name is followed by a space, including the last.
   */
  public static String concatMapNames(CxVector vecOfMaps)
  {
    CxStringBuffer mapNames = new CxStringBuffer();
    MapMetaData theMap = null;

    Enumeration enumeration = vecOfMaps.elements();
    while (enumeration.hasMoreElements())
    {
      theMap = (MapMetaData) enumeration.nextElement();
      mapNames.append(theMap.getMapName());
      mapNames.append(" ");
    }
    return mapNames.toString();
  }

      /**
       * Upper-cases the names, insertion-sorts them into a vector and joins them with no
       * separator. Example: {"b","A"} becomes [B], then "A" is placed at position 0, giving "AB".
       */
      public static String sortAndConcatBONames(String[] strs) {
 CxVector sorted = new CxVector();

         int i=0;
     while(i<strs.length)
     {
       String curStr = strs[i].toUpperCase();
             if (i==0) {
                 sorted.insertElementAt(curStr, 0);
        i++;
        continue;
       } else {
                  int pos = 0;
                  int vec_size = sorted.size();
                  if (curStr.compareTo((String)sorted.elementAt(vec_size - 1)) >= 0) {
                    sorted.insertElementAt(curStr, vec_size);
        i++;
        continue;
                  }
                  while (pos<vec_size) {
                      if (curStr.compareTo((String)sorted.elementAt(pos)) <= 0) {
        sorted.insertElementAt(curStr, pos);
        break;
              }
                      pos++;
                  }
             }
       i++;
           }
         if (sorted.size() != strs.length) {
             return null;
         }
     CxStringBuffer  concatBuf = new CxStringBuffer();

     for (i = 0; i < strs.length; i++) {
          concatBuf.append(sorted.elementAt(i));
     }
     return concatBuf.toString();
   }

  /**
   * Returns the names of the business object specs in the connector's repository record. A
   * repository failure is logged and yields an empty vector, which callers treat like a connector
   * with no supported BOs.
   */
  public static CxVector getSupportedBOs(ReposConnector connRepos)
  {
    CxVector boNameVec = new CxVector();
    String specName = null;
    Enumeration theBOSList = null;
    try
    {
      theBOSList = connRepos.getSupportedBusObjSpecs();
    }
    catch (RepositoryException repos_e)
    {
CxContext.log.logMsg(repos_e.getMessage());
CxContext.log.logMsg (CxContext.msgs.generateMsg (16015, 6,
        connRepos.getEntityName()));
      return boNameVec;
    }
    while (theBOSList.hasMoreElements())
    {
      specName = (String)theBOSList.nextElement();
      boNameVec.addElement(specName);
    }
    return boNameVec;
  }

  /**
   * False when the engine cannot return the connector; otherwise the connector itself answers.
   */
  public static boolean isBoAgentSupported(String connName, String boName)
  {
     BusObjManager bom = null;
     Engine theEngine = EngineGlobals.getEngine();
     try
     {
       bom = theEngine.getConnector(connName);
     }
     catch (Exception e)
     {
       return false;
     }
     return bom.isBoAgentSupported(boName);
  }

  /**
   * Collects the values of the running connector's supported-BO hashtable, whereas connsMapBelongs
   * tests its keys. Both an unavailable connector and a null table give an empty vector.
   */
  public static CxVector getSupportedBOsForRunningConnector(String connectorName)
  {
    CxVector boNameVec = new CxVector();
    BusObjManager bom = null;
    Engine theEngine = EngineGlobals.getEngine();
    String specName = null;
    Enumeration theBOSList = null;
        try
        {
      bom = theEngine.getConnector(connectorName);
        }
        catch (Exception e)
        {
      return boNameVec;
        }
    Hashtable ht = bom.getSupportedBOs();
    if (ht == null)
    {
      return boNameVec;
    }
    theBOSList = ht.elements();

    while (theBOSList.hasMoreElements())
    {
      specName = (String)theBOSList.nextElement();
      boNameVec.addElement(specName);
    }
    return boNameVec;
  }

  /**
   * Copies the connector's associated-map entries into a vector so loadExplicitMaps can walk them.
   */
  private static CxVector getAllAssocMaps(ReposConnector connRepos)
  {
    CxVector assocMapNames = new CxVector();

    Enumeration assocMapEnum = connRepos.getAllAssocMaps();
    while (assocMapEnum.hasMoreElements())
    {
      String mapNameType = (String)assocMapEnum.nextElement();
      assocMapNames.addElement(mapNameType);
    }
    return assocMapNames;
  }

  /**
   * Maps one BO for a connector through the connector tables. It builds a fresh MAPCONTEXT with
   * initiator, connector and locale, runs the bound map by source key, or by destination name when
   * one is given, and returns the first non-empty result.
   */
  public static BusinessObject mapBO(String connName, BusinessObject cwBO,
                       BusinessObject inBO, String destBOName, String mappingType)
    throws MapFailureException,
           MapNotFoundException,
           CxMissingIDException,
           VerbNotSetOnBusinessObject
  {
    MapExeContext mapCtx = new MapExeContext();
    mapCtx.setInitiator(mappingType);
    mapCtx.setConnName(connName);

    if ( inBO.getLocale() != null )
      mapCtx.setLocale(inBO.getLocale() );

    // For these initiators, cwBO is recorded as the original request BO in the map context.
    if (mappingType.equalsIgnoreCase("DELIVERBUSOBJ") ||
        mappingType.equalsIgnoreCase("SUBSCRIPTION_DELIVERY") ||
        mappingType.equalsIgnoreCase("SUBSCRIPTION_DELIVERY") ||
        mappingType.equalsIgnoreCase("CONSUME") ||
        mappingType.equalsIgnoreCase("CONSUME_FAILED") ||
        mappingType.equalsIgnoreCase("ACCESS_RETURN_REQUEST"))
      mapCtx.setOriginalRequestBO(cwBO);

    CxExecutionContext cwCtx =  new CxExecutionContext();
    cwCtx.setContext("MAPCONTEXT", mapCtx);

    BusinessObject mappedObj = null;
    BusObj[] srcBO = new BusObj[1];
    BusObj[] mapResults = null;
    try
    {
      srcBO[0] = new BusObj(inBO);

      if(destBOName == null)
      {
        mapResults = runMap(srcBO,cwCtx);
      }
      else
      {
        String[] destBONames = new String[1];
        destBONames[0] = destBOName;
        mapResults = runMap (srcBO, destBONames, cwCtx);
      }
      int index = 0;

      // Results whose content is empty are skipped. If every result is empty, mappedObj stays null
      // and 16000 is raised below.
      while(index < mapResults.length)
      {
        mappedObj = mapResults[index]._getContent();
        if(mappedObj.isEmptyObject())
        {
          index++;
          mappedObj = null;
        }
        else
        {
          break;
        }
      }

    }
    catch (MapNotFoundException noMaps_e)
    {
      throw noMaps_e;
    }
    catch (MapFailureException mapFail_e)
    {
      throw mapFail_e;
    }
    catch (NoNeedToCleanUpXrefOnConsumeFailException noConsumeFail_e)
    {
      // A consume-fail run that the map does not handle yields null instead of an error.
      return null;
    }
    catch (CxMissingIDException missingId_e)
    {
      throw missingId_e;
    }
    catch(RunTimeEntityException genMap_e)
    {
      throw new MapFailureException (genMap_e.getExceptionObject ());
    }

    if (mappedObj == null)
    {
      throw new MapFailureException (
        CxContext.msgs.generateMsg (16000, 6,
          getTheMapName(srcBO[0].getName(), cwCtx), srcBO[0].getName(),
          getDestBOName(srcBO[0].getName(), cwCtx), connName));
    }

    String verb = mappedObj.getVerb();
    // A mapped BO without a verb is refused with the map's name.
    if(verb == null || verb.equals(""))
    {
      throw new VerbNotSetOnBusinessObject(
          CxContext.msgs.generateMsg (16024, 6, mappedObj.getName(),
          getTheMapName (srcBO[0].getName(), cwCtx)));
    }
    mappedObj.setLocale(mapCtx.getLocale());
    return mappedObj;
  }

  /**
   * Gives the results the same ObjectEventId as the first non-null source, creating one on that
   * source when it has none.
   */
  private static void copyObjectEventIds (BusObj[] srcBOs, BusObj[] results)
  {
    BusObj firstSrc = null;
    int numSrcs = srcBOs.length;
    for (int i = 0; i < numSrcs; i++)
    {
      if (srcBOs[i] != null)
      {
        firstSrc = srcBOs[i];
        break;
      }
    }
    if (firstSrc == null)
      return;
    String objectEventId = null;
    try
    {
      objectEventId =
        (String) firstSrc.get("ObjectEventId");
    }
    catch (CollaborationException ce)
    {
      return;
    }
    if (objectEventId == null)
    {
      // A generated id joins the source content text, the thread name, the current milliseconds
      // and the counter with underscores, in the form content_thread_millis_counter.
      CxStringBuffer newIDBuf = new CxStringBuffer();
      newIDBuf.append (firstSrc.getContent ().toString ());
      newIDBuf.append ("_");
      newIDBuf.append (Thread.currentThread().getName());
      newIDBuf.append ("_");
      newIDBuf.append (System.currentTimeMillis());
      newIDBuf.append ("_");
      newIDBuf.append (IdNum);
      objectEventId = newIDBuf.toString();
      IdNum++;
      try
      {
        firstSrc.setWithCreate ("ObjectEventId",
                       objectEventId);
      }
      catch (CollaborationException ce)
      {
        // Any failure while setting the id ends the method silently, leaving the results
        // unchanged.
        return;
      }
    }
    // the map may return no objects
    if (results == null)
      return;
    int numResults = results.length;
    for (int i = 0; i < numResults; i++)
    {
      if (results[i] != null)
      {
        try
        {
          results[i].setWithCreate ("ObjectEventId",
                                    objectEventId);
        }
        catch (CollaborationException ce)
        {
          // A failure on one result stops the loop, so later results keep whatever id they had.
          return;
        }
      }
    }
  }

  /**
   * Reads inBO's ObjectEventId, which is null if the attribute is missing, and searches
   * potentialGenBO for a BO with the same id.
   */
  public static void setCorrespondingGenericObject (BusinessObject inBO,
                                                    BusinessObject potentialGenBO,
                                                    MapExeContext mec)
  {
    String objectEventId = null;
    try
    {
      objectEventId =
      (String)inBO.getAttrValue ("ObjectEventId");
    }
    catch (CxObjectNoSuchAttributeException consae) {}
    setCorrespondingGenericObject (objectEventId, potentialGenBO, mec);
  }
  /**
   * Trace helper. It returns the id, the text "null" when the id is null or a single blank, or a
   * failure text after logging, so tracing never throws.
   */
  private static String getObjectEventId(BusObj bo)
  {
      String obj_event_id;
      try
      {
          obj_event_id =         (String)bo.get("ObjectEventId");
      if(" ".equals(obj_event_id) ||obj_event_id==null)
           obj_event_id = "null";
      }
     catch(Throwable e){
         obj_event_id =  "look up for objecteventid failed  "  ;
         CxContext.log.logMsg (CxContext.msgs.generateMsg (80243, 6, e.toString()));
    }
     return obj_event_id;
  }

  /**
   * Depth-first search of potentialGenBO and its object-typed attributes, of single or multiple
   * cardinality, for the first BO whose ObjectEventId equals the given id. The match is stored as
   * mec's generic BO.
   */
  public static void setCorrespondingGenericObject (String objectEventId,
                                                    BusinessObject potentialGenBO,
                                                    MapExeContext mec)
  {
    String potentialObjEventId = null;
    try
    {
      potentialObjEventId =
        (String)potentialGenBO.getAttrValue ("ObjectEventId");
    }
    catch (CxObjectNoSuchAttributeException consae) {}
    // A null id never matches, because equals(null) is false.
    if (potentialObjEventId != null && potentialObjEventId.equals (objectEventId))
    {
      mec.setGenericBO (potentialGenBO);
      return;
    }

    for (Enumeration attrEnum = potentialGenBO.getSpecFor ().getAttributeList ();
         attrEnum.hasMoreElements ();)
    {
      CxObjectAttr currAttr = (CxObjectAttr) attrEnum.nextElement ();
      if (currAttr.isObjectType ())
      {
        if (currAttr.isMultipleCard ())
        {
          CxObjectContainer container = null;
          try
          {
            container = (CxObjectContainer) potentialGenBO.getAttrValue (
                                                currAttr.getName ());
          }
          catch (CxObjectNoSuchAttributeException consae) {
              continue;
          }
          if (container != null)
          {
            for (Enumeration childList = container.getObjectList ();
                 childList.hasMoreElements ();)
            {
              BusinessObject currChild = (BusinessObject) childList.nextElement ();
              if (currChild != null)
              {
                setCorrespondingGenericObject (objectEventId, currChild, mec);
                // The search stops as soon as mec holds a generic BO, so callers clear it first,
                // as runDLMMap does.
                if (mec.getGenericBO () != null)
                  return;
              }
            }
          }
        }
        else
        {
          BusinessObject child = null;
          try
          {
            child = (BusinessObject) potentialGenBO.getAttrValue (
                                                      currAttr.getName ());
          }
          catch (CxObjectNoSuchAttributeException consae) {
              continue;
          }
          if (child != null)
          {
            setCorrespondingGenericObject (objectEventId, child, mec);
            if (mec.getGenericBO () != null)
              return;
          }
        }
      }
    }
  }
  // Maps publish methods

  public final static void registerMapsForCollabPort (String collabName,
                                                      String portName,
                                                      MapsAssociated[] mapArray)
    throws MetaDataNotFoundException
  {
    String hashKey = null;
    Engine theEngine = null;
    int length = mapArray.length;
    CxHashMap mapRefStorage = new CxHashMap();

    // An empty array leaves any existing table for the port untouched. Otherwise the new table is
    // installed before it is filled, so a missing map leaves the entries added so far in place.
    if (length > 0)
    {
      hashKey = generateKey(collabName, portName);

      collabListWithMaps.put(hashKey, mapRefStorage);

      theEngine = EngineGlobals.getEngine();
    }

    for (int i = 0; i < length; i++)
    {
      MapsAssociated tempMapAssociation = mapArray[i];
      String mapName = tempMapAssociation.MapName;
      int mapType = tempMapAssociation.MapType;
      MapMetaData tempMapData = theEngine.getMap(mapName, mapType);
      if (tempMapData == null)
      {
         throw new MetaDataNotFoundException(CxContext.msgs.generateMsg(
                  30013, 6, mapName));
      }
      String[] srcBoNames = tempMapData.getSrcBOs();
      // Key made of the direction digits followed by all source names; see generateBoKey.
      String boKey = generateBoKey(srcBoNames, tempMapAssociation.DirectionOfMap);

      mapRefStorage.put(boKey, tempMapData);

    }

  }

  /**
   * Plain concatenation with no separator; for example, "Sync" and "In" give "SyncIn".
   */
  private static String generateKey(String collabName, String portName)
  {
    return (collabName + portName);
  }

  /**
   * Direction digits followed by the source names with no separator. For example, direction 1 with
   * {"A","B"} gives "1AB". getMapForCollabPort builds its lookup key the same way from a single
   * name text.
   */
  private static String generateBoKey(String[] srcBoNames, int directionOfMap)
  {
     int length = srcBoNames.length;
     String rtnString = null;
       rtnString = String.valueOf(directionOfMap);
     for (int i = 0; i < length; i++)
     {
       rtnString = (rtnString + srcBoNames[i]);
     }

     return rtnString;
  }

  /**
   * Returns the cached map for a port, direction and source name after checkMapMetaData refreshes
   * it against the engine. It returns null when there is no table or no entry.
   */
  public final static MapMetaData getMapForCollabPort(String collabName,
                                               String portName, String srcBoName,
                                               int directionOfMap)
        throws MetaDataNotFoundException
  {

     String hashKey = generateKey(collabName, portName);
     CxHashMap tableEntry = (CxHashMap)collabListWithMaps.get(hashKey);

     if (tableEntry == null)
     {
       return null;
     }

     String key = ( String.valueOf(directionOfMap)+srcBoName);
     MapMetaData tempData = (MapMetaData) tableEntry.get(key);

     if (tempData == null)
     {
       return null;
     }

     MapMetaData actualData = checkMapMetaData( collabName, portName,
                                                               srcBoName,
                                                               directionOfMap,
                                                               tempData);

     return actualData;
  }

  /**
  * Returns the engine's current metadata for the cached map. If the cached
  * entry for the collaboration port is outdated, it is replaced with the
  * engine's metadata under the 'collabMapListInModification' lock.
  *
  * @param collabName
  * @param portName
  * @param boName
  * @param directionOfMap
  * @param tempData
  */
  private static MapMetaData checkMapMetaData( String collabName, String portName,
                                        String boName, int directionOfMap,
                                               MapMetaData tempData )
    throws MetaDataNotFoundException
  {
       String mapName = tempData.getMapName();
       int mapType = 0;

       if (tempData instanceof ReposMercMap)
       {
         mapType = EngineGlobals.MAP_TYPE_MERC_MAPS;
       }
       else if (tempData instanceof ReposNativeMapDefinition)
       {
         mapType = EngineGlobals.MAP_TYPE_NATIVE_MAPS;
       }
       else
       {
         // Metadata of any other class returns null, so getMapForCollabPort reports no map.
         return null;
       }

       Engine theEngine = EngineGlobals.getEngine();
       MapMetaData fromEngineMetaData = null;
       fromEngineMetaData = theEngine.getMap(mapName,mapType);
       if (fromEngineMetaData == null)
       {
         return null;
       }
       // Compared by identity: the cached object is current only if it is the very object the
       // engine returns now.
       if (tempData == fromEngineMetaData)
       {
         return tempData;
       }

       synchronized(collabMapListInModification)
       {
          // Re-read under the lock, so that if another thread has already stored the engine's
          // object, that object is returned without another write.
          MapMetaData inCollabList = getMapForCollabPortFromList(collabName, portName, boName, directionOfMap);
          if (inCollabList == fromEngineMetaData)
          {
            return inCollabList;
          }

          // The key is rebuilt from the cached map's own source names, so the entry replaced is
          // the one registerMapsForCollabPort created for that map.
          String[] srcBoNames = tempData.getSrcBOs();
          String boKey = generateBoKey(srcBoNames, directionOfMap);
          String keyForCollabAndPortName = generateKey(collabName, portName);
          CxHashMap refHashTable = (CxHashMap)collabListWithMaps.get(keyForCollabAndPortName);

          refHashTable.put(boKey, fromEngineMetaData);

          return fromEngineMetaData;
       }

  }

  private final static MapMetaData getMapForCollabPortFromList(String collabName,
                                                               String portName,
                                                               String srcBoName,
                                                               int directionOfMap)
  {

     String hashKey = generateKey(collabName, portName);
     CxHashMap tableEntry = (CxHashMap)collabListWithMaps.get(hashKey);
     if (tableEntry == null)
     {
       return null;
     }
     String key = ( String.valueOf(directionOfMap)+srcBoName );
     return (MapMetaData) tableEntry.get(key);
  }

  /**
   * Runs the given metadata directly through executeMap without any connector table, and returns
   * the first non-empty result with the context's locale.
   */
  public static final BusinessObject mapBO(String ownerName,
                                    MapMetaData mapData,
                                    BusinessObject origBO,
                                    BusinessObject srcBo,
                                    String initiator)
                  throws InterchangeExceptions
  {
    MapExeContext mapCtx = new MapExeContext();
    mapCtx.setInitiator(initiator);
    mapCtx.setConnName(ownerName);
    mapCtx.setOriginalRequestBO(origBO);
    if ( srcBo.getLocale() != null )
    {
      mapCtx.setLocale( srcBo.getLocale() );
    }
    CxExecutionContext cwCtx = new CxExecutionContext();
    cwCtx.setContext("MAPCONTEXT", mapCtx);

    BusObj[] srcBusObj = new BusObj[1];
    srcBusObj[0] = new BusObj(srcBo);
    BusObj[] rtnObjs = executeMap(mapData,srcBusObj,cwCtx);

    BusinessObject mappedObj = null;
    int index = 0;

    while(index < rtnObjs.length)
    {
      mappedObj = rtnObjs[index]._getContent();
      if(mappedObj.isEmptyObject())
      {
        index++;
        mappedObj = null;
      }
      else
      {
        break;
      }
    }

    // Every result empty, or none returned, ends in an InterchangeExceptions naming the map's
    // first destination BO.
    if (mappedObj == null)
    {
      throw new InterchangeExceptions (
        CxContext.msgs.generateMsg (16000, 6,
        mapData.getMapName(), srcBo.getName(), mapData.getDestBOs()[0], " "));
    }

    String verb = mappedObj.getVerb();
    if(verb == null || verb.equals(""))
    {
      throw new VerbNotSetOnBusinessObject(
          CxContext.msgs.generateMsg (16024, 6, mappedObj.getName(),
                                      mapData.getMapName()));
    }

    if (mappedObj != null )
    {
       mappedObj.setLocale(mapCtx.getLocale());
    }
    return mappedObj;
 }

 public final static void clearMapEntriesForCollab(String collabName, String portName)
 {

   String key = generateKey(collabName, portName);
   // After removal, getMapForCollabPort returns null for this collaboration and port.
   collabListWithMaps.remove(key);

 }

  /**
   * This method adds a new Map Execution status to the FlowExecContext of the
   * corresponding source BO.
   */
  public static void addFlowExecStatusEntry(BusObj srcBO, MapMetaData theMap)
  {
    // The entry gets the current milliseconds as its start time and the type "NativeMap" for every
    // map. The updated context is published through CxContext.setFlowContext, and failures are
    // only logged.
    try
    {
          FlowExecContext flowCtx = srcBO.getFlowExecContext();
      long startDateTime = System.currentTimeMillis();
      String mapType = "NativeMap";
      flowCtx.addFlowExecStatusEntry(new FlowExecStatus(theMap.getMapName(), mapType, startDateTime));

          CxContext.setFlowContext(flowCtx);
    }
    catch(FlowExecContextException e)
    {
          CxContext.log.logMsg(e.getExceptionObject());
    }
  }

  /**
   * This removes the Map Execution status entry from the FlowExecContext
   * of the corresponding source BO.
   */
  public static void removeFlowExecStatusEntry(BusObj srcBO)
  {
    try
    {
      FlowExecContext flowCtx = srcBO.getFlowExecContext();

          // Pops only the newest entry, so every add must be paired with exactly one remove. A
          // missing context or an empty stack is ignored.
          if(flowCtx!= null && !flowCtx.isFlowExecStatusStackEmpty())
          {
            flowCtx.removeLastFlowExecStatusEntry();
                CxContext.setFlowContext(flowCtx);
          }
    }
    catch(FlowExecContextException e)
    {
          CxContext.log.logMsg(e.getExceptionObject());
    }
  }


} // DtpMapService
