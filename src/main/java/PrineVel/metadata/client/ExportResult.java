/*
 * Two getters pair the exported file content with its run report.
 */
package PrineVel.metadata.client;

/**
 * The reply to an export request: the exported file and the report of the run.
 */
public interface ExportResult
{
	FileContent getFileContent();
	ServiceRunReport getReport();
}
