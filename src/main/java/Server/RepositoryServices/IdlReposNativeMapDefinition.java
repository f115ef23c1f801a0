/*
 * Exposes a repository native map definition over CORBA by forwarding each I-prefixed operation to
 * a wrapped ReposNativeMapDefinition delegate and turning repository exceptions into
 * ICxServerError or ICwServerException. The delegate is passed in directly, created from instance
 * attributes or looked up by name and version. Operations that hand out sub-objects (properties,
 * DLM info, DLM methods, enumerations) wrap the repository object in an Idl servant, register it
 * through OrbObjActivator and narrow the result to a reference. Operations that take such
 * references back resolve them to servants through the root POA. Static printMap helpers write
 * instance attributes to the log or standard output.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IModelDLMMethod;
import PrideTia.IModelDLMMethodHelper;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.IReposNativeMapDLMInfoHelper;
import PrideTia.IReposNativeMapDefinitionPOA;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.VersionRelatedInformation;

import Server.Engine;
import Server.IdlStringEnumeration;
import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Contains all the operations and attributes of ReposNativeMapDefinition.
 */

public class IdlReposNativeMapDefinition extends IReposNativeMapDefinitionPOA {
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  
   /**
    * Line prefixes used by printMap; each is followed directly by its value, so a map named X
    * prints as a tab, name, two tabs, then = X.
    */
   public static final String NATIVE_MAP_HEADER = "NATIVE MAP";
   public static final String NATIVE_MAP_NAME= "\tname\t\t= ";    
   public static final String NATIVE_MAP_VERSION= "\tversion\t\t= ";
   public static final String NATIVE_MAP_ISFROZEN= "\tisFrozen\t= ";
   public static final String NATIVE_MAP_DLM_NAME="\tdlmName\t\t= ";
   public static final String NATIVE_MAP_DLM_VERSION=  "\tdlmVersion\t= ";
   public static final String NATIVE_MAP_DLM_METHOD= "\tdlmMethod\t= ";
   public static final String NATIVE_MAP_STRING = "Native Map";
   public static final String SPACE_STRING= " ";
   public static final String APOSTROPHE_S= "'s";

   /**
    * Repository object that every operation forwards to; a constructor sets it and getDelegate
    * returns it, and IgetInstanceAttributes checks it for null.
    */
   private ReposNativeMapDefinition delegate = null;

   public IdlReposNativeMapDefinition(ReposNativeMapDefinition delegate) {
      this.delegate = delegate;
   }
   
   
   /**
    * Creates a new repository entry from the name and version in the attributes, then applies all
    * attributes through IsetInstanceAttributes so name, version info and DLM info land on the new
    * delegate.
    */
   public IdlReposNativeMapDefinition(NativeMapInstanceAttributes instanceAttributes) throws ICxServerError {
      try {
          this.delegate = ReposNativeMapDefinition.createInstance(instanceAttributes.name, instanceAttributes.versionInfo.version);
      } catch (InterchangeExceptions e) {
          // Creation failures keep their original message number.
          throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
      }
      IsetInstanceAttributes(instanceAttributes);
   }    
   
   /**
    * Wraps an existing definition found by name and version; a failed lookup is rethrown as
    * ICwServerException with the trailing arguments 4 and 0.
    */
   public IdlReposNativeMapDefinition(NativeMapId map) throws ICwServerException {
      try {
          delegate = ReposNativeMapDefinition.findInstance(map.name, map.version);
      } catch(InterchangeExceptions e) {
         throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
      }
   }    
   
   /**
    * @param status int
    */
   public void IsetStatus(int status) {
      delegate.setStatus(status);
   }

   /**
    * @return int
    */
   public int IgetStatus() {
      return delegate.getStatus();
   }

