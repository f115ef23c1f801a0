/*
 * Builds small sets of parent-child dependency records in a repository and checks the XML
 * dependency report that the report generators return for them. Each public test case is a Setup,
 * Run and Cleanup triple that returns SUCCESS_STRING or an error message. Setup writes records
 * through ReposDependency. Run asks MapDependencyGeneration or IdlDependencyGeneration for the
 * report of one root object and compares it character for character with a fixed expected
 * document. Cleanup deletes the records parent by parent. All methods share the name fields, the
 * current ReposDependency and the location breadcrumb, so a case's Run depends on its Setup having
 * run first.
 */
package Zenlalor.repository;

import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;

import Server.RepositoryServices.DependencyGeneration;
import Server.RepositoryServices.IdlDependencyGeneration;
import Server.RepositoryServices.MapDependencyGeneration;
import Server.RepositoryServices.ReposDependency;

public class DependencyGenerationTestModule
{
    public static final String copyrights1 =  "Licensed Material - Property of Acme "
            +"Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
            +"US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    public static final String copyrights =  "Licensed Material - Property of Acme "
            +"Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
            +"US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    /**
     * Every step returns exactly this value on success and any other string on failure, so a
     * caller should test for success by comparing against this constant.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    /**
     * Used only by NegativeTestRun, when a call that was given invalid arguments returns normally
     * instead of throwing.
     */
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    public static final String INVALID_LOGIC = "Invalid program flow encountered.";

    /**
     * Starts every error message, followed by the breadcrumb value, " -- " and one of the message
     * bodies above. For example, a RepositoryException during the sixth write gives "Error at
     * location: 1009 -- Test utility service exception encountered: " plus the exception's text.
     */
    public static final String LOCATION = "Error at location: ";

    /**
     * Scratch fields shared by all methods. Each method assigns them before use, so none of them
     * carries meaning from one call to the next.
     */
    private String parentType;
    private String parentName;
    private String childType;
    private String childName;

    /**
     * Holds only the most recently built dependency. Every write or delete in this class starts
     * from a newly constructed object.
     */
    private ReposDependency rd;
    private DependencyGeneration dg;
    private IdlDependencyGeneration idg;

    /**
     * Breadcrumb reported in error messages. Run methods use small values (1 to 12). The record
     * helpers use their own ranges: 1000s for creating the tree, 1200s for deleting it, 1400s for
     * creating the circular set and 1600s for deleting it. A message therefore shows which helper
     * failed and at which step.
     */
    private int location = 0;
    /**
     * Last report text received from a generator. It is read only by the Run method that fetched
     * it.
     */
    private String xml;


    /**
     * Only resets the breadcrumb, because this case writes nothing to the repository.
     */
    public String InstantiationSetup() {
        location = 0;
        return SUCCESS_STRING;
    }

