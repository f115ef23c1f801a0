// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Relationship): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Relationship;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class database extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Relationship.login login;
	public com.ibm.btools.entity.Relationship.password password;
	public com.ibm.btools.entity.Relationship.jdbcUrl jdbcUrl;
	public com.ibm.btools.orion.XmlEntity type;

	public void setType(String type)
	{
		initializeScalar("type");
		this.type.setValue(type);
	}

	/** The password is the text of the password element; its encrypted child tells how it is held. */
	public void setPassword(String pwd, boolean isEncrypted)
	{
		initializeScalar("password");
		password.setValue(pwd);
		password.initializeScalar("encrypted");
		((XmlEntity) password.encrypted).setBoolValue(isEncrypted);
	}

}
