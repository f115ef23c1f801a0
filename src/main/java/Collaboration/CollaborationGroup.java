/*
 * Works out which collaborations form a group and drives the group's lifecycle as one unit. Every
 * method is static and no state is kept between calls. Membership comes from a depth-first walk of
 * repository business-object references: it starts at one collaboration and follows each
 * reference's connector name, so a group is every collaboration reachable that way. The lifecycle
 * methods turn those names into engine collaborations and change each member's state in walk
 * order. On a failure they undo the members already changed, in reverse order, before rethrowing.
 * Other methods find the event-subscribing head of a chain and the transaction-level range the
 * whole group can use.
 */
package Collaboration;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Range;

import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposVerb;

import java.util.ArrayList;
import java.util.Enumeration;

public class CollaborationGroup
{
    private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    public final static String NULL_STRING = "";

    /**
     * Resolves the names from memberNames to engine collaborations, in the order memberNames gives
     * them. The result is all or nothing: one name the engine does not know yields an empty
     * enumeration. Callers such as deactivateCollabGroup, suspendCollabGroup and resumeCollabGroup
     * then act on no member at all.
     */
    public static Enumeration members (CollaborationManager collaboration)
    {
        CxVector collabs = new CxVector();
        Enumeration enumeration = memberNames (collaboration.getName());
        while (enumeration.hasMoreElements())
        {
            String name = ((String)enumeration.nextElement());
            // If any member is missing from the engine, the whole result is discarded.
            try
            {
                collabs.addElement (EngineGlobals.getEngine().getCollaboration (name));
            }
            catch (CxEngineObjectNotFound e)
            {
                // Clearing before the break drops the members already found, so this overload
                // never returns a partial group.
                collabs.removeAllElements();
                break;
            }
        }

        enumeration = collabs.elements();
        return enumeration;
    }

    /**
     * With unload set, members the engine does not know are skipped and the rest are returned, so
     * a partly loaded group can still be handled. Without it, the all-or-nothing overload is used.
     */
    public static Enumeration members (CollaborationManager collaboration,boolean unload)
    {
        // Call old method if not unloading all members
        if (!unload)
        {
            return members(collaboration);
        }

        CxVector collabs = new CxVector();
        Enumeration enumeration = memberNames (collaboration.getName());
        while (enumeration.hasMoreElements())
        {
            String name = ((String)enumeration.nextElement());

            try
            {
                // Add named collaboration to list
                collabs.addElement (EngineGlobals.getEngine().getCollaboration (name));
            }
            catch (CxEngineObjectNotFound e)
            {
                // Members not found in the engine are skipped
            }
        }

        enumeration = collabs.elements();
        return enumeration;
    }

    /**
     * Returns the group's collaboration names: the given name, then every collaboration reachable
     * through business-object references, in depth-first preorder with no duplicates. For example,
     * if A references B and C, and B references A, the result is A, B, C, since A is already
     * recorded when B's reference to it is seen. A name that cannot be retrieved as a
     * collaboration is left out, and so is everything reachable only through it.
     */
    public static Enumeration memberNames (String collaborationName)
    {
        CxVector v = new CxVector();
        loadReferences(v, collaborationName);

        return v.elements();
    }

    /**
     * Adds a name only after its repository retrieval succeeds, so connector names and unknown
     * names never enter the list, and any RepositoryException silently ends that branch of the
     * walk. A failed name is not recorded, so each further reference to it repeats the lookup. The
     * contains check on the shared vector removes duplicates and also stops cycles. It is a linear
     * scan, so cost grows with the square of the group size.
     */
    private static void loadReferences(CxVector v, String collaborationName)
    {
        try
        {
            ReposCollaboration helper = new ReposCollaboration();
            helper.setCollabOnlyBusObjRefs(true);
            ReposCollaboration collabRepos = helper.retrieve(collaborationName);

            v.addElement(collaborationName);
            Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
            while (busObjEnum.hasMoreElements())
            {
                ReposBusinessObjectReference busobjRef = 
                    (ReposBusinessObjectReference)busObjEnum.nextElement();
                String refName = busobjRef.getConnectorName();
                if (refName != null && !v.contains(refName)) {
                    loadReferences(v, refName);
                }
            }
        }
        catch (RepositoryException e)
        {
        }
    }