   /**
    * @param map NativeMapId
    */
   public void IloadMap(NativeMapId map) throws ICxServerError {
      // Acts on the map named in the argument, not necessarily on this delegate; any exception,
      // checked or runtime, becomes ICxServerError with message number 0.
      try {
         Engine cwEngine= EngineGlobals.getEngine();
         cwEngine.loadMap(map.name, map.version);
      } catch (Exception e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
   }

   /**
    * @param map NativeMapId
    */
   public void IunloadMap(NativeMapId map) throws ICxServerError {
      try {
         Engine cwEngine= EngineGlobals.getEngine();
         // Passes false as the third argument, whereas Isave makes the same call with true.
         cwEngine.unloadMap(map.name, map.version, false);
      } catch (Exception e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
   }

   /**
    * @param map NativeMapInstanceAttributes
    */
   public void IsetInstanceAttributes(NativeMapInstanceAttributes map) throws ICxServerError {
      // Applies name, then version info, then DLM info; if a later setter throws, the earlier
      // values are already on the delegate.
      IsetName(map.name);
      IsetVersionInfo(map.versionInfo );
      IsetDLMInfo(map.dlmInfo);
   }
    
   /**
    * @return NativeMapInstanceAttributes
    */
   public NativeMapInstanceAttributes IgetInstanceAttributes() throws ICxServerError {
      // Returns null when no delegate is wrapped; otherwise the DLM part may itself be null when
      // the delegate has no DLM attached.
      if ( delegate == null )
         return null;
      else
         return new NativeMapInstanceAttributes(IgetName(), IgetVersionInfo(), IgetDLMInfo());
   }
    
   /**
    * @param name java.lang.String
    */
   public void IsetName(String name) throws ICxServerError {
        
      // A null name is skipped and the current name stays, so partially filled attributes can be
      // applied.
      if ( name != null) {
         try {
            delegate.setNativeMapName(name);
         } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
         }
      }
   }


   /**
    * @return java.lang.String
    */
   public String IgetName() {
      return ((RepositoryEntity)delegate).getEntityName();
   }
    
   /**
    * @return int
    */
   public int IgetSyncValue() {
      return delegate.getSyncValue();
   } 
   
   public String IgetVersion() {
      return delegate.getVersion();
   }
   
   public java.lang.String IgetStructureVersion() {
      return (delegate.getStructureVersion()).toString();
   }

   public void IsetStructureVersion(java.lang.String str) throws ICwServerException {
      try {
         delegate.setStructureVersion(str) ;
      } catch(RepositoryException e) {
         throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);     
      }
   }

   /**
    * @return IReposProperty
    * @param name java.lang.String
    */
   public IReposProperty IcreateEmptyProperty(String name) throws ICxServerError {
      // Context text handed to createEmptyProperty; for a map named Orders the full text is Native
      // Map (DLM) followed by Orders in double quotes.
      String  msgPrefix = "Native Map (DLM) "+'"'; 
      
      try {
         // Creates the property on the delegate, wraps it in a servant and registers it, so the
         // caller receives a CORBA reference rather than the repository object.
         IdlReposProperty dlProperty = new IdlReposProperty(((ReposEntityWithProperties) delegate).createEmptyProperty(name, msgPrefix + ((RepositoryEntity) delegate).getEntityName() + '"'));
         IReposProperty objReference =  IReposPropertyHelper.narrow(OrbObjActivator.registerObject(dlProperty));
         return objReference;
      } catch(CorbaActiveObjException objExc) {
         throw new ICxServerError(objExc.getMessage(),0);
      } catch(InterchangeExceptions exc) {
         throw new ICxServerError(exc.getMessage(),0);
      } 
   }


   /**
    * @param prop IReposProperty
    */
   public void IaddProperty(IReposProperty prop) throws ICxServerError
   {
      try {
         // Maps the reference back to its local servant through the root POA; the cast needs an
         // IdlReposProperty activated there, and each POA exception becomes ICxServerError with
         // message number 0.
         IdlReposProperty dlProperty = (IdlReposProperty)CxCorbaConfig.getRootPOA().reference_to_servant(prop);
         ((ReposEntityWithProperties) delegate).addProperty(dlProperty.getReposProperty());
      } catch(ObjectNotActive ona) {
         throw new ICxServerError(ona.getMessage(),0);
      } catch(WrongAdapter wa) {
         throw new ICxServerError(wa.getMessage(),0);
      }  catch(WrongPolicy wp) {
         throw new ICxServerError(wp.getMessage(),0);
      } catch(InterchangeExceptions exc) {
         throw new ICxServerError(exc.getMessage(),0);
      }
   }

