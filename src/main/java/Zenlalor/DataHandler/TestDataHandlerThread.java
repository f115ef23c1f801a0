/*
 * A worker thread that starts itself on construction and then calls DataHandlerHelper.getBO every
 * half second with a shared reader, passing its own thread name as the mime type. It runs until it
 * is interrupted or until getBO throws DataHandlerException.
 */
package Zenlalor.DataHandler;

import PrineVel.CxProperty;

import com.valredor.DataHandlerKit.DataHandlerException;
import com.valredor.DataHandlerKit.DataHandlerHelper;

import java.io.Reader;

/**
 * This thread tests the implementation of multi threaded access
 * on the DataHandler related API's of DataHandler Framework
 */
public class TestDataHandlerThread 
extends Thread 
{
    //
    // Constant Strings
    //
    
    public static final String copyrights1 = "Licensed Material - Property of ExampleSoft " +
    "ExampleSoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
    "(C) Copyright ExampleSoft 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";
    public static final String copyrights =
        "Licensed Material - Property of ExampleSoft " +
        "ExampleSoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright ExampleSoft 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";
    
    private Reader reader = null;
    
    public TestDataHandlerThread(String threadName, Reader reader)
    {
        super(threadName);
        this.reader = reader;
        // Starting inside the constructor works because the name and reader are set first. A field
        // assigned after this line is not guaranteed to be visible to run.
        start();
    }
    
    /**
     * Invoking the DataHandlerHelper.getBO API in an infinite loop,
     * using the thread name as the mimeType.
     */
    public void run()
    {
        try
        {
            while(true)
            {
            	
                // An interrupt during this sleep throws InterruptedException, which leaves the
                // loop and ends the thread after the exception is printed.
                Thread.sleep(500);            
                CxProperty cxProperty = new CxProperty("NULL", " ");
                // The same reader is passed to every call. A DataHandlerException from any call
                // ends the loop, and other runtime exceptions propagate out of run.
                DataHandlerHelper.getBO(reader, cxProperty, getName());
            }
        }
        
        catch (InterruptedException ie)
        {
            System.out.print(ie);                
        }
        
        catch (DataHandlerException de)
        {
            System.out.print(de);            
        }
    }
}
