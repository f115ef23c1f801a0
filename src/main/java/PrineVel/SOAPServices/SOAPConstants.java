/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package PrineVel.SOAPServices;

public interface SOAPConstants
{
}
