/*
 * Exposes a repository resource through a CORBA servant by forwarding each call to a wrapped
 * ReposResource delegate. The name, owner and value accessors pass straight through to the
 * delegate. The pool-allocation methods convert between the delegate's allocation records and IDL
 * IResourcePoolAllocation structs, looking up each resource class's tag on the way out. Isave asks
 * the delegate to update the stored resource. Checked repository exceptions are rethrown as
 * ICwServerException carrying the original message number and type.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.ResourceManagement.ResourceAllocationInfo;

import PrideTia.ICwServerException;
import PrideTia.IReposResourcePOA;
import PrideTia.IResourcePoolAllocation;

public class IdlReposResource
  extends IReposResourcePOA
{
   private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";



   /**
    * Set once in the constructor and read by every method, so every IDL call acts on this one
    * resource.
    */
   ReposResource delegate;

   //no default constructor
   public IdlReposResource(ReposResource delegate)
   {
	  this.delegate = delegate;
   }

   // name
   public String Iname()
   {
	  return delegate.getResourceName();
   }

   //owner name
   public String IownerName()
   {
	  return delegate.getOwnerName();
   }

   //owner type
   public String IownerType()
   {
	  return delegate.getOwnerType();
   }

   //value
   public int Ivalue()
   {
	  return delegate.getResourceValue();
   }

   /**
    * Overloads Ivalue as the attribute's setter and forwards the new value to the delegate.
    */
   public void Ivalue(int value)
   {
	  delegate.setResourceValue(value);
   }

  /**
   * Get an array of Resource Pool Allocation references for this resource.
   * If no resource pool allocations were found, an empty array is returned.
   *
   * @return IResourcePoolAllocation[] - An array of IResourcePoolAllocation references.
   * @exception ICwServerException
   */
  public IResourcePoolAllocation[] IgetResourcePoolAllocation() throws ICwServerException
  {
	 /** Variable Definitions **/
	 ResourceAllocationInfo resourceAllocInfoArray[] = null;

	 try
	 {
		resourceAllocInfoArray = delegate.getResourcePoolAllocations();
		// A zero-length result from the delegate yields a zero-length IDL array, which matches the
		// empty-array promise above.
		int numAllocs = resourceAllocInfoArray.length;
		IResourcePoolAllocation resourceAllocArray[] = new IResourcePoolAllocation[numAllocs];

		for(int i=0; i<numAllocs; i++)
		{
		   // A fresh ReposResourceClass serves only to retrieve the class by name and read its
		   // tag, which the IDL struct needs but the allocation record lacks.
		   ReposResourceClass resClass = new ReposResourceClass();
		   String resTag = resClass.retrieve(resourceAllocInfoArray[i].resourceClassName).getResourceTag();
		   resClass = null;

		   // For example, a record with class name X, minimum 1 and maximum 5 becomes an
		   // IResourcePoolAllocation of X, X's tag, 1 and 5, in the same array position.
		   IResourcePoolAllocation currentAlloc = new IResourcePoolAllocation(resourceAllocInfoArray[i].resourceClassName,
																			  resTag,
																			  resourceAllocInfoArray[i].resourceMinAllocValue,
																			  resourceAllocInfoArray[i].resourceMaxAllocValue);
		   resourceAllocArray[i] = currentAlloc;
		}

		return resourceAllocArray;
	 }
	 catch (InterchangeExceptions ie)
	 {
		// Copies the message, number and type from the wrapped exception object into the IDL
		// exception the client receives.
		throw new ICwServerException(ie.getMessage(),
									 ie.getExceptionObject().getMsgNumber(),
									 ie.getExceptionObject().getMsgType(),
									 4);
	 }
  } // End IgetResourcePoolAllocation()

  /**
   * Builds one repository allocation per IDL entry, each keyed by this resource's name, owner name
   * and owner type, and passes all of them to the delegate in a single call.
   */
  public void IsetResourcePoolAllocation(IResourcePoolAllocation[] resourcePoolAllocArray) throws ICwServerException
  {
	 try
	 {
		int numAllocs = resourcePoolAllocArray.length;
		ReposResourcePoolAllocation reposResPoolAllocations[] = new ReposResourcePoolAllocation[numAllocs];
		// These three values are the same for every entry, so they are read once, before the loop.
		String resourceName = delegate.getResourceName();
		String ownerName = delegate.getOwnerName();
		String ownerType = delegate.getOwnerType();

		for(int i=0; i<numAllocs; i++)
		{
		   IResourcePoolAllocation currentAlloc = resourcePoolAllocArray[i];
		   ReposResourcePoolAllocation reposResPoolAlloc = new ReposResourcePoolAllocation(resourceName,
																						   ownerName,
																						   ownerType,
																						   currentAlloc.resourceClassName,
																						   currentAlloc.minAllocValue,
																						   currentAlloc.maxAllocValue);
		   reposResPoolAllocations[i] = reposResPoolAlloc;
		}
		delegate.setResourcePoolAllocations(reposResPoolAllocations);
	 }
	 catch (InterchangeExceptions ie)
	 {
		throw new ICwServerException(ie.getMessage(),
									 ie.getExceptionObject().getMsgNumber(),
									 ie.getExceptionObject().getMsgType(),
									 4);
	 }
  } // End IsetResourcePoolAllocation()

   // persist the resource to the repository
   public void Isave() throws ICwServerException
   {
	  try
	  {
		 // A RepositoryException from the update is translated the same way as in the allocation
		 // methods.
		 delegate.update();
	  }
	  catch (RepositoryException re)
	  {
		  throw new ICwServerException(re.getMessage(),
									   re.getExceptionObject().getMsgNumber(),
									   re.getExceptionObject().getMsgType(),
									   4);
	  }
   }

}
