/*
 * Tree node type for the root of a parsed key-attribute input; it only forwards the id and
 * optional parser to BenchKeyAttrNode.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrKeyAttrRoot extends BenchKeyAttrNode {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchKeyAttrKeyAttrRoot(int id) {
    super(id);
  }

  public BenchKeyAttrKeyAttrRoot(BenchKeyAttrParser p, int id) {
    super(p, id);
  }
}
