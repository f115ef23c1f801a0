/*
 * Runs three repository round-trip tests for native map definitions. Each test is a setup, run and
 * cleanup triple that returns SUCCESS_STRING, or a message that starts with LOCATION followed by a
 * numbered marker. Each run method creates a map definition, wraps it for the I-prefixed calls and
 * opens an admin repository session. It then deletes any earlier copy under the same NativeMapId
 * and calls save, populate and compile in that order. Tests 1 and 3 are negative cases in which
 * compile must fail. Test 2 stores a map read from a file and compares the retrieved XML with the
 * original through the static DOM helpers.
 */
package Zenlalor.MapDLM;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapId;

import Server.RepositoryServices.IdlReposNativeMapDefinition;
import Server.RepositoryServices.ReposNativeMapDefinition;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Has no instance state; the tests share only the static constants at the end of the class, so
 * each test method builds its own map, session and id.
 */
public class MapDLMTestModule
{

    /**
     * Has no preparation to do and reports success at once; the same holds for every setup and
     * cleanup method here.
     */
    public String test1Setup()
    {
        return SUCCESS_STRING;
    } // test1Setup


    /**
     * Negative test on a map whose XML is never set, then set to null, then set to the empty
     * string. Each of the three passes runs save, populate and compile. Compile returning normally
     * is a failure. An ICwServerException carrying NULL_MAP_ERROR or MISSING_MAP_ERROR, or a
     * NullPointerException, counts as the expected outcome and moves on to the next pass. Any
     * other error number ends the test with its marker.
     */
    public String test1RunMethod()
    {
        try
        {
            IReposSession reposSession = null;
            ReposNativeMapDefinition newMap = null;
            try
            {
                // A failure here happens before any session exists, so there is nothing stored to
                // delete.
                newMap = ReposNativeMapDefinition.createInstance("blankMap", "2.0.0");
            }
            catch (RepositoryException e)
            {
                return LOCATION + "1 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            // All save, populate and compile calls go through this wrapper, while fetch and delete
            // by id go through the session.
            IdlReposNativeMapDefinition map = new IdlReposNativeMapDefinition(newMap);
            try
            {
                // The session is needed for the delete and fetch calls by id; if it cannot be
                // opened the test ends with marker 2.
                reposSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
            }
            catch (ICxServerError e)
            {
                return LOCATION + "2 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            // The id is built from the same name and version as the local definition, with null as
            // the third part, so the delete and fetch calls address the copy that Isave stores.
            NativeMapId id = new NativeMapId(newMap.getMapName(), newMap.getVersion(), null);
            try
            {
                // Removes a leftover map from an earlier run; the error is ignored because usually
                // no such map exists.
                reposSession.IdeleteNativeMap(id);
            }
            catch (ICxServerError e) {
                //it is absolutely OK
            }
            try
            {
                map.Isave();
            }
            catch (ICwServerException e)
            {
                // A save rejected with one of the two tolerated error numbers lets the test go on;
                // any other error number ends it with marker 3.
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                    return LOCATION + "3 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            try
            {
                map.Ipopulate();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        // Cleanup delete before reporting; its own failure is swallowed so the
                        // message carries the populate error instead.
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie) {}
                    return LOCATION + "5 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                // Compile is the step that must fail. If it returns normally, the next line
                // reports marker 6. The two catch clauses below let both tolerated server errors
                // and a NullPointerException fall through to the next pass.
                map.Icompile();
                return LOCATION + "6 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "7 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            catch (NullPointerException ne)
            {
            }
            // from here XML now
            map.IsetXMLDoc(null, false);
            // Second pass, after the XML document was set explicitly to null; same save, populate,
            // compile pattern with markers 8 to 12.
            try
            {
                map.Isave();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                    return LOCATION + "8 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            try
            {
                map.Ipopulate();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "10 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                map.Icompile();
                return LOCATION + "11 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "12 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            } catch (NullPointerException ne)
            {
            }
            // new String() is the empty string, so the third pass covers a zero-length document
            // with markers 13 to 17.
            String xmlDoc = new String();
            map.IsetXMLDoc(xmlDoc, false);
            try
            {
                map.Isave();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                    return LOCATION + "13 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            try
            {
                map.Ipopulate();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "15 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                map.Icompile();
                return LOCATION + "16 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "17 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            } catch (NullPointerException ne)
            {
            }

            try
            {
                // Fetching the stored definition may either return normally or fail with error
                // number 2102; both let the test go on, and any other number gives marker 18.
                reposSession.IgetNativeMapDefinition(id);
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != 2102)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "18 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                // The final delete accepts the two tolerated error numbers, so a map that was
                // never stored does not fail the test.
                reposSession.IdeleteNativeMap(id);
            }
            catch (ICxServerError e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                    return LOCATION + "19 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            return SUCCESS_STRING;
        }
        catch (Throwable e)
        {
            // Any other throwable, including runtime exceptions outside the compile blocks, is
            // printed and reported with a fixed text that has no LOCATION prefix.
            e.printStackTrace();
            return "Ahhh!!!";
        }
    } // test1RunMethod


    public String test1CleanUp()
    {
        return SUCCESS_STRING;
    } // test1CleanUp


    public String test2Setup()
    {
        return SUCCESS_STRING;
    } // test2Setup


    /**
     * Positive round trip. It reads TestMap.cwm under TESTROOT, sets its text as the XML document
     * and requires save, populate and compile all to succeed. It then fetches the stored
     * definition, parses both texts and compares them structurally with compareXMLNodes. Every
     * step that fails after the session opens reports its own marker, from 24 to 30.
     */
    public String test2RunMethod()
    {
        FileInputStream fStream = null;
        IReposSession reposSession = null;
        // TESTROOT is read as a JVM system property through System.getProperty, not from the
        // process environment; if it is absent the test stops with marker 20.
        String rootDir = System.getProperty("TESTROOT");
        if (rootDir == null)
        {
            return LOCATION + "20 -- The TESTROOT environment variable is not set";
        }
        String fileSeparator = System.getProperty("file.separator");
        // The path is built from the TESTROOT system property. For example, TESTROOT=/t on Unix
        // gives /t/Zenlalor/MapDLM/TestMap.cwm.
        String fileName = rootDir + fileSeparator + "Zenlalor" + fileSeparator + "MapDLM" + fileSeparator + "TestMap.cwm";
        ReposNativeMapDefinition newMap = null;
        try
        {
            newMap = ReposNativeMapDefinition.createInstance("TestMap", "2.0.0");
        }
        catch (RepositoryException e)
        {
            return LOCATION + "21 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        IdlReposNativeMapDefinition map = new IdlReposNativeMapDefinition(newMap);
        File mapFile = new File(fileName);
        // File.length gives the byte count that sizes the buffer. A missing file gives 0 here, but
        // the FileInputStream constructor then throws and the test reports marker 22.
        int length = (int)mapFile.length();
		try
		{
			fStream = new FileInputStream(mapFile);
		}
		catch (FileNotFoundException e)
		{
			return LOCATION + "22 -- " + TEST_UTILITY_EXCEPTION + e.toString();
		}
        byte[] buffer = new byte[length];
        int offset = 0;
        // A single read may return fewer bytes than asked for, so the loop keeps reading at the
        // advanced offset until the buffer is full. For a 500-byte file, reads of 300 and then 200
        // end with offset 500.
        while (offset < length)
        {
            int readLen = 0;
            try
            {
                readLen = fStream.read(buffer, offset, length - offset);
                offset += readLen;
            }
            catch (IOException e)
            {
				return LOCATION + "23 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
        }
        try
        {
            reposSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
        }
        catch (ICxServerError e)
        {
            return LOCATION + "24 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        NativeMapId id = new NativeMapId(newMap.getMapName(), newMap.getVersion(), null);
        try
        {
            reposSession.IdeleteNativeMap(id);
        }
        catch (ICxServerError e) {
            //it is absolutely OK
        }
        // The bytes are decoded with the platform default charset.
        String xmlDoc = new String(buffer);
        map.IsetXMLDoc(xmlDoc, false);
        try
        {
            // Unlike tests 1 and 3, any save error here fails the test, because this map is
            // expected to be valid.
            map.Isave();
        }
        catch (ICwServerException e)
        {
            return LOCATION + "25 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        try
        {
            map.Ipopulate();
        }
        catch (ICwServerException e)
        {
            try
            {
                reposSession.IdeleteNativeMap(id);
            }
            catch(ICxServerError ie){}
            return LOCATION + "26 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        try
        {
            map.Icompile();
        }
        catch (ICwServerException e)
        {
            try
            {
                reposSession.IdeleteNativeMap(id);
            }
            catch(ICxServerError ie){}
            return LOCATION + "27 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        String retrievedXML;
        try
        {
            IReposNativeMapDefinition testRetrieve = reposSession.IgetNativeMapDefinition(id);
            retrievedXML = testRetrieve.IgetXMLDoc(false);

        }
        catch (ICwServerException e)
        {
            try
            {
                reposSession.IdeleteNativeMap(id);
            }
            catch(ICxServerError ie){}
            return LOCATION + "28 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        // Both texts are trimmed so that whitespace around the markup does not stop the parse.
        Document doc1 = getDomDoc(retrievedXML.trim());
        Document doc2 = getDomDoc(xmlDoc.trim());
        Element rootElement1 = doc1.getDocumentElement();
        Element rootElement2 = doc2.getDocumentElement();
        // The comparison looks at element names, attributes and element children in any order;
        // text content is not compared.
        boolean result = compareXMLNodes(rootElement1, rootElement2);
        if (!result)
        {
            try
            {
                reposSession.IdeleteNativeMap(id);
            }
            catch(ICxServerError ie){}
            return LOCATION + "29 -- The retrieved XML document is different from original";
        }
        try
        {
            // Here a failing final delete is itself a test failure (marker 30), because the map
            // was stored successfully.
            reposSession.IdeleteNativeMap(id);
        }
        catch (ICxServerError e)
        {
            return LOCATION + "30 -- " + TEST_UTILITY_EXCEPTION + e.toString();
        }
        return SUCCESS_STRING;
    } // test2RunMethod


    public String test2CleanUp()
    {
        return SUCCESS_STRING;
    } // test2CleanUp


    public String test3Setup()
    {
        return SUCCESS_STRING;
    } // test3Setup


    /**
     * Negative test using the same file with its first 10 bytes removed. Save and populate may
     * fail only with the two tolerated error numbers, and compile must fail. The fetched XML must
     * then equal the truncated text exactly. Unexpected throwables are printed and reported with
     * the fixed text, as in test 1.
     */
    public String test3RunMethod()
    {
        try
        {
            FileInputStream fStream = null;
            IReposSession reposSession = null;
            String rootDir = System.getProperty("TESTROOT");
            if (rootDir == null)
            {
                return LOCATION + "31 -- The TESTROOT environment variable is not set";
            }
            String fileSeparator = System.getProperty("file.separator");
            String fileName = rootDir + fileSeparator + "Zenlalor" + fileSeparator + "MapDLM" + fileSeparator + "TestMap.cwm";
            ReposNativeMapDefinition newMap = null;
            try
            {
                newMap = ReposNativeMapDefinition.createInstance("TestMap", "2.0.0");
            }
            catch (RepositoryException e)
            {
                return LOCATION + "1 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            IdlReposNativeMapDefinition map = new IdlReposNativeMapDefinition(newMap);
            File mapFile = new File(fileName);
            int length = (int)mapFile.length();
            try
            {
                fStream = new FileInputStream(mapFile);
            }
            catch (FileNotFoundException e)
            {
                return LOCATION + "32 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            byte[] buffer = new byte[length];
            int offset = 0;
            while (offset < length)
            {
                int readLen = 0;
                try
                {
                    readLen = fStream.read(buffer, offset, length - offset);
                    offset += readLen;
                }
                catch (IOException e)
                {
                    return LOCATION + "33 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                reposSession = EngineGlobals.getEngine().IgetRepositorySession("admin", "null");
            }
            catch (ICxServerError e)
            {
                return LOCATION + "34 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            NativeMapId id = new NativeMapId(newMap.getMapName(), newMap.getVersion(), null);
            try
            {
                reposSession.IdeleteNativeMap(id);
            }
            catch (ICxServerError e) {
                //it is absolutely OK
            }
            // A file shorter than 10 bytes makes length - 10 negative, so the String constructor
            // throws and the outer catch reports it.
            String xmlDoc = new String(buffer, 10, length - 10); // deliberately make it incorrect
            map.IsetXMLDoc(xmlDoc, false);
            try
            {
                map.Isave();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                    return LOCATION + "35 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            try
            {
                map.Ipopulate();
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "36 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            }
            try
            {
                // Compile must not succeed on the truncated document; returning normally gives
                // marker 37.
                map.Icompile();
                return LOCATION + "37 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
            }
            catch (ICwServerException e)
            {
                if (e.IerrorNumber != NULL_MAP_ERROR && e.IerrorNumber != MISSING_MAP_ERROR)
                {
                    try
                    {
                        reposSession.IdeleteNativeMap(id);
                    }
                    catch(ICxServerError ie){}
                    return LOCATION + "38 -- " + TEST_UTILITY_EXCEPTION + e.toString();
                }
            } catch (NullPointerException ne)
            {
            }
            String retrievedXML;
            try
            {
                // Fetches what the session holds under the id after the earlier steps, so the
                // truncated text can be checked as stored.
                IReposNativeMapDefinition testRetrieve = reposSession.IgetNativeMapDefinition(id);
                retrievedXML = testRetrieve.IgetXMLDoc(false);
            }
            catch (ICwServerException e)
            {
                try
                {
                    reposSession.IdeleteNativeMap(id);
                }
                catch(ICxServerError ie){}
                return LOCATION + "39 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            // Plain string equality, not the DOM comparison, because the truncated text need not
            // parse; the stored document must match it character for character.
            if (!retrievedXML.equals(xmlDoc))
            {
                try
                {
                    reposSession.IdeleteNativeMap(id);
                }
                catch(ICxServerError ie){}
                return LOCATION + "40 -- The retrieved XML document is different from original";
            }
            try
            {

                reposSession.IdeleteNativeMap(id);
            }
            catch (ICxServerError e)
            {
                return LOCATION + "41 -- " + TEST_UTILITY_EXCEPTION + e.toString();
            }
            return SUCCESS_STRING;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return "Ahhh!!!";
        }
    } // test3RunMethod


    public String test3CleanUp()
    {
        return SUCCESS_STRING;
    } // test3CleanUp


    public MapDLMTestModule()
    {
    } // MapDLMTestModule

    /**
     * Builds a namespace-aware parser and parses the string from memory. It returns null for null
     * input or for any parse failure, printing the exception to standard output. If the two
     * feature settings are not supported, the exception is ignored and parsing goes ahead. If the
     * builder itself cannot be created, the parse call throws and the second catch also returns
     * null.
     */
    public static Document getDomDoc(final String xmlString)
    {
        DocumentBuilder builder = null;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // keep external entities from being resolved while parsing
            try
            {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
            catch (ParserConfigurationException pce) {}
            builder = factory.newDocumentBuilder();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (xmlString == null)
            return null;
        try
        {
            return builder.parse(new InputSource(new StringReader(xmlString)));
        }
        catch (Exception ex)
        {
            System.out.println(new StringBuffer().append("Exception in parsing string : ").append(ex).toString());
            return null;
        }
    }

    /**
     * Reads the file line by line and joins the lines without separators. For example, lines "<a>"
     * and "<b/></a>" become "<a><b/></a>". It prints the whole text to standard output. Any
     * exception is swallowed and the text read so far is returned, which is empty if the file
     * could not be opened.
     */
    public static String getXMLFromFile(String filename)
    {
        StringBuffer xmlStr = new StringBuffer();

        try
        {
            BufferedReader bIn = new BufferedReader(new FileReader(filename));
            String rStr = null;

            while ((rStr = bIn.readLine()) != null)
                xmlStr.append(rStr);

            System.out.println(xmlStr);
        }
        catch (Exception e){}

        return xmlStr.toString();
    }

    /**
     * Checks that both nodes have exactly the same name (case-sensitive compareTo) and that every
     * attribute of node1 appears in node2 with the same name and value. The check runs one way
     * only, so node2 may carry extra attributes. For example, node1 <m a="1"/> against node2 <m
     * a="1" b="2"/> gives true, while swapping the two gives false. compareXMLNodes calls it only
     * with elements, whose attribute map is not null.
     */
    public static boolean compareXMLNodeProperties(Node node1, Node node2)
    {
        String node1name = node1.getNodeName();
        String node2name = node2.getNodeName();
        if (node1name.compareTo(node2name) != 0)
            return false;
        NamedNodeMap prop1 = node1.getAttributes();
        NamedNodeMap prop2 = node2.getAttributes();
        for (int p = 0; p < prop1.getLength(); p++)
        {
            Node propNode = prop1.item(p);
            if (propNode.getNodeType() == Node.ATTRIBUTE_NODE)
            {
                boolean propertyfound = false;
                for (int p2 = 0; p2 < prop2.getLength(); p2++)
                {
                    Node propNode2 = prop2.item(p2);
                    if (propNode2.getNodeType() == Node.ATTRIBUTE_NODE)
                    {
                        String name1 = propNode.getNodeName();
                        String name2 = propNode2.getNodeName();

                        String val1 = propNode.getNodeValue();
                        String val2 = propNode2.getNodeValue();
                        // The name and the value must both match on the same attribute of node2; a
                        // same-named attribute with a different value keeps the search going.
                        if (name1.compareTo(name2) == 0)
                        {
                            if (val1.compareTo(val2) == 0)
                            {
                                propertyfound = true;
                                break;
                            }
                        }
                    }
                }
                if (!propertyfound)
                    return false;
            }
        }
        return true;
    }

    /**
     * Nodes match when compareXMLNodeProperties passes, their child counts are equal, and each
     * element child of node1 matches some element child of node2 by recursion. The match is not
     * one-to-one. With node1 children <x/><x/> and node2 children <x/><y/>, the counts are 2 and 2
     * and both x children match node2's x, so the result is true.
     */
    public static boolean compareXMLNodes(Node node1, Node node2)
    {
        boolean result = compareXMLNodeProperties(node1, node2);
        if (!result)
        {
            return false;
        }
        NodeList list1 = node1.getChildNodes();
        NodeList list2 = node2.getChildNodes();
        // The count includes text and comment nodes, so differing whitespace can fail the match.
        // For example, <r><a/></r> has one child, while the same element with line breaks around
        // <a/> has three.
        if (list1.getLength() != list2.getLength())
        {
            return false;
        }
        else if (list1.getLength() == list2.getLength() && list1.getLength() == 0)
        {
            return true;
        }
        else
        {
            for (int i = 0; i < list1.getLength(); i++)
            {
                Node n1 = list1.item(i);
                if (n1.getNodeType() == Node.ELEMENT_NODE)
                {
                    boolean bfound = false;
                    for (int k = 0; k < list2.getLength(); k++)
                    {
                        Node n2 = list2.item(k);
                        if (n2.getNodeType() == Node.ELEMENT_NODE)
                        {
                            if (compareXMLNodes(n1, n2))
                            {
                                bfound = true;
                                break;
                            }
                        }
                    }
                    if (!bfound)
                    {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Writes the string plus a line separator to the file, replacing any previous contents, in the
     * platform default charset. Any exception is swallowed, so the caller gets no sign of failure.
     */
    public void printStringToFile(String xmlString, String filename)
    {
        try
        {
            File fdc = new File(filename);
            FileOutputStream fol = new FileOutputStream(fdc);
            PrintWriter p = new PrintWriter(fol);
            p.println(xmlString);
            p.flush();
            p.close();
        }
        catch (Exception e){}
    }


    public static final String copyrights1 = "Licensed Material - Property of IBM "
    + "IBM(R) WebSphere(R) Business Integration Adapters, "
    + "5724-D17. "
    + "(C) Copyright IBM Corp. 1997-2002 - "
    + "All Rights Reserved. "
    + "US Government Users Restricted Rights - "
    + "Use, duplication or"
    + "disclosure restricted by GSA ADP Schedule "
    + "Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - Property of IBM "
    + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, "
    + "5724-C10. "
    + "(C) Copyright IBM Corp. 1997-2002 - "
    + "All Rights Reserved. "
    + "US Government Users Restricted Rights - "
    + "Use, duplication or"
    + "disclosure restricted by GSA ADP Schedule "
    + "Contract with IBM Corp.";

    /**
     * These two error numbers are the only ones tests 1 and 3 accept from save, populate, compile
     * and the final delete.
     */
    private static final int NULL_MAP_ERROR = 2118;
    private static final int MISSING_MAP_ERROR = 2222;
    /**
     * Every setup, run and cleanup method returns this on success. Failures return LOCATION plus a
     * marker number and " -- " instead.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    /**
     * Reported when compile returns normally in a test that needs it to fail.
     */
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    /**
     * Prefix for every numbered failure message, so a marker such as "6 -- " points to the exact
     * step that failed.
     */
    public static final String LOCATION = "Error at location: ";

} // MapDLMTestModule
