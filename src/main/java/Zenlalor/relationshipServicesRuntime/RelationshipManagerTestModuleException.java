/*
 * Exception type for relationship manager test failures; it passes a detail message to
 * InterchangeExceptions.
 */
package Zenlalor.relationshipServicesRuntime;

import PrineVel.Exceptions.InterchangeExceptions;

public class RelationshipManagerTestModuleException extends InterchangeExceptions
{
    public RelationshipManagerTestModuleException(String detailMsg)
    {
        super(detailMsg);
    }
}
