/*
 * Exposes a repository ReposBlob to CORBA clients as an IReposBlob servant. A constructor maps the
 * component type name and creates the delegate, optionally with a repository id. Setters and
 * getters then adjust its text, byte data, id, data type and flags, and Isave, Iupdate, Idelete
 * and Iretrieve run the repository operations on it. Each RepositoryException caught from the
 * delegate is rethrown as an ICwServerException through throwWarningException.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.IReposBlobPOA;

/**
 * 
 * CORBA wrapper for ReposBlob.
 * */

public class IdlReposBlob extends IReposBlobPOA {

    private final static String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Null until a constructor finishes; the methods below use it without null checks.
     */
    private ReposBlob delegate = null;

    /**
     * Constructor
     * @param componentType
     * @throws ICwServerException
     */
    public IdlReposBlob(String componentType) throws ICwServerException 
	{
		try
		{
			// An unknown or null component type becomes null here, and null is what the ReposBlob
			// constructor then receives.
			String componentName = translateToReposBlobComponentType(componentType);
	    	this.delegate = new ReposBlob(componentName);
		}
		catch(RepositoryException ex)
		{
			// throwWarningException always throws, so a failed construction never yields an
			// instance.
			throwWarningException(ex);
		}
    }
 
    /**
     * Constructor
     * @param componentType
     * @param reposId
     * @throws ICwServerException
     */
    public IdlReposBlob(String componentType, String reposId) throws ICwServerException 
	{
		try
		{
			String componentName = translateToReposBlobComponentType(componentType);
	    	this.delegate  = new ReposBlob(componentName, reposId);
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
    }

    /**
     * Sets the blob to the byte representation passed in.
     * @param data
     */
    public void IsetBlob(byte[] data)
	{
		this.delegate.setBlob(data);
	}
     
    /** 
     * Sets the object's text member to the value of the String passed in.
     * @param data
     */
    public void IsetText(String data)
	{
		this.delegate.setText(data);
	}

    /**
     * Sets the component type for the ReposBlob to componentType.
     * @param componentType
     */
    public void IsetComponentType(String componentType)throws ICwServerException
	{

		try
		{
			String componentName = translateToReposBlobComponentType(componentType);
	    	this.delegate.setComponentType(componentName);
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}

    public String IgetComponentType()
	{
		String componentType = this.delegate.getComponentType(); 
		// Maps the stored type back through the same list of names; a stored value outside that
		// list is returned as null.
		return translateToIdlComponentType(componentType);
	}

    public void IsetId(String id)
	{
		this.delegate.setId(id);
	}

    public String IgetId()
	{
		return this.delegate.getId();
	}

    public void IsetDataType(int dataType)throws ICwServerException
	{
		try
		{
	    	this.delegate.setDataType(dataType);
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}

    public int IgetDataType()
	{
		return this.delegate.getDataType();
	}
    
    public void IsetFlags(int flags)
	{
		// The IDL flags attribute maps onto the delegate's client flags.
		delegate.setClientFlags(flags);		
	}

    public int IgetFlags()
	{
		return delegate.getClientFlags();	
	}

    public void Isave()throws ICwServerException
	{
		try
		{
	    	// Persists the delegate through write(); Iupdate, Idelete and Iretrieve below convert
	    	// RepositoryException in the same way.
	    	this.delegate.write(); 
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}
    
    public void Iupdate()throws ICwServerException
	{
		try
		{
	    	this.delegate.update();
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}
    
    public void Idelete()throws ICwServerException
	{
		try
		{
	    	this.delegate.delete(); 
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}

    public void Iretrieve()throws ICwServerException
	{
		try
		{
	    	this.delegate.retrieveIt(); 
		}
		catch(RepositoryException ex)
		{
			throwWarningException(ex);
		}
	}

	public String IgetText()
	{
		return this.delegate.getText();
	}
	
    public byte[] IgetBlob()
	{
		return this.delegate.getBlob();
	}
     
    /**
     * Accepts exactly nine names, compared case-sensitively, and returns each one unchanged;
     * anything else gives null. For example "Map Tool" gives "Map Tool", while "map" or null gives
     * null.
     */
    private String translateToReposBlobComponentType(String ct)
	{
		String componentType = null;

		if (ct != null)
		{
		    if (ct.equals("BusObj"))
				componentType = "BusObj";

		    else if (ct.equals("Collaboration"))
				componentType = "Collaboration";

		    else if (ct.equals("CollabTemplate"))
				componentType = "CollabTemplate";

		    else if (ct.equals("Connector"))
				componentType = "Connector";

		    else if (ct.equals("CSM"))
				componentType = "CSM";

		    else if (ct.equals("Map"))
				componentType = "Map";

		    else if (ct.equals("Map Tool"))
				componentType = "Map Tool";

		    else if (ct.equals("Process Designer"))
				componentType = "Process Designer";

		    else if (ct.equals("Relationship"))
				componentType = "Relationship";
		}

		return componentType;
    }

    /**
     * Mirrors the mapping above for values read back from the delegate, with the same nine names
     * and the same null result for anything else.
     */
    private String translateToIdlComponentType(String ct)
	{
		String componentType = null;

		if (ct != null)
		{
		    if (ct.equals(
				"BusObj"))
			    componentType = "BusObj";

		    else if (
			ct.equals("Collaboration"))
			    componentType = "Collaboration";

		    else if (
			ct.equals(
			"CollabTemplate"))
			    componentType = "CollabTemplate";

		    else if (
			ct.equals(
			"Connector"))
			    componentType = "Connector";

		    else if (
			ct.equals("CSM"))
			    componentType = "CSM";

		    else if (
			ct.equals("Map"))
			    componentType = "Map";

		    else if (
			ct.equals("Map Tool"))
			    componentType = "Map Tool";

		    else if (
			ct.equals(
			"Process Designer"))
			    componentType = "Process Designer";

		    else if (
			ct.equals(
			"Relationship"))
			    componentType = "Relationship";
		}

		return componentType;
    }

	private void throwWarningException(RepositoryException ex) throws ICwServerException
	{
		// The message number comes from the exception's exception object, and the last argument is
		// fixed at 0.
		throw new ICwServerException(ex.getMessage(), ex.getExceptionObject().getMsgNumber(), 2, 0); 
		// set exception type to warning exceptionType(2)
	}
}
