/*
 * Keeps an ordered list of child business objects that share one spec, and merges it with another
 * container's children. Insert and set check each non-null object's spec against the container's
 * spec, while null slots are allowed. Children are matched across containers by key equality
 * through objectExists, and the three merge methods then set verbs, clone, re-parent and replace,
 * remove or append children in this list. The delta flag is only stored, read and copied by clone
 * here.
 */
package PrineVel;

import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Enumeration;

public class CxObjectContainer implements Cloneable, CxObjectContainerInterface
{
  private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";

	/**
	 * Children in insertion order; slots may hold null, and each non-null element's spec equals
	 * theSpec at the time it was added through insertObject or setObject.
	 */
	private CxVector objListSet;
	private CxObjectSpec theSpec;

	protected boolean isContainerDelta;

	private static String UPDATE_VERB = "Update";
	private static String DELETE_VERB = "Delete";
	private static String CREATE_VERB = "Create";


	public CxObjectContainer(CxObjectSpec theSpec_) 
	{
		theSpec = theSpec_;
		objListSet = new CxVector();
		setDelta(false);
	}

	/**
	 * Looks the spec up by name in the static spec directory and throws if it is not there, so a
	 * container built this way never starts with a null spec.
	 */
	public CxObjectContainer(String busObjName) throws BusObjSpecNameNotFoundException 
	{
                  CxObjectSpec temp = CxContext.theSpecDir.find(busObjName);
                  if(temp==null)
                    throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(30004, 6, busObjName));
                  theSpec = temp;
                  objListSet = new CxVector();
                  setDelta(false);
	}

	public Enumeration getObjectList() 
	{
		return objListSet.elements();
	}

	public void insertObject(CxObject obj) throws CxObjectInvalidAttrException 	
	{
		//Null objects may be inserted; only non-null objects are checked
		//against the container's spec.
          if ( ( obj != null ) && (!theSpec.equals(obj.getSpecFor())) ) 
          {
            CxVector params = new CxVector(1);
            params.addElement(obj.getName());
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 6));
          }

          // A matching object is appended at the end with no duplicate check, so the same object
          // can be stored twice.
          objListSet.addElement( obj );
	}

	public void insertBusinessObject(
                               BusinessObjectInterface obj) 
                               throws CxObjectInvalidAttrException
	{ 
    // Only BusinessObject implementations are accepted; other implementations of the interface are
    // rejected even if their spec would match.
    if(obj instanceof BusinessObject)
    {
      insertObject((CxObject)obj);
    }
    else
    {
      throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(172, 6));            
    }
  } 

  public CxObject setObject(
        int index, 
        CxObject obj) 
          throws CxObjectInvalidAttrException
  {
		//Null objects may be set; only non-null objects are checked
		//against the container's spec.
	if ( ( obj != null ) && ( !theSpec.equals( obj.getSpecFor()  ) ) )
	{
		CxVector params = new CxVector(1);
		params.addElement( obj.getName() );
		throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 6));
	}
	
	CxObject temp=null;
   
	// Returns the object previously at index, or null when the call appended. Example: with two
	// children, setObject(4, x) adds new business objects built from the spec's name and version
	// at 2 and 3, puts x at 4 and returns null.
	if ( index >= objListSet.size() )
	{
          //Pad with empty business objects up to index-1, and put obj at index
		for (int i=objListSet.size(); i < index; i++)
		{
                  try
                  {
			objListSet.addElement(new BusinessObject(theSpec.getName(), theSpec.getVersion())); 
                  }
                  catch(BusObjSpecNameNotFoundException e)
                  {
                  }
		}
		objListSet.addElement( obj );  
	}
	else
	{
          //Replace the object at the current position
          temp = (CxObject)objListSet.elementAt( index );
          objListSet.setElementAt( obj, index );
	}
	
	return temp;
  }

  public BusinessObjectInterface setBusinessObject(
        int index, 
        BusinessObjectInterface obj) 
        throws CxObjectInvalidAttrException
  { 
	  CxObject theReturnObj=null;
	  if(obj instanceof BusinessObject)
	  {
               	// Spec checking and padding happen in setObject; a previous BusinessObject is
               	// returned as is, and an append or a null previous slot gives null.
               	theReturnObj = setObject(index,(CxObject)obj);			
                if (theReturnObj!=null && theReturnObj instanceof BusinessObject)
			return (BusinessObjectInterface)theReturnObj;
                else if(theReturnObj==null)
                    return null;
		else //This state should never be reached !!
                  throw new CxObjectInvalidAttrException(
                    CxContext.msgs.generateMsg(173,8));		
	  }
	  else
	  {
   	    throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(172, 6));
	  }		
  }

  public void removeObject(CxObject obj) 
    throws CxObjectInvalidAttrException
  {
    // Null is ignored, but a non-null object of another spec throws rather than being skipped.
    if(obj==null)
      return;

    if(theSpec.equals(obj.getSpecFor()))
      objListSet.removeElement(obj);
    else
      throw new CxObjectInvalidAttrException(
        CxContext.msgs.generateMsg(61, 6, obj.getName()));
        
  }
  
  public void removeBusinessObjectAt(int index) throws 
                               CxObjectNoSuchAttributeException
  {
    try
    {
      removeObjectAt(index);
    }
    catch(CxObjectInvalidAttrException e)
    {
      // Rethrows the range failure from removeObjectAt as the no-such-attribute type expected by
      // callers of the business-object interface.
      throw new CxObjectNoSuchAttributeException(e.getExceptionObject());
    }
  }

  public void removeObjectAt(int index) throws CxObjectInvalidAttrException
  {
    // Valid positions are 0 to size-1; anything else throws with the index in the message and
    // leaves the list unchanged.
    if((index<0)||(index>=objListSet.size()))
      throw new CxObjectInvalidAttrException(
              CxContext.msgs.generateMsg(103, 6, (new Integer(index)).toString()));

    objListSet.removeElementAt(index);
  }

  public void removeAllObjects()
  {
    objListSet.removeAllElements();
  }
  
	public CxObject getObject( int index )
	{
          CxObject theReturnObj=null;
          // Indices at or past the end give null instead of an exception, which callers cannot
          // tell apart from a null slot.
          if(index<objListSet.size())
            theReturnObj=(CxObject)objListSet.elementAt( index );
          return theReturnObj;
	}

	public BusinessObjectInterface getBusinessObject( int index )
	{
          CxObject theReturnObj = getObject(index);
          // The cast assumes the stored child implements BusinessObjectInterface; null passes
          // through.
          return (BusinessObjectInterface)theReturnObj; 
	} 


	public int getObjectCount() 
	{
		return objListSet.size();
	}

	public boolean equals( Object obj, boolean nullsEqual, boolean checkVerb)
	{
          // With obj null the result is true only when nullsEqual is set: otherwise a non-empty
          // container returns false here and an empty one fails the instanceof check below.
          if (obj==null) {
            if (nullsEqual)
              return true;
            else {
              if(objListSet.size()>0)
                return false;
            }
          }
          if (!(obj instanceof CxObjectContainer))
            return false;
          
          CxObjectContainer temp=(CxObjectContainer)obj;
          if (temp.getObjectCount()!=objListSet.size())
            return false;
          else {
            int maxSize=objListSet.size();
            BusinessObject myContainedItem,theirContainedItem;

            for (int i=0; i<maxSize; i++) {
              myContainedItem=(BusinessObject)objListSet.elementAt(i);
              theirContainedItem=(BusinessObject)temp.getObject(i);
              // When nulls are equal and this slot is null, the other slot is not checked at all,
              // so null here matches anything there; a non-null slot is compared by
              // BusinessObject.equals with the same flags.
              if ((!nullsEqual)&&((myContainedItem==null)||(theirContainedItem==null)))
                return false;
              else if (myContainedItem!=null)
                if (!myContainedItem.equals(theirContainedItem, nullsEqual, checkVerb))
                  return false;            
            }
          }
          return true;
	}

	public boolean equals(Object obj) 
	{
		// Plain equals treats nulls as equal and compares verbs.
		return equals( obj, true, true );
	}
	public Object clone() 
	{
		//Deep copy
		CxObjectContainer newBoy = new CxObjectContainer( theSpec );
                newBoy.setDelta( this.isDelta() );
		// The copy shares the spec and takes the delta flag; each child is cloned and null slots
		// stay null, so positions line up with the source.
		for (int i=0; i<objListSet.size(); i++)
    {
			try
			{
				CxObject temp = (CxObject)objListSet.elementAt(i);
				if (temp!=null)
					newBoy.insertObject((CxObject)temp.clone());
				else
					newBoy.insertObject(null);

			}
			catch(CxObjectInvalidAttrException e)
			{
			}
		}
		return newBoy;
	}

	/**
	 * Returns the first position whose non-null child has the same keys as inContainer (equalKeys
	 * with false), or -1 for a null argument or no match; the merge methods use this position to
	 * replace or remove.
	 */
	int objectExists(BusinessObject inContainer)
	{
          if(inContainer==null)
            return -1;

          BusinessObject temp;
          for (int index=0;index<objListSet.size(); index++) {
            temp=(BusinessObject)objListSet.elementAt(index);
            if (temp!=null) {
              if(temp.equalKeys(inContainer, false ))
                return index;
            }
          }

          return -1;
	}

    public void setParent(CxObject parent)
    {
      // Runs to getLastIndex inclusive, setting the parent on each non-null child; an empty list
      // gives -1 and no iterations.
      int lastIndex = getLastIndex();
      BusinessObject temp;
      for (int index=0;index<=lastIndex; index++) 
      {
       temp=(BusinessObject)objListSet.elementAt(index);
       if (temp!=null)
          temp.setParent(parent);
      }
    }

    public int getLastIndex()
    {
      int result;

      // Returns -1 for a missing or empty list; otherwise the last occurrence of the last element,
      // which is the final position.
      if(objListSet==null||objListSet.size()==0)
        result = -1;
      else
	result = objListSet.lastIndexOf(objListSet.lastElement());
      return result;
    }

	/**
	 * Builds action objects in this container from a delta container. Each delta child is matched
	 * by keys: an unmatched one becomes Create and is appended as a re-parented clone; a matched
	 * Delete replaces the existing child as a clone, keeping its slot; a matched delta updates the
	 * existing object through createActionObjectFromDelta; a matched full image is cloned and made
	 * into an action object against the existing one.
	 */
	public void actualCmpDeltaAndAfterImage(
	CxObjectContainer deltaCont,
	BusinessObject parentOfContainer) throws InterchangeExceptions
	{

          int index=0;
          BusinessObject afterImageObject,inDeltaContainer;

          int childCount = deltaCont.getObjectCount();
          for (index=0; index<childCount; index++) {
            inDeltaContainer=(BusinessObject)deltaCont.getObject(index);
            int position = objectExists(inDeltaContainer);
            // getVerb is called before any null check, so every child of deltaCont must be
            // non-null.
            String verb=inDeltaContainer.getVerb();
            if(position==-1) {
              // Any verb other than Create, or no verb, is changed to Create on the delta child
              // itself, so deltaCont is modified too.
              if((verb!=null)&&(!verb.equalsIgnoreCase(CREATE_VERB)))
                inDeltaContainer.setVerb(CxObjectContainer.CREATE_VERB);
              if (verb==null)
                inDeltaContainer.setVerb(CxObjectContainer.CREATE_VERB);
              
              BusinessObject tempObj=(BusinessObject)inDeltaContainer.clone();
              tempObj.setParent(parentOfContainer);
              // Appending here means a later delta child with the same keys finds this new copy
              // and takes a matched branch.
              insertObject(tempObj);
            } else if ((verb!=null)&&verb.equalsIgnoreCase(DELETE_VERB)) { // Delete happens
              BusinessObject tempObj=(BusinessObject)inDeltaContainer.clone();
              tempObj.setParent(parentOfContainer);
              setObject(position, tempObj);
            } else if (inDeltaContainer.isDelta()) { // Update happens
              afterImageObject=(BusinessObject)getObject(position);
              afterImageObject.createActionObjectFromDelta(inDeltaContainer);
              setObject(position,afterImageObject);
            }
            else if (!inDeltaContainer.isDelta()) { // Nothing happens
              afterImageObject=(BusinessObject)getObject(position);
              BusinessObject cloneDelta=(BusinessObject)inDeltaContainer.clone();
              cloneDelta.createActionObject(afterImageObject);
              cloneDelta.setParent(parentOfContainer);
              setObject(position,cloneDelta);
            }
          }  
        }

	/**
	 * Marks what differs between this container and retCont. Children here without a key match get
	 * Delete when retObj is set, else Create; matched ones get Update unless already Delete, and
	 * with retObj are replaced by a re-parented clone of the match. Unmatched retCont children are
	 * appended as clones with the opposite verb, then each matched pair gets an action object.
	 * Example with retObj true: this holds A,B and retCont B,C; A becomes Delete, B is replaced by
	 * retCont's B, C is appended as Create, and the B pair is compared.
	 */
	public void cmpToFigureOutDeletes(CxObjectContainer retCont,
	BusinessObject parentOfContainer, boolean retObj) throws InterchangeExceptions
	{
          //retCont is either delta or after image container of child, which could contain an extra or missing child
          //compare it and figure out which pieces are missing
          int j;
          int numberChild = retCont.getObjectCount();
          int numChildInComing = this.getObjectCount();
          // flagVector maps each retCont position to its match here and flagVector2 the reverse,
          // with -1 for unmatched. Both are sized from counts taken before any appends, so
          // appended children are never revisited.
          int[] flagVector= new int[numberChild];
          int[] flagVector2=new int[numChildInComing];

          for(j=0;j<numberChild; j++)
            flagVector[j] = -1;

          for(j=0;j<numChildInComing; j++)
            flagVector2[j] = -1;

          for (j=0;j<numChildInComing ; j++) {
            BusinessObject inContainer = (BusinessObject)this.getObject(j);
            int index = retCont.objectExists(inContainer);
            if(index == -1) {
              if(retObj)
                inContainer.setVerb(DELETE_VERB);
              else
                inContainer.setVerb(CREATE_VERB);
            } else {
              // If two children here match the same retCont child, the later position is kept;
              // either way that retCont child counts as matched and is not appended.
              flagVector[index] = j;//store the child index in curObj vs backup
              flagVector2[j] = index;
              String verb=inContainer.getVerb();
              if (verb==null)
                inContainer.setVerb(UPDATE_VERB);
              else if(!verb.equals(DELETE_VERB))
                inContainer.setVerb(UPDATE_VERB);

              if(retObj) {
                //store the objectvalue also, in case it is an after Image and not delta
                BusinessObject tempObj = (BusinessObject)retCont.getObject(index);
                BusinessObject cloneTemp=(BusinessObject)tempObj.clone();//store a clone, in case tempObj is in delta form
                cloneTemp.setParent(parentOfContainer);
                this.setObject(j, cloneTemp);
              }
            }
          }

          //add the children of retCont that have no match here
          BusinessObject insertobj,cloneObj;

          for (j=0;j<numberChild; j++) 
            if(flagVector[j] == -1)
            {
              insertobj = (BusinessObject)retCont.getObject(j);
              cloneObj=(BusinessObject)insertobj.clone();

              if(retObj){ 
                cloneObj.setVerb(CREATE_VERB);
              } else {
                cloneObj.setVerb(DELETE_VERB);
              }
              cloneObj.setParent(parentOfContainer);
              this.insertObject(cloneObj);
            }
          BusinessObject object,retObject;

          //compare the children common to both containers and make the action objects
          for (j=0; j<numChildInComing; j++)
            if (flagVector2[j] != -1) {
              // Uses the positions recorded in the first loop; with retObj the object at j is now
              // the clone put there by that loop.
              object = (BusinessObject)getObject(j);
              retObject = (BusinessObject)retCont.getObject(flagVector2[j]);
              object.createActionObject(retObject);
            }
	}

	//******************************************************************//

	public void makeDeltaIntoAfterImage(CxObjectContainer deltaCont,
	BusinessObject parentOfContainer) throws InterchangeExceptions
	{

		// Applies a delta container so this one holds full after images: unmatched children are
		// appended as Create clones, matched Delete children are removed, matched deltas update
		// the existing child through createAfterImageFromDelta, and matched full images replace it
		// as re-parented clones. As in actualCmpDeltaAndAfterImage, every delta child must be
		// non-null and its verb may be rewritten to Create.
		int index=0;		
		BusinessObject afterImageObject,inDeltaContainer;

		int childCount = deltaCont.getObjectCount();
		
		for (index=0; index<childCount; index++) {
                  inDeltaContainer=(BusinessObject)deltaCont.getObject(index);
			//Find the object in the current container
			int position = objectExists(inDeltaContainer);			
                        String verb=inDeltaContainer.getVerb();

			if(position==-1) //doesn't exist, then put a new object in
			{
				if((verb!=null)&&(!verb.equalsIgnoreCase(CREATE_VERB)))
					inDeltaContainer.setVerb(CxObjectContainer.CREATE_VERB);
				if (verb==null)
					inDeltaContainer.setVerb(CxObjectContainer.CREATE_VERB);
				
				BusinessObject tempObj=(BusinessObject)inDeltaContainer.clone();
				tempObj.setParent(parentOfContainer);
				insertObject(tempObj);
			}
			else if ((verb!=null)&&verb.equalsIgnoreCase(DELETE_VERB)) //is a delete object.. remove it
			{  // Delete happens
				// Removal shifts later children down, which does not upset later steps because
				// each delta child is located afresh by objectExists.
				removeObjectAt(position);
			}
			else if (inDeltaContainer.isDelta()) {  // Update happens
				afterImageObject=(BusinessObject)getObject(position);
               			afterImageObject.createAfterImageFromDelta(inDeltaContainer);
				setObject(position,afterImageObject);
			}
			else if (!inDeltaContainer.isDelta()) //already in after image form, replace the object
			{
                          BusinessObject tempObj=(BusinessObject)inDeltaContainer.clone();                        
				tempObj.setParent(parentOfContainer);
				setObject(position,tempObj);
			}
		}
	}

	//*******************************************************************//

	public boolean isDelta() 
	{
		return isContainerDelta;
	}

	public void setDelta( boolean _isDelta ) 
	{
		 isContainerDelta = _isDelta;
	}


	public CxObjectSpec getTheSpec() {
		return theSpec;
	}	
	public void setTheSpec( CxObjectSpec theSpec_ )
	{
		// Replacing the spec does not re-check children already stored.
		theSpec = theSpec_;
	}  
}
