/*
 * Plain data struct pairing a version string with a frozen flag, with a readable dump and
 * field-by-field equality.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class VersionRelatedInformation
	implements IDLEntity
{
	public String version;
	public boolean isFrozen;

	public VersionRelatedInformation() {}

	public VersionRelatedInformation(
		String version, boolean isFrozen)
	{
		this.version = version;
		this.isFrozen = isFrozen;
	}

	public String toString()
	{
		StringBuffer ret =
			new StringBuffer("struct PrideTia.VersionRelatedInformation {")
				.append("\n");

		// A null version prints as the bare word null without quotes, so it can be told apart from
		// a version whose text is "null".
		ret.append("java.lang.String version=")
		   .append(version != null
			? ('"'+version+'"')
			: null)
		   .append(",\n");

		ret.append("boolean isFrozen=")
		   .append(isFrozen)
		   .append("\n");

		ret.append("}");

		return ret.toString();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null)
		{
			return false;
		}
		else if (obj instanceof VersionRelatedInformation)
		{
			VersionRelatedInformation that =
				obj instanceof VersionRelatedInformation
				? (VersionRelatedInformation)obj
				: (VersionRelatedInformation)null;

			boolean ret = true;

			// Versions match when both are null, or both are non-null and equal; for example null
			// against "1.0" gives false.
			ret = version == that.version ||
				((version != null && that.version != null) &&
				(version.equals(that.version)));

			// isFrozen is compared only once the versions already match.
			if (ret)
			{
				ret = isFrozen == that.isFrozen;
			}

			return ret;
		}
		else
		{
			return false;
		}
	}
}
