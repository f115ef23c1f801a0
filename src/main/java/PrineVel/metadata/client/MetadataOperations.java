/*
 * Each operation works on artifacts given as a List or on a package: deploy reads a File with
 * ProcessingInstructions, update and export use jar streams, and summary returns a
 * RepositorySummary.
 */
package PrineVel.metadata.client;

import PrineVel.metadata.DeployException;
import PrineVel.metadata.MetadataMessageException;
import PrineVel.metadata.MetadataTransportException;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.jar.JarInputStream;

/**
 * The operations a metadata client runs on the server's repository: deploy, update, compile,
 * delete, export and summary.
 */
public interface MetadataOperations
{
	/**
	 * Deploy declares only DeployException, and export adds IOException; the other operations can
	 * also fail in transport or in message handling.
	 */
	void deploy(File inputPackage, ProcessingInstructions pi) throws DeployException;
	void delete(List artifacts, boolean force, boolean deep, boolean dropRepos)
		throws MetadataTransportException, MetadataMessageException, DeployException;
	void update(JarInputStream inputPackage)
		throws MetadataTransportException, MetadataMessageException, DeployException;
	void compile(List artifacts, boolean bIgnoreWarnings)
		throws MetadataTransportException, MetadataMessageException, DeployException;
	JarInputStream export(List artifacts, boolean getPrerequisiteComponents) throws DeployException, IOException;
	RepositorySummary summary()
		throws IOException, DeployException, MetadataTransportException, MetadataMessageException;
}
