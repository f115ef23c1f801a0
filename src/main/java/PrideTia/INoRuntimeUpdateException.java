/*
 * Carries an error message and number as an IDL user exception; the helper class marshals the two
 * public fields, and equals compares both of them.
 */
package PrideTia;

public final class INoRuntimeUpdateException extends org.omg.CORBA.UserException {

	/**
	 * The throwable message is just the repository id, and the fields start as null and 0.
	 */
	public INoRuntimeUpdateException() {
		super(INoRuntimeUpdateExceptionHelper.id());
	}

	public INoRuntimeUpdateException(String IerrorMessage, int IerrorNumber) {
		this();
		this.IerrorMessage = IerrorMessage;
		this.IerrorNumber = IerrorNumber;
	}

	public INoRuntimeUpdateException(String _reason, String IerrorMessage, int IerrorNumber) {
		// The exception message becomes the repository id, one space, then the reason. For
		// example, reason "busy" gives "IDL:PrideTia/INoRuntimeUpdateException:1.0 busy".
		super(INoRuntimeUpdateExceptionHelper.id() + " " + _reason);
		this.IerrorMessage = IerrorMessage;
		this.IerrorNumber = IerrorNumber;
	}

	public String toString() {
		StringBuffer _ret = new StringBuffer("exception PrideTia.INoRuntimeUpdateException {");
		_ret.append("\n");
		_ret.append("java.lang.String IerrorMessage=");
		// A null message prints as the bare word null, a non-null one inside double quotes.
		_ret.append((IerrorMessage != null) ? ("\"" + IerrorMessage + "\"") : null);
		_ret.append(",\n");
		_ret.append("int IerrorNumber=");
		_ret.append(IerrorNumber);
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (o instanceof INoRuntimeUpdateException) {
			INoRuntimeUpdateException obj = (INoRuntimeUpdateException) o;
			boolean res = true;
			// Messages match when both are null or equal by equals; only then are the numbers
			// compared.
			res = (this.IerrorMessage == obj.IerrorMessage)
					|| ((this.IerrorMessage != null) && (obj.IerrorMessage != null)
							&& (this.IerrorMessage.equals(obj.IerrorMessage)));
			if (res)
				res = this.IerrorNumber == obj.IerrorNumber;
			return res;
		}
		return false;
	}

	/**
	 * Public and mutable so the helper can fill it in after the no-argument constructor.
	 */
	public String IerrorMessage;

	public int IerrorNumber;
}
