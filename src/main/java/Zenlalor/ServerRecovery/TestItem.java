/*
 * Identifies a test entry by event sequence key and object ID. Hashing uses only the key, while
 * equality uses only the object ID.
 */
package Zenlalor.ServerRecovery;

import java.io.Serializable;

public class TestItem implements Serializable 
{
private int eventSeqKey;
private int ObjectID;

      public TestItem(int eventSeqKey, int ObjectID)
      {
        this.eventSeqKey = eventSeqKey;
        this.ObjectID = ObjectID;
      }

      public int hashCode()
      {
         return eventSeqKey;
      }

      public int getEventSeqKey()
      {
         return eventSeqKey;
      }

      public boolean equals(Object theItem)
       {
          // A non-TestItem argument makes this cast throw ClassCastException.
          TestItem tempItem = (TestItem) theItem;
          return ( (ObjectID== tempItem.ObjectID)) ;
       }
}