   /**
    * @param name java.lang.String
    */
   public void IdeleteProperty(String name) throws ICxServerError {
      try {
         ((ReposEntityWithProperties) delegate).deleteProperty(name);
      } catch(InterchangeExceptions exc) {
         throw new ICxServerError(exc.getMessage(),0);
      } 
   }

   /**
    * @return IReposProperty
    * @param name java.lang.String
    */
   public IReposProperty IgetProperty(String name) throws ICxServerError {
      try {
         // A new servant is built and registered on every call, even when the same name is
         // requested again.
         IdlReposProperty ctxtProperty = new IdlReposProperty(((ReposEntityWithProperties) delegate).getProperty(name));
         IReposProperty objReference =  IReposPropertyHelper.narrow(OrbObjActivator.registerObject(ctxtProperty));
         return objReference;
      } catch(SystemException exc) {
         throw new ICxServerError(exc.getMessage(),0);
      } catch(CorbaActiveObjException objExc) {
         throw new ICxServerError(objExc.getMessage(),0);
      } catch(InterchangeExceptions exc) {
         throw new ICxServerError(exc.getMessage(),0);
      } 
   }

   /**
    * @return IReposPropEnum
    */
   public IReposPropEnum IgetAllProperties()   {
      // Stays null if registering any servant fails; that failure is only logged, so callers can
      // receive null instead of an exception.
      IReposPropEnum enumIf = null;
      IReposProperty ctxtPropIf = null;

      // References are collected first and then handed, as one enumeration, to a single
      // IdlReposPropEnum servant.
      Vector propVector = new Vector();
      Enumeration e = ((ReposEntityWithProperties) delegate).getAllProperties();
      try {
         while ( e.hasMoreElements() ) {
            ReposProperty p = (ReposProperty)e.nextElement() ;
            IdlReposProperty ctxtProperty = new IdlReposProperty(p);
            ctxtPropIf =  IReposPropertyHelper.narrow(OrbObjActivator.registerObject(ctxtProperty));
            propVector.addElement(ctxtPropIf);
         }
         IdlReposPropEnum enumServant = new IdlReposPropEnum(propVector.elements());
         enumIf = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumServant));
      } catch(CorbaActiveObjException objExc)
      {
         CxContext.log.logMsg(objExc.getMessage());
      }
      return enumIf;
   }

      /**
    * @param map VersionRelatedInformation
    */
   public void IsetVersionInfo(VersionRelatedInformation map) throws ICxServerError {
      // A null argument changes nothing; with a non-null argument a null version keeps the current
      // version, but isFrozen is still applied.
      if ( map != null) {
         try {
            if ( map.version != null)
             ((RepositoryEntity)delegate).setEntityVersion(new CxVersion(map.version));
            delegate.setIsFrozenVersion(map.isFrozen);
         } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
         }
      }
   }


   /**
    * @return VersionRelatedInformation
    */
   public VersionRelatedInformation IgetVersionInfo() {
      return new VersionRelatedInformation(((RepositoryEntity)delegate).getEntityVersion().toString(), delegate.getIsFrozenVersion());
   }



   /**
    * @param dlminfo NativeMapDLMInfo
    */
   public void IsetDLMInfo(NativeMapDLMInfo dlminfo) throws ICxServerError {
      // Copies the DLM name, version and method name onto the delegate, then builds an
      // IdlReposNativeMapDLMInfo from the same info and attaches its repository DLM object.
      try {
         delegate.setDLMName(dlminfo.dlm.name);
         delegate.setDLMVersion(dlminfo.dlm.version);
         delegate.setDLMMethodName(dlminfo.methodName);
         
         IdlReposNativeMapDLMInfo idlRepDLM = new IdlReposNativeMapDLMInfo(dlminfo) ; 
         
         delegate.setDLM(idlRepDLM.getDelegate());

      } catch (RepositoryException e) {
         throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
      }
   }


   /**
    * @return NativeMapDLMInfo
    */
   public NativeMapDLMInfo IgetDLMInfo() {
      ReposDLM mapDLM = delegate.getDLM();
      // No attached DLM yields null, which IgetInstanceAttributes passes through.
      if(mapDLM == null)
      {
         return null;
      }
      else
      {
         IdlReposNativeMapDLMInfo tempDLMInfo = new IdlReposNativeMapDLMInfo(mapDLM);
         Enumeration e = mapDLM.getAllDLMMethods();
         // Only the first DLM method is used to build the attributes, so an attached DLM is
         // expected to hold at least one method.
         ReposDLMMethod method = (ReposDLMMethod)e.nextElement();

         return tempDLMInfo.IgetInstanceAttributes(method.getEntityName());

      }
   }

   public IReposNativeMapDLMInfo IcreateEmptyDLMInfo(String methodName) throws ICxServerError{
   IdlReposNativeMapDLMInfo dlmInfoServant = null;
   IReposNativeMapDLMInfo dlmInfoIf = null;
   try {
         // Passes this map's own name and version string together with the requested method name
         // to createDLMInfo.
         dlmInfoServant = new IdlReposNativeMapDLMInfo(delegate.createDLMInfo(((RepositoryEntity)delegate).getEntityName(),((RepositoryEntity)delegate).getEntityVersion().toString(), methodName));
         dlmInfoIf = IReposNativeMapDLMInfoHelper.narrow(OrbObjActivator.registerObject(dlmInfoServant));
      } catch(CorbaActiveObjException objExc)
      {
         throw new ICxServerError(objExc.getMessage(),0);
      } catch (InterchangeExceptions e) {
         throw new ICxServerError (e.getMessage(), e.getExceptionObject().getMsgNumber());
      } catch (Exception e) {
        // Any other exception is logged and the method returns null.
        CxContext.log.logMsg(e.getMessage());
     }
      return dlmInfoIf;
   }

   public void IaddNativeMapDLMInfo(IReposNativeMapDLMInfo dlmInfoIf) throws ICxServerError {
      try {
         // POA lookup failures are logged rather than thrown, so the call returns normally and
         // nothing is added to the delegate.
         IdlReposNativeMapDLMInfo dlmInfoServant = (IdlReposNativeMapDLMInfo)CxCorbaConfig.getRootPOA().reference_to_servant(dlmInfoIf);
         delegate.addDLMInfo(dlmInfoServant.getDelegate());
         } catch(ObjectNotActive ona) {
         CxContext.log.logMsg(ona.getMessage());
      } catch(WrongAdapter wa) {
         CxContext.log.logMsg(wa.getMessage());
      }  catch(WrongPolicy wp) {
         CxContext.log.logMsg(wp.getMessage());
      } 
   }
      
   public IReposNativeMapDLMInfo IgetDLMInterface() throws ICxServerError {
      IdlReposNativeMapDLMInfo dlmInfoServant = null;
      IReposNativeMapDLMInfo dlmInfoIf = null;
      try {
         // Only activation failures are thrown; any other exception is logged and null is
         // returned.
         dlmInfoServant = new IdlReposNativeMapDLMInfo(delegate.getDLM());
         dlmInfoIf = IReposNativeMapDLMInfoHelper.narrow(OrbObjActivator.registerObject(dlmInfoServant));
      } catch(CorbaActiveObjException objExc)
      {
         throw new ICxServerError(objExc.getMessage(),0);
      } catch (Exception e) {
        CxContext.log.logMsg(e.getMessage());
     }
      return dlmInfoIf;
    }

   public void IdeleteDLMInfo() throws ICxServerError {
      try {
         delegate.deleteDLM();
      } catch (InterchangeExceptions e) {
         throw new ICxServerError (e.getMessage(), e.getExceptionObject().getMsgNumber());
    } 
   }

      public ReposNativeMapDefinition getDelegate() {
      return delegate;
   }


   public void IsetXMLDoc(java.lang.String str, boolean b) {
          delegate.setXMLDoc(str, b );
   }

    

   /**
    * @return java.lang.String
    */
   public java.lang.String IgetXMLDoc(boolean b) throws ICwServerException {
          String xmlStr = null;  
                
          try {
        xmlStr = delegate.getXMLDoc(b);
        return xmlStr;
          } catch (RepositoryException e) {
        throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
          }
   }

   public void IsaveAndCompile() throws ICwServerException {
          // Performs only Isave; compilation is done through Icompile.
          Isave();
            
   }

   public void IsaveProperties() throws ICwServerException {
          try {
         // Writes just the property set, unlike Isave, which calls writeAndPopulate.
         delegate.writeProperties();
          }     
          catch (InterchangeExceptions e){
         throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
          }
      }

   public void Isave() throws ICwServerException {
         try {

            ReposDLM dlmInfo = delegate.getDLM();
            // if mapdlm has not been compiled, unload the model map
            if ((dlmInfo == null) || !dlmInfo.getIsCompiled()) {
               // Status 11 is set only when not already 11, then the map is unloaded under its own
               // map name and version with true as the third argument.
               if (delegate.getStatus() != 11) {
                  delegate.setStatus(11);
               }
               Engine cwEngine = EngineGlobals.getEngine();
               cwEngine.unloadMap(
                  delegate.getMapName(), delegate.getVersion(), true);
            }
         } catch (Exception e) {}

          // Runs even when the unload step above threw, because that step discards its exceptions;
          // only writeAndPopulate failures reach the caller.
          try {
           delegate.writeAndPopulate();
          } catch (InterchangeExceptions e) {
             throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
          }
   }

   public void Ipopulate() throws ICwServerException {
   }

   public void IdeleteDLMFile() throws ICwServerException {
          try{
         ((ReposEntityWithProperties) delegate).delSerializedFile();
          } catch (RepositoryException e) {
         throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
          }
   }

   public void delete() throws ICxServerError {
         try { 
        delegate.delete();
         } catch (InterchangeExceptions e) {
        throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
         }
   }    
    
   /**
    * @return IModelDLMMethod
    * @param methodName java.lang.String
    *
    * The IcreateEmptyModelDLMMethod( ) operation creates an
    * empty ModelDLMMethod object associated with the DLM and returns a reference.
    */
    public IModelDLMMethod IcreateEmptyModelDLMMethod(String methodName) throws ICxServerError {
       IdlModelDLMMethod dlmMethodServant = null;
       IModelDLMMethod modelDLMMethodIf = null;

       try {
      // Creates the method on the delegate and registers a servant for it; activation and
      // repository failures are thrown, other exceptions are logged and null is returned.
      dlmMethodServant = new IdlModelDLMMethod(delegate.createEmptyModelDLMMethod(methodName));
      modelDLMMethodIf = IModelDLMMethodHelper.narrow(OrbObjActivator.registerObject(dlmMethodServant));
       } catch(CorbaActiveObjException objExc)
       {
      throw new ICxServerError(objExc.getMessage(),0);
       } catch (InterchangeExceptions e) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
       } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
    } 
       return modelDLMMethodIf;
    }

    /**
     * @return IModelDLMMethod
     * @param methodName java.lang.String
     *
     * The IgetModelDLMMethod( ) operation gets an
     * ModelDLMMethod object associated with the DLM and returns a reference for that method.
     */

    public IModelDLMMethod IgetModelDLMMethod(String methodName) throws ICxServerError {
      IdlModelDLMMethod dlmMethodServant = null;
      IModelDLMMethod modelDLMMethodIf = null;
      
      try {  
         // Repository errors here are reported with message number 0 rather than their own number,
         // and exceptions outside the two caught types propagate.
         dlmMethodServant = new IdlModelDLMMethod(delegate.getModelDLMMethod(methodName));
         modelDLMMethodIf = IModelDLMMethodHelper.narrow(OrbObjActivator.registerObject(dlmMethodServant));
     }  catch(CorbaActiveObjException objExc)
         {
            throw new ICxServerError(objExc.getMessage(),0);
          } catch (InterchangeExceptions e) {
        throw new ICxServerError(e.getMessage(), 0);
         }
      return modelDLMMethodIf;
    }

    public String IgetMessageFile() {
       return delegate.getMsgFile();
    }

    public IStringEnumeration Icompile() throws ICwServerException {
        IStringEnumeration nameIf = null;
        try{
            // The enumeration returned by compile is exposed to the client through a registered
            // IdlStringEnumeration; both failure kinds use message number 0 with trailing 4 and 0.
            Enumeration e = delegate.compile();
            IdlStringEnumeration enumServant = new IdlStringEnumeration(e);
           nameIf = IStringEnumerationHelper.narrow(OrbObjActivator.registerObject(enumServant));
         } catch(CorbaActiveObjException objExc)
         {
            throw new ICwServerException(objExc.getMessage(), 0, 4, 0);
          } catch (InterchangeExceptions e)
          {
                throw new ICwServerException(e.getMessage(), 0, 4, 0);
           }
           return nameIf;
    }

    public String[] IgetBoundConns() throws ICxServerError {
        // Always fails with message number 2844 without touching the delegate.
        throw new ICxServerError(
            "IgetBoundConns() method is deprecated.",
            2844);
    }

    public void IbindConns(String[] connNames) throws ICxServerError {
        try {
            delegate.bindConns(connNames);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError (e.getMessage(),
                                      e.getExceptionObject().getMsgNumber());
        }
    }
   
   /**
    * When isNew is true, marks the map, its DLM, the DLM's first method and every parameter
    * reference of that method as new objects, then saves.
    */
   public final void IsaveInsert(boolean isNew) throws ICwServerException {
      if (isNew) {         
         delegate.setIsNewObject(true);
         ReposDLM utility = null;                  
         utility = delegate.getDLM();
         if (utility != null) {
            utility.setIsNewObject(true);
            Enumeration e = utility.getAllDLMMethods();
            // Only the first method is flagged, which requires the DLM to contain at least one
            // method.
            ReposDLMMethod method = (ReposDLMMethod)e.nextElement();
            method.setIsNewObject(true);
            e = method.getAllParms();
            while(e.hasMoreElements()) {
            ReposDLMParmReference parmref = (ReposDLMParmReference)e.nextElement();
            parmref.setIsNewObject(true);
            }
         }                 
      }        
      // Isave runs whether or not isNew is set.
      Isave();

  }   
       
    private NativeMapDLMInfo getInstanceFromRepos(ReposDLM mapDLM) {
        Enumeration e = mapDLM.getAllDLMMethods();
        ReposDLMMethod method = (ReposDLMMethod)e.nextElement();
        
        IdlReposNativeMapDLMInfo tempIdlDLM = new IdlReposNativeMapDLMInfo(mapDLM);
        return tempIdlDLM.IgetInstanceAttributes(method.getEntityName());

    }
    
    
    private IdlReposNativeMapDLMInfo getIdlReposFromInstance(NativeMapDLMInfo instance) throws ICxServerError {
        return new IdlReposNativeMapDLMInfo(instance);
    }
    
    /**
     * Sends output to the log; the two-argument overload with true prints to standard output
     * instead.
     */
    public static void printMap(NativeMapInstanceAttributes map) {
       printMap(map, false);
    }
   
    public static void printMap(NativeMapInstanceAttributes map, boolean printToStdout) {

       // Prints the header and then one tab-indented line per field; versionInfo, dlmInfo and
       // dlmInfo.dlm must be non-null or a field access fails.
       printTrace(NATIVE_MAP_HEADER, printToStdout);
       printTrace(NATIVE_MAP_NAME + map.name, printToStdout);
       printTrace(NATIVE_MAP_VERSION + map.versionInfo.version, printToStdout);
       printTrace(NATIVE_MAP_ISFROZEN + map.versionInfo.isFrozen, printToStdout);
       printTrace(NATIVE_MAP_DLM_NAME + map.dlmInfo.dlm.name, printToStdout);
       printTrace(NATIVE_MAP_DLM_VERSION + map.dlmInfo.dlm.version, printToStdout);
       printTrace(NATIVE_MAP_DLM_METHOD + map.dlmInfo.methodName, printToStdout);
    }
   
    public static void printMap(NativeMapInstanceAttributes[] map) {
       printMap(map, false);
    }
   
    public static void printMap(NativeMapInstanceAttributes[] maps, boolean printToStdout) {
        
        // A null array prints nothing; elements are printed in order with the same output target.
        if(maps != null) {
            int maxLength = maps.length;
            for(int i = 0; i < maxLength; i++) {
               printMap(maps[i], printToStdout);
            }
        }
    }
 
    private static void printTrace(String traceString, boolean printToStdout) {
       
       // True sends the line to standard output, false to the context log.
       if (printToStdout) {
          System.out.println(traceString);
       } else {
          CxContext.log.logMsg(traceString);
       }
       
    }

}
