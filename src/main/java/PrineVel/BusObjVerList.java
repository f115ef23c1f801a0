package PrineVel;

import PrineVel.Exceptions.BusObjDuplicateSpecNameException;
import PrineVel.Exceptions.CxVersionFormatException;

import java.util.Vector;

/**
 This class is the specialized list for storing
 a list of BusObjSpec's. The entries are kept ordered
 by the version of each BusObjSpec. Retrieval, insertion
 and deletion use a linear search over the list.
*/

public class BusObjVerList extends Vector
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    // Returns Integer.MAX_VALUE when no entry has the given version
    private int lookupIndex(CxVersion itemVer)
    {
        int i = 0;

        // LATESTVERSION is answered by position, not by comparison, because insert keeps the last
        // entry at the highest version.
        if (itemVer.equals(CxVersion.LATESTVERSION))
        {
                return(elementCount > 0 ? elementCount-1 : Integer.MAX_VALUE);
        }
        else
        {
                // Any other version is matched with equals, and the first matching entry wins.
                for (i=0; i<elementCount; i++)
                {
                        if (itemVer.equals(((BusObjSpec)elementData[i]).getVersion()))
                                return i;
                }

        }
        return Integer.MAX_VALUE;
    }

    /**
     <b>Description:</b>
     Insert a BusObjSpec into the Version list. The
     version of the BusObjSpec is extracted from it for
     determining the position of the object wrt to the
     other BusObjSpec's.
     <br><br>
     @param  item  the BusObjSpec to insert
     <br><br>
     @throws BusObjDuplicateSpecNameException
    */
    public void insert(BusObjSpec item) throws BusObjDuplicateSpecNameException
    {
            // get the version from the BusObjSpec

            CxVersion itemVer = item.getVersion();

            int i=0;
            
            // The duplicate test uses Vector.contains, so it compares whole BusObjSpec objects
            // through equals, not their versions.
            if (super.contains(item))
            {
                throw new BusObjDuplicateSpecNameException(CxContext.msgs.generateMsg(52, 7, item.getName())); 
                
            }
            
            // Scan past every entry whose version is less than or equal to the new one, so
            // ascending order holds and equal versions keep insertion order. Example: 1.0, 2.0,
            // 3.0 plus a new 2.0 inserts at index 2.
            for (i=0; (i<elementCount && itemVer.compareTo(((BusObjSpec)elementData[i]).getVersion()) >= 0); i++) ;

            super.insertElementAt(item, i);
    }

    /**
     <b>Description:</b>
     Find a BusObjSpec in the list by its version string.
     Returns null if the string is not a valid version or
     no entry has that version.
     <br><br>
     @param  itemVer  contains the version to search for
     @return BusObjSpec  passes back the found BusObjSpec
    */
    public BusObjSpec find(String itemVer)
    {
        CxVersion tempVer;

        try
        {
            // An unparsable version string is reported as not found instead of being thrown to the
            // caller.
            tempVer = new CxVersion(itemVer);
        }
        catch(CxVersionFormatException vfe)
        {
            return null;
        }

        return find(tempVer);
    }

    public BusObjSpec find(CxVersion itemVer)
    {
            int check = lookupIndex(itemVer);

            if ( check == Integer.MAX_VALUE)
                return null;
            else
                return (BusObjSpec) super.elementAt(lookupIndex(itemVer));
    }

    /**
     <b>Description:</b>
     Delete a BusObjSpec from the list based on it's version.
     Nothing is done if the string is not a valid version.
     <br><br>
     @param  itemVer  the version of the entry to delete
    */
    public void delete(String itemVer)
    {
        CxVersion tempVer;

        try
        {
            // An unparsable version string makes delete return without changing the list.
            tempVer = new CxVersion(itemVer);
        }
        catch(CxVersionFormatException vfe)
        {
            return;
        }

        delete(tempVer);
    }


    public void delete(CxVersion itemVer)
    {
            super.removeElementAt(lookupIndex(itemVer));
    }

    /**
     <b>Description:</b>
     Method to update the contents for the list. It first finds
     the object using the version of the old item, then replaces
     that element with the new one
     <br><br>
     @param  oldItem  the entry to replace
     @param  newItem  the replacement entry
    */
    public void update(BusObjSpec oldItem, BusObjSpec newItem)
    {
        // find the index of this item.

        int i = lookupIndex(oldItem.getVersion());

        // now set it to the new value

        super.setElementAt(newItem, i);
    }
}
