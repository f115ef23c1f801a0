/*
 * Groups the SubscriptionItems for one subject business-object spec in a CxVector and answers
 * membership queries by item, by subscriber, by subscriber name, or by subject name, version and
 * verb. Adds and removes lock the vector itself. The removal methods report a subject business
 * object only when no remaining item still subscribes to that name, version and verb, so callers
 * learn that the subject has lost its last subscriber. The appEndSupports flag is fixed at
 * construction and defaults to true.
 */
package PrineVel;

import java.util.Enumeration;

/**
 *
 *
 * Subscription.java
 *
 * <p>
 *************************************************************** 
 *   Subscription is a summary of each publisher's list of
 *   subject & subscriberList pairs.
 ***************************************************************
 * </p>
 */


public class Subscription {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	private boolean appEndSupports;
	private BusObjSpec subjectSpec;
	private CxVector subscriberListSet;

	public Subscription(SubscriptionItem s) {
		this((BusObjSpec) s.getSubject().getSpecFor(), true);
		addSubscriptionItem(s);
	}
	
    public Subscription(BusObjSpec subject) {
        this(subject, true);
    }

    public Subscription(BusObjSpec subject, boolean AppEndSupport) {
		subscriberListSet = new CxVector();
        subjectSpec=subject;
        appEndSupports=AppEndSupport;
    }
    
    public BusObjSpec getSubject() {
        return subjectSpec;
    }
    
    public String getSubjectName() {
        return subjectSpec.getName();
    }

    
	/**
	 * The contains check and the add run under one lock on the vector, so concurrent adds of equal
	 * items store only one; duplicates are judged by the item's equals.
	 */
	public void addSubscriptionItem(SubscriptionItem s) {		
		synchronized (subscriberListSet) {
			if (isSubscribed(s))
				return;
			addSubscriberList(s);
		}	
    }	
	
	public BusinessObject removeSubscriptionItem(SubscriptionItem s) {
		BusinessObject temp = null;
		// This membership test runs before the lock is taken; if s is absent, temp stays null and
		// the method returns null.
		if (subscriberListSet.contains(s)) {
			synchronized (subscriberListSet) {
				removeSubscriberList(s);
			}
			temp = s.getSubject();
        }
        // the subject is only returned when no other item still subscribes to it
        if(temp == null || isSubscribed(temp.getName(), temp.getVersion().toString(), temp.getVerb()))
            return null;
		return temp;
    }

	
	/*
	 * Remove all SubscriptionItems that use subscriber.
	 * @returns list of BusObj if there are no remain SubscriptionItems.
	 */
	public Enumeration removeSubscriber(BusObjSubscriber subscriber) {
		CxVector deadBoys = new CxVector();
		
		synchronized (subscriberListSet) {
			for (int i = 0; i < subscriberListSet.size(); i++) {				
				SubscriptionItem temp = (SubscriptionItem)subscriberListSet.elementAt(i);
					if (temp.getSubscriber().equals(subscriber)) {
						removeSubscriberList(temp);
						// Stepping i back keeps the index on the element that shifted into slot i;
						// without it, the item after each removed one would be skipped.
						i--;
												
						// This is checked after each removal, so a subject is collected only when
						// its last matching item goes. If two items by this subscriber share a
						// subject, only the second removal adds it.
						if (! isSubscribed(temp.getSubjectName(), temp.getSubjectVersion().toString(), temp.getSubjectVerb())) {
							deadBoys.addElement(temp.getSubject());
						}	
					}
			}
        return deadBoys.elements();
		}
	}

	public Enumeration getSubscriptionItemList() {
		return  subscriberListSet.elements();	
	}    
	
