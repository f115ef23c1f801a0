/*
 * A tie servant for IModelScenario that works by delegation instead of by subclassing the
 * skeleton. Each request reaching the skeleton's dispatch lands on one of these methods, which
 * forwards its arguments unchanged to `_delegate` and returns its result. An `ICxServerError`
 * thrown by the delegate passes straight through to the skeleton, which writes it as an exception
 * reply.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IModelScenarioPOATie
	extends IModelScenarioPOA
{
	/**
	 * The delegate can be replaced at runtime through `_delegate(ops)`, and requests dispatched
	 * after that go to the new object.
	 */
	private IModelScenarioOperations _delegate;
	/**
	 * Stays null when the one-argument constructor is used, which makes `_default_POA` fall back
	 * to the base servant's default.
	 */
	private POA _poa;
	public IModelScenarioPOATie(IModelScenarioOperations delegate)
	{
		this._delegate = delegate;
	}
	public IModelScenarioPOATie(IModelScenarioOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public IModelScenarioOperations _delegate()
	{
		return this._delegate;
	}
	public void _delegate(IModelScenarioOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * A POA supplied at construction takes precedence; otherwise the base class's default POA is
	 * used for activation and references.
	 */
	public POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	/**
	 * `IisUniqueId` and the two declaration-block methods declare no checked exception, matching
	 * the skeleton cases that have no try block.
	 */
	public boolean IisUniqueId(int id)
	{
		return _delegate.IisUniqueId(id);
	}
	public int IgetGraphicsIdFromUid(String uid)
		throws ICxServerError
	{
		return _delegate.IgetGraphicsIdFromUid(uid);
	}
	public String IgetUidFromGraphicsId(int graphicsId)
		throws ICxServerError
	{
		return _delegate.IgetUidFromGraphicsId(graphicsId);
	}
	public IModelNode IgetNode(int id)
		throws ICxServerError
	{
		return _delegate.IgetNode(id);
	}
	public IModelLink IgetLink(int id)
		throws ICxServerError
	{
		return _delegate.IgetLink(id);
	}
	public void IaddNode(int nodeType, int id)
		throws ICxServerError
	{
		_delegate.IaddNode(nodeType, id);
	}
	public void IaddNodeUnder(int nodeType, int id, int parentId)
		throws ICxServerError
	{
		_delegate.IaddNodeUnder(nodeType, id, parentId);
	}
	public void IremoveNode(int id)
		throws ICxServerError
	{
		_delegate.IremoveNode(id);
	}
	public void IaddLink(int linkType, int id, int parentId, int fromId, int toId)
		throws ICxServerError
	{
		_delegate.IaddLink(linkType, id, parentId, fromId, toId);
	}
	public void IremoveLink(int id)
		throws ICxServerError
	{
		_delegate.IremoveLink(id);
	}
	public void IsetOutgoingLink(int id, int linkId)
		throws ICxServerError
	{
		_delegate.IsetOutgoingLink(id, linkId);
	}
	public void IsetIncomingLink(int id, int linkId)
		throws ICxServerError
	{
		_delegate.IsetIncomingLink(id, linkId);
	}
	public void IsetClientData(int id, byte[] data)
		throws ICxServerError
	{
		_delegate.IsetClientData(id, data);
	}
	public byte[] IgetClientData(int id)
		throws ICxServerError
	{
		return _delegate.IgetClientData(id);
	}
	public boolean IClientDataExists(int id)
		throws ICxServerError
	{
		return _delegate.IClientDataExists(id);
	}
	public IStringEnumeration IgetComposites(int id)
		throws ICxServerError
	{
		return _delegate.IgetComposites(id);
	}
	/**
	 * The block string is passed through as received; it arrives over the wire as a wide string.
	 */
	public void IsetDeclarationBlock(String block)
	{
		_delegate.IsetDeclarationBlock(block);
	}
	public String IgetDeclarationBlock()
	{
		return _delegate.IgetDeclarationBlock();
	}
	public byte[] IserializeToByteArray()
		throws ICxServerError
	{
		return _delegate.IserializeToByteArray();
	}
	public void IdeserializeFromByteArray(byte[] bytes)
		throws ICxServerError
	{
		_delegate.IdeserializeFromByteArray(bytes);
	}
	public void IclearDiagram(int id)
		throws ICxServerError
	{
		_delegate.IclearDiagram(id);
	}
}
