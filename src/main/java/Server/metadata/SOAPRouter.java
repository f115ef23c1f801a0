/*
 * Routes parsed SOAP requests to registered handlers and returns the same document re-serialized
 * as the response. Handlers are stored in a map under the concatenation of module, operation and
 * sub-operation, and both registration and lookup synchronize on that map. handleRequest, in
 * string or byte form, parses the input and hands it to handleSOAPRequestCommon. That method
 * checks for parse problems, finds the handler by the request's handler key, swaps the request
 * body for an empty SOAP body, and lets the handler fill it. Each failure point returns a fault
 * document with its own message code and logs it through CxContext.
 */
package Server.metadata;

import PrineVel.CxContext;
import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.SOAPServices.SOAPFaultResponseDocument;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.SOAPServices.SOAPResponseDocument;

import java.io.IOException;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Responsible for handler registeration and simple request routing.
 */
public class SOAPRouter implements SOAPConstants
{
    /**
     * Contains copyright data.
     */
    private static final String copyright =
         "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Maps a composed key string to its CxSOAPHandler; every read and write locks the map itself,
     * so registrations and lookups from different threads do not interleave.
     */
    protected HashMap smHashMap;
    /**
     * Name and version are stamped into every response and fault document this router builds.
     */
    protected String mServerName;
    protected String mServerVersion;

    public SOAPRouter()
    {
        // Passing nulls selects the built-in defaults chosen in the two-argument constructor.
        this(null, null);
    }

    public SOAPRouter(String aServerName, String aServerVersion)
    {
        // Each null argument falls back to its own default, independently of the other.
        mServerName = new String(null == aServerName ? "ValreDor" : aServerName);
        mServerVersion = new String(null == aServerVersion ? "4.2.0.0" : aServerVersion);
        smHashMap = new HashMap();
    }

    /**
     * Gets a handler from hashMap
     *
     * @param  aModule Deployment module name
     * @param  aOperationName Deployment service name
     * @param  aSubOperationName Sub-operation node name
     *
     * @return   The CxSOAPHandler associated with the composed key,
     *          null if not present
     */
    public CxSOAPHandler getHandler(String aModule, String aOperationName,
        String aSubOperationName)
    {
        CxSOAPHandler lRetObj = null;
        // The key is built the same way as in registerHandler, so a lookup matches whatever key
        // the registration produced.
        String lKey = composeKey(aModule, aOperationName, aSubOperationName);
        synchronized (smHashMap)
        {
            // get returns null when nothing is registered under the key, and callers treat that as
            // "no handler".
            lRetObj = (CxSOAPHandler) smHashMap.get(lKey);
        }
        return lRetObj;
    }

    /**
     * Gets a handler from hashMap
     *
     * @param  aModule Deployment module name
     * @param  aOperationName Deployment service name
     *
     * @return   The CxSOAPHandler associated with the composed key,
     *          null if not present
     */
    public CxSOAPHandler getHandler(String aModule, String aOperationName)
    {
        // A null sub-operation adds nothing to the key, so this matches handlers registered with
        // only a module and an operation.
        return getHandler(aModule, aOperationName, null);
    }

    /**
     * Gets a handler from hashMap
     *
     * @param  aModule Deployment module name
     *
     * @return   The CxSOAPHandler associated with the composed key,
     *          null if not present
     */
    public CxSOAPHandler getHandler(String aModule)
    {
        // handleSOAPRequestCommon uses this form with the request's handler key, which must
        // therefore equal the full concatenated string a handler was registered under.
        return getHandler(aModule, null, null);
    }

    /**
     * Composes a key from module, operation, and suboperation
     *
     * @param  aModule Deployment module name
     * @param  aOperationName Deployment service name
     * @param  aSubOperationName Sub-operation node name
     *
     * @return   a string to use as a key to the hashMap
     */
    public static String composeKey(String aModule, String aOperationName,
        String aSubOperationName)
    {
        // Plain concatenation with no separator, skipping nulls: ("A","B",null), ("AB",null,null)
        // and ("A",null,"B") all give "AB" and share one map entry, and three nulls give the empty
        // key.
        String lKey = new String("");
        if (null != aModule)
        {
            lKey += aModule;
        }
        if (null != aOperationName)
        {
            lKey += aOperationName;
        }
        if (null != aSubOperationName)
        {
            lKey += aSubOperationName;
        }
        return lKey;
    }

    /**
     * Adds a handler to hashMap.
     */
    public void registerHandler(CxSOAPHandler h)
    {
        // The key parts come from the handler itself, so where it is registered depends only on
        // its getModule, getOperation and getSubOperation.
        registerHandler(h.getModule(), h.getOperation(), h.getSubOperation(),
            h);
    }

