package Zenlalor.collaboration.template;

import PrineVel.EngineGlobals;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Server.RepositoryServices.IdlReposCollaborationTemplate;
import Server.RepositoryServices.ReposCollaborationTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds the test cases for template testing
 */
public class TemplateTestModule {
    // Copyrights static variable
    public static final String copyrights1 =
        "Licensed Material - Property of IBM " +
        "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM " +
        "Corp.";

    public static final String copyrights =
        "Licensed Material - Property of IBM " +
        "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM " +
        "Corp.";

    /**
     * IerrorNumber values treated as the expected failure when populating or compiling a template
     * with no usable XML. Any other number fails the test.
     */
    private static final int NULL_COLLAB_ERROR = 2244;
    private static final int MISSING_COLLAB_ERROR = 2222;
    public static final String SUCCESS_STRING = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    /**
     * Every failure message starts with this prefix and a location number, for example "Error at
     * location: 3 -- Test utility service exception encountered: " followed by the exception text.
     */
    public static final String LOCATION = "Error at location: ";


    /**
     * Setup and cleanup do nothing. Each run method deletes its own template before it starts and
     * before it returns.
     */
    public String test1Setup() {
        return SUCCESS_STRING;
    }


    /*
     * Test case 1 -- Saving a blank template.
     *
     * Create a template
     * Save the template
     * Ipopulate a template (should fail)
     * Compile a template (should fail)
     * Set a null Xml doc
     * Save and attempt to populate/compile again (should fail)
     * Set a 'empty' string doc (no characters)
     * Save
     * Attempt Ipopulate and Icompile again (should fail)
     * Get collaboration from repository
     * Delete it from the repository
     *
     * Returns 'SUCCESS', or an error message carrying the location number
     * and, where one was thrown, the exception text.
     */

