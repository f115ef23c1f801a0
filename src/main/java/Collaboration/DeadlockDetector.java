package Collaboration;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import Server.Engine;
import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposConnector;

import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Builds a graph whose nodes are instance queue signatures and whose edges follow the order of
 * collaborations inside each chain; a cycle in this graph is reported as a deadlock.
 */
public class DeadlockDetector {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003."; 
static boolean       ddlc_in_progress = false;
static Object        ddlc_in_progress_sema = new Object();

private class deadlockEdge {
	deadlockEdge(int rowNo, int colNo) { rowNum = rowNo; colNum = colNo; }
	
	int rowNum;
	int colNum;
}

	/**
	 * Checks whether there is a cyclic relationship between the instance queues
	 * of the chained collaborations.
	 * 
	 * The deadlock analysis is done as follows:
	 * 
	 * 1. The collaborations of the chain are ordered and the instance queue
	 *    signature of each collaboration is determined.
	 * 2. The ordered signatures of this chain and of all other collaboration
	 *    groups are used to build a matrix of edges between signatures.
	 * 3. The matrix is iteratively updated and checked for an edge from a
	 *    node to itself.
	 * 
	 * @param inputCollabName the name of a collaboration which might begin a
	 * cyclic relationship. When checking a chain of collabs, this need not necessarily
	 * be the first collaboration in the chain.
	 * 
	 * @param printRunTimeDiag whether to print the current contents of the instance
	 * queues involved in the ordering in case of a deadlock
	 *
	 * @return true if a deadlock was detected
	 */
public static boolean willDeadlockOccur(String inputCollabName, boolean printRunTimeDiag)
	throws DeadlockCheckException
{
	String headCollabName = null;

	CxVector v = new CxVector(); 
	CxVector iqSignV = new CxVector();
	CxVector checkv = new CxVector();

	int matrixSize = 0;
	CxVector deadlockMatrix[][] = null, finalMatrix[][] = null;
	
	// From here on, every return and throw must be preceded by allowNextDdlkCheck, or later checks
	// wait on the monitor forever.
	serializeDdlkCheck();	// only one deadlock check may run at a time

	Hashtable encounteredCollabs = new Hashtable();
	CxVector mergedCollabChain = new CxVector();

	try {
		// need to do some digging around if we happen to be in the
		// middle of a collab chain. we always want to start with the
		// head
		headCollabName = identifyHeadOfChain(inputCollabName);

			CollaborationGroup.loadOrderedReferences(v, checkv, headCollabName);

		
		// false: the head chain takes its signatures from the repository, not from the instance
		// queues of running collaborations.
		mergeCollabChain(v, iqSignV, mergedCollabChain, encounteredCollabs, false);

	
		// there wasn't anything there to start with anyway
		if (mergedCollabChain.size() == 0) {
			allowNextDdlkCheck();
			return false;
		}	
		// now, lets get the rest of the collabs

		CxVector allCollabList = new CxVector();
		Engine engine = EngineGlobals.getEngine();
		Enumeration collabList = engine.getCollaborations();
		String currCollabName;

		// collect every collaboration that belongs to a collaboration group
		while (collabList.hasMoreElements()) {
			currCollabName  = (String) collabList.nextElement();
			if (CollaborationGroup.identifyGroupCollaboration(currCollabName) == true) {
				allCollabList.addElement(currCollabName);
			}
		}

		// the matrix is sized to hold every signature that may still be
		// added while merging the remaining collaboration chains
			matrixSize = allCollabList.size() + mergedCollabChain.size();
		// Example: 4 group collaborations and 2 signatures from the head chain give a 6 by 6
		// matrix.
		deadlockMatrix = new CxVector[matrixSize][matrixSize];
		finalMatrix = new CxVector[matrixSize][matrixSize];

		// finalMatrix gets the same edges so the closure can be computed on it, while
		// deadlockMatrix keeps only direct edges for tracing the path.
		putEdgesInDdlkMatrix(iqSignV, mergedCollabChain, deadlockMatrix, finalMatrix);
							
		// get the rest of the collaboration chain

		for (int listindex = 0; listindex < allCollabList.size(); listindex ++) {
			currCollabName = (String) allCollabList.elementAt(listindex);
			// Collaborations already merged as part of an earlier chain are skipped, so each chain
			// is added once.
			if (encounteredCollabs.get(currCollabName) == null) {
				headCollabName = identifyHeadOfChain(currCollabName);
			
				v = new CxVector(); 
				iqSignV = new CxVector();
				checkv = new CxVector();

					CollaborationGroup.loadOrderedReferences(v, checkv, headCollabName);
		// true: these chains take their signatures from the instance queues of the engine's
		// collaborations.
		mergeCollabChain(v, iqSignV, mergedCollabChain, encounteredCollabs, true);
				putEdgesInDdlkMatrix(iqSignV, mergedCollabChain, deadlockMatrix, finalMatrix);
			}
		}
	}	
	// i want to make sure that the next check is allowed to go thru
	catch(InterchangeExceptions ixe) {
		allowNextDdlkCheck();

		// A DeadlockCheckException keeps its exception object; any other interchange exception is
		// turned into a new one that carries its message.
		if (ixe instanceof DeadlockCheckException)
			throw new DeadlockCheckException(((DeadlockCheckException)ixe).getExceptionObject());
		else {
			CxExceptionObject cxe = new CxExceptionObject(null, 26102,
				6, ixe.getMessage());

			throw new DeadlockCheckException(cxe);
		}
	}
	catch(RuntimeException rte) {
		allowNextDdlkCheck();
		throw rte;
	}
	catch(Error err) {
		allowNextDdlkCheck();
		throw err;
	}

	// now scan the matrix for any deadlocks and also build a
	// trace of the deadlock chain.
	boolean did_deadlock_occur;
	try {
		did_deadlock_occur = checkMatrixForDeadlock(deadlockMatrix, finalMatrix, matrixSize, mergedCollabChain, printRunTimeDiag);
	}
	finally {
		allowNextDdlkCheck();
	}
	return did_deadlock_occur;
}

static String identifyHeadOfChain(String collabName)
	throws InterchangeExceptions
{
	// A null head means the collaboration could not be placed in a chain, and this fails the
	// check.
	String headCollabName = CollaborationGroup.identifyHeadOfChain(new CxVector(), collabName);

	if (headCollabName == null) {
		CxExceptionObject cxe = CxContext.msgs.generateMsg(11138,
			6, collabName);
		throw new DeadlockCheckException(cxe);
	}
	return headCollabName;
}

static void serializeDdlkCheck()
{
	synchronized(ddlc_in_progress_sema) {
		if (ddlc_in_progress) {
			try {
				ddlc_in_progress_sema.wait();
			}
			catch (InterruptedException ie) { }
		}
		
		// The flag stays set until allowNextDdlkCheck clears it.
		ddlc_in_progress = true;
	}
}

static void allowNextDdlkCheck()
{
	synchronized(ddlc_in_progress_sema) {
		ddlc_in_progress = false;
		// notify wakes a single waiter, which matches the one check allowed to run next.
		ddlc_in_progress_sema.notify();
	}
}

/**
 * Adds one edge for each pair of adjacent signatures in a chain, so signatures A, B, C give A to B
 * and B to C. Each cell lists the collaboration name pairs that produced that edge.
 */
public static void putEdgesInDdlkMatrix(CxVector signV, CxVector mergedCollabChain, 
	CxVector[][] deadlockMatrix, CxVector[][] finalMatrix)
{
	String oneEdge[] = new String[2];

	int maxnewidx = signV.size();
	
	for (int newidx = 0; newidx < maxnewidx; newidx ++){
		CxVector subv = (CxVector) signV.elementAt(newidx);
		// One less than the size, because each step also reads the next element.
		int maxnewsubidx = subv.size() - 1;
		
		for (int newsubidx = 0; newsubidx < maxnewsubidx; newsubidx++) {
			// mergeCollabChain added every signature in signV to mergedCollabChain, so indexOf
			// finds it here.
			int xindex = mergedCollabChain.indexOf(((String[])subv.elementAt(newsubidx))[0]);
			int yindex = mergedCollabChain.indexOf(((String[])subv.elementAt(newsubidx+1))[0]);

			
			if (deadlockMatrix[xindex][yindex] == null) {
				deadlockMatrix[xindex][yindex] = new CxVector();
				finalMatrix[xindex][yindex] = new CxVector();
			}

			// each edge needs its own pair of collaboration names
			oneEdge = new String[2];
			oneEdge[0] = ((String[])subv.elementAt(newsubidx))[1];
			oneEdge[1] = ((String[])subv.elementAt(newsubidx+1))[1];

			deadlockMatrix[xindex][yindex].addElement(oneEdge);
			finalMatrix[xindex][yindex].addElement(oneEdge);
		}
	}
}

/**
 * For each chain in v, appends to signV a vector of {signature, collaboration name} pairs in chain
 * order and adds unseen signatures to mergedCollabChain. Every name is marked in
 * encounteredCollabs, even when it yields no signature.
 */
public static void mergeCollabChain(CxVector v, CxVector signV,
	CxVector mergedCollabChain, Hashtable encounteredCollabs, boolean loadedCollab)
	throws DeadlockCheckException
{
    CollaborationManager chainedCollab = null;

	Engine engine = EngineGlobals.getEngine();

	int maxnewidx = v.size();	

	for (int newidx = 0; newidx < maxnewidx; newidx ++){
		CxVector oneSignV = new CxVector();
		CxVector subv = (CxVector) v.elementAt(newidx);
		
		// A chain of one collaboration has no adjacent pair, so it adds no signature vector at
		// all.
		if (subv.size() == 1)
			continue;
			
		int maxnewsubidx = subv.size();

		for (int newsubidx = 0; newsubidx < maxnewsubidx; newsubidx++) {

			String chainedCollabName = (String)subv.elementAt(newsubidx);
			String iqSignature;
			
			encounteredCollabs.put(chainedCollabName, chainedCollabName);

			if (loadedCollab) {
				try {	
				 	chainedCollab = engine.getCollaboration(chainedCollabName);
				}
				catch (CxEngineObjectNotFound cxnfe) {
					CxExceptionObject cxe =
						CxContext.msgs.generateMsg(26103,
						6, cxnfe.getMessage(), chainedCollabName);
					throw new DeadlockCheckException(cxe);
				}

				InstanceQueue iq = chainedCollab.getInstanceQueue();

				// the collaboration has no instance queue
				if (iq == null) {
						// Only this collaboration is skipped; the collaborations before and after
						// it become adjacent in oneSignV.
						continue;
				}

				iqSignature = iq.getIQSignature();
			}
			else {	
				// we are creating the signature from the repository.
				iqSignature = getReposIQSignature(chainedCollabName);
			}

			if (iqSignature != null) {
				// keep the signature paired with the name of its collaboration
                        
				String[] oneElement = new String[2];
				
				oneElement[0] = new String(iqSignature);
				oneElement[1] = new String(chainedCollabName);

				oneSignV.addElement(oneElement);

				// The position of a signature in mergedCollabChain is its row and column in the
				// matrix.
				if (!mergedCollabChain.contains(iqSignature))
					mergedCollabChain.addElement(iqSignature);
			}
		}
		signV.addElement(oneSignV);
	}
}

private static boolean checkMatrixForDeadlock(CxVector[][] deadlockMatrix, 
	CxVector[][] finalMatrix, int matrixSize, CxVector mergedCollabChain, boolean printRunTimeIQs)
{
	// Warshall-style iterative update of the matrix: finalMatrix[i][j] is set
	// whenever j can be reached from i.
		
	CxVector deadlockVector = null;

	// k must be the outermost loop: after pass k, every path through nodes 0 to k is recorded.
	// Example: edges 0 to 1 and 1 to 0 set cell [0][0] in pass k=1.
	for (int k=0; k < matrixSize; k++) {
		for (int i=0; i < matrixSize; i++) {
			for (int j=0; j < matrixSize; j++) {
				if ((finalMatrix[i][j] == null) && 
					(finalMatrix[i][k] != null) && (finalMatrix[k][j] != null))
					finalMatrix[i][j] = new CxVector();
			}
		}
	}

	int i;
	for (i = 0; i < matrixSize; i++) {
		// we have a cycle! deadlock detected. find the actual path
		// taken in the original matrix and report it.
		if (finalMatrix[i][i] != null) {
			deadlockVector = new CxVector();

			// The path is traced in deadlockMatrix, which holds only direct edges.
			identifyActualDdlkChain(deadlockVector, deadlockMatrix, matrixSize, i, i);
			printDeadlockChain(deadlockMatrix, deadlockVector, mergedCollabChain, printRunTimeIQs);
			return true;
		}
	}
	return false;
}

// logs the signatures of each edge, then the collaborations of that edge,
// and dumps the entries of the instance queue the edge starts from.
private static void printDeadlockChain(CxVector[][] deadlockMatrix, CxVector deadlockVector, 
	CxVector mergedCollabChain, boolean printRunTimeIQs)
{
	int ddlkChainSize = deadlockVector.size();
		
	for (int idx = 0; idx < ddlkChainSize; idx ++){
		// Each entry is an int pair {row, column} indexing mergedCollabChain.
		int oneEdge[] = (int[])deadlockVector.elementAt(idx);
		String fromSig = (String)mergedCollabChain.elementAt(oneEdge[0]);
		String toSig = (String)mergedCollabChain.elementAt(oneEdge[1]);

		CxExceptionObject errmsg = CxContext.msgs.generateMsg(26104, 5, 
			fromSig, toSig);
		CxContext.log.logMsg(errmsg);
		
		CxVector collabVector = deadlockMatrix[oneEdge[0]][oneEdge[1]];
		int collabVectorSize = collabVector.size();
		
		for (int collabidx = 0; collabidx < collabVectorSize; collabidx ++) {
			String[] oneCollabEdge =  (String[])collabVector.elementAt(collabidx);
			errmsg = CxContext.msgs.generateMsg(26105, 5, 
				oneCollabEdge[0], oneCollabEdge[1]);
				CxContext.log.logMsg(errmsg);
		}

		// info about the queues, in case anyone wants to see
			try {
				InstanceQueue fromIQ = null;
			
				// The queue is looked up by its signature; if the engine does not know it, nothing
				// is dumped for this edge.
				fromIQ = (InstanceQueue)EngineGlobals.getEngine().
					getInterchangeObject(fromSig, "InstanceQueue");
				if (fromIQ != null)
					fromIQ.dumpEntriesOfCaller();
			}
			catch(CxEngineObjectNotFound cxeonf) {	}
	}
}

// rowNo the row of the edge being added
// startRowNo row in which the cycle occurs, beginning and ending
private static boolean identifyActualDdlkChain(CxVector deadlockVector, CxVector[][] deadlockMatrix, 
	int matrixSize, int rowNo, int startRowNo)
{
	int oneEdge[] = new int[2];
	// Follows outgoing edges in column order, starting at rowNo, until one reaches startRowNo.
	for (int colNo=0; colNo<matrixSize; colNo++) {
		if (deadlockMatrix[rowNo][colNo] != null
			&& (colNo == startRowNo || !isRowOnPath(deadlockVector, colNo))) {
			oneEdge[0] = rowNo;
			oneEdge[1] = colNo;
			deadlockVector.addElement(oneEdge);

			//check if we can complete a circle
			if (colNo == startRowNo) {
				return true;
			}
			boolean retval = identifyActualDdlkChain(deadlockVector, deadlockMatrix, 
				matrixSize, colNo, startRowNo);
			// if no cycle was completed from colNo, backtrack
			if (retval)
				return true;
			else {
				// remove the edge we added a while ago. this wont
				// be the end of the road.
				deadlockVector.removeElement(deadlockVector.lastElement());
			}
		}
	}
	return false;
}

private static boolean isRowOnPath(CxVector deadlockVector, int rowNo)
{
	for (int idx = 0; idx < deadlockVector.size(); idx++) {
		if (((int[])deadlockVector.elementAt(idx))[0] == rowNo)
			return true;
	}
	return false;
}

/**
 * Concatenates busObjType plus connName for each business object bound to a connector that can be
 * retrieved, in sorted order. Example: ports "OrderConnA" and "ItemConnB" give
 * "ItemConnBOrderConnA". Returns null when no port was found.
 */
public static String getReposIQSignature(String collaborationName)
{
	// a list which is used to store the sorted IQSignature of this collaboration
	TreeMap sortedIQSignature = new TreeMap();

	ReposBusinessObjectReference busobjRef = null;
	ReposConnector connRepos = null;
	String busObjType, connName;
	Enumeration busObjEnum;
	CxStringBuffer signature = new CxStringBuffer();
	CxStringBuffer onePort = null;
	String sortedPort = null;

	try {
		ReposCollaboration helper = new ReposCollaboration();
		ReposCollaboration collabRepos = helper.retrieve(collaborationName);

		busObjEnum = collabRepos.getAllBusinessObjects();

		while (busObjEnum.hasMoreElements()) {
			busobjRef = (ReposBusinessObjectReference) busObjEnum.nextElement();
				
			busObjType = busobjRef.getBusObjType();
			connName = busobjRef.getConnectorName();

			// Business objects without a connector do not contribute to the signature.
			if (connName == null)
				continue;

			connRepos = null;

			ReposConnector connHelper = new ReposConnector();

			// a connector that cannot be retrieved is skipped
			try {
				connRepos = connHelper.retrieve(connName);

			}
			catch (RepositoryException re) { }
			
			if (connRepos == null)
				continue;

			onePort = new CxStringBuffer();
			
			onePort.append(busObjType);
			onePort.append(connName);

			// The TreeMap sorts the ports and drops duplicates, so the signature does not depend
			// on repository order.
			sortedIQSignature.put(onePort.toString(), onePort.toString());
		}
	} 
	catch (RepositoryException re) { }	
			
	if (onePort == null)
		return null;
	
	// we've got it in a sorted list, so lets build a sig
	try {
		for (Iterator i = sortedIQSignature.values().iterator(); i.hasNext();){
			sortedPort = (String) i.next();
			signature.append(sortedPort);
			i.remove();
		}
	}
	catch(ConcurrentModificationException e) {
	}

	return signature.toString();
}
}
