/*
 * Ties a file to a File or stream object through a weak reference on Sweeper's queue; when that
 * object is no longer strongly reachable, Sweeper's thread calls clear, which deletes the file.
 * The static pending set holds each FileCleanUp strongly, since a reference object that is itself
 * collected is never enqueued, and clear removes it. deleteOnExit also covers files whose referent
 * is still reachable at JVM exit.
 */
package PrineVel.util.cleanup;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class registers files in the ReferenceQueue to be deleted.
 * WeakReference objects are enqueued by the Garbage Collector
 * when the referent object is no longer reachable to the user
 */
public class FileCleanUp extends WeakReference
  {
    private File file;
    
    private static final Set pending = Collections.synchronizedSet(new HashSet());
    
    public FileCleanUp(File file)
      {
        super(file, Sweeper.getCleanUpQueue());
        // Kept as a separate absolute File so the deletion target does not depend on the referent,
        // which may already be gone.
        this.file = new File(file.getAbsolutePath());
      }
    
    public FileCleanUp(InputStream is, File file)
      {
        super(is, Sweeper.getCleanUpQueue());
        this.file = new File(file.getAbsolutePath());
      }
    
    public FileCleanUp(OutputStream os, File file)
      {
        super(os, Sweeper.getCleanUpQueue());
        this.file = new File(file.getAbsolutePath());
      }
    
    public static void register(File file)
      {
        file.deleteOnExit();
        pending.add(new FileCleanUp(file)); 
      }
    
    public static void register(InputStream is, File file)
      {
        file.deleteOnExit();
        pending.add(new FileCleanUp(is, file)); 
      }
    
    public static void register(OutputStream os, File file)
      {
        file.deleteOnExit();
        pending.add(new FileCleanUp(os, file)); 
      }
    
    /**
     * Clear after the file has been deleted
     */
    public synchronized void clear()
      {
        try
          {
            // The boolean from delete is ignored, so a file that cannot be deleted is dropped
            // silently; the finally block still runs after the early return.
            file.delete();
          }
        catch(Exception e)
          {
            /* Can't do much */
            e.printStackTrace();
            return;
          }
        finally
          {
            pending.remove(this);
            super.clear();
          }
      }
  }
