import PrideTia.IReposSession;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

/**
 * The boTree class logs into the repository of the server given by the server name
 * option and prints the attribute tree of one or more business object specs.
 * Attributes whose type is another business object spec are shown as inner nodes;
 * with the recursive option their attributes are printed too, indented one level deeper.
 */
public class boTree {
    /**
	 * The copyright
	 */
    private static final String copyright = "\n\n" + "Licensed Materials - Property of Example Company\n" + "5724-C10, 5724-E30, 5724-D17\n" + "(C) Copyright Example Company 1997, 2003. All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure\n" + "restricted by GSA ADP Schedule Contract with Example Company.\n\n";

    /**
	 * an empty string
	 */
    private static final String emptyString = "";

    /**
	 * a tab
	 */
    private static final String tab = "\t";

    /**
	 * the string for intermediate nodes in the Tree
	 */
    private static final String nonLeafNode = "+--- ";

    /**
	 * the string for leaf nodes in the Tree
	 */
    private static final String leafNode = "|--- ";

    /**
	 * open bracket and close bracket for displaying cardinalities
	 */
    private static final String openBracket = "[", closeBracket = "]";

    /**
	 * used to enclose an attribute type
	 */
    private static final String openParan = "(", closeParan = ")";

    /**
	 * the system-independent line separator
	 */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
	 * the open repository session
	 */
    private static IReposSession session;

    /**
	 * the current level of recursion (how many levels deep nested objects are)
	 */
    private static int levelOfRecursion;

    /**
	 * is the spec tree recursive (nested objects fully parsed) ?
	 */
    private static boolean recursive;

    /**
	 * tracing on ?
	 */
    private static boolean tracing;

    /**
	 * should we ignore any Repository Exceptions that happen?
	 */
    private static boolean ignoreAnyErrors;

    /**
	 * was there a spec file name given? This takes precedence over a list of spec names.
	 * If neither is given, all business object specs are printed.
	 */
    private static boolean specFileSpecified;

    /**
	 * the printstream the tree will be dumped to
	 */
    private static PrintWriter printStream = new PrintWriter(System.out, true);

    /**
	 * the server to connect to, and the repository user and password
	 */
    private static String serverName = "EXEMPLAR", userName = "admin", password = "null";

    /**
	 * a list of spec names to parse
	 */
    private static String specsToParse;

    /**
	 * file containing a list of Spec names, one per line
	 */
    private static String specFileName;

    /**
     * Print the program's copyright information to System.err.
     */
    private static void copyright() {
        System.err.println("boTree (business object spec Tree generator)");
        System.err.println("(c) Copyright 2001 Exemplar Systems");
    }

    /**
     * Print the program's usage information to System.err.
     */
    private static void usage() {
        copyright();
        System.err.println(LINE_SEPARATOR + "Usage: boTree -s<serverName> [-r(ecursive)] [-u<user>] [-p<password>] {[-b<boSpecName1>[+<boSpecName2>+...] | [-f<boSpecFileName>]} [-i(gnoreAnyErrors)]" + LINE_SEPARATOR);
    }

