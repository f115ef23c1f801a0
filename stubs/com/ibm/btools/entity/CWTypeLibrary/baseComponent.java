// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CWTypeLibrary): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CWTypeLibrary;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class baseComponent extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.CWTypeLibrary.header header;

	public baseComponent()
	{
		header = new header();
	}

	public void setHeader(String name, String version)
	{
		if (header == null)
			header = new header();
		header.initializeScalar("name");
		header.initializeScalar("version");
		((XmlEntity) header.name).setValue(name);
		((XmlEntity) header.version).setValue(version);
	}

}
