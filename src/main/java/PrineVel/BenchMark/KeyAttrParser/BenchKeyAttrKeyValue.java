/*
 * Tree node type for a key-value entry; both constructors pass the id and optional parser
 * unchanged to BenchKeyAttrNode.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrKeyValue extends BenchKeyAttrNode {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchKeyAttrKeyValue(int id) {
    super(id);
  }

  public BenchKeyAttrKeyValue(BenchKeyAttrParser p, int id) {
    super(p, id);
  }
}
