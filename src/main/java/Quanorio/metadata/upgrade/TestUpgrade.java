/*
 * Runs upgrade scenarios by reusing the deploy machinery of TestDeploy. Each public method builds
 * a jar path under m_filebase, passes it with optional ProcessingInstructions to the inherited
 * deploy or deployRequiresReboot, and returns that call's string. The constructor first points
 * m_filebase at the upgrade directory instead of the deploy one, so every method depends on it
 * having run. Three methods delete the repository through the session before deploying, while the
 * malformed-jar and encoding cases deploy onto whatever the repository already holds.
 */
package Quanorio.metadata.upgrade;

import PrineVel.metadata.client.ProcessingInstructions;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IReposSessionOperations;

import Quanorio.metadata.deploy.TestDeploy;

import java.io.File;

public class TestUpgrade extends TestDeploy
{
    public static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    public TestUpgrade(IEngine e)
    {
        super(e);
        // replace the trailing "deploy" part of the file base with "upgrade"
        int n = m_filebase.lastIndexOf("deploy");
        String s = m_filebase.substring(0, n);
        m_filebase = s + "upgrade";
    }

    // Upgrade with a clean repository
    public String upgrade_repos_ok()
    {
        System.out.println("upgrade: clean Repository -- expect PASS");
        try
        {
            System.out.println("deleting Repository ...");
            ((IReposSessionOperations)m_session).IDeleteRepository();

            String filename = m_filebase + File.separator +
                              "sample_upgrade_pass.jar";
            return deploy(filename, null, true);
        }
        catch (ICxServerError se)
        {
            // A server error raised inside the try ends here and is reported as the bare string
            // "fail", without its detail.
            return "fail";
        }
    }

    // upgrade with a malformed .jar file
    public String upgrade_repos_fail()
    {
        System.out.println("upgrade: malformed content -- expect FAIL");

    	String filename = m_filebase + File.separator +
                          "sample_upgrade_broken.jar";
        return deploy(filename, null, true);	    	
    }
    
    // Upgrade with a Mercator map, skipping Mercator maps
    public String upgrade_merc_maps_pass()
    {
        System.out.println("upgrade: with 'skip Mercator Maps' -- expect PASS");
        try
        {
            System.out.println("deleting Repository ...");
            ((IReposSessionOperations)m_session).IDeleteRepository();

            String filename = m_filebase + File.separator +
                              "upgrade_merc_map.jar";
            ProcessingInstructions pi = new ProcessingInstructions();
            // This option is the only difference from upgrade_merc_maps_fail, which deploys the
            // same jar.
            pi.addOption("ignore_mercator_maps");
            return deploy(filename, pi, true);
        }
        catch (Exception e)
        {    
        	e.printStackTrace();
    	    return "fail " + e;
        }
    }
    
    // Upgrade with a Mercator map, without skipping Mercator maps
    public String upgrade_merc_maps_fail()
    {
        System.out.println("upgrade: without 'skip Mercator Maps' -- expect FAIL");
        try
        {
            System.out.println("deleting Repository ...");
            ((IReposSessionOperations)m_session).IDeleteRepository();

            String filename = m_filebase + File.separator +
                              "upgrade_merc_map.jar";
            ProcessingInstructions pi = new ProcessingInstructions();
            // An empty ProcessingInstructions rather than null, so the same jar is deployed
            // without the Mercator-map option.
            return deploy(filename, pi, true);
        }
        catch (Exception e)
        {    
        	e.printStackTrace();
    	    return "fail " + e;
        }
    }

    // Test upgrade with a US-ASCII repository input encoding
    public String upgrade_specific_encoding()
    {
        ProcessingInstructions pi = new ProcessingInstructions();
        pi.setReposInEncoding("US-ASCII");

    	String filename = m_filebase + File.separator +
                          "upgrade_ascii_encoded.jar";
        try
        {
            return deployRequiresReboot(filename, pi);
        }
        catch (Exception e)
        {    
        	e.printStackTrace();
    	    return "fail " + e;
        }
    }    
}
