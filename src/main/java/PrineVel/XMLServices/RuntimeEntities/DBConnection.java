/*
 * Reads and writes a document describing one database connection and its pools. Reading takes the
 * header's name, version and install ID, then the databaseConfig URL, login, maximum connection
 * count, and password with its encrypted flag. It builds a new CwDBUserConnection from these and
 * adds each pool element with its minimum. Writing emits the same structure from the held
 * connection, or nothing if there is none. Version and install ID start at defaults and are
 * replaced by the values read.
 */
package PrineVel.XMLServices.RuntimeEntities;

import PrineVel.CwDBConnection.CwDBUserConnection;
import PrineVel.CwDBConnection.CwDBUserConnectionPool;
import PrineVel.CxConfigException;
import PrineVel.dom.DOMException;
import PrineVel.dom.DocHandlerBase;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class reads and writes DBConnection configurations.
 */
public class DBConnection extends DocHandlerBase
   implements RuntimeEntitiesConstants
{
   private static final String copyright =
      "\n\nLicensed Materials - Property of Acme Systems\n5724-C10, 5724-E30, 5724-D17\n(C) Copyright Acme Systems 1997, 2003. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

   // Define the DBConnection document type, URI, and schema location
   public static final String DB_DOC_TYPE        = "DBConnection";
   public static final String DB_DOC_URI         = "http://www.ibm.com/websphere/valredor/2002/ComponentSchemas";
   public static final String DB_SCHEMA_LOCATION = DB_DOC_URI + " file:DBConnection.xsd";

   private static final String XS_HEADER             = "header";
   private static final String XS_VERSION            = "version";
   private static final String XS_INSTALL_ID         = "installID";
   private static final String XS_DB_CONFIG          = "databaseConfig";
   private static final String XS_DB_JDBC_URL        = "jdbcUrl";
   private static final String XS_DB_USERNAME        = "login";
   /**
    * The username is stored under the element name login.
    */
   private static final String XS_DB_PASSWORD        = "password";
   private static final String XS_DB_ENCRYPTED       = "encrypted";
   private static final String XS_DB_POOL            = "pool";
   private static final String XS_DB_MIN_CONNS       = "minConnections";
   private static final String XS_DB_MAX_CONNS       = "maxConnections";

   private static final String DB_NS_PREFIX             = "cw";
   private static final String DB_DEFAULT_VERSION       = "1.0.0";
   private static final String DB_DEFAULT_INSTALL_ID    = "";
   /**
    * Written as the maxConnections value when the connection has no limit.
    */
   private static final String DB_UNLIMITED_MAX_ALLOCATION = "";

   private String m_version = DB_DEFAULT_VERSION;
   private String m_installID = DB_DEFAULT_INSTALL_ID;
   private boolean m_encrypted;
   private CwDBUserConnection m_connection;

   public DBConnection()
   {
      super(DB_DOC_TYPE, DB_DOC_URI, DB_SCHEMA_LOCATION);
      // Uses the cw namespace prefix and turns off validation for this document type.
      super.setNamespacePrefix(DB_NS_PREFIX);
      super.setValidationSupport(false);
   }

   /**
    * Wraps an existing connection for writing; version, install ID and encrypted flag keep their
    * defaults until set.
    */
   public DBConnection(CwDBUserConnection connection)
   {
      this();
      m_connection = connection;
   }

   public CwDBUserConnection getUserConnection()
   {
      return m_connection;
   }

   protected void readContent(Element root, Namespace ns) throws DOMException
   {
      // header, databaseConfig and its password child are used without null checks, so the
      // document must contain them.
      Element header      = root.getChild(XS_HEADER, ns);
      String  connName         = header.getChildText("name", ns);
      m_version                = header.getChildText(XS_VERSION, ns);
      m_installID              = header.getChildText(XS_INSTALL_ID, ns);
      Element config      = root.getChild(XS_DB_CONFIG, ns);
      String  jdbcUrl          = config.getChildText(XS_DB_JDBC_URL, ns);
      String  username         = config.getChildText(XS_DB_USERNAME, ns);

      int maxAllocation = config.getAttributeIntValue(XS_DB_MAX_CONNS);
      // A zero maximum means unlimited and is stored as Integer.MAX_VALUE, the same convention the
      // cache reader uses.
      if (maxAllocation == 0)
      {
         maxAllocation = Integer.MAX_VALUE;
      }

      Element pw      = config.getChild(XS_DB_PASSWORD, ns);
      String  password = pw.getText();
      // The password text is passed to the connection as read; the encrypted flag is only kept
      // here so it can be written back.
      m_encrypted = pw.getAttributeBooleanValue(XS_DB_ENCRYPTED);

      try
      {
         // A new connection replaces any held before, and configuration errors are rethrown as
         // DOMException.
         m_connection = new CwDBUserConnection(connName, jdbcUrl, username, password);
         m_connection.setMaxAllocation(maxAllocation);
      }
      catch (CxConfigException e)
      {
         throw new DOMException(e.getExceptionObject());
      }

      // Pool elements are direct children of the root, not of databaseConfig.
      List    x = root.getChildren(XS_DB_POOL, ns);
      Iterator it = x.iterator();
      while (it.hasNext())
      {
         Element p = (Element) it.next();
         String poolName = p.getAttributeValue("name");
         int minAllocation = p.getAttributeIntValue(XS_DB_MIN_CONNS);
         // Pools are added with name and minimum only; this format has no in-use flag.
         m_connection.add(poolName, minAllocation);
      }
   }

   protected void writeContent(Element root, Namespace ns) throws DOMException
   {
      // Without a connection nothing is written under the root.
      if (m_connection == null)
      {
         return;
      }

      Element header = root.createElement(XS_HEADER, ns);
      header.addSimpleContent("name",  ns, m_connection.getConnectionName());
      header.addSimpleContent(XS_VERSION,   ns, m_version);
      header.addSimpleContent(XS_INSTALL_ID,   ns, m_installID);
      root.addContent(header);

      Element config = root.createElement(XS_DB_CONFIG, ns);
      config.addSimpleContent(XS_DB_JDBC_URL,    ns, m_connection.getJdbcUrl());
      config.addSimpleContent(XS_DB_USERNAME,    ns, m_connection.getUsername());

      int maxAllocation = m_connection.getMaxAllocation();
      // Integer.MAX_VALUE is written as the unlimited marker instead of its numeric value; any
      // other limit, such as 10, is written as the number.
      if (maxAllocation == Integer.MAX_VALUE)
      {
         config.setAttribute(XS_DB_MAX_CONNS, DB_UNLIMITED_MAX_ALLOCATION);
      }
      else
      {
         config.setAttribute(XS_DB_MAX_CONNS, m_connection.getMaxAllocation());
      }
      root.addContent(config);

      // The password is appended to databaseConfig after the URL and login, and the returned
      // element carries the encrypted flag.
      Element password =
         config.addSimpleContent(XS_DB_PASSWORD, ns, m_connection.getPassword());
      password.setAttribute(XS_DB_ENCRYPTED, m_encrypted);

      Set    poolNames = m_connection.getPoolNames();
      Iterator it      = poolNames.iterator();
      while (it.hasNext())
      {
         String   poolName = (String) it.next();
         CwDBUserConnectionPool connPool = m_connection.getPool(poolName);
         // Each pool is an empty element whose data sits in attributes; unlike the cache writer,
         // this one writes the minimum even when it is zero.
         Element pool     = root.addSimpleContent(XS_DB_POOL, ns, "");
         pool.setAttribute("name", poolName);
         pool.setAttribute(XS_DB_MIN_CONNS, connPool.getMinAllocation());
      }
   }

   public String getVersion()
   {
      return m_version;
   }

   public void setVersion(String version)
   {
      m_version = version;
   }

   public String getInstallID()
   {
      return m_installID;
   }

   public void setInstallID(String installID)
   {
      m_installID = installID;
   }

   public boolean getPasswordEncrypted()
   {
      return m_encrypted;
   }

   public void setPasswordEncrypted(boolean encrypted)
   {
      m_encrypted = encrypted;
   }
}