    /**
     * Adds a handler to hashMap.
     */
    public void registerHandler(String module, String operation,
        String subOperation, CxSOAPHandler handler)
    {
        String key = SOAPRouter.composeKey(module, operation, subOperation);
        synchronized (smHashMap)
        {
            // put replaces any handler already stored under the same key.
            smHashMap.put(key, handler);
        }
    }

    /**
     * Composes a SOAPFaultResponseDocument when there is a problem
     * parsing the request.
     * Assumes anyProblem() already returned true
     *
     * @return   the fault response document
     */
    protected SOAPFaultResponseDocument createSOAPProblemDocument(SOAPRequestDocument sReq)
    {
        SOAPFaultResponseDocument sRes = new SOAPFaultResponseDocument(mServerName, mServerVersion);

        // When the parser recorded its own fault code, that code and its fault string are
        // reported; otherwise a generic "Client" fault is used.
        if (sReq.getSOAPFaultCode() == null)
            sRes.addFaultCode("Client", "Incorrect input SOAP Request");
        else
            sRes.addFaultCode(sReq.getSOAPFaultCode(), sReq.getFaultString());

        // The parser's collected faults become the fault detail in either case.
        sRes.addFaultDetail(sReq.getFaults());

        CxContext.log.logMsg(CxContext.msgs.generateMsg(36501, // 36501 is already and externalized parsing error
            1));

        return sRes;
    }

    /**
     * Composes a SOAPFaultResponseDocument when there is a internal
     * server error, i.e., parsing request or unhandled handler exception
     *
     * @return the fault response document
     */
    protected SOAPFaultResponseDocument create36501ErrorResponse()
    {
        // Built without a request document, because this path is taken when parsing produced none;
        // the detail is the fixed 36501 triple.
        SOAPFaultResponseDocument sr = new SOAPFaultResponseDocument(mServerName, mServerVersion);
        sr.addFaultCode("Client", "Incorrect input SOAP Request");
        sr.addFaultDetail(
            new String("36501"), // 36501 is already and externalized parsing error
            new String("Unknown Error (Parsing)"),
            new String("Unknown parsing error"));
        CxContext.log.logMsg(CxContext.msgs.generateMsg(36501, // 36501 is already and externalized parsing error
            1));
        return sr;
    }

    /**
     * Composes a SOAPFaultResponseDocument when no handler is
     * registered for the request.
     *
     * @return  the fault response document
     */
    protected SOAPFaultResponseDocument create36503ErrorResponse(SOAPRequestDocument sReq)
    {
        // Unlike the 36501 case, this fault is built over the request document, and its detail
        // names the handler key that had no match.
        SOAPFaultResponseDocument sr = new SOAPFaultResponseDocument(sReq.getDocument(), mServerName, mServerVersion);
        sr.addFaultDetail(
            new String("36503"), // 36503 externalized non-existent deployment handler Error
            new String("Handler not found"),
            new String("operation : " + sReq.getHandlerKey()
                + " is not supported"));
        sr.addFaultCode("Client", "Incorrect input SOAP Request");
        CxContext.log.logMsg(CxContext.msgs.generateMsg(36503, // 36503 externalized non-existent deployment handler Error
            1, sReq.getHandlerKey()));
        return sr;
    }

    /**
     * Composes a 36507 ERROR response.
     * This is the propery handling when handler
     * does not return something in the response body
     *
     * @return   a 36507 SOAP Fault Response Document
     */
    protected SOAPFaultResponseDocument create36507ErrorResponse(SOAPRequestDocument sReq)
    {
        // Also built over the request document; the key is reported with a "Server" fault code.
        SOAPFaultResponseDocument sfr = new SOAPFaultResponseDocument(sReq.getDocument(), mServerName, mServerVersion);
        sfr.addFaultDetail(
            new String("36507"), // 36507 externalized handling malfunction
            new String("Handler malfunction"),
            new String("operation : " + sReq.getHandlerKey()
                + " is not handled properly in the server"));
        sfr.addFaultCode("Server", "Handler does not handle the request correctly"); // 36507 Externalized handling malfunction error
        CxContext.log.logMsg(CxContext.msgs.generateMsg(36507, // 36507 Externalized handling malfunction error
            1, sReq.getHandlerKey()));
        return sfr;
    }

    /**
     * Composes a 36506 ERROR response.
     *
     * @return   a SOAPFaultResponseDocument
     */
    protected SOAPFaultResponseDocument create36506ErrorRersponse(SOAPRequestDocument sReq, Exception e)
    {
    	// The exception text is logged and also copied into the fault detail returned to the
    	// client.
    	CxContext.log.logMsg(CxContext.msgs.generateMsg(36506, 6, // 36506 Translation Error
                     e.getLocalizedMessage()));
        SOAPFaultResponseDocument sfr = new SOAPFaultResponseDocument(sReq.getDocument(), mServerName, mServerVersion);
        sfr.addFaultDetail(
            new String("36506"), // 36506 externalized response construction malfunction error
            new String("Response cannot be sent"),
            new String("Error Formatting response: " + e.getLocalizedMessage()));
        sfr.addFaultCode("Server", "SOAP/XML construction error");
        return sfr;
    }

