/*
 * Drives the repository session's runtime entity configuration calls with hand-built XML. The
 * calls query, validate, insert, update and delete a user connection pool named JTS_POOL_NAME, and
 * each step returns SUCCESS or an ERROR string. openReposSession must run first: it reads the
 * repository URL, user and password into fields and opens the session that the other methods use,
 * and closeReposSession releases it. The negative tests pass only when the server throws an
 * ICwServerException with an expected error number; any other exception is printed and reported as
 * ERROR. Passwords are masked before any request is echoed to the console.
 */
package Zenlalor.CwDBConnection;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;

import PrideTia.ICwServerException;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

public class CwDBConnectionConfigTests
{
   public final static String copyrights1 = "Licensed Material - Property of IBM " +
   "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
   "(C) Copyright IBM Corp. 1997-2002 - "+
   "All Rights Reserved. US Government Users Restricted Rights - "+
   "Use, duplication or"+
   "disclosure restricted by GSA ADP Schedule "+
   "Contract with IBM Corp.";
   
   public final static String copyrights = "Licensed Material - Property of IBM " +
   "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, "+
   "5724-C10. (C) Copyright IBM Corp. 1997-2002 - "+
   "All Rights Reserved. US Government Users Restricted Rights - "+
   "Use, duplication or"+
   "disclosure restricted by GSA ADP Schedule "+
   "Contract with IBM Corp.";
   
   public final static String JTS_POOL_NAME = "JTS_POOL";
   
   private final static String SUCCESS = "SUCCESS";
   
   private final static String ERR0R = "ERROR";
   private final static String ERR0R_EMPTY_RESPONSE = "ERROR: Null query response";
   /**
    * Appended to the real password to make the credentials wrong, so that the server is expected
    * to reject them with ERROR_DB_URL_INCORRECT.
    */
   private final static String PASSWORD_NOISE_STRING = "#^@?!";
   private final static String CW_DBCONNECTION_DIR = "Zenlalor\\CwDBConnection\\";
   
   /**
    * Error numbers that the negative tests compare against ICwServerException.IerrorNumber.
    */
   private final static int ERROR_ENTITY_NOT_FOUND = 2102;
   private final static int ERROR_DB_URL_INCORRECT = 37025;
   
   /**
    * XML_LIST asks for the whole user connection cache, while XML_QUERY asks only for the pool
    * named JTS_POOL_NAME.
    */
   private final static String XML_LIST =
   "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
   "<RuntimeEntitiesQuery>\n"+
   "  <UserConnectionCacheQuery/>\n"+
   "</RuntimeEntitiesQuery>";
   
   private final static String XML_QUERY =
   "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
   "<RuntimeEntitiesQuery>\n"+
   "  <UserConnectionPoolQuery name=\""+JTS_POOL_NAME+"\"/>\n"+
   "</RuntimeEntitiesQuery>";
   
   private final static String XML_DELETE =
   "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
   "<RuntimeEntities>\n"+
   "  <UserConnectionCache>\n"+
   "    <UserConnection>\n"+
   "      <UserConnectionPool name=\""+JTS_POOL_NAME+"\"/>\n"+
   "    </UserConnection>\n"+
   "  </UserConnectionCache>\n"+
   "</RuntimeEntities>";


  private final static String SUBSYS_REPOSITORY = "REPOSITORY";
  private final static String ATTR_DATA_SOURCE_NAME = "DATA_SOURCE_NAME";
  private final static String ATTR_USER_NAME = "USER_NAME";
  private final static String ATTR_PASSWORD = "PASSWORD";

  /**
   * Filled by openReposSession from the REPOSITORY section of the server configuration and placed
   * verbatim into the request XML, so characters such as < or & in them are not escaped.
   */
  private String m_databaseURL;
  private String m_username;
  private String m_password;
  
  IReposSession m_reposSession;
  
