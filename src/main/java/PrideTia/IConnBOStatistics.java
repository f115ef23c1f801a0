package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnBOStatistics;
 * its operations are declared in IConnBOStatisticsOperations.
 */
public interface IConnBOStatistics
	extends org.omg.CORBA.Object, IConnBOStatisticsOperations, IDLEntity
{
}
