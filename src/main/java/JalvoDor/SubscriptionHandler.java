/*
 * Keeps, per business object name, a list of subscribed verbs, each with a status and a
 * performance trace level, and records status changes for later collection. Subscribe, update and
 * cancel calls edit these lists. Each update also queues a snapshot, which
 * getChangedSubscriptionsStatus hands out and clears under a shared lock. Application events pass
 * straight on to the Java interface.
 */
package JalvoDor;

import PrineVel.BusinessObject;
import PrineVel.CxVector;

import java.util.Enumeration;
import java.util.Hashtable;

public class SubscriptionHandler {
   private static final String copyright =
            "(C) Copyright Example Software Group 1997, 2003.";
   public BusObjJavaInterface theJavaIF;

   /**
    * Set by every constructor call, so getSubMgr returns the most recently built handler, or null
    * before one is built.
    */
   private static SubscriptionHandler     theSubMgr;
   // Subscription definitions, keyed by business object name.
   private Hashtable subVerbsSet;
      // subscriptions whose status changed since the last retrieval
   private CxVector changedSubscriptions;

   /**
    * Lock for changedSubscriptions only; the subscription table itself is not synchronized.
    */
   private Object changedSubsSemaphore;

   public SubscriptionHandler(BusObjJavaInterface theJavaIF_) {
      theJavaIF = theJavaIF_;
      subVerbsSet = new Hashtable();
      changedSubscriptions = new CxVector();
      theSubMgr = this;
      changedSubsSemaphore = new Object();
   }

   public int subscribeTo(String BOName, String verb, int perfTraceLevel) {
      addSubVerbs(BOName, verb, perfTraceLevel);
      return 0;
   }

   /**
    * Returns -1 for a null name or verb, otherwise 0 whether or not a matching subscription
    * exists.
    */
   public int updateSubscription(String boName, String verb, int status,
                                 int perfTraceLevel) {
      if (verb == null || boName == null)
         return(-1);
      SubscriptionInfo sub = findSubscriptionInfo(boName, verb);
      if (sub != null) {
         sub.status = status;
         sub.perfTraceLevel = perfTraceLevel;
         synchronized (changedSubsSemaphore) {
            // Queues a copy so that later updates to the live entry do not alter what a reader of
            // this change sees.
            changedSubscriptions.addElement(new SubscriptionInfo(sub.verb,
                                                                 sub.status,
                                                                 sub.
                                                                 perfTraceLevel));
         }
      }
      return 0;
   }

   public int cancelSub(String BOName, String ver, String verb) {
      removeSubVerbs(BOName, verb);
      return 0;
   }

   public boolean isSubscribed(String BOName, String verb) {
      if (verb == null || BOName == null)
         return(false);
      SubscriptionInfo sub = findSubscriptionInfo(BOName, verb);
      if (sub == null)
         return false;
      else
         return true;
   }

   public int getSubscriptionStatus(String boName, String verb) {
      if (boName == null || verb == null)
         return(0);
      SubscriptionInfo sub = findSubscriptionInfo(boName, verb);
      if (sub == null)
         return 0;
      else
         return sub.status;
   }

   /**
    * Swaps in an empty vector under the lock and returns an enumeration over the old one, so each
    * queued change is handed out once and changes made meanwhile go to the new vector.
    */
   public Enumeration getChangedSubscriptionsStatus() {
      synchronized (changedSubsSemaphore) {
         Enumeration result = changedSubscriptions.elements();
         changedSubscriptions = new CxVector();
         return(result);
      }
   }

   /**
    * Matches on verb alone and returns the first entry in that name's list; status is not
    * compared.
    */
   private SubscriptionInfo findSubscriptionInfo(String boName, String verb) {
      SubscriptionInfo sub = null;
      CxVector vector = (CxVector) subVerbsSet.get(boName);
      if (vector != null) {
         for (java.util.Enumeration e = vector.elements(); e.hasMoreElements(); ) {
            sub = (SubscriptionInfo) e.nextElement();
            if (sub.verb.equals(verb))
               return sub;
         }
      }
      return null;
   }

   public int gotApplEvent(BusinessObject obj) { // got a BusObj from an AppEvent
      return(theJavaIF.GotObjectFromApp(obj));
   }

   public static SubscriptionHandler getSubMgr()     {return theSubMgr;}

   public BusObjJavaInterface getTheJavaIF()        {
      return theJavaIF;
   }

   private CxVector getSubVerbsSet(String specName_) {
      Object object = subVerbsSet.get(specName_);
      if (object != null)
         return (CxVector)object;
      else
         return null;
   }

   private void addSubVerbs(String specName_, String subVerbs_,
                            int perfTraceLevel_) {
      if (subVerbs_ == null)
         return;
      CxVector vector = (CxVector) subVerbsSet.get(specName_);
      if (vector == null) {
         vector = new CxVector();
         subVerbsSet.put(specName_, vector);
      }
      SubscriptionInfo temp = new SubscriptionInfo(subVerbs_, perfTraceLevel_);
      // contains uses SubscriptionInfo.equals, which compares verb and status; a new entry has
      // status 2, so it is skipped only when the list already holds that verb with status 2.
      if (!vector.contains(temp))
         vector.addElement(temp);
   }

   private void removeSubVerbs(String specName_, String subVerbs_) {
      if (subVerbs_ == null)
         return;
      SubscriptionInfo sub = findSubscriptionInfo(specName_, subVerbs_);
      if (sub != null) {
         CxVector vector = (CxVector) subVerbsSet.get(specName_);
         // The name's list stays in the table even when this empties it.
         vector.removeElement(sub);
      }
   }

   /**
    * Returns the live table, not a copy.
    */
   public Hashtable getsubTable() {
      return subVerbsSet;
   }
}
