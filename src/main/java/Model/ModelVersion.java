/*
 * Parses major.minor.point text into three non-negative ints and prints them back joined by dots.
 */
package Model;

import java.io.Serializable;

/**
 * The version of a model, written major.minor.point (for example "1.0.0").
 */
public class ModelVersion implements Serializable
{
	private final int[] parts = new int[3];

	public ModelVersion(String version) throws ModelVersionFormatException
	{
		// Limit -1 keeps trailing empty pieces, so "1.0.0." gives four pieces and is rejected
		// instead of passing as three.
		String[] texts = version == null ? new String[0] : version.trim().split("\\.", -1);
		if (texts.length != parts.length)
			throw new ModelVersionFormatException("not a version of the form major.minor.point: " + version);
		for (int i = 0; i < parts.length; i++)
		{
			try
			{
				parts[i] = Integer.parseInt(texts[i]);
			}
			catch (NumberFormatException e)
			{
				throw new ModelVersionFormatException("not a version of the form major.minor.point: " + version);
			}
			// parseInt accepts a sign, so "-1.0.0" is rejected here, while "+1.02.3" passes and
			// prints as "1.2.3".
			if (parts[i] < 0)
				throw new ModelVersionFormatException("not a version of the form major.minor.point: " + version);
		}
	}

	public String toString()
	{
		return parts[0] + "." + parts[1] + "." + parts[2];
	}
}
