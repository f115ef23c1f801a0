package PrineVel;

import PrineVel.Connectors.ConnectorConstants;

/**
 The BusObjVerb class defines the BusObjVerb. It
 is a pair of values, the first is a string value of
 the verb name. tge second is any application
 specific information that is to be passed along with the
 verb. Additionally this class is being cloned
 and therefore has a clone method defined.
*/

public class BusObjVerb
{
	private String verb;
	private String AppSpecificText;

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 <b>Description:</b>
	 Routine to construct an BusObjVerb using
	 it's two values. This cnnstructor is
	 partilaly responsible for cloning.
	 <br><br>
	 @param  verb_  initial verb to store
	 @param  AppText_  initial AppSpecificText to store
	*/
	public BusObjVerb(String verb_ , String AppText_)
	{
		verb = verb_;

		// check for string "null" (CW_NULL_STRING)
		if ((AppText_ != null) && AppText_.equals(ConnectorConstants.CW_NULL_STRING))
		{
			// The CW_NULL_STRING marker is stored as a real null. This constructor is the only
			// writer, so getAppSpecificText never returns the marker.
			AppSpecificText = null;
		}
		else
		{
		    AppSpecificText = AppText_;
		}
	}

	/**
	 <b>Description:</b>
	 Routine to clone this object.
	 <br><br>
	 @return Object  the cloned object
	*/
	public Object clone()
	{
	    // Cloning goes through the constructor. The text is already normalised, and the String
	    // references are shared.
	    return new BusObjVerb(verb, AppSpecificText);
	}

	/**
	 <b>Description:</b>
	 Routine to retrieve the verb.
	 <br><br>
	 @return String  the verb
	*/
	public String getVerb()
	{
		return verb;
	}

	/**
	 <b>Description:</b>
	 Routine to retrieve the AppSpecificText information.
	 <br><br>
	 @return String  the app specific text
	*/
	public String getAppSpecificText()
	{
		return AppSpecificText;
	}

}
