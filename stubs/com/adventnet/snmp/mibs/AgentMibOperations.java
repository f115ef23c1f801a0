/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs;

/** The MIB objects an agent serves. */
public class AgentMibOperations extends MibOperations
{
}
