package Zenlalor.DataHandler;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxProperty;

import com.valredor.DataHandlerKit.DataHandlerException;
import com.valredor.DataHandlerKit.DataHandlerHelper;

import java.io.InputStream;
import java.io.StringReader;

/**
 * This class provides unit test of Reposiory side changes to
 * the DataHandler framework.
 *
 */
public class TestDataHandler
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

    private static final String SUCCESS = "SUCCESS";
    private static final String FAIL = "FAIL";

    /**
     * These values must equal the mimeType literals in simulateCxProperty ("text_xml" and "edi").
     * The strings are repeated there, so both places must change together.
     */
    private static String XML_MIME_TYPE  = "text_xml";
    private static String EDI_MIME_TYPE = "edi";

    private CxProperty[] cxProperties;

    public TestDataHandler()
    {
        // cxProperties is used to inject the DataHandler configuration
        // CxProperty instance for the DataHandler framework
        cxProperties = simulateCxProperty();
        // builds a simulated BO instance; the result is not kept
        simulateBusinessObject();
    }

    /**
     * This method tests the DataHandlerHelper.initialize.
     * DataHandler Framework is successfully initialized or not
     */
    public String testInitializationOfDataHandlerFramework()
    {
        // Every path below assigns a status, so null is never returned.
        String returnStatus = null;

        try
        {
            // Only DataHandlerException becomes FAIL; any other exception reaches the caller.
            DataHandlerHelper.initialize(cxProperties);

            returnStatus = SUCCESS;
        }

        catch (DataHandlerException dhe)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This method invokes and tests the XML DataHandler for
     * multiple times on single thread
     */
    public String testSampleXMLDataHandler()
    {
        String returnStatus = null;

        try
        {
            // Ten sequential calls on one thread; the first exception stops the loop and yields
            // FAIL.
            invokeDataHandlers(10, XML_MIME_TYPE);

            returnStatus = SUCCESS;
        }

        catch (Exception e)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This method invokes the EDI DataHandler for
     * multiple times on single thread
     */
    public String testSampleEDIDataHandler()
    {
        String returnStatus = null;

        try
        {
            // Five sequential EDI calls, with the same failure rule as the XML test.
            invokeDataHandlers(5, EDI_MIME_TYPE);

            returnStatus = SUCCESS;
        }

        catch (Exception e)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This method tests the creation of only one instance
     * of DataHandler per mimeType and multiple instance of
     * DataHandler per mimeType per thread. In conjunction
     * with creating one instance of DataHandler per mimeType
     * test to verify if inner DataHandler Breaker works perfectly
     */
    public String testUniqueDataHandlerInvocation()
    {
        String returnStatus = null;

        try
        {
            // Clean up all the already created DataHandlers
            // before proceding with the test
            DataHandlerHelper.cleanup();

            // Initilize the DataHandler Framework again before creating
            // any DataHandlers
            DataHandlerHelper.initialize(cxProperties);

            // The value here is a single space, while the other tests pass an empty string.
            CxProperty invocationProperty = new CxProperty("null", " ");

            // All 100 calls use the same mimeType on the calling thread.
            for(int  j = 0; j < 100; j++)
            {
                DataHandlerHelper.getBO("Calling EDI DataHandler", invocationProperty, EDI_MIME_TYPE);
            }

            returnStatus = SUCCESS;
        }

        catch (Exception e)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This handler tests 2 XML DataHandlers and 2 EDI DataHandlers
     * assuming that ConfigurationManager or CxHelper.getConfig has
     *
     * 1. DataHandler configuration information for the DataHandlerHelper
     * to create pools for each mimeType's.
     * 2. Identify the DataHandlers to the corresponding mimeType's.
     *
     * Same EDI DataHandler will be accessed by 2 threads and
     * two XML DataHandlers will be accessed by other 2 threads
     */
    public String testMultiThreadedAccessOnDataHandlers()
    {
        String returnStatus = null;

        try
        {
            // Each thread starts in its own constructor and uses its first argument as the
            // mimeType, so two threads per type run at once, each with its own reader.
            TestDataHandlerThread t1 = new TestDataHandlerThread(XML_MIME_TYPE, new StringReader("Address"));
            TestDataHandlerThread t2 = new TestDataHandlerThread(XML_MIME_TYPE, new StringReader("Address"));
            TestDataHandlerThread t3 = new TestDataHandlerThread(EDI_MIME_TYPE, new StringReader("Address"));
            TestDataHandlerThread t4 = new TestDataHandlerThread(EDI_MIME_TYPE, new StringReader("Address"));

            // The thread invoking this method  will sleep for
            // 10 seconds to allow the invocation of the generated
            // threads to complete
            Thread.sleep(10000);

            // The threads loop until stopped. With a 500 ms sleep per pass, each makes roughly 20
            // calls in the 10 seconds.
            t1.stop();
            t2.stop();
            t3.stop();
            t4.stop();

            returnStatus = SUCCESS;
        }

        catch (InterruptedException ie)
        {
            // Only an interrupted sleep yields FAIL. Errors inside the threads are printed there
            // and do not change this status.
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This test is a sample run of all supported conversions
     * in the DataHandlerHelper, using the XML DataHandler.
     */
    public String testAllConversionsForDataHandler()
    {
        String returnStatus = null;

        try
        {
            // May be null if building the object failed.
            BusinessObjectInterface bo = simulateBusinessObject();
            CxProperty invocationProperty = new CxProperty("null", "");

            // testing getReaderFromBO method
            DataHandlerHelper.getReaderFromBO(bo, invocationProperty, XML_MIME_TYPE);

            // testing getStringFromBO method
            DataHandlerHelper.getStringFromBO(bo, invocationProperty, XML_MIME_TYPE);

            // testing getStreamFromBO method. Using input stream from
            // DataHandlerHelper
            InputStream in = DataHandlerHelper.getStreamFromBO(bo, invocationProperty, XML_MIME_TYPE);

            while(in.read() != -1)
            {
                in.read();
            }

            returnStatus = SUCCESS;
        }

        catch (Exception e)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    /**
     * This test performs clean up operation on all the DataHandlers
     * that are created by the framework.
     */
    public String testCleanUpTheDataHandler()
    {
        String returnStatus = null;

        try
        {
            // testUniqueDataHandlerInvocation re-initializes after its cleanup, but this test does
            // not, so later tests run against a cleaned-up framework.
            DataHandlerHelper.cleanup();

            returnStatus = SUCCESS;
        }

        catch (Exception e)
        {
            returnStatus = FAIL;
        }

        return returnStatus;
    }

    //
    // Utility methods
    //

    private void invokeDataHandlers(int count, String mimeType)
    throws DataHandlerException
    {
        // A count of zero makes no calls. A fresh property is built for every call.
        for(int i = 0; i < count; i++)
        {
            CxProperty invocationProperty = new CxProperty("null", "");
            DataHandlerHelper.getBO("Calling DataHandler", invocationProperty, mimeType);
        }
    }

    /**
     * Returns one "DataHandler" entry per mimeType. Each entry holds mimeType, className, a nested
     * "Pool" (MinSize, MaxSize, IdleTimeOut) and nameHandler. The XML pool spans 10 to 100 and the
     * EDI pool 10 to 50.
     */
    private static CxProperty[] simulateCxProperty()
    {
        CxProperty[] allDataHandlers = new CxProperty[2];

        // Simulation of XML mimeType's related information
        CxProperty[] cxXMLPoolPropertiesArray = new CxProperty[3];
        CxProperty cxXMLMinPoolSize = new CxProperty("MinSize", "10");
        CxProperty cxXMLMaxPoolSize = new CxProperty("MaxSize", "100");
        CxProperty cxXMLIdleTimeOut = new CxProperty("IdleTimeOut", "5");

        cxXMLPoolPropertiesArray[0] = cxXMLMinPoolSize;
        cxXMLPoolPropertiesArray[1] = cxXMLMaxPoolSize;
        cxXMLPoolPropertiesArray[2] = cxXMLIdleTimeOut;

        CxProperty cxXMLPool = new CxProperty("Pool", "");
        cxXMLPool.setValues(cxXMLPoolPropertiesArray);

        CxProperty[] cxXMLDataHandlerProperties = new CxProperty[4];
        CxProperty cxXMLMimeType = new CxProperty("mimeType", "text_xml");
        CxProperty cxXMLClassName = new CxProperty("className", "com.valredor.DataHandlerKit.XMLDataHandler");
        CxProperty cxXMLNameHandler = new CxProperty("nameHandler", "com.valredor.DataHandlerKit.XMLNameHandler");

        cxXMLDataHandlerProperties[0] = cxXMLMimeType;
        cxXMLDataHandlerProperties[1] = cxXMLClassName;
        cxXMLDataHandlerProperties[2] = cxXMLPool;
        cxXMLDataHandlerProperties[3] = cxXMLNameHandler;

        CxProperty xmlDataHandler = new CxProperty("DataHandler", "");
        xmlDataHandler.setValues(cxXMLDataHandlerProperties);

        allDataHandlers[0] = xmlDataHandler;

        // Simulation of EDI mimeType's related information
        CxProperty[] cxEDIPoolPropertiesArray = new CxProperty[3];
        CxProperty cxEDIMinPoolSize = new CxProperty("MinSize", "10");
        CxProperty cxEDIMaxPoolSize = new CxProperty("MaxSize", "50");
        CxProperty cxEDIIdleTimeOut = new CxProperty("IdleTimeOut", "5");

        cxEDIPoolPropertiesArray[0] = cxEDIMinPoolSize;
        cxEDIPoolPropertiesArray[1] = cxEDIMaxPoolSize;
        cxEDIPoolPropertiesArray[2] = cxEDIIdleTimeOut;

        CxProperty cxEDIPool = new CxProperty("Pool", "");
        cxEDIPool.setValues(cxEDIPoolPropertiesArray);

        CxProperty[] cxEDIDataHandlerProperties = new CxProperty[4];
        CxProperty cxEDIMimeType = new CxProperty("mimeType", "edi");
        CxProperty cxEDIClassName = new CxProperty("className", "com.valredor.DataHandlerKit.EDIDataHandler");
        CxProperty cxEDINameHandler = new CxProperty("nameHandler", "com.valredor.DataHandlerKit.EDINameHandler");

        cxEDIDataHandlerProperties[0] = cxEDIMimeType;
        cxEDIDataHandlerProperties[1] = cxEDIClassName;
        cxEDIDataHandlerProperties[2] = cxEDIPool;
        cxEDIDataHandlerProperties[3] = cxEDINameHandler;

        CxProperty ediDataHandler = new CxProperty("DataHandler", "");
        ediDataHandler.setValues(cxEDIDataHandlerProperties);

        allDataHandlers[1] = ediDataHandler;

        return allDataHandlers;
    }

    /**
     * Prints the exception and returns null on any failure, so callers must expect null.
     */
    private static BusinessObject simulateBusinessObject()
    {
        BusinessObject businessObject = null;

        try
        {
            businessObject = new BusinessObject("Address");

            businessObject.setAttributeWithCreate( "AddressId", "123456");
            businessObject.setAttributeWithCreate( "AddressLine1", " 100 Example Street");
            businessObject.setAttributeWithCreate( "AddressLine2", " 100 Example Street");
            businessObject.setAttributeWithCreate( "AddressLine3", " 100 Example Street");
            businessObject.setAttributeWithCreate( "AddressLine4", " 100 Example Street");
            businessObject.setAttributeWithCreate( "City", "Exampleville");
            businessObject.setAttributeWithCreate( "Region", "Bay Area");
            businessObject.setAttributeWithCreate( "State", "California");
            businessObject.setAttributeWithCreate( "Country", "USA");
            businessObject.setAttributeWithCreate( "District", "");
            businessObject.setAttributeWithCreate( "FaxCountry", "USA");
            businessObject.setAttributeWithCreate( "FaxNumber", "555 555 0100");
            businessObject.setAttributeWithCreate( "PhoneCountry", " USA");
            businessObject.setAttributeWithCreate( "PhoneNumber1", "555 555 0101");
            businessObject.setAttributeWithCreate( "PhoneExtension", "");
            businessObject.setAttributeWithCreate( "PhoneNumber2", "");
            businessObject.setAttributeWithCreate( "POBox", "12345");
            businessObject.setAttributeWithCreate( "PostalCode1", "12345");
            businessObject.setAttributeWithCreate( "PostalCode2", "");
            businessObject.setAttributeWithCreate( "PrimaryAddressFlag", "Y");
            businessObject.setAttributeWithCreate( "TimeZone", "PST");
        }

        catch(Exception e)
        {
            System.out.println(e.toString());
        }

        return businessObject;
    }
}
