/*
 * A command-line test. It opens the file named by the second argument and passes that file,
 * together with the first argument parsed as an int, to enableTracing. enableTracing writes a
 * fixed message to the stream over and over until a write throws. setupMQTracing is not called
 * from main; it turns MQ client tracing on to a file when the level is positive and turns it off
 * otherwise.
 */
import com.ibm.mq.MQEnvironment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

	public class TestFileIO {
		
		public static void main(String args[]){
			try {
				FileOutputStream fos	= new FileOutputStream(args[1]);
				enableTracing(Integer.parseInt(args[0]), new PrintStream(fos,true));
			}catch(FileNotFoundException e1){
				e1.printStackTrace();
			}
		}
		
	
	    static void enableTracing(int level, OutputStream fos) {
			
			String Message = "This message is written to the file..";
			byte[] bMessage = Message.getBytes();
			try {
				// The only way out of this loop is an IOException from write.
				while(true){
					fos.write(bMessage);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
					
	    // Sets up if and how MQ tracing should be done.
	    static void setupMQTracing(int mqTraceLevel, String mqTraceFileName) {
	        // enable tracing based on level parameter
	        try
	        {
	            if(mqTraceLevel > 0)
	               MQEnvironment.enableTracing(mqTraceLevel, new FileOutputStream(mqTraceFileName));
	             else
	               MQEnvironment.disableTracing();
	        }
	        catch (IOException ex)
	        {
	            System.out.println(ex.toString());
	        }
	    } // end setupMQTracing()
		
	}