    /**
     * Builds a response for a parsed request; every failure returns a fault document instead of
     * throwing, except exceptions raised by the handler itself.
     */
    protected SOAPResponseDocument handleSOAPRequestCommon(SOAPRequestDocument sReq)
    {
        // Parse problems are checked first, so a fault recorded by the parser wins over a missing
        // document.
        if (true == sReq.anyProblem())
        {
            return createSOAPProblemDocument(sReq);
        }
        Node lRequestHeader = null;
        Node lRequestBody = null;
        if (null == sReq.getDocument())
        {
            return create36501ErrorResponse(); // Parsing error
        }

        // Header and body are captured before the body is removed below; the handler therefore
        // receives the original request body, now detached, to read from.
        lRequestHeader = sReq.getHeaderNode();
        lRequestBody = sReq.getBodyNode();

        // Get the handler key from the request
        String lookUpKey = sReq.getHandlerKey();
        // The request's handler key is looked up exactly as it is, through the one-argument
        // getHandler.
        CxSOAPHandler lHandler = getHandler(lookUpKey);
        if (null == lHandler)
        {
            return create36503ErrorResponse(sReq);
        }

        // Do not create a new Header,we will reuse
        // the one given to us
        Element lResponseBody = sReq.getDocument().createElementNS(
            "http://schemas.xmlsoap.org/soap/envelope/", "SOAP-ENV:Body");
        // The prefix binding is set explicitly as an attribute, so the serialized body carries its
        // own SOAP-ENV namespace declaration.
        lResponseBody.setAttribute("xmlns:SOAP-ENV",
            "http://schemas.xmlsoap.org/soap/envelope/");

        // The initial body node is replaced by the response body
        sReq.removeBodyNode();
        // The old body must be removed and the new one installed before the handler runs, so
        // whatever the handler appends lands in the document that becomes the response.
        sReq.setBody(lResponseBody);

        // Handler exceptions are not caught here; they pass through handleRequest to its caller.
        lHandler.handleSOAPRequest(lRequestBody, lResponseBody);

        if (null == lResponseBody)
        {
            //Handler did not set response
            return create36507ErrorResponse(sReq);
        }

        SOAPResponseDocument sr = null;
        try
        {
            // The response wraps the same request document, which now holds the original header
            // and the handler-filled body.
            sr = new SOAPResponseDocument(sReq.getDocument(), mServerName, mServerVersion);
        }
        catch (Exception e)
        {
            return create36506ErrorRersponse(sReq, e);
        }
        return sr;
    }

    /**
     * Takes a SOAP Request, parses to a Document, Creates a SOAP Handler
     * to respond as a SOAP Response.
     *
     * Return:
     *  String representation of (String) aRequest's Document
     */
    public String handleRequest(String aRequest)
    {
        // Parses the string; parse failures are reported through anyProblem or a null document,
        // which handleSOAPRequestCommon checks.
        SOAPRequestDocument lDoc = new SOAPRequestDocument(aRequest);
        SOAPResponseDocument sr = handleSOAPRequestCommon(lDoc);

        String doc = null;
        try
        {
            // If serialization fails, a 36500 message is logged and null is returned to the
            // caller.
            doc = sr.getDOMString();
        }
        catch (IOException ioe)
        {
            //Log and handle usual IO error
            CxContext.log.logMsg(CxContext.msgs.generateMsg(36500, // General XML error
                1, ioe.getLocalizedMessage()));
        }

        return doc;
    }

    /**
     * Takes a SOAP Request, parses to a Document, Creates a SOAP Handler
     * to respond as a SOAP Response.
     *
     * Return
     *  byte[] representation of aRequest's Document
     */
    public byte[] handleRequest(byte[] aRequest)
    {
        // Same path as the string form, but the request is parsed from bytes and the response is
        // returned as bytes.
        SOAPRequestDocument lDoc = new SOAPRequestDocument(aRequest);

        SOAPResponseDocument sr = handleSOAPRequestCommon(lDoc);
        byte[] doc = null;

        try
        {
            // On IOException, 36500 is logged and null is returned, as in the string form.
            doc = sr.getDOMByteArray();
        }
        catch (IOException ioe)
        {
            //Log and handle usual IO error
            CxContext.log.logMsg(CxContext.msgs.generateMsg(36500, // General XML error
                1, ioe.getLocalizedMessage()));
        }

        return doc;
    }
}
