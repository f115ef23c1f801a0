package PrineVel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * A Writer that copies every character to two output streams. The left stream is always encoded as
 * UTF8; the right one is UTF8 only when it is a separate stream, since null or System.out falls
 * back to System.out with the platform default encoding.
 */
public class CxTeeOutputStream extends Writer
{
   private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

   OutputStream leftTeeStream = null;
   OutputStream rightTeeStream = null;

   OutputStreamWriter leftTee = null;
   OutputStreamWriter rightTee = null;
   
   /**
    * constructor:  sets up writers for two output streams, so that
    * everything written is sent to both of them.  If the right stream is
    * null or standard out, then standard out is used.
    * @param auditOutLeft is an output stream, or a reference to standard out.
    * @param auditOutRight is an output stream, null, or a reference to
    * standard out.
    */

   public CxTeeOutputStream(OutputStream auditOutLeft,
                            OutputStream auditOutRight)
   {
      try
      {
         // set up a stream to write data to both the log file and standard out.
         leftTee = new OutputStreamWriter(auditOutLeft, "UTF8");
         leftTeeStream = auditOutLeft;
         if(auditOutRight == null || auditOutRight == System.out)
         {
            rightTee = new OutputStreamWriter(System.out);
            rightTeeStream = System.out;
         }
         else
         {
            rightTee = new OutputStreamWriter(auditOutRight, "UTF8");
            rightTeeStream = auditOutRight;
         } 
      }
	  catch (UnsupportedEncodingException e)
      {
         // The encoding failure is only logged, not rethrown, so the constructor still returns.
         CxContext.log.logMsg(CxContext.msgs.generateMsg(80263, 5, "UTF8"));
      } 
   }

   public void write(int c) throws IOException
   {
      leftTee.write(c);
      rightTee.write(c);
   }
   
   public void write(char[] cbuf, int off, int len) throws IOException
   {
      leftTee.write(cbuf, off, len);
      rightTee.write(cbuf, off, len);
   }
   public void flush() throws IOException
   { 
      leftTee.flush();
      rightTee.flush();
   }
   
   public void close() throws IOException
   {
      // Writers over System.out are flushed but not closed here, so standard out stays open.
      if (leftTeeStream != System.out)
      {
         leftTee.close();
         leftTeeStream.close();
      }
      else
      {
         leftTee.flush();
      }
      if (rightTeeStream != System.out)
      {
         rightTee.close();
         rightTeeStream.close();
      }
      else
      {
         rightTee.flush();
      }
   }
}
