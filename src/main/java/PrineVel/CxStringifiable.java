/*
 * Writes an object out either into a new StringMessage or into one the caller supplies, and
 * reports the length of that written form.
 */
package PrineVel;

/**
 * An object that can be written to, and read back from, a StringMessage
 * (the framework's string form of business objects and specs).
 */
public interface CxStringifiable
{
    StringMessage toStringMessage();

    void toStringMessage(StringMessage msg);

    int getStringifiedLength();
}
