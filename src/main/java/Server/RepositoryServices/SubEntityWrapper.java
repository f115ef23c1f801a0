package Server.RepositoryServices;

import PrineVel.CxVector;

/**
 * A <code>SubEntityWrapper</code> encapsulates sub-entities within a master entity.
 * An example of master and sub-entity is <code>ReposCollaboration</code> and <code>
 * ReposConnector</code> within it.
 * Any object that needs to be passed as sub-entity to the calling method needs to defined
 * this wrapper class.
 *
 */
public class SubEntityWrapper {
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * Pairs one sub-entity with its status. When no status is given it is STATUS_PRE_EXISTING.
     */
    private class SubEntityElement {
	private RepositoryEntity delegate;
	private int status;
	
	private SubEntityElement(RepositoryEntity delegate, int status) {
	    this.delegate = delegate;
	    this.status = status;
 	}
	
	private SubEntityElement(RepositoryEntity delegate) {
	    /* Status Default value */
	    this(delegate,STATUS_PRE_EXISTING);	    
 	}
	
	
	private void setDelegate(RepositoryEntity delegate) {
	    this.delegate = delegate;
 	}
	
	private RepositoryEntity getDelegate() {
	    return delegate ;
 	}
	
	private void setStatus(int status) {
	    this.status = status;
 	}
	
	private int getStatus() {
	    return status;
 	}
	
    }
    
    /**
     * An ordered list of elements. Every method without an index works on the last one, the most
     * recently appended.
     */
    private CxVector delegates;  /* Element type is SubEntityElement */
    
    
    /** Returned as the status when no sub-entity exists at an index */
    public static final int STATUS_INVALID          = 0;
        
    /** Used to indicate that this
     * is pre-existing entity and is currently in the repository */
    public static final int STATUS_PRE_EXISTING     = 1;
    
    /** Used to indicate that this is a new addition of an entity to the repository. */
    public static final int STATUS_NEW_ADDITION     = 2;
    
    /** Used to indicate that this entity needs to be deleted from the repository. */
    public static final int STATUS_TO_BE_DELETED    = 3;
    
    /**
     * Creates a new instance of an entity with
     * status as specified.
     * @param delegate The sub-entity.
     * @param status The status of this entity to be set.
     */
    public SubEntityWrapper(RepositoryEntity delegate, int status) {
        // A wrapper always starts with exactly one element, so size() is 1 until more are added or
        // one is removed.
        delegates = new CxVector();
        SubEntityElement element = new SubEntityElement(delegate, status);
        delegates.add(element);
        
    }
    
    /**
     * Creates a new instance of an entity with
     * default status.
     * @param delegate The sub-entity.
     */
    public SubEntityWrapper(RepositoryEntity delegate) {
	this(delegate, STATUS_PRE_EXISTING);
        
    }
    
    
    /**
     * Adds a sub-entity with default status.
     * @param delegate the Sub-Entity to be set.
     */
    public void setDelegate(RepositoryEntity delegate) {
        // This appends rather than replaces, and the new element starts as STATUS_PRE_EXISTING.
        // The no-index getters and setters then refer to it.
        SubEntityElement element = new SubEntityElement(delegate, STATUS_PRE_EXISTING);
        delegates.add(element);
    }
    
    /**
     * Sets the Sub-Entity at specified index
     * @param delegate Sub-Entity to be set
     * @param index at which the sub-entity must be set.
     */
    public void setDelegate(RepositoryEntity delegate, int index) {
        // This replaces the element at index, and the status there is reset to STATUS_PRE_EXISTING
        // whatever it was before.
        SubEntityElement element = new SubEntityElement(delegate, STATUS_PRE_EXISTING);
	delegates.setElementAt(element, index);
    }
    
    /**
     * Gets the last set Delegate.
     * @return Delegate or <code>null</code> if none existing.
     */
    public RepositoryEntity getDelegate() {
        return getDelegate(delegates.size() - 1);
    }
    
    /**
     * Gets the Delegating sub-entity at index specified.
     * @param index The index at which the subEntity is retrieved.
     * @return The Delegating sub-entity or <code> null </code>
     * if none exists at the specified index.
     */
    public RepositoryEntity getDelegate(int index) {
	// Any index at or past size() yields null. Example: with two elements, index 2 fails 2 < 3 and
	// returns null.
	if( index < 0 || delegates.size() < index + 1) {
	    return null;
	}
	    
	SubEntityElement element = (SubEntityElement)delegates.elementAt(index);
	return element.getDelegate();
    }
    
    
    /**
     * Sets the status of the sub-entity at default index.
     * @param status status of the sub-entity.
     */
    public void setStatus(int status) {
        setStatus(status, size() - 1);
    }
    
    /**
     * Sets the status of the sub-entity at
     * specified index.
     * @param status Status pertaining to this entity.
     * @param index where the status should be set.
     */
    public void setStatus(int status, int index) {
	// An index at or past size() is ignored without error.
	if( index < 0 || delegates.size() < index + 1) {
	    return;
	}
	
      	SubEntityElement element = (SubEntityElement)delegates.elementAt(index);
 	if(element != null) {
 	    element.setStatus(status);
 	    delegates.setElementAt(element, index);
 	}
    }
    
    /**
     * Gets the status of the entity at default index.
     * @return status of the entity;
     * @see #STATUS_NEW_ADDITION
     * @see #STATUS_PRE_EXISTING
     * @see #STATUS_TO_BE_DELETED
     */
    public int getStatus() {
        
        return getStatus(size() - 1);
    }
    
    /**
     * Gets the status of the entity at specified index.
     * @return status of the entity;
     * @see #STATUS_NEW_ADDITION
     * @see #STATUS_PRE_EXISTING
     * @see #STATUS_TO_BE_DELETED
     * @param index at which the status must be obtained.
     */
    public int getStatus(int index) {
        // A past-the-end index returns STATUS_INVALID, which is distinct from the three real
        // statuses.
        if(index < 0 || delegates.size() < index + 1) {
            return STATUS_INVALID;
        }
       	SubEntityElement element = (SubEntityElement)delegates.elementAt(index);
        return element.getStatus();
    }
    
    /**
     * Returns the number of sub-entities.
     * @return The number of sub-entities
     */
    public int size() {
        return delegates.size();
    }
    
    /**
     * Removes the sub-entity at specified index.
     * @param index at which the sub-entity must be removed
     */
    public final void remove(int index) {
        // Out-of-range indexes are ignored. Removal shifts later elements down, so the last
        // element, which the no-index methods target, may change.
        if(delegates.size() < index + 1) {
            return;
        }        
        delegates.remove(index);
    }
    
    
}
