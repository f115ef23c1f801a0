/*
 * Tie servant that lets an object which does not extend the skeleton serve
 * IReposNativeMapDefinition requests. The inherited dispatcher calls each operation on this class,
 * which forwards it unchanged to the held delegate and returns its result or lets its exception
 * pass through. An optional POA given at construction overrides the default POA the servant
 * reports.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposNativeMapDefinitionPOATie extends IReposNativeMapDefinitionPOA
{
    /**
     * Target of every forwarded call; it must be set before requests arrive, because a null
     * delegate makes each operation throw NullPointerException.
     */
    private IReposNativeMapDefinitionOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the superclass.
     */
    private POA _poa;

    /**
     * Without a POA, the servant reports whatever default POA Servant provides.
     */
    public IReposNativeMapDefinitionPOATie(IReposNativeMapDefinitionOperations delegate)
    {
        _delegate = delegate;
    }

    public IReposNativeMapDefinitionPOATie(IReposNativeMapDefinitionOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IReposNativeMapDefinitionOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Swaps the target used by later forwarded calls without re-registering the servant.
     */
    public void _delegate(IReposNativeMapDefinitionOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the POA given at construction when there is one; otherwise defers to Servant's
     * default.
     */
    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    /**
     * Each forward keeps the delegate's declared exception, so the parent's static _invoke still
     * catches it and builds the exception reply.
     */
    public void IsetInstanceAttributes(NativeMapInstanceAttributes entityInstanceAttributes)
        throws ICxServerError
    {
        _delegate.IsetInstanceAttributes(entityInstanceAttributes);
    }

    public NativeMapInstanceAttributes IgetInstanceAttributes()
        throws ICxServerError
    {
        return _delegate.IgetInstanceAttributes();
    }

    public void IsetName(String name)
        throws ICxServerError
    {
        _delegate.IsetName(name);
    }

    public String IgetName()
    {
        return _delegate.IgetName();
    }

    public String IgetVersion()
    {
        return _delegate.IgetVersion();
    }

    public String IgetStructureVersion()
    {
        return _delegate.IgetStructureVersion();
    }

    public void IsetStructureVersion(String structureVersion)
        throws ICwServerException
    {
        _delegate.IsetStructureVersion(structureVersion);
    }

    public void IsetStatus(int state)
    {
        _delegate.IsetStatus(state);
    }

    public int IgetStatus()
    {
        return _delegate.IgetStatus();
    }

    public int IgetSyncValue()
    {
        return _delegate.IgetSyncValue();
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

    public void IsetVersionInfo(VersionRelatedInformation versionInfo)
        throws ICxServerError
    {
        _delegate.IsetVersionInfo(versionInfo);
    }

    public VersionRelatedInformation IgetVersionInfo()
    {
        return _delegate.IgetVersionInfo();
    }

    public void IsetDLMInfo(NativeMapDLMInfo dlmInfo)
        throws ICxServerError
    {
        _delegate.IsetDLMInfo(dlmInfo);
    }

    public NativeMapDLMInfo IgetDLMInfo()
    {
        return _delegate.IgetDLMInfo();
    }

    public IReposNativeMapDLMInfo IcreateEmptyDLMInfo(String methodName)
        throws ICxServerError
    {
        return _delegate.IcreateEmptyDLMInfo(methodName);
    }

    public void IaddNativeMapDLMInfo(IReposNativeMapDLMInfo dlmInfo)
        throws ICxServerError
    {
        _delegate.IaddNativeMapDLMInfo(dlmInfo);
    }

    public IReposNativeMapDLMInfo IgetDLMInterface()
        throws ICxServerError
    {
        return _delegate.IgetDLMInterface();
    }

    public void IdeleteDLMInfo()
        throws ICxServerError
    {
        _delegate.IdeleteDLMInfo();
    }

    public IModelDLMMethod IcreateEmptyModelDLMMethod(String methodName)
        throws ICxServerError
    {
        return _delegate.IcreateEmptyModelDLMMethod(methodName);
    }

    public IModelDLMMethod IgetModelDLMMethod(String methodName)
        throws ICxServerError
    {
        return _delegate.IgetModelDLMMethod(methodName);
    }

    public IStringEnumeration Icompile()
        throws ICwServerException
    {
        return _delegate.Icompile();
    }

    public void IloadMap(NativeMapId id)
        throws ICxServerError
    {
        _delegate.IloadMap(id);
    }

    public void IunloadMap(NativeMapId id)
        throws ICxServerError
    {
        _delegate.IunloadMap(id);
    }

    public String[] IgetBoundConns()
        throws ICxServerError
    {
        return _delegate.IgetBoundConns();
    }

    public void IbindConns(String connNameList[])
        throws ICxServerError
    {
        _delegate.IbindConns(connNameList);
    }

    public void IsaveInsert(boolean doInsert)
        throws ICwServerException
    {
        _delegate.IsaveInsert(doInsert);
    }

    public void Isave()
        throws ICwServerException
    {
        _delegate.Isave();
    }

    public void IsaveProperties()
        throws ICwServerException
    {
        _delegate.IsaveProperties();
    }

    /**
     * IsetXMLDoc declares no exception, so anything the delegate throws here passes out of the
     * dispatcher uncaught.
     */
    public void IsetXMLDoc(String xmlDoc, boolean compressed)
    {
        _delegate.IsetXMLDoc(xmlDoc, compressed);
    }

    public String IgetXMLDoc(boolean compress)
        throws ICwServerException
    {
        return _delegate.IgetXMLDoc(compress);
    }

    public void Ipopulate()
        throws ICwServerException
    {
        _delegate.Ipopulate();
    }

    public void IsaveAndCompile()
        throws ICwServerException
    {
        _delegate.IsaveAndCompile();
    }

    public String IgetMessageFile()
    {
        return _delegate.IgetMessageFile();
    }

    public void IdeleteDLMFile()
        throws ICwServerException
    {
        _delegate.IdeleteDLMFile();
    }
}
