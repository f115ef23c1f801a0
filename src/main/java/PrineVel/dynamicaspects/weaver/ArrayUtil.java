/*
 * Produces copies of object arrays with one element added or removed, matching elements by
 * identity (==) and never writing into the array passed in, so a holder can swap its array
 * reference in one assignment.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.Array;

public class ArrayUtil
 {
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

  /**
   * Copies into a one-longer array but returns oldArray itself once item is found, e.g. [a,b]+c
   * gives [a,b,c] while [a,b]+a gives the same [a,b]; a null oldArray yields [item].
   */
  public Object appendIfAbsent(Object []oldArray, Class componentType, Object item)
    {
      Object []newArray;

      if (oldArray != null)
        {
          int len = oldArray.length;
          newArray =
            (Object[]) Array.newInstance(componentType, len + 1);
          for (int i=0; i<len; ++i)
            {
              Object oldItem = oldArray[i];
              if (oldItem == item)
                return oldArray;
              newArray[i] = oldItem;
            }
          newArray[len] = item;
        }
      else
        {
          newArray =
            (Object[]) Array.newInstance(componentType, 1);
          newArray[0] = item;
        }

      return newArray;
    }

  public Object removeIfPresent(Object []oldArray, Class componentType, Object item)
    {
      if (oldArray == null)
        return null;

      int len = oldArray.length;

      if (len == 1)
        {
          // A one-element array shrinks to null, not to an empty array.
          if (oldArray[0] == item)
            return null;
          return oldArray;
        }

      Object []newArray = (Object[])Array.newInstance(componentType, len-1);

      for (int i=0, j=0; i<len; ++i)
        {
          Object o = oldArray[i];
          if (o != item)
            {
              try
                {
                  // When item is absent, every element gets copied, so the last write overruns the
                  // len-1 array, e.g. removing x from [a,b,c] throws on writing c at index 2.
                  newArray[j++] = o;
                }
              catch (IndexOutOfBoundsException x)
                {
                  // the item to remove is not present in the array.
                  return oldArray;
                }
            }
        }

      return newArray;
    }
}
