/*
 * Carries an int bitMask together with an id-range request and a participant-value request. The
 * empty constructor leaves bitMask at zero and both references null.
 */
package PrideTia;

/**
 * IDL struct PrideTia::RelReqPkg; the fields are in the wire order of RelReqPkgHelper.
 */
public final class RelReqPkg implements org.omg.CORBA.portable.IDLEntity
{
	public int bitMask;
	public PrideTia.InstanceIdRange idRangeReq;
	public PrideTia.participantValue partValueReq;

	public RelReqPkg()
	{
	}

	public RelReqPkg(int bitMask, PrideTia.InstanceIdRange idRangeReq, PrideTia.participantValue partValueReq)
	{
		this.bitMask = bitMask;
		this.idRangeReq = idRangeReq;
		this.partValueReq = partValueReq;
	}
}
