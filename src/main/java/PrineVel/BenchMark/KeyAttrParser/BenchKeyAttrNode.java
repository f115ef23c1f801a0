/*
 * Base tree node for the key-attribute parser, holding a parent link, a growable child array, a
 * numeric id and optional text content. jjtSetParent and jjtAddChild link nodes into a tree. The
 * id indexes BenchKeyAttrParserTreeConstants.jjtNodeName, so it must be a valid index there. dump
 * prints the tree depth-first with one tab per level. unparse walks the same tree and prints each
 * object name with its collected key values.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrNode implements Node {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    public Node parent;
    public Node[] children;
    public int id;

    public BenchKeyAttrParser parser;
    public String Content;

    public BenchKeyAttrNode(int i) {
        id = i;
    }

    public BenchKeyAttrNode(BenchKeyAttrParser p, int i) {
        this(i);
        parser = p;
    }

    public void jjtOpen() {
    }


    public void jjtClose() {
    }


    public void jjtSetParent(Node n) { parent = n; }
    public Node jjtGetParent() { return parent; }

    /**
     * The array grows to exactly i+1 slots, copying existing children, and any skipped slots stay
     * null. For example, adding at index 3 to a 2-slot array gives 4 slots with slot 2 null.
     */
    public void jjtAddChild(Node n, int i) {
        if (children == null) {
            children = new Node[i + 1];
        } else if (i >= children.length) {
            Node c[] = new Node[i + 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }
        children[i] = n;
    }

    public Node jjtGetChild(int i) {
        return children[i];
    }

    /**
     * Counts array slots, so a null slot left by out-of-order jjtAddChild calls is counted too.
     */
    public int jjtGetNumChildren() {
        return (children == null) ? 0 : children.length;
    }

    /**
     * Gives "Name: content" when content was set, otherwise only the node name.
     */
    public String toString() {
        return (Content != null)
               ? BenchKeyAttrParserTreeConstants.jjtNodeName[id] + ": " + Content
               : BenchKeyAttrParserTreeConstants.jjtNodeName[id];
    }
    public String toString(String prefix) { return prefix + toString(); }

    /**
     * Each non-null child is cast to BenchKeyAttrNode before recursing, so every child must be of
     * that type.
     */
    public void dump(String prefix) {
        System.out.println(toString(prefix));
        if (children != null) {
            for (int i = 0; i < children.length; ++i) {
                BenchKeyAttrNode n = (BenchKeyAttrNode)children[i];
                if (n != null) {
                    n.dump(prefix + "\t");
                }
            }
        }
    }

    public void setContent(String c)
    {
        Content = c;
    }
    
    /**
     * Children without Content are recursed into. Among children with Content, the last ObjectName
     * child sets objName and each KeyValue child is appended to keyValues, which has room for 50
     * entries.
     */
    public void unparse()
    {
        
        String objName = null;
        String currNodeName = null;
        String childNodeName = null;
        BenchKeyAttrNode n;
        String keyValues[] = new String[50];
        int i, j = 0;
        if (children != null) {
            for (i = 0 ; i < children.length; i++) {
                n = (BenchKeyAttrNode)children[i];
               if (n.Content == null)
               n.unparse();
               else
               {
                childNodeName  = BenchKeyAttrParserTreeConstants.jjtNodeName[n.id];
                if (childNodeName.equals("ObjectName"))
                    objName = n.Content;
                else if (childNodeName.equals("KeyValue"))
                    keyValues[j++] = n.Content;
                }    
            }
            // Output appears only when at least one KeyValue child had content; objName prints as
            // null if no ObjectName child had content.
            if (j > 0)
            {
                System.out.println("Object Name is:" + objName);
                for (i = 0 ; i < j; i++)
                System.out.println("\tKey value #" + i + " is:" + keyValues[i]);
            }
       }
        
    }
    
}
