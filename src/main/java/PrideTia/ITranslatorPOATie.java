/*
 * Lets an object that only implements ITranslatorOperations serve requests. The inherited skeleton
 * unmarshals each call, and this class forwards it to the stored delegate, returning its result or
 * letting its ICxServerError propagate. An optional POA given at construction overrides the
 * servant's default POA.
 */
package PrideTia;

public class ITranslatorPOATie
	extends PrideTia.ITranslatorPOA
{
	/**
	 * Target of every operation. It can be swapped at runtime through _delegate(ops) and must be
	 * set before a request arrives, since each forwarder calls it directly.
	 */
	private PrideTia.ITranslatorOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public ITranslatorPOATie(PrideTia.ITranslatorOperations delegate)
	{
		_delegate = delegate;
	}

	public ITranslatorPOATie(PrideTia.ITranslatorOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public PrideTia.ITranslatorOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(PrideTia.ITranslatorOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		// A null POA, as the one-argument constructor leaves it, falls back to the Servant
		// default.
		if (_poa != null)
			return _poa;

		return super._default_POA();
	}

	public int IconversionLevel(java.lang.String strSrcAttrType, java.lang.String strDestAttrType)
		throws PrideTia.ICxServerError
	{
		return _delegate.IconversionLevel(strSrcAttrType, strDestAttrType);
	}

	public java.lang.String IcallSubMap(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs, java.lang.String strMapName, java.lang.String strMapType, java.lang.String strConditional)
		throws PrideTia.ICxServerError
	{
		return _delegate.IcallSubMap(rSourceAttrs, rDestAttrs, strMapName, strMapType, strConditional);
	}

	public java.lang.String Icopy(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError
	{
		return _delegate.Icopy(rSourceAttrs, rDestAttrs);
	}

	public java.lang.String Ijoin(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError
	{
		return _delegate.Ijoin(rSourceAttrs, rDestAttrs);
	}

	public java.lang.String Isplit(PrideTia.BusObjAttr[] rSourceAttrs, PrideTia.BusObjAttr[] rDestAttrs)
		throws PrideTia.ICxServerError
	{
		return _delegate.Isplit(rSourceAttrs, rDestAttrs);
	}

}
