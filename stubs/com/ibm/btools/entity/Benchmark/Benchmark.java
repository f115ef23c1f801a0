// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Benchmark): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Benchmark;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class Benchmark extends com.ibm.btools.entity.CWTypeLibrary.baseComponent
{
	public com.ibm.btools.entity.Benchmark.benchmarkConfig configuration;
	public com.ibm.btools.entity.CWTypeLibrary.propertySet propertySet;
	public XmlObjectVector component;

	public void setBenchmarkConfig(benchmarkConfig config)
	{
		configuration = config;
	}

	public void setBenchmarkPropertySet(String name, java.util.Vector properties)
	{
		propertySet = new com.ibm.btools.entity.CWTypeLibrary.propertySet();
		propertySet.initializeScalar("name");
		((XmlEntity) propertySet.name).setValue(name);
		propertySet.initializeArray("property");
		propertySet.property.addAll(properties);
	}

	public void setComponentElement(benchComponent c)
	{
		initializeArray("component");
		component.add(c);
	}

}
