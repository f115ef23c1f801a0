/*
 * Remote session reference type, joining the base CORBA object with the session operations.
 */
package TalvoDex;

import org.omg.CORBA.portable.IDLEntity;

public interface IInterchangePerfMonitorSession
	extends org.omg.CORBA.Object, IInterchangePerfMonitorSessionOperations, IDLEntity
{
}
