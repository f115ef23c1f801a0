package PrideTia;

import org.omg.PortableServer.POA;

/**
 * Tie servant that forwards every attribute call to a separate Operations object. The
 * implementation therefore does not need to extend the skeleton.
 */
public class IReposBusObjSpecAttrPOATie extends IReposBusObjSpecAttrPOA
{
	/**
	 * The delegate is never checked for null. A request that arrives before one is set throws
	 * NullPointerException.
	 */
	private PrideTia.IReposBusObjSpecAttrOperations _delegate;

	private POA _poa;

	public IReposBusObjSpecAttrPOATie(PrideTia.IReposBusObjSpecAttrOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * This constructor binds the servant to a given POA, which _default_POA then returns.
	 */
	public IReposBusObjSpecAttrPOATie(PrideTia.IReposBusObjSpecAttrOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public PrideTia.IReposBusObjSpecAttrOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replaces the target object. Requests dispatched after this call go to the new delegate.
	 */
	public void _delegate(PrideTia.IReposBusObjSpecAttrOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * With no POA given, this falls back to Servant's default, the ORB's root POA.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}


	// Get attribute: Iname
	public java.lang.String Iname()
	{
		// Values pass through unchanged. Marshalling happens in the skeleton's _invoke.
		return _delegate.Iname();
	}

	// Get attribute: IordinalPosition
	public int IordinalPosition()
	{
		return _delegate.IordinalPosition();
	}

	// Get attribute: IattrType
	public java.lang.String IattrType()
	{
		return _delegate.IattrType();
	}

	// Set attribute: IattrType
	public void IattrType(java.lang.String IattrType)
	{
		_delegate.IattrType(IattrType);
	}

	// Get attribute: IbusObjRefVersion
	public java.lang.String IbusObjRefVersion()
	{
		return _delegate.IbusObjRefVersion();
	}

	// Set attribute: IbusObjRefVersion
	public void IbusObjRefVersion(java.lang.String IbusObjRefVersion)
	{
		_delegate.IbusObjRefVersion(IbusObjRefVersion);
	}

	// Get attribute: Icardinality
	public java.lang.String Icardinality()
	{
		return _delegate.Icardinality();
	}

	// Set attribute: Icardinality
	public void Icardinality(java.lang.String Icardinality)
	{
		_delegate.Icardinality(Icardinality);
	}

	// Get attribute: IrelationshipType
	public java.lang.String IrelationshipType()
	{
		return _delegate.IrelationshipType();
	}

	// Set attribute: IrelationshipType
	public void IrelationshipType(java.lang.String IrelationshipType)
	{
		_delegate.IrelationshipType(IrelationshipType);
	}

	// Get attribute: ImaxLength
	public int ImaxLength()
	{
		return _delegate.ImaxLength();
	}

	// Set attribute: ImaxLength
	public void ImaxLength(int ImaxLength)
	{
		_delegate.ImaxLength(ImaxLength);
	}

	// Get attribute: IisKey
	public boolean IisKey()
	{
		return _delegate.IisKey();
	}

	// Set attribute: IisKey
	public void IisKey(boolean IisKey)
	{
		_delegate.IisKey(IisKey);
	}

	// Get attribute: IisForeignKey
	public boolean IisForeignKey()
	{
		return _delegate.IisForeignKey();
	}

	// Set attribute: IisForeignKey
	public void IisForeignKey(boolean IisForeignKey)
	{
		_delegate.IisForeignKey(IisForeignKey);
	}

	// Get attribute: IisRequired
	public boolean IisRequired()
	{
		return _delegate.IisRequired();
	}

	// Set attribute: IisRequired
	public void IisRequired(boolean IisRequired)
	{
		_delegate.IisRequired(IisRequired);
	}

	// Get attribute: IappSpecificInfo
	public java.lang.String IappSpecificInfo()
	{
		return _delegate.IappSpecificInfo();
	}

	// Set attribute: IappSpecificInfo
	public void IappSpecificInfo(java.lang.String IappSpecificInfo)
	{
		_delegate.IappSpecificInfo(IappSpecificInfo);
	}

	// Get attribute: IdefaultValue
	public java.lang.String IdefaultValue()
	{
		return _delegate.IdefaultValue();
	}

	// Set attribute: IdefaultValue
	public void IdefaultValue(java.lang.String IdefaultValue)
	{
		_delegate.IdefaultValue(IdefaultValue);
	}

	// Get attribute: IisRequiredServerBound
	public boolean IisRequiredServerBound()
	{
		return _delegate.IisRequiredServerBound();
	}

	// Set attribute: IisRequiredServerBound
	public void IisRequiredServerBound(boolean IisRequiredServerBound)
	{
		_delegate.IisRequiredServerBound(IisRequiredServerBound);
	}

	// Get attribute: Icomments
	public java.lang.String Icomments()
	{
		return _delegate.Icomments();
	}

	// Set attribute: Icomments
	public void Icomments(java.lang.String Icomments)
	{
		_delegate.Icomments(Icomments);
	}

	public boolean IisSimpleType()
	{
		return _delegate.IisSimpleType();
	}

}
