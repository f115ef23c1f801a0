/*
 * Exposes a collaboration object to CORBA clients by forwarding each request to a separate
 * IReposCollaborationOperations implementation held in _delegate. Every operation method does
 * nothing but call the same-named method on that delegate and return its result, so all behaviour
 * lives in the delegate. The only state is the delegate and an optional POA, which _default_POA
 * prefers over the superclass's default. A delegate must be set, either through a constructor or
 * through _delegate(...), before the first request arrives; otherwise each operation fails with a
 * NullPointerException.
 */
package PrideTia;

import org.omg.PortableServer.POA;

/**
 * Extending IReposCollaborationPOA lets the POA dispatch incoming requests to the methods below,
 * while this class itself never implements IReposCollaborationOperations logic.
 */
public class IReposCollaborationPOATie extends IReposCollaborationPOA {
    // Our delegate object
    //
    private IReposCollaborationOperations _delegate;
    // POA instance
    private POA _poa;
    
    // Public constructors
    //
    public IReposCollaborationPOATie(IReposCollaborationOperations delegate) {
        // With this constructor _poa stays null, so _default_POA falls back to the superclass's
        // choice.
        _delegate = delegate;
    }

    public IReposCollaborationPOATie(IReposCollaborationOperations delegate, POA poa) {
        // A null delegate is accepted here; operations only fail once they are invoked.
        _delegate = delegate;
        // Passing a null POA behaves the same as the one-argument constructor.
        _poa = poa;
    }
    
    // Public accessors/modifiers
    //
    public IReposCollaborationOperations _delegate() {
        // Returns the current target of forwarding, which may differ from the constructor argument
        // after a later _delegate(...) call.
        return _delegate;
    }
    
    public void _delegate(IReposCollaborationOperations delegate) {
        // The new delegate is used by the next call, because each operation reads the field once,
        // at the moment it forwards.
        _delegate = delegate;
    }
        
    // IDL operation implementations
    //
    public POA _default_POA() { 
        // Return our POA if we have one
        //
        if (_poa != null) {
            // A POA given to the two-argument constructor takes priority over the inherited
            // default.
            return _poa;
        }
        return super._default_POA();
    }
    
    /**
     * Iname has only a getter here, while most other attributes below come as a getter and a
     * setter overloaded on the same name.
     */
    public String Iname(){
        return _delegate.Iname();
    }
    
    public String Iversion(){
        return _delegate.Iversion();
    }
    
    /**
     * The setter overload shares its name with the getter above; only the parameter list tells
     * them apart, and the value is passed to the delegate unchanged.
     */
    public void Iversion(String Iversion){
        _delegate.Iversion(Iversion);
    }
    
    public String Idescription(){
        return _delegate.Idescription();
    }
    
    public void Idescription(String Idescription){
        _delegate.Idescription(Idescription);
    }
    
    public String IinstallDate(){
        return _delegate.IinstallDate();
    }
    
    public void IinstallDate(String IinstallDate){
        _delegate.IinstallDate(IinstallDate);
    }
    
    /**
     * This attribute and ItraceLevel are the only int-valued get/set pairs; every other such pair
     * carries a String.
     */
    public int ImaxTranLevel(){
        return _delegate.ImaxTranLevel();
    }
    
    public void ImaxTranLevel(int ImaxTranLevel){
        _delegate.ImaxTranLevel(ImaxTranLevel);
    }
    
    public String IcreationTime(){
        return _delegate.IcreationTime();
    }
    
    public void IcreationTime(String IcreationTime){
        _delegate.IcreationTime(IcreationTime);
    }
    
    public String IlastModified(){
        return _delegate.IlastModified();
    }
    
    public void IlastModified(String IlastModified){
        _delegate.IlastModified(IlastModified);
    }
    
    public String IstartExecutionTime(){
        return _delegate.IstartExecutionTime();
    }
    
    public void IstartExecutionTime(String IstartExecutionTime){
        _delegate.IstartExecutionTime(IstartExecutionTime);
    }
    
    public String IendExecutionTime(){
        return _delegate.IendExecutionTime();
    }
    
    public void IendExecutionTime(String IendExecutionTime){
        _delegate.IendExecutionTime(IendExecutionTime);
    }
    
    public String IrecurrenceFactor(){
        return _delegate.IrecurrenceFactor();
    }
    
    public void IrecurrenceFactor(String IrecurrenceFactor){
        _delegate.IrecurrenceFactor(IrecurrenceFactor);
    }
    
    public String IpackageName(){
        return _delegate.IpackageName();
    }
    
    public void IpackageName(String IpackageName){
        _delegate.IpackageName(IpackageName);
    }
    
    public String Iparent(){
        return _delegate.Iparent();
    }
    
    public void Iparent(String Iparent){
        _delegate.Iparent(Iparent);
    }
    
    public String IparentVersion(){
        return _delegate.IparentVersion();
    }
    
