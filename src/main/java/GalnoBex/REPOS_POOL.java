/*
 * Exposes a single shared string constant through its value field.
 */
package GalnoBex;

public interface REPOS_POOL {
	public static final String value = "REPOSITORY";
}