	public Enumeration getSubscriptionItemList(SubscriptionItem item) {
		CxVector temp = new CxVector();
		
		// When the item's subject name or version differs from this spec, the method returns null
		// rather than an empty enumeration.
		if (item.getSubjectName().equals(subjectSpec.getName()) &&
                item.getSubjectVersion().equals(subjectSpec.getVersion())) {
			for(int i=0; i<subscriberListSet.size(); i++) {
				SubscriptionItem curItem= (SubscriptionItem) subscriberListSet.elementAt(i);
				// Items with a null verb match every verb.
				String curVerb = curItem.getSubjectVerb();
				if ( null == curVerb ) {
					temp.addElement(curItem);
				} // end of if
				else if ( curVerb.equals(item.getSubjectVerb()) ) {
					temp.addElement(curItem);
				} // end of else if
			} // end of for
			return temp.elements();
		} // end of if
		
		return null;
	}	
	
    //for the subscription item.
    public boolean isSubscribed(SubscriptionItem s) {
        return subscriberListSet.contains(s);
    }
    
    //for the subscriber.
	public boolean isSubscribed(BusObjSubscriber s) {		
		Enumeration eltList = subscriberListSet.elements();		
		while (eltList.hasMoreElements()) {		
			SubscriptionItem temp = (SubscriptionItem)eltList.nextElement();
			BusObjSubscriber tempSubscriber = temp.getSubscriber();
			if (tempSubscriber.equals(s))
				return true;
        }
		
		return false;
    }
    
	public boolean isSubscribed(String s) {		
		Enumeration eltList = subscriberListSet.elements();
		while (eltList.hasMoreElements()) {
			SubscriptionItem temp = (SubscriptionItem)eltList.nextElement();
			if (temp.getSubscriber().getName().equals(s))
				return true;
        }
		
		return false;
    }
    
	public boolean isSubscribed(String BOName, String BOVersion, String BOVerb) {		
		Enumeration eltList = subscriberListSet.elements();
		while (eltList.hasMoreElements()) {
			SubscriptionItem temp = (SubscriptionItem)eltList.nextElement();
			BusinessObject tempObj = temp.getSubject();
			// Verbs are compared null-safely, and a null verb matches only a null BOVerb, unlike
			// getSubscriptionItemList. Version is compared in its string form.
			if (tempObj.getName().equals(BOName) &&
                (tempObj.getVerb() == null ? BOVerb == null : tempObj.getVerb().equals(BOVerb)) &&
                tempObj.getVersion().toString().equals(BOVersion))
				return true;
        }
		
		return false;
    }
    
	public int subscriptionCount() {
		return subscriberListSet.size();
	}
	
    public boolean anySubscribedForLater(){
        SubscriptionItem subItem = null;
        Enumeration subscribersEnum = this.subscriberListSet.elements();
        while(subscribersEnum.hasMoreElements()){
            subItem = (SubscriptionItem)subscribersEnum.nextElement();
            if(subItem.getSubscriptionStatus()==4)
                return true;
        }
        return false;
    }
    
    public synchronized void updateSubscription(SubscriptionItem subscriptionItem, int status) {
    	SubscriptionItem subItem;
    	Enumeration subscribersEnum = subscriberListSet.elements();
    	while (subscribersEnum.hasMoreElements()) {
    		subItem = (SubscriptionItem) subscribersEnum.nextElement();
    		// Subscribers are compared by reference. On the first match the status is set on the
    		// subscriptionItem argument, and the scan stops.
    		if (subItem.getSubscriber() == subscriptionItem.getSubscriber()) {
    			subscriptionItem.setSubscriptionStatus(status);
    			return;
    		}
    	}
    }
    
	public boolean getAppEndSupports(){
		return appEndSupports;
	}

	private void addSubscriberList(SubscriptionItem subscriberList_) {
        // Null items are ignored on add and on remove.
        if (subscriberList_ == null)
            return;
		subscriberListSet.addElement( subscriberList_) ;
    }
	
	private void removeSubscriberList(SubscriptionItem subscriberList_) {
        if (subscriberList_ == null)
            return;
		subscriberListSet.removeElement(subscriberList_);
    }

	/**
	 * Returns the live vector rather than a copy, so changes made by callers bypass the locking
	 * used here.
	 */
	public CxVector getSubscriberListSet() {
		return subscriberListSet;
	}
}
