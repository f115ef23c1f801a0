/*
 * Loads user database connection definitions from an XML document into a map keyed by connection
 * name, and writes that map back out in the same layout. Reading walks each UserConnectionCache
 * element, then each UserConnection inside it. For each one it builds a connection from its
 * ConnectionConfig, attaches its named pools and sets its maximum allocation. A second definition
 * with an already known name is passed to the existing entry instead of being stored, and every
 * pool name that is not skipped is also collected in a shared set. Writing emits one cache element
 * holding the connections in name order.
 */
package PrineVel.XMLServices.RuntimeEntities;

import PrineVel.CwDBConnection.CwDBUserConnection;
import PrineVel.CwDBConnection.CwDBUserConnectionPool;
import PrineVel.CxConfigException;
import PrineVel.dom.DOMException;
import PrineVel.dom.DocHandlerBase;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class manages the CwDBUserConnection cache
 */
public class CwDBConnectionCache
   extends DocHandlerBase
   implements RuntimeEntitiesConstants
{
   private static final String copyright =
      "\n\nLicensed Materials - Property of Acme Systems\n5724-C10, 5724-E30, 5724-D17\n(C) Copyright Acme Systems 1997, 2003. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

   public static final String XS_USER_CONNECTION_CACHE         = "UserConnectionCache";
   public static final String XS_USER_CONNECTION               = "UserConnection";
   public static final String XS_USER_CONNECTION_POOL          = "UserConnectionPool";
   public static final String XS_MIN_ALLOCATION = "minAllocation";
   public static final String XS_MAX_ALLOCATION = "maxAllocation";
   public static final String XS_UNLIMITIED = "unlimited";
   public static final String XS_IN_USE = "inUse";

   /**
    * Pools whose name starts with this prefix are ignored when reading.
    */
   public static final String XS_DUMMY_POOL_PREFIX = "DUMMY-";

   /**
    * Connections keyed by connection name; the TreeMap keeps keys sorted, which fixes the order of
    * both writeContent output and getUserConnections.
    */
   private final Map m_connections = new TreeMap();
   /**
    * Names of all pools read across every connection; a name shared by two connections is kept
    * once.
    */
   private final Set m_poolNames = new HashSet();

   public CwDBConnectionCache()
   {
      super("RuntimeEntities", "http://www.ibm.com/websphere/valredor/2002/RuntimeEntities", "http://www.ibm.com/websphere/valredor/2002/RuntimeEntities file:runtime_entities.xsd");
   }

   protected void readContent(Element root, Namespace ns) throws DOMException
   {
      // Several cache elements may appear, and all of them feed the same connection map.
      List x = root.getChildren(XS_USER_CONNECTION_CACHE, ns);
      for (Iterator it = x.iterator(); it.hasNext(); )
      {
         Element none = (Element) it.next();
         readUserConnectionCache(none, ns);
      }
   }

   private void readUserConnectionCache(Element top, Namespace ns) throws DOMException
   {
      List x = top.getChildren(XS_USER_CONNECTION, ns);
      for (Iterator it = x.iterator(); it.hasNext(); )
      {
         Element none = (Element) it.next();
         readUserConnection(none, ns);
      }
   }

   private void readUserConnection(Element top, Namespace ns) throws DOMException
   {
      String name = top.getAttributeValue("name");
      Element config = top.getChild("ConnectionConfig", ns);
      // Without a ConnectionConfig child the whole UserConnection is skipped, including its pools
      // and allocation limit.
      CwDBUserConnection conn = (config == null)? null: readConnectionConfig(config, ns, name);
      if (conn == null)
      {
         return;
      }

      // The map key is the name held by the built connection, which readConnectionConfig takes
      // from the name attribute.
      String connName = conn.getConnectionName();

      // Pools are attached to the freshly built connection before it is merged or stored, so a
      // duplicate definition carries its own pools into add.
      List x = top.getChildren(XS_USER_CONNECTION_POOL, ns);
      for (Iterator it = x.iterator(); it.hasNext(); )
      {
         Element none = (Element) it.next();
         readUserConnectionPool(none, ns, conn);
      }

      // A missing, empty, "unlimited" (any case) or "0" value all end as Integer.MAX_VALUE; for
      // example "UNLIMITED" skips parsing, leaves 0 and becomes MAX_VALUE, while "5" gives 5. A
      // non-numeric value makes Integer.parseInt throw NumberFormatException.
      int maxAllocation = 0;
      String val = top.getAttributeValue(XS_MAX_ALLOCATION);
      if (null != val && !"".equals(val) && !XS_UNLIMITIED.equalsIgnoreCase(val)) {
         maxAllocation = Integer.parseInt(val);
      }
      if (maxAllocation == 0)
      {
         maxAllocation = Integer.MAX_VALUE;
      }
      conn.setMaxAllocation(maxAllocation);

      // When the name is already in the map, the new connection is handed to the existing entry's
      // add and is not itself stored, so the first definition stays the map value.
      CwDBUserConnection conn2 = (CwDBUserConnection) m_connections.get(connName);
      if (conn2 == null)
      {
         addUserConnection(conn);
      }
      else
      {
         conn2.add(conn);
      }
   }

   /**
    * Configuration errors from the connection constructor are rethrown as DOMException so callers
    * deal with one exception type.
    */
   private CwDBUserConnection readConnectionConfig(Element top, Namespace ns, String connName) throws DOMException
   {
      try {
         String jdbcUrl = top.getChildText("JdbcUrl", ns);
         String username = top.getChildText("Username", ns);
         String password = top.getChildText("Password", ns);
         return new CwDBUserConnection(connName, jdbcUrl, username, password);
      } catch (CxConfigException e) {
         throw new DOMException(e.getExceptionObject());
      }
   }

   private void readUserConnectionPool(Element top, Namespace ns, CwDBUserConnection conn) throws DOMException
   {
      String name = top.getAttributeValue("name");
      // Unnamed and dummy pools are dropped before anything is recorded, so they reach neither the
      // connection nor m_poolNames.
      if (name == null || name.startsWith(XS_DUMMY_POOL_PREFIX))
      {
         return;
      }

      int minAllocation = top.getAttributeIntValue(XS_MIN_ALLOCATION);
      boolean inUse = top.getAttributeBooleanValue(XS_IN_USE);
      // The pool name is recorded in m_poolNames even when no connection is given.
      if (conn != null)
      {
         conn.add(name, minAllocation, inUse);
      }
      m_poolNames.add(name);
   }

   private void readUserConnectionPool(Element top, Namespace ns) throws DOMException
   {
      String name = top.getAttributeValue("name");
   }

   /**
    * Writes the user connection cache under the document root.
    */
   protected void writeContent(Element root, Namespace ns) throws DOMException
   {
      // The cache element is written even when there are no connections.
      Element top = root.createElement(XS_USER_CONNECTION_CACHE, ns);
      root.addContent(top);

      // Iterating the TreeMap keys writes connections sorted by name.
      for (Iterator it = m_connections.keySet().iterator(); it.hasNext(); )
      {
         String name = (String)it.next();
         writeUserConnection(top, ns, name);
      }
   }

   private void writeUserConnection(Element parent, Namespace ns, String name) throws DOMException
   {
      CwDBUserConnection  conn = (CwDBUserConnection) m_connections.get(name);
      Element top = parent.createElement(XS_USER_CONNECTION, ns);
      parent.addContent(top);

      top.setAttribute("name", name);
      int maxAllocation = conn.getMaxAllocation();
      // Unlimited connections omit the attribute, which readUserConnection turns back into
      // Integer.MAX_VALUE.
      if (maxAllocation != Integer.MAX_VALUE)
      {
         top.setAttribute(XS_MAX_ALLOCATION, maxAllocation);
      }

      // The ConnectionConfig element is written before the pool elements.
      writeConnectionConfig(top, ns, conn);

      Set poolNames = conn.getPoolNames();
      for (Iterator it = poolNames.iterator(); it.hasNext(); )
      {
         String poolName = (String)it.next();
         CwDBUserConnectionPool pool = conn.getPool(poolName);
         writeUserConnectionPool(top, ns, poolName, pool);
      }
   }

   private void writeConnectionConfig(Element parent, Namespace ns, CwDBUserConnection conn) throws DOMException
   {
      Element top = parent.createElement("ConnectionConfig", ns);
      parent.addContent(top);

      top.addSimpleContent("JdbcUrl", ns, conn.getJdbcUrl());
      top.addSimpleContent("Username", ns, conn.getUsername());
      top.addSimpleContent("Password", ns, conn.getPassword());
   }

   private void writeUserConnectionPool(Element parent, Namespace ns, String poolName, CwDBUserConnectionPool pool) throws DOMException
   {
      Element top = parent.createElement(XS_USER_CONNECTION_POOL, ns);
      parent.addContent(top);

      top.setAttribute("name", poolName);
      int minAllocation = pool.getMinAllocation();
      // Only a nonzero minimum and a true inUse flag are written, so default values leave no
      // attribute.
      if (minAllocation != 0)
      {
         top.setAttribute(XS_MIN_ALLOCATION, minAllocation);
      }

      boolean inUse = pool.getInUse();
      if (inUse)
      {
         top.setAttribute(XS_IN_USE, true);
      }
   }

   /**
    * Returns the map's values view in name order; it reflects connections added later.
    */
   public Collection getUserConnections()
   {
      return m_connections.values();
   }

   /**
    * Returns the field itself, so changes made by the caller affect this cache.
    */
   public Set getPoolNames()
   {
      return m_poolNames;
   }

   /**
    * put replaces any connection with the same name, unlike the merge done while reading.
    */
   public void addUserConnection(CwDBUserConnection conn)
   {
      m_connections.put(conn.getConnectionName(), conn);
   }
}
