/*
 * Parses a query document about the connection cache and records what was asked. A
 * UserConnectionCacheQuery element sets a query-all flag, and pool-specific queries are then not
 * read. Otherwise the name of each UserConnectionPoolQuery becomes a pool query. Separately, each
 * ConnectionConfig inside a DatabaseURLQuery element is turned into a login to check. The getters
 * expose these results after reading.
 */
package PrineVel.XMLServices.RuntimeEntities;

import PrineVel.CwDBConnection.CwDBConnectionLogin;
import PrineVel.dom.DOMException;
import PrineVel.dom.DocHandlerBase;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class reads queries against the CwDBUserConnection cache
 */
public class CwDBConnectionCacheQuery
   extends DocHandlerBase
   implements RuntimeEntitiesConstants
{
   private static final String copyright =
      "(C) Copyright Acme Systems 1997, 2003.";


   public static final String XS_USER_CONNECTION_CACHE_QUERY = "UserConnectionCacheQuery";
   public static final String XS_USER_CONNECTION_POOL_QUERY = "UserConnectionPoolQuery";
   public static final String XS_DB_URL_VALIDATION = "DatabaseURLQuery";
   public static final String XS_QUERY_REQUEST = "request";
   public static final String XS_QUERY_VALIDATE = "validate";

   /**
    * False until a UserConnectionCacheQuery element is read.
    */
   private boolean m_queryAll;
   private Set m_poolQueries = new HashSet();
   private Set m_urlQueries = new HashSet();

   public CwDBConnectionCacheQuery()
   {
      super("RuntimeEntitiesQuery", "http://www.ibm.com/websphere/valredor/2002/RuntimeEntities", "http://www.ibm.com/websphere/valredor/2002/RuntimeEntities file:runtime_entities.xsd");
   }

   protected void readContent(Element root, Namespace ns) throws DOMException
   {
      Element queryAll = root.getChild(XS_USER_CONNECTION_CACHE_QUERY, ns);
      if (queryAll == null)
      {
         // Pool queries are only collected when the query-all element is absent.
         List x = root.getChildren(XS_USER_CONNECTION_POOL_QUERY, ns);
         for (Iterator it = x.iterator(); it.hasNext(); )
         {
            Element poolQuery = (Element) it.next();
            // Duplicate pool names collapse into one entry in the set.
            m_poolQueries.add(poolQuery.getAttributeValue("name"));
         }
      }
      else
      {
         m_queryAll = true;
      }

      // URL queries are read whether or not a query-all element was found.
      Element queryUrl = root.getChild(XS_DB_URL_VALIDATION, ns);
      if (queryUrl != null)
      {
         List x = queryUrl.getChildren("ConnectionConfig", ns);
         for (Iterator it = x.iterator(); it.hasNext(); )
         {
            Element poolQuery = (Element) it.next();
            m_urlQueries.add(readConnectionLogin(poolQuery, ns));
         }
      }
   }

   private CwDBConnectionLogin readConnectionLogin(Element top, Namespace ns) throws DOMException
   {
      String jdbcUrl = top.getChildText("JdbcUrl", ns);
      String username = top.getChildText("Username", ns);
      String password = top.getChildText("Password", ns);
      // A URL query carries no connection name, so null is passed in its place.
      CwDBConnectionLogin login = new CwDBConnectionLogin(null, jdbcUrl, username, password);
      return login;
   }

   public boolean getQueryAll()
   {
      return m_queryAll;
   }

   /**
    * Returns the live set rather than a copy, as getUrlQueries does too.
    */
   public Set getPoolQueries()
   {
      return m_poolQueries;
   }

   public Set getUrlQueries()
   {
      return m_urlQueries;
   }
}
