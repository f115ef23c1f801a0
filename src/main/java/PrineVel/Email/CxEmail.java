package PrineVel.Email;

/**
 * An e-mail notification provider, as CxEmailFactory hands it out.
 */
public interface CxEmail
{
}
