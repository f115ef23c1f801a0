// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.RepositoryAPI): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.RepositoryAPI;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class artifact extends com.ibm.btools.entity.CWTypeLibrary.component
{
	public XmlObjectVector dependency;
	public XmlObjectVector compileProblem;
	public com.ibm.btools.orion.XmlEntity artifactName;
	public com.ibm.btools.orion.XmlEntity type;
	public com.ibm.btools.orion.XmlEntity version;
	public com.ibm.btools.orion.XmlEntity structureVersion;
	public com.ibm.btools.orion.XmlEntity errorCode;
	public com.ibm.btools.orion.XmlEntity errorMessage;

	protected Class elementType(String field)
	{
		if (field.equals("dependency"))
			return com.ibm.btools.entity.RepositoryAPI.artifact.class;
		if (field.equals("compileProblem"))
			return com.ibm.btools.entity.RepositoryAPI.compileException.class;
		return super.elementType(field);
	}

	public String getArtifactName()
	{
		return XmlEntity.getMyValue(artifactName);
	}

	public void setArtifactName(String v)
	{
		initializeScalar("artifactName");
		artifactName.setValue(v);
	}

	public String getType()
	{
		return XmlEntity.getMyValue(type);
	}

	public void setType(String v)
	{
		initializeScalar("type");
		type.setValue(v);
	}

	public String getVersion()
	{
		return XmlEntity.getMyValue(version);
	}

	public void setVersion(String v)
	{
		initializeScalar("version");
		version.setValue(v);
	}

	public String getStructureVersion()
	{
		return XmlEntity.getMyValue(structureVersion);
	}

	public void setStructureVersion(String v)
	{
		initializeScalar("structureVersion");
		structureVersion.setValue(v);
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

	public String getErrorMessage()
	{
		return XmlEntity.getMyValue(errorMessage);
	}

	public void setErrorMessage(String v)
	{
		initializeScalar("errorMessage");
		errorMessage.setValue(v);
	}

	public XmlObjectVector getDependencies()
	{
		return dependency;
	}

	public XmlObjectVector getCompileProblems()
	{
		return compileProblem;
	}

}