  public  String openReposSession() 
  {
    try
    {
      m_databaseURL = CxContext.config.getAttrValue(SUBSYS_REPOSITORY,ATTR_DATA_SOURCE_NAME);
      m_username = CxContext.config.getAttrValue(SUBSYS_REPOSITORY,ATTR_USER_NAME);
      m_password = CxContext.config.getAttrValue(SUBSYS_REPOSITORY,ATTR_PASSWORD);
      
      // Success requires only a non-null session, and the three config values may still be null
      // here. Each method that embeds them checks them before building a request.
      m_reposSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
      
      if (m_reposSession != null)  return SUCCESS;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return ERR0R;
  }        
  
  public String queryDatabaseURL() 
  {
    try
    {
      // Any missing value stops the method before anything is sent, so a null never ends up inside
      // the XML as the text null.
      if (m_reposSession == null || m_databaseURL == null ||
          m_username == null || m_password == null)
      {  
        return ERR0R; 
      }

      // This validate request carries the real credentials. A null reply counts as its own error;
      // otherwise the returned document is echoed line by line.
      String input =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
        "<RuntimeEntitiesQuery>\n"+
        "  <DatabaseURLQuery request=\"validate\">\n"+
        "    <ConnectionConfig>\n"+
        "      <JdbcUrl>"  +m_databaseURL+"</JdbcUrl>\n" +
        "      <Username>"   +  m_username+"</Username>\n" +
        "      <Password>"   +  m_password+"</Password>\n" +
        "    </ConnectionConfig>\n" +
        "  </DatabaseURLQuery>\n" +
        "</RuntimeEntitiesQuery>";

      System.out.println("\nqueryDatabaseURL:\n"+maskPassword(input));
			String docConfig = ((IReposSessionOperations)m_reposSession).IgetRuntimeEntityConfig(input);   
     
      if ( docConfig == null)  return ERR0R_EMPTY_RESPONSE;
      
      printResult("\nvalidateConnectionPoolConfig result:\n", docConfig);
    
      return SUCCESS;      
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
    return ERR0R;
  }
  
  public String queryDatabaseURLNegative() 
  {
    try
    {
      if (m_reposSession == null || m_databaseURL == null ||
          m_username == null || m_password == null)
      {  
        return ERR0R; 
      }

      String input =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
        "<RuntimeEntitiesQuery>\n"+
        "  <DatabaseURLQuery request=\"validate\">\n"+
        "    <ConnectionConfig>\n"+
        "      <JdbcUrl>"  +m_databaseURL+"</JdbcUrl>\n" +
        "      <Username>"   +  m_username+"</Username>\n" +
        "      <Password>"   +  m_password+PASSWORD_NOISE_STRING+"</Password>\n" +
        "    </ConnectionConfig>\n" +
        "  </DatabaseURLQuery>\n" +
        "</RuntimeEntitiesQuery>";

      System.out.println("\nqueryDatabaseURLNegative:\n"+maskPassword(input));
			  
			// Only a rejection with ERROR_DB_URL_INCORRECT counts as a pass. If the call returns
			// normally, the method falls through to ERROR. A server error with any other number is
			// rethrown to the outer catch, printed and also reported as ERROR.
			try {
			((IReposSessionOperations)m_reposSession).IgetRuntimeEntityConfig(input);   						
			}
			catch(ICwServerException e)
			{
			  if (e.IerrorNumber == ERROR_DB_URL_INCORRECT) return SUCCESS;
			  else  throw e;
			}
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ERR0R;
  }
    
  public String getConnectionPoolConfig() 
  {
    try
    {
      if (m_reposSession == null)  return ERR0R; 
      
      System.out.println("\ngetConnectionPoolConfig:\n"+XML_LIST);

			String docConfig = ((IReposSessionOperations)m_reposSession).IgetRuntimeEntityConfig(XML_LIST);
      
      if ( docConfig == null)  return ERR0R_EMPTY_RESPONSE;
      
      printResult("\ngetConnectionPoolConfig result:\n", docConfig);
    }
    catch (Exception e) 
    {
      e.printStackTrace();
      return ERR0R;
    }
    return SUCCESS;
  }
  
  public String queryConnectionPoolConfig() 
  {
    try
    {
      if (m_reposSession == null)  return ERR0R; 
      
      System.out.println("\nqueryConnectionPoolConfig:\n"+XML_QUERY);
     
			String docConfig = ((IReposSessionOperations)m_reposSession).IgetRuntimeEntityConfig(XML_QUERY);
      
      if ( docConfig == null)  return ERR0R_EMPTY_RESPONSE;
      
      printResult("\nqueryConnectionPoolConfig result:\n", docConfig);
    
    }
    catch (Exception e) 
    {
      e.printStackTrace();
      return ERR0R;
    }
    return SUCCESS;
  }
  
  public String queryConnectionPoolConfigNegative() 
  {
    try
    {
      if (m_reposSession == null)  return ERR0R; 
      System.out.println("\nqueryConnectionPoolConfigNegative:\n"+XML_QUERY);
      // Passes only when the server reports ERROR_ENTITY_NOT_FOUND for the queried pool. A normal
      // reply falls through to the final ERROR, and any other server error is rethrown and
      // reported as ERROR.
      try{
				((IReposSessionOperations)m_reposSession).IgetRuntimeEntityConfig(XML_QUERY);
			}
			catch(ICwServerException e)
			{
			  if (e.IerrorNumber == ERROR_ENTITY_NOT_FOUND) return SUCCESS;
			  else  throw e;
			}
    }
    catch (Exception e) 
    {
      e.printStackTrace();
      return ERR0R;
    }
      
    return ERR0R;
  }
  
  public String insertConnectionPoolConfig() 
  {
    try
    {
      if (m_reposSession == null || m_databaseURL == null ||
          m_username == null || m_password == null)
      {  
        return ERR0R; 
      }

      // The insert carries the noisy password, so the expected outcome is the server refusing it
      // with ERROR_DB_URL_INCORRECT. An insert that succeeds returns ERROR.
      String input =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
        "<RuntimeEntities>\n"+
        "  <UserConnectionCache>\n"+
        "    <UserConnection name=\"ABC\" maxAllocation=\"5\">\n"+
        "      <ConnectionConfig>\n"+
        "        <JdbcUrl>"  +m_databaseURL+"</JdbcUrl>\n" +
        "        <Username>"   +  m_username+"</Username>\n" +
        "        <Password>"   +  m_password+PASSWORD_NOISE_STRING+"</Password>\n" +
        "      </ConnectionConfig>\n"+
        "      <UserConnectionPool name=\""+JTS_POOL_NAME+"\" minAllocation=\"1\"/>\n" +
        "    </UserConnection>\n"+
        "  </UserConnectionCache>\n"+
        "</RuntimeEntities>";

      System.out.println("\ninsertConnectionPoolConfig:\n"+maskPassword(input));
 			try
			{
      ((IReposSessionOperations)m_reposSession).IsetRuntimeEntityConfig("insert", input);
			}
			catch(ICwServerException e)
			{
			  if (e.IerrorNumber == ERROR_DB_URL_INCORRECT) return SUCCESS;
			  else  throw e;
			}      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return ERR0R;
  }
  
  public String updateConnectionPoolConfig() 
  {
    try
    {
      if (m_reposSession == null || m_databaseURL == null ||
          m_username == null || m_password == null)
      {  
        return ERR0R; 
      }

      // Targets the same entity, name ABC, as the insert, but with the real password and larger
      // limits: maxAllocation goes from 5 to 10 and minAllocation from 1 to 3. Here success means
      // the call returns without throwing.
      String input =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
        "<RuntimeEntities>\n"+
        "  <UserConnectionCache>\n"+
        "    <UserConnection  name=\"ABC\" maxAllocation=\"10\">\n"+
        "      <ConnectionConfig>\n"+
        "        <JdbcUrl>"  +m_databaseURL+"</JdbcUrl>\n" +
        "        <Username>"   +  m_username+"</Username>\n" +
        "        <Password>"   +  m_password+"</Password>\n" +
        "      </ConnectionConfig>\n"+
        "      <UserConnectionPool name=\""+JTS_POOL_NAME+"\" minAllocation=\"3\"/>\n" +
        "    </UserConnection>\n"+
        "  </UserConnectionCache>\n"+
        "</RuntimeEntities>";

      System.out.println("\nupdateConnectionPoolConfig:\n"+maskPassword(input));
    ((IReposSessionOperations)m_reposSession).IsetRuntimeEntityConfig("update", input);                     
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return ERR0R;
    }
    
    return SUCCESS;
  }
  
  public String deleteConnectionPoolConfig() 
  {   
    try
    { 
      // There is no session check here. With a null session the cast call throws a
      // NullPointerException, which the catch reports as ERROR.
      System.out.println("\ndeleteConnectionPoolConfig:\n"+XML_DELETE);
	    ((IReposSessionOperations)m_reposSession).IsetRuntimeEntityConfig("delete", XML_DELETE);    
	  }
    catch (Exception e) 
    {
      e.printStackTrace();
      return ERR0R;
    }
    return SUCCESS;
  }
  
  public String closeReposSession()
  {
    try 
    {
      // Clearing the field makes a second close a no-op that still returns SUCCESS. It also makes
      // the other methods return ERROR until the session is reopened.
      if (m_reposSession != null) 
      {
        ((IReposSessionOperations)m_reposSession).Iclose();
        m_reposSession = null;
      }
    }
    catch (Exception e) 
    {
      e.printStackTrace();
      return ERR0R;
    }
    
    return SUCCESS;
  }
  
  // Hides the repository password in text that is printed to the console
  private String maskPassword(String text)
  {
    // The guard matters because String.replace with an empty target would insert the mask between
    // every character. For example, with password pw1 the line <Password>pw1#^@?!</Password>
    // prints as <Password>****#^@?!</Password>.
    if (m_password == null || m_password.length() == 0)  return text;
    return text.replace(m_password, "****");
  }
  
  private void printResult(String desc, String content) throws IOException 
  {
    System.out.print(desc);
    
    // Reading line by line and printing each line with println rewrites the server's line endings
    // to the platform's own.
    LineNumberReader reader = new LineNumberReader( new StringReader(content));
    String lineRead = reader.readLine();
    
    while (lineRead != null) 
    {
      System.out.println(lineRead);
      lineRead = reader.readLine();
    }
  }
}
