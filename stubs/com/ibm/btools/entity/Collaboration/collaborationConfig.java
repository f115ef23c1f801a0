// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Collaboration): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Collaboration;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class collaborationConfig extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.orion.Attribute description;
	public com.ibm.btools.entity.Collaboration.fromTemplate fromTemplate;
	public com.ibm.btools.entity.Collaboration.parentVersion parentVersion;
	public com.ibm.btools.entity.Collaboration.maxTranLevel maxTranLevel;
	public com.ibm.btools.entity.Collaboration.effectiveTranLevel effectiveTranLevel;
	public com.ibm.btools.entity.Collaboration.collaborationTraceLevel collaborationTraceLevel;
	public com.ibm.btools.entity.Collaboration.traceLevel traceLevel;
	public com.ibm.btools.orion.Attribute messageRecipient;
	public com.ibm.btools.entity.Collaboration.state state;
}