    /**
     * Like memberNames, but it also keeps names that are not collaborations, such as connector
     * names. getGroupTranRange needs these to tell collaborations from connectors.
     */
    public static Enumeration allMemberNames (String collaborationName)
    {
        CxVector v = new CxVector();
        loadAllReferences(v, collaborationName);

        return v.elements();
    }

    private static void loadAllReferences(CxVector v, String collaborationName)
    {
        try
        {
            // The name is recorded before the retrieval. Names that fail to retrieve as
            // collaborations therefore stay in the list, while the walk stops below them. This
            // walk also leaves the collaboration-only reference setting off, unlike
            // loadReferences.
            v.addElement(collaborationName);

            ReposCollaboration helper = new ReposCollaboration();
            ReposCollaboration collabRepos = helper.retrieve(collaborationName);

            Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
            while (busObjEnum.hasMoreElements())
            {
                String refName;
                ReposBusinessObjectReference busobjRef =
                    (ReposBusinessObjectReference)busObjEnum.nextElement();
                refName = busobjRef.getConnectorName();

                if (refName != null && !v.contains(refName)) {
                    loadAllReferences(v, refName);
                }
            }
        }
        catch (RepositoryException e)
        {
        }
    }

    /**
     * @return false if the collaboration is not in the repository, true otherwise
     */
    public static boolean loadOrderedReferences(CxVector v,
                                                CxVector checkv,
                                                String collaborationName)
    throws CollaborationGroupException
    {
        // Collects every reference path that ends at a collaboration with no collaboration below
        // it. checkv is the current path, used as a stack: each call pushes its own name and pops
        // it before returning true. A reference already on the path is not followed, which cuts
        // cycles. A collaboration can still appear in several paths when reached along different
        // branches. Each finished path is added to v as a clone, so later pushes and pops do not
        // change it.
        Enumeration busObjEnum;
        ReposCollaboration collabRepos;
        String refName;
        // Becomes true when at least one referenced name is itself a collaboration, that is, when
        // its recursive call returned true; connector names return false and do not count.
        boolean internalcollab = false;

        /**
         * If the collaboration is not in the repository, return false.
         */
        try
        {
            ReposCollaboration helper = new ReposCollaboration();
            collabRepos = helper.retrieve(collaborationName);
            busObjEnum = collabRepos.getAllBusinessObjects();

            checkv.addElement(collaborationName);
        }
        catch (ReposEntityNotFoundException e)
        {
            // Returning before the push leaves checkv unchanged, which the caller's push and pop
            // order relies on.
            return false;
        }
        catch (RepositoryException re)
        {
            // Any other repository failure aborts the whole walk with message 11136, unlike the
            // silent handling in loadReferences.
            throw new CollaborationGroupException(CxContext.msgs.generateMsg(11136, 6, re.getMessage()));
        }

        /**
         * Let's check for self recursion, 
         * cycles with refs to connector's and diff collabs
         */
        while (busObjEnum.hasMoreElements())
        {
            ReposBusinessObjectReference busobjRef =
                (ReposBusinessObjectReference)busObjEnum.nextElement();
            refName = busobjRef.getConnectorName();

            if (refName != null && !checkv.contains(refName))
            {
                boolean retval = loadOrderedReferences(v, checkv, refName);
                internalcollab |= retval;
            }
        }

        // if there's no internal chains then this is terminal
        if (internalcollab == false)
        {
            // Worked example: A references collaboration B and connector X, and B references no
            // collaboration. The call for A pushes A, and X returns false. B pushes B, finds no
            // internal reference, adds [A, B] to v and pops. A has internalcollab set, so only [A,
            // B] is recorded, and checkv ends as it started.
            v.addElement(checkv.clone());
        }

        // Removes this call's own name. removeElement drops the first equal element, which is the
        // tail as long as the path holds no repeated names, as the contains check ensures for
        // recursive calls.
        checkv.removeElement(checkv.lastElement());

        return true;
    }

