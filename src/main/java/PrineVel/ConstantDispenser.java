package PrineVel;

import PrineVel.Exceptions.UnsupportedConstantException;

import java.util.HashMap;
import java.util.Map;

/**
  Class which provides mapping for the build-in datatypes for an interchange.
 */

public class ConstantDispenser{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	Map type2int;
	Map int2type;

        /**
         * <B>Description:</B>
         * <br>This method constructs a ConstantDispenser with the input string
         * array - the corresponding int value array. The input arrays are assumed
         * to be in sync and linked via index.
         * <br><br>
         * <b>Input Parameters:</b>
         * <br><br>
         * <li><CODE>String[]</CODE> A string array that stores data type corresponding to
         * the given int array.
         * <li><CODE>int[]</CODE> An integer array that stores the integer constants
         * that correspond to the given string array data type.
         */
	public ConstantDispenser(String[] typeStrings, int[] typeValues)
	{
		//  assume the two arrays are in sync to each other
		//  *WARNING not error checking implemented yet
		Integer val;
		// Both maps are filled from the same index pairs so each inverts the other. On a duplicate
		// string or value, the later pair wins in that map only, and the two directions can then
		// disagree.
		type2int = new HashMap(typeStrings.length);
		int2type = new HashMap(typeStrings.length);
		int i;

		// The loop runs over typeStrings. A shorter typeValues throws
		// ArrayIndexOutOfBoundsException, and extra values in a longer one are ignored.
		for(i=0; i<typeStrings.length; i++){
			val = new Integer(typeValues[i]);
			type2int.put(typeStrings[i],val);
			int2type.put(val, typeStrings[i]);
		}

	}


        /**
         * <B>Description:</B>
         * <br>This method converts an input string to the corresponding integer
         * constant if this string in the defined array list of
         * ConstantDispenser.
         * <br><br>
         * <b>Input Parameters:</b>
         * <br><br>
         * <li><CODE>String</CODE> String value to be converted
         * <br><br>
         * @return <CODE>int</CODE> returns an integer associated with the input
         * string.
         *
         *<br><br>
         *@throws PrineVel.Exceptions.UnsupportedConstantException
         * invalid (unsupported constant) string was passed in.
         */
	public int type2int(String type) throws UnsupportedConstantException{
		// add check for null string
		if(type==null) throw new UnsupportedConstantException("null Constants are not supported");

		Integer val = (Integer) type2int.get(type);
		// An unknown name throws instead of returning a sentinel, since any int could be a real
		// constant.
		if(val==null) throw new UnsupportedConstantException();
		return ((int)val);
	}
        /**
         * <B>Description:</B>
         * <br>Given an integer value, this method return the mapped string
         * data type name if the integer is supported.
         * <br><br>
         * <b>Input Parameters:</b>
         * <br><br>
         * <li><CODE>int value</CODE>
         * Int value to be converted
         * <br><br>
         * @return <CODE>String</CODE>
         * The String name associated with this integer value
         *
         *<br><br>
         *@throws PrineVel.Exceptions.UnsupportedConstantException
         * invalid (unsupported constant) integer value was passed in.
         */
	public String int2type(int value) throws UnsupportedConstantException{
		// Lookup by a fresh Integer works because Integer keys compare by value.
		String type = (String)int2type.get(new Integer(value));
		if(type==null) throw new UnsupportedConstantException();
		return type;
	}

}
