/*
 * A node of type SUBMAP_NODE whose only state is subMapName, stored as given and null until set.
 */
package Model;

/**
 * A node that calls another map.
 */
public class SubMap extends ModelNode
{
	private String subMapName;

	public SubMap(ModelProcess parent)
	{
		super(SUBMAP_NODE, parent);
	}

	public String getSubMapName()
	{
		return subMapName;
	}

	public void setSubMapName(String subMapName)
	{
		this.subMapName = subMapName;
	}
}
