/*
 * Collects the outcome of a deployment run in two parts. One part is a single current status: a
 * message key, a severity and the generated message text. The other is a growing list of Artifact
 * results, each carrying its own message. Every status setter ends in setServerMessage with a
 * String array, which looks the text up through CxContext.msgs, replaces all three status fields
 * and logs the text, so the last call wins. The add methods append results and log them but leave
 * the status alone, and isSuccess reads only the status severity.
 */
package Server.metadata.management;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.metadata.client.ErrorMessages;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The results of a request to the Connector Service
 */
@SuppressWarnings({"unchecked","nls"})
class ExecutionReport implements ServiceRunReport, ErrorMessages, Serializable {

    private static final String copyright =
        "(C) Copyright Acme Software 1997, 2003.";

    // Starts at the same key that setErrorNone sets, but the constructor leaves errorMessage empty
    // and logs nothing, whereas setErrorNone generates and logs the text.
    private int messageKey = 2812;
    private int severity;
    private String errorMessage = "";

    // List of Artifact results in the order they were added; getResults returns this same list, so
    // callers can change it.
    private List results;

    /**
     * Creates a report with no error set
     */
    public ExecutionReport() {
        // Severity 5 is one of the values isSuccess accepts, so a fresh report counts as
        // successful until an error is set.
        severity = 5;
        results = new ArrayList();
    }

    /**
     * @return the severity induced by the progress of the service
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * @return the error message, if any.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * @return key for error message, if any.
     */
    public int getMessageKey() { return messageKey; }

    /**
     * @return the results; a List of Artifact
     */
    public List getResults() {
        return results;
    }

    public void addErrors(List components) {
        for (Iterator it = components.iterator(); it.hasNext();) {
            Artifact c = (Artifact)it.next();
            addError(c);
        }
    }

    public void setErrorNone() {
        setServerMessage(2812, 5);
    }

    public void setErrorIncompleteRepository() {
        setError(2816);
    }
    
    public void setErrorIncompleteDeployment() {
        setError(2815);
    }

    public void setServerError(String errMessage) {
        setServerMessage(2813, 6, errMessage);
    }

    public void setErrorDeploymentFailed(String message, String type, String name) {
        setError(2758, type, name, message);
    }

    public void setErrorInvalidContent() {
        setError(2765);
    }

    public void setWarningServerNeedsReboot() {
        setServerMessage(2810, 1);
    }

    public void setErrorUpgradeFailed(String message) {
        setServerMessage(2777,
                6, message);
    }

    public void setMissingDependencyGraph() {
        setError(2751);
    }

    public void setWarningIgnoredAllComponents() {
        setServerMessage(2841, 1);
    }

    // The text is the exception class's toString, which begins with "class ", then ": " and the
    // exception message, e.g. "class java.io.IOException: disk full", reported under key 2813 at
    // severity 6.
    public void setError(Exception ex) {
        setServerError(ex.getClass().toString() + ": " + ex.getMessage());
    }

    // Every setError overload uses severity 6, which isSuccess rejects, so any of them marks the
    // run as failed.
    public void setError(int msgKey) {
        setServerMessage(msgKey, 6);
    }

    public void setError(int errorCode, String arg) {
        setServerMessage(errorCode, 6, arg);
    }

    public void setError(int errorCode, String arg0, String arg1) {
        setServerMessage(errorCode, 6, arg0, arg1);
    }

    public void setError(int errorCode, String arg0, String arg1, String arg2) {
        setServerMessage(errorCode, 6, arg0, arg1, arg2);
    }

    // These two helpers always generate at severity 6, whatever the report's current severity is,
    // and change no state.
    public String getServerMessage(int messageKey, String arg) {
        return getServerMessage(messageKey, 6, new String[]{arg});
    }

    public String getServerMessage(int messageKey, String arg0, String arg1) {
        return getServerMessage(messageKey, 6, new String[]{arg0, arg1});
    }

    // Wraps the arguments in a CxVector and returns only the message text of the generated
    // exception object; the object itself is dropped.
    public String getServerMessage(int messageKey, int severity, String[] args) {
        CxVector params = new CxVector(Arrays.asList(args));
        CxExceptionObject exo = CxContext.msgs.generateMsg(messageKey, severity, params);
        return exo.getMsg();
    }

    public void setServerMessage(int messageKey, int severity) {
        setServerMessage(messageKey, severity, new String[0]);
    }

    public void setServerMessage(int messageKey, int severity, String arg) {
        setServerMessage(messageKey, severity, new String[]{arg});
    }

    public void setServerMessage(int messageKey, int severity, String arg0, String arg1) {
        setServerMessage(messageKey, severity, new String[]{arg0, arg1});
    }

    public void setServerMessage(int messageKey, int severity, String arg0, String arg1, String arg2) {
        setServerMessage(messageKey, severity, new String[]{arg0, arg1, arg2});
    }

