/*
 * Holds a deploy operation name and a flat list of option strings, and converts to and from the
 * XML processingInstruction form. Most options are flags that count if they appear anywhere in the
 * list. Two are key-value pairs, kept as the key entry followed directly by its value entry. The
 * setters append through addOption and the getters search the list, so order matters only for
 * those pairs.
 */
package PrineVel.metadata.client;

import com.ibm.btools.entity.CWTypeLibrary.shortNameElement;
import com.ibm.btools.entity.RepositoryAPI.processingInstruction;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class ProcessingInstructions implements MMSConstants, Serializable
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	String m_operation;
	List m_options;

	public ProcessingInstructions()
	{
		// EMPTY_LIST is shared and refuses changes; addOption replaces it with an ArrayList on the
		// first add.
		this("create", Collections.EMPTY_LIST);
	}

	public ProcessingInstructions(String op, List opts)
	{
		m_operation = op;
		// The list is kept as given, not copied, so later additions change the caller's list. A
		// fixed-size or unmodifiable list other than EMPTY_LIST makes addOption fail.
		m_options = opts;
	}

	public ProcessingInstructions(processingInstruction xcopy)
	{
		// The default constructor runs first, so when the XML has no options the list stays
		// EMPTY_LIST.
		this();
		m_operation = xcopy.getOperation();

		XmlObjectVector xopts = xcopy.getOptions();
		List myOpts = new ArrayList();

		if (xopts != null) {
			Iterator it = xopts.iterator();
			while (it.hasNext()) {
				XmlEntity opt = (XmlEntity) it.next();
				myOpts.add(XmlEntity.getMyValue(opt));
			}
			m_options = myOpts;
		}
	}

	public final processingInstruction toXmlProcessingInstruction()
	{
		processingInstruction target = new processingInstruction();
		((XmlEntity) target.operation).setValue(m_operation);

		// The option array is created only when there are options, so an empty list yields an
		// instruction that holds only the operation.
		if (!m_options.isEmpty()) {
			target.initializeArray("option");
			Iterator it = m_options.iterator();

			while (it.hasNext()) {
				String opt = (String) it.next();
				shortNameElement xopt = new shortNameElement();
				((XmlEntity) xopt).setValue(opt);
				target.option.add(xopt);
			}
		}

		return target;
	}

	public String getOperation()
	{
		return m_operation;
	}

	public void setOperation(String op)
	{
		m_operation = op;
	}

	public List getOptions()
	{
		return m_options;
	}

	public void setOptions(List opt)
	{
		m_options = opt;
	}

	public void addOption(String option)
	{
		// The comparison is by identity, so only the shared EMPTY_LIST is swapped. Duplicates are
		// not checked: calling a flag setter twice adds the entry twice, which the contains-based
		// getters ignore.
		if (m_options == Collections.EMPTY_LIST)
			m_options = new ArrayList();

		m_options.add(option);
	}

	public boolean containsOption(String option)
	{
		return m_options.contains(option);
	}

	public void setReposInEncoding(String encoding)
	{

		if (encoding == null) {
			throw new IllegalArgumentException("null encoding");
		}

		if (encoding.trim().equals("")) {
			throw new IllegalArgumentException("blank encoding specified");
		}

		// Replacing a value looks up the first list entry equal to the current encoding. For
		// example, ["OPT_REPOS_IN_ENCODING", "UTF-8"] set to "Cp1252" becomes
		// ["OPT_REPOS_IN_ENCODING", "Cp1252"].
		String existingEncoding = getReposInEncoding();

		if (existingEncoding == null) {
			addOption("OPT_REPOS_IN_ENCODING");
			addOption(encoding);
		}
		else {
			int index = m_options.indexOf(existingEncoding);
			m_options.set(index, encoding);
		}
	}

	public String getReposInEncoding()
	{
		int index = m_options.indexOf("OPT_REPOS_IN_ENCODING");

		//option not found!
		if (index < 0)
			return null;

		// The value is the entry right after the key; if the key is the last entry with no value,
		// get throws IndexOutOfBoundsException.
		return (String) m_options.get(index + 1);
	}

	public void setForceful()
	{
		addOption("force");
	}

	public boolean getIsForceful()
	{
		return m_options.contains("force");
	}

	public void setOverwriteComponents()
	{
		addOption("overwrite");
	}

	public boolean shouldOverwriteComponents()
	{
		return containsOption("overwrite");
	}

	public void setIgnoreCompileWarnings()
	{
		addOption("ignore_compile_warnings");
	}

	public boolean shouldIgnoreCompileWarnings()
	{
		return containsOption("ignore_compile_warnings");
	}

	public void setIgnoreDuplicateComponents()
	{
		addOption("ignore");
	}

	public boolean shouldIgnoreDuplicateComponents()
	{
		return containsOption("ignore");
	}

	public void setIgnoreMercatorMaps()
	{
		addOption("ignore_mercator_maps");
	}

	public boolean shouldIgnoreMercatorMaps()
	{
		return containsOption("ignore_mercator_maps");
	}

	public void setDoNotCreateRelationshipSchema(String relnNames)
	{
		addOption("OPT_DO_NOT_CREATE_RUNTIME_SCHEMA");
		addOption(relnNames);
	}

	public List doNotCreateRelationshipSchema()
	{
		for (int i = 0; i < m_options.size(); i++)
		{
			String option = (String) m_options.get(i);
			if ("OPT_DO_NOT_CREATE_RUNTIME_SCHEMA".equals(option))
			{
				try
				{
					List ignores = new ArrayList();
					// A missing or non-string entry after the key ends up in the catch and is
					// reported as IllegalArgumentException.
					String allRels = (String) m_options.get(i+1);
					if (allRels.compareTo("*") != 0)
					{
						// Names are separated by colons and empty tokens are skipped: "A:B" and
						// "A::B" both give [A, B], while "*" alone gives ["*"].
						StringTokenizer tokenizer = new StringTokenizer(allRels, ":");
						
						while ( tokenizer.hasMoreTokens() )
						{
							ignores.add(tokenizer.nextToken());
						}
						return ignores;
					}
					else
					{
						ignores.add("*");
						return ignores;
					}
				}
				catch(Exception e)
				{
					throw new IllegalArgumentException();
				}
			}
		}
		
		// The caller cannot modify the returned EMPTY_LIST.
		return Collections.EMPTY_LIST;
	}

	public void setDoNotCreateAnyRuntimeSchema()
	{
		addOption("*");
	}

	public boolean doNotCreateRelationshipsForAll()
	{
		// Checks for "*" anywhere in the list, so it is also true after
		// setDoNotCreateRelationshipSchema("*"), whose value entry is "*".
		return containsOption("*");
	}

	public void setValidate()
	{
		addOption("OPT_VALIDATE_DEPLOYMENT");
	}

	public boolean shouldValidate()
	{
		return containsOption("OPT_VALIDATE_DEPLOYMENT");
	}

	public void setCompilePackage()
	{
		addOption("compile_package");
	}

	public boolean shouldCompilePackage()
	{
		return containsOption("compile_package");
	}
}
