// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.RepositoryAPI): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.RepositoryAPI;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class compileException extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.RepositoryAPI.isError isError;
	public com.ibm.btools.entity.RepositoryAPI.errorCode errorCode;
	public com.ibm.btools.entity.RepositoryAPI.errorMessage errorMessage;

	public String getErrorCode()
	{
		return XmlEntity.getMyValue((XmlEntity) errorCode);
	}

	public String getErrorMessage()
	{
		return XmlEntity.getMyValue((XmlEntity) errorMessage);
	}

	public String isError()
	{
		return XmlEntity.getMyValue((XmlEntity) isError);
	}

}
