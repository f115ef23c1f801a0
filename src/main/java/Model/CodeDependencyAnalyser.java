/*
 * Builds a regex of the class name, a dot and the method name, each quoted so that dots or symbols
 * in them match literally, with spaces allowed around the dot and before the parenthesis. The
 * Matcher keeps its place, so repeated calls move forward and never restart.
 */
package Model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the calls of one method of one class in a code fragment and hands out their first
 * arguments in order; string literals are given without their quotes.
 */
public class CodeDependencyAnalyser
{
	private final String code;
	private final Matcher calls;

	public CodeDependencyAnalyser(String code, String className, String methodName)
	{
		this.code = code == null ? "" : code;
		calls = Pattern.compile("\\b" + Pattern.quote(className) + "\\s*\\.\\s*" + Pattern.quote(methodName) + "\\s*\\(")
			.matcher(this.code);
	}

	/** The first argument of the next call, or "" when there is none. */
	public String findNextInvokedArg()
	{
		while (calls.find())
		{
			String arg = firstArgument(calls.end());
			// A call whose first argument is empty, such as X.m(), is skipped in favour of the
			// next match.
			if (arg.length() > 0)
				return arg;
		}
		return "";
	}

	private String firstArgument(int from)
	{
		int depth = 0;
		boolean inString = false;
		int i = from;
		for (; i < code.length(); i++)
		{
			char c = code.charAt(i);
			if (inString)
			{
				if (c == '\\')
					i++;
				else if (c == '"')
					inString = false;
				continue;
			}
			if (c == '"')
				inString = true;
			else if (c == '(')
				depth++;
			else if (c == ')' && depth-- == 0)
				break;
			else if (c == ',' && depth == 0)
				break;
		}
		// Math.min covers a trailing backslash inside an open string, which pushes i past the end.
		// Only the outer quotes are removed; escapes inside stay as written.
		String arg = code.substring(from, Math.min(i, code.length())).trim();
		if (arg.length() >= 2 && arg.startsWith("\"") && arg.endsWith("\""))
			arg = arg.substring(1, arg.length() - 1);
		return arg;
	}
}
