/*
 * Carries an IScenarioStateEnumeration reference as an out or inout argument. _read and _write
 * hand the marshalling to IScenarioStateEnumerationHelper, whose write accepts a null value.
 */
package PrideTia;

public final class IScenarioStateEnumerationHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IScenarioStateEnumeration value;

  public IScenarioStateEnumerationHolder()
  {
  }

  public IScenarioStateEnumerationHolder(PrideTia.IScenarioStateEnumeration initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = PrideTia.IScenarioStateEnumerationHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IScenarioStateEnumerationHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return PrideTia.IScenarioStateEnumerationHelper.type();
  }
}
