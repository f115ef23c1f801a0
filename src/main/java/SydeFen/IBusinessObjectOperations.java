/*
 * Typed access to a business object's named attributes, with one getter and one setter per value
 * type, plus blank and ignore markers, metadata queries, comparison and conversion to and from
 * text. Getters share one set of four exceptions and setters another of two, so callers can handle
 * every type alike.
 */
package SydeFen;

/**
 * Operations of IDL interface SydeFen::IBusinessObject, as the stub sends them and the POA dispatches them.
 */
public interface IBusinessObjectOperations
{
	String IgetName();
	String IgetVerb() throws IVerbNotSetException;
	void IsetVerb(String verb) throws IInvalidVerbException;
	/**
	 * Each typed getter declares four exceptions, one each for an attribute that is unset,
	 * unknown, of another type or blank; IisBlankValue can be asked first.
	 */
	int IgetIntAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	float IgetFloatAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	double IgetDoubleAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	String IgetStringAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	String IgetLongTextAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	/**
	 * Dates are passed as Strings in both directions, here and in IsetDateAttribute.
	 */
	String IgetDateAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	boolean IgetBooleanAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	IBusinessObject IgetBusinessObjectAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	IBusinessObjectArray IgetBusinessObjectArrayAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException, IAttributeBlankException;
	/**
	 * Setters declare only the type and name exceptions, none of the not-set or blank ones the
	 * getters have.
	 */
	void IsetFloatAttribute(String attributeName, float value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetIntAttribute(String attributeName, int value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetStringAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetLongTextAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetDateAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetDoubleAttribute(String attributeName, double value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetBooleanAttribute(String attributeName, boolean value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetBusinessObjectAttribute(String attributeName, IBusinessObject value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	void IsetBusinessObjectArrayAttribute(String attributeName, IBusinessObjectArray value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException;
	/**
	 * The only operation here that declares ICxAccessError; it returns a new IBusinessObject
	 * reference.
	 */
	IBusinessObject Iduplicate() throws ICxAccessError;
	/**
	 * The metadata readers add IValueNotSetException to the name check; IgetBOAppSpecificInfo
	 * takes no attribute name and declares only that one.
	 */
	String IgetAppSpecificInfo(String attributeName) throws IInvalidAttributeNameException, IValueNotSetException;
	String IgetBOAppSpecificInfo() throws IValueNotSetException;
	String IgetDefaultValue(String attributeName) throws IInvalidAttributeNameException, IValueNotSetException;
	boolean IisIgnoreValue(String attributeName) throws IInvalidAttributeNameException, IValueNotSetException;
	/**
	 * Unlike IisIgnoreValue, this declares only the name check and no IValueNotSetException.
	 */
	boolean IisBlankValue(String attributeName) throws IInvalidAttributeNameException;
	void IsetAttributeToBlank(String attributeName) throws IInvalidAttributeNameException;
	void IsetAttributeToIgnore(String attributeName) throws IInvalidAttributeNameException;
	String ItoString();
	boolean IisKey(String attributeName) throws IInvalidAttributeNameException;
	boolean IisRequired(String attributeName) throws IInvalidAttributeNameException;
	/**
	 * Both comparisons take another IBusinessObject reference and return a plain boolean, with no
	 * exceptions declared.
	 */
	boolean Iequals(IBusinessObject obj2);
	boolean IequalsKeys(IBusinessObject obj2);
	int IgetAttributeType(String attributeName) throws IInvalidAttributeNameException;
	/**
	 * Together with IgetAttributeCount and IgetAttributeName, this allows access by position; a
	 * position that is out of range raises IInvalidIndexException.
	 */
	int IgetAttributeTypeAtIndex(int index) throws IInvalidIndexException;
	boolean IisAttributeMultipleCardinality(String attributeName) throws IInvalidAttributeNameException;
	/**
	 * IsetAttributes and ItoExternalForm convert in opposite directions, each keyed by a MIME type
	 * string, and both declare IMalFormedDataException.
	 */
	void IsetAttributes(String externalData, String mimeType) throws IMalFormedDataException;
	String ItoExternalForm(String mimeType) throws IMalFormedDataException;
	/**
	 * Takes no MIME type and declares no exception, unlike ItoExternalForm.
	 */
	String Iserialize();
	int IgetAttributeCount();
	String IgetAttributeName(int position) throws IInvalidIndexException;
}
