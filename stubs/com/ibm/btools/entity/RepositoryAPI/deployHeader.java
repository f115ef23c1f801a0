// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.RepositoryAPI): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.RepositoryAPI;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class deployHeader extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.orion.XmlEntity packetNumber;
	public com.ibm.btools.orion.XmlEntity errorCode;

	public deployHeader()
	{
	}

	public deployHeader(int packetNumber)
	{
		this.packetNumber.setIntValue(packetNumber);
	}

	public int getErrorCode()
	{
		return errorCode == null ? 0 : errorCode.getIntValue();
	}

	public void setErrorCode(int v)
	{
		initializeScalar("errorCode");
		errorCode.setIntValue(v);
	}

}
