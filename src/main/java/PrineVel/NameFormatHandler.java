/*
 * Converts business objects to and from a line-based text form: a header block, then
 * "<StartBO:name>" and "<EndBO:name>" tags around indented "Name = value" lines, with child
 * objects framed by "<StartChild>" and "<EndChild>". For writing, saveBO or dumpBO sizes the
 * shared output buffer, then getStringFromBO writes the header and recurses through flattenBO and
 * setAttrList. For reading, getBO records the input and which newline characters it holds, then
 * parseBOString pulls lines through the getNextLine cursor, reading name, verb, optional locale
 * and attributes, and recursing for children. Both directions keep their state in instance fields
 * (buffer, depth, line cursor), so one instance cannot run two conversions at the same time. The
 * Reader and InputStream entry points do no work.
 */
package PrineVel;

import JalvoDor.JavaConnectorUtil;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.SerializationVersionFormatException;

import com.valredor.DataHandlers.DataHandler;

import java.io.InputStream;
import java.io.Reader;

public class NameFormatHandler extends DataHandler {

	private static final String copyright =
		"(C) Copyright Example Corp 1997, 2003.";
	/**
	 * Input text being parsed; set by getBO and read by every line and token helper below.
	 */
	private String mBOString;
	/**
	 * Output buffer that getStringFromBO appends to without creating it, so saveBO or dumpBO must
	 * assign it first.
	 */
	private CxStringBuffer mBOStringBuffer;
	private String BOToken = "BusinessObject";
	private String VerbToken = "Verb";
	private String LocaleToken = "Locale";
	/**
	 * When false, null values are written with the DUMP_FORMAT_NULL marker and empty child
	 * attributes get a placeholder block; when true, those are left out.
	 */
	private boolean mSkipCxIgnore = false;
	/**
	 * Number of tabs written by indent(); flattenBO sets it to 1 for the top object, raises it for
	 * each nested object and lowers it on return.
	 */
	private int mDepth; //indentation depth
	protected final String AttrCountToken = "AttributeCount";
	protected final String ObjectCountToken = "ObjectCount";
	/**
	 * Raw bounds of the current input line; mLineEndIndex is also where the next getNextLine call
	 * starts scanning.
	 */
	protected transient int mLineStartIndex = 0;
	protected transient int mLineEndIndex = 0;
	/**
	 * Counts every line consumed, blank ones included, and is quoted in parse error messages.
	 */
	protected transient int mLineNum = 0;
	/**
	 * Cached length of mBOString, set only when parseBOString starts on the top object.
	 */
	protected transient int mBOStringLength = 0;
	/**
	 * Set when a run of blank lines reaches the end of the text, so the next getNextLine call
	 * fails at once.
	 */
	protected transient boolean mEndOfBOString = false;
	/**
	 * Trimmed content of the current line; mEndIndex is inclusive and points at the last
	 * non-whitespace character.
	 */
	protected transient int mStartIndex = 0;
	protected transient int mEndIndex = 0;
	/**
	 * The writer ends lines with the platform separator, while the reader accepts "\n", "\r" or
	 * both.
	 */
	protected String NEWLINE = System.getProperty("line.separator");
	protected final String NEWLINE_N = new String("\n");
	protected final String NEWLINE_R = new String("\r");
	/**
	 * Set by getBO so getNextLine only searches for newline characters that actually occur in the
	 * input.
	 */
	private boolean hasNEWLINE_N = false;
	private boolean hasNEWLINE_R = false;
	/**
	 * Set by formatMultiCardinalObject so that flattenBO leaves the end tags of each container
	 * element to the caller.
	 */
	private boolean isMultiple = false;
	/**
	 * Written into the header by createHeader; loadBO looks for this same text in "<Version =
	 * 3.0>".
	 */
	private static String Version_Number = "Version = 3.0";

	// stream and reader based DataHandler methods are not supported by this handler

	@Override
	public InputStream getStreamFromBO(BusinessObjectInterface bo, Object config) {
		return null;
	}

	@Override
	public void getBO(Reader serializedData, BusinessObjectInterface dob, Object config) {
	}

	@Override
	public BusinessObjectInterface getBO(Reader serializedData, Object config) {
		return null;
	}

	/**
	 * Appends onto whatever mBOStringBuffer already holds, so the caller must set up a fresh
	 * buffer. flattenBO is called with true, which resets depth to 1 and skips the opening tag
	 * because createHeader already wrote it; the matching "<EndBO:name>" is appended last here.
	 */
	public String getStringFromBO(BusinessObjectInterface mBO, Object Config)
		throws BOFormatException {
		createHeader(mBO);
		flattenBO(mBO, true);
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<EndBO:");
		mBOStringBuffer.append(mBO.getName());
		mBOStringBuffer.append(">");
		return mBOStringBuffer.toString();
	}

