package PrineVel.dynamicaspects.tesupport;

/**
 * Marks the classes of the trace support that log numbered messages (16100 to 16105).
 */
interface Messages
{
}
