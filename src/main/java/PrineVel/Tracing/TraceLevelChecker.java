/*
 * Transports call isTraceEnabled to decide whether to write trace output.
 */
package PrineVel.Tracing;

/**
 * A connector's configuration as its transports ask it whether to trace: the agent's AppEndConfig
 * and the controller's ControllerEndConfig.
 */
public interface TraceLevelChecker {
    boolean isTraceEnabled();
}
