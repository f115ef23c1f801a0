/*
 * Exercises attribute-descriptor methods of a Contact business object through static test methods,
 * each returning a Result whose actual field is SUCCESS or FAILURE. The constructor must run
 * first: it creates one Contact object and stores descriptors for six of its attributes in static
 * fields that every test reads, so a test called before construction dereferences null. Positive
 * tests map a true or non-null outcome to SUCCESS, while negative tests invert the ternary so an
 * expected false or null also reports SUCCESS. Descriptors 1 and 2 both look up ContactId, which
 * lets the equality test compare two separate lookups of the same attribute.
 */
package Jaltato.JcdkAPITest;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import foundation.Result;

public class CxObjectAttrClassTest 
{
    public static final String copyrights1 = "Licensed Material - Property of Examplesoft "
                                             + "Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                                             + "(C) Copyright Examplesoft Inc. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication or"
                                             + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";

    public static final String copyrights = "Licensed Material - Property of Examplesoft "
                                     + "Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                                     + "(C) Copyright Examplesoft Inc. 1997-2002 - All Rights Reserved. "
                                     + "US Government Users Restricted Rights - Use, duplication or"
                                     + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";
	
	/**
	 * Shared by every test method and set only by the constructor, so all tests read descriptors
	 * from the same Contact instance.
	 */
	protected static BusinessObjectInterface  contactBO = null;
	/**
	 * Descriptor fields read by the tests: 1 and 2 both hold ContactId, 3 holds Address, 4
	 * Salutation, 5 ForeignKeyAttrib and 6 AddressMulti.
	 */
	protected static CxObjectAttr		 	  objCxObjectAttr1 = null;
	protected static CxObjectAttr		 	  objCxObjectAttr2 = null;
	protected static CxObjectAttr		 	  objCxObjectAttr3 = null;
	protected static CxObjectAttr		 	  objCxObjectAttr4 = null;	
	protected static CxObjectAttr		 	  objCxObjectAttr5 = null;
	protected static CxObjectAttr		 	  objCxObjectAttr6 = null;
	/**
	 * The only two values the tests write to Result.actual.
	 */
	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	
	/**
	 * Fills the static fields in order; a lookup that throws skips the remaining assignments, so
	 * later fields keep whatever they held before unless a catch below clears them.
	 */
	public CxObjectAttrClassTest ()
	{
		try
		{
			contactBO	    = JavaConnectorUtil.createBusinessObject("Contact");
			objCxObjectAttr1 = contactBO.getAttrDesc("ContactId");
			objCxObjectAttr2 = contactBO.getAttrDesc("ContactId");
			objCxObjectAttr3 = contactBO.getAttrDesc("Address");
			objCxObjectAttr4 = contactBO.getAttrDesc("Salutation");
            objCxObjectAttr5 = contactBO.getAttrDesc("ForeignKeyAttrib");
            objCxObjectAttr6 = contactBO.getAttrDesc("AddressMulti");
		}
        catch(BusObjSpecNameNotFoundException ex)
        {
            // Only contactBO is cleared on this path; the descriptor fields are left as they were.
            System.out.println("Exception: BusObjSpecNameNotFoundException");
            System.out.println(ex.getFormattedMessage());
			contactBO = null;
		}
		catch(CxObjectNoSuchAttributeException ex)
		{
			// Only descriptors 1 to 3 are cleared here; descriptors 4 to 6 keep whatever was
			// assigned before the failing lookup.
			System.out.println("Exception: CxObjectNoSuchAttrubuteException");
			System.out.println(ex.getFormattedMessage());
			objCxObjectAttr1 = null;
			objCxObjectAttr2 = null;
			objCxObjectAttr3 = null;
		}
	}
	
