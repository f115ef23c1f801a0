/*
 * Holds a repository artifact's name, type, versions, error code and message, plus a list of
 * dependency Artifacts and a list of CompileExceptions, and converts to and from the XML artifact
 * type. Identity is name plus type only: equals, hashCode, isDependent and the prerequisite set
 * all ignore versions, error data and sub type. Both lists start as the shared immutable
 * Collections.EMPTY_LIST, which addDependant swaps for a real ArrayList on first use. Dependencies
 * are built one level deep from a ComponentInfo or to full depth from an XML artifact, but XML
 * output writes them only one level deep.
 */
package PrineVel.metadata.model;

import PrineVel.metadata.CompileException;
import PrineVel.metadata.client.ErrorMessages;
import PrineVel.metadata.client.ReposAPIConstants;

import com.ibm.btools.entity.RepositoryAPI.artifact;
import com.ibm.btools.entity.RepositoryAPI.compileException;
import com.ibm.btools.orion.XmlObjectVector;
import com.ibm.btools.orion.XmlSerializer;

import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Artifact
implements ReposAPIConstants, ErrorMessages, ComponentInfo, Serializable
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  protected String m_name;
  protected String m_type;
  protected String m_version;
  protected String m_structureVersion;
  /**
   * Only the five-argument constructor sets this; every other path, including copies from XML and
   * shallowClone, keeps "none", and neither equals nor the XML output reads it.
   */
  protected String m_SubType = new String("none");
  /**
   * Shared Collections.EMPTY_LIST until addDependant or a setter replaces it, so adding straight
   * to the list returned by getDependencies fails while it is still the empty list.
   */
  protected List m_dependencies;
  protected int    m_errorCode;
  protected String m_errorMessage;
  protected List   m_compileProblems;
 
  /**
   * Constructor. This constructor intializes the object with default values.
   *
   * @param name   name of the artifact
   * @param type   type of the artifact
   */
  public Artifact(String name, String type)
  {
    // Version strings, error code and message fall back to the same defaults used by the
    // four-argument constructor and shallowClone.
    this(name, type, "*v", "*v",
         2812, "");
  }

  /**
   * Constructor.
   *
   * @param name             name of the artifact
   * @param type             type of the artifact
   * @param version          open version of the artifact
   * @param structureVersion structural version of the artifact
   */
  public Artifact(String name, String type,
                  String version, String structureVersion)
  {
    this(name, type, version, structureVersion, 2812, "");
  }
  
  /**
   * Constructor.
   *
   * @param name             name of the artifact
   * @param type             type of the artifact
   * @param version          open version of the artifact
   * @param structureVersion structural version of the artifact
   * @param subType          sub type of the artifact
   */
  public Artifact(String name, String type,
                  String version, String structureVersion, String subType)
  {
    this(name, type, version, structureVersion, 2812, "");
    // Set after the delegated call because the six-argument constructor does not take a sub type.
    m_SubType = subType;
  }

  /**
   * Constructor.
   *
   * @param name             name of the artifact
   * @param type             type of the artifact
   * @param version          open version of the artifact
   * @param structureVersion structural version of the artifact
   * @param errorCode        error code found in the artifact
   * @param errorMessage     error message of the artifact
   */
  public Artifact(String name, String type, String version,
                  String structureVersion, int errorCode, String errorMessage)
  {
    m_name             = name;
    m_type             = type;
    m_version          = version;
    m_structureVersion = structureVersion;
    m_errorCode        = errorCode;
    m_errorMessage     = errorMessage;
    
    // Both lists share the immutable empty list so an artifact without dependencies or problems
    // allocates nothing.
    m_dependencies     = Collections.EMPTY_LIST;
    m_compileProblems  = Collections.EMPTY_LIST;
  }

  /**
   * Constructor.
   *
   * @param desc             The ComponentInfo object
   */
  public Artifact(ComponentInfo desc)
  {
    this(desc, false);
  }

  /**
   * Constructor.
   *
   * @param desc             The ComponentInfo object
   * @param initDependencies whether to copy the direct prerequisites as dependencies
   */
  public Artifact(ComponentInfo desc, boolean initDependencies)
  {
    // Only name and type are taken from desc; version and structure version get the two-argument
    // defaults.
    this(desc.getComponentName(), desc.getComponentType());
    
    if (initDependencies)
    {
      List deps = new ArrayList();
      Iterator it = desc.getDirectPrerequisites().iterator();
      
      while (it.hasNext())
      {
        // Passing false keeps the copy one level deep: each dependency gets name and type only and
        // no dependencies of its own.
        Artifact x = new Artifact((ComponentInfo) it.next(), false);
        deps.add(x);
      }
      setDependencies(deps);
    } 
  }

  /**
   * Constructor.
   *
   * @param copy  copies all the attributes of artifact
   */
  public Artifact(artifact copy)
  {
    this(copy.getArtifactName(), copy.getType(), copy.getVersion(),
         copy.getStructureVersion(), 
         copy.getErrorCode(), copy.getErrorMessage());

    // A null vector leaves the shared empty list in place; otherwise each entry is copied through
    // this same constructor, so nested dependencies are copied to any depth.
    XmlObjectVector deps = copy.getDependencies();

    if (deps != null)
    {
      m_dependencies = new ArrayList(deps.size());
      
      Iterator it = deps.iterator();
      
      while (it.hasNext())
      {
        artifact x = (artifact) it.next();
        m_dependencies.add(new Artifact(x));
      }
    }
    
    XmlObjectVector errs = copy.getCompileProblems();

    if (errs != null)
    {
      m_compileProblems = new ArrayList(errs.size());
      
      Iterator it = errs.iterator();

      while (it.hasNext())
      {
        compileException ex = (compileException) it.next();
        // Each XML compile exception is wrapped in a new CompileException so the list holds only
        // model objects, which toXmlArtifact relies on when it casts.
        m_compileProblems.add(new CompileException(ex));
      }
    }               
  }
  
  /**
   * Check for the existence of an artifact in the dependencies list
   *
   */
  public boolean isDependent(Artifact x)
  {
    // Goes through equals, so a dependency with the same name and type but a different version
    // still counts as present.
    return m_dependencies.contains(x); 
  }
 
  /**
   * Compute the hashCode. Since Metadata artifacts names/types exist as a 
   * cross-product (names X types), the hash code is calculated on this basis
   *
   * @return The hashCode.
   */
  public int hashCode()
  {
    /* create the hash function linked only to the type and name */
    String hashStr = new StringBuffer().append(m_name).append(m_type).toString();
    // Equal artifacts give equal strings, keeping this consistent with equals; different pairs can
    // still collide, such as name "ab" type "c" and name "a" type "bc", which equals then tells
    // apart.
    return hashStr.hashCode();
  }
  
  /**
   * Two artifacts are equal when their names and types are equal.
   * @return boolean
   * @param x java.lang.Object
   */
  public boolean equals(Object x)
  {
    boolean equal = false;

    // check for inhertiance
    if (x != null && x instanceof Artifact)
    {
      Artifact a = (Artifact) x;

      boolean namesEqual = isEqual(a.getName(), m_name);
      boolean typesEqual = isEqual(a.getType(), m_type);
      // A subclass instance compares equal to a plain Artifact with the same name and type, since
      // only instanceof Artifact is checked.
      equal = (namesEqual && typesEqual); 
    }

    return equal;
  }
  
  /**
   * Null-safe string comparison.
   */
  protected boolean isEqual(String x, String y)
  {
    boolean equal = false;
    
    // Reference equality covers both values being null; after this a null x returns false, and a
    // null y makes String.equals return false.
    if (x == y)
    {
      equal = true;
    }
    else if (x == null)
    {
      equal = false;
    }
    else
    {
      equal = x.equals(y);
    }
    
    return equal;
  }     

  /**
   * toXmlArtifact
   *
   * Builds the XML artifact including dependencies and compile problems.
   *
   */
  public final artifact toXmlArtifact()
  {
    artifact target = toshallowXML();
    
    // Each array is initialized only when there is something to add, so an empty list adds no
    // element array to the XML.
    if (!m_dependencies.isEmpty())
    {
      target.initializeArray("dependency");
      Iterator it = m_dependencies.iterator();
      
      while (it.hasNext())
      {
        Artifact x = (Artifact) it.next();
        // Dependencies are written shallow, so their own dependencies and compile problems are
        // dropped from the output.
        target.dependency.add(x.toshallowXML());
      }
    }

    if (!m_compileProblems.isEmpty())
    {
      target.initializeArray("compileProblem");
      
      Iterator it = m_compileProblems.iterator();

      while (it.hasNext())
      {
        CompileException y = (CompileException) it.next();
        target.compileProblem.add(y.toXmlCompileException());
      }
    }
    
    return target;
  }
  
  /**
   * Create a clone of this Artifact. However, no clone of 
   * the dependents are created, i.e., a shallow clone
   *
   * @return A new Artifact
   */
   public final Artifact shallowClone()
   {
     // Error code, message and sub type return to constructor defaults, and the dependency and
     // problem lists are empty rather than shared with this artifact.
     Artifact copy = new Artifact(m_name, m_type, m_version, m_structureVersion);
     
     return copy;
   }

  /**
   * Convert to string.
   *
   * @return String with toString data.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer(256);
    buf.append("Artifact[name= ").append(m_name);
    buf.append(", type= ").append(m_type);
    buf.append(", version= ").append(m_version);
    buf.append(", structureVersion= ").append(m_structureVersion);
    buf.append(" ## dependants(");
    
    // Each dependency's toString recurses into its own dependencies, so the text nests the whole
    // dependency tree, separated by commas.
    Iterator it = m_dependencies.iterator();
    
    while (it.hasNext())
    {
      Artifact x = (Artifact) it.next();
      buf.append(x.toString());
      if (it.hasNext()) buf.append(", ");
    }
    
    buf.append(")]");

    return buf.toString();
  }

  /**
   * Write XML representation.
   *
   * @param out for xml
   */
  public final void toXml(Writer out)
  {
    XmlSerializer s = new XmlSerializer();
    artifact self = toXmlArtifact();
    // Output includes one level of dependencies and all compile problems, as built by
    // toXmlArtifact.
    s.serialize(self, out);
  }

  /**
   * returns getName property
   *
   * @return name
   */     	
  public String getName()
  {
    return m_name;
  }

  /**
   * returns getType property
   *
   * @return type
   */     	
  public String getType()
  {
    return m_type;
  }
  
  /**
   * setType
   *
   * @param type
   */  
  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * setVersion
   *
   * @param version
   */  
  public void setVersion(String version)
  {
    m_version = version;
  }

  /**
   * returns getVersion property
   *
   * @return version
   */     	
  public String getVersion()
  {
    return m_version;
  }
  
  /**
   * returns getStructureVersion property
   *
   * @return structure version
   */  
  public String getStructureVersion()
  {
    return m_structureVersion;
  }
  
  /**
   * returns getDependancies property
   *
   * @return dependencies
   */     	
  public List getDependencies()
  {
    // Returns the live list, not a copy; it may be the immutable empty list.
    return m_dependencies;
  }
    
  /**
   * Set the dependants list.
   *
   * @param dependencies A List, may be Collections.EMPTY_LIST
   */
  public void setDependencies(List dependencies)
  {
    // Stores the caller's list by reference, so later addDependant calls change that list; passing
    // Collections.EMPTY_LIST brings back lazy allocation.
    m_dependencies = dependencies;
  }
  
  /**
   * Add dependant
   *
   * @param x dependant
   * @return true
   */  
  public boolean addDependant(Artifact x)
  {
    // Identity check: only the shared empty instance is swapped for a new list, starting with room
    // for five.
    if (m_dependencies == Collections.EMPTY_LIST)
    {
      m_dependencies = new ArrayList(5);
    }

    // No duplicate check; the same name and type can be added twice and both entries stay in the
    // list.
    return m_dependencies.add(x);
  }

  /**
   * getErrorCode
   *
   */     
  public int getErrorCode()
  {
    return m_errorCode;
  }

  /**
   * setErrorCode
   *
   * @param errorCode
   */  
  public void setErrorCode(int errorCode)
  {
    m_errorCode = errorCode;
  }
  
  /**
   * getCompileProblems
   *
   */     
  public List getCompileProblems()
  {
    return m_compileProblems;
  }
  
  /**
   * setCompileProblems
   *
   * @param oops problems
   */  
  public void setCompileProblems(List oops)
  {
    m_compileProblems = oops;
  }
    
  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  public Set getDirectDependents()
  {
  	throw new UnsupportedOperationException();
  }
  
  /**
   * Returns this component's direct prerequisites.
   *
   * @return set containing this component's direct prerequisites.
   */
  public Set getDirectPrerequisites()
  {
    List dependencies = getDependencies();
    // A new HashSet each call; entries equal by name and type collapse into one, so the set can be
    // smaller than the list.
    Set prerequisites = new HashSet(dependencies.size());
    prerequisites.addAll(dependencies);
    return prerequisites;
  }
  
  /**
   * Get component version part of key.
   *
   * @return The component version.
   */
  public String getComponentVersion()
  {
    return getVersion();
  }

  /**
   * Get component type part of key.
   *
   * @return The component type.
   */
  public String getComponentType()
  {
    return getType();
  }

  /**
   * Get component name part of key.
   *
   * @return The component name.
   */
  public String getComponentName()
  {
    return getName();
  }

  public String getSubType()
  {
    return m_SubType;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setErrorMessage(String m_errorMessage)
  {
    this.m_errorMessage = m_errorMessage;
  }

  /**
   * Builds the XML artifact without dependencies and compile problems.
   *
   * @return artifact
   */    
  private artifact toshallowXML()
  {
    // Sub type, dependencies and compile problems are left out; toXmlArtifact adds the last two.
    artifact target = new artifact();

    target.setArtifactName(m_name);
    target.setType(m_type);
    target.setVersion(m_version);
    target.setStructureVersion(m_structureVersion);
    target.setErrorCode(m_errorCode);
    target.setErrorMessage(m_errorMessage);    
    
    return target;
  }
}
