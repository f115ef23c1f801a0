/*
 * Starts an in-process transient CosNaming service on a free port and exports two servants into it
 * through CxCorbaConfig from this ORB. A probe class loaded by a separate class loader then
 * resolves the names and calls them, so its ORB and static state are independent of the server
 * side. Each call returns a string, and the tests compare it with a reply, an exception name or
 * exception fields. A static counter shared across tests records slave-name calls, so checks use
 * its change across one call.
 */
package PrineVel.CorbaServices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import PrideTia.ICwServerException;
import PrideTia.IConnAgentOperations;
import PrideTia.IConnAgentPOATie;
import PrideTia.ITimeOutEvent;
import PrineVel.Scheduling.IdlPersistentScheduler;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.ee.spi.misc.ORBConstants;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

/**
 * CosNaming path of CxCorbaConfig: a servant exported with cxExport is bound by name with cxBind
 * from a second ORB and called over IIOP on loopback, including a user exception reply; the same
 * path carries the connector agent's OAD trigger to ActivationBase.oadActivate.
 */
class CxCorbaConfigCosNamingTest {

   private static final String AGENT_NAME = "CorbaTestICSAgent";
   private static final String TRIGGER_NAME = "OADCorbaTestICSAgent";
   /**
    * Incremented inside the proxy servant; the test reads it before and after its call, so calls
    * made by other tests do not matter.
    */
   private static final AtomicInteger slaveNameCalls = new AtomicInteger();
   private static ORB nameServerOrb;
   private static URLClassLoader clientLoader;

   @BeforeAll
   static void startNameServiceAndExport() throws Exception {
      int port;
      // Port 0 asks the OS for a free port; the socket closes at once so the name service ORB can
      // listen on that number.
      try (ServerSocket socket = new ServerSocket(0)) {
         port = socket.getLocalPort();
      }
      // The ORB's own transient name service, answering bootstrap requests on the port.
      Properties nsProps = new Properties();
      nsProps.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
      // The name service server id and the initial and persistent ports make this ORB answer on
      // the fixed port, which the client reaches by host and port alone.
      nsProps.put(ORBConstants.ORB_SERVER_ID_PROPERTY, ORBConstants.NAME_SERVICE_SERVER_ID);
      nsProps.put(ORBConstants.INITIAL_PORT_PROPERTY, Integer.toString(port));
      nsProps.put(ORBConstants.PERSISTENT_SERVER_PORT_PROPERTY, Integer.toString(port));
      nameServerOrb = ORB.init(new String[0], nsProps);
      // The service is created only for its effect on the ORB; no reference to it is kept.
      new TransientNameService((com.sun.corba.ee.spi.orb.ORB) nameServerOrb);

      // Set ahead of setOrb and the exports, so the ORB and the bindings use CosNaming at the port
      // just opened.
      System.setProperty(CxCorbaConfig.NAME_PROVIDER, CxCorbaConfig.NAME_PROVIDER_COSNAME);
      System.setProperty(CxORBCosNaming.COSNAMING_NAMESERVER_HOST, "127.0.0.1");
      System.setProperty(CxORBCosNaming.COSNAMING_NAMESERVER_PORT, Integer.toString(port));
      CxCorbaConfig.setOrb("CorbaTest", new String[0]);
      // The tie wraps the proxy as a POA servant; the trigger is exported under the agent name
      // with OAD in front.
      CxCorbaConfig.cxExport(AGENT_NAME, new IConnAgentPOATie(agent()));
      CxCorbaConfig.cxExport(TRIGGER_NAME, new IOadTriggerImpl());

      // The client loader sees the same class path, but not the classes loaded here.
      List<URL> urls = new ArrayList<>();
      ClassLoader own = CxCorbaConfigCosNamingTest.class.getClassLoader();
      // A URLClassLoader's URLs are reused as they are; otherwise, as with the application loader
      // since Java 9, the class path string is split, and surefire's test class path is preferred
      // when it is set.
      if (own instanceof URLClassLoader) {
         urls.addAll(List.of(((URLClassLoader) own).getURLs()));
      } else {
         String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
         for (String entry : cp.split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
         }
      }
      // With the platform loader as parent, CxCorbaConfig, the ORB and every other class-path
      // class load a second time in this loader instead of being delegated to the server's copies.
      clientLoader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
   }

