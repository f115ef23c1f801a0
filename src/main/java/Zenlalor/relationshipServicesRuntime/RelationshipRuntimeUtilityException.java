/*
 * Exception raised by the relationship runtime test utility, built from either a detail message or
 * a CxExceptionObject.
 */
package Zenlalor.relationshipServicesRuntime;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class RelationshipRuntimeUtilityException extends InterchangeExceptions
{
    public RelationshipRuntimeUtilityException(String detailMsg)
    {
        super(detailMsg);
    }
    public RelationshipRuntimeUtilityException(CxExceptionObject msg)
    {
        super(msg);
    }
}
