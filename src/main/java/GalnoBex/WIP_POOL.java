/*
 * Exposes a single shared string constant through its value field.
 */
package GalnoBex;

public interface WIP_POOL {
	public static final String value = "EVENT_MANAGEMENT";
}
