/*
 * Offers two init forms, one given the BusObjJavaInterface and CxVersion and one with no
 * arguments. A command runs either as sendCommand followed by recvCommandResult on the same id, or
 * as executeCommand in one call.
 */
package JalvoDor;

import PrineVel.CxVersion;

/**
 * A Java connector that the agent loads by class name (-l); most extend ConnectorBase.
 */
public interface ConnectorInterface {
    int init(BusObjJavaInterface obj, CxVersion version);
    int init();
    void sendCommand(Object cmdId, String cmdText);
    String recvCommandResult(Object cmdID, boolean wait) throws Exception;
    String executeCommand(Object cmdId, String cmdText) throws Exception;
    String getVersion();
    BOHandlerBase getBOHandlerForBO(String boName);
    int pollForEvents();
    int terminate();
}
