package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Tracing.FlowTrace;

import PrideTia.ICwServerException;
import PrideTia.ICxFlowTracingPOA;
import PrideTia.IflowExecContextStruct;
import PrideTia.IflowExecStatusStruct;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 ****************************************************************************
 *  IdlFlowTrace exposes flow trace levels and flow execution statuses
 *  through IDL.  InterchangeExceptions raised by the flow tracer are
 *  reported as ICwServerExceptions.
 ****************************************************************************
 * </p>
 */

public class IdlFlowTrace extends ICxFlowTracingPOA {
    
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * 
     *  The constructor.  Sets the shared flowTrace in CxContext to the 
     *  passed in flowTrace.
     */
    public IdlFlowTrace (FlowTrace flowTrace) {
        // The tracer is held in a static field of CxContext, so each new instance replaces the
        // tracer used by every instance; the last one constructed wins.
        CxContext.flowTrace = flowTrace;
    }




    /**
     * <p>Get FlowTrace Level for BusObj as int.
     **/
    public final int IgetBusObjFlowTraceLevel(String busObjName) throws ICwServerException {
        // Only the message of an InterchangeExceptions reaches the IDL caller; the three numeric
        // fields of the ICwServerException are always 0.
        try {
            return CxContext.flowTrace.getBusObjFlowTraceLevel (busObjName) ; 
        } catch (InterchangeExceptions e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0) ; 
        }
    }



    /**
     * <p>Set FlowTrace Level for BusObj as int.
     **/
    public final void IsetBusObjFlowTraceLevel(String busObjName, int flowTraceLevel) throws ICwServerException {
        // Failures are reported the same way as in the getter: the message is kept and the numeric
        // fields are 0.
        try {
            CxContext.flowTrace.setBusObjFlowTraceLevel (busObjName, flowTraceLevel) ; 
        } catch (InterchangeExceptions e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0) ; 
        }
        return  ; 
    }



    /**
     * <p>Returns an array of all the ObjectEventIds and the associated flow execution statuses.
     *
     * @return IflowExecContextStruct[]
     **/
    public final IflowExecContextStruct[] IgetAllFlowExecStatusesArray() 
    throws ICwServerException {
    

    Vector flowExecStatusVector;
    Vector allFlowExecContexts = new Vector();
    IflowExecContextStruct [] allFlowExecCtxArray = null;
    IflowExecContextStruct tableElem = null;
        
        int i =0;
        // The result follows the iteration order of the flow context table. An empty table yields
        // a zero-length array, never null.
        Iterator en0 = CxContext.getFlowContextTable().iterator();                    
    while(en0.hasNext()){ 
        FlowExecContext flowCtx = (FlowExecContext)en0.next();
            Enumeration en = flowCtx.getFlowStatusStackElems();
            // A context with no status stack gets no entry at all, so the result can be shorter
            // than the context table.
            if(en==null){
                                continue; // contexts without a status stack are skipped
            }
            else
                tableElem=new IflowExecContextStruct();
        tableElem.objectEventId = flowCtx.getObjectEventId();
            flowExecStatusVector = new Vector();
            while(en.hasMoreElements()){
                FlowExecStatus eventEntry = (FlowExecStatus)en.nextElement();
                // Null statuses are dropped before sizing the array. For example, a stack of 3
                // entries with one null gives a flowStatusTable of length 2.
                if(eventEntry==null)continue;
                else flowExecStatusVector.addElement(eventEntry);
            } // while in second level
            tableElem.flowStatusTable=new IflowExecStatusStruct[flowExecStatusVector.size()];
            for(int stackCount=0;stackCount<flowExecStatusVector.size();stackCount++){
                FlowExecStatus eventEntry = (FlowExecStatus)flowExecStatusVector.elementAt(stackCount);
                tableElem.flowStatusTable[stackCount]=new IflowExecStatusStruct();
                tableElem.flowStatusTable[stackCount].componentName = eventEntry.componentName;
                // The IDL struct takes a boxed Long, so the primitive start time is wrapped here.
                tableElem.flowStatusTable[stackCount].componentStartExecDateTime = new Long(eventEntry.componentStartExecDateTime);
                tableElem.flowStatusTable[stackCount].componentType = eventEntry.componentType;
                tableElem.flowStatusTable[stackCount].initiator = eventEntry.initiator;
                tableElem.flowStatusTable[stackCount].relParticipantName = eventEntry.relParticipantName;
                } // for for filling up flow status table
                allFlowExecContexts.addElement(tableElem);
                flowExecStatusVector = null; //set for next cycle
        }// while in first level
        int size=allFlowExecContexts.size();
        allFlowExecCtxArray = new IflowExecContextStruct[size];
        allFlowExecContexts.copyInto(allFlowExecCtxArray);
    return allFlowExecCtxArray;
    }

}
