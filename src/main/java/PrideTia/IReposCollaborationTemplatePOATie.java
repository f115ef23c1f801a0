/*
 * Lets any IReposCollaborationTemplateOperations implementation act as a servant by delegation
 * rather than by extending IReposCollaborationTemplatePOA itself. Each operation is forwarded
 * unchanged to the held delegate, and its result or exception goes straight back to the caller.
 * That covers the paired attribute getters and setters, XML loading and export, saving, compiling,
 * checking, and the business-object, property and scenario collections. The only state is the
 * delegate and an optional POA. The delegate can be swapped at any time through the _delegate
 * setter, and every later call goes to the new one.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposCollaborationTemplatePOATie
    extends IReposCollaborationTemplatePOA
{
    /**
     * Leaves _poa null, so _default_POA falls back to the inherited default. The delegate must be
     * non-null before any operation arrives, because every forwarder dereferences it without a
     * check.
     */
    public IReposCollaborationTemplatePOATie(IReposCollaborationTemplateOperations delegate)
    {
        this._delegate = delegate;
    }

    /**
     * Pins the servant to the given POA, which _default_POA then returns instead of the inherited
     * default.
     */
    public IReposCollaborationTemplatePOATie(IReposCollaborationTemplateOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    /**
     * Returns the current target of all forwarded calls: the one from the constructor or from the
     * latest setter call.
     */
    public IReposCollaborationTemplateOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the target; a call already running inside the old delegate finishes there, and
     * later calls reach the new one.
     */
    public void _delegate(IReposCollaborationTemplateOperations delegate)
    {
        this._delegate = delegate;
    }

    /**
     * A null _poa, as left by the one-argument constructor, selects the superclass default POA.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        return _poa;
        else
        return super._default_POA();
    }

    /**
     * Each getter and its same-named setter overload forward the value untouched, so any
     * validation or storage belongs to the delegate.
     */
    public String Iname()
    {
        return _delegate.Iname();
    }

    public String Iversion()
    {
        return _delegate.Iversion();
    }

    public void Iversion(String version)
    {
        _delegate.Iversion(version);
    }

    public String Idescription()
    {
        return _delegate.Idescription();
    }

    public void Idescription(String description)
    {
        _delegate.Idescription(description);
    }

    public String IinstallDate()
    {
        return _delegate.IinstallDate();
    }

    public void IinstallDate(String install)
    {
        _delegate.IinstallDate(install);
    }

    /**
     * Integer attributes such as ImaxTranLevel and ItraceLevel pass through as plain ints with no
     * range check in this class.
     */
    public int ImaxTranLevel()
    {
        return _delegate.ImaxTranLevel();
    }

    public void ImaxTranLevel(int tranLevel)
    {
        _delegate.ImaxTranLevel(tranLevel);
    }

    public String IcreationTime()
    {
        return _delegate.IcreationTime();
    }

    public void IcreationTime(String time)
    {
        _delegate.IcreationTime(time);
    }

    public String IlastModified()
    {
        return _delegate.IlastModified();
    }

    public void IlastModified(String lastModified)
    {
        _delegate.IlastModified(lastModified);
    }

    public String IstartExecutionTime()
    {
        return _delegate.IstartExecutionTime();
    }

    public void IstartExecutionTime(String executionTime)
    {
        _delegate.IstartExecutionTime(executionTime);
    }

    public String IendExecutionTime()
    {
        return _delegate.IendExecutionTime();
    }

    public void IendExecutionTime(String executionTime)
    {
        _delegate.IendExecutionTime(executionTime);
    }

    public String IrecurrenceFactor()
    {
        return _delegate.IrecurrenceFactor();
    }

    public void IrecurrenceFactor(String factor)
    {
        _delegate.IrecurrenceFactor(factor);
    }

    public String IpackageName()
    {
        return _delegate.IpackageName();
    }

    public void IpackageName(String packageName)
    {
        _delegate.IpackageName(packageName);
    }

    public String Iparent()
    {
        return _delegate.Iparent();
    }

    public void Iparent(String parent)
    {
        _delegate.Iparent(parent);
    }

    public String IparentVersion()
    {
        return _delegate.IparentVersion();
    }

    public void IparentVersion(String parentVersion)
    {
        _delegate.IparentVersion(parentVersion);
    }

    public int ItraceLevel()
    {
        return _delegate.ItraceLevel();
    }

    public void ItraceLevel(int traceLevel)
    {
        _delegate.ItraceLevel(traceLevel);
    }

    public String ImessageRecipient()
    {
        return _delegate.ImessageRecipient();
    }

    public void ImessageRecipient(String recp)
    {
        _delegate.ImessageRecipient(recp);
    }

    /**
     * The XML text and unzip flag reach the delegate as given, and an ICwServerException it throws
     * propagates unchanged.
     */
    public void IinitFromXML(String xmlData, boolean unzip)
    throws ICwServerException
    {
        _delegate.IinitFromXML(xmlData, unzip);
    }

    public int IcompareVersionTo(String versionToCompareTo)
    {
        return _delegate.IcompareVersionTo(versionToCompareTo);
    }

    /**
     * IsaveAll, IsaveInsert and Isave differ only in which delegate method they call; this class
     * imposes no ordering between them.
     */
    public void IsaveAll()
    throws ICwServerException
    {
        _delegate.IsaveAll();
    }

    public void IsaveInsert(boolean isNewObject)
    throws ICwServerException
    {
        _delegate.IsaveInsert(isNewObject);
    }

    /**
     * The business-object reference, property and scenario groups follow one pattern:
     * create-empty, add, get, delete and get-all. Each is forwarded one to one, and only the
     * get-all calls declare no ICxServerError.
     */
    public IReposBusObjReference IcreateEmptyBusObjRef(String busObjName)
    throws ICxServerError
    {
        return _delegate.IcreateEmptyBusObjRef(busObjName);
    }

    public void IaddBusObjRef(IReposBusObjReference busObjRef)
    throws ICxServerError
    {
        _delegate.IaddBusObjRef(busObjRef);
    }

    public IReposBusObjReference IgetBusObjRef(String busObjNname)
    throws ICxServerError
    {
        return _delegate.IgetBusObjRef(busObjNname);
    }

    /**
     * Unlike the other delete methods, this one takes a connector name as well as the
     * business-object name, and passes both through.
     */
    public void IdeleteBusObjRef(String connectorName, String busObjName)
    throws ICxServerError
    {
        _delegate.IdeleteBusObjRef(connectorName, busObjName);
    }

    public IReposBusObjRefEnum IgetAllBusObjRefs()
    {
        return _delegate.IgetAllBusObjRefs();
    }

    public IReposProperty IcreateEmptyProperty(String propertyName)
    throws ICxServerError
    {
        return _delegate.IcreateEmptyProperty(propertyName);
    }

    public void IaddProperty(IReposProperty property)
    throws ICxServerError
    {
        _delegate.IaddProperty(property);
    }

    public void IdeleteProperty(String propname)
    throws ICxServerError
    {
        _delegate.IdeleteProperty(propname);
    }

    public IReposProperty IgetProperty(String propname)
    throws ICxServerError
    {
        return _delegate.IgetProperty(propname);
    }

    public IReposPropEnum IgetAllProperties()
    {
        return _delegate.IgetAllProperties();
    }

    public IReposScenario IcreateEmptyScenario(String name)
    throws ICxServerError
    {
        return _delegate.IcreateEmptyScenario(name);
    }

    public void IaddScenario(IReposScenario scenario)
    throws ICxServerError
    {
        _delegate.IaddScenario(scenario);
    }

    public void IdeleteScenario(String name)
    throws ICxServerError
    {
        _delegate.IdeleteScenario(name);
    }

    public IReposScenario IgetScenario(String name)
    throws ICxServerError
    {
        return _delegate.IgetScenario(name);
    }

    public IReposScenarioEnum IgetAllScenarios()
    {
        return _delegate.IgetAllScenarios();
    }

    /**
     * The two negotiation calls differ only in whether a connector name or a collaboration name is
     * forwarded; the IRange comes straight from the delegate.
     */
    public IRange InegotiateTranRangeWithConn(String connectorName)
    throws ICxServerError
    {
        return _delegate.InegotiateTranRangeWithConn(connectorName);
    }

    public IRange InegotiateTranRangeWithCollab(String collaborationName)
    throws ICxServerError
    {
        return _delegate.InegotiateTranRangeWithCollab(collaborationName);
    }

    /**
     * The cloned template reference is produced by the delegate; this class creates no servant for
     * it.
     */
    public IReposCollaborationTemplate Iclone(String newName)
    throws ICxServerError
    {
        return _delegate.Iclone(newName);
    }

    public String IgetMessageFile()
    {
        return _delegate.IgetMessageFile();
    }

    public void Isave()
    throws ICwServerException
    {
        _delegate.Isave();
    }

    /**
     * IsetXMLTemplate declares no exception, while IgetXMLTemplate can throw ICwServerException.
     * The boolean is forwarded as unzip on set and as zip on get.
     */
    public void IsetXMLTemplate(String xmlData, boolean unzip)
    {
        _delegate.IsetXMLTemplate(xmlData, unzip);
    }

    public String IgetXMLTemplate(boolean zip)
    throws ICwServerException
    {
        return _delegate.IgetXMLTemplate(zip);
    }

    public void Ipopulate()
    throws ICwServerException
    {
        _delegate.Ipopulate();
    }

    /**
     * Icompile and Icheck both return the delegate's IStringEnumeration but declare different
     * exceptions: ICwServerException and ICxServerError respectively.
     */
    public IStringEnumeration Icompile()
    throws ICwServerException
    {
        return _delegate.Icompile();
    }

    public void IdeleteCLMFile()
    throws ICwServerException
    {
        _delegate.IdeleteCLMFile();
    }

    public String IgenBusObjReference(String portInsName, String action)
    {
        return _delegate.IgenBusObjReference(portInsName, action);
    }

    public IStringEnumeration Icheck()
    throws ICxServerError
    {
        return _delegate.Icheck();
    }

    public String IgetStructureVersion()
    {
        return _delegate.IgetStructureVersion();
    }

    public void IsetStructureVersion(String version)
    throws ICwServerException
    {
        _delegate.IsetStructureVersion(version);
    }

    public int IgetSyncValue()
    {
        return _delegate.IgetSyncValue();
    }

    public String ItoXML()
    throws ICxServerError
    {
        return _delegate.ItoXML();
    }

    /**
     * Target of every forwarded operation, set by either constructor or by the _delegate setter.
     */
    private IReposCollaborationTemplateOperations _delegate;
    /**
     * Optional POA; null means the inherited default is used.
     */
    private POA _poa;
}
