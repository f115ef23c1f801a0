package PrineVel.BenchMark;

import PrineVel.BOFormatException;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.NameFormatHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Simple BO format handler which reads in an existing BO file.
 */
public class BenchBOFormatHandler extends NameFormatHandler
{
		private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
		/**
		 * The read position is shared across getBO calls, so each search continues from where the
		 * previous one stopped.
		 */
		protected BufferedReader bufReader;
		protected String END_BO_TOKEN = "<EndBO";
		protected String DELIMITER = ":";
		protected String START_BO_TOKEN = "<StartBO";
		protected String fileName;
		protected String ANGULAR_BRACKET = ">";
		int traceLevel;
		
	public BenchBOFormatHandler()
	{
		super();
	}

	/**
	 * Opens the file at once so a missing file fails construction; openFile has already logged the
	 * error.
	 */
	public BenchBOFormatHandler(String benchDataFile)
		throws Exception
		{	
			fileName = benchDataFile;

			try
			{
				openFile();
			}
			catch (Exception e)
			{
				throw e;
			}
		}

		/**
		 * Failures are logged, then rethrown as a plain Exception carrying only the message.
		 */
		protected void openFile()
			throws Exception
		{
			try
			{
				File  inputFile = new File(fileName);
				FileReader inputFileReader  = new FileReader(inputFile);
				bufReader = new BufferedReader (inputFileReader);
			}
			catch (FileNotFoundException fe)
			{
				CxExceptionObject e = CxContext.msgs.generateMsg(45063, 7, fileName, fe.getMessage());
				CxContext.log.logMsg(e);	
				throw new Exception (fe.getMessage());
			}
			catch (IOException ie)
			{
				CxExceptionObject c = CxContext.msgs.generateMsg(45063, 7, fileName, ie.getMessage());
				CxContext.log.logMsg(c);	
				throw new Exception (ie.getMessage());								
			}
		}

	/**
	 * serializedInput is not read. config must be a String holding the BO name, matched
	 * case-insensitively. Returns null when the BO is not found or any error occurs.
	 */
	public BusinessObjectInterface getBO(Reader serializedInput,
																		Object config)
	{
		String boName = (String)config;
		BusinessObjectInterface returnBO = null;
		int iterations = 0;
		StringBuffer objStringBuf = new StringBuffer();
		try
		{
			String nextString;
			do
			{
				// The second end of file means the rest of the file and then the whole file were
				// both searched, so the search stops.
				if (iterations >= 2) // Searched the file twice
					return returnBO; // Return null
				nextString = bufReader.readLine();
				if ((nextString) == null)
				{
					iterations++;
					rewindFile();
				}
				else // Place the line in the String buffer
				{
					objStringBuf.append(nextString.trim());
					objStringBuf.append(NEWLINE);
				}
			}
			while ((!boName.equalsIgnoreCase(getBONameFromLine(nextString))));
			// The reader now sits just past the matching StartBO line.
			objStringBuf.append(readBOFromFile(boName));
			NameFormatHandler fml = new NameFormatHandler();
			returnBO = fml.getBO(objStringBuf.toString(), config);
			return returnBO;
		}
		catch (BOFormatException be)
		{
			CxContext.log.logMsg(be);
			return null;
		}
		catch (Exception e)
		{
			CxExceptionObject ce = CxContext.msgs.generateMsg(45064, 6, e.getMessage());
			CxContext.log.logMsg(ce);
			return null;	
		}
	} // getBO method

		protected void rewindFile() throws Exception
		{
			try
			{
				// BufferedReader cannot seek backwards, so rewinding closes and reopens the file.
				bufReader.close();
				openFile();
			}
			catch (Exception e)
			{
				throw e;
			}
		}
	
		protected String readBOFromFile(String boName) throws IOException
		{
			StringBuffer boStr = new StringBuffer();
			String line = null;
			try
			{
				while ((line = bufReader.readLine()) != null)
				{
					// The EndBO line is appended without a trailing newline. If the file ends
					// first, the partial text is returned.
					boStr.append(line);
					if (isEndBOToken(line, boName))
					{
						break;
					}
					else
					{
						boStr.append(NEWLINE);
					}

				}
			}
			catch (IOException ie)
			{
				throw ie;
			}
			return  boStr.toString();
		}

		/**
		 * Tokenize the input and ensure that is an EndBO:BOName<version>
		 *
		 * @param line The string to check.
		 * @param boName The BO name to search for.
		 * @return boolean
		 **/
		protected boolean isEndBOToken(String line, String boName)
		{
			StringTokenizer parseStr = new StringTokenizer(line, DELIMITER,
																										 false);
			try
			{
				String leftSideToken = parseStr.nextToken();
				String rightSideToken = parseStr.nextToken();
				// The right side is a substring match: with boName "Order", a line
				// "<EndBO:OrderLine>" also ends the read.
				if (leftSideToken.equalsIgnoreCase(END_BO_TOKEN) &&
						( rightSideToken.toLowerCase().indexOf(boName.toLowerCase()) >= 0))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			catch (NoSuchElementException nse)
			{
				return false;
			}
			catch (NullPointerException e) // May get NPE if bad data in templates
			{
				return false;
			}
		}

		/**
		 * Tokenize the input and get the BO Name
		 *
		 * @param line The string to parse for the BO Name.
		 * @return The BO Name from the line.
		 **/
		protected String getBONameFromLine(String line)
		{
			// End of file was reached, the file has been rewound
			if (line == null)
			{
				return null;
			}
			StringTokenizer st = new StringTokenizer(line, DELIMITER, false);
			// A blank line has no tokens and yields null.
			if (!st.hasMoreTokens())
			{
				return null;
			}
			String  token = st.nextToken();
			if (token.equalsIgnoreCase(START_BO_TOKEN))
			{
				String boNameToken = st.nextToken();
				// The name is the text before ">", so "<StartBO:Customer>" yields "Customer".
				// indexOf > 0 rejects an empty name.
				if (boNameToken != null && boNameToken.indexOf(ANGULAR_BRACKET) > 0)
				{
					return boNameToken.substring(0, boNameToken.indexOf(ANGULAR_BRACKET));
				}
				else
				{
					return  null;
				}
			}
			else
			{
				return null;
			}
		}
}
