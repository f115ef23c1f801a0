/*
 * Attribute paths and expected values shared by the access interface tests. Each path names an
 * attribute inside an indexed child business object and pairs with a value constant of the
 * matching type. The business-object constants come from TestIBusinessObject. The valid pair uses
 * Address as a single object and Customer as an array, and the invalid pair swaps those two names.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;

/**
 * A list of constants used for testing the Access interfaces.
 *
 */
public interface TestAccessConstants
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Paths go through indexed children and array elements such as Child[0] and MultipleCard[3];
     * the string attribute is reached through both.
     */
    public static final String intAttrName    = "Child[0].IntAttr";
    /**
     * Has no Child prefix, for tests that need an attribute name the business object does not
     * know.
     */
    public static final String attrNotPresent = "NotKnowAttribute";
    public static final String floatAttrName  = "Child[0].FloatAttribute";
    public static final String doubleAttrName = "Child[0].DoubleAttribute";
    public static final String booleanAttrName = "Child[0].BoolAttribute";
    public static final String longtextAttrName = "Child[0].LongTextAttribute";
    public static final String dateAttrName   = "Child[0].DateAttribute";
    public static final String stringAttrName   = "Child[0].MultipleCard[3].SalesOffice";
    public static final String boAttrName = "Child[0].SingleCard";
    public static final String boArrayAttrName = "Child[1].MultipleCard";

    public static final int    intValue       = 123456789;
    /**
     * The cast rounds to the nearest float, 34567.890625, so floatValue and doubleValue differ;
     * each must be compared in its own type.
     */
    public static final float  floatValue     = (float)34567.89;
    public static final double doubleValue    = 34567.89;
    public static final boolean booleanValue   = false;
    public static final String longtextValue = "LongText";
    public static final String dateValue     = "12/12/2000";
    public static final String stringValue     = "StringValue";

    /**
     * These four objects are built once, when the interface is first initialized, and the same
     * instances are shared by every test that reads them.
     */
    public static final IBusinessObject boValue = TestIBusinessObject.createBo("Address");
    public static final IBusinessObjectArray boArrayValue = TestIBusinessObject.createBoArray("Customer");

    public static final IBusinessObject invalidBOValue = TestIBusinessObject.createBo("Customer");
    public static final IBusinessObjectArray invalidBoArrayValue = TestIBusinessObject.createBoArray("Address");

    /**
     * Starts with a space so it can follow other text and be followed by the business-object name.
     */
    public static final String errMsg = " Bo Creation failed for bo name ";

}
