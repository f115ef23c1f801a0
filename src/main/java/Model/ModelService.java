/*
 * Holds the settings of a service call node: a name, verb and reference name for each of the two
 * business objects, plus an optional timeout and correlation set. The public constructor fixes the
 * node type to SERVICE_NODE, while subclasses such as ModelSendCall pass their own type through
 * the protected one. Every field starts null and is stored exactly as given.
 */
package Model;

/**
 * A service call node: the business objects it sends (request) and gets back (compensation), its
 * timeout and correlation set.
 */
public class ModelService extends ModelNode
{
	private String regBusObjName;
	private String regBusObjVerb;
	private String regBusObjRefName;
	private String compBusObjName;
	private String compBusObjVerb;
	private String compBusObjRefName;
	/**
	 * Null until set, so callers must handle both a null timeout and a ModelTimeout whose type is
	 * NOTUSED_TYPE.
	 */
	private ModelTimeout timeout;
	private CorrelationSet correlationSet;

	public ModelService(ModelProcess parent)
	{
		this(SERVICE_NODE, parent);
	}

	protected ModelService(int type, ModelProcess parent)
	{
		super(type, parent);
	}

	/**
	 * Replaces any set already held with a new CorrelationSet(false) and returns that same
	 * instance, so whatever the caller adds to it is what this node holds.
	 */
	public CorrelationSet createEmptySet()
	{
		correlationSet = new CorrelationSet(false);
		return correlationSet;
	}

	public CorrelationSet getCorrelationSet()
	{
		return correlationSet;
	}

	public void setCorrelationSet(CorrelationSet correlationSet)
	{
		this.correlationSet = correlationSet;
	}

	public ModelTimeout getTimeout()
	{
		return timeout;
	}

	public void setTimeout(ModelTimeout timeout)
	{
		this.timeout = timeout;
	}

	public String getRegBusObjName()
	{
		return regBusObjName;
	}

	public void setRegBusObjName(String name)
	{
		regBusObjName = name;
	}

	public String getRegBusObjVerb()
	{
		return regBusObjVerb;
	}

	public void setRegBusObjVerb(String verb)
	{
		regBusObjVerb = verb;
	}

	public String getRegBusObjRefName()
	{
		return regBusObjRefName;
	}

	public void setRegBusObjRefName(String name)
	{
		regBusObjRefName = name;
	}

	public String getCompBusObjName()
	{
		return compBusObjName;
	}

	public void setCompBusObjName(String name)
	{
		compBusObjName = name;
	}

	public String getCompBusObjVerb()
	{
		return compBusObjVerb;
	}

	public void setCompBusObjVerb(String verb)
	{
		compBusObjVerb = verb;
	}

	public String getCompBusObjRefName()
	{
		return compBusObjRefName;
	}

	public void setCompBusObjRefName(String name)
	{
		compBusObjRefName = name;
	}
}
