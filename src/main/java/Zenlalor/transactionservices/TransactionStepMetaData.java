/*
 * Value holder for one transaction step: the compensation business object, its state object and
 * connector name, plus the action state object and action connector name. Both comparisons work
 * field by field over these five fields, and compareObjects treats two nulls as equal. equals
 * matches two steps field by field, and equalsNull detects a step with nothing set.
 */
package Zenlalor.transactionservices;

import PrineVel.BusinessObject;

public class TransactionStepMetaData
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public BusinessObject compensationBusinessObject;
    public BusinessObject compensationStateBusinessObject;
    public String compensationConnectorName;
    public BusinessObject actionStateBusinessObject;
    public String actionConnectorName;
    public TransactionStepMetaData(
        BusinessObject compBO,
        BusinessObject compStateBO,
        String compConnectorName,
        BusinessObject actionStateBO,
        String actConnectorName)
        {
        this.compensationBusinessObject = compBO;
        this.compensationStateBusinessObject = compStateBO;
        this.compensationConnectorName = compConnectorName;
        this.actionStateBusinessObject = actionStateBO;
        this.actionConnectorName = actConnectorName;
        }
    /**
     * The parameter type is TransactionStepMetaData, so this is chosen only when the argument's
     * static type matches. The && chain stops at the first differing field, and a null argument
     * throws NullPointerException on the first field access.
     */
    public boolean equals(TransactionStepMetaData tsmd)
        {
        return compareObjects(this.compensationBusinessObject,tsmd.compensationBusinessObject) &&
            compareObjects(this.compensationStateBusinessObject,tsmd.compensationStateBusinessObject) &&
            compareObjects(this.compensationConnectorName,tsmd.compensationConnectorName) &&
            compareObjects(this.actionStateBusinessObject,tsmd.actionStateBusinessObject) &&
            compareObjects(this.actionConnectorName,tsmd.actionConnectorName);
        }
    /**
     * True only if all five fields are null. A step built with any non-null argument returns
     * false, including an empty connector name.
     */
    public boolean equalsNull()
        {
        return this.compensationBusinessObject == null &&
            this.compensationStateBusinessObject == null &&
            this.compensationConnectorName == null &&
            this.actionStateBusinessObject == null &&
            this.actionConnectorName == null;
        }
    /**
     * Null-tolerant equality: (null, null) gives true, and (null, "A") or ("A", null) gives false.
     * Otherwise the result comes from obj1.equals(obj2), so ("A", "A") gives true.
     */
    public boolean compareObjects(Object obj1,Object obj2)
        {
        boolean returnValue;
        if(obj1 == null && obj2 == null)
            {
            returnValue = true;
            }
        else if((obj1 == null && obj2 != null) || (obj1 != null && obj2 == null))
            {
            returnValue = false;
            }
        else
            {
            // Reached only when both values are non-null, so calling equals on obj1 cannot throw
            // NullPointerException here.
            returnValue = obj1.equals(obj2);
            }
        return returnValue;
        }
}
