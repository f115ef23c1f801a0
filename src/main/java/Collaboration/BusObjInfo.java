/*
 * Plain holder of a port's names, binding rule and types, with package-private fields and no
 * behaviour.
 */
package Collaboration;

/**
 * A business object port of a collaboration, as read from its repository reference.
 */
class BusObjInfo
{
    /** Port name. */
    String actualName;
    String connectorName;
    String bindingRule;
    /** Business object type. */
    String name;
    String baseTypeName;
}