    /**
     * Checks that the generator classes and a parent-only ReposDependency can be constructed
     * without an exception. The dependency is never written, so the case leaves nothing behind for
     * cleanup.
     */
    public String InstantiationRun() {
        try {
            parentType = "NativeMap".intern();
            parentName = "Parent One".intern();
            location = 1;

            // The local dg declared below is a separate variable from the field dg, so the field
            // is not set here.
            MapDependencyGeneration mdg = new MapDependencyGeneration();
            location = 2;
            DependencyGeneration dg = mdg;

            location = 3;
            idg = new IdlDependencyGeneration();

            location = 4;
            rd = new ReposDependency(parentType, parentName);

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    public String InstantiationCleanup() {
        return SUCCESS_STRING;
    }


    /**
     * Writes the two-level tree that RetrieveRun expects. The helper's result is returned
     * unchanged, so a failed write is reported with a location in the 1000s.
     */
    public String RetrieveSetup() {
        location = 0;
        return Create2Structures();
    }

    public String RetrieveRun() {
        try {
            parentType = "NativeMap";
            parentName = "GrandParent".intern();
            location = 1;

            dg = new MapDependencyGeneration();

            location = 2;
            // The map generator takes its two trailing arguments as longs, while the IDL generator
            // later in this class takes ints. Both are passed zero everywhere in this class.
            xml = dg.getDependency(parentType, parentName, 0L, 0L);

            location = 3;
            boolean same = VerifyGrandParent(xml);
            if (!same) {
                // Location 4 is used only for a report that arrived but did not match. This
                // separates a wrong result from an exception at locations 1 to 3.
                location = 4;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    /**
     * Deletes the same tree that RetrieveSetup wrote.
     */
    public String RetrieveCleanup() {
        return Cleanup2Structures();
    }



    /**
     * Writes eight edges forming a tree: GrandParent has children 1stParent and 2ndParent, and
     * each of those has three children. Each edge takes three breadcrumb steps (construct, set
     * child, write). The trailing comments give each edge's location range.
     */
    private String Create2Structures() {
        location = 1000;
        try {
            parentType = "NativeMap";

            parentName = "GrandParent".intern();
            childType = "NativeMap";
            childName = "1stParent".intern();                           //1000-1003

            location = 1001;
            // The first edge names its parent through the no-argument constructor and setParent.
            // The other edges pass the parent to the constructor, so both ways of naming a parent
            // are used.
            rd = new ReposDependency();
            rd.setParent(parentType, parentName);
            location = 1002;
            rd.setChild(childType, childName);
            location = 1003;
            rd.write();

            childName = "2ndParent".intern();                           //1007-1009
            location = 1007;
            // A new object is built for this edge, so the write carries only this parent and the
            // newly set child.
            rd = new ReposDependency(parentType, parentName);
            location = 1008;
            rd.setChild(childType, childName);
            location = 1009;
            rd.write();


            // Moves to the second level of the tree. Only the parent name changes; the child type
            // stays "NativeMap".
            parentName = "1stParent".intern();
            childName = "1stParentFirstChild".intern();                 //1013-1015
            location = 1013;
            rd = new ReposDependency(parentType, parentName);
            location = 1014;
            rd.setChild(childType, childName);
            location = 1015;
            rd.write();

            childName = "1stParentSecondChild".intern();                //1019-1021
            location = 1019;
            rd = new ReposDependency(parentType, parentName);
            location = 1020;
            rd.setChild(childType, childName);
            location = 1021;
            rd.write();

            childName = "1stParentThirdChild".intern();                 //1025-1027
            location = 1025;
            rd = new ReposDependency(parentType, parentName);
            location = 1026;
            rd.setChild(childType, childName);
            location = 1027;
            rd.write();


            parentName = "2ndParent".intern();
            childName = "2ndParentFirstChild".intern();                 //1031-1032
            rd = new ReposDependency(parentType, parentName);
            location = 1031;
            rd.setChild(childType, childName);
            location = 1032;
            rd.write();

            childName = "2ndParentSecondChild".intern();                //1036-1038
            location = 1036;
            rd = new ReposDependency(parentType, parentName);
            location = 1037;
            rd.setChild(childType, childName);
            location = 1038;
            rd.write();

            childName = "2ndParentThirdChild".intern();                 //1042-1044
            location = 1042;
            rd = new ReposDependency(parentType, parentName);
            location = 1043;
            rd.setChild(childType, childName);
            location = 1044;
            rd.write();

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    /**
     * Deletes by each of the three names that were written as parents. The six leaf children were
     * only ever written as children, so no delete addresses them directly.
     */
    private String Cleanup2Structures() {
        try {
            parentType = "NativeMap";

            parentName = "GrandParent".intern();
            location = 1200;
            rd = new ReposDependency(parentType, parentName);
            location = 1201;
            rd.delete();

            parentName = "1stParent".intern();
            location = 1206;
            rd = new ReposDependency(parentType, parentName);
            location = 1207;
            rd.delete();

            parentName = "2ndParent".intern();
            location = 1208;
            rd = new ReposDependency(parentType, parentName);
            location = 1209;
            rd.delete();

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    /**
     * Returns true only for an exact string match with the expected report, so any difference in
     * whitespace, line breaks, attribute order or element order fails. A null report returns false
     * straight away.
     */
    private boolean VerifyGrandParent(String xmlResult) {
        if (xmlResult == null)
            return false;


            // Expected shape: a DOCTYPE, one root element naming the requested object, then one
            // parent element for every node reached, in the order GrandParent, 1stParent and its
            // children, 2ndParent and its children. Leaf nodes appear as parent elements with no
            // children.
            String result =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"+
                "\n"+
                "<!DOCTYPE dependencyanalysis [\n"+
                "  <!ELEMENT dependencyanalysis (root)>\n"+
                "  <!ATTLIST dependencyanalysis version CDATA #REQUIRED>\n"+
                "  <!ELEMENT root (parent+)>\n"+
                "  <!ATTLIST root name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "  <!ELEMENT parent (child*)>\n"+
                "  <!ATTLIST parent name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "  <!ELEMENT child EMPTY>  <!ATTLIST child name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "]>\n"+
                "\n"+
                "<dependencyanalysis version=\"1.0.0\">\n"+
                "<root name=\"GrandParent\" type=\"NativeMap\">\n"+
                "<parent name=\"GrandParent\" type=\"NativeMap\">\n"+
                "<child name=\"1stParent\" type=\"NativeMap\"></child>\n"+
                "<child name=\"2ndParent\" type=\"NativeMap\"></child>\n"+
                "</parent>\n"+
                "<parent name=\"1stParent\" type=\"NativeMap\">\n"+
                "<child name=\"1stParentFirstChild\" type=\"NativeMap\"></child>\n"+
                "<child name=\"1stParentSecondChild\" type=\"NativeMap\"></child>\n"+
                "<child name=\"1stParentThirdChild\" type=\"NativeMap\"></child>\n"+
                "</parent>\n"+
                "<parent name=\"1stParentFirstChild\" type=\"NativeMap\"></parent>\n"+
                "<parent name=\"1stParentSecondChild\" type=\"NativeMap\"></parent>\n"+
                "<parent name=\"1stParentThirdChild\" type=\"NativeMap\"></parent>\n"+
                "<parent name=\"2ndParent\" type=\"NativeMap\">\n"+
                "<child name=\"2ndParentFirstChild\" type=\"NativeMap\"></child>\n"+
                "<child name=\"2ndParentSecondChild\" type=\"NativeMap\"></child>\n"+
                "<child name=\"2ndParentThirdChild\" type=\"NativeMap\"></child>\n"+
                "</parent>\n"+
                "<parent name=\"2ndParentFirstChild\" type=\"NativeMap\"></parent>\n"+
                "<parent name=\"2ndParentSecondChild\" type=\"NativeMap\"></parent>\n"+
                "<parent name=\"2ndParentThirdChild\" type=\"NativeMap\"></parent>\n"+
                "</root>\n"+
                "</dependencyanalysis>\n";

            return (result.equals(xmlResult));
    }



    public String EmptyRetrieveSetup() {
        location = 0;
        return SUCCESS_STRING;
    }

    /**
     * No records are written for this case, so the requested object does not exist. The generator
     * is expected to return a report rather than throw: a root plus one childless parent element
     * naming the object.
     */
    public String EmptyRetrieveRun() {
        try {
            parentType = "NativeMap";
            parentName = "NonExistentObject".intern();

            location = 1;
            idg = new IdlDependencyGeneration();

            location = 2;
            // Clearing the field first means that a failed call leaves null here rather than an
            // earlier case's report.
            xml = null;
            xml = idg.IgetDependency(parentType, parentName, 0, 0);
            location = 3;

            String expectedResult =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"+
                "\n"+
                "<!DOCTYPE dependencyanalysis [\n"+
                "  <!ELEMENT dependencyanalysis (root)>\n"+
                "  <!ATTLIST dependencyanalysis version CDATA #REQUIRED>\n"+
                "  <!ELEMENT root (parent+)>\n"+
                "  <!ATTLIST root name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "  <!ELEMENT parent (child*)>\n"+
                "  <!ATTLIST parent name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "  <!ELEMENT child EMPTY>  <!ATTLIST child name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
                "]>\n"+
                "\n"+
                "<dependencyanalysis version=\"1.0.0\">\n"+
                "<root name=\"NonExistentObject\" type=\"NativeMap\">\n"+
                "<parent name=\"NonExistentObject\" type=\"NativeMap\"></parent>\n"+
                "</root>\n"+
                "</dependencyanalysis>\n";

            // Calling equals on the expected text handles a null report, which simply counts as a
            // mismatch.
            if (!(expectedResult.equals(xml))) {
                location = 4;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            return SUCCESS_STRING;
        }
        catch (ICwServerException re) {
            re.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    public String EmptyRetrieveCleanup() {
        return SUCCESS_STRING;
    }


    /**
     * Uses the same tree as RetrieveSetup. Because IdlRetrieveRun checks with the same
     * VerifyGrandParent, both generators must produce the same text for that tree.
     */
    public String IdlRetrieveSetup() {
        location = 0;
        return Create2Structures();
    }

    public String IdlRetrieveRun() {
        try {
            parentType = "NativeMap";
            parentName = "GrandParent".intern();
            location = 1;

            idg = new IdlDependencyGeneration();

            location = 2;
            xml = idg.IgetDependency(parentType, parentName, 0, 0);
            location = 3;

            boolean same = VerifyGrandParent(xml);
            if (!same) {
                location = 4;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            return SUCCESS_STRING;
        }
        catch (ICwServerException re) {
            re.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    public String IdlRetrieveCleanup() {
        return Cleanup2Structures();
    }


    /**
     * Writes the same base tree as Create2Structures, then seven more edges. The extra edges
     * create cycles and a child shared by two parents: 2ndParent to 1stParent, 1stParentFirstChild
     * to GrandParent, 1stParentThirdChild to 1stParent, 2ndParentFirstChild to 1stParent,
     * 2ndParentThirdChild to GrandParent, and both second children to GreatGrandChild.
     */
    private String CreateCircularStructure() {
        location = 1400;
        try {
            parentType = "NativeMap";

            parentName = "GrandParent".intern();
            childType = "NativeMap";
            childName = "1stParent".intern();

            location = 1401;
            rd = new ReposDependency();
            rd.setParent(parentType, parentName);
            location = 1402;
            rd.setChild(childType, childName);
            location = 1403;
            rd.write();

            childName = "2ndParent".intern();
            location = 1404;
            rd = new ReposDependency(parentType, parentName);
            location = 1405;
            rd.setChild(childType, childName);
            location = 1406;
            rd.write();


            parentName = "1stParent".intern();
            childName = "1stParentFirstChild".intern();
            location = 1407;
            rd = new ReposDependency(parentType, parentName);
            location = 1408;
            rd.setChild(childType, childName);
            location = 1409;
            rd.write();

            childName = "1stParentSecondChild".intern();
            location = 1410;
            rd = new ReposDependency(parentType, parentName);
            location = 1411;
            rd.setChild(childType, childName);
            location = 1412;
            rd.write();

            childName = "1stParentThirdChild".intern();
            location = 1413;
            rd = new ReposDependency(parentType, parentName);
            // The breadcrumb is not advanced between constructing the object and setting the
            // child, so a failure in either step reports 1413.
            rd.setChild(childType, childName);
            location = 1414;
            rd.write();
            location = 1415;


            parentName = "2ndParent".intern();
            childName = "2ndParentFirstChild".intern();
            location = 1416;
            rd = new ReposDependency(parentType, parentName);
            location = 1417;
            rd.setChild(childType, childName);
            location = 1418;
            rd.write();

            childName = "2ndParentSecondChild".intern();
            location = 1419;
            rd = new ReposDependency(parentType, parentName);
            location = 1420;
            rd.setChild(childType, childName);
            location = 1421;
            rd.write();

            childName = "2ndParentThirdChild".intern();
            location = 1422;
            rd = new ReposDependency(parentType, parentName);
            location = 1423;
            rd.setChild(childType, childName);
            location = 1424;
            rd.write();


            //now create the circular links
            childName = "1stParent".intern();
            // parentName is still "2ndParent" from the block above, so this writes 2ndParent to
            // 1stParent. That makes 1stParent reachable from GrandParent by two paths.
            location = 1425;
            rd = new ReposDependency(parentType, parentName);
            location = 1426;
            rd.setChild(childType, childName);
            location = 1427;
            rd.write();

            // Points a grandchild back at the root, closing the cycle GrandParent, 1stParent,
            // 1stParentFirstChild, GrandParent.
            parentName = "1stParentFirstChild".intern();
            childName = "GrandParent".intern();
            location = 1428;
            rd = new ReposDependency(parentType, parentName);
            location = 1429;
            rd.setChild(childType, childName);
            location = 1430;
            rd.write();

            parentName = "1stParentSecondChild".intern();
            // GreatGrandChild is written only as a child, here and for 2ndParentSecondChild, so it
            // becomes a shared leaf.
            childName = "GreatGrandChild".intern();
            location = 1431;
            rd = new ReposDependency(parentType, parentName);
            location = 1432;
            rd.setChild(childType, childName);
            location = 1433;
            rd.write();

            parentName = "1stParentThirdChild".intern();
            // Together with the edge from 1stParent, this forms a two-node cycle between 1stParent
            // and 1stParentThirdChild.
            childName = "1stParent".intern();
            location = 1434;
            rd = new ReposDependency(parentType, parentName);
            location = 1435;
            rd.setChild(childType, childName);
            location = 1436;
            rd.write();

            parentName = "2ndParentFirstChild".intern();
            childName = "1stParent".intern();
            location = 1437;
            rd = new ReposDependency(parentType, parentName);
            location = 1438;
            rd.setChild(childType, childName);
            location = 1439;
            rd.write();

            parentName = "2ndParentSecondChild".intern();
            childName = "GreatGrandChild".intern();
            location = 1440;
            rd = new ReposDependency(parentType, parentName);
            location = 1441;
            rd.setChild(childType, childName);
            location = 1442;
            rd.write();

            parentName = "2ndParentThirdChild".intern();
            childName = "GrandParent".intern();
            location = 1443;
            rd = new ReposDependency(parentType, parentName);
            location = 1444;
            rd.setChild(childType, childName);
            location = 1445;
            rd.write();

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    /**
     * Deletes by each of the nine names that CreateCircularStructure wrote as parents.
     * GreatGrandChild was never a parent, so no delete addresses it.
     */
    private String CleanupCircularStructure() {
        try {
            parentType = "NativeMap";

            parentName = "GrandParent".intern();
            location = 1600;
            rd = new ReposDependency(parentType, parentName);
            location = 1601;
            rd.delete();

            parentName = "1stParent".intern();
            location = 1602;
            rd = new ReposDependency(parentType, parentName);
            location = 1603;
            rd.delete();

            parentName = "2ndParent".intern();
            location = 1604;
            rd = new ReposDependency(parentType, parentName);
            location = 1605;
            rd.delete();

            parentName = "1stParentFirstChild".intern();
            location = 1606;
            rd = new ReposDependency(parentType, parentName);
            location = 1607;
            rd.delete();

            parentName = "1stParentSecondChild".intern();
            location = 1608;
            rd = new ReposDependency(parentType, parentName);
            location = 1609;
            rd.delete();

            parentName = "1stParentThirdChild".intern();
            location = 1610;
            rd = new ReposDependency(parentType, parentName);
            location = 1611;
            rd.delete();

            parentName = "2ndParentFirstChild".intern();
            location = 1612;
            rd = new ReposDependency(parentType, parentName);
            location = 1613;
            rd.delete();

            parentName = "2ndParentSecondChild".intern();
            location = 1614;
            rd = new ReposDependency(parentType, parentName);
            location = 1615;
            rd.delete();

            parentName = "2ndParentThirdChild".intern();
            location = 1616;
            rd = new ReposDependency(parentType, parentName);
            location = 1617;
            rd.delete();

            return SUCCESS_STRING;
        }
        catch (RepositoryException rex) {
            rex.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    /**
     * Same exact-match rule as VerifyGrandParent. In the expected report each node appears once as
     * a parent element, even when cycles reach it again. GreatGrandChild appears as a childless
     * parent only after its first parent. 2ndParent lists 1stParent before its own three children,
     * even though that edge was written last.
     */
    private boolean VerifyCircularRetrieve(String xmlResult) {
        if (xmlResult == null)
            return false;

        String result =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"+
            "\n"+
            "<!DOCTYPE dependencyanalysis [\n"+
            "  <!ELEMENT dependencyanalysis (root)>\n"+
            "  <!ATTLIST dependencyanalysis version CDATA #REQUIRED>\n"+
            "  <!ELEMENT root (parent+)>\n"+
            "  <!ATTLIST root name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
            "  <!ELEMENT parent (child*)>\n"+
            "  <!ATTLIST parent name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
            "  <!ELEMENT child EMPTY>  <!ATTLIST child name CDATA #REQUIRED type CDATA #REQUIRED>\n"+
            "]>\n"+
            "\n"+
            "<dependencyanalysis version=\"1.0.0\">\n"+
            "<root name=\"GrandParent\" type=\"NativeMap\">\n"+
            "<parent name=\"GrandParent\" type=\"NativeMap\">\n"+
            "<child name=\"1stParent\" type=\"NativeMap\"></child>\n"+
            "<child name=\"2ndParent\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"1stParent\" type=\"NativeMap\">\n"+
            "<child name=\"1stParentFirstChild\" type=\"NativeMap\"></child>\n"+
            "<child name=\"1stParentSecondChild\" type=\"NativeMap\"></child>\n"+
            "<child name=\"1stParentThirdChild\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"1stParentFirstChild\" type=\"NativeMap\">\n"+
            "<child name=\"GrandParent\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"1stParentSecondChild\" type=\"NativeMap\">\n"+
            "<child name=\"GreatGrandChild\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"GreatGrandChild\" type=\"NativeMap\"></parent>\n"+
            "<parent name=\"1stParentThirdChild\" type=\"NativeMap\">\n"+
            "<child name=\"1stParent\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"2ndParent\" type=\"NativeMap\">\n"+
            "<child name=\"1stParent\" type=\"NativeMap\"></child>\n"+
            "<child name=\"2ndParentFirstChild\" type=\"NativeMap\"></child>\n"+
            "<child name=\"2ndParentSecondChild\" type=\"NativeMap\"></child>\n"+
            "<child name=\"2ndParentThirdChild\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"2ndParentFirstChild\" type=\"NativeMap\">\n"+
            "<child name=\"1stParent\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"2ndParentSecondChild\" type=\"NativeMap\">\n"+
            "<child name=\"GreatGrandChild\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "<parent name=\"2ndParentThirdChild\" type=\"NativeMap\">\n"+
            "<child name=\"GrandParent\" type=\"NativeMap\"></child>\n"+
            "</parent>\n"+
            "</root>\n"+
            "</dependencyanalysis>\n";

        return (result.equals(xmlResult));
    }


    /**
     * Builds the cyclic records that IdlCircularRetrieveRun checks.
     */
    public String IdlCircularRetrieveSetup() {
        location = 0;
        return CreateCircularStructure();
    }

    public String IdlCircularRetrieveRun() {
        try {
            parentType = "NativeMap";
            parentName = "GrandParent".intern();
            location = 1;

            idg = new IdlDependencyGeneration();

            location = 2;
            xml = idg.IgetDependency(parentType, parentName, 0, 0);
            location = 3;

            // A generator that followed a cycle without stopping would not produce this fixed
            // document, so a match also shows that the report ends.
            boolean same = VerifyCircularRetrieve(xml);
            if (!same) {
                location = 4;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            return SUCCESS_STRING;
        }
        catch (ICwServerException re) {
            re.printStackTrace();
            return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }
    }

    public String IdlCircularRetrieveCleanup() {
        return CleanupCircularStructure();
    }



    /**
     * The helper's result is ignored and success is always returned. A failed write shows up only
     * as the stack trace the helper prints, and later as unexpected behaviour in NegativeTestRun.
     */
    public String NegativeTestSetup() {
        location = 0;
        CreateCircularStructure();
        return SUCCESS_STRING;
    }

    /**
     * Runs three invalid requests in turn: a null name, a null type, and an unknown type. Each
     * must throw ICwServerException. Any other exception stops with the unknown-exception message.
     * A request that returns normally stops with NEGATIVE_TEST_CASE_SUCCEEDED.
     */
    public String NegativeTestRun() {
        boolean okay = false;
        try {
            parentType = "NativeMap";
            parentName = "GrandParent".intern();
            location = 1;

            idg = new IdlDependencyGeneration();

            location = 2;
            xml = null;
            // parentName is set above, but null is passed in its place, so only the name is
            // invalid in this request.
            xml = idg.IgetDependency(parentType, null, 0, 0);
            location = 3;
        }
        catch (ICwServerException re) {
            // The expected failure is recorded without printing a stack trace, because here an
            // exception means the case passed.
            location = 4;
            okay = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }


        // If the call returned normally, location is still 3, so the message reads "Error at
        // location: 3 -- A negative test case succeeded when it should have failed".
        if (!okay) {
            return LOCATION + location + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }

        // Reset so that the next request must throw on its own to pass.
        okay = false;

        try {
            parentType = "NativeMap";
            parentName = "GrandParent".intern();
            location = 5;

            idg = new IdlDependencyGeneration();

            location = 6;
            xml = null;
            // Here only the type is null; the name is valid.
            xml = idg.IgetDependency(null, parentName, 0, 0);
            location = 7;
        }
        catch (ICwServerException re) {
            location = 8;
            okay = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }

        if (!okay) {
            return LOCATION + location + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;

        }
        okay = false;

        try {
            // A non-null type that the generator is expected to reject. On a normal return the
            // message reports location 11.
            parentType = "Invalid parentType";
            parentName = "GrandParent".intern();
            location = 9;

            idg = new IdlDependencyGeneration();

            location = 10;
            xml = null;
            xml = idg.IgetDependency(parentType, parentName, 0, 0);
            location = 11;
        }
        catch (ICwServerException re) {
            location = 12;
            okay = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
        }


        if (!okay) {
            return LOCATION + location + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        return SUCCESS_STRING;
    }

    /**
     * Ignores the helper's result, as NegativeTestSetup does, so cleanup always reports success.
     */
    public String NegativeTestCleanup() {
        CleanupCircularStructure();
        return SUCCESS_STRING;
    }

}
