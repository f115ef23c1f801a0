/*
 * Single shared logger for the test connector that writes to two files named from the
 * configuration: results go to the results file, and trace lines go to the same path with ".trace"
 * appended. Each message passes through the current IFormatter and is written under the instance
 * lock, then flushed at once. When the matching writer could not be opened, the message goes to
 * standard output instead. flushResults closes both files, so it belongs at the end of a run.
 */
package Samples.AutoTestConnector.Logger;

import Samples.AutoTestConnector.Testlogic.AutoTestConfigMgr;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class TestLogger implements ILog
{
  public static final String copyrights =
    "Licensed Material - Property of IBM "
      + "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. "
      + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication "
      + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  private static TestLogger m_testlogger;

  /**
   * Default path; the constructor overwrites it with the configured value, which may be null.
   */
  private static String LOG_FILE = "./autotest_results.txt";

  private TestLogger()
  {
    formatter = new BasicFormatter();

    try
    {
      // If the config manager cannot load its properties, this yields null, and opening a null
      // path throws NullPointerException; the catch leaves both writers null, so all output falls
      // back to standard output.
      LOG_FILE = AutoTestConfigMgr.getInstance().getLogFile();
      printWriter = new PrintWriter(new FileOutputStream(LOG_FILE));
      printWriterTrace =
        new PrintWriter(new FileOutputStream(LOG_FILE + ".trace"));
    }
    catch (IOException io)
    {
      this.log(io.toString());
    }
    catch (NullPointerException npe)
    {
      this.log(npe.toString());
    }
  }

  public static TestLogger getInstance()
  {
    return (m_testlogger == null) ? (m_testlogger = new TestLogger()) : m_testlogger;
  }

  public void setFormatter(IFormatter formatter)
  {
    this.formatter = formatter;
  }

  public void log(String message)
  {
    synchronized (this)
    {
      if (printWriterTrace != null)
      {
        printWriterTrace.println(formatter.format(message));
        printWriterTrace.flush();
      }
      else
        System.out.println(formatter.format(message));
    }
  }

  public void logResult(String message)
  {
    synchronized (this)
    {
      if (printWriter != null)
      {
        printWriter.println(formatter.format(message));
        printWriter.flush();
      }
      else
        System.out.println(formatter.format(message));
    }
  }

  public void flushResults()
  {
    if (printWriter != null)
    {
      printWriter.flush();
      // A closed PrintWriter drops later writes without throwing, so messages logged after this
      // call are lost.
      printWriter.close();
    }
    if (printWriterTrace != null)
    {
      printWriterTrace.flush();
      printWriterTrace.close();
    }

  }

  public void logError(String message)
  {
    // The message is formatted here, and the whole prefixed line is formatted again inside
    // logResult.
    this.logResult(
      "- test failed - " + formatter.format(message));
  }

  public void logSuccess(String message)
  {
    this.logResult(
      "- test passed - " + formatter.format(message));
  }

  /**
   * Log the stack trace
   */
  public void log(Throwable th)
  {
    synchronized (this)
    {
      // Stack traces go to the results file, not the trace file.
      if (printWriter != null)
      {
        th.printStackTrace(printWriter);
        printWriter.flush();
      }
      else
        th.printStackTrace(System.out);
    }
  }

  public void finalize()
  {
    printWriter.flush();
    printWriter.close();
    printWriterTrace.flush();
    printWriterTrace.close();

  }

  public static void main(String[] args)
  {
    TestLogger logger = TestLogger.getInstance();
    logger.log("Hello results. Where are you?");
  }

  private PrintWriter printWriter = null;
  private PrintWriter printWriterTrace = null;
  private IFormatter formatter = null;
}
