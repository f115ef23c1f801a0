/*
 * Servant for the utility interface, with a single operation; callers of IgetTranslator must be
 * ready for null.
 */
package Server;

import PrideTia.ITranslator;
import PrideTia.IUtilityServicePOA;

/**
 * The engine's utility service. As with ReposSession.IgetTranslator, no translator is
 * implemented, so IgetTranslator returns null.
 */
public class UtilityService extends IUtilityServicePOA
{
    public ITranslator IgetTranslator()
    {
        return null;
    }
}
