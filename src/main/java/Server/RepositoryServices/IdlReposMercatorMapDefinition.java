package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposMercatorMapDefinitionPOA;
import PrideTia.MercatorMapInstanceAttributes;

/**
 * CORBA servant that exposes one ReposMercMap over IDL. Every I-prefixed accessor reads or writes
 * the wrapped map directly, so the map must exist before any of them is called.
 */
public class IdlReposMercatorMapDefinition extends IReposMercatorMapDefinitionPOA {
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   private ReposMercMap reposMercMap;

  /**
   * This allows a IDL REPOS ME definition to be constructed based on an
   * existing Java REPOS ME object
   * @param reposMercMap - the java REPOS ME object
   */
  public IdlReposMercatorMapDefinition(ReposMercMap reposMercMap){
    // The map is stored as given and not copied. If it is null, IgetInstanceAttributes returns
    // null and every other accessor throws NullPointerException.
    this.reposMercMap = reposMercMap;
  }
  /**
   * This constructor creates a new map and initializes it from the
   * MercatorMapInstanceAttributes argument.
   */
  public IdlReposMercatorMapDefinition(MercatorMapInstanceAttributes instanceAttributes) throws ICxServerError{
     try{
       // The map must be created before IsetInstanceAttributes runs, because every setter it calls
       // dereferences reposMercMap.
       reposMercMap = new ReposMercMap(instanceAttributes.name, true, false);
       IsetInstanceAttributes(instanceAttributes);
     }
     catch (RepositoryException e) {
         // Repository failures reach IDL clients as ICxServerError, carrying the original message
         // and message number.
         throw new ICxServerError(e.getMessage(),e.getExceptionObject().getMsgNumber()); 
       }

   }

  /**
   * This constructor creates a new REPOS ME with the given name
   * @param name - the name of a REPOS ME in the System
   */
  public IdlReposMercatorMapDefinition(String  name) throws ICxServerError {
    try {
      reposMercMap = new ReposMercMap(name, true, false);
    }
    catch (InterchangeExceptions e) {
        throw new ICxServerError(e.getMessage(),
                                  e.getExceptionObject().getMsgNumber());
      }
  }

