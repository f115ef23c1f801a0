/*
 * Holder for a transaction-state reference used as an out or inout parameter; its stream and
 * TypeCode methods all delegate to the matching helper.
 */
package PrideTia;

public final class ITransactionStateHolder implements org.omg.CORBA.portable.Streamable
{
  public ITransactionState value = null;

  public ITransactionStateHolder ()
  {
  }

  public ITransactionStateHolder (ITransactionState initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ITransactionStateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ITransactionStateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ITransactionStateHelper.type ();
  }

}
