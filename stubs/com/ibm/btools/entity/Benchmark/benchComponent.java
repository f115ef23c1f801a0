// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Benchmark): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Benchmark;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class benchComponent extends com.ibm.btools.entity.CWTypeLibrary.propertySet
{
	public com.ibm.btools.entity.Benchmark.type type;
	public XmlObjectVector benchBusinessObjects;

	protected Class elementType(String field)
	{
		if (field.equals("benchBusinessObjects"))
			return com.ibm.btools.entity.Benchmark.businessObject.class;
		return super.elementType(field);
	}

	public void setBenchComponent(String type, String name, java.util.Vector properties)
	{
		initializeScalar("type");
		initializeScalar("name");
		((XmlEntity) this.type).setValue(type);
		((XmlEntity) this.name).setValue(name);
		initializeArray("property");
		property.addAll(properties);
		initializeArray("benchBusinessObjects");
	}

	public void setBenchBusinessObject(businessObject bo)
	{
		initializeArray("benchBusinessObjects");
		benchBusinessObjects.add(bo);
	}

}
