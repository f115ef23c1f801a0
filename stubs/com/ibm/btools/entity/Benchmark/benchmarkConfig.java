// Stand-in for a data class of the vendor XML binding (com.ibm.btools.entity.Benchmark): its public fields are its child
// elements, read and written by com.ibm.btools.orion.XmlSerializer.
package com.ibm.btools.entity.Benchmark;

import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

public class benchmarkConfig extends com.ibm.btools.orion.XmlEntity
{
	public com.ibm.btools.entity.Benchmark.type type;
	public com.ibm.btools.entity.Benchmark.traceLevel traceLevel;
	public com.ibm.btools.entity.Benchmark.status status;

	public void setBenchmarkConfig(String status, String type, String traceLevel)
	{
		initializeScalar("status");
		initializeScalar("type");
		initializeScalar("traceLevel");
		((XmlEntity) this.status).setValue(status);
		((XmlEntity) this.type).setValue(type);
		((XmlEntity) this.traceLevel).setValue(traceLevel);
	}

}
