/*
 * Wraps an array of IReposRelationshipDefinition references in a Streamable so it can be passed as
 * an out or inout argument; reading, writing and the type code all go through
 * IReposRelationshipDefinitionArrayHelper.
 */
package PrideTia;

final public class IReposRelationshipDefinitionArrayHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * This is null after the no-argument constructor, and each _read replaces the whole array rather
   * than filling it.
   */
  public IReposRelationshipDefinition[] value;

  public IReposRelationshipDefinitionArrayHolder () {
  }
  public IReposRelationshipDefinitionArrayHolder (IReposRelationshipDefinition[] _vis_value) {
    this.value = _vis_value;
  }
  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = IReposRelationshipDefinitionArrayHelper.read(input);
  }
  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IReposRelationshipDefinitionArrayHelper.write(output, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IReposRelationshipDefinitionArrayHelper.type();
  }
}
