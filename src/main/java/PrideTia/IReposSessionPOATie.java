/*
 * Serves the repository-session remote interface using the CORBA tie approach. The servant class
 * extends IReposSessionPOA, while the real work lives in a separate IReposSessionOperations object
 * held in _delegate. Every operation method passes its arguments to the same-named method on that
 * delegate. It then returns the delegate's result, or lets its exception propagate, and does no
 * checking, copying or bookkeeping of its own. The only state is the delegate and an optional POA.
 * The delegate must be set, by constructor or setter, before any operation is called. A POA, when
 * given, overrides the one reported by _default_POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposSessionPOATie extends IReposSessionPOA
{
    // Constructors
    public IReposSessionPOATie(IReposSessionOperations delegate)
    {
        // With this constructor _poa stays null, so _default_POA falls back to the inherited
        // choice.
        this._delegate = delegate;
    }

    /**
     * Use this form when the servant must be reported as belonging to a specific POA rather than
     * the inherited default.
     */
    public IReposSessionPOATie(IReposSessionOperations delegate, POA poa)
    {
        this._delegate = delegate;
        // Once stored, _default_POA returns this POA, so anything that asks the servant for its
        // default POA, such as implicit activation through _this, gets this one.
        this._poa = poa;
    }

    /**
     * Returns the current implementation object, which is null if null was given to a constructor
     * or to the setter.
     */
    public IReposSessionOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(IReposSessionOperations delegate)
    {
        // Replacing the delegate redirects every later call to the new object; a null here makes
        // each operation throw NullPointerException.
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        // A POA passed to the two-argument constructor takes precedence; otherwise the superclass
        // decides.
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public void IsubscribeUpdate(java.lang.String id,PrideTia.IobjectUpdateCallback updateCallback)
    {
        // Hands the id and callback to the delegate unchanged; this class keeps no record of
        // subscriptions.
        _delegate.IsubscribeUpdate(id, updateCallback);
    } // IsubscribeUpdate

    public void IunSubscribeUpdate(PrideTia.IobjectUpdateCallback updateCallback)
    {
        // Only the callback is passed, with no id, so working out what to remove is left entirely
        // to the delegate.
        _delegate.IunSubscribeUpdate(updateCallback);
    } // IunSubscribeUpdate

    public void IsaveBO(PrideTia.IReposBusObjSpec bospec) throws PrideTia.ICxServerError
    {
        // Depending on the method, save operations throw either ICxServerError or
        // ICwServerException; whatever the delegate throws passes through unchanged.
        _delegate.IsaveBO(bospec);
    } // IsaveBO

    public void IsaveCollab(PrideTia.IReposCollaboration collab) throws PrideTia.ICwServerException
    {
        _delegate.IsaveCollab(collab);
    } // IsaveCollab

    public void IsaveConn(PrideTia.IReposConnector conn) throws PrideTia.ICxServerError
    {
        _delegate.IsaveConn(conn);
    } // IsaveConn

    public void IsaveMap(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        _delegate.IsaveMap(map);
    } // IsaveMap

    public void IsaveMapProperties(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        _delegate.IsaveMapProperties(map);
    } // IsaveMapProperties

    public void IsavePrj(PrideTia.IReposProject prj) throws PrideTia.ICwServerException
    {
        _delegate.IsavePrj(prj);
    } // IsavePrj

    public void IsaveRel(PrideTia.IReposRelationshipDefinition rel, boolean createRuntimeSchema) throws PrideTia.ICxServerError
    {
        // The createRuntimeSchema flag is forwarded as is; what it triggers is decided by the
        // delegate.
        _delegate.IsaveRel(rel, createRuntimeSchema);
    } // IsaveRel

    public void IsaveTemplate(PrideTia.IReposCollaborationTemplate templ) throws PrideTia.ICwServerException
    {
        _delegate.IsaveTemplate(templ);
    } // IsaveTemplate

    public PrideTia.IStringEnumeration IcompileTemplate(PrideTia.IReposCollaborationTemplate templ) throws PrideTia.ICwServerException
    {
        // The enumeration returned by the delegate is handed back as is, not wrapped or copied.
        return _delegate.IcompileTemplate(templ);
    } // IcompileTemplate

    public PrideTia.IStringEnumeration IcompileMap(PrideTia.IReposNativeMapDefinition map) throws PrideTia.ICwServerException
    {
        // Same pattern as IcompileTemplate, but for a native map definition; compile output comes
        // back as the delegate's enumeration.
        return (_delegate.IcompileMap(map));
    } // IcompileMap

    public void InotifyDropRepository()
    {
        // Declares no result and no checked exception, so only unchecked exceptions from the
        // delegate can reach the caller.
        _delegate.InotifyDropRepository();
    } // InotifyDropRepository

    public void Iopen(java.lang.String login, java.lang.String passwd) throws PrideTia.ICxServerError
    {
        // Login and password go straight to the delegate; the tie neither stores nor checks them.
        _delegate.Iopen(login, passwd);
    } // Iopen

    public void Iclose()
    {
        // Closing affects only the delegate; this object keeps its delegate and POA and still
        // forwards any later call.
        _delegate.Iclose();
    } // Iclose

    public java.lang.String IgetRepositoryVersion() throws PrideTia.ICxServerError
    {
        // The result comes straight from the delegate, so a null from it reaches the caller as
        // null.
        return (_delegate.IgetRepositoryVersion());
    } // IgetRepositoryVersion

    public PrideTia.IReposProject IcreateProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        // Create, get and delete of projects each take only the project name and forward it
        // unchanged.
        return (_delegate.IcreateProject(projName));
    } // IcreateProject

    public PrideTia.IReposProject IgetProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        return (_delegate.IgetProject(projName));
    } // IgetProject

    public void IdeleteProject(java.lang.String projName) throws PrideTia.ICwServerException
    {
        _delegate.IdeleteProject(projName);
    } // IdeleteProject

    // Returns an array of project names 
    public java.lang.String[] IgetAllProjectNames() throws PrideTia.ICwServerException
    {
        // The array reference from the delegate is returned directly, so caller and delegate share
        // the same array.
        return (_delegate.IgetAllProjectNames());
    } // IgetAllProjectNames

    // Returns array of collaboration info
    public PrideTia.CollabAndDescription[] IgetCollaborationTemplateInfo() throws PrideTia.ICxServerError
    {
        // Returns the delegate's array of name-and-description records without copying it.
        return (_delegate.IgetCollaborationTemplateInfo());
    } // IgetCollaborationTemplateInfo

    public PrideTia.CollabAndDescription IgetTemplateInfo(java.lang.String name) throws PrideTia.ICwServerException
    {
        return (_delegate.IgetTemplateInfo(name));
    } // IgetTemplateInfo

    public PrideTia.CollaborationDetailedDescription[] IgetAllCollaborationDescriptions() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllCollaborationDescriptions());
    } // IgetAllCollaborationDescriptions

    // Create new collaboration template.
    public PrideTia.IReposCollaborationTemplate IcreateCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateCollaborationTemplate(templateName));
    } // IcreateCollaborationTemplate

    public void IcreateCollaboration2(java.lang.String xmlDoc) throws PrideTia.ICxServerError
    {
        // Takes the collaboration as an XML string rather than a name and a template, and returns
        // nothing; any parsing is done by the delegate.
        _delegate.IcreateCollaboration2(xmlDoc);
    } // IcreateCollaboration2

    // Get the specified collaboration template.
    public PrideTia.IReposCollaborationTemplate IgetCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICwServerException
    {
        return (_delegate.IgetCollaborationTemplate(templateName));
    } // IgetCollaborationTemplate

    public void IdeleteCollaborationTemplate(java.lang.String templateName) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteCollaborationTemplate(templateName);
    } // IdeleteCollaborationTemplate

    public void IdeleteCollaborationTemplateClmOption(java.lang.String templateName, boolean deleteCLM) throws PrideTia.ICxServerError
    {
        // Forwards like IdeleteCollaborationTemplate, but passes the extra deleteCLM flag through.
        _delegate.IdeleteCollaborationTemplateClmOption(templateName, deleteCLM);
    } // IdeleteCollaborationTemplateClmOption

    public PrideTia.IReposCollTemplateEnum IgetAllCollaborationTemplates() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllCollaborationTemplates());
    } // IgetAllCollaborationTemplates

    public PrideTia.IReposCollTemplateEnum IgetCollaborationTemplates(boolean loadDiagrams) throws PrideTia.ICxServerError
    {
        // loadDiagrams is forwarded unchanged; IgetAllCollaborationTemplates above calls a
        // separate delegate method that takes no such flag.
        return (_delegate.IgetCollaborationTemplates(loadDiagrams));
    } // IgetCollaborationTemplates

    // Create a new collaboration from a specified template
    public PrideTia.IReposCollaboration IcreateCollaboration(java.lang.String newCollaborationName, java.lang.String collTemplate) throws PrideTia.ICxServerError
    {
        // Argument order matters: the new collaboration's name comes first and the template name
        // second, passed on exactly as given.
        return (_delegate.IcreateCollaboration(newCollaborationName, collTemplate));
    } // IcreateCollaboration

    public PrideTia.IReposCollaboration IgetCollaboration(java.lang.String collaborationName) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetCollaboration(collaborationName));
    } // IgetCollaboration

    public void IdeleteCollaboration(java.lang.String collaborationName) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteCollaboration(collaborationName);
    } // IdeleteCollaboration

    public PrideTia.IReposCollabEnum IgetAllCollaborations() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllCollaborations());
    } // IgetAllCollaborations

    public PrideTia.IReposBusObjSpec IcreateEmptyBusObjSpec(java.lang.String specName) throws PrideTia.ICxServerError
    {
        // Returns a new empty spec from the delegate; IaddBusObjSpec and IsaveBO are separate
        // calls that take a spec object back.
        return (_delegate.IcreateEmptyBusObjSpec(specName));
    } // IcreateEmptyBusObjSpec

    public void IaddBusObjSpec(PrideTia.IReposBusObjSpec busObjSpec) throws PrideTia.ICxServerError
    {
        _delegate.IaddBusObjSpec(busObjSpec);
    } // IaddBusObjSpec

    public void IdeleteBusObjSpec(java.lang.String specName) throws PrideTia.ICwServerException
    {
        // Each of the three delete variants maps to its own delegate method; this class adds no
        // shared logic between them.
        _delegate.IdeleteBusObjSpec(specName);
    } // IdeleteBusObjSpec

    public void IdeleteBusObjSpecWithRefs(java.lang.String specName) throws PrideTia.ICwServerException
    {
        _delegate.IdeleteBusObjSpecWithRefs(specName);
    } // IdeleteBusObjSpecWithRefs

    public void IdeleteBusObjSpecNoDirUpdate(java.lang.String specName) throws PrideTia.ICwServerException
    {
        _delegate.IdeleteBusObjSpecNoDirUpdate(specName);
    } // IdeleteBusObjSpecNoDirUpdate

    public PrideTia.IReposBusObjSpec IgetBusObjSpec(java.lang.String specName) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetBusObjSpec(specName));
    } // IgetBusObjSpec

    public PrideTia.IReposBusObjSpecEnum IgetAllBusObjSpecs() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllBusObjSpecs());
    } // IgetAllBusObjSpecs

    public boolean IisSpecialBusObjSpec(java.lang.String specName)
    {
        // Unlike most lookups in this class, this one declares no checked exception.
        return (_delegate.IisSpecialBusObjSpec(specName));
    } // IisSpecialBusObjSpec

    public PrideTia.IStringEnumeration IgetEventAttributesNames(java.lang.String[] boList) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetEventAttributesNames(boList));
    } // IgetEventAttributesNames

    public PrideTia.IReposStringEnum IgetBusinessObjectSchema(java.lang.String specName, boolean compressed) throws PrideTia.ICwServerException
    {
        // The compressed flag is forwarded both when reading and when saving business object
        // schemas; any encoding is handled by the delegate.
        return (_delegate.IgetBusinessObjectSchema(specName, compressed));
    } // IgetBusinessObjectSchema

    // Store a business object schema into the repository.
    public void IsaveBusinessObjectSchema(java.lang.String bxSchema, boolean compressed) throws PrideTia.ICwServerException
    {
        _delegate.IsaveBusinessObjectSchema(bxSchema, compressed);
    } // IsaveBusinessObjectSchema

    public PrideTia.IReposConnector IcreateConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateConnector(connectorName));
    } // IcreateConnector

    public PrideTia.IReposConnector IgetConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetConnector(connectorName));
    } // IgetConnector

    public void IdeleteConnector(java.lang.String connectorName) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteConnector(connectorName);
    } // IdeleteConnector

    public PrideTia.IReposConnectorEnum IgetAllConnectors() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllConnectors());
    } // IgetAllConnectors

    public PrideTia.IResource[] IgetDefaultConnectorResources() throws PrideTia.ICwServerException
    {
        return (_delegate.IgetDefaultConnectorResources());
    } // IgetDefaultConnectorResources

    public PrideTia.IReposNativeMapDefinition IcreateNativeMapDefinition(PrideTia.NativeMapInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        // Native maps are created either from a full attribute set or, through
        // IcreateEmptyNativeMapDefinition, from a name and version; each goes to its own delegate
        // method.
        return (_delegate.IcreateNativeMapDefinition(attributes));
    } // IcreateNativeMapDefinition

    public PrideTia.IReposNativeMapDefinition IcreateEmptyNativeMapDefinition(java.lang.String strMapName, java.lang.String strVersion) throws PrideTia.ICxServerError
    {
        // The name and version strings are passed to the delegate separately and in this order.
        return (_delegate.IcreateEmptyNativeMapDefinition(strMapName, strVersion));
    } // IcreateEmptyNativeMapDefinition

    public PrideTia.IReposNativeMapDefinition IgetNativeMapDefinition(PrideTia.NativeMapId id) throws PrideTia.ICwServerException
    {
        return (_delegate.IgetNativeMapDefinition(id));
    } // IgetNativeMapDefinition

    public PrideTia.NativeMapInstanceAttributes IgetNativeMapDescription(PrideTia.NativeMapId id) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetNativeMapDescription(id));
    } // IgetNativeMapDescription

    public PrideTia.NativeMapInstanceAttributes[] IgetNativeMapDescriptions() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetNativeMapDescriptions());
    } // IgetNativeMapDescriptions

    public void IdeleteNativeMap(PrideTia.NativeMapId id) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteNativeMap(id);
    } // IdeleteNativeMap

    public PrideTia.IReposMercatorMapDefinition IcreateMercatorMapDefinition(PrideTia.MercatorMapInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateMercatorMapDefinition(attributes));
    } // IcreateMercatorMapDefinition

    public PrideTia.IReposMercatorMapDefinition IgetMercatorMapDefinition(java.lang.String name) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetMercatorMapDefinition(name));
    } // IgetMercatorMapDefinition

    public PrideTia.IReposMercatorMapDefinition IcreateEmptyMercatorMapDefinition(java.lang.String strMapName) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateEmptyMercatorMapDefinition(strMapName));
    } // IcreateEmptyMercatorMapDefinition

    public PrideTia.IReposMercatorMapDefinition IgetBaseMercatorMapDefinition() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetBaseMercatorMapDefinition());
    } // IgetBaseMercatorMapDefinition

    public PrideTia.MercatorMapInstanceAttributes IgetMercatorMapDescription(java.lang.String name) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetMercatorMapDescription(name));
    } // IgetMercatorMapDescription

    public PrideTia.MercatorMapInstanceAttributes[] IgetMercatorMapDescriptions() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetMercatorMapDescriptions());
    } // IgetMercatorMapDescriptions

    public void IdeleteMercatorMap(java.lang.String name) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteMercatorMap(name);
    } // IdeleteMercatorMap

    public java.lang.String IgetMercBaseMapName()
    {
        // Declares no checked exception; the name comes straight from the delegate.
        return (_delegate.IgetMercBaseMapName());
    } // IgetMercBaseMapName

    public PrideTia.IReposRelationshipDefinition IcreateEmptyRelationshipDefinition(PrideTia.RelationshipDefinitionId relationshipId) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateEmptyRelationshipDefinition(relationshipId));
    } // IcreateEmptyRelationshipDefinition

    public PrideTia.IReposRelationshipDefinition IcreateRelationshipDefinition(PrideTia.RelationshipDefinitionInstanceAttributes attributes) throws PrideTia.ICxServerError
    {
        return (_delegate.IcreateRelationshipDefinition(attributes));
    } // IcreateRelationshipDefinition

    public PrideTia.IReposRelationshipDefinition IgetRelationshipDefinition(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetRelationshipDefinition(id));
    } // IgetRelationshipDefinition

    public PrideTia.RelationshipDefinitionInstanceAttributes IgetRelationshipDefinitionDescription(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetRelationshipDefinitionDescription(id));
    } // IgetRelationshipDefinitionDescription

    public int IgetRelationshipDefinitionState(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        // The state is returned as a plain int from the delegate, with no range check here.
        return (_delegate.IgetRelationshipDefinitionState(id));
    } // IgetRelationshipDefinitionState

    public PrideTia.RelationshipDefinitionInstanceAttributes[] IgetRelationshipDefinitionDescriptions() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetRelationshipDefinitionDescriptions());
    } // IgetRelationshipDefinitionDescriptions

    public void IdeleteRelationshipDefinition(PrideTia.RelationshipDefinitionId id) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteRelationshipDefinition(id);
    } // IdeleteRelationshipDefinition

    public PrideTia.IReposRelationshipDefinitionGlobalDefaults IgetRelationshipDefinitionGlobalDefaults() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetRelationshipDefinitionGlobalDefaults());
    } // IgetRelationshipDefinitionGlobalDefaults

    public PrideTia.IReposRelationshipDefinitionGlobalDefaults IgetExistingRelationshipGlobalDefaults(boolean createGlobalDefaults) throws PrideTia.ICxServerError
    {
        // createGlobalDefaults is passed through; whether defaults get created is decided by the
        // delegate.
        return (_delegate.IgetExistingRelationshipGlobalDefaults(createGlobalDefaults));
    } // IgetExistingRelationshipGlobalDefaults

    public void IcreateUser(java.lang.String userName, java.lang.String password) throws PrideTia.ICxServerError
    {
        // User name and password are passed as plain strings, with no validation in this class.
        _delegate.IcreateUser(userName, password);
    } // IcreateUser

    public void IdeleteUser(java.lang.String userName) throws PrideTia.ICxServerError
    {
        _delegate.IdeleteUser(userName);
    } // IdeleteUser

    public void IchangePassword(java.lang.String username, java.lang.String oldPassword, java.lang.String newPassword) throws PrideTia.ICxServerError
    {
        // All three strings go to the delegate together; any comparison of old and new passwords
        // happens there.
        _delegate.IchangePassword(username, oldPassword, newPassword);
    } // IchangePassword

    public void ICreateRepository() throws PrideTia.ICxServerError
    {
        // Creating and deleting the repository are single forwarding calls; nothing in this class
        // stops them being called in any order or twice.
        _delegate.ICreateRepository();
    } // ICreateRepository

    public void IDeleteRepository() throws PrideTia.ICxServerError
    {
        _delegate.IDeleteRepository();
    } // IDeleteRepository

    public PrideTia.CollabId[] IgetAllCollabTemplateNames() throws PrideTia.ICwServerException
    {
        return (_delegate.IgetAllCollabTemplateNames());
    } // IgetAllCollabTemplateNames

    public PrideTia.CollabId[] IgetAllCollaborationNames() throws PrideTia.ICwServerException
    {
        return (_delegate.IgetAllCollaborationNames());
    } // IgetAllCollaborationNames

    public PrideTia.IReposStringEnum IgetAllCollabTemplateNamesOnly() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllCollabTemplateNamesOnly());
    } // IgetAllCollabTemplateNamesOnly

    public PrideTia.IReposStringEnum IgetAllCollaborationNamesOnly() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllCollaborationNamesOnly());
    } // IgetAllCollaborationNamesOnly

    public PrideTia.IReposStringEnum IgetAllConnectorNames() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllConnectorNames());
    } // IgetAllConnectorNames

    public PrideTia.IReposStringEnum IgetAllBusObjSpecNames() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllBusObjSpecNames());
    } // IgetAllBusObjSpecNames

    public java.lang.String[] IgetAllMercatorMapNames() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllMercatorMapNames());
    } // IgetAllMercatorMapNames

    public PrideTia.NativeMapId[] IgetAllNativeMapNames() throws PrideTia.ICxServerError
    {
        return (_delegate.IgetAllNativeMapNames());
    } // IgetAllNativeMapNames

    public PrideTia.NativeMapWithState[] IgetAllCyteLioWithState() throws PrideTia.ICxServerError
    {
        // Returns whatever array of ids paired with state the delegate builds.
        return (_delegate.IgetAllCyteLioWithState());
    } // IgetAllCyteLioWithState

    public PrideTia.NativeMapId[] IgetRelatedMapNames(java.lang.String boName, int boType) throws PrideTia.ICxServerError
    {
        // boType is forwarded unchanged as an int; its meaning is defined by the delegate.
        return (_delegate.IgetRelatedMapNames(boName, boType));
    } // IgetRelatedMapNames

    public java.lang.String[] IgetConnsThatSupportSpec(java.lang.String name) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetConnsThatSupportSpec(name));
    } // IgetConnsThatSupportSpec

    public java.lang.String[] IgetCollabsThatSupportSpec(java.lang.String strSpecName) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetCollabsThatSupportSpec(strSpecName));
    } // IgetCollabsThatSupportSpec

    public PrideTia.CollabAndPortForSpec[] IgetCollabsAndPortsForSpec(java.lang.String strSpecName) throws PrideTia.ICxServerError
    {
        return (_delegate.IgetCollabsAndPortsForSpec(strSpecName));
    } // IgetCollabsAndPortsForSpec

    public java.lang.String IgetModelVersion()
    {
        // Declares no checked exception, like IgetMercBaseMapName and IisSpecialBusObjSpec.
        return (_delegate.IgetModelVersion());
    } // IgetModelVersion

    public PrideTia.IPersistentScheduler IgetJobScheduler() throws PrideTia.ICwServerException
    {
        return (_delegate.IgetJobScheduler());
    } // IgetJobScheduler

    public PrideTia.IReposBenchmark IgetBenchmark() throws PrideTia.ICwServerException
    {
        return (_delegate.IgetBenchmark());
    } // IgetBenchmark

    public PrideTia.IReposBlob IcreateReposBlob(java.lang.String compType) throws PrideTia.ICwServerException
    {
        return (_delegate.IcreateReposBlob(compType));
    } // IcreateReposBlob

    public PrideTia.IReposBlob IretrieveReposBlob(java.lang.String compType, java.lang.String Id) throws PrideTia.ICwServerException
    {
        // The component type and the id are forwarded in the order given.
        return (_delegate.IretrieveReposBlob(compType, Id));
    } // IretrieveReposBlob

    public PrideTia.IDependencyGeneration IcreateDependencyGeneration() throws PrideTia.ICwServerException
    {
        return (_delegate.IcreateDependencyGeneration());
    } // IcreateDependencyGeneration

    public java.lang.String IgetRuntimeEntityConfig(java.lang.String query) throws PrideTia.ICwServerException
    {
        // The query string is passed as is, with no parsing or escaping here.
        return (_delegate.IgetRuntimeEntityConfig(query));
    } // IgetRuntimeEntityConfig

    public void IsetRuntimeEntityConfig(java.lang.String verb, java.lang.String config) throws PrideTia.ICwServerException
    {
        _delegate.IsetRuntimeEntityConfig(verb, config);
    } // IsetRuntimeEntityConfig

    public java.lang.String IgetReposCopyRuntimeEntityConfig(java.lang.String query, boolean compressed) throws PrideTia.ICwServerException
    {
        return (_delegate.IgetReposCopyRuntimeEntityConfig(query, compressed));
    } // IgetReposCopyRuntimeEntityConfig

    public void IsetReposCopyRuntimeEntityConfig(java.lang.String verb, java.lang.String config, boolean compressed) throws PrideTia.ICwServerException
    {
        // Forwards verb, config and the compressed flag; this repository-copy pair mirrors
        // IgetRuntimeEntityConfig and IsetRuntimeEntityConfig, with the flag added.
        _delegate.IsetReposCopyRuntimeEntityConfig(verb, config, compressed);
    } // IsetReposCopyRuntimeEntityConfig

    public void IloadConnector(java.lang.String strConnectorName) throws PrideTia.ICxServerError
    {
        // Like every other operation here, this one relies on _delegate being non-null.
        _delegate.IloadConnector(strConnectorName);
    } // IloadConnector

    // instance variables
    private IReposSessionOperations _delegate;
    /**
     * Stays null unless the two-argument constructor supplied a POA; there is no setter for it, so
     * it is fixed for the life of the tie.
     */
    private POA _poa;
}
