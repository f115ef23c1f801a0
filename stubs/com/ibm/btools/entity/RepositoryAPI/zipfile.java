// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.RepositoryAPI): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.RepositoryAPI;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class zipfile extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.orion.XmlEntity content;

	public zipfile()
	{
	}

	public zipfile(String content)
	{
		this.content.setValue(content);
	}

	public String getContent()
	{
		return XmlEntity.getMyValue(content);
	}

}
