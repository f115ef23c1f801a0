/*
 * Lets an object that only implements IReposNativeMapDLMInfoOperations serve CORBA requests
 * without extending the servant base class. The inherited dispatcher calls this class's methods,
 * and each one forwards unchanged to the delegate, so arguments, return values and ICxServerError
 * exceptions pass straight through. An optional POA given at construction overrides the default
 * POA reported for the servant.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposNativeMapDLMInfoPOATie extends IReposNativeMapDLMInfoPOA
{

  /**
   * The object every operation is forwarded to. It is set by the constructors and can be replaced
   * later through the setter.
   */
  private IReposNativeMapDLMInfoOperations _delegate;
  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the base class.
   */
  private POA _poa;

  // Constructors
  
  public IReposNativeMapDLMInfoPOATie (IReposNativeMapDLMInfoOperations delegate)
  {
    // No null check is done here, so a null delegate only fails when the first request is
    // forwarded.
    this._delegate = delegate;
  }
  
  public IReposNativeMapDLMInfoPOATie (IReposNativeMapDLMInfoOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  
  // Get to the delegate
  public IReposNativeMapDLMInfoOperations _delegate ()
  {
    return this._delegate;
  }
  
  /**
   * Replaces the target object, and requests handled after the change go to the new delegate.
   */
  public void _delegate (IReposNativeMapDLMInfoOperations delegate)
  {
    this._delegate = delegate;
  }
  
  /**
   * Returns the POA given to the two-argument constructor if there was one, and otherwise whatever
   * the Servant base class reports as its default.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null) {
      return this._poa;
    }
    else {
      return super._default_POA ();
    }
  }
  
  // Start of methods
  
  // Idl attributes support

  public void IsetInstanceAttributes (PrideTia.NativeMapDLMInfo entityInstanceAttributes) throws PrideTia.ICxServerError
  {
    // A pure pass-through: an ICxServerError from the delegate propagates to the dispatcher, which
    // turns it into an exception reply.
    _delegate.IsetInstanceAttributes (entityInstanceAttributes);
  } // IsetInstanceAttributes

  
  public PrideTia.NativeMapDLMInfo IgetInstanceAttributes (String methodName)  
  {
    // The method-name argument decoded from the request is passed on untouched.
    return _delegate.IgetInstanceAttributes (methodName);
  } // IgetInstanceAttributes


  
  public void IsetName (String name) throws PrideTia.ICxServerError  
  {
    _delegate.IsetName (name);
  } // IsetName

  
  public String IgetName ()  
  {
    return _delegate.IgetName ();
  } // IgetName


  
  public void IsetVersion (String name) throws PrideTia.ICxServerError  
  {
    _delegate.IsetVersion (name);
  } // IsetVersion

  
  public String IgetVersion ()  
  {
    return _delegate.IgetVersion ();
  } // IgetVersion


  
  public void IsetIsFrozen (boolean name) throws PrideTia.ICxServerError  
  {
    _delegate.IsetIsFrozen (name);
  } // IsetIsFrozen

  
  public boolean IgetIsFrozen ()  
  {
    return _delegate.IgetIsFrozen ();
  } // IgetIsFrozen


  
  public void IsetDescription (String desc) throws PrideTia.ICxServerError  
  {
    _delegate.IsetDescription (desc);
  } // IsetDescription

  
  public String IgetDescription ()  
  {
    return _delegate.IgetDescription ();
  } // IgetDescription


  
  public void IsetOwnerType (int type) throws PrideTia.ICxServerError  
  {
    _delegate.IsetOwnerType (type);
  } // IsetOwnerType

  
  public int IgetOwnerType ()  
  {
    return _delegate.IgetOwnerType ();
  } // IgetOwnerType


  
  public void IsetCreationDate (String cDate) throws PrideTia.ICxServerError  
  {
    _delegate.IsetCreationDate (cDate);
  } // IsetCreationDate

  
  public String IgetCreationDate ()  
  {
    return _delegate.IgetCreationDate ();
  } // IgetCreationDate


  
  public void IsetLastModified (String lMod) throws PrideTia.ICxServerError  
  {
    _delegate.IsetLastModified (lMod);
  } // IsetLastModified

  
  public String IgetLastModified ()  
  {
    return _delegate.IgetLastModified ();
  } // IgetLastModified


  
  public void IsetTraceLevel (int level) throws PrideTia.ICxServerError  
  {
    _delegate.IsetTraceLevel (level);
  } // IsetTraceLevel

  
  public int IgetTraceLevel ()  
  {
    return _delegate.IgetTraceLevel ();
  } // IgetTraceLevel


  
  public void IsetIsCompiled (boolean name) throws PrideTia.ICxServerError  
  {
    _delegate.IsetIsCompiled (name);
  } // IsetIsCompiled

  
  public boolean IgetIsCompiled ()  
  {
    return _delegate.IgetIsCompiled ();
  } // IgetIsCompiled


  
  public void IsetClassPath (String classPath) throws PrideTia.ICxServerError  
  {
    _delegate.IsetClassPath (classPath);
  } // IsetClassPath

  
  public String IgetClassPath ()  
  {
    return _delegate.IgetClassPath ();
  } // IgetClassPath


  // End of idl attributes section

  // Property methods
  
  public PrideTia.IReposProperty IcreateEmptyProperty (String propertyName) throws PrideTia.ICxServerError  
  {
    // The created property comes from the delegate, and this class keeps no copy or state of its
    // own.
    return _delegate.IcreateEmptyProperty (propertyName);
  } // IcreateEmptyProperty


  
  public void IaddProperty (PrideTia.IReposProperty property) throws PrideTia.ICxServerError  
  {
    _delegate.IaddProperty (property);
  } // IaddProperty


  
  public void IdeleteProperty (String propname) throws PrideTia.ICxServerError  
  {
    _delegate.IdeleteProperty (propname);
  } // IdeleteProperty


  
  public PrideTia.IReposProperty IgetProperty (String propname) throws PrideTia.ICxServerError  
  {
    return _delegate.IgetProperty (propname);
  } // IgetProperty


  
  public PrideTia.IReposPropEnum IgetAllProperties ()  
  {
    return _delegate.IgetAllProperties ();
  } // IgetAllProperties


  // Parameter methods

  
  public PrideTia.NativeMapDLMParmInfo IgetInputParmInfo (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    return _delegate.IgetInputParmInfo (methodName, parmName);
  } // IgetInputParmInfo

  
  public PrideTia.NativeMapDLMParmInfo IgetOutputParmInfo (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    return _delegate.IgetOutputParmInfo (methodName, parmName);
  } // IgetOutputParmInfo


  
  /**
   * Argument order (method name, parameter name, position, input flag) is kept exactly as the
   * dispatcher decoded it.
   */
  public PrideTia.IReposNativeMapDLMParm IcreateEmptyParm (String methodName, String name, int position, boolean isInput)
  {
    return _delegate.IcreateEmptyParm (methodName, name, position, isInput);
  } // IcreateEmptyParm

  
  public PrideTia.IReposNativeMapDLMParm IgetInputParm (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    return _delegate.IgetInputParm (methodName, parmName);
  } // IgetInputParm

  
  public PrideTia.IReposNativeMapDLMParm IgetOutputParm (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    return _delegate.IgetOutputParm (methodName, parmName);
  } // IgetOutputParm


  
  public void IaddInputParm (String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError
  {
    _delegate.IaddInputParm (methodName, parm);
  } // IaddInputParm

  
  public void IaddOutputParm (String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError
  {
    _delegate.IaddOutputParm (methodName, parm);
  } // IaddOutputParm


  
  public void IdeleteInputParm (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    _delegate.IdeleteInputParm (methodName, parmName);
  } // IdeleteInputParm

  
  public void IdeleteOutputParm (String methodName, String parmName) throws PrideTia.ICxServerError
  {
    _delegate.IdeleteOutputParm (methodName, parmName);
  } // IdeleteOutputParm


  
  public void IdeleteAllParms (String methodName) throws PrideTia.ICxServerError
  {
    // Like every method in this class, this only forwards, so any validation of the method name
    // belongs in the delegate.
    _delegate.IdeleteAllParms (methodName);
  } // IdeleteAllParms


} // class IReposNativeMapDLMInfoPOATie
