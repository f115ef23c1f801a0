package Server.RepositoryServices;

import PrideTia.IReposAttributePOA;

/**
* An IDL Wrapper for ReposAttribute.Idl objects.
*
*/

public class IdlReposAttribute extends IReposAttributePOA {

    private final static String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";

    private ReposAttribute reposAttribute;

    /**
     * This leaves reposAttribute null, and every accessor throws NullPointerException until
     * setReposAttribute supplies one.
     */
    public IdlReposAttribute() 
	{
    }

    public IdlReposAttribute(ReposAttribute reposAttribute) 
	{
		this.reposAttribute = reposAttribute;
    }

    //attributes
    public final java.lang.String Iname() 
	{
		return this.reposAttribute.getEntityName();
    }
    public final java.lang.String Ivalue() 
	{
		return this.reposAttribute.getAttributeValue();
    }



	 /**
	* IvalueEncrypt
	* @return String value of attribute
	**/
    public final java.lang.String IvalueEncrypt() 
	{
		// This passes false to getAttributeValue, unlike Ivalue, which uses the no-argument form.
		return this.reposAttribute.getAttributeValue(false);
    }


	/**
	* Ivalue setter method
	* @param the new value of the attribute
    **/

    public final void Ivalue(java.lang.String value) 
	{
		this.reposAttribute.setAttributeValue(value);
    }

	/**
	* IattrType getter method
	* @return the attribute type
    **/

    public final int IattrType() 
	{
		return this.reposAttribute.getAttrType();
    }

	/**
	* IattrType setter method
	* @param sets the attribute type
    **/

    public final void IattrType(int value) 
	{
		this.reposAttribute.setAttrType(value);
    }

	/**
	* Idescription getter method
	* @return the description of the attribute
    **/

    public final java.lang.String Idescription() 
	{
		return this.reposAttribute.getDescription();
    }

	/**
	* Idescription setter method
	* @param the new description of the attribute
    **/

    public final void Idescription(java.lang.String value) 
	{
		this.reposAttribute.setDescription(value);
    }

	public ReposAttribute getReposAttribute()
	{
		return this.reposAttribute;
	}

	/**
	 * Replacing the attribute redirects every later IDL accessor call to the new object.
	 */
	public void setReposAttribute(ReposAttribute reposAttribute_)
	{
		this.reposAttribute = reposAttribute_;
	}

}
