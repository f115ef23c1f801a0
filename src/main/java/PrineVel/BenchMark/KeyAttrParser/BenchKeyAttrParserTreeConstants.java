/*
 * Numbers the node kinds so that each constant is also its name's index, e.g.
 * jjtNodeName[JJTKEYVALUE] is KeyValue.
 */
package PrineVel.BenchMark.KeyAttrParser;

/**
 * Node kinds of the key attribute tree; a node's id indexes jjtNodeName.
 */
public interface BenchKeyAttrParserTreeConstants {
    public int JJTKEYATTRROOT = 0;
    public int JJTOBJECTNODE = 1;
    public int JJTOBJECTNAME = 2;
    public int JJTKEYVALUE = 3;

    /**
     * The order must match the constants above.
     */
    public String[] jjtNodeName = { "KeyAttrRoot", "ObjectNode", "ObjectName", "KeyValue" };
}
