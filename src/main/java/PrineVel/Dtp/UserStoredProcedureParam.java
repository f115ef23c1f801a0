/*
 * Wraps a persistent-services stored procedure parameter so that callers in this package see
 * DtpConnectionException instead of PersistentSessionException. Each constructor builds the
 * wrapped StoredProcedureParam from the same arguments, and each accessor forwards to it. The
 * index and data-type setters catch the persistence exception and rethrow it with that exception's
 * toString text as the message. setContent swaps the wrapped object, after which every accessor
 * reads and writes the new one.
 */
package PrineVel.Dtp;

import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.StoredProcedureParam;

public class UserStoredProcedureParam
{
   private final static String copyright = "(C) Copyright Sample Co 1997, 2003.";

   //wrapped stored procedure parameter
   private StoredProcedureParam  content;

   /*constructor*/
   public UserStoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue) throws DtpConnectionException {
 	try
   	{
	    // This form passes only the index, the Java type name and the value; no IO type or
	    // parameter name is given.
	    content = new StoredProcedureParam(
				 paramIndex,
				 paramDataTypeJavaObj,
				 paramValue);
	} //end try
	catch (PersistentSessionException es)
	{
       	    // Only the text of the original exception survives, because the new exception is built
       	    // from its toString and not chained to it.
       	    throw new DtpConnectionException(es.toString());
	}
   }

    public UserStoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue, String paramIOType) throws DtpConnectionException {
	 try
	{
	    content = new StoredProcedureParam(
				 paramIndex,
				 paramDataTypeJavaObj,
				 paramValue,
				 paramIOType);
	} //end try
	catch (PersistentSessionException es)
	{
       	    throw new DtpConnectionException(es.toString());
	}
    }

    public UserStoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue, String paramIOType, String paramName) throws DtpConnectionException {
	 try
	{
	    // The widest form also names the parameter; a failure here is reported the same way as in
	    // the other constructors.
	    content = new StoredProcedureParam(
					paramIndex,
					paramDataTypeJavaObj,
					paramValue,
					paramIOType,
					paramName);
	} //end try
	catch (PersistentSessionException es)
	{
       	    throw new DtpConnectionException(es.toString());
	}
    }

    /**
     * Replaces the wrapped parameter without any check; after a null here every later accessor
     * fails with NullPointerException.
     */
    public void setContent(StoredProcedureParam _content) {
	content = _content;
    }
   
    public StoredProcedureParam getContent() {
	return content;
    }    

    /**
     * The setters that can reject input (the index and the two data-type forms) translate
     * PersistentSessionException the same way the constructors do.
     */
    public void setParamIndex(int index) throws DtpConnectionException {
      try
      {
	 content.setParamIndex(index);
       } //end try
       catch (PersistentSessionException es)
       {
       	 throw new DtpConnectionException(es.toString());
       }	
    }

    public int getParamIndex() {
    	return content.getParamIndex();
    }	    

    public void setParamDataTypeJavaObj(String dataType) throws DtpConnectionException {
       try
       {
	    content.setParamDataTypeJavaObj(dataType);
       } //end try
       catch (PersistentSessionException es)
       {
       	    throw new DtpConnectionException(es.toString());
       }	
    }	

    public String getParamDataTypeJavaObj() {
    	return content.getParamDataTypeJavaObj();
    }	

     public void setParamDataTypeJDBC(int dataType) throws DtpConnectionException {
       try
       {
	    content.setParamDataTypeJDBC(dataType);
       } //end try
       catch (PersistentSessionException es)
       {
       	    throw new DtpConnectionException(es.toString());
       }	
    }

    public int getParamDataTypeJDBC() {
    	return content.getParamDataTypeJDBC();
    }	    
 
     /**
      * The value, IO type and name setters forward directly and declare no checked exception, so
      * nothing is translated for them.
      */
     public void setParamValue(Object object) {
    	    content.setParamValue(object);
    }
 
    public Object getParamValue() {
    	    return content.getParamValue();
    }	  

    public void setParamIOType(String paramIOType) {
    	    content.setParamIOType(paramIOType);
    }
 
    public String getParamIOType() {
    	    return content.getParamIOType();
    }	  

    public void setParamName(String paramName) {
    	    content.setParamName(paramName);
    }
 
    public String getParamName() {
    	    return content.getParamName();
    }	  
}
