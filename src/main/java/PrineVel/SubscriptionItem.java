/*
 * Pairs a subscriber with the business object it subscribes to, along with a flag for wanting
 * sub-verbs, an integer status, an optional work-in-progress queue and a performance trace level.
 * Subject name, verb and version are read through the held subject and come back null when no
 * subject is set. Equality and dump build on those same null-tolerant reads.
 */
package PrineVel;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.WIPServices.WIPQueueable;

public class SubscriptionItem
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

  private boolean wantSubVerbs;
  private WIPQueueable theWIPQ;
  private BusinessObject subject;
  private BusObjSubscriber subscriber;
  /**
   * Both constructors start this at 2, and only setSubscriptionStatus changes it afterwards.
   */
  private int subscriptionStatus;

  private int perfTraceLevel;
  /**
   * Each item creates its own Integer here, so this lock is per item, and only the trace-level
   * getter and setter synchronize on it.
   */
  Integer perfSemaphore = new Integer(0);


  /**
   * Leaves subscriber and theWIPQ null, so callers must set them before dump or equals report a
   * subscriber.
   */
  public SubscriptionItem()
  {
    this.wantSubVerbs = true;
    this.subject = null;
    this.subscriptionStatus = 2;
    this.perfTraceLevel = 0;
  }

  public SubscriptionItem(BusObjSubscriber subscriber, BusinessObject subject)
  {
    // Delegates with wantSubVerbs true, the same default the no-argument constructor uses.
    this(subscriber, subject, true);
  }

  public SubscriptionItem(BusObjSubscriber subscriber, BusinessObject subject, boolean wantSubVerbs)
  {
    this.subscriber = subscriber;
    this.subject = subject;
    this.wantSubVerbs = wantSubVerbs;
    this.perfTraceLevel = 0;
    this.subscriptionStatus = 2;
  }

  public BusObjSubscriber getSubscriber()
  {
    return subscriber;
  }

  public BusinessObject getSubject()
  {
    return subject;
  }

  public String getSubjectName()
  {
    if (subject != null)
        return subject.getName();
    else
        return null;
  }

  public CxVersion getSubjectVersion()
  {
    if (subject != null)
        return subject.getVersion();
    else
        return null;
  }

  public String getSubjectVerb()
  {
    if (subject != null)
        return subject.getVerb();
    else
        return null;
  }

  public boolean getWantSubVerbs()
  {
    return wantSubVerbs;
  }

  public int getSubscriptionStatus()
  {
    return subscriptionStatus;
  }

  public WIPQueueable getWIPQ()
  {
    return theWIPQ;
  }

  public void setSubscriber(BusObjSubscriber subscriber)
  {
    this.subscriber = subscriber;
  }

  public void setSubject(String name, CxVersion version, String verb)
         throws BusObjSpecNameNotFoundException, BusObjInvalidVerbException
  {
    // The field is replaced before setVerb runs, so if setVerb throws, the item keeps the new
    // subject with no verb set.
    this.subject = new BusinessObject(name, version);
    this.subject.setVerb(verb);
  }

  public void setSubject(BusinessObject subject)
  {
    this.subject = subject;
  }

  public void setWantSubVerbs(boolean wantem)
  {
    this.wantSubVerbs = wantem;
  }

  public void setSubscriptionStatus(int value)
  {
    this.subscriptionStatus = value;
  }

  public void setPerfTraceLevel(int traceLevel)
  {
    synchronized (perfSemaphore)
    {
      this.perfTraceLevel = traceLevel;
    }
  }

  public int getPerfTraceLevel()
  {
    synchronized (perfSemaphore)
    {
      return perfTraceLevel;
    }
  }

  /**
   * For example, subject Order with verb Create and subscriber App gives "Subscription Item Dump -
   * Subject: "Order.Create" Version: …  Subscriber: App". A null subject or subscriber just drops
   * that section.
   */
  public String dump()
  {
    CxStringBuffer temp = new CxStringBuffer();

    temp.append("Subscription Item Dump - ");

    if (subject != null)
    {
      temp.append("Subject: \"");
      temp.append(getSubjectName());
      temp.append(".");
      temp.append(getSubjectVerb());
      temp.append("\" Version: ");
      temp.append(getSubjectVersion());
    }
    if (subscriber != null)
    {
      temp.append(" Subscriber: ");
      temp.append(subscriber.getName());
    }

    return temp.toString();
  }

  public void setWIPQ(WIPQueueable newWip)
  {
     theWIPQ = newWip;
  }

  private static boolean sameString(String a, String b)
  {
    // Treats two nulls as equal and a null against a non-null as unequal.
    return (a == null) ? (b == null) : a.equals(b);
  }

  private static String subscriberName(BusObjSubscriber s)
  {
    return (s == null) ? null : s.getName();
  }

    // items are equal when subject name, subject verb and subscriber name
    // match; the subject version is not compared.
    //
    public boolean equals(Object item)
    {
	  // Because of sameString, two items that both lack a subject and a subscriber compare equal.
	  if (sameString(getSubjectName(), ((SubscriptionItem)item).getSubjectName())
          && sameString(getSubjectVerb(), ((SubscriptionItem)item).getSubjectVerb())
	      && sameString(subscriberName(getSubscriber()), subscriberName(((SubscriptionItem)item).getSubscriber())))
      {
			return true;
	  }
	  else
	  {
		return false;
	  }
    }
}
