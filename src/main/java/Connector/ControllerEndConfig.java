package Connector;

import PrineVel.Connectors.ConnUpgradeTemplate;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.CxVector;
import PrineVel.Exceptions.CannotDeleteStandardProperty;
import PrineVel.Exceptions.ConnectorPropertyNotFound;
import PrineVel.Exceptions.NoRuntimeUpdateException;
import PrineVel.Exceptions.PropertyConvertionException;
import PrineVel.Exceptions.PropertyUpdateFailedException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.GeneratePassPhrase;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.Tracing.TraceLevelChecker;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposProperty;
import Server.RepositoryServices.ReposResource;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * Connector configuration at the controller end. The XML handler holds every property, while
 * configPropSet caches only controller-end, runtime-updateable and component-restartable ones. The
 * public flags below follow three specific properties through specialInit.
 */
public class ControllerEndConfig implements CxConstant, TraceLevelChecker {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    ReposConnector myConfig;

    BusObjManager theBom;

    public static final String APPEND_CONF_INFO = "AppEndConfInfo";
    private Hashtable configPropSet;
    public String DEFAULT_APPLICATION_NAME = "";

    public static final String PARALLEL_PROCESS_DEGREE = "ParallelProcessDegree";
    private static final int DEFAULT_PARALLEL_PROCESS_DEGREE = 1;
    private static final int DEFAULT_RESOURCE_ALLOCATION = 0;

    public boolean STORE_AND_FORWARD_ENABLED = true;
    public boolean EVENT_SEQUENCING_ENABLED = true;

    private CxPropertyXMLDocHandler m_config;

    /**
     * theBom and m_config must be set before setupInMemoryCache, because it reads m_config and
     * specialInit calls theBom.
     */
    public ControllerEndConfig(BusObjManager theBom, ReposConnector myConfig) {
        this.theBom = theBom;
        this.myConfig = myConfig;
        this.m_config = myConfig.getConfigInfo();
        configPropSet = new Hashtable();
        DEFAULT_APPLICATION_NAME = theBom.getName();
        setupInMemoryCache();
    }

    /**
     * Leaves theBom, m_config and configPropSet null, so methods that touch them need the other
     * constructor.
     */
    public ControllerEndConfig() {
    }

    public String getConfigInfo() {
        return m_config.getXMLDocWithInstallID();
    }

    public void updateConfigProperty(String name, String value) throws NoRuntimeUpdateException,
            PropertyUpdateFailedException, Exception {
        updateConfigProperty(name, value, 5);
    }

