/*
 * Runs three repository project round-trip tests, each as a Setup, RunMethod and CleanUp triple in
 * which setup and clean-up only return SUCCESS_STRING and the run method does the work. Every run
 * method opens a repository session through the engine and deletes any project with the same name
 * so the test starts empty. It then saves content through an IdlReposProject wrapper, fetches the
 * project back by name through the session and deletes it. Each run method returns SUCCESS_STRING
 * or a LOCATION-prefixed message naming the failed step, and most failures after the first save
 * delete the project before returning. test2 and test3 load their content from TestProject.xml
 * under the TESTROOT system property.
 */
package Zenlalor.Project;

import PrineVel.EngineGlobals;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposProject;
import PrideTia.IReposProjectOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Server.RepositoryServices.IdlReposProject;
import Server.RepositoryServices.ReposProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ProjectTestModule {

    public static final String copyrights1 = "Licensed Material - Property of IBM "
                               + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                               + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                               + "US Government Users Restricted Rights - Use, duplication or"
                               + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
         
    public static final String copyrights = "Licensed Material - Property of IBM "
                                + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " 
                                + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " 
                                + "US Government Users Restricted Rights - Use, duplication or" 
                                + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Returned by every method when all of its steps pass, so callers can compare a result against
     * this constant.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    /**
     * Joined after LOCATION and a step number, and followed by the caught exception's text.
     */
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED ="Unknown exception encountered: " ;
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered." ;
    /**
     * Every numbered failure string begins with this text and a step number such as "1 -- ", so
     * the number tells which step of which test failed.
     */
    public static final String LOCATION = "Error at location: ";

    /**
     * No preparation is done here; the run method creates its own session and project.
     */
    public String test1Setup()
    {
         return SUCCESS_STRING;
    }

    /**
     * Saves "blankProject" in its initial state, then with null content, then with an empty
     * string, and finally checks that it can be fetched and deleted; failures are reported as
     * steps 1 to 6.
     */
    public String test1RunMethod()
    {
        IReposSession    session = null;  
        ReposProject     entObj;
        IdlReposProject  proj; 
        
        // The wrapper around the ReposProject receives every IsetContent and Isave call, and its
        // IgetName result is the name the session deletes and fetches.
        entObj = new ReposProject("blankProject");
        proj = new IdlReposProject(entObj);
         
        //test creation of session
        try
        {
            // An ICxServerError stops the test at step 1; nothing has been saved yet, so no delete
            // is needed.
            session = EngineGlobals.getEngine().IgetRepositorySession("admin","null");
        }
        catch (ICxServerError e)
        {

            return LOCATION + "1 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
       
        //remove any existing project, then save it without content
        try
        {
            // The empty catch lets the test continue when there is nothing to delete; the call
            // only clears a project left by an earlier run.
            session.IdeleteProject(proj.IgetName());
        }
        catch(ICwServerException e)
        {
        
        }

        try
        {      
            // If this first save fails nothing was stored by this test, so step 2 returns without
            // a delete.
            proj.Isave();
        }
        catch (ICwServerException e)
        {
            return LOCATION + "2 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //save again with null content
        proj.IsetContent((String)null);

        try
        {      
            // Saving with null content must succeed; on failure the project stored at step 2 is
            // deleted before step 3 is reported.
            proj.Isave();
        }
        catch (ICwServerException e)
        {
            // The inner catch is empty so that a failing delete cannot replace the save error that
            // is being reported.
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}
            return LOCATION + "3 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //save with empty content; error 2244 is accepted here
        String xmlDoc = new String();
            
        // new String() is the empty string, a separate case from the null content tried just
        // above.
        proj.IsetContent(xmlDoc);

        try
        {      
            proj.Isave();
        }
        catch (ICwServerException e)
        {
            // Error number 2244 from this save counts as a pass and the test continues; any other
            // number deletes the project and reports step 4.
            if (e.IerrorNumber != 2244 )        
            {
                    try
                    {
                        session.IdeleteProject(proj.IgetName());
                    }
                    catch(ICwServerException ex)
                {}
                return LOCATION + "4 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
        }

        //try to retrieve the project
        IReposProject testRetrieve = null;
        
        try
        {
            // Step 5 only tests that the lookup by name does not throw; the returned project is
            // not inspected.
            testRetrieve = session.IgetProject(proj.IgetName());
        }
        catch(ICwServerException e)
        {
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}
            return LOCATION + "5 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //delete the project      
        try
        {
            // A failure of this final delete is reported as step 6.
            session.IdeleteProject(proj.IgetName());
        }
        catch (ICwServerException e)
        {
            return LOCATION + "6 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        return SUCCESS_STRING;
    }

    /**
     * Nothing is undone here because the run method deletes its own project.
     */
    public String test1CleanUp()
    {
         return SUCCESS_STRING;
    }

    public String test2Setup()
    {
         return SUCCESS_STRING;
    }

    /**
     * Saves the bytes of TestProject.xml as the project "TestProject", fetches it back, and passes
     * only when the fetched content equals the saved string; failures use steps 7 to 13 and 16.
     */
    public String test2RunMethod()
    {
        FileInputStream fStream = null;
        IReposSession session = null;
         
        // A null value stops the test at step 7, before any file is opened or any session is
        // created.
        String rootDir = System.getProperty("TESTROOT");
        if( rootDir == null )
            return "Error at location: 7 -- The TESTROOT environment variable is not set";
        
        String fileSeparator = System.getProperty("file.separator");
        // For example, with TESTROOT=/t on a '/' system this gives
        // /t/Zenlalor/Project/TestProject.xml.
        String fileName = rootDir + fileSeparator + 
                          "Zenlalor" + fileSeparator + "Project" + fileSeparator + "TestProject.xml";   
                          
        ReposProject entObj = new ReposProject("TestProject");
        IdlReposProject proj = new IdlReposProject(entObj);         
    
        File projFile = new File(fileName);
        // File.length() gives 0 for a missing file, which then fails at the open below as step 8;
        // the long result is cast to int to size the read buffer.
        int length = (int)projFile.length();
         
        try
        {
            fStream = new FileInputStream(projFile);
        }
        catch(FileNotFoundException e)
        {
            return LOCATION + "8 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        byte[] buffer = new byte[length];
         
        int offset = 0;
        // read may return fewer bytes than requested, so the loop reads into the rest of the
        // buffer until offset reaches length; for example, a 10000-byte file read as 8192 and then
        // 1808 bytes fills the buffer in two passes.
        while(offset < length)
        {
            int readLen = 0;
            try
            {
                readLen = fStream.read(buffer, offset, length-offset);
                offset += readLen;
            }
            catch(IOException e)
            {
                return LOCATION + "9 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }    
        }
    
        //test creation of session
        try
        {
            session = EngineGlobals.getEngine().IgetRepositorySession("admin","null");
        }
        catch (ICxServerError e)
        {
            return LOCATION + "10 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        
        //If the project exists, delete it from the repository to make it simpler to setup the test
        try { session.IdeleteProject(proj.IgetName());} catch(ICwServerException e){}
    
        //test save of the project
        
        String xmlDoc = new String(buffer); 
            
        // new String(buffer) decodes with the platform default charset, and this same string is
        // both saved and later compared.
        proj.IsetContent(xmlDoc);
            
        try
        {      
            proj.Isave();
        }
        catch (ICwServerException e)
        { 
            return LOCATION + "11 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //try to retrieve the project
        IReposProject testRetrieve;
        try
        {
            testRetrieve = session.IgetProject(proj.IgetName());
        }
        catch(ICwServerException e)
        {
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}
            return LOCATION + "12 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //check for equality
         
        String retrievedXML = testRetrieve.IgetContent();   
                   
        // Exact comparison with xmlDoc; any difference in the fetched content deletes the project
        // and reports step 16.
        if(!retrievedXML.equals(xmlDoc))
        {
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}           
            return LOCATION + "16 -- " + "The retrieved XML document is different from original"; 
        }
            
        //delete the project      
        try
        {
            // A failed final delete is reported as step 13.
            session.IdeleteProject(proj.IgetName());
        }
        catch (ICwServerException e)
        {
            return LOCATION + "13 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        return SUCCESS_STRING;
    }

    public String test2CleanUp()
    {
         return SUCCESS_STRING;
    }

    public String test3Setup()
    {
         return SUCCESS_STRING;
    }

    /**
     * Runs the same load, save, fetch and compare sequence as test2RunMethod on the same file and
     * project name, then saves the same content again over the stored project before deleting it;
     * failures use steps 14 to 21.
     */
    public String test3RunMethod()
    {
        FileInputStream fStream = null;
        IReposSession session = null;
         
        String rootDir = System.getProperty("TESTROOT");
        if( rootDir == null )
            return "Error at location: 14 -- The TESTROOT environment variable is not set";
        
        String fileSeparator = System.getProperty("file.separator");
        String fileName = rootDir + fileSeparator + 
                          "Zenlalor" + fileSeparator + "Project" + fileSeparator + "TestProject.xml";   
  
        ReposProject entObj = new ReposProject("TestProject");
        IdlReposProject proj = new IdlReposProject(entObj);         
    
        File projFile = new File(fileName);
        int length = (int)projFile.length();
         
        try
        {
            fStream = new FileInputStream(projFile);
        }
        catch(FileNotFoundException e)
        {
            return LOCATION + "15 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        byte[] buffer = new byte[length];
         
        int offset = 0;
        // Same partial-read loop as in test2RunMethod.
        while(offset < length)
        {
            int readLen = 0;
            try
            {
                readLen = fStream.read(buffer, offset, length-offset);
                offset += readLen;
            }
            catch(IOException e)
            {
                return LOCATION + "16 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }    
        }

        //test creation of session
        try
        {
            session = EngineGlobals.getEngine().IgetRepositorySession("admin","null");
        }
        catch (ICxServerError e)
        {
            return LOCATION + "17 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        
        //If the project exists, delete it from the repository to make it simpler to setup the test
        try
        {
            session.IdeleteProject(proj.IgetName());
        }
        catch(ICwServerException e){}
    
        //test save of the project
        String xmlDoc = new String(buffer);
             
        proj.IsetContent(xmlDoc);
            
        try
        {      
            // This first save creates the project that the second save at step 20 overwrites.
            proj.Isave();
        }
        catch (ICwServerException e)
        {
            return LOCATION + "18 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //test retrieval of the project
        IReposProject testRetrieve;
        try
        {
            testRetrieve = session.IgetProject(proj.IgetName());
        }
        catch(ICwServerException e)
        {
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}            
            return LOCATION + "19 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        //check for equality
         
        String retrievedXML = testRetrieve.IgetContent();   
                   
        // Checked before the second save, so step 16 reflects the first stored copy.
        if(!retrievedXML.equals(xmlDoc))
        {
            try
            {
                session.IdeleteProject(proj.IgetName());
            }
            catch(ICwServerException ex)
            {}           
            return LOCATION + "16 -- " + "The retrieved XML document is different from original"; 
        }
            
        //save a second time, overriding the first
        proj.IsetContent(xmlDoc);
            
        try
        {      
            // Saving again over an existing project of this name must succeed; a failure is
            // reported as step 20 and leaves the project in place until the delete at the start of
            // the next run.
            proj.Isave();
        }
        catch (ICwServerException e)
        {
            return LOCATION + "20 -- " + TEST_UTILITY_EXCEPTION + e.toString();          
        }
         
        //delete the project      
        try
        {
            // A failed final delete is reported as step 21.
            session.IdeleteProject(proj.IgetName());
        }
        catch (ICwServerException e)
        {
            return LOCATION + "21 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }

        return SUCCESS_STRING;
    }

    public String test3CleanUp()
    {
         return SUCCESS_STRING;
    }

}
