/*
 * All use goes through the single home, a TESupportHome: startUp opens the service on a port, and
 * publishTraceEvent announces a trace file.
 */
package PrineVel.dynamicaspects.tesupport;

import java.io.File;

/**
 * The trace support of the engine: when started on a port it traces the messages of
 * collaborations into files for a remote trace client.  There is one, home.
 */
public interface TESupport
{
    interface Home
    {
        void startUp(int port);

        boolean isTraceing();

        File getTraceDirectory();

        void publishTraceEvent(File file);
    }

    Home home = new TESupportHome();
}
