/*
 * Holds three fixed lookup tables, each built once in a static block from a name array and a value
 * array handed to ConstantDispenser. deployTypeDispenser covers deployable entry names.
 * deployTypeDescriptions gives readable labels for the same values. cwTypeDispenser covers a
 * smaller set of type names. The tables are public static finals, so they are filled when the
 * class is first used and shared by every caller.
 */
package PrineVel.metadata.client;

import PrineVel.ConstantDispenser;

public class ConstantMaps implements ReposAPIConstants
{	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
		
		
	/* -----------------------------------------------------------------------	*
	 * static variables																*
	 * -----------------------------------------------------------------------	*/

	/**
	 	* this maps between deployable type names and the type constants used by the repository.
	 	*/
	public static final ConstantDispenser deployTypeDispenser;
	static
	{	String[] dStrings =
		{	"BusinessObject",
			"Connector",
			"NativeMap",
			"Relationship",
			"Collaboration",
			"DBConnection",
			"CollaborationTemplate",
			"Benchmark",
			"Schedule",
			"SystemRelationshipDefault",
			"ReposDependency",
			"ServerConfig",
			"META-INF",
			"repos",
			"Map Implementation",
			"Map Message Text",
			"Collaboration Template Implementation",
			"Collaboration Template Message Text",
			"ObjectProperties"
		};
			
		// The values are not contiguous: 3, 4 and 20 to 22 are skipped, and "ObjectProperties"
		// pairs with 23.
		int[] dValues =
		{	
		  	0,
	   	1,
	   	2,
	   	5,
	   	6,
	   	7,
	   	8,
	   	9,
	   	10,
	   	11,
	   	12,
	   	13,
			14,
			15,
			16,
			17,
			18,
			19,
			23
		};
		
		deployTypeDispenser =
			new ConstantDispenser(dStrings, dValues);
	}
	
	/**
	 	* this maps the descriptions from the same values in deployTypeDispenser
	 	*/
	public static final ConstantDispenser deployTypeDescriptions;
	static
	{
		// This array is one entry shorter than dStrings: no label is given for value 14, so that
		// value has no description in this table.
		String[] dtStrings = {
			"Business Object Definition",
			"Connector",
			"NativeMap",
			"Relationship",
			"Collaboration",
			"DB Connection",
			"Collaboration Template",
			"BenchMark",
			"Schedule",
			"System Default Relationship",
			"ReposDependency",
			"Server Configuration",
			"repos",
			"Map Implementation",
			"Map Message Text",
			"Collaboration Template Implementation",
			"Collaboration Template Message Text",
			"ObjectProperties"
		};
		
		int dtValues[] =
		{
			0,
	   	1,
	   	2,
	   	5,
	   	6,
	   	7,
	   	8,
	   	9,
	   	10,
	   	11,
	   	12,
	   	13,
			15,
			16,
			17,
			18,
			19,
			23
		};
		
		deployTypeDescriptions =
			new ConstantDispenser(dtStrings, dtValues);
	}
	
	/**
	 	* maps from type names to type constants
	 	*/
	public static final ConstantDispenser cwTypeDispenser;
	static
	{
		String[] typeStrings =
		{	
			"BusinessObject",
			"Connector",
			"NativeMap",
			"Relationship",
			"Collaboration",
			"DBConnection",
			"CollaborationTemplate",
			"ServerConfig",
			"Benchmark",
			"Schedule",
			"SystemRelationshipDefault",
			"ObjectProperties"
		};
		
		// The order differs from dValues: "ServerConfig" is eighth here with 13, so the index
		// pairing, not numeric order, decides which name gets which value.
		int[] typeValues =
		{	
			0,
			1,
			2,
			5,
			6,
			7,
			8,
			13,
			9,
			10,
			11,
			23
		};
		
		cwTypeDispenser =
			new ConstantDispenser(typeStrings, typeValues);
	}
}
