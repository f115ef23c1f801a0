/*
 * Serializable, so a parameter list that holds SQL nulls can be serialized together with their
 * type codes.
 */
package PrineVel.PersistentServices;

/**
 * A SQL NULL in a parameter list of PersistentSession.  It carries the framework's
 * type code of the column (0 to 10, mapped to a java.sql.Types value by the session),
 * so that the null can be bound to a prepared statement marker.
 */
public class CxSqlNull implements java.io.Serializable
{
    /**
     * Fixed at construction and not range-checked here, so any code reaches the session as given.
     */
    private final int typeNum;

    /** A null of no stated type (code 0). */
    public CxSqlNull()
    {
        this(0);
    }

    public CxSqlNull(int typeNum)
    {
        this.typeNum = typeNum;
    }

    public int getTypeNum()
    {
        return typeNum;
    }
}
