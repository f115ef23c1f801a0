package Server.SubmissionServices;

/**
 * Hash key for events, built from the event's owner, connector name and
 * wip index
 */
public class EventHashKey {
    private final static String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

    private String ownerName; // event work item owner
    private String connectorName; // the connector name of the event
    private int wipIndex; // the wip index of the event
    private int hashValue; // the hash value of the hash key

    /**
     * The hash is computed once here. No setters change the fields later, so the cached value
     * stays valid. A null owner or connector fails here.
     */
    EventHashKey(String owner, String connector, int index) {
        ownerName = owner;
        connectorName = connector;
        wipIndex = index;
        hashValue = getHashValue(); // retrieve hashValue for future use
    }

    // Compute hashValue
    private int getHashValue() {
        // Sum of the three hashes. An Integer's hash is its own value, so wipIndex 5 adds 5.
        // Overflow wraps.
        return ownerName.hashCode() + connectorName.hashCode() +
                new Integer(wipIndex).hashCode();
    }

    public int hashCode() {
        return hashValue;
    }

    // Equal if all three fields are equal
    public boolean equals(Object obj) {
        EventHashKey src = (EventHashKey) obj;
        if (src.getOwnerName().equals(ownerName) &&
                src.getConnectorName().equals(connectorName) && src.getIndex() == wipIndex) {
            return true;
        }
        return false;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public int getIndex() {
        return wipIndex;
    }

}
