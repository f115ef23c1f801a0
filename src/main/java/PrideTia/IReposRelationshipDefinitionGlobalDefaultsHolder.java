/*
 * Holds one IReposRelationshipDefinitionGlobalDefaults reference for out and inout arguments.
 * _read, _write and _type hand off to IReposRelationshipDefinitionGlobalDefaultsHelper, so a null
 * value is written as a nil reference.
 */
package PrideTia;

final public class IReposRelationshipDefinitionGlobalDefaultsHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * This is replaced, not updated, by each _read.
   */
  public IReposRelationshipDefinitionGlobalDefaults value;

  public IReposRelationshipDefinitionGlobalDefaultsHolder () {
  }
  public IReposRelationshipDefinitionGlobalDefaultsHolder (IReposRelationshipDefinitionGlobalDefaults _vis_value) {
    this.value = _vis_value;
  }
  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = IReposRelationshipDefinitionGlobalDefaultsHelper.read(input);
  }
  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IReposRelationshipDefinitionGlobalDefaultsHelper.write(output, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IReposRelationshipDefinitionGlobalDefaultsHelper.type();
  }
}
