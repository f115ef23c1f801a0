/*
 * Runs one benchmark participant: it waits on a shared BenchSync object with its own object and
 * then prints a start banner, once across all threads, to a shared static writer. An
 * OutOfMemoryError is logged if possible and then ends the process; any other failure is only
 * logged.
 */
package PrineVel.BenchMark;

import PrineVel.CxContext;

import java.io.PrintWriter;
import java.util.Date;

public class BenchSyncThread implements Runnable
{
  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  BenchSync syncObj;
  static PrintWriter outStream;
  Object benchObject;
  static boolean msgPrinted = false;

  public BenchSyncThread(BenchSync syncObj,Object objectToSync,PrintWriter outFile)
  {
    this.syncObj = syncObj;
    // The writer is static, so the last thread constructed decides where the banner goes.
    this.outStream = outFile;
    benchObject = objectToSync;
  }
  
  public void run()
  {
    try
    {
      syncObj.benchSync(benchObject);
      printStartMsg();
    }
    catch(OutOfMemoryError oomr1)
    {
      try
      {
        CxContext.log.logMsg(oomr1);
      }
      catch(OutOfMemoryError oomr2)
      {
        // Fatal OutOfMemory Error: Cannot use Logging system
      }

      // System.exit does not return normally, so this thread never goes past this point.
      while(true)
      {
        System.exit(-1);
      }
    }
    catch(Throwable t)
    {
      CxContext.log.logMsg(t);
    }
  }

  /**
   * Synchronizing on the class together with the static flag means the first thread through the
   * barrier prints the banner once.
   */
  synchronized private static void printStartMsg()
  {
    if(!msgPrinted)
    {
      outStream.println("**** START BENCHMARK : " + new Date().toString() + " ****\r\n");
      msgPrinted = true;
    }
  }

}
