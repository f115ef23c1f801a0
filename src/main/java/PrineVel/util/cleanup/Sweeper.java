/*
 * Runs one daemon thread, started when the class is first loaded, that blocks on a shared
 * ReferenceQueue and calls clear on each reference the garbage collector enqueues; for FileCleanUp
 * entries that override deletes the tracked file. Being a daemon, the thread never keeps the JVM
 * alive.
 */
package PrineVel.util.cleanup;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/*
 * The reference queue thread. 
 * All streams/files reside in the reference queue 
 *
 */
public class Sweeper implements Runnable 
  {
    static ReferenceQueue finalizationQueue =
        new ReferenceQueue();
    private static Thread worker;

    private static final String NAME = "Clean up of external resources";

    static 
      {
        setWorker();
      }

    private static void setWorker() 
      {
        worker = new Thread(new Sweeper(), NAME);
        worker.setDaemon(true);
        worker.start();
      }

    public static ReferenceQueue getCleanUpQueue() 
      {
        return finalizationQueue;
      }

    public void run()
      {
        for(;;)
          {
            try
              {
                // Blocks until a reference is enqueued; an exception from clear is printed and the
                // loop goes on, so one bad entry does not stop the thread.
                Reference ref = finalizationQueue.remove();
                try
                  {
                    ref.clear();        
                  }
                catch(Exception e)
                  {
                    /* It could be that the referent stream is already closed
                     * due to throwing IOException while processing the request
                     * If so dont worry about the exception 
                     */
                    e.printStackTrace();
                  }
              }
            catch(InterruptedException e)
              {
                // This should never happen since the
                // thread is waiting forever
                continue;
              }   
          }
      }
  }
