/*
 * Keeps a connector's waiting receive-inbound events, each stored under a uuid until a matching
 * business object arrives. A stored event records a mask of attribute positions (-1 for the verb)
 * joined by ":" and a filter of the matching values joined by NUL. On delivery the arriving object
 * is mapped to its destination objects, and a filter is rebuilt from each stored mask for those
 * objects. The matching uuids are queried, and each match becomes a WIP delivery item while its
 * waiting record is deleted. m_idleBoes caches object names known to have no masks; adding an
 * event removes that name from the cache.
 */
package Connector;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.TempPersistentEntityException;
import PrineVel.Exceptions.TransportException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentReceiveInbound;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPTran;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class ReceiveInboundManager
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final static String EVENT_MASK_DELIMITER = ":";
  private final static String EVENT_FILTER_DELIMITER = "\0";

  private final BusObjManager m_bom;
  private final String m_connectorName;
  private final PersistentReceiveInbound m_prcvHelper = new PersistentReceiveInbound();
  /**
   * The set is synchronized because both the add path and the delivery path change it.
   */
  private final Set m_idleBoes = Collections.synchronizedSet(new HashSet());

  public ReceiveInboundManager(BusObjManager bom)
  {
    m_bom = bom;
    m_connectorName = bom.getName();
  }

  
  public void init()
    throws TempPersistentEntityException, TransportException
  {
    // Existing subscriptions are registered with the manager, passing the first two elements of
    // each row with true and 0.
    List subscriptions = m_prcvHelper.queryReceiveInboundSubscriptions(m_connectorName);
    if(subscriptions != null)
    {
      Iterator it = subscriptions.iterator();
      while(it.hasNext())
      {
        CxVector v = (CxVector)it.next();
        m_bom.addAgentSubscriptionInfo((String)v.get(0), (String)v.get(1), true, 0);
      }
    }
    return;
  }

  public void addRecieveInboundEvent(String uuid, BusinessObject matchingBo, String[] matchingAttributes)
    throws InterchangeExceptions
  {
    String boName = matchingBo.getName();
    String boVerb = matchingBo.getVerb();
    // Removing the name makes the next delivery query the masks again instead of trusting the idle
    // cache.
    m_idleBoes.remove(boName);

    
    StringBuffer maskBuf = new StringBuffer();
    StringBuffer filterBuf = new StringBuffer();

    
    
    
    // A mask position of -1 stands for the verb
    String verb = matchingBo.getVerb();
    // With verb "Create" and matching attributes at indexes 5 and 2, the mask becomes "-1:2:5" and
    // the filter becomes "Create", the value at 2 and the value at 5, separated by NUL.
    if(verb != null && verb.length() > 0)
    {
      maskBuf.append("-1");
      filterBuf.append(verb);
    }

    

    Set set = sortMatchingAttributes(matchingBo, matchingAttributes);
    if(set != null)
    {
      Iterator it = set.iterator();
      while(it.hasNext())
      {
        Integer pos = (Integer)it.next();
        if(maskBuf.length() > 0)
          maskBuf.append(EVENT_MASK_DELIMITER);
        // Positions come out in ascending order from the TreeSet, so the same attributes given in
        // any order produce the same mask.
        maskBuf.append(pos);

        
        if(filterBuf.length() > 0)
          filterBuf.append(EVENT_FILTER_DELIMITER);
        filterBuf.append(matchingBo.getAttrValue(pos.intValue()));
      }
    }

    
    PersistentReceiveInbound prcv = new PersistentReceiveInbound(uuid);
    prcv.write(m_connectorName, boName, boVerb, maskBuf.toString(), filterBuf.toString());
  }

  private Set sortMatchingAttributes(BusinessObject matchingBo, String[] matchingAttributes)
    throws InterchangeExceptions
  {
    // A null name array yields only the verb in the mask, and an empty array yields an empty set.
    if(matchingAttributes == null)
      return null;

    TreeSet set = new TreeSet();
    for(int i=0; i<matchingAttributes.length; i++)
    {
      String name = matchingAttributes[i];
      int index = matchingBo.getAttributeIndex(name);

      
      // Duplicate names map to the same index and collapse into one entry in the set.
      set.add(new Integer(index));
    }

    
    return set;
  }

  public List deliverReceiveInboundEvents(WIPTran wipTran, PersistentSession ps, BusinessObject bo, DeliveryItem dItem)
    throws InterchangeExceptions
  {
    
    BusinessObject gbo[] = null;
    int len = 0;

    
    // When nothing is waiting for this connector, the method returns null without any mapping
    // work.
    if(m_prcvHelper.numOfWaitingEventsForAConnector(m_connectorName) <= 0)
      return null;

    
    
    
    
    

    
    // With no destination names, the incoming object itself is matched against the waiting events.
    String[] gboNames = DtpMapService.getDestBONames(bo.getName(), m_bom.getDefaultContext());
    if (gboNames != null)
    {
      len = gboNames.length;
      gbo = new BusinessObject[len];
      for (int i = 0; i < len; i++)
      {
        try
        {
          gbo[i] = m_bom.mapBO(dItem, bo, gboNames[i], "SUBSCRIPTION_DELIVERY");
        }
        catch (MapNotFoundException noMap_e)
        {
          
          
          // A missing map is logged and leaves that slot null, so it is skipped below; any other
          // mapping failure aborts the whole delivery.
          CxContext.finishTimeStamping(m_connectorName, "MappingServiceTimeonsubscriptiondelivery", true, 1);
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80203, 5, bo.getName()));
        }
        catch (InterchangeExceptions mapFail_e)
        {
          
          
          CxContext.finishTimeStamping(m_connectorName, "MappingServiceTimeonsubscriptiondelivery", true, 1);
          throw new MapFailureException(mapFail_e.getExceptionObject());
        } 
      } 
    } 
    else
    {
      len = 1;
      gbo = new BusinessObject[len];
      gbo[0] = bo; 
    } 

    
    
    
    
    List dItems = new ArrayList();
    for(int i = 0; i < len; i++)
    {
      List events = (gbo[i] != null) ? getReceiveInboundEvents(gbo[i]) : null;
      if(events != null)
      {
        String boName = gbo[i].getName();
        String boVerb = gbo[i].getVerb();

        
        
        Iterator it = events.iterator();
        while(it.hasNext())
        {
          String uuid = (String)it.next();
          // Each matched uuid gets its own clone of the incoming item, with its uuid, WIP status
          // 12 and a new WIP key from getNextWIPIndex.
          DeliveryItem item = (DeliveryItem)dItem.clone();

          
          
          item.setUUID(uuid);
          item.setWIPObjectStatus(12);

          WIPKey wipKey = new WIPKey(m_connectorName, m_bom.getNextWIPIndex(), null, boName, boVerb);
          item.setWIPKey(wipKey);

          // The item is enqueued and saved, and the waiting record is deleted in ps, before the
          // workflow response check.
          wipTran.enqueue(item);
          wipTran.save(item);

          
          PersistentReceiveInbound prcv = new PersistentReceiveInbound(uuid);
          prcv.delete(ps);

          
          
          PersistentBusObjState pbs = new PersistentBusObjState();
          // Only items whose response arrival is recorded are returned; others are logged, even
          // though they were already enqueued.
          if(pbs.setWorkflowResponseArrival(ps, uuid, null, null, 0))
            dItems.add(item);
          else
            CxContext.log.logMsg(CxContext.msgs.generateMsg(38004, 6, uuid));
        } 
      } 
    } 

    
    // Returns a possibly empty list here; null comes only from the early exit above.
    return dItems;
  }

  private List getReceiveInboundEvents(BusinessObject bo)
    throws InterchangeExceptions
  {
    
    String boName = bo.getName();
    if(m_idleBoes.contains(boName))
      return null;

    
    List masks = m_prcvHelper.queryReceiveInboundEventMasks(m_connectorName, boName);
    if(masks != null && !masks.isEmpty())
    {
      
      List allEvents = new ArrayList();
      
      Iterator it = masks.iterator();
      while(it.hasNext())
      {
        String mask = (String)it.next();
        // A filter is rebuilt for each stored mask so it matches filters written by
        // addRecieveInboundEvent; results from all masks are combined without removing duplicates.
        String filter = getEventFiler(bo, mask);

        List events = m_prcvHelper.queryReceiveInboundEvents(m_connectorName, boName, mask, filter);
        if(events != null)
          allEvents.addAll(events);
      } 

      return allEvents;
    } 
    else
    {
      // Remember business objects with no waiting masks to skip later lookups
      m_idleBoes.add(boName);
      // The name stays cached as idle until addRecieveInboundEvent removes it.
      return null;
    } 
  }

  private String getEventFiler(BusinessObject bo, String mask)
    throws InterchangeExceptions
  {
    
    StringBuffer filterBuf = new StringBuffer();

    


    try
    {
      
      // This reverses the mask encoding: mask "-1:2:5" on an object with verb V gives V, the value
      // at 2 and the value at 5, joined by NUL.
      StringTokenizer st = new StringTokenizer(mask, EVENT_MASK_DELIMITER);
      while (st.hasMoreTokens())
      {
        if (filterBuf.length() > 0)
          filterBuf.append(EVENT_FILTER_DELIMITER);

        String token = st.nextToken();
        int index = Integer.parseInt(token); 

        if (index < 0)
          filterBuf.append(bo.getVerb());
        else
          filterBuf.append(bo.getAttrValue(index));
      }
    }
    catch (Exception e)
    {
      // A non-numeric token or a failed attribute lookup is rethrown as an InterchangeExceptions
      // carrying the cause text.
      throw new InterchangeExceptions(e.toString());
    }

    
    return filterBuf.toString();
  }
}