    /**
     * Steps run in a fixed order: edit the XML, write the repository, then check runtime
     * updateability. A NoRuntimeUpdateException therefore means the value is already stored, but
     * the cache, the flags and theBom have not been touched.
     */
    public void updateConfigProperty(String name, String value, int type) throws NoRuntimeUpdateException,
            PropertyUpdateFailedException, Exception {

        boolean dirtyFlag = false;
        String oldPropValue = null;
        // Standard or user section is chosen by name here, while the CxProperty overload asks the
        // property itself.
        boolean isStdProp = ConnUpgradeTemplate.isStandardProperty(name);

        CxProperty p = ConnUpgradeTemplate.toPropertyObject(name, value, type);
        Element pe, parent;

        if (isStdProp) {
            pe = m_config.getPropElement(name, 1);
            parent = m_config.getStd();
        } else {
            pe = m_config.getPropElement(name, 2);
            parent = m_config.getUser();
        }

        try {
            if (pe == null)
                // No Need to throw exception. Add the new prop to the XML if it is not already there.
                pe = m_config.addPropElement(parent, name, p);
            else
                pe = m_config.setPropElement(parent, name, p);
        } catch (Exception x) {
            throw x;
        }

        // Once the property has been successfully set in the xml config file, immediately write
        // it out to persistent storage so that the change isn't lost
        try {
            // Written before the runtime check so a value that cannot apply at runtime is still
            // kept.
            myConfig.write();
        } catch (RepositoryException e) {
            // When this is thrown, the in-memory XML already holds the new value.
            throw new PropertyUpdateFailedException(e.getExceptionObject());
        }

        // Generate exception if the property is not updateable at runtime
        if (!isUpdateableAtRuntime(p)) {
            CxExceptionObject excp = null;
            // Restartable takes precedence over app-end when choosing which component the message
            // names.
            if (isComponentRestartable(p)) {
                excp = CxContext.msgs.generateMsg(14241, 1, name, theBom.getName() + " Connector controller");
            } else if (isAppEndProp(p)) {
                excp = CxContext.msgs.generateMsg(14241, 1, name, theBom.getName() + " Connector agent");
            } else
                excp = CxContext.msgs.generateMsg(14242, 1, name);
            if (isTraceEnabled())
                theBom.trace(excp.getMsg());
            throw new NoRuntimeUpdateException(excp);
        }

        // Check to see if the properties in the cache have been updated.
        // Perform updates if necessary

        boolean doHaveIt = false;
        if (configPropSet.containsKey(name))
            doHaveIt = true;

        if (doHaveIt) {
            oldPropValue = ((CxProperty) configPropSet.get(name)).getFirstValue();
            // Setting the same value again changes nothing in memory and only rewrites the
            // repository. A differing value notifies the controller, replaces the cache entry and
            // reruns specialInit.
            if (!oldPropValue.equals(value)) {
                theBom.updateControllerConfigProp(name, value);
                dirtyFlag = true;
                configPropSet.remove(name);
                configPropSet.put(name, p);
                specialInit(name, value);
                if (isTraceEnabled())
                    theBom.trace("Changed property = " + name + " from " + oldPropValue + " to " + value);
            }
        } else {
            // A name not yet cached always counts as changed, but only the cache and specialInit
            // are updated in this branch, not updateControllerConfigProp.
            dirtyFlag = true;
            configPropSet.put(name, p);
            specialInit(name, value);
            if (isTraceEnabled())
                theBom.trace("Set property = " + name + " to " + value);
        }

        // The agent hears only about app-end properties. The runtime check is always true here,
        // since the earlier check would have thrown otherwise.
        if (dirtyFlag && isAppEndProp(p) && isUpdateableAtRuntime(p))
            theBom.updateAgentConfigProp(name, p);
    }

    /**
     * Unlike the name/value overload, this one always replaces the cache entry and reruns
     * specialInit, even when the value is unchanged.
     */
    public void updateConfigProperty(String name, CxProperty newProp)
            throws NoRuntimeUpdateException, PropertyUpdateFailedException, Exception {

        boolean dirtyFlag = false;
        CxProperty oldProp = null;
        boolean isStdProp = isStandardProperty(newProp);

        Element pe, parent;
        if (isStdProp) {
            pe = m_config.getPropElement(name, 1);
            parent = m_config.getStd();
        } else {
            pe = m_config.getPropElement(name, 2);
            parent = m_config.getUser();
        }

        try {
            if (pe == null)
                // No Need to throw exception. Add the new prop to the XML if it is not already there.
                pe = m_config.addPropElement(parent, name, newProp);
            else
                pe = m_config.setPropElement(parent, name, newProp);
        } catch (Exception e) {
            throw e;
        }

        // Once the property has been successfully set in the xml config file, immediately write
        // it out to persistent storage so that the change isn't lost
        try {
            myConfig.write();
        } catch (RepositoryException e) {
            throw new PropertyUpdateFailedException(e.getExceptionObject());
        }

        // Generate exception if the property is not updateable at runtime
        if (!isUpdateableAtRuntime(newProp)) {
            CxExceptionObject excp = null;
            if (isComponentRestartable(newProp)) {
                excp = CxContext.msgs.generateMsg(14241, 1, name, theBom.getName() + " Connector controller");
            } else if (isAppEndProp(newProp)) {
                excp = CxContext.msgs.generateMsg(14241, 1, name, theBom.getName() + " Connector agent");
            } else
                excp = CxContext.msgs.generateMsg(14242, 1, name);
            if (isTraceEnabled())
                theBom.trace(excp.getMsg());
            throw new NoRuntimeUpdateException(excp);
        }

        dirtyFlag = true;
        configPropSet.remove(name);
        configPropSet.put(name, newProp);
        // specialInit sees only the first value of a multi-valued property.
        specialInit(name, newProp.getFirstValue());
        if (isTraceEnabled())
            theBom.trace("Changed property " + name);

        if (dirtyFlag && isAppEndProp(newProp) && isUpdateableAtRuntime(newProp))
            theBom.updateAgentConfigProp(name, newProp);

        theBom.updateControllerConfigProp(name, newProp);
    }

