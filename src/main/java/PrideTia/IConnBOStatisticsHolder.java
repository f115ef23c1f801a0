/*
 * Carries an IConnBOStatistics reference for out and inout parameters: _read and _write move the
 * public value field through IConnBOStatisticsHelper, and _type returns the helper's cached
 * TypeCode.
 */
package PrideTia;

/**
 * Standard holder class provided for interface {@link IConnBOStatistics}.
 */
public final class IConnBOStatisticsHolder implements org.omg.CORBA.portable.Streamable {

	public PrideTia.IConnBOStatistics value;

	public IConnBOStatisticsHolder() {
	}

	public IConnBOStatisticsHolder(PrideTia.IConnBOStatistics initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) { 
		value = IConnBOStatisticsHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) { 
		IConnBOStatisticsHelper.write(output,value);
	}

	public org.omg.CORBA.TypeCode _type() { 
		return IConnBOStatisticsHelper.type();
	}
}
