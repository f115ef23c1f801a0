/*
 * Passes its command-line arguments unchanged to InterchangeServerMain.main, so running this class
 * behaves like running that one.
 */
import Server.InterchangeServerMain;

public class ServerWrapper {

	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
			  +"5724-C10, 5724-E30, 5724-D17\n"
			  +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
			  +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
			  +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	public static void main( String[] argStrings ) {
		InterchangeServerMain.main( argStrings );
	}

}
