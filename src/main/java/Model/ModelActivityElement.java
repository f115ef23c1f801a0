/*
 * Base of nodes and links: a fixed type code, a graphics id that is -1 until setId, and a label,
 * plus parsing a graphics id out of a unique id.
 */
package Model;

/**
 * A node or link of a diagram: its type, its graphics id and its label.
 */
public abstract class ModelActivityElement extends ModelElement
{
	private final int type;
	private int id = -1;
	private String label;

	protected ModelActivityElement(int type)
	{
		this.type = type;
	}

	/**
	 * The graphics id within a unique id: the number that ends it (a uid is the path of graphics
	 * ids from the outermost composite node, separated by '/'). -1 for a null or id-less uid.
	 */
	public static int getGraphicsIdFromUid(String uid)
	{
		if (uid == null)
			return -1;
		int end = uid.length();
		int start = end;
		// Walks back over the trailing digits: for "12/3/7" start stops just after the last '/',
		// giving 7; a digit run too long for an int makes parseInt throw NumberFormatException.
		while (start > 0 && Character.isDigit(uid.charAt(start - 1)))
			start--;
		if (start == end)
			return -1;
		return Integer.parseInt(uid.substring(start, end));
	}

	public int getType()
	{
		return type;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
