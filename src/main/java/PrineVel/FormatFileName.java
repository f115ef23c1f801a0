package PrineVel;

import java.io.File;
import java.util.StringTokenizer;

/**
  *	Provides formatting information for file names.
  */
public class FormatFileName {
	    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";


    /**
     * Converts the String to formatted String that contains file separator specific to operating
     * system.
     *
     * @param path The file path name to be formatted.
     * @return The formatted file path name.
     */
	public static String getLocalFileName (String path) {
		StringTokenizer st = null;
		String currToken;
		String formatted = new String ();

		/* Backslashes are returned as tokens so each one can be replaced
		by the platform file separator. */

		st = new StringTokenizer (path, "\\", true);

		// Each backslash becomes File.separatorChar and all other text is kept, so "dir\sub\f.txt"
		// becomes "dir/sub/f.txt" where the separator is '/'. Forward slashes are not touched, and
		// an empty path gives "".
		while (st.hasMoreTokens()) {
			currToken = st.nextToken();
			if (currToken.equals("\\"))
				formatted = formatted + File.separatorChar;
			else
				formatted = formatted.concat (currToken);
		}
		return formatted;
	}  	
}
