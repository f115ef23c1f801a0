/*
 * Maps business object attribute names to process variable names in first-added order, plus a flag
 * saying whether the set initializes.
 */
package Model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes that tie an incoming business object to a running process: attribute name to
 * process variable.
 */
public class CorrelationSet implements Serializable
{
	private boolean isInit;
	private final Map entries = new LinkedHashMap();

	public CorrelationSet(boolean isInit)
	{
		this.isInit = isInit;
	}

	public boolean isInit()
	{
		return isInit;
	}

	public void setIsInit(boolean isInit)
	{
		this.isInit = isInit;
	}

	public void addEntry(String attribute, String variable)
	{
		// A repeated attribute replaces its variable but keeps its first position.
		entries.put(attribute, variable);
	}

	public Map getEntries()
	{
		return entries;
	}
}
