/*
 * Every operation except startService may throw FCSException, and createFCSResource and
 * removeFCSResource both name the resource by an FCSDescriptor.
 */
package FlowControl;

/**
 * Creates and removes flow-controlled resources.
 */
public interface FCSFactory
{
    void startService(Object args);

    void stopService(Object args) throws FCSException;

    FCSResource createFCSResource(FCSDescriptor fd) throws FCSException;

    void removeFCSResource(FCSDescriptor fd) throws FCSException;
}
