/*
 * Runs server-side tests on a business object tree with nested child lists. setupTest opens an
 * access session and a repository session and must run first, since the other tests read the two
 * fields it sets. writeBusObjSchema fetches the test object's schema from the repository and
 * writes each definition to its own .xsd file. accessTest builds a three-level object tree and
 * executes a named collaboration on it, and idlpTest, llbpTest and rsvcTest are presets of it.
 * Every public test returns SUCCESS, or the ERROR prefix plus the exception text, instead of
 * throwing.
 */
package Zenlalor.LLBP;

import PrineVel.EngineGlobals;
import PrineVel.xbom.bx.BusObjSpecXMLReader;
import PrineVel.xbom.bx.BusObjSpecXMLWriter;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.IInterchangeAccessSession;

import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IReposStringEnum;
import PrideTia.IReposStringEnumOperations;

import Server.InterchangeServerMain;

import Quanorio.AccessInterfacesTests.AccessTest;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;

public class LLBPTests
{
    public static final String  copyrights = "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Results are returned as these strings. A failure is the prefix followed by the exception's
     * toString.
     */
    private static final String SUCCESS = "SUCCESS";
    private static final String ERR0R   = "ERROR - ";
    private static final String ERROR_EMPTY_RESULT_SET = "expected non-empty result set, which is found to be empty.";

    private static final String TEST_USER="admin";
    private static final String TEST_PWD ="null";
    private static final String IDLP_COLLAB = "IDLPTestCollab";
    private static final String LLBP_COLLAB = "LLBPTestCollab";
    private static final String TEST_PORT = "LLBPInPort";

    public static final  String VERB_RETRIEVE = "Retrieve";
    public static final  String VERB_UPDATE = "Update";
    public static final  String VERB_DELETE = "Delete";
    public static final  String TEST_BO = "LLBPTestBusObj";
    public static final  String TEST_LLBP_CHILD = "LLBPChild";
    public static final  String TEST_ACHILD = "AChild";
    public static final  String TEST_GRANDCHILD = "GrandChild";

    public static final  String ATTR_ID = "ID";
    public static final  String ATTR_CHILDREN = "Children";
    public static final  String ATTR_TOP_CHILD = "TopChild";
    public static final  String ATTR_ECHO = "Echo";
    public static final  String ATTR_HOBBIES = "Hobbies";
    public static final  String ATTR_FAVORITES = "Favorites";
    public static final  String ATTR_NAME = "Name";
    public static final  String ATTR_VALUE = "Value";
    public static final  String ATTR_OBJ_EVT_ID = "ObjectEventId";
    
    public static final  String VALUE_EXIT = "Exit";
    
    /**
     * Set only by setupTest. While it is null, accessTest skips its whole body.
     */
    private IInterchangeAccessSession m_accessSession;
    /**
     * Set only by setupTest, and used by writeBusObjSchema to fetch schema documents.
     */
    private IReposSession m_session;
    
    
    /**
     * Construct and connect.
     *
     */
    
    public String setupTest()
    {
        try
        {
            // The local object is not used again. The session is then read from AccessTest's
            // static accessSession field, not from this instance.
            AccessTest test = new AccessTest(InterchangeServerMain.getServerName(), TEST_USER, TEST_PWD);
            m_accessSession = AccessTest.accessSession;

            // Opens the repository session with the same credentials, through the engine that
            // EngineGlobals returns.
            m_session = EngineGlobals.getEngine().IgetRepositorySession(TEST_USER, TEST_PWD);
            return SUCCESS;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Nothing is rethrown. If only the second step failed, m_accessSession is set while
            // m_session stays null.
            return ERR0R + e.toString();
        }
    }
    
    /**
     * write an LLBP schema
     *
     */
    
