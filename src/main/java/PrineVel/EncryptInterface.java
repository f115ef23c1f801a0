/*
 * Has CxConfig call encryptAttribute on each listed subsystem. A failure is reported through the
 * upgrade exception type.
 */
package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * A subsystem whose configuration section holds passwords or keys.  CxConfig creates
 * each class named in its secureConfigurables list and has it encrypt those values.
 */
public interface EncryptInterface
{
    void encryptAttribute() throws CxUpgradeFailureException;
}
