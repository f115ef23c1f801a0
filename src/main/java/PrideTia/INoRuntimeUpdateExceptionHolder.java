package PrideTia;

/**
 * Wraps one exception value as a Streamable so the helper can put it into and take it out of an
 * Any; reading, writing and the TypeCode all go to the helper.
 */
public final class INoRuntimeUpdateExceptionHolder implements org.omg.CORBA.portable.Streamable {

	public INoRuntimeUpdateExceptionHolder() {
	}

	public INoRuntimeUpdateExceptionHolder(INoRuntimeUpdateException value) {
		this.value = value;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = INoRuntimeUpdateExceptionHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		INoRuntimeUpdateExceptionHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return INoRuntimeUpdateExceptionHelper.type();
	}

	public INoRuntimeUpdateException value;
}