    public String test1RunMethod(){
        IReposSession aSession = null;
        // The name given here becomes aCollabTemplate.Iname(), which is the repository key for
        // every delete and get below.
        ReposCollaborationTemplate aRepCollaborationTemplate = new ReposCollaborationTemplate("blankCollab");

        IdlReposCollaborationTemplate aCollabTemplate = new IdlReposCollaborationTemplate(aRepCollaborationTemplate);

        // Connect to session, in case connect if fails report it with location number.

        try {
            // A failure here is reported at location 1 before any template has been touched, so no
            // cleanup is needed.
            aSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
        }
        catch (ICxServerError aExcep) {
            return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

        // In case an trash is left over from a previous test, delete it
        try{
            // Errors are ignored because the template is normally absent. This delete also removes
            // a template left behind by an earlier run that returned at a location such as 28
            // without deleting it.
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
        }
        catch(ICxServerError aExcep1){
            // do nothing.
        }

        // Save the template
        try {
            // The version is set before the first save. The template holds no XML yet.
            aCollabTemplate.Iversion("1.0.0");
            aCollabTemplate.Isave();
        }
        catch(ICwServerException anException){
            return LOCATION + "2" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }

        // Ipopulate the template, and expect a failure
        try{
            aCollabTemplate.Ipopulate();
            // Reaching this line means Ipopulate did not throw, which counts as a failure. The
            // template is left in the repository on this path.
            return LOCATION +"28"  + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            // Either error number counts as the expected failure, and the test continues. Any
            // other number deletes the template and reports the exception.
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                        // do nothing.
                }
                return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        // Compile aCollabTemplate; this should fail
        try {
            // This is the same check as for Ipopulate: success returns a failure message, and only
            // the two listed error numbers let the test go on.
            aCollabTemplate.Icompile();
            return LOCATION + "29" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        // Set to null template. Save should work, but subsequent Ipopulate and Icompile should fail.
        aCollabTemplate.IsetXMLTemplate((String)null,false);
        // This save must succeed even though the XML was just set to null. Only populate and
        // compile are expected to reject it.
        try {
            aCollabTemplate.Isave();
        }
        catch(ICwServerException anException){
            return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }

        // Ipopulate, expect failure
        try {
            aCollabTemplate.Ipopulate();
            return LOCATION +"30"  + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "6" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        // Compile aCollabTemplate; this should fail
        try {
            aCollabTemplate.Icompile();
            return LOCATION + "31" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        // Set XML template with an empty String argument
        String aXMLdoc = new String();
        // An empty string is the second blank form, separate from the null set above. Both must
        // make populate and compile fail.
        aCollabTemplate.IsetXMLTemplate(aXMLdoc,false);

        // save and then try again to populate and compile...we should get errors.
        try{
            aCollabTemplate.Isave();
        }
        catch(ICwServerException exception){
            return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
        }

        // Ipopulate, expect failure
        try {
            aCollabTemplate.Ipopulate();
            return LOCATION + "32"+ " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        // Now Compile aCollabTemplate; this should fail
        try {
            aCollabTemplate.Icompile();
            return LOCATION + "33"  + " -- " +NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            if (exception.IerrorNumber != NULL_COLLAB_ERROR && exception.IerrorNumber != MISSING_COLLAB_ERROR) {
                // we don't expect something other than a CollaborationXMLTemplateNull or
                // CollaborationNotFound messages.
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // The error types were either a missing collaboration or an invalid xml template (null).
            // This is a positive result, and we can continue.
        }

        //At the end of this utility, attempt to get the collaboration template
        try {
            // Only whether the fetch throws matters here. The returned template is not examined.
            IReposCollaborationTemplate anRepCollaborationTemplate =
                aSession.IgetCollaborationTemplate(aCollabTemplate.Iname());
        }
        catch (ICwServerException anException) {
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "6" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }

        // Delete the template, after all tests are complete
        try {
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            return SUCCESS_STRING;
        }
        catch (ICxServerError aExcep1){
            // On the final delete, either of the two expected error numbers still counts as
            // success. Any other error is reported.
            if ((aExcep1.IerrorNumber != NULL_COLLAB_ERROR) &&
                (aExcep1.IerrorNumber != MISSING_COLLAB_ERROR))
                return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION  + aExcep1.toString();
            else
                return SUCCESS_STRING;
        }
    }

    public String test1CleanUp() {
        return SUCCESS_STRING;
    }


    /*
     * Test case 2 -- Inserting a template
     *
     * Create a collaboration template
     * Open the test template file and read it for a Base64 document
     * Get a handle to a collaboration template, and delete it if it exists
     * Set the XML template to the doc
     * Set the version and Save the collab template.
     * Populate the template
     * Compile the template
     * Get the collaboration from the repository
     * Compare that the retrieved XML doc is the same as the original doc
     * DeleteCollaborationTemplate
     *
     * Returns 'SUCCESS', or an error message carrying the location number
     * and, where one was thrown, the exception text.
     */

    public String test2Setup() {
        return SUCCESS_STRING;
    }

    /**
     * This test needs the TESTROOT Java system property. It is checked before any file or
     * repository work begins.
     */
    public String test2RunMethod() {
        FileInputStream m_StringStream = null;
        IReposSession aSession = null;

        // To ensure consistency throughout this test, we will use absolute paths.
        String rootDir = System.getProperty("TESTROOT");
        // If TESTROOT is not set, report it here.
        if (rootDir == null) return LOCATION + "8" + " -- " + "The TESTROOT environment variable is not set";

        // Get the file.separator property for the OS and create an absolute path
        String sep = System.getProperty("file.separator");
        // For example, TESTROOT "/t" with separator "/" gives
        // "/t/Zenlalor/collaboration/template/TestTemplate.B64".
        String m_collabFileName = new StringBuffer().append(rootDir).append(sep).append("Zenlalor").
            append(sep).append("collaboration").append(sep).append("template").append(sep).append("TestTemplate.B64")
            .toString();

        // First create Collaboration Template
        ReposCollaborationTemplate aRepCollaborationTemplate = new ReposCollaborationTemplate("TestTemplate");

        IdlReposCollaborationTemplate aCollabTemplate = new IdlReposCollaborationTemplate(aRepCollaborationTemplate);

        // Get a handle to the collaboration file
        File aTemplateFile = new File(m_collabFileName);

        // Get the file length from the file
        int m_NumberOfBytes = (int) aTemplateFile.length();

        // File.length() returns 0 for a missing file, so the buffer size is 0 in that case.
        // Opening the stream then throws, and the test reports location 9.
        try {
            m_StringStream = new FileInputStream(aTemplateFile);
        }
        catch (FileNotFoundException aExcep) {
            return LOCATION + "9" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

        byte[] aBuffer = new byte[m_NumberOfBytes];
        int numReadTotal = 0;
        // A single read may return fewer bytes than requested, so reading repeats until the whole
        // file length has been collected. Each call writes at offset numReadTotal.
        while (numReadTotal < m_NumberOfBytes) {
            int numReadCurrent = 0;
            try {
                numReadCurrent = m_StringStream.read(aBuffer, numReadTotal, m_NumberOfBytes - numReadTotal);
            }
            catch (IOException aExcep) {
                return LOCATION + "10" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
            }
            numReadTotal += numReadCurrent;
        }


        // Connect to session, in case connect fails report it with location number.
        try {
            aSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
        }
        catch (ICxServerError aExcep) {
            return LOCATION + "11" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

        // In case an trash is left over from a previous test, delete it
        try{
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
        }
        catch(ICxServerError aExcep1){
            // do nothing.
        }

        // The bytes are decoded with the platform default charset. The comparison at the end uses
        // this same string, so both sides are decoded the same way.
        String aXMLdoc = new String(aBuffer);

        // The whole file content is stored, so populate and compile are expected to succeed here.
        // Any exception from them deletes the template and fails the test.
        aCollabTemplate.IsetXMLTemplate(aXMLdoc,true);
        try {
            aCollabTemplate.Iversion("1.0.0");
            aCollabTemplate.Isave();
        }
        catch(ICwServerException anException){
            return LOCATION + "12" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }

        try{
            aCollabTemplate.Ipopulate();
        }
        catch (ICwServerException exception){
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "13" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
        }

        try {
            aCollabTemplate.Icompile();
        }
        catch (ICwServerException exception){
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "14" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
        }

        // Now retrieve the template from the repository, and compare the results
        String retrievedXML = null;
        try {
            IReposCollaborationTemplate aTestRepCollabClient =
                aSession.IgetCollaborationTemplate(aCollabTemplate.Iname());
            // The template read back from the repository is cast to the operations interface to
            // fetch its XML for comparison.
            retrievedXML = ((IReposCollaborationTemplateOperations) aTestRepCollabClient).IgetXMLTemplate(true);
        }
        catch (ICwServerException anException) {
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "15" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }
        // This is an exact string match. Any change the repository makes to the stored XML fails
        // the test at location 16.
        if ( ! (retrievedXML.equals(aXMLdoc))){
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "16" + " -- " + "The retrieved XML document is different from original";
        }
        // Delete the template, after all tests are complete
        try {
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            return SUCCESS_STRING;
        }
        catch (ICxServerError aExcep) {
            return LOCATION + "17" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

    }
    public String test2CleanUp() {
        return SUCCESS_STRING;
    }

    /*
     * Test case 3 -- Replacing a template
     *
     * Create a collaboration template
     * Open the test template file and read it for a Base64 document
     * Get a handle to a collaboration template, and delete it if it exists
     * Truncate the XML template
     * Set the truncated XML template. Set the version and Save the collab template.
     * Populate the template (should fail)
     * Compile the template (should fail)
     * Get the collaboration from the repository
     * Compare that the retrieved XML doc is the same as the truncated doc
     * DeleteCollaborationTemplate
     *
     * Returns 'SUCCESS', or an error message carrying the location number
     * and, where one was thrown, the exception text.
     */

    public String test3Setup() {
        return SUCCESS_STRING;
    }


    /**
     * This test uses the same template name as test 2, so the delete before saving also clears
     * anything test 2 left behind.
     */
    public String test3RunMethod() {
        FileInputStream m_StringStream = null;
        IReposSession aSession = null;

        // To ensure consistency throughout this test, we will use absolute paths.
        String rootDir = System.getProperty("TESTROOT");
        // If TESTROOT is not set, report it here.
        if (rootDir == null) return LOCATION + "18" + " -- " + "The TESTROOT environment variable is not set";

        // Get the file.separator property for the OS and create an absolute path
        String sep = System.getProperty("file.separator");
        String m_collabFileName = new StringBuffer().append(rootDir).append(sep).append("Zenlalor").
            append(sep).append("collaboration").append(sep).append("template").append(sep).append("TestTemplate.B64")
            .toString();

        // First create Collaboration Template
        ReposCollaborationTemplate aRepCollaborationTemplate = new ReposCollaborationTemplate("TestTemplate");

        IdlReposCollaborationTemplate aCollabTemplate = new IdlReposCollaborationTemplate(aRepCollaborationTemplate);

        // Get a handle to the collaboration file
        File aTemplateFile = new File(m_collabFileName);

        // Get the file length from the file
        int m_NumberOfBytes = (int) aTemplateFile.length();

        try {
            m_StringStream = new FileInputStream(aTemplateFile);
        }
        catch (FileNotFoundException aExcep) {
            return LOCATION + "19" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

        byte[] aBuffer = new byte[m_NumberOfBytes];
        int numReadTotal = 0;
        while (numReadTotal < m_NumberOfBytes) {
            int numReadCurrent = 0;
            try {
                numReadCurrent = m_StringStream.read(aBuffer, numReadTotal, m_NumberOfBytes - numReadTotal);
            }
            catch (IOException aExcep) {
                return LOCATION + "20" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
            }
            numReadTotal += numReadCurrent;
        }


        // Connect to session, in case connect if fails report it with location number.
        try {
            aSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
        }
        catch (ICxServerError aExcep) {
            return LOCATION + "21" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

        // In case an trash is left over from a previous test, delete it
        try{
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
        }
        catch(ICxServerError aExcep1){
            // do nothing.
        }

        // Take the first 10 bytes off of the buffer.
        String aXMLdoc = new String(aBuffer, 10, m_NumberOfBytes - 10);


        // aXMLdoc omits the first 10 bytes of the file. For example, a 1000-byte file yields bytes
        // 10 to 999. The file must hold at least 10 bytes, or building aXMLdoc throws before this
        // point.
        aCollabTemplate.IsetXMLTemplate(aXMLdoc,true);
        try {
            aCollabTemplate.Iversion("1.0.0");
            aCollabTemplate.Isave();
        }
        catch(ICwServerException anException){
            return LOCATION + "22" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }

        try{
            aCollabTemplate.Ipopulate();
            return LOCATION + "34" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            // Only NULL_COLLAB_ERROR counts as the expected failure here. MISSING_COLLAB_ERROR,
            // which test 1 accepts, is reported at location 23.
            if (exception.IerrorNumber != NULL_COLLAB_ERROR) {

                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "23" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }

            // We expect to get here, then we can continue
        }

        try {
            aCollabTemplate.Icompile();
            return LOCATION + "35" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        catch (ICwServerException exception){
            // As for populate, only NULL_COLLAB_ERROR lets the test continue. Anything else
            // deletes the template and reports location 24.
            if (exception.IerrorNumber != NULL_COLLAB_ERROR) {
                try{
                    aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
                }
                catch(ICxServerError aExcep1){
                    // do nothing.
                }
                return LOCATION + "24" + " -- " + TEST_UTILITY_EXCEPTION + exception.toString();
            }
            // We expect to get here, then we can continue
        }

        // Now retrieve the template from the repository, and compare the results
        String retrievedXML = null;
        try {
            IReposCollaborationTemplate aTestRepCollabClient =
                aSession.IgetCollaborationTemplate(aCollabTemplate.Iname());
            retrievedXML = ((IReposCollaborationTemplateOperations) aTestRepCollabClient).IgetXMLTemplate(true);
        }
        catch (ICwServerException anException) {
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "25" + " -- " + TEST_UTILITY_EXCEPTION + anException.toString();
        }
        // The stored text must equal the shortened document exactly, even though populate and
        // compile rejected it.
        if ( ! (retrievedXML.equals(aXMLdoc))){
            try{
                aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            }
            catch(ICxServerError aExcep1){
                // do nothing.
            }
            return LOCATION + "26" + " -- " + "The retrieved XML document is different from original";
        }
        // Delete the template, after all tests are complete
        try {
            aSession.IdeleteCollaborationTemplate(aCollabTemplate.Iname());
            return SUCCESS_STRING;
        }
        catch (ICxServerError aExcep) {
            return LOCATION + "27" + " -- " + TEST_UTILITY_EXCEPTION + aExcep.toString();
        }

    }
    public String test3CleanUp() {
        return SUCCESS_STRING;
    }

}
