package PrineVel.xbom.bx;

/**
 * Constants of the XML and stream forms of business object specs and objects.
 */
public interface BusObjSpecConstants
{
    /** The schema id of a BusObjSchema made without one: none, so its namespace is the base. */
    String DEFAULT_SCHEMA_ID = null;
}
