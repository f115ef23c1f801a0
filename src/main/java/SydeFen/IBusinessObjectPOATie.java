package SydeFen;

import org.omg.PortableServer.POA;

/**
 * Delegation-based servant for IBusinessObject. Each operation forwards to an
 * IBusinessObjectOperations object, so the implementation does not have to extend
 * IBusinessObjectPOA.
 */
public class IBusinessObjectPOATie
 extends IBusinessObjectPOA
{
	private IBusinessObjectOperations _delegate;

	private POA _poa;
	public IBusinessObjectPOATie(IBusinessObjectOperations delegate)
	{
		// _poa stays null here, so _default_POA uses the superclass default.
		_delegate = delegate;
	}
	public IBusinessObjectPOATie(IBusinessObjectOperations delegate, POA poa)
	{
		_delegate = delegate;
		// This POA is returned from _default_POA in place of the inherited one.
		_poa = poa;
	}

	/**
     *	@return IBusinessObjectOperations
     */
	public IBusinessObjectOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Later calls go to the replacement. A null delegate makes every forwarded method throw
	 * NullPointerException.
	 */
	public void _delegate(IBusinessObjectOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		// A POA set at construction wins over the inherited default.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
		    return super._default_POA();
		}
	}
	/**
     *	@return String
     */
	public String IgetName()
	{
		// The tie adds no checks or conversions, so arguments and results are exactly the
		// delegate's.
		return _delegate.IgetName();
	}
	/**
     *	@return String
     */
	public String IgetVerb() throws IVerbNotSetException
	{
		return _delegate.IgetVerb();
	}
	/**
     *	@param verb String
     */
	public void IsetVerb(String verb) throws IInvalidVerbException
	{
		_delegate.IsetVerb(verb);
	}
	/**
     *	@param attributeName String
     *	@return int
     */
	public int IgetIntAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		// Each typed getter passes the delegate's four attribute exceptions through unchanged; the
		// skeleton turns them into exception replies.
		return _delegate.IgetIntAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return float
     */
	public float IgetFloatAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetFloatAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return double
     */
	public double IgetDoubleAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetDoubleAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return String
     */
	public String IgetStringAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetStringAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return String
     */
	public String IgetLongTextAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetLongTextAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return String
     */
	public String IgetDateAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		// Date values travel as String in both the getter and the setter, and the tie does not
		// parse or format them.
		return _delegate.IgetDateAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IgetBooleanAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetBooleanAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return IBusinessObject
     */
	public IBusinessObject IgetBusinessObjectAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		// The returned reference comes straight from the delegate and is not narrowed or copied
		// here.
		return _delegate.IgetBusinessObjectAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return IBusinessObjectArray
     */
	public IBusinessObjectArray IgetBusinessObjectArrayAttribute(String attributeName) throws IAttributeNotSetException,IInvalidAttributeNameException,IInvalidAttributeTypeException,IAttributeBlankException
	{
		return _delegate.IgetBusinessObjectArrayAttribute(attributeName);
	}
	/**
     *	@param attributeName String
     *	@param value float
     */
	public void IsetFloatAttribute(String attributeName, float value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		// Setters declare only the type and name exceptions; the blank and not-set exceptions are
		// never thrown by these paths.
		_delegate.IsetFloatAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value int
     */
	public void IsetIntAttribute(String attributeName, int value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetIntAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value String
     */
	public void IsetStringAttribute(String attributeName, String value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetStringAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value String
     */
	public void IsetLongTextAttribute(String attributeName, String value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetLongTextAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value String
     */
	public void IsetDateAttribute(String attributeName, String value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetDateAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value double
     */
	public void IsetDoubleAttribute(String attributeName, double value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetDoubleAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value boolean
     */
	public void IsetBooleanAttribute(String attributeName, boolean value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetBooleanAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value IBusinessObject
     */
	public void IsetBusinessObjectAttribute(String attributeName, IBusinessObject value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		_delegate.IsetBusinessObjectAttribute(attributeName,value);
	}
	/**
     *	@param attributeName String
     *	@param value IBusinessObjectArray
     */
	public void IsetBusinessObjectArrayAttribute(String attributeName, IBusinessObjectArray value) throws IInvalidAttributeTypeException,IInvalidAttributeNameException
	{
		// The array reference is handed to the delegate as received.
		_delegate.IsetBusinessObjectArrayAttribute(attributeName,value);
	}
	/**
     *	@return IBusinessObject
     */
	public IBusinessObject Iduplicate() throws ICxAccessError
	{
		// Any ICxAccessError from the delegate propagates to the caller unchanged.
		return _delegate.Iduplicate();
	}
	/**
     *	@param attributeName String
     *	@return String
     */
	public String IgetAppSpecificInfo(String attributeName) throws IInvalidAttributeNameException,IValueNotSetException
	{
		// IValueNotSetException passes through here as well as the name exception.
		return _delegate.IgetAppSpecificInfo(attributeName);
	}
	/**
     *	@return String
     */
	public String IgetBOAppSpecificInfo() throws IValueNotSetException
	{
		return _delegate.IgetBOAppSpecificInfo();
	}
	/**
     *	@param attributeName String
     *	@return String
     */
	public String IgetDefaultValue(String attributeName) throws IInvalidAttributeNameException,IValueNotSetException
	{
		return _delegate.IgetDefaultValue(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IisIgnoreValue(String attributeName) throws IInvalidAttributeNameException,IValueNotSetException
	{
		return _delegate.IisIgnoreValue(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IisBlankValue(String attributeName) throws IInvalidAttributeNameException
	{
		// Unlike IisIgnoreValue, this declares only IInvalidAttributeNameException.
		return _delegate.IisBlankValue(attributeName);
	}
	/**
     *	@param attributeName String
     */
	public void IsetAttributeToBlank(String attributeName) throws IInvalidAttributeNameException
	{
		_delegate.IsetAttributeToBlank(attributeName);
	}
	/**
     *	@param attributeName String
     */
	public void IsetAttributeToIgnore(String attributeName) throws IInvalidAttributeNameException
	{
		_delegate.IsetAttributeToIgnore(attributeName);
	}
	/**
     *	@return String
     */
	public String ItoString()
	{
		return _delegate.ItoString();
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IisKey(String attributeName) throws IInvalidAttributeNameException
	{
		return _delegate.IisKey(attributeName);
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IisRequired(String attributeName) throws IInvalidAttributeNameException
	{
		return _delegate.IisRequired(attributeName);
	}
	/**
     *	@param obj2 IBusinessObject
     *	@return boolean
     */
	public boolean Iequals(IBusinessObject obj2)
	{
		// obj2 is passed through without a null check; how null is handled rests with the
		// delegate.
		return _delegate.Iequals(obj2);
	}
	/**
     *	@param obj2 IBusinessObject
     *	@return boolean
     */
	public boolean IequalsKeys(IBusinessObject obj2)
	{
		return _delegate.IequalsKeys(obj2);
	}
	/**
     *	@param attributeName String
     *	@return int
     */
	public int IgetAttributeType(String attributeName) throws IInvalidAttributeNameException
	{
		return _delegate.IgetAttributeType(attributeName);
	}
	/**
     *	@param index int
     *	@return int
     */
	public int IgetAttributeTypeAtIndex(int index) throws IInvalidIndexException
	{
		// IInvalidIndexException from the delegate propagates unchanged.
		return _delegate.IgetAttributeTypeAtIndex(index);
	}
	/**
     *	@param attributeName String
     *	@return boolean
     */
	public boolean IisAttributeMultipleCardinality(String attributeName) throws IInvalidAttributeNameException
	{
		return _delegate.IisAttributeMultipleCardinality(attributeName);
	}
	/**
     *	@param externalData String
     *  @param mimeType String
     */
	public void IsetAttributes(String externalData, String mimeType) throws IMalFormedDataException
	{
		// externalData and mimeType are passed through unvalidated; IMalFormedDataException comes
		// only from the delegate.
		_delegate.IsetAttributes(externalData,mimeType);
	}
	/**
     *	@param mimeType String
     *	@return String
     */
	public String ItoExternalForm(String mimeType) throws IMalFormedDataException
	{
		return _delegate.ItoExternalForm(mimeType);
	}
	/**
     *	@return String
     */
	public String Iserialize()
	{
		return _delegate.Iserialize();
	}
	/**
     *	@return int
     */
	public int IgetAttributeCount()
	{
		return _delegate.IgetAttributeCount();
	}
	/**
     *	@param position int
     *	@return String
     */
	public String IgetAttributeName(int position) throws IInvalidIndexException
	{
		// The position is forwarded as given; range checking is left to the delegate.
		return _delegate.IgetAttributeName(position);
	}
}