    public void IparentVersion(String IparentVersion){
        _delegate.IparentVersion(IparentVersion);
    }
    
    public int ItraceLevel(){
        return _delegate.ItraceLevel();
    }
    
    public void ItraceLevel(int ItraceLevel){
        _delegate.ItraceLevel(ItraceLevel);
    }
    
    public String ImessageRecipient(){
        return _delegate.ImessageRecipient();
    }
    
    public void ImessageRecipient(String ImessageRecipient){
        _delegate.ImessageRecipient(ImessageRecipient);
    }
    
    /**
     * A checked ICwServerException thrown by the delegate propagates unchanged to the caller.
     */
    public void IinitFromXML(String xmlData, boolean compressed) throws ICwServerException{
        _delegate.IinitFromXML(xmlData, compressed);
    }
    
    /**
     * The tie does not interpret the returned int; its meaning is defined entirely by the
     * delegate's comparison.
     */
    public int IcompareVersionTo(String versionToCompareTo){
        return _delegate.IcompareVersionTo(versionToCompareTo);
    }
    
    public void IsaveAll() throws ICwServerException{
        _delegate.IsaveAll();
    }
    
    public void IsaveInsert(boolean doInsert) throws ICwServerException{
        _delegate.IsaveInsert(doInsert);
    }
    
    /**
     * Operations that build or look up child objects return the delegate's object as is, with no
     * wrapping or narrowing in this class.
     */
    public IReposBusObjReference IcreateEmptyBusObjRef(String busObjName) throws ICxServerError{
        return _delegate.IcreateEmptyBusObjRef(busObjName);
    }
    
    public void IaddBusObjRef(IReposBusObjReference busObj) throws ICxServerError{
        _delegate.IaddBusObjRef(busObj);
    }
    
    public IReposBusObjReference IgetBusObjRef(String busObjNname) throws ICxServerError{
        return _delegate.IgetBusObjRef(busObjNname);
    }
    
    /**
     * Deletion takes both a connector name and a business object name, whereas IgetBusObjRef looks
     * a reference up by one name alone.
     */
    public void IdeleteBusObjRef(String connectorName, String busObjName) throws ICxServerError{
        _delegate.IdeleteBusObjRef(connectorName, busObjName);
    }
    
    public IReposBusObjRefEnum IgetAllBusObjRefs(){
        return _delegate.IgetAllBusObjRefs();
    }
    
    public IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError{
        return _delegate.IcreateEmptyProperty(propertyName);
    }
    
    public void IaddProperty(IReposProperty property) throws ICxServerError{
        _delegate.IaddProperty(property);
    }
    
    public void IdeleteProperty(String propname) throws ICxServerError{
        _delegate.IdeleteProperty(propname);
    }
    
    public IReposProperty IgetProperty(String propname) throws ICxServerError{
        return _delegate.IgetProperty(propname);
    }
    
    public IReposPropEnum IgetAllProperties(){
        return _delegate.IgetAllProperties();
    }
    
    public IReposScenario IcreateEmptyScenario(String name) throws ICxServerError{
        return _delegate.IcreateEmptyScenario(name);
    }
    
    public void IaddScenario(IReposScenario scenario) throws ICxServerError{
        _delegate.IaddScenario(scenario);
    }
    
    public void IdeleteScenario(String name) throws ICxServerError{
        _delegate.IdeleteScenario(name);
    }
    
    public IReposScenario IgetScenario(String name) throws ICxServerError{
        return _delegate.IgetScenario(name);
    }
    
    public IReposScenarioEnum IgetAllScenarios(){
        return _delegate.IgetAllScenarios();
    }
    
    /**
     * This method and InegotiateTranRangeWithCollab differ only in whether the partner is named as
     * a connector or as a collaboration.
     */
    public IRange InegotiateTranRangeWithConn(String connectorName) throws ICxServerError{
        return _delegate.InegotiateTranRangeWithConn(connectorName);
    }
    
    public IRange InegotiateTranRangeWithCollab(String collaborationName) throws ICxServerError{
        return _delegate.InegotiateTranRangeWithCollab(collaborationName);
    }
    
    /**
     * The clone is typed as IReposCollaborationTemplate rather than as this collaboration
     * interface.
     */
    public IReposCollaborationTemplate Iclone(String newName) throws ICxServerError{
        return _delegate.Iclone(newName);
    }
    
    public String IgetMessageFile(){
        return _delegate.IgetMessageFile();
    }
    
    public void Isave() throws ICwServerException{
        _delegate.Isave();
    }
    
    /**
     * Unlike its getter, the setter declares no checked exception, and the compressed flag is
     * forwarded untouched.
     */
    public void IsetXMLTemplate(String templateXML, boolean compressed){
        _delegate.IsetXMLTemplate(templateXML, compressed);
    }
    
