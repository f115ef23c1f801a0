/*
 * Type codes shared by every model element through ModelElement; node and link codes must differ,
 * as ModelDiagram picks node classes by code.
 */
package Model;

/**
 * The type codes of the nodes and links of a process model.
 */
public interface ModelConstant
{
	int INITIAL_NODE = 1;
	int FINAL_NODE = 2;
	int ACTION_NODE = 4;
	int SEND_CALL_NODE = 5;
	int RECEIVE_CALL_NODE = 14;
	int SERVICE_NODE = 7;
	int SUBMAP_NODE = 8;
	int ACTIVITY_NODE = 9;
	int ITERATOR_NODE = 10;
	int TRANSITION_LINK = 11;
	int EXCEPTION_LINK = 12;
}