    /**
     * With no config or no properties the cache stays empty, so the getters fall back to their
     * defaults.
     */
    private void setupInMemoryCache() {

        if (m_config == null || m_config.hasNoProperty())
            return;

        populateHashtable(m_config.getStdProps(), configPropSet);
        populateHashtable(m_config.getUserProps(), configPropSet);
    }

    private void populateHashtable(CxProperty[] pArray, Hashtable table) {

        if (pArray == null)
            return;

        for (int i = 0; i < pArray.length; i++) {
            String pName = pArray[i].getName();
            Object[] pValue = pArray[i].getValues();
            // Populate hashtable only for controller end or updateable at runtime properties
            if (!( isControllerEndProp(pArray[i]) || isUpdateableAtRuntime(pArray[i]) ))
                continue;

            // A missing values array, an empty one, a non-String first value or "" all pass null
            // to specialInit. That gives trace level 0 (after logging), store-and-forward on and
            // sequencing on.
            if ((pValue == null) || ((pValue.length <= 0) ||
                    !(pValue[0] instanceof String)) || "".equals((String) pValue[0]))
                specialInit(pName, null);
            else
                specialInit(pName, (String) pValue[0]);

            table.put(pName, pArray[i]);
        }

    }

    /**
     * Turns three property names into side effects and ignores every other name. The first two
     * names must match exactly; the sequencing name is matched case-insensitively.
     */
    private void specialInit(String propName, String propValue) {

        //The Controller can set the trace level at start-up time based on the value
        //of the properties stored in the configuration section of the repository

        if ((propName != null) &&
                (propName.equals("ControllerTraceLevel"))) {
            int intValue = 0;
            try {
                // A null or unparsable value logs a message and sets the trace level to 0. For
                // example, "3" gives 3 and "abc" gives 0.
                intValue = new Integer(propValue).intValue();
            } catch (NumberFormatException e) {
                theBom.logMsg(CxContext.msgs.generateMsg(14206, 6));
            }
            CxContext.trace.setTraceFor(theBom.getName(),
                    "ConnectorController", intValue);
        }

        if ((propName != null) &&
                (propName.equals("ControllerStoreAndForwardMode"))) {
            if (propValue == null) {
                propValue = "true";
            }
            // Only "false", in any case, disables store-and-forward. For example, "no" or "0"
            // leave it enabled.
            if (propValue.equalsIgnoreCase("false")) {
                STORE_AND_FORWARD_ENABLED = false;
            } else {
                STORE_AND_FORWARD_ENABLED = true;
            }
        }

        if ((propName != null) && (propName.equalsIgnoreCase("ControllerEventSequencing"))) {
            if (propValue == null)
                propValue = "YES";    // Default to YES vs. Parameter

            // Only "no", in any case, disables sequencing. Here "false" leaves it enabled, unlike
            // store-and-forward above.
            if (propValue.equalsIgnoreCase("no"))
                EVENT_SEQUENCING_ENABLED = false;
            else
                EVENT_SEQUENCING_ENABLED = true;

        }
    }

    private boolean isStandardProperty(CxProperty p) {

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        return pAccessor.isStandardProperty();
    }

    private boolean isAppEndProp(CxProperty p) {

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        return pAccessor.isAppEndProp();
    }

    private boolean isControllerEndProp(CxProperty p) {

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        return pAccessor.isControllerEndProp();

    }

    private boolean isUpdateableAtRuntime(CxProperty p) {

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        return pAccessor.isUpdateableAtRuntime();
    }

    private boolean isComponentRestartable(CxProperty p) {

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        return pAccessor.isComponentRestartable();
    }


