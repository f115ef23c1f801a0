/*
 * Takes aspects and weaver interfaces as class-name strings so that a JMX client can drive them;
 * the methods that must resolve a name declare ClassNotFoundException, while unloading and
 * disabling an aspect do not.
 */
package PrineVel.dynamicaspects.agent;

/**
 * The management (JMX) view of the aspect home: which aspects are loaded, and loading,
 * enabling and disabling aspects and weavers by class name.
 */
public interface DynamicAspectHomeMBean
{
    String[] getAspectNames();

    void loadAspect(String aspectClassName) throws ClassNotFoundException;

    void unloadAspect(String aspectClassName);

    void enableAspect(String aspectClassName) throws ClassNotFoundException;

    void disableAspect(String aspectClassName);

    void enableWeaver(String interfaceClassName) throws ClassNotFoundException;

    void disableWeaver(String interfaceClassName) throws ClassNotFoundException;
}