	public static Result EqualsAs1()
	{
		Result result = new Result();
		
		// Two separate lookups of ContactId are expected to compare equal, so true maps to
		// SUCCESS.
		boolean rtnStatus = objCxObjectAttr1.equals(objCxObjectAttr2);
		result.actual = (rtnStatus) ? SUCCESS:FAILURE;

		return result;
	}

    public static Result EqualsAs2()
    {
        Result result = new Result();
		
        boolean rtnStatus = objCxObjectAttr1.equals(objCxObjectAttr3);
        // ContactId against Address must compare unequal; the ternary is inverted so a false
        // result yields SUCCESS.
        result.actual = (rtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    //Positive Test
    public static Result GetAppTextAs1()
    {
        Result result = new Result();
        
        String rtnAppText = objCxObjectAttr1.getAppText();
        // Only a null reference counts as FAILURE; an empty app text still passes here.
        result.actual = (rtnAppText != null) ? SUCCESS:FAILURE;

        return result;
    }

    //Negative Test
    public static Result GetAppTextAs2()
    {
        Result result = new Result();
        
        String rtnAppText = objCxObjectAttr4.getAppText();
        // Salutation is expected to lack app text: both null and the empty string pass, and the
        // null check comes first so equals is never called on null.
        result.actual = (rtnAppText == null || rtnAppText.equals("")) ? SUCCESS:FAILURE;

        return result;
    }

    // Negative Test. It should return "null"
    public static Result GetCardinalityAs1()
    {
        Result result = new Result();
        String strCardinality = null;
        
        strCardinality = objCxObjectAttr1.getCardinality();
        // Passes when the returned text contains the characters null anywhere, e.g. the string
        // "null"; a Java null return would throw NullPointerException at indexOf instead of giving
        // FAILURE.
        result.actual = (strCardinality.indexOf("null") != -1) ? SUCCESS:FAILURE;
        
        return result;
    }

    // Positive Test. It should return "1"
    public static Result GetCardinalityAs2()
    {
        Result result = new Result();
        String strCardinality = objCxObjectAttr3.getCardinality();
        
        // parseInt turns "1" into 1 and the test passes; text that is not a number throws
        // NumberFormatException rather than reporting FAILURE.
        result.actual = (Integer.parseInt(strCardinality) == 1) ? SUCCESS:FAILURE;

        return result;
    }

    // Positive Test. It should return not null value.
    public static Result GetDefaultAs1()
    {
        Result result = new Result();
        String strDefaultVal = objCxObjectAttr1.getDefault();

        // Any non-null default, including an empty string, passes.
        result.actual = (strDefaultVal != null) ? SUCCESS:FAILURE;
        return result;
    }

    //Negative Test . It should return "null".
    public static Result GetDefaultAs2()
    {
        Result result = new Result();
        String strDefaultVal = objCxObjectAttr3.getDefault();
        
        // Address is expected to have no default at all; an empty string here would count as
        // FAILURE.
        result.actual = (strDefaultVal == null) ? SUCCESS:FAILURE;
        return result;
    }

    //Positive Test . It should return not null value.
    public static Result GetNameAs1()
    {
        Result result = new Result();
        String strAttrName = objCxObjectAttr1.getName();
        
        result.actual = (strAttrName != null) ? SUCCESS:FAILURE;
        return result;
    }

    //Positive Test . It should return not null value.
    public static Result GetRelationTypeAs1()
    {
        Result result = new Result();
        String strRelType = objCxObjectAttr1.getRelationType();
        
        result.actual = (strRelType != null) ? SUCCESS:FAILURE;
        return result;
    }
    
    //Postive test. It should return not NULL
    public static Result GetRelationTypeAs2()
    {
        Result result = new Result();
        String strRelType = objCxObjectAttr3.getRelationType();
        
        // Address, the object-valued attribute, is expected to report a relation type just as the
        // plain ContactId does in the test above.
        result.actual = (strRelType != null) ? SUCCESS:FAILURE;
        return result;
    }

    //Positive Test. It should return not NULL.
    public static Result GetTypeNameAs1()
    {
        Result result = new Result();
        
        String strTypeName = objCxObjectAttr1.getTypeName();
        result.actual  = (strTypeName != null) ? SUCCESS:FAILURE;
        return result;
    }

    public static Result GetTypeNumAs1()
    {
        Result result = new Result();
        
        // Compares the type number against the literal 5, so any other number for ContactId gives
        // FAILURE.
        result.actual = (objCxObjectAttr1.getTypeNum() == 5) ? SUCCESS:FAILURE;
        return result;
    }
    
    // Positive Test->It should return TRUE.
    public static Result HasCardinalityAs1()
    {
        Result result = new Result();
        String strCardinality = "1";
        
        // Consistent with GetCardinalityAs2: the cardinality string "1" is expected to be accepted
        // for Address.
        boolean boolRtnStatus = objCxObjectAttr3.hasCardinality(strCardinality);
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        return result;
    }
    
    //Negative Test->It should return FALSE.
    public static Result HasCardinalityAs2()
    {
        Result result = new Result();
        String strCardinality = "2";

        boolean boolRtnStatus = objCxObjectAttr3.hasCardinality(strCardinality);
        // "2" must be rejected, so a false result maps to SUCCESS.
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    //Negative Test->It should return FALSE as it is NULL.
    public static Result HasCardinalityAs3()
    {
        Result result = new Result();
        String strCardinality = null;

        // Passes null straight to hasCardinality; the test passes only if that call returns false
        // without throwing.
        boolean boolRtnStatus = objCxObjectAttr3.hasCardinality(strCardinality);
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    //Positive Test -> It should return TRUE
    public static Result HasNameAs1()
    {
        Result result = new Result();
        String strName = "ContactId";
        // The exact attribute name is expected to match.
        boolean boolRtnStatus = objCxObjectAttr1.hasName(strName);

        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        return result;
    }

    //Negative Test -> It should return FALSE.
    public static Result HasNameAs2()
    {
        Result result = new Result();
        String strName = "Contact";
        // "Contact" is the object's name, not the attribute's, so a mismatch is expected.
        boolean boolRtnStatus = objCxObjectAttr1.hasName(strName);

        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        return result;
    }

    //Negative Test -> It should return FALSE as NULL.
    public static Result HasNameAs3()
    {
        Result result = new Result();
        String strName = null;
        // A null name must give false rather than an exception.
        boolean boolRtnStatus = objCxObjectAttr1.hasName(strName);

        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        return result;
    }

    //Positive Test -> It should return TRUE.
    public static Result HasTypeAs1()
    {
        Result result = new Result();
        String strTypeName = "String";
        // ContactId is expected to be of type String.
        boolean boolRtnStatus = objCxObjectAttr1.hasType(strTypeName);

        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        return result;
    }

    // Negative Test-> It should return FALSE.
    public static Result HasTypeAs2()
    {
        Result result = new Result();
        String strTypeName = "INTEGER";
        // "INTEGER" is expected not to match ContactId's type, so false maps to SUCCESS.
        boolean boolRtnStatus = objCxObjectAttr1.hasType(strTypeName);

        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        return result;
    }

    //Negative Test-> It should return FALSE as NULL.
    public static Result HasTypeAs3()
    {
        Result result = new Result();
        String strTypeName = null;
        // A null type name must give false rather than an exception.
        boolean boolRtnStatus = objCxObjectAttr1.hasType(strTypeName);

        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        return result;
    }

    // Positive Test-> It should return TRUE
    public static Result IsForeignKeyAttrAs1()
    {
        Result result = new Result();
        
        // Descriptor 5 is expected to report true as a foreign key.
        boolean boolRtnStatus = objCxObjectAttr5.isForeignKeyAttr();
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        
        return result;
    }

    // Negative Test-> It should return FALSE.
    //Since, ContactID is KeyAttribute.
    public static Result IsForeignKeyAttrAs2()
    {
        Result result = new Result();

        // ContactId is a key attribute and is expected not to count as a foreign key.
        boolean boolRtnStatus = objCxObjectAttr1.isForeignKeyAttr();
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    //Positive test -> The attribute below is a key and should return TRUE.
    public static Result IsKeyAttrAs1()
    {
        Result result = new Result();
        
        boolean boolRtnStatus = objCxObjectAttr1.isKeyAttr();
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        
        return result;
    }

    //Negative test -> The attribute below is not a key.  should return FALSE.
    public static Result IsKeyAttrAs2()
    {
        Result result = new Result();
        // Address is expected not to be a key, so false maps to SUCCESS.
        boolean boolRtnStatus = objCxObjectAttr3.isKeyAttr();

        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        return result;
    }

   // Positive Test-> It should return TRUE.
   // Since, It has multiple cardinality.
    public static Result IsMultipleCardAs1()
    {
        Result result = new Result();
        
        // AddressMulti is the multiple-cardinality case, whereas Address has cardinality 1 per
        // HasCardinalityAs1.
        boolean boolRtnStatus = objCxObjectAttr6.isMultipleCard();
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;

        return result;
    }

    // Negative Test-> It should return FALSE,
    // Since, It does not have multiple cardinality.
    public static Result IsMultipleCardAs2()
    {
        Result result = new Result();
        
        boolean boolRtnStatus = objCxObjectAttr1.isMultipleCard();
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    // Positive Test-> It should return TRUE.
    public static Result IsObjectTypeAs1()
    {
        Result result = new Result();
        
        // Address is expected to report an object type, unlike the String-typed ContactId checked
        // in the next test.
        boolean boolRtnStatus = objCxObjectAttr3.isObjectType();
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        
        return result;
    }

    // Negative Test-> It should return FALSE.
    //Since, ContactID is STRING.
    public static Result IsObjectTypeAs2()
    {
        Result result = new Result();
        
        boolean boolRtnStatus = objCxObjectAttr1.isObjectType();
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    // Positive Test-> It should return TRUE.
    //Since, ContactId is required attribute.
    public static Result IsRequiredAttrAs1()
    {
        Result result = new Result();
        
        boolean boolRtnStatus = objCxObjectAttr1.isRequiredAttr();
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        
        return result;
    }

    //Negative Test-> It should return FALSE.
    //Since, Address is not Required Attribute.
    public static Result IsRequiredAttrAs2()
    {
        Result result = new Result();

        // Address is expected to be optional, so false maps to SUCCESS.
        boolean boolRtnStatus = objCxObjectAttr3.isRequiredAttr();
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;

        return result;
    }

    // Positive Test-> It should return TRUE.
    public static Result IsTypeAs1()
    {
        Result result = new Result();
        
        String strValue = "Valredor";
        // A String value is passed for ContactId, which HasTypeAs1 expects to be of type String.
        boolean boolRtnStatus = objCxObjectAttr1.isType(strValue);
        result.actual = (boolRtnStatus) ? SUCCESS:FAILURE;
        
        return result;
    }

    // Negative Test-> It should return FALSE, cause it should match exact STRING type.
    public static Result IsTypeAs2()
    {
        Result result = new Result();
        
        Integer intValue = new Integer(1);
        // An Integer built from 1 is expected not to fit the String attribute, so false maps to
        // SUCCESS.
        boolean boolRtnStatus = objCxObjectAttr1.isType(intValue);
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        
        return result;
    }

    // Negative Test-> It should return FALSE, cause the value is NULL.
    public static Result IsTypeAs3()
    {
        Result result = new Result();
        
        // A null value must give false without throwing.
        boolean boolRtnStatus = objCxObjectAttr1.isType(null);
        result.actual = (boolRtnStatus) ? FAILURE:SUCCESS;
        
        return result;
    }

}
