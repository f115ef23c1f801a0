package PrineVel.ResourceManagement;

import PrideTia.IResource;
import PrideTia.IResourcePoolAllocation;

import com.ibm.btools.entity.CWTypeLibrary.resource;
import com.ibm.btools.entity.CWTypeLibrary.resourceAllocation;

import java.io.Serializable;
import java.util.Enumeration;

/** 
 * <BR><I>ResourceInfo<I> is a structure for holding Resource information.
 * Information includes resourceName, resourceValue and a ResourceAllocationInfo array.
 */
public class ResourceInfo implements Serializable {

	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";
	
	/** Resource Name */
	public String			resourceName;
	/** "Global value "that is relevent for the resource */
	public int				resourceValue;
	/** Array of <I>ResourceAllocationInfo<I> helpers that match to the allocation elements */
	public ResourceAllocationInfo	resAllocInfo[];


	/**
	* Constructor for <I>ResourceInfo<I> that accepts params (and sets the public attributes)
	* @param resourceName Name of the resource as a String
	* @param resourceValue "Global value "that is relevent for the resource
	* @param resAllocInfo Array of <I>ResourceAllocationInfo<I> helpers that match to the allocation elements 
	*/
	public ResourceInfo (String resourceName, int resourceValue, ResourceAllocationInfo[] resAllocInfo) {
		this.resourceName = resourceName;
		this.resourceValue = resourceValue;
		this.resAllocInfo = resAllocInfo;
	}
	/**
	* Constructor for <I>ResourceInfo<I> that accepts a CWTypeLibrary resource
	* object 
	*/
	public ResourceInfo(resource res) {
		// Each field is optional. A missing name leaves resourceName null, a missing count leaves
		// resourceValue 0, and a missing allocation list leaves resAllocInfo null.
		if (res.name !=null){
		this.resourceName = ((com.ibm.btools.orion.XmlEntity)res.name).getValue();
		}
		if (res.count != null) {
			this.resourceValue = ((com.ibm.btools.orion.XmlEntity)res.count).getIntValue();
		}
		if (res.allocation != null) {
			// The array is sized from size() and filled from elements() of the same collection, so
			// counter ends equal to length.
			int length=res.allocation.size();
			this.resAllocInfo = new ResourceAllocationInfo[length];
			Enumeration e = res.allocation.elements();
			int counter = 0;
			while (e.hasMoreElements()) {
				resourceAllocation ra = (resourceAllocation)e.nextElement();
				// The className, tag, minimum and maximum of each allocation are not null-checked,
				// so each must be present.
				resAllocInfo[counter++] = new ResourceAllocationInfo (
						((com.ibm.btools.orion.XmlEntity)ra.className).getValue(),
						((com.ibm.btools.orion.XmlEntity)ra.tag).getValue(),
						((com.ibm.btools.orion.XmlEntity)ra.minimum).getIntValue(),
						((com.ibm.btools.orion.XmlEntity)ra.maximum).getIntValue());
			}
		}
	}

	/**
    * Get <I>IResource<I> []Array
    * @param resInfoArray Array of ResourceInfo
    * @return <I>IResource<I> array
	*/
	public static IResource[] getIResourceInfoArray(ResourceInfo[] resInfoArray) {
		// Precondition: every entry needs a non-null resAllocInfo. An empty array gives an
		// IResource with no allocations, and output order matches input order.
		int numOfRes = resInfoArray.length;
		IResource[] resArray = new IResource[numOfRes];
		for (int i=0; i<numOfRes; i++) {
			int numAllocs = resInfoArray[i].resAllocInfo.length;
			IResourcePoolAllocation[] allocArray = new IResourcePoolAllocation[numAllocs];
			for (int j=0; j<allocArray.length; j++) {
				ResourceAllocationInfo allocInfo = resInfoArray[i].resAllocInfo[j];
				allocArray[j] = new IResourcePoolAllocation (allocInfo.resourceClassName, allocInfo.resourceTag,
					allocInfo.resourceMinAllocValue, allocInfo.resourceMaxAllocValue);
			}
			resArray[i] = new IResource(resInfoArray[i].resourceName, resInfoArray[i].resourceValue,
					allocArray);
		}
		return resArray;
	}
}
