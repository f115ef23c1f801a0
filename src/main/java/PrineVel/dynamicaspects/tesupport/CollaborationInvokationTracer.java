/*
 * Records, for one intercepted TETrace call, the business object flowing into or out of a
 * collaboration, and then the call's result or failure. The tracer invokes the intercepted method
 * reflectively on itself, so the TETrace methods declared here run instead of the real ones. They
 * build a location from the collaboration name and port, hand the message content to the abstract
 * inbound or outbound hooks, and two of them set shouldTraceResult. aboutToReturn passes the real
 * result to traceResult only when that flag is set, while aboutToThrowException always reaches
 * traceFailure. Subclasses supply the four hooks that actually write the trace.
 */
package PrineVel.dynamicaspects.tesupport;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.CollaborationManager;
import Collaboration.ContinuationContext;
import Collaboration.TETrace;

import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Each instance represents the trace of a call to a method using an
 * {@link AroundAdvice advice}.  The general protocol for this class
 * is as follows:
 * <ol>
 * <li>Construct this object with the method that is about to be called
 * and the arguments it will be invoked on.
 * <li>Call {@link #aboutToInvoke()} before invoking the call for real.
 * <li>Call {@link #aboutToReturn(Object)} on this object, passing the resulting object.
 * <li>If an exception is thrown instead, call {@link #aboutToThrowException(Throwable)}
 * </ol>
 
 */
abstract class CollaborationInvokationTracer
    implements TETrace
{
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    //the receiver for this invocation
    BaseCollaboration target;
    /**
     * The method is invoked on this tracer rather than on target, so it must belong to a type the
     * tracer implements, or Method.invoke throws IllegalArgumentException.
     */
    private Method method;
    private Object[] args;

    /**
     * Set to true if we should trace the result of the call.  This can change depending on the method.
     */
    boolean shouldTraceResult = false;

    /**
     * @param target the object this invocation will be made on
     * @param method the method the invocation will make
     * @param args the arguments the method should be called with
     */
    public CollaborationInvokationTracer(Object target, Method method, Object[] args)
    {
        // The cast makes construction fail with ClassCastException when the intercepted receiver
        // is not a BaseCollaboration.
        this.target = (BaseCollaboration)target;
        this.method = method;
        this.args = args;
    }


    /**
     * Hook for a message leaving the collaboration; location has the form
     * collaborationName.portName as built by getLocation.
     */
    protected abstract void traceOutboundMessage(String location, BusinessObject bo);

    protected abstract void traceInboundMessage(String location, BusinessObject bo);

    /**
     * Trace the result from the invokation.  Called via advice
     * after the method has finished.
     * Subclasses should implement.
     * @param results the return from the method invokation
     * @throws IOException in the case of any error
     */
    abstract void traceResult(BusinessObject results)
        throws IOException;

    /**
     * Trace the failure of the invokation.  Called via advice
     * after the method has thrown an exception.
     * Subclasses should implement.
     * @param cause the exception that occured during the method invokation
     * @throws IOException in the case of any error
     */
    abstract void traceFailure(Throwable cause)
        throws IOException;

    public void aboutToInvoke() throws Throwable {
        // Runs the intercepted method on this tracer, not on target, so only the $-prefixed
        // methods below execute and no business work happens here; anything they throw arrives
        // wrapped in InvocationTargetException.
        this.method.invoke(this, args);
    }

    /*
     * implementation methods of TETrace interface that
     * relay to the implementation
     */
    public BusinessObject $workOnEvent(String scenarioName, DeliveryItem item) throws CollaborationException {
	// Traces the delivered item as inbound and arms result tracing, so the object returned by the
	// real call is dumped afterwards.
	tracePreWorkOn(target, item);
	shouldTraceResult = true;
	if (target.getCollaborationManager().isSynchronousInvocation()) {
	    System.out.println("sync");
	}
        // This null is discarded; the advice keeps the real result from its own continuation.
        return null;
    }
    public void $send(String ppname, BusObj bo, String ebuObjName, ContinuationContext context, int subscribersToWaitFor) throws CollaborationException {
	// Sends are traced as outbound only and leave shouldTraceResult unchanged, so aboutToReturn
	// records nothing for them.
	tracePreSend(target, ppname, bo);
	return;
    }
    public BusObj $send(String ppname, BusObj bo, String ebuObjName, String relationshipPPName, BusObj relObj, String relRolePPName, ContinuationContext context, int subscribersToWaitFor) throws CollaborationException {
	tracePreSend(target, ppname, bo);
        return null;
    }
    public void $asyncSend(String ppname, BusObj bo, String ebuName, ContinuationContext context) throws CollaborationException {
	tracePreSend(target, ppname, bo);
	return;
    }
    public BusObj $asyncReceive(String ppname, BusObj bo, String ebuName, String[] attrs, int timeOutForRemoteResponse, ContinuationContext context) throws CollaborationException {
	tracePreSend(target, ppname, bo);
	// Unlike the plain sends, an async receive also asks for its returned object to be traced.
	shouldTraceResult = true;
	return null;
    }
    public void $asyncSend(String ppname, BusObj bo, String ebuName, String relationshipName, BusObj relbo, String rolename, ContinuationContext context) throws CollaborationException {
	tracePreSend(target, ppname, bo);
	return;
    } 
    /*
     * end of implementation methods of TETrace interface 
     */


    /**
     * Called by chaining aspect to signal the method has performed
     * successfully and provide the result
     */
    public void aboutToReturn(Object result)
        throws Throwable
    {
        // The cast assumes the result of a $workOnEvent or $asyncReceive call is a BusinessObject;
        // a null result is passed on to traceResult as null.
        if (shouldTraceResult) {
            traceResult((BusinessObject)result);
        }
    }

    /**
     * Called by chaining aspect to signal the method has thrown the given
     * exception.
     */
    public void aboutToThrowException(Throwable cause)
        throws Throwable
    {
        // Runs for every failure, whatever the value of shouldTraceResult.
        traceFailure(cause);
    }

    void tracePreSend(BaseCollaboration target, String portName, BusObj busObj) {
	String location = getLocation(target, portName);
	BusinessObject bo = busObj.getContent();
	traceOutboundMessage(location, bo);
    }

    void tracePreWorkOn(BaseCollaboration target, DeliveryItem deliveryItem) {
	// get the name of the incoming connector
	String portName = getPortName(target, deliveryItem);
	String location = getLocation(target, portName);
	BusinessObject bo = deliveryItem.getContent();
	traceInboundMessage(location, bo);
    }

    private String getPortName(BaseCollaboration collab, DeliveryItem deliveryItem) {
	CollaborationManager cm = collab.getCollaborationManager();
	String portName = cm.getPortName(deliveryItem);
	// A delivery item with no known port is filed under unknownPort instead of producing the text
	// null in the location.
	if (portName == null)
	    portName = "unknownPort";
	return portName;
    }

    private String getLocation(BaseCollaboration collab, String portName) {
	// Example: collaboration OrderSync and port In give OrderSync.In, which CollaborationTrace
	// later uses as a directory name under the trace root.
	return new StringBuffer().append(collab.getName()).append(".").append(portName).toString();
    }

}
