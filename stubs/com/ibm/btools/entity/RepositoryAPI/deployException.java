// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.RepositoryAPI): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.RepositoryAPI;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class deployException extends com.ibm.btools.entity.RepositoryAPI.RepositorySummary
{
	public com.ibm.btools.orion.XmlEntity errorCode;
	public com.ibm.btools.orion.XmlEntity errorMessage;
	public com.ibm.btools.orion.XmlEntity deploySucceeded;

	public int getErrorCode()
	{
		return errorCode == null ? 0 : errorCode.getIntValue();
	}

	public void setErrorCode(int v)
	{
		initializeScalar("errorCode");
		errorCode.setIntValue(v);
	}

	public String getErrorMessage()
	{
		return XmlEntity.getMyValue(errorMessage);
	}

	public void setErrorMessage(String v)
	{
		initializeScalar("errorMessage");
		errorMessage.setValue(v);
	}

	public boolean getDeploySucceeded()
	{
		return deploySucceeded != null && deploySucceeded.getBoolValue();
	}

	public void setDeploySucceeded(boolean v)
	{
		initializeScalar("deploySucceeded");
		deploySucceeded.setBoolValue(v);
	}

}
