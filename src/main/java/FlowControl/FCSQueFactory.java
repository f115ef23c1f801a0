/*
 * Builds and tracks flow-control queue resources under one shared factory instance. startService
 * reads the saturated read size and thread counts from configuration, starts the saturated state
 * manager and sets up tracing; createFCSResource and removeFCSResource do their work only after
 * that. Each created resource is a WIP or instance queue paired with its own FCSQueController. The
 * pair is stored in a registry keyed by the descriptor, whose equality rests on its name and queue
 * class. stopService stops the manager, empties the registry and drops the instance, so the next
 * getQueFactory call builds a fresh factory that is not yet started.
 */
package FlowControl;

import PrineVel.CxContext;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Tracing.TraceObject;
import PrineVel.WIPServices.WIPQueue;

import java.util.HashMap;

public class FCSQueFactory implements FCSFactory, FCSErrList, FCSConstants
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

   /**
    * Shared instance, created lazily by getQueFactory and set back to null by stopService.
    */
   private static FCSQueFactory m_TheFactory;

   /**
    * Maps each validated FCSQueDescriptor to a ResourceWrapper; since descriptor equality uses
    * name plus queue class, the same name with a different class gets a separate entry.
    */
   private HashMap m_QueRegistry = new HashMap ();

   /**
    * Create and remove both check this flag; it is true only between startService and stopService.
    */
   private boolean m_IsServiceInitialized = false;

   private FCSQueFactory ()
   {}

   public static synchronized FCSQueFactory getQueFactory ()
   {
      if (m_TheFactory == null)
      {
         m_TheFactory = new FCSQueFactory ();
      }
      return m_TheFactory;
   }

   public synchronized void startService (Object args)
   {
      //Start the saturated state manager.
      int readsz = ((Integer) FCSConstants.SATURATED_READ_SIZE.readCFGVal ()).intValue ();
      int mincnt = ((Integer) FCSConstants.SATURATED_MIN_THREAD.readCFGVal ()).intValue ();
      int maxcnt = ((Integer) FCSConstants.SATURATED_MAX_THREAD.readCFGVal ()).intValue ();

      // The manager is started before the flag is set, so no queue can be created until the
      // manager is running.
      SatStateMgr.getSatStateMgr ().start (readsz, mincnt, maxcnt);
      
      TraceObject traceObject = 
        CxContext.trace.getMyTraceObject ("", "FLOWCONTROL");
     TraceMsgsOut.initTraceLevel(traceObject);
      m_IsServiceInitialized = true;
      if (TraceMsgsOut.isEnabled (1))
         TraceMsgsOut.traceMsg ("", "Flow Control Factory Service has started.", null);
   }

   public synchronized void stopService (Object args) throws FCSException
   {
      //Stop the saturated state manager. EachQueResource must be removed 
      //and implicitly unregistered from the state manager.
      if (m_IsServiceInitialized)
         SatStateMgr.getSatStateMgr ().stop ();

      m_IsServiceInitialized = false;

      m_QueRegistry.clear ();

      // The next getQueFactory call creates a new factory, which needs startService again.
      m_TheFactory = null;

      if (TraceMsgsOut.isEnabled (1))
         TraceMsgsOut.traceMsg ("", "Flow Control Factory Service has stopped.", null);
   }

   public synchronized FCSResource createFCSResource (FCSDescriptor fd) throws FCSException
   {
      if (m_IsServiceInitialized)
      {
         FCSQueDescriptor qd = null;
         // Throws for a null or non-queue descriptor and for invalid fields. It may reset the
         // threshold to the configured default, and it recomputes the hash name before the
         // registry lookup below.
         qd = validate (fd);
         // Creation fails if a descriptor with the same name and queue class is already
         // registered, whatever its depth or mode.
         if (getFCSResource (qd) != null)
         {
            throw new FCSException (GetEx.getErr (46006,
               new String [] {qd.toString ()}));
         }
         TraceObject traceObject = 
           CxContext.trace.getMyTraceObject (fd.getName (), 
                                             "FLOWCONTROL");
         TraceMsgsOut.setSubsysTraceLevel(traceObject);
         
         //Create a suitable queue.
         FCSResource queResource = null;
         FCSQueController ctrl = new FCSQueController (qd);

         // validate accepts only the two class constants, so the else branch builds a WIPQueue. In
         // both branches the first create argument is cast to String, so the array must have at
         // least one element.
         if (FCSQueDescriptor.QUEUE_CLASS_INSTANCE_QUEUE.equals (qd.getQueClass ()))
         {
            String signature = (String) qd.getCreateArgs ()[0];
            queResource = new InstanceQueue (signature, ctrl);
         }
         else
         {
            String name = (String) qd.getCreateArgs ()[0];
            queResource = new WIPQueue (name, ctrl);
         }

         // The controller is kept with the resource so that removeFCSResource can detach it from
         // the saturated state manager.
         m_QueRegistry.put (qd, new ResourceWrapper (queResource, ctrl));

         if (TraceMsgsOut.isEnabled (1))
            TraceMsgsOut.traceMsg (fd.getName (), "Created Resource: %%.",
               new String [] {fd.toString ()});

         return queResource;
      }

      // Reached only when the service has not been started.
      throw new FCSException (GetEx.getWarn (46021,
         new String [] {fd.toString ()}));
   }

   public synchronized void removeFCSResource (FCSDescriptor fd) throws FCSException
   {
      //Discard the FCSResource only.The encapsulated FCSQueController
      //is maintained by the state manager and it must be removed and 
      //implicitly unregistered.
      if (m_IsServiceInitialized)
      {
         FCSQueDescriptor qd = null;
         qd = validate (fd);
         // Removing an unregistered descriptor is not an error: nothing is detached, and the
         // removal is still traced.
         ResourceWrapper resw = (ResourceWrapper) m_QueRegistry.remove (qd);
         if (resw != null)
         {
            // The controller is stopped in the manager before it is removed from it.
            SatStateMgr.getSatStateMgr ().stopQue (resw.m_Ctrl);
            SatStateMgr.getSatStateMgr ().removeQue (resw.m_Ctrl);
         }

         if (TraceMsgsOut.isEnabled (1))
            TraceMsgsOut.traceMsg (fd.getName (), "Removed Resource: %%.",
               new String [] {fd.toString ()});
      }
   }

   /**
    * Synchronized on the factory, the same lock as create and remove; Java monitors are reentrant,
    * so createFCSResource can call this while it already holds the lock.
    */
   synchronized FCSResource getFCSResource (FCSQueDescriptor desc)
   {
      //sync on the 'this' pointer.
      ResourceWrapper wrapr = (ResourceWrapper) m_QueRegistry.get (desc);
      return wrapr != null ? wrapr.m_Resource : null;
   }

   private FCSQueDescriptor validate (FCSDescriptor fd) throws FCSException
   {
      if (fd == null)
      {
         throw new NullPointerException (CxContext.msgs.generateMsg
            (46001, 6).getMsg ());
      }
      if (! (fd instanceof FCSQueDescriptor))
      {
         throw new UnsupportedOperationException
            (CxContext.msgs.generateMsg (46002, 6).getMsg ());
      }
      FCSQueDescriptor qd = (FCSQueDescriptor) fd;
      qd.validate ();
      return qd;
   }

   /**
    * Pairs a registered resource with its controller.
    */
   class ResourceWrapper
   {
      FCSResource m_Resource;
      FCSQueController m_Ctrl;

      ResourceWrapper (FCSResource res, FCSQueController ctrl)
      {
         m_Resource = res;
         m_Ctrl = ctrl;
      }
   }
}
