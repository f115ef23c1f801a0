/*
 * Declares three calls: IsendEnvelope takes and returns a string and may raise ICwServerException,
 * while deploy and export exchange PrineVel metadata values and declare no checked exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITransportSession, as the stub sends them and the POA dispatches them.
 */
public interface ITransportSessionOperations
{
	java.lang.String IsendEnvelope(java.lang.String iSOAPEnvelope) throws PrideTia.ICwServerException;
	PrineVel.metadata.client.ServiceRunReport deploy(PrineVel.metadata.client.FileContent inputFile, PrineVel.metadata.client.ProcessingInstructions pi);
	PrineVel.metadata.client.ExportResult export(PrineVel.metadata.model.ArtifactSet componentKeys, boolean alsoGetDependentComponets);
}
