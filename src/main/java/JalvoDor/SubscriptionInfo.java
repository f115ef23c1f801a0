/*
 * Holds one subscribed verb with its status and performance trace level; equality compares verb
 * and status only.
 */
package JalvoDor;

class SubscriptionInfo
{
    private static final String copyright =
    "(C) Copyright Example Software Group 1997, 2003.";

    public  String verb;
    public  int    status;
    public  int    perfTraceLevel;

    public SubscriptionInfo(String newVerb, int perfTraceLevel)
    {
        // Defaults the status to 2.
        this(newVerb, 2, perfTraceLevel);
    }

    public SubscriptionInfo(String newVerb, int status, int newperfTraceLevel)
    {
        verb = newVerb;
        this.status = status;
        perfTraceLevel = newperfTraceLevel;
    }

    public boolean equals (Object temp)
    {
    	// Casts without a type check, so comparing with any other type throws ClassCastException.
    	if (this.status == ((SubscriptionInfo)temp).status
    	   && 	verb.equals (((SubscriptionInfo)temp).verb))
    		return true;
    	return false;
    } // end overridden boolean function
}
