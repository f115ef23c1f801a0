/*
 * Base of all model elements: each starts at the current format version, 1, which setVersion can
 * replace, and has an optional description; implementing ModelConstant gives every subclass the
 * type codes.
 */
package Model;

import java.io.Serializable;

/**
 * The base of every element of a process model: its version and description.
 */
public abstract class ModelElement implements Serializable, ModelConstant
{
	/** The version of the model format that this code writes. */
	private static final int CURRENT_VERSION = 1;

	private int version = CURRENT_VERSION;
	private String description;

	public static int getCurrentVersion()
	{
		return CURRENT_VERSION;
	}

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
