/*
 * Keeps a registry of domain members grouped by integer component type and pushes each add,
 * replace or removal to matching listeners on pool threads. addMember and removeMember edit the
 * per-type CxVector in members and then call notifyListener. notifyListener collects the listeners
 * filed under the member's type plus those under type 15, filters them by status, name and
 * version, queues a clone on each match and triggers delivery. Delivery runs in at most one pool
 * thread per listener at a time: the listener's listnrThread field, read and written under lock,
 * shows whether a drain loop is active, so items queued while it runs are picked up by that same
 * loop. The query methods read the same vectors, and the manager adds no lock of its own around
 * them.
 */
package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.DomainStateException;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;

import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateCallback;

import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.SystemException;

public class DomainStateManager
{
  private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

  //
  // This Class implements the DomainStateService.
  //
  // The state of various components is maintained in this class
  // for use by various clients/users by means of queries.
  // The component states are organized by component type.
  //
  // This class additionally maintains listeners which are notified of
  // the component state changes they are interested in. Notifications are
  // queued per listener and delivered on a thread from the thread pool.
  //


  private Hashtable members;
  /**
   * Keyed like members, by Integer type; each vector holds DomainStateListener objects filed under
   * their event's interestedType, and the vector under 15 holds listeners for every type.
   */
  private Hashtable listeners;

  /**
   * Runs the delivery loops; callFromOtherThread can refuse work with MaxQueueDepthException,
   * which both callback methods catch and log.
   */
  private ThreadPool threadPool = new ThreadPool();
  /**
   * Guards every listener's listnrThread, so that checking and claiming a delivery loop, and
   * releasing it once the queue is empty, happen as single steps with respect to one another.
   */
  private Object lock = new Object(); 

  //component name for common trace object
  private static final String TRACE_SUBSYSTEM_NAME = "DOMAIN_STATE_SERVICE";

  // The contructor does an intialisation for maintaining component and listener information.
  public DomainStateManager()
  {
    members = new Hashtable();
    listeners = new Hashtable();
    initTable(members);		// Intitalise the hashtables with the types
    initTable(listeners);	// for which a vector is maintained to store members
				// and listeners. (Each Hashtable key in this table
				// is a type - maintained as an Integer Key.
				// The value stored for this key is the corresponding Vector)
  }

  /**
   * Registers exactly ten types: 0 to 7, 14 and 15. Any other type has no vector, so addMember and
   * removeMember log and return, the getMember methods return null, getMembers logs and returns
   * null, and addListener drops the listener without a message.
   */
  private void initTable(Hashtable tbl)
  {
    // This initialises the hashtables members and listeners
    // with one vector per supported component type
    if(isTraceEnabled(2)) trace("initTable called");
    CxVector memberVector;
    memberVector = new CxVector();
    Integer intType = new Integer(1);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(4);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(3);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(2);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(0);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(5);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(7);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(6);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(14);
    tbl.put(intType, memberVector);
    memberVector = new CxVector();
    intType = new Integer(15);
    tbl.put(intType, memberVector);
  }

