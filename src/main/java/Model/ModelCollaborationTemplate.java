/*
 * Collects a collaboration template's scenarios and ports in two lists, plus declaration and
 * initialization text built up line by line. Scenarios and ports are made by the create methods
 * but belong to the template only after the matching add call, so a caller must do both. The lists
 * are handed out as read-only views, so they show later additions but cannot be changed through
 * them.
 */
package Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A collaboration template: its scenarios, its ports and the declarations and initializations
 * that all its scenarios share.
 */
public class ModelCollaborationTemplate extends ModelStructureElement
{
	private final ModelVersion templateVersion;
	/** The package (or class directory) the caller names; the generated class is always in TorteNix. */
	private final String packageName;
	/** Kept as given; nothing reads it yet. */
	private final int flags;
	private final List scenarios = new ArrayList();
	private final List ports = new ArrayList();
	private final StringBuffer declarations = new StringBuffer();
	private final StringBuffer initializations = new StringBuffer();

	public ModelCollaborationTemplate(String name, ModelVersion version, String packageName, int flags)
	{
		setName(name);
		this.templateVersion = version;
		this.packageName = packageName;
		this.flags = flags;
	}

	public ModelVersion getTemplateVersion()
	{
		return templateVersion;
	}

	/** An empty scenario owned by this template; addScenario makes it one of the template's. */
	public ModelScenario createEmptyScenario(String scenarioName)
	{
		// The scenario's owner key is the template name at this moment; renaming the template
		// later does not change it.
		return new ModelScenario(getName(), scenarioName);
	}

	public void addScenario(ModelScenario scenario)
	{
		scenarios.add(scenario);
	}

	/** The scenarios in the order they were added. */
	public List getScenarios()
	{
		return Collections.unmodifiableList(scenarios);
	}

	/** An empty port; addPort makes it one of the template's. */
	public ModelPort createEmptyPort(String portName)
	{
		return new ModelPort(portName);
	}

	public void addPort(ModelPort port)
	{
		ports.add(port);
	}

	/** The ports in the order they were added. */
	public List getPorts()
	{
		return Collections.unmodifiableList(ports);
	}

	/** Adds member declarations that every scenario sees. */
	public void addDeclarations(String text)
	{
		// Each addition ends with a newline, so "int a;" then "int b;" gives "int a;\nint b;\n";
		// with no additions the text is empty.
		declarations.append(text).append('\n');
	}

	public String getDeclarations()
	{
		return declarations.toString();
	}

	/** Adds statements that initialize the declarations when the collaboration is created. */
	public void addInitializations(String text)
	{
		initializations.append(text).append('\n');
	}

	public String getInitializations()
	{
		return initializations.toString();
	}
}
