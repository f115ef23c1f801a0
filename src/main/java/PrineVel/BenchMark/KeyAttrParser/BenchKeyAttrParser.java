/*
 * Reads the whole input into memory at construction and then parses it by recursive descent, with
 * one cursor pos over the text. KeyAttrRoot collects top-level ObjectNodes until the input ends;
 * each ObjectNode adds its name, then its key values, then its nested objects as children. Blanks
 * are skipped only inside peek, which every step calls first. Failures surface as ParseException.
 */
package PrineVel.BenchMark.KeyAttrParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Parses a key attribute tree: objects, each a name with its key values in
 * parentheses and its contained objects in braces, e.g.
 * <pre>Customer(1001, "Smith") { Address(1) Address(2) }</pre>
 * <pre>
 * KeyAttrRoot := ObjectNode*
 * ObjectNode  := ObjectName [ "(" KeyValue ("," KeyValue)* ")" ] [ "{" ObjectNode* "}" ]
 * ObjectName  := name
 * KeyValue    := name | number | "quoted string"
 * </pre>
 */
public class BenchKeyAttrParser implements BenchKeyAttrParserTreeConstants {
    private final String text;
    private int pos;

    public BenchKeyAttrParser(InputStream in) {
        // Decodes the bytes with the platform default charset.
        this(new InputStreamReader(in));
    }

    public BenchKeyAttrParser(Reader in) {
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[4096];
        try {
            // Reads until read returns -1; after an IOException the text holds only what came
            // before it, so a cut-off input can end in a ParseException.
            for (int n; (n = in.read(buf)) > 0; )
                sb.append(buf, 0, n);
        } catch (IOException e) {
            // what was read so far is parsed
        }
        text = sb.toString();
    }

    /** Parses the whole input. */
    public BenchKeyAttrNode KeyAttrRoot() throws ParseException {
        BenchKeyAttrNode root = new BenchKeyAttrKeyAttrRoot(this, JJTKEYATTRROOT);
        int i = 0;
        // Empty or all-blank input gives a root with no children.
        while (peek() != -1)
            add(root, ObjectNode(), i++);
        return root;
    }

    private BenchKeyAttrNode ObjectNode() throws ParseException {
        BenchKeyAttrNode node = new BenchKeyAttrObjectNode(this, JJTOBJECTNODE);
        // One counter numbers all children in input order: Customer(1001, "Smith") { Address(1) }
        // gets the name as child 0, the values as 1 and 2, and the nested object as 3.
        int i = 0;
        BenchKeyAttrNode name = new BenchKeyAttrObjectName(this, JJTOBJECTNAME);
        // Names may not be quoted; a quote here makes token throw ParseException.
        name.setContent(token(false));
        add(node, name, i++);
        if (peek() == '(') {
            // peek left pos on the bracket, so this consumes it.
            pos++;
            // At least one value is read, so empty parentheses fail inside token.
            do {
                BenchKeyAttrNode value = new BenchKeyAttrKeyValue(this, JJTKEYVALUE);
                value.setContent(token(true));
                add(node, value, i++);
            } while (accept(','));
            expect(')');
        }
        if (peek() == '{') {
            pos++;
            // Empty braces are allowed; the pos++ after the loop consumes the closing brace.
            while (peek() != '}') {
                if (peek() == -1)
                    throw new ParseException("Missing } at end of input");
                add(node, ObjectNode(), i++);
            }
            pos++;
        }
        return node;
    }

    private static void add(BenchKeyAttrNode parent, BenchKeyAttrNode child, int i) {
        child.jjtSetParent(parent);
        parent.jjtAddChild(child, i);
    }

    /** The next character that is not blank, or -1 at the end. */
    private int peek() {
        // Moves pos past blanks as a side effect, which the bare pos++ calls after a peek rely on.
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
        return pos < text.length() ? text.charAt(pos) : -1;
    }

    private boolean accept(char c) {
        if (peek() != c)
            return false;
        pos++;
        return true;
    }

    private void expect(char c) throws ParseException {
        if (!accept(c))
            throw new ParseException("Expected " + c + " at position " + pos);
    }

    /** A name (letters, digits, _ . -), or with quotedAllowed a quoted string, without its quotes. */
    private String token(boolean quotedAllowed) throws ParseException {
        int c = peek();
        if (quotedAllowed && c == '"') {
            // There are no escapes: the string ends at the next quote, so a value cannot contain
            // one, and "" gives an empty string.
            int end = text.indexOf('"', pos + 1);
            if (end < 0)
                throw new ParseException("Unterminated string at position " + pos);
            String s = text.substring(pos + 1, end);
            pos = end + 1;
            return s;
        }
        int start = pos;
        // Numbers are read by the same rule as names, so 1001 and -2.5 both come back as plain
        // text.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_.-".indexOf(text.charAt(pos)) >= 0))
            pos++;
        if (start == pos)
            throw new ParseException("Expected a name at position " + pos);
        return text.substring(start, pos);
    }
}
