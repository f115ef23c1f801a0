/*
 * Unchecked signal that a step has already written its error into the report, so callers stop the
 * run without recording another error.
 */
package Server.metadata.management;

@SuppressWarnings("serial")
class ServiceFailedException extends RuntimeException {

    private static final String copyright =
        "(C) Copyright Acme Software 1997, 2003.";

    /**
     * Constructor for ServiceFailedException
     */
    ServiceFailedException() {
        super();
    }

    /**
     * Constructor for ServiceFailedException
     * @param message
     */
    ServiceFailedException(String message) {
        super(message);
    }

}
