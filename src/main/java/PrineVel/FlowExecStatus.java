package PrineVel;

/**
 * The object contains the flow execution status
 */
public class FlowExecStatus implements Cloneable {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Milliseconds since the epoch when created through FlowExecContext, which passes
     * System.currentTimeMillis; 0 from the empty constructor.
     */
    public long componentStartExecDateTime;
    public String componentType;
    public String componentName;
    public String initiator;
    public String relParticipantName;

    /**
     * Creates an empty FlowExecStatus object.
     */
    public FlowExecStatus() {
        componentStartExecDateTime = 0;
        componentType = null;
        componentName = null;
        initiator = null;
        relParticipantName = null;
    }

    /**
     * Constructs a FlowExecStatus object with the specified parameters
     *
     * @param name a name
     * @param type a type
     * @param time a start time value
     */
    public FlowExecStatus(String name, String type, long time) {
        componentType = type;
        componentName = name;
        componentStartExecDateTime = time;
        initiator = null;
        relParticipantName = null;
    }

    /**
     * Constructs a FlowExecStatus object with the specified parameters
     *
     * @param name a name
     * @param type a type
     * @param time a start time value
     * @param initiator an initiator
     */
    public FlowExecStatus(String name, String type, long time,
                          String initiator) {
        componentType = type;
        componentName = name;
        componentStartExecDateTime = time;
        this.initiator = initiator;
        relParticipantName = null;
    }

    /**
     * Sets the participant name
     *
     * @param partName a participant name
     */
    public void setParticipantName(String partName) {
        relParticipantName = partName;
    }

    /**
     * Shallow copy of a FlowExecStatus object
     */
    public Object clone() {
        Object o = null;

        try {
            // A shallow copy is enough here: every field is a String or a long, and Strings cannot
            // change, so the copy and the original never affect each other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // Null only if super.clone throws, which cannot happen since this class implements
        // Cloneable.
        return o;
    }
}
