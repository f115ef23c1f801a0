/*
 * An abstract element that adds a name, which is null until setName and stored as given.
 */
package Model;

/**
 * A named element of a model: a diagram and what holds it.
 */
public abstract class ModelStructureElement extends ModelElement
{
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
