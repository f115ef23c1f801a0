/*
 * Gets and sets attributes as IconfigAttr arrays; IgetAttrValue returns an array for the array it
 * is given, and Iupdate takes no arguments.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ICxConfig, as the stub sends them and the POA dispatches them.
 */
public interface ICxConfigOperations
{
	PrideTia.IconfigAttr[] IgetAttrValue(PrideTia.IconfigAttr[] configAttrArray) throws PrideTia.ICwServerException;
	void IsetAttrValue(PrideTia.IconfigAttr[] configAttrArray) throws PrideTia.ICwServerException;
	void Iupdate() throws PrideTia.ICwServerException;
	String IgetConfigFileName();
}
