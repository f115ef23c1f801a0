package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnStatistics;
 * its operations are declared in IConnStatisticsOperations.
 */
public interface IConnStatistics
	extends org.omg.CORBA.Object, IConnStatisticsOperations, IDLEntity
{
}
