package Collaboration;

import java.util.StringTokenizer;

/**
 * Utility methods for event specifications of the form [Name[.Verb]].
 */
public final class EventName {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * A utility function to check whether an event specification
     * corresponds to a supplied event name and verb.
     *
     * @param eventSpec The event specification in the form [Name[.Verb]]
     * expression.
     * @param name A string containing the name
     * @param verb A string containing the verb
     * @return true if the name and verb match the specification
     */
    public static boolean isValidEvent ( String eventSpec, String name, String verb )
    {
        String	nameSpec;
        String	verbSpec;

        // A missing name or verb part matches anything. A null spec matches every event, and
        // ".Create" matches any name whose verb is Create.
        return (
                ((nameSpec = namePart(eventSpec)) == null ||  isValidName(nameSpec, name)) &&
            		((verbSpec = verbPart(eventSpec)) == null || isValidName(verbSpec, verb)));
    }

    /**
     * Extracts the name portion of an Event Name specification.
     *
     * @param nameSpec The event specification which may contain the name or
     *                 the [Name [.Verb]] expression
     */
    public static String namePart(String nameSpec)
    {
        if (nameSpec == null) {					/* no name specified */
            return null;
        }
        int	i;
        switch (i = nameSpec.indexOf(".")) {
            case -1:					/* specified as NN */
                return nameSpec;
            // A leading dot means the spec gives only a verb.
            case 0:					/* specified as .VV */
                return null;
            default: 				/* specified as NN.VV */
                return nameSpec.substring(0, i);
        }
    }

    /**
     * Extracts the verb portion of an Event Name specification.
     *
     * @param verbSpec The event specification which may contain the verb or
     *                 the [Name [.Verb]] expression
     */
    public static String verbPart(String verbSpec)
    {
        if (verbSpec == null) {				/* no verb specified */
            return null;
        }
        int	i;
        switch (i = verbSpec.indexOf(".")) {
            case -1:					/* specified as NN */
                return null;
            default: 				/* specified as NN.VV */
                /* specified as NN. or NN.VV or .VV */
                return ((verbSpec.length() == i + 1)) ? null : verbSpec.substring(i + 1);
        }
    }

 
    /* 
     * Function: isValidName
     *
     * Description: A utility function to check whether a comma-separated
     * list of names contains the specified string.
     *
     * Parameters:
     *
     *				String 'nameSpec'			Name specification
     *				String 'name'				Name
     *
     *		returns	boolean						Is name in name specification 
     */
    public static boolean isValidName ( String nameSpec, String name)
    {	
        // Empty tokens are never returned, so "A,,B" gives two tokens and ",," gives none.
        StringTokenizer		st = new StringTokenizer(nameSpec, ",");
        String				s = null;
        int					n;

        if ((n = st.countTokens()) == 0) {
            /*
             * An empty name specification accepts every name.
             */
            return true;
        }

        while (st.hasMoreElements()) {
            s = (String) st.nextElement();

            // The comparison is exact and case-sensitive, and spaces are kept, so "A, B" does not
            // match "B". A null name never matches here.
            if (s.equals(name)) {
                return true;
            }
        }

        if (s.equals("") && n==1) {
        	return true;
        }
        return false;
    }

    
}
