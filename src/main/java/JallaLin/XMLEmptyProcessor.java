/*
 * A single shared instance is created when the class loads. The private constructor prevents any
 * other, so getInstance always returns that same object.
 */
package JallaLin;

/**
 * The processor of a tag whose content is of no interest: it has no sub-node processors and no
 * property tags, so the whole node is consumed and ignored.
 */
public class XMLEmptyProcessor extends XMLBaseProcessor
{
	private static final XMLEmptyProcessor INSTANCE = new XMLEmptyProcessor();

	private XMLEmptyProcessor()
	{
		super(null, null, null);
	}

	public static XMLEmptyProcessor getInstance()
	{
		return INSTANCE;
	}
}
