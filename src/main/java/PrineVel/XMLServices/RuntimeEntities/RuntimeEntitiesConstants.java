package PrineVel.XMLServices.RuntimeEntities;

/**
 * Names of the XML elements of the runtime entities.
 */
public interface RuntimeEntitiesConstants
{
}