  /**
   * This constructor retrieves an existing REPOS ME with the given name
   * @param name - the name of a REPOS ME in the System
   * @param getExisting - should we read existing?
   */
  public IdlReposMercatorMapDefinition(String name, boolean getExisting) throws ICxServerError {
    ReposMercMap helper;
    try {
      // This instance is used only to call retrieve. The stored map is the one retrieve returns.
      helper = new ReposMercMap();
      reposMercMap = helper.retrieve(name);
      // Only this constructor sets old interface emulation explicitly. Maps created by the other
      // constructors keep whatever ReposMercMap sets.
      reposMercMap.setOldInterfaceEmulation(false);
    }
    catch (InterchangeExceptions e) {
           throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }
  
  // Methods implementing the IDL interface
  /**
   * Sets all class attributes according to the MercatorMapInstanceAttributes passed.
   * @param entityInstanceAttributes MercatorMapInstanceAttributes structure
   * containing initialization values.
   */
  public void IsetInstanceAttributes(
          MercatorMapInstanceAttributes entityInstanceAttributes)
          throws ICxServerError {
      // A null name is skipped by IsetName, so the existing name is kept. Every other field is
      // passed through unchecked, so a null string in the structure overwrites the stored value.
      IsetName(entityInstanceAttributes.name);
      IsetPathToMercMap(entityInstanceAttributes.pathToMercMap);
      IsetStatus(entityInstanceAttributes.status);
      IsetAuditOpt(entityInstanceAttributes.auditOpt);
      IsetSrcOverride(entityInstanceAttributes.srcOverride);
      IsetDestOverride(entityInstanceAttributes.destOverride);
      IsetOutputOpt(entityInstanceAttributes.outputOpt);
      IsetInputOpt(entityInstanceAttributes.inputOpt);
      IsetTraceOpt(entityInstanceAttributes.traceOpt);
      IsetODBCDataSrc(entityInstanceAttributes.odbcDataSrc);
      IsetODBCUserName(entityInstanceAttributes.odbcUserName);
      IsetODBCPassword(entityInstanceAttributes.odbcPassword);      
      IsetSrcBusObj(entityInstanceAttributes.srcBusObj);
      IsetDestBusObj(entityInstanceAttributes.destBusObj);
      IsetConsumeFailSupported(entityInstanceAttributes.consumeFailSupported);
      IsetIsConfigured(entityInstanceAttributes.isConfigured);
  } 
  
  /**
   * Retrieves all class attributes according to the MercatorMapInstanceAttributes returned.
   * @return MercatorMapInstanceAttributes structure containing all attribute values of the object.
   */
  public MercatorMapInstanceAttributes IgetInstanceAttributes()
         throws ICxServerError {
         // A servant built around a null map reports no attributes rather than failing. The
         // argument order below must match the MercatorMapInstanceAttributes constructor exactly.
         if (reposMercMap == null) return(null);
         return( new MercatorMapInstanceAttributes (                    IgetName(), 
                        IgetPathToMercMap(),
                        IgetStatus(),
                        IgetAuditOpt(),
                        IgetSrcOverride(),
                        IgetDestOverride(),                                      
                        IgetOutputOpt(),
                        IgetInputOpt(),
                        IgetTraceOpt(),
                        IgetODBCDataSrc(),
                        IgetODBCUserName(),                                                   
                        IgetODBCPassword(),
                        IgetSrcBusObj(),
                        IgetDestBusObj(),
                        IgetConsumeFailSupported(),
                        IgetIsConfigured() ) );

  }


  /**
   * Sets the Name attribute
   * @param name the String value of the Name
   */
  public void IsetName(String name) 
         throws ICxServerError {
    // Null is ignored so that a structure without a name cannot clear the entity name. This is the
    // only setter with such a check.
    if (name==null) return;
    reposMercMap.setEntityName(name);
  }

  /**
   * Gets the Name attribute
   * @return String the name attribute
   */
  public String IgetName() {
    return reposMercMap.getEntityName();
  }


  
  /**
   * Sets the PathToMercMap attribute
   * @param String the String value of the PathToMercMap
   */
  public final void IsetPathToMercMap(String name) {
    reposMercMap.setPathToMercMap(name);
  }

  /**
   * Gets the PathToMercMap attribute
   * @return String the PathToMercMap attribute
   */
  public final String IgetPathToMercMap() {
    return reposMercMap.getPathToMercMap();
  }
 
  /**
   * Sets the Status attribute
   * @param int the int value of the Status
   */  
  public final void  IsetStatus( int status ) {
    reposMercMap.setStatus(status);
  }  
 
  /**
   * Gets the Status attribute
   * @return int the Status attribute
   */
  public final int IgetStatus(){
    return  reposMercMap.getStatus();
  }


 
 /**
   * Sets the AuditOpt attribute
   * @param String the String value of the AuditOpt
   */
  public final void IsetAuditOpt(String option) {
    reposMercMap.setAuditOpt(option);
  }

  /**
   * Gets the AuditOpt attribute
   * @return String the AuditOpt attribute
   */
  public final String IgetAuditOpt() {
    return reposMercMap.getAuditOpt();
  }

 /**
   * Sets the InputOpt attribute
   * @param String the String value of the InputOpt
   */
  public final void IsetInputOpt (String option) {
    reposMercMap.setInputOpt(option);
  }

  /**
   * Gets the InputOpt attribute
   * @return String the InputOpt attribute
   */
  public final String IgetInputOpt() {
    return reposMercMap.getInputOpt();
  }

 
 
 /**
   * Sets the OutputOpt attribute
   * @param String the String value of the OutputOpt
   */
  public final void IsetOutputOpt(String option) {
    reposMercMap.setOutputOpt(option);
  }

  /**
   * Gets the OutputOpt attribute
   * @return String the OutputOpt attribute
   */
  public final String IgetOutputOpt() {
    return reposMercMap.getOutputOpt();
  }
  
  /**
   * Sets the TraceOpt attribute
   * @param String the String value of the TraceOpt
   */
  public final void IsetTraceOpt(String option) {
    reposMercMap.setTraceOpt(option);
  }

  /**
   * Gets the TraceOpt attribute
   * @return String the TraceOpt attribute
   */
  public final String IgetTraceOpt() {
    return reposMercMap.getTraceOpt();
  }

 
 
 /**
   * Sets the ODBCDataSrc attribute
   * @param String the String value of the ODBCDataSrc
   */
  public final void IsetODBCDataSrc(String src) {
    reposMercMap.setODBCDataSrc(src);
  }

  /**
   * Gets the ODBCDataSrc attribute
   * @return String the ODBCDataSrc attribute
   */
  public final String IgetODBCDataSrc() {
    return reposMercMap.getODBCDataSrc();
  }


 /**
   * Sets the ODBCUserName attribute
   * @param String the String value of the ODBCUserName
   */
  public final void IsetODBCUserName(String name) {
    reposMercMap.setODBCUserName(name);
  }

  /**
   * Gets the ODBCUserName attribute
   * @return String the ODBCUserName attribute
   */
  public final String IgetODBCUserName() {
    return reposMercMap.getODBCUserName();
  }

  /**
   * Sets the ODBCPassword attribute
   * @param String the String value of the ODBCPassword
   */
  public final void IsetODBCPassword(String pwd) {
    // The attribute is named ODBCPassword on the IDL side but setODBCPasswd on the repository
    // side. Keep the two getters and setters paired when renaming.
    reposMercMap.setODBCPasswd(pwd);
  }

  /**
   * Gets the ODBCPassword attribute
   * @return String the ODBCPassword attribute
   */
  public final String IgetODBCPassword() {
    return reposMercMap.getODBCPasswd();
  }


 /**
   * Sets the SrcOverride attribute
   * @param String the String value of the SrcOverride
   */
  public final void IsetSrcOverride(String src) {
    reposMercMap.setSrcOverride(src);
  }

  /**
   * Gets the SrcOverride attribute
   * @return String the SrcOverride attribute
   */
  public final String IgetSrcOverride() {
    return reposMercMap.getSrcOverride();
  }

 /**
   * Sets the DestOverride attribute
   * @param String the String value of the DestOverride
   */
  public final void IsetDestOverride(String dest) {
    reposMercMap.setDestOverride(dest);
  }

  /**
   * Gets the DestOverride attribute
   * @return String the DestOverride attribute
   */
  public final String IgetDestOverride() {
    return reposMercMap.getDestOverride();
  }

  /**
   * Sets the SrcBusObj attribute
   * @param String the String value of the SrcBusObj
   */
  public final void IsetSrcBusObj (String busObj) {
    reposMercMap.setSourceBusObj(busObj);
  }

  /**
   * Gets the SrcBusObj attribute
   * @return String the SrcBusObj attribute
   */
  public final String IgetSrcBusObj() {
         return ( reposMercMap.getSourceBusObj() );
  }
  
  /**
   * Sets the DestBusObj attribute
   * @param String the String value of the DestBusObj
   */
  public final void IsetDestBusObj (String busObj) {
    reposMercMap.setDestBusObj(busObj);
  }

  /**
   * Gets the DestBusObj attribute
   * @return String the DestBusObj attribute
   */
  public final String IgetDestBusObj() {
         return ( reposMercMap.getDestBusObj() );
  }
  
  /**
   * Sets the ConsumeFailSupported attribute
   * @param boolean the boolean value of the ConsumeFailSupported
   */
  public final void IsetConsumeFailSupported (boolean cfs) {
    reposMercMap.setConsumeFailSupported(cfs);
  }

  /**
   * Gets the ConsumeFailSupported attribute
   * @return boolean the ConsumeFailSupported attribute
   */
  public final boolean IgetConsumeFailSupported() {
         return ( reposMercMap.getConsumeFailSupported() );
  }
  
  /**
   * Sets the isConfigured attribute
   * @param boolean the boolean value of the isConfigured flag
   */
  public final void IsetIsConfigured (boolean  val) {
         reposMercMap.setIsConfigured(val);
  }

  /**
   * Gets the isConfigured attribute
   * @return boolean the isConfigured flag
   */
  public final boolean IgetIsConfigured() {
         return ( reposMercMap.getIsConfigured() );
  }
  
  /**
   * This method obtains the embedded object
   * @return the interface object of the embedded object (Java)
   */
  public ReposMercMap getReposMercMap() {
    // This returns the live wrapped map, so changes made through it are seen by this servant and
    // by later saves.
    return reposMercMap;
  }

  // Methods implementing the IDL interface
  public void Isave() throws ICxServerError {
              try {
                    // This persists the current state of the wrapped map. Any
                    // InterchangeExceptions is rethrown as ICxServerError with its message number.
                    reposMercMap.write();
              }
              catch (InterchangeExceptions e) {
                throw new ICxServerError(e.getMessage(),
                                          e.getExceptionObject().getMsgNumber());
              }
  }

  public final void IsaveInsert(boolean toInsert) throws ICwServerException {
              // True forces the write to treat the map as a new object. False leaves the map's
              // current new-object flag unchanged rather than clearing it.
              if (toInsert) reposMercMap.setIsNewObject(true);
              try {
                this.Isave();
              }
              catch (ICxServerError e) {
                // Only the message is carried over into ICwServerException. The original message
                // number is replaced by the fixed values shown.
                throw new ICwServerException(e.getMessage(), 0,
                                         4, 0);
              }
  }

}