    /**
     * Checks if the trace level for CONTROLLER component is set to more than 0, or if
     * the flow trace level of the current thread is above 3.
     *
     */
    public boolean isTraceEnabled() {
        // A thread flow level of 4 or more enables tracing whatever the controller level is.
        if (CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3)
            return true;

        if (getControllerTraceLevel() > 0)
            return true;

        return false;
    }

    /**
     * Checks if the trace level for CONTROLLER component is at least traceLevel, or if
     * the flow trace level of the current thread is above 3.
     *
     * @param traceLevel the trace level to compare the current trace level with
     */
    public boolean isTraceEnabled(int traceLevel) {
        if (CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3)
            return true;

        // For example, with controller level 2, calls with 1 or 2 return true and 3 returns false.
        // A traceLevel of 0 or less is always true.
        if (traceLevel <= getControllerTraceLevel())
            return true;

        return false;
    }

    /**
     * If the property <b>ControllerTraceLevel</b> has been set in the repository, return
     * the level specified; otherwise, return 0 to indicate that no tracing is performed
     * at the controller end.
     *
     * @return int indicating the tracing level set by the user
     *         for the Controller component.
     */
    public int getControllerTraceLevel() {
        int intLevel = 0;
        // Reads the cache, not the XML, so it reflects the latest in-memory update.
        CxProperty p = (CxProperty) configPropSet.get("ControllerTraceLevel");
        if (p == null) {
            return 0;
        }

        String level = p.getFirstValue();
        if (level == null || level == "")
            return 0;

        try {
            // "2" gives 2, a non-number stays 0, and a negative number disables tracing in the
            // no-argument check.
            intLevel = new Integer(level).intValue();
        } catch (NumberFormatException e) {
            // An unparsable level counts as no tracing
        }
        return intLevel;
    }

    /**
     * Convenience method to get a value for a property named in the XML. Will return the first value, if more than one.
     *
     * @param name The name of the property whose value is wanted.
     * @return The value of the property. Only the first value. If no property by the name given is there,
     * it will throw a ConnectorPropertyNotFound exception.
     */
    public String getProperty(String name) throws ConnectorPropertyNotFound {
        CxProperty p = getProp(name);
        return p.getFirstValue();
    }

    public CxProperty getProp(String name) throws ConnectorPropertyNotFound {
        // Looks in the XML handler, so properties that were never cached are found as well.
        CxProperty p = m_config.getProp(name);

        /* Return the CxProperty object */
        if (p != null)
            return p;

        CxExceptionObject excpObj = CxContext.msgs.generateMsg(17067, 6, name, "Not found");
        throw new ConnectorPropertyNotFound(excpObj);
    }

    /**
     * Delete a property from this configuration.
     *
     * @param name The property name to be deleted.
     * @throws RepositoryException             if during its deletion, it throws a RepositoryException
     * @throws CannotDeleteStandardProperty    if the property with this name is a standard property
     * @throws ConnectorPropertyNotFound       if a connector property with this name does not exist
     * @throws PropertyConvertionException     if the property could not be converted
     */
    public void deleteProperty(String name) throws RepositoryException,
            CannotDeleteStandardProperty, ConnectorPropertyNotFound, PropertyConvertionException {

        CxExceptionObject excpObj = null;
        // Standard status is judged by name here, and by the property object in the other
        // overload.
        if (ConnectorConstants.isStandardProperty(name)) {
            excpObj = CxContext.msgs.generateMsg(17068, 6, name, " Standard Property");
            throw new CannotDeleteStandardProperty(excpObj);
        }

        if (m_config.deleteProp(name)) {
            // Only the XML document is refreshed; no repository write is made here.
            m_config.updateXMLDoc();
            // If the property is not related to the controller end, it would not be present in the cache.
            // Thus no action is necessary
            // If the property is controller end only, it must reside in the cache.
            // It must be deleted from the cache
            if (ConnUpgradeTemplate.isControllerEndProp(name) && !(ConnUpgradeTemplate.isAppEndProp(name)))
                configPropSet.remove(name);

            return;
        }

        excpObj = CxContext.msgs.generateMsg(17068, 6, name, "Not found");
        throw new ConnectorPropertyNotFound(excpObj);
    }

