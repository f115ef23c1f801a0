/*
 * Lets a separate object implement the interface instead of a subclass of the skeleton. Each
 * operation is forwarded unchanged to a delegate implementing the operations interface, so
 * requests dispatched by the base class reach that delegate. A POA given at construction replaces
 * the default POA this servant reports. The delegate can be read or replaced through the
 * `_delegate` accessor pair, and later calls go to the new one.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IRelationshipServicesPOATie extends IRelationshipServicesPOA
{
  /**
   * Target of every forwarded call; if it is null, every operation throws `NullPointerException`.
   */
  private IRelationshipServicesOperations _delegate;
  /**
   * Stays null when the one-argument constructor is used, which makes `_default_POA` fall back to
   * the base behaviour.
   */
  private POA _poa;

  // Constructors
  
  public IRelationshipServicesPOATie (IRelationshipServicesOperations delegate)
  {
    // Uses the inherited default POA because no POA is supplied.
    this._delegate = delegate;
  }
  public IRelationshipServicesPOATie (IRelationshipServicesOperations delegate, POA poa)
  {
    // Stores both the delegate and the POA that `_default_POA` will report for this servant.
    this._delegate = delegate;
    this._poa = poa;
  }
  public IRelationshipServicesOperations _delegate()
  {
    // Returns the object that currently receives forwarded calls.
    return this._delegate;
  }
  public void _delegate(IRelationshipServicesOperations delegate)
  {
    // Replaces the delegate; calls made after this go to the new object.
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA supplied at construction takes priority; otherwise the `Servant` default is used,
    // which in the standard mapping is the ORB's root POA.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public RelationshipInstance IcreateRelationshipInstance (String relName, String partName, String partValue) throws ICwServerException
  {
    // Returns the delegate's result unchanged; an `ICwServerException` from the delegate passes
    // through to the base `_invoke`, which writes it as the exception reply.
    return _delegate.IcreateRelationshipInstance (relName, partName, partValue);
  }

  public RelationshipInstance[] IretrieveRelationshipInstances (String relName, PrideTia.RelReqPkg request) throws ICwServerException
  {
    // The request package is handed over as received, without any check.
    return _delegate.IretrieveRelationshipInstances (relName, request);
  }

  public int ICountRelationshipInstances (String relName, PrideTia.RelReqPkg request) throws ICwServerException
  {
    // Returns the delegate's count unchanged.
    return _delegate.ICountRelationshipInstances (relName, request);
  }

  public RelationshipInstance[] IretrieveRelationshipInstancesByName (String relName) throws ICwServerException
  {
    return _delegate.IretrieveRelationshipInstancesByName (relName);
  }

  public RelationshipInstance IretrieveRelationshipInstanceByID (String relName, int instanceId) throws ICwServerException
  {
    return _delegate.IretrieveRelationshipInstanceByID (relName, instanceId);
  }

  public RelationshipInstance[] IretrieveRelationshipInstanceByIDRange (String relName, int startId, int endId) throws ICwServerException
  {
    return _delegate.IretrieveRelationshipInstanceByIDRange (relName, startId, endId);
  }

  public RelationshipInstance[] IretrieveParticipantInstanceByName (String relName, String partName) throws ICwServerException
  {
    return _delegate.IretrieveParticipantInstanceByName (relName, partName);
  }

  public RelationshipInstance[] IretrieveParticipantInstanceByValue (String relName, String partName, String partValue) throws ICwServerException
  {
    return _delegate.IretrieveParticipantInstanceByValue (relName, partName, partValue);
  }

  public RelationshipInstance[] IretrieveRelationshipInstanceByValue (String relName, String partName, String partValue) throws ICwServerException
  {
    return _delegate.IretrieveRelationshipInstanceByValue (relName, partName, partValue);
  }

  public RelationshipInstance IretrieveParticipantByID (String relName, String partName, int instanceId, String partValue) throws ICwServerException
  {
    // Each remaining operation forwards its arguments in the same order it received them.
    return _delegate.IretrieveParticipantByID (relName, partName, instanceId, partValue);
  }

  public RelationshipInstance IretrieveCurrentParticipantInstance (String relName, String partName, int instanceId, String partValue) throws ICwServerException
  {
    return _delegate.IretrieveCurrentParticipantInstance (relName, partName, instanceId, partValue);
  }

  public ParticipantInstance[] IretrieveParticipantActivityToDate (String relName, String partName, DateDef startTime) throws ICwServerException
  {
    return _delegate.IretrieveParticipantActivityToDate (relName, partName, startTime);
  }

  public ParticipantInstance[] IretrieveParticipantActivity (String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException
  {
    return _delegate.IretrieveParticipantActivity (relName, partName, startTime, endTime);
  }

  public RelationshipInstance[] IretrieveDeactivatedParticipantInstance (String relName, String partName) throws ICwServerException
  {
    return _delegate.IretrieveDeactivatedParticipantInstance (relName, partName);
  }

  public RelationshipInstance IaddParticipantInstance (String relName, String partName, int instanceId, String partValue) throws ICwServerException
  {
    return _delegate.IaddParticipantInstance (relName, partName, instanceId, partValue);
  }

  public RelationshipInstance IupdateParticipantInstance (String relName, String partName, int instanceId, String partValue) throws ICwServerException
  {
    return _delegate.IupdateParticipantInstance (relName, partName, instanceId, partValue);
  }

  public void IdeleteAllParticipantInstances (String relName, boolean isSoftDelete) throws ICwServerException
  {
    // Void operations forward the call and return nothing; the base class still sends an empty
    // reply.
    _delegate.IdeleteAllParticipantInstances (relName, isSoftDelete);
  }

  public void IdeleteASpecificParticipantInstance (String relName, String partName, int instanceId, String partValue, boolean isSoftDelete) throws ICwServerException
  {
    // The soft-delete flag is passed through as received; the delegate decides what it means.
    _delegate.IdeleteASpecificParticipantInstance (relName, partName, instanceId, partValue, isSoftDelete);
  }

  public void IreverseParticipantActivity (String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException
  {
    _delegate.IreverseParticipantActivity (relName, partName, startTime, endTime);
  }

  public void IreverseParticipantActivityToDate (String relName, String partName, DateDef startTime) throws ICwServerException
  {
    _delegate.IreverseParticipantActivityToDate (relName, partName, startTime);
  }

  public void IdeleteDeActivatedParticipants (String relName, String partName, DateDef endTime) throws ICwServerException
  {
    _delegate.IdeleteDeActivatedParticipants (relName, partName, endTime);
  }

  public RelationshipInstance IactivateParticipantInstance (String relName, String partName, int instanceId, String partValue) throws ICwServerException
  {
    return _delegate.IactivateParticipantInstance (relName, partName, instanceId, partValue);
  }

  public void IreloadRelationshipCache (String relName) throws ICwServerException
  {
    // Cache reload and unload also forward only the relationship name.
    _delegate.IreloadRelationshipCache (relName);
  }

  public void IunloadRelationshipCache (String relName) throws ICwServerException
  {
    // Final forwarded operation; together the forwards cover all 24 abstract methods of the base
    // class.
    _delegate.IunloadRelationshipCache (relName);
  }

}
