/*
 * Remote engine reference type, joining the base CORBA object with the engine operations.
 */
package TalvoDex;

import org.omg.CORBA.portable.IDLEntity;

public interface IPerfMonitorEngine
	extends org.omg.CORBA.Object, IPerfMonitorEngineOperations, IDLEntity
{
}
