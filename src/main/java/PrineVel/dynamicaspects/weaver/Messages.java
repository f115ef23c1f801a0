package PrineVel.dynamicaspects.weaver;

/**
 * Marks the classes of the weaver that log numbered messages (16106, 16107).
 */
interface Messages
{
}
