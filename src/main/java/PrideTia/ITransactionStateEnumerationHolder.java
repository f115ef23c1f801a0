/*
 * Mutable holder that carries a transaction-state enumeration reference for out and inout
 * parameters; _read, _write and _type all delegate to the matching helper, so a null value is
 * marshalled as a null reference.
 */
package PrideTia;

public final class ITransactionStateEnumerationHolder implements org.omg.CORBA.portable.Streamable
{
  public ITransactionStateEnumeration value = null;

  public ITransactionStateEnumerationHolder ()
  {
  }

  public ITransactionStateEnumerationHolder (ITransactionStateEnumeration initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ITransactionStateEnumerationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ITransactionStateEnumerationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ITransactionStateEnumerationHelper.type ();
  }

}
