/*
 * Handles an export request in three steps that share state through two fields. First, decode
 * reads the request element into a set of artifact keys and a dependents flag. Next, the component
 * service exports those keys to a zip file and returns a run report. Last, encode writes the
 * report into the response and, if the run succeeded, adds the zip content as Base64 text, then
 * deletes the file. Because handleSOAPRequest reads the fields that decode fills, decode must run
 * first on each request.
 */
package Server.metadata;

import PrineVel.Base64;
import PrineVel.CxContext;
import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ComponentInfo;

import Server.metadata.management.ComponentServices;

import com.ibm.btools.entity.RepositoryAPI.deployException;
import com.ibm.btools.entity.RepositoryAPI.zipfile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class handles all CxExportSOAP related requests from the client.
 */
public class CxExportSOAPHandler extends BaseSOAPHandler implements CxSOAPHandler, ReposAPIConstants {

    /**
     * Set by decode to true when the request contains at least one "deep" element, whatever that
     * element holds.
     */
    private boolean getDependents;

    /**
     * Rebuilt by each decode call and holds one Artifact for each "artifact" element in the
     * request.
     */
    private Set componentKeys;

    public CxExportSOAPHandler() {
        super(null);
    }

    public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse) {
        File zipFile;
        ServiceRunReport report;
        ComponentServices service;
        try {
            decode((Element) lRequestBodyNode);
            service = ComponentServices.home.getAccess();
            // The flag set by decode tells the export whether to include dependents as well as the
            // listed components.
            zipFile = service.exportComponents(componentKeys, getDependents);
            report = service.getServiceRunReport();
            encode(zipFile, report, aResponse);
        } catch (Exception e) {
            // Any failure, including a missing artifact attribute in decode, ends here and is passed on to the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the run report and, on success, the Base64-encoded zip file to the response.
     * The zip file is deleted afterwards.
     */
    private void encode(File file, ServiceRunReport report, Node response) throws IOException {
        // The report is written first and on every outcome, so a failed run still returns its
        // report.
        deployException xde = toXMLExecutionReport(report);
        StringWriter deOut = new StringWriter(512);
        try {
            m_nodeWriter.write(response, xde, deOut, true);
            deOut.close();
        } catch (IOException e) {
            throw new IllegalStateException();
        }
        // When the run fails, no zip content is written, but the file is still deleted at the end.
        if (report.isSuccess()) {
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            // The buffer is sized to the whole file so that the content can be encoded in one
            // call.
            byte[] data = new byte[(int) file.length()];
            in.read(data);
            in.close();
            String content = Base64.encode(data, true);
            zipfile xzip = new zipfile(content);
            // The initial capacity is the encoded length plus 512 characters of room for the
            // surrounding markup.
            StringWriter zipOut = new StringWriter(content.length() + 512);
            try {
                m_nodeWriter.write(response, xzip, zipOut, false);
                zipOut.close();
            } catch (IOException e) {
                throw new IllegalStateException();
            }
        }
        // A failed delete is only logged and does not fail the request.
        if (!file.delete()) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(6, 6, file.getAbsolutePath()));
        }
    }

    private void decode(Element eReqBody) {
        getDependents = eReqBody.getElementsByTagName("deep").getLength() > 0;
        NodeList list = eReqBody.getElementsByTagName("artifact");
        componentKeys = new HashSet(list.getLength());
        for (int i = 0; i < list.getLength(); i++) {
            Node artifact = list.item(i);
            // getNamedItem returns null when an attribute is absent, so an artifact without a
            // name, type or version stops decoding with a NullPointerException.
            String name = artifact.getAttributes().getNamedItem("name").getNodeValue();
            String type = artifact.getAttributes().getNamedItem("type").getNodeValue();
            String version = artifact.getAttributes().getNamedItem("version").getNodeValue();
            ComponentInfo c = new Artifact(name, type, version, "*v");
            componentKeys.add(c);
        }
    }

    public String getModule() {
        return "export";
    }

    public String getOperation() {
        return "export";
    }

    public String getSubOperation() {
        return null;
    }
}
