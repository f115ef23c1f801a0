/*
 * Runs each of three collaboration classes, named by string, against a freshly defaulted business
 * object and reports the outcome as a result string. The three test methods differ only in the
 * class name they pass to runCollab. runCollab loads that class reflectively, runs its main
 * scenario and turns any exception into an error string. setupTest does nothing but report
 * success.
 */
package Zenlalor.CollabSplitNJoin;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;

public class CollabSplitNJoinTests {
	
    public static final String copyrights = "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.1, "+
    "5724-C10. (C) Copyright IBM Corp. 1997-2002 - "+
    "All Rights Reserved. US Government Users Restricted Rights - "+
    "Use, duplication or disclosure restricted by GSA ADP Schedule "+
    "Contract with IBM Corp.";

    private final static String SUCCESS = "SUCCESS";
    private final static String ERR0R = "ERROR - ";
    public final static String LLBP_BO = "LLBPTestBusObj";
    public final static String MAIN_SCENARIO = "main";

    public final static String INNER_CLASS_COLLAB = "TorteNix.InnerClassCollab";
    public final static String STATIC_SPLIT_COLLAB = "TorteNix.StaticSplitCollab";
    public final static String DYNAMIC_SPLIT_COLLAB = "TorteNix.DynamicSplitCollab";

    public CollabSplitNJoinTests() {
    }
	

    public String setupTest() {
	return SUCCESS;
    }
    
    public String dynamicSplitTest() {
	return runCollab(DYNAMIC_SPLIT_COLLAB);
    }
    public String staticSplitTest() {
	return runCollab(STATIC_SPLIT_COLLAB);
    }
    public String innerClassTest() {
	return runCollab(INNER_CLASS_COLLAB);
    }

    private String runCollab(String collabName) {
	try {
	    BusObj bo = new BusObj(LLBP_BO);
	    bo.setDefaultAttrValues();
	    
	    // The named class must have a public no-argument constructor and be a BaseCollaboration. A
	    // missing class, a failed construction or a wrong type all end in the catch below.
	    BaseCollaboration collab = (BaseCollaboration) Class.forName(collabName).newInstance();
	    collab.executeScenario(MAIN_SCENARIO, bo);
	} catch (Exception e) {
	    e.printStackTrace();
	    return ERR0R + e.toString();
	}
	return SUCCESS;
    }
    
    private void log(String msg) {
	System.out.println(msg);
    }
}