    public String IgetXMLTemplate(boolean compress) throws ICwServerException{
        return _delegate.IgetXMLTemplate(compress);
    }
    
    public void Ipopulate() throws ICwServerException{
        _delegate.Ipopulate();
    }
    
    public IStringEnumeration Icompile() throws ICwServerException{
        return _delegate.Icompile();
    }
    
    public void IdeleteCLMFile() throws ICwServerException{
        _delegate.IdeleteCLMFile();
    }
    
    public String IgenBusObjReference(String portName, String busObjType){
        return _delegate.IgenBusObjReference(portName, busObjType);
    }
    
    public IStringEnumeration Icheck() throws ICxServerError{
        return _delegate.Icheck();
    }
    
    public String IgetStructureVersion(){
        return _delegate.IgetStructureVersion();
    }
    
    public void IsetStructureVersion(String structureVersion) throws ICwServerException{
        _delegate.IsetStructureVersion(structureVersion);
    }
    
    /**
     * IgetSyncValue is read-only; no setter for it is forwarded.
     */
    public int IgetSyncValue(){
        return _delegate.IgetSyncValue();
    }
    
    public String ItoXML() throws ICxServerError{
        return _delegate.ItoXML();
    }
    
    public String IfromTemplate(){
        return _delegate.IfromTemplate();
    }

    public String IConfiguredStatus(){
        return _delegate.IConfiguredStatus();
    }

    /**
     * Setter half of the IConfiguredStatus pair, overloaded on the same name as the getter above.
     */
    public void IConfiguredStatus(String status){
        _delegate.IConfiguredStatus(status);
    }

    public boolean IisDelegatedTransaction(){
        return _delegate.IisDelegatedTransaction();
    }

    /**
     * Setter half of the IisDelegatedTransaction pair, taking a boolean.
     */
    public void IisDelegatedTransaction(boolean status){
        _delegate.IisDelegatedTransaction(status);
    }

    public void IupdateConnectorNames(String BusObjName, String newExtClassName) throws ICxServerError{
        _delegate.IupdateConnectorNames(BusObjName, newExtClassName);
    }

    /**
     * This setter, IsetEffectiveTranLevel and the ImaxTranLevel attribute are forwarded as
     * separate calls, and the tie does not relate their values.
     */
    public void IsetTranLevel(int tranLevel) throws ICxServerError
    {
        _delegate.IsetTranLevel(tranLevel);
    }

    public int IgetTranLevel() throws ICxServerError
    {
        return _delegate.IgetTranLevel();
    }

    public void IsetEffectiveTranLevel(int tranLevel) throws ICxServerError
    {
        _delegate.IsetEffectiveTranLevel(tranLevel);
    }

    /**
     * This method declares both exception types, so a caller must handle either one coming from
     * the delegate.
     */
    public void IsetCollaborationTraceLevel(int traceLevel) throws ICxServerError, ICwServerException 
    {
        _delegate.IsetCollaborationTraceLevel(traceLevel);
    }

    public int IgetCollaborationTraceLevel() throws ICxServerError
    {
        return _delegate.IgetCollaborationTraceLevel();
    }

    public void IsetInTransitPersistence(boolean inTransitPersistence) throws ICxServerError
    {
	// Setter for the in-transit persistence flag, paired with IgetInTransitPersistence below.
	_delegate.IsetInTransitPersistence(inTransitPersistence);
    }

    public boolean IgetInTransitPersistence() throws ICxServerError
    {
	return _delegate.IgetInTransitPersistence();
    }

    public void IsetSystemTraceLevel(int traceLevel) throws ICxServerError, ICwServerException 
    {
        _delegate.IsetSystemTraceLevel(traceLevel);
    }

    /**
     * This explicit setter and the ImessageRecipient attribute setter are forwarded independently;
     * any link between them exists only in the delegate.
     */
    public void IsetMessageRecipient(String msgRecipient) throws ICxServerError, ICwServerException 
    {
        _delegate.IsetMessageRecipient(msgRecipient);
    }

    public String IgetMessageRecipient() throws ICxServerError, ICwServerException 
    {
        return _delegate.IgetMessageRecipient();
    }

    public String IgetPropertyValue(String propname) throws ICxServerError 
    {
        // Reads an ordinary property by name, while IgetSystemPropertyValue reads the system-level
        // one.
        return _delegate.IgetPropertyValue(propname);
    }

    public String IgetSystemPropertyValue(String propname) throws ICxServerError 
    {
        return _delegate.IgetSystemPropertyValue(propname);
    }

    public void IsetProperty(String propname, String value) throws ICxServerError, ICwServerException 
    {
        // Sets an ordinary property by name; IsetSystemProperty below is its system-level
        // counterpart.
        _delegate.IsetProperty(propname, value);
    }

    public void IsetSystemProperty(String propname, String value) throws ICxServerError, ICwServerException 
    {
        _delegate.IsetSystemProperty(propname, value);
    }
}
