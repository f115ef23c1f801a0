/*
 * Runs a named map on the server through the engine's map service and returns the first string the
 * server sends back. The two-argument (IdlTest, TestSpec) constructor copies the session and
 * engine from the test object and fetches the map service once. runSpecificMap then turns the
 * business-object specs into strings with IdlMapUtility and passes them to the service. Server
 * errors are printed during construction but wrapped in JtsException when running a map.
 */
package Quanorio.idl;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IMapService;
import PrideTia.IMapServiceOperations;
import PrideTia.IReposSession;

import foundation.JtsException;
import foundation.TestSpec;

public class IdlMapService {
    /**
     * Only the (IdlTest, TestSpec) constructor sets this field, so runSpecificMap needs an
     * instance built that way.
     */
    private IMapService mapService;

    public static final String copyrights1 =
            "Licensed Material - Property of IBM " +
            "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
            "US Government Users Restricted Rights - " +
            "Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule " +
            "Contract with IBM Corp.";                    

    public static final String copyrights =
            "Licensed Material - Property of IBM " +
            "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
            "US Government Users Restricted Rights - " +
            "Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule " +
            "Contract with IBM Corp.";

    public IdlTest testInstance;
    public IReposSession iSession;
    public IEngine iServerEngine;

    protected TestSpec tsLocal = null;

    public IdlMapService() {
    }

    public IdlMapService(IdlTest testInstance, TestSpec tsSpec) {
        this.testInstance = testInstance;
        this.iSession = testInstance.iSession;
        this.iServerEngine = testInstance.iServerEngine;

        tsLocal = tsSpec;

        try {
            // If the engine does not implement IEngineOperations, the cast throws
            // ClassCastException. A server error is only printed, and mapService stays null.
            mapService = ((IEngineOperations) iServerEngine).IgetMapService();
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    /**
     * Leaves testInstance and mapService null. runSpecificMap then fails on the IdlMapUtility
     * construction, which reads testInstance.iSession.
     */
    public IdlMapService(IReposSession irs, IEngine ie) {
        this.iSession = irs;
        this.iServerEngine = ie;
    }

    public String runSpecificMap (String mapName, String mapType, String[] sBusObjSpecs, String[] sVerbs, String[] sPatterns, String genericBO, String initiator) throws JtsException {
        String[] sReturn = null;

        // sBusObjSpecs, sVerbs and sPatterns are read by index in step, so sVerbs and sPatterns
        // must be at least as long as sBusObjSpecs.
        IdlMapUtility imu = new IdlMapUtility(testInstance);

        String[] srcBOs = imu.createBusObjStringArray(sBusObjSpecs, sVerbs, sPatterns);

        try {
            sReturn = ((IMapServiceOperations) mapService).IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
        } catch (ICxServerError e) {
            // Unlike the constructor, a server error here reaches the caller, wrapped in
            // JtsException.
            throw new JtsException(e);
        }

        // Any further strings are dropped. An empty result array throws
        // ArrayIndexOutOfBoundsException.
        return sReturn[0];
    }
}