    /**
     * Delete a property from this configuration.
     *
     * @param p The property to be deleted.
     * @throws RepositoryException             if during its deletion, it throws a RepositoryException
     * @throws CannotDeleteStandardProperty    if the property is a standard property
     * @throws ConnectorPropertyNotFound       if a connector property with this name does not exist
     * @throws PropertyConvertionException     if the property could not be converted
     */
    public void deleteProperty(CxProperty p) throws RepositoryException,
            CannotDeleteStandardProperty, ConnectorPropertyNotFound, PropertyConvertionException {

        CxExceptionObject excpObj = null;
        String name = p.getName();
        if (isStandardProperty(p)) {
            excpObj = CxContext.msgs.generateMsg(17068, 6, name, " Standard Property");
            throw new CannotDeleteStandardProperty(excpObj);
        }

        if (m_config.deleteProp(name)) {
            m_config.updateXMLDoc();
            // If the property is not related to the controller end, it would not be present in the cache.
            // Thus no action is necessary
            // If the property is controller end only, it must reside in the cache.
            // It must be deleted from the cache
            if (isControllerEndProp(p) && !isAppEndProp(p))
                configPropSet.remove(name);

            return;
        }

        excpObj = CxContext.msgs.generateMsg(17068, 6, name, "Not found");
        throw new ConnectorPropertyNotFound(excpObj);
    }

    public ResourceInfo[] getAllResourceInfo() throws RepositoryException {
        return ReposResource.getAllResourceInfoForOwner(theBom.getName(),
                Integer.toString(3));
    }

    public void updateResources(ResourceInfo[] resourceArray) throws RepositoryException {
        // The repository is written after each resource, so resources added before a failing one
        // stay stored. An empty array writes nothing.
        for (int i = 0, size = resourceArray.length; i < size; i++) {
            myConfig.addResource(resourceArray[i], true);
            myConfig.write();
        }
    }

    public void updateResources(ResourceInfo[] resourceArray, PersistentSession ps)
            throws RepositoryException {
        for (int i = 0, size = resourceArray.length; i < size; i++) {
            myConfig.addResource(myConfig, resourceArray[i], true, ps);
            myConfig.write(ps);
        }
    }

    /**
     * Builds a single ParallelProcessDegree resource with degree 1 and two allocations of 0 each.
     * The rows of internalResourceClasses are taken in order 1, then 0.
     */
    public static ResourceInfo[] getAllResourcesToAddForUpgrade() {
        ResourceAllocationInfo[] resAllocInfo =
                {new ResourceAllocationInfo(internalResourceClasses[1][0],
                        internalResourceClasses[1][1], 
                        DEFAULT_RESOURCE_ALLOCATION, DEFAULT_RESOURCE_ALLOCATION),
                        new ResourceAllocationInfo(internalResourceClasses[0][0],
                                internalResourceClasses[0][1], 
                                DEFAULT_RESOURCE_ALLOCATION, DEFAULT_RESOURCE_ALLOCATION)};

        ResourceInfo[] newResources = new ResourceInfo[1];
        newResources[0] = new ResourceInfo(ControllerEndConfig.PARALLEL_PROCESS_DEGREE,
                DEFAULT_PARALLEL_PROCESS_DEGREE,
                resAllocInfo);
        return newResources;
    }

    /**
     * This method always returns ALL the properties
     *
     * @return a list of all the properties in the repository, each of which
     * is represented by an object implementing the CwProperty
     */
    public CwProperty[] getAllProperties(boolean ordered) throws RepositoryException {
        return getAllProperties(APPEND_CONF_INFO, ordered);
    }

