/*
 * Declares the calls on a business object's handler; each takes the business object or transaction
 * object, all but doDeltaCheck also take a ReturnStatusDescriptor, and each returns an int or a
 * boolean.
 */
package PrineVel;

/**
 * The verb handler of a business object type (set on its BusObjSpec by the connector
 * agent): it carries out a business object's verb against the application.
 */
public interface BOHandlerInterface
{
    int doVerbFor(BusinessObjectInterface theObj, ReturnStatusDescriptor rtnObj);

    boolean doDeltaCheck(BusinessObject theObj);

    int doDeltaWork(BusinessObject theObj, ReturnStatusDescriptor rtnObj);

    int doBestEffort(TransactionBusinessObject theTranObj, ReturnStatusDescriptor rtnObj);
}
