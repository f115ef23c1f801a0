package PrineVel;

import PrineVel.Connectors.ConnectorConstants;

/**
 * Thin wrapper over one CxProperty, and every setter writes through to it. The restart, location
 * and standard-property checks are decided by ConnectorConstants from the property's update
 * method, location or name. The wrapped property must be non-null because every method
 * dereferences it.
 */
public class CxPropertyAccessor
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private CxProperty m_property;

    public CxPropertyAccessor(CxProperty p)
    {
        m_property = p;
    }
    
    public CxProperty getCxProperty()
    {
        return m_property;    
    }

    // Change the property's values.
    public void setValues(Object[] v)
    {
        // This goes through CxProperty.setValues, so whitespace-only strings become "" in the
        // caller's array.
        m_property.setValues(v);
    }

    public boolean getEncryptionFlag()
    {
        return m_property.getEncryptionFlag();
    }

    public void setEncryptionFlag(boolean isEncrypted)
    {
        m_property.setEncryptionFlag(isEncrypted);
    }

    public void setUpdateMethod(String updateMethod)
    {
        m_property.setUpdateMethod(updateMethod);
    }

    public String getUpdateMethod()
    {
        return m_property.getUpdateMethod();
    }

    /**
     * Description: Check if the property can be updated at run time.
     */
    public boolean isUpdateableAtRuntime()
    {
        return  ConnectorConstants.isUpdateableAtRuntime(m_property.getUpdateMethod());
    }

    /**
     * Description: Check if the related component can be updated and restarted.
     */
    public boolean isComponentRestartable()
    {
        return  ConnectorConstants.isComponentRestartable(m_property.getUpdateMethod());
    }

    /**
     * Description: Check if the system needs to be restarted after property updating.
     */
    public boolean isSystemRestartable()
    {
        return  ConnectorConstants.isSystemRestartable(m_property.getUpdateMethod());
    }

    /**
     * Description: Check if the property is predefined in the system
     */
    public boolean isStandardProperty()
    {
        return  ConnectorConstants.isStandardProperty(m_property.getName());
    }

    public int getLocation()
    {
        return m_property.getLocation();
    }

    public void setLocation(
        boolean reposController, boolean reposAgent, boolean localConfig)
    {
        // ConnectorConstants combines the three flags into one location value, which replaces the
        // previous one.
        m_property.setLocation(
            ConnectorConstants.coculateLocation(reposController, reposAgent, localConfig)); 
    }

    public boolean isControllerEndProp()
    {
        return ConnectorConstants.isControllerEndProp(m_property.getLocation());
    }

    public boolean isAppEndProp()
    {
        return ConnectorConstants.isAppEndProp(m_property.getLocation()); 
    }

    public boolean isLocalConfig()
    {
        return ConnectorConstants.isLocalConfigProp(m_property.getLocation()); 
    }

    // where the property value came from
    public String getValueFromWhere()
    {
        return m_property.getValueFromWhere();
    }

    // where the property value came from
    public void setValueFromWhere(String vfw)
    {
        m_property.setValueFromWhere(vfw);
    }

}
