package FlowControl;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

/**
 * The Unavailable state of a FCS Queue.
 * @base AbsQueState:FlowControl 
 */
class UnavailableState extends AbsQueState {

    final private static String copyright = "(C) Copyright IBM Corporation 1997, 2003."; 

    UnavailableState(FCSQueController owner, FCSQueDescriptor desc) {
        // Each Unavailable state starts with a new QueData for the descriptor.
        super(owner, new QueData(desc));
    }

    String stateName() {
        return "Unavailable";
    }

    /**
     * Clients are always blocked in this state, yet it never reports saturation.
     */
    boolean isBlocked() { return true; }

    boolean isSaturated() { return false; }

    /**
     * This method is allowed from this state as some of the Queue 
     * parameters have to be setup before the Queue can be initiated.
     * A state change is initiated appropriately.
     */
    void beginQueInit() throws FCSException {
        FCSQueDescriptor desc = m_StateOwner.getQueDesc();
        // Mode "Blocking" opens in BlkMode_Open and "NonBlocking" in NonBlkMode_Open.
        if ("Blocking".equals(desc.getMode())) {
            m_StateOwner.doStateChange(this.createNewState("BlkMode_Open"));
        } else if ("NonBlocking".equals(desc.getMode())) {
            m_StateOwner.doStateChange(this.createNewState("NonBlkMode_Open"));
        } else {
            // Any other mode logs error 46009 with the queue name and throws, and the state stays
            // Unavailable.
            CxExceptionObject exobj = FCSErrList.GetEx.getErr(46009, new String[] {desc.getName()});
            CxContext.log.logMsg(exobj);
            throw new FCSException(exobj);
        }

    }

    /** 
     * If the user attempts to alter the properties of a Queue, that is allowed only in a 
     * certain states, an UnsupportedOperationException is thrown.
     * @param newDepth
     */
    void setMaxDepth(int newDepth) {
        // Every operation rejected in this state logs error 46023, naming the queue and the
        // operation, then throws UnsupportedOperationException with the same message.
        CxExceptionObject exobj = FCSErrList.GetEx.getErr(46023, 
                                    new String[] {m_StateOwner.getQueDesc().getName() , "setmaxDepth"});
        CxContext.log.logMsg(exobj);
        throw new UnsupportedOperationException(exobj.getMsg());
    }

    /**
     * If the user attempts to alter the properties of a Queue, that is allowed only in a 
     * certain states, an UnsupportedOperationException is thrown.
     * Attempts to add an elements to the Queue in this state would result in a UnsupportedOperationException.
     * @param event
     */
    boolean acquire(FCSEventKey event) throws InterruptedException {
        // No event can enter the queue in this state. The call fails instead of waiting.
        CxExceptionObject exobj = FCSErrList.GetEx.getErr(46023, 
                                    new String[] {m_StateOwner.getQueDesc().getName() , "acquire"});
        CxContext.log.logMsg(exobj);
        throw new UnsupportedOperationException(exobj.getMsg());
    }

    /**
     * If the user attempts to alter the properties of a Queue, that is allowed only in a 
     * certain states, an UnsupportedOperationException is thrown.
     * @param mode 
     */
    void setMode(String mode) {
        CxExceptionObject exobj = FCSErrList.GetEx.getErr(46023, 
                                    new String[] {m_StateOwner.getQueDesc().getName() , "setMode"});
        CxContext.log.logMsg(exobj);
        throw new UnsupportedOperationException(exobj.getMsg());
    }

    /** 
     * The Unavailable state would not allow a client to successfully 
     * extract any elements or space from its Queue.
     * @param event A unique key used to identify this event in the Queue.
     */
    void release(FCSEventKey event) {
        CxExceptionObject exobj = FCSErrList.GetEx.getErr(46023, 
                                    new String[] {m_StateOwner.getQueDesc().getName() , "release"});
        CxContext.log.logMsg(exobj);
        throw new UnsupportedOperationException(exobj.getMsg());
    }
}
