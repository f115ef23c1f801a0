/*
 * Wraps an object as a key compared by identity: equals holds only for the very same instance, and
 * hashCode uses the content's own hash, or 0 when the content is null.
 */
package Collaboration.LLBP;

public class SWAReference {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final Object m_content;

  public SWAReference(Object content) {
    m_content = content;
  }

  public boolean equals(Object obj) {
    if (obj instanceof SWAReference) {
      return m_content == ((SWAReference)obj).m_content;
    }
    return false;
  }

  public int hashCode() {
    if (m_content != null)
      return m_content.hashCode();
    return 0;
  }
}
