package PrineVel.BenchMark;

import PrineVel.CxStringBuffer;

import java.text.DecimalFormat;

	public class BenchDecimalFormat extends DecimalFormat 

	{
     private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

		/*This method is used to right justify the value returned
		 * @param maxlen The length from which the amount of leading
		 * 			padding added to the string is calculated
		*/
		public String formatRightJustified(double number,int maxlen)
		{

			// Adds maxlen - len + 1 leading spaces, so "12.5" with maxlen 8 becomes 9 characters.
			// Text longer than maxlen gets no padding.
			CxStringBuffer sb = new CxStringBuffer(format(number).trim());
			int len = sb.length();
			for(int i=maxlen-len;i>=0;i--)
				sb.insert(0," ");
			return sb.toString();
		}

	}
