/*
 * Holds both values in final fields set by the constructor; as a Serializable, it can be sent only
 * if its content and report serialize too.
 */
package PrineVel.metadata.client;

import java.io.Serializable;

public class ExportResultImpl implements ExportResult, Serializable
{
	private final FileContent fileContent;
	private final ServiceRunReport report;

	public ExportResultImpl(FileContent fileContent, ServiceRunReport report)
	{
		this.fileContent = fileContent;
		this.report = report;
	}

	public FileContent getFileContent()
	{
		return fileContent;
	}

	public ServiceRunReport getReport()
	{
		return report;
	}
}
