/*
 * Carries a String array for out and inout SQLResults parameters, delegating its stream reads,
 * writes and TypeCode to SQLResultsHelper.
 */
package GalnoBex;

final public class SQLResultsHolder implements org.omg.CORBA.portable.Streamable {
	public String value[];

	public SQLResultsHolder() {
	}

	public SQLResultsHolder(String[] initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = (GalnoBex.SQLResultsHelper.read(i));
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		GalnoBex.SQLResultsHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return GalnoBex.SQLResultsHelper.type();
	}
}