    /**
     * @return headCollabName      the head of the collab group or null
     */
    public static String identifyHeadOfChain(CxVector dupV, String collaborationName)
    throws CollaborationGroupException
    {
        EngineGlobals.getEngine();

        // Finds the collaboration whose references subscribe to events, following references into
        // other collaborations. dupV is shared by every level of the recursion and is never
        // popped, so each collaboration is examined at most once per search and cycles end.
        // Returns null when no subscriber is found.
        String subscriberCollabName = null;
        String newSubscriberCollabName = null;

        try
        {
            /*
             * Load the fully qualified collaboration references.
             */
            ReposCollaboration helper = new ReposCollaboration();
            ReposCollaboration collabRepos = helper.retrieve(collaborationName);
            Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
            dupV.addElement(collaborationName);

            while (busObjEnum.hasMoreElements())
            {
                ReposBusinessObjectReference busobjRef =
                    (ReposBusinessObjectReference)busObjEnum.nextElement();
                String connName = busobjRef.getConnectorName();

                String bindingRule = busobjRef.getBindingRule();
                // An inbound access reference uses its business object name in place of a
                // connector name, and that name is never looked up as a connector.
                boolean access = (bindingRule != null) && bindingRule.equals("Access::Inbound");
                if (access)
                {
                    connName = busobjRef.getBusObjName();
                }
                busobjRef.getBusObjName();

                // Skips blank names and collaborations already visited. Because dupV also holds
                // names from sibling branches, a collaboration reached twice is searched only the
                // first time.
                if (connName == null || dupV.contains(connName) || connName.trim().equalsIgnoreCase("")) 
                {
                    continue;
                }

                ReposConnector connRepos = null;
                if (!access)
                {
                    ReposConnector connHelper = new ReposConnector();
                    try 
                    {
                        connRepos = connHelper.retrieve(connName);
                    } 
                    catch (ReposEntityNotFoundException renfe)
                    {
                        // fall thru - repos result will be null
                    }
                    catch (RepositoryException re)
                    {
                        // Any repository error other than not-found aborts the whole search with
                        // message 11136.
                        throw new CollaborationGroupException(CxContext.msgs.generateMsg(11136, 6, re.getMessage()));
                    }
                }

                String remotePortName = busobjRef.getRemotePortName();
                // A reference whose connector is not in the repository names
                // another collaboration, so the chain is followed into it.
                // Otherwise this collaboration is a subscriber itself.
                //
                if (connRepos == null && !access)
                {
                    if (connRepos != null && remotePortName.equals("") || access)
                    {
                        Enumeration verbenum = busobjRef.getAllVerbs();
                        while (verbenum.hasMoreElements())
                        {
                            ReposVerb v = (ReposVerb)verbenum.nextElement();
                            if (v.getSubscribesEvents())
                            {
                                subscriberCollabName = collaborationName;
                            }
                        }
                    }
                    else
                    {
                        newSubscriberCollabName = identifyHeadOfChain(dupV, connName);
                        if (newSubscriberCollabName != null)
                        {
                            // If an earlier reference of this collaboration already recorded a
                            // subscriber, the group has two heads, and the search fails with
                            // message 11137 naming both.
                            if (subscriberCollabName != null)
                            {
                                CxExceptionObject cxe = 
                                    CxContext.msgs.generateMsg(11137, 
                                                               6,
                                                               CxMsgFormat.createParamList(
                                                                                               subscriberCollabName,
                                                                                               newSubscriberCollabName));
                                throw new CollaborationGroupException(cxe);
                            }
                            subscriberCollabName = newSubscriberCollabName;
                        }
                    }
                }
                else
                {
                    // A reference to an existing connector, or an inbound access reference, makes
                    // this collaboration the head when any of its verbs subscribes to events.
                    Enumeration verbenum = busobjRef.getAllVerbs();
                    while (verbenum.hasMoreElements())
                    {
                        ReposVerb v = (ReposVerb)verbenum.nextElement();
                        if (v.getSubscribesEvents())
                        {
                            subscriberCollabName = collaborationName;
                        }
                    }
                }
            }
        }
        catch (RepositoryException e)
        {
            throw new CollaborationGroupException(CxContext.msgs.generateMsg(11136, 6, e.getMessage()));
        }

        return subscriberCollabName;
    }

