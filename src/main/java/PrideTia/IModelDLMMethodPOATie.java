/*
 * Makes any IModelDLMMethodOperations object usable as a servant by forwarding each operation,
 * argument for argument, to the object held in _delegate. Results come back unchanged, and any
 * ICxServerError the delegate throws passes through. The skeleton inherited from
 * IModelDLMMethodPOA decodes incoming requests and calls these forwarding methods, so the delegate
 * needs no servant base class of its own. A POA passed to the constructor replaces the default POA
 * that _default_POA reports.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IModelDLMMethodPOATie extends IModelDLMMethodPOA
{

  /**
   * With no POA supplied here, _poa stays null and _default_POA falls back to the inherited
   * default.
   */
  public IModelDLMMethodPOATie(IModelDLMMethodOperations da)
  {
    _delegate = da;
  }

  public IModelDLMMethodPOATie(IModelDLMMethodOperations da, POA poa)
  {
    _delegate = da;
    _poa = poa;
  }

  public IModelDLMMethodOperations _delegate()
  {
    return _delegate;
  }

  /**
   * Replaces the target at runtime; every forwarding method reads _delegate at call time, so the
   * next request reaches the new object.
   */
  public void _delegate(IModelDLMMethodOperations da)
  {
    _delegate = da;
  }

  /**
   * Returns the POA given at construction when there is one, otherwise whatever the base Servant
   * reports.
   */
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public boolean IisUniqueId(int iId){

    return _delegate.IisUniqueId(iId);
  }

  public int IgetGraphicsIdFromUid(String strUid)
    throws ICxServerError {
    return _delegate.IgetGraphicsIdFromUid(strUid);
  }

  public String IgetUidFromGraphicsId(int iGraphicsId)
    throws ICxServerError {
    return _delegate.IgetUidFromGraphicsId(iGraphicsId);
  }

  public IModelNode IgetNode(int iNodeId)
    throws ICxServerError {
    return _delegate.IgetNode(iNodeId);
  }

  public IModelLink IgetLink(int iLinkId)
    throws ICxServerError {
    return _delegate.IgetLink(iLinkId);
  }

  public void IaddNode(int iType, int iParentId)
    throws ICxServerError {
    _delegate.IaddNode(iType, iParentId);
  }

  public void IaddNodeWLabel(int iType, int iParentId, String strLabel)
    throws ICxServerError {
    _delegate.IaddNodeWLabel(iType, iParentId, strLabel);
  }

  public void IaddNodeUnder(int iType, int iParentId, int iAnchorId)
    throws ICxServerError {
    _delegate.IaddNodeUnder(iType, iParentId, iAnchorId);
  }

  public void IremoveNode(int iId)
    throws ICxServerError {
    _delegate.IremoveNode(iId);
  }

  public void IaddLink(int iType, int iParentId, int iAnchorId, int iLeftNodeId, int iRightNodeId)
    throws ICxServerError {
    _delegate.IaddLink(iType, iParentId, iAnchorId, iLeftNodeId, iRightNodeId);
  }

  public void IremoveLink(int iId)
    throws ICxServerError {
    _delegate.IremoveLink(iId);
  }

  public void IsetOutgoingLink(int iLinkId, int iTargetId)
    throws ICxServerError {
    _delegate.IsetOutgoingLink(iLinkId, iTargetId);
  }

  public void IsetIncomingLink(int iLinkId, int iSourceId)
    throws ICxServerError {
    _delegate.IsetIncomingLink(iLinkId, iSourceId);
  }

  /**
   * The array reference is passed straight through with no copy made in this class.
   */
  public void IsetClientData(int iId, byte[] data)
    throws ICxServerError {
    _delegate.IsetClientData(iId, data);
  }

  public byte[] IgetClientData(int iId)
    throws ICxServerError {
    return _delegate.IgetClientData(iId);
  }

  public boolean IClientDataExists(int iId)
    throws ICxServerError {
    return _delegate.IClientDataExists(iId);
  }

  public void IsetDeclarationBlock(String strDeclarationBlock){
    _delegate.IsetDeclarationBlock(strDeclarationBlock);
  }

  public String IgetDeclarationBlock(){
    return _delegate.IgetDeclarationBlock();
  }

  public byte[] IserializeToByteArray() throws ICxServerError{
    return _delegate.IserializeToByteArray();
  }

  /**
   * The incoming array goes to the delegate as is; any decoding and any ICxServerError come from
   * the delegate.
   */
  public void IdeserializeFromByteArray(byte[] arr) throws ICxServerError{
    _delegate.IdeserializeFromByteArray(arr);
  }


  /**
   * Set by both constructors and by the setter, and read afresh by each forwarding method.
   */
  private IModelDLMMethodOperations _delegate;

  /**
   * Null unless the two-argument constructor was used; only _default_POA consults it.
   */
  private POA _poa;

}
