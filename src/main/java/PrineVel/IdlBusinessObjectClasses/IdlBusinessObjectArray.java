package PrineVel.IdlBusinessObjectClasses;

import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.IBusinessObjectArrayHelper;
import SydeFen.IBusinessObjectArrayPOA;
import SydeFen.IBusinessObjectHelper;
import SydeFen.ICxAccessError;
import SydeFen.IInvalidBusinessObjectTypeException;
import SydeFen.IInvalidIndexException;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * CORBA servant over a CxObjectContainer. Each operation delegates to myArray and turns container
 * and POA exceptions into the IDL exceptions this interface declares.
 */
public class IdlBusinessObjectArray extends IBusinessObjectArrayPOA
{
	public static final String copyrights = "Licensed Material - Property of Example Corp. Example(R) Example Servers(R) Version 4.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Member variable declarations
	 */ 
	private CxObjectContainer myArray = null;



	/**
	 * Constructor for IdlBusinessObjectArray.  
	 * @param busObjName The name of a BusinessObject.
	 */
	public IdlBusinessObjectArray(String busObjName) throws ICxAccessError
	{  
		try
		{
			// A business object name with no known spec is reported to the CORBA caller as
			// ICxAccessError.
			myArray = new CxObjectContainer(busObjName);
		}
		catch(BusObjSpecNameNotFoundException e)
		{
			throw new ICxAccessError(e.getMessage());
		}
		
	}
	/**
	 * Works on a clone of busObjCont rather than on busObjCont itself.
	 */
	public IdlBusinessObjectArray(CxObjectContainer busObjCont)
	{
		myArray = (CxObjectContainer) busObjCont.clone();
	}	
	 
	/** 
	 * Deletes the element at the specified index from the array.
	 * @param index The index at which to delete the element in the array.
	 * @exception IInvalidIndexException
	 */
	public void IdeleteBusinessObjectAtIndex(int index) throws IInvalidIndexException
	{
		try
		{
			myArray.removeObjectAt(index);
		}
		catch(CxObjectInvalidAttrException e)
		{
			throw new IInvalidIndexException(e.getMessage());
		}		
	}
	 
	/** 
	 * Sets the element at the specified index to the BusinessObject referred to by
	 * the inObj parameter.
	 * @param index The index at which to set the element in the array.
	 * @param inObj A reference to the BusinessObject which should be used
	 * to set the element in the array.
	 * @exception IInvalidIndexException
	 * @exception IInvalidBusinessObjectTypeException
	 */
	public void IsetBusinessObjectAtIndex(int index, IBusinessObject inObj) throws IInvalidIndexException, IInvalidBusinessObjectTypeException
	{
		try
		{
            // inObj must refer to an IdlBusinessObject servant active in the root POA.
            // ObjectNotActive, WrongAdapter and WrongPolicy from this lookup are all reported as
            // IInvalidBusinessObjectTypeException.
            IdlBusinessObject inObjImpl = (IdlBusinessObject)CxCorbaConfig.getRootPOA().reference_to_servant(inObj);
			myArray.setObject(index, inObjImpl.getContent());
		}
		catch(CxObjectInvalidAttrException e)
		{
			// Any CxObjectInvalidAttrException from setObject, including an index rejection,
			// reaches the caller as IInvalidBusinessObjectTypeException, not
			// IInvalidIndexException.
			throw new IInvalidBusinessObjectTypeException(e.getMessage());
		}
        catch(ObjectNotActive ona)
        {
            throw new IInvalidBusinessObjectTypeException(ona.getMessage());
        }
        catch(WrongAdapter wa)
        {
            throw new IInvalidBusinessObjectTypeException(wa.getMessage());
        }
        catch(WrongPolicy wp)
        {
            throw new IInvalidBusinessObjectTypeException(wp.getMessage());
        }	
	}
	 
