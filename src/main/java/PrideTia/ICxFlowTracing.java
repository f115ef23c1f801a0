package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ICxFlowTracing;
 * its operations are declared in ICxFlowTracingOperations.
 */
public interface ICxFlowTracing
	extends org.omg.CORBA.Object, ICxFlowTracingOperations, IDLEntity
{
}
