// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Benchmark): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Benchmark;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class businessObject extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Benchmark.size size;
	public com.ibm.btools.entity.Benchmark.collaborationName collaborationName;
	public com.ibm.btools.entity.Benchmark.portName portName;
	public XmlObjectVector boverbs;
	public com.ibm.btools.entity.Benchmark.name name;

	protected Class elementType(String field)
	{
		if (field.equals("boverbs"))
			return com.ibm.btools.entity.Benchmark.benchVerb.class;
		return super.elementType(field);
	}

	public void setBusinessObject(String[] verbs, String size, String collaborationName, String portName, String name)
	{
		initializeScalar("size");
		initializeScalar("collaborationName");
		initializeScalar("portName");
		initializeScalar("name");
		((XmlEntity) this.size).setValue(size);
		((XmlEntity) this.collaborationName).setValue(collaborationName);
		((XmlEntity) this.portName).setValue(portName);
		((XmlEntity) this.name).setValue(name);
		initializeArray("boverbs");
		for (int i = 0; i < verbs.length; i++)
		{
			benchVerb v = new benchVerb();
			v.setValue(verbs[i]);
			boverbs.add(v);
		}
	}

}
