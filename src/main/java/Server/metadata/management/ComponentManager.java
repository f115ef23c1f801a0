/*
 * Reports unresolved components of a component set, and exports chosen components to a file. Both
 * validate methods run the same walk over missing prerequisites and their dependents, collecting
 * one Artifact per component in an Artifacts map. validateDeployment walks the merged set, then
 * keeps only artifacts whose component is in the increment set. The single report field is handed
 * to each ComponentExporter and returned by getServiceRunReport.
 */
package Server.metadata.management;

import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ComponentKey;

import Server.metadata.Messages;
import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Service for manipulation of domain components.
 */
class ComponentManager implements ComponentServices, Messages {
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    /**
     * Created once per manager; every export call writes into this same instance.
     */
    private ExecutionReport report = new ExecutionReport();

    public List validateRepository(ComponentSet componentSet) {
        Artifacts af = newArtifacts();
        constructArtifactsForDanglingAndMissingComponents(af, componentSet);

        return af.getArtifacts();
    }

    public List validateDeployment(ReferentialIntegrityAnalysis ria) {
        Artifacts af = newArtifacts();
        ComponentSet mergedSet = ria.getMergedSet();
        ComponentSet deploymentSet = ria.getIncrementSet();
        constructArtifactsForDanglingAndMissingComponents(af, mergedSet);
        List defects = af.getArtifacts();

        // Defects are found on the merged set, then narrowed to components that lookup finds in
        // the increment set; anything else is dropped even if broken.
        List defectsInDeploymentSet = filterComponents(defects, deploymentSet);

        return defectsInDeploymentSet;
    }

    public File exportComponents(Set componentKeys, boolean getPrerequisiteComponents) {
        try {
            ComponentExporter service =
                new ComponentExporter(componentKeys, getPrerequisiteComponents, report);
            return service.process();
        } catch (ServiceFailedException se) {
            // error description should be put in report somehow.
        } catch (Exception ex) {
            // Any exception except ServiceFailedException is recorded as code 2506 with its
            // message; ServiceFailedException leaves the report as is. Either way the method
            // returns null, so callers must check for null.
            report.setError(2506, ex.getMessage());
        }

        return null;
    }

    public ServiceRunReport getServiceRunReport() {
        return report;
    }

    /**
     * Keeps, in original order, the artifacts for which filter.lookup returns non-null; an empty
     * input gives an empty list.
     */
    private List filterComponents(List components, ComponentSet filter) {
        List filteredComponents = new ArrayList();
        Iterator i = components.iterator();
        while (i.hasNext()) {
            Artifact dc = (Artifact) i.next();
            if (filter.lookup(dc) != null) {
                filteredComponents.add(dc);
            }
        }

        return filteredComponents;
    }

    private void constructArtifactsForDuplicates(Artifacts af, Collection duplicates) {
        Iterator i = duplicates.iterator();
        while (i.hasNext()) {
            ComponentInSetInfo ci = (ComponentInSetInfo) i.next();
            Artifact artifact = af.getArtifact(ci);
            artifact.setErrorCode(2107);
            ExecutionReport.setErrorMessage(artifact, "", artifact.getComponentType(), artifact.getComponentName());
        }
    }

    // constructs artifacts for dangling components and their missing or dangling prerequisites
    private void constructArtifactsForDanglingAndMissingComponents(Artifacts af, ComponentSet componentSet) {
        // Example: A directly needs missing B. If getDependents returns A, A's artifact is
        // created, and since B is missing but not dangling, B's artifact is created and added to A
        // with addDependant; getArtifacts then returns both.
        Set missingComponents = componentSet.getMissingPrerequisites();
        Set danglingComponents = componentSet.getDependents(missingComponents);

        Iterator i = danglingComponents.iterator();
        while (i.hasNext()) {
            ComponentInSetInfo danglingComponent = (ComponentInSetInfo) i.next();
            // getArtifact returns the stored entry for a component already seen, so a component
            // reached both as dangling and as a prerequisite shares one Artifact.
            Artifact artifact = af.getArtifact(danglingComponent);

            Iterator j = danglingComponent.getDirectPrerequisites().iterator();
            while (j.hasNext()) {
                ComponentInSetInfo prerequisite = (ComponentInSetInfo) j.next();
                // Dangling prerequisites are always linked; those neither dangling nor missing get
                // no artifact, so only unresolved components reach the result.
                if (!danglingComponents.contains(prerequisite)) {
                    if (missingComponents.contains(prerequisite)) {
                        Artifact a = af.getArtifact(prerequisite);
                        artifact.addDependant(a);
                    }
                } else { // dependent on dangling component?
                    Artifact a = af.getArtifact(prerequisite);
                    artifact.addDependant(a);
                }
            }
        }
    }

    public Artifacts newArtifacts() {
        return new Artifacts();
    }

    public class Artifacts {
        /**
         * Keyed by ComponentInSetInfo through ComponentKey.comparator, so keys the comparator
         * ranks equal share one artifact, and getArtifacts returns values in comparator order.
         */
        Map component2artifact;

        Artifacts() {
            component2artifact = new TreeMap(ComponentKey.comparator);
        }

        List getArtifacts() {
            List artifacts = new ArrayList(component2artifact.size());
            artifacts.addAll(component2artifact.values());

            return artifacts;
        }

        // need to replace this by searching hint
        private Artifact getArtifact(ComponentInSetInfo component) {
            Artifact artifact = (Artifact) component2artifact.get(component);
            // First sight of a component creates its Artifact with code 2760 when isAvailable is
            // true, 2794 otherwise; later calls return the stored one untouched.
            if (artifact == null) {
                artifact = new Artifact(component.getComponentName(), component.getComponentType());
                if (component.isAvailable()) {
                    artifact.setErrorCode(2760);
                } else {
                    artifact.setErrorCode(2794);
                }
                component2artifact.put(component, artifact);
            }
            return artifact;
        }
    }

}
