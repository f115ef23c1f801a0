package Server.Trace;

import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Tracing.TraceObject;

import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoHelper;
import PrideTia.ITracingEnumerationPOA;

import Server.OrbObjActivator;

import java.util.Collection;
import java.util.Iterator;

import org.omg.CORBA.SystemException;

/**
 * An enumeration over the Interchange Engine's
 * PrineVel.Tracing.TraceObject elements.  Each element is handed
 * out as an PrideTia.IInterchangeTraceInfo object so that it can
 * be passed through the CORBA interface.
 *
 */
public class IdlTracingEnumeration extends ITracingEnumerationPOA {

    private static final String copyright =
            "(C) Copyright Example Corp. 1997, 2003.";

    private Iterator localList;

    /**
     * The iterator is taken once, here. All later calls walk that same iterator, so elements are
     * handed out in the collection's iteration order.
     */
    public IdlTracingEnumeration(Collection elementList) {
        localList = elementList.iterator();
    }

    // IDL Methods start here.
    //
    public boolean IhasMoreElements() {
        return localList.hasNext();
    }

    /**
     * Each call wraps the next TraceObject in a new IdlTraceInfo and registers it with the ORB. On
     * a registration failure the message is logged and null is returned. Calling past the end
     * throws from the iterator.
     */
    public IInterchangeTraceInfo InextElement() throws SystemException {

        IInterchangeTraceInfo  objToReturn = null;
        TraceObject            traceElement;
        // The collection must hold only TraceObjects; any other element throws ClassCastException
        // here.
        traceElement = (TraceObject)localList.next();
        IdlTraceInfo           objToReturnImpl = new IdlTraceInfo(traceElement);

        try {
            objToReturn = IInterchangeTraceInfoHelper.narrow(
                    OrbObjActivator.registerObject(objToReturnImpl));
        }
        catch (CorbaActiveObjException e) {
            CxContext.log.logMsg(e.getMessage());
        }
        return objToReturn;
    }

}
