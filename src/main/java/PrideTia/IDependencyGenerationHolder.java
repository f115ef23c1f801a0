/*
 * Wraps one IDependencyGeneration reference in a mutable value field so it can travel as an out or
 * inout argument; _read, _write and _type delegate to IDependencyGenerationHelper, so its stream
 * rules apply here too.
 */
package PrideTia;

// Holder class for : IDependencyGeneration
public final class IDependencyGenerationHolder implements org.omg.CORBA.portable.Streamable {
  public IDependencyGeneration value;

  public IDependencyGenerationHolder() {
  }

  public IDependencyGenerationHolder(IDependencyGeneration _vis_value) {
    value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = (IDependencyGeneration) IDependencyGenerationHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IDependencyGenerationHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return IDependencyGenerationHelper.type();
  }
}