    /**
	 * Bootstrap method for the client.
	 * @param args the command line arguments passed to the class.
	 */
    public static void main(String[] args) {
        PrideTia.IEngine serverEngine = null;
        int i = 0;
        // With no arguments at all the program prints usage and exits with status 1 before any
        // connection is tried.
        if (args.length < 1) {
            usage();
            System.exit(1);
        }
        // Each option carries its value joined to its letter, e.g. "-sMyServer" gives serverName
        // "MyServer"; arguments not starting with '-' are skipped, and a repeated option
        // overwrites the earlier value.
        for (i = 0; i < args.length; i++) if (args[i].charAt(0) == '-') switch(args[i].charAt(1)) {
            case 's':
                serverName = args[i].substring(2);
                break;
            case 'r':
                recursive = true;
                break;
            case 'b':
                // Kept as one string such as "A+B"; it is split on '+' only when specs are
                // printed.
                specsToParse = args[i].substring(2);
                break;
            case 'f':
                // Set so the file list takes precedence over any -b list, whatever their order on
                // the command line.
                specFileSpecified = true;
                specFileName = args[i].substring(2);
                // A bare "-f" gives an empty file name, which is rejected before connecting.
                if (specFileName.equals("")) {
                    System.out.println("Specify spec filename with -f option ");
                    usage();
                    System.exit(1);
                }
                break;
            case 'i':
                ignoreAnyErrors = true;
                break;
            case 't':
                tracing = true;
                break;
            case 'u':
                userName = args[i].substring(2);
                break;
            case 'p':
                password = args[i].substring(2);
                break;
            default:
                usage();
                System.exit(1);
        }
        try {
            // The ORB must be set up before cxBind; the command line is handed to it as well.
            PrineVel.CorbaServices.CxCorbaConfig.setOrb(null, args);
            serverEngine = (PrideTia.IEngine) PrineVel.CorbaServices.CxCorbaConfig.cxBind(serverName, PrideTia.IEngineHelper.class);
            if (tracing) {
                System.err.println("Connect successful");
                System.err.println("Attempting to log into repository");
            }
            // The session has to be stored before any spec is printed, since the print methods
            // read the static field.
            session = serverEngine.IgetRepositorySession(userName, password);
            if (tracing) System.err.println("Repository login successful");
            copyright();
            System.err.println();
            if ((specsToParse != null) && specFileSpecified) System.err.println("Since the -b and -f options have both been specified, the -b option will be ignored.");
            printStream.println("----------------------------------------------");
            printStream.println("Exemplar Business Object Specification Tree");
            printStream.println("----------------------------------------------");
            // Neither -b nor -f was given, so every business object spec in the repository is
            // printed.
            if ((specsToParse == null) && !specFileSpecified) {
                PrideTia.IReposBusObjSpecEnum busObjSpecs = session.IgetAllBusObjSpecs();
                while (busObjSpecs.IhasMoreElements()) {
                    printStream.println();
                    parseBusObjSpec(busObjSpecs.InextElement());
                }
            } else if (!specFileSpecified) {
                // Consecutive '+' signs give no empty token, so "A++B" prints A and B.
                StringTokenizer tokenizer = new StringTokenizer(specsToParse, "+", false);
                while (tokenizer.hasMoreTokens()) {
                    printStream.println();
                    parseBusObjSpec(session.IgetBusObjSpec(tokenizer.nextToken()));
                }
            } else {
                BufferedReader br;
                String nextLine;
                try {
                    // Every line, blank ones included, is passed unchanged as a spec name.
                    br = new BufferedReader(new java.io.FileReader(specFileName));
                    nextLine = br.readLine();
                    while (nextLine != null) {
                        printStream.println();
                        parseBusObjSpec(session.IgetBusObjSpec(nextLine));
                        nextLine = br.readLine();
                    }
                } catch (java.io.FileNotFoundException fnfe) {
                    System.err.println("Specified file " + specFileName + " was not found");
                    System.exit(1);
                } catch (java.io.IOException ioe) {
                    System.err.println("Error reading file " + specFileName);
                    System.err.println(ioe.getLocalizedMessage());
                    System.exit(1);
                }
            }
        } catch (SystemException e) {
            // A CORBA system exception here usually means the bind or login could not reach the
            // server.
            System.err.println(e);
            System.err.println("The server " + serverName + " is probably not running.");
            System.exit(-1);
        } catch (PrideTia.ICxServerError e) {
            System.err.println("Server error: " + e.IerrorMessage);
            System.exit(-1);
        } catch (Throwable e) {
            System.err.println("Server error: " + e.getMessage());
            e.printStackTrace();
            System.exit(-1);
        }
        // print() output is not auto-flushed, and System.exit would drop anything still buffered.
        printStream.flush();
        System.exit(0);
    }

