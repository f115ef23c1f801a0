/*
 * Node of one process, holding its code fragment, a user-modified flag and the links that leave
 * and enter it.
 */
package Model;

import java.util.Vector;

/**
 * A node of a process: its code fragment and the links that leave and enter it.
 */
public class ModelNode extends ModelActivityElement
{
	private final ModelProcess parent;
	private String codeFragment;
	/**
	 * Only stored here; false until setUserModified is called.
	 */
	private boolean userModified;
	/**
	 * Live vectors that ModelLink.connect and disconnect change; edit links through those methods
	 * so both ends stay in step.
	 */
	private final Vector outgoing = new Vector();
	private final Vector incoming = new Vector();

	public ModelNode(int type, ModelProcess parent)
	{
		super(type);
		this.parent = parent;
	}

	public ModelProcess getParent()
	{
		return parent;
	}

	public String getCodeFragment()
	{
		return codeFragment;
	}

	public void setCodeFragment(String codeFragment)
	{
		this.codeFragment = codeFragment;
	}

	public boolean isUserModified()
	{
		return userModified;
	}

	public void setUserModified(boolean userModified)
	{
		this.userModified = userModified;
	}

	/** The links that leave this node, in the order they were connected. */
	public Vector getOutgoingSet()
	{
		return outgoing;
	}

	/** The links that enter this node, in the order they were connected. */
	public Vector getIncomingSet()
	{
		return incoming;
	}
}
