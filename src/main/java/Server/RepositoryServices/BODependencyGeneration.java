/*
 * Builds an XML description of what a named business object is linked to, returned as a string.
 * getDependency records the request on a BODependencyWriter and then branches on direction. When
 * direction is 0 it reads six lists from repository helper classes and appends each to the writer
 * with its own numeric code. Any other direction hands sub business objects to the writer's
 * recursive walk, limited by depth. Both branches finish by serializing the writer's DOM.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;
import PrineVel.XMLServices.BODependencyWriter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BODependencyGeneration implements DependencyGeneration {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	public String getDependency(String parentType, String parentName, long direction, long depth) throws RepositoryException, XMLException, IOException {

		// One writer per call gathers every list, so all appended lists end up in the same
		// returned document.
		BODependencyWriter writer = new BODependencyWriter();
		
		writer.setDescription(parentName, parentType, direction, depth);

		Enumeration enumObj;

		if(direction == 0L){

			ReposRelnRole relnRole = new ReposRelnRole();
		
			enumObj = relnRole.retrieveOwnerForBusObj(parentName);

			writer.convertToXml(enumObj, 7);
		
			ReposDLMParmReference dlmParm = new ReposDLMParmReference();
			
			enumObj = dlmParm.retrieveDLMsForParmObj(parentName);
			
			writer.convertToXml(enumObj, 6);
			
			ReposBusObjSpecAttr reposBOAttr = new ReposBusObjSpecAttr();			

			enumObj = reposBOAttr.retrieveSuperBOs(parentName);
			
			writer.convertToXml(enumObj, 12);

			ReposConnector reposConn = new ReposConnector();

			CxVector vec = reposConn.getAllConnsForBusObj(parentName);

			writer.convertToXml(vec.elements(), 4);

			ReposCollaboration reposCO = new ReposCollaboration();

			Vector vec1 = reposCO.getAllCollabsForBusObj(parentName);

			writer.convertToXml(vec1.elements(), 1);

			ReposBusinessObjectReference reposBOReference = new ReposBusinessObjectReference();
			// vec is reused here and now holds templates; the connector list was already written
			// above.
			vec = reposBOReference.retrieveCollabTemps(parentName);

			// retrieveCollabTemps brings all collaboration templates for an Object
			// remove the entries already listed among the collaborations
			for(int i = 0; i < vec1.size(); i++){

				// indexOf matches by equals and removes only the first hit, so a template listed
				// twice keeps one copy after the loop.
				int index = vec.indexOf(vec1.get(i));
				if(index != -1)
					vec.remove(index);
			}

			writer.convertToXml(vec.elements(), 10);

		}			
		else {

			Hashtable hashList = new Hashtable();

			ReposBusObjSpecAttr reposBOAttr = new ReposBusObjSpecAttr();

			String rootParentName = parentName;

			enumObj = reposBOAttr.retrieveSubBOs(parentName);

			// The same ReposBusObjSpecAttr instance that supplied the sub objects is passed to the
			// writer before the walk starts.
			writer.setParams(reposBOAttr);

			// hashList starts holding only the root name, as both key and value, and goes into the
			// walk along with depth.
			hashList.put(rootParentName,rootParentName);			

			writer.writeOutBODependencies(enumObj, null, depth, hashList); 
		}

		return writer.convertDOMtoString();

	}
}
