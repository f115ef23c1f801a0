/*
 * Prints the Implementation-Version attribute from the main section of the manifest of the jar
 * named by the first argument; further arguments are ignored. Any failure is printed with its
 * message rather than thrown.
 */
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarVersion 
{
	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
	  +"5724-C10, 5724-E30, 5724-D17\n"
	  +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
	  +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
	  +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	public static void main( String[] args ) 
	{
		if ( args.length == 0 ) {
			System.out.println( "Usage: JarVersion File1.jar" );
			System.exit( 1 );
		}

		try {
			JarFile jars = new JarFile( args[0] );

			Manifest mf = jars.getManifest();

			Attributes attr = mf.getMainAttributes();

			// getValue returns null when the attribute is absent, which then prints as "null".
			String buildVersion = 
			  attr.getValue( Attributes.Name.IMPLEMENTATION_VERSION );

			System.out.println( "Implementation Version: " + buildVersion );
		} 
		catch (Throwable ex) {
			System.out.println( "Error reading file: " + 
			  args[0] +
			  ". Reason: " + ex.getMessage() );
		} 
	} // void main( String[] args )
}  // Class: JarVersion
