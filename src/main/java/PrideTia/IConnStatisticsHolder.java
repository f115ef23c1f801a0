/*
 * Holds an IConnStatistics reference in a mutable field so it can be passed as an out or inout
 * parameter, routing stream reads, writes and the TypeCode through IConnStatisticsHelper.
 */
package PrideTia;

/**
 * Holder class for : IConnStatistics
 * 
 * @see PrideTia.IConnStatistics
 */
public final class IConnStatisticsHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until it is set by the constructor or by _read; a null value is written as a null
     * reference.
     */
    public PrideTia.IConnStatistics value;

    public IConnStatisticsHolder()
    {
    }

    public IConnStatisticsHolder(PrideTia.IConnStatistics initial)
    {
        value = initial;
    }


    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IConnStatisticsHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IConnStatisticsHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IConnStatisticsHelper.type();
    }

}
