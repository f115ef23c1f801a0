package Server.RepositoryServices;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.Exceptions.RepositoryException;

import java.util.Enumeration;

/**
 * Copies each collaboration's recovery mode from the configuration into the RecoveryMode attribute
 * of its SystemProperty in the repository.
 */
public class UpdateReposWithConfigFile
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    public static void updateReposCollabProperty(String subsystemNameFromConfig)
    {
	try
	{
	    Enumeration allCollabs = CxContext.config.getAttrs(subsystemNameFromConfig);

	    // Now, select a collab

	    while (allCollabs.hasMoreElements())
	    {
		String collaborationName = null;
		ReposCollaboration reposCollab = null;
		ReposProperty systemProperty = null;
		ReposAttribute attribute = null;

		// For this collaboration we will look up in config,
		// the recovery mode.
		collaborationName = (String) allCollabs.nextElement();

		String recvModeFromConfig = 
		    CxContext.config.getAttrValue(subsystemNameFromConfig, 
						  collaborationName);

		// Only Deferred and Always, in any case, are accepted. Any other value is logged and that
		// collaboration is skipped.
		if ( (!recvModeFromConfig.equalsIgnoreCase("Deferred")) &&
		     (!recvModeFromConfig.equalsIgnoreCase("Always")) )
		{
		    // Invalid value provided for recovery mode
		    // we can know which collaboration has the
		    // problem
		    CxContext.log.logMsg(1, 
					 collaborationName,
					 CxContext.msgs.generateMsg(11080,
								    6,
								    collaborationName));
		    continue;
		}

		String recvModeFromRepos = null;

		// Now, we get all the properties 
		    
		ReposCollaboration helper = new ReposCollaboration();
		try
		{
		    reposCollab = helper.retrieve(collaborationName);
		}
		catch (RepositoryException e)
		{
		    CxContext.log.logMsg(1, 
					 collaborationName,
					 CxContext.msgs.generateMsg(11081,
								    6,
								    collaborationName,
								    e.getMessage()));
		    // A collaboration that cannot be retrieved is logged and skipped, and the rest are
		    // still processed.
		    continue;
		}
		// Now retrieve "property"
		try
		{
		    systemProperty = reposCollab.getProperty("SystemProperty");
		    attribute = systemProperty.findAttributeIgnoreCase(
										"RecoveryMode");
		    recvModeFromRepos = attribute.getAttributeValue();
		}
		catch(RepositoryException e)
		{
		    // There is no "AttributeEntity" within
		    // "Property" named "RecoveryMode". 
		    // So we create it for this collaboration.
		    systemProperty.addAttribute("RecoveryMode", 
						1, recvModeFromConfig);
		    // Continuing here moves on to the next collaboration in the enumeration, so later
		    // collaborations are still visited in this call.
		    reposCollab.write();
		    // We are done with update for this collaboration
		    // from "subsystemNameFromConfig"
		    continue;
		}
		catch (Exception e)
		{
		    // does nothing
		    return;
		}

		// The match is case-insensitive, so a stored "always" against a configured "Always" causes
		// no write.
		if( !recvModeFromRepos.equalsIgnoreCase(recvModeFromConfig))
		{ // We got to do an update for this collaboration
		    attribute.setAttributeValue(recvModeFromConfig);
		    reposCollab.write(); // Update this collaboration.
		}
	    } // Select a collab from all collaborations....
	}
	catch (RepositoryException re)
	{
	    // We caught an Exception at the top level
	    CxContext.log.logMsg(re.getMessage());
	}
	catch (CxConfigException cfe)
	{
            // If the subsystem can't be read there is nothing to update.
	}
    }
}
