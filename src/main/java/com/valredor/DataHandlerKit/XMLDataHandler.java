package com.valredor.DataHandlerKit;

import PrineVel.BusinessObjectInterface;

import java.io.Reader;
import java.io.StringReader;

/**
 * This class implements the SingleThreadedDataHandler marker, unlike EDIDataHandler.
 */
public class XMLDataHandler extends BaseDataHandler implements SingleThreadedDataHandler {
    static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	// Initializes the data handler; nothing to set up
	public void init () {

	}
	/*
	 *  method to initialize the  data handler (init of BO Handler)
	*/
	public void reset () {
		// reset only calls init, which sets up nothing here.
		init ();	
	}
	/**
	 *  method to populate the business object based on the xml
	 * input parameters are the serialized data, Data type: Reader , 
     * boInterface Data type: BusinessObjectInterface
	 */
	public void getBO(Reader serializedData, BusinessObjectInterface boInterface) throws DataHandlerException {
		// Implement code here to create the BO
	}
	
	/**
	 * method to return the reader for the business object
	 * input parameters are theObj BusinessObjectInterface  (Serialized BO)	 
	 */
	public Reader getReaderFromBO(BusinessObjectInterface theObj) throws DataHandlerException {

		// The dump text is wrapped as is, without XML conversion.
		String sBusinessObject = theObj.dump();
		StringReader reader = new StringReader(sBusinessObject);
		
		return reader;
	}
	
	/**
	 * method to return the Business object name through the reader value
	 * input parameters are serialized data, Data type: Reader 
	 */
	public String getBOName(Reader serializedData) throws DataHandlerException {
		String BusinessObjectName = null;		 
		// method in base class that calls the installed name handler
		BusinessObjectName = super.getBONameFromNameHandler(serializedData);			
		// The name comes from the name handler installed through the base class.
		return BusinessObjectName;
	}
}  // end class XMLDataHandler
