package ZalbeNia;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Searches connector repository for Mercator maps.
 */
public class MercatorSearch {
    static private final String copyright =
		"\n\n" +
		"Licensed Materials - Property of Acme\n" +
		"5724-C10, 5724-E30, 5724-D17\n" +
		"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

    /**
     * These widths match the 39- and 19-dash header columns. Neither may exceed PADDING's length.
     */
    private static final int MAP_FIELD_WIDTH = 39;
    private static final int SOURCE_FIELD_WIDTH = 19;
    private static final String LINE_SEP = 
		System.getProperty("line.separator");
    private static final String DELIMITER = " ";
    private static final String PADDING = "                                        ";

    /**
     * Set once by main, when a second argument is given.
     */
    private static boolean _verbose = false;

    private String _cw_home;
    private FileWriter _outfile = null;

    /** Create a new search task for Mercator maps.
	 * @param cw_home String name of home directory where Valredor
	 * is installed (required to read 'InterchangeSystem.cfg').
	 */
    public MercatorSearch(String cw_home) {
		_cw_home = cw_home;
    }

    /** Check for Mercator maps in local connector repository.
	 * @return The number of Mercator maps found, or -1 on failure.
	 */
    public int execute() {
		DBConnectionFactory factory = null;
		Connection c = null;
		MercatorMapSearch search = null;
		Map results = null;
		int n_maps = 0;
		
		try {
	    	String configfile = _cw_home + File.separator 
								+ "InterchangeSystem.cfg";
	    	factory = new DBConnectionFactory(configfile, 
											  "REPOSITORY");

	    	c = DBConnectionFactory.createConnection();
	    	// The results file is created or emptied only after a connection succeeds, so a
	    	// connection failure leaves any previous results file as it was.
	    	_outfile = open_resultfile();
	    	search = new MercatorMapSearch(c);
	    	results = search.execute();

			String map_name;
			List busObjNames;
			Iterator i = results.keySet().iterator();

			// The header is written only when at least one map was found.
			if (i.hasNext()) {
				// print header if there are maps
				print_header();
			} else {
				// otherwise say so
				verbose("  no Mercator Maps found\n");
			}

			while (i.hasNext()) {
		    	map_name = (String) i.next();
		    	busObjNames = (List) results.get(map_name);

		    	// Relies on MercatorMapSearch always storing a two-element [source, dest] list.
		    	_outfile.write(table_line(map_name, 
										  (String) busObjNames.get(0),
										  (String) busObjNames.get(1)));
		    	n_maps++;
			}
		} catch (Throwable t) {
	    	write_error(t);
	    
	    	// On failure the details go to MercatorErr.txt, not the results file.
	    	return -1;
		} finally {
	    	// close file so we can garbage collect and 
	    	// keep from running out of file handles
	    	try {
	    		// Runs on both the success path and the failure path.
	    		if (_outfile != null) {
	    	    	_outfile.flush();
	    	    	_outfile.close();
	    		}
	    	} catch (IOException ioe) {
	    		// ignore
	    	}
		}

		return n_maps;
    }


    /** Utilities.
	 */


    private void write_error(Throwable t) 
    {
		String errfilename = _cw_home + File.separator + "MercatorErr.txt";
		PrintWriter errfile = null;

		try {
	    	errfile = new PrintWriter(new FileWriter(errfilename));

	    	errfile.write(new String("Mercator Search Failed:" + LINE_SEP));
	    	t.printStackTrace(errfile);
		} catch (Throwable tt) {
	    	// do nothing
		} finally {
	    	if (errfile != null) {
				errfile.flush();
				errfile.close();
	    	}
		}
    }

    private FileWriter open_resultfile() throws IOException
    {
		String filename = _cw_home + File.separator + "MercatorResults.txt";
		File results = new File(filename);

		// If a new file can be created and is writable, it is used. Otherwise the existing file is
		// deleted, and the FileWriter below recreates it. The call fails only if that delete
		// fails.
		if (!(((results.createNewFile() == true) && 
				(results.canWrite() == true)) || (results.delete() == true))) {
	    	throw new IOException("unable to delete '" + filename + "'");
		}

		return new FileWriter(results);
    }

