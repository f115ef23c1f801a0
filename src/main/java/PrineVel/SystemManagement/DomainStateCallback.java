/*
 * Both callbacks receive the affected DomainMember: notify for each state change, notifyDelete
 * when the member is removed.
 */
package PrineVel.SystemManagement;

/**
 * A party that a DomainStateListener registers for state changes of domain members:
 * it is told of each change of a member's state, and of the member's removal.
 */
public interface DomainStateCallback
{
    void notify(DomainMember notification);

    void notifyDelete(DomainMember notification);
}
