package PrineVel.dynamicaspects.tesupport;

/**
 * Constants of the trace support.
 */
interface TESupportConstants
{
}