    /**
     * Prints the name of a business object spec, unless it is a special one,
     * followed by its attribute tree.
     * @param busObjSpec the <code>IReposBusObjSpec</code> to be printed out 
     * as a tree
     */
    private static void parseBusObjSpec(PrideTia.IReposBusObjSpec busObjSpec) {
        // Special specs are skipped entirely, with neither name nor attributes printed.
        if (session.IisSpecialBusObjSpec(busObjSpec.Iname())) return;
        printStream.println(busObjSpec.Iname());
        // Each top-level spec starts at indentation level 0.
        levelOfRecursion = 0;
        parseBusObjSpecAttrs(busObjSpec);
    }

    /**
     * Prints the attributes of a busObjSpec, indented by the current level of recursion.
     * @param busObjSpec the busObjSpec whose attributes are printed out.
     */
    private static void parseBusObjSpecAttrs(PrideTia.IReposBusObjSpec busObjSpec) {
        PrideTia.IReposBusObjSpecAttrEnum attrs;
        try {
            attrs = busObjSpec.IgetAllAttributes();
        } catch (PrideTia.ICxServerError e) {
            System.err.println("Server error: " + e.IerrorMessage);
            // With -i the attributes of this spec are skipped and printing goes on; otherwise the
            // program exits.
            if (!ignoreAnyErrors) System.exit(-1);
            return;
        }
        // The try is per attribute, so with -i one failing attribute is reported and the next one
        // is still printed.
        while (attrs.IhasMoreElements()) try {
            int i;
            for (i = 0; i < levelOfRecursion; i++) printStream.print(tab);
            PrideTia.IReposBusObjSpecAttr attr = attrs.InextElement();
            String attrName = attr.Iname();
            int numTabs = 0;
            int nameLen = attrName.length();
            // Pads so the type column lines up at column 40 with 8-column tabs, e.g. a
            // 10-character name after the 5-character node marker ends at column 15, and 4 tabs
            // reach 16, 24, 32, 40.
            if (nameLen < 3) numTabs = 5; else if (nameLen < 11) numTabs = 4; else if (nameLen < 19) numTabs = 3; else if (nameLen < 27) numTabs = 2; else numTabs = 1;
            StringBuffer tabStrBuf = new StringBuffer(numTabs);
            for (i = 0; i < numTabs; i++) tabStrBuf.append(tab);
            String attrType = attr.IattrType();
            boolean embeddedObjectType = embeddedObjectType(attrType);
            String cardinality;
            if (embeddedObjectType) {
                // Only embedded object attributes show a cardinality.
                cardinality = openBracket + attr.Icardinality() + closeBracket;
                printStream.print(nonLeafNode);
            } else {
                printStream.print(leafNode);
                cardinality = emptyString;
            }
            printStream.println(attrName + tabStrBuf.toString() + openParan + attrType + closeParan + cardinality);
            // The level is raised around the nested call so the child's attributes print one tab
            // deeper than this line.
            if (recursive && embeddedObjectType) {
                levelOfRecursion++;
                parseBusObjSpecAttrs(session.IgetBusObjSpec(attrType));
                levelOfRecursion--;
            }
        } catch (PrideTia.ICxServerError e) {
            System.err.println("Server error: " + e.IerrorMessage);
            if (!ignoreAnyErrors) System.exit(-1);
        }
    }

    /**
     * We need to determine here whether the type passed in is one of the 
     * standard ones (String, Integer, Float, Double, Date, LongText, CipherString, Boolean)
     * or whether it is one of the nested objects.
     * @param attrType the attribute type that may represent an object type 
     * or may simply be an attribute type of the root object.
     */
    private static boolean embeddedObjectType(String attrType) {
        // Comparison ignores case, so "string" and "STRING" are simple types too; any other type
        // name is treated as a business object spec name.
        if (attrType.equalsIgnoreCase("String") || attrType.equalsIgnoreCase("Integer") || attrType.equalsIgnoreCase("Float") || attrType.equalsIgnoreCase("Double") || attrType.equalsIgnoreCase("Date") || attrType.equalsIgnoreCase("LongText") || attrType.equalsIgnoreCase("CipherString") || attrType.equalsIgnoreCase("Boolean")) return false;
        return true;
    }
}
