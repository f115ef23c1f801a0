/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.utils.agent;

/** OID array helpers. */
public class utils
{
	/** ".1.2.3" for {1,2,3}; "" for an empty or null array. */
	public static String arrayToString(int[] a)
	{
		StringBuffer sb = new StringBuffer();
		if (a != null)
			for (int i = 0; i < a.length; i++)
				sb.append('.').append(a[i]);
		return sb.toString();
	}

	/** The part of oid after the prefix root; empty when oid does not start with root or is not longer. */
	public static int[] diffOfIntArrays(int[] oid, int[] root)
	{
		if (oid == null || root == null || oid.length <= root.length)
			return new int[0];
		for (int i = 0; i < root.length; i++)
			if (oid[i] != root[i])
				return new int[0];
		int[] tail = new int[oid.length - root.length];
		System.arraycopy(oid, root.length, tail, 0, tail.length);
		return tail;
	}

	/** Lexicographic order of two OIDs; a prefix sorts first. */
	public static int compareOIDs(int[] a, int[] b)
	{
		int n = Math.min(a.length, b.length);
		for (int i = 0; i < n; i++)
			if (a[i] != b[i])
				return ((a[i] & 0xFFFFFFFFL) < (b[i] & 0xFFFFFFFFL)) ? -1 : 1;
		return a.length - b.length;
	}
}
