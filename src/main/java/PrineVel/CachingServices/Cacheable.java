package PrineVel.CachingServices;

/**
 * An object that lives in one of the engine's ObjectCaches (see Engine.findCache).
 */
public interface Cacheable
{
}