    /**
     * @return headCollabName      a head of the collab group or null
     */
    public static String identifyAHeadOfChain(CxVector dupV, String collaborationName)
    throws CollaborationGroupException
    {
        EngineGlobals.getEngine();

        // Same walk as identifyHeadOfChain, but at this top level a second subscriber does not
        // fail the search. A subscriber returned from a referenced collaboration is kept only when
        // none was recorded yet.
        String subscriberCollabName = null;
        String newSubscriberCollabName = null;

        try
        {
            /*
             * Load the fully qualified collaboration references.
             */
            ReposCollaboration helper = new ReposCollaboration();
            ReposCollaboration collabRepos = helper.retrieve(collaborationName);
            Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
            dupV.addElement(collaborationName);

            while (busObjEnum.hasMoreElements())
            {
                ReposBusinessObjectReference busobjRef =
                    (ReposBusinessObjectReference)busObjEnum.nextElement();
                String connName = busobjRef.getConnectorName();

                String bindingRule = busobjRef.getBindingRule();
                boolean access = (bindingRule != null) && bindingRule.equals("Access::Inbound");
                if (access)
                {
                    connName = busobjRef.getBusObjName();
                }
                busobjRef.getBusObjName();

                if (connName == null || dupV.contains(connName) || connName.trim().equalsIgnoreCase("")) 
                {
                    continue;
                }

                ReposConnector connRepos = null;
                if (!access)
                {
                    ReposConnector connHelper = new ReposConnector();
                    try 
                    {
                        connRepos = connHelper.retrieve(connName);
                    } 
                    catch (ReposEntityNotFoundException renfe)
                    {
                        // fall thru - repos result will be null
                    }
                    catch (RepositoryException re)
                    {
                        throw new CollaborationGroupException(CxContext.msgs.generateMsg(11136, 6, re.getMessage()));
                    }
                }

                String remotePortName = busobjRef.getRemotePortName();
                // A reference whose connector is not in the repository names
                // another collaboration, so the chain is followed into it.
                // Otherwise this collaboration is a subscriber itself.
                //
                if (connRepos == null && !access)
                {
                    if (connRepos != null && remotePortName.equals("") || access)
                    {
                        Enumeration verbenum = busobjRef.getAllVerbs();
                        while (verbenum.hasMoreElements())
                        {
                            ReposVerb v = (ReposVerb)verbenum.nextElement();
                            if (v.getSubscribesEvents())
                            {
                                subscriberCollabName = collaborationName;
                            }
                        }
                    }
                    else
                    {
                        // The recursion calls identifyHeadOfChain, so a clash found below the top
                        // collaboration still throws message 11137.
                        newSubscriberCollabName = identifyHeadOfChain(dupV, connName);
                        if (newSubscriberCollabName != null && subscriberCollabName == null)
                        {
                            subscriberCollabName = newSubscriberCollabName;
                        }
                    }
                }
                else
                {
                    Enumeration verbenum = busobjRef.getAllVerbs();
                    while (verbenum.hasMoreElements())
                    {
                        ReposVerb v = (ReposVerb)verbenum.nextElement();
                        if (v.getSubscribesEvents())
                        {
                            subscriberCollabName = collaborationName;
                        }
                    }
                }
            }
        }
        catch (RepositoryException e)
        {
            throw new CollaborationGroupException(CxContext.msgs.generateMsg(11136, 6, e.getMessage()));
        }

        return subscriberCollabName;
    }

