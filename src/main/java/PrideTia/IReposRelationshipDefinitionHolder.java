/*
 * Holds one IReposRelationshipDefinition reference for out and inout arguments. Reading, writing
 * and the type code are delegated to IReposRelationshipDefinitionHelper, so a null value goes out
 * as a nil reference.
 */
package PrideTia;

final public class IReposRelationshipDefinitionHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Each _read overwrites this with the reference decoded from the stream.
   */
  public IReposRelationshipDefinition value;

  public IReposRelationshipDefinitionHolder () {
  }
  public IReposRelationshipDefinitionHolder (IReposRelationshipDefinition _vis_value) {
    this.value = _vis_value;
  }
  public void _read(org.omg.CORBA.portable.InputStream input) {
    value = IReposRelationshipDefinitionHelper.read(input);
  }
  public void _write(org.omg.CORBA.portable.OutputStream output) {
    IReposRelationshipDefinitionHelper.write(output, value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return IReposRelationshipDefinitionHelper.type();
  }
}
