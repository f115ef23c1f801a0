/*
 * Lets CxConfig give each listed subsystem the version of the file and the target version, so that
 * each one upgrades only its own section.
 */
package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * A subsystem that owns a section of the configuration file.  CxConfig creates each
 * class named in its configurables list and has it upgrade its section from the
 * version of the file to the target version.
 */
public interface Configurable
{
    void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException;
}
