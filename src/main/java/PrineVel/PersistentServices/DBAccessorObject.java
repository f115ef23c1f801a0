package PrineVel.PersistentServices;

import PrineVel.Exceptions.DBAccessorObjectException;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * DBAccessorObject holds a registered db accessor and the statement prepared for it.
 */
public class DBAccessorObject
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * SQL Select statement
     */
	public static final String SELECT_STRING			= "select";

	/**
	 * SQL CAll statement
	 */
	public static final String CALL_STRING				= "{call";

	/**
	 * Matches the first token of a return-value call written as "? = call ...", where the question
	 * mark stands on its own.
	 */
	public static final String CALL_STRING_WITH_RETURN	= "?";

    /**
     * user registered accessor name
     */
	private String name;

	/**
	 *  db accessor string registered under the name
	 */
	private String accessor;

	/**
	 * handle of prepareStatement associated with the user registered name
	 */
    private PreparedStatement stmtHandle;

    /**
     * isUpdate = true if it is a Update call else false
     */
    private boolean isUpdate = false;

	/**
	 * Set when the first token is select, update, delete or insert; getStmtHandle then uses
	 * prepareStatement.
	 */
	private boolean isStatement = false;

	/**
	 * Set for the call forms; getStmtHandle then uses prepareCall. At most one of the two flags is
	 * true, and when neither is, no statement is ever prepared.
	 */
	private boolean isStoredProc = false;

	/**
	 * connection the statement handle is prepared on
	 */
	private java.sql.Connection conHdl;

	private java.util.Date accessorRegistrationDate = null;

    /**
     * @param  name    user registered name
     * @param  content database accessor string
     * @param  conn    connection the statement gets prepared on
     * @param  regDate registration date of the accessor
      */
    public DBAccessorObject(String name, String content, java.sql.Connection conn, java.util.Date regDate) throws DBAccessorObjectException
    {
        this.name = name;

        this.accessor = content;

        this.conHdl = conn;
        this.stmtHandle = null;

        // Runs before the tokenizing below. Empty or all-whitespace content makes nextToken throw
        // NoSuchElementException here, and null content fails in the StringTokenizer constructor.
        this.isUpdate = isUpdate(content);

        setAccessorRegistrationDate( regDate );

        StringTokenizer tokenize = new StringTokenizer(accessor);

		String keyToken = null;
        keyToken = tokenize.nextToken();

		// Only the first whitespace-delimited token decides, compared case-insensitively. For
		// example, "{ call p}" is classified by its "{" token.
		if(		keyToken.equalsIgnoreCase( SELECT_STRING) ||
				keyToken.equalsIgnoreCase( "update")||
				keyToken.equalsIgnoreCase( "delete")||
				keyToken.equalsIgnoreCase( "insert")
			)
			isStatement = true;
		else if(keyToken.equalsIgnoreCase( CALL_STRING) ||
				keyToken.equalsIgnoreCase( "{")||
				keyToken.equalsIgnoreCase( CALL_STRING_WITH_RETURN)||
				keyToken.equalsIgnoreCase( "?=")
				)
			isStoredProc = true;
    }

    /**
     * Gets chache name
     * @return cache name
     */
    public String getName()
    {
        return name;
    }


    /**
     * Gets chache accessor
     * @return cache accessor
     */
    public String getAccessor()
    {
        return accessor;
    }


    /**
     * Gets chache statement
     * @return cache statement
     */
    public PreparedStatement getStmtHandle()throws SQLException
    {
		// Prepared lazily on first use and then cached, so each object prepares at most once on
		// conHdl unless setStmtHandle resets it.
		if (stmtHandle != null)
			return stmtHandle;

    	if( isStatement)
    	{
	        stmtHandle = conHdl.prepareStatement(accessor);
    	}
    	else if(isStoredProc)
    	{
	        stmtHandle = conHdl.prepareCall(accessor);
    	}
		// other cases return null
        return stmtHandle;
    }


    /**
     * Sets chache statement
     */
    public void setStmtHandle(PreparedStatement stmtHdl)
    {
        // Replaces the cached statement. Passing null makes the next getStmtHandle prepare again.
        stmtHandle = stmtHdl;
    }


    /**
     * Gets update value
     * @return update value
     */
    public boolean isUpdate()
    {
        return isUpdate;
    }

    /**
     * Check the given string to see if it is a Update call or not
     * @param String sql statement to analyze
     * @return boolean true if update call else false
     */
    public static boolean isUpdate(String sqlStmt)
    {
        StringTokenizer tokenizer = new StringTokenizer(sqlStmt);

		String keyToken = null;
        keyToken = tokenizer.nextToken();
        // Anything except a leading select or "{call" counts as an update, including insert and
        // delete and the "{", "?" and "?=" call forms. Example: "? = call p(?)" returns true.
        return( (keyToken != null) &&
                !keyToken.equalsIgnoreCase( SELECT_STRING) && !keyToken.equalsIgnoreCase( CALL_STRING) );
    }

    /**
     * Check to see if this is a stored procedure call
     * @return boolean true if stored procedure call else false
     */
    public boolean isStoredProcedureCall()
    {
        // For "{ call" or "?=" text, the answer depends on whether getStmtHandle has already
        // prepared a CallableStatement, since isCallStatement only recognizes "{call" and "?".
        return ( (this.stmtHandle != null) && (this.stmtHandle instanceof CallableStatement) ) ||
                isCallStatement(this.accessor);
    }

    /**
     * Check the given string to see if it is a stored procedure call
     * @param String sql statement to analyze
     * @return boolean true if stored procedure call else false
     */
    public static boolean isCallStatement(String sqlStmt)
    {
        StringTokenizer tokenizer = new StringTokenizer(sqlStmt);

		String keyToken = null;

        keyToken = tokenizer.nextToken();

        if ( (keyToken != null) &&
            ( keyToken.equalsIgnoreCase( CALL_STRING) || keyToken.equalsIgnoreCase( CALL_STRING_WITH_RETURN )) )
            return true;
        else
            return false;
    }
    public java.util.Date getAccessorRegistrationDate()
    {
        return this.accessorRegistrationDate;
    }
    public void setAccessorRegistrationDate( java.util.Date regDate )
    {
        this.accessorRegistrationDate = regDate;
    }
}
