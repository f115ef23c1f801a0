/*
 * Command-line driver that reads key-attribute text from one named file, or from standard input
 * when no argument is given. It parses the text with BenchKeyAttrParser starting at KeyAttrRoot,
 * then prints the resulting tree twice: first via dump, then via unparse. More than one argument,
 * or a file that cannot be opened, prints a usage line and returns without parsing.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrParseTest {
	private static final String copyright = "\n\nLicensed Materials - Property of Example Vendor\n5724-C10, 5724-E30, 5724-D17\n(C) Copyright Example Vendor 1997, 2003. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    public static void main(String args[]) throws ParseException {
        BenchKeyAttrParser parser;
        java.io.DataInputStream dis;
            int i=0;
        if (args.length > 1) {
            System.out.println("Too many arguments");
            System.out.println("Usage: BenchKeyAttrParseTest [<filename>]");
            return;
        } else if (args.length == 0) {
            dis = new java.io.DataInputStream(System.in);
        } else {
            try {
                dis = new java.io.DataInputStream(new java.io.FileInputStream(args[0]));
            } catch (java.io.FileNotFoundException e) {
                System.out.println("Error opening input file \"" + args[0] + "\"");
                System.out.println("Usage: BenchKeyAttrParseTest [<filename>]");
                return;
            }
        }  
        parser = new BenchKeyAttrParser(dis);
        ParseAndPrint(parser);
    }


/**
 * Parse failures propagate as ParseException before anything is printed. dump runs before unparse,
 * so the raw tree appears above the grouped object-name and key-value listing.
 */
public static void ParseAndPrint(BenchKeyAttrParser parser) throws ParseException
{
        BenchKeyAttrNode n;
        n = parser.KeyAttrRoot();
        System.out.println("Object Key Attribute Tree");
        System.out.println("-------------------------");
        n.dump("");
        System.out.println("Unparsed output");
        System.out.println("---------------");
        n.unparse();

}

}
