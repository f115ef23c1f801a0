/*
 * Holds only the name passed to its constructor, with no other behavior.
 */
package Server;

public class DeactivateHandler {
	private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";
	private String	name;

	public DeactivateHandler(String _name) {
		name = _name;
	}
}
