/*
 * Holds an IModelScenario reference in a mutable public field, so it can be passed as an out or
 * inout parameter. Reading, writing and the type code are delegated to IModelScenarioHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IModelScenarioHolder implements Streamable
{

    // Instance variables

    public IModelScenario value;

    // Constructor

    public IModelScenarioHolder() { }
    public IModelScenarioHolder(IModelScenario _vis_value) {
        value = _vis_value;
    }

    // Read/write/type methods

    public void _read(InputStream input) {
        // Replaces the current value with the reference narrowed from the stream, or with null if
        // the stream carries nil.
        value = IModelScenarioHelper.read(input);
    }

    public void _write(OutputStream output) {
        IModelScenarioHelper.write(output, value);
    }

    public TypeCode _type() {
        return IModelScenarioHelper.type();
    }

}
