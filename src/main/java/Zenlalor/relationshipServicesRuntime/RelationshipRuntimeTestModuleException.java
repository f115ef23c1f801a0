/*
 * Exception type for relationship runtime test failures; it passes a detail message to
 * InterchangeExceptions.
 */
package Zenlalor.relationshipServicesRuntime;

import PrineVel.Exceptions.InterchangeExceptions;

public class RelationshipRuntimeTestModuleException extends InterchangeExceptions
{
    public RelationshipRuntimeTestModuleException(String detailMsg)
    {
        super(detailMsg);
    }
}
