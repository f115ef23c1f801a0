package PrineVel.PersistentServices;

/**
 * This is a wrapper class for the authentication information required to connect to a JDBC data store
 */
public class AuthenticationInfo  
{
  static final private String  copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  private String jdbcConnectionName;
  private String userName;
  private String password;

  /**
   * The constructor for the AuthenticationInfo class.  It creates a new instance with the necessary information.
   *
   * @param connectionName     the JDBC connection name to be used when creating a PersistentConnection
   * @param username           the username
   * @param password           the password
   */
  public AuthenticationInfo (String connectionName, String username, String password)
  {
    this.jdbcConnectionName = connectionName;
    this.userName = username;
    this.password = password;
  }
  
  /**
   * This method checks whether the given authentication information matches this instance.
   * Connection name and user name are compared ignoring case; the password is compared exactly.
   *
   * @param authenticationInfo    the authentication information to authenticate
   * @return true if is authenticated
   */

  public boolean authenticate(AuthenticationInfo authenticationInfo)
  {
    // Two null passwords count as a match. If only one side is null, the passwords never match.
    boolean passwordMatch = false;
	// if both are null treat them as matched

    if ((authenticationInfo.password == null) && (this.password == null))
      passwordMatch = true;
    else
    {
      // A null password on the argument alone throws NullPointerException, which is caught below
      // and read as a mismatch. A null password on this instance alone makes equals
      // return false.
      try
      {
        if (authenticationInfo.password.equals(this.password))
          passwordMatch = true;
      }
      catch (NullPointerException x)
      {
        passwordMatch = false;
      }
    }
    // Connection name and user name on the argument must be non-null: a null there throws
    // NullPointerException, because that exception is caught only around the password check.
    return (
      (authenticationInfo.jdbcConnectionName.equalsIgnoreCase(this.jdbcConnectionName))
        && (authenticationInfo.userName.equalsIgnoreCase(this.userName)) && (passwordMatch));
  }

  /**
   *
   * @return the connection name used
   */
  public String getDataStoreName()
  {
    return this.jdbcConnectionName;
  }

  /**
   * this method returns the user name to the authenticated
   *
   * @return the user name
   */
  public String getUserId()
  {
    return this.userName;
  }
  
  /**
   *
   * @return the password used
   */
  public String getPassword()
  {
	return this.password;
  }
  
}
