package Server;

import PrideTia.IInterchangeObjectPOA;

/**
* This is the base class used to provide common behaviours to various
* classes extant in the Interchange Server process.  It provides the
* getters and setters for the object name.
* This class implements the IInterchangeObject CORBA interface.
* @see IInterchangeObject
* @see IInterchangeObjectPOA
*/
public class InterchangeObject extends IInterchangeObjectPOA {

    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
	

	/**
	* This implementation of CORBA readyToStop is presently
	* incomplete.
	*
	* @return boolean value that indicates whether the
	* IInterchangeObject is ready to shutdown.
	*/
	public boolean IreadyToStop() {
		// The I-prefixed CORBA methods delegate to the plain Java methods, so an override of
		// readyToStop, getName or setName changes both views.
		return readyToStop();
	}
	
	/**
	* This native implementation of readyToStop is presently
	* incomplete and always returns false.
	*
	* @return boolean value that indicates whether the
	* InterchangeObject is ready to shutdown.
	*/
	public boolean readyToStop() {
		// Always false here; only a subclass override can report readiness.
		return false;
	}
	
	public String IgetName() 
    { 
        return getName();
	}

	public void IsetName(String name) 
    {
		setName(name);
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name_) {
		name = name_;
	}
    private String name;	
}
