/*
 * Groups TestItems into linked lists held in a Hashtable keyed by each item's event sequence key.
 * A list is created when the first item for a key arrives, and later items are appended in order.
 * getLinkedList returns the list for one key, or null if none was added. isEmpty is true when the
 * table has no lists or every list has size zero.
 */
package Zenlalor.ServerRecovery;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TestInstanceQueue implements Serializable
{
private String  iqSignature = null;
private Hashtable testHash;

    public TestInstanceQueue(String signature)
    {
        testHash = new Hashtable();
        iqSignature = new String(signature);
    }

    public boolean isEmpty()
    {
    	
    		boolean bEmpty = testHash.isEmpty();
            int size = testHash.size();
            int count = 0;
            int index=0;
            
            // Stops at the first non-empty list, leaving the result false. For example, two lists
            // of size 0 reach index 2 == size on the second, which sets true.
            for (Enumeration e1 = testHash.elements(); e1.hasMoreElements();)
            {
                LList ele = (LList) e1.nextElement();
                index++;
                count = ele.size();
                if (count > 0)
                {
                    break;
                }
                else if(index==size)
                {
                    if (ele.size() == 0)
                    {
                         bEmpty= true;
                    }
                     
                }

            }
            
            return bEmpty;
        
    }

    public LList getLinkedList(int eventSeqKey)
    {
        // The int is boxed because Hashtable keys must be objects, and it matches the boxed key
        // used in addTestItem.
        Integer eKey = new Integer(eventSeqKey);
        return (LList) testHash.get(eKey);
    }

    public void addTestItem(TestItem item)
    {
        int eventSeqKey = item.getEventSeqKey();
        Integer eKey = new Integer(eventSeqKey);
        LList list = (LList) testHash.get(eKey);
        if (list == null)
        {
            list = new LList();
            list.addElement(item);
            testHash.put(eKey, list);
        }
        else
        {
            list.addElement(item);
        }

    }

}