    /**
     * @return headCollab      the head collaboration of the group
     */
    public static CollaborationManager getHeadOfChain(String collaborationName)
        throws CollaborationGroupException
    {
        CollaborationManager headCollab = null;
        EngineInterface theEngine;
        String groupHead = null;

        // A new visited list is passed on each call, so the result does not depend on earlier
        // searches. A head the engine does not know fails with message 11136.
        groupHead = identifyHeadOfChain(new CxVector(), collaborationName);
        headCollab = null;
        theEngine = EngineGlobals.getEngine();

        try
        {
            headCollab = theEngine.getCollaboration(groupHead);
        }
        catch (CxEngineObjectNotFound e)
        {
            CxExceptionObject cxe =
                CxContext.msgs.generateMsg(11136, 6, "Collaboration not in engine registry");
            throw new CollaborationGroupException(cxe);
        }

        return headCollab;
    }

    /**
     *      @return isPartOfGroupCollaboration    if the collaboration belongs to a group
     */
    public static boolean identifyGroupCollaboration(String collaborationName)
        throws CollaborationGroupException
    {
        // Set to true once any non-access reference names something that is not a repository
        // connector, that is, another collaboration; inbound access references never set it. The
        // loop keeps going after the flag is set, so the remaining connector names are still
        // looked up, and a later repository error still throws message 11143.
        boolean isPartOfGroupCollaboration = false;

        try
        {
            /*
             * Load the fully qualified collaboration references.
             */
            ReposCollaboration helper = new ReposCollaboration();
            helper.setCollabOnlyBusObjRefs(true);
            ReposCollaboration collabRepos = helper.retrieve(collaborationName);
            Enumeration busObjEnum = collabRepos.getAllBusinessObjects();

            while (busObjEnum.hasMoreElements())
            {
                ReposBusinessObjectReference busobjRef =
                    (ReposBusinessObjectReference)busObjEnum.nextElement();
                String connName = busobjRef.getConnectorName();
                
                String bindingRule = busobjRef.getBindingRule();
                boolean access = (bindingRule != null) && bindingRule.equals("Access::Inbound");
                if (access)
                {
                    connName = busobjRef.getBusObjName();
                }

                busobjRef.getBusObjName();
                if (connName == null || 
                    connName.trim().equalsIgnoreCase("")) 
                {
                    continue;
                }

                ReposConnector connRepos = null;
                if (!access)
                {
                    ReposConnector connHelper = new ReposConnector();
                    try 
                    {
                        connRepos = connHelper.retrieve(connName);
                    } 
                    catch (ReposEntityNotFoundException renfe)
                    {
                        // a reference that is not a connector points to
                        // another collaboration
                        isPartOfGroupCollaboration = true;
                    }
                    catch (RepositoryException re)
                    {
                        throw new CollaborationGroupException(CxContext.msgs.generateMsg(11143, 6, re.getMessage()));
                    }
                }
            }
        }
        catch (RepositoryException e)
        {
            throw new CollaborationGroupException(CxContext.msgs.generateMsg(11143, 6, e.getMessage()));
        }

        return isPartOfGroupCollaboration;
    }

