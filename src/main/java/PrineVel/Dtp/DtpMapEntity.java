package PrineVel.Dtp;

import PrineVel.CxVector;

import Server.MapMetaData;
import Server.RepositoryServices.ReposMercMap;

/***
  The DtpMapEntity class holds the ReposMercMap/CwMap meta data
  for the purpose of request/response MAP association.
***/
public class DtpMapEntity
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   // hold either a ReposMercMap or a CwMap instance
   private MapMetaData theMap = null;
   // set to true if this map needs to be associated explicitly
   // to a connector
   private boolean explicitlyAssoc = false;
   // set to true if this map has been tick for deployment
   private boolean isBeingDeployed = true;
   // map name of the map (MercMap and CwMap)
   private String mapName = null;
   // map type
   private String mapType = null;
   // maps that take in the same source business object
   private CxVector mapsWithSameSrcBOs = null;

   /**
    * Sets the MapMetaData instance.
    *
    * @param map - either a ReposMercMap or CwMap instance.
    * theMap - held in this class is the actual map objects.
    * mapName - is the name of the map.
    * mapType - is the type of map - merc or cwmap
    * A null map clears the name and type and sets
    * isBeingDeployed and explicitlyAssoc to false.
    */
   public void setTheMap(MapMetaData map)
   {
      // A null map marks a removal: name and type are cleared and both flags become false.
      if (map == null)
      {
         theMap = null;
         mapName = null;
         mapType = null;
         // user is trying to remove a map
         isBeingDeployed = false;
         explicitlyAssoc = false;
         return;
      }
 
      // A non-null map leaves the deployment and association flags as they were.
      theMap = map;
      // save the name
      mapName = map.getMapName();
      // Every map that is not a ReposMercMap is labelled "CwMap".
      if (map instanceof ReposMercMap)
      {
         mapType = "MercMap";
      }
      else
      {
         mapType = "CwMap";
      }
   }

   /**
    * Sets the theMap field of this class to null and the rest
    * of it's fields as indicated below.  In other words, type
    * of map is <None>
    *
    * @param name - the name of this theNone object.
    * theMap - set to null indicating no map is present.
    * mapName - is set to the name of this theNone object.
    * mapType - is set to "<None>".
    * isBeingDeployed - is set to "false".
    * explicitlyAssoc - is set to "true".
    */
   public void setTheNone(String name)
   {
      // A None entry keeps a name but has no map and is never deployed.
      theMap = null;
      mapName = name;
      mapType = "<None>";
      isBeingDeployed = false;
      explicitlyAssoc = true;
   }

   /**
    * Returns a MapMetaData instance or null.
    */
   public MapMetaData getTheMap()
   {
      return theMap;
   }

   /**
    * Sets the name of the map if theMap has not already be set.
    * If theMap has been set then the name is not changed; it
    * returns true if theName matches the stored map name
    * (ignoring case) and false otherwise.
    *
    * @param theName - name of the map that was passed in
    */
   public boolean setTheMapName(String theName)
   {
      // Without a map, the name is stored. Once a map is set, the name is only compared, never
      // changed, and a null theName then throws.
      if (theMap == null)
      {
         // save the name
         mapName = theName;

         // it's ok, you may have this written
         return true;
      }

      // compare given name with what is stored
      if (! theName.equalsIgnoreCase(mapName))
      {
        // it's not ok, set the name first before
        // calling setTheMap()
        return false;
      }

      // it's ok, names match
      return true;
   }

   /**
    * Returns the name of the map that is set previously
    */
   public String getTheMapName()
   {
      // return map name
      return mapName;
   }

   /**
    * Sets the type of the map if theMap has not yet been set
    *
    * @param type - the type of map
    */
   public boolean setMapType(String type)
   {
      // Once a map is set, the type is only compared with "MercMap" or "CwMap", ignoring case.
      if (theMap == null)
      {
         // save the type
         mapType = type;

         // you can set the type even if map
         // has not been set
         return true;
      }

      // compare given type with what is stored
      if (! type.equalsIgnoreCase(mapType))
      {
         // map type mismatch,
         return false;
      }

      // map type match
      return true;
   }

   /**
    * Returns the type of map.
    */
   public String getMapType()
   {
      return mapType;
   }

   /**
    * Sets to true or false if this map is going to be deployed.
    */
   public void setDeployment(boolean deployed)
   {
      isBeingDeployed = deployed;
   }

   /**
    * Returns true if this map is going to be deployed and false if not.
    */
   public boolean isDeployed()
   {
      return isBeingDeployed;
   }

   /**
    * Sets explicity to true if user must explicity associate the map
    * to the connector.
    */
   public void setExplicitAssociation(boolean expl)
   {
      explicitlyAssoc = expl;
   }

   /**
    * Returns true if explicit association is required.
    */
   public boolean isExplicitlyAssoc()
   {
      return explicitlyAssoc;
   }

   public void setMapsWithSameSrcBOs(CxVector maps)
   {
      // The vector is stored as given, so later changes by the caller show through the getter.
      mapsWithSameSrcBOs = maps;
   }

   public CxVector getMapsWithSameSrcBOs()
   {
      return mapsWithSameSrcBOs;
   }

}
