/*
 * Holds a loop's current index together with its parent's index, both set at construction. Only
 * the loop index can be changed later, through its setter.
 */
package Collaboration;

public class CollaborationLoopContext
{
  private final static String copyright =
  "(C) Copyright Sample Vendor 1997, 2003.";
  private int m_loopIndex;
  private final int m_parentIndex;

  public CollaborationLoopContext(int startIndex, int parentIndex)
  {
    m_loopIndex = startIndex;
    m_parentIndex = parentIndex;
  }

  public int getLoopIndex(){
    return m_loopIndex;
  }
  public void setLoopIndex(int loopIndex){
    m_loopIndex = loopIndex;
  }
  public int getParentIndex(){
    return m_parentIndex;
  }
}
