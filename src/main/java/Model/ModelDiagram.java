/*
 * Keeps every node and link of all levels of a diagram in two flat maps keyed by graphics id,
 * while each element records the ModelProcess it belongs to and each composite node holds the
 * process one level down. Callers add nodes first, then links between existing node ids, using
 * parentId -1 for the top level. Serialization writes the whole diagram, and reading it back
 * rebinds its processes to the receiving object.
 */
package Model;

import PrineVel.Exceptions.RepositoryException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A diagram: the processes of all its levels, with every node and link of them keyed by graphics
 * id, its declaration and initialization blocks and the client (editor) data of its elements.
 */
public class ModelDiagram extends ModelStructureElement
{
	private String diagramName;
	private String declarationBlock;
	private String initializationBlock;
	private ModelProcess implementation = new ModelProcess(this);
	private Map nodes = new LinkedHashMap();
	private Map links = new LinkedHashMap();
	/**
	 * Editor bytes per graphics id; removeNode and removeLink drop the entry along with the
	 * element.
	 */
	private Map clientData = new HashMap();

	public String getDiagramName()
	{
		return diagramName;
	}

	public void setDiagramName(String diagramName)
	{
		this.diagramName = diagramName;
	}

	/** The top-level process of this diagram. */
	public ModelProcess getImplementation()
	{
		return implementation;
	}

	public String getDeclarationBlock()
	{
		return declarationBlock;
	}

	public void setDeclarationBlock(String declarationBlock)
	{
		this.declarationBlock = declarationBlock;
	}

	public String getInitializationBlock()
	{
		return initializationBlock;
	}

	public void setInitializationBlock(String initializationBlock)
	{
		this.initializationBlock = initializationBlock;
	}

	public boolean isIdUnique(int id)
	{
		Integer key = new Integer(id);
		// Nodes and links share one id space, so an id used by a link is not free for a node.
		return !nodes.containsKey(key) && !links.containsKey(key);
	}

	/** Registers a node made for one of this diagram's processes under its graphics id. */
	public void addNode(ModelNode node)
	{
		nodes.put(new Integer(node.getId()), node);
		// Unlike addNode(int, ...), this sets the process's initial node only when it has none, so
		// a later Initial never replaces the first.
		if (node instanceof Initial && node.getParent() != null && node.getParent().getInitialNode() == null)
			node.getParent().setInitialNode((Initial) node);
	}

	/** Registers a link made for one of this diagram's processes and connects its ends. */
	public void addLink(ModelLink link, int fromId, int toId)
	{
		// The ends must already be registered; an unknown id gives a null end, leaving that side
		// unconnected.
		links.put(new Integer(link.getId()), link);
		link.connect(findNode(fromId), findNode(toId));
	}

	public ModelNode addNode(int nodeType, int id)
	{
		return addNode(nodeType, id, null, -1);
	}

	public ModelNode addNode(int nodeType, int id, int parentId)
	{
		return addNode(nodeType, id, null, parentId);
	}

	public ModelNode addNode(int nodeType, int id, String label)
	{
		return addNode(nodeType, id, label, -1);
	}

	/**
	 * Adds a node of the given type to the top-level process (parentId -1) or to the process of the
	 * composite node parentId.
	 */
	public ModelNode addNode(int nodeType, int id, String label, int parentId)
	{
		// Checked before anything is built, so a clash throws IllegalArgumentException and changes
		// nothing.
		checkUnique(id);
		ModelProcess process = processOf(parentId);
		ModelNode node;
		switch (nodeType)
		{
			case INITIAL_NODE:
				node = new Initial(process);
				// Always becomes the process's initial node, replacing any earlier one.
				process.setInitialNode((Initial) node);
				break;
			case ACTION_NODE:
				node = new Action(process);
				break;
			case SEND_CALL_NODE:
				node = new ModelSendCall(process);
				break;
			case RECEIVE_CALL_NODE:
				node = new ModelReceiveCall(process);
				break;
			case SERVICE_NODE:
				node = new ModelService(process);
				break;
			case SUBMAP_NODE:
				node = new SubMap(process);
				break;
			case ACTIVITY_NODE:
				// Activity and iterator nodes get a fresh, empty child process for their inside
				// level.
				node = new Activity(process, new ModelProcess(this));
				break;
			case ITERATOR_NODE:
				node = new RepeatedActivity(process, new ModelProcess(this));
				break;
			default:
				// Other codes, such as FINAL_NODE, give a plain ModelNode.
				node = new ModelNode(nodeType, process);
		}
		node.setId(id);
		node.setLabel(label);
		nodes.put(new Integer(id), node);
		return node;
	}