	/** 
	 * Returns the number of elements in the array.
	 * @return the number of elements in the array.
	 */
	public int IgetSize()
	{
		return myArray.getObjectCount();
	}
	 
	/** 
	 * Creates a clone of this object.
	 * @return a copy of this BusinessObjectArray.
	 * @exception ICxAccessError
	 */
	public IBusinessObjectArray Iduplicate() throws ICxAccessError
	{
		IdlBusinessObjectArray rtnArrayImpl;
        IBusinessObjectArray rtnArray;
		
		// The constructor clones again, so the duplicate's container is a separate object from
		// myArray.
		CxObjectContainer array = (CxObjectContainer)myArray.clone();
		rtnArrayImpl = new IdlBusinessObjectArray(array);
		try
		{
			// servant_to_reference activates the new servant in the root POA. A POA failure here
			// is reported as ICxAccessError.
			rtnArray = IBusinessObjectArrayHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(rtnArrayImpl));
		}
		catch(WrongPolicy wp)
		{
			throw new ICxAccessError(wp.getMessage());
		}
		catch(ServantNotActive sna)
		{
			throw new ICxAccessError(sna.getMessage());
		}
		return rtnArray;
	}
	 
	/** 
	 * Inserts the Business Object referenced by the value parameter at the end of the 
	 * array.
	 * @param value The BusinessObject which should be appended to the array.
	 * @exception IInvalidBusinessObjectTypeException
	 */
	public void IsetBusinessObject(IBusinessObject value) throws IInvalidBusinessObjectTypeException
	{
		try
		{
            IdlBusinessObject valueImpl = (IdlBusinessObject)CxCorbaConfig.getRootPOA().reference_to_servant(value);
			myArray.insertObject(valueImpl.getContent());
		}
		catch(CxObjectInvalidAttrException e)
		{
			throw new IInvalidBusinessObjectTypeException(e.getMessage());
		}
        catch(ObjectNotActive ona)
        {
            throw new IInvalidBusinessObjectTypeException(ona.getMessage());
        }
        catch(WrongAdapter wa)
        {
            throw new IInvalidBusinessObjectTypeException(wa.getMessage());
        }
        catch(WrongPolicy wp)
        {
            throw new IInvalidBusinessObjectTypeException(wp.getMessage());
        }
	}
	 
	/** 
	 * Returns a reference to the Business Object at the index within the array.
	 * 
	 * @param index Specifies the index of the Business Object in the array which should be 
	 * returned.
	 * @return A reference to the IBusinessObject.
	 * @exception IInvalidIndexException
	 */
	public IBusinessObject IgetBusinessObjectAtIndex(int index) throws IInvalidIndexException
	{
        IBusinessObject rtnObj = null;
        BusinessObject temp = (BusinessObject)myArray.getObject(index);
		
		// An ignore-value entry is reported as an invalid index (message 30010), the same as a
		// missing one.
		if(CxObjectBase.isIgnoreValue(temp))
		{ 
			throw new IInvalidIndexException(CxContext.msgs.generateMsg(30010, 6, String.valueOf(index)).getMsg());
		}
		
		try
		{
			// A POA failure here is only logged, so the caller gets a null reference instead of an
			// exception.
			IdlBusinessObject rtnObjImpl = new IdlBusinessObject(temp);
            rtnObj = IBusinessObjectHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(rtnObjImpl));
		}
		catch(WrongPolicy wp)
		{
			CxContext.log.logMsg(wp.getMessage());
		}
		catch(ServantNotActive sna)
		{
			CxContext.log.logMsg(sna.getMessage());
		}
		return rtnObj;
	}
	 
	/** 
	 * Removes all of the elements in the array. This will reset the array size
	 * to 0.
	 */
	public void IremoveAllElements()
	{
		myArray.removeAllObjects();	
	}
	
	/**
	 * Returns the live container, not a copy. Changes made through it are seen by this servant.
	 */
	public CxObjectContainer getContent()
	{
		return myArray;
	}
}
