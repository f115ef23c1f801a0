package Server.RepositoryServices;

import Collaboration.CollaborationManager;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposCollaborationOperations;

import Server.Engine;

/**
 * A <b>"Stub"</b> class to represent and access a CollaborationDef stored in the repository.
 */
public class IdlReposCollaboration extends IdlReposCollaborationTemplate
    implements IReposCollaborationOperations {
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * Constructs an IdlReposCollaboration object with the given ReposCollaboration object.
   *
   * @param reposCollaboration_ The ReposCollaboration object to use for this object.
   */
  public IdlReposCollaboration(ReposCollaboration reposCollaboration_)
  {
    // The given object becomes the base collaboration that every method here casts back to
    // ReposCollaboration.
    super(reposCollaboration_);

  }

  /**
   * Gets the string name of the collaboration template that was specified as the from template.
   *
   * @return The string name of the from template.
   */
  public final String IfromTemplate()
  {
    // Every accessor casts the base back to ReposCollaboration, which holds when it came through
    // the constructor. A base of another type would throw ClassCastException here, and nothing in
    // this class catches it.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    return delegate.getFromTemplate();
  }

  /**
   * Used to add and remove connectorNames from the collaboration.
   *
   * @param busObjName_ The business object to add or remove a connector name from.
   * @param connectorName_ The connector name to add or remove from the business object.
   *
   * @throws ICxServerError if one occurs.
   */
  public final void IupdateConnectorNames(String busObjName_, String connectorName_)
    throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      delegate.updateConnectorNames(busObjName_, connectorName_);
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Sets whether this collaboration is a delegated transaction.
   *
   * @param value true if it is delegated.
   */
  public void IisDelegatedTransaction(boolean value)
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    delegate.setIsDelegatedTransaction(value);
  }

  /**
   * Same name as the setter above; the two overloads differ only by the boolean parameter.
   */
  public final boolean IisDelegatedTransaction()
  {
    return ((ReposCollaboration)getBaseCollaboration()).getIsDelegatedTransaction();
  }

  /**
   * Sets the configured transaction level of this collaboration.
   *
   * @param lvl_ The configured transaction level.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   */
  public void IsetTranLevel(int lvl_)
    throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      delegate.setTranLevel(lvl_);
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Sets the effective transaction level of this collaboration.
   *
   * @param lvl_ The effective transaction level.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   */
  public void IsetEffectiveTranLevel(int lvl_)
    throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      delegate.setEffectiveTranLevel(lvl_);
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Configure the Status of a collaboration.
   * @param  status_ The Status of the collaboration
   */
  public void IConfiguredStatus(String status_)
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    delegate.setConfiguredStatus(status_);
  }

  /**
   * Get  Status for a collaboration.
   * @return String, Status of the Collaboration.
   */
  public String IConfiguredStatus()
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    return delegate.getConfiguredStatus();
  }

  /**
   * Returns the effective transaction level of this collaboration.
   *
   * @return The effective transaction level of this collaboration.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   */
  public int IgetTranLevel()
    throws ICxServerError
  {
    // This returns the effective level, the one set by IsetEffectiveTranLevel, and not the
    // configured level passed to IsetTranLevel.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      return delegate.getEffectiveTranLevel();
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Gets the collaboration trace level that will be used while performing the collaboration.
   *
   * @return Gets the collaboration trace level that will be used while performing the collaboration.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   */
  public int IgetCollaborationTraceLevel()
    throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      return delegate.getCollaborationTraceLevel();
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Sets the collaboration trace level that will be used while performing the collaboration.
   *
   * @param traceLevel_ The collaboration trace level to use while tracing the collaboration.
   *
   * @exception ICxServerError if it is thrown by the underlying object.
   * @exception ICwServerException if it is thrown by the underlying object.
   */
  public void IsetCollaborationTraceLevel(int traceLevel_)
      throws ICxServerError, ICwServerException
  {
    // The repository copy is updated first and the running CollaborationManager second. If the
    // manager lookup or its call fails, the repository keeps the new level while the running
    // collaboration keeps the old one.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    String collabName = baseCollaboration.getEntityName();
    try {
      delegate.setCollaborationTraceLevel(traceLevel_);
      Engine eng = EngineGlobals.getEngine();
      // The engine object found under the collaboration's entity name is cast to
      // CollaborationManager without a check. Any other type throws ClassCastException, which is
      // not caught below.
      CollaborationManager cManager = (CollaborationManager)eng.getInterchangeObject(collabName);
      cManager.setCollaborationTraceLevel(traceLevel_);
    } catch (RepositoryException e) {
      // Only the message is passed on, with error code 0. The original exception type and stack
      // trace do not cross the interface.
      throw new ICxServerError(e.getMessage(), 0);
    } catch (InterchangeExceptions e) {
      // InterchangeExceptions from the engine are reported as ICwServerException, while repository
      // failures become ICxServerError. Callers can tell the two apart by type.
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }


  /**
   * Sets the system collaboration trace level that will be used while performing the collaboration.
   *
   * @param traceLevel_ The system collaboration trace level to use while tracing
   * the collaboration.
   *
   * @exception ICxServerError if it is thrown by the underlying object.
   * @exception ICwServerException if it is thrown by the underlying object.
   */
  public void IsetSystemTraceLevel(int traceLevel_)
      throws ICxServerError, ICwServerException
  {
    // Same order as IsetCollaborationTraceLevel: persist first, then push to the running manager.
    // Only engine failures are translated here.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    String collabName = baseCollaboration.getEntityName();
    try {
      delegate.setSystemTraceLevel(traceLevel_);
      Engine eng = EngineGlobals.getEngine();
      CollaborationManager cManager = (CollaborationManager)eng.getInterchangeObject(collabName);
      cManager.setSystemTraceLevel(traceLevel_);
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }


  /**
   * Sets the collaboration message recipient that will be used while performing the collaboration.
   *
   * @param mr The collaboration message recipient to use while performing the collaboration.
   *
   * @exception ICxServerError if it is thrown by the underlying object.
   * @exception ICwServerException if it is thrown by the underlying object.
   */
  public void IsetMessageRecipient(String mr)
      throws ICxServerError, ICwServerException
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    String collabName = baseCollaboration.getEntityName();
    try {
      // The repository value is set before the running manager. A failure in the engine lookup
      // leaves the two out of step.
      delegate.setMessageRecipientValue(mr);
      Engine eng = EngineGlobals.getEngine();
      CollaborationManager cManager = (CollaborationManager)eng.getInterchangeObject(collabName);
      cManager.setMessageRecipient(mr);
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  /**
   * Gets the collaboration message recipient that will be used while performing the collaboration.
   *
   * @return the collaboration message recipient that will be used while performing the
   * collaboration.
   */
  public String IgetMessageRecipient()
  {
    // The null start value is always overwritten by the delegate's result.
    String mr = null;
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    mr =  delegate.getMessageRecipient();
    return mr;
  }

  /**
   * Sets the user property values for this collaboration object. If a property value already exists
   * for the given property name, then replace that value with the specifed new property value.
   * If no value exists for that propery ewith the specified new property value.
   *
   * @param propertyName_ The property name.
   * @param propertyValue_ The property value.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   * @throws ICwServerException if it is thrown by the underlying object.
   */
  public void IsetProperty(String propertyName_, String propertyValue_)
      throws ICxServerError, ICwServerException
  {
    // A repository failure stops the method before the running manager is touched. An engine
    // failure comes after the repository value has already changed.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();

    try {
      delegate.setProperty(propertyName_, propertyValue_);

      Engine eng = EngineGlobals.getEngine();
      String collabName = baseCollaboration.getEntityName();

      CollaborationManager cManager = (CollaborationManager)eng.getInterchangeObject(collabName);

      // Set the property on the running collaboration manager as well
      cManager.setProperty(propertyName_, propertyValue_);
    } catch (RepositoryException re) {
      throw new ICxServerError(re.getMessage(), 0);
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  /**
   * Sets the system collaboration property values for this collaboration object. If a property value already exists
   * for the given property name, then replace that value with the specifed new property value.
   * If no value exists for that propery ewith the specified new property value.
   *
   * @param propertyName_ The property name.
   * @param propertyValue_ The property value.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   * @throws ICwServerException if it is thrown by the underlying object.
   */
  public void IsetSystemProperty(String propertyName_, String propertyValue_)
      throws ICxServerError, ICwServerException
  {
    // System properties follow the same two-step order as IsetProperty: repository, then running
    // manager.
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();

    try {
      delegate.setSystemProperty(propertyName_, propertyValue_);

      Engine eng = EngineGlobals.getEngine();
      String collabName = baseCollaboration.getEntityName();

      CollaborationManager cManager = (CollaborationManager)eng.getInterchangeObject(collabName);

      // Set the property on the running collaboration manager as well
      cManager.setSystemProperty(propertyName_, propertyValue_);
    } catch (RepositoryException re) {
      throw new ICxServerError(re.getMessage(), 0);
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

/**
   * Gets the user property value of the property name specifed.
   *
   * @param propName_ The property name whose value is to be returned.
   * @return String The property value of the specified name.
   *
   * @throws ICxServerError If error occurs while getting the property value.
   */
  public String IgetPropertyValue(String propName_)
    throws ICxServerError
  {
    String pValue = null;
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      // The value is returned exactly as the delegate gives it; no default is substituted here.
      pValue = delegate.getPropertyValue(propName_);

    } catch (RepositoryException re) {
      throw new ICxServerError(re.getMessage(), 0);
    }

    return pValue;
  }

  /**
   * Gets the system collaboration property value of the property name specifed.
   *
   * @param propName_ The property name whose value is to be returned.
   * @return String The property value of the specified name.
   *
   * @throws ICxServerError If error occurs while getting the property value.
   */
  public String IgetSystemPropertyValue(String propName_)
    throws ICxServerError
  {
    String pValue = null;
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();
    try {
      pValue = delegate.getSystemPropertyValue(propName_);

    } catch (RepositoryException re) {
      throw new ICxServerError(re.getMessage(), 0);
    }

    return pValue;
  }

  /**
   * Stores the information of this collaboration to the repository.
   *
   * @throws ICwServerException if  it is thrown by the underlying object.
   */
  public void Isave()
      throws ICwServerException
  {
    try {
      // The plain write always runs first. The write(true) call follows only when the base is a
      // ReposCollaboration, and it is skipped if the first write throws.
      baseCollaboration.write();
      if (baseCollaboration instanceof ReposCollaboration)
        ((ReposCollaboration)baseCollaboration).write(true);
    } catch (InterchangeExceptions e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  /**
   * Get inTransitPersistence across group of collaborations.
   *
   * @return inTransitPersistence_ whether to use inTransit persistency across groups.
   *
   * @throws ICxServerError If it is thrown by the underlying object.
   */
  public boolean IgetInTransitPersistence()
      throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();

    try {
      return delegate.getInTransitPersistence();
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }

  }

    /**
     * Sets the InTransit Services Across Group.
     *
     * @param inTransitPersistence_ If true, inTransit persistency should use same persistency across groups.
     * @throws ICxServerError If it is thrown by the underlying object.
     */
  public void IsetInTransitPersistence(boolean inTransitPersistence_)
      throws ICxServerError
  {
    ReposCollaboration delegate = (ReposCollaboration)getBaseCollaboration();

    try {
      // The flag is stored through setInTransitPersistenceAcrossGroup, while
      // IgetInTransitPersistence reads it back through getInTransitPersistence.
      delegate.setInTransitPersistenceAcrossGroup(inTransitPersistence_);
    } catch (RepositoryException e) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }
}