	/** Adds a link of the given type between two nodes of the process given by parentId. */
	public ModelLink addLink(int linkType, int id, int parentId, int fromId, int toId)
	{
		checkUnique(id);
		// Every link made here is a Transition whatever its type code; its ends are looked up in
		// the whole diagram, not only in that process.
		ModelLink link = new Transition(linkType, processOf(parentId));
		link.setId(id);
		links.put(new Integer(id), link);
		link.connect(findNode(fromId), findNode(toId));
		return link;
	}

	/** Removes a node, the links at its ends and, for a composite node, everything inside it. */
	public void removeNode(int id)
	{
		ModelNode node = getNode(id);
		// Copied first because removeLink changes the node's incoming and outgoing vectors while
		// they are walked.
		List links = new ArrayList(node.getOutgoingSet());
		links.addAll(node.getIncomingSet());
		for (Iterator i = links.iterator(); i.hasNext();)
			removeLink(((ModelLink) i.next()).getId());
		if (node instanceof ModelCompositeNode)
		{
			ModelProcess child = ((ModelCompositeNode) node).getChild();
			// Walks a snapshot, since the recursive calls remove entries; the containsKey check
			// skips nodes a nested removal already took out.
			for (Iterator i = new ArrayList(nodes.values()).iterator(); i.hasNext();)
			{
				ModelNode n = (ModelNode) i.next();
				if (n.getParent() == child && nodes.containsKey(new Integer(n.getId())))
					removeNode(n.getId());
			}
		}
		// Clears the process's initial node if it is this one, so it does not point at a removed
		// node.
		if (node.getParent() != null && node.getParent().getInitialNode() == node)
			node.getParent().setInitialNode(null);
		nodes.remove(new Integer(id));
		clientData.remove(new Integer(id));
	}

	public void removeLink(int id)
	{
		getLink(id).disconnect();
		links.remove(new Integer(id));
		clientData.remove(new Integer(id));
	}

	/** Makes the link leave the node. */
	public void setOutgoingLink(int id, int linkId)
	{
		ModelLink link = getLink(linkId);
		// Keeps the link's target and replaces its source; connect drops the link from the old
		// source's set.
		link.connect(getNode(id), link.getTarget());
	}

	/** Makes the link enter the node. */
	public void setIncomingLink(int id, int linkId)
	{
		ModelLink link = getLink(linkId);
		link.connect(link.getSource(), getNode(id));
	}

	public ModelNode getNode(int id)
	{
		ModelNode node = findNode(id);
		if (node == null)
			throw new NoSuchElementException("no node " + id);
		return node;
	}

	public ModelLink getLink(int id)
	{
		ModelLink link = (ModelLink) links.get(new Integer(id));
		if (link == null)
			throw new NoSuchElementException("no link " + id);
		return link;
	}

	public int getGraphicsIdFromUid(String uid)
	{
		return ModelActivityElement.getGraphicsIdFromUid(uid);
	}

	/**
	 * The unique id of a node or link: the graphics ids of the composite nodes that hold it, from
	 * the outermost, and its own, separated by '/'.
	 */
	public String getUidFromGraphicsId(int graphicsId)
	{
		// An id not found as a node is looked up as a link, which throws NoSuchElementException if
		// it is neither.
		ModelActivityElement e = findNode(graphicsId);
		if (e == null)
			e = getLink(graphicsId);
		ModelProcess process = e instanceof ModelNode ? ((ModelNode) e).getParent() : ((ModelLink) e).getParent();
		String uid = String.valueOf(graphicsId);
		// Climbs level by level: node 7 inside composite 3 inside top-level composite 12 gives
		// "3/7", then "12/3/7"; the top-level process has no owner, which ends the loop.
		for (ModelCompositeNode owner = ownerOf(process); owner != null; owner = ownerOf(owner.getParent()))
			uid = owner.getId() + "/" + uid;
		return uid;
	}

	/** The unique ids of the composite nodes directly inside node id (-1: the top level). */
	public Enumeration getComposites(int id)
	{
		ModelProcess process = processOf(id);
		Vector result = new Vector();
		// Only composites whose parent is that level count, not those nested deeper.
		for (Iterator i = nodes.values().iterator(); i.hasNext();)
		{
			ModelNode n = (ModelNode) i.next();
			if (n instanceof ModelCompositeNode && n.getParent() == process)
				result.addElement(getUidFromGraphicsId(n.getId()));
		}
		return result.elements();
	}

