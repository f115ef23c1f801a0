/*
 * Keeps the caller's Set by reference; it serializes only when that set and its keys do.
 */
package PrineVel.metadata.model;

import java.io.Serializable;
import java.util.Set;

/**
 * The set of component keys sent with an export request.
 */
public class ArtifactSet implements Serializable
{
  private final Set content;

  public ArtifactSet(Set content)
  {
    this.content = content;
  }

  public Set getContent()
  {
    return content;
  }
}
