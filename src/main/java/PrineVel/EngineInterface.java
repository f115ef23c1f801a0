/*
 * Exposes the running engine to services. It offers lookups by name, enumerations of what is
 * loaded, loading and unloading, the cache for a cacheable object, closing of persistent
 * connections, setting the engine state, and the version string.
 */
package PrineVel;

import Collaboration.CollaborationManager;
import Connector.BusObjManager;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.CachingServices.Cacheable;
import PrineVel.CachingServices.ObjectCache;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.LoaderFailure;

import java.util.Enumeration;

/**
 * What the framework's services see of the running engine (EngineGlobals.getEngine):
 * its connectors, collaborations, benchmarks, caches and submission manager.
 */
public interface EngineInterface
{
    /**
     * Lookups by name throw CxEngineObjectNotFound instead of returning null.
     */
    BusObjManager getConnector(String name) throws CxEngineObjectNotFound;

    Enumeration getAllConnectors();

    void unloadConnector(BusObjManager connector) throws CxEngineObjectNotFound;

    CollaborationManager getCollaboration(String name) throws CxEngineObjectNotFound;

    Enumeration getCollaborations();

    /**
     * Unlike the lookups, loading reports failure through LoaderFailure.
     */
    CollaborationManager loadCollaboration(String collaborationName) throws LoaderFailure;

    BenchCoordinator getBenchCoordinator(String benchmarkName) throws CxEngineObjectNotFound;

    Enumeration getLoadedBenchmarks() throws CxEngineObjectNotFound;

    SubmissionManagerInterface getSubmissionManager() throws CxEngineObjectNotFound;

    ObjectCache findCache(Cacheable obj);

    void closePersistentConnections();

    void setStatus(int status);

    String getICSVersion();
}
