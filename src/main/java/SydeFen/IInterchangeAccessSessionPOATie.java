/*
 * Lets an object that only implements IInterchangeAccessSessionOperations be served without
 * extending the skeleton. The skeleton's dispatch calls these overrides, and each one forwards its
 * arguments unchanged to the held delegate. The delegate's user exceptions pass straight through.
 * The delegate can be replaced at run time, and a POA given at construction takes the place of the
 * default POA.
 */
package SydeFen;

public class IInterchangeAccessSessionPOATie extends IInterchangeAccessSessionPOA
{

  /**
   * Must be non-null before requests arrive; a null delegate makes every operation throw
   * NullPointerException.
   */
  private IInterchangeAccessSessionOperations _delegate;
  /**
   * Stays null unless the two-argument constructor was used.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public IInterchangeAccessSessionPOATie (IInterchangeAccessSessionOperations delegate)
  {
    this._delegate = delegate;
  }

  public IInterchangeAccessSessionPOATie (IInterchangeAccessSessionOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public IInterchangeAccessSessionOperations _delegate ()
  {
    return this._delegate;
  }

  /**
   * Later requests go to the new delegate, while the servant and its object reference stay the
   * same.
   */
  public void _delegate (IInterchangeAccessSessionOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * With no POA given, falls back to the POA inherited from the servant.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }

  public void setLocale (String locStr)
  {
    _delegate.setLocale (locStr);
  } // setLocale

  /**
   * User exceptions from the delegate pass through unchanged so the skeleton can send them as
   * exception replies.
   */
  public SydeFen.IBusinessObject IexecuteCollaboration (String collaborationName, String portName, SydeFen.IBusinessObject busObj) throws SydeFen.IExecuteCollaborationError
  {
    return _delegate.IexecuteCollaboration (collaborationName, portName, busObj);
  } // IexecuteCollaboration

  public String IexecuteCollaborationExtFmt (String collaborationName, String portName, String serializedData, String mimeType, String verb) throws SydeFen.IExecuteCollaborationError
  {
    return _delegate.IexecuteCollaborationExtFmt (collaborationName, portName, serializedData, mimeType, verb);
  } // IexecuteCollaborationExtFmt

  public SydeFen.IBusinessObject IcreateBusinessObjectWithVerb (String busObjName, String verb) throws SydeFen.ICxAccessError
  {
    return _delegate.IcreateBusinessObjectWithVerb (busObjName, verb);
  } // IcreateBusinessObjectWithVerb

  public SydeFen.IBusinessObjectArray IcreateBusinessObjectArray (String busObjName) throws SydeFen.ICxAccessError
  {
    return _delegate.IcreateBusinessObjectArray (busObjName);
  } // IcreateBusinessObjectArray

  public SydeFen.IBusinessObject IcreateBusinessObject (String busObjName) throws SydeFen.ICxAccessError
  {
    return _delegate.IcreateBusinessObject (busObjName);
  } // IcreateBusinessObject

  public SydeFen.IBusinessObject IcreateBusinessObjectFrom (String serializedData, String mimeType) throws SydeFen.ICxAccessError
  {
    return _delegate.IcreateBusinessObjectFrom (serializedData, mimeType);
  } // IcreateBusinessObjectFrom

  public void IreleaseBusinessObject (SydeFen.IBusinessObject releaseObject)
  {
    _delegate.IreleaseBusinessObject (releaseObject);
  } // IreleaseBusinessObject

  public void IreleaseBusinessObjectArray (SydeFen.IBusinessObjectArray releaseObject)
  {
    _delegate.IreleaseBusinessObjectArray (releaseObject);
  } // IreleaseBusinessObjectArray

  public String IgetICSVersion ()
  {
    return _delegate.IgetICSVersion ();
  } // IgetICSVersion

} // class IInterchangeAccessSessionPOATie