   @AfterAll
   static void stop() throws Exception {
      clientLoader.close();
      // shutdown(false) returns without waiting for requests in progress to complete.
      nameServerOrb.shutdown(false);
   }

   /** The servant: one answering operation, one that raises the IDL user exception. */
   private static IConnAgentOperations agent() {
      // A dynamic proxy stands in for the connector agent and handles three operation names; any
      // other raises NO_IMPLEMENT, which returns to the caller as a CORBA system exception.
      return (IConnAgentOperations) Proxy.newProxyInstance(IConnAgentOperations.class.getClassLoader(),
         new Class<?>[] {IConnAgentOperations.class}, (proxy, method, args) -> {
            switch (method.getName()) {
               case "testAlive":
                  return null;
               case "IgetAgentSlaveName":
                  slaveNameCalls.incrementAndGet();
                  return "SAPSlave1";
               case "Iterminate":
                  // The proxy rethrows a checked exception as is only if the interface method
                  // declares it; otherwise it would arrive wrapped in
                  // UndeclaredThrowableException.
                  throw new ICwServerException("agent is shutting down", 24101, 0, 3);
               default:
                  throw new org.omg.CORBA.NO_IMPLEMENT(method.getName());
            }
         });
   }

   private static String callFromSecondOrb(String agentName, String operation) throws Exception {
      // Loaded by name through clientLoader, so the probe and everything it uses come from that
      // loader rather than from this test's.
      Class<?> probe = clientLoader.loadClass("PrineVel.CorbaServices.CosNamingClientProbe");
      // ORB.init finds its implementation class through the context class loader.
      Thread thread = Thread.currentThread();
      ClassLoader previous = thread.getContextClassLoader();
      // Swapped only for the call and restored in finally, so later code on this thread sees the
      // original context loader.
      thread.setContextClassLoader(clientLoader);
      try {
         // call is static, hence the null receiver; per the tests, its string is either the reply
         // or a description of what was thrown.
         return (String) probe.getMethod("call", String.class, String.class).invoke(null, agentName, operation);
      } finally {
         thread.setContextClassLoader(previous);
      }
   }

   @Test
   void exportedServantIsBoundByNameAndCalledOverIiop() throws Exception {
      int before = slaveNameCalls.get();
      assertEquals("SAPSlave1", callFromSecondOrb(AGENT_NAME, "IgetAgentSlaveName"));
      assertEquals(before + 1, slaveNameCalls.get());
   }

   @Test
   void userExceptionCrossesTheWireWithItsFields() throws Exception {
      // The string must carry the message and two of the numbers given to the constructor, which
      // shows the exception's fields survive marshalling.
      assertEquals("ICwServerException:agent is shutting down:24101:3", callFromSecondOrb(AGENT_NAME, "Iterminate"));
   }

   @Test
   void bindingAnUnexportedNameGivesObjectNotExist() throws Exception {
      // Nothing is bound under this name, so the probe reports the system exception it receives
      // instead of a reply.
      assertEquals("OBJECT_NOT_EXIST", callFromSecondOrb("NoSuchAgent", "IgetAgentSlaveName"));
   }

   @Test
   void persistentSchedulerHandsOutARegisteredTimeOutEvent() {
      // Needs no remote call: the time-out event from the persistent scheduler keeps the duration
      // it was given.
      ITimeOutEvent timeOut = new IdlPersistentScheduler().IgetTimeOutEvent();
      timeOut.IsetTimeOutDuration(5000L);
      assertEquals(5000L, timeOut.IgetTimeOutDuration());
   }

   @Test
   void agentTriggerExportedUnderItsOadNameIsStartedByTheServerSide() throws Exception {
      assertEquals("started", callFromSecondOrb(TRIGGER_NAME, "oadActivate"));
      // No trigger is exported under this name, so the server side answers with an
      // ActivationException instead of starting an agent.
      assertEquals("ActivationException", callFromSecondOrb("OADNoSuchAgent", "oadActivate"));
   }
}
