/*
 * validateCommand throws this when a name matches none of the known commands.
 */
package com.ibm.wbia.AdapterManager;

public class UnknownConnectorCommandException extends Exception {

	public UnknownConnectorCommandException() {
		super();
	}
	
	public UnknownConnectorCommandException(String value) {
		super(value);
	}	

}
