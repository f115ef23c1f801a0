/*
 * Maps the Level attribute of a MinTransactionLevel element onto the collaboration template held
 * as delegate. Minimum, Best and Stringent become 1, 2 and 3, and any other text, matched
 * case-sensitively, becomes 0. The value is stored as soon as the attribute arrives, since this
 * processor keeps no state.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposCollaborationTemplate;

import JallaLin.XMLBaseProcessor;

public class XMLCollabMinTransactionLevel extends XMLBaseProcessor 
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String	ATTRIBUTE_LEVEL	= "Level";
	
	private	static final String	ATTRIBUTE_LEVEL_MINIMUM	= "Minimum";
	private	static final String	ATTRIBUTE_LEVEL_BEST	= "Best";
	private	static final String	ATTRIBUTE_LEVEL_STRINGENT	= "Stringent";

	/**
	 * Create a XML collaboration definition processor that
	 * parses and creates definitions according to the structure
	 * defined by the XML DTD.
	 */
	public XMLCollabMinTransactionLevel () {
		super(null,null);
		return;
	}


	
	@Override
	public void setAttribute (String key, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_LEVEL.equals(key)) {

			// 0 when the level is unknown
			int		transLevel = 0;

			if (ATTRIBUTE_LEVEL_MINIMUM.equals(value)) {
				transLevel = 1;
			} else if (ATTRIBUTE_LEVEL_BEST.equals(value)) {
				transLevel = 2;
			} else if (ATTRIBUTE_LEVEL_STRINGENT.equals(value)) {
				transLevel = 3;
			}

			ReposCollaborationTemplate	collabTemplate = 
								(ReposCollaborationTemplate)super.getDelegate();
			// The template is read from the base delegate on every call, so the parent must set
			// the delegate before passing attributes, which startElement does.
			collabTemplate.setMaxTranLevel(transLevel);
		}
		return;
	}
}
