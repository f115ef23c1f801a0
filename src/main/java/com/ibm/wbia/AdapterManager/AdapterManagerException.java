/*
 * getInstance throws this for any setup failure, carrying only a message.
 */
package com.ibm.wbia.AdapterManager;

public class AdapterManagerException extends Exception {

	public AdapterManagerException() {
		super();
	}
	
	public AdapterManagerException(String value) {
		super(value);
	}	

}
