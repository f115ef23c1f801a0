// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Connector): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Connector;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Connector_2 extends com.ibm.btools.entity.CWTypeLibrary.baseComponent
{
	public com.ibm.btools.entity.Connector.supportedBusinessObjects supportedBusinessObjects;
	public com.ibm.btools.entity.Connector.resources resources;
	public com.ibm.btools.entity.Connector.associatedMaps associatedMaps;
	public com.ibm.btools.entity.CWTypeLibrary.configuration ConfigurationState;
	public com.ibm.btools.entity.CWTypeLibrary.configProperties properties;
	public com.ibm.btools.entity.CWTypeLibrary.ConfigurationInfo ConfigurationInfo;
	public com.ibm.btools.entity.Connector.maxTranLevel maxTranLevel;
	public com.ibm.btools.entity.Connector.messaging MESSAGING;
	public com.ibm.btools.entity.Connector.LOGGING LOGGING;
	public com.ibm.btools.entity.Connector.TRACING TRACING;
	public com.ibm.btools.entity.CWTypeLibrary.header header;
	public XmlEntity DATAHANDLERS;
}
