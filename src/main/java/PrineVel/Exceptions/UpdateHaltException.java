package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;
import PrineVel.metadata.model.Artifact;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.RepositoryAPI.deployException;

import java.util.Iterator;
import java.util.List;

/**
 * UpdateHaltException carries an error code, along with a list of
 * artifact results, and can be converted into a deployException.
 *
 */
public class UpdateHaltException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";

    private int m_errorCode;
    /**
     * Holds the caller's list as given, not a copy, so later changes to that list show up in
     * toXmlDeployException.
     */
    private List m_results;

    /**
     * UpdateHaltException constructor for when there is no pre-existing exception message.
     *
     * @param errorCode The error code of the exception.
     * @param results A list of artifacts - may be null.
     */
    public UpdateHaltException(int errorCode, List results) {
        m_errorCode = errorCode;
        m_results = results;

    }

    /**
     * UpdateHaltException constructor with a pre-existing exception message.
     *
     * @param errorCode The error code of the exception.
     * @param results A list of artifacts - may be null.
     * @param msg A pre-existing cx exception from a lower-level  exception.
     */
    public UpdateHaltException(CxExceptionObject msg, int errorCode, List results) {
        super(msg);
        m_errorCode = errorCode;
        m_results = results;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public List getResults() {
        return m_results;
    }

    public void setErrorCode(int code) {
        m_errorCode = code;
    }

    public void setResults(List results) {
        m_results = results;
    }

    /**
     * Converts this UpdateHaltException into a deployException.
     * Error code 2812 is reported as a successful deployment.
     *
     * @return A deployException XML object, representing the same exception as UpdateHaltException.
     */
    public deployException toXmlDeployException() {
        deployException xde = new deployException();
        xde.setErrorCode(m_errorCode);
        // Any other code, zero included, marks the deploy as failed and takes its message from the
        // exception object.
        if (m_errorCode == 2812) {
            xde.setErrorMessage("No error");
            xde.setDeploySucceeded(true);
        }
        else {
            xde.setErrorMessage(this.getExceptionObject().getMsg());
            xde.setDeploySucceeded(false);
        }

        // A null list adds no artifacts, and every element must be an Artifact or the cast throws
        // ClassCastException.
        if (m_results != null) {
            Iterator it = m_results.iterator();
            while (it.hasNext()) {
                Artifact e = (Artifact) it.next();
                // Artifacts are added through the RepositorySummary view of the same object, so
                // they end up on the returned xde.
                RepositorySummary summary = (RepositorySummary)xde;
                summary.addArtifact(e.toXmlArtifact());
            }
        } // if results exist

        return xde;
    }


}