    public static void
    activateCollabGroup (CollaborationManager collaboration)
    throws CollaborationActivationFailedException
    {
        CollaborationManager member = null;

    	// The deadlock check runs at most twice: a DeadlockCheckException logs message 26102 and
    	// retries, and a completed check ends the loop. A predicted deadlock is only logged as
    	// message 11135. Activation goes on either way, including after two failed checks.
    	if(CollaborationManager.isDeadlockDetectionOn())
    	{
    	    for(int i=0 ;i<2;i++)
    	        try
        		{
        	    	if (DeadlockDetector.willDeadlockOccur(collaboration.getName(), false))
                	{
                    	CxExceptionObject errmsg = 
                            CxContext.msgs.generateMsg(11135, 6, collaboration.getName());
                    	CxContext.log.logMsg(errmsg);
	                }
	                break;
    	        }
    	        catch(DeadlockCheckException cxe)
    	        {
                    CxExceptionObject errmsg = 
                            CxContext.msgs.generateMsg(26102, 5, cxe.getMessage());
                    CxContext.log.logMsg(errmsg);
    	    		continue;
                }
    	}
    	
        // validateSetup reads members, which is empty when any member is missing from the engine,
        // and an empty group counts as valid.
        Enumeration members = members(collaboration);
        if (!validateSetup(members))
        {
            /*
             * The members mix LLBP and non-LLBP collaborations; stop the group.
             */
            suspendCollabGroup(false, collaboration);
            CxExceptionObject cxe =
                CxContext.msgs.generateMsg(12101, 6, collaboration.getName());
            throw new CollaborationActivationFailedException(cxe);
        }

        /* Re-obtain the list of members before activating them.
         */
        Enumeration enumeration = memberNames(collaboration.getName());
        // Here names are resolved one by one, so a member missing from the engine is skipped
        // instead of emptying the whole list.
        ArrayList collabsToActivate = new ArrayList();
        while (enumeration.hasMoreElements())
        {
            String collabName = (String)enumeration.nextElement();
            try
            {
                member = EngineGlobals.getEngine().getCollaboration(collabName);
            }
            catch (CxEngineObjectNotFound e)
            {
                // skip members not in the engine
                continue;
            }

            // Refuse to start while a member is in recovery
            if (member.isInRecovery())
            {
               // Every member is checked before any member is activated, so a member in recovery
               // aborts the start before any activation happens.
               throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(
                  11147, 6, "start", member.getName()
               ));
            }

            collabsToActivate.add(member);
        }

