/*
 * Test cases that export repository artifacts, copy the returned zip stream entry by entry to a
 * file under m_filebase, and feed each entry to an ExportValidator while copying. handleExport
 * drives one run: it asks m_client for the stream, writeZipfile copies it and calls testEntry for
 * each entry, and the validator's verdict is read only after the copy finishes. Each public method
 * returns "pass" or a string starting with "fail".
 */
package Quanorio.metadata.export;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.io.CxByteArrayOutputStream;
import PrineVel.io.ZipInputStreamReader;
import PrineVel.io.ZipOutputStreamWriter;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;

import PrideTia.IEngine;

import Quanorio.metadata.TestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class TestExport
	extends TestBase implements SOAPConstants, ReposAPIConstants {

	private List exportList;
	private ZipInputStream zin;

    public TestExport(IEngine e) {
		super(e);
	}

	public String TestExportAll()
	{
		exportList = new ArrayList();
		Artifact item = new Artifact("*n", "*t");
		exportList.add(item);
		
		// With ExportAllValidator the result depends only on the export and the copy completing
		// without an exception.
		return handleExport(exportList, "CwExport.zip", new ExportAllValidator());	
	}
	
	public String validateTemplateExport()
	{
		exportList = new ArrayList();
		final String COMPONENT_NAME = "AutoTestTransCollab";
		Artifact template = new Artifact(COMPONENT_NAME, "CollaborationTemplate");
		exportList.add(template);
		
		return handleExport(exportList, "TemplateExport.jar", new TemplateValidator(COMPONENT_NAME));		
	}

	private String handleExport(List exportList, String targetFilename, ExportValidator validator)
	{
		zin = null;
		try
		{
			// Any exception from the export or the copy becomes a "fail error" result, and the
			// validator is then not consulted.
			zin = m_client.export(exportList, false);
			writeZipfile(zin, targetFilename, validator);
		}
		catch (Exception e)
		{
			return "fail error: " + e;
		}

		return validator.isValid() ? "pass" : "fail invalid export package";
	}

	private void writeZipfile(ZipInputStream zin, String targetFilename, ExportValidator validator)
		throws IOException {
		String home = (m_filebase + File.separator);

		ZipInputStreamReader ZipIn = new ZipInputStreamReader(zin);

		ZipOutputStreamWriter ZipOut = new ZipOutputStreamWriter(
			new ZipOutputStream(
				new FileOutputStream(
					new java.io.File(home + targetFilename))));

		ZipEntry entry;
		CxByteArrayOutputStream sink = new CxByteArrayOutputStream();
		int count;

		while (ZipIn.hasNext())
		{
			entry = ZipIn.next();
			testEntry(entry, validator);
			count = ZipIn.read(sink);

			ZipOut.writeEntry(entry, sink.getByteArray(), count);

			// Cleared so that the next entry's bytes are not appended to this entry's bytes.
			sink.reset();

			entry = null;
		}
		ZipIn.close();
		ZipOut.close();
	}
	
	private void testEntry(ZipEntry entry, ExportValidator validator)
	{
		String fullname = entry.getName();
		// Splits at the first '/': "CollaborationTemplate/X.cwt" gives type
		// "CollaborationTemplate" and name "X.cwt". With no slash, or a slash at index 0, the full
		// name is kept and type stays null.
		int separator = fullname.indexOf('/');
		String name = fullname;
		String type = null;
		
		if (separator > 0)
		{
			name = fullname.substring(separator + 1);
			type = fullname.substring(0, separator);		
		}
		
		// repository dependency entries are not passed to the validator
		if (!name.startsWith("ReposDependency")) { validator.addEntry(name, type); }
	}
}