	/**
	 * Parses the given string message representation into a
	 * <code>BusinessObject</code> and converts it to the
	 * String-based property-file format string representation.
	 *
	 * @return String String representation of the business object.
	 */
	public final String saveBO(String bo) throws BOFormatException, BusObjSpecNameNotFoundException {
		CxStringBuffer mBOBuffer = new CxStringBuffer(bo.length());
		// The input is first parsed into a StringMessage, whose byte size then sizes the output
		// buffer.
		StringMessage strMsg = new StringMessage(bo, true);
		BusinessObject mBO;
		try {
			mBO = new BusinessObject(strMsg);
			mBOStringBuffer = new CxStringBuffer(strMsg.getSizeInBytes());
		} catch (CxObjectInvalidAttrException e1) {
			// Both parse failures are reported with the same message, carrying the message text.
			throw new BOFormatException(CxContext.msgs.generateMsg(88, 6, strMsg.toString()));
		}  catch (SerializationVersionFormatException e) {
			throw new BOFormatException(CxContext.msgs.generateMsg(88, 6, strMsg.toString())); 
		}
		
		
		String strBO = getStringFromBO(mBO, null);
		return strBO;
	}
	/**
	 * Converts the <code>BusinessObjectInterface</code> to
	 * String-based property-file format string representation.
	 *
	 * @return String String representation of everything in
	 * a business object.
	 */
	public final String dumpBO(BusinessObjectInterface dBO) throws BOFormatException {
		// The cast requires a concrete BusinessObject, and a fresh buffer on each call keeps
		// repeated dumps from piling up in one string.
		mBOStringBuffer = new CxStringBuffer(((BusinessObject)dBO).estimateDumpSize());
		return getStringFromBO(dBO, null);
	}

	/**
	 * Appends the String-based property-file format representation
	 * of the <code>BusinessObjectInterface</code> to the string buffer.
	 */
	private void flattenBO(BusinessObjectInterface pvBO, boolean pvIsMainBO)
		throws BOFormatException {

		// Captured on entry because setAttrList may reach formatMultiCardinalObject or
		// formatSingleCardinalObject, which change isMultiple before the end-tag decision below.
		boolean lvIsMultiple = isMultiple;
		if(pvIsMainBO)
			mDepth = 1;
		else
			mDepth++;
		addEmptyLine();
		// The top object's start tag comes from createHeader, so only nested objects write it
		// here.
		if (!pvIsMainBO) {
			mBOStringBuffer.append("<StartBO:");
			mBOStringBuffer.append(pvBO.getName());
			mBOStringBuffer.append(">");
			mBOStringBuffer.append(NEWLINE);
		}
		setSimpleToken(BOToken, pvBO.getName());
		setSimpleToken(VerbToken, pvBO.getVerb());
		setSimpleToken(LocaleToken, pvBO.getLocale());
		setAttrList(pvBO);
		
		// A single-cardinality child closes its own block here; for container elements the loop in
		// formatMultiCardinalObject writes "<EndBO:name>" and one shared "<EndChild>" instead.
		if (!pvIsMainBO && !lvIsMultiple)
		{
			mBOStringBuffer.append("<EndBO:");
			mBOStringBuffer.append(pvBO.getName());
			mBOStringBuffer.append(">");
			mBOStringBuffer.append(NEWLINE);
			mBOStringBuffer.append("<EndChild>");
			mBOStringBuffer.append(NEWLINE);
		}
		mDepth--;
	}

	private void addEmptyLine() {
		mBOStringBuffer.append(NEWLINE);
	}

