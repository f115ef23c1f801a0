/*
 * A plain serializable holder: all fields are public and can be changed after construction, and
 * nothing here checks that the minimum stays at or below the maximum or that the names are
 * non-null.
 */
package PrineVel.ResourceManagement;

import java.io.Serializable;

/**
 * One allocation of a resource: the resource class (pool) it is taken from, the tag
 * that requests are routed by, and the minimum and maximum number of resources.
 */
public class ResourceAllocationInfo implements Serializable
{
	public String resourceClassName;
	public String resourceTag;
	public int resourceMinAllocValue;
	public int resourceMaxAllocValue;

	public ResourceAllocationInfo(String resourceClassName, String resourceTag,
			int resourceMinAllocValue, int resourceMaxAllocValue)
	{
		this.resourceClassName = resourceClassName;
		this.resourceTag = resourceTag;
		this.resourceMinAllocValue = resourceMinAllocValue;
		this.resourceMaxAllocValue = resourceMaxAllocValue;
	}
}
