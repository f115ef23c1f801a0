/*
 * One level of a diagram, with a back-reference to the diagram that holds it and its initial node,
 * which ModelDiagram sets and clears.
 */
package Model;

/**
 * The flow of one diagram level: the top level of a diagram, or the inside of a composite node.
 */
public class ModelProcess extends ModelElement
{
	private ModelDiagram diagram;
	private Initial initialNode;

	public ModelProcess(ModelDiagram diagram)
	{
		this.diagram = diagram;
	}

	/** The diagram that holds this process. */
	public ModelDiagram getProcess()
	{
		return diagram;
	}

	/**
	 * Package-private; ModelDiagram calls it to rebind processes after deserializing.
	 */
	void setProcess(ModelDiagram diagram)
	{
		this.diagram = diagram;
	}

	public Initial getInitialNode()
	{
		return initialNode;
	}

	public void setInitialNode(Initial initialNode)
	{
		this.initialNode = initialNode;
	}
}
