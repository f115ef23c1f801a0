// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.CollabTemplate): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.CollabTemplate;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class CollabTemplate extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.CollabTemplate.Name Name;
	public com.ibm.btools.entity.CollabTemplate.Version Version;
	public com.ibm.btools.entity.CollabTemplate.FormatVersion FormatVersion;
	public com.ibm.btools.entity.CWTypeLibrary.mapHeader Header;
	public com.ibm.btools.entity.CollabTemplate.TemplateDefinition TemplateDefinition;
}
