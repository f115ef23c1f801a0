package PrineVel;

public class ConnectorFrameworkVersion
{
    private static CxVersion version = new CxVersion(4,2,1);

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    public static CxVersion getVersion()
    {
	return version;
    }


    // Compatible when the major versions match and the given minor version is not older
    public static boolean compatibleVersion(CxVersion versionCDK)
      {
	  boolean status = false;

	  if (version.compareMajor(versionCDK) != 0)
	      return status;

	  // Example: with framework 4.2.1, any 5.x CDK fails the major test above, and the minor test
	  // decides among 4.x.
	  if (version.compareMinor(versionCDK) > 0)
	      return status;

	  return true;
      }


}
