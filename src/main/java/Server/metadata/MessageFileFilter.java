package Server.metadata;

import PrineVel.metadata.client.ReposAPIConstants;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A FilenameFilter that accepts the message files of one component:
 *   componentName + Locale + ".txt"
 *   	e.g. componentName + "_en_US.txt"
 */
public class MessageFileFilter implements FilenameFilter, ReposAPIConstants 
{
    private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";

    private String componentName;
	
    /**
     * Constructor.
     */
    public MessageFileFilter(String componentName) 
    {
    	this.componentName = componentName; 	
    }
    
	/**
     * Tests if a specified file should be included in a file list for
     * packing into a single jar file or zip file.
     * 
     * Returns true if a file name starts with the component name, ends
     * with ".txt" and has a valid locale in between.
     */
    public boolean accept(File dir, String name) 
    {
    	// The component name is matched only as a prefix, so the locale length check rejects
    	// longer names. For component "Foo", "FooBar.txt" leaves 3 characters and fails.
    	return(name.startsWith(componentName) && name.endsWith(".txt") && isLocaleOk(name));
    }
    
    /**
     * Validates that the content of the name is a valid locale. The part
     * between the componentName and ".txt" must either be empty (neutral)
     * or six characters of the form ("_"+language+"_"+country).
     * 
     * @param name Name of string to check for locale
     * @return true if the name has valid locale.
     */
    private boolean isLocaleOk(String name)
    {
    	// Find the part of name between the componentName and the ".txt"
    	int localeStart = componentName.length();
    	int localeEnd = name.length()-".txt".length();
    	// For "Foo_en_US.txt" with component "Foo": localeStart is 3 and localeEnd is 9, so
    	// localeLen is 6. "Foo.txt" gives 0 and is accepted as neutral.
    	int localeLen = localeEnd-localeStart;
    	if(localeLen == 0)
    	{
    		// There is no locale string. Return true for neutral locale.
    		return(true);
    	}
    	// Only the six character form ("_"+language+"_"+country) is accepted.
    	if(localeLen != 6)
    	{
    		return(false);
    	}
    	try
    	{
    		char u1 = name.charAt(localeStart);
    		// Only the two separator positions are compared, so any matching character passes. For
    		// example, "Foo-en-US.txt" is accepted and "Foo_en-US.txt" is rejected.
    		char u2 = name.charAt(localeStart+3);
    		// Both separators must be the same character.
    		return(u1 == u2);
    	}
    	catch(StringIndexOutOfBoundsException se)
    	{
    		return(false);
    	}
    }
}