  /**
   * Upserts by name, version and type: an entry with the same three keys is replaced by the new
   * object, which moves to the end of the vector. Listeners are notified in both cases, so a
   * status update is published by adding the member again.
   */
  public void addMember(DomainMember newMember)
  {
    // Adds a component to the component vector depending on its type.
    DomainMember theMember = null;
    if(isTraceEnabled(2)) trace("addMember called");
    // A null member is logged and nothing is notified.
    if (newMember == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(26004,8));
      return;
    }
    int type = newMember.getType();
    Integer intType = new Integer(type);
    CxVector memberVector = (CxVector)members.get(intType);
    // A type outside the ten registered keys, for example 9, finds no vector here.
    if (memberVector == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(26001,8));
      return;
    }

    // first remove the member as it may be present already
    if ((theMember = getMember(newMember.getName(), newMember.getVersion(),
                              newMember.getType())) != null)
    {
      memberVector.removeElement(theMember);
      if(isTraceEnabled(1)) trace("Replacing the member in the DomainStateManager for component " +
	                             newMember.getName() + ", type = " +
                                     SystemManagementUtil.getComponentString(newMember.getType()) +
                                     " and version = " + newMember.getVersion() );
      memberVector.addElement(newMember);
    }
    else
    {
      memberVector.addElement(newMember);
      if(isTraceEnabled(1)) trace(newMember.getName() + ", type = " +
                             SystemManagementUtil.getComponentString(newMember.getType()) +
                             " and version = " + newMember.getVersion() +
                             " added as a member to the DomainStateService registry");
    }
 
    // notify the listeners (if any) about this member.
    notifyListener(newMember);
  }

  /**
   * Removal relies on the vector's removeElement, so it finds the entry by that method's equality
   * test rather than by name and version; a member that matches nothing is only traced and no
   * listener hears of it.
   */
  public void removeMember(DomainMember memberToRemove)
  {
    // removes a component created earlier from the Component Vector.
    if(isTraceEnabled(2)) trace("removeMember called");
    if (memberToRemove == null)
    {
      return;
    }
    int type = memberToRemove.getType();
    Integer intType = new Integer(type);
    CxVector memberVector = (CxVector)members.get(intType);
    if (memberVector == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(26002,8));
      return;
    }
    if (memberVector.removeElement(memberToRemove))
    {
      if(isTraceEnabled(1)) trace(memberToRemove.getName() + ", type = " +
                            SystemManagementUtil.getComponentString(memberToRemove.getType()) +
                             " and version = " + memberToRemove.getVersion() +
                             " deleted as a member from the DomainStateService registry");
      // With delFlag set, the status test in notifyListener passes for every listener, and the
      // delivery loops check delFlag on the queued copy to choose the delete callback over the
      // normal one.
      memberToRemove.getMemberStatus().delFlag = true;
      notifyListener(memberToRemove); // notify the interested parties (if any)
    }
    else
    {
      if(isTraceEnabled(1)) trace(memberToRemove.getName() + ", type = " +
                             SystemManagementUtil.getComponentString(memberToRemove.getType()) +
                             " and version = " + memberToRemove.getVersion() +
                             " not found in the DomainStateService registry. Delete request ignored.");
    }
  }

  //
  // This method allows to obtain the information of a component given its name and version.
  //
  public DomainMember getMember(String name, String version, int type)
  {
    if(isTraceEnabled(2)) trace("getMember called");
    // A null name or version returns null before any lookup.
    if ((name == null) || (version == null)) return null;
    Integer intType = new Integer(type);
    CxVector memberVector = (CxVector)members.get(intType);
    if (memberVector == null)
    {
      return null;
    }
    Enumeration memberEnum = memberVector.elements();
    while (memberEnum.hasMoreElements())
    {
      DomainMember elem = (DomainMember) memberEnum.nextElement();
      // The first match in vector order wins; addMember replaces rather than duplicates an entry
      // with the same name and version within a type.
      if (version.equals(elem.getVersion()) && name.equals(elem.getName())) return elem;
    }
    return null;
  }

  /**
   * Ignores version and counts the entries in the type's vector whose name is equal. One match
   * returns it and none returns null. Two or more, for example the same name registered under
   * versions "a" and "b", throw DomainStateException carrying the name and type, because the
   * caller cannot pick between them.
   */
  public DomainMember getMember(String name, int type)
						throws DomainStateException
  {
    if(isTraceEnabled(2)) trace("getMember called");
    if (name == null) return null;

    Integer intType = new Integer(type);
    CxVector memberVector = (CxVector)members.get(intType);
    if (memberVector == null)
    {
      return null;
    }
    Enumeration memberEnum = memberVector.elements();
    int numOfElems = 0;
    DomainMember elem;
    DomainMember elemToReturn = null;
    while (memberEnum.hasMoreElements())
    {
      elem = (DomainMember) memberEnum.nextElement();
      if (elem.getName().equals(name))
      {
        ++numOfElems;
        elemToReturn = elem;
      }
    }
    if (numOfElems == 1) return elemToReturn;
    if (numOfElems == 0) return null;
    throw new DomainStateException(
		CxContext.msgs.generateMsg(26006, 8, name, intType.toString()));
  }


  /**
   * Copies the type's vector into a new array in vector order. An unregistered type logs and
   * returns null, while a registered type with no members gives a zero-length array.
   */
  public DomainMember[] getMembers(int type)
  {
    if(isTraceEnabled(2)) trace("getMembers called");
    Integer intType = new Integer(type);
    CxVector memberVector = (CxVector)members.get(intType);
    if (memberVector == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(26003,8));
      return null;
    }
    DomainMember[] memberArr = new DomainMember[memberVector.size()];
    Enumeration memberEnum = memberVector.elements();
    int i = 0;
    while (memberEnum.hasMoreElements())
    {
      memberArr[i] = (DomainMember) memberEnum.nextElement();
      i++;
    }
    return memberArr;
  }

  /**
   * Flattens every type's vector into one array. Across types the order follows the Hashtable's
   * enumeration, not the numeric type; within a type it is insertion order. Two passes are used
   * because the total size is known only after all vectors are gathered.
   */
  public DomainMember[] getAllMembers()
  {
    if(isTraceEnabled(2)) trace("getAllMembers called");
    Enumeration memberTableEnum = members.elements();
    CxVector allMembersVector = new CxVector();
    while (memberTableEnum.hasMoreElements())
    {
      CxVector memberVector = (CxVector)memberTableEnum.nextElement();
      Enumeration memberEnum = memberVector.elements();
      while (memberEnum.hasMoreElements())
      {
        allMembersVector.addElement(memberEnum.nextElement());
      }
    }
    DomainMember[] allMembersArr = new DomainMember[allMembersVector.size()];
    Enumeration allMembersEnum = allMembersVector.elements();
    int i = 0;
    while (allMembersEnum.hasMoreElements())
    {
      allMembersArr[i] = (DomainMember) allMembersEnum.nextElement();
      i++;
    }
    return allMembersArr;
  }

  /**
   * Runs on the caller's thread and only filters, enqueues and triggers; the callbacks themselves
   * run later on pool threads. A listener under type 15 matches any member on status or deletion
   * alone, while a type-specific listener must also match the member's name and version exactly.
   */
  public void notifyListener(DomainMember changedMember)
  {
    DomainStateListener requestor = null;
    DomainStateListenerEvent interestedEvent = null;
    if(isTraceEnabled(2)) trace("notifyListener called");
    if (changedMember == null) return; 	// Do nothing

    Enumeration listnrEnum = getInterestedParties(changedMember);
    while (listnrEnum.hasMoreElements())
    {
     boolean flag = false;
     requestor = (DomainStateListener)listnrEnum.nextElement();
     interestedEvent = requestor.event;
     // type 15 listens to all component types, status 13 matches any status
     if (interestedEvent.interestedType == 15)
     {
       if ((interestedEvent.interestedStatus == 13) ||
          (interestedEvent.interestedStatus == changedMember.getMemberStatus().status) ||
          (changedMember.getMemberStatus().delFlag == true))
       {
         flag = true;
       }
     }
     else
     {
       // interestedName and interestedVersion are dereferenced here, so a type-specific listener
       // needs both set.
       if (((interestedEvent.interestedStatus == changedMember.getStatus()) ||
          (interestedEvent.interestedStatus == 13) ||
          (changedMember.getMemberStatus().delFlag == true)) &&
          (interestedEvent.interestedName.equals(changedMember.getName())) &&
          (interestedEvent.interestedVersion.equals(changedMember.getVersion()))) flag = true;
     }
     if  (flag)
     {
       // Queue the notification
        DomainMember notification = (DomainMember)changedMember.clone();
	requestor.queueNotification(notification);
	// The item is queued before the trigger: if a loop already runs for this listener the trigger
	// returns at once and that loop finds the new item.
	callTheCallback(requestor);
      }
    }
  }

  private void callTheCallback(DomainStateListener requestor)
  {
    // depending on listener type call its callback (1 is non-local)
    if (requestor.listenerType == 1)
      callbackForNonLocalClient(requestor);
    else
      callbackForLocalClient(requestor);
  }

  /**
   * Starts a drain loop for a remote listener unless one is already running; a listener with no
   * name is never served. The unlocked isThreadAlreadyAssigned check only saves a needless
   * submission, and the repeated check under lock inside the callback decides, since two callers
   * can both pass the first one.
   */
  private void callbackForNonLocalClient(final DomainStateListener requestor)
  {
    String listnrName = requestor.listenerName;
    if (listnrName == null) return;
    try
    {
      if(isThreadAlreadyAssigned(requestor))
        return;

      threadPool.callFromOtherThread(new ThreadCallback()
      {
        public void callback()
        {
          synchronized(lock)
          {
            if(isThreadAlreadyAssigned(requestor))
              return;
            assignThreadToListener(requestor, Thread.currentThread());
          }
          IDomainStateCallback clientHndl;
          try
          {
            // Reading the remote callback reference can raise a CORBA SystemException; the
            // listener is then unregistered and this loop ends.
            clientHndl = requestor.event.callback;
          }
          catch (SystemException sysEx)
          {
            removeListener(requestor);
            return;
          }
	  DomainMember notification = null;
          String cause;
          String time;
          while (true)
          {
            notification = requestor.getNextNotification();
            if (notification != null)
            {
              // A null cause or timestamp is passed on as a null string in the IDL structure.
              cause = (notification.getCause() == null? null : notification.getCause().getMsg());
              time = (notification.getTimeStamp() == null? null : notification.getTimeStamp().toString());
              IDomainMemberDef theDomMemDef = new IDomainMemberDef(notification.getName(),
                                               notification.getVersion(),
                                               notification.getType(), cause, time, notification.getStatus());
              // Any Throwable from the remote call is traced at level 3 and swallowed, so one
              // failing client call does not end the loop, and the item is still removed below.
              try
              {
                if (notification.getMemberStatus().delFlag != true)
	          clientHndl.InotifyCallback(theDomMemDef);
                else
 	          clientHndl.InotifyDeleteCallback(theDomMemDef);
              }
              catch (java.lang.Throwable throwable)
              {
                if (isTraceEnabled(3))
                {
                  CxExceptionObject ex = CxContext.msgs.generateMsg(26000,
                                                   5, 
                                                   SystemManagementUtil.getComponentString(theDomMemDef.type),
                                                   theDomMemDef.name,
                                                   SystemManagementUtil.getStatusString(theDomMemDef.status),
                                                   throwable.toString());
		  trace(ex.getFormattedMsg());
                }
              }
	      // The head is read by getNextNotification and only removed here, after the callback
	      // returns or fails.
	      requestor.dequeueNotification();
            } 
            else
            {
              synchronized(lock)
              {
                // Rechecking under lock before releasing closes the gap with notifyListener: an
                // item queued before this check is seen and processed, and one queued later finds
                // no thread assigned once the lock is released, so its trigger starts a new loop.
                if(requestor.getNextNotification() == null)
                {
                  assignThreadToListener(requestor, null);
                  break;
                }
              }
            }
          }
        }
      });
    }
    catch(MaxQueueDepthException queueExc)
    {
      // Reached when the pool rejects the work; the head of the listener's queue names the
      // affected member in the logged message. The item stays queued and no thread is assigned, so
      // the next trigger for this listener can deliver it.
      DomainMember tempMember = requestor.getNextNotification();

      CxVector errorMsg = new CxVector();
      errorMsg.addElement(requestor.listenerName);
      errorMsg.addElement(tempMember.getName());
      errorMsg.addElement(SystemManagementUtil.getComponentString(tempMember.getType()));
      errorMsg.addElement(tempMember.getVersion());
      errorMsg.addElement(queueExc.toString());

      CxContext.log.logMsg(CxContext.msgs.generateMsg(2608, 8, errorMsg));
    }
  }

  /**
   * Follows the same drain-loop protocol as the remote path but calls the in-process callbackHndl
   * directly with the queued DomainMember. A listener without a handle is traced unconditionally
   * and skipped, and its items stay queued.
   */
  private void callbackForLocalClient(final DomainStateListener requestor)
  {
    if (requestor.callbackHndl == null)
    {
      CxExceptionObject ex = CxContext.msgs.generateMsg(26018, 5, requestor.listenerName);
      trace(ex.getFormattedMsg());
      return;
    }
    try
    {
      if(isThreadAlreadyAssigned(requestor))
        return;

      threadPool.callFromOtherThread(new ThreadCallback()
      {
        public void callback()
        {
          synchronized(lock)
		{
		  if(isThreadAlreadyAssigned(requestor))
		    return;
		assignThreadToListener(requestor, Thread.currentThread());
            }
	  DomainMember notification = null;
          while (true)
          {
            notification = requestor.getNextNotification();
            if (notification != null)
            {
              try
              {
                if (notification.getMemberStatus().delFlag != true)
                  requestor.callbackHndl.notify(notification);
                else
                  requestor.callbackHndl.notifyDelete(notification);
              }
              catch (RuntimeException rtEx)
              {
                // A RuntimeException from the handler is traced at level 3 and ignored, so the
                // loop moves on to the next item.
                if (isTraceEnabled(3))
                {
                  CxExceptionObject ex = CxContext.msgs.generateMsg(26000,
                                                   5,
                                                   SystemManagementUtil.getComponentString(notification.getType()),
                                                   notification.getName(),
                                                   SystemManagementUtil.getStatusString(notification.getStatus()),
                                                   rtEx.toString());
                  trace(ex.getFormattedMsg());
                }
              }
              // Removed only after the handler returns or fails.
              requestor.dequeueNotification();
		    }
              else
		    {
		      synchronized(lock)
		{
		  if(requestor.getNextNotification() == null)
		  {
		    assignThreadToListener(requestor, null);
		    break;
		  }
		}

		if(isTraceEnabled(2))
		  trace("More notifications were added after the listener thread finished processing the listener queue. Processing the listener queue again");
  		    }
          }
        }
      });
    }
    catch(MaxQueueDepthException queueExc)
    {
      DomainMember tempMember = requestor.getNextNotification();

      CxVector errorMsg = new CxVector();
      errorMsg.addElement(requestor.listenerName);
      errorMsg.addElement(tempMember.getName());
      errorMsg.addElement(SystemManagementUtil.getComponentString(tempMember.getType()));
      errorMsg.addElement(tempMember.getVersion());
      errorMsg.addElement(queueExc.toString());

      CxContext.log.logMsg(CxContext.msgs.generateMsg(2608, 8, errorMsg));
    }
  }

   /**
    * True while a delivery loop owns the listener. It is called both outside lock, as a cheap
    * precheck, and inside it; the inner call works because Java monitors are reentrant.
    */
   boolean isThreadAlreadyAssigned(DomainStateListener requestor)
  {
    synchronized(lock)
    {
      if(requestor.listnrThread != null)
	return true;
      else
	return false;
    }
  }

  /**
   * Passing the current thread claims the listener and passing null releases it; callers hold lock
   * around the check and the claim so that both form one step.
   */
  void assignThreadToListener(DomainStateListener requestor, Thread listnrThread)
  {        
    synchronized(lock)
    {
      requestor.listnrThread = listnrThread;
    }
  }
    
  /**
   * Files the listener under its event's interestedType; a type with no vector drops the request
   * without logging. Adding the same object twice is not prevented, and it would then get two
   * queued copies of each matching change.
   */
  public void addListener(DomainStateListener requestor)
  {
    // add the given requestor to the listener vector
    // of the component type it is interested in.
    if(isTraceEnabled(2)) trace("addListener called");
    if (requestor == null) return;
    Integer intType = new Integer(requestor.event.interestedType);
    CxVector listenerVector = (CxVector)listeners.get(intType);
    if (listenerVector != null) listenerVector.addElement(requestor);
  }

  /**
   * Local listeners are removed by the vector's equality test on the given object, so the caller
   * must pass the registered instance.
   */
  public void removeListener(DomainStateListener requestor)
  {
    if(isTraceEnabled(2)) trace("removeListener called");
    if (requestor == null) return;
    Integer intType = new Integer(requestor.event.interestedType);
    CxVector listenerVector = (CxVector)listeners.get(intType);
    // non-local requestors are new objects, so look up the registered equivalent
    if (requestor.listenerType == 1)
    {
      if ((requestor = findListener(listenerVector, requestor)) == null)
        return;
    }
    boolean flag = false;
    if (listenerVector != null) flag = listenerVector.removeElement(requestor);
  }

  /**
   * Matches field by field: listener type, listener name, and the interested status, type, name
   * and version. removeNull makes a null string equal to an empty one. The callback reference is
   * not compared, and the first match in registration order is returned.
   */
  private DomainStateListener findListener(CxVector listenerVector, DomainStateListener requestor)
  {
    Enumeration listenerEnum = listenerVector.elements();
    DomainStateListener elem = null;
    DomainStateListenerEvent elemEvent = null;
    DomainStateListenerEvent requestorEvent = requestor.event;
    while (listenerEnum.hasMoreElements())
    {
      elem = (DomainStateListener) listenerEnum.nextElement();
      elemEvent = elem.event;
      if ((requestor.listenerType == elem.listenerType) &&
          removeNull(requestor.listenerName).equals(removeNull(elem.listenerName)) &&
          (requestorEvent.interestedStatus == elemEvent.interestedStatus) &&
          (requestorEvent.interestedType == elemEvent.interestedType) &&
          (removeNull(requestorEvent.interestedName).equals(removeNull(elemEvent.interestedName))) &&
          (removeNull(requestorEvent.interestedVersion).equals(removeNull(elemEvent.interestedVersion))))
        return elem;
    }
    return null;
  }

  private String removeNull(String str)
  {
    if (str == null) return "";
    return str;
  }

  /**
   * Returns a copy: the listeners are gathered into a new vector, so the iteration in
   * notifyListener works on it rather than on the registered vectors. Type-specific listeners come
   * before type-15 ones. A member of type 15 reaches only type-15 listeners, and a null member or
   * a type below 0 or above 15 reaches none.
   */
  private Enumeration getInterestedParties(DomainMember notification)
  {
    if(isTraceEnabled(2)) trace("getInterestedParties called");
    if (notification == null)
    {
      CxVector tmpVect = new CxVector();
      return tmpVect.elements();
    }
    if ((notification.getType() < 0) ||
        (notification.getType() > 15))
    {
      CxVector tmpVect = new CxVector();
      return tmpVect.elements();
    }

    // listeners for the member's own type plus those listening to all types
    Enumeration listnrEnum = null, addtnlEnum = null;
    if (notification.getType() != 15)
    {
      Integer type = new Integer(notification.getType());
      listnrEnum = ((CxVector)listeners.get(type)).elements();
    }
    Integer type = new Integer(15);
    addtnlEnum = ((CxVector)listeners.get(type)).elements();

    CxVector listnrVector = new CxVector();
    if (listnrEnum != null) {
      while (listnrEnum.hasMoreElements())
        listnrVector.addElement(listnrEnum.nextElement());
     }
    if (addtnlEnum != null) {
      while (addtnlEnum.hasMoreElements())
        listnrVector.addElement(addtnlEnum.nextElement());
     }

    return listnrVector.elements();
  }

    /**
     * Use this from this class (DomainStateManager) only.
    * @param sMsg Message to write
    */
    public void trace(String sMsg)
    {
        // Every message is written under the DOMAIN_STATE_SERVICE subsystem with a fixed blank tag
        // and a leading colon.
        String sComponent = TRACE_SUBSYSTEM_NAME;
        String sTag = "   ";

        CxContext.trace.write(sComponent, sTag, ":" + sMsg);
    }

   /**
    * Find out if trace is enabled for this subsystem.
    * Use this from this class (DomainStateManager) only.
    *  @param iTraceLevel trace level to check
    *  @return boolean true if trace is enabled.
    */
    public boolean isTraceEnabled(int iTraceLevel)
    {
        // A thread flow trace level above 3 turns on every level at once; otherwise the
        // subsystem's own trace object decides for the requested level. This class uses 1 for
        // registry changes, 2 for method entry and 3 for callback failures.
        boolean fTraceEnabled = false;
        if (CxContext.trace.getFlowTraceLevelFromCurrentThread() > 3){
                    fTraceEnabled = true;
        }else if(CxContext.trace.getMyTraceObject(TRACE_SUBSYSTEM_NAME)
						.isEnabled(iTraceLevel)){
                    fTraceEnabled = true;
        }
        return fTraceEnabled;
    }

}