	/**
	 * Writes the indent first in every case, then "Token = value". An empty string becomes
	 * DUMP_FORMAT_BLANK, so the reader can skip setting it. A null value becomes DUMP_FORMAT_NULL,
	 * unless mSkipCxIgnore is set, in which case nothing follows the indent.
	 */
	private void setSimpleToken(String pvToken, Object pvTokenValue) {

		indent();
		String attrValue = null;
		if (pvTokenValue != null) {
			mBOStringBuffer.append(pvToken);
			mBOStringBuffer.append(" = ");
			attrValue = pvTokenValue.toString();
			if (0 == attrValue.compareTo("")) {
				mBOStringBuffer.append(PrineVelObjectBase.DUMP_FORMAT_BLANK);
			} else {
				mBOStringBuffer.append(attrValue);
			}

			mBOStringBuffer.append(NEWLINE);
		} else if (!mSkipCxIgnore) {
			mBOStringBuffer.append(pvToken);
			mBOStringBuffer.append(" = ");
			mBOStringBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);

			mBOStringBuffer.append(NEWLINE);
		}
	}

	/**
	 * Writes mDepth tabs; a depth of zero or less writes none.
	 */
	private void indent() {
		for (int lvTabCount = 0;
			lvTabCount < mDepth;
			lvTabCount = lvTabCount + 1) {
			mBOStringBuffer.append("\t");
		}
	}

	/**
	 * This method is always single-object. If the attribute is an
	 * object-valued then the indentation increases for the inner values
	 * (if any).
	 */
	private void setAttrList(BusinessObjectInterface pvBO)
		throws BOFormatException {

		// Walks attributes by index in declaration order; object-valued attributes open a
		// "<StartChild>" block and are handed to the single- or multi-cardinality formatter, while
		// simple ones become one token line.
		CxObjectAttr lvAttrSpec;
		String lvAttrName = null;

		addEmptyLine();

		int lvAttrCount = pvBO.getAttrCount();

		for (int lvAttrIndex = 0;
			lvAttrIndex < lvAttrCount;
			lvAttrIndex = lvAttrIndex + 1) {
			try {
				lvAttrSpec = pvBO.getAttrDesc(lvAttrIndex);
				lvAttrName = lvAttrSpec.getName();
				//Checks if the attribute is an object
				if (lvAttrSpec.isObjectType()) {

					mBOStringBuffer.append("<StartChild>");
					mBOStringBuffer.append(NEWLINE);
					
					if (lvAttrSpec.isMultipleCard())
					{
						formatMultiCardinalObject(pvBO, lvAttrName, lvAttrIndex);
					}
					else
					{
						formatSingleCardinalObject(pvBO, lvAttrSpec, lvAttrIndex);	
					}
				} else { //not a BO
					setSimpleToken(lvAttrSpec.getName(), pvBO.getAttrValue(lvAttrIndex));
				}

			} catch (CxObjectNoSuchAttributeException cosa) {
				// Indexes come from the object's own count, so a missing attribute here means the
				// object and its description disagree.
				throw new BOFormatException(
					CxContext.msgs.generateMsg(60,
						6, pvBO.getName()));
			}
		}
	}

	
	/**
	 * Resets the line cursor so a new string is read from its start; mLineStartIndex needs no
	 * reset because getNextLine copies it from mLineEndIndex.
	 */
	public BusinessObjectInterface getBO(String strBO, Object config) throws BOFormatException
	{
		mLineNum = 0;
		// start parsing the new string from its beginning
		mLineEndIndex = 0;
		mEndOfBOString = false;

		// Stored for the helpers to read; mBOStringLength is filled in by parseBOString, since the
		// top object is parsed with pvIsMainBO true.
		mBOString = new String(strBO);

		// Check to see if string has NEWLINE_N or NEWLINE_R
		hasNEWLINE_N = (mBOString.indexOf(NEWLINE_N, 0) >= 0);
		hasNEWLINE_R = (mBOString.indexOf(NEWLINE_R, 0) >= 0);

		BusinessObjectInterface b = null;
		// Parses the top object; child objects are reached recursively from parseAttributeList.
		b = parseBOString(null, true);
		return b;
	}


	/**
	 * Chooses by content: text with neither version header nor "Verb" is returned unchanged; text
	 * with "Verb" but no version header is rejected; text with either version header is parsed
	 * with getBO and rewritten through toStringMessage. For example, input holding "<Version =
	 * 2.1>" is parsed and returned in message form.
	 */
	public String loadBO(String strBO) throws BOFormatException {

		// see if format is obsolete or current
		String stringBO;
		int versionindex = strBO.indexOf("<Version = 3.0>",0);
		int previousversionindex = strBO.indexOf("<Version = 2.1>",0);
		int testconnformatindex = strBO.indexOf("Verb",0);
		if (versionindex == -1 && previousversionindex == -1 && testconnformatindex == -1)
		{
			stringBO = strBO;
		}
		//no version header but a Verb line: unsupported format
		else if (versionindex == -1 && previousversionindex == -1 && testconnformatindex != -1) 
		{
			throw new BOFormatException(CxContext.msgs.generateMsg(27012,
						6));
		}
		else
		{
			CxVector before = new CxVector();
			BusinessObject b = (BusinessObject) getBO(strBO,null);
			
			stringBO = new String(b.toStringMessage().toString());
		}
		return stringBO;
	}
	/**
	 * Reads lines in a fixed order: the BusinessObject line, the Verb line, an optional Locale
	 * line, then attributes. Tag lines such as the header and "<StartBO:...>" are skipped inside
	 * getLeftHandValue, and the object is created from the name read.
	 */
	private BusinessObjectInterface parseBOString(String pvBOType, boolean pvIsMainBO)
		throws BOFormatException {
		BusinessObjectInterface lvResultBO = null;
		String lvBOName = null;
		String lvVerb = null;
		try {
			if (pvIsMainBO)
				mBOStringLength = mBOString.length();

			lvBOName = getBOName();
			lvVerb = getVerb();

			lvResultBO = JavaConnectorUtil.createBusinessObject(lvBOName);
			lvResultBO.setVerb(lvVerb);
			// getLocaleSet always advances one line; when that line is not a Locale line it
			// returns null but leaves the cursor there, so the line is read again as the first
			// attribute.
			String lvLocale = getLocaleSet();
			if (lvLocale != null)
			{
				lvResultBO.setLocale(lvLocale);
				// Moves past the Locale line so parseAttributeList starts on the first attribute.
				getNextLine();
			}
			else
			{
				//no locale line: default to en_US
				lvResultBO.setLocale("en_US");
			}

			parseAttributeList(lvResultBO);

		} catch (IllegalLocaleException lvILEe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(
											80015, 6));
		} catch (BusObjSpecNameNotFoundException boae) {
			throw new BOFormatException(CxContext.msgs.generateMsg(
											27010, 6, BOToken));
		} catch (BusObjInvalidVerbException lvBOIVe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(
											27003, 6, String.valueOf(mLineNum)));
		}

		return lvResultBO;
	}

	/**
	 * Expects the cursor on the first attribute line. Names are looked up by index, so lines may
	 * appear in any order, but the loop ends only when a simple attribute arrives with lvAttrCount
	 * equal to lvAttrNum - 1, and that attribute must be the object event id. For example, with
	 * four attributes the fourth line read ends the loop.
	 */
	private void parseAttributeList(BusinessObjectInterface pvBO)
		throws BOFormatException {

		boolean hasMoreAttr = true;
		int lvAttrNum = 0;
		CxObjectAttr lvAttrSpec;
		String lvAttrName = null;
		String lvAttrValue = null;
		Object lvAttrBOValue;
		int lvAttrCount = 0;
		try
		{
			lvAttrNum = pvBO.getAttrCount();
			while (hasMoreAttr)
			{
				
				// checkDelimiterInBO inside this call skips lines with no '=' before their end,
				// such as "<EndBO:...>" and "<EndChild>" tags.
				lvAttrName = getLeftHandValueInBO();
				
				lvAttrValue = getRightHandValue();
				
				int lvAttrIndex = pvBO.getAttributeIndex(lvAttrName);
				lvAttrSpec = pvBO.getAttrDesc(lvAttrIndex);
				
				if (lvAttrSpec.isObjectType()) {
					
					String lvBOType = lvAttrSpec.getTypeName();					
					lvAttrBOValue = null;
					
					if(lvAttrSpec.isMultipleCard())
						getMultipleCard(pvBO, lvAttrIndex, lvBOType, lvAttrValue);
					else
						getSingleCard(pvBO, lvAttrIndex, lvBOType, lvAttrValue);
												
					// After a child parse the cursor rests on the child's last attribute, so it
					// must advance to reach the parent's next line.
					lvAttrCount++;
					getNextLine();

				} else {
					// A blank marker leaves the attribute unset rather than storing the marker
					// text.
					if (!lvAttrValue.equals(PrineVelObjectBase.DUMP_FORMAT_BLANK))
					{
						pvBO.setAttrValue(lvAttrIndex,
										  lvAttrValue);
					}

					if (lvAttrCount == lvAttrNum - 1)
					{
						hasMoreAttr = false;
						if (lvAttrSpec.isObjectEventIdAttr())
						{
							//the last attribute is the object event id
						}
						else
						{
							throw new BOFormatException(CxContext.msgs.generateMsg(27007,
						6, String.valueOf(mLineNum)));
						
						}
					}

					else
					{
						lvAttrCount++;
						getNextLine();
					}
				}
			}

		} catch (CxObjectNoSuchAttributeException lvCONSAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27011,
											6, String.valueOf(mLineNum)));
		} catch (CxObjectInvalidAttrException lvCOIAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27006,
											6, String.valueOf(mLineNum)));
		}
	}

	/**
	 * The value line holds the number of child objects: "1" parses the next object from the
	 * following lines and stores it, while the blank marker, "0" or any other value leaves the
	 * attribute unset and reads nothing more.
	 */
	private void getSingleCard(
		BusinessObjectInterface pvParentBO,
		int pvParentAttrIndex,
		String pvBOType,
		String pvObjectCountString)
		throws BOFormatException {

		try {
			BusinessObjectInterface lvChildBO = null;

			if (pvObjectCountString.equals("1")) {
				lvChildBO = parseBOString(pvBOType, false);

				pvParentBO.setAttrValue(pvParentAttrIndex, lvChildBO);
			} else if (pvObjectCountString.equals(PrineVelObjectBase.DUMP_FORMAT_BLANK)) {
				//Do nothing
			} else if (pvObjectCountString.equals("0")) {
				//Do nothing
			}

		} catch (CxObjectInvalidAttrException lvCOIAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27006,
											6, String.valueOf(mLineNum)));
		} catch (CxObjectNoSuchAttributeException lvCONSAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27011,
											6, String.valueOf(mLineNum)));
		}
	}

	/**
	 * Parses the count and reads that many child objects in sequence, each through parseBOString
	 * and passed to setAttrValue on the same index. For example, "2" reads two objects; a blank
	 * marker or "0" reads none. A non-numeric or negative count raises NumberFormatException,
	 * which is reported as a format error.
	 */
	private void getMultipleCard(
		BusinessObjectInterface pvParentBO,
		int pvParentAttrIndex,
		String pvBOType,
		String pvObjectCountString)
		throws BOFormatException {

		try {

			if (!pvObjectCountString.equals(PrineVelObjectBase.DUMP_FORMAT_BLANK)) {

				int lvObjectCount = Integer.parseInt(pvObjectCountString);

				if (lvObjectCount != 0) {
					if (lvObjectCount > 0) {
						BusinessObjectInterface lvChildBO = null;
						for (int lvObjectIndex = 0;
							lvObjectIndex < lvObjectCount;
							lvObjectIndex++) {
							lvChildBO = parseBOString(pvBOType, false);
							pvParentBO.setAttrValue(pvParentAttrIndex, lvChildBO);
						}
					} else {
						throw new NumberFormatException();
					}
				}
			}
		} catch (CxObjectNoSuchAttributeException lvCONSAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27011,
											6, String.valueOf(mLineNum)));
		} catch (CxObjectInvalidAttrException lvCOIAe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27006,
											6, String.valueOf(mLineNum)));
		} catch (NumberFormatException lvNFe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27008,
											6, String.valueOf(mLineNum)));
		}
	}

	/**
	 * Advances to the next content line and requires it to be the BusinessObject line.
	 */
	private String getBOName() throws BOFormatException {

		String lvResult = null;

		getNextLine();

		lvResult = getToken(BOToken);

		return lvResult;
	}

	private String getLocaleSet() throws BOFormatException {

		String lvResult = null;
		getNextLine();
		lvResult = getToken(LocaleToken);

		return lvResult;
	}

	/**
	 * Advances one line, requires the Verb line, and maps the null and blank markers back to the
	 * CxObjectBase constants.
	 */
	private String getVerb() throws BOFormatException {

		String lvResult = null;

		getNextLine();

		lvResult = getToken(VerbToken);
		if (lvResult.equals(PrineVelObjectBase.DUMP_FORMAT_NULL))
		{
			lvResult = CxObjectBase.NULL_VALUE;
		}
		else if (lvResult.equals(PrineVelObjectBase.DUMP_FORMAT_BLANK))
		{
			lvResult = CxObjectBase.BLANK_VALUE;
		}
		return lvResult;
	}

	private int getObjectCount() throws BOFormatException {

		int lvResult = -1;
		String lvObjectCountString = null;
		try
		{
			lvObjectCountString = getToken(ObjectCountToken);
			lvResult = Integer.parseInt(lvObjectCountString);

		} catch (NumberFormatException lvNFe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27008,
											6, String.valueOf(mLineNum)));
		}

		return lvResult;
	}

	/**
	 * Returns the value after '=' only when the key matches pvToken. A mismatched Locale key
	 * returns null without moving the cursor, while any other mismatch is a format error.
	 */
	private String getToken(String pvToken) throws BOFormatException {
		// Gets the value of the current line if its name is pvToken
		String lvResult = null;
		String lvBOToken = getLeftHandValue();
		if (lvBOToken.equals(pvToken)) {
			lvResult = getRightHandValue();
		} else {
			//if its the locale token then there is none set so return null
			if (pvToken.equals(LocaleToken))
			{
				return null;
			}
			throw new BOFormatException(CxContext.msgs.generateMsg(27011,
											6,
											String.valueOf(mLineNum)));
		}


		return lvResult;
	}




	/**
	 * Moves to the next non-empty line of mBOString, setting
	 * mLineStartIndex and mLineEndIndex to its bounds and
	 * mStartIndex and mEndIndex (inclusive) to its trimmed content,
	 * to be used in getLeftHandValue and getRightHandValue.
	 */
	private void getNextLine() throws BOFormatException {

		// Throws at once when the previous scan already reached the end of the text.
		boolean lvLineEmpty = true;

		int mLineEndIndex_n = -1;
		int mLineEndIndex_r = -1;

		if ((mLineEndIndex >= mBOStringLength) || mEndOfBOString == true)
		{
			//all lines are consumed
			throw new BOFormatException(CxContext.msgs.generateMsg(27004,
											6, String.valueOf(mLineNum)));
		}
		try {
			while (lvLineEmpty) {
				// Each line starts where the last scan stopped, which is already past the previous
				// newline and any leading whitespace.
				mLineStartIndex = mLineEndIndex;
				if (hasNEWLINE_N) {
					mLineEndIndex_n = mBOString.indexOf(NEWLINE_N, mLineStartIndex);
				}
				if (hasNEWLINE_R) {
					mLineEndIndex_r = mBOString.indexOf(NEWLINE_R, mLineStartIndex);
				}

				// Set mLineEndIndex to whichever newline character is first OR the end of the document
				if ((mLineEndIndex_n > mLineStartIndex) && (mLineEndIndex_r > mLineStartIndex) )
				{
					// Both newline characters occur after the line start so grab the first one
					mLineEndIndex = Math.min( mLineEndIndex_n, mLineEndIndex_r);
				}
				else if( mLineEndIndex_n > mLineStartIndex )
				{
					// Only NEWLINE_N occurs after the line start so grab that one
					mLineEndIndex = mLineEndIndex_n;
				}
				else if( mLineEndIndex_r > mLineStartIndex )
				{
					// Only NEWLINE_R occurs after the line start so grab that one
					mLineEndIndex = mLineEndIndex_r;
				}
				else if ((mLineEndIndex_n != mLineStartIndex) && (mLineEndIndex_r != mLineStartIndex))
				{
					// No newline character at or after the line start, so the line
					// runs to the end of the document
					mLineEndIndex = mBOStringLength;
				}
				else
				{
					// A newline character occurs right at the line start which means we have an empty line
					mLineEndIndex = mLineStartIndex;
				}

				// Iterate through the rest of the whitespace (ignore tabs and spaces)
				while ((mLineEndIndex < mBOStringLength) && (Character.isWhitespace(mBOString.charAt(mLineEndIndex))))
				{
					// Skips the newline characters and also the next line's indentation. For "A =
					// 1\r\n\tB = 2" the end moves from 5 to 8, where 'B' is.
					mLineEndIndex++;
				}

				mLineNum++;

				// Lines made only of whitespace are skipped, and if they run to the end of the
				// text mEndOfBOString is set.
				if (mLineEndIndex > mLineStartIndex)
				{
					if(emptyLine(mLineStartIndex, mLineEndIndex))
					{
						if(mLineEndIndex >= mBOStringLength)
							mEndOfBOString = true;
					}
					else
					{
						lvLineEmpty = false;
					}
				}
			}


			// Trims the line to its content: with "A = 1\r\nB" and an end of 7, mEndIndex steps
			// back over '\n' and '\r' to 5, then drops to 4, the inclusive index of '1'.
			mStartIndex = mLineStartIndex;
			mEndIndex = mLineEndIndex;

			while (Character.isWhitespace(mBOString.charAt(mEndIndex - 1)) && (mStartIndex < mEndIndex))
				{
				mEndIndex--;
				}

			mEndIndex--; //mEndIndex now points at the last character of the line

			while (Character.isWhitespace(mBOString.charAt(mStartIndex)) && (mStartIndex < mEndIndex))
				{
				mStartIndex++;
				}
		} catch (StringIndexOutOfBoundsException siobe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27004,
											6, String.valueOf(mLineNum)));

		}
	}

	/**
	 * Checks for each character between pvLeftIndex and pvRightIndex
	 * whether it is blank or not.
	 * If it contains a non-blank character, then the string is not empty and
	 * then return false.
	 * This method is used for skipping the empty line, ie, a line in BOString that
	 * is composed of white space characters only.
	 */
	private boolean emptyLine(int pvLeftIndex, int pvRightIndex)
	{
		// Moves inward from both ends over whitespace, using the current line fields as limits;
		// the line counts as non-empty only when the right scan stops after the left.
		boolean lvResult = true;
		int lvLIndex = pvLeftIndex;
		int lvRIndex = pvRightIndex;
		while(Character.isWhitespace(mBOString.charAt(lvLIndex)) && (lvLIndex < mLineEndIndex))
			lvLIndex++;
		while(Character.isWhitespace(mBOString.charAt(lvRIndex)) && (mLineStartIndex < lvRIndex))
			lvRIndex--;

		if(lvRIndex > lvLIndex)
			lvResult = false;

		return lvResult;
	}



	/**
	 * Tag lines containing '>' are skipped first. The key is the text from the trimmed start up to
	 * the first '=', trimmed; a key of exactly one space is rejected, and a missing '=' becomes a
	 * format error.
	 */
	private String getLeftHandValue() throws BOFormatException {
		//indexOf(ch, startIndex) will return the first index if start index is negative
		// if the value is never found -1 is returned.
		String lvResult = null;

		try {
			checkDelimiter();

			int lvEqualSignIndex = mBOString.indexOf('=', mStartIndex);

			if (lvEqualSignIndex == -1) {

				throw new StringIndexOutOfBoundsException();
			} else {
				lvResult = mBOString.substring(mStartIndex, lvEqualSignIndex);

				if (lvResult.equals(" "))
				{
					throw new BOFormatException(CxContext.msgs.generateMsg(27007,
													6, String.valueOf(mLineNum)));
				}
				else
				{
					lvResult = lvResult.trim();
				}
			}


		} catch (StringIndexOutOfBoundsException siobe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27004,
											6, String.valueOf(mLineNum)));
		}

		return lvResult;
	}

	/**
	 * Same as getLeftHandValue but skips lines by the '=' test in checkDelimiterInBO; used for
	 * attribute lines, where values may contain '>'.
	 */
	private String getLeftHandValueInBO() throws BOFormatException {

		String lvResult = null;

		try {
			checkDelimiterInBO();

			int lvEqualSignIndex = mBOString.indexOf('=', mStartIndex);

			if (lvEqualSignIndex == -1) {
				throw new StringIndexOutOfBoundsException();
			} else {
				lvResult = mBOString.substring(mStartIndex, lvEqualSignIndex);

				if (lvResult.equals(" "))
				{
					throw new BOFormatException(CxContext.msgs.generateMsg(27007,
													6, String.valueOf(mLineNum)));
				}
				else
				{
					lvResult = lvResult.trim();
				}
			}

		} catch (StringIndexOutOfBoundsException siobe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27004,
											6, String.valueOf(mLineNum)));
		}

		return lvResult;
	} //getLeftHandValueInBO

	/**
	 * Takes the text after the first '=' up to the inclusive mEndIndex, trimmed, so "Verb =
	 * Create" gives "Create". If that '=' lies past mEndIndex, substring fails and a format error
	 * is raised.
	 */
	private String getRightHandValue() throws BOFormatException {

		//indexOf(ch, startIndex) will return the first index if start index is negative
		// if the value is never found -1 is returned.
		String lvResult = null;

		try {

			int lvEqualSignIndex = mBOString.indexOf('=', mStartIndex);

			if (lvEqualSignIndex == -1) {
				throw new StringIndexOutOfBoundsException();
			} else {

				lvResult = mBOString.substring(lvEqualSignIndex + 1, mEndIndex + 1); //mEndIndex is inclusive, substring's end is not
				lvResult = lvResult.trim();
			}

		} catch (StringIndexOutOfBoundsException siobe) {
			throw new BOFormatException(CxContext.msgs.generateMsg(27009,
											6, String.valueOf(mLineNum)));
		}

		return lvResult;
	} //end private getRightHandValue


	private String trimRight(String lvUntrimmed) {
		int lvUntrimmedLength = lvUntrimmed.length();
		int lvRightTrimIndex = lvUntrimmedLength - 1;

		while (Character.isWhitespace(lvUntrimmed.charAt(lvRightTrimIndex))
			&& (lvRightTrimIndex > -1)) {
			lvRightTrimIndex--;
		}

		return lvUntrimmed.substring(0, lvRightTrimIndex);
	}

	private String trimLeft(String lvUntrimmed) {
		int lvLeftTrimIndex = 0;
		int lvUntrimmedLength = lvUntrimmed.length();

		while (Character.isWhitespace(lvUntrimmed.charAt(lvLeftTrimIndex))
			&& (lvLeftTrimIndex < lvUntrimmedLength)) {
			lvLeftTrimIndex++;
		}

		return lvUntrimmed.substring(lvLeftTrimIndex, lvUntrimmedLength);
	}

	/**
	 * Writes "<StartHeader>", "<Version = 3.0>", "<EndHeader>" and "<StartBO:name>", each on its
	 * own line, ahead of the top object's tokens.
	 */
	private void createHeader(BusinessObjectInterface pvBO)
	{
		mBOStringBuffer.append("<StartHeader>");
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<");
		mBOStringBuffer.append(Version_Number);
		mBOStringBuffer.append(">");
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<EndHeader>");
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<StartBO:");
		mBOStringBuffer.append(pvBO.getName());
		mBOStringBuffer.append(">");
		mBOStringBuffer.append(NEWLINE);
	}

	/**
	 * A '>' within the current trimmed line marks a tag line; it is skipped and the check repeats,
	 * so consecutive tag lines such as the whole header are passed over.
	 */
	private void checkDelimiter() throws BOFormatException
	{
		int delimiterIndex = mBOString.indexOf('>', mStartIndex);
		if(delimiterIndex >= mStartIndex && delimiterIndex <= mEndIndex)
		{
			// Found the delimiter: skip this tag line
			getNextLine();
			checkDelimiter();

		}
	}
	/**
	 * Skips lines whose first '=' from the trimmed start lies at or past the line's last
	 * character, repeating for each such line.
	 */
	private void checkDelimiterInBO() throws BOFormatException
	{
		int delimiterIndex = mBOString.indexOf('=', mStartIndex);

		if(delimiterIndex >= mEndIndex)
		{
			//line ends w/out the delimiter
			getNextLine();
			checkDelimiterInBO();
		}
	}


	/**
	 * Writes an empty object block so a missing child still gets matching start and end tags.
	 */
	private void formatSimpleObject(String boName)
	{
		mBOStringBuffer.append("<StartBO:");
		mBOStringBuffer.append(boName);
		mBOStringBuffer.append(">");
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<EndBO:");
		mBOStringBuffer.append(boName);
		mBOStringBuffer.append(">");
		mBOStringBuffer.append(NEWLINE);
		mBOStringBuffer.append("<EndChild>");
		mBOStringBuffer.append(NEWLINE);
	}

	/**
	 * A null container writes a blank-marker line and a placeholder block. Otherwise it writes the
	 * element count, flattens each element, closes each with "<EndBO:name>" and ends the list with
	 * one "<EndChild>".
	 */
	private void formatMultiCardinalObject(BusinessObjectInterface pvBO, 
											String lvAttrName, 
											int lvAttrIndex) 
											throws BOFormatException
	{
		try
		{
			CxObjectContainer lvAttrMultiCardBOValue = (CxObjectContainer)pvBO.getAttrValue(lvAttrIndex);
					
			if (lvAttrMultiCardBOValue == null && !mSkipCxIgnore)
			{
				//No value
				setSimpleToken(lvAttrName, PrineVelObjectBase.DUMP_FORMAT_BLANK);
				formatSimpleObject(lvAttrName);
			}
			else if (lvAttrMultiCardBOValue == null)
			{
				//no value and ignored attributes are skipped
			}
			else
			{
				int lvObjectCount = lvAttrMultiCardBOValue.getObjectCount();
				isMultiple = true;
				setSimpleToken(lvAttrName, new Integer(lvObjectCount));					
				for (int lvContObjectIndex = 0; lvContObjectIndex < lvObjectCount; lvContObjectIndex++)
				{
					// Set again on each pass because a nested child inside the previous element
					// may have cleared it.
					isMultiple = true;
					flattenBO((BusinessObject)lvAttrMultiCardBOValue.getObject(lvContObjectIndex), false);
					mBOStringBuffer.append("<EndBO:");
					mBOStringBuffer.append(((BusinessObject)lvAttrMultiCardBOValue.getObject(lvContObjectIndex)).getName());
					mBOStringBuffer.append(">");
					mBOStringBuffer.append(NEWLINE);	
				}						
				mBOStringBuffer.append("<EndChild>");
				mBOStringBuffer.append(NEWLINE);
				// Cleared so later single-cardinality children close their own blocks.
				isMultiple  = false;
			}
		}
		catch (CxObjectNoSuchAttributeException e)
		{
			throw new BOFormatException(CxContext.msgs.generateMsg(60,
							6, pvBO.getName()));
		}
	}


	/**
	 * A null value writes a blank-marker line and a placeholder block; a value writes a count of
	 * "1" and flattens the child, which closes itself because isMultiple is false.
	 */
	private void formatSingleCardinalObject(BusinessObjectInterface pvBO, CxObjectAttr lvAttrSpec, int lvAttrIndex) 
											throws BOFormatException
	{
		try
		{
			BusinessObjectInterface lvAttrSingleCardBOValue = (BusinessObjectInterface)pvBO.getAttrValue(lvAttrIndex);
							
			if (lvAttrSingleCardBOValue == null && !mSkipCxIgnore)
			{
				//No value
				setSimpleToken(lvAttrSpec.getName(), PrineVelObjectBase.DUMP_FORMAT_BLANK);
				formatSimpleObject(lvAttrSpec.getName());

			}
			else if (lvAttrSingleCardBOValue != null )
			{
				isMultiple  = false;
				// The count "1" is what getSingleCard looks for when reading the object back.
				setSimpleToken(lvAttrSpec.getName(), "1");
				flattenBO(lvAttrSingleCardBOValue, false);
			}
		}
		catch (CxObjectNoSuchAttributeException e)
		{
			throw new BOFormatException(CxContext.msgs.generateMsg(60,
							6, pvBO.getName()));
		}
	}
}
