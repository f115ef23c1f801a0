/*
 * One parsed message: its number string, text lines and explanation lines.
 */
package RenvoNo;

import java.util.Vector;

class Msg
{
	public String msgNumber;
	public Vector msgText;
	public Vector msgExplanation;

	Msg (String msgNum)
	{
		msgNumber = msgNum;
		msgText = new Vector ();
		msgExplanation = new Vector ();
	}
}
