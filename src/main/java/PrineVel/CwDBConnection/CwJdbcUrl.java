package PrineVel.CwDBConnection;

import PrineVel.CxContext;

import java.util.StringTokenizer;

/**
 * CwJdbcUrl.java - JDBC URL
 **/
public class CwJdbcUrl {
    
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    // Attributes
    private String mJdbcUrl = "";
	private String mDBtype  = "";
	private String mHost    = "";
	private String mPort    = "";
	private String mDBName  = "";
    
    private final static String DB2_START                    = "jdbc:db2";
    private final static String MSSQL_START                  = "jdbc:ibm-valredor:sqlserver";
    private final static String ORACLE_DATADIRECT_START      = "jdbc:ibm-valredor:oracle";   
    private final static String ORACLE_THIN_START            = "jdbc:oracle:thin";    
    
    // DB types returned by getDBType():    
	//    "db2"          : JDBC URL is for a DB2 UDB database
    //    "sqlserver"    : JDBC URL is for Datadirect MSS Serverdatabase
    //    "oracledd"     : JDBC URL is for Datadirect Oracle Server database 
    //    "oraclethin"   : JDBC URL is for standard Oracle Thin Server database
    //    ""             : JDBC URL string is not recognized 
    //                    (getHost(), getDBName() will return empty strings)
    private final static String DB2_TYPE					  = "db2";     
    private final static String MSSQL_TYPE				  = "sqlserver";
    private final static String ORACLE_DATADIRECT_TYPE		  = "oracledd";
    private final static String ORACLE_THIN_TYPE			  = "oraclethin";
    

    /**
     * Initializes an CwJdbcUrl object.
     *
     * @param JdbcUrl jdbcUrl 
     */
    public CwJdbcUrl(String JdbcUrl)
    {
        mJdbcUrl = JdbcUrl;        
        // Parsing never throws out of the constructor; any part that fails to parse keeps whatever
        // value it had reached, at least "".
        parseUrl();
    }
    
    
    
    /**
     * Returns the dbtype
     *
     * @return String, dbtype
     */
    public String getDBType()
    {
        return mDBtype;
    }    
  

    /**
     * Returns the host
     *
     * @return String, host
     */
    public String getHost()
    {
        return mHost;
    }
 
 
    
    /**
     * Returns the dbname
     *
     * @return String, dbname
     */
    public String getDBName()
    {
        return mDBName;
    }


    /**
     * Parses the host and dbname from the jdbc url.
     *
     */
    private void parseUrl()
    {
        try
        {            
            // DB2:
            //     jdbc:db2:<dbname>   
            if(mJdbcUrl.startsWith(DB2_START)) 
            {                
                // The type is set before the substring, so "jdbc:db2" with nothing after it still
                // reports "db2" with an empty name after the caught exception.
                mDBtype = DB2_TYPE;                
                // Skips the prefix plus one separator: "jdbc:db2:SAMPLE" yields "SAMPLE".
                mDBName = mJdbcUrl.substring(DB2_START.length()+1);                                 
            }

            // DataDirect SQLServer 
            //    jdbc:ibm-valredor:sqlserver://<host>:nnnn;
            //	  DatabaseName=mydbname;
            //    User=xxxxxx;Password=yyyyyy;
            //    [Additional Properties=<data>]
            //
            // Required Properties
            // <host>        "Server name"
            // Port Number   "Port number (nnnn)"
            // 
            // Optional Properties
            // DatabaseName="MyDatabase"
            else if(mJdbcUrl.startsWith(MSSQL_START))
            {                
                StringTokenizer tokenizer = new StringTokenizer(mJdbcUrl.substring(MSSQL_START.length()+1), ":");
                mDBtype = MSSQL_TYPE;
                mHost  = tokenizer.nextToken();                                    // extract host;
                // Drops the leading "//", leaving "dbhost".
                mHost  = mHost.substring(2);                                       // remove //
                // Passing ":;" switches the tokenizer's delimiters for all later tokens, so the
                // remaining properties split on ';' as well.
                mPort  = tokenizer.nextToken(":;");                                // extract port number
                // The first token containing "DatabaseName=" wins; without one the name stays
                // empty.
                while (tokenizer.hasMoreElements()){                               // extract DatabaseName
                    String strDBMS = tokenizer.nextToken(); 
                    int nIndex     = strDBMS.indexOf("DatabaseName=");
                    if(nIndex != -1) {
                        mDBName = strDBMS.substring(nIndex+"DatabaseName=".length());
                        break;
                    }
                }
            }
            // DataDirect ORACLE Server  
            //    jdbc:ibm-valredor:oracle://<host>:nnnn; 
            //    [SID=<databasename>]; 
            //    User=<username>; 
            //    Password=<password>; 
            //    [see additional properties]
            //
            // Required Properties
            // <host>          "Server name"
            // Port Number     "Port number (nnnn)"
            //
            // Optional Properties
            // SID            "SID"
            //       

            else if(mJdbcUrl.startsWith(ORACLE_DATADIRECT_START))
            {               
                StringTokenizer tokenizer = new StringTokenizer(mJdbcUrl.substring(ORACLE_DATADIRECT_START.length()+1), ":");
                mDBtype = ORACLE_DATADIRECT_TYPE; 
                mHost  = tokenizer.nextToken();                                    // extract host;
                mHost  = mHost.substring(2);                                       // remove //
                mPort  = tokenizer.nextToken(":;");                                // extract port number
                while (tokenizer.hasMoreElements()){                               // extract SID
                    String strDBMS = tokenizer.nextToken();
                    int nIndex = strDBMS.indexOf("SID=");
                    if(nIndex != -1) {
                        mDBName = strDBMS.substring(nIndex+"SID=".length());
                        break;
                    }
                }
            }
            
            // Thin JDBC Server  
            //    jdbc:oracle:thin:@<host>:nnnn:<dbname>
            // Required Properties
            // <host>          "Server name"
            // Port Number     "Port number (nnnn)"
            // <dbname>        "databasename"            
            else if(mJdbcUrl.startsWith(ORACLE_THIN_START))
            {                
                // Example "jdbc:oracle:thin:@dbhost:1521:ORCL" leaves "@dbhost:1521:ORCL", split
                // on ':' only.
                StringTokenizer tokenizer = new StringTokenizer(mJdbcUrl.substring(ORACLE_THIN_START.length()+1), ":");
                mDBtype = ORACLE_THIN_TYPE;
                mHost = tokenizer.nextToken();                                                                                                                                           // extract host;
                mHost = mHost.substring(1);                                                                                                                                                // skip "@" char
                mPort = tokenizer.nextToken();                                                                                                                                             // extract port number
                // A missing host, port or name token throws NoSuchElementException; the catch logs
                // it and keeps the fields already set.
                mDBName = tokenizer.nextToken();                                                                                                                                           // extract dbname;             
            }
        }
        catch(Exception e)
        {               
            // A null URL throws here as well, leaving every part as "".
            CxContext.log.logMsg(e.toString());
        }
    }
}