    // Severity, key and text are replaced together, so an earlier error is lost if a later call
    // such as setWarningServerNeedsReboot follows it.
    public void setServerMessage(int messageKey, int severity, String[] args) {
        this.severity = severity;
        this.messageKey = messageKey;
        this.errorMessage = getServerMessage(messageKey, severity, args);
        logMessage(errorMessage);
    }

    // Adds the component with whatever message it already holds; unlike addError, no new message
    // is generated.
    public void addComponentDeploymentWarning(Artifact component) {
        results.add(component);
        logMessage(component.getErrorMessage());
    }

    public static void setErrorMessage(Artifact component, String arg0, String arg1) {
        setErrorMessage(component, new String[]{arg0, arg1});
    }

    public static void setErrorMessage(Artifact component, String arg0, String arg1, String arg2) {
        setErrorMessage(component, new String[]{arg0, arg1, arg2});
    }

    // Static: fills in the component's message from its own error code, without a severity, and
    // logs it. It neither touches a report nor adds the component to results.
    public static void setErrorMessage(Artifact component, String[] parms) {
        CxVector parameters = new CxVector(parms.length);
        parameters.addAll(Arrays.asList(parms));
        String message = CxContext.msgs.getMsg(component.getErrorCode(), parameters);
        component.setErrorMessage(message);
        logMessage(message);
    }

    public static String getMessage(int errorcode, int severity, String arg0) {
        return getMessage(errorcode, severity, new String[]{arg0});
    }

    public static String getMessage(int errorcode, int severity, String arg0, String arg1) {
        return getMessage(errorcode, severity, new String[]{arg0, arg1});
    }

    public static String getMessage(int errorcode, int severity, String arg0, String arg1, String arg2) {
        return getMessage(errorcode, severity, new String[]{arg0, arg1, arg2});
    }

    // Static counterpart of getServerMessage that takes the severity from the caller instead of
    // fixing it at 6.
    public static String getMessage(int errorcode, int severity, String[] args) {
        CxVector params = new CxVector(Arrays.asList(args));
        return CxContext.msgs.generateMsg(errorcode, severity, params).getMsg();
    }

    public void addError(Artifact artifact) {
        addMessage(artifact, 6);
    }

    // Server-wide problems are recorded on a placeholder Artifact built from "server" and "repos";
    // this variant generates the message with no arguments.
    public void addServerError(int messageKey) {
        Artifact artifact = new Artifact("server", "repos");
        String msg = getMessage(messageKey, 6, new String[0]);
        artifact.setErrorMessage(msg);
        artifact.setErrorCode(messageKey);
        addResultMessage(artifact);
    }

    // Uses the text already held by the exception object instead of generating new text from the
    // key.
    public void addServerError(int messageKey, CxExceptionObject exo) {
        Artifact artifact = new Artifact("server", "repos");
        artifact.setErrorCode(messageKey);
        addMessage(artifact, exo.getMsg());
    }
    
    public void addServerMessage(int messageKey, int severity) {
        Artifact artifact = new Artifact("server", "repos");
        artifact.setErrorCode(messageKey);
        addMessage(artifact, severity);
    }

    // The message arguments are the artifact's type, then its name, and the key is the artifact's
    // own error code, so that code must be set first. For example, an artifact coded 2824 passed
    // through addErrors yields message 2824 filled with its type and name.
    public void addMessage(Artifact c, int severity) {
        String[] args = new String[]{c.getComponentType(), c.getComponentName()};
        addMessage(c, c.getErrorCode(), severity, args);
    }

    // Like the method above, but with an explicit key and a third argument appended after type and
    // name.
    public void addMessage(Artifact c, int messageKey, int severity, String arg0) {
        String[] args = new String[]{c.getComponentType(),
                                     c.getComponentName(),
                                     arg0};
        addMessage(c, messageKey, severity, args);
    }

    private void addMessage(Artifact c, int messageKey, int severity, String[] args) {
        String msg = getMessage(messageKey, severity, args);
        addMessage(c, msg);
    }

    public void addMessage(Artifact artifact, String message) {
        artifact.setErrorMessage(message);
        addResultMessage(artifact);
    }

    // Every add path except addComponentDeploymentWarning ends here, so appending and logging
    // always happen together.
    private void addResultMessage(Artifact artifact) {
        results.add(artifact);
        logMessage(artifact.getErrorMessage());
    }

    private static void logMessage(String message) {
        CxContext.log.logMsg(message);
    }

    // Severities 1, 4 and 5 count as success and every other value as failure. For example,
    // setWarningServerNeedsReboot (1) leaves the run successful, while any setError (6) does not.
    // Results added at severity 6 do not affect this.
    public boolean isSuccess() {
        switch (severity) {
            case 1  :
            case 4  :
            case 5  : return true;
            default : return false;
        }
    }
}
