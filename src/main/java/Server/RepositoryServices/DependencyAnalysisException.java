package Server.RepositoryServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This is the exception class for dependency analysis
 *
 */
public class DependencyAnalysisException extends InterchangeExceptions  {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";


	/**
	 * Constructor with exception object as the parameter
	 *
	 * @param eobj the exception object to create the exception with
	 */
    public DependencyAnalysisException(CxExceptionObject eobj) {
		super (eobj);
	}

    /**
     * Creates the exception from a plain message when no exception object is available.
     */
    public DependencyAnalysisException(String message) {
        super(message);
    }


} // DependencyAnalysisException
