/*
 * A descriptor names its resource to the factory only through getName.
 */
package FlowControl;

/**
 * Describes a flow-controlled resource to the factory.
 */
public interface FCSDescriptor
{
    String getName();
}