        /*
         * Now do the actual activation
         */
        ArrayList processedCollabs = new ArrayList();
        for (int j = 0; j < collabsToActivate.size(); j++)
        {
            try
            {
                member = (CollaborationManager)collabsToActivate.get(j);
                member.activateWithUndo(true);
            }
            catch (CollaborationActivationFailedException cae)
            {
                /*
                 * If a state transition failed trying to walk the state change back.
                 */
                for (int i = processedCollabs.size() - 1; i >= 0; i--)
                {
                    member = (CollaborationManager)processedCollabs.get(i);
                    member.undoStateTransition();
                }

                throw cae;
            }
            catch (Exception e)
            {
                /*
                 * If a state transition failed trying to walk the state change back.
                 */
                for (int i = processedCollabs.size() - 1; i >= 0; i--)
                {
                    member = (CollaborationManager)processedCollabs.get(i);
                    member.undoStateTransition();
                }

                // Any other exception gets the same undo and is rethrown as an activation failure
                // carrying only the message text.
                throw new CollaborationActivationFailedException(e.getMessage());
            }

            processedCollabs.add(member);
        }
    }

    public static void
    bringUpSuspendedCollabGroup (CollaborationManager collaboration)
    throws CollaborationActivationFailedException
    {
        CollaborationManager member = null;
       
        // Same member-by-member activation with undo as activateCollabGroup, but without the
        // deadlock, LLBP or recovery checks. Members missing from the engine are skipped.
        Enumeration enumeration = memberNames(collaboration.getName());
 		      
        /*
         * Now do the actual activation
         */
        ArrayList processedCollabs = new ArrayList();
        while (enumeration.hasMoreElements())
        {
            String collabName = (String)enumeration.nextElement();
            try
            {
                member = EngineGlobals.getEngine().getCollaboration(collabName);
            }
            catch (CxEngineObjectNotFound e)
            {
                // skip members not in the engine
                continue;
            }

            try
            {
                member.bringUpSuspendedWithUndo();
            }
            catch (CollaborationActivationFailedException cae)
            {
                /*
                 * If a state transition failed trying to walk the state change back.
                 */
                for (int i = processedCollabs.size() - 1; i >= 0; i--)
                {
                    member = (CollaborationManager)processedCollabs.get(i);
                    member.undoStateTransition();
                }

                throw cae;
            }
            processedCollabs.add(member);
        }
    }

    /**
     * @param waitFlag - indicates whether to wait for the collab state machine
     * to actually stop before returning from the method.
     */
    public static void
    deactivateCollabGroup (boolean waitFlag, CollaborationManager collaboration)
    throws CollaborationDeactivationFailedException
    {
        // saveState defaults to true.
        deactivateCollabGroup(waitFlag, true, collaboration);
    }

    /**
     * @param waitFlag - indicates whether to wait for the collab state machine
     * to actually stop before returning from the method.
     */
    public static void
    deactivateCollabGroup (boolean waitFlag, boolean saveState, CollaborationManager collaboration)
    throws CollaborationDeactivationFailedException
    {
        // Because members is all or nothing, a group with any member missing from the engine is
        // not deactivated at all, and no exception is raised.
        Enumeration groupMembers = members(collaboration);

        ArrayList processedCollabs = new ArrayList();
        while (groupMembers.hasMoreElements())
        {
            CollaborationManager member = 
                (CollaborationManager)groupMembers.nextElement();
            try
            {
                member.deactivateWithUndo(waitFlag, saveState);
            }
            catch (CollaborationDeactivationFailedException cde)
            {
                // Undo walks the members already deactivated in reverse, newest first, before the
                // original exception is rethrown.
                for (int i = processedCollabs.size() - 1; i >= 0; i--)
                {
                    member = (CollaborationManager)processedCollabs.get(i);
                    member.undoStateTransition();
                }

                throw cde;
            }

            processedCollabs.add(member);
        }
    }

    /**
     * @param waitFlag - indicates whether to wait for the collab state machine
     * to actually stop before returning from the method.
     */
    public static void
    suspendCollabGroup (boolean waitFlag, CollaborationManager collaboration)
    {
        suspendCollabGroup(waitFlag, collaboration, true);
    }

    /**
     * @param waitFlag - indicates whether to wait for the collab state machine
     * to actually stop before returning from the method.
     */
    public static void
    suspendCollabGroup (
        boolean waitFlag,
        CollaborationManager collaboration,
        boolean saveState
    )
    {
        // No undo here: _suspend is called on each member in order, whatever happens to the
        // others. Nothing happens when members returns empty.
        Enumeration groupMembers = members(collaboration);

        while (groupMembers.hasMoreElements())
        {
            CollaborationManager member = 
                (CollaborationManager)groupMembers.nextElement();

            member._suspend(waitFlag, saveState);
        }
    }

    public static void
    resumeCollabGroup (CollaborationManager collaboration)
    throws CollaborationActivationFailedException
    {
    	// Same two-attempt deadlock check as activateCollabGroup; a predicted deadlock is logged
    	// and does not stop the resume.
    	if(CollaborationManager.isDeadlockDetectionOn())
    	{
    	    for(int i=0 ;i<2;i++)
        	    try{
        	    	if (DeadlockDetector.willDeadlockOccur(collaboration.getName(), false))
                	{
                    	CxExceptionObject errmsg = 
                            CxContext.msgs.generateMsg(11135, 6, collaboration.getName());
                    	CxContext.log.logMsg(errmsg);
                	}
                	break;
        	    }
        	    catch(DeadlockCheckException cxe)
        	    {
                    CxExceptionObject errmsg = 
                            CxContext.msgs.generateMsg(26102, 5, cxe.getMessage());
                    CxContext.log.logMsg(errmsg);
        	    	continue;
                }
    	}
        // A group with any member missing from the engine yields no members, so nothing is
        // resumed.
        Enumeration groupMembers = members(collaboration);

        ArrayList processedCollabs = new ArrayList();
        while (groupMembers.hasMoreElements())
        {
            CollaborationManager member = 
                (CollaborationManager)groupMembers.nextElement();
            try
            {
                member.resumeWithUndo();
            }
            catch (CollaborationActivationFailedException cae)
            {
                /*
                 * If a state transition failed trying to walk the state change back.
                 */
                for (int i = processedCollabs.size() - 1; i >= 0; i--)
                {
                    member = (CollaborationManager)processedCollabs.get(i);
                    member.undoStateTransition();
                }

                throw cae;
            }

            processedCollabs.add(member);
        }
    }

    public static Range getGroupTranRange(String collaborationName)
    throws RepositoryException 
    {
        // min ends as the highest maximum transaction level of any member collaboration. max ends
        // as the lowest level any member connector supports, capped at 3. Repository errors reach
        // the caller unwrapped.
        int min = 0;
        int max = 3; // highest transaction level allowed
        ReposCollaboration collabHelper = new ReposCollaboration();
        ReposConnector connHelper = new ReposConnector();
        // Both name lists are read once, up front, so each member name can be classified by
        // lookup. A name in both lists is treated as a collaboration, and a name in neither is
        // ignored.
        Enumeration collabNameEnum = collabHelper.getAllNamesOnly();
        CxVector collabNames = new CxVector();
        while (collabNameEnum.hasMoreElements())
        {
            collabNames.addElement(collabNameEnum.nextElement());
        }

        Enumeration connNameEnum = connHelper.getAllNames();
        CxVector connNames = new CxVector();
        while (connNameEnum.hasMoreElements())
        {
            connNames.addElement(connNameEnum.nextElement());
        }

        // allMemberNames keeps connector names, which memberNames would drop.
        Enumeration names = allMemberNames(collaborationName);
        while (names.hasMoreElements())
        {
            String name = (String)names.nextElement();
            if (collabNames.indexOf(name) != -1)
            {
                ReposCollaboration collabRepos = collabHelper.retrieve(name);
                min = Math.max(min, collabRepos.getMaxTranLevel());
            } 
            else if (connNames.indexOf(name) != -1)
            {
               ReposConnector connRepos = connHelper.retrieve(name);
               max = Math.min(max, connRepos.getMaxTranLevelSupported());
           }
        }

        // For example, collaborations at levels 1 and 2 with connectors supporting 3 and 2 give 2
        // to 2. A collaboration at 3 with a connector supporting 1 gives min 3 above max 1, and
        // this method passes that on as is.
        return new Range(min, max);
    }

    /**
     * Sets in-transit state persistence on every member of the group.
     */
    public static void configureAllMembersForInTransitStatePersistence(
           CollaborationManager collaboration, boolean inTransitPersistence_)
    {
        // members is all or nothing, so if any member is missing from the engine, no member is
        // configured.
        Enumeration groupMembers = members(collaboration);

        while (groupMembers.hasMoreElements())
        {
            CollaborationManager member = 
                (CollaborationManager)groupMembers.nextElement();
            member.setConfiguredForPersistentInTransitState(
                inTransitPersistence_
            );
        }
    }

    /*
     * Validates the collab group to ensure that the following conditions are true:
     *
     * ALL member collaborations are either LLBP OR ~LLBP ... i.e. it is homogeneous.
     *
     * Returns true if ALL the collabs in the group are valid. False otherwise.
     */
    private static boolean validateSetup (Enumeration groupMembers)
    {
        // Consumes the enumeration. An empty group is valid; otherwise every member must match the
        // first member's isLLBP value, so the values true, true, false fail at the third member.
        if( !groupMembers.hasMoreElements() ) {
            return true;
        }
        CollaborationManager member = (CollaborationManager)groupMembers.nextElement();
        boolean isLLBP = member.isLLBP();
        boolean lisLLBP;

        while( groupMembers.hasMoreElements() ) {
            member = (CollaborationManager)groupMembers.nextElement();
            lisLLBP = member.isLLBP();
            if( isLLBP != lisLLBP ) {
                return false;
            }
        }

        return true;
    }

}
