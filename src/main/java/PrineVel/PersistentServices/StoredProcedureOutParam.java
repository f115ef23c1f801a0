/*
 * The index and type name are fixed at construction; the value is the only mutable part and is
 * filled in after the procedure call.
 */
package PrineVel.PersistentServices;

/**
 * An output parameter of a stored procedure: its one-based marker index and its SQL
 * type name (for example "INTEGER" or "VARCHAR2"), and, after the call, its value.
 */
public class StoredProcedureOutParam
{
    private final int parameterIndex;
    private final String dataType;
    /**
     * Null until setValue is called, which a reader cannot tell apart from a value set to null.
     */
    private Object value;

    /**
     * Neither the index nor the type name is checked here.
     */
    public StoredProcedureOutParam(int parameterIndex, String dataType)
    {
        this.parameterIndex = parameterIndex;
        this.dataType = dataType;
    }

    public int getParameterIndex()
    {
        return parameterIndex;
    }

    public String getDataType()
    {
        return dataType;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