    private void print_header() throws IOException
    {
		if (_outfile != null) {
	    	_outfile.write(
				new String("Found Mercator Maps:" + LINE_SEP + LINE_SEP + 
					"Map Name                                " + 
					"Source BO           " +
					"Destination BO     " +
					LINE_SEP + 
					"--------------------------------------- " + // 39
					"------------------- " + 
					"-------------------" + LINE_SEP));
		}
    }
    
    /**
     * Example: "OrderMap" gives 8 chars + 31 spaces + " ", then the source padded to 19 + " ",
     * then dest, which is never truncated or padded.
     */
    private String table_line(String map_name, String source, String dest)
    {
		StringBuffer line = new StringBuffer(80);

		line.append(truncated_name(map_name, MAP_FIELD_WIDTH));
		line.append(padding(map_name, MAP_FIELD_WIDTH));
		line.append(DELIMITER);
		line.append(truncated_name(source, SOURCE_FIELD_WIDTH));
		line.append(padding(source, SOURCE_FIELD_WIDTH));
		line.append(DELIMITER);
		line.append(dest);
		line.append(LINE_SEP);

		return line.toString();
    }

    private String truncated_name(String name, int width)
    {
		return (name.length() > width) 
	    		? name.substring(0, width)
	    		: name;
    }

    private String padding(String text, int width)
    {
		// len is capped at width, so width - len is never negative.
		int len = (text.length() > width) ? width : text.length();

		return PADDING.substring(0, width - len);
    }

    private void verbose(String message) throws IOException
    {
		// only write if we're in verbose mode
		if ((_verbose == true) && (_outfile != null)) {
	    	_outfile.write(message);
		}
    }

    private static void debug(String message)
    {
		// do nothing unless in verbose mode
		if (_verbose) {
       	 	System.err.println(new String("# " + message));
		}
    }


    /** Main */


    public static void main(String[] args)
    {
		int n_maps = 0;

		// Accepts the home directory alone, or followed by "-v". Any further arguments are
		// ignored.
		if (args.length == 1 || 
			(args.length > 1) && 
				(args[1].equals("-v")==true)) { // home directory, optionally followed by -v
	    	// check if they want verbose output
	    	_verbose = args.length > 1;

	    	try {
	    		// The configuration is rewritten before the search, so DBConnectionFactory reads
	    		// the converted driver and URL.
	    		MercatorSearch.upgradeOracleThin(args[0]);
	    	} catch (Throwable t) {
	    		// print error and exit
	    		System.err.println("Mercator Search Failed:" + LINE_SEP + t.getMessage());
	    		System.exit(-1);
	    	}

	    	MercatorSearch search = new MercatorSearch(args[0]);
	    	
	    	n_maps = search.execute();

			// use number of maps found as return status, but limit to 127
			System.exit((n_maps > 127) ? 127 : n_maps);
		} 

		// if we get here, invalid arguments
		System.err.println("Usage: MercatorSearch VALREDOR_UPGRADE_HOME");
		System.exit(-1);
    }
    
