/*
 * Starts the trace agent at boot when the TEAgent system property holds a non-zero port, and
 * otherwise logs that tracing is disabled. The port is parsed here, and TESupportHome.startUpAgent
 * is then called reflectively, so this public class needs no compile-time reference to the
 * package-private agent class; any startup exception is only printed.
 */
package PrineVel.dynamicaspects.tesupport;

import PrineVel.common.ExtendedObject;

import java.lang.reflect.Method;

/**
 * Loads the TESupport component.
 * The component is started by reflection when the TEAgent
 * system property holds a port number.
 */
public class TESupportLoader
    extends ExtendedObject
    implements Messages, TESupportConstants
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    public static void loadTESupportIfEnabled() {
        new TESupportLoader().loadTESupport();
    }

    public void loadTESupport() {
        int teAgentPort = getAgentPort();
        if (teAgentPort == 0) {
            log(16104, 0, "TEAgent");
            return;
        }
        try {
            startUpAgent(teAgentPort);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startUpAgent(int teAgentPort)
        throws Exception
    {
        String packname = this.getClass().getPackage().getName();
        String cname = packname + '.' + "TESupportHome";
        Class teSupportHomeClass = Class.forName(cname);
        Method startUpAgentMethod =
            teSupportHomeClass.getDeclaredMethod(
                                                 "startUpAgent",
                                                 new Class[]{Integer.TYPE}
                                                 );

        // The target argument is ignored for a static method; the port is boxed here and unboxed
        // by reflection.
        startUpAgentMethod.invoke(teSupportHomeClass,
        	                  new Object[]{
                				new Integer(teAgentPort)
        			   	      });

    }

    private int getAgentPort() {
        int teAgentPort = 0;
        String portName = System.getProperty("TEAgent");
        if (portName == null) {
            return 0;
        }
        try {
            teAgentPort = Integer.parseInt(portName);
        }
        catch (NumberFormatException e) {
            // A non-numeric value is logged and leaves the port at 0, which loadTESupport treats
            // as disabled.
            log(16105, 2, portName);
        }
        return teAgentPort;
    }
}
