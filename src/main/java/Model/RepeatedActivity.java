/*
 * A composite node of type ITERATOR_NODE built from a parent process and a child process. It holds
 * the iterator's type code and, as strings, its variable, business object, start, condition and
 * increment. The strings are stored exactly as given, and only the type is ever parsed, which
 * happens in the String overload of setIteratorType.
 */
package Model;

/**
 * An iterator node: its process runs once per step of the iteration.
 */
public class RepeatedActivity extends ModelCompositeNode
{
	private int iteratorType;
	private String iteratorVariable;
	private String iteratorBusinessObj;
	private String iteratorStart;
	private String iteratorCondition;
	private String iteratorIncrement;

	public RepeatedActivity(ModelProcess parent, ModelProcess child)
	{
		super(ITERATOR_NODE, parent, child);
	}

	public int getIteratorType()
	{
		return iteratorType;
	}

	public void setIteratorType(int iteratorType)
	{
		this.iteratorType = iteratorType;
	}

	/** The type as written in a document, a number. */
	public void setIteratorType(String iteratorType)
	{
		// Null gives 0, the same as the field's default. Otherwise surrounding spaces are trimmed,
		// so " 2 " gives 2, while text that is not an int, such as "x", throws
		// NumberFormatException and leaves the previous type in place.
		this.iteratorType = iteratorType == null ? 0 : Integer.parseInt(iteratorType.trim());
	}

	public String getIteratorVariable()
	{
		return iteratorVariable;
	}

	public void setIteratorVariable(String iteratorVariable)
	{
		this.iteratorVariable = iteratorVariable;
	}

	public String getIteratorBusinessObj()
	{
		return iteratorBusinessObj;
	}

	public void setIteratorBusinessObj(String iteratorBusinessObj)
	{
		this.iteratorBusinessObj = iteratorBusinessObj;
	}

	public String getIteratorStart()
	{
		return iteratorStart;
	}

	public void setIteratorStart(String iteratorStart)
	{
		this.iteratorStart = iteratorStart;
	}

	public String getIteratorCondition()
	{
		return iteratorCondition;
	}

	public void setIteratorCondition(String iteratorCondition)
	{
		this.iteratorCondition = iteratorCondition;
	}

	public String getIteratorIncrement()
	{
		return iteratorIncrement;
	}

	public void setIteratorIncrement(String iteratorIncrement)
	{
		this.iteratorIncrement = iteratorIncrement;
	}
}
