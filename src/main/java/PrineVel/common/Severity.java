/*
 * Four int levels numbered 0 to 3, INFO through FATAL.
 */
package PrineVel.common;

/**
 * Severity levels of ExtendedObject.log; each is an index into the logger's own levels.
 */
public interface Severity
{
    int INFO = 0;
    int WARNING = 1;
    int ERROR = 2;
    int FATAL = 3;
}
