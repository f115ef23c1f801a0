package Collaboration;

import PrineVel.CxContext;
import PrineVel.CxVector;

import Server.RegistryService;

/**
 * A thread to recover state on promoted collaborations (and if a collaboration is a
 * group collab, signal the collab at the head of the group) and activate the
 * collaboration or if this is a collab associated with a group. If a head of a group
 * is being recovered then signal it after activating the group.
 */
public class RecoveringCollabThread implements Runnable {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private CollaborationManager collaborationMan;
    private String name;
	private RegistryService engineObjRegistry;

	/**
	 * Constructor
	 */
	public RecoveringCollabThread(CollaborationManager collabMan,
                                  RegistryService engineObjRegistry) {
		collaborationMan = collabMan;
        name = collabMan.getName();
		this.engineObjRegistry = engineObjRegistry;
	}

	//-------------------------------------------------------------------------
	//	public methods
	//-------------------------------------------------------------------------

	/**
	 * Thread method
	 */
	public void run() {
		try {
			// Events are recovered even for a suspended collaboration. Only the activation below
			// depends on the suspended flag.
			collaborationMan.recoverEventsDuringBootup();
			if (!(collaborationMan.isSuspended())) {
                if (CollaborationGroup.identifyGroupCollaboration(
                          collaborationMan.getName())) {
                    CxVector dupCollabs = new CxVector();
                    // dupCollabs is only a scratch vector for the head lookup, and its contents
                    // are not used here.
                    String headName = CollaborationGroup.identifyAHeadOfChain(dupCollabs,
                                             collaborationMan.getName());
                    CollaborationManager headCollabMan =
                        (CollaborationManager)engineObjRegistry.find(headName);
                    // Every group member's thread, including the head's own, decrements the head's
                    // in-recovery count once.
                    if (headCollabMan != null)
                        headCollabMan.decCollabGroupElemsInRecoveryCount();
                    // Only the head's own thread activates the group, and other members stop after
                    // the decrement. If the head cannot be found in the registry, message 11148 is
                    // logged and the group is not activated.
                    if (headName.equals(collaborationMan.getName())) {
                        if (headCollabMan != null)
                            headCollabMan.activateCollabGroup();
                        else
                            CxContext.log.logMsg(CxContext.msgs.generateMsg(
                                              11148, 6, headName));
                    }
                    dupCollabs = null;
                }
                else
                    collaborationMan.activateWithUndo(true);
			}
		} catch (OutOfMemoryError oomr) {
			try { // that might cause another OOM on outbound buffering
				CxContext.log.logMsg(oomr);
			} catch (OutOfMemoryError oomr2) { } // so we just give up
			// After an out-of-memory error the whole process exits with status -1, and this thread
			// never returns to normal flow.
			while (true) {
				System.exit(-1);        // and wait to be cleaned up
			}
		} catch (Throwable t) {
			// Any other failure is only logged. The thread ends and the collaboration stays
			// unactivated.
			CxContext.log.logMsg(t);
		}
	} // run
} // RecoveringCollabThread