    private static void upgradeOracleThin(String cw_home) throws Exception
    {
		String cfname = cw_home + File.separator + "InterchangeSystem.cfg";
		File infile = new File(cfname);
		BufferedReader reader = new BufferedReader(new FileReader(infile));
		String line = null; // current line read
		String dsName = "DATA_SOURCE_NAME"; // config attribute name
		String nextLine = null;
		StringBuffer buf = new StringBuffer((int)(infile.length() + 100L));

		while ((line = reader.readLine()) != null) {
			line.trim();
			nextLine = line; // tentatively set return string

			if ((line.length() > 0) && (line.charAt(0) != '#')) {
	    		// only translate if neither blank nor comment

				if (line.regionMatches(true, 0, dsName, 0, dsName.length())){
					// found the database url; get it
					String value = getValue(line);

					// check for oracle thin driver, possibly converting to merant
					String converted = convertToDataDirectOracle(value);
					// The rewritten line always takes the form "KEY = value".
					nextLine = (dsName + " = " + converted);

					debug("DATA_SOURCE_NAME: " + value + " -> " + converted);

				} else if (line.regionMatches(true, 0, DBConfigurator.KEY_DRIVER, 0, DBConfigurator.KEY_DRIVER.length())) {
					// extract driver value
					String value = getValue(line);
					int len = DBConfigurator.ORACLE_THIN_DRIVER.length();
					
					// Only values starting with the Oracle thin driver class are replaced. Other
					// drivers pass through unchanged.
					if (value.regionMatches(true, 0, DBConfigurator.ORACLE_THIN_DRIVER, 0, len)) {
						// oracle thin
						nextLine = (DBConfigurator.KEY_DRIVER + " = " + DBConfigurator.MERANT_ORACLE_DRIVER);

		    			debug("DRIVER: " + value + " -> " + DBConfigurator.MERANT_ORACLE_DRIVER);
					}
				}
			}

	    	buf.append(nextLine);
	    	buf.append(LINE_SEP);
		}

		reader.close();

		// at this point, we're done going through the configuration text
		// replace current configuration with new one
		if (infile.delete() == false) {
	    	throw new IOException("unable to delete existing configuration: " +
				infile + ". Make the file writable to succesfully " +
				"upgrade the ValreDor installation.");
		}
			
		debug("deleted '" + infile.getAbsolutePath() + "'");

		// In verbose mode a copy of the converted text goes to InterchangeSystem.cfg.4_1_upgrade.
		if (_verbose == true) {
	    	// write configuration backup file copy
	    	String copy = cfname + ".4_1_upgrade";
			File outfile = new File(copy);
			FileWriter outWriter = new FileWriter(outfile);

			if (outfile.canWrite() == false) {
		    	throw new IOException("unable to write upgrade config file: " +
					cfname + ".4_1_upgrade. Please verify appropriate user permissions.");
			}

			outWriter.write(buf.toString());

			debug("wrote configfile copy: '" + 
				outfile.getAbsolutePath() + "'");	
			outWriter.close();	
		}
		
		// replace the configuration
		File upgraded = new File(cfname);
		// The FileWriter creates the file, so the canWrite check below sees it.
		FileWriter writer = new FileWriter(cfname);

		if (upgraded.canWrite() == false) {
	    	throw new IOException("unable to write upgraded config file: " +
				cfname + ". Please verify appropriate user permissions.");
		}

		writer.write(buf.toString());

		debug("wrote upgraded configfile: '" + 
	    	upgraded.getAbsolutePath() + "'");	
		writer.close();

		debug("closed " + upgraded.getAbsolutePath() + " FileWriter");
    }

    private static String getValue(String line)
    {
		// return rhs of line
		int equals = line.indexOf('=');

		// Example: "DRIVER = x" -> "x". A line with no '=' returns the whole trimmed line.
		return line.substring(equals + 1).trim();
    }

    private static String convertToDataDirectOracle(String fromUrl) throws CxConfigException
    {
		// convert oracle thin or weblogic urls, leave others unchanged
		int len = "jdbc:oracle:thin".length();
		String toUrl;

		if (fromUrl.regionMatches(
				true, 0, "jdbc:oracle:thin", 0, len)) {
	    	// convert from oracle thin
	    	toUrl = CxConfig.convertOracleThinToMerantOracleURL(fromUrl);
		} else if (fromUrl.regionMatches(
				true, 0, "jdbc:weblogic:oracle", 0, 20)) {
	    	// convert from weblogic
	    	toUrl = CxConfig.convertWeblogicToMerantOracleURL(fromUrl);
		} else {
	    	toUrl = fromUrl;
		}

		return toUrl;
    }
}
