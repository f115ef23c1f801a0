/*
 * Callers obtain an instance through home, then validate a component set or a deployment analysis
 * into a List, export selected keys to a File, and read a run report.
 */
package Server.metadata.management;

import PrineVel.metadata.client.ServiceRunReport;

import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.ComponentSet;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Validation and export of repository components.
 */
public interface ComponentServices {
    /**
     * Hands out the component services.
     */
    interface Home {
        ComponentServices getAccess();
    }

    Home home = new Home() {
        // Every call builds a new ComponentManager, so home itself shares no state between
        // callers.
        public ComponentServices getAccess() {
            return new ComponentManager();
        }
    };

    List validateRepository(ComponentSet componentSet);
    List validateDeployment(ReferentialIntegrityAnalysis ria);
    File exportComponents(Set componentKeys, boolean getPrerequisiteComponents);
    ServiceRunReport getServiceRunReport();
}