    public String writeBusObjSchema()
    {
        try
        {
            BusObjSpecXMLReader bsr = new BusObjSpecXMLReader();
            
            // The schema can arrive as several documents. Each one is fed into the same reader, so
            // the definitions from all of them end up in one set of names.
            IReposStringEnum irse = ((IReposSessionOperations)m_session)
                .IgetBusinessObjectSchema(TEST_BO, false);
            while (((IReposStringEnumOperations) irse).IhasMoreElements())
            {
                String doc = ((IReposStringEnumOperations) irse).InextElement();
                bsr.read(new StringReader(doc));
            }

            // The writer is built over the reader only after the reader has read every document.
            BusObjSpecXMLWriter bsx = new BusObjSpecXMLWriter(bsr);

            Collection c = bsr.getBusObjSpecDefinitionNames();
            log("writeBusObjSchema: count = " + c.size());
            for (Iterator it = c.iterator(); it.hasNext() ;)
            {
                String name = (String)it.next();
                // Each definition goes to a file named after it in the working directory, so
                // LLBPChild becomes LLBPChild.xsd. An existing file of that name is overwritten.
                String bsDocName = name + ".xsd";
                log("  bsDocName = " + bsDocName);
                Writer w = new OutputStreamWriter(new FileOutputStream(bsDocName), "UTF-8");
                
                try
                {
                    bsx.write(name, w, true);
                }
                finally
                {
                    // Closing here releases the file even when write throws. That exception still
                    // leaves the loop, so the remaining definitions are not written.
                    w.close();
                }
            }
            return SUCCESS;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
    }

    /**
     * The three presets differ only in collaboration and verb: IDLP with Retrieve, LLBP with
     * Retrieve, and LLBP with Update.
     */
    public String idlpTest()
    {
        return accessTest(IDLP_COLLAB, VERB_RETRIEVE);
    }
    
    public String llbpTest()
    {
        return accessTest(LLBP_COLLAB, VERB_RETRIEVE);
    }
    
    public String rsvcTest()
    {
        return accessTest(LLBP_COLLAB, VERB_UPDATE);
    }
    

    /**
     * run collaboration.
     *
     */
    
    public String accessTest(String collabName, String verb)
    {
        try
        {
            // Without a successful setupTest the session is null, so no object is built or sent
            // and SUCCESS is still returned.
            if (m_accessSession != null)
            {
                // The cast applies before the modulo, so the truncated millisecond count is
                // reduced to at most five digits and may be negative. For example, 1234567 gives
                // 34567. All six objects share this one event id.
                final int VAL_OBJ_EVT_ID = (int)System.currentTimeMillis() %100000;
                // IDs are handed out in order of creation: grandchildren 1 and 2, topChild 3,
                // children 4 and 5, and the root object 6.
                int nID = 1;
                
                IBusinessObject grandChild1 = m_accessSession.IcreateBusinessObject(TEST_GRANDCHILD);
                grandChild1.IsetIntAttribute(ATTR_ID, nID++);
                grandChild1.IsetStringAttribute(ATTR_NAME, "Peter");
                grandChild1.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);
            
                IBusinessObject grandChild2 = m_accessSession.IcreateBusinessObject(TEST_GRANDCHILD);
                grandChild2.IsetIntAttribute(ATTR_ID, nID++);
                grandChild2.IsetStringAttribute(ATTR_NAME, "Paul");
                grandChild2.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);
    
                // The array is typed by the grandchild object name. Both grandchildren are added
                // to it before it becomes topChild's Children attribute.
                IBusinessObjectArray grandChildren = m_accessSession.IcreateBusinessObjectArray(TEST_GRANDCHILD);
                grandChildren.IsetBusinessObject(grandChild1);
                grandChildren.IsetBusinessObject(grandChild2);

                IBusinessObject topChild = m_accessSession.IcreateBusinessObject(TEST_ACHILD);
                topChild.IsetIntAttribute(ATTR_ID, nID++);
                topChild.IsetStringAttribute(ATTR_FAVORITES, "Candies");
                topChild.IsetBusinessObjectArrayAttribute(ATTR_CHILDREN, grandChildren);
                topChild.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);
                
                IBusinessObject child1 = m_accessSession.IcreateBusinessObject(TEST_LLBP_CHILD);
                child1.IsetIntAttribute(ATTR_ID, nID++);
                child1.IsetStringAttribute(ATTR_HOBBIES, "Chess");
                child1.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);
            
                IBusinessObject child2 = m_accessSession.IcreateBusinessObject(TEST_LLBP_CHILD);
                child2.IsetIntAttribute(ATTR_ID, nID++);
                child2.IsetStringAttribute(ATTR_HOBBIES, "Music");
                child2.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);

                IBusinessObjectArray children = m_accessSession.IcreateBusinessObjectArray(TEST_LLBP_CHILD);
                children.IsetBusinessObject(child1);
                children.IsetBusinessObject(child2);

                // Only the root object carries the verb that was passed in. Every nested object is
                // created without one.
                IBusinessObject obj = m_accessSession.IcreateBusinessObjectWithVerb(TEST_BO, verb);

                obj.IsetIntAttribute(ATTR_ID, nID++);
                // The value mixes quotes and angle brackets. It is logged before and after the
                // collaboration so the two lines can be compared.
                obj.IsetStringAttribute(ATTR_VALUE, "Hello! \"<Ha>!\"...");
                obj.IsetBusinessObjectArrayAttribute(ATTR_CHILDREN, children);
                obj.IsetBooleanAttribute(ATTR_ECHO, false);
                obj.IsetBusinessObjectAttribute(ATTR_TOP_CHILD, topChild);
                obj.IsetIntAttribute(ATTR_OBJ_EVT_ID, VAL_OBJ_EVT_ID);
                
                log("Input value = " + obj.IgetStringAttribute(ATTR_VALUE));
                
                // Sends the whole tree through TEST_PORT to the named collaboration. A null result
                // makes the next line throw, and the catch turns that into an ERROR string.
                IBusinessObject result = m_accessSession.IexecuteCollaboration(collabName, TEST_PORT, obj);
                
                log("Result value = " + result.IgetStringAttribute(ATTR_VALUE));
            }
            
            return SUCCESS;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
    }

    private void log(String msg)
    {
        System.out.println(msg);
    }
}