	/** Removes every node and link of the process inside node id (-1: the top level). */
	public void clear(int id)
	{
		ModelProcess process = processOf(id);
		// Links of the level go first, then its nodes; removeNode also removes the links at their
		// ends and everything inside composites.
		for (Iterator i = new ArrayList(links.values()).iterator(); i.hasNext();)
		{
			ModelLink l = (ModelLink) i.next();
			if (l.getParent() == process)
				removeLink(l.getId());
		}
		for (Iterator i = new ArrayList(nodes.values()).iterator(); i.hasNext();)
		{
			ModelNode n = (ModelNode) i.next();
			if (n.getParent() == process && nodes.containsKey(new Integer(n.getId())))
				removeNode(n.getId());
		}
	}

	public void setClientData(int id, byte[] data)
	{
		clientData.put(new Integer(id), data);
	}

	public byte[] getClientData(int id)
	{
		byte[] data = (byte[]) clientData.get(new Integer(id));
		if (data == null)
			throw new NoSuchElementException("no client data for " + id);
		return data;
	}

	public boolean clientDataExists(int id)
	{
		return clientData.containsKey(new Integer(id));
	}

	public byte[] serializeToByteArray() throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// Writes the whole object graph: all processes, nodes, links and client data bytes.
		out.writeObject(this);
		out.close();
		return bytes.toByteArray();
	}

	/** Replaces the content of this diagram with the one serialized in bytes. */
	public void deserializeFromByteArray(byte[] bytes) throws IOException, ClassNotFoundException
	{
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		// The stream must hold a ModelDiagram, else the cast throws ClassCastException; this
		// object is untouched until takeContent.
		ModelDiagram other = (ModelDiagram) in.readObject();
		in.close();
		takeContent(other);
	}

	/** Fills this diagram from stored content; no content leaves it empty. */
	public void load(byte[] content) throws RepositoryException, IOException, ClassNotFoundException
	{
		// With null or zero-length content nothing is read and the current content stays as it is.
		if (content != null && content.length > 0)
			deserializeFromByteArray(content);
	}

	/** Empties this diagram. */
	public void delete()
	{
		// Fresh objects rather than cleared ones, so maps handed out earlier keep their old
		// content; the name, diagram name and description are kept.
		implementation = new ModelProcess(this);
		nodes = new LinkedHashMap();
		links = new LinkedHashMap();
		clientData = new HashMap();
		declarationBlock = null;
		initializationBlock = null;
	}

	private void takeContent(ModelDiagram other)
	{
		setName(other.getName());
		setVersion(other.getVersion());
		setDescription(other.getDescription());
		diagramName = other.diagramName;
		declarationBlock = other.declarationBlock;
		initializationBlock = other.initializationBlock;
		// Shares the read diagram's objects instead of copying them.
		implementation = other.implementation;
		nodes = other.nodes;
		links = other.links;
		clientData = other.clientData;
		// The read processes still point at the deserialized diagram, so the top level and every
		// composite's child process are pointed back at this one.
		implementation.setProcess(this);
		for (Iterator i = nodes.values().iterator(); i.hasNext();)
		{
			Object n = i.next();
			if (n instanceof ModelCompositeNode)
				((ModelCompositeNode) n).getChild().setProcess(this);
		}
	}

	private void checkUnique(int id)
	{
		if (!isIdUnique(id))
			throw new IllegalArgumentException("graphics id " + id + " is in use");
	}

	private ModelNode findNode(int id)
	{
		return (ModelNode) nodes.get(new Integer(id));
	}

	/** The top-level process for -1, else the process inside composite node id. */
	private ModelProcess processOf(int id)
	{
		if (id == -1)
			return implementation;
		// A missing node throws NoSuchElementException, a non-composite one
		// IllegalArgumentException.
		ModelNode node = getNode(id);
		if (!(node instanceof ModelCompositeNode))
			throw new IllegalArgumentException("node " + id + " holds no process");
		return ((ModelCompositeNode) node).getChild();
	}

	private ModelCompositeNode ownerOf(ModelProcess process)
	{
		// Linear search over all nodes; null for the top-level process, which no composite holds.
		for (Iterator i = nodes.values().iterator(); i.hasNext();)
		{
			Object n = i.next();
			if (n instanceof ModelCompositeNode && ((ModelCompositeNode) n).getChild() == process)
				return (ModelCompositeNode) n;
		}
		return null;
	}
}
