/*
 * Holds a message number plus three vectors: text, explanation and precedingComments, each
 * starting empty.
 */
package RenvoNo;

import java.util.Vector;

class MsgPlus
{
	public String msgNumber;
	public Vector msgText;
	public Vector msgExplanation;
	public Vector precedingComments;

	MsgPlus (String msgNum)
	{
		msgNumber = msgNum;
		msgText = new Vector ();
		msgExplanation = new Vector ();
		precedingComments = new Vector ();
	}
}