    public CwProperty[] getAllProperties(String propName, boolean ordered) throws RepositoryException {

        ReposProperty appConfigProp;
        // The name is matched case-insensitively. The result comes from the XML config, with only
        // the first value and type 0, and is an empty array when there is no config.
        if (propName.equalsIgnoreCase(APPEND_CONF_INFO)) {
            CxProperty[] CxPArray = getAllConfigProps();
            if (CxPArray == null)
                return new CwProperty[0];
            CwProperty[] rtnV = new CwProperty[CxPArray.length];
            for (int i = 0; i < CxPArray.length; i++) {
                CwProperty CwP = new CwProperty();
                CwP.name = CxPArray[i].getName();
                CwP.value = CxPArray[i].getFirstValue();
                CwP.type = 0;
                rtnV[i] = CwP;
            }

            return rtnV;
        }
        ReposAttribute attr = null;
        CwProperty[] propertyArray = null;
        CwProperty propertyObject = null;
        CxVector propsVector = new CxVector(10);

        // Any other name is read from that repository property's attributes, in the order the
        // ordered flag selects.
        appConfigProp = myConfig.getProperty(propName);
        Enumeration allAttrs = appConfigProp.getAttrEnumerator(ordered);
        while (allAttrs.hasMoreElements()) {
            attr = (ReposAttribute) allAttrs.nextElement();
            // This should check for string type.
            propertyObject = new CwProperty();
            propertyObject.name = attr.getAttributeName();
            propertyObject.value = attr.getAttributeValue();
            propertyObject.type = attr.getAttrType();
            propsVector.addElement(propertyObject);
        }

        propertyArray = new CwProperty[propsVector.size()];
        propsVector.toArray(propertyArray);

        return propertyArray;

    }


    /**
     * Standard properties come before user properties. The result is null only when there is no
     * config at all.
     */
    public CxProperty[] getAllConfigProps() {
        if (m_config == null || m_config.hasNoProperty())
            return null;

        ArrayList pList = new ArrayList();
        CxProperty[] properties = m_config.getStdProps();
        if (properties != null)
            for (int i = 0; i < properties.length; i++)
                pList.add(properties[i]);

        properties = m_config.getUserProps();
        if (properties != null)
            for (int i = 0; i < properties.length; i++)
                pList.add(properties[i]);

        return (CxProperty[]) pList.toArray(new CxProperty[0]);
    }

    /**
     * Only adds or overwrites restartable entries. Nothing is removed, and specialInit is not
     * rerun, so the trace level and flags are not refreshed.
     */
    public void reloadAllComponentRestartProperties() {
        CxProperty[] ps = getAllConfigProps();
        if (ps == null)
            return;
        for (int i = 0; i < ps.length; i++) {
            if (isComponentRestartable(ps[i]))
                configPropSet.put(ps[i].getName(), ps[i]);
        }
    }

    public String getAgentPassPhrase() throws ConnectorPropertyNotFound {
        // Check first in the internal hashtable

        CxProperty passPhrase = (CxProperty) configPropSet.get("PassPhrase");

        // The agent pass phrase must already be cached and is never generated.
        if (passPhrase == null)
            throw new ConnectorPropertyNotFound(CxContext.msgs.generateMsg(17067, 6, "PassPhrase"));
        return passPhrase.getFirstValue();
    }

    public String getControllerPassPhrase() throws ConnectorPropertyNotFound {
        // Check first in the internal hashtable

        CxProperty passPhrase = (CxProperty) configPropSet.get("ControllerPassPhrase");

        if (passPhrase == null) {
            // Generated lazily and kept only in memory and in theBom, never in the XML. A new
            // instance built from the same config therefore generates a different one.
            String newPassPhrase = GeneratePassPhrase.generatePassPhrase();
            setConfigPropInMemory("ControllerPassPhrase", newPassPhrase);
            return newPassPhrase;
        }
        return passPhrase.getFirstValue();
    }

    public void setConfigPropInMemory(String name, String value) {
        Object[] v = new Object[1];
        v[0] = value;
        // The property has no XML element, so getProp cannot find it.
        CxProperty p = new CxProperty(name, (Element) null);

        CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
        pAccessor.setValues(v);

        // specialInit is skipped here. Setting ControllerTraceLevel this way changes
        // getControllerTraceLevel but not the level given to CxContext.trace.
        configPropSet.put(name, p);

        theBom.updateControllerConfigProp(name, value);
    }
}
