/*
 * Loads a connector's XML configuration into a flat Hashtable of names to values. parseConfigFile
 * deserializes the file into a ContainerConfig tree. getProperties then walks from ConnectorConfig
 * to the standard property list, first adding the header value under Connector.Name. Each property
 * adds its name and first value. jms.Password is decrypted with the install ID from
 * ConfigurationInfo when it is flagged as encrypted.
 */
package com.ibm.wbia.utilities.xml;

import com.ibm.btools.entity.CWTypeLibrary.ConfigurationInfo;
import com.ibm.btools.entity.CWTypeLibrary.configProperties;
import com.ibm.btools.entity.CWTypeLibrary.header;
import com.ibm.btools.entity.CWTypeLibrary.standardProperties;
import com.ibm.btools.entity.CWTypeLibrary.userProperties;
import com.ibm.btools.entity.Connector.Connector_2;
import com.ibm.btools.entity.Connector.ContainerConfig;
import com.ibm.btools.entity.Connector.messaging;
import com.ibm.btools.entity.HierarchicalProperty.property;
import com.ibm.btools.orion.PrimitiveXmlObject;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlObjectVector;
import com.ibm.btools.orion.XmlSerializer;
import com.ibm.wbia.utilities.security.EncryptDecryptUtility;
import com.ibm.wbia.utilities.security.EncryptionException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

public class XMLParserUtility {

	public static Hashtable parseConfigFile(String configFileName)
	throws FileNotFoundException, IOException, EncryptionException  
														 								 
	{
		Hashtable configProperties = new Hashtable();
		ContainerConfig containerConfig = new ContainerConfig();
		XmlSerializer xmlSerializer = new XmlSerializer();
	
		// A missing file raises FileNotFoundException from the FileInputStream constructor before
		// any parsing starts.
		xmlSerializer.deserialize(new FileInputStream(configFileName), containerConfig);
			
		configProperties = getProperties (containerConfig);
			
		return configProperties;
	}
	
	
	private static Hashtable getProperties (ContainerConfig containerConfig) {
		
		Hashtable configProperties = new Hashtable();
		
		Connector_2 connectorConfig = null;
		ConfigurationInfo configurationInfo = null;
		header headerInfo = null;
		messaging messagingInfo = null;
		configProperties configProp = null;
		standardProperties stdProp = null;
		XmlObjectVector propVector = null;
		PrimitiveXmlObject p_name = null;
		XmlObjectVector p_valueVector = null;
		String propertyName = null;
		String propertyValue = null;
		String installId = null;
		int sizeOfVector = 0;
		
		if(containerConfig != null)
			connectorConfig = containerConfig.ConnectorConfig;
		if(connectorConfig != null) {
			configProp = connectorConfig.properties;
			configurationInfo = connectorConfig.ConfigurationInfo;
			headerInfo = connectorConfig.header;
			messagingInfo = connectorConfig.MESSAGING;
		}
		if(configProp != null)
			stdProp = configProp.std_properties;
			
		// installId stays null when ConfigurationInfo is absent; it is only used for an encrypted
		// jms.Password.
		if(configurationInfo != null)
			installId = configurationInfo.installID.getElementValue();
		
		if(stdProp != null)
			propVector = ((userProperties) (Object) stdProp).property;
			
		if(propVector != null)	
			sizeOfVector = propVector.size();
		
		String connectorName = headerInfo.getElementValue();
		configProperties.put("Connector.Name",connectorName);
		
		Iterator propertiesIterator = propVector.iterator();
		
		while(propertiesIterator.hasNext()) {

			property std_prop = (property)propertiesIterator.next();
				p_name= std_prop.name;
				p_valueVector = std_prop.value;
				// Only the first entry of each property's value vector is read; any further values
				// are ignored.
				XmlObject p_value = p_valueVector.getAt(0);
				propertyName = p_name.getElementValue();
				propertyValue = p_value.getElementValue();
		
				if (propertyName.equals("jms.Password")) {
					if (std_prop.isEncrypted.getBoolValue()) {
						try {
							// The install ID serves as the Base64 key. Other properties flagged as
							// encrypted are stored exactly as read.
							propertyValue = EncryptDecryptUtility.decrypt(propertyValue, installId);
						}
						catch (EncryptionException ee) {
							// The failure is rethrown unchecked with the original as its cause,
							// which ends the whole parse.
							throw new RuntimeException("Unable to decrypt property jms.Password", ee);
						}
					}
				}
				// A later property with the same name overwrites the earlier one, Connector.Name
				// included. Hashtable.put throws NullPointerException for a null name or value.
				configProperties.put(propertyName, propertyValue);
		}
		
		return configProperties;
	}
 	
}
